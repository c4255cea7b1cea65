/*
 * Builds the ordered command list that applies a clock priority table, together with the port and
 * external-clock settings that go with it. A first pass joins the converted ID of every row, in
 * row order, into the table data. A second pass emits a sync-enable command with value "1" for
 * each "-1" row on a qualifying board. A single NSCMD_CFG_SET_SYN_CLASS_EX command then carries
 * the whole table, and each row of type "2" adds an interface-mode command and an S1-byte command.
 * The list order is therefore enables, then the table, then the external-clock settings.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

// 设置时钟优先级

public class TESetClockPriority extends TENEClockWriteLogBean
{
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // Any exception, for example a missing parameter or a non-numeric slotid, is logged and
        // turns the whole result into null.
        try
        {
            ArrayList operationList = new ArrayList();
            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            Operation operation = null;
            Input input = null;

            int i = 0;
            int len = rowParamsArr.length;

            // Holds the table data: the converted clock IDs joined with no separator, in row
            // order, which is the order the table carries.
            StringBuilder sb = new StringBuilder();

            for (i = 0; i < len; i++)
            {
                RowParams rowParams = rowParamsArr[i];
                String clockidhex = rowParams.getParam("clockidhex").getValue();
                // Every row contributes here, whatever its source type, so the number of joined
                // IDs matches clocknum, which is set to the full row count.
                sb.append(ClockUtil.convertPortMaping(neid, clockidhex, false));
            }

            for (i = 0; i < len; i++)
            {
                RowParams rowParams = rowParamsArr[i];
                String clockSourceType = rowParams.getParam("clockSourceType").getValue();

                String slotID = rowParams.getParam("slotid").getValue();
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.valueOf(slotID));

                if (clockSourceType.equalsIgnoreCase("-1")) // 后台IP时钟
                {
                    if (boardType == 2217
                        || boardType == 1557
                        || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                        "TE_FUNC_CFG_STG_SYNSRCPRV",
                        "OTN_ATTR_SUPPORT_SYNCLOCKENABLE"))
                    {
                        String clockname = rowParams.getParam("clockname").getValue();
                        // If the name has no "-", scanning begins at index 0; if no digit follows,
                        // the port is sent as an empty string.
                        int beginIndex = clockname.lastIndexOf("-");
                        // The port is the digits after the last "-", e.g. "1-EX2-12(IN/OUT)" gives "12".
                        int endIndex = beginIndex + 1;
                        while (endIndex < clockname.length() && Character.isDigit(clockname.charAt(endIndex)))
                        {
                            endIndex++;
                        }
                        String port = clockname.substring(beginIndex + 1, endIndex);

                        operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_SET_PORTCLKSYNCENABLE");
                        input = operation.getInput();
                        input.setPartValue("slotid", slotID);
                        input.setPartValue("subslotid", "255");
                        input.setPartValue("port", port);
                        // The enable value here is "1", and these commands are added before the
                        // table command, so they come first in the list.
                        input.setPartValue("W32PORT_ATTR_SYNCLOCKENABLE", "1");
                        operationList.add(operation.clone());
                    }
                }
            }

            // 设置时钟优先级
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SYN_CLASS_EX");
            input = operation.getInput();
            // 时钟槽位号对于系统时钟，时钟数据为各时钟ID按顺序拼接
            input.setPartValue("clockslotno", "65535");
            // Example: three rows give clocknum "3" and clockdata made of three converted IDs back
            // to back; with no rows, the command still goes out with clocknum "0" and empty
            // clockdata.
            input.setPartValue("clocknum", "" + len);
            input.setPartValue("clockdata", sb.toString());
            operationList.add(operation.clone());

            for (i = 0; i < len; i++)
            {
                RowParams rowParams = rowParamsArr[i];
                String clockSourceType = rowParams.getParam("clockSourceType").getValue();

                // Only rows of source type "2" get here. Each adds exactly two commands, mode then
                // S1 byte, both keyed by that row's unconverted clockidhex.
                if (clockSourceType.equalsIgnoreCase("2")) // 外时钟
                {
                    String clockidhex = rowParams.getParam("clockidhex").getValue();

                    // 外时钟接口模式
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EXTIN_MODE");
                    input = operation.getInput();
                    input.setPartValue("clockslotno", "65535");
                    input.setPartValue("clockid", clockidhex);
                    String outclockmode = rowParams.getParam("outclockmode").getValue();
                    input.setPartValue("outclockmode", outclockmode);
                    operationList.add(operation.clone());

                    // 外时钟S1字节
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EXTIN_S1ASLOT");
                    input = operation.getInput();
                    input.setPartValue("clockslotno", "65535");
                    input.setPartValue("clockid", clockidhex);
                    input.setPartValue("s1byte", rowParams.getParam("s1byte").getValue());
                    operationList.add(operation.clone());
                }
            }
            return operationList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // One error code, 38737, is returned in a new list on each call.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(38737));
        return arrayList;
    }
}
