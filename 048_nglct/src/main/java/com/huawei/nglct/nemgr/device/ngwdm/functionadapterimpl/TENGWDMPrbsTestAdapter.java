/*
 * Provides the PRBS test functions for NGWDM devices: port lists come from TEPRBSGetPortList, and
 * the table-init and graph beans are created on request.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEPrbsTestIF;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSGetPortList;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSGraphGetBean;
import com.huawei.nglct.nemgr.ngwdm.prbs.TEPRBSTableInitBean;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.List;

public class TENGWDMPrbsTestAdapter implements TEPrbsTestIF {

    @Override
    public String getInterfaceName() {
        return TEPrbsTestIF.class.getName();
    }

    @Override
    public int getPortList(int neID, int slotID, List<TEGenCfgPortAttribute> portList) {
        // A new TEPRBSGetPortList is made on each call, its int result is returned as is, and
        // portList is passed through unchanged.
        return new TEPRBSGetPortList().getPortList(neID, slotID, portList);
    }

    @Override
    public TENEMgrInterface getPRBSTableInitBean()
    {
        // Each call yields a new bean, so callers never share an instance.
        return new TEPRBSTableInitBean();
    }
    @Override
    public TESpecialAppInterface getPRBSGraphGetBean(){
        return new TEPRBSGraphGetBean();
    }
}
