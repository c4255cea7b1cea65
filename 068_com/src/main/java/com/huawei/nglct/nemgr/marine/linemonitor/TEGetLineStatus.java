/*
 * Handles the network element's replies to three line-monitor queries and turns them into the
 * caller's result data. Line-memo replies have their remark text trimmed. Line-info replies are
 * given readable board, port and location parts for the line's output side (the `lmu` fields) and
 * input side (the `lmi` fields), and each line gets a refresh type. Line-state replies update that
 * line's refresh timers. Line refresh state is shared with the other handlers through the
 * `TESLMRefreshTypeMgr` singleton, keyed by NE ID and line ID. The class also supplies the
 * filtered error code, the per-row log description and the operation-log writer.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 处理查询光纤运行状态
 */
public class TEGetLineStatus extends TENEExplorerBean {
    /**
     * 资源文件
     */
    private TEResourceUtil res = null;
    
    /**
     * 查询光路信息命令ID
     */
    private static final int NSCMD_SLM_GET_LINE = 30393;
    
    /**
     * 查询线路信息备注命令ID
     */
    private static final int NSCMD_SLM_GET_LINEMEMO = 30405;
    
    /**
     * 查询线路运行状态命令ID
     */
    private static final int NSCMD_SLM_GET_LINESTATE = 30402;
    
    /**
     * 线路信息不存在
     */
    private static final String NSERR_SLM_IDX_NOTEXIST = "42781";
    
    /**
     * 未知
     */
    public static final String UNKNOWN = "UNKNOWN";
    
    /**
     * 默认刷新类型
     */
    private static final byte DEFAULT_REFRESH_TYPE = 1;
    
    /**
     * Each operation is matched by command ID against three separate checks, so a reply with any
     * other ID passes through unchanged. Every handler edits the `Output` objects inside
     * `operationList` in place. Only outputs whose first fault code is 0 are touched.
     * `getFault(0)` assumes each output carries at least one fault entry.
     */
    @Override
    public void handleMessage(final int neid,
            final ArrayList operationList,
            final SubFunc subfunc,
            final ArrayList filterErrorCodeList) {
        Operation tmpOper = null;
        int cmdID = 0;
        int code = 0;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation) operationList.get(i);
            cmdID = tmpOper.getCmdid();
            // 获取线路信息备注
            if (cmdID == NSCMD_SLM_GET_LINEMEMO) {
                Output[] outputs = tmpOper.getOutput();
                int outputLen = outputs.length;
                for (int j = 0; j < outputLen; j++) {
                    // `parseInt` throws `NumberFormatException` if the fault code is not numeric.
                    // That aborts the whole reply handling before `outputData` is set.
                    code = Integer.parseInt(outputs[j].getFault(0).getCode());
                    if (0 == code) {
                        // If the reply has no remark part, the output is left unchanged rather
                        // than given an empty remark.
                        String remark = outputs[j].getPartValue("remark");
                        if (null != remark) {
                            // 去掉前后空格
                            outputs[j].setPartValue("remark", remark.trim());
                        }
                    }
                }
            }
            // 获取光路信息
            if (cmdID == NSCMD_SLM_GET_LINE) {
                handleLineInfo(tmpOper);
            }
            // 获取光纤状态信息
            if (NSCMD_SLM_GET_LINESTATE == cmdID) {
                handleStateInfo(tmpOper);
            }
        }
        // The conversion must run after the loop, because the handlers above add and replace parts
        // on the same operations that are converted here.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * 处理光纤运行状态信息
     * @param oper operation信息
     */
    public void handleStateInfo(final Operation oper) {
        // For each successful output with a positive `lineID`, the line's stored refresh type is
        // looked up for this NE. A result of -1 means the manager holds no entry, the same test
        // `handleLineInfo` uses before registering one, so such lines are skipped. Line IDs of 0
        // or below are ignored. A missing or non-numeric `lineID` makes `parseInt` throw.
        Output outputTmp = null;
        int code = -1;
        int lineID = -1;
        byte refreshType = -1;
        
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            outputTmp = oper.getOutput(i);
            code = Integer.parseInt(outputTmp.getFault(0).getCode());
            if (0 == code) {
                // 光路ID
                lineID = Integer.parseInt(outputTmp.getPartValue("lineID"));
                if (0 < lineID) {
                    refreshType = TESLMRefreshTypeMgr.getInstance().getRefreshType(this.neid, lineID);
                    if (-1 != refreshType) {
                        updateLineRefreshInfo(this.neid, lineID, refreshType, outputTmp);
                    }
                }
            }
        }
    }
    
    /**
     * 处理线路信息
     * @param oper operation对象
     */
    public void handleLineInfo(final Operation oper) {
        // For every successful output, eight parts are appended: output-side board name, port name
        // and full name; input-side NE name, board name, port name and full name; and the refresh
        // type. The working variables are declared once and overwritten on each pass, so every
        // value is reassigned before it is used in each iteration. After the loop, the collected
        // line IDs go to the OTDR data manager and the refresh-type manager.
        Output output = null;
        Part tmpPart = null;
        // 输出板卡所在槽位
        int lmuSlotId = -1;
        int lmuPortId = -1;
        int lmiNeId = -1;
        // 输入板卡所在槽位
        int lmiSlotId = -1;
        // 输入板卡端口
        int lmiPortId = -1;
        // 板卡名称
        String lmuBoardName = "";
        // 端口名称
        String lmuPortName = "";
        int lmuBoardType = -1;
        // 输入网元名称
        String lmiNeName = "";
        String lmiBoardName = "";
        String lmiPortName = "";
        String lmuFullName = "";
        String lmiFullName = "";
        TEBoard board = null;
        int code = -1;
        // 记录已存在的信息
        Set indexSet = new HashSet();
        Integer indexIDInteger = null;
        // Holds the line IDs in reply order, duplicates included. This is the list both managers
        // receive at the end.
        TIntArrayList list = new TIntArrayList();
        
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = oper.getOutput(i);
            code = Integer.parseInt(output.getFault(0).getCode());
            if (0 == code) {
                // 输出板卡：获取槽位号
                lmuSlotId = Integer.parseInt(output.getPart("lmuSlotId").getValue());
                // 输出板卡：获取端口号
                lmuPortId = Integer.parseInt(output.getPart("lmuPortId").getValue());
                // The output side always belongs to this NE, read from the configuration data
                // manager. The result is dereferenced without a null check, so the NE must be
                // present there.
                TENE lmuNe = TEConfigurationDataMgr.getInstance().getNE(this.neid);
                // 输出板卡：获取板卡名称
                tmpPart = new Part();
                tmpPart.setName("lmuBoardName");
                board = lmuNe.getBoard(lmuSlotId);
                // When the slot has no board, the name becomes `UNKNOWN` and the board type falls
                // back to the fixed value 1229. This gives the port-name lookup below a type to
                // work with.
                if (null == board) {
                    lmuBoardName = UNKNOWN;
                    lmuBoardType = 1229;
                } else {
                    lmuBoardName = board.getBoardName();
                    lmuBoardType = board.getBoardType();
                }
                tmpPart.setValue(lmuBoardName);
                output.addPart(tmpPart);
                
                // 输出板卡：获取端口名称
                tmpPart = new Part();
                tmpPart.setName("lmuPortName");
                lmuPortName = TEConfigurationDataMgr.getInstance().getPortName(lmuNe.getNEID(),
                        lmuSlotId, lmuBoardType, lmuPortId);
                tmpPart.setValue(lmuPortName);
                output.addPart(tmpPart);
                
                // 输出板卡：获取板在网元中的位置信息
                tmpPart = new Part();
                tmpPart.setName("lmuFullName");
                // For example, slot 3, board name `B` and port name `P1` give `3-B-P1`.
                lmuFullName = lmuSlotId + "-" + lmuBoardName + "-" + lmuPortName;
                tmpPart.setValue(lmuFullName);
                output.addPart(tmpPart);
                
                // 输入端口：获取NE ID
                lmiNeId = Integer.parseInt(output.getPart("lmineid").getValue());
                // 输入端口：获取板卡槽位号
                lmiSlotId = Integer.parseInt(output.getPart("lmiSlotId").getValue());
                // 输入端口：获取端口号
                lmiPortId = Integer.parseInt(output.getPart("lmiPortId").getValue());
                // The input side is looked up as a physical NE, using the NE ID carried in the
                // reply rather than `this.neid`. When it is found, both the board type name and
                // the port name use the fixed board type 1226, whatever is actually in
                // `lmiSlotId`. `String.valueOf` turns a null port name into the text `null`.
                TENE lmiNe = TENEListMgr.getInstance().getPhyNE(lmiNeId);
                if (null == lmiNe) {
                    lmiNeName = UNKNOWN;
                    lmiBoardName = UNKNOWN;
                    lmiPortName = UNKNOWN;
                } else {
                    lmiNeName = lmiNe.getNEName();
                    lmiBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                            lmiNe.getNEID(), 1226);
                    // 输入端口：获取端口名称
                    lmiPortName = String.valueOf(TEConfigurationDataMgr.getInstance().getPortName(
                            lmiNe.getNEID(), lmiSlotId, 1226, lmiPortId) );
                }
                // 输入端口：获取网元名称
                tmpPart = new Part();
                tmpPart.setName("lmiNeName");
                tmpPart.setValue(lmiNeName);
                output.addPart(tmpPart);

                // The numeric port ID appears only when the input NE is unknown. For example, an
                // unknown NE with slot 5 and port 2 gives `UNKNOWN-5-UNKNOWN-2(UNKNOWN)`. A known
                // NE named `N1` gives `N1-5-<board>-<port name>`.
                if (UNKNOWN.equals(lmiNeName)) {
                    lmiFullName = lmiNeName + "-" + lmiSlotId + "-" + lmiBoardName + "-" + lmiPortId
                        + "(" + lmiPortName + ")";
                } else {
                    lmiFullName = lmiNeName + "-" + lmiSlotId + "-" + lmiBoardName + "-" + lmiPortName;
                }
                // 输入端口：获取板卡名称
                tmpPart = new Part();
                tmpPart.setName("lmiBoardName");
                tmpPart.setValue(lmiBoardName);
                output.addPart(tmpPart);
                
                // 输入端口：获取端口名称
                tmpPart = new Part();
                tmpPart.setName("lmiPortName");
                tmpPart.setValue(lmiPortName);
                output.addPart(tmpPart);
                
                // 输入端口：获取板在网元中的位置信息
                tmpPart = new Part();
                tmpPart.setName("lmiFullName");
                tmpPart.setValue(lmiFullName);
                output.addPart(tmpPart);
                // 记录线路ID
                indexIDInteger = new Integer(output.getPartValue("lineID"));
                
                indexSet.add(indexIDInteger);
                list.add(indexIDInteger);
                
                // 刷新机制
                tmpPart = new Part();
                // The first time a line is seen, the default type 1 is registered with the manager
                // and reported. Lines already known keep and report their stored type.
                byte refreshType = TESLMRefreshTypeMgr.getInstance().getRefreshType(this.neid, indexIDInteger);
                if (-1 == refreshType) {
                    TESLMRefreshTypeMgr.getInstance().addData(this.neid, indexIDInteger, DEFAULT_REFRESH_TYPE);
                    refreshType = DEFAULT_REFRESH_TYPE;
                }
                tmpPart.setName("refreshType");
                tmpPart.setValue(String.valueOf(refreshType));
                output.addPart(tmpPart);
            }
        }
        // 刷新线路的信息
        TESLMOTDRDataMgr.refreshNELineData(this.neid, list);
        TESLMRefreshTypeMgr.getInstance().refreshTypeData(this.neid, list);
    }
    
    /**
     * 根据线路信息，更新线路配置信息
     * @param neID 网元ID
     * @param lineID 线路ID
     * @param refreshType 原线路刷新类型
     * @param output 当前命令输出
     */
    private void updateLineRefreshInfo(final int neID, final int lineID, final byte refreshType, final Output output) {
        // Only a stored refresh type of 1 leads to any action; every other type returns without
        // effect. With type 1, work status 2 re-applies the refresh type and work status 1 stops
        // the line's timer. As a separate check, test type 3 together with work status 3 puts the
        // line's refresh info into waiting-test state, if the manager has that info.
        if (null == output) {
            return;
        }
        
        // 测试类型
        int testType = Integer.parseInt(output.getPart("testType").getValue());
        // 当前运行状态
        int currentWorkStatus = Integer.parseInt(output.getPart("currentWorkStatus").getValue());
        
        if (1 == refreshType) {
            if (2 == currentWorkStatus) {
                TESLMRefreshTypeMgr.getInstance().refreshType(neID, lineID, refreshType);
                // 测试中进行中，通知界面刷新
            } else if (1 == currentWorkStatus) {
                // 停止周期定时器
                TESLMRefreshTypeMgr.getInstance().stopTimer(neID, lineID);
            }
            if (3 == testType && 3 == currentWorkStatus) {
                TELineRefreshInfo  refreshInfo =  TESLMRefreshTypeMgr.getInstance().getRefreshInfo(neID, lineID);
                if (null != refreshInfo) {
                    refreshInfo.waitingTestStatus();
                }
            }
        }
    }
    
    /**
     * @return 获取异常过滤列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Returns a new list on each call. It holds only the line-not-exist code, converted from
        // its string constant to an `Integer`.
        ArrayList list = new ArrayList();
        // 线路信息不存在
        list.add(new Integer(NSERR_SLM_IDX_NOTEXIST));
        return list;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        // Builds the path `marine`/`RESOURCE_PROFILE_PATH` followed by
        // `linemonitor`/`linemonitor_<language>.ini`. The resource is reloaded into `res` for this
        // NE on every call.
        StringBuffer filePath = new StringBuffer("");
        filePath = filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);

        if (0 == rowparams.getParam().length) {
            return res.getString("slm_get_line_status");
        } else {
            StringBuffer strBuf = new StringBuffer();
            strBuf.append(res.getString("lineID")).append(": ");
            com.huawei.nglct.common.datainterface.Param[] params = rowparams.getParam();
            String lineID = Datainterface.getParam(params, "lineID").getValue();
            strBuf.append(lineID);
            return strBuf.toString();
        }
    }

    /**
     * 写入操作日志
     * @param a_neid          网元ID
     * @param a_subfunc       子功能对象
     * @param a_intputData    input Datainterface
     * @param a_user          当前用户
     * @param a_ipAddress     IP地址
     * @param a_outputData    output Datainterface
     */
    @Override
    public void writeLog(final int a_neid,
            final SubFunc a_subfunc,
            final Datainterface a_intputData,
            final String a_user,
            final String a_ipAddress,
            final Datainterface a_outputData) {
        // The reply's overall error code decides how each business row is logged. One `TELogInfo`
        // is built per row, then the common fields are stamped on each and the entries are written
        // in row order. Any exception, including a non-numeric error code, is caught and sent to
        // the normal logger, so a logging failure never reaches the caller.
        try {
            int a_errorCode = Integer.parseInt(a_outputData.getErrorMessage().getErrorcode());
            
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;

            /**
             * cmeas集成环境下，日志记录用户编号
             */
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == (TESysManagerBean.getInstance().getSysStauts())) {
                // This runs in integration mode only. A non-numeric user string falls back to ID
                // 0, and outside integration mode the ID is always 0.
                try {
                    userID = Integer.parseInt(a_user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            
            TENE ne = TENEListMgr.getInstance().getNE(a_neid);
            String operObj = "";
            // The logged object is the NE name, or the NE ID as text when the NE is not in the
            // list.
            if (null == ne) {
                operObj = String.valueOf(a_neid);
            } else {
                operObj = ne.getNEName();
            }
            
            // 操作对象为null返回错误结果
            // 正常结果
            // 返回只有一个参数信息的异常（除TELogConstants.RESULT_PARTSUCESS情况）
            // 同时对象里面有多个参数信息，其中只有一个对象有异常，此对象为异常，其他的认为正常
            // 处理部分成功的错误值
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;
            
            int len = a_outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                loginfo = new TELogInfo();
                rowparams = a_outputData.getBussinessParams().getRowParams(i);
                loginfo.setOperateDesc(getDetailStr(rowparams));

                // 如果出现业务异常，则操作结果为失败,errorcode为异常
                if ((0 != a_errorCode)
                        && (2 != a_errorCode)
                        && (1 != a_errorCode)) {
                    // Any overall code other than 0, 1 or 2 marks every row as failed (result 2)
                    // with that same code.
                    loginfo.setResult(2);
                    loginfo.setErrCode(a_errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(a_errorCode));                    
                } else if (0 == a_errorCode) {
                    loginfo.setResult(0);
                    loginfo.setErrCode(a_errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(a_errorCode));
                } else {
                    // 处理部分成功的错误值
                    int outputRowCount = a_outputData.getBussinessParams().getRowParamsCount();
                    errorRowParams = a_outputData.getBussinessParams().getRowParams(outputRowCount - 1);

                    tmpErrorCode = getOperResult(rowparams, errorRowParams);
                    if (tmpErrorCode != 0) {
                        loginfo.setResult(2);
                    } else {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(tmpErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
                }
                
                loginfoList.add(loginfo);
            }
            
            int size = loginfoList.size();
            for (int index = 0; index < size; index++) {
                loginfo = (TELogInfo) loginfoList.get(index);
                // The command code, address, user ID, system user name, operation name and
                // operated object are the same for every row. That is why they are set in this
                // second pass.
                loginfo.setCmdID(a_subfunc.getCode());
                loginfo.setLocation(a_ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(a_subfunc.getSubFuncDes(a_neid));
                
                // 记录被操作对象
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo) loginfoList.get(index));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
