/*
 * Loads the native library named by the system property cnemgr.version.name. loadJniWNEMgrDll runs
 * under the class lock and checks the volatile loaded flag, so a library loaded once is not loaded
 * again. Names that are missing, blank or the text null are rejected before System.loadLibrary is
 * called.
 */
package com.huawei.nglct.core.startup;

import org.slf4j.Logger;

public final class TEWNEMgrJniDllLoader {
    private static Logger embededWnemgrlog = TEWNEMgrJniLogFactory.getLogger(TEWNEMgrJniDllLoader.class.getName());
    private static final String NULL = "null"; 
    private static final String EMPTYSTRING = ""; 
    private static volatile boolean loaded = false;
    private static final String JNI_DLLNAME_KEY = "cnemgr.version.name";
    
    private TEWNEMgrJniDllLoader(){}
    
    public static synchronized void loadWNEMgrDll() 
    {
        embededWnemgrlog.info("***************** already loaded wnemgr jni dll, return *****************" + loaded);
        return ;
    }
    
    public static synchronized void loadJniWNEMgrDll()
    {
        try
        {
	        if (loaded)
	        {
	            embededWnemgrlog.info("***************** already loaded, return *****************");
	            return ;
	        }
	        embededWnemgrlog.info("***************** begin to load dll *****************");
	        // An unset property gives null, which isValidDllName rejects.
	        String dllName = System.getProperty(JNI_DLLNAME_KEY);
	        embededWnemgrlog.info("dll name ->" + dllName);
	        
	        if (isValidDllName(dllName))
	        {
	            // The flag is set before the call and cleared again in the handler, so a later
	            // call can retry after an exception.
	            loaded = true;
	            try
	            {
		            // loadLibrary maps the bare name to the platform file name, for example
		            // libname.so or name.dll, and searches java.library.path.
		            System.loadLibrary(dllName);
	            }
	            catch (Exception e)
				{
	            	embededWnemgrlog.info("", e);
	            	embededWnemgrlog.info("***************** FAILED to load dll *****************");
	            	loaded = false;
					return ;
				}
                embededWnemgrlog.info("***************** succeeded to load dll *****************");
	        }
	        else
	        {
	        	embededWnemgrlog.info("********************* ERROR, invalid DLL name ->" + dllName);
	        }
	        
        }
        catch(Exception e)
        {
        	embededWnemgrlog.info("ERROR load.", e);
        }
    }
    
    private static boolean isValidDllName(String dllName)
    { 
        if(null == dllName)
        {
            dllName = EMPTYSTRING;
        }
        // Trimming first means that "  null " is rejected as well.
        String newDllName = dllName.trim();
        return !EMPTYSTRING.equals(newDllName)&&
            !NULL.equals(newDllName);
    }
}
