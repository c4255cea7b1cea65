/*
 * Contract for listing templates; the request is an empty message, since the list needs no input.
 */
package com.huawei.vmf.netconf.para.internal;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.nemgr.asn.netconf.AsnNetconfTemplResp;
import com.huawei.vmf.nemgr.asn.netconf.AsnNullMsgReq;

/**
 * Lists the NETCONF parameter templates (command 11544834).
 */
public interface QueryNetconfParaTemplateIF {
    void queryNetconfParaTemplate(AsnNullMsgReq req, AsnNetconfTemplResp rsp, Task task, MSGHead head);
}
