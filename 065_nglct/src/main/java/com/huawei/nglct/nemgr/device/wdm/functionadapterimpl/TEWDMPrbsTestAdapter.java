package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEPrbsTestIF;
import com.huawei.nglct.nemgr.wdm.prbs.TEPRBSGetPortList;
import com.huawei.nglct.nemgr.wdm.prbs.TEPRBSGraphGetBean;
import com.huawei.nglct.nemgr.wdm.prbs.TEPRBSTableInitBean;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.List;

/**
 * Stateless adapter that hands PRBS test work to the prbs package; each call builds a fresh helper
 * object, so no state is shared between calls.
 */
public class TEWDMPrbsTestAdapter implements TEPrbsTestIF {

    /**
     * Get the description of service parameter<br>
     * Get the description of service parameter
     * 
     * @return description of service parameter<br>
     *         description of service parameter
     */
    @Override
    public String getInterfaceName() {

        // The interface's class name is the lookup key, so it must stay TEPrbsTestIF and not this
        // class's name.
        return TEPrbsTestIF.class.getName();
    }

    /**
     * Get the port list for Prbs test<br>
     * Get the port list for Prbs test
     * 
     * @param neId optical network element neId
     * @param slotid slot ID
     * @param portList port list
     * @return result of obtaining the port list<br>
     *         result of obtaining the port list
     */
    @Override
    public int getPortList(int neId, int slotid, List<TEGenCfgPortAttribute> portList) {

        // A new helper per call; the result code and the filled portList both come straight from
        // it.
        TEPRBSGetPortList tePrbsGetPortClassInstance = new TEPRBSGetPortList();

        return tePrbsGetPortClassInstance.getPortList(neId, slotid, portList);
    }

    /**
     * Initialize the table of TEPRBS class objects<br>
     * Initialize the table of TEPRBS class objects
     * 
     * @return the table of TEPRBS class objects<br>
     *         the table of TEPRBS class objects
     */
    @Override
    public TENEMgrInterface getPRBSTableInitBean() {

        // Returns a new bean on every call, so callers never share table state.
        return new TEPRBSTableInitBean();
    }

    /**
     * Returns the PRBS test object<br>
     * Returns the PRBS test object
     * 
     * @return PRBS test object<br>
     *         PRBS test object
     */
    @Override
    public TESpecialAppInterface getPRBSGraphGetBean() {

        return new TEPRBSGraphGetBean();
    }

}
