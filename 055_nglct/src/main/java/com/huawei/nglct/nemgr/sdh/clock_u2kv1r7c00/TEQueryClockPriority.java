/*
 * Turns a reply already received for a clock-source priority query into output rows. handleMessage
 * passes the operation list to handleclockidlist, which reads clocknum and clockdata from each
 * output and splits the data into 8-digit hex ids. handleClockiddata then writes one row per id
 * and the ids are kept in clockid. On success the error message is set to code 0 and fiber-end
 * details are appended for those ids, with failures only logged.
 */
package com.huawei.nglct.nemgr.sdh.clock_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询时钟源优先级
 * 
 */
public class TEQueryClockPriority extends TENEExplorerBean
{
    
    /**
     * Decoded ids from the last parse, in reply order; passed to the fiber-end adapter.
     */
    private int[] clockid;
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // A nonzero fault code returns before handleClockiddata runs, so no rows are set and
        // clockid keeps its earlier value.
        int retCode = handleclockidlist(operationList);
        if (0 != retCode)
        {
            setErrorDate(retCode);
            return;
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        
        // append the other fiber end of each clock source
        try
        {
            new TEGetOtherFiberEndAdapter(1).appendOtherFiberEndParam(neid, clockid, outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
    }
    
    private void setErrorDate(int retCode)
    {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
        
    }
    
    /**
     * Reads only the first operation in the list, but every output of that operation.
     */
    private int handleclockidlist(ArrayList operationList)
    {
        Operation operation = (Operation)operationList.get(0);
        Output[] outputArr = operation.getOutput();
        int clocknum = 0;
        String clocknumstr = null;
        String clockdatastr = null;
        String[] clockidstr = null;
        int retCode = 0;
        Output output = null;
        Part[] partArr = null;
        Part part = null;
        String name = null;
        String value = null;
        int len = outputArr.length;
        int len2 = 0;
        for (int j = 0; j < len; j++)
        {
            output = outputArr[j];
            // Any output whose first fault code is nonzero ends parsing with that code.
            retCode = new Integer(output.getFault()[0].getCode());
            if (0 != retCode) 
            {
                return retCode;
            }
            partArr = output.getPart();
            len2 = partArr.length;
            
            for (int k = 0; k < len2; k++)
            {
                part = partArr[k];
                name = part.getName();
                value = part.getValue();
                if (name.equalsIgnoreCase("clocknum") && value != null)
                {
                    clocknumstr = value;
                    clocknum = new Integer(clocknumstr);  
                }
                else if (name.equalsIgnoreCase("clockdata") && value != null)
                {
                    clockdatastr = value;
                    // The split uses the clocknum already seen, so clocknum must come before
                    // clockdata in the part order; otherwise clocknum is still 0 and no ids are
                    // taken. For clocknum 2 the slices are characters 0 to 8 and 8 to 16.
                    clockidstr = new String[clocknum];
                    
                    for (int i = 0, index = 0; i < clocknum;)
                    {
                        int clockidlength = 8;
                        clockidstr[i] = clockdatastr.substring(index, index + clockidlength);
                        
                        index = index + clockidlength;
                        i++;
                    }
                }
            }
        }
        // Without a clockdata part the result is an empty array, which gives zero rows while still
        // returning code 0.
        if(clockidstr == null)
        {
        	clockidstr = new String[0];
        }
        
        // 报文定义的clockidstr为16进制
        clockid = handleClockiddata(clockidstr);
        
        return retCode;
    }
    
    /**
     * <功能描述>将16进制的clockid转换为十进制并填充输出数据
     * 
     * @param clockidstr
     * @return
     */
    private int[] handleClockiddata(String[] clockidstr)
    {
        int[] clockidArray = new int[clockidstr.length];
        
        BussinessParams businessParam = new BussinessParams();
        RowParams rtnRowParams = null;
        int clockid = 0;
        for (int i = 0; i < clockidstr.length; i++)
        {
            rtnRowParams = new RowParams();
            
            // 报文定义的clockidstr为16进制
            clockid = Integer.parseInt(clockidstr[i], 16);
            clockidArray[i] = clockid;
            rtnRowParams.addParam("clockid", clockid + "");
            rtnRowParams.addParam("clockname", TEClockUtility.getClockSourceNameExForPTN(neid, clockid));
            // Fields the reply does not carry get fixed values "0", "0" and "-", and number gives
            // the 1-based position in reply order.
            rtnRowParams.addParam("outclockmode", "0");
            rtnRowParams.addParam("s1byte", "0");
            rtnRowParams.addParam("branchboard", "-");
            rtnRowParams.addParam("number", String.valueOf(i + 1));
            businessParam.addRowParams(rtnRowParams);
        }
        
        outputData.setBussinessParams(businessParam);
        return clockidArray;
    }
}
