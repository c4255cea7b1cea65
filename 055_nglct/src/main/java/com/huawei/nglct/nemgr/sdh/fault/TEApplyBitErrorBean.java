/*
 * Applies bit-error threshold settings to one board of a network element and records the operation
 * log. performBussinessProcess reads the board type and slot from the first request row.
 * applyBitError then walks every row, matches its port and path against the board's threshold list
 * from TEAlarmDataMgr, and turns each non-empty exceed/degrade pair into a protocol operation
 * through one of four builders. All operations are sent in one sendCommand call: return code 0
 * goes to handleMessage, and any other code becomes an error message. slotID, boardType and res
 * are shared state, because the builders and log callbacks read values that
 * performBussinessProcess and getOperateName store first.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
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

import org.slf4j.Logger;

/**
 * 应用误码门限设置，并记录操作日志
 * 
 */
public class TEApplyBitErrorBean extends TECommonWriteLogBean {

    /**
     * 超时时间
     * 
     */
    private static final int TIME_OUT = 10;
    
    /**
     * Port service modes compared against the srvmode value that queryPortMode returns; CES
     * selects the extended line-threshold command in setLineQxData.
     */
    private static final int PORTMODE_CES = 1; // CES_MODE
    
    /**
     * Default port mode: setLineQxData keeps it when the slot lacks CES support, and queryPortMode
     * yields 0 when its query fails.
     */
    private static final int PORTMODE_TDM = 0; // TDM_MODE

    /**
     * 误码门限管理
     * 
     */
    private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();

    /**
     * log打印
     * 
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * slotID
     * 
     */
    private int slotID = -1;

    /**
     * boardType
     * 
     */
    private int boardType = -1;

    /**
     * 资源文件转换器
     * 
     */
    private TEResourceUtil res = null;

    /**
     * 单板误码门限列表
     * 
     */
    private ArrayList alarmBITThList = null;

    /**
     * {@inheritDoc}
     * 
     */
    @SuppressWarnings("unchecked")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Any exception while parsing, building or sending lands in the catch below, which reports
        // the error text for code 2.
        try {
            // 保存的网元id
            this.neid = neid;
            // neid, subfunc and inputData are inherited fields. The builders and the log callbacks
            // (getOperObj, getDetailInfo) read neid, so it must be set before applyBitError runs.
            this.subfunc = subFunc;
            this.inputData = inputData;

            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // Board type and slot come from row 0 only, and every operation built later uses this
            // single slotID, even when the request has several rows.
            boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());
            slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());

            // 应用误码门限设置
            operationList = applyBitError(neid, inputData);
            // All operations go out in one call with TIME_OUT (10); retCode 0 means the device
            // accepted them.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            int result2 = result.retCode;

            // 数据返回
            outputData = new Datainterface();
            if (result2 == 0) {
                // 公共错误信息处理
                handleMessage(neid, operationList, subFunc);
            }
            else {
                // 返回错误信息
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result2));
            }

            // 写日志
            if (isNeedOperationlog()) {
                // Logging runs for success and device failure alike, after outputData holds either
                // the result or the error text.
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e) {
            // 应用误码门限设置失败
            log.error("Apply bit error fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }

        return outputData;
    }

    /**
     * 应用误码门限设置
     * 
     */
    @SuppressWarnings("unchecked")
    private ArrayList applyBitError(int neID, Datainterface inputData) {

        // operationList is an inherited field: it is replaced here, returned, and assigned back to
        // itself by performBussinessProcess.
        operationList = new ArrayList();

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // boardType is parsed again from row 0 so that the threshold list fetched below belongs to
        // this request's board.
        boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());

        // Each entry is a TEPortBitErrorTh for one port/path pair, holding its own list of
        // TEBitErrorTh thresholds.
        alarmBITThList = TEAlarmDataMgr.getInstance().getBITThList(boardType);
        
        
        int size = rParams.length;
        // Each row names one port and path. A row whose pair matches no entry in the board list
        // produces no operation.
        for (int i = 0; i < size; i++) {
            
            // 绑定请求参数
            int portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            int pathID = Integer.parseInt(rParams[i].getParam("pathID").getValue());

            int len = alarmBITThList.size();
            for (int j = 0; j < len; j++) {
                TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) alarmBITThList.get(j);
                if((portID == tEPortBitErrorTh.getPortID()) && (pathID == tEPortBitErrorTh.getPathID())) {
                    ArrayList bitErrorThList = tEPortBitErrorTh.getBitErrorThList();
                    int length = bitErrorThList.size();
                    // Only even indices 0, 2, 4, … are read, so a four-entry list yields the
                    // entries at 0 and 2. getBitType maps an exceed code and its degrade code to
                    // the same bit type.
                    for (int k = 0; k < length; k = k + 2) {
                        // 获取误码类型                        
                        TEBitErrorTh tEBitErrorTh = (TEBitErrorTh) bitErrorThList.get(k);
                        int type = tEBitErrorTh.getThtype();
                        // Unknown threshold codes map to -1. That value falls through to the
                        // switch default below, so nothing is built for it.
                        int bitType = tEBitErrThMgr.getBitType(type);
                        
                        Operation oper = null;
                        // VC3-B3 and BIP are path-level and go through setBranchQxData with
                        // pathID; IF and CPRI are port-level and use portID.
                        if(TEBitErrThMgr.BIT_TYPE_VC3B3 == bitType) {
                            // 获取误码门限值
                            String vc3b3Exc = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_VC3B3_EXC).getValue();
                            String vc3b3SD = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_VC3B3_SD).getValue();

                            // Both fields must be non-empty; otherwise no operation is added for
                            // this pair.
                            if(!vc3b3Exc.equals("") && !vc3b3SD.equals("")) {
                                oper = setBranchQxData(pathID, bitType, vc3b3Exc, vc3b3SD);
                                operationList.add(oper);
                            }
                        } else if(TEBitErrThMgr.BITE_TYPE_BIP == bitType) {
                            // 获取误码门限值
                            String Bip2Exc = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_BIP_EXC).getValue();
                            String Bip2SD = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_BIP_SD).getValue();
                            
                            if(!Bip2Exc.equals("") && !Bip2SD.equals("")) {
                                oper = setBranchQxData(pathID, bitType, Bip2Exc, Bip2SD);
                                operationList.add(oper);
                            }
                        } else if(TEBitErrThMgr.BITE_TYPE_IF == bitType) {
                            // 获取误码门限值
                            String IFAExc = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_IF_EXC).getValue();
                            String IFASd = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_IF_SD).getValue();
                            
                            if(!IFAExc.equals("") && !IFASd.equals("")) {
                                oper = setIFAQxData(portID, IFAExc, IFASd);
                                operationList.add(oper);
                            }
                        } else if(TEBitErrThMgr.BITE_TYPE_CPRI == bitType) {
                            // 获取误码门限值
                            String CPRIASd = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_CPRI_SD).getValue();
                            
                            // CPRI carries only a degrade value, so that single field decides
                            // whether an operation is added.
                            if(!CPRIASd.equals("")) {
                                oper = setCPRIAQxData(portID, CPRIASd);
                                operationList.add(oper);
                            }
                        } else {
                            // The remaining bit types are B1, B2 and B3 with their offset forms,
                            // plus BIP+OFFSET. Field names are BIT_NAME_HEAD followed by a number
                            // derived from bitType.
                            String Exc = "";
                            String SD = "";
                            switch (bitType) {
                                case TEBitErrThMgr.BITE_TYPE_B1:
                                case TEBitErrThMgr.BITE_TYPE_B1+TEBitErrThMgr.OFFSET:
                                    // B1 (1) reads biterr_type_1 and biterr_type_2; B1+OFFSET (51)
                                    // reads biterr_type_51 and biterr_type_52.
                                    Exc = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_HEAD + bitType).getValue();
                                    SD = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_HEAD + (bitType+1)).getValue();
                                    break;
                                case TEBitErrThMgr.BITE_TYPE_B2:
                                case TEBitErrThMgr.BITE_TYPE_B2+TEBitErrThMgr.OFFSET:
                                    // B2 (2) reads biterr_type_3 and biterr_type_4; 52 reads
                                    // biterr_type_53 and biterr_type_54.
                                    Exc = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_HEAD + (bitType+1)).getValue();
                                    SD = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_HEAD + (bitType+2)).getValue();
                                    break;
                                case TEBitErrThMgr.BITE_TYPE_B3:
                                case TEBitErrThMgr.BITE_TYPE_B3+TEBitErrThMgr.OFFSET:
                                    // B3 (3) reads biterr_type_5 and biterr_type_6; 53 reads
                                    // biterr_type_55 and biterr_type_56.
                                    Exc = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_HEAD + (bitType+2)).getValue();
                                    SD = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_HEAD + (bitType+3)).getValue();
                                    break;
                                case TEBitErrThMgr.BITE_TYPE_BIP+TEBitErrThMgr.OFFSET:
                                    // Only the offset form of BIP reaches this case: 55 reads
                                    // biterr_type_59 and biterr_type_60. Plain BIP (5) was handled
                                    // by the branch above.
                                    Exc = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_HEAD + (bitType+4)).getValue();
                                    SD = rParams[i].getParam(TEBitErrThMgr.BIT_NAME_HEAD + (bitType+5)).getValue();
                                    break;
                                // Any other bitType, including -1, leaves both values empty, so
                                // the check below adds nothing.
                                default:
                                    break;
                            }
                            
                            if(!Exc.equals("") && !SD.equals("")) {
                                // bitType still carries any offset here; setLineQxData strips it
                                // and picks the command.
                                oper = setLineQxData(portID, bitType, Exc, SD);
                                operationList.add(oper);
                            }
                        }
                    }
                }
            }
        }

        // 返回操作列表
        return operationList;
    }

    /**
     * Fills slot (from the field) and port, and puts the CPRI degrade value into the exceedValue
     * part. If TECreateObjectFactory has no such operation for this NE, it logs and returns null.
     */
    private Operation setCPRIAQxData(int portID, String cPRIASd) {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_PORT_BERTH");
        if (null == oper) {
            log.info("The operation NSCMD_CFG_SET_PORT_BERTH is not found!");
            return null;
        } else {
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));            
            
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            
            part = input.getPart("exceedValue");         
            part.setValue(cPRIASd);
        }
        
        return oper;
    }

    /**
     * IF threshold for the field slotID and the given port. The request strings go unchanged into
     * exceedValue and badValue.
     */
    private Operation setIFAQxData(int portID, String IFAExc, String IFASd) {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RADIO_BIP_TH");
        if (null == oper) {
            log.info("The operation NSCMD_CFG_SET_RADIO_BIP_TH is not found!");
            return null;
        } else {
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));            
            
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            
            part = input.getPart("exceedValue");         
            part.setValue(IFAExc);
            
            part = input.getPart("badValue");
            part.setValue(IFASd);
        }
                
        return oper;
    }

    /**
     * Path-level threshold: fills slot, path and bitType (4 or 5 from applyBitError) with the two
     * values, or returns null when the operation is unavailable.
     */
    private Operation setBranchQxData(int PathID, int bitType, String Bip2Exc, String Bip2SD) {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_BIP_TH");
        if (null == oper) {
            log.info("The operation NSCMD_CFG_SET_BIP_TH is not found!");
            return null;
        } else {
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            
            part = input.getPart("pathID");
            part.setValue(String.valueOf(PathID));
            
            part = input.getPart("bitType");
            part.setValue(String.valueOf(bitType));
            
            part = input.getPart("exceedValue");         
            part.setValue(Bip2Exc);
            
            part = input.getPart("badValue");
            part.setValue(Bip2SD);            
        }
        
        return oper;
    }

    private Operation setLineQxData(int portID, int bitType, String EXC, String SD) {
        Operation oper = null;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // For NE type 67 the WBID command is used, and bitType is passed on unchanged, offset
        // included.
        if (neObj != null && neObj.getNEType() == 67) {
    	    oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_B1B2B3_TH_WBID");
            if (null == oper) {
                log.info("The operation NSCMD_CFG_SET_B1B2B3_TH_WBID is not found!");
                return null;
            }
    	}else{    		
	            int portMode = PORTMODE_TDM;
			    // The port mode is queried from the device only when the slot supports CES mode,
			    // which costs an extra command round trip before the set operation is built.
			    if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CES_MODE", "TE_ATTR_SUPPORT_CES_MODE"))
	            {
	            	portMode = queryPortMode(slotID, portID);
	            }
	            
	            //支持CES_MODE
	            if (bitType > TEBitErrThMgr.OFFSET)
	            {
	            	// Offset bit types always use EX2 with the base type, so 52 becomes 2. The CES
	            	// query above still runs in this case.
	            	bitType = bitType - TEBitErrThMgr.OFFSET;
	            	oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_B1B2B3_TH_EX2");            
	            }
	            else if (PORTMODE_CES == portMode)
	            {
	            	// A CES-mode port also uses EX2 for a plain bit type; a TDM port falls through
	            	// to the basic command.
	            	oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_B1B2B3_TH_EX2");
	            }        
	            else //TDM_MODE
	            {
	            	oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_B1B2B3_TH");
	            }
	            
	            if (null == oper) {
	                log.info("The operation NSCMD_CFG_SET_B1B2B3_TH is not found!");
	                return null;
	            }
    	}
        // Shared fill for all three commands: slot from the field, port, the possibly de-offset
        // bitType, and the two values.
        Input input = oper.getInput();
        Part part = input.getPart("slotID");
        part.setValue(String.valueOf(slotID));

        part = input.getPart("portID");
        part.setValue(String.valueOf(portID));

        part = input.getPart("bitType");
        part.setValue(String.valueOf(bitType));

        part = input.getPart("exceedValue");        
        part.setValue(EXC);
                
        part = input.getPart("badValue");
        part.setValue(SD);
        
        return oper;
    }

    /**
     * 
     * <实现功能描述>:用于获取当前执行的操作名称
     * 
     */
    protected String getOperateName() {
        // 资源文件路径
        StringBuffer filePath = new StringBuffer();
        // Resource path is necommon/<RESOURCE_PROFILE_PATH>fault/stringsource_<language>.ini. Only
        // this method assigns res, and getDetailInfo reads it afterwards.
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("fault").append(File.separator).append("stringsource_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        // "应用误码门限设置"
        return res.getString("ApplyBitError");

    }

    /**
     * 
     * <实现功能描述>:用于获取当前操纵的对象名称
     * 
     */
    protected String getOperObj() {

        // Falls back to the bare NE id when the NE is not in the list; otherwise name, slot 3 and
        // board name form "name-3(board)".
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = String.valueOf(neid);

        // 有网元,则去网元名字
        if (null != neObj) {

            // 获取单板名称
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
                    boardType);

            // 操作对象为网元+单板槽位
            operObj = neObj.getNEName() + "-" + slotID + "(" + boardName + ")";
        }

        return operObj;
    }

    /**
     * <实现功能描述>:用于区分细节描述内容是否是日志合并类型
     * 
     */
    protected boolean isSingletonLog() {
        // Returns true so the base log class treats the detail text as a single entry, not a
        // merged one.
        return true;
    }

    /**
     * <实现功能描述>:用于配置日志细节描述内容
     * 
     */
    public String getDetailInfo(RowParams[] rParamsArr) {

        TEConfigurationDataMgr tEConfigurationDataMgr= TEConfigurationDataMgr.getInstance();
        // 存放到日志表里的描述内容
        StringBuffer strBuf = new StringBuffer();

        // 获取控件信息
        String boardString = res.getString("board");
        // These locals shadow the fields. The board type is looked up from configuration data for
        // the slot instead of taken from the request.
        int boardType = -1;
        int slotID = -1;

        // Result is the board label, then slot-boardName, then the ApplyBitError text appended
        // with no separator.
        strBuf.append(boardString);

        // 从数据中获取槽位
        slotID = Integer.parseInt(rParamsArr[0].getParam("slotID").getValue());

        //获取单板类型
        boardType= TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        //单板(slotID)
        strBuf.append(slotID).append("-").append(
                tEConfigurationDataMgr.getBoardTypeName(neid, boardType));

        strBuf.append(res.getString("ApplyBitError"));
        
        return strBuf.toString();
    }
    
    /**
     * 查询端口模式
     * 
     */
    private int queryPortMode(int slotid, int portid) {
        // Default 0 equals PORTMODE_TDM and is returned when the command fails or srvmode cannot
        // be parsed.
        int mode = 0;

        // 定义Operation操作对象列表
        ArrayList<Operation> opList = new ArrayList<Operation>();

        // 查询端口业务模式
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_VC12SRVMODE");
        if (oper != null) {
            oper.getInput().getPart("slotid").setValue(String.valueOf(slotid));
            oper.getInput().getPart("port").setValue(String.valueOf(portid));
        }
        opList.add(oper);

        // 指令下发
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, opList, getTimeOut());
        // Uses the inherited getTimeOut(), not TIME_OUT.
        if (0 == result.retCode) {
            try{
                // Reads srvmode from the first output record. A missing part or a non-numeric
                // value is logged, and mode stays 0.
                mode = Integer.parseInt(oper.getOutput(0).getPart("srvmode").getValue());
            } catch (Exception e) {
                log.info("Query port mode fail! The soltid=" + slotid + ", the portid=" + portid,e);
            }
        }
        return mode;
    }
}
