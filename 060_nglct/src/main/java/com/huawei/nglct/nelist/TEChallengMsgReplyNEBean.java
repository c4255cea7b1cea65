/*
 * Handles a challenge-login request for one NE. It resets that NE's cached TEChallengLoginData,
 * converts the input into protocol operations described by qxdescrib.xml and sends them. It then
 * blocks on the cached object until the entry is marked finished or the timeout passes. The wait
 * and notify on that shared object let another thread report the reply through its message, status
 * and code fields, which this method reads only after waiting. The outcome becomes one row plus an
 * overall error message in the returned Datainterface.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * Fills the inherited fields neid, subfunc, inputData, outputData and operationList, then calls
 * the inherited sendMessage(neid) once operationList is set.
 */
public class TEChallengMsgReplyNEBean  extends TENEExplorerBean
{
	/**
	 * qxdescrib.xml 文件路径
	 */
	protected static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml"; //$NON-NLS-1$
	
	/**
	 * 等待登录事件的超时时间（秒）
	 */
	protected static final int  CLIENT_TIME_OUT = 20;
	
	@Override
    public Datainterface performBussinessProcess( int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress )
	{
		//设置准备数据
		this.neid = neid;
		subfunc = subFunc;
		this.inputData = inputData;
		
		// Must run before getOperation below, which converts this same inputData object.
		decryptParamForInputData(inputData);
		
		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());

		//避免上次的登录状态残留
		TEChallengLoginData challengdata = TEChallengLoginCache.getInstance().getCahce(neid);
		if(challengdata == null)
		{
			challengdata = new TEChallengLoginData(neid);
			TEChallengLoginCache.getInstance().addCahce(neid, challengdata);
		}
		
		challengdata.setMsgInfor("");
		challengdata.setMsgType(1);
		challengdata.setLoginSatus(1);//默认为未判断
		challengdata.setFinished(false);

		// A null list (the conversion threw) and an empty list both end with generic error 2, and
		// no request is sent.
		operationList = getOperation(neid, subFunc, inputData, memeryData);
		if ((null == operationList) || (operationList.size() == 0))
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
			return outputData;
		}
		
		//数据封装完毕，开启登录动作 ，return 0代表返回数据正常， 其余（负数，正数）的都是有错误
		int result = sendMessage(neid);
		// A value of 0 means the request went out, and then only the first operation's faults are
		// examined. Any other value is turned straight into the overall error message.
		if(result == 0)
		{
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			result = getOpertionErrCode((Operation) operationList.get(0));
			if(result != 0)//0表示请求发送成功
			{
				//登录失败
				RowParams rowParam = TEChallengLoginNEBean.buildLoginFailedRowParams(ne, result);
				outputData.getBussinessParams().addRowParams(rowParam);
			}
			else
			{
				//等待登录消息返回
				synchronized (challengdata) //如果异步线程工作太快
				{
					// Checking the flag before waiting covers a reply that arrived before this
					// block was entered; then no wait happens at all. After one wait, whether
					// woken or timed out after 20 * 1000 = 20000 ms, finished is forced to true so
					// the loop ends. Only an interrupt repeats the wait.
					while(challengdata.isFinished() == false)
					{
						try
						{
							TELogFactory.getNormalLogger().info(Thread.currentThread().getName()
									+" wait at lock "+ challengdata);
							challengdata.wait(CLIENT_TIME_OUT*1000);  //理论上的网元超时时间
							challengdata.setFinished(true);
						}
						catch(InterruptedException e)
						{
							TELogFactory.getNormalLogger().error("sendLoginCommand() Error!", e);
						}
					}
				}
				
				//set认证返回数据前  有可能没有获取到消息
				if(challengdata.getLoginSatus() == 1
					&& challengdata.getMsgInfor().isEmpty() == true)
				{
					// A status still at 1 with an empty message means nothing arrived during the
					// wait. The entry is therefore turned into a failed result carrying the
					// timeout code.
					TELogFactory.getNormalLogger().info("challeng login event not recivied!");
					challengdata.setLoginSatus(0);
					challengdata.setMsgCode(1090650120);  //网元返回的超时错误码
				}
				
				//认证返回数据  判断认证成功还是失败
				RowParams rowParam = TEChallengLoginNEBean.buildChallengLoginRowParams(ne, challengdata);
				outputData.getBussinessParams().addRowParams(rowParam);
			}
			// The overall code is 2 if the fault code was non-zero or the cached message code is
			// non-zero, otherwise 0. The row built above carries the details.
			ErrorMessage bigErr = null;
			if(result != 0 
					|| challengdata.getMsgCode() !=  0)
			{
				bigErr = TEErrorResourceUtil.getErrorMessage(2);
			}
			else
			{
				bigErr = TEErrorResourceUtil.getErrorMessage(0);
			}
			outputData.setErrorMessage(bigErr);
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
		}	
		return outputData;
	}
	
	/**
	 * 获取网络请求错误码  0 为无错误  非0为错误码
	 */
	private int getOpertionErrCode(Operation operation)
	{
        // Scans every Output's faults. The break leaves only the inner loop, so within one Output
        // the first non-"0" code wins, but a later Output with a non-"0" fault overwrites it.
        // Example: faults {"0","5"} then {"7"} give 7, and all "0" give 0. A non-numeric code
        // makes Integer.parseInt throw NumberFormatException.
        int retCode = 0;
        final Output[] outputArr = operation.getOutput();
		final int len = outputArr.length;
		for (int j = 0; j < len; j++)
		{
			final Output output = outputArr[j];
			final Fault[] faultArr = output.getFault(); 
			final int len2 = faultArr.length;
			for (int k = 0; k < len2; k++)
			{
				final Fault fault = faultArr[k];
				final String code = fault.getCode();
				if (!code.equals("0"))
				{
					retCode = Integer.parseInt(code);
					break;
				}
			}
		}
		return retCode;
	}

	@Override
    public ArrayList getOperation( int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData)
	{
		// Any exception from the conversion is logged and turned into null, which
		// performBussinessProcess reports as error 2.
		try
		{
			return TEDataConverter.convertToOperation(subFunc, inputData,
					QX_DES_PATH);
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
		}
		return null;
	}
}
