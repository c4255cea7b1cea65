/*
 * Static lookups into the TEServiceManager registry, each keyed by the fully qualified class name
 * of the type it returns. Every method returns null when nothing is registered under that name;
 * otherwise it casts the registered object. If the object is of another type, the cast throws
 * ClassCastException. No result is cached, so each call queries the registry again and sees
 * services registered later. Callers must check for null before use.
 */
package com.huawei.nglct.nemgr.servicemgr;

import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.nglct.nemgr.otn.core.simplemodel.ITEPortModelIDUtilItf;
import com.huawei.trans.basemoadapter.service.FormSwitchUtil;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;

public class TEOtnCoreServiceCenter {
	
    /**
     * The key is FormSwitchUtil.class.getName(), so registration must use exactly that name for
     * the lookup to succeed.
     */
    public  static  FormSwitchUtil getFormSwitchUtil() {
    	Object object = TEServiceManager.getInstance().getService(FormSwitchUtil.class.getName());
		if(object == null) {
			return null;
		} else {
			return (FormSwitchUtil)object;
		}
    }

    public  static  INEListService getTENEListIF() {
    	Object object = TEServiceManager.getInstance().getService(INEListService.class.getName());
		if(object == null) {
			return null;
		} else {
			return (INEListService)object;
		}
    }
    
    public  static  IMOService getTEMOService() {
    	Object object = TEServiceManager.getInstance().getService(IMOService.class.getName());
		if(object == null) {
			return null;
		} else {
			return (IMOService)object;
		}
    }
    
    public  static  IModelService getModelService() {
    	Object object = TEServiceManager.getInstance().getService(IModelService.class.getName());
		if(object == null) {
			return null;
		} else {
			return (IModelService)object;
		}
    }

    public  static  NemgrEventManagerIF getNemgrEventService() {
    	Object object = TEServiceManager.getInstance().getService(NemgrEventManagerIF.class.getName());
		if(object == null) {
			return null;
		} else {
			return (NemgrEventManagerIF)object;
		}
    }

    public  static  IGnlCfgCommonService getGnlCfgService() {
    	Object object = TEServiceManager.getInstance().getService(IGnlCfgCommonService.class.getName());
		if(object == null) {
			return null;
		} else {
			return (IGnlCfgCommonService)object;
		}
    }

    /**
     * Same pattern as the other getters, keyed by the ITEPortModelIDUtilItf interface name.
     */
    public static ITEPortModelIDUtilItf getPortModelIDIF() {
    	Object object = TEServiceManager.getInstance().getService(ITEPortModelIDUtilItf.class.getName());
		if(object == null) {
			return null;
		} else {
			return (ITEPortModelIDUtilItf)object;
		}
    }
}
