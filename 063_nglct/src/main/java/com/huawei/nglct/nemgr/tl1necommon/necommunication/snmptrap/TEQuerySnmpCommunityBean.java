/*
 * Post-processes query output by replacing each non-empty RCOMMUNITY and WCOMMUNITY value in every
 * row with the EncryptUtils.encrypt result of the string's bytes.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.snmptrap;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

/**
 * <br>功能</br>
 * 查询SNMP共同体名<br>
 */
public class TEQuerySnmpCommunityBean extends TETL1NEExplorerBean { 
    
    protected void modifyOutputParams() {
        // Returns without changes when there is no output or no business parameters yet.
        if (outputData == null || outputData.getBussinessParams() == null) {
            return;
        }
        BussinessParams bussinessParams = outputData.getBussinessParams();
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = bussinessParams.getRowParams(i);
            Param trapecommunityR = row.getParam("RCOMMUNITY");
            // Null or empty values are left as they are, so an empty community stays empty instead
            // of being encrypted; the read and write communities are handled independently within
            // the same row.
            if (trapecommunityR != null && trapecommunityR.getValue() != null && !trapecommunityR.getValue().isEmpty()) {
                trapecommunityR.setValue(EncryptUtils.encrypt(trapecommunityR.getValue().getBytes()));
            }
            Param trapecommunityW = row.getParam("WCOMMUNITY");
            if (trapecommunityW != null && trapecommunityW.getValue() != null && !trapecommunityW.getValue().isEmpty()) {
                trapecommunityW.setValue(EncryptUtils.encrypt(trapecommunityW.getValue().getBytes()));
            }
        }
        return;
    }
}
