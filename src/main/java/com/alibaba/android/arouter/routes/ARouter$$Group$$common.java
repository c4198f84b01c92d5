/*
 * Puts four activity routes of the "common" group into the caller's map, each keyed by its path
 * and tagged with group "common".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvovex.common.user.activity.AboutUsActivity;
import com.ixvovex.common.user.activity.LoginActivity;
import com.ixvovex.common.user.activity.RegisterActivity;
import com.ixvovex.common.user.activity.UserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any existing value under the same key, so a later put of "/common/aboutUs"
    // would override this entry. Its stored path "/common/aboutus" is the lowercased key.
    atlas.put("/common/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/common/aboutus", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/common/login", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/common/register", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/userInfo", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/common/userinfo", "common", null, -1, Integer.MIN_VALUE));
  }
}
