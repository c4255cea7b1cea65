/*
 * Handles the reply to deleting MEP monitoring. For each operation whose first fault code is "0",
 * it removes the OAM entry for that NE, slot and mpid through TEEthOAMEventUtils. It then hands
 * the whole list to the superclass with this bean's filtered error codes. In integrated status it
 * afterwards deletes the MP from the database using the inherited inputData and outputData.
 * getDetailStr builds the localized node and MPID text for one row.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.eventinterpret.TEEthOAMEventUtils;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMDBHandler;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * <b>功能描述：删除MEP监视</b><br>
 * 
 */
public class TEDeleteEtnServiceOAMBean extends TENEExplorerBean {

    /**
     * 语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    /**
     * E2E OAM资源文件路径
     */
    private static final String SERVICE_OAM_RES = "ip" + File.separator + "ngwdm"
            + File.separator + "res" + File.separator + "serviceoam"
            + File.separator + "serviceoamres_" + LANGUAGE + ".ini";
    
    /**
     * 配置信息管理类
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc) {
        Operation oper = null;
        
        //插槽标识
        int slotId = 0;
        
        //MPID
        String mpid = "";
        
        int m = operationList.size();
        for (int i = 0; i < m; i++) {

            oper = (Operation) operationList.get(i);
            // Failed operations are skipped, so only successfully deleted MPs are removed from the
            // event data. Their slotid must parse as an int.
            if (oper.getOutput(0).getFault(0).getCode().equals("0")) {
                slotId = Integer.parseInt(oper.getInput().getPartValue("slotid"));
                mpid = oper.getInput().getPartValue("mpid");
                TEEthOAMEventUtils.getInstance().deleteOAM(neid, slotId, mpid);
            }
        } 
        // Runs after the per-operation removal and before the database step, which reads the
        // inherited inputData and outputData.
        super.handleMessage(neid, operationList, subfunc, this.getFilterErrorCodeList());

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEEthServiceOAMDBHandler.deleteOAMMPFromDBAndNotice(neid, inputData, outputData);
        }
    }

    @Override
    public String getDetailStr(RowParams rowParams) {

        // 国际化处理
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(this.neid, SERVICE_OAM_RES);
        StringBuffer desc = new StringBuffer();

        // 节点
        String node = rowParams.getParam("node").getValue();
        desc.append(resourceUtil.getString("node")).append(":").append(node).append(",");

        // MPID
        String mpid = rowParams.getParam("mpid").getValue();
        
        // Uses the same grouping as the apply bean: "010203" gives "01-02-03", and an mpid under 4
        // characters makes substring throw.
        StringBuffer sb = new StringBuffer(15);
        sb.append(mpid.substring(0, 2)).append("-");
        sb.append(mpid.substring(2, 4)).append("-").append(mpid.substring(4));
        desc.append(resourceUtil.getString("mpid")).append(":").append(sb.toString());

        return desc.toString();
    }
}
