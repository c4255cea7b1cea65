/*
 * Builds the clock source priority list from three operations that must arrive in a fixed order.
 * Index 0 lists the clock ids, index 1 lists the ids whose clockstate should become 1, and index 2
 * gives the lock state for each id. handleMessage runs them in that order because the first step
 * creates the output rows, and the later two only update rows whose clockid matches. Ids arrive as
 * one string of 8-character hexadecimal chunks and are stored as decimal strings. A nonzero fault
 * in the first two steps stops processing and becomes the error message.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 时钟源优先级列表查询：先取时钟源ID列表，再标记使能状态，最后设置锁定状态。
 */
public class TEQuery2mClockPriority extends TENEExplorerBean
{
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc)
    {
        int retCode = handleclockidlist(operationList);
        if (retCode != 0)
        {
            setErrorDate(retCode);
            return;
        }
        retCode = handleclockState(operationList);
        if (retCode != 0)
        {
            setErrorDate(retCode);
            return;
        }
        handlclocklock(operationList);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }
    
    @SuppressWarnings("rawtypes")
    private int handlclocklock(ArrayList operationList)
    {
        // Each lock output names one clockid, and every row with that id has its lockstate
        // replaced. Ids missing from this response keep the default "1" set in handleClockiddata.
        // Any nonzero fault stops this step; no codes are filtered here.
        RowParams[] rowpara = outputData.getBussinessParams().getRowParams();
        Operation operation = (Operation) operationList.get(2);
        Output[] outputArr = operation.getOutput();
        String value;
        int clockid;
        int id;
        String lockstate;
        Param param;
        int retCode = 0;
        for (int j = 0, len = outputArr.length; j < len; j++)
        {
            Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0)
            {
                return retCode;
            }
            value = output.getPartValue("clockid");
            clockid = new Integer(value);
            lockstate = output.getPartValue("lockstate");
            for (int i = 0, len1 = rowpara.length; i < len1; i++)
            {
                param = rowpara[i].getParam("clockid");
                id = new Integer(param.getValue());
                if (clockid == id)
                {
                    param = rowpara[i].getParam("lockstate");
                    param.setValue(lockstate);
                }
            }
        }
        return retCode;
    }
    
    /**
     * 给出错误信息对象
     * @param retCode 错误码
     */
    private void setErrorDate(int retCode)
    {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
            retCode));
    }
    
    @SuppressWarnings("rawtypes")
    private int handleclockState(ArrayList operationList)
    {
        // Slices the hex string the same way as handleclockidlist, but the chunk count here is
        // clocknum. The clocknum part must therefore come before clockdata in the part array;
        // otherwise clocknum is still 0 and no ids are marked.
        Operation operation = (Operation) operationList.get(1);
        Output[] outputArr = operation.getOutput();
        String value;
        String name;
        String[] clockidstr = null;
        int clocknum = 0;
        Part part;
        int retCode = 0;
        for (int j = 0, len = outputArr.length; j < len; j++)
        {
            Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0)
            {
                return retCode;
            }
            Part[] partArr = output.getPart();
            for (int k = 0, len2 = partArr.length; k < len2; k++)
            {
                part = partArr[k];
                name = part.getName();
                value = part.getValue();
                if (name.equalsIgnoreCase("clocknum") && value != null)
                {
                    clocknum = new Integer(value);
                }
                else if (name.equalsIgnoreCase("clockdata") && value != null)
                {
                    // Example: clocknum 2 with clockdata "0000000100000002" gives the chunks
                    // "00000001" and "00000002", later parsed as ids 1 and 2. A string shorter
                    // than 8 × clocknum throws StringIndexOutOfBoundsException.
                    clockidstr = new String[clocknum];
                    int index = 0;
                    for (int i = 0; i < clocknum; i++)
                    {
                        int clockidlength = 8;
                        clockidstr[i] = value.substring(index, index
                            + clockidlength);
                        index = index + clockidlength;
                    }
                }
            }
        }
        // When no clockdata part is present, every row's clockstate stays at its default "0".
        if (clockidstr == null)
        {
            clockidstr = new String[0];
        }
        handleClockstatedata(clockidstr);
        return retCode;
    }
    
    /**
     * 响应时钟ID列表
     * @param operationList
     */
    @SuppressWarnings("rawtypes")
    private int handleclockidlist(ArrayList operationList)
    {
        // Across several outputs only the last clockdata part is kept, since each one replaces
        // clockidstr.
        Operation operation = (Operation) operationList.get(0);
        Output[] outputArr = operation.getOutput();
        String value;
        String name;
        String[] clockidstr = null;
        int clocknum = 0;
        Part part;
        int retCode = 0;
        for (int j = 0, len = outputArr.length; j < len; j++)
        {
            Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode());
            if (retCode != 0)
            {
                return retCode;
            }
            Part[] partArr = output.getPart();
            for (int k = 0, len2 = partArr.length; k < len2; k++)
            {
                part = partArr[k];
                name = part.getName();
                value = part.getValue();
                if (name.equalsIgnoreCase("clocknum") && value != null)
                {
                    clocknum = new Integer(value);
                }
                else if (name.equalsIgnoreCase("clockdata") && value != null)
                {
                    // The chunk count comes from the string length while the array size comes from
                    // clocknum, so the response must satisfy length == 8 × clocknum for every slot
                    // to be filled without overrunning the array.
                    clockidstr = new String[clocknum];
                    int lens = value.length() / 8;
                    int index = 0;
                    for (int i = 0; i < lens; i++)
                    {
                        int clockidlength = 8;
                        clockidstr[i] = value.substring(index, index
                            + clockidlength);
                        index = index + clockidlength;
                    }
                }
            }
        }
        if (clockidstr == null)
        {
            clockidstr = new String[0];
        }
        handleClockiddata(clockidstr);
        return retCode;
    }
    
    private void handleClockstatedata(String[] clockidstr)
    {
        RowParams[] rowpara = outputData.getBussinessParams().getRowParams();
        for (int j = 0; j < clockidstr.length; j++)
        {
            // Each chunk is parsed as hexadecimal, so "0000000A" matches a row whose clockid is
            // "10". A chunk above 7FFFFFFF does not fit in an int and throws
            // NumberFormatException.
            int stateid = Integer.parseInt(clockidstr[j], 16);
            Param param;
            int clockid;
            for (int i = 0, len = rowpara.length; i < len; i++)
            {
                param = rowpara[i].getParam("clockid");
                clockid = new Integer(param.getValue());
                if (stateid == clockid)
                {
                    param = rowpara[i].getParam("clockstate");
                    param.setValue("1");
                }
            }
        }
    }
    
    /**
     * 将查出来的时钟ID以及相关状态给输出界面
     * @param clockidstr
     */
    private void handleClockiddata(String[] clockidstr)
    {
        // Replaces any earlier output rows; this is where the rows that handleClockstatedata and
        // handlclocklock later edit are created. Each row starts with clockstate "0", lockstate
        // "1" and a 1-based number that follows the response order.
        BussinessParams businessParam = new BussinessParams();
        for (int i = 0; i < clockidstr.length; i++)
        {
            RowParams rtnRowParams = new RowParams();
            // 将获得的时钟ID 返回行参行
            int clockid = Integer.parseInt(clockidstr[i], 16);
            rtnRowParams.addParam("clockid", clockid + "");
            rtnRowParams.addParam("clockname", TEClockUtility
                .getClockSourceNameExForPTN(neid, clockid));
            rtnRowParams.addParam("clockstate", "0");
            rtnRowParams.addParam("lockstate", "1");
            rtnRowParams.addParam("number", String.valueOf(i + 1));
            businessParam.addRowParams(rtnRowParams);
        }
        outputData.setBussinessParams(businessParam);
    }
    
}
