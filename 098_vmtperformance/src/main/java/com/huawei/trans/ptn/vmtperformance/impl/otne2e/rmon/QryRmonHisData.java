/*
 * Answers an RMON history query for one monitored object. prepareReq turns the request into one
 * PfmShortPeroidMethod per event ID that has an RMON indicator name; all of these share one
 * rmonsdh_path instance, task name and time window. executeTask then runs a "filterByTime" method
 * query per entry and stops at the first error. constructNode converts the gathered PfmHistoryData
 * into history results. prepareReq must fill mos before the query loop reads it.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnRMONHistoryReq;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnRMONHistoryResult;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnRMONHistoryRsp;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.CommonUtil;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorValueMgr;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.model.PfmShortPeroidMethod;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QryRmonHisData extends AbstractQTask<AsnPtnRMONHistoryReq, AsnPtnRMONHistoryRsp> {

    /**
     * Holds the query entries built by prepareReq and consumed by executeTask's loop. It is an
     * instance field, not local to one call.
     */
    List<PfmShortPeroidMethod> mos = new ArrayList<PfmShortPeroidMethod>();

    @Override
    protected void executeTask(AsnPtnRMONHistoryReq req, AsnPtnRMONHistoryRsp rsp, Task task) {

        prepareReq(req);



        List<PfmHistoryData> listTempResult = new ArrayList<PfmHistoryData>();
        // Entries run one at a time. Results of earlier entries are collected in listTempResult
        // but are not returned if a later entry fails.
        for (PfmShortPeroidMethod mo : mos) {
            ErrorInfo errinfo = queryHistoryPMByMo(req.moID.neID.intValue(), mo, listTempResult);
            // An error code of 0 means success. The first nonzero code stops the loop and becomes
            // the response's retCode.
            if (errinfo.getErrorCode() != 0) {
                // 有异常，返回给客户端
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(errinfo.getErrorCode());
                if (errinfo.getErrorMessage() != null) {
                    rsp.result.reason = errinfo.getErrorMessage().getBytes();
                }
                return;
            }
        }

        // If no entry was built, for example because every event ID lacked an RMON name, the loop
        // does nothing. The response is then still successful, with an empty history.
        rsp.result.isSuccess = true;

        constructNode(listTempResult,rsp);
    }

    /**
     * Appends one AsnPtnRMONHistoryResult per history record to rsp.historyList. Each result uses
     * the real indicator ID as its event ID, the record's end time as its time, and the
     * indicator-encoded value.
     */
    public  void constructNode(List<PfmHistoryData> listTempResult, AsnPtnRMONHistoryRsp rsp){
    	
    	 if (listTempResult.isEmpty())
         {
             // 空返回给客户端
             return;
         }
    	 
    	 for (PfmHistoryData HisData : listTempResult)
         {
            String insType = HisData.getInstanceTypeName();  //rmonsdh_path
            String idiName = HisData.getIndicatorName();
            String endTIme = HisData.getEndTime();
            AsnPtnRMONHistoryResult result = new AsnPtnRMONHistoryResult();

            IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);
            // Records without indicator data are still added, with perfEvtID left unset by this
            // method. Records whose indicator ID is 0 are dropped.
            if (indi != null)
            {
                result.perfEvtID = BigInteger.valueOf(indi.getRealIndicatorID().intValue());
                if (result.perfEvtID.intValue() == 0)
                {
                    // 非rmon事件ID，跳过
                    continue;
                }
            }

            result.time = DateTimeUtil.getAsnDateByNeStr(endTIme);

            // The raw value is turned into a string and passed to IndicatorValueMgr.encode
            // together with the indicator name. The bytes of the encoded string are sent.
            result.value = IndicatorValueMgr.encode(idiName, HisData.getDataValue().toString()).getBytes();
            rsp.historyList.add(result);
         }
    }
    

    /**
     * Runs one PM method query for historyMo on the given NE, using a service with a 2-second
     * timeout, and appends any PfmHistoryData it returns. It returns the service's error info for
     * that object, or, if poll throws, an ErrorInfo built from the exception's code and message.
     */
    private ErrorInfo queryHistoryPMByMo(int iDevID, PfmShortPeroidMethod historyMo, List<PfmHistoryData> listTempResult) {

        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
        
	    IMOService queryService = new DefaultMOService(2, TimeUnit.SECONDS);
        ErrorInfo errorInfo = new ErrorInfo();

        queryContext.addQueryAttributes(FeatureName.PM, historyMo, null);
        // The operation type is set to METHOD, matching the "filterByTime" method name that
        // prepareReq sets on each entry.
        queryContext.setOperationType(EOperationType.METHOD);
        queryService.addQueryJob(queryContext);
        // Results are read from the context even after an exception, so a failed query can still
        // add records to the list.
        try {
            queryService.poll();
            errorInfo = queryService.getErrorInfo(historyMo);
        } catch (VMFException e) {
            errorInfo.setErrorCode(e.getErrorCode());
            errorInfo.setErrorMessage(e.getErrorMessage());
        }

        // 取得历史性能值
        listTempResult.addAll(queryContext.getQueryResult(PfmHistoryData.class));
        return errorInfo;
    }



    /**
     * Builds the query entries in mos from the request. The default task name is
     * "mon_modifiablecycle_second". periodType 1 and 2 select the 30-second and 30-minute default
     * tasks and convert both time bounds with getNeSubStrByAsnDate, using 30 and 1800 seconds.
     * Types 3 and 4 keep the plainly converted times. For example, periodType 2 gives task
     * "mon_30minute_default", with both bounds converted using 1800.
     */
    private void prepareReq(AsnPtnRMONHistoryReq req) {

        String taskName = "mon_modifiablecycle_second";
        String startTime = DateTimeUtil.getNeStrByAsnDate(req.startTime);
        String endTime = DateTimeUtil.getNeStrByAsnDate(req.endTime);

        // 周期类型：1 为30秒，2 为30分钟，3/4 为可变周期
        if (req.periodType.value == 1) {
            taskName = "mon_30second_default";
            startTime = DateTimeUtil.getNeSubStrByAsnDate(req.startTime, 30);
            endTime = DateTimeUtil.getNeSubStrByAsnDate(req.endTime, 30);
        } else if (req.periodType.value == 2) {
            taskName = "mon_30minute_default";
            startTime = DateTimeUtil.getNeSubStrByAsnDate(req.startTime, 1800);
            endTime = DateTimeUtil.getNeSubStrByAsnDate(req.endTime, 1800);
        } else if (req.periodType.value == 3) {
            taskName = "mon_modifiablecycle_first";
        } else if (req.periodType.value == 4) {
            taskName = "mon_modifiablecycle_second";
        }

        InstancePara para = new com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara();
        para.neID = req.moID.neID.intValue();
        // Subrack 0 and subcard 255 are fixed. The slot comes straight from the request, while the
        // port is taken from the first logical object ID.
        para.subrackID = 0;
        para.subcardID = 255;
        para.slotID = req.moID.slotID.intValue();
        // lgcObjID must hold at least two BigInteger entries. Index 0 is the port value, and index
        // 1 is the NM path ID, from which CommonUtil.nmToNePathID derives the NE path ID.
        para.portID = BoardUtil.getSlotNo(((BigInteger) req.moID.lgcObjID.get(0)).intValue());
        para.nmPathID = ((BigInteger) req.moID.lgcObjID.get(1)).intValue();
        para.nePathID = CommonUtil.nmToNePathID(para.nmPathID);

        String instanceTypeName = "rmonsdh_path";
        // One instance name is encoded once and shared by every entry built below.
        String instanceName = InsManager.encode(instanceTypeName, para);


        int size = req.eventIDList.size();
        for (int i = 0; i < size; i++) {
            PfmShortPeroidMethod mo = new PfmShortPeroidMethod();
            mo.setDevID(req.moID.neID.intValue());
            mo.setInstanceTypeName(instanceTypeName);
            mo.setInstanceName(instanceName);

            int indicatorID = (Integer) req.eventIDList.get(i);
            String indicatorName = IndicatorParser.getIndicatorName_RMON(indicatorID);

            // Event IDs with no RMON indicator name are skipped without error. Each kept entry
            // gets board, chassis, subcard and port set to -1.
            if (!indicatorName.isEmpty()) {
                mo.setIndicatorName(indicatorName);
                mo.setTaskName(taskName);
                mo.setStartTime(startTime);
                mo.setEndTime(endTime);
                mo.setBoard(-1);
                mo.setChassis(-1);
                mo.setSubcard(-1);
                mo.setPort(-1);
                mo.setMethodName("filterByTime");
                mos.add(mo);
            }
        }

    }
}
