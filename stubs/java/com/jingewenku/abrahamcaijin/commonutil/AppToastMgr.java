// Stand-in for AppToastMgr (com.jingewenku.abrahamcaijin.commonutil, not served by any registry here): toast helper.
package com.jingewenku.abrahamcaijin.commonutil;

import android.content.Context;
import android.widget.Toast;

public class AppToastMgr {

    public static void shortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
