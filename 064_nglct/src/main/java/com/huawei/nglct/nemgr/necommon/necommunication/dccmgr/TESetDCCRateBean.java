/*
 * Handles the reply to a DCC rate setting and builds its operation-log text. handleMessage lets
 * the base bean fill outputData. Then, for each row error that has a port param, it sets the
 * portname param to the name from TEDCCRateMgr.getDCCPortName. getDetailStr loads the language
 * resource file and joins labelled values for whichever of operObj, enableDisable, dccSpeedBytes,
 * protocolType and procid are present.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESetDCCRateBean extends TENEExplorerBean {
    /**
     * Set by getDetailStr on each call.
     */
    private TEResourceUtil res = null;

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // super must run first because it fills outputData. The loop below relies on outputData
        // and its business params being set.
        super.handleMessage(neid, operationList, subfunc);

        // 获取参数
        RowParams[] rowArr = outputData.getBussinessParams().getRowParams();

        for (RowParams rowPara : rowArr) {
            RowErrors[] rowErrs = rowPara.getRowErrors();
            for (RowErrors rowError : rowErrs) {

                // NE and slot come from each error's own params, not from the neid argument.
                int neID = Integer.parseInt(rowError.getParam("neid").getValue());
                int slotID = Integer.parseInt(rowError.getParam("slotid").getValue());
                Param portPara = rowError.getParam("port");
                // Errors without a port param are left as they are. Those with one must also carry
                // a portname param to receive the name.
                if(portPara != null){
                    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
                    String portName = TEDCCRateMgr.getDCCPortName(neID,slotID,boardtype,Integer.parseInt(portPara.getValue()));
                    rowError.getParam("portname").setValue(portName);
                } 
            }
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {

        // 获取文件路径
        StringBuffer filePath = new StringBuffer();
        // RESOURCE_PROFILE_PATH sits between "necommon" plus separator and "necommunication". The
        // language code selects which dccmgr file is read.
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("necommunication").append(File.separator).append("dccmgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // 获取资源文件
        res = TEGetFilePath.getResource(neid, filePath);

        // 拼串
        StringBuffer strBufPort = new StringBuffer();
        // Each present item adds "label:value,". Coded items look up "<key>_<code>", so
        // dccSpeedBytes "1" reads porttype_1. For example, with only dccSpeedBytes "1" the text is
        // the setdccrate text, then the porttype label, a colon and the porttype_1 text.
        strBufPort.append(res.getString("setdccrate")).append(",");
        if(rowparams.getParam("operObj") != null){
            strBufPort.append(res.getString("portname")).append(":");
            strBufPort.append(rowparams.getParam("operObj").getValue()).append(",");
        }
        if(rowparams.getParam("enableDisable") != null){
            strBufPort.append(res.getString("enableDisable")).append(":");
            strBufPort.append(res.getString("enableDisable_" + rowparams.getParam("enableDisable").getValue())).append(",");
        }
        
        if(rowparams.getParam("dccSpeedBytes") != null){
            strBufPort.append(res.getString("porttype")).append(":");
            strBufPort.append(res.getString("porttype_" + rowparams.getParam("dccSpeedBytes").getValue())).append(",");
        }
        
        if(rowparams.getParam("protocolType") != null){
            strBufPort.append(res.getString("IPType")).append(":");
            strBufPort.append(res.getString("IPType_" + rowparams.getParam("protocolType").getValue())).append(",");
        }
        
        if(rowparams.getParam("procid") != null){
            strBufPort.append(res.getString("PROCID")).append(":");
            strBufPort.append(rowparams.getParam("procid").getValue()).append(",");
        }
        
        String result = strBufPort.toString();
        // Every path ends in a comma, since even the header gets one, so exactly one trailing
        // comma is trimmed.
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
