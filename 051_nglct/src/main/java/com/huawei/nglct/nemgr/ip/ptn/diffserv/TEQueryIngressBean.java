/*
 * Builds the reply for an ingress CoS mapping query as 16 fixed rows, one per service level, with
 * five encapsulation columns. Unlike a single-value table, each column gathers every encapsValue
 * reported for its level and type as a comma list. Once all outputs are read, each list is sorted
 * and folded into ranges by parseEncapsValueList. Failing outputs add error rows after the table,
 * and the success and failure flags choose the overall message.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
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

public class TEQueryIngressBean extends TENEExplorerBean
{

    /**
     * Sets the number of level rows and the valid cos range, 1 to 16, which maps to row indexes 0
     * to 15.
     */
    private static final int SERVICE_LEVEL_COUNT = 16;

    
    /**
     * These are the cosMapType values in an output that pick which column gathers its encapsValue.
     */
    private static final int CVLAN     = 1;
    private static final int SVLAN     = 2;
    private static final int DEI_SVLAN = 3;
    private static final int IP_DSCP   = 4;
    private static final int MPLS_EXP  = 5;

    
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc)
    {
        outputData.setBussinessParams(new BussinessParams());

        Operation operation = null;
        Output output = null;
        RowParams rowparams = null;
        Param param = null;
        boolean allSuccess = true;
        // allSuccess turns false on the first failing output, and allFaultt turns false on the
        // first succeeding one.
        boolean allFaultt = true;
        final ArrayList rowErrorList = new ArrayList();
        int code = 0;
        // Holds a column's text before the next value is appended to it.
        String tempStr = "";
        // Each row is added at index i - 1 with empty columns and cos set to its level, so cos - 1
        // finds it again.
        for(int i = 1; i <= SERVICE_LEVEL_COUNT; i++)
        {
            rowparams = new RowParams();
            
            param = new Param("cvlan", "");
            rowparams.addParam(param);
            
            param = new Param("svlan", "");
            rowparams.addParam(param);
            
            param = new Param("deisvlan", "");
            rowparams.addParam(param);
            
            param = new Param("ipdscp", "");
            rowparams.addParam(param);
            
            param = new Param("mplsexp", "");
            rowparams.addParam(param);
            
            param = new Param("cos", "" + i);
            rowparams.addParam(param);
            
            outputData.getBussinessParams().addRowParams(i - 1, rowparams);
        }
        
        int len = operationList.size();
        for(int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            final int size = operation.getOutputCount();
            for(int row = 0; row < size; row++)
            {
                output = operation.getOutput(row);
                final Fault[] faultArr = output.getFault();
                // code is reset for each output, so an output with no faults counts as a success.
                code = 0;
                int len2 = faultArr.length;

                // The scan stops at the first non-zero code, which is logged and gives one error
                // row for this output.
                for (int j = 0; j < len2; j++)
                {
                    final Fault fault = faultArr[j];
                    code = Integer.parseInt(fault.getCode());
                    
                    // 如果错误码为0,表示执行成功
                    if(0 != code)
                    {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));

                        allSuccess = false;
                        final RowErrors rowError = new RowErrors();
                        final Param errorParam = new Param("errorBbj", (neid + "Query Ingress Mapping Relation"));
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                        rowErrorList.add(rowError);
                        break;
                    }
                }
                
                if(0 == code)
                {
                    allFaultt = false;
                    // A non-numeric cos or cosMapType makes parseInt throw out of handleMessage.
                    final int cos = Integer.parseInt(output.getPartValue("cos"));
                    final int cosMapType = Integer.parseInt(output.getPartValue("cosMapType"));
                    rowparams = outputData.getBussinessParams().getRowParams(cos - 1);

                    // For example, cosMapType 2 picks svlan, and an unknown type is logged and its
                    // value dropped.
                    switch(cosMapType)
                    {
                        case CVLAN:
                            param = rowparams.getParam("cvlan");
                            break;

                        case SVLAN:
                            param = rowparams.getParam("svlan");
                            break;

                        case DEI_SVLAN:
                            param = rowparams.getParam("deisvlan");
                            break;

                        case IP_DSCP:
                            param = rowparams.getParam("ipdscp");
                            break;

                        case MPLS_EXP:
                            param = rowparams.getParam("mplsexp");
                            break;

                        default:
                            TELogFactory.getNormalLogger().info("TEQueryIngressBean.handleMessage() cosMapType:" + cosMapType + " not in case!");
                            param = null;
                            break;
                    }
                    
                    if(param != null)
                    {
                        // Values are appended with a trailing comma, so the column grows from ""
                        // to "3," to "3,5,", and repeats are kept.
                        tempStr = param.getValue();
                        param.setValue(tempStr + output.getPartValue("encapsValue") + ",");
                    }
                }
            }
        }
        
        // The literal 16 matches SERVICE_LEVEL_COUNT. Only the five mapping columns are folded,
        // and cos stays as it is.
        for(int i = 0; i < 16; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            
            param = rowparams.getParam("cvlan");
            param.setValue(parseEncapsValueList(param));
            
            param = rowparams.getParam("svlan");
            param.setValue(parseEncapsValueList(param));
            
            param = rowparams.getParam("deisvlan");
            param.setValue(parseEncapsValueList(param));
            
            param = rowparams.getParam("ipdscp");
            param.setValue(parseEncapsValueList(param));
            
            param = rowparams.getParam("mplsexp");
            param.setValue(parseEncapsValueList(param));
        }
        
        // Error rows are added after folding, so parseEncapsValueList never sees them.
        final int size = rowErrorList.size();
        for(int i = 0; i < size; i++)
        {
            final RowParams rowParam = new RowParams();
            final RowErrors rError = (RowErrors)rowErrorList.get(i);
            rowParam.addRowErrors(rError);
            outputData.getBussinessParams().addRowParams(rowParam);
        }
        
        outputData.setErrorMessage(new ErrorMessage());
        
        // All successes give code 0 and all failures give code 2. Mixed results, or no outputs at
        // all, give code 1.
        if (allSuccess && !allFaultt)
        {
            
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (!allSuccess && allFaultt)
        {
            
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }
    
    /**
     * Turns a comma list of integers into sorted text with runs folded into ranges. An empty value
     * returns "", and a non-numeric item makes parseInt throw. split drops the trailing empty
     * piece left by the last comma.
     */
    private  String parseEncapsValueList(Param para)
    {
        if(para.getValue().equals(""))
            return "";
        
        String[] stringArray = para.getValue().split(",");
        int[] iArray = new int[stringArray.length];
        for (int i = 0, len = stringArray.length; i < len; i++)
        {
            iArray[i] = Integer.parseInt(stringArray[i]);
        }
        // Sorting as ints puts 10 after 9, which sorting the text would not.
        Arrays.sort(iArray);
        ArrayList encapsValue = new ArrayList();
        for (int i = 0, len = stringArray.length; i < len; i++)
        {
            encapsValue.add(iArray[i]+"");
        }
        
        String result = ""; 
        if(encapsValue.size() >= 2)
        {
            Iterator iter = encapsValue.iterator();
            // curNum starts the current run and offset counts the numbers added to it. A number
            // continues the run only when it equals curNum + offset + 1.
            int nextNumber = 0;
            int curNum = new Integer((String)iter.next());
            int offset = 0;
            StringBuffer tempBufferr = new StringBuffer(String.valueOf(curNum));
            int tmpnum = -1;
            while (iter.hasNext())
            {
                nextNumber = new Integer((String)iter.next());
                // Tracing [3,4,5,7]: 4 and 5 raise offset to 2, then 7 is not 6, so "-5" and ",7"
                // are appended and the result is "3-5,7".
                if (nextNumber != curNum + offset + 1)
                {
                    if (offset != 0)
                    {
                        tmpnum = curNum + offset;
                        tempBufferr.append("-").append(tmpnum);
                        tempBufferr.append(",").append(nextNumber);
                    }
                    else
                    {
                        // A run of one number, or a repeat, is written on its own: [3,3] gives
                        // "3,3".
                        tempBufferr.append(",").append(nextNumber);
                    }
                    offset = 0;
                    curNum = nextNumber;
                }
                else
                {
                    offset++;
                }
            }
            // This closes a run still open at the end, so [1,2,3] gives "1-3".
            if (offset > 0)
            {
                tmpnum = curNum + offset;
                tempBufferr.append("-").append(tmpnum);
            }
            result = tempBufferr.toString();
        }
        else if(encapsValue.size() == 1)
        {
            // A single value is returned with no range or comma.
            result = encapsValue.get(0).toString();
        }
        
        return result;
    }
 }
