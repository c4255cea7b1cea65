/*
 * Module entry for one RTN device type. Class loading registers the model static-data XML and adds
 * a DB mapping resource to the shared `DBConfiguration`. Construction registers the instance with
 * `ModuleMgr`. `init` only sets state 1, and `reload` loads the static-data file under `ne_55`.
 */
package com.huawei.nglct.nemgr.device.rtn;

import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.cbb.xmlinterpreter.TENemgrModuleXMLFileRegister;
import com.huawei.nglct.db.DBConfiguration;
import com.huawei.nglct.modulemgr.ModuleMgr;
import com.huawei.nglct.modulemgr.ModuleObject;

public class TEDevModule_RTN620
    extends ModuleObject
{
    static
    {
        TENemgrModuleXMLFileRegister.register("nemgr_rtn/conf/xml/devrtn620/model/dev_staticdata.xml");
        // This mapping resource is added once, at class load, so the DB configuration already has
        // it before any instance is constructed.
        String[] mappingResources = { "com/huawei/nglct/nemgr/device/rtn/tetmp_rtn.hbm.xml" };
        DBConfiguration.getInstance().addResources(mappingResources);
    }
    
    public TEDevModule_RTN620()
    {
        ModuleMgr.getInstance().registerModule(this);
    }

    @Override
    public int init()
    {
        setState(1);
        return 0;
    }
    
    @Override
    public void fini()
    {
        
    }
    
    @Override
    public String getName()
    {
        return "te_devrtn620";
    }
    
    @Override
    public int getLevel()
    {
        // Fixed level value, one above that of the RTN610 module.
        return 4163;
    }
    
    @Override
    public int reload()
    {
        TELoadDataUtil.loadNemgrData("device/rtn/ne_55/conf/dev_staticdata.xml");
        return 0;
    }
}
