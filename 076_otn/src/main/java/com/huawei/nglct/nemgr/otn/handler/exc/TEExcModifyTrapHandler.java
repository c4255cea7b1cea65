/*
 * Handles the NE report of a cross-connection time-slot adjustment. For event ID
 * EVT_EXC_RESULT_MODIFY_XC with enough parameters, it reads the XC's source and sink location and
 * the adjustment status from the event and finds the matching stored XCs. It converts them into a
 * create-XC notification tagged with the status and sends it as a reliable event; other event IDs
 * are only logged.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * < 时隙调整上报消息处理>
 */
public class TEExcModifyTrapHandler implements IEventHandler
{
    public static final int EVT_EXC_RESULT_MODIFY_XC = 166596642;
    private final Logger logger = LoggerFactory.getLogger(TEExcModifyTrapHandler.class);
    /**
     * Event code used for the outgoing notification.
     */
    private static final int QEVENT_ADJUST_OTNXC_TIMESLOT_STATUS_NOTIFY = 11545699;
    /**
     * Passed to isParamInvalid to guard the reads of parameters 1 to 7.
     */
    public static final int PARAM_MIN_SIZE = 7;

    @Override
    public void handleEvent(EventData event)
    {
        logger.info("otn_qlayer recieve trap " + "eventID=" + event.getAEID() + " neID=" + event.getNeID() + " SN="
            + event.getEqSerial());
        if (event.getAEID() == EVT_EXC_RESULT_MODIFY_XC)
        {
            // Handling stops, with an error log, when isParamInvalid returns false for this size.
            if (!event.isParamInvalid(PARAM_MIN_SIZE))
            {
                logger.error("Event param size less than " + PARAM_MIN_SIZE);
                return;
            }
            // Any exception while querying, converting or sending is logged and not passed on to
            // the caller.
            try
            {
                handleEXCModifyResult(event);
            }
            catch (Exception e)
            {
                logger.error("EVT_EXC_RESULT_MODIFY_XC have exception", e);
            }
        }
        else
        {
            logger.error("eventID error!");
        }
    }

    private void handleEXCModifyResult(EventData event)
    {
        int neID = event.getNeID();
        // Parameters 1 to 6 are, in order, the source board, port and path and the sink board,
        // port and path; parameter 7 is the status text.
        int srcBid = event.getParamInt(1);
        int srcPort = event.getParamInt(2);
        int srcPath = event.getParamInt(3);
        int sinkBid = event.getParamInt(4);
        int sinkPort = event.getParamInt(5);
        int sinkPath = event.getParamInt(6);
        String AdjustTsStatus = event.getParamString(7);

        TEWDMEXC exc = new TEWDMEXC();
        exc.setDevID(Integer.valueOf(neID));
        exc.setSrcSlotID(Integer.valueOf(srcBid));
        exc.setSrcPortID(Integer.valueOf(srcPort));
        exc.setSrcPathID(Integer.valueOf(srcPath));
        exc.setSnkSlotID(Integer.valueOf(sinkBid));
        exc.setSnkPortID(Integer.valueOf(sinkPort));
        exc.setSnkPathID(Integer.valueOf(sinkPath));
        // Subrack is fixed at 0 and is part of the query, so only XCs stored with subrack 0 match.
        exc.setSubrackID(Integer.valueOf(0));

        List<String> queryParam = new ArrayList<String>();
        queryParam.add("devID");
        queryParam.add("subrackID");
        queryParam.add("srcSlotID");
        queryParam.add("srcPortID");
        queryParam.add("srcPathID");
        queryParam.add("snkSlotID");
        queryParam.add("snkPortID");
        queryParam.add("snkPathID");

        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getAllBySample(exc, queryParam);
        // A successful query with an empty list still passes this check and sends a notification
        // with no pairs.
        if (res.isSucess() && (res.getResultObj() != null))
        {
            final QAsnCreateOTNXCNtf addntf = new QAsnCreateOTNXCNtf();
            TEOtnExcConvert.fillToAsn(addntf.xcList, (List)res.getResultObj());
                for (Object obj : addntf.xcList)
                {
                    final QAsnOTNXCPair otnXCPair=(QAsnOTNXCPair)obj;
                    // The status is added as an "AdjustTsStatus" extended attribute to each XC of
                    // each pair, related and work, when present; getBytes uses the platform
                    // default charset.
                    if (otnXCPair.relatedXC != null)
                    {
                        QAsnNameAndValueString nameAndValue1 = new QAsnNameAndValueString();
                        nameAndValue1.name = "AdjustTsStatus".getBytes();
                        nameAndValue1.value = AdjustTsStatus.getBytes();
                        otnXCPair.relatedXC.exAttrList.add(nameAndValue1);
                    }
                    if (otnXCPair.workXC != null)
                    {
                        QAsnNameAndValueString nameAndValue2 = new QAsnNameAndValueString();
                        nameAndValue2.name = "AdjustTsStatus".getBytes();
                        nameAndValue2.value = AdjustTsStatus.getBytes();
                        otnXCPair.workXC.exAttrList.add(nameAndValue2);
                    }
                }
                // One notification carries every matched XC.
                TEEventSender.sendReliableEvent(addntf, QEVENT_ADJUST_OTNXC_TIMESLOT_STATUS_NOTIFY);
        }
        else
        {
            logger.error("query XC Info From DB failed or is Empty");
        }
    }
}
