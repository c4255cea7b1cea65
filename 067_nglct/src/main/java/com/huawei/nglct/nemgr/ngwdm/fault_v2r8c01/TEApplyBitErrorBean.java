/*
 * Turns rows of bit-error threshold settings for one board into a batch of Qx operations, sends
 * the batch to the network element in one command and reports the outcome. performBussinessProcess
 * reads the board type and slot from the first row. applyBitError then walks each row together
 * with the board's stored threshold list to decide which threshold types to send, and hands each
 * one to a set*Data builder that fills an Operation's input parts. The slotID and boardType fields
 * must be set before the builders run, because each builder reads them instead of taking them as
 * arguments. getDetailInfo builds the text used for the operation log entry.
 */
package com.huawei.nglct.nemgr.ngwdm.fault_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.fault.TEBitErrThMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * @ClassName: TEApplyBitErrorBean
 */
public class TEApplyBitErrorBean extends TECommonWriteLogBean
{
    /**
     * Timeout handed to sendCommand for the whole batch of operations.
     */
    private static final int TIME_OUT = 60;
    /**
     * Maps a stored threshold type to the bit type, which selects both the biterr_type_N
     * parameters to read and the builder to use.
     */
    private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();
    
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Set from the first input row; every builder writes it into the slotID part, so it must be
     * set before applyBitError runs.
     */
    private int slotID = -1; // 单盘插槽号
    
    /**
     * Read by applyBitError to fetch threshold info, and by setLineQxData and setQxForBdA1g12a to
     * choose the operation.
     */
    private int boardType = -1;
    
    /**
     * Per-port, per-path threshold entries for the current board type, reloaded on each
     * applyBitError call.
     */
    private ArrayList alarmBITThList = null; // 误码阈值信息
    
    /**
     * Any exception in this flow, such as a missing parameter or a non-numeric value making
     * parseInt throw, lands in the catch and yields error code 2; a nonzero return code from the
     * device is turned into its own error message instead.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // Kept on the instance so the builders and writeLog work on the same NE, sub-function
            // and input.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            /* 取单盘类型 */
            boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());
            
            /* 取单盘插槽号 */
            slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
            
            // The full list is built before anything is sent, so all thresholds go out in a single
            // command.
            operationList = applyBitError(neid, inputData);
            
            // A zero return code means the device accepted the batch.
            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            
            outputData = new Datainterface();
            
            if (result == 0)
            {
                // Only reached when the send returned 0.
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // Logging happens after both success and device failure, but not when an exception was
            // thrown.
            if (isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            log.error("Apply bit error fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }
        return outputData;
    }
    
    /**
     * For each input row, the optional float pre-FEC threshold is queued first. Then every stored
     * threshold entry whose port and path match the row is checked against the row's biterr_type_N
     * values, and a type is queued only when both its exceed and degrade strings are non-empty.
     * The result keeps row order, and within a row the order of the stored list.
     */
    private ArrayList applyBitError(int neID, Datainterface inputData)
    {
        
        // A fresh list on each call, so operations from an earlier call are not resent.
        operationList = new ArrayList();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        
        /* 取单盘类型 */
        boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());
        
        /* 取告警相关信息 */
        alarmBITThList = TEAlarmDataMgr.getInstance().getBITThList(boardType);
        
        // Every row is handled, not just the first; board type and slot still come from row 0
        // only.
        int size = rParams.length;
        
        for (int i = 0; i < size; i++)
        {
            int portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            
            int pathID = Integer.parseInt(rParams[i].getParam("pathID").getValue());
            
            Operation oper;
            
            // The coefficient parameter may be absent or empty, and then no float FEC operation is
            // sent for this row; when it is present, the exponent must also be present and
            // numeric.
            if (rParams[i].getParam("biterr_type_35_coefficient") != null
                    && !rParams[i].getParam("biterr_type_35_coefficient").getValue().isEmpty())
            {
                // 下发FEC前浮点误码阈值
                
                int coefficient = Integer.parseInt(rParams[i].getParam("biterr_type_35_coefficient").getValue());
                
                int exponent = Integer.parseInt(rParams[i].getParam("biterr_type_35_exponent").getValue());
                
                oper = setFloatFECQXData(slotID, portID, pathID, coefficient, exponent);
                operationList.add(oper);
            }
            int len = alarmBITThList.size();
            // A row whose port and path match no stored entry produces no threshold operation.
            for (int j = 0; j < len; j++)
            {
                TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh)alarmBITThList.get(j);
                if ((portID == tEPortBitErrorTh.getPortID()) && (pathID == tEPortBitErrorTh.getPathID()))
                {
                    // 取阈值信息
                    ArrayList bitErrorThList = tEPortBitErrorTh.getBitErrorThList();
                    
                    int length = bitErrorThList.size();
                    // Only even indexes are read, so a list of six entries yields three types,
                    // from indexes 0, 2 and 4.
                    for (int k = 0; k < length; k += 2)
                    {
                        // 每隔一项取阈值类型
                        TEBitErrorTh tEBitErrorTh = (TEBitErrorTh)bitErrorThList.get(k);
                        
                        int type = tEBitErrorTh.getThtype();
                        
                        int bitType = tEBitErrThMgr.getBitType(type);
                        
                        // Empty strings mean "not provided"; a bit type not matched below leaves
                        // them empty and is skipped at the emptiness check.
                        String Exc = "";
                        String SD = "";
                        
                        // Bit type 4 reads biterr_type_7 and 8; once it has values it passes the
                        // later checks unchanged and is sent like the others.
                        if (4 == bitType)
                        {
                            String vc3b3Exc = rParams[i].getParam("biterr_type_7").getValue();
                            
                            String vc3b3SD = rParams[i].getParam("biterr_type_8").getValue();
                            if (vc3b3Exc.equals("") || vc3b3SD.equals(""))
                            {
                                continue;
                            }
                            else
                            {
                                Exc = vc3b3Exc;
                                SD = vc3b3SD;
                            }
                        }
                        
                        // Type 5 uses biterr_type_9 and 10; the else-if chain keeps type 6 out of
                        // the generic path.
                        if (5 == bitType)
                        {
                            String Bip2Exc = rParams[i].getParam("biterr_type_9").getValue();
                            String Bip2SD = rParams[i].getParam("biterr_type_10").getValue();
                            if (Bip2Exc.equals("") || Bip2SD.equals(""))
                            {
                                continue;
                            }
                            else
                            {
                                Exc = Bip2Exc;
                                SD = Bip2SD;
                            }
                        }
                        else if (6 == bitType)
                        {
                            // IFA误码阈值
                            String IFAExc = rParams[i].getParam("biterr_type_19").getValue();
                            String IFASd = rParams[i].getParam("biterr_type_20").getValue();
                            
                            // Type 6 goes through its own builder with no bit type or path, and
                            // always continues, so it never reaches the generic builder below.
                            if (!IFAExc.equals("") && !IFASd.equals(""))
                            {
                                oper = setIFAQxData(portID, IFAExc, IFASd);
                                operationList.add(oper);
                            }
                            continue;
                        }
                        
                        // Types 1, 2 and 3 read consecutive pairs: 1 uses biterr_type_1 and 2, 2
                        // uses 3 and 4, 3 uses 5 and 6.
                        if (1 == bitType)
                        {
                            Exc = rParams[i].getParam("biterr_type_1").getValue();
                            SD = rParams[i].getParam("biterr_type_2").getValue();
                        }
                        
                        if (2 == bitType)
                        {
                            Exc = rParams[i].getParam("biterr_type_3").getValue();
                            SD = rParams[i].getParam("biterr_type_4").getValue();
                        }
                        
                        if (3 == bitType)
                        {
                            Exc = rParams[i].getParam("biterr_type_5").getValue();
                            SD = rParams[i].getParam("biterr_type_6").getValue();
                        }
                        
                        // Parameter names for these types are offsets from the bit type: 51 reads
                        // 51 and 52, 52 reads 53 and 54, 53 reads 55 and 56, and 55 reads 59 and
                        // 60. The values read on the next two lines are overwritten for every type
                        // but 51.
                        if ((51 == bitType)
                                || (52 == bitType) || (53 == bitType) || (55 == bitType))
                        {
                            Exc = rParams[i].getParam("biterr_type_" + bitType).getValue();
                            SD = rParams[i].getParam("biterr_type_" + (bitType + 1)).getValue();
                            
                            if (52 == bitType)
                            {
                                Exc = rParams[i].getParam("biterr_type_" + (bitType + 1)).getValue();
                                SD = rParams[i].getParam("biterr_type_" + (bitType + 2)).getValue();
                            }
                            if (53 == bitType)
                            {
                                Exc = rParams[i].getParam("biterr_type_" + (bitType + 2)).getValue();
                                SD = rParams[i].getParam("biterr_type_" + (bitType + 3)).getValue();
                            }
                            if (55 == bitType)
                            {
                                Exc = rParams[i].getParam("biterr_type_" + (bitType + 4)).getValue();
                                SD = rParams[i].getParam("biterr_type_" + (bitType + 5)).getValue();

                            }
                        }
                        
                        // This also skips unknown bit types, whose strings are still empty.
                        if (Exc.equals("") || SD.equals(""))
                            continue;
                        // Board type 4123 goes through a builder that checks the port's domain
                        // first; all other board types use setLineQxData directly.
                        if (boardType == 4123)
                        {
                            oper = setQxForBdA1g12a(portID, pathID, bitType, Exc, SD);
                        }
                        else
                        {
                            oper = setLineQxData(portID, bitType, Exc, SD);
                        }
                        operationList.add(oper);
                    }
                }
            }
        }
        return operationList;
    }
    
    /**
     * For a port whose domain type is 3 in the logical port list, builds
     * NSCMD_CFG_SET_B1B2B3_SFSDTH including the path; for any other domain it falls back to
     * setLineQxData. Returns null if the operation cannot be created or any step throws.
     */
    private Operation setQxForBdA1g12a(int portId, int pathId, int bitType, String exc, String sD)
    {
        Operation oper = null;
        Input input = null;
        Part part = null;        
        try
        {            
            List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
            // The port list is looked up on each call from the neid, slotID and boardType fields.
            vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid, slotID, boardType);
            int vDomain = TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList, portId);
            if (vDomain == 3)
            {
                // 取Operation
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_B1B2B3_SFSDTH");
                
                // The factory can return null; this is logged and null is returned to the caller.
                if (null == oper)
                {
                    log.info("The operation NSCMD_CFG_SET_B1B2B3_SFSDTH is not found!");
                    return null;
                }
                input = oper.getInput();

                // 通道号
                part = input.getPart("pathID");
                part.setValue(String.valueOf(pathId));

                // 单盘插槽号
                part = input.getPart("slotID");
                part.setValue(String.valueOf(slotID));
                
                // 端口号
                part = input.getPart("portID");
                part.setValue(String.valueOf(portId));                
             
                // 误码类型
                part = input.getPart("bitType");
                part.setValue(String.valueOf(bitType));
                
                // 越限值
                part = input.getPart("exceedValue");
                part.setValue(exc);
                
                // 劣化值
                part = input.getPart("badValue");
                part.setValue(sD);
            }
            else
            {
                oper = setLineQxData(portId, bitType, exc, sD);
            }
            
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        
        return oper;
    }
    
    /**
     * Fills NSCMD_CFG_SET_FLOAT_BEFORE_FEC_TH with slot, port, path, coefficient and exponent as
     * decimal strings. The slotID parameter shadows the field, but the caller passes the field
     * anyway.
     */
    private Operation setFloatFECQXData(int slotID, int portID, int pathID, int coefficient, int exponent)
    {
        
        Operation oper = null;
        
        try
        {
            // 取Operation
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_FLOAT_BEFORE_FEC_TH");
            
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_FLOAT_BEFORE_FEC_TH is not found!");
                return null;
            }
            Input input = oper.getInput();
            
            // 单盘插槽号
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            
            // 端口号
            
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            
            // 通道号
            part = input.getPart("pathID");
            part.setValue(String.valueOf(pathID));
            
            // 系数
            
            part = input.getPart("coefficient");
            part.setValue(String.valueOf(coefficient));
            
            // 指数
            
            part = input.getPart("exponent");
            part.setValue(String.valueOf(exponent));
            
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        
        return oper;
    }
    
    /**
     * Fills NSCMD_CFG_SET_RADIO_BIP_TH with slot, port and the exceed and degrade strings as
     * given; it has no path or bit type part.
     */
    private Operation setIFAQxData(int portID, String IFAExc, String IFASd)
    {
        
        Operation oper = null;
        
        try
        {
            // 取Operation
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RADIO_BIP_TH");
            
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_RADIO_BIP_TH is not found!");
                return null;
            }
            Input input = oper.getInput();
            
            // 单盘插槽号
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            
            // 端口号
            
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            
            // 越限值
            
            part = input.getPart("exceedValue");
            part.setValue(IFAExc);
            
            // 劣化值
            
            part = input.getPart("badValue");
            part.setValue(IFASd);
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        
        return oper;
    }
    
    /**
     * Fills NSCMD_CFG_SET_BIP_TH keyed by slot and path rather than by port.
     */
    private Operation setBranchQxData(int PathID, int bitType, String Bip2Exc, String Bip2SD)
    {
        
        Operation oper = null;
        
        try
        {
            // 取Operation
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_BIP_TH");
            
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_BIP_TH is not found!");
                return null;
            }
            Input input = oper.getInput();
            
            // 单盘插槽号
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            
            // 通道号
            
            part = input.getPart("pathID");
            part.setValue(String.valueOf(PathID));
            
            // 误码类型
            
            part = input.getPart("bitType");
            part.setValue(String.valueOf(bitType));
            
            // 越限值
            
            part = input.getPart("exceedValue");
            part.setValue(Bip2Exc);
            
            // 劣化值
            
            part = input.getPart("badValue");
            part.setValue(Bip2SD);
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        
        return oper;
    }
    
    /**
     * Picks one of three operations. NSCMD_CFG_SET_B1B2B3_TH_WBID is used when the board type is
     * not 1557 and lacks the special attribute, and NSCMD_CFG_SET_BIP_TH_WBID otherwise.
     * NSCMD_CFG_SET_B1B2B3_TH_EX2 is used whenever the bit type exceeds 50, and it overrides the
     * first choice.
     */
    private Operation setLineQxData(int portID, int bitType, String EXC, String SD)
    {
        
        Operation oper = null;
        try
        {
            if ((1557 != boardType) && !TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_NGWDM_ALARM_ERROR", "SDH_ATTR_SUPPORT_ALARM_ERROR_SUPPORTBD"))  
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_B1B2B3_TH_WBID");
                
            }
            else
            {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_BIP_TH_WBID");
            }
            
            // The bit type sent is shifted down by 50, so 52 is written as 2 and 55 as 5.
            if (bitType > 50)
            {
                bitType = bitType - 50;
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_B1B2B3_TH_EX2");
            }
            
            // The log text names NSCMD_CFG_SET_B1B2B3_TH whichever operation was looked up.
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_B1B2B3_TH is not found!");
                return null;
            }
            Input input = oper.getInput();
            
            // 单盘插槽号
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            
            // 端口号
            
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            
            // 误码类型
            
            part = input.getPart("bitType");
            part.setValue(String.valueOf(bitType));
            
            // 越限值
            
            part = input.getPart("exceedValue");
            part.setValue(EXC);
            
            // 劣化值
            
            part = input.getPart("badValue");
            part.setValue(SD);
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        
        return oper;
    }
    
    /**
     * Builds "<port label><shelf board name>-<port name>[-<path>],<operation description>" from
     * the first row only, with the port label read from the language-specific fault string file.
     */
    @Override
    public String getDetailInfo(RowParams[] rParams)
    {
        // 33 is only the starting capacity; the buffer grows as needed.
        StringBuffer filePath = new StringBuffer(33);
        {
            
            filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
                    .append(File.separator).append("stringsource_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        }
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer strBuf = new StringBuffer();
        String portString = res.getString("port");
        strBuf.append(portString);
        
        String operDes = rParams[0].getParam("operDes").getValue();
        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        int portID = Integer.parseInt(rParams[0].getParam("portID").getValue());
        // The board type is looked up from the configuration for the row's slot, not taken from
        // the input or the field.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        
        strBuf.append(TEBoardUtil.getShelfBoardName(neid, slotID))
                .append('-')
                .append(TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, boardType, portID));
        
        // The path part is added only when the row carries a pathID parameter.
        if (rParams[0].getParam("pathID") != null)
        {
            int pathID = Integer.parseInt(rParams[0].getParam("pathID").getValue());
            strBuf.append('-').append(pathID);
        }
        
        strBuf.append(',').append(operDes);
        return strBuf.toString();
    }
    
}
