package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.rtn.interfreinterface.TEIfCfgDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEQueryLinkStatus extends TENEExplorerBean
{
	/**
	 * command id
	 */
	private static final int NSCMD_CFG_GET_ACM_ALLCAPACITY_VALUE_NEW = 36788;
	
	/**
	 * columns to be divided by 1000
	 */
	private static final String[] columnDividedByThousand = {
		                                                        "ethband",  // 支持的通道的最大带宽
		                                                        "ethbandHigh",  // 增益最大
		                                                        "W32BRD_ATTR_TRANSMITFRE",
		                                                        "W32BRD_ATTR_ACTTRECEIVEFRE",
		                                                        "W32BRD_ATTR_TRINTERVAL",  // 发收间隔
		                                                        "LOWFRE",  // 支持的通道的最高频率
	                                                            "W32BRD_ATTR_WORKRANGE"  //波道范围
	                                                        };
	/**
	 * columns to be divided by 10
	 */
	private static final String[] columnDividedByTen = {"W32BRD_ATTR_TRANSMITPOWER",
		                                                "W32BRD_ATTR_RECEIVEPOWER",
		                                                "W32BRD_ATTR_ACTRECEIVEPOWER",  // 实际发送功率上限
		                                                "W32PORT_ATTR_ATPCUPPER",  //ATPC(自适应功率控制)此端口的上限,
		                                                "W32PORT_ATTR_ATPCLOWER",  //ATPC(自适应功率控制)此端口的下限
		                                                "LOWPOWER",  //支持的通道的最大发射功率
	                                                    "W32BRD_ATTR_ACTRANGEOFPOWER"  //发送功率可取的范围值
		                                                };
	/**
	 * return the operation list.
	 */
	@Override 
	public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
	{
        // Takes the superclass's operation list and passes it to filterODUOperationList with the
        // ODU and MODU command lists, then returns that same list object.
        ArrayList<Operation> operList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        TEIFODUCommonBean.filterODUOperationList(neid, operList,
                TEIFODUCommonBean.ODUCmdList, TEIFODUCommonBean.MODUCmdList);
        return operList;
}
	
	/**
	 * construct output data and filter
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
	{
	//根据端口读取当前频宽和当前的调制方式，用于过滤相关结果	
		String finalCapacityVal = getFinalCapacityValue();
		// getFinalCapacityValue has already run by this point. It reads the operationList field,
		// not this method's parameter, and it can rewrite the all-capacity operation's output
		// array.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		/** some columns need to divided */
		if(outputData != null && outputData.getBussinessParams() != null)
		{
			
			// Every row gets the same scaling: each listed column name is passed to the divide
			// helpers, whether or not the row contains it.
			int size = outputData.getBussinessParams().getRowParamsCount();
			for(int i = 0;i < size; i++)
			{
				RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
				/**divide*/
				int len = columnDividedByThousand.length;
				for(int j = 0; j < len; j++)
				{
					TEIFODUCommonBean.dividedByThousand(rowParams, columnDividedByThousand[j]);
				}
				int len1 = columnDividedByTen.length;
				for(int j = 0; j < len1; j++)
				{
					TEIFODUCommonBean.dividedByTen(rowParams, columnDividedByTen[j]);
				}
				// Only rows that already have a capacity column take the derived value. When no
				// value could be derived, the converted capacity is left as it is.
				if (rowParams.getParam("capacity") != null &&
				        finalCapacityVal != null)
				{
				    rowParams.getParam("capacity").setValue(finalCapacityVal);
				}
			}
		}
	}
	
	/**
	 * error code list
	 */
	@Override 
	public ArrayList<Integer> getFilterErrorCodeList()
	{
		// A new list is built on each call, so callers can change it freely.
		ArrayList<Integer> errorList = new ArrayList<Integer>();
		errorList.add(38737);//STATUS_PRI_INSUFFICIENT
		errorList.add(37898);//STATUS_PORT_NOEXIST
		errorList.add(38664);//STATUS_INVALID_PARAMETER,
		errorList.add(new Integer(39185)); // STATUS_NOT_FOUND,
		errorList.add(38751); // STATUS_PRI_INSUFFICIENT,
		return errorList;
	} 
	
	/**
	 * Linear search that returns the first operation with a matching name, or null. operationName
	 * must not be null, because equals is called on it.
	 */
	private Operation getOperationByName(List<Operation> operationList,
                                         String operationName)
	{
	    Operation oper = null;
	    Iterator<Operation> iterator = operationList.iterator();
        while (iterator.hasNext())
        {
            Operation tmpOperation = iterator.next();
            if (operationName.equals(tmpOperation.getName()))
            {
                oper = tmpOperation;
                break;
            }
        }
        return oper;
	}
    /**
     * Returns the named part of the first output only when that output's first fault code is "0".
     * A missing operation, no outputs or no faults all give null.
     */
    private String getItemValue(List<Operation> opList,String operationName,String partName)
    {
        String value = null;
        Operation oper = getOperationByName(opList, operationName);
        if(oper != null && oper.getOutputCount()>0 && oper.getOutput(0).getFaultCount()>0 && "0".equals(oper.getOutput(0).getFault(0).getCode()))
        {
            value = oper.getOutput(0).getPartValue(partName);
        }
        return value;
    }
	private String getFinalCapacityValue()
	{
	    String finalCapacityVal = null;
	    /*获取当前端口的当前带宽值*/
	    String spaceChannelValue = getItemValue(operationList,"NSCMD_PTN_CFG_GET_IF_CHANNELSPACE","W32PORT_ATTR_CHANNELSPACE");
	    // The raw channel-space value is mapped to the bandwidth text used before the colon in the
	    // capacity reply, such as "150M". A null from either lookup ends the calculation below.
	    spaceChannelValue = TEIfCfgDataMgr.getInstance().getBandWidthScriptDescrip(spaceChannelValue);
	    String curModeValue = getItemValue(operationList,"NSCMD_PTN_CFG_GET_ACM_CURRMOD","W32PORT_ATTR_SENDMODID");
	    curModeValue = TEIfCfgDataMgr.getInstance().getModeScriptDescrip(curModeValue);
	    if(spaceChannelValue == null || curModeValue == null)
	    {
	        return null;
	    }
        Operation capacityOper = getOperationByName(operationList,"NSCMD_CFG_GET_ACM_ALLCAPACITY");
        if(capacityOper == null)
        {
            return null;
        }
	    if(capacityOper.getOutputCount() == 0)
	    {
	        return null;
	    }
	    // This requires the first output to carry a fault entry, and only code "0" lets the
	    // calculation go on.
	    if(!"0".equals(capacityOper.getOutput(0).getFault(0).getCode()))
	    {
	        return null;
	    }
	    
	    int operCmdid = capacityOper.getCmdid();
	    
	    int rightChannelBandwidthIndex = -1;
	    Output output;
	    int length = capacityOper.getOutputCount();
	    for (int i = 0; i < length; i++)
        {
            output = capacityOper.getOutput(i);
            String rawData = output.getPartValue("capacity");
            // Replies to command 36788 lose their last character before special characters are
            // replaced. Other command ids are cleaned without trimming.
            if(operCmdid == NSCMD_CFG_GET_ACM_ALLCAPACITY_VALUE_NEW)
            {
                rawData = IOStreamConvertor.replaceSpecialStr(rawData.substring(0, rawData.length()-1));
            }else
            {
                rawData = IOStreamConvertor.replaceSpecialStr(rawData);
            }
            if(rawData==null||"".equals(rawData))
            {
                continue;
            }
            /**
                Mbit/s
                eg:  150M: QPS,100M,82%,333,256%4QAM,100M,82%,315,252%8PSK,0M,48%,523,126
             **/
            String[] firstSplitArray = rawData.split(":");
            // The text before the first colon must equal the bandwidth text exactly after
            // trimming. When several outputs match, the index of the last one is kept.
            if(spaceChannelValue.equals(firstSplitArray[0].trim()))
            {
                rightChannelBandwidthIndex = i;
                // Each %-separated segment is trimmed and split on commas. When its second field
                // equals the current modulation text, its third field becomes the capacity, so a
                // segment "a,X,70" with mode X gives "70", and the last matching segment wins.
                String[] secondSplitArray = firstSplitArray[1].split("%");
                int len2 = secondSplitArray.length;
                for(int j = 0;j< len2;j++)
                {
                    String tmpString = secondSplitArray[j];
                    tmpString = tmpString.trim();
                    String[] thirdSplitArray = tmpString.split(",");
                    if(curModeValue.equals(thirdSplitArray[1].trim()))
                    {
                        finalCapacityVal = thirdSplitArray[2];
                    }
                }
            }
        }
        // 只保留与当前带宽匹配的输出
        if(rightChannelBandwidthIndex!=-1)
        {
            // Inside the array returned by getOutput, the matching output is copied into slot 0
            // and every later slot is set to null. For example, three outputs with a match at
            // index 2 become [out2, null, null].
            Output[] outputArray = capacityOper.getOutput();
            if(outputArray.length>=1)
            {
                outputArray[0] = outputArray[rightChannelBandwidthIndex];
                for(int i = 1; i < outputArray.length;i++)
                {
                    outputArray[i] = null;
                }
            }
        }
        // Null when no bandwidth or no modulation matched, or when any earlier check returned
        // early.
        return finalCapacityVal;
	}
}
