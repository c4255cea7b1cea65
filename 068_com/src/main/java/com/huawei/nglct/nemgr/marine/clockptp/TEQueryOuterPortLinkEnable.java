/*
 * Queries the link enable state of external time ports 1 to 4 through the parent's flow.
 * getOperation builds the port-link queries with PTPClockUtil, and handleMessage converts the
 * replies and adds a subrack name to each error-free row.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * PTP_BMC外端口使能状态查询,查询特定板件的资源
 */
public class TEQueryOuterPortLinkEnable extends TENEClockWriteLogBean
{
    /**
     * 查询1~4号外时钟端口
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        // The port numbers go out as the strings "1" to "4"; the initial capacity of 4 matches the
        // loop.
        ArrayList<String> portList = new ArrayList<String>(4);
        for (int i = 1; i <= 4; i++)
        {
            portList.add(i + "");
        }
        return PTPClockUtil.getQueryOutTimePortLinkOperation(neid, portList);
    }
    
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        for (int i = rows.length - 1; i >= 0; i--)
        {   // 填充子架信息
            row = rows[i];
            // Rows with errors are skipped; for the others the slotid value is parsed, and a
            // subrack name is added only when the lookup returns non-empty text.
            if (row.getRowErrorsCount() <= 0)
            {
                int slotid = Integer.parseInt(row.getParam("slotid").getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotid);
                if (!subrack.equals(""))
                {
                    row.addParam("subrack",
                            subrack);
                }
            }
        }
    }
}
