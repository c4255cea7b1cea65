/*
 * Contract for the handler reading device NETCONF parameters, given the request, the response, the
 * task and the message head.
 */
package com.huawei.vmf.netconf.para.internal;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.nemgr.asn.netconf.AsnGetNetconfParaReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfParaResp;

/**
 * Reads the NETCONF parameters of devices (command 11544842).
 */
public interface QueryNetconfParaIF {
    void queryNetconfPara(AsnGetNetconfParaReq req, AsnNetconfParaResp rsp, Task task, MSGHead head);
}
