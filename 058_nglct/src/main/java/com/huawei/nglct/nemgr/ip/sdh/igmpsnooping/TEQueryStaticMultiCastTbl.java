/*
 * Builds the static multicast table rows for one NE from a query operation. If the first output
 * carries a nonzero fault code, the whole result goes to TEDataConverter with the filter list and
 * nothing else runs. Otherwise every output is parsed into a TEStaticMulticCastTbl and equal
 * entries are folded together. Each remaining entry then becomes a row, extended with the board
 * name looked up from its slot.
 */
package com.huawei.nglct.nemgr.ip.sdh.igmpsnooping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.ethmodule.TEStaticMulticCastTbl;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryStaticMultiCastTbl extends TECommonWriteLogBean
{

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        Operation oper = (Operation) operationList.get(0);
        Output output = null;

        // Only the first output's fault code is checked; outputs after it are parsed as successes.
        if (!oper.getOutput(0).getFault(0).getCode().equals("0"))
        {
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                    operationList, filterErrorCodeList);
            return;
        }

        ArrayList dataList = new ArrayList();
        TEStaticMulticCastTbl staticMultiTbl = null;
        TEStaticMulticCastTbl tmp = null;
        int index = -1;

        int size = oper.getOutputCount();

        for (int i = 0; i < size; i++)
        {
            output = oper.getOutput(i);

            // slotid, vbid, vlanid and portnum must be decimal integers or Integer.parseInt
            // throws.
            int slotid = Integer.parseInt(output.getPart(
                    "slotid").getValue());
            int vbid = Integer.parseInt(output.getPart("vbid")
                    .getValue());
            int vlanid = Integer.parseInt(output.getPart(
                    "vlanid").getValue());
            int portnum = Integer.parseInt(output.getPart(
                    "portnum").getValue());
            String mac = output.getPart("mac").getValue();
            String portlist = output.getPart("portlist")
                    .getValue();

            staticMultiTbl = new TEStaticMulticCastTbl(slotid, vbid, vlanid,
                    portnum, mac, portlist);
            // entries for the same table are merged into one row
            index = dataList.indexOf(staticMultiTbl);
            // indexOf relies on TEStaticMulticCastTbl.equals to find a matching entry. When one
            // exists, port counts are added and port lists are concatenated in output order:
            // portnum 2 with portlist AB plus portnum 3 with CD become portnum 5 with ABCD.
            if (-1 == index)
            {
                dataList.add(staticMultiTbl);
            }
            else
            {
                tmp = (TEStaticMulticCastTbl) dataList.get(index);
                tmp.setPortnum(tmp.getPortnum() + staticMultiTbl.getPortnum());
                tmp.setPortlist(tmp.getPortlist() + staticMultiTbl.getPortlist());
            }
        }

        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        RowParams rowParams = null;

        size = dataList.size();

        // Rows follow the order in which each distinct entry first appeared. The board name comes
        // from resolving the slot to a board type, and the type to its name, in
        // TEConfigurationDataMgr.
        for (int i = 0; i < size; i++)
        {
            staticMultiTbl = (TEStaticMulticCastTbl) dataList.get(i);
            rowParams = staticMultiTbl.toRowParams();

            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                    neid, staticMultiTbl.getSlotid());
            String boardName = TEConfigurationDataMgr.getInstance()
                    .getBoardTypeName(neid, boardtype);
            rowParams.addParam(new Param("boardname",
                    boardName));
            outputData.getBussinessParams().addRowParams(rowParams);
        }

    }

}
