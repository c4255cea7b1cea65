/*
 * Declares how chassis XML is built for an NE: a full query result wrapped in OperResult, which
 * may throw PanelException, and the conversion of chassis records into chassis elements.
 */
package com.huawei.vmf.adapter.panel.deventitymgr;

import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.NeInfo;

import java.util.List;

public abstract interface GeneralChassisInfo
{
  public abstract OperResult<String> getChassisXMLInfo(NeInfo neInfo, String framePosition)
    throws PanelException;

  public abstract String convertChassisInfo2XML(NeInfo neInfo, List<ChassisInfo> chassisInfos, String frameID);
}
