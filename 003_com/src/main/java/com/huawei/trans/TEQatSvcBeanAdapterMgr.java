/*
 * Holds two process-wide static lists of service bean adapters, an outer list and an inner list,
 * which callers install and read through static accessors. getSvcBeanAdapter finds an adapter by
 * function ID across both lists. Each lookup copies both lists into a new list, outer entries
 * first. So when both lists contain the same function ID, the outer adapter is returned.
 */
package com.huawei.trans;

import com.huawei.trans.inf.TEIServiceBeanAdapter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class TEQatSvcBeanAdapterMgr
{
  private static List<TEIServiceBeanAdapter<?, ?>> outerSvcBeanAdapter;

  private static List<TEIServiceBeanAdapter<?, ?>> innerSvcBeanAdapter;

  public TEQatSvcBeanAdapterMgr()
  {
  }

  public static List<TEIServiceBeanAdapter<?, ?>> getOuterSvcBeanAdapter()
  {
    return outerSvcBeanAdapter;
  }

  public static void setOuterSvcBeanAdapter(List<TEIServiceBeanAdapter<?, ?>> outerSvcBeanAdapter)
  {
    TEQatSvcBeanAdapterMgr.outerSvcBeanAdapter = outerSvcBeanAdapter;
  }

  public static List<TEIServiceBeanAdapter<?, ?>> getInnerSvcBeanAdapter() {
    return innerSvcBeanAdapter;
  }

  public static void setInnerSvcBeanAdapter(List<TEIServiceBeanAdapter<?, ?>> innerSvcBeanAdapter) {
    TEQatSvcBeanAdapterMgr.innerSvcBeanAdapter = innerSvcBeanAdapter;
  }

  /**
   * Returns null when both lists are null or empty, or when no adapter's getFunctionID equals
   * funcID; the first match in outer-then-inner order wins.
   */
  public static TEIServiceBeanAdapter<?, ?> getSvcBeanAdapter(int funcID)
  {
    List<TEIServiceBeanAdapter<?, ?>> svcs = new ArrayList<>();
    if (!CollectionUtils.isEmpty(outerSvcBeanAdapter)) {
      svcs.addAll(outerSvcBeanAdapter);
    }
    if (!CollectionUtils.isEmpty(innerSvcBeanAdapter)) {
      svcs.addAll(innerSvcBeanAdapter);
    }
    for (TEIServiceBeanAdapter<?, ?> svcBeanAdapter : svcs) {
      if (svcBeanAdapter.getFunctionID() == funcID) {
        return svcBeanAdapter;
      }
    }
    return null;
  }
}
