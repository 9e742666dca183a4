/*
 * Sends a byte array as the raw body of an HTTP POST to a fixed upload web service and returns the
 * whole response body as one string. The file name and the logged-in user's client, institute and
 * member ids, taken from UserSharedPrefrence, go in request headers. Any exception is printed, and
 * null is returned.
 */
package com.selretra.erp.deendayalian.services;

import android.content.Context;

import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FIleUpoad {
    /**
     * The bytes are written unchanged under a text/xml SOAP content type, so the caller must pass
     * the complete request body.
     */
    public String connectToWebSvc(byte[] bytes, Context mContext, String filePath) {
        // result starts as null and is set to an empty string before the response lines are
        // appended with +=; on failure null is returned.
        String result = null;
        try {
            URL url = new URL("https://portal.campus.example/Services/apk_Post.asmx");
            HttpURLConnection cn = (HttpURLConnection) url.openConnection();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            cn.setRequestProperty("Content-Length", String.valueOf(bytes.length));
            // Spaces in the file name become hyphens, so "my photo.jpg" is sent as "my-photo.jpg".
            cn.addRequestProperty("FileName", new File(filePath).getName().replace(" ", "-"));
            // The login model is read from preferences once for each header. If no model is
            // stored, the resulting exception is caught and null is returned.
            cn.addRequestProperty("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
            cn.addRequestProperty("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
            cn.addRequestProperty("FileType", "IMAGE");
            cn.addRequestProperty("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
            cn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            cn.setRequestProperty("SOAPAction", "UploadFileByBase64ST");
            cn.setRequestMethod("POST");
            cn.setDoOutput(true);
            cn.setDoInput(true);
            OutputStream os = cn.getOutputStream();
            os.write(bytes);
            os.close();
            InputStreamReader isr = new InputStreamReader(cn.getInputStream());
            BufferedReader in = new BufferedReader(isr);
            String inputLine = "";
            result = "";
            // readLine drops line breaks, so a multi-line response is joined without separators.
            while ((inputLine = in.readLine()) != null)
                result += inputLine;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
