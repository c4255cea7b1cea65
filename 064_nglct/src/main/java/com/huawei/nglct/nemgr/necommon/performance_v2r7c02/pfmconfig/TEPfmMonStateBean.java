/*
 * Turns a request's rows into performance-monitoring commands for one network element, sends them
 * in chunks, and turns the replies back into result rows. performBussinessProcess parses each row
 * into a monitored-object ID. On the query subfunction it builds get-monitor-state and get-report
 * commands for periods 1 and 2; otherwise it builds set commands from the monObj and montype
 * strings. handleMessage sends the commands and stops at the first failing chunk. It then matches
 * each reply output to a requested object, converts it with convertQueryPfmDataFromNE and merges
 * it per event type in handleEventsData, and filter and convertPfmDataToRowData render the merged
 * records as rows. State is shared through instance fields (neid, slotid, isQuery, isAll,
 * eventList, model, operDes), so performBussinessProcess must run before the other steps, and the
 * inner log writer then records the outcome.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance.TEPfmCommonBean;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmEventType;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmEventTypeInterpreter;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmMonStateMgr;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmObjMonState;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmObjMonStateObject;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEPfmMonStateBean implements TENEMgrInterface {
    /**
     * Passed unchanged as the timeout argument of every TENECommMgr.sendCommand call in
     * handleMessage.
     */
    private int timeOut = 90;
    // 以下是NE层命令
    private static final String NSCMD_PER_GET_MONSTATE_SDH = "NSCMD_PER_GET_MONSTATE_SDH";
    /**
     * The command names are resolved to operation templates through TEPfmUtility.getOperation. The
     * two GET names are also compared with each reply operation's name, which decides whether a
     * reply is converted and which period string it fills.
     */
    private static final String NSCMD_PER_SET_MONSTATE_SDH = "NSCMD_PER_SET_MONSTATE_SDH";
    private static final String NSCMD_PER_SET_REPORT_SDH = "NSCMD_PER_SET_REPORT_SDH";
    private static final String NSCMD_PER_GET_REPORT_SDH = "NSCMD_PER_GET_REPORT_SDH";
    /**
     * Replaced by a new Datainterface at the start of every handleMessage call. filter reads and
     * appends to its BussinessParams, so it must be set before filter runs.
     */
    private Datainterface outputData = null;
    /**
     * Set at the start of performBussinessProcess. The operation builders use it to fetch
     * templates, and handleEventsData uses it to look up event type names.
     */
    private int neid = 0;
    /**
     * Stays at the slot of the first row that carries slotID. handleMessage also uses it to pick
     * the chunk size, and the monitor-board check uses it too.
     */
    private int slotid = -1;// 槽位号
    /**
     * Overwritten by every row that has a subType parameter, and mainType likewise. The set path
     * reads both after a row is parsed, so a row without them reuses the previous row's values.
     */
    private int subType = 0;// 事件类型子定义
    private int mainType = 0;// 事件类型主定义
    /**
     * Collects the operDes parameters of all rows. permanceToString returns it as the log
     * description whenever it is not empty.
     */
    private StringBuilder operDes = new StringBuilder();
    /**
     * On queries it is replaced by the slot model's event list. isBeOwnered accepts a converted
     * record only if its peid is in this list.
     */
    ArrayList<?> eventList = new ArrayList<>();
    /**
     * Holds one object per query row, in row order. handleMessage uses element 0 for the model
     * lookup, seeds the reply map with the list and matches reply outputs against it.
     */
    private List<TEPfmMonObjID> pfmMonObjArr = new ArrayList<>();
    private boolean isQuery = false;// 它的作用是用来在处理消息时标记此次为配置为查询
    private boolean isAll = false;// 它的作用标记此次操作是配置整块板还是部分口
    /**
     * Rebuilt for the current NE on every performBussinessProcess call. fillQueryInputParts asks
     * it for the object parameters, and each parameter becomes one query command.
     */
    TELParamMgr objTypeMgr = null;// 需要初始化，不然只有一个board
    /**
     * Kept so that handleMessage can apply the query-only rule that drops reply outputs not
     * matching any requested object.
     */
    SubFunc subFunc = null;
    /**
     * Loaded in handleMessage only for queries and then passed to getFbTypeListFromModel. On the
     * set path it keeps whatever value it already had.
     */
    private TEPerformModel model;

    /**
     * Parses every row, builds either query or set operations, sends them through handleMessage,
     * writes the operation log and returns the result. Numeric parameters go through
     * Integer.parseInt, so a non-numeric value throws NumberFormatException out of this method
     * before anything is sent.
     */
    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc tmpSubFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neId;
        objTypeMgr = new TELParamMgr(neId);
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        subFunc = tmpSubFunc;

        // 转换操作及类型
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // 当做查询操作转换时，其实该清空hashmap了，原因在于下发查询时的第一步，先清空，目的是为了去除后续会有对和对象一致的返回值，而导致的过滤后不一致问题
        if (tmpSubFunc.getCode() == 2101282) {
            HashMap<?, ?> tempMap = TEPfmMonStateMgr.getInstance().getPfmMonStateMap();
            tempMap.clear();
        }
        // Each row produces one monitored-object ID. Parameters are recognised by name through
        // validateParam, and names that are not listed are ignored.
        for (RowParams rParam : rParams) {
            TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
            String monObjStr = "";
            String monObjType = "";
            int len = rParam.getParam().length;
            for (int j = 0; j < len; j++) {
                Param param = rParam.getParam(j);
                String value = param.getValue();// 参数值
                if (TEPfmUtility.validateParam(param, "neID")) {
                    pfmmonobj.m_ulNEID = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "slotID")) {
                    if (slotid == -1)// 取第一个slotid即可
                    {
                        slotid = Integer.parseInt(value);
                    }
                    // Every row's object gets the remembered first slot, even when the row's own
                    // slotID value differs.
                    pfmmonobj.m_usSlotID = slotid;
                } else if (TEPfmUtility.validateParam(param, "fbType")) {
                    pfmmonobj.m_usFBType = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "portID")) {
                    pfmmonobj.m_usPortID = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "pathID")) {
                    pfmmonobj.m_usPathID = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "subType")) {
                    subType = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "mainType")) {
                    mainType = Integer.parseInt(value);
                } else if (TEPfmUtility.validateParam(param, "peid")) {

                    TEPfmUtility.pfmEid2Qx5Eid(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID, Integer.parseInt(value));
                } else if (TEPfmUtility.validateParam(param, "montype")) {
                    monObjType = value;
                } else if (TEPfmUtility.validateParam(param, "monObj")) {
                    monObjStr = value;
                } else if (TEPfmUtility.validateParam(param, "operDes")) {
                    // Only the first operDes value gets the object's string and three spaces in
                    // front of it. The object string reflects only the parameters parsed before
                    // operDes in that row.
                    if (operDes.length() <= 0) {
                        operDes.append(pfmmonobj.toString()).append("   ");
                    }
                    operDes.append(param.getValue());
                }
            }

            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID);
            // For any board type other than 1557, the object's path ID is adjusted by decPathID
            // before commands are built from it. Board type 1557 keeps the path exactly as
            // received.
            if (boardtype != 1557) {
                pfmmonobj.decPathID();
            }

            // 查询和设置的转换形式不同
            if (tmpSubFunc.getCode() == 2101282) {
                // The same object is built into query commands and kept in pfmMonObjArr. Changes
                // that the command builders make to it, such as the path rewrite in
                // decOtnNewModelPath, are therefore also seen when replies are matched.
                isQuery = true;
                operationList.addAll(getQueryOperationList(pfmmonobj, false));
                pfmMonObjArr.add(pfmmonobj);
            } else {
                // The event type name comes from the current mainType and subType. It is written
                // into the monObj part of every set command built for this row.
                String eventTypeName = TEPfmEventTypeInterpreter.getInstance().getEventTypeName(neId, mainType,
                        subType);
                // monObjStr格式为 对象1-事件ID列表:对象2-事件ID列表
                String[] monObjArray = monObjStr.split(":");
                int peid = 0;
                for (String s : monObjArray) {
                    // A segment is split at '-': element 0 is the object and element 1 is the
                    // event ID list. For example, "X-E1:Y-E2" gives the segments "X-E1" and
                    // "Y-E2", and the first yields object "X" with list "E1". A segment without
                    // '-', including an empty monObj, throws ArrayIndexOutOfBoundsException.
                    String[] eventAndObj = s.split("-");
                    String monObj = eventAndObj[0];
                    String eventListStr = eventAndObj[1];
                    TEPfmObjMonStateObject monStateObject = TEPfmCommonBean.parseMonObjString(monObj);
                    String[] peidArray = TEPfmUtility.parseEventIdString(eventListStr);
                    int peidListSize = peidArray.length;
                    for (int k = 0; k < peidListSize; k++) {
                        // Each event ID is converted to the NE-side ID before the set operations
                        // are built. A row therefore yields segments × event IDs × montype entries
                        // operations.
                        peid = TEPfmUtility.pfmEid2Qx5Eid(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID,
                                Integer.parseInt(peidArray[k]));
                        operationList.addAll(getApplyOperationList(monStateObject, eventTypeName, peid, monObjType));
                    }
                }

            }

        }
        if (tmpSubFunc.getCode() == 2101282) {
            // A query with more than one row counts as a whole-board query. This changes how
            // isBeOwnered matches records and enables the monitor-board rebuild below.
            if (pfmMonObjArr.size() > 1) {
                isAll = true;
            }

            boolean isMonBoard = TESpecialAttrMgr.getInstance().isCPSupport(neId, slotid,
                    "TE_FUNC_CFG_WDM_UNIT", "ATTR_IS_MON_BOARD");
            // Only multi-row queries on a slot that has the monitor-board attribute replace the
            // per-row commands built in the loop.
            if (isMonBoard && isAll) {
                modifyByMonBoard(operationList);
            }

            TEPfmUtility.filterOperation(operationList);// 查询前先过滤一次，避免相通的在一次操作中
        }

        // handleMessage both sends the commands and interprets the replies. Its result is what
        // gets logged and returned.
        Datainterface output = handleMessage(neId, operationList, pfmMonObjArr);

        // 记录操作日志
        if (this.isNeedOperationlog() == true) {
            this.writeLog(neId, tmpSubFunc, inputData, user, ipAddress, output);
        }

        return output;
    }

    /**
     * Discards the commands built per row and rebuilds them for every stored object with
     * isPortPathZero set to true. It then filters the new list again before it is sent.
     */
    private void modifyByMonBoard(List<Operation> operationList) {
        operationList.clear();
        for (TEPfmMonObjID pfmMonObj : this.pfmMonObjArr) {
            operationList.addAll(getQueryOperationList(pfmMonObj, true));
        }

        TEPfmUtility.filterOperation(operationList);
    }

    /**
     * Sends the list in chunks of 30 for sets, 20 for queries and 5000 whenever the slot's board
     * type is 3586. For example, 45 query commands on another board go out as [0,20), [20,40) and
     * [40,45). The first non-zero retCode is mapped to an error message and returned at once, and
     * later chunks are not sent. Replies are then read back from the Operation objects of
     * operationList, because each chunk holds references to those same elements.
     */
    private Datainterface handleMessage(int neid, ArrayList<Operation> operationList,
            List<TEPfmMonObjID> pfmMonObjArr) {
        outputData = new Datainterface();
        OperationResult result = null;
        int count = 30;// 每次最多发送条数据

        // 获得板类型，决定每次发送的数据条数
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        if (isQuery) {
            count = 20;
            // The model and event list come from the first requested object only, which assumes
            // that all rows share one slot.
            TEPfmMonObjID pfmmonobj = pfmMonObjArr.get(0);

            if (boardType == 3586) {
                count = 5000;
            }

            model = TEPfmUtility.getPfmModel(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID);
            if (model != null) {
                eventList = model.getEventList();
            } else {
                // When no model is found, only an error is logged. eventList keeps its earlier
                // value, which is empty on a new bean, so isBeOwnered then rejects every record.
                TELogFactory.getNormalLogger()
                        .error("get perform model failed! slotid is " + pfmmonobj.m_usSlotID);
            }
        }

        if (boardType == 3586) {
            count = 5000;
        }

        ArrayList<Operation> operList = null;
        int n = operationList.size();
        for (int i = 0; i < n; i = i + count) {
            operList = new ArrayList<Operation>();
            // The last chunk is cut at n, so subList never goes past the end of the list.
            if (i + count > n) {
                operList.addAll(operationList.subList(i, n));
            } else {
                operList.addAll(operationList.subList(i, i + count));
            }

            // 调用接口把请求消息发送给网元
            result = TENECommMgr.getInstance().sendCommand(neid, operList, timeOut);

            // 如果返回错误，则立刻把结果返回，不再发送后续消息
            if (result.retCode != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                return outputData;
            }
        }

        // 处理返回数据，返回时错误或成功都会有结果的
        if (null != result && result.retCode == 0) {
            // 如果有成功的行，则succ为true;如果有错误存在，则fault为true

            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            boolean addFault = false;

            // Mix类对象只用于存放最后的参数集合
            List<TEMixPfmObjMonState> monStateObjectList = new ArrayList<TEMixPfmObjMonState>();

            // 遍历每个Operation中的每个Output，做相应的转换处理
            outputData.setBussinessParams(new BussinessParams());

            // 初始化对象表，原因是在做查询时会有时有的对象不会被下方上来
            initMonObj(pfmMonObjArr, TEAlmReturnParamParse.getPfmDataMap());

            // Resolved again for every output. It stays null for an output that matches no
            // requested object, and on the set path that null is passed on to handleRowError.
            TEPfmMonObjID pfmmonobjItem = null;
            int size = operationList.size();
            for (int i = 0; i < size; i++) {
                Operation operation = operationList.get(i);
                // 针对特殊字符的处理
                TEDataConverter.handleSpecialStr(operation);
                // 如果没有返回Output，则表示成功
                if (operation.getOutputCount() == 0) {
                    succ = true;
                }
                // 转换成记录集的类型
                Output[] outputArr = operation.getOutput();
                Input input = operation.getInput();

                // All outputs of one operation share this RowParams. Row errors that
                // handleRowError adds for an earlier output are therefore still counted for later
                // outputs of the same operation.
                RowParams rowparams = new RowParams();
                int len = outputArr.length;
                for (int j = 0; j < len; j++) {
                    Output output = outputArr[j];
                    // Outputs that faultFilter accepts count as success and are not converted.
                    if (TEPfmUtility.faultFilter(output)) {
                        succ = true;
                        continue;
                    }

                    // 此处需要依据入参和返回的部分对象是否一致
                    pfmmonobjItem = TEAlmReturnParamParse.getInstance().getPfmMonObj(output, input, pfmMonObjArr);
                    // 在下发为查询时进行判空
                    if (this.subFunc.getCode() == 2101282) {
                        if (pfmmonobjItem == null)// 如果对象中不存在说明对象不是请求的对象，继续下一次循环
                        {
                            continue;
                        }
                    }

                    row_succ = TEPfmUtility.handleRowError(rowparams, output, pfmmonobjItem);
                    if (row_succ) {
                        // 针对查询接口获取的数据需要封存在表中，其它情况如何操作都不需要封存
                        succ = true;
                        // An output that returned success but left row errors in rowparams is
                        // reported as a fault, and its row is added to the result.
                        if (rowparams.getRowErrorsCount() > 0) {
                            fault = true;
                            outputData.getBussinessParams().addRowParams(rowparams);
                        }
                        // 只有查询命令的返回数据需要处理
                        else if (NSCMD_PER_GET_REPORT_SDH.equals(operation.getName()) || NSCMD_PER_GET_MONSTATE_SDH
                                .equals(operation.getName())) {
                            // The reply is converted into one record per FB type. A null result
                            // means the event ID is unknown for this slot.
                            ArrayList<TEPfmObjMonStateObject> monStateObject = convertQueryPfmDataFromNE(neid,
                                    operation.getName(), output, pfmmonobjItem);
                            // 处理无对象无事件类型数据问题
                            if (null == monStateObject || monStateObject.isEmpty() || !isBeOwnered(monStateObject,
                                    pfmmonobjItem))// 无对象代表不相等
                            {
                                continue;
                            }

                            // Only element 0 of the converted list is merged into
                            // monStateObjectList.
                            handleEventsData(monStateObjectList, monStateObject.get(0), pfmmonobjItem);
                        }
                    } else {
                        fault = true;
                        // Only the first failed output of the whole reply adds its RowParams.
                        // Later failures only set fault.
                        if (!addFault) {
                            outputData.getBussinessParams().addRowParams(rowparams);
                        }
                        addFault = true;
                    }
                    row_succ = false;// 初始化为false时为了处理多行数据，每条判断成败,但还是要依据整体来反馈
                }
            }

            // 做完所有的数据读完后对当前表中的数据做恢复操作
            TEAlmReturnParamParse.clearPfmDataMap();

            // Merged records become result rows only after every operation has been read. The rows
            // are appended after any error rows added above.
            if (!monStateObjectList.isEmpty())
            {
                this.filter(monStateObjectList);
            }

            // Result code 0 means something succeeded and nothing failed, and 2 means there were
            // only failures. 1 covers mixed results and also the case where neither flag was set,
            // for example when every output of a query was dropped as unmatched.
            outputData.setErrorMessage(new ErrorMessage());
            if (succ && !fault) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else if (!succ && fault) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        } else if (result != null) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }
        return outputData;
    }

    /**
     * 功能描述:把尚未登记的监视对象加入对象表
     *
     * @param pfmMonObjArr
     * @param map
     */
    public void initMonObj(List<TEPfmMonObjID> pfmMonObjArr, Map<TEPfmMonObjID, String> map) {
        // A null list or a null map leaves the map untouched. Each object that is not yet a key is
        // stored with its toString as the value, and existing keys keep their value. handleMessage
        // calls this with the map from TEAlmReturnParamParse before matching replies and clears
        // that map once the replies are read.
        if (null == pfmMonObjArr || null == map) {
            return;
        }
        TEPfmMonObjID tempPfmmonobj = null;
        int len = pfmMonObjArr.size();
        for (int m = 0; m < len; m++) {
            tempPfmmonobj = pfmMonObjArr.get(m);
            if (!map.containsKey(tempPfmmonobj)) {
                map.put(tempPfmmonobj, tempPfmmonobj.toString());
            }
        }
    }

    private boolean isBeOwnered(ArrayList<TEPfmObjMonStateObject> monList, TEPfmMonObjID pfmmonobj) {
        // Returns true as soon as one record's peid is found in eventList, and false for an empty
        // list. In a whole-board query (isAll) the FB type is not checked; otherwise the record's
        // FB type must equal that of the requested object.
        int size = monList.size();
        for (int i = 0; i < size; i++) {// 此处需要知道对象中是否有我们关注的，并且是否是我们想关注的板的，且所有对象是针对一种板还是针对多种板
            TEPfmObjMonStateObject monObject = monList.get(i);
            TEPfmObjMonState record = monObject.getRecord();
            if (isAll) {
                if (eventList.contains(record.peid)) {
                    return true;
                }
            } else {
                if (record.pfmmonobj.m_usFBType == pfmmonobj.m_usFBType) {
                    if (null != eventList && eventList.contains(record.peid)) {
                        return true;
                    }
                }
            }

        }

        return false;
    }

    /**
     * 功能描述:实际过滤后的数据填充
     *
     * @param recordList
     */
    private void filter(List<TEMixPfmObjMonState> recordList) {
        // Each merged entry becomes one row that is appended to outputData. Rows keep the order of
        // recordList, which is the order in which handleEventsData first saw each event type.
        Iterator<TEMixPfmObjMonState> it = recordList.iterator();

        TEMixPfmObjMonState mixPfmObj = null;
        while (it.hasNext()) {
            mixPfmObj = it.next();
            RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
            RowParams rowparams = convertPfmDataToRowData(mixPfmObj, rowParams);
            if (rowparams == null) {
                continue;
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
    }

    private ArrayList<TEPfmObjMonStateObject> convertQueryPfmDataFromNE(int neid, String cmdName, Output output,
            TEPfmMonObjID pfmmonobjItem) {
        // 如果输出不为0则构造出一个Monobject中带有一个PfmObjMonState即可
        Part[] partArr = output.getPart();
        // A single template object is filled from the reply parts and then cloned once for every
        // FB type the model yields for this port, path and event.
        TEPfmObjMonStateObject monStateObject = new TEPfmObjMonStateObject();
        monStateObject.setNeId(neid);

        int peid = -1;
        int len2 = partArr.length;
        for (int k = 0; k < len2; k++) {
            if (TEPfmUtility.validatePart(partArr[k], "peid")) {
                // A null, empty or -1 peid value is read as 0; any other value is parsed as an
                // integer. If the reply has no peid part, peid stays -1. A non-numeric value
                // throws NumberFormatException.
                if ((null != partArr[k].getValue()) && !"".equals(partArr[k].getValue())
                        && (-1 != Integer.parseInt(partArr[k].getValue()))) {
                    peid = Integer.parseInt(partArr[k].getValue());
                } else {
                    peid = 0;
                }
            } else if (TEPfmUtility.validatePart(partArr[k], "period")) {
                monStateObject.getRecord().period = Integer.parseInt(partArr[k].getValue());
            } else if (TEPfmUtility.validatePart(partArr[k], "enable")) {
                monStateObject.getRecord().enable = Integer.parseInt(partArr[k].getValue());
            } else if (TEPfmUtility.validatePart(partArr[k], "paralen")) {
                monStateObject.setParalen(Integer.parseInt(partArr[k].getValue()));
            } else if (TEPfmUtility.validatePart(partArr[k], "objtype")) {
                monStateObject.setObjType(Integer.parseInt(partArr[k].getValue()));
            } else if (TEPfmUtility.validatePart(partArr[k], "objpara")) {
                monStateObject.setObjpara(partArr[k].getValue());
            }
        }

        TEPfmObjMonState record = monStateObject.getRecord();

        // The slot is taken from the matched requested object, not from the reply.
        monStateObject.setSlotId(pfmmonobjItem.getSlotID());

        // The NE-side event ID is converted back with the requested object's port and path. This
        // is the reverse of the pfmEid2Qx5Eid conversion used when building set commands.
        record.peid = TEPfmUtility.qx5Eid2PfmEid(monStateObject.getNeId(), monStateObject.getSlotId(),
                pfmmonobjItem.getPortID(), pfmmonobjItem.getPathID(), peid);

        TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(monStateObject.getNeId(), monStateObject.getSlotId(),
                monStateObject.getRecord().peid);
        // An event ID unknown to the slot returns null, and handleMessage then skips this output.
        if (null == event) {
            return null;
        }

        // 依据路径ID和事件类型转换为FbType
        int pathID = pfmmonobjItem.getPathID();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, pfmmonobjItem.m_usSlotID);
        // 仿真界面直接使用fbid1的情况
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType) && pfmmonobjItem.fbID1 > 0) {
            pathID = pfmmonobjItem.fbID1;
        }

        int m_usFBType;
        // The raw NE-side peid is passed here, not the converted record.peid. An empty list gives
        // an empty result, which handleMessage also skips.
        ArrayList<Integer> fbTypeList = TEPfmUtility.getFbTypeListFromModel(this.model, pfmmonobjItem.getPortID(),
                pathID, peid, event, monStateObject.getObjType());
        int size = fbTypeList.size();
        ArrayList<TEPfmObjMonStateObject> monStateObjectList = new ArrayList<TEPfmObjMonStateObject>(size);
        for (int i = 0; i < size; i++) {
            TEPfmObjMonStateObject monStateObjectOther = (TEPfmObjMonStateObject) monStateObject.clone();
            TEPfmObjMonState recordOther = monStateObjectOther.getRecord();
            m_usFBType = fbTypeList.get(i);
            recordOther.pfmmonobj.m_ulNEID = neid;
            // Every clone gets the current NE and its own FB type, plus the name and main and sub
            // type of the event found above.
            recordOther.pfmmonobj.m_usFBType = m_usFBType;
            recordOther.peName = event.m_strEventName;

            recordOther.tEPfmEventType.setSubType(event.m_usSubType);
            recordOther.tEPfmEventType.setMainType(event.m_usMainType);

            // enable is copied into exactly one of the four period strings. GET_MONSTATE fills
            // _15MM for period 1 and _24HM for any other period, and GET_REPORT fills _15MR or
            // _24HR in the same way. For example, a report reply with period 2 and enable 1 sets
            // _24HR to "1".
            if (NSCMD_PER_GET_MONSTATE_SDH.equals(cmdName)) {
                if (recordOther.period == 1) {
                    recordOther._15MM = String.valueOf(recordOther.enable);
                } else {
                    recordOther._24HM = String.valueOf(recordOther.enable);
                }
            } else if (NSCMD_PER_GET_REPORT_SDH.equals(cmdName)) {
                if (recordOther.period == 1) {
                    recordOther._15MR = String.valueOf(recordOther.enable);
                } else {
                    recordOther._24HR = String.valueOf(recordOther.enable);
                }
            }

            monStateObjectList.add(monStateObjectOther);
        }
        return monStateObjectList;
    }

    /**
     * 获取查询PMstate和PMDataReport的OperationList 参数peid，period是固定的
     */
    private List<Operation> getQueryOperationList(TEPfmMonObjID pfmmonobj, boolean isPortPathZero) {
        // Builds in order: get-monitor-state for period 1 and then 2, followed by get-report for
        // period 1 and then 2. Each fill call appends one clone per object parameter, so k object
        // parameters give 4k operations.
        List<Operation> operationList = new ArrayList<Operation>();

        Operation oper;
        oper = TEPfmUtility.getOperation(neid, NSCMD_PER_GET_MONSTATE_SDH);
        fillQueryInputParts(operationList, oper, pfmmonobj, 1, isPortPathZero);
        // The same template is reused for the second period. This works because
        // fillQueryInputParts overwrites period before it clones.
        fillQueryInputParts(operationList, oper, pfmmonobj, 2, isPortPathZero);

        oper = TEPfmUtility.getOperation(neid, NSCMD_PER_GET_REPORT_SDH);
        fillQueryInputParts(operationList, oper, pfmmonobj, 1, isPortPathZero);
        fillQueryInputParts(operationList, oper, pfmmonobj, 2, isPortPathZero);

        return operationList;
    }

    private void fillQueryInputParts(List<Operation> operationList, Operation oper, TEPfmMonObjID pfmmonobj,
            int period, boolean isPortPathZero) {
        // Sets peid to 0, period to the given value and reserve to 255 on the template, and sets
        // or adds a monObj part holding the object's string. It then writes objtype, paralen and
        // objpara for each object parameter and clones the template, so every clone keeps its own
        // values.
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        for (Part value : partArr) {
            if (value.getName().equalsIgnoreCase("peid")) {
                value.setValue("0");
            } else if (value.getName().equalsIgnoreCase("period")) {
                value.setValue(String.valueOf(period));
            } else if (value.getName().equalsIgnoreCase("reserve")) {
                value.setValue("255");
            }
        }
        if (oper.getInput().getPart("monObj") == null) {
            Part part = new Part();
            part.setName("monObj");
            part.setValue(pfmmonobj.toString());
            input.addPart(part);
        } else {
            oper.getInput().getPart("monObj").setValue(pfmmonobj.toString());
        }

        TEObjectParam objparam = null;
        // 如果为单板CS模型则转换为父节点的path，针对叶子节点且非检测类叶子节点
        decOtnNewModelPath(pfmmonobj);
        List<TEObjectParam> objParams = objTypeMgr.getObjectParams(pfmmonobj, 0, isPortPathZero);
        String obj = "";

        // 每个对象参数生成一条查询命令
        for (TEObjectParam objParam : objParams) {
            objparam = objParam;
            input.getPart("objtype").setValue(objparam.getObjType());
            input.getPart("paralen").setValue(objparam.getParamLength());
            obj = objparam.getObjParam();
            input.getPart("objpara").setValue(obj);
            operationList.add(TENEExplorerBean.cloneOperation(oper));
        }
    }

    /**
     * Applies only to a port that the board type supports in the simple model and to a path ID
     * above 1200. In that case the path is replaced by the NE path from TEOTNModelDataMgr, unless
     * the lookup returns -1.
     */
    private void decOtnNewModelPath(TEPfmMonObjID pfmmonobj) {

        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID);
        if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(cpType, pfmmonobj.m_usPortID)
                && pfmmonobj.m_usPathID > 1200) {
            int nePath = TEOTNModelDataMgr.getInstance().getNePath(pfmmonobj.m_usPathID, cpType);
            if (nePath != -1) {
                pfmmonobj.setPathID(nePath);
            }
        }

    }

    /**
     * 获取应用PMstate和PMDataReport的OperationList
     */
    private ArrayList<Operation> getApplyOperationList(TEPfmObjMonStateObject monStateObject, String eventTypeName,
            int peid, String monObjType) {
        // The montype string is parsed into key and value tokens. Keys 1 and 2 give a
        // monitor-state set for periods 1 and 2, keys 3 and 4 give a report set for periods 1 and
        // 2, and the value becomes enable. For example, {1:1, 4:0} gives a state set for period 1
        // with enable 1 and a report set for period 2 with enable 0. Other keys are ignored, and
        // any exception is logged while the operations built so far are returned.
        ArrayList<Operation> operationList = new ArrayList<Operation>();

        try {

            Operation oper = null;
            HashMap<String, String> monObjMap = TEPfmUtility.getTokenListFromStr(monObjType);
            Map.Entry<String, String> entry;
            Iterator<Map.Entry<String, String>> it = monObjMap.entrySet().iterator();
            String key;
            String value;
            while (it.hasNext()) {
                entry = it.next();
                key = entry.getKey();
                value = entry.getValue();

                switch (Integer.parseInt(key)) {
                    case 1:
                        oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_MONSTATE_SDH);
                        fillApplyInputParts(operationList, oper, monStateObject, eventTypeName, peid, 1,
                                Integer.parseInt(value));
                        break;

                    case 2:
                        oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_MONSTATE_SDH);
                        fillApplyInputParts(operationList, oper, monStateObject, eventTypeName, peid, 2,
                                Integer.parseInt(value));
                        break;

                    case 3:
                        oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_REPORT_SDH);
                        fillApplyInputParts(operationList, oper, monStateObject, eventTypeName, peid, 1,
                                Integer.parseInt(value));
                        break;

                    case 4:
                        oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_REPORT_SDH);
                        fillApplyInputParts(operationList, oper, monStateObject, eventTypeName, peid, 2,
                                Integer.parseInt(value));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEPfmMonStateBean.getApplyOperationList() fail!", e);
        }
        return operationList;
    }

    private void fillApplyInputParts(ArrayList<Operation> operationList, Operation oper,
            TEPfmObjMonStateObject monStateObject, String eventTypeName, int peid, int periodType, int enabled) {
        // Parts are matched by name without regard to case. The operation itself is appended to
        // the list, not a clone.
        Input input = oper.getInput();

        Part[] partArr = input.getPart();
        int len = partArr.length;
        for (int k = 0; k < len; k++) {
            if (partArr[k].getName().equalsIgnoreCase("peid")) {
                partArr[k].setValue(String.valueOf(peid));
            } else if (partArr[k].getName().equalsIgnoreCase("period")) {
                partArr[k].setValue(String.valueOf(periodType));
            } else if (partArr[k].getName().equalsIgnoreCase("enable")) {
                partArr[k].setValue(String.valueOf(enabled));
            } else if (partArr[k].getName().equalsIgnoreCase("reserve")) {
                partArr[k].setValue("255");
            } else if (partArr[k].getName().equalsIgnoreCase("objtype")) {
                partArr[k].setValue(monStateObject.getObjType() + "");
            } else if (partArr[k].getName().equalsIgnoreCase("paralen")) {
                partArr[k].setValue(monStateObject.getParalen() + "");
            } else if (partArr[k].getName().equalsIgnoreCase("objpara")) {
                int paraLen = monStateObject.getParalen();
                // 长度不一致的情况下需要重置
                if (paraLen * 2 != monStateObject.getObjpara().length()) {
                    partArr[k].setValue(monStateObject.getObjpara().substring(0, paraLen * 2));
                } else {
                    partArr[k].setValue(monStateObject.getObjpara());
                }

            }
        }

        // On set commands, monObj carries the event type name rather than an object string.
        if (oper.getInput().getPart("monObj") == null) {
            Part part = new Part();
            part.setName("monObj");
            part.setValue(eventTypeName);
            input.addPart(part);
        } else {
            oper.getInput().getPart("monObj").setValue(eventTypeName);
        }
        operationList.add(oper);
    }


    /**
     * 把PfmObjMonstate的记录集转换为页面上所要的数据
     */
    public RowParams convertPfmDataToRowData(TEMixPfmObjMonState mixPfmObj, RowParams[] rowParams) {
        // Builds one row with the event name, the sub and main type, the four period strings and
        // neID. It also adds a monObj string built from entries of the form
        // [neID=..;slotID=..;objtype=..;paralen=..;objpara=..]-[p1;p2], joined by ':'.
        RowParams rowparams = new RowParams();
        Iterator<Map<String, TEPfmObjMonStateObject>> iter = mixPfmObj.tempMonObjMap.values().iterator();
        StringBuffer monObj = new StringBuffer(48);

        rowparams.addParam("peName", mixPfmObj.eventType.toString());
        rowparams.addParam("subType", String.valueOf(mixPfmObj.eventType.getSubType()));
        rowparams.addParam("mainType", String.valueOf(mixPfmObj.eventType.getMainType()));
        rowparams.addParam("_15MM", mixPfmObj._15MM);
        rowparams.addParam("_24HM", mixPfmObj._24HM);
        rowparams.addParam("_15MR", mixPfmObj._15MR);
        rowparams.addParam("_24HR", mixPfmObj._24HR);

        Map<String, TEPfmObjMonStateObject> tempMap;
        Set<Map.Entry<String, TEPfmObjMonStateObject>> monObjSet;
        Iterator<Map.Entry<String, TEPfmObjMonStateObject>> setIter;
        Map.Entry<String, TEPfmObjMonStateObject> objEntry;
        TEPfmObjMonStateObject monStateObject;
        while (iter.hasNext()) {
            tempMap = iter.next();
            monObjSet = tempMap.entrySet();
            setIter = monObjSet.iterator();
            int index = 0;
            while (setIter.hasNext()) {
                objEntry = setIter.next();
                monStateObject = objEntry.getValue();

                TEPfmObjMonState record = monStateObject.getRecord();

                // index is reset for every inner map, so neID is added once per non-empty object
                // map.
                if (index == 0) {
                    rowparams.addParam("neID", String.valueOf(monStateObject.getNeId()));
                    index++;
                }

                monObj.append("[neID=").append(monStateObject.getNeId()).append(";slotID=")
                        .append(monStateObject.getSlotId()).append(";objtype=").append(monStateObject.getObjType())
                        .append(";paralen=").append(monStateObject.getParalen()).append(";objpara=")
                        .append(monStateObject.getObjpara()).append("]-[");
                int len = record.peidList.size();
                for (int i = 0; i < len; i++) {
                    monObj.append(record.peidList.get(i)).append(';');
                }
                // Removes the separator after the last peid. For example, peidList [5, 7] gives
                // "-[5;7]".
                if (monObj.lastIndexOf(";") > 0) {
                    monObj.deleteCharAt(monObj.lastIndexOf(";"));
                }
                monObj.append("]:");
            }
        }
        // Removes the trailing ':' after the last entry. An empty monObj is left unchanged because
        // lastIndexOf returns -1.
        if (monObj.lastIndexOf(":") > 0) {
            monObj.deleteCharAt(monObj.lastIndexOf(":"));
        }
        rowparams.addParam("monObj", monObj.toString());

        return rowparams;
    }

    public boolean isNeedOperationlog() {
        return true;
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // A new writer is created for every call. As an inner class it reads this bean's operDes
        // when building the description.
        new TEWriteLogComImpl().writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    class TEWriteLogComImpl extends TEWriteLogCommonImpl {
        /**
         * Code 0 gives one success entry, and any code other than 0, 1 or 2 gives one failure
         * entry with that code. Codes 1 and 2 give one failure entry per row error across all
         * result rows, and entries that TELogInfo.equals finds already present are skipped.
         */
        public ArrayList<TELogInfo> getLogInfoList(int errorCode, Datainterface outputData) {
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            // 成功
            if (errorCode == 0) {
                TELogInfo loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            } else if (errorCode == 2 || errorCode == 1) {
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    for (RowErrors rowError : rowErrors) {
                        TELogInfo loginfo = new TELogInfo();
                        loginfo.setResult(2);
                        // A non-numeric row error code throws NumberFormatException, which
                        // writeLog catches and logs, so no log records are written for this call.
                        loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                        if (!loginfoList.contains(loginfo)) {
                            loginfoList.add(loginfo);
                        }
                    }
                }
            } else {
                TELogInfo loginfo = new TELogInfo();
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            return loginfoList;
        }

        public String getOperationDescribtion() {
            return null;
        }

        public int getUserID(String user) {
            int userID = 0;
            // The user string is parsed as a numeric ID only in the integration system status. In
            // any other status, or when parsing fails, the ID is 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            return userID;
        }

        public void writeLogBatch(String opDescrib, TELogInfo loginfo) {
            String temp;
            // 按1024个字符分段写日志
            int len = (opDescrib.length() + 1023) / 1024;
            for (int k = 0; k < len; k++) {
                int subBeginIndex = 1024 * k;
                int subEndIndex = 1024 * (k + 1);
                if (subEndIndex > opDescrib.length()) {
                    temp = opDescrib.substring(subBeginIndex, opDescrib.length());
                } else {
                    temp = opDescrib.substring(subBeginIndex, subEndIndex);
                }
                loginfo.setOperateDesc(temp);
                TELogMgr.writeLog(loginfo);
            }
        }

        @Override
        public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
                Datainterface outputData) {
            try {
                // A non-numeric error code is caught below as NumberFormatException, and nothing
                // is logged.
                int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                // 如果是网元链接断开错误码，不记录日志
                if (errorCode == 1090646019) {
                    return;
                }
                int userID = getUserID(user);
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                String operObj = "";
                // The log names the NE by its display name, or by its numeric ID when the NE list
                // does not know it.
                if (neObj == null) {
                    operObj = String.valueOf(neid);
                } else {
                    operObj = neObj.getNEName();
                }

                // 获取rowparams错误信息
                ArrayList<TELogInfo> loginfoList = getLogInfoList(errorCode, outputData);

                for (TELogInfo teLogInfo : loginfoList) {
                    TELogInfo loginfo = teLogInfo;
                    loginfo.setCmdID(subfunc.getCode());
                    loginfo.setLocation(ipAddress);
                    loginfo.setUserID(userID);
                    loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                    loginfo.setOperateName(getOperationName(neid, subfunc));
                    loginfo.setOperateObject(operObj);

                    // 该错误码需标识为失败
                    if (1_090_650_120 == errorCode) {
                        loginfo.setResult(2);
                    }

                    // The description is built once per log entry. Anything longer than 1024
                    // characters is split across several records by writeLogBatch.
                    String opDescrib = this.permanceToString(neid, inputData);
                    if (opDescrib != null && opDescrib.length() > 1024) {
                        writeLogBatch(opDescrib, loginfo);

                    } else {
                        loginfo.setOperateDesc(opDescrib);
                        TELogMgr.writeLog(loginfo);
                    }

                }

            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
            }
        }

        private String permanceToString(int neid, Datainterface inputData) {
            StringBuffer strMonBuf;
            // When any operDes parameter was given, it is the whole description. Otherwise a board
            // description is built from the first input row's slotID.
            if (operDes.length() > 0) {
                return operDes.toString();
            } else {

                StringBuffer filePath = new StringBuffer();

                // The resource path is necommon/<profile
                // path>performance/stringsource_<language>.ini, using the platform file separator.
                filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                        .append("performance").append(File.separator).append("stringsource_")
                        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

                TEResourceUtil monres = TEGetFilePath.getResource(neid, filePath);

                TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();

                strMonBuf = new StringBuffer();

                String boardString = monres.getString("board");
                strMonBuf.append(boardString);

                RowParams[] rMonParams = inputData.getBussinessParams().getRowParams();
                // An empty row array throws ArrayIndexOutOfBoundsException, which writeLog catches
                // as IndexOutOfBoundsException.
                int slotID = Integer.parseInt(rMonParams[0].getParam("slotID").getValue());
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                if (!"".equals(subrackName)) {
                    strMonBuf.append(subrackName).append('-');
                }

                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
                // The text becomes the board label, then the subrack name and '-' when present,
                // then the slot, '-', and the board type name.
                strMonBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append('-')
                        .append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));

            }

            return strMonBuf.toString();
        }
    }

    public void handleEventsData(List<TEMixPfmObjMonState> recordList, TEPfmObjMonStateObject monStateObject,
            TEPfmMonObjID pfmmonobjItem) {

        // Merges one converted record into the per-event-type list. Records whose event type has
        // no name are logged and dropped. A merge that meets differing non-empty period values
        // sets that value to "-1"; for example, a stored _15MR "1" met by "0" becomes "-1", while
        // a stored "" simply takes "0".
        TEPfmObjMonState record = monStateObject.getRecord();
        String eventTypeName = TEPfmEventTypeInterpreter.getInstance().getEventTypeName(this.neid,
                record.tEPfmEventType.getMainType(), record.tEPfmEventType.getSubType());
        if (eventTypeName == null) {
            TELogFactory.getNormalLogger().error("no this event type: " + record.tEPfmEventType.getMainType());
            return;
        }
        record.tEPfmEventType.setEventName(eventTypeName);
        TEPfmEventType eventType = new TEPfmEventType(record.tEPfmEventType.getMainType(),
                record.tEPfmEventType.getSubType(), eventTypeName);

        TEMixPfmObjMonState mixMonOjb = null;

        int len = recordList.size();
        TEMixPfmObjMonState tempMixMonOjb = null;
        for (int k = 0; k < len; k++) {
            tempMixMonOjb = recordList.get(k);
            if (tempMixMonOjb.eventType.equals(eventType)) {
                mixMonOjb = tempMixMonOjb;
                break;
            }
        }

        if (null != mixMonOjb) // 有这个事件类型了，直接加进去管理自己的周期和Row的相应参数
        {

            // Only the first non-empty period string of the record is merged, in the order 15MM,
            // 24HM, 15MR, 24HR. _15MM also becomes "-1" whenever the other monitor period already
            // holds a value different from the incoming one; for example, a stored _24HM "1"
            // followed by a record with _15MM "0" leaves _15MM at "-1".
            if (record._15MM.length() > 0) {
                if (!mixMonOjb._15MM.equalsIgnoreCase("") && !mixMonOjb._15MM.equalsIgnoreCase(record._15MM)) {
                    mixMonOjb._15MM = "-1";
                } else {
                    mixMonOjb._15MM = record._15MM;
                }

                if (!mixMonOjb._24HM.isEmpty() && !mixMonOjb._24HM.equalsIgnoreCase(record._15MM)) {
                    mixMonOjb._15MM = "-1";
                }

            } else if (record._24HM.length() > 0) {
                if (!mixMonOjb._24HM.equalsIgnoreCase("") && !mixMonOjb._24HM.equalsIgnoreCase(record._24HM)) {
                    mixMonOjb._24HM = "-1";
                } else {
                    mixMonOjb._24HM = record._24HM;
                }

                if (!mixMonOjb._15MM.isEmpty() && !mixMonOjb._15MM.equalsIgnoreCase(record._24HM)) {
                    mixMonOjb._15MM = "-1";
                }

            } else if (record._15MR.length() > 0) {
                if (!mixMonOjb._15MR.equalsIgnoreCase("") && !mixMonOjb._15MR.equalsIgnoreCase(record._15MR)) {
                    mixMonOjb._15MR = "-1";
                } else {
                    mixMonOjb._15MR = record._15MR;
                }
            } else if (record._24HR.length() > 0) {
                if (!mixMonOjb._24HR.equalsIgnoreCase("") && !mixMonOjb._24HR.equalsIgnoreCase(record._24HR)) {
                    mixMonOjb._24HR = "-1";
                } else {
                    mixMonOjb._24HR = record._24HR;
                }
            }
            // 管理rowParam的数据填充
            Map<String, TEPfmObjMonStateObject> objMap = mixMonOjb.tempMonObjMap.get(pfmmonobjItem.toString());
            if (null != objMap)// 如果已经有这个对象了，只需要更新peidList即可
            {
                if (objMap.containsKey(monStateObject.toString())) {
                    TEPfmObjMonStateObject tmp = objMap.get(monStateObject.toString());
                    TEPfmObjMonState tempRecord = tmp.getRecord();
                    // A peid already listed for that object is not added a second time.
                    if (!tempRecord.peidList.contains(record.peid)) {
                        tempRecord.peidList.add(record.peid);
                    }
                } else// 否则当成另外一种对象加入
                {
                    record.peidList.add(record.peid);
                    objMap.put(monStateObject.toString(), monStateObject);
                }
            } else // 批次对象没有，数据肯定也就没有了
            {
                // A requested object seen for the first time starts a new inner map whose only
                // record lists just its own peid.
                record.peidList.add(record.peid);
                Map<String, TEPfmObjMonStateObject> tempMap = new HashMap<String, TEPfmObjMonStateObject>();
                tempMap.put(monStateObject.toString(), monStateObject);
                mixMonOjb.tempMonObjMap.put(pfmmonobjItem.toString(), tempMap);
            }

        } else {
            // The first record of a new event type seeds the merged entry with its four period
            // strings and its object.
            TEMixPfmObjMonState mixMonstate = new TEMixPfmObjMonState();
            // 为后面更新做准备
            record.peidList.add(record.peid);
            mixMonstate.eventType = eventType;
            mixMonstate._15MM = record._15MM;
            mixMonstate._15MR = record._15MR;
            mixMonstate._24HM = record._24HM;
            mixMonstate._24HR = record._24HR;
            Map<String, TEPfmObjMonStateObject> tempMap = new HashMap<String, TEPfmObjMonStateObject>();
            tempMap.put(monStateObject.toString(), monStateObject);
            mixMonstate.tempMonObjMap.put(pfmmonobjItem.toString(), tempMap);
            recordList.add(mixMonstate);
        }
    }

}
