/*
 * Handles the timeslot prepare result trap for an SNCP connection pair. After the event ID and
 * parameter count are checked, the inherited decodeSncpResult builds sample connections from the
 * event and they are looked up through TEOTNExcMo. Only when exactly two stored connections come
 * back is a QAsnCreateOTNXCNtf built: parameter 11 becomes AdjustTsStatus on both sides, and
 * parameters 12 and 13 become the AdjustTsMode of the work and related side. The notification is
 * then sent reliably with QEVENT_PREPARE_OTNXC_TIMESLOT_STATUS_NOTIFY. decodeSncpResult,
 * getQueryColNames and setAdjustTsStatus are inherited from TESncpModifyTrapHandler.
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

public class TEGHAOSncpPrepareResultTrapHandler extends TESncpModifyTrapHandler {

    private final Logger logger = LoggerFactory.getLogger(TEGHAOSncpPrepareResultTrapHandler.class);

    private static final int QEVENT_PREPARE_OTNXC_TIMESLOT_STATUS_NOTIFY = 11545879;

    /**
     * Parameters up to index 13 are read; the last three are the status, the work-side mode and
     * the related-side mode.
     */
    public static final int PARAM_MIN_SIZE = 13;

    public static final int NSEVT_CFG_RESV_RESULT_SNCP_OTNGHAO = 166596651;

    /**
     * trap入口
     * @param event trap事件
     */
    @Override
    public void handleEvent(EventData event) {
        logger.info("GHAO otn_qlayer recieve SncpPrepareResult trap eventID= {} neID={} SN={}", event.getAEID(),
                event.getNeID(), event.getEqSerial());
        // Any other event ID is logged and ignored.
        if (event.getAEID() == NSEVT_CFG_RESV_RESULT_SNCP_OTNGHAO) {
            // The event goes on only if isParamInvalid returns true for 13; otherwise it is logged
            // and dropped.
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than {}", PARAM_MIN_SIZE);
                return;
            }
            // Exceptions from decoding, the query, encoding or sending are logged here rather than
            // thrown to the caller.
            try {
                handleSncpPrepareResult(event);
            }
            catch (Exception e) {
                logger.error("NSEVT_CFG_RESV_RESULT_SNCP_OTNGHAO have exception", e);
            }
        } else {
            logger.error("eventID error!");
        }
    }

    private void handleSncpPrepareResult(EventData event) {

        // 根据param的值组装出TEWDMEXC
        List<TEWDMEXC> xcList = decodeSncpResult(event);

        // 从数据库查询符号要求的连接
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getAllBySample(xcList, getQueryColNames());
        // The SNCP counts as present only when the query succeeds and returns exactly two
        // connections; zero, one or three rows all stop the report.
        boolean ifSNCPExitInDB = res.isSucess() && res.getResultObj() != null && res.getResultObj().size() == 2;
        if (!ifSNCPExitInDB){
            logger.error("query SNCP Info From DB failed or is Empty");
            return;
        }

        String AdjustTsStatus = event.getParamString(11);
        String isSupportLossLess = event.getParamString(12);
        String isBakSupportLossLess = event.getParamString(13);

        QAsnCreateOTNXCNtf asnOtnXCRpt = encode(AdjustTsStatus, isSupportLossLess, isBakSupportLossLess, res);
        TEEventSender.sendReliableEvent(asnOtnXCRpt, QEVENT_PREPARE_OTNXC_TIMESLOT_STATUS_NOTIFY);
    }

    /**
     * Both sides of each pair get the same AdjustTsStatus. The work side gets isSupportLossLess as
     * its mode and the related side gets isBakSupportLossLess, and a null side gets nothing.
     */
    protected QAsnCreateOTNXCNtf encode(String AdjustTsStatus, String isSupportLossLess, String isBakSupportLossLess,
            Result<List<TEWDMEXC>> sncpXCObjs) {
        QAsnCreateOTNXCNtf asnOtnXCPairs = new QAsnCreateOTNXCNtf();
        TEOtnExcConvert.fillToAsn(asnOtnXCPairs.xcList, sncpXCObjs.getResultObj());
        for(Object obj : asnOtnXCPairs.xcList){
            QAsnOTNXCPair otnXCPair = (QAsnOTNXCPair) obj;
            if(null != otnXCPair.workXC){
                otnXCPair.workXC.exAttrList.add(setAdjustTsStatus(AdjustTsStatus));
                otnXCPair.workXC.exAttrList.add(setIsSupportLossLess(isSupportLossLess));
            }
            if(null != otnXCPair.relatedXC){
                otnXCPair.relatedXC.exAttrList.add(setAdjustTsStatus(AdjustTsStatus));
                otnXCPair.relatedXC.exAttrList.add(setIsSupportLossLess(isBakSupportLossLess));
            }
        }
        return asnOtnXCPairs;
    }

    /**
     * The value is stored under the attribute name AdjustTsMode, the same name the VP prepare
     * handler uses for its adjust mode, and is encoded with the default charset.
     */
    private QAsnNameAndValueString setIsSupportLossLess(String isSupportLossLess) {
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = "AdjustTsMode".getBytes();
        nameAndValue.value = isSupportLossLess.getBytes();
        return nameAndValue;
    }
}
