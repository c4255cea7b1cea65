/*
 * Wraps a delegate bean so hooks can run before and after its business, send and handle calls. The
 * hook is chosen by method name and parameter types. After a send that returned 0,
 * doAfterSendMessage loads the bean plugin class named by the delegate's SubFunc on first use and
 * hands it the delegate's NE ID, SubFunc and operation list. Both dispatchers catch every
 * exception and only log it, so a failure inside them is never thrown to their caller.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.lang.reflect.Method;
import java.util.List;

public class TENEExplorerBeanProxy {
	/**
	 * Wrapped bean; doAfterSendMessage casts it to TENEExplorerBean and reads its neid, subfunc
	 * and operationList fields.
	 */
	private Object delegate;
	/**
	 * Plugin cached after the first successful load; it stays null while loading fails, so each
	 * later successful send tries again.
	 */
	private TEBeanPluginIF beanPlugin;

	public Object bind(final Object delegate) {
		return null;
	}

	/**
	 * Selects a hook by method name plus parameter count and parameter type names; a method that
	 * matches none of the branches runs no hook.
	 */
	private void invokeBeforeMethod(Method method, Object[] args) {
		try{
			String methodName = method.getName();
			Class[] paramTypeArr = method.getParameterTypes();
			if("performBussinessProcess".equals(methodName) && 6 == paramTypeArr.length){
				doBeforePerformBussiness();
			}else if("sendMessage".equals(methodName) && 2 == paramTypeArr.length
					&& paramTypeArr[0].getName().equals("Integer") 
					&& paramTypeArr[1].getName().equals("SubFunc")){
				doBeforeSendMessage();
			}else if("sendMessage".equals(methodName) && 2 == paramTypeArr.length
					&& paramTypeArr[0].getName().equals("Integer") 
					&& paramTypeArr[1].getName().equals("ArrayList")){
				doBeforeSendMessage();
			}else if("handleMessage".equals(methodName) && 4 == paramTypeArr.length
					&& paramTypeArr[0].getName().equals("Integer")
					&& paramTypeArr[1].getName().equals("ArrayList")
					&& paramTypeArr[2].getName().equals("SubFunc")
					&& paramTypeArr[3].getName().equals("ArrayList")){
				doBeforeHanldeMessage();
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("invokeBeforeMethod fail!");
		}
	}

	/**
	 * Uses the same branch selection as invokeBeforeMethod; for the send branches the result must
	 * be an Integer because it is unboxed into the return code, and a null or non-Integer result
	 * ends in the catch block instead of the hook.
	 */
	private void invokeAfterMethod(Method method, Object[] args,
			Object result) {
		try{
			String methodName = method.getName();
			Class[] paramTypeArr = method.getParameterTypes();
			if("performBussinessProcess".equals(methodName) && 6 == paramTypeArr.length){
				doAfterPerformBussiness();
			}else if("sendMessage".equals(methodName) && 2 == paramTypeArr.length
					&& paramTypeArr[0].getName().equals("Integer") 
					&& paramTypeArr[1].getName().equals("SubFunc")){
				int retCode = ((Integer)result).intValue();
				doAfterSendMessage(retCode);
			}else if("sendMessage".equals(methodName) && 2 == paramTypeArr.length
					&& paramTypeArr[0].getName().equals("Integer") 
					&& paramTypeArr[1].getName().equals("ArrayList")){
				int retCode = ((Integer)result).intValue();
				doAfterSendMessage(retCode);
			}else if("handleMessage".equals(methodName) && 4 == paramTypeArr.length
					&& paramTypeArr[0].getName().equals("Integer") 
					&& paramTypeArr[1].getName().equals("ArrayList")
					&& paramTypeArr[2].getName().equals("SubFunc")
					&& paramTypeArr[3].getName().equals("ArrayList")){
				doAfterHanldeMessage();
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("invokeAfterMethod fail!");
		}
	}
	
	/**
	 * Returns a new plugin built through the public no-argument constructor of the class named by
	 * subFunc.getBeanPlugin(). It returns null when subFunc is null, when the name is null or
	 * empty, or when loading, instantiating or casting fails.
	 */
	public static TEBeanPluginIF getBeanPlugin(SubFunc subFunc) {
		TEBeanPluginIF beanPlugin = null;
		if(null == subFunc){
			TELogFactory.getNormalLogger().error("subFunc is null!");
			return beanPlugin;
		}
		String beanPluginStr = subFunc.getBeanPlugin();
		if(null == beanPluginStr || beanPluginStr.isEmpty()){
			return beanPlugin;
		}
		try{
			// The name is trimmed before lookup; a name of only spaces passes the isEmpty check,
			// trims to an empty name and ends in the logged failure path.
			Class<?> c_bean = Class.forName(beanPluginStr.trim());
			beanPlugin = (TEBeanPluginIF) c_bean.newInstance();
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("Bean Plugin init fail!", e);
		}
		return beanPlugin;
	}

	private void doBeforePerformBussiness() {
	}

	private void doBeforeSendMessage() {
	}

	private void doBeforeHanldeMessage() {
	}

	private void doAfterPerformBussiness() {
	}

	public void doAfterSendMessage(int retCode) {
		// Only a return code of 0 lets the plugin run; any other code skips it.
		if(0 != retCode){
			return;
		}
		TENEExplorerBean bean = (TENEExplorerBean)delegate;
		@SuppressWarnings("unchecked")
    	List<Operation> operationList = (List<Operation>)bean.operationList;
		if(null == operationList){
			TELogFactory.getNormalLogger().error("operationList is null!");
			return;
		}
		// The plugin is resolved from the delegate's own SubFunc, not from an argument, and is
		// kept in the field only when it is non-null.
		if(null == beanPlugin){
			beanPlugin = getBeanPlugin(bean.subfunc);
			if(null == beanPlugin){
				return;
			}
		}
		beanPlugin.doAfterSendMessage(bean.neid, bean.subfunc, bean.operationList);
	}

	private void doAfterHanldeMessage() {
	}

}
