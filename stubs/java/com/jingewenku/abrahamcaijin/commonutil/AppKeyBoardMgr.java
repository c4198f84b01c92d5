// Stand-in for AppKeyBoardMgr (com.jingewenku.abrahamcaijin.commonutil, not served by any registry here): soft keyboard helper.
package com.jingewenku.abrahamcaijin.commonutil;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppKeyBoardMgr {

    /** Hides the soft keyboard shown for the focused view; does nothing when nothing has focus. */
    public static void hideInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
