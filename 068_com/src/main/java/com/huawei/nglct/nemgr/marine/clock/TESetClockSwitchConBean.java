/*
 * Expands each input row into one row per switch condition flag it carries, and passes only these
 * rows to the parent. Each new row gets the input row's slotno, subboardno and port params, a
 * fixed alarmid and the flag's value as isswitch. getDetailStr then renders one expanded row as
 * "subrack-slot-board-port: condition: alarm:switch" from resource texts.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TESetClockSwitchConBean extends TENEClockWriteLogBean
{
    /**
     * Rebuilt on every performBussinessProcess call, holding the expanded rows sent to the parent.
     */
    private Datainterface newinput = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        newinput = new Datainterface();
        newinput.setBussinessParams(new BussinessParams());

        RowParams[] rowParamsArr = inputData.getBussinessParams()
                .getRowParams();
        int len = rowParamsArr.length;

        Param slotid = null;
        Param subslotid = null;
        Param portid = null;
        RowParams rowpara = null;
        // Example: a row with b2excswitch "1" and msaisswitch "0" yields two rows, alarmid "35"
        // with isswitch "1" and alarmid "33" with isswitch "0". A row with no flags yields none.
        // Output order follows the eight checks below, not the input's param order.
        for (int i = 0; i < len; i++)
        {
            slotid = rowParamsArr[i].getParam("slotno");
            subslotid = rowParamsArr[i].getParam("subboardno");
            portid = rowParamsArr[i].getParam("port");

            // getDetailStr looks up the alarmid value under the resource key "alarmid_<id>", so
            // every alarm id used here needs a matching resource entry.
            if (null != rowParamsArr[i].getParam("b2excswitch"))
            {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "35");
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("b2excswitch").getValue());

                newinput.getBussinessParams().addRowParams(rowpara);
            }

            if (null != rowParamsArr[i].getParam("msaisswitch"))
            {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "33");
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("msaisswitch").getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }

            if (null != rowParamsArr[i].getParam("pmaisswitch"))
            {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "12354");
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("pmaisswitch").getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }

            if (null != rowParamsArr[i].getParam("pmdgeswitch"))
            {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "12350");
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("pmdgeswitch").getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
            if (null != rowParamsArr[i].getParam("odu3pmaisswitch"))
            {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "12361");
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("odu3pmaisswitch").getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
            if (null != rowParamsArr[i].getParam("odu3pmdgeswitch"))
            {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "12357");
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("odu3pmdgeswitch").getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
            if (null != rowParamsArr[i].getParam("otu2degswitch"))
            {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "12327");
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("otu2degswitch").getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
            if (null != rowParamsArr[i].getParam("otu3degswitch"))
            {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "12333");
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("otu3degswitch").getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
        }

        // If no input row carries a flag, the parent gets business params with no rows.
        return super.performBussinessProcess(neid,
                subFunc,
                newinput,
                memeryData,
                user,
                ipAddress);
    }

    /**
     * Expects an expanded row: a numeric slotno, plus port, alarmid and isswitch. The board name
     * and subrack name are derived from the slot via the configuration manager and TEBoardUtil.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuilder sb = new StringBuilder();
        int slotId = Integer.parseInt(rowparams.getParam("slotno").getValue());
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        String boardName = mgr.getBoardTypeName(neid,
                mgr.getBoardType(neid, slotId));
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);

        // An empty subrack name is left out together with its dash, giving "slot-board-port"
        // instead of "subrack-slot-board-port".
        if (!subrackName.equals(""))
        {
            sb.append(subrackName).append("-");
        }
        sb.append(TEBoardUtil.getSlotIDFromSlot(neid, slotId));
        sb.append("-");
        sb.append(boardName);
        sb.append("-");
        sb.append(rowparams.getParam("port").getValue());
        sb.append(": ");
        sb.append(resourceUtil.getString("clockswitchcondition"));
        sb.append(": ");
        sb.append(resourceUtil.getString("alarmid_"
                + rowparams.getParam("alarmid").getValue()));
        sb.append(":");
        // isswitch picks the resource key, so "1" reads "isswitch_1".
        sb.append(resourceUtil.getString("isswitch_"
                + rowparams.getParam("isswitch").getValue()));

        return sb.toString();
    }
}
