/*
 * Identifies one managed object by network element id, FDN, MOC and serial number, all nullable;
 * QAsnEthernetIf uses it as its ctpKey.
 */
package com.huawei.vmf.adapter.ifm.model.mo;

import javax.validation.Valid;

/**
 * 网管方MO定义
 * 
 */

public class QAsnUniResID {
    @Valid
    private Integer neID;

    @Valid
    private String strFDN;

    @Valid
    private String strMOC;

    @Valid
    private String poSerialNum;

    public Integer getNeID() {
        return neID;
    }

    public String getStrFDN() {
        return strFDN;
    }

    public String getStrMOC() {
        return strMOC;
    }

    public String getPoSerialNum() {
        return poSerialNum;
    }

    public void setNeID(Integer neID) {
        this.neID = neID;
    }

    public void setStrFDN(String strFDN) {
        this.strFDN = strFDN;
    }

    public void setStrMOC(String strMOC) {
        this.strMOC = strMOC;
    }

    public void setPoSerialNum(String poSerialNum) {
        this.poSerialNum = poSerialNum;
    }
}
