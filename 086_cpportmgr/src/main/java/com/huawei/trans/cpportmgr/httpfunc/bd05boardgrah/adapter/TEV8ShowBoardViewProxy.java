/*
 * Shows the board view for the board in the requested slot: boards whose WDM function type is 0
 * use the inherited implementation, and all others go to an OTN show-board bean that is loaded by
 * name and called through reflection.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.adapter;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEV8ShowBoardViewBean;
import com.huawei.weblct.refactorframe.classloader.TEClassLoader;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OTN端口切换为支路板的bean，非OTN单板调用父类的共用bean
 *
 */
public class TEV8ShowBoardViewProxy extends TEV8ShowBoardViewBean{
	/**
	 * 日志记录
	 */
	private static Logger logger = LoggerFactory.getLogger(TEV8PortPathViewProxy.class);
	
	@Override
	public Datainterface performBussinessProcess(
			int neID, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress){
		
		RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
		// Only the first input row's slotID is read; a non-numeric value throws
		// NumberFormatException before any routing.
		int slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
		int wdmFunType = TEConfigurationDataMgr.getInstance().getBoardWDMFunType(neID, boardType);
		
		// A WDM function type of 0 selects the inherited view.
		if(0 == wdmFunType){
			return super.performBussinessProcess(neID, subFunc, inputData, memeryData, user, ipAddress);
		}else{
			
			// A new OTN bean is created for each request with its no-argument constructor; on any
			// exception the error is logged and the inherited outputData is returned unchanged, so
			// the caller gets whatever that field held before.
			try{
				Class<?> cl = TEClassLoader.getInstance().findClass("com.huawei.nglct.nemgr.otn.service.httpfunc.TEV8OtnShowBoardViewBean");
				Object obj = cl.newInstance();
				
				Method m = cl.getMethod("performBussinessProcess", int.class, SubFunc.class, Datainterface.class,
						Datainterface.class, String.class, String.class);
				
				outputData = (Datainterface) m.invoke(obj, neID,  subFunc, inputData, memeryData, user, ipAddress);
			}
			catch(Exception e){
				logger.error("TEV8ShowBoardViewProxy->Fail to invoke com.huawei.nglct.nemgr.otn.flayer.channel.TEV8OtnPathViewBean", e);
			}
		}
		
		return outputData;
	}
}
