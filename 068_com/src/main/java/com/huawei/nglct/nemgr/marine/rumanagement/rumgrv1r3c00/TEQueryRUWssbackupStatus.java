/*
 * Returns the stored WSS backup status of one line of one RU. The runame, fpname and lineid of the
 * first input row (defaulting to "", "" and 0 when absent) select the entries, and each matching
 * entry becomes a row with its current status, line ID and the static queryFlag. queryFlag is
 * shared by all instances and is set from outside through setQueryFlag; a value of 1 is reported
 * in one response and then reset to 0. The error message starts as 1 and becomes 0 once
 * handleReturnMessage finishes.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 查询直通波长备份数据
 */
public class TEQueryRUWssbackupStatus extends TENEExplorerBean {

    /**
     * 查询方式
     */
    private static int queryFlag = 0;
    /**
     * 功能描述：业务入口
     *
     * @param neid      网元ID
     * @param subFunc   子功能号
     * @param inputData 输入参数
     * @param memeryData 内存数据
     * @param user      用户名
     * @param ipAddress 登录ip地址
     * @return 业务处理结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
        List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
        // With no input rows the output goes back with neither business params nor an error
        // message.
        if (CollectionUtils.isEmpty(rowList)) {
            return outputData;
        }
        RowParams row = rowList.get(0);
        // 业务名称
        String ruName = null == row.getParam("runame") ? "" : row.getParam("runame").getValue();
        // 对象实例名
        String fpName = null == row.getParam("fpname") ? "" : row.getParam("fpname").getValue();
        // A present lineid must be numeric; parseInt throws NumberFormatException otherwise, and
        // nothing here catches it.
        int lineID = row.getParam("lineid") == null ? 0 : Integer.parseInt(row.getParam("lineid").getValue());
        BussinessParams bsparam = new BussinessParams();
        outputData.setBussinessParams(bsparam);
        // Preset to message 1, which handleReturnMessage replaces with 0 when it completes.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));


        this.handleReturnMessage(ruDataOperService.queryWssBackupStatus(ruName, fpName), lineID);
        // The flag is cleared only after the rows have captured its value, so a 1 set by
        // setQueryFlag appears in exactly one response.
        if(queryFlag == 1){
            queryFlag = 0;
        }
        return outputData;
    }
    /**
     * 消息处理方法
     *
     */
    private void handleReturnMessage(Set<TEMarineRUWSSBackupPO>  ruWssBackupPOList, int lineID) {
        // Entries with another line ID are skipped; with no match the output has no rows but still
        // carries message 0.
        BussinessParams bsparam = outputData.getBussinessParams();
        for (TEMarineRUWSSBackupPO ruWSSBackupPO : ruWssBackupPOList) {
            if(ruWSSBackupPO.getLineId() != lineID){
                continue;
            }
            RowParams row = new RowParams();
            Param param = new Param("CurrentStatus", String.valueOf(ruWSSBackupPO.getCurrentStatus()));
            row.addParam(param);

            param = new Param("LineId", String.valueOf(ruWSSBackupPO.getLineId()));
            row.addParam(param);

            param = new Param("queryFlag", String.valueOf(queryFlag));
            row.addParam(param);

            bsparam.addRowParams(row);
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * This is static, so a value set here is seen by every instance until the next response resets
     * a 1 back to 0.
     */
    public static void setQueryFlag(int queryflag){
        queryFlag = queryflag;
    }
}
