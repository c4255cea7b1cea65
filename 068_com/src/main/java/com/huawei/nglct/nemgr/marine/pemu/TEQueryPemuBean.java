/*
 * Post-processes the result of a board query. performBussinessProcess stores the request's slot id
 * in slotid and then hands off to the superclass. handleMessage turns the raw operations into
 * outputData and reshapes it. If an operation carries one of three command ids, a dedicated
 * handler rebuilds or annotates the rows. Otherwise each row gains slot and board name, and its
 * temperature limit and temperature values are normalized. Every handler parses slotid, so
 * performBussinessProcess must have stored it first; a null slotid makes Integer.parseInt throw
 * NumberFormatException.
 */
package com.huawei.nglct.nemgr.marine.pemu;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <br>功能简述:PEMU查询处理类 <br>
 * <p>详细描述: </p>
 */
public class TEQueryPemuBean extends TEGenCfgQueryBean {
    /**
     * Command id whose result handleMessage passes to handleInputCSK.
     */
    private static final int NSCMD_CFG_GET_RELAY_USE = 0x7382;
    
    /**
     * Command id whose result handleMessage passes to handleCodeState.
     */
    private static final int NSCMD_CFG_GET_PMU_SHELF = 0x738a;
    
    /**
     * Command id whose result handleMessage passes to handleInVoltLevel.
     */
    private static final int NSCMD_CFG_GET_PMU_VOLT_LEVEL = 0x7386;
    
    /**
     * Same value as the single code returned by getFilterErrorCodeList.
     */
    private static final int NOTSUPPORT = 0x9751;
    
    /**
     * Sentinel for a temperature field that is not monitored; handleMessage removes such fields
     * from the row.
     */
    private static final String NOTMONITOR = "32767";
    
    /**
     * Slot id from the current request; handleMessage and all three handlers read it to look up
     * the board and to fill the "slotid" column.
     */
    private String slotid = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Only the first input row is consulted for the slot id.
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        this.slotid = slotidParam.getValue();
        // slotid is stored before delegating so that it is already set when the result handling
        // runs.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 处理返回msg消息
     * @param neid neId
     * @param subfunc SubFunc
     * @param operationList ArrayList
     * @param filterErrorCodeList ArrayList
     */
    @SuppressWarnings("rawtypes")
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        // 转化成Datainterface
        this.outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        // 特殊命令字处理
        Operation tmpOper = null;
        // The first operation with a matching command id decides the handler. Each branch returns,
        // so the generic row processing below is skipped entirely, and any later operations are
        // not examined.
        int cmdID = 0;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation) operationList.get(i);
            cmdID = tmpOper.getCmdid();
            if (cmdID == NSCMD_CFG_GET_RELAY_USE) {
                handleInputCSK(tmpOper);
                return;
            } else if (cmdID == NSCMD_CFG_GET_PMU_SHELF) {
                handleCodeState(tmpOper);
                return;
            } else if (cmdID == NSCMD_CFG_GET_PMU_VOLT_LEVEL) {
                handleInVoltLevel(tmpOper);
                return;
            }
        }
        
        // 取单板名称
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(this.slotid));
        String boardname = board.getBoardName();
        
        RowParams rowparams = null;
        Param param = null;
        
        String upLimit = "";
        String downLimit = "";
        int intUpLimit = 0;
        int intDownLimit = 0;
        int boardType = 0;
        
        // 取上下门限值和温度值
        int len1 = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len1; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            
            // Rows that carry errors get no slotid or boardname columns.
            if (rowparams.getRowErrorsCount() == 0) {
                param = new Param("slotid", this.slotid);
                rowparams.addParam(param);
                param = new Param("boardname", boardname);
                rowparams.addParam(param);
            }
            
            // The limit block runs only when the upper limit is present. The lower limit is then
            // read without a null check, so such a row must also carry
            // ENVCTRL_COM_TEMPERDOWNLIMIT.
            if (null != rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT")) {
                // The monitor flag comes from the upper limit alone: the sentinel removes the
                // limit and adds flag "0", and any other value adds flag "1".
                if (rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT").getValue().equals(NOTMONITOR)) {
                    param = new Param("ENVCTRL_COM_TEMPEMONITOR", "0");
                    rowparams.addParam(param);
                    rowparams.removeParam(rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT"));
                } else {
                    param = rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT");
                    upLimit = param.getValue();
                    if (!upLimit.equals("/")) {
                        // shortValue reads the value as a signed 16-bit number. For example,
                        // "65526" becomes -10 and "25" stays 25. "/" is kept as is, and any other
                        // non-numeric text throws NumberFormatException.
                        intUpLimit = Integer.valueOf(upLimit).shortValue();
                        upLimit = String.valueOf(intUpLimit);
                    }
                    param.setValue(upLimit);
                    
                    param = new Param("ENVCTRL_COM_TEMPEMONITOR", "1");
                    rowparams.addParam(param);
                }
                
                // A sentinel lower limit is simply removed; it does not change the monitor flag.
                if (rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT").getValue().equals(NOTMONITOR)) {
                    rowparams.removeParam(rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT"));
                } else {
                    param = rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT");
                    downLimit = param.getValue();
                    if (!downLimit.equals("/")) {
                        intDownLimit = Integer.valueOf(downLimit).shortValue();
                        downLimit = String.valueOf(intDownLimit);
                    }
                    param.setValue(downLimit);
                }
                
                // boardType is added only to rows that carry an upper limit.
                boardType = board.getBoardType();
                param = new Param("boardType", String.valueOf(boardType));
                rowparams.addParam(param);
            }
            
            // The ambient temperature gets the same sentinel removal and 16-bit conversion;
            // downLimit and intDownLimit are reused here only as scratch.
            if (null != rowparams.getParam("ENVCTRL_COM_ENV_TEMP")) {
                if (rowparams.getParam("ENVCTRL_COM_ENV_TEMP").getValue().equals(NOTMONITOR)) {
                    rowparams.removeParam(rowparams.getParam("ENVCTRL_COM_ENV_TEMP"));
                } else {
                    param = rowparams.getParam("ENVCTRL_COM_ENV_TEMP");
                    downLimit = param.getValue();
                    if (!downLimit.equals("/")) {
                        intDownLimit = Integer.valueOf(downLimit).shortValue();
                        downLimit = String.valueOf(intDownLimit);
                    }
                    param.setValue(downLimit);
                }
            }
        }
    }
    
    /**
     * 处理干接入使能
     * 
     * @param oper oper
     */
    void handleInputCSK(Operation oper) {
        
        String use_mode = "";
        int[] int_use_mode = null;
        int code = 0;
        
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(this.neid, Integer.parseInt(slotid));
        String boardname = board.getBoardName();
        RowParams rowparams = null;
        RowErrors rowerrors = null;
        Param param = null;
        boolean isSuccess = true;
        
        // All error entries in all rows are checked. The error code must be numeric text, or
        // parseInt throws. A nonzero code marks failure and strips use_and_mode and attrId from
        // that error entry.
        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            int size = rowparams.getRowErrorsCount();
            for (int j = 0; j < size; j++) {
                rowerrors = rowparams.getRowErrors(j);
                code = Integer.parseInt(rowerrors.getErrorMessage().getErrorcode());
                if (0 != code) {
                    isSuccess = false;
                    param = rowerrors.getParam("use_and_mode");
                    rowerrors.removeParam(param);
                    param = rowerrors.getParam("attrId");
                    rowerrors.removeParam(param);
                }
            }
        }
        // On failure the converted rows, now carrying the trimmed errors, are returned without
        // rebuilding.
        if (!isSuccess) {
            return;
        }
        
        // Each output that has use_and_mode overwrites int_use_mode, so only the last such output
        // counts.
        Output[] outputs = oper.getOutput();
        int outputLen = outputs.length;
        for (int i = 0; i < outputLen; i++) {
            use_mode = outputs[i].getPartValue("use_and_mode");
            
            if (null != use_mode) {
                // Each character becomes one int, its char code. The array always has 32 slots, so
                // a shorter string leaves zeros at the end and a string longer than 32 characters
                // throws ArrayIndexOutOfBoundsException.
                char[] ch = use_mode.toCharArray();
                int_use_mode = new int[32];
                int size = ch.length;
                for (int j = 0; j < size; j++) {
                    int_use_mode[j] = ch[j];
                }
            }
        }
        
        // The converted rows are replaced by the rebuilt ones. If no output had use_and_mode, the
        // result is left with no rows at all.
        this.outputData.getBussinessParams().clearRowParams();
        if (null != int_use_mode) {
            int len1 = int_use_mode.length;
            // Slots are consumed in pairs of use and alarm mode, giving 16 rows. For example, i=4
            // produces "CSK-3" from int_use_mode[4] and int_use_mode[5].
            for (int i = 0; i < len1; i += 2) {
                rowparams = new RowParams();
                
                param = new Param("nename", TENEListMgr.getInstance().getNE(this.neid).getNEName());
                rowparams.addParam(param);
                param = new Param("slotid", this.slotid);
                rowparams.addParam(param);
                param = new Param("boardname", boardname);
                rowparams.addParam(param);
                
                param = new Param("switch", "CSK-" + (i / 2 + 1));
                rowparams.addParam(param);
                param = new Param("ENVCTRL_COM_INPUTCSK_USE", String.valueOf(int_use_mode[i]));
                rowparams.addParam(param);
                param = new Param("ENVCTRL_COM_INPUTCSK_ALARMMODE",
                        String.valueOf(int_use_mode[i + 1]));
                rowparams.addParam(param);
                
                outputData.getBussinessParams().addRowParams(rowparams);
            }
            
        }
    }
    
    /**
     * 处理代码拨码 状态
     * 
     * @param oper oper
     */
    void handleCodeState(Operation oper) {
        String[] codeState = new String[4];
        int code = 0;
        RowParams rowparams = null;
        Param param = null;
        
        boolean isSuccess = true;
        
        // Only the first error entry's code is checked, and only when a row has two or more
        // entries; a lone error entry is never checked. Every entry after the first is then
        // removed, so each row keeps at most one.
        int len = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            RowErrors[] rowerrors = rowparams.getRowErrors();
            if (null != rowerrors && rowerrors.length > 1) {
                code = Integer.parseInt(rowerrors[0].getErrorMessage().getErrorcode());
                if (0 != code) {
                    isSuccess = false;
                    param = rowerrors[0].getParam("attrId");
                    rowerrors[0].removeParam(param);
                }
                
            }
            if (null != rowerrors && rowerrors.length >= 1) {
                int size = rowerrors.length;
                for (int j = 1; j < size; j++) {
                    rowparams.removeRowErrors(rowerrors[j]);
                }
            }
        }
        // On failure the trimmed converted rows are returned unchanged.
        if (!isSuccess) {
            return;
        }
        
        // The first fault of each output must have code 0, or the method returns and leaves the
        // trimmed converted rows in place. Otherwise each output overwrites codeState, so the last
        // output's four values win.
        Output[] outputs = oper.getOutput();
        int outputLen = outputs.length;
        for (int i = 0; i < outputLen; i++) {
            
            code = Integer.parseInt(outputs[i].getFault(0).getCode());
            if (0 != code) {
                return;
            }
            codeState[0] = outputs[i].getPartValue("ENVCTRL_PMU_CODE_STATE1");
            codeState[1] = outputs[i].getPartValue("ENVCTRL_PMU_CODE_STATE2");
            codeState[2] = outputs[i].getPartValue("ENVCTRL_PMU_CODE_STATE3");
            codeState[3] = outputs[i].getPartValue("ENVCTRL_PMU_CODE_STATE4");
        }
        
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(this.neid, Integer.parseInt(slotid));
        String boardname = board.getBoardName();
        
        // Four rows replace the converted ones. The switch label is 1-based and
        // ENVCTRL_PMU_CODE_NAME is 0-based: i=2 gives "SWITCH-3" with name "2".
        this.outputData.getBussinessParams().clearRowParams();
        int len1 = codeState.length;
        for (int i = 0; i < len1; i++) {
            rowparams = new RowParams();
            
            param = new Param("nename", TENEListMgr.getInstance().getNE(this.neid).getNEName());
            rowparams.addParam(param);
            param = new Param("slotid", this.slotid);
            rowparams.addParam(param);
            param = new Param("boardname", boardname);
            rowparams.addParam(param);
            
            param = new Param("switch", "SWITCH-" + (i + 1));
            rowparams.addParam(param);
            param = new Param("ENVCTRL_PMU_CODE_NAME", String.valueOf(i));
            rowparams.addParam(param);
            // If getPartValue gave null, String.valueOf(Object) writes the text "null".
            param = new Param("ENVCTRL_PMU_CODE_STATE", String.valueOf(codeState[i]));
            rowparams.addParam(param);
            
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        
    }
    
    /**
     * 处理输入电压等级 0x7386
     * 
     * @param oper oper
     */
    void handleInVoltLevel(Operation oper) {
        int code = 0;
        RowParams rowparams = null;
        Param param = null;
        
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(this.neid, Integer.parseInt(slotid));
        String boardname = board.getBoardName();
        
        // Unlike the other handlers, this one keeps the converted rows and only annotates them. It
        // adds slotid and boardname to every row, error rows included. getRowErrors is used
        // without a null check, so each row must return an array.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            param = new Param("slotid", this.slotid);
            rowparams.addParam(param);
            param = new Param("boardname", boardname);
            rowparams.addParam(param);
            
            RowErrors[] rowerrors = rowparams.getRowErrors();
            int size = rowerrors.length;
            for (int j = 0; j < size; j++) {
                code = Integer.parseInt(rowerrors[j].getErrorMessage().getErrorcode());
                // A failed entry shows "/" as its voltage level. That entry must carry
                // ENVCTRL_PMU_INPUTVOLTLEVEL, or setValue is called on null.
                if (0 != code) {
                    param = rowerrors[j].getParam("ENVCTRL_PMU_INPUTVOLTLEVEL");
                    param.setValue("/");
                }
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call and holds a single code, the one its comment marks as
        // operation not supported.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(Integer.valueOf(0x9751));// 操作不支持
        return errorCodeList;
    }
    
    /**
     * 
     * 功能描述: [写操作是否要记录executLog]
     * 
     * @return true:需要记录 ; false：不需要记录
     */
    @Override
    public boolean isNeedOperationlog() {
        // Always true, so per the doc comment every write through this bean is recorded in the
        // execution log.
        return true;
    }
    
}
