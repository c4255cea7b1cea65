/*
 * Sets alarm properties for a whole network element. It reads the requested values, turns each one
 * that is present into a Qx command, sends them in one batch and describes the change for the
 * operation log. performBussinessProcess drives the order: it stores the call context,
 * parseInputData fills the string fields, applyNeAlarmProperty builds operations from them, the
 * batch is sent, and then handleMessage or an error code fills outputData before an optional log
 * write. getSinleDetailInfo reads the same fields, so they carry state across parsing, sending and
 * logging. A null field means the property was not requested.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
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

import org.slf4j.Logger;

/**
 * 网元告警属性设置业务
 * 
 * 
 */
public class TEApplyNeAlarmProperty extends TECommonWriteLogBean {
    
    /**
     * Timeout passed to sendCommand for the whole batch.
     */
    private static final int TIME_OUT = 10;
    
    /**
     * 日志对象
     */
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * These fields are assigned only when their parameter is present and are never reset, so on a
     * reused instance an absent parameter keeps its earlier value.
     */
    private String soundIndicator = null;
    
    private String visibleIndicator = null;
    
    private String inverseMode = null;
    
    private String correlative = null;
    
    private String delay = null;
    
    private String recMode = null;
    
    private String endDelayTM = null;
    
    private String startDelayTM = null;
    
    private String fadeAlmTH = null;
    
    /**
     * getSinleDetailInfo sets this on each call from the language-specific fault strings.
     */
    private TEResourceUtil res = null;
    
    /** 网元未登录错误码 */
    private static final String NE_NOT_LOGIN = "37926";
    
    /**
     * Stores neid, subfunc and inputData on the bean first, because the parse, build and log steps
     * read them from fields. A return code other than 0 from sendCommand becomes the error message
     * directly. Any exception yields error 2 and returns at once, without the not-logged-in check
     * below and without the log write if it has not happened yet.
     */
    @Override
    /**
     *
     * @param neid
     *  neid
     * @param subFunc
     *  功能号
     * @param inputData
     *  inputData
     * @param memeryData
     *  memeryData
     * @param user
     *  user
     * @param ipAddress
     *  ipAddress
     * @return 返回分析后的数据
     */
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData, final String user, final String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            parseInputData();
            operationList = applyNeAlarmProperty(neid);
            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            }
            else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The log is written for success and failure alike, using whatever outputData holds at
            // this point.
            if (isNeedOperationlog()) {
                writeLog(this.neid, this.subfunc, this.inputData, user, ipAddress, this.outputData);
            }
        }
        catch (final Exception e) {
            log.error("Apply ne alarm property fail!", e);
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }
        // On failure, if the last row's first row error is 37926, the result collapses to that
        // single error with no row data; any other error is returned as converted.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            if (bussinessParams == null) {
                return outputData;
            }
            if (bussinessParams.getRowParamsCount() == 0) {
                return outputData;
            }
            RowParams rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
            // Assumes the last row has at least one row error whenever the overall code is
            // nonzero.
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
            }
        }
        return outputData;
    }
    
    /**
     * 解析输入参数
     */
    private void parseInputData() {
        // Single-valued properties come only from row 0, and each stays null when its parameter is
        // absent.
        RowParams[] rParams = this.inputData.getBussinessParams().getRowParams();
        
        if (rParams[0].getParam("recMode") != null) {
            this.recMode = rParams[0].getParam("recMode").getValue();
        }
        if (rParams[0].getParam("delay") != null) {
            this.delay = rParams[0].getParam("delay").getValue();
        }
        if (rParams[0].getParam("startDelayTM") != null) {
            this.startDelayTM = rParams[0].getParam("startDelayTM").getValue();
        }
        if (rParams[0].getParam("endDelayTM") != null) {
            this.endDelayTM = rParams[0].getParam("endDelayTM").getValue();
        }
        if (rParams[0].getParam("inverseMode") != null) {
            this.inverseMode = rParams[0].getParam("inverseMode").getValue();
        }
        if (rParams[0].getParam("correlative") != null) {
            this.correlative = rParams[0].getParam("correlative").getValue();
        }
        if (rParams[0].getParam("fadeAlmTH") != null) {
            this.fadeAlmTH = rParams[0].getParam("fadeAlmTH").getValue();
        }
        
        int len = rParams.length;
        String indicatorflag = null;
        String indicatorstate = null;
        // Indicator settings may appear in any row. Flag "1" sets the sound indicator and "2" the
        // visible one; other flags are ignored, and a later row with the same flag overwrites an
        // earlier one. A row with indicatorflag must also carry indicatorstate.
        for (int i = 0; i < len; i++) {
            if (rParams[i].getParam("indicatorflag") != null) {
                indicatorflag = rParams[i].getParam("indicatorflag").getValue();
                indicatorstate = rParams[i].getParam("indicatorstate").getValue();
                
                // 声光告警指示设置 1：声、2：光
                if ("1".equals(indicatorflag)) {
                    soundIndicator = indicatorstate;
                }
                else if ("2".equals(indicatorflag)) {
                    visibleIndicator = indicatorstate;
                }
            }
        }
    }
    
    /**
     * 告警属性设置<br/>
     * 
     * @param neID 网元ID
     * @return 待下发的操作列表，解析失败时返回null
     */
    private ArrayList<Operation> applyNeAlarmProperty(final int neID) {
        // Operations are added in a fixed order: inverse mode, report mode, continuous detection,
        // start delay, end delay, correlation, fade threshold, sound indicator, visible indicator.
        // Each is added only if getOperation returned an operation and its field is non-null.
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        try {
            // 创建reverseModeOper
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_INVERSE_MODE");
            Input input = null;
            Part part = null;
            // 增加reverseModeOper
            if (null != oper && this.inverseMode != null) {
                input = oper.getInput();
                part = input.getPart("inverseMode");
                part.setValue(this.inverseMode);
                operationList.add(oper);
            }
            
            // 创建recModeOper
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_REC_MODE");
            // 增加recModeOper
            if (null != oper && this.recMode != null) {
                input = oper.getInput();
                // recType is always 1 here, so only the alarm-report mode is changed.
                part = input.getPart("recType");
                // 固定为1：告警上报
                part.setValue("1");
                part = input.getPart("recMode");
                part.setValue(this.recMode);
                operationList.add(oper);
            }
            
            // 创建delayOper
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_CONTINUOUS_DETECT");
            // 增加 delayOper
            if (null != oper && this.delay != null) {
                input = oper.getInput();
                part = input.getPart("delay");
                // 0：禁止 1：使能
                part.setValue(this.delay);
                operationList.add(oper);
            }
            
            // 创建startDelayTimeOper
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_DELAY_TIME");
            // 增加 startDelayTimeOper
            if (null != oper && this.startDelayTM != null) {
                input = oper.getInput();
                // Start and end delay use the same command, told apart by delayFlag 0 or 1, and
                // are sent as two separate list entries.
                part = input.getPart("delayFlag");
                // 0：起延时值（s） 1：结束延时值（s）
                part.setValue("0");
                part = input.getPart("delayTime");
                part.setValue(this.startDelayTM);
                operationList.add(oper);
            }
            
            // 创建endDelayTimeOper
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_DELAY_TIME");
            // 增加 endDelayTimeOper
            if (null != oper && this.endDelayTM != null) {
                input = oper.getInput();
                part = input.getPart("delayFlag");
                // 0：起延时值（s） 1：结束延时值（s）
                part.setValue("1");
                part = input.getPart("delayTime");
                part.setValue(this.endDelayTM);
                operationList.add(oper);
            }
            
            // 创建correlativeOper
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_INHISTA");
            // 增加correlativeOper
            if (null != oper && this.correlative != null) {
                input = oper.getInput();
                part = input.getPart("correlative");
                part.setValue(this.correlative);
                operationList.add(oper);
            }
            
            // 创建fadeAlmTHOper
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_FADEMARGIN_ALM_TH");
            // 增加fadeAlmTHOper
            if (null != oper && this.fadeAlmTH != null) {
                input = oper.getInput();
                part = input.getPart("fadeAlmTH");
                part.setValue(this.fadeAlmTH);
                operationList.add(oper);
            }
            
            // 创建声光告警指示设置的Oper
            // 声音告警指示
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_INDI");
            // 增加声音告警指示的Oper
            if (null != oper && this.soundIndicator != null) {
                input = oper.getInput();
                // Sound and visible indicators share one command, and indicatorflag 1 or 2 selects
                // the light, matching the flags parsed in parseInputData.
                part = input.getPart("indicatorflag");
                // 1为声音指示灯
                part.setValue("1");
                part = input.getPart("indicatorstate");
                // 指示灯状态
                part.setValue(this.soundIndicator);
                operationList.add(oper);
            }
            // 可见光告警指示
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_INDI");
            // 增加可见光告警指示的Oper
            if (null != oper && this.visibleIndicator != null) {
                input = oper.getInput();
                part = input.getPart("indicatorflag");
                // 2为光指示灯
                part.setValue("2");
                part = input.getPart("indicatorstate");
                // 指示灯状态
                part.setValue(this.visibleIndicator);
                operationList.add(oper);
            }
            return operationList;
        }
        catch (final Exception e) {
            // Any failure while filling parts drops the whole batch and returns null instead of a
            // partial list.
            log.error("Parse Qx description file fail!", e);
            return null;
        }
    }
    
    protected boolean isSingletonLog() {
        return true;
    }
    
    /**
     * 获取单条操作日志的详细信息
     * 
     * @param rParams
     *            参数
     * @return 结果
     */
    public String getSinleDetailInfo(final RowParams[] rParams) {
        StringBuffer filePath = new StringBuffer(36);
        filePath.append("necommon")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("fault")
            .append(File.separator)
            .append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer strBuf = new StringBuffer(25);
        
        if (recMode != null) {
            // Builds one readable line from the non-null fields. Most parts end in a separator
            // that the final step may strip.
            strBuf.append(res.getString("ne_alarm_rec_mode"))
                .append(res.getString("recmode" + recMode))
                .append(',');
        }
        
        if (inverseMode != null) {
            // Inverse mode, correlation and both indicators are looked up twice: the string found
            // under a key such as inverse_mode1 is itself used as a key. Report mode and delay use
            // a single lookup.
            strBuf.append(res.getString("ne_alarm_inverse_mode"))
                .append(res.getString(res.getString("inverse_mode" + inverseMode)))
                .append(' ');
        }
        
        if (correlative != null) {
            strBuf.append(res.getString("ne_alarm_correlative"))
                .append(res.getString(res.getString("correlative" + correlative)))
                .append(',');
        }
        
        // 如果声音告警不为空再记录
        if (soundIndicator != null) {
            strBuf.append(res.getString("soundIndicator"))
                .append(res.getString(res.getString("soundIndicator_" + soundIndicator)))
                .append(", ");
        }
        
        // 如果光式告警指示属性不为空再记录
        if (visibleIndicator != null) {
            strBuf.append(res.getString("visibleIndicator"))
                .append(res.getString(res.getString("visibleIndicator_" + visibleIndicator)))
                .append(", ");
        }
        
        // With delay "0" only the disabled text is logged. With "1" the times follow after "--",
        // e.g. start 5 and end 8 give "--<start>5s, <end>8s ". Any other value logs nothing for
        // delay or times. With no delay parameter the times are logged on their own, each followed
        // by ", ".
        if (delay != null) {
            if (delay.equals("0")) {
                strBuf.append(res.getString("ne_alarm_delay")).append(res.getString("delay" + delay)).append(' ');
            }
            else if (delay.equals("1")) {
                strBuf.append(res.getString("ne_alarm_delay")).append(res.getString("delay" + delay));
                
                if (startDelayTM != null || endDelayTM != null) {
                    strBuf.append("--");
                    if (startDelayTM != null) {
                        strBuf.append(res.getString("startDelayTM")).append(startDelayTM).append("s");
                        if (endDelayTM != null) {
                            strBuf.append(", ");
                        }
                    }
                    if (endDelayTM != null) {
                        strBuf.append(res.getString("endDelayTM")).append(endDelayTM).append("s");
                    }
                }
                strBuf.append(' ');
            }
        }
        else {
            if (startDelayTM != null) {
                strBuf.append(res.getString("startDelayTM")).append(startDelayTM).append("s, ");
            }
            if (endDelayTM != null) {
                strBuf.append(res.getString("endDelayTM")).append(endDelayTM).append("s, ");
            }
        }
        
        if (fadeAlmTH != null) {
            // The threshold is logged at one tenth of the sent value, e.g. "35" shows as 3.5; a
            // non-numeric value throws NumberFormatException.
            strBuf.append(res.getString("fadeAlmTH")).append(Double.parseDouble(fadeAlmTH) / 10.0);
        }
        
        String strlog = strBuf.toString();
        // Strips one trailing comma left by the last part: "A, B, " trims to "A, B," and returns
        // "A, B". A line ending in a space without a comma is returned untrimmed.
        if (strlog.trim().endsWith(",")) {
            strlog = strlog.trim();
            return strlog.substring(0, strlog.length() - 1);
            
        }
        else {
            return strlog;
        }
    }
}
