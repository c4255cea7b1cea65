package com.huawei.trans.devicemgr.context;

import com.huawei.core.util.transaction.CommonTransactionContext;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

/**
 * 业务上下文<br/>
 * 
 */
public class TEDeviceContext
    extends CommonTransactionContext {
    /**
     * 设备管理模型参数 <br/>
     */
    TETransDevicePara ptnDevicePara;

    /**
     * 设备信息 <br/>
     */
    DevSysInfo devInfo;

    /**
     * 对于网关网元，gne对象，其他信息从gne中get<br/>
     */
    TEEthGne gne;

    /**
     * 对于非网关网元，commuNE对象<br/>
     */
    TECommuNE commuNE;

    /**
     * Holds the device-management model parameters for this transaction; the setter name keeps the
     * lowercase "ptn" prefix, so reflective or bean-style callers must use setptnDevicePara
     * exactly.
     */
    public void setptnDevicePara(TETransDevicePara ptnDevicePara) {
        this.ptnDevicePara = ptnDevicePara;
    }

    /**
     * @return 返回 ptnDevicePara
     */
    public TETransDevicePara getptnDevicePara() {
        return ptnDevicePara;
    }

    /**
     * @return 返回 devInfo
     */
    public DevSysInfo getDevInfo() {
        return devInfo;
    }

    /**
     * @param 对devInfo进行赋值
     */
    public void setDevInfo(DevSysInfo devInfo) {
        this.devInfo = devInfo;
    }

    /**
     * Getter method for property gne
     * 
     * @return the gne value
     */

    public TEEthGne getGne() {
        return gne;
    }

    /**
     * Setter method for property gne
     * 
     * @param gne the gne to set
     */

    public void setGne(TEEthGne gne) {
        this.gne = gne;
    }

    /**
     * Getter method for property commuNE
     * 
     * @return the commuNE value
     */

    public TECommuNE getCommuNE() {
        return commuNE;
    }

    /**
     * Setter method for property commuNE
     * 
     * @param commuNE the commuNE to set
     */

    public void setCommuNE(TECommuNE commuNE) {
        this.commuNE = commuNE;
    }

}
