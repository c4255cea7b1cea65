/*
 * Handles the reply to a 1+1 board protection query for the board view and enriches its first
 * result row with display values. handleMessage converts the raw operation list into the inherited
 * outputData. When the device reports fault code 0 and at least one row exists, handleData adds
 * board names, a fixed group ID, a protection type text and the working slot. getBoardName
 * resolves slot numbers to board type names through the configuration data manager, and labels
 * come from a language-specific ini resource.
 */
package com.huawei.nglct.nemgr.sdh.board1p1protection;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEBdView1p1QueryBean extends TENEExplorerBean
{
    /**
     * The language is read once, when the class loads, so a language switch afterwards still
     * resolves the old file; language L gives board1p1protectionres_L.ini under
     * sdh/res/board1p1protection.
     */
    private static final String filename = "board1p1protectionres_" + TESysManagerBean.getInstance().getlanguage()
            + ".ini";
    private static String PAKAGE_PATH = "sdh" + File.separator + "res"
            + File.separator + "board1p1protection" + File.separator + filename;
    /**
     * @param neid
     *            int
     * @param subfunc
     *            SubFunc
     * @param inputData
     *            Datainterface
     * @param outputData
     *            Datainterface
     * @param user
     *            String
     * @param ipAddress
     *            String
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        // The operation description is set blank before the entry is written, so this query logs
        // no description text.
        TEOperationLogUtility.setOperaStr("");
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user,
            ipAddress, outputData);
    }
    
    public void handleMessage(int neid,
            ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        /*
         * 打包成数据模型
         */
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList, filterErrorCodeList);
        /*
         * 处理业务数据
         */
        Operation operation = (Operation) operationList.get(0);
        // Only the first output of the first operation is examined; the fault code string must be
        // numeric or parseInt throws NumberFormatException.
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // outputData is already assigned above, so a failed or empty reply still leaves the
        // converted data in place, just without the added fields.
        if (faultCode == 0
            && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams outrowpara = outputData.getBussinessParams()
                    .getRowParams(0);
            handleData(outrowpara);
        }
    }
    
    private void handleData(RowParams outData)
    {
        // The protection type is the same resource text for every reply, not a value taken from
        // the row.
        String protectType = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("pxcprotect");
        int mainslot = Integer.parseInt(outData.getParam("mainSlotNo")
            .getValue());
        int backupslot = Integer.parseInt(outData.getParam("backupSlotNo")
            .getValue());

        // The working slot is always the main slot, so workBoardName always equals mainBoardName.
        int workSlotNo = mainslot;
        outData.addParam("mainBoardName", getBoardName(mainslot));
        outData.addParam("backupBoardName", getBoardName(backupslot));
        outData.addParam("workBoardName", getBoardName(workSlotNo));
        outData.addParam("groupID", "1");
        outData.addParam("protectType", protectType);
        outData.addParam("workSlotNo", workSlotNo + "");
    }
    
    private String getBoardName(int slotid)
    {
        // Slot numbers of 0 or below mean no board, for example backupSlotNo "0" yields
        // backupBoardName "-".
        if (slotid <= 0)
        {
            return "-";
        }
        // Uses the bean's inherited neid field, not a parameter, so the NE set on the bean decides
        // which configuration is searched.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
            slotid);
        
        if (board == null)
        {
            return "-";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance()
                .getBoardTypeName(neid, boardtype);
        // 获得单板名字
        return boardname;
    }
}
