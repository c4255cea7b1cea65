/*
 * Wraps a VLAN activation report as a VLAN message so the notice manager's active notification can
 * send its content; the report is kept as the FStruct content and can be replaced through
 * setContent.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event;

import com.huawei.network.qasn.m_q_ipservice.QAsnVLanActiveRpt;

import net.quarania.fstru.FStruct;

public class TEE2EActiveVlanMsg implements TEE2EVlanMessage {
    private FStruct content;

    public TEE2EActiveVlanMsg(QAsnVLanActiveRpt content) {
        this.content = content;
    }

    @Override
    public FStruct getContent() {
        return content;
    }

    @Override
    public void setContent(FStruct content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "TEE2ECreateVlanMsg [content=" + content + "]";
    }

}
