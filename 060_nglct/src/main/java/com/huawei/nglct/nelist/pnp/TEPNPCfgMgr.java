/*
 * A singleton whose init registers the PNP alarm interpreter and the PNP performance interpreter
 * with TEXMLInterpreterRegister, under "alarm_data_interpreter" and "pfm_event_data_interpreter",
 * and returns 0.
 */
package com.huawei.nglct.nelist.pnp;

import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.nglct.nelist.pnp.fault.TEPNPAlarmInterpreter;
import com.huawei.nglct.nelist.pnp.fault.TEPNPPerfInterpreter;

public class TEPNPCfgMgr
{
    private static TEPNPCfgMgr instance = null;
    
    private TEPNPCfgMgr()
    {
        
    }
    
    /**
     * get the singleton TEPNPCfgMgr object
     * 
     * @return the object
     */
    public synchronized static TEPNPCfgMgr getInstance()
    {
        if(instance == null)
        {
            instance = new TEPNPCfgMgr();
        }
        return instance; 
    }
    
    /**
     * init pnp 
     * 
     * @return 0
     */
    public int init()
    {
        // Each call to init creates and registers new interpreter instances.
        TEXMLInterpreterRegister.registerInterpreter("alarm_data_interpreter", new TEPNPAlarmInterpreter());
        TEXMLInterpreterRegister.registerInterpreter("pfm_event_data_interpreter", new TEPNPPerfInterpreter());
        return 0;
    }

}
