/*
 * Contract for the template-deletion handler; its response is a plain AsnResult, unlike the add
 * and modify handlers.
 */
package com.huawei.vmf.netconf.para.internal;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.nemgr.asn.netconf.AsnDelTemplReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnResult;

/**
 * Deletes NETCONF parameter templates (command 11544833).
 */
public interface DelNetconfParaTemplateIF {
    void delNetconfParaTemplate(AsnDelTemplReq req, AsnResult rsp, Task task, MSGHead head);
}
