/*
 * Handles the reply to a set request and builds a readable description of that request.
 * handleMessage converts the reply into outputData and removes repeated error codes from its last
 * row. It then passes the fixed RefCmdList and the request inputData to the shared processRef
 * helper. getDetailStr reads row 0 of inputData and renders slot, board type name, channel
 * spacing, link id and mode settings. Its labels come from a language-specific resource file, and
 * getBoardName supplies the board text.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TESetIFInfo extends TENEExplorerBean{

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Command names handed to processRef after every set reply.
     */
    private static final List<String> RefCmdList = new ArrayList <String>();
    private static final String STRING_SOURCE;
    static {
        RefCmdList.add("NSCMD_RTN_CFG_GET_EVERYMOD_E1NUM_CFG");
        RefCmdList.add("NSCMD_CFG_GET_AM_CURRCAPACITY");
        // Built once at class load from the system manager's language:
        // rtn/res/ifoduconfig_<language>.ini, joined with the platform separator.
        STRING_SOURCE = "rtn" + File.separator + "res" + File.separator + "ifoduconfig_" + LANGUAGE + ".ini";
    }

    /**
     * Every field is parsed with Integer.parseInt, which throws on non-numeric text. Value texts
     * are found by appending the number to a key prefix, so channelspace 3 looks up
     * "channelspacetx3".
     */
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(this.neid, STRING_SOURCE);
        StringBuffer operDesc = new StringBuffer();
        RowParams rowParams = null;

        rowParams = this.inputData.getBussinessParams().getRowParams(0);
        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
        int acmeEnableStatus = Integer.parseInt(rowParams.getParam("acmenablestatus").getValue());
        int ensureCalMode = Integer.parseInt(rowParams.getParam("ensurecalmode").getValue());
        int allCalMode = Integer.parseInt(rowParams.getParam("allcalmode").getValue());
        int manualMode = Integer.parseInt(rowParams.getParam("manualmode").getValue());
        int channelSpace = Integer.parseInt(rowParams.getParam("channelspace").getValue());
        int linkid = Integer.parseInt(rowParams.getParam("linkid").getValue());

        operDesc.append(slotid).append(resourceUtil.getString("sep")).append(getBoardName(slotid))
        .append(" , ").append(resourceUtil.getString("channelspacetx")).append(":").append(resourceUtil.getString("channelspacetx" + channelSpace))
        .append(" , ").append(resourceUtil.getString("linkidtx")).append(":").append(linkid).append(" , ");
        // Status 0 adds the disabled state and the manual mode text, which is also looked up under
        // the ensurecalmodetx prefix. Status 1 adds the enabled state and both calculation mode
        // texts. Any other status adds nothing more, so the string ends with " , ".
        if (0 == acmeEnableStatus) {

            operDesc.append(resourceUtil.getString("acmenablestatustx")).append(":").append(resourceUtil.getString("disable")).append(" , ")
            .append(resourceUtil.getString("manualmodetx")).append(":").append(resourceUtil.getString("ensurecalmodetx"  + manualMode)).append(";");
        } else if (1 == acmeEnableStatus) {

            operDesc.append(resourceUtil.getString("acmenablestatustx")).append(":").append(resourceUtil.getString("enable")).append(" , ")
            .append(resourceUtil.getString("ensurecalmodetx")).append(":").append(resourceUtil.getString("ensurecalmodetx" + ensureCalMode)).append(" , ")
            .append(resourceUtil.getString("allcalmodetx")).append(":").append(resourceUtil.getString("ensurecalmodetx" + allCalMode)).append(";");
        }

        return operDesc.toString();
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // Duplicates are removed from outputData before the reference commands run. processRef
        // receives inputData, the request, not the converted reply.
        DistinctErrorCodeItemFilter(outputData);
        TEIFODUCommonBean.processRef(neid, RefCmdList, inputData);
    }

    public void DistinctErrorCodeItemFilter(Datainterface output){
        int Paramscount = 0;
        int len = 0;
        RowParams rowParams = null;
        RowErrors[] rowErrors = null;
        RowErrors tmp_rowerrors = null;
        RowErrors tmp_rowerrors_1 = null;

        Paramscount = output.getBussinessParams().getRowParamsCount();

        // No rows means nothing to filter.
        if(0 >= Paramscount){
            return ;
        }

        // Only the last row's errors are examined.
        rowParams = output.getBussinessParams().getRowParams()[Paramscount - 1];

        rowErrors = rowParams.getRowErrors();

        len = rowErrors.length;

        // Remove later errors that repeat an earlier error code
        for(int i = 0; i < len; i++){
            tmp_rowerrors = rowErrors[i];

            // Scans backward from the end down to i+1 over the array fetched before any removal.
            // Each match is removed from the row and decrements len, which narrows both loop
            // bounds by one per removal.
            for(int j = len - 1; j > i; j--){
                tmp_rowerrors_1 = rowErrors[j];

                if(tmp_rowerrors.getErrorMessage().getErrorcode().equals(tmp_rowerrors_1.getErrorMessage().getErrorcode())){
                    rowParams.removeRowErrors(rowErrors[j]);
                    len--;
                }
            }
        }
    }

    /**
     * Returns "" when the configuration data has no board at the slot; otherwise returns the type
     * name registered for that board's type on this network element.
     */
    private String getBoardName(int slotid){
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null) {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
        return boardname;
    }
}
