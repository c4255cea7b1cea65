/*
 * Declares fetching an NE entity's XML by chassis, position, entity type and index, with an option
 * to force a refresh.
 */
package com.huawei.vmf.adapter.panel.deventitymgr;

import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.data.NeInfo;

public abstract interface GeneralEntityInfo
{
  public abstract OperResult<String> getNeEntityXmlInfo(NeInfo neInfo, Integer chassisIndex, String position, String entityType, String entityIndex, boolean forceRefresh);
}
