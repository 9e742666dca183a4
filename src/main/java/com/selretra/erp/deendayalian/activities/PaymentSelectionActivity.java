/*
 * Lets the user pick a payment mode for a fee payment, start a payment-gateway transaction for it,
 * and report the outcome. onCreate reads the fee lists, the amount and the fee model from the
 * launching intent and shows the modes through an adapter that calls buttonClick with the chosen
 * row. buttonClick stores the mode, account and amount in fields, then runs StartPayment.
 * StartPayment calls the gateway, parses its XML reply into a follow-up URL and opens
 * WebContentActivity with it; onActivityResult reads the JSON result it returns and shows a toast.
 * The response callback handles a receipt path by queueing the PDF in the system download manager.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ButtonClick;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.FessPaymentChargesAdapter;
import com.selretra.erp.deendayalian.model.FeesAtomResponse;
import com.selretra.erp.deendayalian.model.FeesModel;
import com.selretra.erp.deendayalian.model.FeesPaymentType;
import com.selretra.erp.deendayalian.model.FeesStructureModel;
import com.selretra.erp.deendayalian.model.FeesSuccessResponseSend;
import com.selretra.erp.deendayalian.services.HTTPURLConnection;
import com.selretra.erp.deendayalian.services.XMLParsers;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PaymentSelectionActivity extends Activity implements ButtonClick, ResponseWebServices {
    public File file;
    ImageView img_home, img_menu;
    TextView header_text;
    Context mContext;
    FeesModel model;
    ArrayList<FeesPaymentType> listFeespaymenttype;
    ArrayList<FeesStructureModel> listFeesstructure;
    ListView lvwithextracharge;
    /**
     * Payable amount as text: it starts as "0", is replaced by the "price" extra in onCreate, and
     * then by buttonClick, where a double such as 1500.0 becomes "1500.0". It is sent both as the
     * gateway amt parameter and as the paid amount.
     */
    String DoubleAmountStr = "0";
    /**
     * Gateway mode code sent as the mdd parameter; "NB" holds only until buttonClick overwrites it
     * with the chosen row's mode type.
     */
    String paymentMethod = "NB";
    /**
     * Account name of the chosen payment type, recorded as the MOP type term; stays empty until a
     * row is clicked.
     */
    String patmentUsing = "";
    /**
     * Account id of the chosen payment type, sent as the second '@'-separated field of udf9.
     */
    String AccountId = "";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_selection);
        mContext = this;
        // Both extras must be present, because the log calls below invoke toString on them.
        listFeesstructure = getIntent().getParcelableArrayListExtra("list");
        listFeespaymenttype = getIntent().getParcelableArrayListExtra("feestype");
        Log.d("listfeespymntype", listFeespaymenttype.toString());
        Log.d("listFeesstructure", listFeesstructure.toString());
        DoubleAmountStr = getIntent().getStringExtra("price");
        model = getIntent().getParcelableExtra("model");
        img_home = findViewById(R.id.img_home);
        img_menu = findViewById(R.id.img_menu);
        header_text = findViewById(R.id.header_text);
        lvwithextracharge = findViewById(R.id.lvwithextracharge);
        TextView txtfees = (TextView) findViewById(R.id.txtfees);
        TextView txtammount = (TextView) findViewById(R.id.txtammount);
        TextView txtdue = (TextView) findViewById(R.id.txtdue);
        TextView txtaction = (TextView) findViewById(R.id.txtaction);
        txtfees.setText("Payment Mode");
        txtammount.setText("charges");
        txtdue.setText("Payable Amount");
        txtaction.setText("Pay");
        img_menu.setVisibility(View.INVISIBLE);
        img_home.setImageResource(R.drawable.back);
        img_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header_text.setText("Payment Mode");
        // The adapter gets this activity as its ButtonClick callback, so a click on a row comes
        // back to buttonClick with that row's position, mode type and payable amount.
        FessPaymentChargesAdapter feespayAdapter = new FessPaymentChargesAdapter(mContext, listFeespaymenttype,
                DoubleAmountStr, PaymentSelectionActivity.this);
        lvwithextracharge.setAdapter(feespayAdapter);

    }

    boolean ispaymentWOrking = false;

    @Override
    public void buttonClick(int position, String modetype, double PayableAmount) {
        patmentUsing = listFeespaymenttype.get(position).getAcctName();
        AccountId = listFeespaymenttype.get(position).getAcctID();
        paymentMethod = modetype;
        DoubleAmountStr = PayableAmount + "";
        new StartPayment().execute();
    }

    public static final String KEY_ATOM2REQUEST = "Atom2Request";

    /**
     * Runs the first gateway call off the UI thread and returns the URL for the next gateway step,
     * or null when the reply lacks any required value. The xml fields are filled only while
     * parsing and are read once parsing has finished.
     */
    private class StartPayment extends AsyncTask<String, Void, String> {
        private String xmlURL;
        private String xmltempTxnId;
        private String xmltxnStage;
        private String xmltoken;
        private String xmlttype;
        private String vVenderURL;
        String Atom2Request;
        ProgressDialog pDialog;

        @Override
        protected void onPostExecute(String result) {
            // The result is handled only if onPreExecute created the dialog. A null result means
            // doInBackground found no complete gateway reply.
            if (pDialog != null) {
                pDialog.dismiss();
                if (result == null) {
                    Utility.toast(mContext, "Payment Failed.\n Please Try again ");
                    return;
                }
                Intent launchNextActivity;
                launchNextActivity = new Intent(mContext, WebContentActivity.class);
                launchNextActivity.putExtra(KEY_ATOM2REQUEST, result);
                // Request code 3 is not checked by onActivityResult, which handles any returned
                // intent that carries data.
                startActivityForResult(launchNextActivity, 3);
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(mContext,R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Processing Request...");
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            SimpleDateFormat dateformatJava = new SimpleDateFormat("dd/MM/yyyy");
            FeesSuccessResponseSend list = new FeesSuccessResponseSend();
            FeesSuccessResponseSend.Table table = new FeesSuccessResponseSend.Table();
            FeesSuccessResponseSend.Table1 table1;
            ArrayList<FeesSuccessResponseSend.Table> mTablelist = new ArrayList<>();
            ArrayList<FeesSuccessResponseSend.Table1> mTable1list = new ArrayList<>();
            table.setStudentFeesCollectionID("");
            table.setBatchID(new UserSharedPrefrence(mContext).getBATCHID());
            table.setStudentID(new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
            // The header row takes its fee structure id from the first list entry, so the list
            // must not be empty. isNull turns a missing id into "".
            table.setFeesStructureID(isNull(listFeesstructure.get(0).getFeesStructuteID()));

            table.setFeesStructureScheduleID(isNull(model.getFeesStructureScheduleID()));

            table.setStandardID(new UserSharedPrefrence(mContext).getLOGIN_GRADEID());
            table.setDateOfFees("");
            table.setAmountToBePaid(DoubleAmountStr);
            table.setTotalDue("0");
            table.setIsPaid("True");
            table.setClientID(new UserSharedPrefrence(mContext).getLOGIN_CLIENTID());
            table.setInstituteID(new UserSharedPrefrence(mContext).getLOGIN_INSTITUTEID());
            table.setIsActive("True");
            table.setPaidAmounts(DoubleAmountStr);
            table.setUserID(new UserSharedPrefrence(mContext).getLOGIN_USERID());
            table.setBookID("");
            table.setRefStudentFeesCollectionID(isNull(model.getStudentFeesCollectionID()));
            table.setMOPTypeTerm(patmentUsing);
            table.setBankName("");
            table.setReferenceNo("");
            // One detail row is built for each fee structure entry. Its original and received
            // amounts are both that entry's TotalDue, and its due is set to "0".
            for (int i = 0; i < listFeesstructure.size(); i++) {
                table1 = new FeesSuccessResponseSend.Table1();
                table1.setStudentFeesCollectionDetailID("");
                table1.setStudentFeesCollectionID("");
                table1.setFeesStructureID(isNull(listFeesstructure.get(i).getFeesStructuteID()));
                table1.setFeesHeadID(isNull(listFeesstructure.get(i).getFeesHeadID()));
                table1.setOriginalAmount(isNull(listFeesstructure.get(i).getTotalDue()));
                table1.setReceivedAmount(isNull(listFeesstructure.get(i).getTotalDue()));
                table1.setBookID("");
                table1.setClientID(new UserSharedPrefrence(mContext).getLOGIN_CLIENTID());
                table1.setInstituteID(new UserSharedPrefrence(mContext).getLOGIN_INSTITUTEID());
                table1.setIsActive("True");
                table1.setIsPaid("True");
                table1.setTotalDue("0");
                table1.setIsOptionalFeeHead("False");
                mTable1list.add(table1);
            }
            mTablelist.add(table);
            list.setTable(mTablelist);
            list.setTable1(mTable1list);
            Gson gson = new Gson();
            String tableResponse = gson.toJson(mTablelist);
            String table1Response = gson.toJson(mTable1list);
            // The txnid joins the current time in milliseconds with the mobile number as plain
            // text, e.g. 1700 and 9876 give "17009876". Names, numbers and the date are
            // URL-encoded, but the amount and the udf9 ids are appended as they are.
            try {
                // udf9 carries fees structure, account, user and member ids separated by '@'
                vVenderURL = "https://payment.atomtech.in/paynetz/epi/fts?login=YOUR_LOGIN_ID&pass=YOUR_PASSWORD&" +
                        "ttype=NBFundTransfer&prodid=SUNSOFT&amt=" + DoubleAmountStr + "&txncurr=INR&txnscamt=0&" +
                        "mdd=" + paymentMethod + "&clientcode=00785&txnid=" + System.currentTimeMillis() + new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER() + "&date=" +
                        URLEncoder.encode(Utility.getDate(System.currentTimeMillis(), "dd/MM/yyyy HH:mm:ss"), "UTF-8") + "&custacc=" +
                        URLEncoder.encode(new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER(), "UTF-8") + "&udf1=" +
                        URLEncoder.encode(new UserSharedPrefrence(mContext).getLOGIN_FULLNAME()
                                , "UTF-8") + "&udf3=" +
                        URLEncoder.encode(new UserSharedPrefrence(mContext).getLOGIN_MOBILENUMBER()
                                , "UTF-8") + "&udf9=" +
                        model.getFeesStructuteID() + "@" + AccountId + "@" + new UserSharedPrefrence(mContext).getLOGIN_USERID() + "@" + new UserSharedPrefrence(mContext).getLOGIN_MEMBERID() +
                        "&ru=http://www.payments.example/IosPrectical/atomResponse.php";

            } catch (Exception e) {
                e.printStackTrace();
            }
            XMLParsers parser = new XMLParsers();
            HashMap<String, String> data = new HashMap<String, String>();
            // A GET-style call with an empty parameter map, since every value is already in the
            // query string. A null reply skips parsing and ends in the null check below.
            String xml = new HTTPURLConnection().ServerData(vVenderURL.trim(), data);
            if (xml != null) {
                Document doc = parser.getDomElement(xml); // getting DOM element
                if (doc != null) {
                    // Each RESPONSE element is read in turn. Its first url element's text becomes
                    // the base URL, so with several RESPONSE elements the last one wins.
                    NodeList nl = doc.getElementsByTagName(KEY_RESPONSE);
                    for (int i = 0; i < nl.getLength(); i++) {
                        Node nd = nl.item(i);
                        if (nd.getNodeType() == Node.ELEMENT_NODE) {
                            Element emm = (Element) nd;
                            System.out.println("URL : " + emm.getElementsByTagName(KEY_URL).item(0).getChildNodes().item(0).getNodeValue());
                            xmlURL = emm.getElementsByTagName(KEY_URL).item(0).getChildNodes().item(0).getNodeValue();
                            NodeList nlParam = emm.getElementsByTagName(KEY_PARAM);
                            for (int j = 0; j < nlParam.getLength(); j++) {
                                // Each param is identified by its name attribute. Only ttype,
                                // tempTxnId, token and txnStage are kept, and any other names are
                                // ignored.
                                String paramName = nlParam.item(j).getAttributes().getNamedItem(KEY_NAME).getNodeValue();
                                System.out.println("<br>paramName : : " + paramName);
                                if (paramName.equals(TRANS_TYPE)) {
                                    xmlttype = nlParam.item(j).getChildNodes().item(0).getNodeValue();
                                } else if (paramName.equals("tempTxnId")) {
                                    xmltempTxnId = nlParam.item(j).getChildNodes().item(0).getNodeValue();
                                } else if (paramName.equals("token")) {
                                    xmltoken = nlParam.item(j).getChildNodes().item(0).getNodeValue();
                                } else if (paramName.equals("txnStage")) {
                                    xmltxnStage = nlParam.item(j).getChildNodes().item(0).getNodeValue();
                                }
                            }
                            Log.d("XML URL", String.valueOf(xmlURL));
                            Log.d("XML TRANS TYPE", String.valueOf(xmlttype));
                            Log.d("tempTxnId : ", String.valueOf(xmltempTxnId));
                            Log.d("param : txnStage  : ", String.valueOf(xmltxnStage));
                        }
                    }
                }
            }

            // The ttype value is not required here, because the follow-up URL always uses
            // NBFundTransfer.
            if (xmlURL == null || xmltempTxnId == null || xmltoken == null || xmltxnStage == null) {
                return null;
            }
            Atom2Request = xmlURL + "?ttype=NBFundTransfer&tempTxnId=" + xmltempTxnId + "&token=" + xmltoken + "&txnStage=" + xmltxnStage;
            // Only spaces are escaped, e.g. a token "a b" becomes "a%20b". Other characters in the
            // gateway values are passed through unchanged.
            Atom2Request = Atom2Request.replace(" ", "%20");
            return Atom2Request;
        }

    }

    /**
     * Tag and attribute names are matched exactly, since DOM lookups by name are case-sensitive.
     */
    private static final String KEY_RESPONSE = "RESPONSE";
    private static final String KEY_URL = "url";
    private static final String KEY_PARAM = "param";
    private static final String KEY_NAME = "name";
    private static final String TRANS_TYPE = "ttype";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With no returned data, for example after the web screen is closed without a result,
        // nothing happens and this activity stays open.
        if (data != null) {
            String response = data.getStringExtra("Result");

            Type type = new TypeToken<FeesAtomResponse>() {
            }.getType();
            FeesAtomResponse feesAtomResponse = new Gson().fromJson(response, type);

            // FCode is compared ignoring case, so "OK" or "ok" choose the first message. Either
            // way the activity then finishes.
            if (feesAtomResponse.getFCode().equalsIgnoreCase("Ok")) {
                Utility.toast(mContext, getResources().getString(R.string.paymentnotsucess));
            } else {
                Utility.toast(mContext, getResources().getString(R.string.paymentnotunsucess));
            }

            finish();
        }
    }

    @Override
    public void response(String result, String value) {
        try {
            JSONObject obj = new JSONObject(result);
            String pdfPath = obj.getString("ReceiptPath");
            if (!pdfPath.equalsIgnoreCase("")) {
                String url = "http:/erp.example/#" + pdfPath;
                saveDownload(url);

                Utility.toast(mContext, "Payment sucessfully.");
                finish();
            } else {
                Utility.toast(mContext, "Payment Failed.\n Please Try again ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveDownload(String url) {
        // The file name is the last '/' segment of the URL, e.g. ".../receipts/r1.pdf" gives
        // "r1.pdf". The time-based name is kept only when splitting yields no parts, as happens
        // for a URL made only of slashes.
        String filename = System.currentTimeMillis() + ".pdf";
        String[] parts = url.split("/");
        if (parts != null && parts.length > 0) {
            filename = parts[parts.length - 1];
        }
        ArrayList<File> filelist = getfile(new File(Utility.getDownloadFilename("")));
        for (int i = 0; i < filelist.size(); i++) {
            filelist.get(i).getName().equalsIgnoreCase(filename);
        }

        // The download runs in the system download manager over Wi-Fi or mobile data. It saves
        // into the public Downloads folder and notifies the user when it completes.
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setTitle("Example Academy " + filename)
                .setDescription("Downloading")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        long downloadId = dm.enqueue(request);
        Utility.Longtoast(mContext, getResources().getString(R.string.downloadstarting) + "\n" + Utility.getDownloadFilename(filename) + filename);

    }

    private String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }

    /**
     * Lists only the direct children of dir, without recursion. If listFiles returns null, as for
     * a path that is not a directory, the list is empty.
     */
    public ArrayList<File> getfile(File dir) {
        File listFile[] = dir.listFiles();
        ArrayList<File> aryFiles = new ArrayList<File>();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                aryFiles.add(listFile[i]);
            }
        }
        return aryFiles;
    }

    /**
     * Turns null, "" and the text "null" in any case (e.g. "NULL") into "", and returns every
     * other value unchanged.
     */
    public String isNull(String value) {
        if (value == null || value.equalsIgnoreCase("") || value.equalsIgnoreCase("null")) return "";
        else return value;
    }

}
