/*
 * Runs a current-performance query for one monitored object on one network element and turns the
 * reply into display rows. performBussinessProcess reads the sort settings and query parameters
 * into the monitored object and filter. queryCurrentPfmData then sends one command per requested
 * period, built by createQueryCurPfmDataRequest. Each reply goes to the current-data or CSES
 * processor, which parse records into pfmEventList; the list may be padded with zero-value
 * records, then sorted and converted to RowParams. Instance fields (pfmEventList, pfmMonObjIDs,
 * eventList, model, period, sort settings) carry state between these steps, so they must run in
 * this order on one instance. Each result is also cached per user and NE, so a later call carrying
 * "filename" reformats it without querying again.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEPfmTimeMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance.BERConvertQValueClass;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 当前性能查询 <br>
 *
 */
public class TECurrentPfmDataBean implements TENEMgrInterface
{

    /**
     * 命令超时时间,默认为15秒，选中显示0性能时延长为30秒
     */
    protected int time_out = 15;
    /**
     * Set at the start of every call from the NE id; convertPfmDataToRowData uses it to render
     * each record's start time.
     */
    protected TimeZoneDateBean timeProccessor = null;

    /**
     * 获取当前性能命令字
     */
    protected static final int NSCMD_PER_GET_CURDATA = 0x6610;

    /**
     * 获取CSES事件命令字
     */
    protected static final int NSCMD_PER_GET_CSES = 0x6614;

    /**
     * 当前性能资源文件
     */
    protected TEResourceUtil res = null;

    /**
     * 存放性能数据的列表
     */
    protected ArrayList<TECurPfmRecord> pfmEventList = new ArrayList<TECurPfmRecord>();

    /**
     * 排序列参数名
     */
    protected static final String SORT_BY_COL = "sortParam";

    /**
     * Page parameter name whose value picks the sort direction; only a case-insensitive match of
     * SORT_BY_DES sorts descending, and any other value sorts ascending.
     */
    protected static final String SORT_BY_PARAM = "sortby";

    protected static final String SORT_BY_ASC = "asc";

    protected static final String SORT_BY_DES = "des";

    /**
     * Keeps its value from an earlier call when the page parameters carry no sort direction.
     */
    protected String sortby = SORT_BY_ASC;

    /**
     * Column index handed to the comparator; it is parsed with Integer.parseInt, so a non-numeric
     * page value throws NumberFormatException.
     */
    protected int sortCol = 1;

    /**
     * 查询的监测对象列表
     */
    protected ArrayList<TEPfmMonObjID> pfmMonObjIDs = new ArrayList<TEPfmMonObjID>();

    /**
     * 查询的性能事件列表
     */
    protected ArrayList<Integer> eventList = new ArrayList<Integer>();

    /**
     * Set on each call; addZeroDate uses it to look up events and the current period start time,
     * and createQueryCurPfmDataRequest uses it to fetch operation templates.
     */
    protected int neID = 0;

    /**
     * 监测对象的板位信息
     */
    protected int slotID = 0;

    /**
     * 时段
     */
    protected int period = 1;

    /**
     * 是否显示0性能数据
     */
    protected boolean showZeroData = false;

    /**
     * 监测对象信息
     */
    protected TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();

    /**
     * Replaced on each call; collects the period and type lists from the input plus the monitored
     * object, and decides which parsed records are kept.
     */
    protected TECurPfmFilter filter = new TECurPfmFilter();

    protected static Datainterface output = null;

    /**
     * Result of the last query per caller, keyed as user + "|" + neid (user "admin" on NE 5 gives
     * "admin|5"); a concurrent map because calls for different users and NEs can overlap.
     */
    private static final Map<String, Datainterface> outputCache = new ConcurrentHashMap<String, Datainterface>();

    /**
     * Performance model of the queried NE and slot, set in queryCurrentPfmData and used when
     * deriving the FBType of parsed and zero-padded records; may be null.
     */
    private TEPerformModel model;
    /**
     * <br>
     * 调用Bean入口函数<br>
     *
     * @param neid ne id
     * @param subfunc 子功能
     * @param inputData 输入数据
     * @param memeryData 不使用
     * @param user 用户
     * @param ipAddress IP地址
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // These four are reset per call so that the monitored object and filter of an earlier
        // query do not carry over.
        neID = neid;
        timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        pfmmonobj = new TEPfmMonObjID();
        filter = new TECurPfmFilter();

        // 转化为本地资源文件
        StringBuffer filePath = new StringBuffer();
        // Separators are added only after "necommon" and after "performance";
        // RESOURCE_PROFILE_PATH is inserted unchanged. The file suffix follows the system
        // language.
        filePath.append("necommon")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("performance")
            .append(File.separator)
            .append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");

        // res feeds the period and validity labels below and the log description built in
        // permanceToString.
        res = TEGetFilePath.getResource(neid, filePath);

        // 带文件名参数时，格式化上次查询结果并返回
        RowParams[] rowParamsTmp = inputData.getBussinessParams().getRowParams();
        // A "filename" parameter in the first row means no new query is sent. The rows of the
        // last query by the same user on the same NE are reformatted in place for display and
        // returned. Nothing is cached if no query has run.
        if (null != rowParamsTmp[0].getParam("filename")) {
            // The key must be built the same way as at the put after the query, or cached results
            // are never found.
            Datainterface output = outputCache.get(user + "|" + neid);
            // With no earlier query for this user and NE there is nothing to format, so only error
            // message 2 is returned.
            if (null == output) {
                output = new Datainterface();
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return output;
            }
            // The cached rows are changed in place. A second "filename" call leaves them as they
            // are: a label no longer matches "1" or "2", and "3.50" neither gets padded nor cut.
            rowParamsTmp = (output.getBussinessParams()).getRowParams();

            int len = rowParamsTmp.length;
            for (int i = 0; i < len; i++) {
                // 获取时段
                Param param = rowParamsTmp[i].getParam("period");
                String value = param.getValue();
                // Period codes 1 and 2 become resource labels followed by a space; any other
                // period value is shown unchanged.
                if ("1".equals(value)) {
                    param.setValue(res.getString("minute") + " ");
                }
                if ("2".equals(value)) {
                    param.setValue(res.getString("hour") + " ");
                }

                // 获取数据有效值
                param = rowParamsTmp[i].getParam("validFlag");
                value = param.getValue();
                // Validity -1, 0 and 1 become "- " or the invalid or valid label; any other value
                // stays unchanged.
                if ("-1".equals(value)) {
                    param.setValue("- ");
                }
                if ("0".equals(value)) {
                    param.setValue(res.getString("invalid") + " ");
                }
                if ("1".equals(value)) {
                    param.setValue(res.getString("valid") + " ");
                }
                param = rowParamsTmp[i].getParam("peValue");
                value = param.getValue();
                // 处理性能值（保留小数点后两位）
                int index = value.indexOf(".");
                if (index >= 0 && index > value.length() - 3) {
                    param.setValue(value + "0");
                }
                if (index >= 0 && value.length() - index > 3) {
                    param.setValue(value.substring(0, index + 3));
                }
            }
            return output;
        }

        // 排序参数获取
        PageParams pageParams = inputData.getPageParams();
        // A page parameter with another name is ignored; a sort column value that is not numeric
        // throws from parseInt.
        int size = pageParams.getParamCount();
        for (int i = 0; i < size; i++) {
            if (pageParams.getParam(i).getName().equals(SORT_BY_PARAM)) {
                sortby = pageParams.getParam(i).getValue();
            } else if (pageParams.getParam(i).getName().equals(SORT_BY_COL)) {
                sortCol = Integer.parseInt(pageParams.getParam(i).getValue());
            }
        }

        // Only the first row of business parameters is read; any later rows are ignored.
        RowParams[] inputParams = inputData.getBussinessParams().getRowParams();
        int len = inputParams[0].getParam().length;

        Param[] iparams = null;
        Param paramCurrentPfm = null;
        String value = null;
        // 获取端口ID,路径ID 和时段，并构造监测对象
        for (int j = 0; j < len; j++) {
            iparams = inputParams[0].getParam();
            paramCurrentPfm = iparams[j];
            value = paramCurrentPfm.getValue();
            // Each recognised parameter name sets one field of the monitored object, the period or
            // the filter; other names are skipped. The numeric ones throw NumberFormatException on
            // non-numeric text.
            if (TEPfmUtility.validateParam(paramCurrentPfm, "neID")) {
                pfmmonobj.m_ulNEID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(paramCurrentPfm, "slotID")) {
                slotID = Integer.parseInt(value);
                pfmmonobj.m_usSlotID = slotID;
            } else if (TEPfmUtility.validateParam(paramCurrentPfm, "fbType")) {
                pfmmonobj.m_usFBType = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(paramCurrentPfm, "portID")) {
                pfmmonobj.m_usPortID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(paramCurrentPfm, "pathID")) {
                pfmmonobj.m_usPathID = Integer.parseInt(value);
            } else if (TEPfmUtility.validateParam(paramCurrentPfm, "period")) {
                // The period field keeps only the first character of the value as a digit. The
                // filter receives the full string, and it is the filter's period list that decides
                // which commands are sent.
                period = Integer.parseInt(value.substring(0, 1));
                filter.setPeriodList(value);
            } else if (TEPfmUtility.validateParam(paramCurrentPfm, "mainType")) { // 主类型
                filter.setMainTypeList(value);
            } else if (TEPfmUtility.validateParam(paramCurrentPfm, "extType")) { // 扩展类型
                filter.setExtTypeList(value);
            } else if (TEPfmUtility.validateParam(paramCurrentPfm, "subType")) { // 子类型
                filter.setSubTypeList(value);
            } else if (TEPfmUtility.validateParam(paramCurrentPfm, "ZeroData")) {
                showZeroData = value.equalsIgnoreCase("true");
                // 选中显示0性能时超时时间延长为30秒
                if (showZeroData) {
                    time_out = 30;
                }
            }
        }

        // 将端口ID、路径ID保存
        pfmmonobj.decPathID();
        filter.setPfmmonobj(pfmmonobj);
        // With FBType, port and path all zero, the query covers the whole slot, and the filter is
        // told so through setFb(false). Any nonzero field narrows it to that object.
        if ((pfmmonobj.m_usFBType == 0) && (pfmmonobj.m_usPathID == 0) && (pfmmonobj.m_usPortID == 0)) {
            filter.setFb(false);
        } else {
            filter.setFb(true);
        }

        // 发送当前性能查询命令
        Datainterface output = queryCurrentPfmData(neid, pfmmonobj, filter);
        outputCache.put(user + "|" + neid, output);

        // Always true here; a subclass can override isNeedOperationlog to skip the log.
        if (isNeedOperationlog()) {
            // 记录操作日志
            writeLog(neid, subfunc, inputData, user, ipAddress, output);
        }
        return output;

    }

    /**
     * 查询当前性能数据<br>
     *
     * @param neID 网元id
     * @param monObjID 监测对象
     * @param filter 过滤器
     * @return Datainterface
     */
    public Datainterface queryCurrentPfmData(int neID, TEPfmMonObjID monObjID, TECurPfmFilter filter)
    {
        // One Operation per period in the filter. If building fails partway, only the operations
        // built so far are sent.
        ArrayList<Operation> operationList = createQueryCurPfmDataRequest(monObjID, filter);

        Datainterface outputData = new Datainterface();
        // time_out is 15, or 30 once zero data has been requested. The replies are read back from
        // the same Operation objects below.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, time_out);

        // A nonzero return code gives only an error message: no rows, and pfmEventList is not
        // touched.
        if (result.retCode != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        } else {
            // 处理返回的结果
            model = TEPfmUtility.getPfmModel(monObjID.m_ulNEID, monObjID.m_usSlotID);

            if (model != null) {

                pfmMonObjIDs = model.getPfmMonObjIDList(monObjID.m_usSlotID);

                // Sorted with the objects' natural order before the filter and the CSES processor
                // test membership against this list.
                Collections.sort(pfmMonObjIDs);

                // 获取模型数据的事件列表，用于判断返回事件是否有效
                eventList = model.getEventList();
            }
            // The success flags start true and only a failed reply row clears them; the query
            // flags record which command kinds were actually present.
            boolean curSucc = true;
            boolean csesSucc = true;
            boolean queryCsesFlag = false;
            boolean queryCurFlag = false;

            // 处理返回数据
            pfmEventList.clear();
            outputData.setBussinessParams(new BussinessParams());
            int size = operationList.size();
            Operation oper = null;
            for (int i = 0; i < size; i++) {
                oper = operationList.get(i);

                TEDataConverter.handleSpecialStr(oper);

                // Operations are dispatched by command id; an operation with any other id adds
                // nothing.
                if (oper.getCmdid() == NSCMD_PER_GET_CURDATA) {
                    curSucc = processCurPfmOperationReturn(neID, outputData, oper, monObjID, filter);
                    queryCurFlag = true;
                } else if (oper.getCmdid() == NSCMD_PER_GET_CSES) {
                    csesSucc = processCsesPfmOperationReturn(neID, outputData, oper, monObjID);
                    queryCsesFlag = true;
                }
            }

            // 排序判断
            TECurrentPfmComparator pfmComparator = new TECurrentPfmComparator();
            // The comparator gets direction 1 for descending and 0 otherwise; the column is the
            // same in both cases.
            if (sortby.equalsIgnoreCase(SORT_BY_DES)) {
                pfmComparator.setSortBy(1);
                pfmComparator.setcolSort(sortCol);
            } else {
                pfmComparator.setSortBy(0);
                pfmComparator.setcolSort(sortCol);
            }
            // 支持性能为0数据显示 添加为零数据
            if (showZeroData) {
                // Receives a shallow copy of the model's event list as the candidate events to
                // pad.
                addZeroDate(pfmEventList,(ArrayList<Integer>)eventList.clone());
            }
            // Sorting runs after the padding so that zero records are ordered together with the
            // real ones.
            Collections.sort(pfmEventList, pfmComparator);

            // 将事件列表变换为RowParams数组
            RowParams[] rowparams = convertPfmDataToRowData(pfmEventList, timeProccessor);
            // Data rows are appended after any error rows the processors already added, so error
            // rows come first.
            for (int k = 0; k < rowparams.length; k++) {
                outputData.getBussinessParams().addRowParams(rowparams[k]);
            }

            // 设置返回状态
            if ((queryCurFlag == true) && (queryCsesFlag == false)) {
                outputData.setErrorMessage(new ErrorMessage());
                if (curSucc) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                }
            } else if ((queryCurFlag == false) && (queryCsesFlag == true)) {
                outputData.setErrorMessage(new ErrorMessage());
                if (csesSucc) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                }
            } else if ((queryCurFlag == true) && (queryCsesFlag == true)) {
                // 设置错误信息
                outputData.setErrorMessage(new ErrorMessage());
                if (curSucc && csesSucc) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                } else if (!curSucc && !csesSucc) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                }
            }
        }

        return outputData;
    }

    /**
     * 为零数据添加性能事件
     * @param pfmEventList 列表
     * @param eventList 事件
     */
    protected void addZeroDate(ArrayList<TECurPfmRecord> pfmEventList,ArrayList<Integer>eventList)
    {
        // The start time comes from the first parsed record whose period equals the requested
        // period. A record with an empty start time, from a "-1" reply, also leads to the fallback
        // below.
        String startTime = "";
        if (!pfmEventList.isEmpty())
        {
            int size = pfmEventList.size();
            TECurPfmRecord record = null;
            for(int i =0;i<size;i++)
            {
                record = pfmEventList.get(i);
                if(period==record.period)
                {
                    startTime = record.startTime;
                    break;
                }
            }
        }
        // 未找到起始时间时取当前周期的起始时间
        if ("".equals(startTime))
        {
            // The fallback is the start of the current monitoring period for this NE and period; a
            // null result means no padding at all.
            startTime = TEPfmTimeMgr.getInstance().getCurMonDate(neID, period);
        }

        // 当前时间没有初始化时退出
        if (startTime == null)
        {
        	return;
        }
        TEPfmBsEvent event = null;
        int size = eventList.size();
        for (int i =0; i<size;i++)
        {
            int peid = eventList.get(i);
            event = TEPfmUtility.getPfmBsEvent(neID,slotID,peid);
            // Only counter events known to the model are padded; unknown events and CSES events
            // are skipped.
            if (null == event ||!event.isCounter() || event.isCSES())
            {
                continue;
            }
            else
            {
                TECurPfmRecord record = new TECurPfmRecord();
                record.period = period;
                record.startTime = startTime;
                record.peid = peid;
                record.peName = event.getPeName();
                record.peValue = 0d;
                // In the whole-slot case a zero record is offered for every monitored object of
                // the slot whose FBType matches the one derived for this event. Otherwise only the
                // queried object is considered.
                if (pfmmonobj.m_usFBType == 0 && pfmmonobj.m_usPortID == 0 && pfmmonobj.m_usPathID == 0 &&
                		TEPfmUtility.getPfmModel(neID,slotID)!=null)
                {
                    ArrayList<TEPfmMonObjID> pfmMonObjIDs =
                        TEPfmUtility.getPfmModel(neID, slotID).getPfmMonObjIDList(slotID);
                    Collections.sort(pfmMonObjIDs);
                    TEPfmMonObjID monObjID = null;
                    int size2 = pfmMonObjIDs.size();
                    int m_usFBType = 0;
                    for(int j =0;j<size2;j++)
                    {
                        monObjID = pfmMonObjIDs.get(j);
                        // Normalises each model object's path the same way as the parsed records,
                        // then derives the FBType this event would have on that port and path.
                        monObjID.decPathID();
                        // 计算新的FBType字段
                        m_usFBType = TEPfmUtility.getFbTypeFromModel(model,monObjID.getPortID(), monObjID.getPathID(),peid, event);
                        if (monObjID.m_usFBType == m_usFBType)
                        {
                            // One record object is reused across iterations, so the monitored
                            // object is cloned into it and the record is cloned again when added.
                            // The contains check uses the record's own equals to skip rows already
                            // reported by the NE.
                            record.pfmmonobj = (TEPfmMonObjID)monObjID.clone();
                            if (filter.filter(event, record, pfmMonObjIDs, eventList)&&
                                !pfmEventList.contains(record))
                            {
                                pfmEventList.add((TECurPfmRecord)record.clone());
                            }
                        }
                    }
                }
                else
                {
                    // 计算新的FBType字段
                    int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, pfmmonobj.getPortID(), 
                    		pfmmonobj.getPathID(),peid, event);
                    // The queried object gets a zero record only when its FBType equals the one
                    // derived for this event from its port and path.
                    if (m_usFBType == pfmmonobj.m_usFBType)
                    {
                        record.pfmmonobj = (TEPfmMonObjID)pfmmonobj.clone();
                        if (filter.filter(event, record, pfmMonObjIDs, eventList)&& !pfmEventList.contains(record))
                        {
                            pfmEventList.add((TECurPfmRecord)record.clone());
                        }
                    }
                }
            }
        }
    }
    /**
     * 处理当前性能查询结果<br>
     * @param neID 网元id
     * @param outputData 页面展示数据
     * @param operation 页面操作信息
     * @param monObjID 监测对象
     * @param filter 过滤器
     * @return boolean 是否成功
     */
    protected boolean processCurPfmOperationReturn(int neID, Datainterface outputData, Operation operation,
        TEPfmMonObjID monObjID, TECurPfmFilter filter)
    {
        // Each Output is one reply row. handleRowError fills an error row and returns false for a
        // bad row; that row goes straight into outputData and marks the whole operation as failed,
        // while good rows are parsed into pfmEventList.
        boolean succ = true;
        Output[] outputArr = operation.getOutput();
        Input input = operation.getInput();
        Output output = null;
        for (int i = 0; i < outputArr.length; i++) {
            output = outputArr[i];
            RowParams errrowparams = new RowParams();
            if (!TEPfmUtility.handleRowError(errrowparams, output, monObjID)) {
                outputData.getBussinessParams().addRowParams(errrowparams);
                succ = false;
            } else {
                ArrayList<TECurPfmRecord> eventList = convertCurPfmDataFromNE(neID, output, filter, input);
                pfmEventList.addAll(eventList);
            }
        }

        return succ;
    }

    /**
     * 处理CSES事件查询结果<br>
     * @param neID 网元id
     * @param outputData 页面展示数据
     * @param operation 页面操作信息
     * @param monObjID 监测对象
     * @return boolean 是否成功
     */
    protected boolean processCsesPfmOperationReturn(int neID, Datainterface outputData, Operation operation,
        TEPfmMonObjID monObjID)
    {
        // Same handling as for current data, but each good reply row is parsed as one CSES event.
        boolean succ = true;
        Output[] outputArr = operation.getOutput();
        Output output = null;
        for (int i = 0; i < outputArr.length; i++) {
            output = outputArr[i];
            RowParams errrowparams = new RowParams();
            if (!TEPfmUtility.handleRowError(errrowparams, output, monObjID)) {
                outputData.getBussinessParams().addRowParams(errrowparams);
                succ = false;
            } else {
                ArrayList<TECurPfmRecord> eventList = convertCSESPfmDataFromNE(neID, output, monObjID);
                pfmEventList.addAll(eventList);
            }
        }
        return succ;
    }

    /**
     * 获取命令Operation<br>
     * @param monObjID 查询主体
     * @param filter 过滤器
     * @return ArrayList<Operation> 命令
     */
    protected ArrayList<Operation> createQueryCurPfmDataRequest(TEPfmMonObjID monObjID, TECurPfmFilter filter)
    {
        // Every entry of the filter's period list must be numeric; parseInt runs outside the try
        // block, so a bad entry throws to the caller.
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        int size = filter.getPeriodList().size();
        int[] period = new int[size];
        for (int i = 0; i < size; i++) {
            period[i] = Integer.parseInt((String) filter.getPeriodList().get(i));
        }

        Operation oper = null;
        Input input = null;
        try {
            for (int j = 0; j < size; j++) {
                // 分别创建各个周期的命令
                if ((period[j] != 1) && (period[j] != 2)) {
                    oper = TEPfmUtility.getOperation(neID, NSCMD_PER_GET_CSES);
                } else {
                    oper = TEPfmUtility.getOperation(neID, NSCMD_PER_GET_CURDATA);
                }

                input = oper.getInput();
                Part[] partArr = input.getPart();
                Part part = null;

                int len3 = partArr.length;
                for (int k = 0; k < len3; k++) {
                    part = partArr[k];
                    // Part names are matched without regard to case; parts with other names keep
                    // their template values.
                    if (part.getName().equalsIgnoreCase("slotID")) {
                        part.setValue(String.valueOf(monObjID.m_usSlotID));
                    } else if (part.getName().equalsIgnoreCase("portID")) {
                        part.setValue(String.valueOf(monObjID.m_usPortID));
                    } else if (part.getName().equalsIgnoreCase("pathID")) {
                        int path = monObjID.m_usPathID;
                        // 时隙类型需转换路径
                        if (monObjID.m_usFBType == 92) {
                            // This reverses the conversion applied to returned paths in
                            // convertCurPfmDataFromNE, so the NE receives the path in its own
                            // form.
                            path = TETimeSlotConvertUtil.revertSlotMode(monObjID.m_usPathID);
                        }
                        part.setValue(String.valueOf(path));
                    } else if (part.getName().equalsIgnoreCase("peid")) {
                        // The event id is always sent as "0"; the command does not name individual
                        // events.
                        part.setValue("0");
                    } else if (part.getName().equalsIgnoreCase("period")) {
                        part.setValue(String.valueOf(period[j]));
                    }
                }
                operationList.add(oper);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TECurrentPfmDataBean.createQueryCurPfmDataRequest() fail!", e);
        }

        return operationList;
    }

    /**
     * 从网元得到的当前性能数据<br>
     * @param neID 网元id
     * @param output 网元返回数据
     * @param filter 过滤器
     * @param input 输入
     * @return ArrayList<TECurPfmRecord> 数据列表
     */
    protected ArrayList<TECurPfmRecord> convertCurPfmDataFromNE(int neID, Output output, TECurPfmFilter filter,
        Input input)
    {
        ArrayList<TECurPfmRecord> tempList = new ArrayList<TECurPfmRecord>();

        Part[] partArr = output.getPart();

        // These values are taken from parts seen earlier. The slotID and period parts must come
        // before the record part, or parseInt of "" throws NumberFormatException.
        String slotID = "";
        String period = "";
        String startTime = "";

        Part part = null;
        int len2 = partArr.length;
        for (int k = 0; k < len2; k++) {
            part = partArr[k];
            if (TEPfmUtility.validatePart(part, "slotID")) {
                slotID = part.getValue();
            } else if (TEPfmUtility.validatePart(part, "period")) {
                period = part.getValue();
            } else if (TEPfmUtility.validatePart(part, "startTime")) {// 起始时间qx返回
                                                                     // string.
                if ((null != part.getValue()) && !"".equals(part.getValue()) && !"-1".equals(part.getValue())) {
                    startTime = TEDateUtils.byteStrToDateStr(part.getValue());
                } else {
                    startTime = "";
                }
            } else if (TEPfmUtility.validatePart(part, "record")) {
                // 每条记录18字节: peid(4) + portID(2) + pathID(4) + 性能值(8)
                byte[] bValue = part.getValue().getBytes();
                int nParaSize = bValue.length;
                int nCount = 18;
                for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount) {
                    TECurPfmRecord record = new TECurPfmRecord();
                    record.pfmmonobj.m_ulNEID = neID;
                    record.pfmmonobj.m_usSlotID = Integer.parseInt(slotID);
                    record.period = Integer.parseInt(period);
                    record.startTime = startTime;
                    byte[] bTmp = new byte[4];
                    System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
                    // nepeid keeps the NE's own event id, which the value conversion below uses;
                    // peid holds the id it maps to in the model.
                    int peid = (int)IOStreamConvertor.readPositiveInt(bTmp, 0);
                    record.nepeid = peid;
                    record.peid = TEPfmUtility.qx5Eid2PfmEid(record.pfmmonobj.m_ulNEID,
                        record.pfmmonobj.m_usSlotID, peid);

                    TEPfmBsEvent event =
                        TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID, record.pfmmonobj.m_usSlotID,
                            record.peid);
                    record.peName = "";
                    // Records whose event the model does not know are dropped, so every record
                    // kept here has an event.
                    if (null != event) {
                        record.peName = event.getPeName();

                        bTmp = new byte[2];
                        System.arraycopy(bValue, nPos + 4, bTmp, 0, 2);
                        record.pfmmonobj.m_usPortID = IOStreamConvertor.readPositiveShort(bTmp, 0);
                        bTmp = new byte[4];
                        System.arraycopy(bValue, nPos + 6, bTmp, 0, 4);
                        record.pfmmonobj.m_usPathID = (int)IOStreamConvertor.readPositiveInt(bTmp, 0);
                        // 获取真正的时隙
                        if (pfmmonobj.m_usFBType == 92) {
                            record.pfmmonobj.m_usPathID = TETimeSlotConvertUtil.convertSlotMode(record.pfmmonobj.m_usPathID);
                        }
                        
                        // The path is normalised before the FBType is derived and before the
                        // filter compares the record with the sorted object list.
                        record.pfmmonobj.decPathID();

                        bTmp = new byte[8];
                        System.arraycopy(bValue, nPos + 10, bTmp, 0, 8);
                        // The 8-byte raw value at offset 10 is scaled according to the NE event
                        // id.
                        record.peValue =
                            TEPfmUtility.qx5Value2PfmValue(record.pfmmonobj.m_ulNEID, record.pfmmonobj.m_usSlotID,
                                IOStreamConvertor.readPositiveLong(bTmp, 0), record.nepeid);

                        // 计算新的FBType字段
                        int m_usFBType = TEPfmUtility.getFbTypeFromModel(model,record.pfmmonobj.getPortID(), record.pfmmonobj
                            .getPathID(), record.peid, event);
                        record.pfmmonobj.m_usFBType = m_usFBType;

                        // The filter checks the record against the object and event lists that
                        // queryCurrentPfmData loaded before the replies were processed.
                        if (filter.filter(event, record, this.pfmMonObjIDs, this.eventList)) {
                            tempList.add(record);
                        }
                    }
                }
            }
        }
        // Only records kept by the filter are logged, one info entry each.
        for (int i = 0; i < tempList.size(); i++)
        {
            TELogFactory.getNormalLogger().info("Current Performance Data:\n" + tempList.get(i).toString());
        }
        return tempList;
    }

    /**
     * 从网元得到的CSES事件数据<br>
     * @param neID 网元id
     * @param output 网元返回数据
     * @param monObjID 查询的监测对象
     * @return ArrayList<TECurPfmRecord> 数据列表
     */
    protected ArrayList<TECurPfmRecord> convertCSESPfmDataFromNE(int neID, Output output, TEPfmMonObjID monObjID)
    {
        // Each reply row carries one event as named parts, so this returns at most one record.
        ArrayList<TECurPfmRecord> eventList = new ArrayList<TECurPfmRecord>();

        Part[] partArr = output.getPart();
        Part part = null;

        TECurPfmRecord curRecord = new TECurPfmRecord();
        curRecord.pfmmonobj.m_ulNEID = neID;

        int len2 = partArr.length;
        for (int k = 0; k < len2; k++) {
            part = partArr[k];
            if (TEPfmUtility.validatePart(part, "slotID")) {
                // Later parts depend on earlier ones: the slot must already be set when peid is
                // converted, and peid must be set before peValue is scaled.
                curRecord.pfmmonobj.m_usSlotID = Integer.parseInt(part.getValue());
            } else if (TEPfmUtility.validatePart(part, "portID")) {
                curRecord.pfmmonobj.m_usPortID = Integer.parseInt(part.getValue());
            } else if (TEPfmUtility.validatePart(part, "pathID")) {
                curRecord.pfmmonobj.m_usPathID = Integer.parseInt(part.getValue());
            } else if (TEPfmUtility.validatePart(part, "peid")) {
                // 事件ID
                if ((null != part.getValue()) && !"".equals(part.getValue()) && !"-1".equals(part.getValue())) {
                    curRecord.nepeid = Integer.parseInt(part.getValue());
                    curRecord.peid =
                        TEPfmUtility.qx5Eid2PfmEid(curRecord.pfmmonobj.m_ulNEID, curRecord.pfmmonobj.m_usSlotID,
                            Integer.parseInt(part.getValue()));
                } else {
                    curRecord.nepeid = 0;
                    curRecord.peid = 0;
                }
            } else if (TEPfmUtility.validatePart(part, "startTime")) {
                if ((null != part.getValue()) && !"".equals(part.getValue()) && !"-1".equals(part.getValue())) {
                    curRecord.startTime = TEDateUtils.byteStrToDateStr(part.getValue());
                } else {
                    curRecord.startTime = "";
                }
            } else if (TEPfmUtility.validatePart(part, "peValue")) {
                if ((null != part.getValue()) && !"".equals(part.getValue()) && !"-1".equals(part.getValue())) {
                    // A null, empty or "-1" value gives 0.
                    curRecord.peValue =
                        TEPfmUtility.qx5Value2PfmValue(curRecord.pfmmonobj.m_ulNEID, curRecord.pfmmonobj.m_usSlotID,
                            Long.parseLong(part.getValue()), curRecord.peid);
                } else {
                    curRecord.peValue = 0;
                }
            }
        }

        TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(neID, curRecord.pfmmonobj.m_usSlotID, curRecord.peid);
        curRecord.peName = "";
        // The period is the one parsed from the input, not read from the reply.
        curRecord.period = this.period;
        if (null == event) {
            return eventList;
        } else {
            curRecord.peName = event.getPeName();
            // Only events the model marks as CSES are returned; other events give an empty list.
            if (event.isCSES()) {
                // 计算新的FBType字段
                int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, curRecord.pfmmonobj.getPortID(), curRecord.pfmmonobj
                    .getPathID(), curRecord.peid, event);
                curRecord.pfmmonobj.m_usFBType = m_usFBType;

                // The path is normalised before the object is compared with the model's list or
                // with the queried object.
                curRecord.pfmmonobj.decPathID();
                // For a whole-slot query the object only has to be one of the slot's monitored
                // objects; otherwise it must equal the queried object.
                if ((monObjID.m_usFBType == 0) && (monObjID.m_usPathID == 0) && (monObjID.m_usPortID == 0)) {
                    if (pfmMonObjIDs.contains(curRecord.pfmmonobj)) {
                        eventList.add(curRecord);
                    }
                } else {
                    if (curRecord.pfmmonobj.equals(monObjID)) {
                        eventList.add(curRecord);
                    }
                }
            }
        }

        return eventList;
    }

    /**
     * 将事件列表转化为RowParams数组<br>
     * @param eventList 事件列表
     * @param TimeProccessor 时间处理类
     * @return RowParams[] 转化后的数据
     */
    public RowParams[] convertPfmDataToRowData(ArrayList<TECurPfmRecord> eventList, TimeZoneDateBean TimeProccessor)
    {
        // One row per record, in list order, so the rows keep the sort done before this call.
        RowParams[] rowparams = new RowParams[eventList.size()];

        int size = eventList.size();
        TECurPfmRecord record = null;
        for (int i = 0; i < size; i++) {
            record = eventList.get(i);
            rowparams[i] = new RowParams();

            rowparams[i].addParam("pfmMonObj", record.pfmmonobj.toString());
            rowparams[i].addParam("peid", String.valueOf(record.peid));
            rowparams[i].addParam("peName", record.peName);
            rowparams[i].addParam("period", String.valueOf(record.period));
            Calendar time = TEDateUtils.strToCalendar(record.startTime);
            rowparams[i].addParam("beginTime", TimeProccessor.calendarToTime(time));
            // The unit is looked up again from the model. Every record reaching this point has a
            // known event, since the parser and the zero padding both drop records whose event is
            // null.
            rowparams[i].addParam("peValue", BERConvertQValueClass.convertQValue(record.peid, record.peValue,
                TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID, record.pfmmonobj.getSlotID(), record.peid).m_dUnit));
            // validFlag is emitted as the record holds it; the "filename" branch later maps -1, 0
            // and 1 to labels.
            rowparams[i].addParam("validFlag", String.valueOf(record.validFlag));

        }
        return rowparams;
    }

    /**
     * 是否需要记录操作日志<br>
     *
     * @return boolean
     */
    public boolean isNeedOperationlog()
    {
        // Always true here; subclasses override it to turn logging off.
        return true;
    }

    /**
     * 记录操作日志<br>
     * @param neid
     *            网元id
     * @param subfunc
     *            子功能
     * @param inputData
     *            输入数据
     * @param user
     *            用户
     * @param ipAddress
     *            ip地址
     * @param outputData
     *            输出数据
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData)
    {
        // 如果有特殊处理需重载此函数
        class TEPerformWriteLog extends TEWriteLogCommonImpl
        {
            /**
             * These copies let getOperationDescribtion build the description from this call's NE
             * and input.
             */
            protected int sneid = 0;
            protected Datainterface sinputData = null;

            @Override
            public String getOperationDescribtion()
            {
                // The log description comes from permanceToString instead of the common
                // implementation.
                return permanceToString(sneid, sinputData);
            }
        }
        TEPerformWriteLog impl = new TEPerformWriteLog();
        int sneid = neid;
        impl.sneid = sneid;
        Datainterface sinputData = inputData;
        impl.sinputData = sinputData;
        // The common implementation receives the call's own arguments; only the description is
        // customised.
        impl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 生成操作日志的描述信息。<BR>
     * 形如：<单板><板位-单板类型名>
     * @param neid   网元id
     * @param inputData   输入数据
     * @return String
     */
    protected String permanceToString(int neid, Datainterface inputData)
    {
        // Builds the board label followed by slot and board type name; slot 3 gives the label,
        // then "3-" and the type name.
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer strBuf = new StringBuffer();
        // 板位
        String boardString = res.getString("board");
        strBuf.append(boardString);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // 板位
        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        strBuf.append(slotID).append('-').append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));

        return strBuf.toString();
    }
}
