/*
 * Passes board and NE deletion events to TESLMOTDRDataMgr so OTDR data is cleaned up, and always
 * reports the event as handled.
 */
package com.huawei.nglct.otdr.handler;

import com.huawei.nglct.nelist.handler.TENEHandlerInf;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;

/**
 * do after delete handler of OTDR.
 *
 */
public class TEDoAfterDeleteHandler implements TENEHandlerInf {

    @Override
    public boolean doAfterBoardDeleteHandle(int neID, int slotID,
        int boardType) {

        // Returns true whatever the cleanup did.
        TESLMOTDRDataMgr.doAfterDeleteBoard(neID, slotID, boardType);
        return true;
    }

    @Override
    public boolean doAfterNEDeleteHandle(int neID) {
        TESLMOTDRDataMgr.doAfterDeleteNE(neID);
        return true;
    }
}
