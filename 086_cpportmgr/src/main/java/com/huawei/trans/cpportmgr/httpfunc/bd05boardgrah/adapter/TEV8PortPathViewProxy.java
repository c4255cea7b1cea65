/*
 * Routes a port path view request by the type of the board in the requested slot. Boards with a
 * non-zero WDM function type go to an OTN bean, boards with any of four listed port types go to an
 * SDH bean, and all others go to the inherited implementation. The first two beans are loaded by
 * name and invoked through reflection.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.adapter;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEV8PortPathViewBean;
import com.huawei.weblct.refactorframe.classloader.TEClassLoader;

import java.lang.reflect.Method;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * V8端口通道查询+OTN查询，通过路由分发
 *
 */
public class TEV8PortPathViewProxy extends TEV8PortPathViewBean {
	
	/**
	 * 日志记录
	 */
	private static Logger logger = LoggerFactory.getLogger(TEV8PortPathViewProxy.class);
	
	@Override
	public Datainterface performBussinessProcess(
			int neID, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress){
		
		//从输入参数中获取单板的槽位号
		RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
		String strSlot = inputRowParams.getParam("slotID").getValue();
		// The parsed slot is stored in the inherited slotID field, not in a local variable, before
		// any routing happens.
		slotID = Integer.parseInt(strSlot);
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
		String className = null;
		Object []arrObj = new Object[]{neID, subFunc, inputData, memeryData, user, ipAddress};
		
		//判断单板类型，如果属于OTN板调用OTN的类
		if(isOTNBoardType(neID, boardType)){
			// The OTN check runs first, so a board that has both a WDM function type and SDH port
			// types is routed to the OTN bean.
			className ="com.huawei.nglct.nemgr.otn.flayer.channel.TEV8OtnPathViewBean";
			return processPortPathView(arrObj, className);
		}
		//否则判断是否为SDH单板，如果是则调用SDH单板的类
		else if(isSDHBoardType(neID, boardType)){
			className ="com.huawei.nglct.nemgr.otn.flayer.channel.TEV8SDHPortPathViewBean";
			return processPortPathView(arrObj, className);
		}
		// 默认调用非OTN单的的Bean
		return super.performBussinessProcess(neID, subFunc, inputData, memeryData, user, ipAddress);
	}
	
	/**
	 * 判断是否为OTN单板
	 * @param boardType
	 * @return 是OTN单板返回true，否则false
	 */
	private boolean isOTNBoardType(int neID, int  boardType){
		
		// Any non-zero WDM function type counts as OTN.
		int wdmFunType = TEConfigurationDataMgr.getInstance().getBoardWDMFunType(neID, boardType);
		return wdmFunType != 0;
	}
	
	/**
	 * Loads className with the framework class loader, creates an instance with its no-argument
	 * constructor and calls its six-argument performBussinessProcess. Any exception, including a
	 * missing class or a failure inside the invoked method, is logged, and the inherited
	 * outputData is returned as it stood before the call.
	 */
	private Datainterface processPortPathView(Object []arrObj, String className){
		try{
			Class<?>[] arrClass = new Class<?>[]{int.class, SubFunc.class, Datainterface.class, Datainterface.class, String.class, String.class};
			Class<?> cl = TEClassLoader.getInstance().findClass(className);
			Object obj = cl.newInstance();
			
			Method m = cl.getMethod("performBussinessProcess", arrClass);
			
			outputData = (Datainterface) m.invoke(obj, arrObj);
		}
		catch(Exception e){
			logger.error("TEV8PortPathViewProxy->Fail to invoke " +className, e);
		}
		return outputData;
	}
	
	/**
	 * 判断是否为SDH单板
	 * 
	 * @return 单板含有SDH端口类型时返回true，否则false
	 */
	protected boolean isSDHBoardType(int neID, int boardType)
	{
		// A null port type list means the board is not SDH; the first matching port type returns
		// true.
		List<Integer> boardPortTypeList = TEConfigurationDataMgr.getInstance().getBoardPortTypeList(neID, boardType);
		if (boardPortTypeList != null)
		{
			int size = boardPortTypeList.size();
			for (int i = 0; i < size; i++)
			{
				int portType = boardPortTypeList.get(i);
				// SDH端口类型
				if (portType == 256
					|| portType == 63210
					|| portType == 1025
					|| portType == 1799)
				{
					return true;
				}
			}
		}
		return false;
	}
}
