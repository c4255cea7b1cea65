package com.huawei.vmf.netconf.para.internal;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.nemgr.asn.netconf.AsnResult;
import com.huawei.vmf.nemgr.asn.netconf.AsnTestParaReq;

/**
 * Tests the NETCONF connection of a device (command 11544843).
 */
public interface TestNetconfParaIF {
    /**
     * The outcome of the connection test is written into rsp, not returned.
     */
    void testNetconfPara(AsnTestParaReq req, AsnResult rsp, Task task, MSGHead head);
}
