/*
 * Wraps a VB change report as a TEE2EVBMessage; setContent later accepts any FStruct, not only a
 * change report, and that is what gets sent.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event;

import com.huawei.network.qasn.m_q_ipservice.QAsnVBChgRpt;

import net.quarania.fstru.FStruct;

public class TEE2EModifyVBMsg implements TEE2EVBMessage {

    private FStruct content;
    public TEE2EModifyVBMsg(QAsnVBChgRpt content) {
        this.content = content;
    }

    public FStruct getContent() {
        return content;
    }

    public void setContent(FStruct content) {
        this.content = content;
    }
}
