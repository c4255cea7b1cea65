/*
 * Turns the replies of two queries into rows. The first operation's "vlanList" hex text is decoded
 * into VLAN ids grouped by MSTI, and the second operation supplies the mapping model.
 * handleMessage emits one row per MSTI from 0 to 16, each holding its VLAN ids sorted and
 * collapsed into ranges by parseEncapsValueList, and then one row with the mapping model. A
 * nonzero fault code in any output of the first operation stops the work with a single error row
 * and overall code 2, and the operation list is left as it was. The caller must pass both
 * operations in that order.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mstp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class TEQueryMappingListBean
    extends TENEExplorerBean
{
    /**
     * Size of the per-MSTI buffer array. MSTI ids read from the reply index into it, so only ids 0
     * to 16 fit, and exactly this many rows are emitted.
     */
    private static final int MSTI_COUNT = 17;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // One buffer per MSTI collects "id," entries across all outputs, so several records for
        // the same MSTI end up merged into one list.
        StringBuffer[] mstiVlanLists = new StringBuffer[MSTI_COUNT];
        for (int i = 0; i < MSTI_COUNT; i++)
        {
            mstiVlanLists[i] = new StringBuffer();
        }
        
        RowParams rowParams = null;
        Param param = null;
        
        int vlanID = 0;
        int mstiID = 0;
        int vlanNumber = 0; 
        outputData.setBussinessParams(new BussinessParams());
        Operation operation = (Operation) operationList.get(0);
        Output[] outputs = operation.getOutput();
        int outputCount = outputs.length;
        for (int i = 0; i < outputCount; i++)
        {
            Output output = outputs[i];
            Fault[] faults = output.getFault();
            int faultCount = faults.length;
            for (int j = 0; j < faultCount; j++)
            {
                Fault fault = faults[j];
                // Fault codes arrive as text; a non-numeric code throws NumberFormatException out
                // of this method.
                int code = Integer.parseInt(fault.getCode());
                if (code != 0)
                {
                    RowErrors rowError = new RowErrors();
                    // The object text is the NE id followed directly by "Query Mapping List", e.g.
                    // neid 7 gives "7Query Mapping List".
                    Param errorParam = new Param("errorBbj", neid+"Query Mapping List");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    RowParams rowParam = new RowParams();
                    rowParam.addRowErrors(rowError);
                    // The row detail uses the NE-specific message for the fault code, while the
                    // overall message is the generic code 2.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    outputData.getBussinessParams().addRowParams(rowParam);
                    return;
                }
            }
            String vlanList = output.getPartValue("vlanList");
            
            int startIndex = 0;
            int lenList =vlanList.length();
            // hex records: msti id (2 chars), vlan count (4 chars), then one 4-char vlan id per vlan
            while (startIndex < lenList)
            {
              // Example: "01000300640065006A" decodes as MSTI 1 with 3 VLANs 0x64, 0x65 and 0x6A,
              // which are stored in decimal as "100,101,106,".
              mstiID = Integer.parseInt(vlanList.substring(startIndex, startIndex+2), 16);
              startIndex += 2;
              vlanNumber=Integer.parseInt(vlanList.substring(startIndex, startIndex+4), 16);
              startIndex += 4;
              for (int j = 0; j < vlanNumber;j++)
              {
                  vlanID = Integer.parseInt(vlanList.substring(startIndex, startIndex+4), 16);
                  startIndex += 4;
                  // Every id gets a trailing comma; the last comma is cut off before range
                  // compression.
                  mstiVlanLists[mstiID].append(vlanID).append(",");
              }
            }
        }
        
        String vlanIDStr = "";
        for (int i = 0; i < MSTI_COUNT; i++)
        {
            rowParams = new RowParams();
            param = new Param("mstiID", i+"");
            rowParams.addParam(param);
            
            vlanIDStr = mstiVlanLists[i].toString();
            int len = vlanIDStr.length();
            // An MSTI with no VLANs still gets a row, with an empty vlanID value.
            if (0 != len)
            {
              vlanIDStr = vlanIDStr.substring(0, len - 1);
              vlanIDStr = parseEncapsValueList(vlanIDStr);
            }
            param = new Param("vlanID", vlanIDStr);
            
            rowParams.addParam(param);
            outputData.getBussinessParams().addRowParams(rowParams);
        }
        
        //get mapping model
        operation = (Operation) operationList.get(1);
        operationList.clear();
        
        rowParams = new RowParams();
        param = new Param("mappingModel", operation.getOutput()[0].getPartValue("mappingModel"));
        rowParams.addParam(param);
        outputData.getBussinessParams().addRowParams(rowParams);
        
        // Code 0 marks the whole query as successful once all rows are in.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    /**
     * Sorts comma-separated decimal ids and collapses each run of consecutive numbers into
     * "first-last". Example: "106,100,101" sorts to 100,101,106; 101 extends the run from 100
     * (offset 1), 106 breaks it, and the result is "100-101,106". Duplicates are not merged, so
     * "5,5,6" yields "5,5-6". The input must be non-empty and all numeric, which its caller
     * ensures by passing only a non-empty, trimmed list built from ints.
     */
    private String parseEncapsValueList(String valueList)
    {
        String[] values = valueList.split(",");
        
        //将String[]转成int[]
        int[] intArray = new int[values.length];
        int len = values.length;
        for (int j = 0; j < len; j++)
        {
            intArray[j] = Integer.parseInt(values[j]);
        }
        //排序
        Arrays.sort(intArray);
        //将int[]转成arraylist
        ArrayList<String> encapsValues = new ArrayList<String>();
        int len1 = values.length;
        for (int j = 0; j < len1; j++)
        {
            encapsValues.add(intArray[j]+"");
        }
        
        String result = "";
  
       if(encapsValues.size() >= 2)  // 只有两个或者两个以上的VALUE才需要处理
       {
            StringBuffer builder = null;
            Iterator it = encapsValues.iterator();
            int curNum = Integer.parseInt((String)it.next());
            int offset = 0;
            builder = new StringBuffer(curNum+"");
            while (it.hasNext())
            {
                int nextNum = Integer.parseInt((String)it.next());
                // curNum is the start of the current run and offset is its length minus one, so
                // the run grows only when nextNum is exactly one past its end.
                if (nextNum == (curNum + offset + 1))
                {
                    offset++;
                    continue;
                }
                else
                {
                    // A run longer than one value is closed as "-end" before the new value is
                    // written; a single value only gets the separator.
                    if (0 != offset)
                    {
                        builder.append("-");
                        builder.append(curNum + offset);
                        builder.append(",");
                        builder.append(nextNum);
                    }
                    else
                    {
                        builder.append(",");
                        builder.append(nextNum);
                    }
                    // 初始化范围起始标志
                    curNum = nextNum;
                    offset = 0;
                }
            }
            // The last run is still open when the loop ends, so it is closed here.
            if (offset > 0)
            {
                builder.append("-");
                builder.append(curNum + offset);
            }
            
            result = builder.toString();
       }
       else if (encapsValues.size() == 1)
       {
           result = encapsValues.get(0).toString();
       }
       
       return result;
    }
}
