/*
 * Maps a numeric command code to a new handler object for branching-unit requests. The twelve
 * codes run consecutively in groups of four (query, create, modify, delete). The groups cover the
 * unit itself, its amplifier entries and its add-amp entries. Each code matches a cmdCode declared
 * on a method in TEASNBUMgrTask.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerFactoryAbstract;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerInterface;

/**
 * <p>Description:底端分支单元工厂类</p>
 */
public class TEASNBUHandlerFactory extends TEASNHandlerFactoryAbstract {

    @Override
    public TEASNHandlerInterface getHandlerFromCmdID(int cmdID) {
        TEASNHandlerInterface handler = null;
        switch (cmdID) {
        case 2181359:
            handler = new TEASNBUHandlerQuery();
            break;

        case 2181360:
            handler = new TEASNBUHandlerCreate();
            break;

        case 2181361:
            handler = new TEASNBUHandlerModify();
            break;

        case 2181362:
            handler = new TEASNBUHandlerDelete();
            break;
        case 2181363:
            handler = new TEASNBUAmpHandlerQuery();
            break;
   
        case 2181364:
            handler = new TEASNBUAmpHandlerCreate();
            break;
           
        case 2181365:
            handler = new TEASNBUAmpHandlerModify();
            break;
           
        case 2181366:
            handler = new TEASNBUAmpHandlerDelete();
            break;
           
        case 2181367:
            handler = new TEASNBUAddAmpHandlerQuery();
            break;
           
        case 2181368:
            handler = new TEASNBUAddAmpHandlerCreate();
            break;
           
        case 2181369:
            handler = new TEASNBUAddAmpHandlerModify();
            break;
           
        case 2181370:
            handler = new TEASNBUAddAmpHandlerDelete();
            break;
        // Any other code leaves handler null, and that null is returned without an exception. A
        // new handler is built on every call, so instance fields such as
        // TEASNBUHandlerModify.asnBUPO start empty for each lookup.
        default:
            break;
        }

        return handler;
    }
}
