/*
 * Converts a 2M clock priority list into one row and hands it to the parent write-log bean, then
 * adds port clock sync operations around the resulting priority command. Enable operations go in
 * front of each NSCMD_CFG_SET_2MPLL_CLASS_EX operation, one per new clock on a board of type
 * 0x8a9. Disable operations are appended for clocks that were in the old list but are missing from
 * the new one. The old list and the raw input are kept in fields, so getOperation and getDetailStr
 * rely on performBussinessProcess having run first on the same instance.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TESet2mClockPriority extends TENEClockWriteLogBean
{
    private static final int CLOCK_STATE_ENABLE = 1;

    private static final int CLOCK_STATE_DISABLED = 0;

    /**
     * Width of one clock ID inside the clockdata and oldclockindex strings; ID i is the substring
     * from i*8 to i*8+8.
     */
    private static final int CLOCK_INDEX_COUNT = 8;

    private Datainterface oldinput = null;

    /**
     * Filled by handleInput. getSetPortEnableOperations removes the IDs that are still in use, and
     * getOperation disables whatever is left.
     */
    private List<String> oldPriorityIndexs = new ArrayList<String>();

    /**
     * Stores neid for getPortEnableOperation and keeps the unconverted input for getDetailStr;
     * only the converted single row reaches the parent.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        oldinput = inputData;
        Datainterface newinput = handleInput(inputData);
        return super.performBussinessProcess(neid,
                subFunc,
                newinput,
                memeryData,
                user,
                ipAddress);
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationList = super.getOperation(neid,
                subFunc,
                inputData,
                memeryData);
        Operation operation = null;
        ArrayList operations=null;
        int clocknum = 0;
        String clockdata = "";

        int len = operationList.size();
        // len is fixed before the loop, and inserting at i pushes later entries to the right. Only
        // the first len positions are visited, so entries pushed past len are not examined.
        for (int i = 0; i < len; i++)
        {
            operation = (Operation) operationList.get(i);
            if (operation.getName().equals("NSCMD_CFG_SET_2MPLL_CLASS_EX"))
            {
                clockdata = operation.getInput().getPartValue("clockdata");
                clocknum = Integer.parseInt(operation.getInput()
                        .getPartValue("clocknum"));
                operations=getSetPortEnableOperations(clocknum,clockdata,CLOCK_STATE_ENABLE);
                if(!operations.isEmpty())
                {
                    // The enables are inserted at i so they come before the priority operation,
                    // which moves to i plus the number inserted.
                    operationList.addAll(i,operations);
                }
                  
            }
        }
        // This runs after the enable pass has pruned the list, so only IDs dropped from the new
        // priority list get a disable.
        if (!oldPriorityIndexs.isEmpty())
        {
            for (int i = 0; i < oldPriorityIndexs.size(); i++)
            {
                operation = getPortEnableOperation(oldPriorityIndexs.get(i),
                        CLOCK_STATE_DISABLED);
                if (operation != null)
                {
                    operationList.add(operation);
                }

            }
        }
        return operationList;
    }

    /**
     * Returns at most clocknum IDs and stops early when the string runs out. For example, clocknum
     * 3 with 20 characters yields the IDs at 0–8 and 8–16, because a third would need 24. Each ID
     * is also removed from oldPriorityIndexs; List.remove drops only its first occurrence.
     */
    public ArrayList getSetPortEnableOperations(int clocknum,
            String clockDatas, int state)
    {
        ArrayList operationListTemp = new ArrayList();
        String clockdata = "";
        Operation operation = null;
        for (int i = 0; i < clocknum
                && clockDatas.length() >= i * CLOCK_INDEX_COUNT
                        + CLOCK_INDEX_COUNT; i++)
        {
            clockdata = clockDatas.substring(i * CLOCK_INDEX_COUNT, i
                    * CLOCK_INDEX_COUNT + CLOCK_INDEX_COUNT);
            oldPriorityIndexs.remove(clockdata);
            operation = getPortEnableOperation(clockdata, state);
            if (operation != null)
            {
                operationListTemp.add(operation);
            }
        }
        return operationListTemp;
    }

    /**************************************************************************
     * <br>
     * Builds the port clock sync enable operation for the clock source,
     * or returns null if its board does not need one. <br>
     * 
     * @param clockdata
     * @param state
     * @return
     */
    private Operation getPortEnableOperation(String clockdata, int state)
    {
        TEClockSource clocksource = ClockUtil.hexclockID2TEClockSource(neid,
                clockdata);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                clocksource.getSlotID());
        Operation operation = null;
        if (boardType == 0x8a9)
        {
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SET_PORTCLKSYNCENABLE");
            if (operation != null)
            {
                Input input = operation.getInput();
                input.setPartValue("slotid",
                        String.valueOf(clocksource.getSlotID()));
                input.setPartValue("subslotid", "255");
                input.setPartValue("port",
                        String.valueOf(clocksource.getPortID()));
                input.setPartValue("W32PORT_ATTR_SYNCLOCKENABLE",
                        String.valueOf(state));
            }
        }

        return operation;
    }

    /**
     * Row 0 carries the header fields and rows 1..n each carry one clockidhex. With 4 input rows
     * the result has clocknum "3" and the three IDs concatenated. An empty row array fails at
     * oldRows[0].
     */
    private Datainterface handleInput(Datainterface inputData)
    {
        Datainterface newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);
        RowParams[] oldRows = inputData.getBussinessParams().getRowParams();
        RowParams row = new RowParams();
        String clockslotno = oldRows[0].getParam("clockslotno").getValue();
        row.addParam("clockslotno", clockslotno);

        String clock2mindex = oldRows[0].getParam("clock2mFlag").getValue();
        row.addParam("clock2mindex", clock2mindex);
        // The old list is replaced only when both params are present; otherwise the field keeps
        // its previous contents.
        if (oldRows[0].getParam("oldclockindex") != null
                && oldRows[0].getParam("oldclocknum") != null)
        {
            oldPriorityIndexs = new ArrayList<String>();
            int clocknum = Integer.parseInt(oldRows[0].getParam("oldclocknum")
                    .getValue());
            String clockIndexs = oldRows[0].getParam("oldclockindex").getValue();
            for (int i = 0; i < clocknum; i++)
            {
                // IDs that do not fit are skipped. For example, oldclocknum 2 with 12 characters
                // keeps only the first ID.
                if (clockIndexs.length() >= i * CLOCK_INDEX_COUNT
                        + CLOCK_INDEX_COUNT)
                {
                    oldPriorityIndexs.add(clockIndexs.substring(i
                            * CLOCK_INDEX_COUNT, i * CLOCK_INDEX_COUNT
                            + CLOCK_INDEX_COUNT));
                }                
            }
        }

        int len = oldRows.length;
        row.addParam("clocknum", len - 1 + "");
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < len; i++)
        {
            RowParams rowParams = oldRows[i];
            sb.append(rowParams.getParam("clockidhex").getValue());
        }
        row.addParam("clockdata", sb.toString());

        newinput.getBussinessParams().addRowParams(row);
        return newinput;
    }

    /**
     * Ignores rowparams and lists clockidhex from every raw input row, row 0 included, each
     * followed by ";".
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuilder des = new StringBuilder();
        RowParams[] rowParamsArr = oldinput.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        des.append("Set 2M ");
        des.append(resourceUtil.getString("clockpriortylist"));
        des.append(": ");
        for (int i = 0; i < len; i++)
        {
            Param para = rowParamsArr[i].getParam("clockidhex");
            des.append(para.getValue());
            des.append(";");
        }
        return des.toString();

    }
}
