/*
 * Turns a threshold file (datatype 1) into a get-threshold response. Each indicator's payload
 * holds a high threshold and then a low one. fill maps each indicator id to an event id and an
 * indicator name for its instance type, then places the thresholds in the CSES, 24-hour or
 * 15-minute fields of one threshold entry. Entries from all instances go into one flat list, which
 * encodeRsp sets as the response list. encodeErrRsp reports a parse failure with its error code.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask.transformer;

import com.huawei.network.qasn.m_q_performance.QAsnExDetailFailedInfo;
import com.huawei.network.qasn.m_q_performance.QAsnExDetailFailedInfoList;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsObjForThr;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsObjForThrList;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsThreshold;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsThresholdRsp;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.trans.common.task.Buffer;
import com.huawei.trans.common.task.ITransformer;
import com.huawei.trans.common.task.NeFile;
import com.huawei.trans.common.task.ParseException;
import com.huawei.trans.ptn.vmtperformance.common.TaskPeriod;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnExPfmMonObjConvert;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.PfmMonFileState;

import java.text.MessageFormat;
import java.util.List;

public class PfmThresholdFileTransformer extends
    AbstractPfmFileTransformer<PfmMonFileState, QAsnExPfmGetBsThresholdRsp>
    implements ITransformer<NeFile<PfmMonFileState>, QAsnExPfmGetBsThresholdRsp> {
    private QAsnExPfmBsObjForThrList objThList = new QAsnExPfmBsObjForThrList();
    private QAsnExDetailFailedInfoList errorDetailList = new QAsnExDetailFailedInfoList();

    public PfmThresholdFileTransformer(int neId, QAsnExPfmGetBsThresholdRsp response) {
        super(neId, response);
    }

    @Override
    public void validateFileHeader()
        throws ParseException {
        if (datatype != 1) {
            throw new ParseException(MessageFormat
                .format("Invaild datatype, expetced {0}, but {1}.", 1, datatype));
        }
    }

    @Override
    public void fill(String instanceTypeName, String instanceName,
        List<IndicatorMonState> indicators) {
        InstancePara para = InsManager.decode(instanceTypeName, instanceName);
        para.neID = neId;
        QAsnExPfmMonObj monObj = AsnExPfmMonObjConvert.decode(para);
        QAsnExPfmBsObjForThr thrObj = new QAsnExPfmBsObjForThr();
        thrObj.monObj = monObj;
        for (IndicatorMonState indiMon : indicators) {
            QAsnExPfmBsThreshold asnBsThreshold = new QAsnExPfmBsThreshold();
            // The indicator id is narrowed to int, keeping its low 32 bits, then translated by
            // getIndicatorOldID. The translated id is both the reported evtID and the key for the
            // name lookup.
            int eventId = Long.valueOf(indiMon.getIndicatorId()).intValue();
            int realEventId = IndicatorParser.getIndicatorOldID(eventId);
            asnBsThreshold.evtID = realEventId;
            String indicatorName = IndicatorParser
                .getIndicatorsByTypeAndID(instanceTypeName, realEventId);
            // A missing name is only logged; the indicator then falls through to the period-based
            // branches below.
            if (indicatorName == null) {
                LOGGER.error("indicatorName is not found, instanceTypeName:{}, IndicatorMonState:{}.",
                    instanceTypeName, indiMon);
            }
            // A name containing "cses" uses the high value as the CSES threshold, whatever the
            // period. Otherwise a 24-hour indicator reports only its high value, and any other
            // period reports both 15-minute values. For example, a 24H indicator with high 50 and
            // low 10 gives thr24h "50" and no low value.
            if (indicatorName != null && indicatorName.contains("cses")) {
                asnBsThreshold.thrCSES = String.valueOf(indiMon.getHighThreshold()).getBytes();
                objThList.add(asnBsThreshold);
            } else if (indiMon.getPeriod() == TaskPeriod.TASK_SDH_24H) {
                asnBsThreshold.thr24h = String.valueOf(indiMon.getHighThreshold()).getBytes();
                objThList.add(asnBsThreshold);
            } else {
                asnBsThreshold.thr15mHigh = String.valueOf(indiMon.getHighThreshold()).getBytes();
                asnBsThreshold.thr15mLow = String.valueOf(indiMon.getLowThreshold()).getBytes();
                objThList.add(asnBsThreshold);
            }
        }
    }

    @Override
    public void processIndicatorContent(Buffer buffer,
        IndicatorMonState monState) {
        // The high value is read before the low, matching their order in the payload.
        monState.setHighThreshold(buffer.readLongLong());
        monState.setLowThreshold(buffer.readLongLong());
    }

    @Override
    public void encodeRsp() {
        response.result.result = 0;
        // The response list is replaced, not appended to, with every entry collected across all
        // instances.
        response.objThList = objThList;
    }

    @Override
    public void encodeErrRsp(ParseException pe) {
        // The detail carries only the ParseException's error code. It is added to this
        // transformer's list, which then replaces the response's detail list.
        QAsnExDetailFailedInfo detail = new QAsnExDetailFailedInfo();
        detail.errCode = pe.getErrCode();
        errorDetailList.add(detail);
        response.result.result = 1;
        response.result.errorDetailList = errorDetailList;
    }
}
