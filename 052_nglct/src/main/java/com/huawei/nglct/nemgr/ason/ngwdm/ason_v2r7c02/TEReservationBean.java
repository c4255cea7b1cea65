/*
 * Runs the common logged request flow for ASON reservation and converts channel numbers between
 * the OTN display path form and a numeric path. For subfunction code 2556040, each input row's
 * channelNO is converted from display path to path number before the parent sends it. After the
 * reply, handleMessage converts channelNO back to display form in every row and in each row's
 * error rows. getDetailInfo builds the log text from the first row, and three extra NE error codes
 * are filtered on top of the parent's.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * ASON预置功能
 */
public class TEReservationBean extends TECommonWriteLogBean {
    
    /**
     * 需过滤的QX错误码
     */
    private static final int QUERY_RESULT_NULL = 38662;
    
    /**
     * 需过滤的QX错误码
     */
    private static final int QUERY_RESULT_NULL2 = 40640;
    
    /**
     * 需过滤的QX错误码
     */
    private static final int QUERY_RESULT_NULL3 = 40625;
    
    /**
     * ASON预置状态
     */
    private static final String RESERVATIONSTATE = "reservationState";
    
    /**
     * 通道显示路径管理
     */
    private TEOTNModelShowPathMgr pathMgr = TEOTNModelShowPathMgr.getInstance();
    
    /**
     * 重写TECommonWriteLogBean类的performBussinessProcess方法<br>
     * 添加对通道号的预处理，去掉通道往返方向
     * @param neid int 网元ID
     * @param subFunc SubFunc 功能子场景
     * @param inputData Datainterface 输入参数
     * @param memeryData Datainterface 界面缓存数据
     * @param user String 登录用户名
     * @param ipAddress String 客户端主机IP地址
     * @return Datainterface 界面显示参数
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        
        // Only subfunction 2556040 converts input channels; every other code passes the input
        // straight to the parent. A row whose path lookup returns -1 keeps its original text and
        // is sent unconverted.
        if (null != subFunc
            && 2556040 == subFunc.getCode()) {
            // ASON预置时，对传入的inputdata中的通道号要进行处理，去除往返
            TEOTNModelShowPathMgr pathMgr = TEOTNModelShowPathMgr.getInstance();
            int size = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < size; i++) {
                RowParams rowparams = inputData.getBussinessParams().getRowParams(i);
                int channelNO = pathMgr.getPathFromOTNModelShowPath(rowparams.getParam(
                    "channelNO").getValue());
                if (-1 != channelNO) {
                    // 若返回-1时，则表示查询失败，这里传入的通道不处理
                    rowparams.getParam("channelNO").setValue(String.valueOf(channelNO));
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
            ipAddress);
    }
    /**
     * 重写父类handleMessage方法,进行界面数据转换
     * @param neid int 网元ID
     * @param operationList ArrayList 操作列表
     * @param subfunc SubFunc 功能子场景
     * @param filterErrorCodeList ArrayList 输入错误码过滤列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList) {
        
        RowParams rowparams = null;
        
        // The parent fills outputData first, and the loop then rewrites channelNO in place. The
        // value must be an integer string here, or Integer.valueOf throws.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        
        int size1 = this.outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size1; i++) {
            rowparams = this.outputData.getBussinessParams().getRowParams(i);
            if (null != rowparams) {
                // A row with no parameters is skipped for channelNO, but its error rows are still
                // converted.
                if (0 < rowparams.getParamCount()) {
                    rowparams.getParam("channelNO").setValue(
                        this.pathMgr.getOTNModelShowPath(
                            Integer.valueOf(rowparams.getParam("channelNO").getValue())));
                }
                
                // 错误行中的通道号同样转换为OTN显示路径
                if (0 < rowparams.getRowErrorsCount()) {
                    int size2 = rowparams.getRowErrorsCount();
                    for (int j = 0; j < size2; j++) {
                        rowparams.getRowErrors(j).getParam("channelNO").setValue(
                            this.pathMgr.getOTNModelShowPath(
                                Integer.valueOf(rowparams.getRowErrors(j).getParam(
                                    "channelNO").getValue())));
                    }
                }
            }
        }
    }
    /**
     * 重写getDetailInfo接口，在日志描述中添加信息。
     * @param rParamsArr RowParams[] 带有表格数据的界面参数
     * @return String 日志详细信息
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        
        // Builds "NE name-board-port name-channel path reservationState:value text". The port,
        // path and state parts are appended only for subfunction 2556040, and only the first
        // element of rParamsArr is read.
        StringBuffer detailInfo = new StringBuffer();
        // 从资源文件中读取数据
        StringBuffer filePath = new StringBuffer();
        // The resource path is "ason/ngwdm/", then RESOURCE_PROFILE_PATH, then "ason/reserveres_"
        // plus the current language and ".ini". It supplies the state label and the value texts.
        filePath.append("ason").append(File.separator).append("ngwdm").append(
            File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ason").append(
            File.separator).append("reserveres_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // 网元名称--单板信息--端口信息--预置状态
        String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
        detailInfo.append(neName).append("-");
        
        int slotid = Integer.valueOf(rParamsArr[0].getParam("slotid").getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        StringBuffer boardName = new StringBuffer();
        
        // A non-negative subrack id shows the board as subrack name, slot within the subrack, then
        // board name. Otherwise the raw slot id is used, e.g. slotid 7 gives "7-" followed by the
        // board name.
        if (TEBoardUtil.getSubrackIDFromSlot(neid, slotid) >= 0) {
            boardName.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid)).append("-");
            boardName.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
        }
        else {
            boardName.append(slotid).append("-");
        }
        boardName.append(board.getBoardName());
        detailInfo.append(boardName.toString());
        if (2556040 == this.subfunc.getCode()) {
            int portid = Integer.valueOf(rParamsArr[0].getParam("port").getValue());
            detailInfo.append("-");
            detailInfo.append(
                TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, portid)).append(
                "-");
            detailInfo.append(this.pathMgr.getOTNModelShowPath(Integer.valueOf(
                rParamsArr[0].getParam("channelNO").getValue()).intValue()));
            detailInfo.append(" ");
            detailInfo.append(res.getString(RESERVATIONSTATE)).append(":");
            // The state text is looked up under "reservationState_" plus the row's raw value, e.g.
            // a value of 1 uses the key reservationState_1.
            detailInfo.append(res.getString(RESERVATIONSTATE + "_"
                + rParamsArr[0].getParam(RESERVATIONSTATE).getValue()));
        }
        return detailInfo.toString();
    }
    
    /**
     * 重写过滤错误码方法
     * 
     * @return ArrayList 过滤错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Adds the three codes to the list the parent returns, so the codes the parent already
        // filters stay filtered.
        ArrayList list = super.getFilterErrorCodeList();
        list.add(new Integer(QUERY_RESULT_NULL));
        list.add(new Integer(QUERY_RESULT_NULL2));
        list.add(new Integer(QUERY_RESULT_NULL3));
        return list;
    }
}
