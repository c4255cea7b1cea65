/*
 * Looks up NE manager processes through one of two implementations, chosen once when the class
 * initializes. TEJniProxyImpl is used when the system manager reports integrated status, and
 * UFlightProxyImpl, which delegates to ProxyUtil, is used otherwise. After that choice the static
 * block loads the native library. The JNI implementation sends each query through getAllNEMgr,
 * getAllNEMgrByProcID or getDevOwner. These use the web-transport service when isWebTransStatus is
 * true and the native methods otherwise, and their JNIProcInfo results are converted to TEProcID
 * or copied into ProcessInfo. A result of 0 means success.
 */
package com.huawei.nglct.core.neproxy;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.ProxyUtil;
import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.jni.struct.JNIProcInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.webtrans.service_interface.IServer;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

abstract class TEIProxyAdapter
{

    protected TEIProxyAdapter()
    {
    }

    /**
     * Both branches of the static block assign this instance, so it is set once class
     * initialization completes.
     */
    public static TEIProxyAdapter getProxyInstance()
    {
        return instance;
    }
    
    public abstract int getProcessInfoFromNEID(int neID, ProcessInfo pinf);

    public abstract int getAllProcesses(List<ProcessInfo> pes);

    public abstract int getAllProcesses(char procID, List<ProcessInfo> pes);
    
    /**
     * The null initializer runs before the static block below, because static initializers run in
     * textual order; moving this declaration below the block would wipe out the chosen instance.
     */
    private static TEIProxyAdapter instance = null;
    
    private static Logger log = TEWNEMgrJniLogFactory.getLogger(TEIProxyAdapter.class.getName());

	static {
		if (TESysManagerBean.getInstance().isIntegratedStatus()) {
			instance = new TEJniProxyImpl();
		} else {
			instance = new UFlightProxyImpl();
		}
		
		TEWNEMgrJniDllLoader.loadWNEMgrDll();
	}
    
    private static class UFlightProxyImpl extends TEIProxyAdapter
    {
        public int getAllProcesses(List<ProcessInfo> pes)
        {
            // Uses the same ProxyUtil query as the filtered overload, passing char 0 as the
            // process ID.
            return ProxyUtil.queryAllEMProcess((char) 0, pes);
        }

        public int getAllProcesses(char procID, List<ProcessInfo> pes)
        {
            return ProxyUtil.queryAllEMProcess(procID, pes);
        }

        public int getProcessInfoFromNEID(int neID, ProcessInfo pinf)
        {
        	return ProxyUtil.queryNeOwnerProcess(neID, pinf);
        }
    }

    private static class TEJniProxyImpl extends TEIProxyAdapter
    {
        public int getAllProcesses(List<ProcessInfo> pes)
        {
            // Stays -1 when pes is null or the lookup throws; the exception is only logged.
            int result = -1;
            if(null != pes)
            {
                List<JNIProcInfo> allp = new ArrayList<JNIProcInfo>();
                try
                {
                    result = TEIProxyAdapter.getAllNEMgr(allp);
                } catch(Exception e)
                {
                    log.info("", e);
                }
                // Entries are appended only on success, so a failed lookup adds nothing, and
                // anything already in pes is kept.
                if(0 == result)
                {
                    for(JNIProcInfo jpi : allp)
                    {
                        // Each int field is narrowed to char, which keeps only the low 16 bits;
                        // for example, 65601 (0x10041) becomes 65 (0x41).
                        TEProcID pid = new TEProcID((char)jpi.procID, (char)jpi.procHandler);
                        pes.add(pid);
                    }
                }
            }
            return result;
        }

        public int getAllProcesses(char procID, List<ProcessInfo> pes)
        {
            int result = -1;
            if(null != pes)
            {
                List<JNIProcInfo> allp = new ArrayList<JNIProcInfo>();
                try
                {
                    result = TEIProxyAdapter.getAllNEMgrByProcID(procID, allp);
                } catch(Exception e)
                {
                    log.info("", e);
                }
                if(0 == result)
                {
                    for(JNIProcInfo jpi : allp)
                    {
                        TEProcID pid = new TEProcID((char)jpi.procID, (char)jpi.procHandler);
                        pes.add(pid);
                    }
                }
            }
            return result;
        }

        /**
         * pinf is written only when the lookup returns 0; on any other result it is left
         * untouched.
         */
        public int getProcessInfoFromNEID(int neID, ProcessInfo pinf)
        {
            int result = -1;
            JNIProcInfo jpi = new JNIProcInfo();
            try
            {
                result = TEIProxyAdapter.getDevOwner(neID, jpi);
            }catch(Exception e)
            {
                log.info("", e);
            }
    		if(0 == result)
    		{    	
    			pinf.setProcID((char)jpi.procID);
    			pinf.setProcHandle((char)jpi.procHandler);
    		}
            return result;
        }
    }
    
    /**
     * Chooses the transport on every call, so a change in web-transport status takes effect on the
     * next query.
     */
    private static int getAllNEMgr(List<JNIProcInfo> allprocesses)
    {
		if (TESysManagerBean.getInstance().isWebTransStatus()) {
			return CommonBundleActivator.getWebTransService().getAllNEMgr(allprocesses);
		}else{
	    	return jnigetAllNEMgr(allprocesses);
		}

    }
    private static native int jnigetAllNEMgr(List<JNIProcInfo> allprocesses);
    
    private static int getAllNEMgrByProcID(char procID, List<JNIProcInfo> allprocesses)
    {
		if (TESysManagerBean.getInstance().isWebTransStatus()) {
			return CommonBundleActivator.getWebTransService().getAllNEMgrByProcID(procID, allprocesses);
		}else{
	        return jnigetAllNEMgrByProcID(procID, allprocesses);
		}

    }
    private static native int jnigetAllNEMgrByProcID(char procID, List<JNIProcInfo> allprocesses);
    
    private static int getDevOwner(int neID, JNIProcInfo jpi)
    {
    	
		// When no web-transport service is available, this returns -1 instead of calling into it.
		if (TESysManagerBean.getInstance().isWebTransStatus()) {
			int ret = -1;
			IServer server = CommonBundleActivator.getWebTransService();
			if(server != null){
				ret= server.getDevOwner(neID, jpi);
			}
			
			return ret;
		}else{
	        return jnigetDevOwner(neID, jpi);
		}

    }

    private static native int jnigetDevOwner(int neID, JNIProcInfo jpi);

}
