/*
 * Maps between TL1 command parts and row parameters for querying SNMP trap targets.
 * convertPartValue sets the IPADDRESS part from nmip. convertParamValue copies reply parts back
 * into parameters by name. modifyOutputParams encrypts each non-empty trapcommunity value in the
 * output rows.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.snmptrap;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * <br>功能</br>
 * 查询SNMP TRAP IP地址<br>
 */
public class TEQuerySnmpTrapBean extends TETL1NEExplorerBean {
    @Override
    protected  boolean  convertPartValue(Part part, RowParams rowParams) {
        // Unlike the add and delete beans, a missing nmip is not an error here: the IPADDRESS part
        // is set to an empty string and the method still returns true.
        if (part.getName().equalsIgnoreCase("IPADDRESS")) {
            Param param = rowParams.getParam("nmip");
            if (param == null) {
                part.setValue("");
            } else {
                part.setValue(param.getValue());
            }
        }
        
        return true;
    }
    
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap) {
        // Each known parameter name reads one fixed part key; parameters with any other name are
        // returned unchanged.
        if (oldParam.getName().equalsIgnoreCase("nmip")) {
            Part nmipPart = (Part)partmap.get("IPADDRESS");
            oldParam.setValue(nmipPart.getValue());
            return oldParam ;
        }
        
        if (oldParam.getName().equalsIgnoreCase("rwctrl")) {
            Part rwctrlPart = (Part)partmap.get("LEVEL");
            // A missing part or a null part value becomes an empty string, so for example a reply
            // without LEVEL leaves rwctrl as an empty string rather than null.
            if (rwctrlPart == null || rwctrlPart.getValue() == null) {
                oldParam.setValue("");
            } else {
                oldParam.setValue(rwctrlPart.getValue());
            }
            return oldParam ;
        }
        
        if (oldParam.getName().equalsIgnoreCase("trapport")) {
            Part trapportPart = (Part)partmap.get("PORT");
            if (trapportPart == null || trapportPart.getValue() == null) {
                oldParam.setValue("");
            } else {
                oldParam.setValue(trapportPart.getValue());
            }
            return oldParam ;
        }
        if (oldParam.getName().equalsIgnoreCase("trapcommunity")) {
            Part trapcommunity = (Part)partmap.get("TCOMMUNITY");
            if (trapcommunity == null || trapcommunity.getValue() == null) {
                oldParam.setValue("");
            } else {
                oldParam.setValue(trapcommunity.getValue());
            }
            return oldParam ;
        }
        if (oldParam.getName().equalsIgnoreCase("trapver")) {
            Part trapverPart = (Part)partmap.get("VER");
            if (trapverPart == null || trapverPart.getValue() == null) {
                oldParam.setValue("");
            } else {
                oldParam.setValue(trapverPart.getValue());
            }
            return oldParam ;
        }
        if (oldParam.getName().equalsIgnoreCase("trapusername")) {
            Part trapverPart = (Part)partmap.get("TUSERNAME");
            if (trapverPart == null || trapverPart.getValue() == null) {
                oldParam.setValue("");
            } else {
                oldParam.setValue(trapverPart.getValue());
            }
            return oldParam ;
        }
        return oldParam;
    }
    
    /**
     * The name looked up here is the lower-case trapcommunity set by convertParamValue, not the
     * RCOMMUNITY and WCOMMUNITY names that the community query bean encrypts.
     */
    protected void modifyOutputParams() {
        if (outputData == null || outputData.getBussinessParams() == null) {
            return;
        }
        BussinessParams bussinessParams = outputData.getBussinessParams();
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = bussinessParams.getRowParams(i);
            Param trapecommunity = row.getParam("trapcommunity");
            // Only trapcommunity is encrypted; the other copied values such as trapusername pass
            // through unchanged, and empty values stay empty.
            if (trapecommunity != null && trapecommunity.getValue() != null && !trapecommunity.getValue().isEmpty()) {
                trapecommunity.setValue(EncryptUtils.encrypt(trapecommunity.getValue().getBytes()));
            }
        }
        return;
    }
}
