/*
 * Maps a command ID to a new handler for ASN lines or their equipment. Four IDs cover line query,
 * create, modify and delete, and four more cover the same operations on line equipment. Each call
 * builds a fresh handler, so fields such as linePO or modList are not shared between handlers
 * returned by separate calls. An unknown ID gives null.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerFactoryAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerInterfaceEx;

public class TEASNLineHandlerFactory extends TEASNHandlerFactoryAbstractEx {

    @Override
    public TEASNHandlerInterfaceEx getHandlerFromCmdID(int cmdID) {
        TEASNHandlerInterfaceEx handler = null;
        switch (cmdID) {
        case 2181387:
            handler = new TEASNLineHandlerQuery();
            break;
        case 2181388:
            handler = new TEASNLineHandlerCreate();
            break;
        case 2181389:
            handler = new TEASNLineHandlerModify();
            break;
        case 2181390:
            handler = new TEASNLineHandlerDelete();
            break;
        case 2181472:
            handler = new TEASNLineEqpmHandlerQuery();
            break;
        case 2181473:
            handler = new TEASNLineEqpmHandlerCreate();
            break;
        case 2181474:
            handler = new TEASNLineEqpmHandlerModify();
            break;
        case 2181475:
            handler = new TEASNLineEqpmHandlerDelete();
            break;
        default:
            break;
        }
        return handler;
    }

}
