/*
 * Maps a command ID to a new handler for repeater or repeater-amplifier query, create, modify or
 * delete, and returns null for any other ID.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerFactoryAbstract;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerInterface;

public class TEASNRPTHandlerFactory extends TEASNHandlerFactoryAbstract
{
    @Override
    public TEASNHandlerInterface getHandlerFromCmdID(int cmdID)
    {        
        // Each call builds a fresh handler. This matters because the amplifier modify and repeater
        // delete handlers keep per-request state in fields.
        TEASNHandlerInterface handler = null;
        switch(cmdID)
        {
            case 2181371:
                handler = new TEASNRPTHandlerQuery();
                break;
            case 2181372:
                handler = new TEASNRPTHandlerCreate();
                break;
            case 2181373:
                handler = new TEASNRPTHandlerModify();
                break;
            case 2181374:
                handler = new TEASNRPTHandlerDelete();
                break;
            case 2181375:
                handler = new TEASNRPTAmpHandlerQuery();
                break;
            case 2181376:
                handler = new TEASNRPTAmpHandlerCreate();
                break;
            case 2181377:
                handler = new TEASNRPTAmpHandlerModify();
                break;
            case 2181378:
                handler = new TEASNRPTAmpHandlerDelete();
                break;
            // Unknown IDs leave handler null, so callers must check the result before using it.
            default:
                break;
        }
        
        return handler;
    }

}
