/*
 * Carries a VLAN add/delete report as a create-VLAN message, whose content the notice manager's
 * create path logs and sends unchanged under three event IDs.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event;

import com.huawei.network.qasn.m_q_ipservice.QAsnVLanAddDelRpt;

import net.quarania.fstru.FStruct;

public class TEE2ECreateVlanMsg implements TEE2EVlanMessage {
    private FStruct content;

    public TEE2ECreateVlanMsg(QAsnVLanAddDelRpt content) {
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
