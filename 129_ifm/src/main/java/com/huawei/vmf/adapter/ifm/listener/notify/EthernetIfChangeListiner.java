/*
 * Reports modified EthernetIf MOs as a reliable message event. handleChanges does nothing during a
 * V5ToV8 rollback. Otherwise the translator encodes the modified interfaces from the Context, and
 * a non-empty list is wrapped in a QAsnModiyEthernetIFRpt, marshalled to JSON and sent through the
 * message session.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.ifm.business.translation.ethernet.QAsnEthernetIfTranslator;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.model.mo.QAsnEthernetIf;
import com.huawei.vmf.adapter.ifm.model.mo.QAsnModiyEthernetIFRpt;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class EthernetIfChangeListiner extends AbstractMOChangeListener {
    /**
     * Event code sent with each report in sendReliableEvent.
     */
    private static final int EVENT_ETHERNETIF_CHANGE = 70036;

    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.asList(EthernetIf.class);

    private final QAsnEthernetIfTranslator translator = new QAsnEthernetIfTranslator();

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start EthernetIfChangeListiner.");
        if (Utils.checkIsV5ToV8Rollback(context)) {
            logger.warn("V5ToV8Rollback is in progress, thus MO changes will be depressed");
            return;
        }
        // Only modifications are reported. Creates and deletes in the context are not handled by
        // this listener.
        handleModifiedMo(context);
    }

    private void handleModifiedMo(Context context) {
        List<QAsnEthernetIf> ethifList = translator.encodeModifiedEthIfs(context);
        // A null or empty list sends nothing.
        if (CollectionUtils.isNotEmpty(ethifList)) {
            QAsnModiyEthernetIFRpt rpt = new QAsnModiyEthernetIFRpt();
            rpt.ethifList = ethifList;
            sendReliableEvent(rpt);
        }
    }

    private void sendReliableEvent(QAsnModiyEthernetIFRpt rpt) {
        IMessageSession session = MessageSessionFactory.getSession();
        try {
            QAsnNameAndValueString packetRpt = new QAsnNameAndValueString();
            packetRpt.name = StringUtil.globalByte("rpt");
            // The report travels as one name/value pair: the name is "rpt" and the value is the
            // report's JSON text, both converted with StringUtil.globalByte.
            packetRpt.value = StringUtil.globalByte(JsonUtil.marshal(rpt));

            session.sendReliableEvent(EVENT_ETHERNETIF_CHANGE, packetRpt);
            logger.info("sendReliableEvent success:{}", QAsnModiyEthernetIFRpt.class.getName());
        } catch (VMFException | IOException e) {
            logger.error("sendReliableEvent error. rpt = {},errorMsg:{}", rpt, e.getMessage());
        }
    }

    /** 
     * @see com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener#getTrackMoType()
     */
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        // Returns the shared fixed-size list built by Arrays.asList. Adding to it throws
        // UnsupportedOperationException.
        return MO_TYPES;
    }

}
