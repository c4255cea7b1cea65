/*
 * Queries the shaping policy of every supported board on the NE and prepares the replies for
 * display. performBussinessProcess ignores the caller's input. It builds one request row per board
 * that passes TEGetShapingBoardsBean.isPortPolicySuppBoard and hands that request to the parent
 * TECommonWriteLogBean. handleMessage converts the replies into outputData. It drops rows whose
 * four rate values all equal INVALID_VALUE, and it fills in portname and, for real subcards,
 * subcardname.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 查询所有单板的端口策略并显示结果
 */
public class TEQueryShapingBean extends TECommonWriteLogBean
{
    /**
     * Compared as text against the rate strings in each reply row.
     */
    private static final String INVALID_VALUE = "4294967295";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // A new request replaces the caller's inputData, which is never read.
        Datainterface theInputData = new Datainterface();
        theInputData.setBussinessParams(new BussinessParams());
        Vector logBoardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
        int len = logBoardList.size();
        for (int i = 0; i < len; i++)
        {
            TEBoard board = (TEBoard)logBoardList.get(i);
            if (TEGetShapingBoardsBean.isPortPolicySuppBoard(neid, board.getSlotID(),
                board.getBoardType()))
            {
                RowParams row = new RowParams();
                row.addParam("slotid", board.getSlotID() + "");
                // Every board is requested with subcard "0" and port "0", whatever ports it has.
                row.addParam("subcard", "0");
                row.addParam("port", "0");
                theInputData.getBussinessParams().addRowParams(row);
            }
        }
        // The built request, not the caller's input, is passed to the parent.
        return super.performBussinessProcess(neid, subFunc, theInputData, memeryData, user,
            ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        // 过滤指定的错误码
        filterErrorCodeList.add(42165);

        filterErrorCodeList.add(38666);

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            filterErrorCodeList);

        // 各策略参数均为无效值的行不显示
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        // The loop walks from the last index down, so removing row i can shift only rows that were
        // already visited.
        for (int i = rows.length - 1; i >= 0; i--)
        {
            int slotid;
            int boardtype;
            int port;
            // A row without pbs skips the filter. When pbs is present, cir, cbs and pir must be
            // present too. The row is removed only if all four equal INVALID_VALUE; for example,
            // cir "1000" with the other three invalid keeps the row.
            if (rows[i].getParam("pbs") != null)
            {
                String cir = rows[i].getParam("cir").getValue();
                String dcbs = rows[i].getParam("cbs").getValue();
                String pbs = rows[i].getParam("pbs").getValue();
                String pir = rows[i].getParam("pir").getValue();
                if (pbs.equals(INVALID_VALUE) && pir.equals(INVALID_VALUE)) {
                    if (cir.equals(INVALID_VALUE) && dcbs.equals(INVALID_VALUE)) {
                        outputData.getBussinessParams().removeRowParams(i);
                    }
                }
            }

            // The port name is rebuilt from the slot, board type and port in the row. Slot,
            // boardtype and port must all be numeric.
            if (rows[i].getParam("portname") != null)
            {
                slotid = Integer.valueOf(rows[i].getParam("slotid").getValue());
                boardtype = Integer.valueOf(rows[i].getParam("boardtype").getValue());
                port = Integer.valueOf(rows[i].getParam("port").getValue());
                if (rows[i].getParam("subcard") != null)
                {
                    int subslotid = Integer.parseInt(rows[i].getParam("subcard").getValue());
                    // Subcard 0 or 255 keeps the board type from the row. Any other subcard
                    // switches to that subcard's type for naming and adds its name as subcardname.
                    if ((subslotid != 255) && (subslotid != 0))
                    {
                        boardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid,
                            slotid, subslotid);
                        rows[i].addParam("subcardname",
                            TEConfigurationDataMgr.getInstance().getSubBoardName(
                                neid, slotid, subslotid));
                    }
                }
                String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(
                    neid, slotid, boardtype, port, 16);
                rows[i].getParam("portname").setValue(portname);
            }
        }
    }

}
