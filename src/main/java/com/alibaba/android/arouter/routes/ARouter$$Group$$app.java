/*
 * Fills a caller-supplied map with RouteMeta entries for five activities in the "app" group, each
 * keyed by its route path. loadInto keeps no fields, so the passed map is the only state it
 * touches.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorroro.question.activity.ZhangJieListActivity;
import com.dorroro.question.activity.ZhenTiListActivity;
import com.dorroro.question.activity.dati.DaTiActivity;
import com.dorroro.question.activity.datika.DaTiKaActivity;
import com.dorroro.question.activity.main.MainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case while the path stored in RouteMeta is lowercased, e.g.
    // "/app/ChapterActivity" against "/app/chapteractivity". Every entry passes the same null, -1
    // and Integer.MIN_VALUE trailing arguments.
    atlas.put("/app/ChapterActivity", RouteMeta.build(RouteType.ACTIVITY, ZhangJieListActivity.class, "/app/chapteractivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DaTiActivity", RouteMeta.build(RouteType.ACTIVITY, DaTiActivity.class, "/app/datiactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/DaTiKaActivity", RouteMeta.build(RouteType.ACTIVITY, DaTiKaActivity.class, "/app/datikaactivity", "app", null, -1, Integer.MIN_VALUE));
    // The lookup key, not the class name, decides the target, so "/app/HistoryActivity" resolves
    // to ZhenTiListActivity.
    atlas.put("/app/HistoryActivity", RouteMeta.build(RouteType.ACTIVITY, ZhenTiListActivity.class, "/app/historyactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
