/*
 * Handles optical power queries for network elements. getQueryOperationList and
 * getQueryAttrOperationList build the outgoing operations: they fix "reptype" for alarm-threshold
 * commands by board type and copy the user's "reptype" into per-attribute operations. On reply,
 * handleMessage first lets getOperationList split each NSCMD_PER_GET_CURDATA_1 reply's packed
 * "record" bytes into one output per slot/port/path. It then converts the result to outputData,
 * drops rows lacking a valid slot or port unless they carry errors, and rescales min/max input
 * power to tenths. getFilterErrorCodeList supplies reply error codes the conversion ignores.
 */
package com.huawei.nglct.nemgr.marine.opticalpower;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * function      处理光功率查询命令
 */
public class OpticalPowerQueryBean extends TEGenCfgQueryBean
{
	/**
	 * Event type codes compared with the first four bytes of each 18-byte record; input and output
	 * power events are stored in different output parts.
	 */
	private static final int INPOWER_EVENT = 0xCB;	
	private static final int OUTPOWER_EVENT = 0xc8;

	private static final int SUM_INPOWER_EVENT = 0xd4;   	//上路光功率事件
	private static final int SUM_INPOWER_EVENT_R2 = 0x3A7F; //R2以后版本
	private static final int OUTPOWER_EVENT_B2LMU1 = 0x3A67; //LMU1版本
	private static final int OUTPOWER_EVENT_B2LMU23 = 0x3A64; //LMU23版本

	private static final int SUM_OUTPOWER_EVENT = 0xd7;  	//下路光功率事件

	/**
	 * The largest and smallest int values; min/max input power equal to either is shown as "/".
	 */
	private static final int FILTER_MAX = 0x7fffffff;	//过滤的最大值
	private static final int FILTER_MIN = 0x80000000;	//过滤的最小值
	
	/**
	 * Both codes are returned by getFilterErrorCodeList; 0x9706 is decimal 38662.
	 */
	private static final int FIND_NULL_ERROR_CODE_38410 = 38410;
	
	private static final int FIND_NULL_ERROR_CODE_38662 = 0x9706;
	/**
	 * 获取行参数组装
	 *
	 * @param neid                设备ID
	 * @param subfunc             子功能
	 * @param operationList       指令队列
	 * @param filterErrorCodeList 需要忽略的错误码列表
	 */
	@SuppressWarnings("unchecked")
	public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
		// Records are expanded before conversion so each slot/port/path becomes its own row.
		ArrayList tempOperationList = getOperationList(neid, operationList);
		outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, tempOperationList, filterErrorCodeList);
		RowParams rowParams =null;
		if (outputData.getBussinessParams().getRowParamsCount() > 0) {
			//单独处理第一行数据
			rowParams = outputData.getBussinessParams().getRowParams(0);
			// The first row is removed only when it has fewer than 10 parameters.
			if (10 > rowParams.getParamCount()) {
				 outputData.getBussinessParams().removeRowParams(0);
			}
		}

		//去除无参数、槽位为0或端口为空/0且没有错误的行
		for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--){
			// Walking backward keeps indexes of unvisited rows valid when removeRowParams shifts
			// later rows.
			rowParams = outputData.getBussinessParams().getRowParams(i);
			// A row is dropped when it is empty, has slotid "0", or lacks a port or has port "0";
			// a non-empty row is assumed to carry a slotid param.
			if (rowParams.getParamCount() == 0 ||(rowParams.getParam("slotid").getValue().equals("0")) ||
					!(rowParams.getParam("port")!=null && !rowParams.getParam("port").getValue().equals("0")))
			{
				// Rows carrying errors are kept even when their slot or port is invalid.
				if(rowParams.getRowErrorsCount()==0)
				{
					outputData.getBussinessParams().removeRowParams(i);
				}
				continue;
			}
			
			//光功率进行处理。int = 最大Int或最小Int，则返回“/”；否则取int/10使其带一位小数
			if (isIntValue(rowParams, "W32PORT_ATTR_MININPOW"))
			{
		        String strMinInpow = rowParams.getParam("W32PORT_ATTR_MININPOW").getValue();
		        // BigInteger keeps the low 32 bits, so "-2147483648" matches FILTER_MIN and
		        // becomes "/", while "-35" becomes "-3.5".
		        int intMinInpow = new BigInteger(strMinInpow).intValue();
				
		        if (FILTER_MAX == intMinInpow || FILTER_MIN == intMinInpow)
		        {
		            rowParams.getParam("W32PORT_ATTR_MININPOW").setValue("/");
		        }
		        else
		        {
		        	float minInpow = (float)intMinInpow / 10;
			        rowParams.getParam("W32PORT_ATTR_MININPOW").setValue("" + minInpow);	
		        }
			}
			
			if (isIntValue(rowParams, "W32PORT_ATTR_MAXINPOW"))
			{
		        String strMaxInpow = rowParams.getParam("W32PORT_ATTR_MAXINPOW").getValue();
		        int intMaxInpow = new BigInteger(strMaxInpow).intValue();

		        if (FILTER_MAX == intMaxInpow || FILTER_MIN == intMaxInpow)
		        {
		            rowParams.getParam("W32PORT_ATTR_MAXINPOW").setValue("/");
		        }
		        else
		        {
					float maxInpow = (float)intMaxInpow / 10;
					rowParams.getParam("W32PORT_ATTR_MAXINPOW").setValue("" + maxInpow);

		        }
			}
			
		}
	}

	/**
	 * True when the attribute is present and has not already been replaced by "/".
	 */
	private boolean isIntValue(RowParams rowParams, String attrId)
	{
		if (null != rowParams.getParam(attrId) && !rowParams.getParam(attrId).getValue().equals("/"))
		{
			return true;
		}
		return false;
	}
	
	   /**
	    * 设置过滤错误码列表，返回的错误码将会被过滤掉
	    *
	    * @return 错误码列表
	    */
	@Override
	public ArrayList getFilterErrorCodeList()
	{
		// A fresh list on each call, holding 38410 and 38662 as Integer objects.
		ArrayList errorCodeList = new ArrayList();
		errorCodeList.add(Integer.valueOf(FIND_NULL_ERROR_CODE_38410));
		errorCodeList.add(Integer.valueOf(FIND_NULL_ERROR_CODE_38662));
		return errorCodeList ;
	}
	
	// 从Operation中获取实际的操作回复
	// neID,设备ID
	// operationList,Operation回复列表
	@SuppressWarnings("unchecked")
	private  ArrayList  getOperationList(int neID, ArrayList operationList )
	{
		// Non-CURDATA operations, and CURDATA operations without outputs, are added as clones with
		// no change.
		ArrayList rtnOperList = new ArrayList();
		Operation operation = null;
		Output output = null;
		Part part = null;
		if(null!=operationList)
		{
			int len = operationList.size();
			for(int i=0;i<len;i++)
			{
				// 对返回的Output进行分解
				operation = (Operation)operationList.get(i);
				if(operation.getName().equalsIgnoreCase("NSCMD_PER_GET_CURDATA_1"))
				{
					Input input = operation.getInput();
					// The request's slot id is matched against the slotid part of outputs already
					// on this operation.
					int slotID  = Integer.parseInt(input.getPart("slotid").getValue());
					if(operation.getOutputCount() != 0)
					{
						output = operation.getOutput(0);
						Part[] partArr = output.getPart();
						for(int k=0,len2 = partArr.length;k<len2;k++)
						{
							if(partArr[k].getName().equalsIgnoreCase("record"))
							{
								// A null record returns the caller's list unchanged, discarding
								// every clone collected so far.
								if(partArr[k].getValue() == null)
								{
									return operationList;
								}
								// The record string's bytes hold back-to-back 18-byte records: 4
								// bytes event type, 2 port, 4 path, 8 value.
								byte[] bValue = partArr[k].getValue().getBytes();
								int nParaSize = bValue.length;
								// The first output becomes a template: its record part is removed,
								// periodstime is blanked and it is taken off the operation before
								// the per-record outputs are added.
								output.removePart(partArr[k]);
								output.getPart("periodstime").setValue("");
								operation.removeOutput(output);							
							
								Output tmpOutput;
								int nPos = 0, nCount = 18;													
								// A trailing partial record is skipped; e.g. 40 bytes give records
								// at offsets 0 and 18, and the last 4 bytes are ignored.
								while(nPos + nCount <= nParaSize)
								{
									tmpOutput = (Output) output.clone();
									byte[] bTmp = new byte[4];
									System.arraycopy(bValue, nPos + 0, bTmp, 0, 4);
									int eventType = IOStreamConvertor.readPositiveInt(bTmp, 0);

									if(eventType == INPOWER_EVENT ||
										eventType == OUTPOWER_EVENT ||
										eventType == SUM_INPOWER_EVENT ||
										eventType == SUM_OUTPOWER_EVENT ||
										eventType == SUM_INPOWER_EVENT_R2 ||
										eventType == OUTPOWER_EVENT_B2LMU1 ||
										eventType == OUTPOWER_EVENT_B2LMU23)

									{
										bTmp = new byte[2];
										System.arraycopy(bValue, nPos + 4, bTmp, 0, 2);
										int port = IOStreamConvertor.readPositiveShort(bTmp, 0);
			
										// 获取path数据
										bTmp = new byte[4];
										System.arraycopy(bValue, nPos + 6, bTmp, 0, 4);
										int path = IOStreamConvertor.readPositiveInt(bTmp, 0);
										
										//查询当前的output是否已经存在，同一个slotid-port-path的数据，存到同一个output
										boolean flag = false;
										
										// An existing output with the same slot, port and path is
										// reused, so input and output power for one path share a
										// single row.
										for(int j=0,count=operation.getOutputCount(); j<count;j++)
										{
											Output out = operation.getOutput(j);
											String slot = out.getPartValue("slotid");
											String portid = out.getPartValue("port");
											String pathid = out.getPartValue("path");
											if(slot != null && portid != null && pathid != null &&
													Integer.parseInt(slot) == slotID &&
													Integer.parseInt(portid) == port &&
													Integer.parseInt(pathid) == path)
											{
												tmpOutput = out;
												flag = true;
												break;
											}
										}

										// 截取值8 byte
										bTmp = new byte[8];
										System.arraycopy(bValue, nPos + 10, bTmp, 0, 8);
										// Power is in tenths; e.g. 235 is stored as "23.5" in the
										// input or output power part, which is created if absent.
										int powerValue = IOStreamConvertor.readPositiveLong(bTmp, 0);
										if(eventType == INPOWER_EVENT ||
												eventType == SUM_INPOWER_EVENT ||
												eventType == SUM_INPOWER_EVENT_R2)
										{
											float inputPower = (float)powerValue / 10;
									        
								           if(tmpOutput.getPart("W32PORT_ATTR_INPUTPOWER") == null) {
                                               part = new Part();
                                               part.setType("int");
                                               part.setLength(2);
                                               part.setName("W32PORT_ATTR_INPUTPOWER");
                                               part.setValue(inputPower + "");
                                               tmpOutput.addPart(part);
                                            } else {
                                               tmpOutput.getPart("W32PORT_ATTR_INPUTPOWER").setValue(inputPower + "");
                                            }
										}
										else if(eventType == OUTPOWER_EVENT
                                                || eventType == SUM_OUTPOWER_EVENT
                                                || eventType == OUTPOWER_EVENT_B2LMU1
                                                || eventType == OUTPOWER_EVENT_B2LMU23)
                                            {
                                                float outputPower = (float)powerValue / 10;

                                               if (tmpOutput.getPart("W32PORT_ATTR_OUTPUTPOWER") == null) {
                                                   part = new Part();
                                                   part.setType("int");
                                                   part.setLength(2);
                                                   part.setName("W32PORT_ATTR_OUTPUTPOWER");
                                                   part.setValue(outputPower + "");
                                                   tmpOutput.addPart(part);
                                               } else {
                                                   tmpOutput.getPart("W32PORT_ATTR_OUTPUTPOWER").setValue(outputPower + "");
                                               }
                                            }

										// A new slot/port/path gains port and path parts and is
										// added as a clone; a reused output was already updated in
										// place.
										if(!flag)
										{
											part = new Part();
											part.setType("byte");
											part.setLength(1);
											part.setName("port");
											part.setValue(port + "");
											tmpOutput.addPart(part);
				
											part = new Part();
											part.setType("int");
											part.setLength(2);
											part.setName("path");
											part.setValue(path + "");
											tmpOutput.addPart(part);

											operation.addOutput((Output) tmpOutput.clone());
										}
									}
									nPos = nPos + nCount;
								}
								// Only the first part named "record" is expanded.
								break;
							}
						}
			    		// The operation, now holding one output per slot/port/path, is returned as
			    		// a clone.
			    		rtnOperList.add(operation.clone());
					}
				}
				else
					rtnOperList.add(operation.clone());

			}
		}
		return rtnOperList;
	}
	
	//设置哪些属性需要调用由外部进行参数填写，外部参数按list顺序填充到inputobject
	//返回值为true表示需要本类进行参数填充
	public boolean isNeedExpandOperObj(String attrId)
	{
		// Only min and max input power need their operation objects expanded before conversion.
		if(attrId.equals("W32PORT_ATTR_MININPOW")
			||attrId.equals("W32PORT_ATTR_MAXINPOW")
			)
			return true;
		else
			return false;
	}
	
	
	//重写本函数，进行光功率预处理，把门限类型界面的传输类型拷贝到operation
	public void getQueryAttrOperationList(Definitions definitions, TEGenCfgFunAttr funAttr,ArrayList operationList, String attrId, Datainterface inputData)
	{
		if(null == funAttr)
			return;
		String operationName = funAttr.getPtcode();
		ArrayList operationNameList = new ArrayList();
		operationNameList.add(operationName);
		String additioncmd = funAttr.getAdditionCmd();
		if(null != additioncmd && !"".equals(additioncmd.trim()))
			operationNameList.add(additioncmd);
		Datainterface convertData = inputData;
		if(this.isNeedExpandOperObj(attrId))
		{
			// A null expansion result means no operation is generated for this attribute.
			convertData = this.performExpandOperObj(attrId, funAttr, inputData);
			if(null == convertData)
				return;
		}
		//根据输入数据生成指令
		ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr,convertData,neid,operationNameList);
		if(null == subOperationList)
			 return;
		 RowParams inputRow = inputData.getBussinessParams().getRowParams(0);
		 int operlen = subOperationList.size();
		 for(int i =0;i<operlen;i++)
		 {
			 Operation subOper = (Operation)subOperationList.get(i);
			 // The loop stops at the first operation whose input, or the user's row, has no
			 // "reptype"; operations before it take the user's value.
			 if(inputRow.getParam("reptype") == null
			    || subOper.getInput().getPart("reptype") == null)
				 break;
			 String curvalue = subOper.getInput().getPartValue("reptype");
			 String inputvalue = inputRow.getParam("reptype").getValue();
			 if(!curvalue.equals(inputvalue))
			 {
				 subOper.getInput().setPartValue("reptype", inputvalue);
			 }
		 }
		 // The attribute's label is added to the query list text only when operations were
		 // produced.
		 if(!subOperationList.isEmpty())
		 {
			 queryAttrListBuff.append(",").append(res.getString(attrId));
			 operationList.addAll(subOperationList);
		 }			
	}
	
	
	/**
	 * Calls the base builder, then overwrites "reptype" on each alarm-threshold operation by the
	 * slot's board type: 1228 and 1630 get "148", 1628 gets "4344", and other types keep their
	 * value.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getQueryOperationList(TEGenCfgFunCmd funCmd,Datainterface inputData)
	{
		//调用公共方法生成指令
		ArrayList operList = super.getQueryOperationList(funCmd, inputData);
		//对ALMTH的operation再进行特殊处理
		int size = operList.size();
		for(int i =0;i<size;i++)
		{
		    Operation oper = (Operation)operList.get(i);
		    if(oper.getName().indexOf("NSCMD_CFG_GET_ALM_TH") >=0)
		    {
		    	int slotid = Integer.parseInt(oper.getInput().getPart("slotid").getValue());
		    	int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid);
		    	if(boardType == 1228 || boardType == 1630)
		    		oper.getInput().setPartValue("reptype", "148");
		    	//单板类型为1628时，把reptype设置为4344
		    	if(boardType == 1628)
		    		oper.getInput().setPartValue("reptype", "4344");
		    }
		  
		}
		return operList;
	}
}
