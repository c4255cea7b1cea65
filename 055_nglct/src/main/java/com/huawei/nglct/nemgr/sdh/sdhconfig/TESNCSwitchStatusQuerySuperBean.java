/*
 * Queries SNC switch status from a network element and copies the results into the shared payload
 * cache. performBussinessProcess stores its inputs, builds and sends the operation list, and on a
 * zero send result calls handleMessage with the filter error-code list; a nonzero result becomes
 * the output error. The three-argument handleMessage override runs the base handling first. Then,
 * when the output code is 0, it writes each returned row's path states, switch request and current
 * work path into every cached TESNCPSingleXC of this NE whose pgNo matches.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TESNCSwitchStatusQuerySuperBean extends TENEExplorerBean
{
	/**
	 * 函数功能：从消息处理到向客户端返回结果
	 * @param neid          网元id
	 * @param subFunc       子功能Code
	 * @param inputData     页面下发的AP层数据
	 * @param memeryData    从内存中初始化的AP层数据
	 * @param user          登录用户名
	 * @param ipAddress     登录用户IP
	 * @return Datainterface    返回数据
	 */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
		try
		{
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;		
			this.outputData = new Datainterface();
						
			this.operationList = getOperation(neid, subFunc, inputData, memeryData);
			
			int result = sendMessage( neid);
			
			if(result == 0)
			{
				handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
			}
			else
			{
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			
			if (isNeedOperationlog())
			{
				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);		
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
			return null;
		}
		
		return outputData;
	}
	
    
	
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc)
	{
		// Base handling runs first; the cache update below reads outputData afterwards.
		super.handleMessage(neid, operationList, subfunc);
				
		if(outputData != null)
		{
			int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
			
			//查询成功以后，按保护组号更新缓存中的倒换状态
			if(errorCode == 0)
			{
				int ksize = outputData.getBussinessParams().getRowParamsCount();
				
				for (int k = 0; k < ksize; k++)
				{
				    Param[] params = outputData.getBussinessParams().getRowParams(k).getParam();
					// Values missing from a row stay 0, names are matched case-insensitively, and
					// unknown names are ignored. A non-numeric value throws NumberFormatException,
					// which this method does not catch.
					int switchState = 0, currentWorkPath = 0;
					int mainPathState = 0, backupPathState = 0;
					int pgNo = 0;
					int isize = params.length;
					for(int i = 0; i<isize; i++)
					{
						String nameParam = params[i].getName();
		            	String valueParam = params[i].getValue();					
						if(nameParam.equalsIgnoreCase("pgno"))
						{
							pgNo = Integer.parseInt(valueParam);
						}
						else if(nameParam.equalsIgnoreCase("currentWorkPath"))
						{
							currentWorkPath = Integer.parseInt(valueParam);
						}
						else if(nameParam.equalsIgnoreCase("switchRequest"))
						{
							switchState = Integer.parseInt(valueParam);
						}
						else if(nameParam.equalsIgnoreCase("mainPathStatus"))
						{
							mainPathState = Integer.parseInt(valueParam);
						}
						else if(nameParam.equalsIgnoreCase("backupPathStatus"))
						{
							backupPathState = Integer.parseInt(valueParam);
						}
					}
					
					TESNCPayloadCache sncpCache = TESNCPayloadCache.getInstance();
					// The cache is keyed by the bean's neid field, not by the parameter. Every
					// entry with the row's pgNo is updated, so a row without pgno updates the
					// entries whose pgNo is 0.
					if(!sncpCache.isEmpty(this.neid))
					{
					    ArrayList sncpxcList = sncpCache.getCache(this.neid);
					    if(null != sncpxcList)
					    {   
					        int kisize = sncpxcList.size();
					        for(int ki=0; ki <kisize; ki++)
					        {   
					            TESNCPSingleXC sncpSinglexc = (TESNCPSingleXC)sncpxcList.get(ki); 
					            if(sncpSinglexc.pgNo == pgNo)
					            {					                    
					                sncpSinglexc.mainPathState = mainPathState;
					                sncpSinglexc.backupPathState = backupPathState;
					                sncpSinglexc.switchState = switchState;
					                sncpSinglexc.currentWorkPath = currentWorkPath;
					            }
					        }
					    }
					}
				}
			}
		}
	}

    
}
