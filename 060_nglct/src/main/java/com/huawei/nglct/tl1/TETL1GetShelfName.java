/*
 * Builds a one-row answer describing one slot of an NE. The slot number comes from the slotid
 * parameter of the first input row. The row always gets the NE name and the TL1 logical subrack
 * type, plus the board name and shelf-slot name when TEConfigurationDataMgr has a board in that
 * slot. The result is kept in the bean's outputData field and always reports error code 0.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 查询网元名称、单板名称及机框信息.
 * */
public class TETL1GetShelfName extends TETL1NEExplorerBean
{
    /**
     * performBussinessProcess. 
     * @param neid - int
     * @param subFunc - SubFunc
     * @param inputData - Datainterface
     * @param memeryData - Datainterface
     * @param user - String
     * @param ipAddress - String
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // neid is copied into the bean's field as well as being used through the parameter below.
        this.neid = neid;
        outputData = new Datainterface();
        String errorCode = null;
        
        // 构造输出数据
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = new RowParams();
        // The first input row must carry slotid as decimal text. A missing parameter or
        // non-numeric text throws here, before any output is built.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());

        // 单板类型名字
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        // nename is always added, while boardname and shelfName appear only for an occupied slot,
        // so readers of the row must allow for their absence.
        rowParams.addParam("nename", TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
        if (board != null)
        {
            rowParams.addParam("boardname", board.getBoardName());
            rowParams.addParam("shelfName", TETL1CommonUtil.getShelfSlotName(neid, slotid));
        }
        
        // 设置机框信息
        TENE ne = TENEListUtils.getNEObj(neid);
        // shelfType is added even for an empty slot, because it is derived from the NE type and
        // slot number rather than from the board.
        String shelfType = TEBoardUtil.getTL1LogicSubrackType(neid, ne.getNEType(), slotid);
        rowParams.addParam("shelfType", shelfType);
        
        bussinessParams.addRowParams(rowParams);
        outputData.setBussinessParams(bussinessParams);
        // The code is fixed at "0" and parsed back to an int, so this path never reports an error.
        errorCode = "0";
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(errorCode)));
        return outputData;
    }
}
