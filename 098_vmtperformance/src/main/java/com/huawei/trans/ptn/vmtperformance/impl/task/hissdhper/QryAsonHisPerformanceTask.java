/*
 * Answers a historical performance query. It turns each monitored object in the request into one
 * time-filtered method query per requested performance type and groups those queries by NE id. It
 * runs the queries one at a time through a fresh MO service and collects the returned rows. The
 * rows are saved if requested, converted to ASN records, and returned in frames of frmSize
 * records. Every full frame except the last is sent straight away, and the last frame is left in
 * rsp. The first query that reports errors stops the task and replaces the data with those errors.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmGetHisDataReq;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmGetHisDataRspToNemgr;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmHisDataRecord;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmMonObjIDList;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorValueMgr;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.database.ContentDBConvert;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.database.HisDataDBOpr;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEServicePfmLog24h;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryMethod;
import com.huawei.trans.ptn.vmtperformance.task.AsonPfmProcess;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class QryAsonHisPerformanceTask extends AbstractQTask<AsnServicePfmGetHisDataReq, AsnServicePfmGetHisDataRspToNemgr>
{
    /**
     * Created by initProgressBar during executeTask; it is sent 85 once all queries have finished
     * and 100 when the task ends or a query fails.
     */
    private TETaskProgressMgr progressBar = null;

    private int curProcess;

    /**
     * Records per response frame, taken from the request. A value of zero makes the frame-count
     * division throw, and the outer catch turns that into result -1.
     */
    private int frmSize;

    /**
     * Performance type values from the request filter. preSendData builds one query per object per
     * type, so an empty filter produces no queries and an empty reply.
     */
    private List<BigInteger> objFilter = new ArrayList<BigInteger>();

    /**
     * Never reassigned here. It selects the period used for time conversion, is copied into every
     * query, and decides whether saveDataBase stores anything.
     */
    private String taskName = "sdh_24hour_default";

    /**
     * Start and end times in NE string form. executeTask must set them before preSendData runs,
     * because preSendData copies them into every query entry.
     */
    private String startTime = "";

    private String endTime = "";

    private static final Logger logger = RunLogger.getRunLogger();

    /**
     * Builds the query entries and groups them by NE id. For example, two objects on NE 5 with
     * three filter types give six entries in one list under key 5. The entries carry no chassis,
     * board, subcard or port (all -1), so each one is identified by NE, instance name and type.
     */
    private void preSendData(AsnServicePfmMonObjIDList moList, Map<Integer, List<PfmHistoryMethod>> objMap)
    {
        for (Object obj : moList)
        {
            AsnServicePfmMonObjID moObj = (AsnServicePfmMonObjID) obj;
            int neid = moObj.neID.intValue();
            String instanceName = new String(moObj.orienPara);
            String instanceTypeName = "per_cc";

            for (BigInteger instanceType : objFilter)
            {
                instanceTypeName = AsonPfmProcess.getAsonPfmTypeName(instanceType.intValue());
                PfmHistoryMethod info = new PfmHistoryMethod();
                info.setDevID(neid);
                info.setTaskName(taskName);
                // An empty instance name is left unset on the entry. Commas in the instance name
                // are escaped as "\," for the method request.
                if (!instanceName.equals(""))
                {
                    info.setInstanceName(instanceName.replace(",", "\\,"));
                }
                info.setInstanceTypeName(instanceTypeName);
                info.setStartTime(startTime);
                info.setEndTime(endTime);
                info.setChassis(-1);
                info.setBoard(-1);
                info.setSubcard(-1);
                info.setPort(-1);

                // The first entry for an NE creates its list, and later entries for the same NE
                // are appended to it.
                if (!objMap.containsKey(neid))
                {
                    List<PfmHistoryMethod> dataList = new ArrayList<PfmHistoryMethod>();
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
    protected void executeTask(AsnServicePfmGetHisDataReq req, AsnServicePfmGetHisDataRspToNemgr rsp, Task task)
    {
        try
        {
            this.frmSize = req.frmSize.intValue();
            objFilter.addAll(req.filter.pfmType);
            initProgressBar(req.misID.intValue(), task);
            // Both bounds are converted with the period that belongs to taskName. They have to be
            // computed before preSendData, which reads them.
            startTime = DateTimeUtil.getNeSubStrByAsnDate(req.filter.startTime,
                    PerformanceConst.getPeriodByTaskName(taskName));
            endTime = DateTimeUtil.getNeSubStrByAsnDate(req.filter.endTime,
                    PerformanceConst.getPeriodByTaskName(taskName));
            List<PfmHistoryData> listTempResult = new ArrayList<PfmHistoryData>();
            Map<Integer, List<PfmHistoryMethod>> objMap = new HashMap<Integer, List<PfmHistoryMethod>>();
            preSendData(req.moList, objMap);
            // Each entry gets its own service and context and is polled synchronously, so the
            // queries run one after another rather than batched per NE.
            for (int neid : objMap.keySet())
            {
                List<PfmHistoryMethod> mos = new ArrayList<PfmHistoryMethod>();
                mos.addAll(objMap.get(neid));
                for (PfmHistoryMethod moData : mos)
                {
                    IMOService queryService = new DefaultMOService();
                    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);
                    moData.setTaskName(this.taskName);
                    // An instance name left unset during preparation is set to "NULL" here before
                    // the query is sent.
                    if (null == moData.getInstanceName())
                    {
                        moData.setInstanceName("NULL");
                    }
                    moData.setMethodName("filterByTime2");
                    queryContext.addQueryAttributes(FeatureName.PM, moData, null);
                    queryContext.setOperationType(EOperationType.METHOD);
                    queryService.addQueryJob(queryContext);
                    // A poll exception is only logged. Failure is detected through the error infos
                    // checked next, not through the exception.
                    try
                    {
                        queryService.poll();
                    }
                    catch (VMFException e)
                    {
                        logger.error(e.toString());
                    }
                    // The first query with errors ends the task: rows already gathered are
                    // dropped, nothing is saved, and the response carries only the errors.
                    if (0 != queryService.getAllErrorInfos().size())
                    {
                        // 将错误信息写进响应并返回
                        processErr(rsp, queryService);
                        curProcess = 100;
                        this.progressBar.sendProgress(null, curProcess, 0, 0);
                        return;
                    }
                    // 将结果集合合并
                    listTempResult.addAll(queryService.getQueryContext(neid).getQueryResult(PfmHistoryData.class));
                }
            }

            // Only a saveHisData of exactly 1 stores the rows. The save runs before conversion, so
            // it also includes rows that constructNode later drops.
            boolean isSave = (1 == req.saveHisData.intValue()) ? true : false;
            if (isSave)
            {
                saveDataBase(listTempResult);
            }
            curProcess = 85;
            this.progressBar.sendProgress(null, curProcess, 0, 0);
            // update the percent to 85%
            List<AsnServicePfmHisDataRecord> resultNode = constructNode(listTempResult);
            rsp.result = BigInteger.ZERO;
            rsp.bufID = req.bufID;
            // count is the total number of converted records across all frames, not the number in
            // a single frame.
            rsp.count = BigInteger.valueOf(resultNode.size());
            rsp.moList = new AsnServicePfmMonObjIDList(req.moList);
            // Send a packet with some records.
            int packetPos = 1;
            int curpacket = 1;
            // Ceiling division: 7 records with frmSize 3 give 7/3 = 2, plus 1 for the remainder,
            // so 3 frames.
            int maxPacket = resultNode.size() / frmSize;
            if ((resultNode.size() % frmSize) > 0)
            {
                maxPacket++;
            }
            // With no records the loop below does nothing, and one empty frame with pos 1 is left
            // in rsp.
            if (0 == resultNode.size())
            {
                maxPacket = 1;
            }
            for (AsnServicePfmHisDataRecord record : resultNode)
            {
                if (packetPos < frmSize)
                {
                    rsp.hisList.add(record);
                    packetPos++;
                }
                else
                {
                    rsp.hisList.add(record);
                    packetPos = 1;
                    // pos is the 1-based index of the frame's first record; with frmSize 3 the
                    // second frame gets pos 4.
                    rsp.pos = BigInteger.valueOf(((curpacket - 1) * frmSize) + 1);
                    // If it is the last packet, do not send it.
                    if (curpacket == maxPacket)
                    {
                        continue;
                    }
                    // Intermediate frames are sent directly as responses to the task's original
                    // message. hisList is cleared afterwards so the next frame starts empty.
                    MSGHead head = MSGHeadBuilder.convertToResoponseMSGHead(task.getMsg().mheader);
                    MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo())
                            .sendResponseMessage(head, rsp);
                    rsp.hisList.clear();
                    curpacket++;
                }
            }
            // Sets pos for the final frame. With frmSize 3, 7 records give pos 7 and rsp holding
            // record 7, while 6 records give pos 4 and rsp holding records 4 to 6.
            rsp.pos = BigInteger.valueOf(((curpacket - 1) * frmSize) + 1);
            rsp.bufFileName = "".getBytes();
        }
        catch (Exception ex)
        {
            logger.error(ex.toString());
            rsp.result = BigInteger.valueOf(-1);
        }
        curProcess = 100;
        this.progressBar.sendProgress(null, curProcess, 0, 0);
    }

    /**
     * Adds one moList entry per failed object, carrying its NE id and error code and, when
     * present, the error message as bytes. result ends as the error code of the last entry
     * iterated. The buffer, count and pos fields are zeroed.
     */
    private void processErr(AsnServicePfmGetHisDataRspToNemgr rsp, IMOService queryService)
    {
        rsp.result = BigInteger.valueOf(-1);
        for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet())
        {
            // The keys are the PfmHistoryMethod entries added as query attributes, so the NE id
            // comes from the query that failed.
            PfmHistoryMethod data = (PfmHistoryMethod) entry.getKey();
            ErrorInfo errInfo = entry.getValue();
            AsnServicePfmMonObjID objID = new AsnServicePfmMonObjID();
            objID.result = BigInteger.valueOf(errInfo.getErrorCode());
            objID.neID = BigInteger.valueOf(data.getDevID().intValue());
            objID.pathID = BigInteger.ZERO;
            objID.portID = BigInteger.ZERO;
            objID.processID = BigInteger.ZERO;
            objID.slotID = BigInteger.ZERO;
            if (null != errInfo.getErrorMessage())
            {
                objID.orienPara = errInfo.getErrorMessage().getBytes();
            }
            rsp.moList.add(objID);
            rsp.result = BigInteger.valueOf(errInfo.getErrorCode());
        }
        rsp.bufID = BigInteger.ZERO;
        rsp.count = BigInteger.ZERO;
        rsp.pos = BigInteger.ZERO;
        rsp.bufFileName = "".getBytes();
    }

    /**
     * Looks up the progress manager for the request's mission id and registers cancel handling for
     * this task.
     */
    private void initProgressBar(int missionID, Task task)
    {
        this.progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressBar.registerProgressCancel(task, missionID);
    }

    /**
     * Converts query rows to ASN records one by one, so the result can be shorter than the input.
     */
    private List<AsnServicePfmHisDataRecord> constructNode(List<PfmHistoryData> listTempResult)
    {
        List<AsnServicePfmHisDataRecord> result = new ArrayList<AsnServicePfmHisDataRecord>(listTempResult.size());
        for (PfmHistoryData data : listTempResult)
        {
            AsnServicePfmHisDataRecord record = new AsnServicePfmHisDataRecord();
            int indicatorID = IndicatorParser.getIndicatorIDByName(data.getInstanceTypeName(),
                    data.getIndicatorName());
            // A row whose type and indicator name map to no positive indicator ID is logged and
            // dropped.
            if (indicatorID <= 0)
            {
                logger.error("PFM | constructNode | content error" + data.toString());
                continue;
            }
            record.pubData.eventID = BigInteger.valueOf(indicatorID);
            // The row's NE-format start time string is what gets converted into the record's
            // endTime further down.
            String neTime = data.getStartTime();
            record.pubData.period = BigInteger.valueOf(PerformanceConst.getPeriod(data.getTaskName()));
            record.pubData.neID = BigInteger.valueOf(data.getDevID().intValue());
            record.pubData.pfmValue = IndicatorValueMgr.encode(data.getInstanceTypeName(), data.getIndicatorName(),
                    data.getDataValue().toString()).getBytes();
            record.endTime = DateTimeUtil.getAsnDateByNeStr(neTime);
            record.pubData.orienPara = data.getInstanceName().getBytes();
            record.pubData.parsePara = data.getInstanceName().getBytes();
            record.pubData.result = BigInteger.ZERO;
            record.reserve = BigInteger.ZERO;
            record.pubData.pathID = BigInteger.ZERO;
            record.pubData.portID = BigInteger.ZERO;
            record.pubData.slotID = BigInteger.ZERO;
            // The record's type ID is mapped back from the row's instance type name, which is the
            // reverse of the lookup done in preSendData.
            record.pubData.typeID = BigInteger.valueOf(AsonPfmProcess.getAsonPfmTypeValue(data.getInstanceTypeName()));
            result.add(record);
        }
        return result;
    }

    /**
     * For the 24-hour task name, converts every row to a 24-hour log entry and adds them all in
     * one call; for any other name nothing is stored.
     */
    private void saveDataBase(List<PfmHistoryData> tmpContentRst)
    {
        if (taskName.equals("sdh_24hour_default"))
        {
            List<TEServicePfmLog24h> dbMos = new ArrayList<TEServicePfmLog24h>(tmpContentRst.size());
            for (PfmHistoryData content : tmpContentRst)
            {
                dbMos.add(ContentDBConvert.encodeASON24h(content));
            }
            HisDataDBOpr.getInstance().addAsonHisDataListToDB24h(dbMos);
        }
    }

}
