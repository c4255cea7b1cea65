/*
 * Answers current-performance queries for one NE, and in export mode relabels the previous answer
 * for display. A query turns each request row into a TECurPfmFilter. It expands the filters into
 * NSCMD_PER_GET_CURDATA_NEW or NSCMD_PER_GET_CSES_NEW operations, one per period and object
 * parameter, and sends them in batches. Each reply output is then parsed into TECurPfmRecord
 * entries gathered in pfmEventList, optionally topped up with zero-valued records, sorted by the
 * requested column and direction, and turned into output rows. The result is cached per user and
 * NE in a static map, which the export branch later reads and relabels. Later steps read neID,
 * objTypeMgr, res and TimeProccessor, which performBussinessProcess sets first, so the methods
 * depend on running in that order on one instance.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TEPfmTimeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.PfmFilter;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance.BERConvertQValueClass;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TECurPfmFilter;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TECurPfmRecord;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TECurrentPfmComparator;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-request state lives in instance fields that performBussinessProcess and queryCurrentPfmData
 * fill and later steps read: filters, records, sort settings, model lists, slot and period.
 */
public class TECurrentPfmDataBean implements TENEMgrInterface {
    /**
     * 分页查询时维护的数量
     */
    public static final int PATCH_NUM = 100;
    
    /**
     * Timeout set on the batch sender before sending, in seconds.
     */
    public static final int TIME_OUT_SECONDS = 60;
    
    /**
     * Time-zone converter for the current NE, replaced at the start of every
     * performBussinessProcess call and used to format each row's beginTime.
     */
    protected TimeZoneDateBean TimeProccessor = null;
    
    /**
     * createQueryCurPfmDataRequest picks this command for periods 1 and 2, and queryCurrentPfmData
     * routes replies with this name to processCurPfmOperationReturn.
     */
    protected static final String NSCMD_PER_GET_CURDATA_NEW = "NSCMD_PER_GET_CURDATA_NEW";
    
    /**
     * Command used for every period value other than 1 and 2; replies with this name go to
     * processCsesPfmOperationReturn.
     */
    protected static final String NSCMD_PER_GET_CSES_NEW = "NSCMD_PER_GET_CSES_NEW";
    
    /**
     * String table loaded from the language-specific performance ini file; the export branch and
     * permanceToString read labels from it.
     */
    protected TEResourceUtil res = null;
    
    /**
     * Records from all parsed reply outputs plus any zero-filled entries;
     * setOutputDataBussinessParams sorts them and converts them to rows.
     */
    protected ArrayList<TECurPfmRecord> pfmEventList = new ArrayList<TECurPfmRecord>();
    
    /**
     * Page parameter name whose integer value becomes sortCol.
     */
    protected static final String SORT_BY_COL = "sortParam";
    
    /**
     * Page parameter name whose value becomes sortby.
     */
    protected static final String SORT_BY_PARAM = "sortby";
    
    protected static final String SORT_BY_ASC = "asc";
    
    /**
     * Only this value, compared ignoring case, gives descending order; any other sortby value
     * sorts ascending.
     */
    protected static final String SORT_BY_DES = "des";
    
    protected String sortby = SORT_BY_ASC;
    
    /**
     * Column index handed to TECurrentPfmComparator; it keeps its current value when the request
     * has no sortParam.
     */
    protected int sortCol = 1;
    
    /**
     * Monitoring object IDs of the queried slot, taken from the first filter's performance model;
     * CSES records for an all-zero request object must match one of these.
     */
    protected ArrayList<TEPfmMonObjID> pfmMonObjIDs = new ArrayList<TEPfmMonObjID>();
    
    /**
     * Event IDs from the same model; they feed the record filters and are the candidate list for
     * zero filling.
     */
    protected ArrayList<Integer> eventList = new ArrayList<Integer>();
    
    protected int neID = 0;
    
    /**
     * Slot of the last slotID parameter read; zero filling and event lookups use it.
     */
    protected int slotID = 0;
    
    /**
     * First digit of the last period parameter read, e.g. "2" gives 2. Zero filling matches start
     * times on it, and every CSES record takes it as its period.
     */
    protected int period = 1;
    
    /**
     * Set from the ZeroData row parameter; only "true", in any case, enables zero filling.
     */
    protected boolean ShowZeroData = false;
    
    /**
     * Filters built from the request rows, one clone per row that the VC4 check does not drop.
     */
    protected List<PfmFilter> filterArr = new ArrayList<PfmFilter>();
    
    /**
     * Rebuilt for the NE on every call. It supplies object types and parameters for requests and
     * resolves object types in replies.
     */
    protected TELParamMgr objTypeMgr = null;
    
    protected static Datainterface output = null;
    
    /**
     * Latest query result per "user|neid" key, e.g. user u1 on NE 5 gives "u1|5". The map is
     * static and concurrent, so it is shared by all instances, and each new query replaces the
     * entry.
     */
    private static final Map<String, Datainterface> outputCache = new ConcurrentHashMap<String, Datainterface>();
    
    /**
     * Keeps at most two fraction digits and drops trailing zeros, e.g. 3.456 gives "3.46", 3.5
     * gives "3.5" and 3.0 gives "3".
     */
    protected DecimalFormat format = new DecimalFormat("########.##");
    
    /**
     * Performance model of the first filter's NE and slot, loaded after a successful send and
     * possibly null; zero filling and fb-type lookups read it.
     */
    private TEPerformModel model;
    
    /**
     * The first request row chooses one of two paths. With a filename parameter, the method
     * returns the cached result of this user's last query on this NE, relabelled for export.
     * Otherwise it reads sort settings and request rows into filters, runs the query, caches the
     * result and logs it. res is loaded before the branch because both paths use it.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Set before anything else because object lookups, time lookups and zero filling read this
        // field.
        neID = neid;
        //获取时间转化器实例
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        objTypeMgr = new TELParamMgr(neid);
        
        RowParams[] rowParamList = inputData.getBussinessParams().getRowParams();
        
        //初始化资源文件
        StringBuffer filePath = new StringBuffer(36);
        filePath.append("necommon").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("performance")
                .append(File.separator).append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        // Only the first row is checked, so the request needs at least one row. A filename there
        // selects export, and the other request rows are then ignored.
        if (null != rowParamList[0].getParam("filename")) {/*如果是打包导出*/
            boolean isNgwdmDomain = false;
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            String domain = TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType());
            // NE types whose domain is ngwdm, wdm or marine, compared ignoring case, get the
            // special zero label for event 14926 below.
            isNgwdmDomain = domain.equalsIgnoreCase("ngwdm")
                    || domain.equalsIgnoreCase("wdm")
                    || domain.equalsIgnoreCase("marine");
            
            // The export branch rewrites the rows kept from the previous query by the same user on
            // the same NE. It never reads the rows of this request; nothing is cached if no query
            // has run.
            Datainterface output = outputCache.get(user + "|" + neid);
            // Error code 2 is returned when no query by this user on this NE is cached.
            if (null == output) {
                output = new Datainterface();
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return output;
            }
            // From here on, rowParamList holds the cached rows, not the request's.
            rowParamList = output.getBussinessParams().getRowParams();
            
            for (RowParams rowParams : rowParamList) {
                // Period codes 1 and 2 become the localized minute and hour labels with a trailing
                // space; other codes keep their value.
                Param param = rowParams.getParam("period"); // NOSONAR
                String value = param.getValue();
                if ("1".equals(value)) {// 15分钟
                    param.setValue(res.getString("minute") + " ");
                }
                if ("2".equals(value)) {// 1小时
                    param.setValue(res.getString("hour") + " ");
                }
                // validFlag -1, 0 and 1 become "- ", the invalid label and the valid label, each
                // with a trailing space.
                param = rowParams.getParam("validFlag");
                value = param.getValue();
                if ("-1".equals(value)) {// 未知
                    param.setValue("- ");
                }
                if ("0".equals(value)) {// 无效
                    param.setValue(res.getString("invalid") + " ");
                }
                if ("1".equals(value)) {// 有效
                    param.setValue(res.getString("valid") + " ");
                }
                
                param = rowParams.getParam("nepeid");
                // Events 14926 and 14927 skip numeric formatting. 14927 stays as it is, and 14926
                // in the ngwdm-family domains only has 0 shown as "0(Q over 18dB)". Outside those
                // domains, 14926 falls through to formatting, as do rows without nepeid.
                if (param != null
                        && (Integer.parseInt(param.getValue()) == 14926 || Integer
                                .parseInt(param.getValue()) == 14927)) {
                    if (Integer.parseInt(param.getValue()) == 14926 && isNgwdmDomain) {
                        param = rowParams.getParam("peValue");
                        value = param.getValue();
                        if (value.equals("0") || value.equals("0(Q over 18dB)")) {
                            param.setValue("0(Q over 18dB)");
                        }
                        continue;
                    }
                    if (Integer.parseInt(param.getValue()) == 14927) {// NOSONAR
                        continue;
                    }
                }
                param = rowParams.getParam("peValue");
                value = param.getValue();
                // The value is parsed as a double and formatted to at most two decimals. For
                // "3.5", index is 1 and the length is 3, so 1 > 0 holds and "3.50" is written. For
                // "12.25", index 2 is not above 5 - 3, so nothing is written.
                value = format.format(Double.parseDouble(value));
                int index = value.indexOf(".");
                if (index != -1 && index > value.length() - 3) {
                    param.setValue(value + "0"); //NOSONAR
                }
                if (index != -1 && value.length() - index > 3) {
                    param.setValue(value.substring(0, index + 3));
                }
            }
            return output;
        }
        
        //获取排序参数
        PageParams pageParams = inputData.getPageParams();
        // Sort settings come from page parameters; a missing one keeps the field's current value.
        int size = pageParams.getParamCount();
        for (int i = 0; i < size; i++) {
            if (SORT_BY_PARAM.equals(pageParams.getParam(i).getName())) {
                sortby = pageParams.getParam(i).getValue();
            } else if (SORT_BY_COL.equals(pageParams.getParam(i).getName())) {
                sortCol = Integer.parseInt(pageParams.getParam(i).getValue());
            }
        }
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        
        // One filter object is reused for all rows and cloned per row. Period and type lists set
        // by an earlier row therefore carry over into later rows that lack those parameters.
        TECurPfmFilter currentFilter = new TECurPfmFilter();
        
        // Logical ports are read once, for the board in the first slotID seen, and reused for
        // every later row's VC4 check.
        List<TEPort> logicPortList = null;
        for (RowParams rParam : rParams) {
            boolean needFilter = false;
            TEPfmMonObjID pfm_monobj = new TEPfmMonObjID();
            int len = rParam.getParam().length;
            // Parameters are handled in row order. The pathID check reads m_usPortID, so it only
            // applies when portID comes before pathID in the row.
            for (int j = 0; j < len; j++) {
                Param[] params = rParam.getParam();
                Param param = params[j];
                String value = param.getValue();
                
                if(TEPfmUtility.validateParam(param, "neID")){
                    pfm_monobj.m_ulNEID = Integer.parseInt(value);
                }                
                else if (TEPfmUtility.validateParam(param, "slotID")) {
                    slotID = Integer.parseInt(value);
                    
                    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
                    // Only the first slotID triggers the port lookup, but every slotID still
                    // updates the slotID field.
                    if(logicPortList == null) {
                        logicPortList = TEPortModelConfigurationDataMgr
                                .getInstance().geLogicPortInfoList(neID, slotID, boardType);
                    }
                    
                    pfm_monobj.m_usSlotID = slotID;
                }
                else if (TEPfmUtility.validateParam(param, "fbType")) {
                    pfm_monobj.m_usFBType = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "portID")) {
                    pfm_monobj.m_usPortID = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "pathID")) {
                    if(logicPortList != null){
                        TEPort vPort = TEPortModelConfigurationDataMgr.getTEPortFromList(logicPortList, pfm_monobj.m_usPortID);
                        
                        //如果是虚端口，判断VC4路数是否大于端口速率支持的最大VC4路数
                        if(pfm_monobj.m_usPortID != 0 && isNeedFilterbyPortDomain(Integer.parseInt(value), vPort)){
                            needFilter = true;
                        }
                    }
                    pfm_monobj.m_usPathID = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "period")) {
                    // Only the first character goes into the period field; the filter receives the
                    // whole value for createQueryCurPfmDataRequest.
                    period = Integer.parseInt(value.substring(0, 1));
                    
                    currentFilter.setPeriodList(value);
                }
                else if (TEPfmUtility.validateParam(param, "mainType")) {
                    currentFilter.setMainTypeList(value);
                }
                else if (TEPfmUtility.validateParam(param, "extType")) {
                    currentFilter.setExtTypeList(value);
                }
                else if (TEPfmUtility.validateParam(param, "subType")) {
                    currentFilter.setSubTypeList(value);
                }
                else if (TEPfmUtility.validateParam(param, "ZeroData")) {
                    ShowZeroData = value.equalsIgnoreCase("true");
                }
            }
            if (!needFilter) {
                // decPathID runs before the object is stored and before the fb flag is derived, so
                // both see the adjusted path.
                pfm_monobj.decPathID();
                currentFilter.setPfmmonobj(pfm_monobj);
                // The flag is true when fb type, path or port is non-zero. An all-zero object is
                // later matched against every monitoring object of the slot in addZeroDate and
                // convertCSESPfmDataFromNE.
                currentFilter.setFb(pfm_monobj.m_usFBType != 0 || pfm_monobj.m_usPathID != 0 || pfm_monobj.m_usPortID != 0);
                // A clone is stored because the next row changes currentFilter.
                filterArr.add((PfmFilter) currentFilter.clone());
            }
        }
        
        Datainterface output = queryCurrentPfmData(neid, filterArr);
        // The result is cached whatever it contains, error message included, so a later export
        // works on exactly this result.
        outputCache.put(user + "|" + neid, output);
        
        // This class always returns true here; a subclass can override isNeedOperationlog to skip
        // logging.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, output);
        }
        
        return output;
    }
    
    /**
     * 过滤不支持的VC4实例
     * @param pathId  实例号
     * @param vPort   逻辑端口
     * 
     * @return  true-该逻辑端口需要过滤，false-不过滤
     * */
    private boolean isNeedFilterbyPortDomain(int pathId, TEPort vPort) {
        
        if(vPort == null) {
            return false;
        }
        
        if(vPort.getPortDomainType() == 1){
            int vc4Num = TEVirtualPortUtil.convertLogicPortSpeedLevelToVC4Num(vPort.getLevel());
            
            if(vc4Num == 0 ){
                return false;
            }
            else {
                return pathId > vc4Num;
            }
        }
        
        return false;
    }
    
    /**
     * 查询当前性能数据
     * @param neId 网元id
     * @param filterList 过滤器
     * @return 查询结果
     */
    public Datainterface queryCurrentPfmData(int neId, List<PfmFilter> filterList) {
        
        ArrayList<Operation> operationList = createQueryCurPfmDataRequest(filterList);
        
        // The map taken here before sending is handed to fillRedundantOperation after a successful
        // send; both calls work on operationList.
        Map<Operation, List<Operation>> filterMap = TEPfmUtility.filterOperation(operationList);
        
        Datainterface outputData = new Datainterface();
        
        TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
        batcher.setTimeout(TIME_OUT_SECONDS);
        int result = batcher.sendMessageBatch(neId, operationList, PATCH_NUM);
        // A failed send, or an empty filter list, takes the else branch, where the send result
        // picks the error message; with an empty list that result is 0.
        if (result == 0 && !filterList.isEmpty()) {
            
            // The model and its object and event lists come from the first filter's NE and slot
            // only, so records of every filter are checked against that slot's lists.
            TEPfmMonObjID pfmmonobj = filterList.get(0).getPfmmonobj();
            model = TEPfmUtility.getPfmModel(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID);
            if (model != null) {
                pfmMonObjIDs = model.getPfmMonObjIDList(pfmmonobj.m_usSlotID);
                eventList = model.getEventList();
            }
            TEPfmUtility.fillRedundantOperation(filterMap, operationList);
            boolean curSucc = true;
            boolean csesSucc = true;
            boolean queryCsesFlag = false;
            boolean queryCurFlag = false;
            
            outputData.setBussinessParams(new BussinessParams());
            // Filters are registered in the shared map before the reply loop and removed by
            // clearPfmFilterMap right after it.
            initMonObj(filterList, TEAlmReturnParamParse.getPfmFilterMap());
            
            for (Operation operation : operationList) {
                TEDataConverter.handleSpecialStr(operation);
                if (NSCMD_PER_GET_CURDATA_NEW.equals(operation.getName())) {
                    curSucc = processCurPfmOperationReturn(neId, outputData, operation, filterList);
                    queryCurFlag = true;
                }else if (NSCMD_PER_GET_CSES_NEW.equals(operation.getName())) {
                    csesSucc = processCsesPfmOperationReturn(neId, outputData, operation, filterList);
                    queryCsesFlag = true;
                }
            }
            
            TEAlmReturnParamParse.clearPfmFilterMap();
            
            // Rows for failed outputs were added during parsing, so they come before the sorted
            // data rows.
            setOutputDataBussinessParams(outputData, filterList);
            
            setOutputDataErrorMessage(outputData, curSucc, csesSucc, queryCsesFlag, queryCurFlag);            
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        return outputData;
    }

    /**
     * No message is set when neither command was sent. With one command kind, success gives code 0
     * and failure 1090650122. With both kinds, both succeeding gives 0, both failing gives
     * 1090650122, and exactly one failing gives 1090650121.
     */
    private void setOutputDataErrorMessage(Datainterface outputData, boolean curSucc,
            boolean csesSucc, boolean queryCsesFlag, boolean queryCurFlag) {

        Integer teErrorCode = null;
        if(queryCurFlag && !queryCsesFlag){
//            只查询当前值
            teErrorCode = curSucc ? 0 : 1090650122;
        }else if(!queryCurFlag && queryCsesFlag){
//            只查询CSES值
            teErrorCode = csesSucc ? 0 : 1090650122;
        }else if(queryCurFlag && queryCsesFlag){
//            查询当前值和CSES值
            teErrorCode = (curSucc && csesSucc) ? 0 : (!curSucc && !csesSucc) ?
                    1090650122 :
                    1090650121;
        }
           
        if(Objects.nonNull(teErrorCode)){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(teErrorCode));
        }        
    }

    /**
     * Applies optional zero filling, sorts pfmEventList with TECurrentPfmComparator on sortCol,
     * and appends one row per record. The direction is 1 for "des" (ignoring case) and 0
     * otherwise. Zero filling receives a clone of eventList rather than the field itself.
     */
    private void setOutputDataBussinessParams(Datainterface outputData,
            List<PfmFilter> filterList) {
        TECurrentPfmComparator pfmComparator =  new TECurrentPfmComparator();
        pfmComparator.setcolSort(sortCol);
        pfmComparator.setSortBy(sortby.equalsIgnoreCase(SORT_BY_DES)?1:0);
        // 如果显示部补0的情况下，加个逻辑添加没有采集到数据的端口
        if (ShowZeroData) {
            addZeroDate(pfmEventList, (ArrayList<Integer>) eventList.clone(), filterList);
        }
        
        // 整体排序
        Collections.sort(pfmEventList, pfmComparator);
        
        RowParams[] rowParamsArray = convertPfmDataToRowData(pfmEventList, TimeProccessor);
        
        for (RowParams rowParams : rowParamsArray) {
            outputData.getBussinessParams().addRowParams(rowParams);
        }
        
    }

    /**
     * Adds each filter to the map with its object's string form and keeps any entry already
     * present. A null list or map does nothing, and every element must be a TECurPfmFilter or the
     * cast fails.
     */
    public void initMonObj(List<PfmFilter> pfmfilterObjArr,
            Map<? super TECurPfmFilter, String> map) {
        if (null != pfmfilterObjArr && null != map) {
            int len = pfmfilterObjArr.size();
            for (int m = 0; m < len; m++) {
                TECurPfmFilter currentFilter = (TECurPfmFilter) pfmfilterObjArr.get(m);
                if (!map.containsKey(currentFilter)) {
                    map.put(currentFilter, currentFilter.getPfmmonobj().toString());
                }
            }
        }
    }
    
    /**
     * For every counter event that is not CSES, builds a value-0 record and adds a clone for each
     * object that matches a filter and is not yet listed. Counters the NE did not report therefore
     * still appear. Duplicates are found with contains, so TECurPfmRecord's equals decides them.
     */
    protected void addZeroDate(ArrayList<TECurPfmRecord> pfmEventList,
            ArrayList<Integer> eventList, List<PfmFilter> filterArr) {
        // 现取第一周期的周期开始时间，如果取不到再取当前周期的起始时间
        String start_Time = "";
        if (pfmEventList.isEmpty() != true) {
            int size = pfmEventList.size();
            for (int i = 0; i < size; i++) {
                TECurPfmRecord record = pfmEventList.get(i);
                if (period == record.period) {
                    start_Time = record.startTime;
                    break;
                }
            }
        }
        if ("".equals(start_Time)) {
            start_Time = TEPfmTimeMgr.getInstance().getCurMonDate(neID, period);
        }
        if(start_Time == null){
            return ;
        }
        
        int size = eventList.size();
        for (int i = 0; i < size; i++) {
            int peid = eventList.get(i);
            TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(neID, slotID, peid);
            if ((null != event) && event.isCounter() && !event.isCSES()) {
                TECurPfmRecord record = new TECurPfmRecord();
                record.period = period;
                record.startTime = start_Time; // NOSONAR
                record.peid = peid;
                record.peName = event.getPeName();
                record.peValue = 0;
                TEOTNModelDataMgr instance = TEOTNModelDataMgr.getInstance();
                int fitlerLen = filterArr.size();
                for (int m = 0; m < fitlerLen; m++) {
                    TECurPfmFilter filter = (TECurPfmFilter) filterArr.get(m);
                    TEPfmMonObjID pfmmonobj = filter.getPfmmonobj();
                    // 情况一、没有具体元素的情况（1、fb无；2、pathID无；3、portID无；
                    //1.或者端口不存在，2.或者竖插纵插架没有此功能板）
                    if (pfmmonobj.m_usFBType == 0 && pfmmonobj.m_usPortID == 0
                            && pfmmonobj.m_usPathID == 0
                            && TEPfmUtility.getPfmModel(neID, slotID) != null) {
                        ArrayList<TEPfmMonObjID> pfmMonObjIDs = TEPfmUtility.getPfmModel(neID,
                                slotID).getPfmMonObjIDList(slotID);
                        int size2 = pfmMonObjIDs.size();
                        for (int j = 0; j < size2; j++) {
                            TEPfmMonObjID monObjID = pfmMonObjIDs.get(j);
                            
                            int boardType = TEConfigurationDataMgr.getInstance()
                                    .getBoardType(neID, monObjID.m_usSlotID);
                            int pathID = monObjID.getPathID();
                            // On simple-model boards, a positive fbID1 replaces the path number
                            // used for event conversion.
                            if (instance.isSimpleModelBoard(boardType) && monObjID.fbID1 > 0) {
                                pathID = monObjID.fbID1;
                            }
                            monObjID.decPathID();
                            // The event id is converted to the NE id and back to a pfm id for this
                            // object. The fb type the model gives for that event must equal the
                            // object's fb type.
                            record.nepeid = TEPfmUtility.pfmEid2Qx5Eid(neID, slotID,
                                    monObjID.getPortID(), pathID, record.peid);
                            int peid1=TEPfmUtility.qx5Eid2PfmEid(neID, slotID,
                                    monObjID.getPortID(), monObjID.getPathID(), peid);
                            event=TEPfmUtility.getPfmBsEvent(neID, slotID, peid1);
                            int m_usFBType=TEPfmUtility.getFbTypeFromModel(model, monObjID.getPortID(), 
                                    pathID, peid1, event);
                            if (null != event && monObjID.m_usFBType == m_usFBType) {
                                // The same record is reused across objects and filters, so only
                                // clones enter the list; storing record itself would make every
                                // entry share later changes.
                                record.pfmmonobj = (TEPfmMonObjID) monObjID.clone();
                                record.peid=peid1;
                                if (filter.filter(objTypeMgr, event, record, pfmMonObjIDs,
                                        eventList) && !pfmEventList.contains(record)) {
                                    pfmEventList.add((TECurPfmRecord) record.clone());
                                }
                            }	
                        }
                    }
                    else {                      //后面的情况，有fb、pathID、portID的情况
                        int boardType = TEConfigurationDataMgr.getInstance()
                                .getBoardType(neID, pfmmonobj.m_usSlotID);
                        int pathID = pfmmonobj.getPathID();
                        if (instance.isSimpleModelBoard(boardType) && pfmmonobj.fbID1 > 0) {
                            pathID = pfmmonobj.fbID1;
                        }
                        event = TEPfmUtility.getPfmBsEvent(neID, slotID, peid);
                        int m_usFBType = TEPfmUtility.getFbTypeFromModel(model,
                                pfmmonobj.getPortID(), pathID, peid, event);      
                        // This branch uses the filter's own object and this.pfmMonObjIDs, the list
                        // loaded in queryCurrentPfmData.
                        if (null != event && m_usFBType == pfmmonobj.m_usFBType) {
                            record.pfmmonobj = (TEPfmMonObjID) pfmmonobj.clone();
                            record.peid=peid;
                            record.nepeid = TEPfmUtility.pfmEid2Qx5Eid(neID, slotID,
                                    pfmmonobj.getPortID(), pathID, peid);
                            if (filter.filter(objTypeMgr, event, record, this.pfmMonObjIDs, eventList)
                                    && !pfmEventList.contains(record)) {
                                pfmEventList.add((TECurPfmRecord) record.clone());
                            }
                        }
                    }
                }
            }
        }
    }

	/**
	 * Walks the outputs. Those accepted by faultFilter add nothing, and outputs without a matching
	 * monitoring object are ignored. A failed output adds an error row through handleRowError and
	 * sets the result to false; the rest are converted and appended to pfmEventList.
	 */
	protected boolean processCurPfmOperationReturn(int neID, Datainterface outputData,
			Operation operation, List<PfmFilter> filterArr) {
	    boolean succ = true;
        Output[] outputArr = operation.getOutput();
        Input input = operation.getInput();

        for (int i = 0; i < outputArr.length; i++) {
            TEPfmMonObjID pfmmonobjItem = null;
            TECurPfmFilter filter = null;
            Output output = outputArr[i];
            if (TEPfmUtility.faultFilter(output)) {
                succ = true;
            } else {
                RowParams errrowparams = new RowParams();
                //获取过滤器的根据
                
                Map<String, Object> objFilterMap = TEAlmReturnParamParse.getInstance().getMonObjAndFilter(output, input,
                        filterArr);
                pfmmonobjItem = (TEPfmMonObjID)objFilterMap.get("monObj");
                filter = (TECurPfmFilter)objFilterMap.get("filter");
                if (pfmmonobjItem != null) {
                    if (!TEPfmUtility.handleRowError(errrowparams, output, pfmmonobjItem)) {
                        outputData.getBussinessParams().addRowParams(errrowparams);
                        succ = false;
                    } else {
                        ArrayList<TECurPfmRecord> eventList = convertCurPfmDataFromNE(neID, output, filter,
                                pfmmonobjItem);
                        pfmEventList.addAll(eventList);
                    }
                }
            }
        }
        return succ;
    }
    
    /**
     * Same flow as processCurPfmOperationReturn, except that the converter takes no filter: CSES
     * records are checked against the request object instead.
     */
    protected boolean processCsesPfmOperationReturn(int neID, Datainterface outputData, Operation operation,
            List<PfmFilter> filterArr) {
        boolean succ = true;
        Output[] outputArr = operation.getOutput();
        Input input = operation.getInput();
        for (int i = 0; i < outputArr.length; i++) {
            TEPfmMonObjID pfmmonobjItem = null;
            Output output = outputArr[i];
            RowParams errrowparams = new RowParams();
            if (TEPfmUtility.faultFilter(output)) {
                succ = true;
            } else {
              //获取过滤器的根据                
                Map<String, Object> objFilterMap = TEAlmReturnParamParse.getInstance().getMonObjAndFilter(output, input,
                        filterArr);
                pfmmonobjItem = (TEPfmMonObjID)objFilterMap.get("monObj");
                if (pfmmonobjItem != null) {
                    if (!TEPfmUtility.handleRowError(errrowparams, output, pfmmonobjItem)) {
                        outputData.getBussinessParams().addRowParams(errrowparams);
                        succ = false;
                    } else {
                        ArrayList<TECurPfmRecord> eventList = convertCSESPfmDataFromNE(neID, output, pfmmonobjItem);
                        pfmEventList.addAll(eventList);
                    }
                }
                
            }
            
        }
        return succ;
    }

	
	/**
	 * Builds one template operation per filter and period, and setQXData adds one clone per object
	 * parameter. Example: a filter with periods "1" and "3" and one object parameter yields one
	 * current-data operation and one CSES operation. Any exception is logged, and the operations
	 * built so far are returned.
	 */
	protected ArrayList<Operation> createQueryCurPfmDataRequest(List<PfmFilter> filterArr) {
    
	    ArrayList<Operation> operationList = new ArrayList<Operation>();
    
	    int i = 0;
    
	    int j = 0;
    
	    try {
	        int len = filterArr.size();
	        for (int m = 0; m < len; m++) {
	            TECurPfmFilter filter = (TECurPfmFilter) filterArr.get(m);
	            int size = filter.getPeriodList().size();
	            int[] period = new int[size];
	            for (i = 0; i < size; i++) {
	                // Each period string must be an integer; a bad one throws and ends the whole
	                // build through the catch below.
	                period[i] = Integer.parseInt((String) filter.getPeriodList().get(i));
	            }
	            for (j = 0; j < size; j++) {
	                Operation oper = null;
	                if (period[j] != 1 && period[j] != 2) {
	                    oper = TEPfmUtility.getOperation(neID, "NSCMD_PER_GET_CSES_NEW");
	                }
	                else {
	                    oper = TEPfmUtility.getOperation(neID, "NSCMD_PER_GET_CURDATA_NEW");
	                }
	                setQXData(operationList, oper, period[j], filter.getPfmmonobj());
	            }

	        }
	    }
	    catch (Exception e) {
	        TELogFactory.getNormalLogger().error("TECurrentPfmDataBean.createQueryCurPfmDataRequest() fail!",e);
	    }
	
	    return operationList;
	}

	/**
	 * Fills the template's input and appends a clone of it for each object parameter of monObj.
	 * With no object parameters, nothing is added for this period.
	 */
	protected void setQXData(ArrayList<Operation> operationList, Operation oper, int period,
			TEPfmMonObjID monObj) {
	    Input input = oper.getInput();
	    Part part = input.getPart("peid");
	    part.setValue("0");
	    part = input.getPart("period");
	    // The period part is only set when the command has one.
	    if(part!=null) {
	        part.setValue(String.valueOf(period));
	    }
	    
	    part = new Part();
	    part.setName("monObj");
	    // monObj is written before its path is remapped below. This part therefore carries the
	    // path as received, while the object parameters are built from the NE path.
	    part.setValue(monObj.toString());
	    input.addPart(part);
	    
	    //设备不分位分侧，PathID重新转化
	    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(monObj.m_ulNEID, 
	            monObj.m_usSlotID);
	    
	    TEOTNModelDataMgr instance = TEOTNModelDataMgr.getInstance();
	    // For simple-model boards, the path is replaced by getNePath unless that returns -1; the
	    // passed object itself is changed.
	    if (instance.isSimpleModelBoard(boardType)) {
	        int nmPath = instance.getNePath(monObj.m_usPathID, boardType);
	        if (nmPath != -1) {
	            monObj.m_usPathID = nmPath;
	        }
	    }
	    
	    part = input.getPart("reserve");
	    part.setValue("255");
	
	    //放入对象类型及对象参数
	    List<TEObjectParam> objParams = objTypeMgr.getObjectParams(monObj, 0);
	    TEObjectParam objParam = null;
	    int i = 0;
	    int m = objParams.size();
	    for (; i < m; i++) {
	        objParam = objParams.get(i);
	        part = input.getPart("objtype");
	        part.setValue(objParam.getObjType());
	        part = input.getPart("paralen");
	        part.setValue(objParam.getParamLength());
	        part = input.getPart("objpara");
	        part.setValue(objParam.getObjParam());
	
	        // The template is refilled for each parameter, so a clone is stored each time; storing
	        // oper itself would leave every entry with the last parameter's values.
	        operationList.add(TENEExplorerBean.cloneOperation(oper));
	    }
	}

	/**
	 * Reads one output into at most one record. Parts are read in order, so objpara is only parsed
	 * when objtype came before it. The slot comes from the parsed object, while port and path come
	 * from the request object. The reply's peid is the NE event id and is converted to the pfm id.
	 */
	protected ArrayList<TECurPfmRecord> convertCurPfmDataFromNE(int neID, Output output,
			TECurPfmFilter filter,
			TEPfmMonObjID pfmmonobjItem) {
	    ArrayList<TECurPfmRecord> tempList = new ArrayList<TECurPfmRecord>();
	    Part[] partArr = output.getPart();
	    String period = "";
	    String startTime = "";
	    long peValue = 0;
	    int peid = 0;
	    TEPfmMonObjID monObj = null;
	    TEAlmObjTypeData almObjTypeObj = null;
	
	    byte validFlag = 0;
	    boolean addFlag = true;
	    int len2 = partArr.length;
	    for (int k = 0; k < len2; k++) {
	        if (TEPfmUtility.validatePart(partArr[k], "period")) {
	            period = partArr[k].getValue();
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "startTime")) {
	            if (null != partArr[k].getValue() && !"".equals(partArr[k].getValue())
	                    && !"-1".equals(partArr[k].getValue())) {
	                // Empty or "-1" start times are kept as an empty string instead of being
	                // converted.
	                startTime = TEDateUtils.byteStrToDateStr(partArr[k].getValue());
	            }
	            else {
	                startTime = "";
	            }
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "peValue")) {
	            String value = partArr[k].getValue();
	            peValue = getPvalue(value);
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "peid")) {
	            peid = Integer.parseInt(partArr[k].getValue());
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "validFlag")) {
	            validFlag = Byte.parseByte(new String(partArr[k].getValue().getBytes()));
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "objtype")) {
	            almObjTypeObj = objTypeMgr.getAlmObjTypeData(Integer.parseInt(partArr[k].getValue()));
	
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "objpara")) {
	            byte[] objByte = (partArr[k].getValue()).getBytes();
	            if (almObjTypeObj != null) {
	                monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
	            }
	        }
	    }
	    TECurPfmRecord record = new TECurPfmRecord();
	    record.pfmmonobj.m_ulNEID = neID;
	    if (monObj != null) {
	        record.pfmmonobj.m_usSlotID = monObj.m_usSlotID;
	        record.pfmmonobj.m_usPortID = pfmmonobjItem.m_usPortID;
	        record.pfmmonobj.m_usPathID = pfmmonobjItem.m_usPathID;
	        record.pfmmonobj.decPathID();
	    }
	    // The output must carry a numeric period part; an empty period makes Integer.parseInt
	    // throw.
	    record.period = Integer.parseInt(period);
	    record.startTime = startTime;
	
	    record.validFlag = validFlag;
	    record.nepeid = peid;
	    record.peid = TEPfmUtility
	            .qx5Eid2PfmEid(record.pfmmonobj.m_ulNEID, record.pfmmonobj.m_usSlotID,
	                    record.pfmmonobj.getPortID(), record.pfmmonobj.getPathID(), peid);
	    //pathID或portId如果为0，会导致获取不到事件数据
	    TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID,
	            record.pfmmonobj.m_usSlotID, record.peid);
	    // Without an objtype part, the record is kept as built so far, without name, fb type,
	    // converted value or filter check.
	    if (null != almObjTypeObj) {
	        ArrayList<Integer> fbTypeList = TEPfmUtility.getFbTypeListFromModel(model, 
	                record.pfmmonobj.getPortID(), record.pfmmonobj.getPathID(), peid, event, 
	                almObjTypeObj.getObjType());
	        // The record is kept only when the event exists, the fb types the model allows for it
	        // include the requested one, and filter.filter accepts it.
	        if (null != event && fbTypeList.contains(pfmmonobjItem.m_usFBType)) {
	            record.peName = event.getPeName();
	            record.pfmmonobj.m_usFBType = pfmmonobjItem.m_usFBType;
	            record.peValue = TEPfmUtility.qx5Value2PfmValue(record.pfmmonobj.m_ulNEID,
	                    record.pfmmonobj.m_usSlotID, peValue, record.nepeid);
	            if (!filter.filter(objTypeMgr, event, record, pfmMonObjIDs, eventList)) {
	                addFlag = false;
	            }
	        }
	        else {
	            addFlag = false;
	        }
	    }
	    if (addFlag) {
	        tempList.add(record);
	    }
	    // Logs each record returned, which is at most one.
	    for (int i = 0; i < tempList.size(); i++) {
	        TELogFactory.getNormalLogger().info("Current Performance Data:\n" + tempList.get(i).toString());
	    }
	    
	    return tempList;
	}

	/**
	 * Builds one CSES record from an output. It is returned in the list only if its event is known
	 * and its object matches the request; otherwise the list is empty. The period comes from the
	 * period field, not from the reply.
	 */
	protected ArrayList<TECurPfmRecord> convertCSESPfmDataFromNE(int neID, Output output,
			TEPfmMonObjID pfm_monobj) {
	    ArrayList<TECurPfmRecord> eventList = new ArrayList<TECurPfmRecord>();
	    Part[] partArr = output.getPart();
	    TECurPfmRecord record = new TECurPfmRecord();
	    record.pfmmonobj.m_ulNEID = neID;
	    TEAlmObjTypeData almObjTypeObj = null;
	    TEPfmMonObjID monObj = null;
	    int len2 = partArr.length;
	    for (int k = 0; k < len2; k++) {
	        if (TEPfmUtility.validatePart(partArr[k], "peid")) {
	            if (null != partArr[k].getValue() && !"".equals(partArr[k].getValue())
	                    && !"-1".equals(partArr[k].getValue())) {
	                // The NE's id is kept as nepeid, and peid is converted using the request
	                // object; missing, empty or "-1" ids give 0 for both.
	                record.nepeid = Integer.parseInt(partArr[k].getValue());// NE上发现的才是真实的PEID，但是为了保持一致确定的
	                // code
	                record.peid = TEPfmUtility.qx5Eid2PfmEid(pfm_monobj.m_ulNEID,
	                        pfm_monobj.m_usSlotID, pfm_monobj.getPortID(), pfm_monobj.getPathID(),
	                        Integer.parseInt(partArr[k].getValue()));
	            }
	            else {
	                record.nepeid = 0;
	                record.peid = 0;
	            }
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "startTime")) {
	            if (null != partArr[k].getValue() && !"".equals(partArr[k].getValue())
	                    && !"-1".equals(partArr[k].getValue())) {
	                record.startTime = TEDateUtils.byteStrToDateStr(partArr[k].getValue());
	            }
	            else {
	                record.startTime = "";
	            }
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "peValue")) {
	            // The conversion reads record.nepeid, so a peValue part placed before the peid
	            // part converts with nepeid still 0; empty or "-1" values give 0.
	            if (null != partArr[k].getValue() && !"".equals(partArr[k].getValue())
	                    && !"-1".equals(partArr[k].getValue())) {
	                record.peValue = TEPfmUtility.qx5Value2PfmValue(record.pfmmonobj.m_ulNEID,
	                        record.pfmmonobj.m_usSlotID, Integer.parseInt(partArr[k].getValue()),
	                        record.nepeid);
	            }
	            else {
	                record.peValue = 0;
	            }
	
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "objtype")) {
	            almObjTypeObj = objTypeMgr.getAlmObjTypeData(Integer.parseInt(partArr[k].getValue()));
	        }
	        else if (TEPfmUtility.validatePart(partArr[k], "objpara")) {
	            byte[] objByte = (partArr[k].getValue()).getBytes();
	            if (almObjTypeObj != null) {
	                monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
	            }
	        }
	    }
	    TEPfmBsEvent bsevent = TEPfmUtility.getPfmBsEvent(neID, record.pfmmonobj.m_usSlotID,
	            record.peid);
	    record.peName = "";
	    record.period = period;
	    if (monObj != null) {
	        record.pfmmonobj.m_usSlotID = monObj.m_usSlotID;
	        record.pfmmonobj.m_usPortID = pfm_monobj.m_usPortID;
	        record.pfmmonobj.m_usPathID = pfm_monobj.m_usPathID;
	    }
	    if (null == bsevent) {
	        return eventList;
	    }
	    record.peName = bsevent.getPeName();
	    if (null != almObjTypeObj) {                                     
	        int m_usFBType=TEPfmUtility.getFbTypeFromModel(model, record.pfmmonobj.getPortID(), 
	                record.pfmmonobj.getPathID(), record.peid, bsevent, almObjTypeObj.getObjType());     
	        // A non-CSES event whose model fb type differs from the request is dropped; a CSES
	        // event takes the model's fb type either way.
	        if (bsevent.isCSES()==false && m_usFBType != pfm_monobj.m_usFBType) {
	            return eventList;
	        }
	        record.pfmmonobj.m_usFBType = m_usFBType;
	        record.pfmmonobj.decPathID();
	    }
	    
	    // A request object with fb, path and port all 0 accepts any record whose object is in
	    // pfmMonObjIDs; any other request object must equal the record object.
	    if(pfm_monobj.m_usFBType == 0 && pfm_monobj.m_usPathID == 0 && pfm_monobj.m_usPortID == 0){
	        if(pfmMonObjIDs.contains(record.pfmmonobj) == false){
	            return eventList;
            }
	    }   
	    else if(record.pfmmonobj.equals(pfm_monobj) == false){
	            return eventList;
	    }
	    
	    eventList.add(record);
	    return eventList;
	}

	/**
	 * Turns records into rows in list order, so the caller sorts first. beginTime is the start
	 * time parsed by TEDateUtils and formatted by the given converter. peValue goes through
	 * BERConvertQValueClass with the unit of the record's event.
	 */
	public RowParams[] convertPfmDataToRowData(ArrayList<TECurPfmRecord> eventList,
			TimeZoneDateBean TimeProccessor) {
	    RowParams[] rowparams = new RowParams[eventList.size()];
	    int size = eventList.size();
	    for (int i = 0; i < size; i++) {
	        TECurPfmRecord record = eventList.get(i);
	        rowparams[i] = new RowParams();
	        rowparams[i].addParam("pfmMonObj", record.pfmmonobj.toString());
	        rowparams[i].addParam("peid", String.valueOf(record.peid));
	        rowparams[i].addParam("nepeid", String.valueOf(record.nepeid));
	        rowparams[i].addParam("peName", record.peName);
	        rowparams[i].addParam("period", String.valueOf(record.period));
	        Calendar time = TEDateUtils.strToCalendar(record.startTime);
	        rowparams[i].addParam("beginTime", TimeProccessor.calendarToTime(time));
	        rowparams[i].addParam(
	                "peValue",
	                BERConvertQValueClass
	                        .convertQValue(
	                                record.nepeid, 
	                                record.peValue, 
	                                TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID, 
	                                        record.pfmmonobj.getSlotID(),
	                                        record.peid).m_dUnit));
	        rowparams[i].addParam("validFlag", String.valueOf(record.validFlag));
	    }
	    return rowparams;
	}

    /**
     * performBussinessProcess reads this after a query; this class always logs.
     */
    public boolean isNeedOperationlog() {
        return true;
    }
    
    /**
     * Logs through an anonymous TEWriteLogCommonImpl whose operation description is the board text
     * from permanceToString.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, 
            String user, String ipAddress, Datainterface outputData) {
        int sneid = neid;
        Datainterface sinputData = inputData;
        TEWriteLogCommonImpl realize = new TEWriteLogCommonImpl(){
            public String getOperationDescribtion() {
                return permanceToString(sneid, sinputData);
            }
        };
        realize.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * 根据参数列表，输出响应的操作内容
     * @param neid 网元id
     * @param inputData 输入参数列表
     * @return 操作内容
     */
    protected String permanceToString(int neid,Datainterface inputData) {
        
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("board"));
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        strBuf.append(TEBoardUtil.getShelfBoardName(neid,slotID));
        
        return strBuf.toString();
    }
    /**
     * 将字符串转换为字节数组后读取为长整型值
     * @param value 待转换的字符串
     * @return 读取到的长整型值
     */
    protected long getPvalue(String value){
        // The byte layout is whatever IOStreamConvertor produces and reads back; the long is read
        // from offset 0.
        byte[] t = IOStreamConvertor.getByteArrayFromString(value);
        long pValue=IOStreamConvertor.readLong(t,0);  
        return pValue;
    }
}
