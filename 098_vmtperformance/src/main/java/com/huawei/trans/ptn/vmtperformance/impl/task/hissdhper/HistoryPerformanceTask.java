/*
 * Runs one history performance query and writes the results to CSV files. The flow starts in
 * executeTask. preQuery reads the period, the period-adjusted time window and the requested MOs,
 * and groups the MOs by NE ID. doWdmQuery then handles each NE in turn: it fetches records through
 * HistoryDataQueryByFile or through ExcuteMgr, converts them to HisDataContent, keeps only
 * requested MOs, and may save them to the database and zero-fill them per board. It then filters
 * them by indicator type, time and fbType, may merge them, and appends them as CSV rows. Instance
 * fields carry state between these steps, including period, taskName, the time strings,
 * translator, count, the open output stream and fileNames, so preQuery must run before the NE
 * loop.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSFileOutputStream;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsHisDataFilter;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsHisDataRecord;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsHisDataReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsHisDataRspToMgr;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjIDList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.FBUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.NeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.CommonUtil;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.ObjFilterUtil;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.action.ComQuery;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.action.IExcutor;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.action.MethodQuery;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.manager.ExcuteMgr;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.translator.ITranslator;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.addzero.HisPfmAddZero;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.database.ContentDBConvert;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.database.HisDataDBOpr;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEPfmLog15m;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEPfmLog24h;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTaskKey;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmException;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryMethod;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 历史性能查询
 *
 */
@SuppressWarnings("restriction")
public class HistoryPerformanceTask<mType extends VmfMO, rType extends VmfMO> extends
        AbstractQTask<AsnPfmGetBsHisDataReq, AsnPfmGetBsHisDataRspToMgr>
{
    /**
     * 进度条
     */
    private TETaskProgressMgr progressBar = null;

    /**
     * 当前进度
     */
    private int curProcess;

    /**
     * NmPathID初始值
     */
    private static final int NMPATHID = 1;

    /**
    *
    * 日志记录
    */
    private static final Logger LOGGER = LoggerFactory.getLogger(HistoryPerformanceTask.class);

    /**
     * 是否启动性能文件FTP传输
     */
    private final static String IS_ENABLE_PERFFILE_COLLECTION = "isEnablePerfFileCollection";

    /**
     * 请求中的frmSize
     */
    private int frmSize;

    /**
     * 查询粒度
     */
    private int period;

    /**
     * 字典中的任务名
     */
    private String taskName = "";

    /**
     * 网元开始时刻
     */
    private String startTime = "";

    /**
     * 网元结束时刻
     */
    private String endTime = "";

    /**
     * 查询的起止时刻，用于本地时间过滤
     */
    private String startDateTime = null;
    /**
     * Set in executeTask with a zero offset, unlike startTime and endTime, which preQuery offsets
     * by the task period. constructNode compares record end times against this pair as strings, so
     * both must use the same NE time string format as the records.
     */
    private String endDateTime = null;

    /**
     * 传递过来的控制字段objFilter
     */
    private int objFilter;

    /**
     * 翻译器
     */
    ITranslator translator = null;

    /**
     * 定义执行器,一般不用mo,需要也可直接用method
     **/
    IExcutor<PfmHistoryData, PfmHistoryData> exe = null;

    // 返回数据集数目
    private int count = 0;

    // CSV文件设置
    private String csvSpit = ",";

    // 数据临时保存路径
    private String tmpPath = "trans" + HFSFile.separator + "perf" + HFSFile.separator + "var"
            + HFSFile.separator + "cache";

    // 返回给MgrTask的文件名
    private String fileNames = "";

    // 是否启动flag
    private boolean isEnablePerfFile = false;

    // 传输文件的输出流
    private HFSFileOutputStream fileOutputStream = null;

    // 文件接口查询是否失败
    private boolean isFileQueryFailed = false;

    /**
     * Progress is sent as 10 after preQuery, then rises by one share per NE inside doWdmQuery,
     * then 95 after the loop, and 100 after the finally block. If an exception is thrown, the
     * response still carries the request bufID and the file names collected so far, with count
     * zero.
     */
    @Override
    protected void executeTask(AsnPfmGetBsHisDataReq req, AsnPfmGetBsHisDataRspToMgr rsp, Task task)
    {
        LOGGER.info("Start to History Performance Query : {}.", req);

        // 保存请求中的控制字段
        frmSize = req.frmSize.intValue();
        // objFilter is read later by ObjFilterUtil.isNeedErase in constructNode and contentToAsn
        // to drop records by fbType.
        objFilter = req.objFilter.intValue();

        // 起止时刻转换为网元时间格式，用于本地过滤
        startDateTime = DateTimeUtil.getNeSubStrByAsnDate(req.filter.startTime, 0L);
        // A zero offset keeps the exact requested bounds for local filtering. preQuery separately
        // builds period-adjusted startTime and endTime for the method query sent to the NE.
        endDateTime = DateTimeUtil.getNeSubStrByAsnDate(req.filter.endTime, 0L);

        try
        {
            // Must run first, because every progress update uses progressBar, including the one
            // after the try block.
            initProgressBar(req.misID.intValue(), task);

            // 按照网元和板卡组装查询参数，按照网元组装下发
            List<InstancePara> paraList = new ArrayList<InstancePara>();
            // preQuery fills paraList with every requested MO, sorted, and returns the same MOs
            // grouped by NE ID. It also sets period, taskName, startTime and endTime, which the
            // later steps read.
            Map<Integer, List<InstancePara>> objMap = preQuery(req, paraList);

            curProcess = 10;
            progressBar.sendProgress(null, curProcess, 0, 0);

            // 执行查询任务
            doWdmQuery(req, rsp, objMap, paraList);

            curProcess = 95;
            progressBar.sendProgress(null, curProcess, 0, 0);

            // 将查询到的结果整理并返回
            rsp.result.isSuccess = !isFileQueryFailed;
            // These assignments come after doWdmQuery, so they replace the zeros processErr may
            // have written to bufID, count and the pack fields. count is the number of rows in the
            // most recent CSV file, because saveCsv resets it on every rollover.
            rsp.bufID = BigInteger.valueOf(req.bufID.intValue());
            rsp.count = BigInteger.valueOf(count);
            // When no list has been set on the response, the requested MO list is echoed back.
            if (rsp.moList == null)
            {
                rsp.moList = new AsnPfmMonObjIDList(req.moList);
            }
            // fileNames is the comma-separated list of CSV names opened by createNewFile. It is
            // empty when no row was written.
            rsp.bufFileName = fileNames.getBytes();
            rsp.pos = BigInteger.ONE;
            rsp.iCurPack = BigInteger.ONE;
            rsp.iMaxPack = BigInteger.ONE;
        }
        catch (Exception ex)
        {
            LOGGER.error(ex.toString());
            rsp.iCurPack = BigInteger.ONE;
            rsp.iMaxPack = BigInteger.ONE;
            rsp.pos = BigInteger.ONE;
            rsp.bufID = BigInteger.valueOf(req.bufID.intValue());
            rsp.count = BigInteger.ZERO;
            rsp.bufFileName = fileNames.getBytes();
        }
        finally
        {
            // Closes the stream that saveCsv leaves open after its last row, so the final CSV file
            // is released whether the query succeeded or threw.
            if (fileOutputStream != null)
            {
                try
                {
                    fileOutputStream.close();
                    fileOutputStream = null;
                }
                catch (IOException e)
                {
                    LOGGER.error(e.toString());
                }
            }
        }

        curProcess = 100;
        progressBar.sendProgress(null, curProcess, 0, 0);

        LOGGER.info("End to History Performance Query : {}.", rsp);
    }

    /**
     * 执行查询任务
     *
     * @param req
     *            查询请求
     * @param rsp
     *            查询响应
     * @param objMap
     *            网元对应Mo对象列表
     * @param insParas
     *            全部查询Mo对象
     */
    private void doWdmQuery(AsnPfmGetBsHisDataReq req, AsnPfmGetBsHisDataRspToMgr rsp,
            Map<Integer, List<InstancePara>> objMap, List<InstancePara> insParas)
    {
        // 进度条更新
        int percent = 95 - 30;
        // The 65 points between 30 and 95 are split by the number of NEs using integer division.
        // For example, 3 NEs give 21 each, so progress runs 10, 31, 52, 73 before it is set to 95.
        percent = objMap.size() > 0 ? percent / objMap.size() : percent;

        // 查询结果列表
        List<PfmHistoryData> listTempResult = new ArrayList<PfmHistoryData>();

        // 低速接口是否启动FTP传输
        String isEnableFile = UserCfgParamMgr.getInstance().GetTransValueByName(
                IS_ENABLE_PERFFILE_COLLECTION);

        // Only the exact string "true" enables the file path. Once set, the flag stays on for
        // every later NE in this task.
        if (isEnableFile.equals("true"))
        {
            isEnablePerfFile = true;
        }

        // 遍历待查询网元执行查询并生成csv文件，将需要入库的数据库保存后再统一处理
        boolean isSingleNe = (objMap.keySet().size() == 1) ? true : false;
        // Each NE is processed completely before the next one: query, conversion, filtering,
        // optional saving and zero-filling, then CSV output. listTempResult and tmpContentRst
        // therefore hold one NE's records at a time.
        for (Integer neid : objMap.keySet())
        {
            // 对板卡数目进行判断，板卡较少的单网元查询不走文件接口
            boolean isLessData = false;
            int reqBoardNum = objMap.get(neid).size();
            // An NE with at most 10 requested MOs counts as small. For example, 10 MOs is small
            // and 11 is not.
            if (reqBoardNum <= 10)
            {
                isLessData = true;
            }

            // 获取待查询网元是否支持性能文件FTP接口查询，若支持则执行FTP接口查询获取历史性能数据，否则按网元下发查询
            String devProductVersion = TEDeviceCache.getInstance().getDevice(neid)
                    .getDevProductVersion();
            // The version check is a lexicographic String comparison with the NE's product
            // version. The file path needs the configuration flag, a request from SBI (bToChange
            // 1), and a query that is not a single small NE. A single NE with at most 10 MOs
            // therefore always goes through doQuery.
            if (isEnablePerfFile && "5.111.06.15".compareTo(devProductVersion) <= 0
                    && isSBIQuery(req) && (!isLessData || !isSingleNe))
            {
                // FTP接口性能文件查询
                NeTaskKey key = new NeTaskKey();
                key.setNeID(neid);
                // taskName was set by preQuery from the first requested period.
                key.setTaskName(taskName);
                NeTask task = new NeTask(key, neid, null, false, false, false, null, false, null,
                        null, null, false, null, null, null, req.misID.toString(), 0, null);
                HistoryDataQueryByFile queryTask = new HistoryDataQueryByFile(task);

                try
                {
                    // A failed file query is logged and reported in rsp. This NE then
                    // continues with an empty result list.
                    listTempResult = queryTask.getHisData(neid, startDateTime, endDateTime);
                }
                catch (PfmException e)
                {
                    LOGGER.error(e.toString());
                    // The failure is recorded so that executeTask later reports isSuccess false.
                    isFileQueryFailed = true;
                }
            }
            else
            {
                // 下发性能查询任务到执行器，返回错误列表和正常数据列表
                Map<PfmHistoryData, ErrorInfo> errMap = doQuery(neid, objMap, listTempResult);

                // 存在错误列表时，整理并返回错误列表给前端
                if ((errMap != null) && (errMap.size() > 0))
                {
                    // processErr reports only the first error. This NE's successful records in
                    // listTempResult are still processed below.
                    processErr(errMap, rsp);
                }
            }

            // 更新进度条
            curProcess += percent;
            progressBar.sendProgress(null, curProcess, 0, 0);

            // 响应转义，协议的FB转成通性网FB
            List<HisDataContent> tmpContentRst = prePrepare(listTempResult);
            // prePrepare has already built its own list, so the raw list is cleared and replaced
            // to start the next NE empty.
            listTempResult.clear();
            listTempResult = new ArrayList<PfmHistoryData>();

            // 对结果数据进行初步的过滤
            List<InstancePara> paraResult = FBUtil.fbtypeTransform(insParas);
            // Results are kept only if they belong to a requested MO. An entry matched by several
            // paras is added once.
            filterThePfmByNeinfo(tmpContentRst, paraResult);

            // The filter lists are rebuilt from the request for each NE, because the all-types
            // expansion below edits exTypeList in place.
            List<Integer> mainTypeList = new ArrayList<Integer>();
            List<Integer> exTypeList = new ArrayList<Integer>();
            preDoFilter(mainTypeList, exTypeList, req.filter);

            // 判断是否需要将数据保存到数据库
            boolean isSave = isSaveData(exTypeList);
            // Saving happens before constructNode's type, time and fbType filtering, so the
            // database receives every record that matched a requested MO.
            if (isSave)
            {
                saveDataBase(tmpContentRst);
            }

            // 如果只选择了“全部通知类型”，则修改为具体的类型列表
            if (exTypeList.size() == 1 && exTypeList.get(0).intValue() == 0)
            {
                // isSaveData has already seen the original list, so a lone 0 never triggers
                // saving. After this expansion the list contains 1, so bCZero selects
                // zero-filling.
                exTypeList.clear();
                exTypeList.add(2);
                exTypeList.add(3);
                exTypeList.add(4);
                exTypeList.add(1);
                exTypeList.add(1);
                exTypeList.add(2105093);
            }

            // 判断是否需要补0，如果需要则逐板补0并直接保存csv，否则正常解析。补零情况：选用补零类型，且不是SBI下发查询或只查询一个网元
            boolean bZero = bCZero(exTypeList);
            // Zero-filling runs when type 1 is present and the request either is not from SBI or
            // names MOs on at most one NE. For example, an SBI request covering NEs 5 and 6 skips
            // it.
            if (bZero && (!isSBIQuery(req) || isNECountLessThanOne(req.moList)))
            {
                // 生成待补零的板卡对象
                List<InstancePara> paras = HisPfmAddZero.encodeMo(neid, req);

                for (int n = 0; n < paras.size(); n++)
                {
                    // 判断是否为最后一块板
                    boolean isLastBorad = false;
                    if (n == (paras.size() - 1))
                    {
                        isLastBorad = true;
                    }

                    // Each board's zero-filled list goes through constructHisDataOrSaveCsv
                    // separately, so CSV rows are appended board by board.
                    List<HisDataContent> tmpBoardData = HisPfmAddZero.addHisDataZeroByBoard(req,
                            tmpContentRst, paras.get(n), isLastBorad);
                    constructHisDataOrSaveCsv(req, tmpBoardData, paraResult, mainTypeList, exTypeList);
                }
            }
            else
            {
                constructHisDataOrSaveCsv(req, tmpContentRst, paraResult, mainTypeList, exTypeList);
            }
        }
    }

    /**
     * 组装HisData放到List中或者保存csv
     *
     * @param req
     *            查询请求
     * @param tmpContentRst
     *            查询结果
     * @param paraResult
     *            过滤后的Mo对象
     * @param mainTypeList
     *            维度
     * @param exTypeList
     *            维度子类
     */
    private void constructHisDataOrSaveCsv(AsnPfmGetBsHisDataReq req,
            List<HisDataContent> tmpContentRst, List<InstancePara> paraResult,
            List<Integer> mainTypeList, List<Integer> exTypeList)
    {
        // 在对象详情数据上保留MO信息
        filterThePfmByNeinfo(tmpContentRst, paraResult);

        // 本地过滤和封装结果
        constructNode(tmpContentRst, mainTypeList, exTypeList);

        // 请求要求合并显示时，将多条记录合成一条记录
        List<HisDataContent> resultNode = tmpContentRst;
        // Any non-zero display value requests merging. The merged list from PfmHisRecordTogether
        // is then written in place of the filtered one.
        if (req.display != null && req.display.intValue() != 0)
        {
            PfmHisRecordTogether recordTogether = new PfmHisRecordTogether(tmpContentRst);
            resultNode = recordTogether.together();
        }

        // Appends to the currently open CSV file, or opens a new one. The rows land in the same
        // file across NEs and boards until the row limit is reached.
        saveCsv(resultNode);

        // 清除原结果
        resultNode.clear();
    }

    /**
     * 将查询结果转换到ASN.1的数据结构.
     */
    private List<AsnPfmBsHisDataRecord> contentToAsn(List<HisDataContent> allHisContent)
    {
        List<AsnPfmBsHisDataRecord> result = new ArrayList<AsnPfmBsHisDataRecord>();
        // The caches avoid converting the same end-time string or the same InstancePara twice. The
        // InstancePara map uses that class's equals and hashCode to match entries.
        HashMap<String, AsnDateTimeType> timeTypeHashMap = new HashMap<String, AsnDateTimeType>();
        HashMap<InstancePara, AsnfbKey> asnfbKeyHashMap = new HashMap<InstancePara, AsnfbKey>();

        for (HisDataContent data : allHisContent)
        {
            try
            {
                // 转义回对应的ASN.1结构
                AsnPfmBsHisDataRecord record = new AsnPfmBsHisDataRecord();

                int indicatorID = data.indicatorID;
                String neTime = data.endTime;
                record.period = BigInteger.valueOf(data.period);
                int vaild = data.vaild;

                record.eventID = BigInteger.valueOf(indicatorID);
                record.value = data.value.getBytes();
                record.valid = BigInteger.valueOf(vaild);

                // The max and min fields are filled only when the event ID is positive and the
                // value is non-empty. Otherwise the record keeps its default values for them.
                if ((data.maxEvtID > 0) && !data.maxValue.equals(""))
                {
                    record.evtIDmax = BigInteger.valueOf(data.maxEvtID);
                    record.maxvalue = data.maxValue.getBytes();
                }

                if ((data.minEvtID > 0) && !data.minValue.equals(""))
                {
                    record.evtIDmin = BigInteger.valueOf(data.minEvtID);
                    record.minvalue = data.minValue.getBytes();
                }

                // Records of one query usually share a few end times, so each distinct time string
                // is converted through DateTimeUtil only once.
                if (timeTypeHashMap.containsKey(neTime))
                {
                    record.endTime = timeTypeHashMap.get(neTime);
                }
                else
                {
                    record.endTime = DateTimeUtil.getAsnDateByNeStr(neTime);
                    timeTypeHashMap.put(neTime, record.endTime);
                }

                AsnSingleReturn re = new AsnSingleReturn();
                re.isSuccess = true;
                if (asnfbKeyHashMap.containsKey(data.obj))
                {
                    record.moID.monObjID = asnfbKeyHashMap.get(data.obj);
                }
                else
                {
                    record.moID.monObjID = AsnfbKeyConvert.decode(data.obj);
                    asnfbKeyHashMap.put(data.obj, record.moID.monObjID);

                }

                // 限制大粒度时，滤掉一些MO对象.
                if ((record.moID.monObjID.fbType.intValue() == -1)
                        || ObjFilterUtil.isNeedErase(objFilter,
                                record.moID.monObjID.fbType.intValue()))
                {
                    // Records with fbType -1, or those objFilter marks for erasing, are skipped
                    // before their result and qryType are set.
                    continue;
                }

                record.moID.result = re;
                // Every record that is kept gets qryType 2 and a result with isSuccess true.
                record.moID.qryType = BigInteger.valueOf(2L);

                result.add(record);
            }
            catch (Exception e)
            {
                // A failure on one record is logged, and only that record is left out of the
                // result.
                LOGGER.error(e.toString());
            }
        }

        return result;
    }

    /**
     * 判断是否是从SBI过来的查询，bToChange为1时表示SBI查询。
     *
     * @param req
     *            查询请求
     * @return 是否为SBI查询
     */
    private boolean isSBIQuery(AsnPfmGetBsHisDataReq req)
    {
        // A null bToChange counts as a non-SBI query.
        if (req.bToChange != null && req.bToChange.intValue() == 1)
        {
            return true;
        }
        return false;
    }

    /**
     * Appends one row per record to the shared fileOutputStream. A new file with a header is
     * opened when count is 0 or no stream is open, and the file is closed after every 2,000,000
     * rows. For example, 4,000,001 rows across any number of calls produce three files and leave
     * count at 1.
     */
    private void saveCsv(List<HisDataContent> resultNode)
    {
        try
        {
            for (HisDataContent recode : resultNode)
            {
                // count is also 0 at the very first row of the task, because the field starts at
                // 0.
                if ((0 == count) || (null == fileOutputStream))
                {
                    // 如果空间没有初始化则重新初始化
                    fileOutputStream = createNewFile();

                    if (null == fileOutputStream)
                    {
                        LOGGER.error("PFM | saveCsv failed.");
                        // If no file could be opened, the rest of this list is not written. A
                        // later call tries again, because the stream is still null.
                        return;
                    }

                    count = 0;

                    // 写入第一行数据
                    writeFirstLine(fileOutputStream);
                }

                count++;

                String oneID = String.valueOf(recode.obj.oneID);
                String neID = String.valueOf(recode.obj.neID);
                String slotID = "0";
                // The slot is 0 for records without a positive slotID. Otherwise
                // BoardUtil.getSlotID combines subrackID and slotID into the written slot value.
                int slot_i = (recode.obj.slotID > 0) ? BoardUtil.getSlotID(recode.obj.subrackID,
                        recode.obj.slotID) : 0;
                slotID = String.valueOf(slot_i);
                String cptype = String.valueOf(recode.obj.cptype);
                int port_i = recode.obj.portID;
                // Only positive ports are converted through
                // TEQueryPortForDataMgr.getV8AbsolutPortID. Zero and negative values pass through
                // unchanged, and -1 becomes 1 below.
                port_i = (port_i > 0) ? TEQueryPortForDataMgr.getV8AbsolutPortID(recode.obj.neID,
                        recode.obj.cptype, recode.obj.portID) : port_i;

                // 如果为-1置为1
                port_i = (port_i == -1) ? 1 : port_i;

                String portID = String.valueOf(port_i);
                String fbType = String.valueOf(recode.obj.fbtype);
                // The path prefers nmPathID, falls back to nePathID, and uses NMPATHID (1) when
                // both are -1. For example, nmPathID -1 with nePathID 3 gives 3.
                int path_i = (recode.obj.nmPathID != -1) ? recode.obj.nmPathID : recode.obj.nePathID;

                // 如果为-1置为1
                path_i = (path_i != -1) ? path_i : HistoryPerformanceTask.NMPATHID;
                String pathID = String.valueOf(path_i);
                String ttpID = String.valueOf((recode.obj.ttpId > 0) ? recode.obj.ttpId : 0);

                // 如果不是板卡性能，则其所属的端口和cptype置为0
                if (slot_i <= 0)
                {
                    // Rows not tied to a board get port 0 and cptype 0, even if the record carries
                    // other values.
                    portID = "0";
                    cptype = "0";
                }

                // 每行的固定数据，如果是"", 则写空
                String qryType = "";
                // The fixed empty and -1 columns keep each row at the header's 23 fields. Both the
                // row and the header end with a trailing comma.
                String portLevel = "";
                String result = "";
                String flexGid = "-1";

                // 获得性能
                String evtID = String.valueOf(recode.indicatorID);
                // period is the first period from the request, set in preQuery, so every row of
                // the task carries the same value.
                String sPeriod = Integer.toString(period);
                // The NE end-time string is converted through DateTimeUtil.getTimeFormNe before it
                // is written.
                String endTime = String.valueOf(DateTimeUtil.getTimeFormNe(recode.endTime));
                String value = recode.value;
                String vaild = String.valueOf(recode.vaild);

                // 获得最大值最小值相关信息
                String maxEvtID = String.valueOf(recode.maxEvtID);
                // A null max or min value is written as an empty field rather than the text
                // "null".
                String maxValue = (recode.maxValue != null) ? recode.maxValue : "";
                String minEvtID = String.valueOf(recode.minEvtID);
                String minValue = (recode.minValue != null) ? recode.minValue : "";

                // 获得群组信息
                String groupID = "";

                // 产品标记，写空
                String rdID = "";

                // 组装成一行
                String oneLine = oneID + csvSpit + neID + csvSpit + slotID + csvSpit + cptype
                        + csvSpit + portID + csvSpit + fbType + csvSpit + pathID + csvSpit + ttpID
                        + csvSpit + qryType + csvSpit + portLevel + csvSpit + result + csvSpit
                        + flexGid + csvSpit + evtID + csvSpit + sPeriod + csvSpit + endTime
                        + csvSpit + value + csvSpit + vaild + csvSpit + maxEvtID + csvSpit
                        + maxValue + csvSpit + minEvtID + csvSpit + minValue + csvSpit + groupID
                        + csvSpit + rdID + csvSpit + "\n";

                // 写入
                fileOutputStream.write(oneLine.getBytes());

                // Closing here means the next record, even one from a later call, opens a new file
                // with its own header and adds its name to fileNames.
                if ((count % 2000000) == 0)
                {
                    fileOutputStream.close();
                    fileOutputStream = null;
                    count = 0;
                }
            }
        }
        catch (Exception ex)
        {
            // On a write error the stream is closed and set to null, so the next call opens a new
            // file. The remaining records of this list are not written.
            LOGGER.error(ex.toString());
            if (null != fileOutputStream)
            {
                try
                {
                    fileOutputStream.close();
                    fileOutputStream = null;
                }
                catch (IOException e)
                {
                    LOGGER.error(e.toString());
                }
            }
        }
    }

    private void writeFirstLine(HFSFileOutputStream fileOutputStream)
            throws UnsupportedEncodingException, IOException
    {
        // These header names must stay in the same order as the columns assembled in saveCsv.
        String firstLine = "OneID,neID,slotID,cpType,portID,fbType,pathID,ttpID,"
                + "qryType,portLevel,resultCode,flexGrID,evtID,period,endTime,value,vaild,"
                + "maxEvtID,maxValue,minEvtID,minValue,groupID,rdID,\n";

        // 写第一行数据
        fileOutputStream.write(firstLine.getBytes("UTF-8"));
    }

    /**
     * 使用新路径生成新的csv文件
     *
     * @return fileOutputStream 返回数据输出流
     */
    private HFSFileOutputStream createNewFile()
    {
        // Returns null when the target file already exists or any step throws. The name is added
        // to fileNames only after the output stream is open, so the response lists only files that
        // were opened.
        HFSFile file = null;
        HFSFileOutputStream fileOutputStream = null;
        try
        {
            String fileName = getNewFileName();
            String fullFileName = tmpPath + HFSFile.separator + fileName;
            file = new HFSFile(fullFileName);

            // 确保父路径存在
            HFSFile fileparent = new HFSFile(tmpPath);
            // The cache directory is created on first use, and a failure is only logged.
            if (!fileparent.exists())
            {
                // 创建目录
                boolean result = fileparent.mkdirs();
				if (!result)
				{
					LOGGER.error("mkdirs failed!");
				}
            }

            if (!file.exists())
            {
                // A false result is only logged. The stream is still opened, in append mode.
                boolean result = file.createNewFile();
				if (!result)
				{
					LOGGER.error("createNewFile failed!");
				}
                fileOutputStream = new HFSFileOutputStream(file, true);

                // The first name is stored alone, and later names are joined with commas. For
                // example, two files give "a.csv,b.csv".
                if (fileNames.isEmpty())
                {
                    fileNames = fileName;
                }
                else
                {
                    // 拼多个文件名用","隔开
                    fileNames += ",";
                    fileNames += fileName;
                }
            }
        }
        catch (Exception ex)
        {
            // deleteOnExit schedules removal of a file that was created but could not be used.
            LOGGER.info(ex.toString());
            if (null != fileOutputStream)
            {
                try
                {
                    fileOutputStream.close();
                    fileOutputStream = null;
                }
                catch (IOException e)
                {
                    LOGGER.error(e.toString());
                }
            }
            if (file != null)
            {
                file.deleteOnExit();
            }
        }

        return fileOutputStream;
    }

    /**
     * 获得新的文件名称
     *
     * @return fileName 新文件的名字
     */
    private String getNewFileName()
    {
        // The only variable part of the name is the current time in milliseconds.
        String filename = "dbcltbuf-hisPfm_" + Long.valueOf(Calendar.getInstance().getTimeInMillis()).toString() + ".csv";
        return filename;
    }

    /**
     * 创建目标文件夹
     */
    public void createDir(String destDirName) // 创建文件夹
    {
        // Returns at once if the directory exists. A failed mkdirs is only logged.
        HFSFile dir = new HFSFile(destDirName);
        if (dir.exists())
        {
            return;
        }

        // 创建目录
        boolean result = dir.mkdirs();
		if (!result)
		{
			LOGGER.error("mkdirs failed!");
		}
    }

    /**
     * 执行查询
     *
     * @param neid
     *            网元
     * @param objMap
     *            网元对应Mo对象数组
     * @param listTempResult
     *            查询结果
     * @return errMap 错误集
     */
    private Map<PfmHistoryData, ErrorInfo> doQuery(Integer neid,
            Map<Integer, List<InstancePara>> objMap, List<PfmHistoryData> listTempResult)
    {
        Map<PfmHistoryData, ErrorInfo> errMap;
        // The threshold built with StringUtil.concatStringWithDot is compared as a String. NEs
        // whose version sorts at or below it use the MO query with HisDataMoTranslator, and later
        // versions use the filterByTime2 method query with HisMethodTranslator.
        if (StringUtil.concatStringWithDot("5", "111", "02", "31").compareTo(
                NeUtil.getNeProductVersion(neid.intValue())) >= 0)
        {
            // translator and exe are instance fields. processErr, called right after this for the
            // same NE, casts translator back to the class chosen here.
            translator = new HisDataMoTranslator();
            exe = new ComQuery<PfmHistoryData, PfmHistoryData>(PfmHistoryData.class);

            // 查询参数放到HashMap中传递到抽象层
            Map<String, String> exInput = new HashMap<String, String>();
            exInput.put("taskName", this.taskName);
            ExcuteMgr<PfmHistoryData, PfmHistoryData> mgr = new ExcuteMgr<PfmHistoryData, PfmHistoryData>(
                    neid, translator, exe, objMap.get(neid), exInput);
            // ExcuteMgr fills listTempResult with this NE's records and returns the failed items
            // mapped to their errors.
            errMap = mgr.excute(listTempResult);

        }
        else
        {
            // 按方法查询，查询参数放到HashMap中传递到抽象层
            translator = new HisMethodTranslator();
            exe = new MethodQuery<PfmHistoryData, PfmHistoryData>(PfmHistoryData.class);
            Map<String, String> exInput = new HashMap<String, String>();
            exInput.put("taskName", this.taskName);
            exInput.put("instanceTypeName", "NULL");
            exInput.put("instanceName", "NULL");
            // These are the period-adjusted NE strings from preQuery, not the exact bounds that
            // constructNode uses for local filtering.
            exInput.put("startTime", startTime);
            exInput.put("endTime", endTime);
            exInput.put("methodName", "filterByTime2");
            exInput.put("chassis", "-1");
            exInput.put("board", "-1");
            exInput.put("subcard", "-1");
            exInput.put("port", "-1");
            ExcuteMgr<PfmHistoryData, PfmHistoryData> mgr = new ExcuteMgr<PfmHistoryData, PfmHistoryData>(
                    neid, translator, exe, objMap.get(neid), exInput);
            errMap = mgr.excute(listTempResult);
        }
        return errMap;
    }

    /**
     * 过滤Pfm数据，将目标保存，其余的滤掉。
     *
     * @param tmpContentRst
     *            需要过滤的列表
     * @param paraList
     *            在此列表的数据需要保存下来。
     */
    private void filterThePfmByNeinfo(List<HisDataContent> tmpContentRst,
            List<InstancePara> paraList)
    {
        // Keeps each record at most once, on the first para whose isContain accepts its obj. The
        // list is rewritten in place so callers see the filtered contents, and an empty paraList
        // empties it.
        List<HisDataContent> isUsedData = new ArrayList<HisDataContent>();
        for (HisDataContent tmpContent : tmpContentRst)
        {
            for (InstancePara para : paraList)
            {
                if (para.isContain(tmpContent.obj))
                {
                    isUsedData.add(tmpContent);
                    break;
                }
            }
        }

        tmpContentRst.clear();
        tmpContentRst.addAll(isUsedData);
    }

    /**
     * 查询前进行基本数据的获取。根据网元设置查询的基本数据。
     *
     * @param req
     *            查询请求
     * @param paraList
     *            输出的查询Mo对象列表
     * @return 性能Mo对象
     */
    private Map<Integer, List<InstancePara>> preQuery(AsnPfmGetBsHisDataReq req,
            List<InstancePara> paraList)
    {
        AsnPfmMonObjIDList molist = req.moList;
        // 获取参数，取第一个粒度
        period = ((BigInteger) req.filter.periodList.get(0)).intValue();
        // taskName decides between the 15-minute and 24-hour tables in saveDataBase and is passed
        // to every NE query.
        taskName = PerformanceConst.getSdhTaskByPeriod(period);

        // 根据任务粒度计算网元查询时间
        startTime = DateTimeUtil.getNeSubStrByAsnDate(req.filter.startTime,
                PerformanceConst.getPeriodByTaskName(taskName));
        endTime = DateTimeUtil.getNeSubStrByAsnDate(req.filter.endTime,
                PerformanceConst.getPeriodByTaskName(taskName));
        for (Object objID : molist)
        {
            AsnPfmMonObjID monObj = (AsnPfmMonObjID) objID;
            paraList.add(AsnfbKeyConvert.encode(monObj.monObjID));
            // paraList ends up sorted in InstancePara's natural order before it is grouped by NE.
            Collections.sort(paraList);
        }

        // 根据网元生成网元与对应的查询Mo对象列表
        Map<Integer, List<InstancePara>> objMap = new HashMap<Integer, List<InstancePara>>();
        // sortByNe fills objMap with one list per NE ID, taken from paraList.
        CommonUtil.sortByNe(paraList, objMap);
        return objMap;
    }

    /**
     * 注册进度条
     *
     * @param missionID
     *            任务ID
     * @param task
     *            任务
     */
    private void initProgressBar(int missionID, Task task)
    {
        progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        // Registers the task for cancel handling with the same mission ID used for progress.
        progressBar.registerProgressCancel(task, missionID);
    }

    /**
     * 统一封装错误信息，只取第一个错误.
     *
     * @param errs
     *            错误结构集
     * @param rsp
     *            rsp返回结构体
     */
    @SuppressWarnings("unchecked")
    private void processErr(Map<PfmHistoryData, ErrorInfo> errs, AsnPfmGetBsHisDataRspToMgr rsp)
    {
        // Only the error of the first key returned by the iterator goes into rsp.moList. The key
        // is decoded back to an MO through the current translator, cast to the class matching the
        // key's type.
        rsp.result.isSuccess = false;
        Iterator<?> iterator = errs.keySet().iterator();
        if (iterator.hasNext())
        {
            PerformData data6trap = (PerformData) iterator.next();
            ErrorInfo errinfo = errs.get(data6trap);
            AsnPfmMonObjID objID = new AsnPfmMonObjID();
            if (data6trap instanceof PfmHistoryData)
            {
                objID.monObjID = AsnfbKeyConvert
                        .decode(((HisDataMoTranslator) translator)
                                .decode((PfmHistoryData) data6trap));
            }
            else if (data6trap instanceof PfmHistoryMethod)
            {
                objID.monObjID = AsnfbKeyConvert
                        .decode(((HisMethodTranslator) translator)
                                .decode((PfmHistoryMethod) data6trap));
            }
            objID.result.isSuccess = false;
            objID.result.retCode = BigInteger.valueOf(errinfo.getErrorCode());
            // reason is left unset when the error has no message.
            if (errinfo.getErrorMessage() != null)
            {
                objID.result.reason = errinfo.getErrorMessage().getBytes();
            }
            rsp.moList.add(objID);
        }

        // When the NE loop completes normally, executeTask overwrites these zeros with its own
        // final values.
        rsp.bufID = BigInteger.ZERO;
        rsp.count = BigInteger.ZERO;
        rsp.iCurPack = BigInteger.ZERO;
        rsp.iMaxPack = BigInteger.ZERO;
        rsp.pos = BigInteger.ZERO;
    }

    /**
     * 根据其类型更新数据库
     *
     * @param tmpContentRst
     *            数据内容
     */
    private void saveDataBase(List<HisDataContent> tmpContentRst)
    {
        // Only the exact name "sdh_15minute_default" selects the 15-minute table. Every other task
        // name writes to the 24-hour table.
        if (taskName.equals("sdh_15minute_default"))
        {
            List<TEPfmLog15m> dbMos = new ArrayList<TEPfmLog15m>(tmpContentRst.size());
            for (HisDataContent content : tmpContentRst)
            {
                TEPfmLog15m tePfmLog15mObj = ContentDBConvert.encode15m(content);
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(content.obj.neID,
                        content.obj.slotID);
                // The "Shelf0" text in the converted description position is replaced with the
                // subrack name looked up from neID and slotID.
                tePfmLog15mObj.setDesPos(tePfmLog15mObj.getDesPos().replace("Shelf0", subrackName));
                dbMos.add(tePfmLog15mObj);
            }
            HisDataDBOpr.getInstance().addHisDataListToDB(dbMos);

        }
        else
        {
            List<TEPfmLog24h> dbMos = new ArrayList<TEPfmLog24h>(tmpContentRst.size());
            for (HisDataContent content : tmpContentRst)
            {
                TEPfmLog24h tePfmLog24h = ContentDBConvert.encode24h(content);
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(content.obj.neID,
                        content.obj.slotID);
                tePfmLog24h.setDesPos(tePfmLog24h.getDesPos().replace("Shelf0", subrackName));
                dbMos.add(tePfmLog24h);
            }
            HisDataDBOpr.getInstance().addHisDataListToDB24h(dbMos);
        }
    }

    /**
     * 判断exType中是否存在补零类型(1)来决定是否补0
     *
     * @param exTypeList
     *            ex类型
     * @return bZero 是否补0
     */
    private boolean bCZero(List<Integer> exTypeList)
    {
        // Returns true if any element equals 1. For example, [2, 1] gives true, and an empty list
        // gives false.
        boolean bZero = false;
        for (Integer type : exTypeList)
        {
            if (type.equals(1))
            {
                bZero = true;
            }
        }
        return bZero;
    }

    /**
     * 判断exType中是否存在类型7来决定是否需要保存到数据库.
     *
     * @param exTypeList
     *            ex类型
     * @return bSave 是否需要保存
     */
    private boolean isSaveData(List<Integer> exTypeList)
    {
        // Returns true if any element equals 7. For example, [7] gives true, and [0] gives false.
        boolean bSave = false;
        for (Integer type : exTypeList)
        {
            if (type.equals(7))
            {
                bSave = true;
            }
        }
        return bSave;
    }

    // 将查询到的结果进行响应转义，将协议的FB转化为通性网FB
    private List<HisDataContent> prePrepare(List<PfmHistoryData> result)
    {
        // Each record is converted through the HisDataContent constructor. A record whose
        // conversion throws is logged and dropped, so the result can be shorter than the input.
        List<HisDataContent> rst = new ArrayList<HisDataContent>(result.size());
        for (PfmHistoryData data : result)
        {
            try
            {
                HisDataContent content = new HisDataContent(data);

                // fbtype为912的对象，nmPathID统一置为初始值
                if (content.obj.fbtype == 912)
                {
                    // Objects with fbtype 912 get nmPathID NMPATHID (1) whatever value was
                    // reported, and saveCsv then writes that as the path.
                    content.obj.nmPathID = HistoryPerformanceTask.NMPATHID;
                }
                rst.add(content);
            }
            catch (Exception ex)
            {
                LOGGER.error("PFM | HistoryPerformanceTask::prePrepare | prePrepare "
                        + data.toString());
            }
        }

        return rst;
    }

    // 根据界面设置事先过滤一下。
    private void preDoFilter(List<Integer> mainTypeList, List<Integer> exTypeList,
            AsnPfmBsHisDataFilter filter)
    {
        // 组装大分类信息
        for (int i = 0; i < filter.mainTypeList.size(); i++)
        {
            // The request lists hold BigInteger entries, which are copied as ints. The output
            // lists are appended to, not cleared first.
            mainTypeList.add(((BigInteger) filter.mainTypeList.get(i)).intValue());
        }

        // 组装小类信息
        for (int i = 0; i < filter.exTypeList.size(); i++)
        {
            exTypeList.add(((BigInteger) filter.exTypeList.get(i)).intValue());
        }
    }

    private void constructNode(List<HisDataContent> listTempResult, List<Integer> mainTypeList,
            List<Integer> exTypeList)
    {
        // Removes rejected records through the iterator, so the caller's list shrinks in place.
        for (Iterator<HisDataContent> it = listTempResult.iterator(); it.hasNext();)
        {
            try
            {
                HisDataContent data = it.next();

                // 过滤
                int indicatorID = data.indicatorID;
                String neTime = data.endTime;

                // 获取指标类型、子类型、名称等信息
                IndicatorData indi = IndicatorParser.getSdhEventByID(indicatorID);

                // 指标不在字典中要单独打印
                if (null == indi)
                {
                    // Indicators missing from the SDH dictionary are logged by ID and removed.
                    LOGGER.error("The indicator is not Found, {}.", indicatorID);
                    it.remove();
                    continue;
                }

                // 先找到指标子大类，过滤时使用
                Integer mainType = indi.getIndicatorMainType();
                Integer exType = indi.getIndicatorExType();

                // A main type passes if it is 0, is listed, or the list holds 0. For example, type
                // 3 with list [1, 2] is removed, while with [0] it is kept.
                if (mainType != 0 && (!mainTypeList.contains(mainType))
                        && (!mainTypeList.contains(0)))
                {
                    it.remove();
                    continue;
                }

                // An ex type passes if it is 0, is listed, or the list holds 0 or 99.
                if (exType != 0
                        && (!exTypeList.contains(exType) && !exTypeList.contains(0) && !exTypeList
                                .contains(99)))
                {
                    it.remove();
                    continue;
                }

                // 时间判断
                if ((startDateTime.compareTo(neTime) > 0) || endDateTime.compareTo(neTime) < 0)
                {
                    // The string comparison keeps end times from startDateTime to endDateTime
                    // inclusive. This works only because both bounds and the record times use the
                    // same NE string format.
                    it.remove();
                    continue;
                }

                // 功能板类型无效时滤掉
                if (data.obj.fbtype == -1)
                {
                    it.remove();
                    continue;
                }

                // 判断是否需要滤掉某些TRAIL
                if (ObjFilterUtil.isNeedErase(objFilter, data.obj.fbtype))
                {
                    it.remove();
                }
            }
            catch (Exception e)
            {
                // An exception leaves the current record in the list.
                LOGGER.error("Failed to Query.", e);
            }
        }
    }

    // 判断网元个数是否只有一个
    private boolean isNECountLessThanOne(AsnPfmMonObjIDList objID)
    {
        // Returns true for an empty list, or when every MO shares the first MO's neID. For
        // example, NE IDs 5, 5, 5 give true, and 5, 6 give false.
        int objSize = objID.size();
        if (0 == objSize)
        {
            return true;
        }
        AsnPfmMonObjID obj;
        int startNeID = ((AsnPfmMonObjID) objID.get(0)).monObjID.neID.intValue();
        int neID = 0;
        for (int i = 1; i < objSize; i++)
        {
            obj = (AsnPfmMonObjID) objID.get(i);
            neID = obj.monObjID.neID.intValue();
            if (startNeID != neID)
            {
                return false;
            }
        }
        return true;
    }
}
