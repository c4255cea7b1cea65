/*
 * Wraps a VB activation report as a TEE2EVBMessage and stores it as a plain FStruct, so
 * TEE2EVBNoticeMgr can log and forward it unchanged.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event;

import com.huawei.network.qasn.m_q_ipservice.QAsnVBActiveRpt;

import net.quarania.fstru.FStruct;

public class TEE2EActiveVBMsg implements TEE2EVBMessage {

    private FStruct content;
    public TEE2EActiveVBMsg(QAsnVBActiveRpt content) {
        this.content = content;
    }

    public FStruct getContent() {
        return content;
    }

    public void setContent(FStruct content) {
        this.content = content;
    }
    
}
