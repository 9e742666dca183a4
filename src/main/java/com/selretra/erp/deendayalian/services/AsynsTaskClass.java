/*
 * Each instance serves a single call. AsyncTask runs onPreExecute and onPostExecute on the main
 * thread and doInBackground on a worker thread, and the method name travels from the worker to the
 * callback through a field. The extra constructor arguments (flag, secondFlag, tag) are accepted
 * and dropped, so every form behaves like the four-argument one.
 */
package com.selretra.erp.deendayalian.services;

import android.content.Context;
import android.os.AsyncTask;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.util.LoaderProgress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs one web-service call off the main thread: {@code execute(methodName, url)} posts the
 * parameters through {@link WebserviceCall} and hands the reply text to
 * {@link ResponseWebServices#response(String, String)} with the method name, on the main thread.
 * With showProgress the loader shows while the call runs.
 */
public class AsynsTaskClass extends AsyncTask<String, Void, String> {

    private final Context mContext;
    private final ArrayList<PropertyVo> propertyVos;
    private final boolean showProgress;
    private final ResponseWebServices responseWebServices;
    /**
     * Set in doInBackground and read in onPostExecute. AsyncTask orders these two steps, so the
     * callback sees the name that was sent.
     */
    private String methodName = "";
    private LoaderProgress loaderProgress;

    public AsynsTaskClass(Context context, ArrayList<PropertyVo> propertyVos, boolean showProgress,
                          ResponseWebServices responseWebServices) {
        this.mContext = context;
        this.propertyVos = propertyVos;
        this.showProgress = showProgress;
        this.responseWebServices = responseWebServices;
    }

    public AsynsTaskClass(Context context, ArrayList<PropertyVo> propertyVos, boolean showProgress,
                          ResponseWebServices responseWebServices, boolean flag) {
        this(context, propertyVos, showProgress, responseWebServices);
    }

    public AsynsTaskClass(Context context, ArrayList<PropertyVo> propertyVos, boolean showProgress,
                          ResponseWebServices responseWebServices, boolean flag, boolean secondFlag) {
        this(context, propertyVos, showProgress, responseWebServices);
    }

    public AsynsTaskClass(String tag, Context context, ArrayList<PropertyVo> propertyVos, boolean showProgress,
                          ResponseWebServices responseWebServices, boolean flag) {
        this(context, propertyVos, showProgress, responseWebServices);
    }

    @Override
    protected void onPreExecute() {
        if (showProgress) {
            try {
                loaderProgress = new LoaderProgress(mContext);
                loaderProgress.show();
            } catch (Exception e) {
                // If the loader fails to show it is dropped, so the call still runs without it and
                // onPostExecute skips the dismiss.
                loaderProgress = null;
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // params must hold the method name at index 0 and the service URL at index 1. Passing
        // fewer throws ArrayIndexOutOfBoundsException on the worker thread.
        methodName = params[0];
        // LinkedHashMap keeps the PropertyVo order, which becomes the order of the SOAP elements.
        // A repeated name keeps its first position but takes its last value.
        Map<String, Object> values = new LinkedHashMap<>();
        if (propertyVos != null) {
            for (PropertyVo propertyVo : propertyVos) {
                values.put(propertyVo.getName(), propertyVo.getValue());
            }
        }
        // WebserviceCall.call reports a failed request, a non-200 status or a reply it cannot
        // parse as an empty string rather than null.
        return WebserviceCall.call(methodName, values, params[1]);
    }

    @Override
    protected void onPostExecute(String result) {
        if (loaderProgress != null) {
            try {
                loaderProgress.dismiss();
            } catch (Exception ignored) {
            }
        }
        // With no listener the reply is simply dropped.
        if (responseWebServices != null) {
            responseWebServices.response(result, methodName);
        }
    }
}
