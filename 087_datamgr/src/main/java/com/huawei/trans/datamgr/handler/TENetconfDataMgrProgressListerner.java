/*
 * Receives synchronization job progress callbacks and records each reported error in a shared
 * ErrInfoReturn as an item error chosen by progress range. It also forwards scaled progress to a
 * TETaskProgressMgr; both objects come from the caller and are changed in place.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.vmf.adapter.fservice.sync.service.ISynchronizeJobProgressListener;

public class TENetconfDataMgrProgressListerner implements ISynchronizeJobProgressListener {
    TETaskProgressMgr progressMgr;
    ErrInfoReturn errinfo;
    public static final int RPE_ITEM=1;
    public static final int FTP_ITEM=2;
    public static final int DB_ITEM=3;
    /**
     * Constructor
     * 
     * @param progressMgr
     * @param errinfo
     */
    public TENetconfDataMgrProgressListerner(TETaskProgressMgr progressMgr,ErrInfoReturn errinfo) {
        this.progressMgr = progressMgr;
        this.errinfo = errinfo;
    }

    public void handleProgress(int neID, int progress, int errorCode, String detail) {
        if (errorCode != 0) {
            // Progress up to 21 maps to item 1, 22 to 60 to item 2, and 61 to 99 to item 3. An
            // error at 100 or above adds no item but still sets the result to 1.
            if (progress <= 21) {
                setItemError(RPE_ITEM,errorCode,detail);
            } else if (progress <= 60) {
                setItemError(FTP_ITEM,errorCode,detail);
            } else if (progress <= 99) {
                setItemError(DB_ITEM,errorCode,detail);
            }
            errinfo.setResult(1);
        }
        // Halves the job progress and truncates it, so 0 to 100 maps onto 0 to 50 of the task; for
        // example, 21 becomes 10. Progress is sent for every callback, with or without an error.
        progressMgr.sendProgress(detail, (int) (progress * 0.5), 0, 0);
    }

    private void setItemError(int itemid, int errorCode, String detail) {
        ErrInfo errItem = new ErrInfo(itemid, errorCode);
        errItem.setStrOperDesc(detail);
        errinfo.addErrInfo(errItem);
    }

}
