/*
 * Deletes a subrack from the model after a synchronous veto check, then announces the deletion to
 * listeners.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8DelSubrackBean {
    private final Logger logger = LoggerFactory.getLogger(TEV8DelSubrackBean.class);

    /**
     * Listeners on this topic receive the subrack under its class name and can stop the deletion
     * by returning a failed result.
     */
    public static final String PRE_DEL_SUBRACK_TOPIC = "com.huawei.trans.cpportmgr.impl.PRE_DEL_SUBRACK_TOPIC";

    /**
     * Published both synchronously and asynchronously, and only after the model deletion
     * succeeded.
     */
    public static final String AFTER_DEL_SUBRACK_TOPIC = "com.huawei.trans.cpportmgr.impl.AFTER_DEL_SUBRACK_TOPIC";

    public Result<?> delSubrack(TETransSubrack subrack) {
        logger.debug("Start del subrack:" + subrack.toString());
        Result<?> iret = Result.SUCESS();
        // Let listeners veto the deletion first
        MapEvent preDelEvent = new MapEvent(PRE_DEL_SUBRACK_TOPIC);
        preDelEvent.setObject(TETransSubrack.class.getName(), subrack);
        iret = TEServiceCenter.getNemgrEventService().checkSyncEvent(preDelEvent);
        if (iret.isFailed()) {
            return iret;
        }
        // A failed model deletion sends no after-delete event, and its failure result is
        // returned to the caller.
        Result<?> result = TEServiceFactory.getTEMOService().deleteSubrack(subrack.getDevID(), subrack.getSubrackid());
        if (result.isSucess()) {
            MapEvent afterDelEvent = new MapEvent(AFTER_DEL_SUBRACK_TOPIC);
            afterDelEvent.setObject(TETransSubrack.class.getName(), subrack);
            TEServiceCenter.getNemgrEventService().sendSyncEvent(afterDelEvent);
            TEServiceCenter.getNemgrEventService().sendAsyncEvent(afterDelEvent);
        }
        logger.debug("End del subrack:" + subrack.toString());
        // On success the caller gets the pre-delete check result rather than the model deletion's
        // result.
        return result.isSucess() ? iret : result;
    }
}
