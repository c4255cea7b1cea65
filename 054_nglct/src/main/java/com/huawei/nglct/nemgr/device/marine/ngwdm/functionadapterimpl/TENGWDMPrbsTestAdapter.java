package com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl;

import com.huawei.nglct.nelist.model.gencfg.TEGenCfgPortAttribute;
import com.huawei.nglct.nemgr.marine.prbs.TEPRBSGetPortList;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEPrbsTestIF;

import java.util.List;

/**
 * NGWDM prbs test适配
 *
 */
public class TENGWDMPrbsTestAdapter implements TEPrbsTestIF {

    @Override
    public String getInterfaceName() {
        return TEPrbsTestIF.class.getName();
    }

    @Override
    public int getPortList(int neID, int slotID, List<TEGenCfgPortAttribute> portList) {
        // A new getter is created on every call; the int result and the filled portList come
        // straight from it.
        return new TEPRBSGetPortList().getPortList(neID, slotID, portList);
    }
}
