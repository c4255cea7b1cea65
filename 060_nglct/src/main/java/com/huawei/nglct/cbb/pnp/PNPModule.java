/*
 * Module that registers itself with ModuleMgr when it is constructed and reports level 2499 and
 * the name te_pnp. init marks the module as state 1 only when PNP static data initializes, and
 * reload reloads PNP model data from pnp.xml.
 */
package com.huawei.nglct.cbb.pnp;

import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.cbb.xmlinterpreter.TEPNPStaticDataMgr;
import com.huawei.nglct.modulemgr.ModuleMgr;
import com.huawei.nglct.modulemgr.ModuleObject;

public class PNPModule extends ModuleObject {
	
	public PNPModule() {
		ModuleMgr.getInstance().registerModule(this);
	}

	@Override
	public int getLevel() {
		return 2499;
	}

	@Override
	public String getName() {
		return "te_pnp";
	}

	@Override
	public int init(){
		// Remains -1, with the state unchanged, unless initialize returns 0.
		int result = -1;
		if (TEPNPStaticDataMgr.getInstance().initialize() == 0) {
			result = 0;
			setState(1);
		}

		return result;
	}

	@Override
	public int reload()
	{
		TELoadDataUtil.loadModelDataServer("core/conf/xml/pnp/pnp.xml");
		return 0;
	}
}
