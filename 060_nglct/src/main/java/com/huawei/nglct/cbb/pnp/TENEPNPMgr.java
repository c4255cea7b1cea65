/*
 * Keeps one lazily created manager that runs a full PNP reload in a fixed order. When isV8Status()
 * is true, PNPSDClassMgr.createTmp runs first and swapSDMgrInstance runs only after the event and
 * the bundle reload. In between, a text event is sent through sendSyncEvent and TEPNPBundleLoadMgr
 * reloads every PNP file. Afterwards the NE list is refreshed and loginNEOnI is called with an
 * empty string. neFileList starts with one model path and grows through addNEFile.
 */
package com.huawei.nglct.cbb.pnp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListInit;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.util.pnp.impl.PNPSDClassMgr;
import com.huawei.uflight.event.client.TextEvent;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Pnp核心类
 */
public class TENEPNPMgr {

	/**
	 * Created on the first call to getInstance; the method is synchronized so that concurrent
	 * first calls share one instance.
	 */
	private static TENEPNPMgr instance = null;
	
	/**
	 * Sets, so adding the same path twice keeps a single entry.
	 */
	private Set<String> neFileList;
	private Set<String> boardFileList;

	private final static Logger normalLogger = TELogFactory.getNormalLogger();

	private TENEPNPMgr() {
		neFileList = new HashSet<String>();
		boardFileList = new HashSet<String>();
		
		neFileList.add("core/conf/xml/model/ne.xml");
	}

	public static synchronized TENEPNPMgr getInstance() {
		if (null == instance) {
			instance = new TENEPNPMgr();
		}
		return instance;
	}

	public void addNEFile(String file) {
		neFileList.add(file);
	}
	
	public void addBoardFile(String file) {
		boardFileList.add(file);
	}
	
	public void reload() {
		
		normalLogger.info("TENEPNPMgr Reload: begin!");
		
		// Same check as the swap below; the temporary copy made here is swapped in only after the
		// bundle files have been reloaded.
		if (TESysManagerBean.getInstance().isV8Status()) {
			PNPSDClassMgr.getInstance().createTmp();
		}
		
		normalLogger.info("TENEPNPMgr clearAllData end!");

		// The topic string is sent before reloadAllPNPFile, so its handlers run ahead of the file
		// reload.
		TEServiceFactory.getNemgrEventService().sendSyncEvent(new TextEvent("com.huawei.nglct.cbb.pnp.TENEPNPMgr.RELOAD_NE_PNP_TOPIC"));
		
		normalLogger.info("TENEPNPMgr TEGnlAttrMgr.getInstance.initialize end!");
		
		TEPNPBundleLoadMgr.getInstance().reloadAllPNPFile();
		
		normalLogger.info("TENEPNPMgr PNPBundleReload end!");
		
		if (TESysManagerBean.getInstance().isV8Status()) {
			PNPSDClassMgr.getInstance().swapSDMgrInstance();
		}
		
		// Only the size of neFileList is logged here; reload reads neither set in any other way.
		normalLogger.info("TENEPNPMgr neFileList end!neFileList size:" + neFileList.size());
		
		// Runs after the optional swap, so the NE list refresh sees the reloaded data.
		TENEListMgr.getInstance().refreshInterNE();
		
		normalLogger.info("TENEPNPMgr refreshInterNE end!");
		
		TENEListInit.getInstance().loginNEOnI("");
		
		normalLogger.info("TENEPNPMgr Reload: end!");
	}
}
