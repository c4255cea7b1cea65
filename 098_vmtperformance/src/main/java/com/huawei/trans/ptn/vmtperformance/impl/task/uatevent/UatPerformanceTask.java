/*
 * Handles a UAT event query by grouping the requested monitored objects by NE and querying each NE
 * through its own DefaultMOService. It records per-object errors, then filters the returned
 * PfmUatData and converts it into AsnPfmUATRecord entries that are sent back in packets.
 * executeTask stores the request's time window in sstartTime and sendTime before calling
 * constructNode, which reads them to drop records outside the window. preDoFilter supplies the
 * main-type filter. Full packets other than the last are sent directly through MsgProxy, and the
 * last packet is left in the response object.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.uatevent;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsUATFilter;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsUATReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsUATRspToNemgr;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjIDList;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmUATRecord;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.PfmUatData;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;

/**
 * UAT事件查询请求消息处理类
 */
public class UatPerformanceTask extends
        AbstractQTask<AsnPfmGetBsUATReq, AsnPfmGetBsUATRspToNemgr> {

    /**
     * 日志设定
     */
    private static final Logger logger = RunLogger.getRunLogger();

    /**
     * 一层性能请求最小开始时间
     */
    private AsnDateTimeType sstartTime;

    /**
     * 一层性能请求最大开始时间
     */
    private AsnDateTimeType sendTime;

    /**
     * 性能分包大小
     */
    private int frmSize;

    /**
     * 执行任务
     * 
     * @param request
     * @param response
     * @param task
     */
    @Override
    protected void executeTask(AsnPfmGetBsUATReq request,
            AsnPfmGetBsUATRspToNemgr response, Task task) {
        // frmSize is the number of records per packet and is used as a divisor below, so the
        // request must carry a positive value.
        frmSize = request.frmSize.intValue();
        AsnPfmMonObjIDList molist = request.moList;
        sstartTime = request.filter.startTime;
        sendTime = request.filter.endTime;
        List<PfmUatData> listTempResult = new ArrayList<PfmUatData>();
        // Grouping by NE ID gives each NE one query job, and objects keep their request order
        // within their NE.
        Map<Integer, List<AsnPfmMonObjID>> neMap = new HashMap<Integer, List<AsnPfmMonObjID>>();
        for (Object objID : molist) {
            AsnPfmMonObjID monObj = (AsnPfmMonObjID) objID;
            int neid = monObj.monObjID.neID.intValue();
            if (neMap.containsKey(neid)) {
                neMap.get(neid).add(monObj);
            } else {
                List<AsnPfmMonObjID> monObjList = new ArrayList<AsnPfmMonObjID>();
                monObjList.add(monObj);
                neMap.put(neid, monObjList);
            }
        }
        // 通用返回码
        response.result = new AsnSingleReturn();
        response.result.isSuccess = true;
        for (Integer neid : neMap.keySet()) {
            // A fresh service for each NE keeps the query contexts and error infos of different
            // NEs separate.
            IMOService queryService = new DefaultMOService();
            List<PfmUatData> mos = new ArrayList<PfmUatData>();
            for (AsnPfmMonObjID id : neMap.get(neid)) {
                try {
                    // Each monitored object is turned into an InstancePara and then into query
                    // objects. If either step throws, the error is logged, that object adds no
                    // queries, and the remaining objects are still processed.
                    mos.addAll(UatDataMoTranslator.encode(AsnfbKeyConvert.encode(id
                            .monObjID)));
                } catch (Exception ex) {
                    logger.error(ex.toString());
                }
            }

            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    neid);
            for (PfmUatData moData : mos) {
                queryContext
                        .addQueryAttributes(FeatureName.PM, (VmfMO) moData, null);
            }
            // 执行查询操作
            queryService.addQueryJob(queryContext);

            // 轮询TE获取回应
            try {
                // A failed poll marks the whole response and every requested object of this NE as
                // failed.
                queryService.poll();
            } catch (VMFException e) {
                logger.error(e.toString());
                response.result.isSuccess = false;
                for (AsnPfmMonObjID id : neMap.get(neid)) {
                    id.result.isSuccess = false;
                }
            }

            // 有错误，则把具体错误放入
            if (0 != queryService.getAllErrorInfos().size()) {
                response.result.isSuccess = true;
                Set<Entry<VmfMO, ErrorInfo>> entrys = queryService.getAllErrorInfos()
                        .entrySet();
                for (Entry<VmfMO, ErrorInfo> entry : entrys) {
                    PfmUatData data = (PfmUatData) entry.getKey();
                    ErrorInfo errInfo = entry.getValue();
                    AsnPfmMonObjID objID = new AsnPfmMonObjID();
                    objID.monObjID = UatDataMoTranslator.decode(data.getDevID(), data);
                    objID.result.isSuccess = false;
                    objID.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
                    if (errInfo.getErrorMessage() != null) {
                        objID.result.reason = errInfo.getErrorMessage().getBytes();
                    }
                    response.moList.add(objID);
                }
            } else {
                for (AsnPfmMonObjID id : neMap.get(neid)) {
                    response.moList.add(id);
                }
            }
            // Results are collected even when the poll threw, taking whatever the NE's query
            // context holds.
            listTempResult.addAll(queryService.getQueryContext(neid)
                                              .getQueryResult(PfmUatData.class));
        }

        List<Integer> mainTypeList = new ArrayList<Integer>();
        preDoFilter(mainTypeList, request.filter);
        // 构建性能消息体
        List<AsnPfmUATRecord> resultNode = constructNode(listTempResult,
                                                         mainTypeList);
        response.bufID = request.bufID;
        // count is the number of records left after filtering, not the number the devices
        // returned.
        response.count = BigInteger.valueOf(resultNode.size());

        if (response.moList.size() == 0) {
            // If no NE added any entry, the response falls back to the request's object list.
            response.moList = new AsnPfmMonObjIDList(request.moList);
        }
        response.bufFileName = "".getBytes(); // 性能文件，不需要保存文件


        int packetPos = 1;
        int curpacket = 1;
        // maxPacket is the number of records divided by frmSize, rounded up, with a minimum of one
        // packet. For example, 5 records at frmSize 2 give 2 plus 1 for the remainder, so 3
        // packets, and 0 records give 1.
        int maxPacket = resultNode.size() / frmSize;

        if (resultNode.size() % frmSize > 0) {
            maxPacket = maxPacket + 1;
        }
        if (resultNode.size() == 0) {
            maxPacket = 1;
        }
        response.iMaxPack = BigInteger.valueOf(maxPacket);

        // 根据分包规则
        for (AsnPfmUATRecord record : resultNode) {
            // packetPos counts the records in the current packet starting at 1, so the record that
            // reaches frmSize closes the packet. With 5 records and frmSize 2, records 1–2 form
            // packet 1 with pos 1 and are sent, and records 3–4 form packet 2 with pos 3 and are
            // sent. Record 5 stays in uatList, and the final lines set pos 5 and iCurPack 3.
            if (packetPos < frmSize) {
                response.uatList.add(record);
                packetPos = packetPos + 1;
            }

            else {

                response.uatList.add(record);
                packetPos = 1;

                response.pos = BigInteger
                        .valueOf((curpacket - 1) * frmSize + 1);
                response.iCurPack = BigInteger.valueOf(curpacket);
                // A full packet that is also the last one is neither sent nor cleared here, so it
                // stays in the response. For example, 4 records at frmSize 2 leave records 3 and 4
                // with pos 3 and iCurPack 2.
                if (curpacket == maxPacket) {
                    continue;
                }

                MSGHead head = MSGHeadBuilder
                        .convertToResoponseMSGHead(task.getMsg().mheader);
                MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo())
                        .sendResponseMessage(head, response);

                // 每次上报后，当前包数加1，且后续要对一包数据重新构造
                response.uatList.clear();
                curpacket++;
                continue;
            }
        }

        // 最后一包的pos处理逻辑
        response.pos = BigInteger.valueOf((curpacket - 1) * frmSize + 1);
        response.iCurPack = BigInteger.valueOf(curpacket);
    }

    /**
     * Copies the filter's BigInteger main types into ints; a 0 among them makes constructNode keep
     * records of every main type.
     */
    private void preDoFilter(List<Integer> mainTypeList, AsnPfmBsUATFilter filter) {

        int size = filter.mainTypeList.size();
        for (int i = 0; i < size; i++) {
            mainTypeList.add(((BigInteger) filter.mainTypeList.get(i)).intValue());
        }

    }

    /**
     * 构建Node
     * 
     * @param listTempResult
     * @param mainTypeList
     * @return list<AsnPfmUATRecord>
     */
    private List<AsnPfmUATRecord> constructNode(List<PfmUatData> listTempResult,
            List<Integer> mainTypeList) {
        List<AsnPfmUATRecord> result = new ArrayList<AsnPfmUATRecord>(listTempResult
                .size());
        for (PfmUatData data : listTempResult) {
            AsnPfmUATRecord record = new AsnPfmUATRecord();
            String insType = data.getInstanceTypeName();
            String idiName = data.getIndicatorName();
            String neTime = data.getStartTime();
            String endTime = data.getEndTime();
            int neid = data.getDevID();
            IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType,
                                                                        idiName);

            if (indi != null) {
                // Records whose indicator maps to old ID 0 are dropped. Records with no known
                // indicator are not dropped here and get main type 0.
                record.eventID = BigInteger.valueOf(indi.getOldindiId());
                if (record.eventID.intValue() == 0) {
                    continue;
                }

            }
            Integer mainType = 0;

            if (null != indi) {
                mainType = indi.getIndicatorMainType();
            }

            // A record is kept when its main type is 0, when the filter lists it, or when the
            // filter lists 0. For example, with filter [3] a type-5 record is skipped.
            if ((mainType != 0) && (!mainTypeList.contains(mainType))) {
                if (!mainTypeList.contains(0))
                    continue;
            }

            // 保存性能开始时间
            record.startTime = DateTimeUtil.getAsnDateByNeStr(neTime);

            // 如果性能开始时间不在请求时间范围内，丢弃该条数据
            if ((DateTimeUtil.compareAsnDateTime(sstartTime, record.startTime) <= 0)
                    && (DateTimeUtil.compareAsnDateTime(sendTime, record.startTime) >= 0)) {
                // An end time string without "1970" gives end 2 and a parsed endTime; one that
                // contains it gives end 1 and no endTime.
                if (endTime.indexOf("1970")  < 0) {
                    record.end = BigInteger.valueOf(2);
                    record.endTime = DateTimeUtil.getAsnDateByNeStr(endTime);
                } else {
                    record.end = BigInteger.ONE;
                }
                // 一层通用返回
                AsnSingleReturn re = new AsnSingleReturn();
                re.isSuccess = true;
                record.moID.monObjID = UatDataMoTranslator.decode(neid, data);
                // Records whose decoded key has fbType -1 are left out of the response.
                if (-1 == record.moID.monObjID.fbType.intValue()) {
                    continue;
                }
                record.moID.result = re;
                // Each kept record is reported as successful with query type 2.
                record.moID.qryType = BigInteger.valueOf(2);
                result.add(record);
            } else {// 不在请求时间范围内的数据不上报
                continue;
            }
        }
        return result;
    }
}
