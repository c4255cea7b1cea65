package com.huawei.vmf.adapter.bfd.notify;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAddBfdRpt;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnModifyBfdRpt;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.framework.notify.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

/**
 * consume event Add or modify bfd
 *
 */
public class BfdEventHandler extends EventReportFrameOnMoChanged {
    /**
     * consume bfd add or modify event
     */
    public BfdEventHandler() {
        // consume BfdCfgSession and add event when MO changed
        this.registerEventHandler(BfdCfgSession.class, Long.valueOf(9), QAsnAddBfdRpt.class, new QAsnBfdInfoTranslator(), "/lstBfdDetailInfo/", 65651, null);
        // consume BfdCfgSession and modfiy event when MO changed
        this.registerEventHandler(BfdCfgSession.class, Long.valueOf(10), QAsnModifyBfdRpt.class, new QAsnBfdInfoTranslator(), "/lstBfdDetailInfo/", 65663, null);
    }
}
