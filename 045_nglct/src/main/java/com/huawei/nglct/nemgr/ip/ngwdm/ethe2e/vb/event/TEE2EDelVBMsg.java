/*
 * Wraps a VB deletion report as a TEE2EVBMessage; the report is kept as a generic FStruct payload
 * for TEE2EVBNoticeMgr to log and send.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event;

import com.huawei.network.qasn.m_q_ipservice.QAsnVBDeleteRpt;

import net.quarania.fstru.FStruct;

public class TEE2EDelVBMsg implements TEE2EVBMessage {

    private FStruct content;
    public TEE2EDelVBMsg(QAsnVBDeleteRpt content) {
        this.content = content;
    }

    public FStruct getContent() {
        return content;
    }

    public void setContent(FStruct content) {
        this.content = content;
    }
    
}
