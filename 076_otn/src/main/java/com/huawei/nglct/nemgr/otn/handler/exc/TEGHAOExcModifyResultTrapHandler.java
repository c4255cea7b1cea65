/*
 * Handles the timeslot adjust result trap for one OTN cross-connection. handleEvent checks the
 * event ID and the parameter count. decode then turns the NE ID and event parameters 1 to 6 into a
 * sample TEWDMEXC, and the sample is matched against stored cross-connections. encode wraps the
 * matches in a QAsnCreateOTNXCNtf in which each work and related side carries an AdjustTsStatus
 * attribute taken from parameter 7, and the notification is sent reliably with
 * QEVENT_ADJUST_OTNXC_TIMESLOT_STATUS_NOTIFY.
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

public class TEGHAOExcModifyResultTrapHandler implements IEventHandler {

    private final Logger logger = LoggerFactory.getLogger(TEGHAOExcModifyResultTrapHandler.class);

    /**
     * Event code handed to TEEventSender when the finished notification is sent.
     */
    private static final int QEVENT_ADJUST_OTNXC_TIMESLOT_STATUS_NOTIFY = 11545884;

    /**
     * Parameters up to index 7 are read (1 to 6 in decode, 7 for the status), so this is the count
     * handed to isParamInvalid.
     */
    public static final int PARAM_MIN_SIZE = 7;

    /**
     * Only events whose AEID equals this value are processed; any other ID is logged and dropped.
     */
    public static final int NSEVT_CFG_ADJ_RESULT_XC_OTNGHAO = 166596650;

    /**
     * trap入口
     * @param event trap事件
     */
    @Override
    public void handleEvent(EventData event) {
        logger.info("Ghao otn_qlayer exc modify result recieve trap eventID={} neID={} SN{}", event.getAEID(),
                event.getNeID(), event.getEqSerial());
        if (event.getAEID() == NSEVT_CFG_ADJ_RESULT_XC_OTNGHAO) {
            // Processing continues only when isParamInvalid returns true for PARAM_MIN_SIZE; a
            // false result is logged as a short parameter list and the event is dropped.
            if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
                logger.error("Event param size less than {}", PARAM_MIN_SIZE);
                return;
            }
            // Any exception from decoding, querying, encoding or sending is caught and logged
            // here, so it does not propagate out of handleEvent.
            try {
                handleEXCModifyResult(event);
            }
            catch (Exception e) {
                logger.error("NSEVT_CFG_RESV_RESULT_XC_OTNGHAO have exception", e);
            }
        } else {
            logger.error("eventID error!");
        }
    }

    private void handleEXCModifyResult(EventData event) {

        // 根据param的值组装出TEWDMEXC
        TEWDMEXC xc = decode(event);

        // 从数据库查询符号要求的连接
        Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getAllBySample(xc, getQueryColNames());
        // A failed query or a null result list stops the report; an empty list still passes this
        // check.
        if(!res.isSucess() || res.getResultObj() == null){
            logger.error("query XC Info From DB failed or is Empty");
            return;
        }

        // Parameter 7 is the adjust status, read only after the query succeeds and copied onto
        // every returned connection.
        String AdjustTsStatus = event.getParamString(7);
        QAsnCreateOTNXCNtf asnOtnXCRpt = encode(AdjustTsStatus, res);
        TEEventSender.sendReliableEvent(asnOtnXCRpt, QEVENT_ADJUST_OTNXC_TIMESLOT_STATUS_NOTIFY);
    }

    /**
     * 根据param组装XC对象
     * @param event trap事件
     * @return XC对象
     */
    protected TEWDMEXC decode(EventData event) {
        int neID = event.getNeID();
        int srcSlotID = event.getParamInt(1);
        int srcPort = event.getParamInt(2);
        int srcPath = event.getParamInt(3);
        int sinkSlotID = event.getParamInt(4);
        int sinkPort = event.getParamInt(5);
        int sinkPath = event.getParamInt(6);

        TEWDMEXC exc = new TEWDMEXC();
        exc.setDevID(neID);
        exc.setSrcSlotID(srcSlotID);
        exc.setSrcPortID(srcPort);
        exc.setSrcPathID(srcPath);

        exc.setSnkSlotID(sinkSlotID);
        exc.setSnkPortID(sinkPort);
        exc.setSnkPathID(sinkPath);

        // The subrack is fixed at 0 so that the sample matches on the subrackID column listed in
        // getQueryColNames.
        exc.setSubrackID(0);

        return exc;
    }

    /**
     * Fills xcList from the query result through TEOtnExcConvert.fillToAsn, then appends a
     * separately built AdjustTsStatus pair to each non-null relatedXC and workXC, so the two sides
     * never share one attribute object and a pair with only a work side gets a single attribute.
     */
    protected QAsnCreateOTNXCNtf encode(String AdjustTsStatus, Result<List<TEWDMEXC>> res) {
        QAsnCreateOTNXCNtf asnOtnXCRpt = new QAsnCreateOTNXCNtf();
        TEOtnExcConvert.fillToAsn(asnOtnXCRpt.xcList, res.getResultObj());
        for(Object obj : asnOtnXCRpt.xcList){
            QAsnOTNXCPair otnXCPair = (QAsnOTNXCPair) obj;
            if(otnXCPair.relatedXC != null){
                otnXCPair.relatedXC.exAttrList.add(setAdjustTsStatus(AdjustTsStatus));
            }
            if(otnXCPair.workXC != null){
                otnXCPair.workXC.exAttrList.add(setAdjustTsStatus(AdjustTsStatus));
            }
        }
        return asnOtnXCRpt;
    }

    /**
     * Builds a pair named AdjustTsStatus whose value is the status string encoded with the
     * platform default charset; a null status would throw on getBytes and be logged by
     * handleEvent.
     */
    protected QAsnNameAndValueString setAdjustTsStatus(String AdjustTsStatus){
        QAsnNameAndValueString nameAndValue = null;
        nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = "AdjustTsStatus".getBytes();
        nameAndValue.value = AdjustTsStatus.getBytes();
        return nameAndValue;
    }

    /**
     * Columns the sample is matched on: device, subrack, and the source and sink slot, port and
     * path that decode fills. A new key must be set in decode and listed here together.
     */
    protected List<String> getQueryColNames() {
        List<String> queryParam = new ArrayList<>();
        queryParam.add("devID");
        queryParam.add("subrackID");
        queryParam.add("srcSlotID");
        queryParam.add("srcPortID");
        queryParam.add("srcPathID");
        queryParam.add("snkSlotID");
        queryParam.add("snkPortID");
        queryParam.add("snkPathID");
        return queryParam;
    }
}
