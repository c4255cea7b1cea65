/*
 * Handles the reply to a 1+1 board protection query and adds display fields to the first result
 * row. handleMessage builds the inherited outputData from the operation list and, only when the
 * first fault code is 0 and a row exists, hands that row to handleData. handleData fills in board
 * names for the main, backup and working slots, a fixed group ID and a protection type text from
 * the language-specific ini resource. writeLog records the operation with the subfunction's own
 * description, and getFilterErrorCodeList supplies one error code.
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

public class TEBoard1p1QueryBean extends TENEExplorerBean
{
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
        // Unlike the board view bean, the log entry carries the subfunction's description for this
        // NE.
        TEOperationLogUtility.setOperaStr(subfunc.getSubFuncDes(neid));
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user,
            ipAddress, outputData);
    }
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList)
    {
        /*
         * 打包成数据模型
         */
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,operationList,filterErrorCodeList);
        /*
         * 处理业务数据
         */
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Reads only the first fault of the first output; a non-numeric code throws
        // NumberFormatException before any row is touched.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // Both conditions must hold, so an empty reply with fault 0 leaves the row list as
        // converted, without extra fields.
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
        String str = null;
        // The protection type text comes from resource key pxcprotect and is identical for every
        // reply.
        str = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("pxcprotect");
        int mainslot = Integer.parseInt(outData.getParam("mainSlotNo")
                .getValue());
        int backupslot = Integer.parseInt(outData.getParam("backupSlotNo")
                .getValue());
        // Working slot copies the main slot, so its board name is resolved twice from the same
        // slot.
        int workSlotNo = mainslot;
        
        outData.addParam("mainBoardName", getBoardName(mainslot));
        outData.addParam("backupBoardName", getBoardName(backupslot));
        outData.addParam("workBoardName", getBoardName(workSlotNo));
        outData.addParam("groupID", "1");
        outData.addParam("protectType", str);
        outData.addParam("workSlotNo", workSlotNo + "");

    }
    
    private String getBoardName(int slotid)
    {
        // Slot 0 or below, or a slot with no board in the configuration data, both give "-".
        if (slotid <= 0)
        {
            return "-";
        }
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
    
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        // Builds a new single-element list on each call, holding the integer 38669.
        list.add(new Integer(38669));
        return list;
    }
}
