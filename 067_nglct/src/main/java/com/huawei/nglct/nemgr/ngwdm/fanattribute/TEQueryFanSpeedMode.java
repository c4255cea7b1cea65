/*
 * Queries the fan speed-control mode through the base logging bean, switches the command for four
 * shelf types, and filters failed replies before parsing. getOperation reads shelfType from the
 * first input row; for 140, 141, 65502 or 65514 it points the first QX mapping at
 * NSCMD_CFG_GET_FANSPEED_MODE before the base builds the operations. With several replies,
 * handleMessage parses only those whose first fault code is 0 or empty.
 */
package com.huawei.nglct.nemgr.ngwdm.fanattribute;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 查询风扇调速模式<br>
 * 
 */
public class TEQueryFanSpeedMode extends TECommonWriteLogBean{
	private final static int FIND_NULL_ERROR_CODE = 38662;
	/**
     * 获取特殊处理的错误码列表。将错误码设置为成功
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }
    
    /**
     * Answers true to the base's isSingletonLog hook.
     */
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subfunc,Datainterface inputData, Datainterface memeryData)
    {
    	String shelftType = getShelfType(inputData);
    	
    	//这些机框类型使用单独的查询命令
		if(shelftType.equals("140")
    			||shelftType.equals("141")
    			||shelftType.equals("65502")
    			||shelftType.equals("65514"))
    	{
    		// The mapping is changed before super.getOperation runs, so the built operations
    		// already use the new command.
    		subfunc.getQxMapping(0).setContent("NSCMD_CFG_GET_FANSPEED_MODE");
    	}
    	
        return super.getOperation(neid, subfunc, inputData, memeryData);
    }
    
    /**
     * 从前端传递的参数中获取机框类型
     */
    private String getShelfType(Datainterface inputData)
    {
        // Returned when the input has no rows or the first row has no shelfType, so a missing type
        // never selects the special command.
        String shelftType = "179";
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		if(rowParams != null && rowParams.length != 0)
		{
			Param param = inputData.getBussinessParams().getRowParams()[0].getParam("shelfType");
			if(param == null)
			{
				return shelftType;
			}
			else
			{
				return param.getValue();
			}
		}
        return shelftType;
    }
    
   @Override
   public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
   {
	   // With zero or one operation there is nothing to filter, so the list goes to the base as
	   // is.
	   if(operationList.size()<=1)
	   {
		   super.handleMessage(neid, operationList, subfunc);
		   return;
	   }
	   //对返回值进行处理,异常的操作不进行处理,正确的操作添加到后续的list中进行分析
       ArrayList<Operation> tempOperList = new ArrayList<Operation>();
       try
       {
           int size = operationList.size();
           for(int i=0;i<size;i++)
           {
               Operation operation = operationList.get(i);
               // A missing output or fault throws, is caught and logged, and stops the scan; the
               // operations kept up to that point remain. For example, codes 0 and 37898 keep only
               // the first operation.
               String errorCode = operation.getOutput(0).getFault(0).getCode();
               if(errorCode.equals("0") || errorCode.isEmpty())
               {
                   tempOperList.add(operation);
               }
           }
       }
       catch (Exception e)
       {
           TELogFactory.getNormalLogger().error("handleMessage exception!", e);
       }
       
       // When every reply failed, the base receives the original list instead of an empty one.
       if(tempOperList.isEmpty())
       {
           super.handleMessage(neid, operationList, subfunc);
       }
       else
       {
           super.handleMessage(neid, tempOperList, subfunc);
       }
   }

}
