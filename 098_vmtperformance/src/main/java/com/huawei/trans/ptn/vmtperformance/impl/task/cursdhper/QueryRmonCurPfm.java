/*
 * Answers a request for current RMON performance data. For each condition in the request, its
 * monitored objects become instance parameters, which are expanded into concrete instances, and
 * only instances of type "rmonsdh_path" are kept. The kept instances are queried through an MO
 * service under a fixed task name. In each returned record, the last segment of the instance name
 * is rewritten from hexadecimal to decimal. The records are then grouped by monitored object and
 * filtered by indicator name. Each condition with at least one surviving group adds one result
 * record, while any query error ends the request with that error's code.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;
import com.huawei.network.qasn.m_q_rmon.QAsnPfmRmonCondition;
import com.huawei.network.qasn.m_q_rmon.QAsnPfmRmonConditionList;
import com.huawei.network.qasn.m_q_rmon.QAsnPfmRmonFilter;
import com.huawei.network.qasn.m_q_rmon.QAsnPfmRmonMonObj;
import com.huawei.network.qasn.m_q_rmon.QAsnPfmRmonMonObjList;
import com.huawei.network.qasn.m_q_rmon.QAsnRmon;
import com.huawei.network.qasn.m_q_rmon.QAsnRmonList;
import com.huawei.network.qasn.m_q_rmon.QAsnRmonRecord;
import com.huawei.network.qasn.m_q_rmon.QAsnRmonRecordList;
import com.huawei.network.qasn.m_q_rmon.QAsnRmonResultRecord;
import com.huawei.network.qasn.m_q_rmon.QAsnRmonResultRecordList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;
import com.huawei.nglct.nemgr.q_interface.performance.QAsnGetCurPfmRmonReq;
import com.huawei.nglct.nemgr.q_interface.performance.QAsnGetCurPfmRmonRsp;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.PortUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.CommonUtil;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 查询指定网元的当前性能，只能查询类型
 *
 */
public class QueryRmonCurPfm extends AbstractQTask<QAsnGetCurPfmRmonReq, QAsnGetCurPfmRmonRsp>{
    private Logger logger = RunLogger.getRunLogger();
    /**
     * Every query template carries this same task name.
     */
    private String taskName = "mon_stat_default";//rmon的指定任务名称是固定的
    @Override
    protected void executeTask(QAsnGetCurPfmRmonReq req, QAsnGetCurPfmRmonRsp rsp, Task task) {
        QAsnPfmRmonConditionList pfmConditionList = req.pfmConditionList;
        QAsnRmonResultRecordList rmonResultRecordList = new QAsnRmonResultRecordList();
        // Each condition gets its own query and result list. A condition is skipped with continue
        // when it has nothing to query or when nothing survives the filter. An error from the
        // query service returns at once, without resultList being assigned here.
        for (Object obj : pfmConditionList) {
            List<PfmCurrentData> listTempResult = new ArrayList<>();
            QAsnPfmRmonCondition qAsnPfmRmonCondition = (QAsnPfmRmonCondition)obj;
            int neID = qAsnPfmRmonCondition.neID;
            QAsnPfmRmonMonObjList qAsnPfmRmonMonObjList = qAsnPfmRmonCondition.objectList;
            QAsnPfmRmonFilter filter = qAsnPfmRmonCondition.filter;
            List<InstancePara> paraList = new ArrayList<InstancePara>(qAsnPfmRmonMonObjList.size());
            for (Object obj1 : qAsnPfmRmonMonObjList) {
                QAsnPfmRmonMonObj asnPfmRmonMonObj = (QAsnPfmRmonMonObj)obj1;
                InstancePara para = encode(asnPfmRmonMonObj);
                paraList.add(para);
            }

            // Records from every parameter of this condition collect in one list. The removal pass
            // below therefore rescans entries that were added for earlier parameters.
            List<PfmCurrentData> mos = new ArrayList<PfmCurrentData>();
            for (InstancePara para : paraList) {
                try {
                    List<InstancePara> objs = new ArrayList<InstancePara>();
                    // expandInsPara fills objs with the concrete instances one parameter stands
                    // for, and InstanceConvert.encode may turn each instance into several records.
                    // An exception is logged and the loop moves on to the next parameter, keeping
                    // records already added.
                    InstanceExpand.expandInsPara(para, objs);
                    for (InstancePara obj1 : objs) {
                        List<PerformData> tmpList = InstanceConvert.encode(obj1);
                        for (PerformData tmp : tmpList) {
                            PfmCurrentData mo = new PfmCurrentData(tmp);
                            mos.add(mo);
                        }
                    }

                    //移除非rmonsdh_path
                    Iterator<PfmCurrentData> mosIterator = mos.iterator();
                    while (mosIterator.hasNext()) {
                        PfmCurrentData tmp = mosIterator.next();
                        if (!tmp.getInstanceTypeName().equals("rmonsdh_path")) {
                            mosIterator.remove();
                        }
                    }

                } catch (Exception ex) {
                    logger.error(ex.toString());
                }
            }

            // With nothing to query, the condition counts as success and produces no result
            // record.
            if (mos.size() == 0) {
                rsp.retCode.isSuccess = true;
                continue;
            }

            IMOService queryService = new DefaultMOService();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);

            for (PfmCurrentData moData : mos) {

                // The template copies only device, instance type and instance name from the
                // encoded record, plus the fixed task name.
                PfmCurrentData tempMo = new PfmCurrentData();
                tempMo.setTaskName(taskName);
                tempMo.setDevID(moData.getDevID());
                tempMo.setInstanceTypeName(moData.getInstanceTypeName());
                tempMo.setInstanceName(moData.getInstanceName());

                queryContext.addQueryAttributes(FeatureName.PM, tempMo, null);
            }

            // All templates for this NE go out as one job. A VMFException from poll is only
            // logged, and the outcome is then judged from the collected error infos.
            queryService.addQueryJob(queryContext);

            try {
                queryService.poll();
            } catch (VMFException e) {
                logger.error(e.toString());
            }
            // On any error, isSuccess becomes false and each error entry overwrites the code and
            // reason, so the last entry iterated wins. The method then returns, dropping results
            // already built for earlier conditions.
            if (0 != queryService.getAllErrorInfos().size()) {
                rsp.retCode.isSuccess = Boolean.FALSE;
                for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet()) {
                    ErrorInfo errInfo = entry.getValue();
                    rsp.retCode.retCode = errInfo.getErrorCode();
                    if (errInfo.getErrorMessage() != null) {
                        rsp.retCode.reason = errInfo.getErrorMessage().getBytes();
                    }
                }
                return;
            } else {
                // Results are read back from the context registered under the same NE ID used to
                // build the query.
                listTempResult.addAll(queryService.getQueryContext(neID).getQueryResult(PfmCurrentData.class));
            }

            List<CurrentDataContent> curDataContents = prePrepare(listTempResult);
            QAsnRmonResultRecord rmonResultRecord = constructNode(curDataContents, filter);
            if (rmonResultRecord.pmDataList.size() == 0) {
                continue;
            }
            rmonResultRecordList.add(rmonResultRecord);
        }

        // A fresh return object replaces anything written earlier, so reaching here always reports
        // success with code 0.
        rsp.retCode = new QAsnSingleReturn();
        rsp.retCode.isSuccess = true;
        rsp.retCode.retCode = 0;
        rsp.resultList = rmonResultRecordList;
    }

    /**
     * Maps one monitored object to an InstancePara. A non-negative slotID is converted by
     * BoardUtil.getSlotNo, while a negative one is kept as is, and the subrack is derived from the
     * resulting slot. portID is split into subcard and port. fbID1 is kept as the NM path ID and
     * also converted to an NE path ID. fbID2 becomes ttpId. cptype is set only when cpType is
     * non-null.
     */
    public static InstancePara encode(QAsnPfmRmonMonObj key) {
        InstancePara para = new InstancePara();

        para.oneID = key.oneID;
        para.neID = key.neID;
        if(key.slotID>=0)
        {
        	para.slotID = (BoardUtil.getSlotNo(key.slotID));
        }
        else
        {
        	para.slotID = (key.slotID);
        }
        para.subrackID = (BoardUtil.getSubRackID(para.slotID));

        if (key.cpType != null) {
            para.cptype = (key.cpType);
        }

        para.subcardID = PortUtil.getSubCardID(key.portID);
        para.portID = (PortUtil.getPortNo(key.portID));

        para.nmPathID = key.fbID1;
        para.nePathID = CommonUtil.nmToNePathID(key.fbID1);

        para.ttpId = key.fbID2;
        para.mode = "RMON";

        return para;
    }

    /**
     * Mutates each record's instance name. The last '/'-separated segment, minus its first two
     * characters, is read as hexadecimal and written back in decimal. For example, ".../0x1A"
     * becomes ".../26". Records that fail are logged and left out of the returned list: a name
     * without '/', a segment shorter than two characters, or non-hex digits.
     */
    private List<CurrentDataContent> prePrepare(List<PfmCurrentData> result) {
        List<CurrentDataContent> rst = new ArrayList<CurrentDataContent>(result.size());
        for (PfmCurrentData data : result) {
            try {
                //将16进制的数据转换为10进制
                String instanceName = data.getInstanceName();
                String[] split = instanceName.split("/");
                String path = split[split.length - 1].substring(2);
                int i = Integer.parseInt(path, 16);
                String newInstanceName = instanceName.substring(0, instanceName.lastIndexOf("/")) + "/" + i ;
                data.setInstanceName(newInstanceName);
                CurrentDataContent content = new CurrentDataContent(data);
                rst.add(content);
            } catch (Exception ex) {
                logger.error("PFM | CurrentRmonPfm::prePrepare | prePrepare " + data.toString());
            }
        }
        return rst;
    }

    /**
     * Groups the indicator values by monitored object, then drops values whose indicator name is
     * absent from a non-empty filter list. fbID2 is recomputed from fbID1 with nmToNePathID rather
     * than taken from ttpId. Any exception while building one entry only skips that entry.
     */
    private QAsnRmonResultRecord constructNode(List<CurrentDataContent> listTempResult,QAsnPfmRmonFilter filter) {
        //定义返回类型
        QAsnRmonResultRecord resultRecord = new QAsnRmonResultRecord();
        //定义临时变量存储过程数据
        Map<QAsnPfmRmonMonObj , QAsnRmonList> resultMap = new HashMap<QAsnPfmRmonMonObj , QAsnRmonList>();
        for (CurrentDataContent data : listTempResult) {
            try {
                //1、构建节点，存储网元池ID、网元id、槽号、cpType、端口号
                QAsnPfmRmonMonObj asnPfmRmonMonObj = new QAsnPfmRmonMonObj();
                asnPfmRmonMonObj.oneID = data.obj.oneID;
                asnPfmRmonMonObj.neID = data.obj.neID;
                asnPfmRmonMonObj.slotID = data.obj.slotID;
                asnPfmRmonMonObj.cpType = data.obj.cptype;
                asnPfmRmonMonObj.portID = data.obj.portID;
                asnPfmRmonMonObj.fbID1 = data.obj.nmPathID;
                asnPfmRmonMonObj.fbID2 = CommonUtil.nmToNePathID(asnPfmRmonMonObj.fbID1);

                QAsnRmon rmon = new QAsnRmon();
                int indicatorID = data.indicatorID;
                String neTime = data.startTime;
                rmon.period = data.period;

                // Non-positive indicator IDs are logged and skipped, since no indicator name can
                // be looked up for them.
                if (indicatorID <= 0) {
                    logger.error("PFM | constructNode | content error" + data.toString());
                    continue;
                }
                rmon.evtID = indicatorID;
                rmon.value = data.value.getBytes();
                // Stays null when the start time does not parse.
                rmon.retriveTime = getAsnDateByNeStr(neTime);
                String indicatorName = IndicatorParser.getIndicatorName_RMON(indicatorID);
                String indicatorUnit = IndicatorParser.getIndicatorUnitName(indicatorName);
                rmon.pmpName = indicatorName.getBytes();
                rmon.unit = indicatorUnit.getBytes();
                // Existing keys are matched field by field through isContainsKey, so separately
                // built objects with equal fields share one list. The empty-map branch does the
                // same as the not-found branch.
                if (resultMap.size() ==0) {
                    QAsnRmonList rmonList = new QAsnRmonList();
                    rmonList.add(rmon);
                    resultMap.put(asnPfmRmonMonObj,rmonList);
                } else {
                    QAsnPfmRmonMonObj obj = null;
                    obj = isContainsKey(resultMap,asnPfmRmonMonObj);
                    //判断是否等于resultMap中的某个key
                    if (obj != null) {
                        resultMap.get(obj).add(rmon);
                    } else {
                        QAsnRmonList rmonList = new QAsnRmonList();
                        rmonList.add(rmon);
                        resultMap.put(asnPfmRmonMonObj,rmonList);
                    }
                }
            } catch(Exception e) {
                logger.error(e.toString());
            }
        }
        //根据pmpName进行过滤
        Iterator<Map.Entry<QAsnPfmRmonMonObj , QAsnRmonList>> resultIterator = resultMap.entrySet().iterator();
        while(resultIterator.hasNext()) {
            Map.Entry<QAsnPfmRmonMonObj , QAsnRmonList> resultEntry = resultIterator.next();
            QAsnRmonList qAsnRmonList = resultEntry.getValue();
            Iterator<?> qAsnRmonIterator = qAsnRmonList.iterator();
            while(qAsnRmonIterator.hasNext()) {
                QAsnRmon rmon = (QAsnRmon)qAsnRmonIterator.next();
                String rmonPmpName = new String(rmon.pmpName);
                boolean hasFilter = false;
                boolean matched = false;
                // An empty pmpNameList leaves hasFilter false and keeps every value. Otherwise a
                // value survives only if its name equals one of the listed names.
                for (Object obj : filter.pmpNameList) {
                    String filterPmpName = (String) obj;
                    hasFilter = true;
                    if (rmonPmpName.equals(filterPmpName)) {
                        matched = true;
                        break;
                    }
                }
                if (hasFilter && !matched) {
                    qAsnRmonIterator.remove();
                    // Removing the last value also removes its group. The inner loop then ends at
                    // once because the list is empty.
                    if (qAsnRmonList.size() == 0 ) {
                        resultIterator.remove();
                    }
                }
            }
        }

        // One record per surviving object, in HashMap iteration order rather than input order.
        QAsnRmonRecordList rmonRecordList = new QAsnRmonRecordList();
        for (QAsnPfmRmonMonObj obj : resultMap.keySet()) {
            QAsnRmonRecord rmonRecord = new QAsnRmonRecord();
            rmonRecord.object = obj;
            rmonRecord.rmonList = resultMap.get(obj);
            rmonRecordList.add(rmonRecord);
        }
        resultRecord.filter = filter;
        resultRecord.pmDataList = rmonRecordList;
        return resultRecord;
    }

    /**
     * Accepts "yyyy-MM-dd HH:mm:ss", with 'T' also allowed between date and time. Calendar months
     * start at 0, hence the +1. Formatter and Calendar both use the default time zone, so the
     * fields match the text. Returns null on a parse failure.
     */
    public QAsnDateTimeType getAsnDateByNeStr(String datetime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        QAsnDateTimeType result = new QAsnDateTimeType();
        String temp = datetime.replace('T', ' ');
        try {
            Date date = format.parse(temp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            result.sYear = cal.get(Calendar.YEAR);
            result.cMonth = cal.get(Calendar.MONTH) + 1;
            result.cDay = cal.get(Calendar.DAY_OF_MONTH);
            result.cHour = cal.get(Calendar.HOUR_OF_DAY);
            result.cMinute = cal.get(Calendar.MINUTE);
            result.cSecond = cal.get(Calendar.SECOND);
        } catch (ParseException e) {
            logger.error(e.getMessage());
            return null;
        }
        return result;
    }

    /**
     * Compares all seven fields. cpType is compared by intValue, so a null cpType on either side
     * throws; in constructNode that exception drops the entry.
     */
    public boolean isQAsnPfmRmonMonObjEquals(QAsnPfmRmonMonObj obj1,QAsnPfmRmonMonObj obj2) {
        if (obj1.oneID == obj2.oneID && obj1.neID == obj2.neID && obj1.slotID == obj2.slotID
                && obj1.cpType.intValue() == obj2.cpType.intValue() && obj1.portID == obj2.portID
                && obj1.fbID1 == obj2.fbID1 && obj1.fbID2 == obj2.fbID2)
            return true;
        else
            return false;
    }

    /**
     * Linear scan that returns the stored key, not the argument, so the caller can get its list;
     * returns null when nothing matches.
     */
    public QAsnPfmRmonMonObj isContainsKey(Map<QAsnPfmRmonMonObj,QAsnRmonList> map,QAsnPfmRmonMonObj key) {
        for (QAsnPfmRmonMonObj obj : map.keySet()) {
            if (isQAsnPfmRmonMonObjEquals(obj,key)) {
                return obj;
            }
        }
        return null;
    }
}
