/*
 * Lists the boards of one requested board type on an NE, read from the configuration cache rather
 * than the device. The type comes from the first input row and the boards are sorted by slot
 * number. Each board becomes one output row with the NE id and name, subrack id and name, slot and
 * board name. When no board matches, a single row holding only the NE id and name is returned. The
 * error message is always set to code 0.
 */
package com.huawei.nglct.nemgr.ngwdm.businesspackage;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 
 * 查询业务套餐支持的单板的类<br/>
 *
 */
public class TEQueryPackageBoardBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData, String userID,
            String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subfunc;
        this.inputData = inputData;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // 获取需要查询的单板类型
        int type = Integer.parseInt(rowParams[0].getParam("boardtype").getValue());
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        TEBoard board = null;
        // 缓存获取
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(
                neid, type);
        // 排序
        Collections.sort(boardList, new Comparator<TEBoard>()
        {

            @Override
            public int compare(TEBoard o1, TEBoard o2)
            {
                return o1.getSlotID() - o2.getSlotID();
            }
        });
        // 查不到任何单板
        if (boardList.isEmpty())
        {
            // This placeholder row means the output always holds at least one row, carrying the NE
            // id and name.
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("neid", String.valueOf(neid)));
            rowparams.addParam(new Param("nename", currentNE.getNEName()));
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        for (int i = 0; i < boardList.size(); i++)
        {
            board = boardList.get(i);
            int slotID = board.getSlotID();
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("neid", String.valueOf(neid)));
            // Subrack id and name are both derived from the slot number by TEBoardUtil, so each
            // row's subrack follows from its slot alone.
            rowparams.addParam(new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotID))));
            rowparams.addParam(new Param("slotid", String.valueOf(slotID)));
            rowparams.addParam(new Param("nename", currentNE.getNEName()));
            rowparams.addParam(new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, slotID)));
            rowparams.addParam(new Param("boardname", board.getBoardName()));
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
}
