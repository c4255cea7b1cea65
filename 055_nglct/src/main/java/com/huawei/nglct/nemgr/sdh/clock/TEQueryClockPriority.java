/*
 * Builds a table of clock sources for one network element out of the replies to four queries,
 * which handleMessage reads from operationList by position. Operation 0 gives the clock id list;
 * it becomes one default-filled row per id, and the ids are kept in the clockid field. Operation 1
 * gives two output clock modes, and operations 2 and 3 give S1 bytes. Each value is written into
 * the rows whose clockid matches. The id list is then handed to TEGetOtherFiberEndAdapter so it
 * can add its own data to outputData.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryClockPriority extends TENEExplorerBean
{
    /**
     * Ids decoded from the last successful clock list reply, in reply order; set only after every
     * output of operation 0 reported fault code 0, and passed to the fiber-end adapter.
     */
    private int[] clockid;
    
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        int retCode = 0;
        
        // Must run first: the later steps only update rows that this step creates in outputData,
        // so running them earlier would find no rows to fill.
        retCode = handleclockidlist(operationList);
        
        if (retCode != 0)
        {
            // 失败的情况下
            setErrorDate(retCode);
            return;
        }
        retCode = handleclockmode(operationList);
        
        if (retCode != 0)
        {
            // 失败的情况下
            setErrorDate(retCode);
            return;
        }
        
        // Index id + 1 is used, so these two calls read operations 2 and 3; their return codes are
        // ignored, and a failing output just stops filling S1 bytes for that operation.
        handles1byte(operationList, 1);
        handles1byte(operationList, 2);
        
        // The success message is set before the adapter runs, so an exception inside the adapter
        // is only logged and the query still reports success.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        
        try {
            TEGetOtherFiberEndAdapter adapter = new TEGetOtherFiberEndAdapter(0);
            adapter.appendOtherFiberEndParam(neid, clockid, outputData);
        }
        catch(Exception e) {
            TELogFactory.getNormalLogger().error("", e);
        }
        
    }
    
    private int handles1byte(ArrayList operationList, int id)
    {
        // The id argument is offset by one: id 1 reads operationList[2] and id 2 reads
        // operationList[3].
        Operation operation = (Operation)operationList.get(id + 1);
        Output[] outputArr = operation.getOutput();
        int retCode = 0;
        
        int len = outputArr.length;
        
        for (int j = 0; j < len; j++)
        {
            Output output = outputArr[j];
            
            // 取分片返回码
            retCode = new Integer(output.getFault()[0].getCode());
            
            // Each output carries its own first fault code; a nonzero code stops the loop, but
            // rows already updated from earlier outputs keep their values.
            if (retCode != 0)
            {
                // 失败的情况下
                
                return retCode;
            }
            
            String value = output.getPartValue("s1byte");
            // new Integer throws NumberFormatException when the part value is missing or not
            // decimal.
            int s1byte = new Integer(value);
            
            value = output.getPartValue("extclockid");
            
            int extclockid = new Integer(value);
            
            // Applies the S1 byte to every row whose clock id equals extclockid; if no row
            // matches, the value is dropped.
            joinS1Byte(s1byte, extclockid);
        }
        
        return retCode;
    }
    
    private void joinS1Byte(int s1byte, int extid)
    {
        // Reads the rows built by handleClockiddata; every row must carry a numeric clockid param,
        // or the parse below fails.
        RowParams[] rowpara = outputData.getBussinessParams().getRowParams();
        int len = rowpara.length;
        
        for (int i = 0; i < len; i++)
        {
            Param param = rowpara[i].getParam("clockid");
            
            int clockid = new Integer(param.getValue());
            
            // Every matching row is updated, so duplicate clock ids in the list all get the same
            // S1 byte.
            if (clockid == extid)
            {
                rowpara[i].getParam("s1byte").setValue(s1byte + "");
            }
        }
    }
    
    private void setErrorDate(int retCode)
    {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
        
    }
    
    private int handleclockmode(ArrayList operationList)
    {
        // Operation 1 returns both modes in each output: extclockmode1 goes to rows with clock id
        // 61441 and extclockmode2 to rows with clock id 61442.
        Operation operation = (Operation)operationList.get(1);
        Output[] outputArr = operation.getOutput();
        int retCode = 0;
        
        int len = outputArr.length;
        
        for (int j = 0; j < len; j++)
        {
            Output output = outputArr[j];
            
            // 取分片返回码
            retCode = new Integer(output.getFault()[0].getCode());
            
            if (retCode != 0)
            {
                // 失败的情况下
                
                return retCode;
            }
            
            String value = output.getPartValue("extclockmode1");
            
            int mode = new Integer(value);
            
            // If the clock list contains no row with this id, joinClockMode changes nothing and
            // the row keeps its default outclockmode of "0".
            joinClockMode(mode, 61441);
            
            value = output.getPartValue("extclockmode2");
            
            mode = new Integer(value);
            
            joinClockMode(mode, 61442);
        }
        
        return retCode;
    }
    
    private void joinClockMode(int clockmode, int extid)
    {
        RowParams[] rowpara = outputData.getBussinessParams().getRowParams();
        int len = rowpara.length;
        
        for (int i = 0; i < len; i++)
        {
            Param param = rowpara[i].getParam("clockid");
            
            int clockid = new Integer(param.getValue());
            
            if (clockid == extid)
            {
                rowpara[i].getParam("outclockmode").setValue(clockmode + "");
            }
        }
    }
    
    private int handleclockidlist(ArrayList operationList)
    {
        Operation operation = (Operation)operationList.get(0);
        Output[] outputArr = operation.getOutput();
        int clocknum = 0;
        
        // Deliberately a local that shadows the field; the field is assigned only at the end,
        // after all outputs passed the fault check.
        int[] clockid = null;
        
        int retCode = 0;
        
        int len = outputArr.length;
        
        for (int j = 0; j < len; j++)
        {
            Output output = outputArr[j];
            
            // 取分片返回码
            retCode = new Integer(output.getFault()[0].getCode());
            
            if (retCode != 0)
            {
                // 失败的情况下
                
                return retCode;
            }
            
            Part[] partArr = output.getPart();
            
            int len2 = partArr.length;
            
            for (int k = 0; k < len2; k++)
            {
                Part part = partArr[k];
                
                String name = part.getName();
                
                String value = part.getValue();
                
                // clocknum must arrive before clockdata in the part order, because clockdata is
                // sized from the most recent clocknum; if it has not arrived, the array is empty.
                if (name.equalsIgnoreCase("clocknum") && value != null)
                {
                    clocknum = new Integer(value);
                }
                else if (name.equalsIgnoreCase("clockdata") && value != null)
                {
                    // Each id is four hex characters; with clocknum 2 and clockdata "00120034" the
                    // ids are 0x0012 = 18 and 0x0034 = 52.
                    clockid = new int[clocknum];
                    
                    int index = 0;
                    
                    for (int i = 0; i < clocknum; i++)
                    {
                        // If clockdata is shorter than 4 * clocknum characters, substring throws
                        // StringIndexOutOfBoundsException.
                        clockid[i] = Integer.parseInt(value.substring(index, index + 4), 16);
                        index = index + 4;
                    }
                }
            }
        }
        
        // No clockdata part means no rows and an empty id list rather than null, so the adapter
        // and the join loops still get an array.
        if (clockid == null)
        {
            clockid = new int[0];
        }
        
        handleClockiddata(clockid);
        
        this.clockid = clockid;
        
        return retCode;
    }
    
    private void handleClockiddata(int[] clockid)
    {
        // Replaces any business params already on outputData, so the rows from a previous call are
        // dropped.
        BussinessParams businessParam = new BussinessParams();
        RowParams rtnRowParams;
        for (int i = 0; i < clockid.length; i++)
        {
            rtnRowParams = new RowParams();
            
            rtnRowParams.addParam("clockid", clockid[i] + "");
            rtnRowParams.addParam("clockname", TEClockUtility.getClockSourceName(neid, clockid[i]));
            rtnRowParams.addParam("outclockmode", "0");
            rtnRowParams.addParam("s1byte", "0");
            rtnRowParams.addParam("branchboard", "-");
            // number is the 1-based position of the id in the reply, e.g. the third id gets "3".
            rtnRowParams.addParam("number", String.valueOf(i + 1));
            
            businessParam.addRowParams(rtnRowParams);
            
        }
        outputData.setBussinessParams(businessParam);
    }
    
}
