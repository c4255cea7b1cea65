/*
 * Handles incoming EventData: it checks the event ID and the parameter test, reloads the matching
 * cross-connects from the database, and sends them on as an ASN notification with two extra
 * attributes taken from the event. Decoding, the query column list and the timeslot-status
 * attribute are inherited from the parent handler. This class adds the checks, the lookup and the
 * lossless attribute.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGHAOExPrepareResultTrapHandler extends TEGHAOExcModifyResultTrapHandler {
    private final Logger logger = LoggerFactory.getLogger(TEGHAOExPrepareResultTrapHandler.class);
    /**
     * Event ID used for the outgoing notification; it differs from the incoming ID that
     * handleEvent accepts.
     */
    private static final int QEVENT_READY_OTNXC_TIMESLOT_STATUS_NOTIFY = 11545879;
    public static final int PARAM_MIN_SIZE = 8;
    public static final int DOMAIN_WDM = 3;

    public static final int NSEVT_CFG_RESV_RESULT_XC_OTNGHAO = 166596649;

    /**
     * Only events whose AEID equals NSEVT_CFG_RESV_RESULT_XC_OTNGHAO are processed; any other ID
     * is logged and dropped.
     */
    @Override
    public void handleEvent(final EventData event) {
        logger.info("GHAO otn_qlayer recieve ExcPrepareResult trap eventID= {} neID={} SN={}", event.getAEID(),
                event.getNeID(), event.getEqSerial());

        if (event.getAEID() == NSEVT_CFG_RESV_RESULT_XC_OTNGHAO) {
            // Processing continues only when isParamInvalid(PARAM_MIN_SIZE) returns true; when it
            // returns false, the error is logged and the method returns.
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than {}", PARAM_MIN_SIZE);
                return;
            }
            // Any exception from decoding, the query or sending is logged here and not passed up
            // to the caller.
            try {
                handleEXCModifyResult(event);
            } catch (Exception e) {
                logger.error("NSEVT_CFG_RESV_RESULT_XC_OTNGHAO have exception", e);
            }
        } else {
            logger.error("eventID error!");
        }
    }

    /**
     * Decodes the event into a sample TEWDMEXC, fetches every stored cross-connect that matches
     * it, and sends the notification. Only a failed query or a null list is refused; an empty list
     * still sends a notification with no pairs.
     */
    private void handleEXCModifyResult(EventData event) {

        TEWDMEXC exc = decode(event);
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getAllBySample(exc, getQueryColNames());
        if (res.isSucess() && (res.getResultObj() != null)) {
            // get LossLessAlignInfo to GHAO EXC
            String result = event.getParamString(7);
            String ablility = event.getParamString(8);

            TEEventSender.sendReliableEvent(encode(result, ablility, res), QEVENT_READY_OTNXC_TIMESLOT_STATUS_NOTIFY);
        } else {
            logger.error("ghao query XC Info From DB failed or is Empty");
        }
    }

    /**
     * Converts the query result into xcList with TEOtnExcConvert, then appends the two extra
     * attributes to the related and the work connection of each pair, wherever they are present.
     * Each side gets its own newly built attribute objects.
     */
    protected QAsnCreateOTNXCNtf encode(String AdjustTsStatus, String isSupportLossLess, Result<List<TEWDMEXC>> res) {
        QAsnCreateOTNXCNtf asnOtnXCRpt = new QAsnCreateOTNXCNtf();
        TEOtnExcConvert.fillToAsn(asnOtnXCRpt.xcList, res.getResultObj());
        for (Object obj : asnOtnXCRpt.xcList) {
            QAsnOTNXCPair otnXCPair = (QAsnOTNXCPair) obj;
            if (otnXCPair.relatedXC != null) {
                otnXCPair.relatedXC.exAttrList.add(setAdjustTsStatus(AdjustTsStatus));
                otnXCPair.relatedXC.exAttrList.add(setIsSupportLossLess(isSupportLossLess));
            }

            if (otnXCPair.workXC != null) {
                otnXCPair.workXC.exAttrList.add(setAdjustTsStatus(AdjustTsStatus));
                otnXCPair.workXC.exAttrList.add(setIsSupportLossLess(isSupportLossLess));
            }
        }
        return asnOtnXCRpt;
    }

    /**
     * Builds the isSupportLossLess name/value pair. getBytes uses the platform default charset,
     * and a null argument throws NullPointerException.
     */
    protected QAsnNameAndValueString setIsSupportLossLess(String isSupportLossLess) {
        QAsnNameAndValueString nameAndValue = null;
        nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = "isSupportLossLess".getBytes();
        nameAndValue.value = isSupportLossLess.getBytes();
        return nameAndValue;
    }
}
