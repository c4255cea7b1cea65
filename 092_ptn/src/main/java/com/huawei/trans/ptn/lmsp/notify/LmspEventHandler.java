/*
 * Registers with the event-report framework how changes to LMSP group objects become LMSP report
 * messages. The constructor builds two registrations, and each pairs the LMSP group class with a
 * flag and an event ID. Both also use the same report ASN class, a new MO-to-ASN translator each,
 * and a header constructor rooted at the pgList path. The two registrations differ only in flag
 * and event ID.
 */
package com.huawei.trans.ptn.lmsp.notify;

import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPRpt;
import com.huawei.trans.ptn.lmsp.translation.asn.AsnPTNLmspQAsnLMSPInfoTranslator;
import com.huawei.vmf.adapter.framework.notify.reportfm.DefaultRptAsn1constructor;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportFrameOnMoChanged;
import com.huawei.vmf.adapter.framework.notify.reportfm.EventReportRegisterInfo;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;

/**
 * LMSP 事件上报处理类
 */
public class LmspEventHandler extends EventReportFrameOnMoChanged {

    /**
     * 构造函数
     */
    public LmspEventHandler() {

        EventReportRegisterInfo lmspInfo = new EventReportRegisterInfo();
        // 事件的flag
        lmspInfo.setFlag(9L);
        // 事件上报asn对应的类
        lmspInfo.setReportAsnClazz(QAsnCreateLMSPRpt.class);
        // MO到ASN的转换类
        lmspInfo.setTranslator(new AsnPTNLmspQAsnLMSPInfoTranslator());
        // 事件的EventID
        lmspInfo.setEventId(11536466);
        // 消息头的构造
        lmspInfo.setAsnConstructor(new DefaultRptAsn1constructor("/pgList/"));
        // 注册Mo到事件上报的映射
        registerEventHandler(LmspGroup.class, lmspInfo);
        // This second registration is for the same MO class; only its flag and event ID differ
        // from the first.
        EventReportRegisterInfo lmspDeleteInfo = new EventReportRegisterInfo();
        // 事件的flag
        lmspDeleteInfo.setFlag(12L);
        // 事件上报asn对应的类
        lmspDeleteInfo.setReportAsnClazz(QAsnCreateLMSPRpt.class);
        // MO到ASN的转换类
        lmspDeleteInfo.setTranslator(new AsnPTNLmspQAsnLMSPInfoTranslator());
        // 事件的EventID
        lmspDeleteInfo.setEventId(11536469);
        // 消息头的构造
        lmspDeleteInfo.setAsnConstructor(new DefaultRptAsn1constructor("/pgList/"));
        // 注册Mo到事件上报的映射
        registerEventHandler(LmspGroup.class, lmspDeleteInfo);

    }
}
