/*
 * Sets an NE's 2M clock priority list and switches port clock sync on or off for the ports
 * involved. performBussinessProcess merges the input rows into one row with concatenated
 * 8-character clock ids, then hands it to the base class, which calls getOperation. For each
 * NSCMD_CFG_SET_2MPLL_CLASS_EX operation, getOperation puts enable operations for the new ids
 * ahead of it and strikes those ids from oldPriorityIndexs. Ids left there were in the old list
 * only, and disable operations for them go at the end. oldPriorityIndexs is filled by handleInput,
 * so handleInput must run before getOperation.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TESet2mClockPriority extends TENEClockWriteLogBean
{
    /**
     * Values written to W32PORT_ATTR_SYNCLOCKENABLE: 1 turns a port on and 0 turns it off.
     */
    private static final int CLOCK_STATE_ENABLE = 1;
    private static final int CLOCK_STATE_DISABLED = 0;
    /**
     * Each clock id takes 8 characters in a clockdata string. A 16-character string with count 2
     * splits at 0–8 and 8–16.
     */
    private static final int CLOCK_INDEX_COUNT = 8;

    /**
     * Old priority ids. getSetPortEnableOperations removes each new id from this list, so what
     * remains is to be disabled.
     */
    private List<String> oldPriorityIndexs = new ArrayList<String>();

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Set before the base call because getPortEnableOperation reads neid.
        this.neid = neid;

        Datainterface newinput = handleInput(inputData);

        return super.performBussinessProcess(neid, subFunc, newinput, memeryData, user, ipAddress);
    }

    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);

        Operation operation = null;
        ArrayList operations = null;
        int clocknum = 0;
        String clockdata = "";

        // len is read once. Enable operations are inserted at i, ahead of the matched priority
        // operation, so the NE gets them before the new priority list.
        for(int i = 0, len = operationList.size(); i < len; i++)
        {
            operation = (Operation)operationList.get(i);

            if(operation.getName().equals("NSCMD_CFG_SET_2MPLL_CLASS_EX"))
            {
                clockdata = operation.getInput().getPartValue("clockdata");

                clocknum = Integer.parseInt(operation.getInput().getPartValue("clocknum"));

                operations = getSetPortEnableOperations(clocknum, clockdata, CLOCK_STATE_ENABLE);

                if(!operations.isEmpty())
                {
                    operationList.addAll(i, operations);
                }
            }
        }

        /**
         * 处理去使能端口
         */
        if(!oldPriorityIndexs.isEmpty())
        {
            // Each id still here was in the old list but not the new one. Its disable operation is
            // appended after every other operation.
            for(int i = 0; i < oldPriorityIndexs.size(); i++)
            {
                operation = getPortEnableOperation(oldPriorityIndexs.get(i), CLOCK_STATE_DISABLED);

                if(operation != null)
                {
                    operationList.add(operation);
                }
            }
        }

        return operationList;
    }

    /**
     * Slices clockDatas into 8-character ids and stops at the first id that doesn't fit. For
     * example, count 3 with length 20 yields ids 0–8 and 8–16, then stops because 24 > 20. It also
     * removes each id from oldPriorityIndexs.
     */
    public ArrayList getSetPortEnableOperations(int clocknum, String clockDatas, int state)
    {
        ArrayList operationListTemp = new ArrayList();
        String clockdata = "";
        Operation operation = null;

        for(int i = 0; i < clocknum; i++)
        {
            if(clockDatas.length() >= (i * CLOCK_INDEX_COUNT + CLOCK_INDEX_COUNT))
            {
                clockdata = clockDatas.substring(i * CLOCK_INDEX_COUNT, (i * CLOCK_INDEX_COUNT + CLOCK_INDEX_COUNT));

                // This is an exact, case-sensitive string match that removes the first equal
                // entry.
                oldPriorityIndexs.remove(clockdata);

                operation = getPortEnableOperation(clockdata, state);

                if(operation != null)
                {
                    operationListTemp.add(operation);
                }
            }
            else
            {
                break;
            }
        }

        return operationListTemp;
    }

    private Operation getPortEnableOperation(String clockdata, int state)
    {
        TEClockSource clocksource = ClockUtil.hexclockID2TEClockSource(neid, clockdata);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, clocksource.getSlotID());
        Operation operation = null;

        // Only board types 2217 and 1557 get an operation. For any other board, null is returned
        // and callers skip it.
        if(boardType == 2217 || boardType == 1557)
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_PORTCLKSYNCENABLE");

            if(operation != null)
            {
                Input input = operation.getInput();
                input.setPartValue("slotid", String.valueOf(clocksource.getSlotID()));
                input.setPartValue("subslotid", "255");
                input.setPartValue("port", String.valueOf(clocksource.getPortID()));
                input.setPartValue("W32PORT_ATTR_SYNCLOCKENABLE", String.valueOf(state));
            }
        }

        return operation;
    }

    /**
     * The first input row is a header holding clockslotno, clock2mFlag and optionally the old
     * list. Each later row supplies one clockidhex.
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

        String clock2mFlag = oldRows[0].getParam("clock2mFlag").getValue();

        row.addParam("clock2mindex", clock2mFlag);

        // The old list is replaced only when both params are present; otherwise the previous
        // contents stay.
        if(null != oldRows[0].getParam("oldclockindex") && null != oldRows[0].getParam("oldclocknum"))
        {
            oldPriorityIndexs = new ArrayList<String>();

            int clocknum = Integer.parseInt(oldRows[0].getParam("oldclocknum").getValue());

            String clockIndexs = oldRows[0].getParam("oldclockindex").getValue();

            // An id that doesn't fit is skipped. Every later id needs an even longer string, so
            // this works the same as stopping.
            for(int i = 0; i < clocknum; i++)
            {
                if(clockIndexs.length() >= (i * CLOCK_INDEX_COUNT + CLOCK_INDEX_COUNT))
                {
                    oldPriorityIndexs.add(clockIndexs.substring(i * CLOCK_INDEX_COUNT, (i * CLOCK_INDEX_COUNT + CLOCK_INDEX_COUNT)));
                }
            }
        }

        int len = oldRows.length;
        // The count excludes the header row, so four input rows give "3".
        row.addParam("clocknum", (len - 1) + "");
        StringBuilder sb = new StringBuilder();
        StringBuilder opDescSb = new StringBuilder();
        RowParams rowParams = null;

        for(int i = 1; i < len; i++)
        {
            rowParams = oldRows[i];
            // Ids are joined with no separator. getSetPortEnableOperations relies on each being 8
            // characters.
            sb.append(rowParams.getParam("clockidhex").getValue());
            if(null != rowParams.getParam("opDesc"))
            {
                opDescSb.append(rowParams.getParam("opDesc").getValue());
                // Every description, the last included, ends with a comma.
                opDescSb.append(",");
            }
        }

        row.addParam("clockdata", sb.toString());
        row.addParam("clockdata", sb.toString());
        row.addParam("opDesc", opDescSb.toString());

        newinput.getBussinessParams().addRowParams(row);

        return newinput;
    }

    /**
     * Gives the single error code 38737 as this bean's filter list.
     */
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList arrayList = new ArrayList();

        arrayList.add(Integer.valueOf(38737));

        return arrayList;
    }
}
