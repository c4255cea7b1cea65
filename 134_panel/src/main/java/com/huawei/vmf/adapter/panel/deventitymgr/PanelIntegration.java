/*
 * Declares the link to alarm data and device IDs. It attaches or updates alarms on a whole
 * NeEntity and builds maps from String keys to Integer values for lists of cards, sub-cards and
 * ports. It also looks up an Integer device ID by NE IP.
 */
package com.huawei.vmf.adapter.panel.deventitymgr;

import com.huawei.vmf.adapter.panel.data.CardInfo;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.data.SubCardInfo;

import java.util.List;
import java.util.Map;

public abstract interface PanelIntegration
{
  public abstract void setNeEntityAlarms(NeEntity neEntity, String neIP);

  public abstract boolean changeNeEntityAlarms(NeEntity neEntity, String neIP);

  public abstract Map<String, Integer> getCardAlarm(List<CardInfo> cards, String neIP);

  public abstract Map<String, Integer> getSubCardAlarm(List<SubCardInfo> subCards, String neIP);

  public abstract Map<String, Integer> getPortAlarm(List<PortInfo> ports, String neIP);

  public abstract Integer getDeviceID(String neIP);
}
