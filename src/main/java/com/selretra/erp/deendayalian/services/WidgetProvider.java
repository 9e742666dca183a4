/*
 * For each widget id, onUpdate binds the list to WidgetService and sets one PendingIntent
 * template, which the rows fill in with their own extras when tapped.
 */
package com.selretra.erp.deendayalian.services;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.R;

/**
 * The home-screen widget: a list of the logged-in members (from WidgetService) whose circular,
 * homework and classwork shortcuts open the home host at that part for that member.
 */
public class WidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent service = new Intent(context, WidgetService.class);
            service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Putting the extras into the data URI makes each widget's Intent distinct under
            // Intent.filterEquals. Without it, widgets that differ only in their extras would
            // share one list factory.
            service.setData(Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME)));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            views.setRemoteAdapter(R.id.widget_list, service);
            // From Android 12 a PendingIntent must state its mutability. The template has to be
            // mutable so the rows' fill-in intents can add their extras.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            views.setPendingIntentTemplate(R.id.widget_list,
                    PendingIntent.getActivity(context, 0, new Intent(context, HomeWorkFragmentActivity.class), flags));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
