/*
 * Forwards create-LMSP reports: the constructor subscribes the handler to CREATE_REPORT_CMD. Each
 * handled event is resent under its own event ID with the same ASN.1 report and then logged as
 * ASN.1 text.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.mooperation;

import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.reliableevent.TEReliableEventHandler;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;

public class TELineMspRptHandler extends TEReliableEventHandler
{
    // CHECKSTYLE:OFF
    public TELineMspRptHandler()
    {
        TEReliableEventMgr.getInstance().subscibeEvent(this,TELineMspMoOperationUtil.CREATE_REPORT_CMD);
    }
    
    @Override
    public void handleEvent(Event event)
    {
        int eventID = event.getEventID();
        
        // The event context must be a QAsnCreateLMSPRpt; any other type fails this cast with
        // ClassCastException.
        QAsnCreateLMSPRpt asn1 = (QAsnCreateLMSPRpt) event.getEventContext();
        
        TEReliableEventMgr.getInstance().send(eventID, asn1);
        
        TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(asn1));
    }
    //CHECKSTYLE:ON
}
