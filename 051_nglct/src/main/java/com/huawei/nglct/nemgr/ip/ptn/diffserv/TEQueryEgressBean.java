/*
 * Builds the reply for an egress CoS mapping query as a fixed table with one row per service level
 * 1 to 16 and five encapsulation columns. Each successful NE output writes its encapsValue into
 * the column picked by its cosMapType, in the row picked by its cos. Each failing output adds an
 * error row after the table. The success and failure flags then choose the overall message.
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

public class TEQueryEgressBean extends TENEExplorerBean
{
    
    /**
     * Sets both the number of rows built and the cos range that maps onto them: cos 1 goes to row
     * 0, cos 16 to row 15.
     */
    private static final int SERVICE_LEVEL_COUNT = 16;

    
    /**
     * These are the cosMapType values in an output that pick the column taking its encapsValue.
     */
    private static final int CVLAN     = 1;
    private static final int SVLAN     = 2;
    private static final int DEI_SVLAN = 3;
    private static final int IP_DSCP   = 4;
    private static final int MPLS_EXP  = 5;

    
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc)
    {
        // A new BussinessParams replaces anything already in outputData before the rows are built.
        outputData.setBussinessParams(new BussinessParams());
        
        Operation oper = null;
        Output opt = null;
        RowParams rowparams = null;
        Param params = null;
        // allSuccessful turns false on the first failing output, and allFault turns false on the
        // first succeeding one.
        boolean allSuccessful = true;
        boolean allFault = true;
        final ArrayList rowErrorList = new ArrayList();
        int code = 0;
        
        // Each row is added at index i - 1 with empty columns and cos set to its level, so a row's
        // index is always cos - 1.
        for(int i = 1; i <= SERVICE_LEVEL_COUNT; i++)
        {
            rowparams = new RowParams();
            
            params = new Param("cvlan", "");
            rowparams.addParam(params);
            
            params = new Param("svlan", "");
            rowparams.addParam(params);
            
            params = new Param("deisvlan", "");
            rowparams.addParam(params);
            
            params = new Param("ipdscp", "");
            rowparams.addParam(params);
            
            params = new Param("mplsexp", "");
            rowparams.addParam(params);
            
            params = new Param("cos", "" + i);
            rowparams.addParam(params);
            
            outputData.getBussinessParams().addRowParams(i - 1, rowparams);
        }
        
        int len = operationList.size();
        for(int i = 0; i < len; i++)
        {
            oper = (Operation)operationList.get(i);
            final int size = oper.getOutputCount();
            for(int row = 0; row < size; row++)
            {
                opt = oper.getOutput(row);
                final Fault[] faultArr = opt.getFault();
                // code is reset for each output, so an earlier failure does not carry over. An
                // output with no faults keeps 0 and counts as a success.
                code = 0;
                int len2 = faultArr.length;
                // The first non-zero fault code ends the scan. It logs the code and records one
                // error row for this output.
                for (int j = 0; j < len2; j++)
                {
                    final Fault fault = faultArr[j];
                    code = Integer.parseInt(fault.getCode());
                    
                    // 如果错误码为0,表示执行成功
                    if(0 != code)
                    {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));

                        allSuccessful = false;
                        final RowErrors rowErr = new RowErrors();
                        final Param errorParam = new Param("errorBbj", (neid + "Query Ingress Mapping Relation"));
                        rowErr.addParam(errorParam);
                        rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                        rowErrorList.add(rowErr);
                        break;
                    }
                }
                
                if(0 == code)
                {
                    allFault = false;
                    // A cos or cosMapType that is not numeric makes parseInt throw out of
                    // handleMessage.
                    int cos = Integer.parseInt(opt.getPartValue("cos"));
                    final int cosMapType = Integer.parseInt(opt.getPartValue("cosMapType"));
                    rowparams = outputData.getBussinessParams().getRowParams(cos - 1);
                    
                    // For example, cosMapType 4 picks the ipdscp column, and type 9 is logged and
                    // ignored.
                    switch(cosMapType)
                    {
                        case CVLAN:
                            params = rowparams.getParam("cvlan");
                            break;
                            
                        case SVLAN:
                            params = rowparams.getParam("svlan");
                            break;
                            
                        case DEI_SVLAN:
                            params = rowparams.getParam("deisvlan");
                            break;
                            
                        case IP_DSCP:
                            params = rowparams.getParam("ipdscp");
                            break;
                            
                        case MPLS_EXP:
                            params = rowparams.getParam("mplsexp");
                            break;
                            
                        default:
                            TELogFactory.getNormalLogger().info("TEQueryEgressBean.handleMessage() cosMapType:" + cosMapType + " not in case!");
                            params = null;
                            break;
                    }
                    
                    if(params != null)
                    {
                        // setValue overwrites the column, so when several outputs map the same cos
                        // and type, the last one processed stays.
                        params.setValue(opt.getPartValue("encapsValue"));
                    }
                }
            }
        }
        
        // Error rows go after the 16 level rows, each one a RowErrors inside an otherwise empty
        // RowParams.
        final int size = rowErrorList.size();
        for(int i = 0; i < size; i++)
        {
            final RowParams rParams = new RowParams();
            final RowErrors rError = (RowErrors)rowErrorList.get(i);
            rParams.addRowErrors(rError);
            outputData.getBussinessParams().addRowParams(rParams);
        }
        
        // This placeholder is always replaced by one of the branches below.
        outputData.setErrorMessage(new ErrorMessage());
        
        // With 3 successes and no failures the code is 0; with only failures it is 2; mixed
        // results, or no outputs at all where both flags stay true, give 1.
        if (allSuccessful && !allFault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (!allSuccessful && allFault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }
}
