/*
 * Reads the bit-error thresholds of one board slot on a network element and returns them as rows,
 * one per port and path. performBussinessProcess takes boardType and slotID from the first input
 * row. queryBitError then builds a batch of protocol read operations and, for three board types,
 * first sends a per-port service-mode query whose result decides which operations are built. The
 * batch is sent in one call, and handleMessage folds each successful output into entries of
 * bitErrorMap, sorts them and turns them into rows with a monitor-object label. The fields slotID,
 * boardType, bitErrorMap, errorCode, level and res carry state between these calls, so they run in
 * that order on one instance.
 */
package com.huawei.nglct.nemgr.wdm.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nemgr.ngwdm.fault.TEBitErrThMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;

/**
 * 功能描述 ：进行误码性能查询
 * 
 */
public class TEQueryBitErrorBean extends TENEExplorerBean
{
    /**
     * Stays -1 until performBussinessProcess parses the input; the operation builders,
     * handleMessage and alarmToString all read it.
     */
    private int slotID = -1;

    /**
     * Set from the input; selects the threshold template list, whether service mode is queried,
     * port names and the OTN path mapping.
     */
    private int boardType = -1;

    /**
     * Singleton used to drop N/A thresholds, map threshold types to a protocol bitType, and give
     * the output part names for SDH and OTN reads.
     */
    private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Assigned in writeLog just before alarmToString reads it, so alarmToString works only after
     * writeLog has loaded it.
     */
    private TEResourceUtil res = null;

    /**
     * Read from the first input row's "level" parameter, and only when an OTN operation is built;
     * otherwise it stays -1.
     */
    private int level = -1;

    // 需要滤掉的错误码列表
    private ArrayList filterErrorCodeList = new ArrayList();

    /**
     * Passed as the timeout to every sendCommand call in this class.
     */
    private static final int TIME_OUT = 10;

    // 设备不支持错误码
    private static final int ERROR_CODE_NOT_SUPPORTED = 38737;

    // 板卡不支持错误码
    private static final int ERROR_CODE_NOT_SUPPORTED_BDTYPE = 38664;

    // 网元未登陆错误码
    private static final String NE_NOT_LOGIN = "37926";

    /**
     * Filled by queryBitError with one entry per port and path that has thresholds to read.
     * handleMessage looks entries up with the key portID + "-" + pathID, so values attach only
     * where that string equals what makeBitErrorKey produced.
     */
    HashMap bitErrorMap = new HashMap();

    /**
     * Passed to toRowParams for every output row; it is false unless set elsewhere.
     */
    boolean isBreanchBoard = false;
    
    /**
     * Set only when queryBitError returns null: to the failing code of a service-mode query, or to
     * 2 on an exception. performBussinessProcess then turns it into the error message.
     */
    private int errorCode = 0;
    
    /**
     * Service-mode values read from W32PORT_ATTR_ST_SERVICEMODE. An empty mode means no query was
     * made, and then both SDH and OTN operations are allowed.
     */
    private static final String OTN = "1";
    
    private static final String SDH = "2";
    
    /**
     * Board type codes whose ports get a service-mode query before their threshold reads are
     * built.
     */
    private static final int  L4G = 927;
    private static final int  LDGD = 919;
    private static final int  LDGS = 920;


    /**
     * 功能描述 ：查询网元、端口级别误码性能
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // Stores the call arguments in inherited fields, because queryBitError, handleMessage
            // and writeLog read them from there rather than taking parameters.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // 解析输入参数
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // Only the first input row is used. A missing parameter or a non-numeric value throws
            // and ends in the catch below with code 2.
            boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());
            slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());

            // A null list means either a service-mode query failed, leaving errorCode set, or an
            // exception occurred, which sets errorCode to the general failure code 2.
            operationList = queryBitError(neid);
            if (null == operationList)
            {
                if (isNeedOperationlog())
                {
                    writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                }
                log.info("The operationlist is null!");
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
                return outputData;
            }

            // The whole batch goes out in one call. retCode is only the overall status;
            // handleMessage checks the fault of each operation separately.
            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;

            if (result == 0)
            {
                handleMessage(result);
            }
            else
            {
                // A failed batch yields only an error message and no rows.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // 写操作日志
            if (isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }

        catch (Exception e)
        {
            // 封装返回信息
            log.error("query bit error fail!", e);
            // Uses the same general failure code 2 as the exception path of queryBitError.
            // Returning here skips the not-logged-in handling below.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }

        // 如果是网元未登陆的错误需要进行一下特殊处理，此处直接赋值
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            // Without rows there is no row error to inspect, so the message set above is returned
            // unchanged.
            BussinessParams bussinessParams = outputData.getBussinessParams();
            if (bussinessParams == null)
            {
                return outputData;
            }

            if (bussinessParams.getRowParamsCount() == 0)
            {
                return outputData;
            }

            // Only the last row is checked. getRowErrors(0) needs that row to hold at least one
            // error.
            RowParams rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);

            // 误码性能网元未登录的情况，只会返回一条错误信息
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
            {
                // Replaces the overall message with the not-logged-in message, then removes every
                // row error. The removal runs backwards so that the indices still to visit stay
                // valid as the list shrinks.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                for (int i = rowparams.getRowErrorsCount() - 1; i >= 0; i--)
                {
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));
                }
            }
        }
        return outputData;
    }

    /**
     * 功能描述 ：<br>
     * 处理返回数据
     */
    public void handleMessage(int result)
    {
        // Expects the NE to be in the list. A log status of 0 reports code 37926, the same value
        // as NE_NOT_LOGIN, and returns before any rows are built.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne.getLogStatus() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            return;
        }
        // The caller reaches this point only with result 0.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
        // 封装输出值
        BussinessParams bParams = new BussinessParams();
        outputData.setBussinessParams(bParams);
        ArrayList BitErrorThList = new ArrayList();
        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            Operation oper = (Operation) operationList.get(i);
            // Only operations whose first output's first fault code is "0" contribute. The others
            // are skipped with no row error.
            if (oper.getOutput()[0].getFault()[0].getCode().equalsIgnoreCase(String.valueOf(0)))
            {
                Part[] parts = oper.getOutput()[0].getPart();
                // Both default to "1" when an output has no portID or pathID part. Parts are read
                // in order, so these parts must come before the biterr_type_ parts to affect the
                // key.
                String PortID = "1";
                String PathID = "1";
                // One object is reused for all parts of the operation. The clone added below keeps
                // each threshold type's value separate.
                TEBitErrorTh bitError = new TEBitErrorTh();
                for (int j = 0, len = parts.length; j < len; j++)
                {
                    Part part = parts[j];
                    String name = part.getName();
                    String value = part.getValue();
                    if (name.equalsIgnoreCase("portID"))
                    {
                        PortID = value;
                    }
                    else if (name.equalsIgnoreCase("pathID"))
                    {
                        PathID = value;
                    }
                    else if (name.indexOf("biterr_type_") >= 0)
                    {
                        // The text after the last underscore is the threshold type. For example,
                        // the FEC output renamed to "biterr_type_35" gives type 35. A non-numeric
                        // suffix throws and ends in the caller's catch with code 2.
                        int index = name.lastIndexOf("_");
                        bitError.setThtype(new Integer(name.substring(index + 1)));
                        bitError.setBitErrorvalue(value);
                        String key = PortID + "-" + PathID;
                        // A key that queryBitError did not register is ignored, so its value is
                        // dropped.
                        if (bitErrorMap.containsKey(key))
                        {
                            TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) bitErrorMap.get(key);
                            tEPortBitErrorTh.getBitErrorThList().add(bitError.clone());
                        }
                    }
                }
            }
        }

        // Every entry registered by queryBitError is listed, including one whose operations all
        // failed.
        for (Iterator it = bitErrorMap.values().iterator(); it.hasNext();)
        {
            TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) it.next();
            BitErrorThList.add(tEPortBitErrorTh);
        }

        // Uses the natural ordering of TEPortBitErrorTh, so row order does not depend on HashMap
        // iteration.
        Collections.sort(BitErrorThList);

        RowParams rows = null;
        
        int port = 0;
        String nename = ne.getNEName();
        // The NE must have a board at slotID, or this throws.
        String boardname = ne.getBoard(slotID).getBoardName();
        String portname = "";
        String monObject = "";
        
        int size1 = BitErrorThList.size();
        for (int i = 0; i < size1; i++)
        {
            TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) BitErrorThList.get(i);
            rows = tEPortBitErrorTh.toRowParams(isBreanchBoard);
            
            rows.addParam("netype", ne.getDeviceType());
            
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            
            // With a subrack, the nename parameter becomes NE-subrack and the label gains that
            // prefix. For example, NE NE1, subrack S2, slot 3 and board B give the prefix
            // NE1-S2-3-B-, while without a subrack it is NE1-3-B-.
            if (!subrackname.equals(""))  
            {
                String neandsubrackname = nename + "-" + subrackname;
                rows.addParam("nename", neandsubrackname);
                monObject = neandsubrackname + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotID)
                        + "-" + boardname + "-";
            }
            else
            {
                monObject = nename + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotID) + "-"
                        + boardname + "-";
            }
            
            port = tEPortBitErrorTh.getPortID();
            // The port name depends on the NE, the slot, the board type and the port number.
            portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                    slotID,
                    boardType,
                    port);
  
            rows.addParam("boardname", boardname);
            rows.addParam("slotid", String.valueOf(slotID));
            
            int pathID = tEPortBitErrorTh.getPathID();
            String pathString = String.valueOf(pathID);
            TEOTNModelDataMgr instance = TEOTNModelDataMgr.getInstance();
            // For simple-mode ports the path ID is mapped through layer 8 and the board's grade to
            // an NM path with a display name. When no mapping exists (-1), the numeric path ID
            // stays.
            if (instance.isSupportSimpleModePort(boardType, port))
            {
                int grade = instance.getGradeFromBoard(boardType);
                int layer = 8;
                int nmPath = TEOTNModelDataMgr.getInstance().getNmPath(layer, grade, pathID, boardType);
                if (nmPath != -1)
                {
                    pathString = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(nmPath);
                }
            }

            // toRowParams may already supply monObject. Overwriting or adding keeps exactly one
            // value, of the form prefix + port name + "-" + path.
            if (null != rows.getParam("monObject"))
            {
                rows.getParam("monObject").setValue(
                        monObject + portname + "-" + pathString);
            }
            else
            {
                rows.addParam("monObject",
                        monObject + portname + "-" + pathString);
            }
            
            bParams.addRowParams(rows);
        }

    }

    /**
     * 功能描述 ：<br>
     * 生成误码门限查询操作列表<br>
     */
    private ArrayList queryBitError(int neID)
    {
        // 获取数据
        ArrayList operationList = new ArrayList();
        // Holds the operation built last; each one is also appended to operationList.
        Operation oper = null;
        // Reset only when a new port is queried. For entries of a port already queried it keeps
        // the mode of the most recently queried port.
        String seviceType = "";
        // Ports already queried, stored as "p-" pieces. The indexOf test checks for a substring,
        // not for a whole port number.
        String portList = "";

        try
        {
            // Template list of port and path threshold entries for this board type, before the
            // dynamic-port filter.
            ArrayList tEPortBitErrorThList = TEAlarmDataMgr.getInstance().getBITThList(boardType);
            // 查询端口业务模式的操作
            ArrayList operListServiceType = new ArrayList();
            // One service-mode operation object is reused for every port: its port part is
            // overwritten and it is appended again. Its reply is read back from index 0, which is
            // that same object.
            Operation operServiceType = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_WDMMODE");
            Input inputServiceType = operServiceType.getInput();
            inputServiceType.setPartValue("slotid", slotID + "");
            
            // On dynamic-port boards, entries for ports that are not logical ports of the slot are
            // dropped before any query.
            ArrayList filterPortList = filterPortList(neid, tEPortBitErrorThList);
            int len = filterPortList.size();
            for (int i = 0; i < len; i++)
            {
                TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) filterPortList.get(i);
                int portID = tEPortBitErrorTh.getPortID();
                int pathID = tEPortBitErrorTh.getPathID();
                // 只有L4G、LDGD、LDGS单板的端口才查询业务模式，每个端口只查一次
                if (0 > portList.indexOf(portID + "")
                        && (L4G == boardType || LDGD == boardType || LDGS == boardType))
                {
                    seviceType = "";
                    inputServiceType.setPartValue("port", portID + "");
                    portList = portList + portID + "-";
                    operListServiceType.add(operServiceType);
                    OperationResult resultServiceType = TENECommMgr.getInstance().sendCommand(neid,
                            operListServiceType,
                            TIME_OUT);
                    // Any failed service-mode send ends the whole query. errorCode is recorded and
                    // null is returned, so no threshold read is sent.
                    if (resultServiceType.retCode != 0)
                    {
                        errorCode = resultServiceType.retCode;
                        return null;
                    } 
                    else
                    {
                        Operation tmpOper = (Operation) operListServiceType.get(0);
                        Output[] outputArr = tmpOper.getOutput();
                        int lenOut = outputArr.length;
                        for (int j = 0; j < lenOut; j++)
                        {
                            Output output = outputArr[j];
                            Fault[] faultArr = output.getFault();
                            for (int k = 0, len2 = faultArr.length; k < len2; k++)
                            {
                                Fault fault = faultArr[k];
                                // A nonzero fault in any output also ends the query with that
                                // code.
                                int code = Integer.parseInt(fault.getCode());
                                if (code != 0)
                                {
                                    errorCode = code;
                                    return null;
                                }
                            }
                            Part[] partArr = output.getPart();
                            // The mode decides below which families are built: SDH reads only for
                            // "2", OTN and FEC reads only for "1".
                            seviceType = Definitions.getParam(partArr, "W32PORT_ATTR_ST_SERVICEMODE").getValue();
                        }
                    }
                }
                    
                // New entry holding only port and path; handleMessage fills its thresholds from
                // the replies.
                TEPortBitErrorTh bitErrorTh = new TEPortBitErrorTh();
                bitErrorTh.setPortID(portID);
                bitErrorTh.setPathID(pathID);
                ArrayList bitErrorThList = tEPortBitErrorTh.getBitErrorThList();
                // Entries judged all-N/A by isNABitError are neither registered nor queried, so
                // they produce no row.
                if (!tEBitErrThMgr.isNABitError(bitErrorThList))
                {
                    bitErrorMap.put(bitErrorTh.makeBitErrorKey(), bitErrorTh);
                    bitErrorThList = tEBitErrThMgr.delNABitErrorList(bitErrorThList);
                    int length = bitErrorThList.size();
                    // Thresholds come in pairs. An odd count after removing N/A items means a last
                    // unpaired item, read as FEC when the mode allows OTN. For example, 5 items in
                    // OTN mode give one FEC read, and indices 0 to 3 are handled as pairs (0,1)
                    // and (2,3). In SDH mode the count stays odd, and index 4 starts a pair of its
                    // own.
                    if (length % 2 != 0 && ("".equals(seviceType) || OTN.equals(seviceType)))
                    {
                        oper = setFECQXData(slotID, portID, pathID);
                        operationList.add(oper);
                        length--;
                    }

                    // Together with the j++ in the body, this advances two items per pass. Each
                    // pair builds at most one operation, chosen by the type of its first item.
                    for (int j = 0; j < length; j++)
                    {
                        TEBitErrorTh tEBitErrorTh = (TEBitErrorTh) bitErrorThList.get(j);
                        int type = tEBitErrorTh.getThtype();
                        int bitType = tEBitErrThMgr.getBitType(type);
                        // A type without a protocol bitType skips its pair and builds no
                        // operation.
                        if (bitType == -1)
                        {
                            // 跳过成对的下一项门限
                            j++;
                        }
                        else
                        {
                            // Types 1 and 2 build SDH reads and types 3 to 17 build OTN reads,
                            // each only when the mode allows. Any other type builds nothing.
                            if ((1 == type || 2 == type)
                                    && ("".equals(seviceType) || SDH.equals(seviceType)))
                            {
                                oper = setSDHQXData(neID, slotID, portID, pathID, bitType);
                                operationList.add(oper);
                            }
                            else if ((type > 2) && (type < 18)
                                    && ("".equals(seviceType) || OTN.equals(seviceType)))
                            {

                                // Re-read for every OTN read. A missing level throws and lands in
                                // the catch below.
                                RowParams[] rParams = inputData.getBussinessParams().getRowParams();
                                level = Integer.parseInt(rParams[0].getParam("level").getValue());
                                oper = setOTNQXData(slotID, portID, pathID, bitType, level);
                                operationList.add(oper);

                            }
                            // 跳过成对的下一项门限
                            j++;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {

            log.error("Parse Qx description file fail!", e);
            // Any exception makes the whole query fail with general code 2 and return null,
            // discarding operations already built.
            errorCode = 2;
            return null;
        }
        return operationList;
    }

    /**
     * 功能描述 ：<br>
     * 生成SDH误码性能QX接口数据
     */
    private Operation setSDHQXData(int neID, int slotID, int portID, int pathID, int bitType)
    {
        Operation oper = null;
        Input input = null;
        Part part = null;
        try
        {
            // Builds the SDH threshold read from the factory template for this NE. Input parts are
            // filled by name, so the template must define pathID, slotID, portID and bitType.
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_B1B2B3_SFSDTH");
            input = oper.getInput();
            // 路径ID
            part = input.getPart("pathID");
            part.setValue(String.valueOf(pathID));
            // 插槽ID
            part = input.getPart("slotID");
            part.setValue(Integer.valueOf(slotID).toString());
            // 端口id
            part = input.getPart("portID");
            part.setValue(Integer.valueOf(portID).toString());
            // 误码参数类型
            part = input.getPart("bitType");
            part.setValue(Integer.valueOf(bitType).toString());
            // 返回值
            oper.getOutput(0).getPart("exceedValue").setName(
                    tEBitErrThMgr.getSDHExceedType(bitType));
            // Renames the two output parts. handleMessage keeps only parts whose names contain
            // "biterr_type_", so these names count only when the manager returns names in that
            // form. Returns null if anything fails.
            oper.getOutput(0).getPart("badValue").setName(
                    tEBitErrThMgr.getSDHBadType(bitType));
        }
        catch (Exception e)
        {

            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }

    /**
     * 功能描述 ：<br>
     * 生成FEC误码性能QX接口数据
     */
    private Operation setFECQXData(int slotID, int portID, int pathID)
    {
        Operation oper = null;

        try
        {
            // Builds the pre-FEC threshold read. Its output "excValue" is renamed
            // "biterr_type_35", so handleMessage records that value under threshold type 35.
            // Returns null if anything fails.
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_BEFORE_FEC_TH");
            Input input = oper.getInput();
            // 插槽ID
            Part part = input.getPart("slotID");
            part.setValue(Integer.valueOf(slotID).toString());
            // 端口id
            part = input.getPart("portID");
            part.setValue(Integer.valueOf(portID).toString());
            // 路径ID
            part = input.getPart("pathID");
            part.setValue(String.valueOf(pathID));
            // 返回值
            oper.getOutput(0).getPart("excValue").setName(
                    "biterr_type_35");
        }
        catch (Exception e)
        {

            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }

    /**
     * 功能描述 ：<br>
     * 生成OTN误码性能QX接口数据
     */
    private Operation setOTNQXData(int slotID, int portID, int pathID, int bitType, int level)
    {
        Operation oper = null;
        try
        {
            // Builds the OTN read. It needs the same parts as the SDH read plus the OTN level
            // taken from the input.
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_OTNBIP8");
            Input input = oper.getInput();
            // 插槽ID
            Part part = input.getPart("slotID");
            part.setValue(Integer.valueOf(slotID).toString());
            // 端口id
            part = input.getPart("portID");
            part.setValue(Integer.valueOf(portID).toString());
            // 路径ID
            part = input.getPart("pathID");
            part.setValue(String.valueOf(pathID));
            // OTN层级
            part = input.getPart("level");
            part.setValue(String.valueOf(level));
            // 误码参数类型
            part = input.getPart("bitType");
            part.setValue(Integer.valueOf(bitType).toString());
            // 返回值
            oper.getOutput(0).getPart("exceedValue").setName(
                    tEBitErrThMgr.getOTNExceedType(bitType));
            // As in the SDH read, the renamed outputs are what handleMessage parses into threshold
            // types.
            oper.getOutput(0).getPart("badValue").setName(
                    tEBitErrThMgr.getOTNBadType(bitType));
        }
        catch (Exception e)
        {

            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }

    /**
     * 功能描述 ：<br/>
     * 写操作日志文件
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        try
        {
            // Any failure in this method, including a missing error message, is logged and
            // swallowed, so writing the log never changes the query result.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // 如果为cancel，不记日志
            if (errorCode == 1090646019)
            {
                return;
            }
            StringBuffer filePath = new StringBuffer();
            filePath.append("necommon").append(File.separator).append(
                    TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(File.separator).append(
                    "stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(
                    ".ini");
            // Loads the language-specific fault strings into res before alarmToString reads them
            // through setOperateDesc below.
            res = TEGetFilePath.getResource(neid, filePath);
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // A numeric user ID is recorded only in integration status; a non-numeric user becomes
            // 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
            {
                int userID;
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject("");
            loginfo.setOperateDesc(alarmToString());
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // The operate object is the NE name, or the NE id as text when the NE is not in the
            // list.
            if (null == neObj)
            {
                loginfo.setOperateObject(String.valueOf(neid));
            }
            else
            {
                loginfo.setOperateObject(neObj.getNEName());
            }
            // Success records result 0 and error code 0 in one entry.
            if (errorCode == 0)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else if (errorCode == 2 || errorCode == 1)
            {
                // For codes 1 and 2 with rows present, the first row that carries an error
                // supplies the logged code and text, and only that one entry is added.
                loginfo.setResult(errorCode);
                // 网元未登陆，RowParams为空
                if (null == outputData.getBussinessParams()
                        || outputData.getBussinessParams().getRowParamsCount() == 0)
                {
                    loginfo.setErrCode(errorCode);
                }
                // 网元为已登录，RowParams不为空
                else
                {
                    for (int i = 0, len = outputData.getBussinessParams().getRowParamsCount(); i < len; i++)
                    {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                        if (rowErrors.length > 0)
                        {
                            loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                            loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                            loginfoList.add(loginfo);
                            break;
                        }
                    }
                }
            }
            else
            {
                // Any other code is logged as result 2 with the code itself and its text.
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            // Writes each entry collected above, which is at most one.
            for (int i = 0, size = loginfoList.size(); i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    // 格式：board{子架名}-{槽位号}-{单板类型名}
    private String alarmToString()
    {
        // Builds the text from the "board" resource string, then the subrack name, slot number and
        // board type name, joined by dashes. It needs res loaded by writeLog.
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer strBuf = new StringBuffer();
        String boardString = res.getString("board");
        strBuf.append(boardString);
        strBuf.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotID)).append("-").append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-");
        strBuf.append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        return strBuf.toString();
    }

    /**
     * Adds the four codes to the field list on each call and returns that same list.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // 设备不支持
        filterErrorCodeList.add(Integer.valueOf(ERROR_CODE_NOT_SUPPORTED));
        // 不支持的板类型
        filterErrorCodeList.add(Integer.valueOf(ERROR_CODE_NOT_SUPPORTED_BDTYPE));
        filterErrorCodeList.add(Integer.valueOf(38777));
        filterErrorCodeList.add(Integer.valueOf(39555));

        return filterErrorCodeList;
    }
    
    
    private ArrayList filterPortList(int neid, ArrayList tEPortBitErrorThList)
    {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // Logical ports of the slot, used only when the board type has dynamic ports.
        ArrayList logicList = mgr.getLogicPortList(neid, slotID);
        if (!mgr.isDynPortBoardType(neid, boardType))
        {
            // Boards without dynamic ports get the input list itself back, unfiltered.
            return tEPortBitErrorThList;
        }
        // Filtering works on a shallow copy, so the shared template list is not changed. The loop
        // runs backwards so that removals do not shift entries still to visit.
        ArrayList listClone = (ArrayList) tEPortBitErrorThList.clone();
        
        for (int i = listClone.size() - 1; i >= 0; i--)
        {
            TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) listClone.get(i);
            int portID = tEPortBitErrorTh.getPortID();
            // contains autoboxes portID to Integer, so it matches only if the logical list holds
            // Integer values.
            if (!(logicList.contains(portID)))
            {
                listClone.remove(tEPortBitErrorTh);
            }
        }
        return listClone;
    }
}
