/*
 * Reorders the clock switch table rows into the NE's clock source priority order. After the
 * inherited flow has filled outputData from the table query, handleMessage checks whether the
 * first reply has fault 0. If so, it sends a second, synchronous query for the same clock slot,
 * decodes the returned list of clock ids, and rebuilds the rows in that order through
 * getRowFromOutput, which also adds each clock name and normalises the two state fields.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the clock switch table and orders its rows by the NE's clock source priority list.
 * 
 **/
public class TEQueryClockSwitchInfoTab extends TENEExplorerBean
{
    /**
     * handle message from board
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Success is judged only on the first output of the first operation.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0)
        {
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_SYN_CLASS_EX2");
            // The EX2 priority command is used when the factory can build it for this NE;
            // otherwise the older command is used.
            if (oper == null)
            {

                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYN_CLASS");
            }
            Input input = oper.getInput();
            // The priority query is aimed at the same clock slot as the table query, so the ids it
            // returns can be matched against the table rows.
            input.setPartValue("clockslotno", operation.getInput().getPartValue(
                    "clockslotno"));
            List<Operation> operList = new ArrayList<Operation>();
            operList.add(oper);
            OperationResult result = null;
            result = TECommuNEMgr.getInstance().sendCommand(neid, (ArrayList<Operation>)operList,
                    10, subfunc);
            List<String> clockidArr = new ArrayList<String>();
            // If the priority query fails, clockidArr stays empty, so the rebuild below clears
            // every row and the table comes back empty.
            if (0 == result.retCode)
            {
                oper = operList.get(0);
                operList.clear();
                output = oper.getOutput()[0];
                int clocknum = Integer.parseInt(output.getPartValue("clocknum"));
                
                // clockdata holds clocknum ids, each as 8 hex digits
                int index = 0;
                // Example: clocknum 2 and clockdata "03FF000105FF0002" give the ids "67043329" and
                // "100597762", stored as decimal strings for matching against each row's clockid.
                // clockdata shorter than 8 × clocknum characters makes substring throw.
                for (int i = 0; i < clocknum; i++ )
                {
                    int clockidlength = 8;
                    String clockid = output.getPartValue("clockdata").substring(
                            index, index + clockidlength);
                    clockidArr.add((Integer.parseInt(clockid, 16))+"");
                    index = index + clockidlength;
                }
            }
            RowParams row;
            if (outputData.getBussinessParams().getRowParamsCount() > 0)
            {
                List<RowParams> newRowList = null;
                newRowList = new ArrayList<RowParams>();
                int len = clockidArr.size();
                // Rows follow the order of the priority list: a row whose clockid is not in the
                // list is dropped, and an id listed twice puts the same row object in twice.
                for (int i = 0; i < len; i++ )
                {
                    row = getRowFromOutput(clockidArr.get(i));
                    if (null != row)
                    {
                        newRowList.add(row);
                    }
                }
                // The new order is collected before the rows are cleared, because getRowFromOutput
                // searches the current rows.
                outputData.getBussinessParams().clearRowParams();
                int len1 = newRowList.size();
                for (int i = 0; i < len1; i++ )
                {
                    outputData.getBussinessParams().addRowParams(newRowList.get(i));
                }

            }
        }
    }

    /**
     * Returns the first row whose clockid equals the given string, ignoring case, or null if none
     * matches. The row is changed in place: it gets its clock name, clockstate becomes 0 when it
     * is neither 0 nor 1, and lockstate becomes 1 when it is neither 0 nor 1.
     */
    private RowParams getRowFromOutput(String clockstr)
    {
        RowParams row = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        RowParams rowparams = null;
        String clockid;
        int i=0;
        while(i<len)
        {
             rowparams = outputData.getBussinessParams().getRowParams(i);
             
            if (!clockstr.equalsIgnoreCase(rowparams.getParam("clockid").getValue()))
            {
                i++;
                continue;
            }
            else 
            {
                // clockstr must be a decimal number here; it is parsed again for the name lookup.
                clockid = Integer.parseInt(clockstr)+"";
                rowparams.addParam("clockname",
                        TEClockUtility.getClockSourceNameExForPTN(neid, Integer.parseInt(clockid)));
                Param para = rowparams.getParam("clockstate");
                if (!para.getValue().equals("0") && !para.getValue().equals("1"))
                {
                    para.setValue("0");
                }
                para = rowparams.getParam("lockstate");
                if (!para.getValue().equals("0") && !para.getValue().equals("1"))
                {
                    para.setValue("1");
                }
                row=rowparams;
                break;
            }

        }
        return row;
    }

    /**
     * need or not add OperationLog
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Returns false, so no operation log is requested for this query.
        return false;
    }
}
