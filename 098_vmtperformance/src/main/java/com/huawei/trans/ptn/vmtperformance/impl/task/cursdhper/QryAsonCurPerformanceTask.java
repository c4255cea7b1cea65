/*
 * Answers a request for current SDH performance data. preSendData builds one PfmCurrentData query
 * item per requested object and per filter type and groups the items by NE ID. executeTask queries
 * each logged-in NE through a DefaultMOService, and each NE adds a success or failure entry to
 * response.moList. constructNode turns the collected results into ASN records, which are sent in
 * frames of frmSize records. Progress goes to 10 and 80 around each NE query, then to 85 and
 * finally 100. The fields frmSize, objFilter, taskName and progressBar carry request state between
 * executeTask and its helpers, so initProgressBar and preSendData must run before their values are
 * used.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmCurDataRecord;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmGetCurDataReq;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmGetCurDataRspToNemgr;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmMonObjIDList;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorValueMgr;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.trans.ptn.vmtperformance.task.AsonPfmProcess;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class QryAsonCurPerformanceTask extends AbstractQTask<AsnServicePfmGetCurDataReq, AsnServicePfmGetCurDataRspToNemgr>
{
    private TETaskProgressMgr progressBar = null;
    
    private int curProcess;
    
    private int frmSize;
    
    // 实例类型过滤条件
    private List<BigInteger> objFilter = new ArrayList<BigInteger>();
    
    private String taskName = "";
    
    private static final Logger logger = RunLogger.getRunLogger();
    
    /*
     * 功能 :准备发送数据 参数 :moList 请求的监控对象列表 objMap 按网元归类的待查询数据
     */
    private void preSendData(AsnServicePfmMonObjIDList moList,
        Map<Integer, List<PfmCurrentData>> objMap)
    {
        // Builds one query item per object and per filter type; with an empty filter, objMap stays
        // empty and no NE is queried.
        for (Object obj : moList)
        {
            AsnServicePfmMonObjID moObj = (AsnServicePfmMonObjID)obj;
            int neid = moObj.neID.intValue();
            // The bytes are decoded with the platform default charset.
            String instanceName = new String(moObj.orienPara);
            String instanceTypeName = "per_cc";
            for (BigInteger instanceType : objFilter)
            {
                instanceTypeName = AsonPfmProcess.getAsonPfmTypeName(instanceType.intValue());
                PfmCurrentData info = new PfmCurrentData();
                info.setDevID(neid);
                info.setTaskName(taskName);
                // An empty object name leaves the instance name unset on the query item.
                if (!instanceName.equals(""))
                    info.setInstanceName(instanceName);
                info.setInstanceTypeName(instanceTypeName);
                info.neid = neid;
                // Groups the items by NE ID so that each NE gets one query context and one poll.
                if (!objMap.containsKey(neid))
                {
                    List<PfmCurrentData> dataList = new ArrayList<PfmCurrentData>();
                    dataList.add(info);
                    objMap.put(neid, dataList);
                }
                else
                {
                    objMap.get(neid).add(info);
                }
            }
        }
    }
    
    @Override
    protected void executeTask(AsnServicePfmGetCurDataReq request,
        AsnServicePfmGetCurDataRspToNemgr response, Task task)
    {
        try
        {
            // 初始化
            response.result = BigInteger.ZERO;
            // frmSize must be positive; zero causes division by zero below, caught by the generic
            // handler, which marks the response failed.
            frmSize = request.frmSize.intValue();
            
            // 转换过滤参数
            objFilter.addAll(request.filter.pfmType);
            
            // Must run before the first sendProgress call, since progressBar starts as null.
            initProgressBar(request.misID.intValue(), task);
            
            taskName = "sdh_24hour_default";
            
            // 临时结果
            List<PfmCurrentData> listTempResult = new ArrayList<PfmCurrentData>();
            
            // 按网元归类的Map
            Map<Integer, List<PfmCurrentData>> objMap = new HashMap<Integer, List<PfmCurrentData>>();
            preSendData(request.moList, objMap);
            
            // Each NE is handled on its own; a failure on one NE adds its error entries and the
            // loop moves on to the next.
            for (int neid : objMap.keySet())
            {
                // 网元登录状态检查
                int loginStatus = TEServiceCenter.getNeLoginStatusService().getNeLoginStatus(neid);
                if (loginStatus == 1)
                {
                    // 网元未登录,则直接返回网元未登录错误
                    processErrorCode(response, neid, 1090609666);
                }
                else
                {
                    List<PfmCurrentData> mos = new ArrayList<PfmCurrentData>();
                    mos.addAll(objMap.get(neid));
                    IMOService queryService = new DefaultMOService();
                    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);
                    
                    for (PfmCurrentData moData : mos)
                    {
                        moData.setTaskName(taskName);
                        queryContext.addQueryAttributes(FeatureName.PM, moData, null);
                    }
                    
                    queryService.addQueryJob(queryContext);
                    
                    curProcess = 10;
                    progressBar.sendProgress(null, curProcess, 0, 0);
                    
                    try
                    {
                        // A VMFException is only logged; errors for this NE are then judged by
                        // getAllErrorInfos.
                        queryService.poll();
                    }
                    catch (VMFException e)
                    {
                        logger.error(e.toString());
                    }
                    
                    curProcess = 80;
                    progressBar.sendProgress(null, curProcess, 0, 0);
                    if (0 == queryService.getAllErrorInfos().size())
                    {
                        // Adds a success entry to moList and resets bufID, count and pos; these
                        // are set again at 372, 373 and 416 after the loop.
                        processErrorCode(response, neid, 0);
                    }
                    else
                    {
                        // processErr sets the failure result, and continue skips collecting
                        // results for this NE.
                        processErr(response, queryService);
                        continue;
                    }
                    Collection<PfmCurrentData> iter = queryService.getQueryContext(neid).getQueryResult(
                        PfmCurrentData.class);
                    listTempResult.addAll(iter);
                }
            }
            curProcess = 85;
            progressBar.sendProgress(null, curProcess, 0, 0);
            
            // 向nemgr返回
            List<AsnServicePfmCurDataRecord> resultNode = constructNode(listTempResult);
            response.bufID = request.bufID;
            response.count = BigInteger.valueOf(resultNode.size());
            
            // 每frmSize条发送一次
            int packetPos = 1;
            int curpacket = 1;
            // Rounds up: 25 records with frmSize 10 give 25/10 = 2, and the remainder 5 makes it
            // 3.
            int maxPacket = (resultNode.size() / frmSize);
            if (resultNode.size() % frmSize > 0)
            {
                maxPacket++;
            }
            
            // 没有一条结果时,默认发包1
            if (resultNode.size() == 0)
            {
                maxPacket = 1;
            }
            
            // Trace for 25 records and frmSize 10: the 10th and 20th records fill a frame, which
            // is sent with pos 1 and then 11; the last 5 records stay in response with pos 21. For
            // exactly 20 records, the 20th record meets curpacket == maxPacket and the loop breaks
            // without sending, so the last frame again stays in response.
            for (AsnServicePfmCurDataRecord record : resultNode)
            {
                // packetPos counts from 1, so the frmSize-th record of a frame takes the else
                // branch; with frmSize 1 every record does.
                if (packetPos < frmSize)
                {
                    // 每包frmSize个记录
                    response.hcurList.add(record);
                    packetPos++;
                }
                else
                {
                    response.hcurList.add(record);
                    packetPos = 1;
                    response.pos = BigInteger.valueOf((curpacket - 1) * frmSize + 1);
                    if (curpacket == maxPacket)
                    {
                        break;
                    }
                    // Each intermediate frame is sent as a reply to the incoming task message's
                    // header, and the list is then cleared for the next frame.
                    MSGHead head = MSGHeadBuilder.convertToResoponseMSGHead(task.getMsg().mheader);
                    MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo()).sendResponseMessage(head,
                        response);
                    response.hcurList.clear();
                    curpacket++;
                }
            }
            
            // pos为当前包第一条记录的位置
            response.pos = BigInteger.valueOf((curpacket - 1) * frmSize + 1);
            response.bufFileName = "".getBytes();
        }
        catch (Exception ex)
        {
            // Any exception, including a zero frmSize or a failed cast, marks the whole response
            // failed; progress still goes to 100 below.
            logger.error(ex.toString());
            response.result = BigInteger.valueOf(1107499878L);
        }
        curProcess = 100;
        progressBar.sendProgress(null, curProcess, 0, 0);
    }
    
    private void processErrorCode(AsnServicePfmGetCurDataRspToNemgr rsp, int neid, int errCode)
    {
        // Reports one NE's outcome as a moList entry whose result is errCode, with the message
        // SUCCESS. or FAIL. as bytes.
        ErrorInfo errInfo = new ErrorInfo();
        errInfo.setErrorCode(errCode);
        if (0 == errCode)
        {
            errInfo.setErrorMessage("SUCCESS.");
        }
        else
        {
            errInfo.setErrorMessage("FAIL.");
        }
        AsnServicePfmMonObjID objID = new AsnServicePfmMonObjID();
        objID.result = BigInteger.valueOf(errInfo.getErrorCode());
        objID.neID = BigInteger.valueOf(neid);
        objID.pathID = BigInteger.ZERO;
        objID.portID = BigInteger.ZERO;
        objID.processID = BigInteger.ZERO;
        objID.slotID = BigInteger.ZERO;
        if (null != errInfo.getErrorMessage())
        {
            objID.orienPara = errInfo.getErrorMessage().getBytes();
        }
        rsp.moList.add(objID);
        if (0 == errCode)
        {
            // A success entry keeps any result already set, so an earlier NE failure is not undone
            // by a later success.
            if (null == rsp.result)
            {
                rsp.result = BigInteger.valueOf(0);
            }
        }
        else
        {
            rsp.result = BigInteger.valueOf(1107499878L);
        }
        // Clears the buffer fields; on the success path executeTask sets them again after the
        // loop.
        rsp.bufID = BigInteger.ZERO;
        rsp.count = BigInteger.ZERO;
        rsp.pos = BigInteger.ZERO;
        rsp.bufFileName = "".getBytes();
    }
    
    private void processErr(AsnServicePfmGetCurDataRspToNemgr rsp, IMOService queryService)
    {
        // Adds one moList entry per failed object, with that object's error code and message.
        rsp.result = BigInteger.valueOf(-1);
        for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet())
        {
            // Assumes every error key is a PfmCurrentData; any other type throws, and
            // executeTask's handler catches it.
            PfmCurrentData data = (PfmCurrentData)entry.getKey();
            ErrorInfo errInfo = entry.getValue();
            AsnServicePfmMonObjID objID = new AsnServicePfmMonObjID();
            objID.result = BigInteger.valueOf(errInfo.getErrorCode());
            objID.neID = BigInteger.valueOf(data.neid);
            objID.pathID = BigInteger.ZERO;
            objID.portID = BigInteger.ZERO;
            objID.processID = BigInteger.ZERO;
            objID.slotID = BigInteger.ZERO;
            if (null != errInfo.getErrorMessage())
            {
                objID.orienPara = errInfo.getErrorMessage().getBytes();
            }
            rsp.moList.add(objID);
        }
        // This failure code replaces the -1 set above, so the response carries that code.
        rsp.result = BigInteger.valueOf(1107499878L);
        rsp.bufID = BigInteger.ZERO;
        rsp.count = BigInteger.ZERO;
        rsp.pos = BigInteger.ZERO;
        rsp.bufFileName = "".getBytes();
    }
    
    private void initProgressBar(int missionID, Task task)
    {
        // Also registers the task for cancellation under the same mission ID.
        this.progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        this.progressBar.registerProgressCancel(task, missionID);
    }
    
    private List<AsnServicePfmCurDataRecord> constructNode(List<PfmCurrentData> listTempResult)
    {
        List<AsnServicePfmCurDataRecord> result = new ArrayList<AsnServicePfmCurDataRecord>(
            listTempResult.size());
        
        for (PfmCurrentData data : listTempResult)
        {
            AsnServicePfmCurDataRecord record = new AsnServicePfmCurDataRecord();
            
            // 获取ASN通用事件码
            int indicatorID = IndicatorParser.getIndicatorIDByName(data.getInstanceTypeName(),
                data.getIndicatorName());
            // Records whose type and indicator name map to no positive ID are logged and dropped,
            // so the list returned can be shorter than the input; response.count uses its size.
            if (indicatorID <= 0)
            {
                logger.error("PFM | constructNode | content error" + data.toString());
                continue;
            }
            
            record.pubData.eventID = BigInteger.valueOf(indicatorID);
            String neTime = data.getStartTime();
            // The period is taken from the task name, which executeTask sets to one fixed value
            // for every item.
            record.pubData.period = BigInteger.valueOf(PerformanceConst.getPeriod(data.getTaskName()));
            record.pubData.neID = BigInteger.valueOf(data.getDevID().intValue());
            
            // 将数据编码
            record.pubData.pfmValue = IndicatorValueMgr.encode(data.getInstanceTypeName(),
                data.getIndicatorName(), data.getDataValue().toString()).getBytes();
            
            // 以网元上报的开始时间作为结束时间
            record.endTime = DateTimeUtil.getAsnDateByNeStr(neTime);
            // The same instance name bytes fill both orienPara and parsePara.
            record.pubData.orienPara = data.getInstanceName().getBytes();
            record.pubData.parsePara = data.getInstanceName().getBytes();
            record.pubData.result = BigInteger.ZERO;
            
            record.reserve = BigInteger.ZERO;
            record.pubData.pathID = BigInteger.ZERO;
            record.pubData.portID = BigInteger.ZERO;
            record.pubData.slotID = BigInteger.ZERO;
            
            // 实例类型名转换为ASN类型值
            record.pubData.typeID = BigInteger.valueOf(AsonPfmProcess.getAsonPfmTypeValue(data.getInstanceTypeName()));
            result.add(record);
        }
        return result;
    }
}
