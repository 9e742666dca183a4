/*
 * Feeds a list of fee receipt rows, each showing a label, the amount to be paid, the amounts paid
 * and a Download action. Tapping Download reads that row's receipt path and prefixes it with a
 * fixed base when the base is absent. It then hands the path to saveDownload, which derives a file
 * name and enqueues the transfer with the system DownloadManager into the public Downloads folder.
 * The adapter keeps the caller's list rather than a copy, so each row reads its data from that
 * list.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.ReciptDetailModel;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.File;
import java.util.ArrayList;

public class ReciptDetailAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ReciptDetailModel.Table> list;
    public File file;

    public ReciptDetailAdapter(Context c, ArrayList<ReciptDetailModel.Table> list) {
        mContext = c;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates a fresh row on every call instead of reusing convertView, so no text or
        // listener from another position can linger in a recycled row.
        grid = inflater.inflate(R.layout.feesreciptraw, parent, false);

        TextView txtFees = (TextView) grid.findViewById(R.id.txtfees);
        TextView txtAmmount = (TextView) grid.findViewById(R.id.txtammount);
        TextView txtTotal = (TextView) grid.findViewById(R.id.txtdue);
        TextView txtAction = (TextView) grid.findViewById(R.id.txtaction);
        ImageView imgremove = (ImageView) grid.findViewById(R.id.imgremove);

        LinearLayout ll_remove = (LinearLayout) grid.findViewById(R.id.ll_remove);
        LinearLayout ll_bottom = (LinearLayout) grid.findViewById(R.id.ll_bottom);

        ListView lv_structure = (ListView) grid.findViewById(R.id.lv_structure);


        txtAction.setText("Download");
        txtFees.setText(list.get(position).getDisplayLabel());
        // Concatenating with an empty string turns the amounts into text; a bare int passed to
        // setText would be read as a string resource id.
        txtAmmount.setText(list.get(position).getAmountToBePaid() + "");
        txtTotal.setText(list.get(position).getPaidAmounts() + "");

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String downloadfile = list.get(position).getReceiptPath();
                // An empty path means there is no receipt to fetch, and only a toast is shown; the
                // path must not be null, because equalsIgnoreCase is called on it.
                if (!downloadfile.equalsIgnoreCase("")) {

                    // The prefix is added only when the path does not already contain it, so a
                    // path that carries it is not doubled; receipts/12.pdf becomes the prefix
                    // followed by receipts/12.pdf.
                    if (!downloadfile.contains("http:/erp.school.example/#")) {
                        downloadfile = "http:/erp.school.example/#" + downloadfile;
                    }

                    saveDownload(downloadfile);
                    Utility.toast(mContext, "Start Downloding....");
                } else {
                    Utility.toast(mContext, "Receipt Can not download .\n Please Try again ");
                }
            }
        });

        return grid;
    }

    /**
     * The download is named after the text following the last slash, so a URL ending in
     * receipts/12.pdf is saved as 12.pdf. The timestamp name ending in .pdf is used only when
     * splitting yields no pieces, as with a path made only of slashes.
     */
    private void saveDownload(String mediaSourcePath) {

        String fileuri = System.currentTimeMillis() + ".pdf";
        String[] str = mediaSourcePath.split("/");
        if (str != null && str.length > 0) {
            fileuri = str[str.length - 1];
        }

        File downloadDir = new File(Utility.getDownloadFilename(""));
        ArrayList<File> listfile = getfile(downloadDir);
        boolean ispresent = false;
        for (int i = 0; i < listfile.size(); i++) {
            String filename = listfile.get(i).getName();
            if (filename.equalsIgnoreCase(fileuri)) {
                ispresent = true;
            }
        }

        // The request allows Wi-Fi and mobile data and keeps a notification visible during and
        // after the transfer. It writes into the public Downloads directory under the derived
        // name, and enqueue returns at once while the system service does the transfer.
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(mediaSourcePath);
        DownloadManager.Request request = new DownloadManager.Request(uri).setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setTitle("Sample Academy " + fileuri).setDescription("Downloading")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileuri).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
        Utility.Longtoast(mContext, mContext.getResources().getString(R.string.downloadstarting) + "\n" + Utility.getDownloadFilename(fileuri) + fileuri);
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
     * Copies the entries of dir into a new list. listFiles returns null when dir is not a
     * directory or cannot be read, and that case, like an empty folder, yields an empty list
     * rather than null.
     */
    public ArrayList<File> getfile(File dir) {
        File listFile[] = dir.listFiles();
        ArrayList<File> filelist = new ArrayList<File>();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                filelist.add(listFile[i]);
            }
        }
        return filelist;
    }
}
