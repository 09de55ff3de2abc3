/*
 * Registers the fourteen routes of the "app" group into the map ARouter passes to loadInto. Each
 * entry is keyed by its mixed-case path and holds a RouteMeta with the route type, the target
 * class, a lower-cased copy of the path, the group name, an optional parameter-type map, a
 * priority and an extra value. The method writes only into the caller's map and keeps no state of
 * its own, so calling it again just overwrites the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrifen.template.ui.MainActivity;
import com.syrifen.template.ui.brand.BrandDetailActivity;
import com.syrifen.template.ui.brand.BrandFragment;
import com.syrifen.template.ui.discover.ProductDetailActivity;
import com.syrifen.template.ui.like.LikeNewsActivity;
import com.syrifen.template.ui.like.LikeProductActivity;
import com.syrifen.template.ui.message.MessageFragment;
import com.syrifen.template.ui.message.MessageListFragment;
import com.syrifen.template.ui.news.NewsDetailActivity;
import com.syrifen.template.ui.news.NewsFragment;
import com.syrifen.template.ui.recycle.RecycleActivity;
import com.syrifen.template.ui.recycle.RecycleOrderActivity;
import com.syrifen.template.ui.safe.SafeActivity;
import com.syrifen.template.ui.search.SearchActivity;

import java.util.Map;

/**
 * ARouter自动生成的
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes that take arguments carry a map from each field name to an integer type code:
    // BrandDetailActivity expects a "brand" field coded 10. Routes without arguments pass null
    // rather than an empty map.
    atlas.put("/app/BrandActivity", RouteMeta.build(RouteType.ACTIVITY, BrandDetailActivity.class, "/app/brandactivity", "app", new java.util.HashMap<String, Integer>(){{put("brand", 10); }}, -1, -2147483648));
    // Fragment routes use RouteType.FRAGMENT, so navigating to them yields an instance of the
    // class instead of starting an activity.
    atlas.put("/app/BrandFragment", RouteMeta.build(RouteType.FRAGMENT, BrandFragment.class, "/app/brandfragment", "app", null, -1, -2147483648));
    // Both like-list activities declare a "type" field with code 8. This is a different code from
    // the 10 used for the brand, news and product fields.
    atlas.put("/app/LikeNewsActivity", RouteMeta.build(RouteType.ACTIVITY, LikeNewsActivity.class, "/app/likenewsactivity", "app", new java.util.HashMap<String, Integer>(){{put("type", 8); }}, -1, -2147483648));
    atlas.put("/app/LikeProductActivity", RouteMeta.build(RouteType.ACTIVITY, LikeProductActivity.class, "/app/likeproductactivity", "app", new java.util.HashMap<String, Integer>(){{put("type", 8); }}, -1, -2147483648));
    // Every entry here passes priority -1 and extra -2147483648, which is Integer.MIN_VALUE. A
    // route that needs its own priority or extra flags changes only these last two arguments.
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MessageFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/app/messagefragment", "app", null, -1, -2147483648));
    atlas.put("/app/MessageListFragment", RouteMeta.build(RouteType.FRAGMENT, MessageListFragment.class, "/app/messagelistfragment", "app", null, -1, -2147483648));
    atlas.put("/app/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/app/newsdetailactivity", "app", new java.util.HashMap<String, Integer>(){{put("news", 10); }}, -1, -2147483648));
    atlas.put("/app/NewsFragment", RouteMeta.build(RouteType.FRAGMENT, NewsFragment.class, "/app/newsfragment", "app", null, -1, -2147483648));
    atlas.put("/app/ProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/app/productdetailactivity", "app", new java.util.HashMap<String, Integer>(){{put("product", 10); }}, -1, -2147483648));
    atlas.put("/app/RecycleActivity", RouteMeta.build(RouteType.ACTIVITY, RecycleActivity.class, "/app/recycleactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RecycleOrderActivity", RouteMeta.build(RouteType.ACTIVITY, RecycleOrderActivity.class, "/app/recycleorderactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SafeActivity", RouteMeta.build(RouteType.ACTIVITY, SafeActivity.class, "/app/safeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/searchactivity", "app", null, -1, -2147483648));
  }
}
