/*
 * Fills the IPADDRESS part of the delete-trap TL1 command from the nmip row parameter and lists
 * one reply text as an error code to filter.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.snmptrap;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;

/**
 * <br>功能</br>
 * 删除SNMP TRAP IP地址<br>
 */
public class TEDeleteSnmpTrapBean extends TETL1NEExplorerBean {
    @Override
    protected boolean convertPartValue(Part part, RowParams rowParams) {
        // Any part other than IPADDRESS is left unchanged and accepted; only a missing nmip
        // parameter makes the method return false.
        boolean result = true;
    	if (part.getName().equalsIgnoreCase("IPADDRESS")) {
            Param param = rowParams.getParam("nmip");
            if (param == null) {
                return false;
            }
            part.setValue(param.getValue());
        }
        return result;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterErrorCodeList = new ArrayList();

        filterErrorCodeList.add("DATA MISSING, The IP not exist");

        return filterErrorCodeList;
    }
}
