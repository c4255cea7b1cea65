/*
 * Adapts the PRBS test interface for this device family. Port lookup goes to a new
 * TEPRBSGetPortList, and the table-init and graph beans are created fresh on each request.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.nemgr.marine.prbs.TEPRBSGetPortList;
import com.huawei.nglct.nemgr.marine.prbs.TEPRBSGraphGetBean;
import com.huawei.nglct.nemgr.marine.prbs.TEPRBSTableInitBean;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEPrbsTestIF;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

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
        // Fills the caller's portList in place and returns the int status from TEPRBSGetPortList.
        return new TEPRBSGetPortList().getPortList(neID, slotID, portList);
    }

    @Override
    public TENEMgrInterface getPRBSTableInitBean() {
        // Each call returns a new bean, so callers do not share bean state.
        return new TEPRBSTableInitBean();
    }

    @Override
    public TESpecialAppInterface getPRBSGraphGetBean() {
        return new TEPRBSGraphGetBean();
    }
}
