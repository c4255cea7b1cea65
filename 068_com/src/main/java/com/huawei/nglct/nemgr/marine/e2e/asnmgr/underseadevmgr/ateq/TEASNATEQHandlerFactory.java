/*
 * Maps a command ID to a newly built handler for ATEQ or ATEQ filter query, create, modify or
 * delete. The IDs are the same cmdCode values declared on TEASNATEQMgrTask.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.ateq;

import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerFactoryAbstract;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerInterface;

public class TEASNATEQHandlerFactory extends TEASNHandlerFactoryAbstract {
    @Override
    public TEASNHandlerInterface getHandlerFromCmdID(int cmdID) {
        // The handler stays null for any command ID not listed, and null is then returned.
        TEASNHandlerInterface handler = null;
        switch (cmdID) {
        // ATEQ
            case 2181379:
                handler = new TEASNATEQHandlerQuery();
                break;
            case 2181380:
                handler = new TEASNATEQHandlerCreate();
                break;
            case 2181381:
                handler = new TEASNATEQHandlerModify();
                break;
            case 2181382:
                handler = new TEASNATEQHandlerDelete();
                break;
            // ATEQ filter
            case 2181383:
                handler = new TEASNATEQFilterHandlerQuery();
                break;
            case 2181384:
                handler = new TEASNAETQFilterHandlerCreate();
                break;
            case 2181385:
                handler = new TEASNATEQFilterHandlerModify();
                break;
            case 2181386:
                handler = new TEASNATEQFilterHandlerDelete();
                break;
            default:
                break;
        }
        return handler;
    }
}
