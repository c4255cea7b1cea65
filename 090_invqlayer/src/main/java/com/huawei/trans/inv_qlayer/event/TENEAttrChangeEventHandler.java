/*
 * Handles the NE-attribute-changed topic by pushing one NE's TSDN enable state as a set-NE-info
 * reliable event. The changed NE object and the boolean tsdnEnabledFlag come from the map event.
 * The NE's id, name, type and version are copied into a single NE info record. Its extended
 * attribute NE-ATTR-NEFLAGS carries "2" when the flag is set and "0" when it is not. The request's
 * attribute template marks the extended attribute list with the condition "enable". A missing NE
 * object is logged and answered without sending anything, and every path returns code 0.
 */
package com.huawei.trans.inv_qlayer.event;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "TEEVENT_CFG_NEATTR_CHANGED", type = NemgrEventType.ASYNC_EVENT)
public class TENEAttrChangeEventHandler implements IEventListener {
    private static final Logger logger = LoggerFactory.getLogger(TENEAttrChangeEventHandler.class);

    /**
     * This value is written into NE-ATTR-NEFLAGS when the flag is true; the disabled value "0" is
     * written inline where the attribute is built.
     */
    public static final String TSDN_ENABLE = "2";

    /**
     * 接收TSDN单个设备更改使能信息
     * 
     * @param event
     *            事件对象
     * @return EventResponse 响应
     */
    @Override
    public EventResponse processEvent(IEvent event) {
        logger.info("inv_qlayer process event TEEVENT_CFG_NEATTR_CHANGED");
        if (event instanceof MapEvent) {
            MapEvent chgEvent = (MapEvent) event;
            TETransNE teNe = (TETransNE) chgEvent.getObject(TETransNE.class.getName());
            boolean tsdnEnabledFlag = chgEvent.getBoolean("tsdnEnabledFlag");

            // This check comes before any field access, because every getter below dereferences
            // the NE.
            if (null == teNe) {
                logger.error("process event TEEVENT_CFG_NEATTR_CHANGED: ne is null");
                return new EventResponse(event, 0);
            }

            QAsnNEInfo asn = new QAsnNEInfo();
            asn.neID = teNe.getDevID();
            // Name and version are encoded with the platform default charset, so how non-ASCII
            // text comes out depends on the JVM setting.
            asn.name = teNe.getNEName().getBytes();
            asn.neType = teNe.getNeType();
            asn.version = teNe.getVersion().getBytes();
            QAsnNameAndValueString nameValue = new QAsnNameAndValueString();
            nameValue.name = "NE-ATTR-NEFLAGS".getBytes();
            nameValue.value = tsdnEnabledFlag ? TSDN_ENABLE.getBytes() : "0".getBytes();
            asn.exAttribList = new QAsnNVSList();
            // The extended list holds exactly one name/value pair, so the receiver sees only the
            // flags attribute.
            asn.exAttribList.add(nameValue);
            QAsnSetNEInfoReq rpt = new QAsnSetNEInfoReq();
            // The user id is fixed at 10, the same value the other handlers in this package use.
            rpt.userID = 10;
            rpt.neInfoList.add(asn);
            rpt.attrTemplate = new QAsnNEInfoTemplate();
            rpt.attrTemplate.exAttribList = new QAsnColumn();
            // Only the extended attribute column is marked in the template, which tells the
            // receiver which part of the NE info to apply.
            rpt.attrTemplate.exAttribList.strCondition = "enable".getBytes();

            try {
                IMessageSession session = new MdpSessionImpl();
                session.sendReliableEvent(2191377, rpt);
                // This line is logged only after a successful send; a VMFException jumps past it
                // to the error log.
                logger.warn(asn.getClass().getName() + "=" + AsnUtil.toString(asn, AsnUtil.getAsnPrintTruncateSize()));
            } catch (VMFException e) {
                logger.error("sendReliableEvent TE_RELIEVENT_NE_ATTR_CHG_RPT fail, ", e);
            }

        }
        return new EventResponse(event, 0);
    }
}
