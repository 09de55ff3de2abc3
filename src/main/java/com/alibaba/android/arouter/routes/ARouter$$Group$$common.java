/*
 * Registers the single "common" group route, /common/ContainerActivity. Its parameter map, built
 * in one anonymous HashMap, declares two fields, "path" and "title", both with type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.template.common.base.ContainerActivity;

import java.util.Map;

/**
 * ARouter自动生成的
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/ContainerActivity", RouteMeta.build(RouteType.ACTIVITY, ContainerActivity.class, "/common/containeractivity", "common", new java.util.HashMap<String, Integer>(){{put("path", 8); put("title", 8); }}, -1, -2147483648));
  }
}
