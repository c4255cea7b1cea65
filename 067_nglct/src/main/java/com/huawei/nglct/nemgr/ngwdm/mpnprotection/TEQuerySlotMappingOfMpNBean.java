/*
 * Prepares MpN slot-mapping query results. For one subfunc code, handleMessage drops failed
 * outputs from the operations of one command, then converts every operation into outputData with
 * TEDataConverter. modifyOutputParams reads the rows in outputData and adds working and protection
 * slot and board-name columns for each unit number. It shares its filter error codes with
 * TEQueryMpNProtectionBean and returns false from isNeedOperationlog.
 */
package com.huawei.nglct.nemgr.ngwdm.mpnprotection;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQuerySlotMappingOfMpNBean extends TENEExplorerBean {
    /**
     * Command id whose outputs are filtered in handleMessage, compared with each operation's
     * getCmdid().
     */
    private final static int NSCMD_GET_MPN_DPS_SWSTATE = 35303;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation operation = null;
        int cmdID = 0;
        // Filtering applies only for this subfunc code; for any other code, the operations are
        // converted as received.
        if (subfunc.getCode() == 2180131) {
            for (int i = operationList.size() - 1; i >= 0; i--) {
                operation = (Operation) operationList.get(i);
                cmdID = operation.getCmdid();
                if (cmdID == NSCMD_GET_MPN_DPS_SWSTATE) {
                    // walk backwards so removing an output does not shift the ones still to check
                    for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                        // An output is kept only when its first fault code parses to 0. Any other
                        // value removes it, so the converter sees only successful outputs of this
                        // command.
                        if (0 != Integer.parseInt(operation.getOutput(j)
                                .getFault(0).getCode())) {
                            operation.removeOutput(j);
                        }
                    }
                }
            }
        }
        // Runs for every subfunc and replaces outputData, including the operations of other
        // command ids, which are left unfiltered.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
    }
    
    @Override
    protected void modifyOutputParams() {
        Param param = null;
        int slotid = 0;
        int boardtype = 0;
        String boardname = null;
        BussinessParams bussinessParams = outputData.getBussinessParams();
        for (int i = 0, len = bussinessParams.getRowParamsCount(); i < len; i++) {
            RowParams row = bussinessParams.getRowParams(i);

            // Rows with no params get none of the four extra columns.
            if (row.getParamCount() == 0) {
                continue;
            }

            // A present, non-empty, non-"0" protectunit is read as a slot number. It is resolved
            // to a board type and that type's name, and to a slot id via getSlotIDFromSlot, stored
            // as wslotid and wboardname.
            if (null != row.getParam("protectunit")
                    && !"".equals(row.getParam(
                            "protectunit").getValue())
                    && !"0".equals(row.getParam(
                            "protectunit").getValue())) {
                slotid = Integer.parseInt(row.getParam(
                        "protectunit").getValue());
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                param = new Param("wslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid)));
                row.addParam(param);
                param = new Param("wboardname", boardname);
                row.addParam(param);
            } else {
                // Both columns are still added, as empty strings, so every non-empty row carries
                // wslotid and wboardname.
                param = new Param("wslotid", "");
                row.addParam(param);
                param = new Param("wboardname", "");
                row.addParam(param);
            }
            
            // Same steps for protectedunit, filling pslotid and pboardname; slotid, boardtype and
            // boardname from the block above are reassigned before use.
            if (null != row.getParam("protectedunit")
                    && !"".equals(row.getParam(
                            "protectedunit").getValue())
                    && !"0".equals(row.getParam(
                            "protectedunit").getValue())) {
                slotid = Integer.parseInt(row.getParam(
                        "protectedunit").getValue());
                boardtype = TEConfigurationDataMgr.getInstance()
                        .getBoardType(neid, slotid);
                boardname = TEConfigurationDataMgr.getInstance()
                        .getBoardTypeName(neid, boardtype);
                param = new Param("pslotid", String
                        .valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid)));
                row.addParam(param);
                param = new Param("pboardname", boardname);
                row.addParam(param);
            } else {
                // Empty pslotid and pboardname keep the same column set for rows without a
                // protected unit.
                param = new Param("pslotid", "");
                row.addParam(param);
                param = new Param("pboardname", "");
                row.addParam(param);
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {

        ArrayList filterErrorCodeList = new ArrayList();
        // Matches the list returned by TEQueryMpNProtectionBean.
        filterErrorCodeList.add(new Integer(38662));
        filterErrorCodeList.add(new Integer(39326));
        return filterErrorCodeList;
    }
    
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
