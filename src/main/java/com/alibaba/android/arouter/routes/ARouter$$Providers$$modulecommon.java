/*
 * Registers no service providers for the modulecommon module, since loadInto leaves the given map
 * exactly as it was passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * ARouter自动生成的
 */
public class ARouter$$Providers$$modulecommon implements IProviderGroup {
  /**
   * Adds no entries, so a caller collecting providers gets nothing from here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
