/*
 * The two instance methods take the nested-map form of parameters, flatten it into ordered
 * parameters and pass them to the static call. call builds the SOAP envelope, posts it, and
 * returns the text of the methodName + "Result" element in the tempuri namespace. serverUrl
 * rewrites the target host and is also used by HTTPURLConnection. Network, HTTP and parse failures
 * are logged and returned as an empty string.
 */
package com.selretra.erp.deendayalian.services;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Calls one method of the school's .asmx web services as SOAP 1.1 and returns the JSON text of its
 * {@code <MethodResult>}. When the system property {@code erp.server} names a base URL, each call goes
 * to that host, keeping the URL's path; unset, the URL stands as written.
 */
public class WebserviceCall {

    /**
     * The same value is used three ways that must agree: as the xmlns of the method element, as
     * the prefix of the SOAPAction header, and as the namespace the result element is looked up
     * in.
     */
    private static final String NAMESPACE = "http://tempuri.org/";

    public String getJSONFromSOAPWS(String methodName, HashMap<Integer, HashMap<String, String>> values, String url) {
        return call(methodName, flatten(values), url);
    }

    public String getJSONFromSOAPWSWithBoolean(String methodName, HashMap<Integer, HashMap<String, String>> values,
                                               String url, String booleanName, boolean booleanValue) {
        Map<String, Object> params = flatten(values);
        // The boolean is added after all map entries, so it goes out as the last element, written
        // as true or false. If a group already has that key, the value is replaced but keeps its
        // earlier position.
        params.put(booleanName, booleanValue);
        return call(methodName, params, url);
    }

    private static Map<String, Object> flatten(HashMap<Integer, HashMap<String, String>> values) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (values != null) {
            // TreeMap sorts the outer keys, so groups are sent in ascending key order (1, then 2,
            // then 10) whatever order the HashMap holds them in. Within a group the order is the
            // inner HashMap's own. A later group overwrites a same-named key from an earlier one.
            for (HashMap<String, String> group : new TreeMap<>(values).values()) {
                params.putAll(group);
            }
        }
        return params;
    }

    public static String serverUrl(String url) {
        String base = System.getProperty("erp.server");
        if (base == null || base.isEmpty()) {
            return url;
        }
        try {
            URL u = new URL(url);
            // getFile returns the path plus the query. With a base of B/ and a URL whose file part
            // is /svc/Api.asmx?x=1, the target becomes B/svc/Api.asmx?x=1, because trailing
            // slashes of the base are stripped first to avoid a double slash.
            return base.replaceAll("/+$", "") + u.getFile();
        } catch (Exception e) {
            // A URL that does not parse is used unchanged.
            return url;
        }
    }

    /** Posts the method with its parameters in order (a byte[] as Base64, SOAP's base64Binary); returns the result text, or "" when the call fails. */
    public static String call(String methodName, Map<String, Object> params, String url) {
        // A name written with a trailing space ("GetPhoneBook ") is sent as the element it stands for.
        methodName = methodName.trim();
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
        // The method element sets the default namespace, so the unprefixed parameter elements
        // inside it inherit that namespace.
        body.append('<').append(methodName).append(" xmlns=\"").append(NAMESPACE).append("\">");
        for (Map.Entry<String, Object> p : params.entrySet()) {
            Object value = p.getValue();
            // Keys are written unescaped as element names, so they must be valid XML names. A null
            // value becomes an empty element.
            body.append('<').append(p.getKey()).append('>')
                    .append(value == null ? "" : value instanceof byte[]
                            ? Base64.encodeToString((byte[]) value, Base64.NO_WRAP) : escape(String.valueOf(value)))
                    .append("</").append(p.getKey()).append('>');
        }
        body.append("</").append(methodName).append("></soap:Body></soap:Envelope>");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // SOAP 1.1 expects the action in quotes, and it is built from the trimmed name so it
            // matches the body element.
            connection.setRequestProperty("SOAPAction", "\"" + NAMESPACE + methodName + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // Any status other than 200 returns "" without reading the error body. That includes a
            // SOAP fault, which SOAP 1.1 sends with HTTP 500.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("WebserviceCall", methodName + ": HTTP " + connection.getResponseCode());
                return "";
            }
            byte[] reply;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                reply = bytes.toByteArray();
            }
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // The reply is parsed from raw bytes so the parser follows the encoding named in the
            // reply's XML declaration.
            Document document = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(reply));
            // The NS lookup needs the namespace-aware parsing set above; without it nothing
            // matches and every call returns "". For GetPhoneBook the element sought is
            // GetPhoneBookResult.
            NodeList result = document.getElementsByTagNameNS(NAMESPACE, methodName + "Result");
            // Only the first match is used. getTextContent joins all descendant text, which for a
            // string result is the JSON text itself.
            return result.getLength() == 0 ? "" : result.item(0).getTextContent();
        } catch (Exception e) {
            Log.e("WebserviceCall", methodName + ": " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String escape(String text) {
        // Only &, < and > are escaped, which is enough for element content. & is replaced first so
        // the entities added afterwards are not escaped a second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
