/*
 * Singleton that sends one port MO to an NE as a netconf CREATE or DELETE command through the
 * Iv8NetconfOperForSingle service and hands the service's Result back unchanged.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.CpportmgrActivator;

/**
 * v8子架插头接口
 *
 */
public class TEV8AddDelPortUtilOnSingle {
    private static TEV8AddDelPortUtilOnSingle instance;
    
    //netconf配置下发服务接口
    private Iv8NetconfOperForSingle querySchemaModule = CpportmgrActivator.getService(Iv8NetconfOperForSingle.class);
   
    private static final String CONFIG_TYPE_ADD = "CREATE";
    private static final String CONFIG_TYPE_DEL = "DELETE";
    
	private TEV8AddDelPortUtilOnSingle() {

	}

	/**
	 * Lazily creates the only instance under the class lock, so the service lookup in the field
	 * initializer runs once.
	 */
	public synchronized static TEV8AddDelPortUtilOnSingle getInstance() {
		if (null == instance) {
			instance = new TEV8AddDelPortUtilOnSingle();
		}

		return instance;
	}
	
    public Result<String> v8addPort(int neid, TETransPort tp) {
        // 新增v8接口
        return querySchemaModule.sendConfigCommand(neid, tp, CONFIG_TYPE_ADD);
    }
    
    public Result<String> v8delPort(int neid, TETransPort tp) {
        // 删除对v8接口
        return querySchemaModule.sendConfigCommand(neid, tp, CONFIG_TYPE_DEL);
    }
}
