/*
 * Queries attributes of all boards on one shelf of a network element in a single command, then
 * turns the replies into sorted rows. performBussinessProcess resets per-call state, loads the
 * attribute-to-command mapping and resource file, and has createOperationList expand each board's
 * supported attributes into protocol operations. In V8 mode those operations are first filtered
 * against the port service. performSubBussinessProcess sends the combined list, hanldeOtnModelPath
 * rewrites NE paths into simple-model paths, and handleCurrentMessage repairs, converts, prunes
 * and sorts the result. Per-slot port caches are shared by the filters and the path rewrite and
 * persist for the life of the instance.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.shelfboardattribute;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.RowDataProcessorFactory;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Reads and writes the inherited fields neid, subFunc, inputData, operationList, outputData,
 * attrIdList and res. Every query runs through these instance fields, so two queries must not run
 * on one instance at the same time.
 */
public class TEQueryWDMBoardAttributeBasicBean extends TEGenCfgQueryBean {
    private Logger currentLogger = TELogFactory.getNormalLogger();

    /**
     * Looked up in initPrimaryAttributeResource. When it is null, performBussinessProcess returns
     * an error before any board is handled.
     */
    protected TENE currentNE = null;

    /**
     * Shelf number read from the "shelfid" input param. It is also the shelf used when port keys
     * are built for service lookups.
     */
    private int currentShelfId;

    /**
     * Boards of currentShelfId, each expanded separately. An empty list returns the empty output
     * with no error message set.
     */
    protected List<TEBoard> currentBoardList;

    protected static int DEFAULT_WAITED_TIME = 60; //默认超时

    /**
     * Slots passed to both startMethodBuffer and stopMethodBuffer, so the same slots that are
     * buffered are also released.
     */
    private ArrayList<Integer> currentSlotIdList = new ArrayList<Integer>(); //板卡slotid列表

    /**
     * Attribute IDs requested in the input. Per board, only those kept by getSupportedAtrrs are
     * queried.
     */
    private List<String> totalAttributeList;

    /**
     * Path written when a port-addressed input has no path or has path 0, and when a
     * port-addressed output has no path.
     */
    private static final int DEFAULT_PATH = 1;

    /**
     * Board mode that, on board type 1622, makes filterOperationList append port-name queries for
     * ports 1 and 2.
     */
    private static final int WDM_AND_SDH_MODE = 172;

    /**
     * In successful wavelength-log replies, a configured wavelength type with this value is
     * replaced by "/".
     */
    private static final String INVALID_WAVELEN_TYPE = "255";

    /**
     * Per-language resource file, located relative to the directory of the mapping file.
     */
    private String currentResourcePath;

    /**
     * Full path of the attribute-to-command mapping file, which is parsed into currentFunInstance.
     */
    private String currentCommandPath;

    //某个板卡的功能代码对象
    private TEGenCfgFunCmd currentFunInstance;

    /**
     * Refers to the map of whichever slot is being handled. getSlotPortsCache swaps it, so puts
     * made through it land in v8SlotPortsCache for that slot.
     */
    private Map<Integer, TETransPort> v8PortsCache = new HashMap<Integer, TETransPort>();

    /**
     * Port objects keyed by slot and then by port number. Filled by both filters and by
     * hanldeOtnModelPath, and never reset by initPrimaryAttributeResource.
     */
    private Map<Integer, Map<Integer, TETransPort>> v8SlotPortsCache =
            new HashMap<Integer, Map<Integer, TETransPort>>();

    /**
     * Captured once when the instance is created. processSpecialOperation instead asks
     * TESysManagerBean on every output.
     */
    protected boolean isV8Status = TESysManagerBean.getInstance().isV8Status();

    /**
     * Sends operationList once, runs the hooks around the send, and returns the converted output.
     * The replies are read back from the Operation objects, not from result, which is used only
     * for retCode. A nonzero retCode only sets an error message; the replies still go through the
     * path rewrite and conversion.
     */
    @SuppressWarnings("PMD.CyclomaticComplexity")
    public Datainterface performSubBussinessProcess(SubFunc subFunc, TEGenCfgFunCmd funCmd) {
        //查询前的处理
        doBeforeQuery(funCmd);

        long startTime = System.currentTimeMillis();
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());
        long endTime = System.currentTimeMillis();
        if (0 != result.retCode) {
            currentLogger.debug("send command fail!The errorCode is :" + result.retCode + "and spent time = "
                    + (endTime - startTime));
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        } else {
            currentLogger.debug("send command success! SlotID = " + slotId + " and spent time = "
                    + (endTime - startTime));
        }

        //查询后的处理
        doAfterQuery(funCmd);
        // Runs before handleCurrentMessage so that conversion and sorting see simple-model paths
        // and the added "nepath" parts.
        hanldeOtnModelPath(operationList);
        return handleCurrentMessage(neid, subFunc, operationList, getFilterErrorCodeList());
    }

    //构造单个板卡的查询输入数据
    public Datainterface createSingleBoardInputData(int neid, int slotid, List<String> supportedAttributeList) {
        Datainterface queryData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        queryData.setBussinessParams(bussiness);

        RowParams rowparams = new RowParams();
        Param param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);
        param = new Param("slotid", String.valueOf(slotid));
        rowparams.addParam(param);
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);

        for (String curretnAttribute : supportedAttributeList) {
            param = new Param("attrId", curretnAttribute);
            rowparams.addParam(param);
        }

        bussiness.addRowParams(rowparams);
        return queryData;
    }

    /**
     * Entry point for one shelf query. State and the mapping file are set up first. The null
     * checks then return with an error message, while an empty board list returns without one. All
     * boards' operations are gathered before buffering starts and the single send runs. Because
     * the early returns are inside the try, the finally block also runs for them.
     */
    @SuppressWarnings("PMD.CyclomaticComplexity")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {
            // A null subFunc already throws inside initPrimaryResourceFilePath, and the catch
            // turns that into the same error code that the subFunc check below sets.
            initPrimaryAttributeResource(neid, subFunc, inputData);
            initPrimaryResourceFilePath();

            if (null == currentNE) {
                currentLogger.info("Get ne object fail!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
                return outputData;
            }
            if (null == subFunc) {
                currentLogger.info("subFunc is null!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return outputData;
            }

            if (null == currentFunInstance) {
                currentLogger.info("Parse atrribute To qx mapping file fail!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                return outputData;
            }

            if (currentBoardList.size() == 0) {
                currentLogger.info("BoardList is empty! Current NE id is:" + neid + ", current shelf id is:"
                        + currentShelfId);
                return outputData;
            }

            // Each board's slot is recorded even if the board yields no operations, so it is still
            // buffered and released.
            for (TEBoard currentBoard : currentBoardList) {
                currentSlotIdList.add(currentBoard.getSlotID());
                List<Operation> currentOperationList = createOperationList(currentBoard);

                if (currentOperationList != null) {
                    operationList.addAll(currentOperationList);
                }
            }

            // Reached when every board's list was null or empty after filtering.
            if (operationList.isEmpty()) {
                currentLogger.info("operationList is empty.");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // Buffering starts only once the whole operation list exists, and the finally block
            // stops it whether the send succeeds or throws.
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neid, currentSlotIdList);
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);
            outputData = performSubBussinessProcess(subFunc, currentFunInstance);
            // isNeedOperationlog returns true here, but it is public and can be overridden. A null
            // user suppresses the log in any case.
            if (isNeedOperationlog() && null != user) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            currentLogger.info("query WDM interface Exception", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        } finally {
            TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid, currentSlotIdList);
            TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);
        }

        return outputData;
    }

    // 过滤掉单板上不存在的端口
    @SuppressWarnings("unchecked")
    private ArrayList<Operation> filterNotAvailblesPort(int currentSlotid, ArrayList<Operation> currentOperationList) {
        // Keeps an operation if it has no port part or is on port 0. Otherwise the port must be in
        // the slot cache or be found by getPortByNO, in which case it is cached. A port that is
        // not found goes into checkedFailedPorts, so later operations on it are dropped without
        // another lookup. Example: operations on ports 3, 3 and 0 with port 3 unknown keep only
        // the port-0 operation, after one lookup. The cache is switched to this slot before the
        // empty-list return.
        v8PortsCache = getSlotPortsCache(currentSlotid);
        if (null == currentOperationList || currentOperationList.isEmpty()) {
            return currentOperationList;
        }

        ArrayList<Operation> result = new ArrayList<Operation>();
        int portID = 0;
        Set<Integer> checkedFailedPorts = new HashSet<Integer>();
        for (Object o : currentOperationList) {
            Operation op = (Operation) o;
            Part portPart = op.getInput().getPart("port");
            if (portPart == null) {
                result.add(op);
                continue;
            }
            // A non-numeric port value throws NumberFormatException out of the filter.
            portID = Integer.valueOf(portPart.getValue());
            // 功能端口号为0的为板卡特有属性,无法根据端口号找到指定端口对象
            if (portID == 0) {
                result.add(op);
                continue;
            }

            // v8PortsCache holds the ports of the current slot found during this call.
            TETransPort tp = v8PortsCache.get(portID);
            // A cached port passes at once, including ports cached by earlier calls on this
            // instance or by hanldeOtnModelPath.
            if (tp == null) {
                if (checkedFailedPorts.contains(portID)) {
                    continue;
                }
                TETransPort port =
                        new TETransPort(this.neid, this.currentShelfId, currentSlotid,
                                255, portID);
                Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(port);
                if (portres.isSucess() && portres.getResultObj() != null) {
                    result.add(op);
                    v8PortsCache.put(portID, portres.getResultObj());
                } else {
                    checkedFailedPorts.add(portID);
                }
            } else {
                result.add(op);
            }
        }

        return result;
    }

    // 过滤掉类型不是OTN的端口
    @SuppressWarnings("unchecked")
    private ArrayList<Operation> filterNotOtnPort(int currentSlotid, ArrayList<Operation> currentOperationList) {
        // Drops operations on ports that TEPortUtil.isNotOtnPort rejects or that the port service
        // cannot find. Operations with no port or on port 0 are kept. A non-OTN port found by
        // lookup is cached, so later operations on it hit the cache and fail the type check. An
        // OTN port found by lookup is kept but not cached here. createOperationList runs this
        // after filterNotAvailblesPort, so usually only the type check on a cached port runs.
        v8PortsCache = getSlotPortsCache(currentSlotid);
        if (null == currentOperationList || currentOperationList.isEmpty()) {
            return currentOperationList;
        }

        ArrayList<Operation> result = new ArrayList<Operation>();
        int portID = 0;
        Set<Integer> checkedFailedPorts = new HashSet<Integer>();
        for (Object o : currentOperationList) {
            Operation op = (Operation) o;
            Part portPart = op.getInput().getPart("port");
            if (portPart == null) {
                result.add(op);
                continue;
            }
            portID = Integer.valueOf(portPart.getValue());
            // 功能端口号为0的为板卡特有属性,无法根据端口号找到指定端口对象
            if (portID == 0) {
                result.add(op);
                continue;
            }
            TETransPort tp = v8PortsCache.get(portID);
            if (tp == null) {
                if (checkedFailedPorts.contains(portID)) {
                    continue;
                }
                TETransPort port =
                        new TETransPort(this.neid, this.currentShelfId, currentSlotid,
                                255, portID);
                Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(port);
                if (portres.isSucess() && portres.getResultObj() != null) {
                    if (TEPortUtil.isNotOtnPort(portres.getResultObj().getPortType())) {
                        checkedFailedPorts.add(portID);
                        v8PortsCache.put(portID, portres.getResultObj());
                    } else {
                        result.add(op);
                    }
                } else {
                    checkedFailedPorts.add(portID);
                }
            } else {
                if (TEPortUtil.isNotOtnPort(tp.getPortType())) {
                    continue;
                }
                result.add(op);
            }
        }
        return result;
    }

    // 输出功率范围属性过滤
    @Override
    public List<String> getFilterAttrList() {
        // Adds the min and max output-power-range attributes to the inherited filter list only
        // when all four output-power attributes are requested; if any one is missing, the list is
        // returned unchanged. The list returned by super is modified in place, so it must be
        // mutable.
        List<String> filterAttr = super.getFilterAttrList();
        if (attrIdList.contains("W32PORT_ATTR_CFGOUTPOWER")
                && attrIdList.contains("W32PORT_ATTR_MINOUTPOWERRANGE")
                && attrIdList.contains("W32PORT_ATTR_MAXOUTPOWERRANGE")
                && attrIdList.contains("W32PORT_ATTR_ADJUSTCFGOUTPOWER")) {
            filterAttr.add("W32PORT_ATTR_MINOUTPOWERRANGE");
            filterAttr.add("W32PORT_ATTR_MAXOUTPOWERRANGE");
        }
        return filterAttr;
    }

    // 查询前处理
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd) {
    }

    // 查询后处理
    protected void doAfterQuery(TEGenCfgFunCmd funCmd) {
    }

    // 过滤
    protected void filterOperationList(int currentSlotid, int currentBoardType, List<Operation> currentOperationList) {
        //这些单板的波长查询命令替换为NSCMD_CFG_GET_WAVELEN_EX
        int index = 0;
        // Rewrites the list in place by board type. For the nine listed types, each wavelength-log
        // query is replaced at the same index by a NSCMD_CFG_GET_WAVELEN_EX operation. For type
        // 1622, each port-name query triggers a board-mode query: a failed query or mode -1 keeps
        // the operation, any other mode removes it, and mode WDM_AND_SDH_MODE also appends copies
        // for ports 1 and 2.
        Operation currentOperation = null;
        if (723 == currentBoardType || 2051 == currentBoardType || 2052 == currentBoardType || 1577 == currentBoardType
                || 2049 == currentBoardType || 1579 == currentBoardType || 2048 == currentBoardType
                || 1578 == currentBoardType || 1576 == currentBoardType) {
            Input currentInput = null;
            for (index = 0; index < currentOperationList.size(); index++) {
                currentOperation = currentOperationList.get(index);
                currentInput = currentOperation.getInput();
                if ("NSCMD_CFG_GET_WAVELEN_LOG".equals(currentOperation.getName())) {
                    // Only slot, subCardId, port and path are carried over from the original
                    // input; slot comes from currentSlotid rather than from the old input.
                    Operation replacedOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_WAVELEN_EX");
                    replacedOperation.getInput().getPart("slotid").setValue(String.valueOf(currentSlotid));
                    replacedOperation.getInput().getPart("subCardId").setValue(currentInput.getPartValue("subCardId"));
                    replacedOperation.getInput().getPart("port").setValue(currentInput.getPartValue("port"));
                    replacedOperation.getInput().getPart("path").setValue(currentInput.getPartValue("path"));
                    currentOperationList.set(index, replacedOperation);
                }
            }
        } else {
            //按单板工作模式处理端口名称查询
            if (1622 == currentBoardType) {
                // Walking backwards means a removal shifts only entries already visited, and
                // appended copies sit beyond the current index, so they are never revisited.
                for (index = currentOperationList.size() - 1; index >= 0; index--) {
                    currentOperation = currentOperationList.get(index);
                    if ("NSCMD_CFG_GET_PORT_NAME".equals(currentOperation.getName())) {
                        // The board mode is queried once for each port-name operation found, not
                        // once per board.
                        Result result = QueryWDMMode.queryBoardModeCmd(neid, currentSlotid);
                        if (0 == result.getErrcode() && result.getResultObj() != null) {
                            int currentBoardMode = (Integer) result.getResultObj();
                            if (currentBoardMode != -1) {
                                currentOperationList.remove(index);
                            } else {
                                continue;
                            }
                            if (currentBoardMode == WDM_AND_SDH_MODE) {
                                Operation nextOper = null;
                                for (int nextIndex = 1; nextIndex <= 2; nextIndex++) {
                                    // Example: a port-name query on port 5 in mode
                                    // WDM_AND_SDH_MODE is removed, and two clones with port 1 and
                                    // port 2 are appended at the end.
                                    nextOper = (Operation) currentOperation.clone();
                                    nextOper.getInput().getPart("port").setValue(String.valueOf(nextIndex));
                                    currentOperationList.add((Operation) nextOper.clone());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Post-processes replies in a fixed order. handleOperation drops or repairs failed replies,
     * processSpecialOperation fixes port names and wavelength types, and the converter builds rows
     * using the filter error codes. Empty and port-0 rows are then removed and the rest are
     * sorted. A null conversion becomes an empty output carrying the code-0 error message, so the
     * later steps always have a row list.
     */
    public Datainterface handleCurrentMessage(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
        ArrayList<Integer> filterErrorCodeList) {
        handleOperation(operationList);
        // 处理某些特殊属性的值
        processSpecialOperation(neid, operationList);
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        if (null == outputData) {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        specialHandleOutputData();
        sortData(outputData.getBussinessParams().getRowParamList());
        return outputData;
    }

    /**
     * Sorts in place by slot, then port, then path. Collections.sort is stable, so rows that
     * compare equal keep the converter's order. Example: rows for slot 3 port 2, slot 1 port 5,
     * and a row without slotid end up as slot 1, slot 3, then the slotless row.
     */
    private void sortData(ArrayList<RowParams> rowparamsList) {
        Collections.sort(rowparamsList, new Comparator<RowParams>() {
            @Override
            public int compare(RowParams sourceRowParam, RowParams destinationRowParam) {
                // Comparator: rows lacking "slotid" sort after rows that carry it and compare
                // equal among themselves. Rows with a slotid must also carry "port" and "path", or
                // parseInt throws.
                if (sourceRowParam.getParam("slotid") != null && destinationRowParam.getParam("slotid") != null) {
                    int sourceSlotId = Integer.parseInt(sourceRowParam.getParam("slotid").getValue());
                    int destinationSlotId = Integer.parseInt(destinationRowParam.getParam("slotid").getValue());
                    if (sourceSlotId == destinationSlotId) {
                        int sourcePortId = Integer.parseInt(sourceRowParam.getParam("port").getValue());
                        int destinationPortId = Integer.parseInt(destinationRowParam.getParam("port").getValue());
                        if (sourcePortId == destinationPortId) {
                            int sourcePathId = Integer.parseInt(sourceRowParam.getParam("path").getValue());
                            int destinationPathId = Integer.parseInt(destinationRowParam.getParam("path").getValue());
                            if (TESimpleModelUtil.isNMOCHPath(sourcePathId)) {
                                sourcePathId = TESimpleModelUtil.convertToNEOCHPath(sourcePathId);
                            }
                            if (TESimpleModelUtil.isNMOCHPath(destinationPathId)) {
                                destinationPathId = TESimpleModelUtil.convertToNEOCHPath(destinationPathId);
                            }
                            // Paths are compared in NE numbering: simple-model OCH paths are first
                            // mapped back with convertToNEOCHPath. Equal keys compare equal.
                            return Integer.compare(sourcePathId, destinationPathId);
                        } else {
                            return sourcePortId > destinationPortId ? 1 : -1;
                        }
                    } else {
                        return sourceSlotId > destinationSlotId ? 1 : -1;
                    }
                } else if (sourceRowParam.getParam("slotid") != null) {
                    return -1;
                } else if (destinationRowParam.getParam("slotid") != null) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Walks rows backwards so that removeRowParams(i) never shifts a row still to be visited. Rows
     * with no params and no errors, and rows on port 0, are removed. Every remaining row is handed
     * by index to the port-name row processor, which edits outputData directly.
     */
    private void specialHandleOutputData() {
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            if (rowParams.getParamCount() == 0 && rowParams.getRowErrorsCount() == 0) {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }
            //删除0号端口上的数据
            Param portParam = rowParams.getParam("port");
            if (portParam != null && "0".equals(portParam.getValue())) {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }
            try {
                if (portParam != null && "0".equals(portParam.getValue())) {
                    outputData.getBussinessParams().removeRowParams(i);
                    continue;
                }
            } catch (Exception e) {
                //捕获异常后继续处理
                TELogFactory.getNormalLogger().error("wdm interface program inner error：\n", e);
            }
            // The processor is built for W32PORT_ATTR_NAME for every surviving row, whatever
            // attributes that row holds.
            RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_NAME")
                    .specialProcessRowData(outputData, neid, i);
        }
    }

    /**
     * A port-name query without a path gets input path "1". For a wavelength-log query whose first
     * output succeeded, an INVALID_WAVELEN_TYPE value becomes "/". For port-name outputs, a
     * default path is added, MS-OTN board virtual ports of port type 63210 are removed, and each
     * name is cleaned and stored through fillModifyPortName.
     */
    @SuppressWarnings("unchecked")
    private void processSpecialOperation(int neid, ArrayList<Operation> operationList) {
        int k = 0;
        int i = 0;
        int m = operationList.size();
        Operation operation = null;
        for (; k < m; k++) {
            operation = operationList.get(k);
            if (operation.getName().equals("NSCMD_CFG_GET_PORT_NAME")) {
                if (operation.getInput().getPart("path") == null) {
                    Part part = new Part();
                    part.setName("path");
                    part.setValue("1");
                    part.setType("int");
                    operation.getInput().addPart(part);
                }
            } else if (operation.getName().startsWith("NSCMD_CFG_GET_WAVELEN_LOG")) {
                Output output = operation.getOutput(0);
                // Only the first output and its first fault are examined, so such an operation
                // must have at least one output with a fault.
                if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                    Part part = output.getPart("W32PORT_ATTR_CFGWAVELENTYPE");
                    if (INVALID_WAVELEN_TYPE.equals(part.getValue())) {
                        part.setValue("/");
                    }
                }
            }

            if (operation.getName().equals("NSCMD_CFG_GET_PORT_NAME")) {
                // Goes backwards because removeOutput(i) would otherwise shift outputs still to be
                // visited.
                for (i = operation.getOutputCount() - 1; i >= 0; i--) {
                    if (operation.getOutput(i).getPart("path") == null) {
                        Part part = new Part();
                        part.setName("path");
                        part.setValue("1");
                        operation.getOutput(i).addPart(part);
                    }

                    if (operation.getOutput(i).getPartValue("slotid") != null
                            && operation.getOutput(i).getPartValue("port") != null) {
                        int slotID = Integer.parseInt(operation.getOutput(i).getPartValue("slotid"));
                        int portID = Integer.parseInt(operation.getOutput(i).getPartValue("port"));
                        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
                        if (TEVirtualPortUtil.isMSOTNBoard(boardType)
                                && (TEVirtualPortUtil.getVPortsByPortType(boardType, 63210)
                                        .contains(portID))) {
                            operation.removeOutput(i);
                            continue;
                        }
                        String pName = operation.getOutput(i).getPartValue("W32PORT_ATTR_NAME"); //端口名称
                        pName = IOStreamConvertor.replaceSpecialStr(pName);
                        if (!pName.isEmpty()) {
                            pName = TEStringUtils.removeInvalidXMLChar(pName);
                        }
                        // In V8 mode, an empty name on a board supporting line/client port
                        // switching falls back to the name of the port object from the port
                        // service, looked up with shelf 0.
                        if (pName.isEmpty() && TESysManagerBean.getInstance().isV8Status() &&
                                TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                                        "TE_FUNC_CFG_WDM_OPPG",
                                        "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                            TETransPort vport =
                                    new TETransPort(neid, 0, slotID, 255, portID);
                            Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(vport);
                            if (portres.isSucess() && portres.getResultObj() != null) {
                                pName = portres.getResultObj().getName();
                            }
                        }

                        // The name is stored under shelf 0 whatever currentShelfId is.
                        TEConfigurationDataMgr.getInstance().fillModifyPortName(neid, slotID, 0, portID, pName);
                    }
                }
            }
        }
    }

    /**
     * Returns false only for the port-name attribute; any other ID, including an unknown one,
     * gives true. A null attrId throws NullPointerException.
     */
    public boolean isNeedExpandOperObj(String attrId) {
        if (attrId.equals("W32PORT_ATTR_NAME")) {
            return false;
        }
        return true;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Builds a new list on every call, so callers may modify it. handleCurrentMessage passes
        // it to the converter.
        ArrayList<Integer> codeList = new ArrayList<Integer>();
        codeList.add(38662);
        codeList.add(38737);
        codeList.add(38759);
        codeList.add(17154);
        codeList.add(39555);
        codeList.add(38751);
        codeList.add(38752);
        codeList.add(38671);
        codeList.add(42296);
        codeList.add(41914);
        codeList.add(38777);
        codeList.add(41102);
        codeList.add(39170);
        codeList.add(39171);
        codeList.add(41500);
        codeList.add(38754);
        codeList.add(43165);
        codeList.add(39460);
        codeList.add(41913);
        codeList.add(38720);
        codeList.add(37898);
        codeList.add(44008);
        codeList.add(38774);
        return codeList;
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * Walks backwards so removals do not shift operations still to be visited. Operations without
     * outputs are skipped. The first output's first fault decides what happens: five codes remove
     * the operation. Three codes fill every output's empty parts from the same-named input part,
     * or "/" if there is none, and add a default path. For two of those three, each output whose
     * own fault carries that code is reset to 0 so it counts as success.
     */
    private void handleOperation(ArrayList<Operation> operationList) {
        int index = 0;
        Operation aOperation = null;
        for (index = operationList.size() - 1; index >= 0; index--) {
            aOperation = operationList.get(index);
            if (aOperation.getOutputCount() == 0) {
                continue;
            }
            String errorCode = aOperation.getOutput(0).getFault(0).getCode();
            if (errorCode.equals("38671") || errorCode.equals("41761") || errorCode.equals("41500")
                    || errorCode.equals("65535") || errorCode.equals("38664")) {
                operationList.remove(index);
                continue;
            }
            //输出中为空的参数取输入中的同名参数值，没有则填"/"
            if (errorCode.equals("38669") || errorCode.equals("42296") || errorCode.equals("41914")) {

                Input input = aOperation.getInput();
                Output[] outputArr = aOperation.getOutput();
                for (int i = 0; i < outputArr.length; i++) {
                    // partArr is captured before handlePortOperationOutput may add a path, so that
                    // new part skips the fill loop and already holds DEFAULT_PATH. Example: an
                    // empty "port" output part with input port 4 becomes "4".
                    Part[] partArr = outputArr[i].getPart();
                    handlePortOperationOutput(outputArr[i]);
                    for (int j = 0; j < partArr.length; j++) {
                        String partValue = partArr[j].getValue();
                        String inputPartValue = input.getPartValue(partArr[j].getName());
                        if (partValue == null || partValue.equals("")) {
                            if (inputPartValue != null) {
                                partArr[j].setValue(inputPartValue);
                            } else {
                                partArr[j].setValue("/");
                            }
                        }
                    }
                    if (outputArr[i].getFault(0).getCode().equals("42296")
                            || outputArr[i].getFault(0).getCode().equals("41914")) {
                        //这两个错误码按成功处理
                        outputArr[i].getFault(0).setCode("0");
                    }
                }
            }
        }
    }

    /**
     * Example: input {port=3} gains path=1, and {port=3, path=0} becomes path=1. A path of "0" is
     * also raised to DEFAULT_PATH when no port part exists, while a path with any other value is
     * left alone.
     */
    protected void handlePortOperationInput(Input input) {
        Part part = null;
        if (null != input.getPart("port") && null == input.getPart("path")) {
            part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(String.valueOf(DEFAULT_PATH));
            input.addPart(part);
        } else if (null != input.getPart("path")
                && "0".equals(input.getPart("path").getValue())) {
            input.getPart("path").setValue(String.valueOf(DEFAULT_PATH));
        }
    }

    /**
     * Unlike the input version, an existing output path of 0 is kept as it is.
     */
    protected void handlePortOperationOutput(Output output) {
        Part part = null;
        if (null != output.getPart("port") && null == output.getPart("path")) {
            part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(String.valueOf(DEFAULT_PATH));
            output.addPart(part);
        }
    }
    // 将网元的path转换为简化模型的path
    @SuppressWarnings("unused")
    protected void hanldeOtnModelPath(List<Operation> operationList) {
        // Maps each port operation's NE path to a simple-model path through getSimplePath, using
        // board type, port, a layer derived from the operation name, and a grade. The original
        // value is kept in a "nepath" part inserted at the front of each output, and the converted
        // value replaces the path. Ports the board type does not support in the simple model, or
        // numbered above 51, are left alone. The three maps cache per-board-type lookups within
        // one call.
        Map<Integer, Integer> boardGradeMap = new HashMap<Integer, Integer>();
        Map<Integer, Boolean> boardSupportedRateMap = new HashMap<Integer, Boolean>();
        Map<Integer, Boolean> boardSupportedSwitchMap = new HashMap<Integer, Boolean>();

        for (Operation currentOperation : operationList) {
            // 有端口号但没有path时补齐path
            handlePortOperationInput(currentOperation.getInput());

            // Every operation must have a numeric slotid input part whose slot is a board of
            // currentNE, or parseInt or the getBoardType call throws.
            int currentSlotId = Integer.parseInt(currentOperation.getInput().getPart("slotid").getValue());
            TEBoard currentBoard = currentNE.getBoard(currentSlotId);
            // Switches the shared cache to this slot before any port lookups below.
            v8PortsCache = getSlotPortsCache(currentSlotId);

            int currentBoardType = currentBoard.getBoardType();
            int grade = -1;
            if (boardGradeMap.containsKey(currentBoardType)) {
                grade = boardGradeMap.get(currentBoardType);
            } else {
                grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(currentBoardType);
                boardGradeMap.put(currentBoardType, grade);
            }
            boolean isSupportRateMode = false;
            if (isV8Status) {
                if (boardSupportedRateMap.containsKey(currentBoardType)) {
                    isSupportRateMode = boardSupportedRateMap.get(currentBoardType);
                } else {
                    isSupportRateMode = TESpecialAttrMgr.getInstance().
                            isCPSupportByType(currentBoardType,
                                    "TE_FUNC_CFG_WDM_UNIT",
                                    "PORT_ATTR_SURPPORT_FLEXRATE");
                    boardSupportedRateMap.put(currentBoardType, isSupportRateMode);
                }
            }
            Output[] outputArr = currentOperation.getOutput();
            Part portPart = currentOperation.getInput().getPart("port");
            if (portPart == null) {
                continue;
            }
            // Example: on a supported board type, port 51 is converted but port 52 is skipped.
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(currentBoardType, Integer.parseInt(portPart.getValue()))) {
                if (Integer.parseInt(portPart.getValue()) > 51) {
                    continue;
                }
            } else {
                continue;
            }
            int layer = TEOTNModelDataMgr.getInstance().getLayerFromAttrID(currentOperation.getName());
            Part inputPathPart = currentOperation.getInput().getPart("path");
            for (int i = 0; i < outputArr.length; i++) {
                handlePortOperationOutput(outputArr[i]);
                if (outputArr[i].getPart("port") != null
                        && outputArr[i].getPart("port").getValue() != null) {
                    // An output's own port replaces the input port for this output and stays in
                    // use for the following outputs of the same operation.
                    portPart = outputArr[i].getPart("port");
                }
                int outputGrade = grade;
                if (isV8Status) {
                    if (isSupportRateMode) {
                        // With flex-rate support, a port missing from the cache skips this output
                        // entirely: no "nepath" part is added and no path is converted.
                        TETransPort port = v8PortsCache.get(Integer.valueOf(portPart.getValue()));
                        if (port == null) {
                            continue;
                        }
                        Result<String> res = port.getDynamicAttr("cPortFlexrate");
                        // A flex-rate value of 0 or 2 and above forces grade 8 for this output.
                        if (res.isSucess() && res.getResultObj() != null
                                && (Integer.parseInt(res.getResultObj()) >= 2
                                    || Integer.parseInt(res.getResultObj()) == 0)) {
                            outputGrade = 8;
                        }
                    }
                    //单板支持线路侧/客户侧端口切换时，跳过特定信号类型的端口
                    boolean isCPSupport = false;
                    if (boardSupportedSwitchMap.containsKey(currentBoardType)) {
                        isCPSupport = boardSupportedSwitchMap.get(currentBoardType);
                    } else {
                        isCPSupport = TESpecialAttrMgr.getInstance().
                                isCPSupportByType(currentBoardType,
                                        "TE_FUNC_CFG_WDM_OPPG",
                                        "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
                        boardSupportedSwitchMap.put(currentBoardType, isCPSupport);
                    }
                    if (isCPSupport && portPart != null) {
                        int portID = Integer.valueOf(portPart.getValue());
                        // Only port-name queries fetch a port that is not yet cached. Other
                        // operations rely on the port being cached already, otherwise the output
                        // is skipped.
                        if (currentOperation.getName().equals("NSCMD_CFG_GET_PORT_NAME")
                                && v8PortsCache.get(portID) == null) {
                            TETransPort vport =
                                    new TETransPort(this.neid, this.currentShelfId, currentSlotId,
                                            255, portID);
                            Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(vport);
                            if (portres.isSucess() && portres.getResultObj() != null) {
                                v8PortsCache.put(portID, portres.getResultObj());
                            }
                        }
                        TETransPort port = v8PortsCache.get(portID);
                        if (port == null) {
                            continue;
                        }
                        Result<String> res = port.getDynamicAttr("cSignalType");
                        // An output whose port signal type is one of the listed values keeps its
                        // NE path and gets no "nepath" part.
                        if (res.isSucess() && res.getResultObj() != null
                                && (Integer.parseInt(res.getResultObj()) == 0x06
                                    || Integer.parseInt(res.getResultObj()) == 0x11
                                    || Integer.parseInt(res.getResultObj()) == 0x16
                                    || Integer.parseInt(res.getResultObj()) == 0x12
                                    || Integer.parseInt(res.getResultObj()) == 0x19
                                    || Integer.parseInt(res.getResultObj()) == 0x1d
                                    || Integer.parseInt(res.getResultObj()) == 0x18
                                    || Integer.parseInt(res.getResultObj()) == 0x27
                                    || Integer.parseInt(res.getResultObj()) == 0x26
                                    || Integer.parseInt(res.getResultObj()) == 0x2a
                                    || Integer.parseInt(res.getResultObj()) == 0x25)) {
                            continue;
                        }
                    }
                }
                Part pathPart = outputArr[i].getPart("path");
                // Without an output path, the input path supplies the NE value and is overwritten
                // with the converted one. If the input has no path either, the output is left
                // unchanged.
                if (pathPart == null || pathPart.getValue() == null) {
                    if (inputPathPart == null) {
                        continue;
                    }
                    addPartToOutput(outputArr[i], "nepath", inputPathPart.getValue(), "int");
                    int nePath = Integer.parseInt(inputPathPart.getValue());
                    int nmPath =
                            TESimpleModelUtil.getSimplePath(currentBoardType, Integer.parseInt(portPart.getValue()),
                                    nePath, layer, outputGrade);
                    inputPathPart.setValue(String.valueOf(nmPath));
                } else {
                    // The output path is the source here, and the input path, when present, is set
                    // to the same converted value. Example: output path 2 becomes
                    // getSimplePath(type, port, 2, layer, grade), and nepath=2 is inserted before
                    // all other output parts.
                    addPartToOutput(outputArr[i], "nepath", pathPart.getValue(), "int");
                    int nePath = Integer.parseInt(pathPart.getValue());
                    int nmPath =
                            TESimpleModelUtil.getSimplePath(currentBoardType, Integer.parseInt(portPart.getValue()),
                                    nePath, layer, outputGrade);
                    pathPart.setValue(String.valueOf(nmPath));
                    if (inputPathPart == null) {
                        continue;
                    }
                    inputPathPart.setValue(String.valueOf(nmPath));
                }

            }
        }
        boardGradeMap = null;
        boardSupportedRateMap = null;
        boardSupportedSwitchMap = null;
    }

    /**
     * Collects every param named attrId, matched case-insensitively, in row order. Duplicates are
     * kept, and a row with none gives an empty list.
     */
    public ArrayList<String> getQueryAttrList(RowParams rowparams) {
        ArrayList<String> attrList = new ArrayList<String>();
        String paramName = "";
        int m = rowparams.getParamCount();
        for (int i = 0; i < m; i++) {
            paramName = rowparams.getParam(i).getName();
            if ("attrId".equalsIgnoreCase(paramName)) {
                attrList.add(rowparams.getParam(i).getValue());
            }
        }
        return attrList;
    }

    /**
     * Inserts at index 0 so the new part precedes all existing parts of the output.
     */
    private void addPartToOutput(Output output, String partName, String partVal, String type) {
        Part part = new Part();
        part.setName(partName);
        part.setType(type);
        part.setValue(partVal);
        output.addPart(0, part);
    }

    /**
     * Creates and registers an empty map on first use for a slot, so entries written through
     * v8PortsCache persist for that slot across calls.
     */
    private Map<Integer, TETransPort> getSlotPortsCache(int slotId) {
        Map<Integer, TETransPort> cache = v8SlotPortsCache.get(slotId);
        if (cache == null) {
            cache = new HashMap<Integer, TETransPort>();
            v8SlotPortsCache.put(slotId, cache);
        }
        return cache;
    }

    /**
     * Turns the board's supported attributes into a one-row input, which getQueryOperationList
     * maps to operations through currentFunInstance. In V8 mode, ports missing on the slot are
     * dropped, and on boards with the ETH-or-OTN port switch capability non-OTN ports are dropped
     * as well. Returns null if nothing is left, either before or after filterOperationList, and
     * performBussinessProcess then adds nothing for this board.
     */
    private List<Operation> createOperationList(TEBoard currentBoard) {
        ArrayList<Operation> currentOperationList =
                getQueryOperationList(currentFunInstance,
                        createSingleBoardInputData(neid, currentBoard.getSlotID(), TEShelfBoardAttributeUtils
                                .getSupportedAtrrs(currentNE, currentBoard, totalAttributeList)));
        if (isV8Status) {
            currentOperationList = filterNotAvailblesPort(currentBoard.getSlotID(), currentOperationList);
            if (TESpecialAttrMgr.getInstance().
                    isCPSupportByType(currentBoard.getBoardType(),
                            "TE_FUNC_CFG_WDM_OPPG",
                            "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_ETH_OR_OTN_SWITCH")) {
                currentOperationList = filterNotOtnPort(currentBoard.getSlotID(), currentOperationList);
            }
        }
        if (null == currentOperationList || currentOperationList.isEmpty()) {
            currentLogger.info("The operationlist is null!");
            return null;
        }
        filterOperationList(currentBoard.getSlotID(), currentBoard.getBoardType(), currentOperationList);
        if (currentOperationList.isEmpty()) {
            currentLogger.info("The operationlist is null!");
            return null;
        }
        return currentOperationList;
    }

    /**
     * Replaces operationList and outputData with fresh empty objects, so operations and rows from
     * an earlier call are not reused. The board list is derived from currentNE just after the
     * lookup, and a null NE is only reported by the caller once this method returns.
     */
    private void initPrimaryAttributeResource(int neid, SubFunc subFunc, Datainterface inputData) {
        // All per-call state is reset here, except the port caches and currentSlotIdList.
        this.neid = neid;
        this.subFunc = subFunc;
        this.inputData = inputData;
        operationList = new ArrayList<Operation>();
        currentNE = TENEListMgr.getInstance().getNE(neid);
        currentShelfId = TEShelfBoardAttributeUtils.getCurrentShelfId(inputData, "shelfid");
        currentBoardList = TEShelfBoardAttributeUtils.getBoardListByShelf(currentNE, currentShelfId);
        totalAttributeList = TEShelfBoardAttributeUtils.getSupportedAttributeList(inputData);
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
    }

    /**
     * Builds the command path from the resource root, "nemgr" and the attribute description file
     * name. The resource path is "nemgr", then the result of applying getParentPath three times to
     * that file name, then the profile path with "gencfg" appended directly, with no separator
     * added here, and finally a file name that includes the current language. A null
     * currentFunInstance is reported by performBussinessProcess as a mapping parse failure.
     */
    private void initPrimaryResourceFilePath() {
        //获取属性适配表对应的属性
        String fileName = subFunc.getGenCfgAttrDesPath().getContent();
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(fileName);
        currentCommandPath = TEResourceManager.getPath() + funCmdFilePath.toString();

        //初始化资源文件
        String parentPath =
                TEFileUtil.getParentPath(TEFileUtil.getParentPath(TEFileUtil.getParentPath(fileName)));
        currentResourcePath =
                new StringBuffer("nemgr").append(File.separator).append(parentPath).append(File.separator)
                        .append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg").append(File.separator)
                        .append("attribres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini")
                        .toString();
        currentFunInstance = TEGenCfgCmdFactory.getInstance().getFunCmd(currentCommandPath);
        //资源文件处理
        res = TEResourceUtil.getInstance(currentResourcePath);
    }
}
