package com.huawei.nglct.po.ttp;

import com.huawei.nglct.bscfg.installcp.TENECircuitPackInstall;
import com.huawei.nglct.core.event.TEEventParam;
import com.huawei.nglct.mo.TEPortInfo;
import com.huawei.nglct.mo.ttp.TETTPKey;

import java.util.ArrayList;
import java.util.List;

/**
 * TTP相关事件定义
 * 
 */
public class TETTPEventParam extends TEEventParam
{
    /** 网元ID */
    public int m_NeID;

    /** 业务主板 */
    public TENECircuitPackInstall m_Pbd;

    /** 业务备板 */
    public TENECircuitPackInstall m_Sbd;

    /** 需要建立的物理端口列表 */
    public List<TEPortInfo> m_PortList = new ArrayList<TEPortInfo>();

    /** 需要建立的TTP列表 */
    public List<TETTPKey> m_TTPList = new ArrayList<TETTPKey>();
}
