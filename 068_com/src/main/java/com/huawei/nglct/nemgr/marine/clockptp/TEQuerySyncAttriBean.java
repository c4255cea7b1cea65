/*
 * Converts replies to the internal/external sync status query and fills out the first row. It
 * syncs the NE name and maps an NE-side slot number that carries subrack data to the manager-side
 * number. It then sets the board name, or falls back to a reduced slot number, and adds portname
 * and subrack fields. The converter is given a filter list holding only ISNOT_OC.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * 内外同步状态属性查询
 */
public class TEQuerySyncAttriBean extends TENEClockWriteLogBean
{
    /**
     * The only code in the filter list built by getFilterErrorCodeList.
     */
    private static int ISNOT_OC = 43219;
    
    /**
    * 板卡号的偏移量
    */
    public final static int BOARD_OFFSET = 65536;
    
    /**
     * Exclusive lower bound for slot numbers treated as NE-side values with subrack data;
     * BOARD_OFFSET is the exclusive upper bound.
     */
    public final static int MIN_BOARD_OFFSET = 256;
    
    /**
    * 查询数据的转换，并补充网元名称、槽位、端口名和子架信息
    */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                getFilterErrorCodeList());
        // Success here depends on the converter's error code rather than a raw fault: 0 or 1 both
        // allow the first row to be filled out. parseInt needs a numeric code.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if ((0 == errorCode || 1 == errorCode)
                && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            RowParams rowdata = outputData.getBussinessParams()
                    .getRowParams(0);
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Param neNameParam = rowdata.getParam("neName");
            
            ne.setNEName(neNameParam.getValue().trim());
            neNameParam.setValue(ne.getNEName());
            
            // The first row must carry a numeric slotid.
            int slotID = Integer.valueOf(rowdata.getParam("slotid")
                    .getValue());
            // 网元侧带子架信息的槽位号转换为网管侧槽位号
            if (slotID > MIN_BOARD_OFFSET && slotID < BOARD_OFFSET)
            {
                // Example: a reported slot of 300 lies between 256 and 65536 and is converted; a
                // slot of 20 or 65536 is left as it is.
                slotID = TEBoardUtil.subrackIDNEToNM(slotID);
                rowdata.getParam("slotid")
                        .setValue(Integer.toString(slotID));
                TEBoard board = TEConfigurationDataMgr.getInstance()
                        .getBoard(neid, slotID);
                Param boardnameParam = rowdata.getParam("boardname");
                // If the converted slot has no configured board, boardname keeps its received
                // value and slotid is rewritten with bigSlotToSmall of the converted slot. The
                // local slotID keeps the converted value for the subrack lookup below.
                if (board != null)
                {
                    boardnameParam.setValue(board.getBoardName());
                }
                else
                {
                    rowdata.getParam("slotid")
                            .setValue(Integer.toString(TEBoardUtil.bigSlotToSmall(slotID)));
                }
            }
            // add portname for return string
            rowdata.addParam("portname", rowdata.getParam("gportid")
                    .getValue());
            // portname copies the value of gportid, and the subrack field is added whatever text
            // the lookup returns, including empty text.
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,
                    slotID);
            rowdata.addParam("subrack",
                    subrackName);
        }
    }
    
    public ArrayList getFilterErrorCodeList()
    {
        // A new list holding only ISNOT_OC; the parent's codes are not added.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(ISNOT_OC);
        return filterErrorCodeList;
    }
}
