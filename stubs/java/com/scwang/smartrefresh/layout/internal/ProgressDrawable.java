// Stand-in for ProgressDrawable (SmartRefreshLayout 1.x, not served by any registry here): the old name of the served 2.x spinner drawable.
package com.scwang.smartrefresh.layout.internal;

public class ProgressDrawable extends com.scwang.smart.drawable.ProgressDrawable {
}
