/*
 * Carries a VLAN add/delete report as a delete-VLAN message, with the same shape as the create
 * message, whose content the notice manager's delete path logs and sends under three event IDs.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event;

import com.huawei.network.qasn.m_q_ipservice.QAsnVLanAddDelRpt;

import net.quarania.fstru.FStruct;

public class TEE2EDelVlanMsg implements TEE2EVlanMessage {

    private FStruct content;

    public TEE2EDelVlanMsg(QAsnVLanAddDelRpt content) {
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
        return "TEE2EDelVlanMsg [content=" + content + "]";
    }

}
