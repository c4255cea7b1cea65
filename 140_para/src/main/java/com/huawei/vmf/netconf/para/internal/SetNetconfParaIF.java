package com.huawei.vmf.netconf.para.internal;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfResultListForMutil;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfReqForMutil;

/**
 * Sets the NETCONF parameters of devices (command 11544841); setNetconfParaForTrans saves them
 * for one device once its session pool is up and tested.
 */
public interface SetNetconfParaIF {
    /**
     * Sets the parameters of every device in req; the result for each device goes into rspLst.
     */
    void setNetconfPara(AsnNetconfReqForMutil req, AsnConfNetconfResultListForMutil rspLst, Task task, MSGHead head);

    /**
     * Saves para for the one device at ip; the int it returns is the result code of the save.
     */
    int setNetconfParaForTrans(String ip, NetConfPara para);
}
