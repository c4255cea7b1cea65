/*
 * Module entry for one RTN device type. Loading the class registers its model static-data XML, and
 * each construction registers the instance with `ModuleMgr`. `init` only sets state 1 and reports
 * 0. `reload` loads a different static-data file, under the `ne_54` directory.
 */
package com.huawei.nglct.nemgr.device.rtn;

import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.cbb.xmlinterpreter.TENemgrModuleXMLFileRegister;
import com.huawei.nglct.modulemgr.ModuleMgr;
import com.huawei.nglct.modulemgr.ModuleObject;

public class TEDevModule_RTN610
    extends ModuleObject
{
    /**
     * Runs once per class load, before any instance exists, however many instances are created.
     */
    static
    {
        TENemgrModuleXMLFileRegister.register("nemgr_rtn/conf/xml/devrtn610/model/dev_staticdata.xml");
    }
    
    public TEDevModule_RTN610()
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
        return "te_devrtn610";
    }
    
    @Override
    public int getLevel()
    {
        // Fixed level value, one below that of the RTN620 module.
        return 4162;
    }
    
    @Override
    public int reload()
    {
        TELoadDataUtil.loadNemgrData("device/rtn/ne_54/conf/dev_staticdata.xml");
        return 0;
    }
    
}
