/*
 * Answers whether a named function is supported. Outside integrated deployment every name is
 * supported; otherwise the answer comes from the web transfer service or from a native call, and
 * only a result of 1 counts as supported.
 */
package com.huawei.nglct.core.licence;

import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.sysmanager.TESysManagerBean;

/**
 * 提供jni接口实现
 */
public final class TEWNEMgrLicenceMgr
{
	private static final int SUPPORT = 1;
    
    
    
    
    /**
     * wdmcsmgr进程加载本地库文件
     */
    static
    {
    	// Loads the native library during class initialization, before the native method can be
    	// called.
    	TEWNEMgrJniDllLoader.loadWNEMgrDll();
    }
	
    public static boolean isSupportFunction(String funName)
    {
        /** 判断部署形态**/
        boolean isIntegratedMode=TESysManagerBean.getInstance().isIntegratedStatus();
        
        if(!isIntegratedMode)
        {
            return true;
        }
        
        int result = isSupportFunctionJNI(funName);
        TELogFactory.getembededWnemgrLogger().info("funname->"+funName);
        TELogFactory.getembededWnemgrLogger().info("result->"+result);
		
        return SUPPORT == result;
    }
    private static int isSupportFunctionJNI(String funName)
    {
    	// In web transfer status the query goes through a service instead of the local native
    	// library.
    	if(TESysManagerBean.getInstance().isWebTransStatus()){
    		return CommonBundleActivator.getWebTransService().isSupportFunctionJNI(funName);
    	}else{
    		return jniisSupportFunctionJNI(funName);
    	}
    }
    private native static int jniisSupportFunctionJNI(String funName);
    
}
