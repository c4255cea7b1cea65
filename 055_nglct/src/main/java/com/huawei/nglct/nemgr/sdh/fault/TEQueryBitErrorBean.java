/*
 * Reads the bit error thresholds of one board's ports from a network element and returns them as
 * table rows. performBussinessProcess takes boardType and slotID from the first input row.
 * queryBitError then builds one Qx operation per supported threshold group and registers an empty
 * entry per port and path in bitErrorMap. After the operations are sent, handleMessage reads each
 * reply's renamed biterr_type_N parts into those entries, keeps only ports of the slot's logic
 * port list, sorts them and turns each into a row that handelOprObj decorates with names.
 * getDetailInfo reads res, which only getOperateName assigns, so it relies on getOperateName
 * having run first.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;

/**
 * neid, subfunc, inputData, outputData and operationList are not declared here, so they are
 * inherited from TECommonWriteLogBean and shared by every method below.
 */
public class TEQueryBitErrorBean extends TECommonWriteLogBean {

    /**
     * Stays -1 until performBussinessProcess parses the input; every operation built later sends
     * this value as its slot part.
     */
    private int slotID = -1;

    /**
     * Selects which threshold list TEAlarmDataMgr returns and which board name appears in the log
     * detail.
     */
    private int boardType = -1;

    /**
     * Sorted in place by queryBitError, so operations are built in that sorted order.
     */
    private ArrayList tEPortBitErrorThList = null;

    /**
     * Decides which threshold lists are unsupported, maps a threshold type to a bit type and gives
     * the output part names for exceed and bad values.
     */
    private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();

    private static Logger log = TELogFactory.getNormalLogger();

    private TEResourceUtil res = null;

    /**
     * Passed to sendCommand both for the main query and for the port mode query.
     */
    private static final int TIME_OUT = 10;

    /**
     * Compared with the srvmode value that queryPortMode reads; any other value leads to the TDM
     * command.
     */
    private static final int PORTMODE_CES = 1;

    private static final int PORTMODE_TDM = 0;

    /**
     * Error code text that is compared against the first row error of the last output row, and
     * also parsed as a number for the error message.
     */
    private static final String NE_NOT_LOGIN = "37926";

    /**
     * Runs the whole query: builds operations, sends them, parses replies, writes the operation
     * log and then rewrites the not-logged-in error. Only the first input row is read, and a
     * missing or non-numeric boardType or slotID throws into the catch, which answers with error
     * 2.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            boardType = Integer.parseInt((rParams[0].getParam("boardType")).getValue());
            slotID = Integer.parseInt((rParams[0].getParam("slotID")).getValue());

            // ==== Query 组织操作 ====
            operationList = queryBitError(neid);
            if (null == operationList) {
                if (isNeedOperationlog()) {
                    writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                }
                log.info("The operationlist is null!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }

            // ==== 查询Qx ====
            // 调用Qx接口
            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (result == 0) {
                handleMessage(result);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            log.error("query bit error fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }
        // 处理未登陆设备错误码
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            if (bussinessParams == null) {
                return outputData;
            }
            if (bussinessParams.getRowParamsCount() == 0) {
                return outputData;
            }
            RowParams rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                for (int i = rowparams.getRowErrorsCount() - 1; i >= 0; i--) {
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));
                }
            }
        }
        return outputData;
    }

    /**
     * Called only after a zero return code. If the element's log status is 0, the reply is
     * discarded and just the not-logged-in message is set, with no rows.
     */
    public void handleMessage(int result) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, Integer.valueOf(NE_NOT_LOGIN)));
            return;
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));

        // Attached before it is filled, so the rows added at the end of this method appear in
        // outputData.
        BussinessParams bParams = new BussinessParams();
        outputData.setBussinessParams(bParams);
        //create one row each port/pathid
        ArrayList BitErrorThList = new ArrayList();

        //parse xml file and put to hashmap
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            // parse operation
            Operation oper = (Operation) operationList.get(i);
            // Only operations whose first fault code is "0" are parsed; the others add nothing to
            // bitErrorMap.
            if ((oper.getOutput()[0].getFault()[0].getCode()).equalsIgnoreCase(String.valueOf(0))) {
                Part[] parts = oper.getOutput()[0].getPart();

                //get each bit error and put to map by portid+pathid
                String PortID = "1";
                String PathID = "1";
                // One object is reused for every threshold part of this reply, which is why it is
                // cloned before being stored.
                TEBitErrorTh bitError = new TEBitErrorTh();
                int len = parts.length;
                for (int j = 0; j < len; j++) {
                    Part part = parts[j];
                    String name = part.getName();
                    String value = part.getValue();
                    if (name.equalsIgnoreCase("portID")) {
                        PortID = value;
                    } else if (name.equalsIgnoreCase("pathID")) {
                        PathID = value;
                    } else if (name.indexOf("biterr_type_") >= 0) {
                        int index = name.lastIndexOf("_");
                        bitError.setThtype(Integer.valueOf(name.substring(index + 1)));
                        bitError.setBitErrorvalue(value);
                        String key = PortID + "-" + PathID;
                        //while port-pathid = 3-N or 4-N or 5-N,将PathID重置为0，组Key
                        if (PortID.equals("3") || PortID.equals("4") || PortID.equals("5")) {
                            PathID = "0";
                            key = PortID + "-" + PathID;
                        }
                        // Values are only merged into entries that queryBitError registered, which
                        // match only when makeBitErrorKey yields the same port-path text; other
                        // keys are dropped.
                        if (bitErrorMap.containsKey(key)) {
                            TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) bitErrorMap.get(key);
                            // Clone one object beacuse declare object in the cycle
                            tEPortBitErrorTh.getBitErrorThList().add(bitError.clone());
                        }
                    }
                }
            }
        }
        //put port bit error which port in logicPortList into the table
        ArrayList logicPortList = TEPortModelConfigurationDataMgr.getInstance().getLogicPortList(neid, slotID);

        // HashMap iteration order is undefined, so the kept entries are sorted afterwards using
        // TEPortBitErrorTh's natural ordering.
        Iterator it = bitErrorMap.values().iterator();
        while (it.hasNext()) {
            TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) it.next();
            if (isExistPort(logicPortList, tEPortBitErrorTh)) {
                BitErrorThList.add(tEPortBitErrorTh);
            }
        }
        //sort portbiterrorlist
        Collections.sort(BitErrorThList);

        // Make array rows
        int size1 = BitErrorThList.size();
        for (int i = 0; i < size1; i++) {
            TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) BitErrorThList.get(i);
            // isBreanchBoard is true once any branch operation was prepared in queryBitError.
            RowParams row = tEPortBitErrorTh.toRowParams(isBreanchBoard);
            handelOprObj(row, tEPortBitErrorTh);
            bParams.addRowParams(row);
        }
    }

    /**
     * Judge port in or not in the table
     *
     * @param logicPortList（type:ArrayList,int/TEPort）
     * @param portBitErrorTh（type:TEPortBitErrorTh）
     * @return （type:boolean）
     */
    private boolean isExistPort(ArrayList logicPortList, TEPortBitErrorTh portBitErrorTh) {
        Object portObj = null;
        int size = logicPortList.size();
        for (int i = 0; i < size; i++) {
            portObj = logicPortList.get(i);
            if (portObj instanceof TEPort) {
                int tempPortNo = ((TEPort) portObj).getPortNo();
                if (tempPortNo == portBitErrorTh.getPortID()) {
                    return true;
                }
            } else if ((portObj instanceof Integer) && (((Integer) portObj).intValue() == portBitErrorTh.getPortID())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Handel Operation object
     *
     * @param row （type:RowParams）
     * @param tEPortBitErrorTh
     */
    private void handelOprObj(RowParams row, TEPortBitErrorTh tEPortBitErrorTh) {
        //nename
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Adds nename, slotid, boardname and portname to the row, then may rewrite an existing
        // monObject.
        Param nenameParam = new Param("nename", neObj.getNEName());
        row.addParam(nenameParam);
        //get slot id
        Param slotidParam = new Param("slotid", slotID + "");
        row.addParam(slotidParam);

        // The board type is looked up again for this slot instead of using the boardType field
        // from the input.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        //put boardname,portname to the row
        Param boardname = new Param();
        boardname.setName("boardname");
        boardname.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
        row.addParam(boardname);
        //get port name
        Param portname = new Param();
        portname.setName("portname");
        // On a branch board with a path ID above 1 the name is looked up by path ID; for path 1 or
        // on other boards the port ID is used.
        if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, slotID) && tEPortBitErrorTh.getPathID() > 1) {
            portname.setValue(TEConfigurationDataMgr.getInstance().getPortNameForNARTN(neid, slotID, boardtype, tEPortBitErrorTh.getPathID()));
        } else {
            portname.setValue(TEConfigurationDataMgr.getInstance().getPortNameForNARTN(neid, slotID, boardtype, tEPortBitErrorTh.getPortID()));
        }

        row.addParam(portname);
        TENE teNE = TENEListUtils.getNEObj(neid);
        String domain = TEGetNEDomainVersion.getInstance().getDomain(teNE.getNEType());
        // monObject is only rewritten when the row already has that param and the element's domain
        // is ngwdm or wdm. The value joins NE name, subrack name if not empty, small slot number,
        // board name and port name with "-".
        if (row.getParam("monObject") != null && (domain.equalsIgnoreCase("ngwdm") || domain.equalsIgnoreCase("wdm"))) {
            String monObject = neObj.getNEName();
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            // This lookup uses the boardType field from the input rather than the boardtype read
            // above.
            String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, boardType, tEPortBitErrorTh.getPortID());
            if (!subrackname.isEmpty()) {
                monObject = monObject + "-" + subrackname;
            }
            monObject = monObject + "-" + TEBoardUtil.bigSlotToSmall(slotID) + "-" + boardName + "-" + portName;
            row.getParam("monObject").setValue(monObject);
        }
    }

    // Query Bit Error Threshold
    HashMap bitErrorMap = new HashMap();

    /**
     * Set by setBranchQxData and passed to toRowParams for every row.
     */
    boolean isBreanchBoard = false;

    /**
     * Always returns a new list, possibly empty; the neid field, not the parameter, is used for
     * the commands. Each registered port-path gets a fresh entry in bitErrorMap that holds only
     * its IDs, and its thresholds come from the replies.
     */
    private ArrayList queryBitError(int neID) {
        operationList = new ArrayList();

        // get bit error data form dbs
        tEPortBitErrorThList = TEAlarmDataMgr.getInstance().getBITThList(boardType);
        //sort portbiterrorlist
        Collections.sort(tEPortBitErrorThList);

        // Iterates over the list after it has been sorted in place.
        int len = tEPortBitErrorThList.size();
        for (int i = 0; i < len; i++) {
            TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) tEPortBitErrorThList.get(i);
            int portID = tEPortBitErrorTh.getPortID();
            int pathID = tEPortBitErrorTh.getPathID();
            TEPortBitErrorTh bitErrorTh = new TEPortBitErrorTh();
            bitErrorTh.setPortID(portID);
            bitErrorTh.setPathID(pathID);

            ArrayList bitErrorThList = tEPortBitErrorTh.getBitErrorThList();
            // Judge bit error in the list or not if in,will not query qx
            if (tEBitErrThMgr.isNABitError(bitErrorThList)) {
                // When isNABitError is true for the list, the port-path gets neither a map entry
                // nor an operation, so it is absent from the result.
                continue;
            } else {
                //put bitErrorThList in the hashmap
                bitErrorMap.put(bitErrorTh.makeBitErrorKey(), bitErrorTh);
                //delete bit error not support alarm type in board
                bitErrorThList = tEBitErrThMgr.delNABitErrorList(bitErrorThList);

                // get bit type from alarm number on dbs
                int length = bitErrorThList.size();
                // Only even indices are read; with four entries, indices 0 and 2 are examined.
                for (int j = 0; j < length; j += 2) {
                    TEBitErrorTh tEBitErrorTh = (TEBitErrorTh) bitErrorThList.get(j);
                    int type = tEBitErrorTh.getThtype();
                    int bitType = tEBitErrThMgr.getBitType(type);
                    // Bit types 4 and 5 go by path, 6 to IFA, 7 to CPRI, and 1 to 3 or 50 and
                    // above to line. Any other type adds no operation. Several types on one port
                    // can add several operations whose replies merge under the same key.
                    if ((5 == bitType) || (4 == bitType)) {
                        //branch board judge 4 or 5 ,get parameter in the same way
                        setBranchQxData(pathID, bitType);
                    } else if (6 == bitType) {
                        //IFA qx data
                        setIFAQxData(portID);
                    } else if (7 == bitType) {
                        //CPRI qx data
                        setCPRIQxData(portID);
                    } else if (((bitType >= 1) && (bitType <= 3)) || (bitType >= 50)) {
                        //line and TU qx data
                        setLineQxData(portID, bitType);
                    }
                }
            }
        }
        return operationList;
    }

    /**
     * Set CPRI operation
     *
     * @param portID
     */
    private void setCPRIQxData(int portID) {
        // If the command is missing or setting a part throws, nothing is added to operationList.
        // Only the exceed value is renamed, so each reply yields one threshold of type 21.
        Operation oper = null;
        try {
            // Get operation
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT_BERTH");
            if (null == oper) {
                log.info("The operation NSCMD_CFG_GET_PORT_BERTH is not found!");
                return;
            }
            // add part
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            oper.getOutput(0).getPart("exceedValue").setName("biterr_type_21");
        } catch (Exception e) {
            log.error("Parse Qx description file fail!", e);
            return;
        }
        operationList.add(oper);
    }

    /**
     * Set IFA operation
     *
     * @param portID
     */
    private void setIFAQxData(int portID) {
        // The exceed and bad values are renamed to types 19 and 20, so handleMessage stores two
        // thresholds per reply.
        Operation oper = null;
        try {
            // Get operation
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_BIP_TH");
            if (null == oper) {
                log.info("The operation NSCMD_CFG_GET_RADIO_BIP_TH is not found!");
                return;
            }

            // Add part
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));

            // Set value,according to qx definition
            oper.getOutput(0).getPart("exceedValue").setName("biterr_type_19");
            oper.getOutput(0).getPart("badValue").setName("biterr_type_20");
        } catch (Exception e) {
            log.error("Parse Qx description file fail!", e);
            return;
        }

        operationList.add(oper);
    }

    /**
     * Set branch operation
     *
     * @param bitType
     */
    private void setBranchQxData(int pathID, int bitType) {
        isBreanchBoard = true;
        Operation oper = null;
        try {
            // Get operation
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BIP_TH");
            if (null == oper) {
                log.info("The operation NSCMD_CFG_GET_BIP_TH is not found!");
                return;
            }
            // Add part
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(Integer.valueOf(slotID).toString());
            part = input.getPart("pathID");
            part.setValue(Integer.valueOf(pathID).toString());
            part = input.getPart("bitType");
            part.setValue(Integer.valueOf(bitType).toString());
            oper.getOutput(0).getPart("exceedValue").setName(tEBitErrThMgr.getExceedType(bitType));
            oper.getOutput(0).getPart("badValue").setName(tEBitErrThMgr.getBadType(bitType));
        } catch (Exception e) {
            log.error("Parse Qx description file fail!", e);
            return;
        }
        operationList.add(oper);
    }

    /**
     * Set line operation
     *
     * @param portID
     * @param bitType
     */
    private void setLineQxData(int portID, int bitType) {
        // The untranslated bit type still names the output parts, so replies keep the original
        // type even when a reduced value is sent.
        int bitTypeTmp = bitType;
        Operation oper = null;
        try {
            // Get ne type
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // For NE type 67 the WBID command is used, and the port mode is not queried.
            if (neObj != null && neObj.getNEType() == 67) {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_B1B2B3_TH_WBID");
                if (null == oper) {
                    log.info("The operation NSCMD_CFG_GET_B1B2B3_TH_WBID is not found!");
                    return;
                }
            } else {
                //获取端口业务模式
                int portMode = TEQueryBitErrorBean.PORTMODE_TDM;
                // The port mode is queried from the element only when the slot supports CES mode;
                // otherwise TDM is assumed.
                if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CES_MODE", "TE_ATTR_SUPPORT_CES_MODE")) {
                    portMode = queryPortMode(slotID, portID);
                }
                // Line or TU operation
                if (bitType > 50) {
                    // Types above 50 are sent reduced by 50, e.g. 53 is sent as 3 with the EX2
                    // command. Exactly 50 falls through to the mode check and is sent unchanged.
                    bitTypeTmp = bitType - 50;
                    oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_B1B2B3_TH_EX2");
                } else if (TEQueryBitErrorBean.PORTMODE_CES == portMode) {
                    oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_B1B2B3_TH_EX2");
                } else {
                    oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_B1B2B3_TH");
                }

                if (null == oper) {
                    log.info("The operation NSCMD_CFG_GET_B1B2B3_TH is not found!");
                    return;
                }
            }

            // Add part
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(Integer.valueOf(slotID).toString());
            part = input.getPart("portID");
            part.setValue(Integer.valueOf(portID).toString());
            part = input.getPart("bitType");
            part.setValue(Integer.valueOf(bitTypeTmp).toString());
            oper.getOutput(0).getPart("exceedValue").setName(tEBitErrThMgr.getExceedType(bitType));
            oper.getOutput(0).getPart("badValue").setName(tEBitErrThMgr.getBadType(bitType));
        } catch (Exception e) {
            log.error("Parse Qx description file fail!", e);
            return;
        }
        operationList.add(oper);
    }

    /**
     * 判断是否为单例日志(必须)
     */
    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * 获取日志文件中操作对象及目标组装部分(必须)
     */
    protected String getOperateName() {
        // 读stringsource文件
        StringBuffer filePath = new StringBuffer();
        // Builds a path such as necommon, the profile path, fault and stringsource_en.ini for a
        // language value of en, and keeps the loaded resource in res for getDetailInfo.
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("fault").append(File.separator).append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        return res.getString("QueryBitError");
    }

    /**
     * 获取日志详细信息(必须)
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        // The rows passed in are not read. The text is built from the Query and board strings, the
        // slot and board name, e.g. "5-" followed by the name for slot 5, and then the
        // QueryBitError string.
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("Query"));
        String boardString = res.getString("board");
        strBuf.append(boardString);
        strBuf.append(slotID).append("-").append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        strBuf.append(res.getString("QueryBitError"));
        return strBuf.toString();
    }

    /**
     * 查询端口模式，0表示TDM模式，1表示CES模式
     *
     * @param slotid 槽id
     * @param portid 端口id
     * @return 查询结果
     */
    private int queryPortMode(int slotid, int portid) {
        // Sends one operation of its own and returns TDM when the return code is non-zero or
        // srvmode cannot be parsed. Otherwise the parsed value is returned as is, and the caller
        // treats anything but CES like TDM.
        int mode = TEQueryBitErrorBean.PORTMODE_TDM;
        ArrayList<Operation> opList = new ArrayList<>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_VC12SRVMODE");
        if (oper != null) {
            oper.getInput().getPart("slotid").setValue(String.valueOf(slotid));
            oper.getInput().getPart("port").setValue(String.valueOf(portid));
        }
        opList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, opList, TEQueryBitErrorBean.TIME_OUT);
        if (0 == result.retCode) {
            try {
                mode = Integer.parseInt(oper.getOutput(0).getPart("srvmode").getValue());
            } catch (Exception e) {
                log.info("Query port mode fail! The soltid=" + slotid + ", the portid=" + portid, e);
            }
        }
        return mode;
    }
}
