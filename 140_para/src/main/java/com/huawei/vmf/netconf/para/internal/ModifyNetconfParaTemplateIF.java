/*
 * Contract for the template-modify handler; it takes the same request and response types as the
 * add handler.
 */
package com.huawei.vmf.netconf.para.internal;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplReq;
import com.huawei.vmf.nemgr.asn.netconf.AsnConfNetconfTmplResp;

/**
 * Modifies a NETCONF parameter template (command 11544832).
 */
public interface ModifyNetconfParaTemplateIF {
    void modifyNetconfParaTemplate(AsnConfNetconfTmplReq req, AsnConfNetconfTmplResp rsp, Task task, MSGHead head);
}
