/*
 * Answers a query for a board's alarm monitoring objects. performBussinessProcess rejects the
 * request with error 37926 when the NE's log status is 0. Otherwise getCpType reads boardType and
 * slotID from the first input row into fields, and getAlmMonObjIDs turns them into output rows.
 * getAlmMonObjIDs builds a sorted list of monitoring objects that includes a board-level object,
 * passes it through TEPfmUtility, and writes one row per kept object after an initial empty row.
 * For dynamic-port board types, only port 0 and ports found in the logic port list are kept.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance_v2r7c02.TEPfmUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 查询板卡的告警监测对象
 */
public class TEQueryFBBean extends TENEExplorerBean{
	/**
	 * Both fields start at -1 and keep their previous value when the first input row lacks the
	 * parameter or it fails to parse. They are per-request state held on the bean instance.
	 */
	private int cpType = -1;
    private int slotID = -1;

    @Override
    public boolean isNeedOperationlog() {
        // Because this returns false, neither writeLog branch in performBussinessProcess runs.
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // An NE with log status 0 gets error 37926 without its input being read; an existing
        // outputData is reused rather than replaced.
        if (ne.getLogStatus() == 0) {
            this.outputData = (null == this.outputData ? new Datainterface()
                    : this.outputData);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, 37926));
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        // The field must be set before getAlmMonObjIDs runs, because that method uses the field
        // neid for the dynamic-port check and the error message, while its list lookup uses the
        // neID argument.
        this.neid = neid;
        // 1 获取参数 板卡类型及槽位信息
        this.getCpType(inputData);
        // 2 获取数据
        Datainterface datainterface = this.getAlmMonObjIDs(this.cpType,
                this.slotID, this.neid);
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, datainterface);
        }
        return datainterface;
    }

    /**
     * 查询数据接口
     * @param cpType 板卡类型
     * @param slotID2 槽位号
     * @param neID 网元ID
     * @return 监测对象列表
     */
    private Datainterface getAlmMonObjIDs(int cpType, int slotID2, int neID) {
        // This local hides the outputData field, so the result is returned but not stored on the
        // bean.
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowParam = new RowParams();
        // This first row is added with no parameters, so object rows start at index 1.
        outputData.getBussinessParams().addRowParams(rowParam);
        // This is the board-level object: it is built from the slot, with every other identifier
        // set to 0.
        TEAlarmMonObjID monObjID = new TEAlarmMonObjID(neID, slotID2, 0, 0, 0,
                0, 0);
        ArrayList pfmMonObjIDs = new ArrayList();
        // 以下板卡类型只返回板卡本身的监测对象
        if (cpType != 1066
                && cpType != 1210
                && cpType != 2057
                && cpType != 2095
                && cpType != 2423) {
            pfmMonObjIDs = TEAlarmDataMgr.getInstance().getAlmMonObjIDList(
                    cpType, slotID2, neID);
        }
        pfmMonObjIDs.add(0, monObjID);
        // The sort uses TEAlarmMonObjID's natural ordering, so the board object need not stay
        // first.
        Collections.sort(pfmMonObjIDs);
        TEPfmUtility.filterIFBoardPathByE1NumForAlarm(neID, cpType, slotID2,
                pfmMonObjIDs);
        // 判断board类型是否是DYNAMIC_BOARD
        if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid,
                cpType)) {
            ArrayList logicPorts = TEConfigurationDataMgr.getInstance()
                    .getLogicPortList(neid, slotID2);
            // The size is read after filtering, so it counts only the objects that remain.
            int size = pfmMonObjIDs.size();
            for (int i = 0; i < size; i++) {
                monObjID = (TEAlarmMonObjID) pfmMonObjIDs.get(i);
                // 将路径为0，即board的信息加入到返回信息中（因为监测路径为0的任何时候都存在）
                if (monObjID.m_usPortID == 0) {
                    rowParam = new RowParams();
                    Param[] params = monObjID.toRowParams();
                    for (int k = 0; k < params.length; k++) {
                        rowParam.addParam(params[k]);
                    }
                    outputData.getBussinessParams().addRowParams(rowParam);
                } else {
                    // 将该板卡对应的已存在的逻辑端口信息加入到返回信息中
                    int port;
                    int len = logicPorts.size();
                    // For a nonzero port, one row is added per matching entry in logicPorts, and
                    // an absent port drops the object. For example, with logic ports [1,3] and
                    // object ports 0, 1 and 2, rows are produced for 0 and 1 only.
                    for (int j = 0; j < len; j++) {
                        port = ((Integer) logicPorts.get(j)).intValue();
                        if (port == monObjID.m_usPortID) {
                            rowParam = new RowParams();
                            Param[] params = monObjID.toRowParams();
                            for (int k = 0; k < params.length; k++) {
                                rowParam.addParam(params[k]);
                            }
                            outputData.getBussinessParams().addRowParams(rowParam);
                        }
                    }
                }
            }
        } else {
            // For boards that are not dynamic-port boards, every object in the filtered list
            // becomes a row.
            int size = pfmMonObjIDs.size();
            for (int i = 0; i < size; i++) {
                monObjID = (TEAlarmMonObjID) pfmMonObjIDs.get(i);
                rowParam = new RowParams();
                Param[] params = monObjID.toRowParams();
                for (int j = 0; j < params.length; j++) {
                    rowParam.addParam(params[j]);
                }
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }
        // The empty ErrorMessage is replaced at once by the code 0 message.
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                0));
        return outputData;
    }

    /**
     * 获得输入参数中的板卡类型及槽位信息
     * @param inputData 输入参数
     */
    private void getCpType(Datainterface inputData) {
        // Only the first input row is read, and names match case-insensitively. If a name appears
        // twice, the last value that parses wins. A parse failure is logged and leaves the field
        // unchanged.
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0)
                .getParam();
        int size = paramArr.length;
        for (int i = 0; i < size; i++) {
            if (paramArr[i].getName().equalsIgnoreCase(
                    "boardType")) {
                try {
                    this.cpType = Integer.parseInt(paramArr[i].getValue());
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error(
                            "Get slotid fail:\n", e);
                }
            }

            if (paramArr[i].getName().equalsIgnoreCase("slotID")) {
                try {
                    this.slotID = Integer.parseInt(paramArr[i].getValue());
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error(
                            "Get slotid fail:\n", e);
                }
            }
        }
    }
   
}
