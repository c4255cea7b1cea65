/*
 * Reads the latest time-delay test results from devices and reports one result per requested CTP
 * key. executeTask resolves each key to a device and interface, then queries the test attributes
 * of the TdmIf directly from the device. It passes the first returned record to
 * encodeTDMeasureResult, or passes the bare key object when the read fails. encodeTDMeasureResult
 * either writes an error entry, or writes a finished entry with a main and a secondary path
 * result. The overall code reflects how many keys failed.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPathTDMeasureResult;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTDMeasureResult;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnQueryTDMeasureResultReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnQueryTDMeasureResultRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnQueryTDMeasureResultTask extends AbstractQTask<QAsnQueryTDMeasureResultReq, QAsnQueryTDMeasureResultRsp> {

    private final Logger logger = LoggerFactory.getLogger(QAsnQueryTDMeasureResultTask.class);

    /**
     * Values for isFinish: an entry is reported unfinished only when the device read failed.
     */
    private static final int MEASURE_UNFINISHED = 0;
    private static final int MEASURE_FINISHED = 1;

    /**
     * Only the exact text "NA" counts as a valid measurement; a null reason or any other text
     * marks the path as failed.
     */
    private boolean isMainPathMeasureValid(TdmIf tdmIf) {
        return "NA".equals(tdmIf.getMainPwFailedReason());
    }

    private boolean isSecondPathMeasureValid(TdmIf tdmIf) {
        return "NA".equals(tdmIf.getSecPwFailedReson());
    }

    @Override
    protected void executeTask(QAsnQueryTDMeasureResultReq req, QAsnQueryTDMeasureResultRsp rsp, Task task) {
        // An empty key list returns with result 0 and no entries.
        rsp.result.result = 0;
        if (CollectionUtils.isEmpty(req.lstCtpKey)) {
            logger.error("QAsnStartTDMeasureReq.lstCtpKey is empty");
            return;
        }
        int errorSize = 0;
        // Each interface gets its own ErrorInfo, so one failure does not carry over to the next.
        ErrorInfo devError = new ErrorInfo();
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        for (Object obj : req.lstCtpKey) {
            devError = new ErrorInfo();
            QAsnUniResID resID = (QAsnUniResID)obj;
            Interface inf = interfaceFdnParser.getIndexMo(resID);
            TdmIf tdmIf = new TdmIf();
            tdmIf.setDevID(inf.getDevID());
            tdmIf.setIfName(inf.getIfName());
            Collection<String> queryAttributes = Arrays.asList(
                "testTime", "currentActivePw", "mainPwFailedReason",
                "mainPwSample1", "mainPwSample2", "mainPwSample3",
                "secPwFailedReson", "secPwSample1", "secPwSample2", "secPwSample3"
            );
            // devError is filled by the device query, so both it and the returned collection must
            // be checked.
            Collection<TdmIf> devTdmIfs = InterfaceUtil.queryFromDevice(TdmIf.class, tdmIf, queryAttributes, devError);

            if (!CollectionUtils.isEmpty(devTdmIfs) && devError.getErrorCode() == 0) {
                encodeTDMeasureResult(resID, devTdmIfs.iterator().next(), devError, rsp);
            } else {
                ++errorSize;
                // A failure with no code of its own, such as an empty result, is given 1107499878
                // so that encodeTDMeasureResult takes its error branch.
                if (devError.getErrorCode() == 0) { devError.setErrorCode(1107499878); }
                // The bare key object carries only devID and ifName, which is enough to name the
                // object in the error entry.
                encodeTDMeasureResult(resID, tdmIf, devError, rsp);
            }
        }
        // Example: with 3 keys, 0 failures give 0, 3 failures give 1107499878, and 1 or 2 failures
        // give 1107499879.
        if (errorSize == 0) {
            rsp.result.result = 0;
        } else if (errorSize == req.lstCtpKey.size()) {
            rsp.result.result = 1107499878;
        } else {
            rsp.result.result = 1107499879;
        }
    }

    /**
     * Each call adds exactly one entry to lstTDMeasureResult, through one of three exits: a read
     * error, no test time, or full path results.
     */
    private void encodeTDMeasureResult(QAsnUniResID resID, TdmIf tdmIf, ErrorInfo error, QAsnQueryTDMeasureResultRsp rsp) {
        QAsnTDMeasureResult tdMeasure = new QAsnTDMeasureResult();
        tdMeasure.ctpKey = resID;
        String devName = InterfaceUtil.getDevNameByDevID(tdmIf.getDevID());
        logger.info("Get TDMeasure result from device, {}", tdmIf);
        // A read error yields an unfinished entry without any path results, naming the object as
        // "devName,ifName".
        if (error.getErrorCode() != 0) {
            tdMeasure.isFinish = BigInteger.valueOf(MEASURE_UNFINISHED);
            tdMeasure.poResult = InterfaceUtil.buildQAsnErrInfo(error.getErrorCode(),
                tdmIf.getDevID(), devName + "," + tdmIf.getIfName(),
                error.getErrorMessage());
            rsp.lstTDMeasureResult.add(tdMeasure);
            return;
        }

        // An empty testTime is reported as finished but with an error, and no path results are
        // added.
        if (StringUtil.isEmpty(tdmIf.getTestTime())) {
            tdMeasure.isFinish = BigInteger.valueOf(MEASURE_FINISHED);
            tdMeasure.poResult = InterfaceUtil.buildQAsnErrInfo(1107499878,
                tdmIf.getDevID(), devName + "," + tdmIf.getIfName(),
                "Not in test or Function unsupported");
            rsp.lstTDMeasureResult.add(tdMeasure);
            return;
        }

        tdMeasure.isFinish = BigInteger.valueOf(MEASURE_FINISHED);
        // Code 0 with device -1 and null names is the success form of the error info used
        // throughout this method.
        tdMeasure.poResult = InterfaceUtil.buildQAsnErrInfo(0 , -1, null, null);
        {
            QAsnPathTDMeasureResult mainPathTdMeasure = new QAsnPathTDMeasureResult();
            mainPathTdMeasure.iPathType = BigInteger.valueOf(TdmIf.CURRENT_ACTIVE_PW_ENUM.MAIN.intValue());

            if (isMainPathMeasureValid(tdmIf)) {
                QAsnIntList mainTimeDelays = new QAsnIntList();
                // Missing samples count as 0; for example, samples 5, null and 12 give the list
                // [5, 0, 12] and a maximum delay of 12.
                mainTimeDelays.addAll(Arrays.asList(
                    (tdmIf.getMainPwSample1() != null ? BigInteger.valueOf(tdmIf.getMainPwSample1().longValue()) : BigInteger.ZERO),
                    (tdmIf.getMainPwSample2() != null ? BigInteger.valueOf(tdmIf.getMainPwSample2().longValue()) : BigInteger.ZERO),
                    (tdmIf.getMainPwSample3() != null ? BigInteger.valueOf(tdmIf.getMainPwSample3().longValue()) : BigInteger.ZERO)
                ));

                mainPathTdMeasure.lstTimeDelay = mainTimeDelays;
                mainPathTdMeasure.iMaxTimeDelay = (BigInteger) Collections.max(mainTimeDelays);
                mainPathTdMeasure.poResult = InterfaceUtil.buildQAsnErrInfo(0, -1, null, null);
            } else {
                mainPathTdMeasure.lstTimeDelay = new QAsnIntList();
                // A failed path gets an empty delay list and -1 as its maximum, and the device's
                // failure reason is the error text.
                mainPathTdMeasure.iMaxTimeDelay = BigInteger.valueOf(-1);
                mainPathTdMeasure.poResult = InterfaceUtil.buildQAsnErrInfo(
                    1107499878, tdmIf.getDevID(),
                    devName + "," + tdmIf.getIfName() + "Main Pw",
                    tdmIf.getMainPwFailedReason());
            }
            // The main path is always added before the secondary path, so consumers can rely on
            // that order in lstPathTDResult.
            tdMeasure.lstPathTDResult.add(mainPathTdMeasure);
        }

        {
            QAsnPathTDMeasureResult secPathTdMeasure = new QAsnPathTDMeasureResult();
            secPathTdMeasure.iPathType = BigInteger.valueOf(TdmIf.CURRENT_ACTIVE_PW_ENUM.SECOND.intValue());
            if (isSecondPathMeasureValid(tdmIf)) {
                QAsnIntList secTimeDelays = new QAsnIntList();
                secTimeDelays.addAll(Arrays.asList(
                    (tdmIf.getSecPwSample1() != null ? BigInteger.valueOf(tdmIf.getSecPwSample1().longValue()) : BigInteger.ZERO),
                    (tdmIf.getSecPwSample2() != null ? BigInteger.valueOf(tdmIf.getSecPwSample2().longValue()) : BigInteger.ZERO),
                    (tdmIf.getSecPwSample3() != null ? BigInteger.valueOf(tdmIf.getSecPwSample3().longValue()) : BigInteger.ZERO)
                ));

                secPathTdMeasure.lstTimeDelay = secTimeDelays;
                secPathTdMeasure.iMaxTimeDelay = (BigInteger) Collections.max(secTimeDelays);
                secPathTdMeasure.poResult = InterfaceUtil.buildQAsnErrInfo(0, -1, null, null);
            } else {
                secPathTdMeasure.lstTimeDelay = new QAsnIntList();
                secPathTdMeasure.iMaxTimeDelay = BigInteger.valueOf(-1);
                secPathTdMeasure.poResult = InterfaceUtil.buildQAsnErrInfo(
                    1107499878, tdmIf.getDevID(),
                    devName + "," + tdmIf.getIfName() + "Second Pw",
                    tdmIf.getSecPwFailedReson());

            }
            // The secondary path follows the same rules as the main path, using its own samples
            // and failure reason.
            tdMeasure.lstPathTDResult.add(secPathTdMeasure);
        }

        rsp.lstTDMeasureResult.add(tdMeasure);
    }
}
