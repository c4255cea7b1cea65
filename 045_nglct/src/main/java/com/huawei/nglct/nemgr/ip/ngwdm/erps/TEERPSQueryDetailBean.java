/*
 * Prepares the device operations and the log text for a ring detail query. getOperation takes the
 * operations from the parent class and appends a port-block-state query when the sub-function code
 * is 0x2126FA and isSupportQueryBlockState accepts the NE and board. It then drops the operation
 * at index 1 when the row marks the ring as non-RPL-owner. addQueryBlockState builds the extra
 * operation from the first operation's slot and input values, and getDetailStr writes the board
 * name and ring id for the log.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.erps;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 
 * it is a bean for erps query detail .
 */

public class TEERPSQueryDetailBean extends TENEExplorerBean
{
    /**
     * resource
     */
    private TEResourceUtil res = null;

    /** 
     * standby for filter error code
     * 
     */
    public ArrayList getFilterErrorCodeList()
    {
    	// Returns a new empty list on every call, so this bean supplies no error codes.
    	ArrayList list = new ArrayList();
        return list;
    }

    /** 
     * get operation list.
     * 
     * @param neid - int
     * @param subFunc - SubFunc
     * @param inputData - Datainterface
     * @param memeryData - Datainterface
     * @return ArrayList
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        // The list from the parent is changed in place and then returned.
        ArrayList list = super.getOperation(neid, subFunc, inputData, memeryData);
        // A null subFunc skips the block-state step entirely.
        if (null != subFunc && subFunc.getCode() == 0x2126FA)
        {
            addQueryBlockState(neid, subFunc, list);
        }

        // deal with " rpl owner ring" or " non-rpl owner ring":
        BussinessParams bp = inputData.getBussinessParams();
        // Only row 0 of the input is checked. When isRPLOwnerFlag is absent or holds any value
        // other than "0", the list is left as it is.
        RowParams rp = bp.getRowParams(0);
        Param isRPLOwnerFlagParam = rp.getParam("isRPLOwnerFlag");

        // The removal runs after any block-state operation was appended at the end, so index 1 is
        // counted on the extended list. The list must hold at least two operations here, or
        // remove(1) throws IndexOutOfBoundsException.
        if (isRPLOwnerFlagParam != null && "0".equals(isRPLOwnerFlagParam.getValue()))
        {//for a non-rpl owner ring keep only the cmd at index 0
            //remove the cmd at index 1:
            list.remove(1);
        }

        return list;
    }

    /**
     * judge whether the NE and board support querying the port block state
     * 
     * @param neType - int
     * @param neVersion - int
     * @param boardType - int
     * @return boolean
     */
    private boolean isSupportQueryBlockState(int neType, int neVersion, int boardType)
    {
        // Either rule alone is enough, and all version bounds are inclusive. For example, board
        // 0x8E0 with NE type 67 and version 88277830 matches the first range, while the same board
        // with NE type 51 fails both rules.
        boolean result = false;
        if ((boardType == 0x8E0)
                && (67 == neType)
                && (((88277830 <= neVersion) && (88302435 >= neVersion)) || ((93914890 <= neVersion) && (93938531 >= neVersion))))
        {
            result = true;
            return result;
        }
        // The second rule needs board 0x83d, 0x83e or 0x8f4, NE type 51, 68, 74 or 84, and a
        // version inside one inclusive range.
        if (((boardType == 0x83d)
                || (boardType == 0x83e)|| 
                (boardType == 0x8f4))                
                && ((51 == neType)
                        || (68 == neType)
                        || (74 == neType)
                    || (84 == neType))
                && ((87230494 <= neVersion) && (87253859 >= neVersion)))
        {
            result = true;
        }

        return result;
    }

    /**
     * add query block state to operation list
     * 
     * @param neid - int
     * @param subFunc - SubFunc
     * @param operationList - List
     */
    public void addQueryBlockState(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        // Nothing is added for a null list, a null first operation, or a first operation without a
        // slotid part. The list must not be empty, because get(0) is read first.
        if (null == operationList)
        {
            return;
        }
        Operation oper = operationList.get(0);
        if (null == oper)
        {
            return;
        }
        if (oper.getInput().getPart("slotid") == null)
        {
            return;
        }
        // The slotid value must be numeric; it selects the board type checked below.
        Integer slotID = Integer.parseInt(oper.getInput().getPartValue("slotid"));

        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        if (isSupportQueryBlockState(ne.getNEType(), ne.getNEVersion(), boardType))
        {
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_ETHN_ERPS_GET_PORTSTATE_WBID");
            Input input = null;

            TEDataConverter.updateOutput(subFunc, operation);
            // The new serial is one above the last operation's serial, e.g. 3 gives 4, so the
            // command follows all existing ones.
            operation.setCmdSerial(operationList.get(operationList.size() - 1).getCmdSerial() + 1);
            input = operation.getInput();
            // copy the input part values of the first operation
            for (int part = 0, partlen = input.getPartCount(); part < partlen; part++)
            {
                // Values are copied by position: part i of the new input takes part i of the first
                // operation's input. The first operation must therefore have at least as many
                // parts, in the same order. Each value is copied into a new String.
                input.getPart(part).setValue(new String(oper.getInput().getPart(part).getValue()));
            }

            // The operation is appended at the end; this is the list that getOperation's index-1
            // removal later sees.
            operationList.add(operation);
        }

    }

    /** 
     * get detail string.
     * 
     * @param rowparams - RowParams
     * @return String
     */
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip")
                .append(File.separator)
                .append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("erps")
                .append(File.separator)
                .append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        // res is reloaded on each call, before the ring id label is read.
        res = TEGetFilePath.getResource(this.neid, filePath);

        Param[] params = rowparams.getParam();

        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        String slotid = Datainterface.getParam(params, "slotid").getValue();

        StringBuffer strBuf = new StringBuffer();
        strBuf.append(TEBoardUtil.getShelfBoardName(this.neid, Integer.parseInt(slotid))).append(
                ' ');
        // The ring id is always written, even "0", unlike the query bean, which omits it for "0".
        strBuf.append(res.getString("erpsid")).append(": ");
        strBuf.append(erpsID);

        return strBuf.toString();
    }
}
