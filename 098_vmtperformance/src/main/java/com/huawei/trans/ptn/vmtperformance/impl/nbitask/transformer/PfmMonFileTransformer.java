/*
 * Turns a monitor-state file (datatype 0) into a get-monitor-object response. Each indicator's
 * payload is a single state byte. fill groups one instance type's states by period and merges them
 * into 15-minute and 24-hour monitor flags. It then appends one state entry and one detail entry
 * with error code 0. encodeRsp later copies both accumulated lists into the response.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask.transformer;

import com.huawei.network.qasn.m_q_performance.QAsnExDetailFailedInfo;
import com.huawei.network.qasn.m_q_performance.QAsnExDetailFailedInfoList;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsMonObjRsp;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObjState;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObjStateList;
import com.huawei.trans.common.task.Buffer;
import com.huawei.trans.common.task.ITransformer;
import com.huawei.trans.common.task.NeFile;
import com.huawei.trans.common.task.ParseException;
import com.huawei.trans.ptn.vmtperformance.common.TaskPeriod;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnExPfmMonObjConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.PfmMonFileState;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class PfmMonFileTransformer extends
    AbstractPfmFileTransformer<PfmMonFileState, QAsnExPfmGetBsMonObjRsp>
    implements ITransformer<NeFile<PfmMonFileState>, QAsnExPfmGetBsMonObjRsp> {
    private QAsnExPfmMonObjStateList monStateList = new QAsnExPfmMonObjStateList();
    private QAsnExDetailFailedInfoList errorDetailList = new QAsnExDetailFailedInfoList();

    public PfmMonFileTransformer(int neId, QAsnExPfmGetBsMonObjRsp response) {
        super(neId, response);
    }

    /**
     * Merges the distinct states of one period. A single 1 gives 1, a single 2 gives 0, and any
     * other single value gives 2. Two or more distinct values give 2, and an empty set gives 0.
     * For example, states 1,1,1 give 1, while 1,2 give 2.
     */
    private int mergeMonState(Set<Integer> monSet) {
        // 该周期没有指标
        if (monSet == null) {
            return 0;
        }
        if (monSet.size() == 1) {
            int monState = monSet.iterator().next();
            if (monState == 1) {
                return 1;
            }
            if (monState == 2) {
                return 0;
            } else {
                return 2;
            }
        } else if (monSet.size() > 1) {
            return 2;
        }
        return 0;
    }

    @Override
    public void validateFileHeader()
        throws ParseException {
        if (datatype != 0) {
            throw new ParseException(MessageFormat
                .format("Invaild datatype, expetced {0}, but {1}.", 0, datatype));
        }
    }

    @Override
    public void fill(String instanceTypeName, String instanceName,
        List<IndicatorMonState> indicators) {
        InstancePara para = InsManager.decode(instanceTypeName, instanceName);
        para.neID = neId;
        QAsnExPfmMonObj monObj = AsnExPfmMonObjConvert.decode(para);
        QAsnExPfmMonObjState state = new QAsnExPfmMonObjState();
        state.filter.monObjList.add(monObj);
        state.filter.neID = monObj.neID;
        // Groups states by period into sets, so duplicates collapse. For example, 15M states 1,1
        // and a 24H state 2 give {15M:{1}, 24H:{2}}, so monitor15m is 1 and monitor24h is 0.
        // Periods are never null here because processFile supplies a default.
        Map<TaskPeriod, Set<Integer>> periodMonStateMap = indicators.stream().collect(
            Collectors.groupingBy(IndicatorMonState::getPeriod,
                Collectors.mapping(IndicatorMonState::getMonState, Collectors.toSet())));
        state.monitor15m = mergeMonState(periodMonStateMap.get(TaskPeriod.TASK_SDH_15M));
        state.monitor24h = mergeMonState(periodMonStateMap.get(TaskPeriod.TASK_SDH_24H));
        // opType and both report flags are the same fixed values for every entry.
        state.opType = 0x01;
        state.rpt15m = 1;
        state.rpt24h = 1;
        monStateList.add(state);
        QAsnExDetailFailedInfo errInfo = new QAsnExDetailFailedInfo();
        errInfo.errCode = 0;
        // The detail names the object by the bytes of its toString, in the platform default
        // charset.
        errInfo.objName = monObj.toString().getBytes();
        errInfo.monObj = monObj;
        errorDetailList.add(errInfo);
    }


    @Override
    public void processIndicatorContent(Buffer buffer,
        IndicatorMonState monState) {
        // The state is the only byte this subclass reads from the payload.
        monState.setMonState(buffer.readByte());
    }

    @Override
    public void encodeRsp() {
        // -1 is the default of a result no instance has set yet; an earlier failure is kept.
        if (response.result.result == -1) {
            response.result.result = 0;
        }
        response.objList.addAll(monStateList);
        response.result.errorDetailList.addAll(errorDetailList);
    }

    @Override
    public void encodeErrRsp(ParseException pe) {
        // Only the result code changes; the entries collected so far are not added to the
        // response.
        response.result.result = 1;
    }
}
