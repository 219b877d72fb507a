package com.midedor.localemorepro.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.midedor.localemorepro.SupportMoreActivity;

/**
 * Click listener that opens SupportMoreActivity
 * 
 */
final class SupportClickListener implements
        DialogInterface.OnClickListener {
    
    /**
     * Context used to start the activity
     */
    private final Context appContext;
    
    /**
     * Construct a click listener
     * @param context
     */
    SupportClickListener(Context context) {
        // The given context is stored unchanged and later used to start SupportMoreActivity.
        appContext = context;
    }
    
    /**
     * @see DialogInterface.OnClickListener#onClick(DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens SupportMoreActivity whichever button was pressed; dialog and which are ignored.
        Intent intent = new Intent(appContext, SupportMoreActivity.class);
        appContext.startActivity(intent);
    }
}
