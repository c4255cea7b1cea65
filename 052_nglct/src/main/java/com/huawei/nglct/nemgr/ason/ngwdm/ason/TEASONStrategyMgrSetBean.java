/*
 * Turns routing strategy rows into Qx set operations and runs them through a business process that
 * skips sending when none were built. Each input row's functionid chooses the operation: "0" for
 * attenuated link exclusion and "1" for low margin use. The row's enabledFlag is copied into that
 * operation's input. performBussinessProcess stores the request in the inherited fields, builds
 * and sends the operations, then writes the operation log when one is required. getDetailStr and
 * getOperResult supply that log's text and each row's code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 路由策略管理接口实现类
 *
 */
public class TEASONStrategyMgrSetBean extends TEASONWriteLog
{

    /**
     * 排除衰减的链路
     */
    private static final String GET_ATTENUATE_EXCEPT_LINK = "0";
    
    /**
     * Selects NSCMD_ION_CSPF_SET_USE_LOWMARGIN; TEASONStrategyMgrGetBean attaches the same value
     * to the matching get operation.
     */
    private static final String GET_USE_LOWMARIN = "1";
    
    /**
     * An enabledFlag equal to this value is logged with the enabled wording; any other integer is
     * logged as disabled.
     */
    private static final int ENABLE_ASON = 1;
    
    /**
     * Reads rows from the inputData field, so that field must be set first. A row whose functionid
     * is neither "0" nor "1" adds nothing, so a request made only of such rows leaves the list
     * empty.
     */
    protected void setQXData(ArrayList operationList)
    {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        for(int i = 0; i < rowParams.length; i++)
        {
            RowParams currentRowParam =
                  inputData.getBussinessParams().getRowParams(i);
            String funType = currentRowParam.getParam("functionid").getValue();
            Operation oper;
            if(GET_ATTENUATE_EXCEPT_LINK.equals(funType))
            {
                oper =
                    TECreateObjectFactory.getOperation(neid,"NSCMD_ION_CSPF_SET_ATTENUATE_EXCEPT_LINK");
                Input input = oper.getInput();
                Part part = input.getPart("enabledFlag");
                part.setValue(currentRowParam.getParam("enabledFlag").getValue());
                operationList.add(oper);
            }
            
            else  if(GET_USE_LOWMARIN.equals(funType))
            {

                oper =
                    TECreateObjectFactory.getOperation(neid,"NSCMD_ION_CSPF_SET_USE_LOWMARGIN");
                Input input = oper.getInput();
                Part part = input.getPart("enabledFlag");
                part.setValue(currentRowParam.getParam("enabledFlag").getValue());
                operationList.add(oper);
            }
     
        }
       
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
		    Datainterface inputData, Datainterface memeryData,
		    String user, String ipAddress)
    {
	try
	{
	    // setQXData reads neid and inputData from these fields, so they are stored before it runs.
	    this.neid = neid;
	    subfunc = subFunc;
	    this.inputData = inputData;
	    
	    outputData = new Datainterface();
	    operationList = new ArrayList();
	    
	    setQXData(operationList);
	    
	    // When no operation was built, code 0 is returned at once: nothing is sent and no
	    // operation log is written.
	    if(null == operationList || operationList.size() == 0)
	    {
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		return outputData;
	    }
	    
	    // A nonzero send result becomes the overall error message, and handleMessage is skipped.
	    int result = sendMessage(neid);
	    if(result == 0)
	    {
		handleMessage(neid, operationList, subFunc);
	    }
	    else
	    {
		// 如果错误代码直接返回，不再调用handleMessage();
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
	    }
	    
	    // 记录日志。
	    // 判断是否需要记录日志
	    if(isNeedOperationlog())
	    {
		// Runs after both success and send failure, using the final outputData.
		writeLog(neid, subfunc, inputData, user, ipAddress,
				outputData);
	    }
	    
	}
	
	catch(Exception e)
	{
	    // Any exception is logged, and null is returned in place of outputData.
	    TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
			    e);
	    return null;
	}
	
	return outputData;
	
    }
    
     /**
      * Log text is the localized asonStrategyEnable label followed by the enabled or disabled
      * wording; a non-numeric enabledFlag throws NumberFormatException.
      */
     @Override
     public String getDetailStr(RowParams rowparams)
     {
         TEResourceUtil res =
             TEASONCommon.getResource(neid);
         int enableFlag =
             Integer.parseInt(rowparams.getParam("enabledFlag").getValue());
         String enableFlagStr = "";
         if(enableFlag == ENABLE_ASON)
         {
             enableFlagStr =
                 res.getString("ENABLE_ASON");
         }
         else
         {
             enableFlagStr =
                 res.getString("DISABLED_ASON");
         }
         return res.getString("asonStrategyEnable") + enableFlagStr;
     }

     /**
      * Reads the code of the first row error in the given row; it throws if the row has no errors
      * or the code is not an integer.
      */
     @Override
     public int getOperResult(RowParams rowparams, RowParams errorRowParams)
     {
         return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
     }
}
