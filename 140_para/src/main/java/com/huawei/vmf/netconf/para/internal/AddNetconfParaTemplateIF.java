/*
 * Contract for the handler that adds a parameter template, given the decoded request, the response
 * object, the running task and the message head.
 */
package com.huawei.vmf.netconf.para.internal;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplResp;

/**
 * Adds a NETCONF parameter template (command 11544831).
 */
public interface AddNetconfParaTemplateIF {
    void addNetconfTemplate(AsnConfNetconfTmplReq req, AsnConfNetconfTmplResp rsp, Task task, MSGHead head);
}
