/*
 * Adds a subrack. A synchronous pre-create event can veto it, and the subrack is then written
 * through the MO service. On success the caller's attributes are stored on the database copy, and
 * an after-create event is sent both synchronously and asynchronously.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.uflight.event.client.MapEvent;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8AddSubrackBean
{
    private final Logger logger = LoggerFactory.getLogger(TEV8AddSubrackBean.class);
    
    /**
     * Topic of the check sent before the database add; the event carries the subrack under its
     * class name as key.
     */
    public static final String PRE_CREATE_SUBRACK_TOPIC =
            "com.huawei.trans.cpportmgr.impl.PRE_CREATE_SUBRACK_TOPIC";
            
    /**
     * Topic sent only after a successful add, with the subrack under the same key.
     */
    public static final String AFTER_CREATE_SUBRACK_TOPIC =
            "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_SUBRACK_TOPIC";
            
    /**
     * The attribute map is stored only if the subrack is added to the database; the database add
     * result is returned.
     */
    public Result<?> addSubrack(TETransSubrack subrack, Map<String,String> attrMap)
    {
        logger.debug("Start add subrack:" + subrack.toString()+" attr:"+attrMap.toString());
        Result<?> iret = Result.SUCESS();
        // MO服务同步
        MapEvent preCreateEvent = new MapEvent(PRE_CREATE_SUBRACK_TOPIC);
        preCreateEvent.setObject(TETransSubrack.class.getName(), subrack);
        // A failed check is returned as is, and nothing is added or stored.
        iret = TEServiceCenter.getNemgrEventService().checkSyncEvent(preCreateEvent);
        
        if (iret.isFailed()) {
            return iret;
        }
        Result<?> result = TEServiceFactory.getTEMOService().addSubrack(subrack);
        if (result.isSucess()) {
            // The attribute result is discarded, so the caller gets the add result even when
            // storing attributes fails.
            setSubrackDynamicAtrr(attrMap,subrack);
            // 再发同步和异步事件，通知MO服务和其他服务
            MapEvent afterCreateEvent = new MapEvent(AFTER_CREATE_SUBRACK_TOPIC);
            afterCreateEvent.setObject(TETransSubrack.class.getName(), subrack);
            TEServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
            // The same event object goes to synchronous listeners first and then to asynchronous
            // ones.
            TEServiceCenter.getNemgrEventService().sendAsyncEvent(afterCreateEvent);
        }
        logger.debug("End add subrack:" + subrack.toString());
        // Returns the database add result.
        return result;
    }
    
    /**
     * Re-reads the subrack by NE id and subrack id and sets the attributes on that stored copy,
     * not on the argument. If the read fails or finds nothing, the read result is returned and
     * nothing is set.
     */
    public Result<TETransSubrack> setSubrackDynamicAtrr(Map<String,String> attrMap,TETransSubrack subrack)
    {
        Result<TETransSubrack> iret =
                TEServiceFactory.getTEMOService().getSubrackById(subrack.getDevID(),
                    subrack.getSubrackid());
        if (null != iret && iret.isSucess() && iret.getResultObj() != null) {
            TETransSubrack tedbsubrack= iret.getResultObj();
            iret = (Result<TETransSubrack>) tedbsubrack.setDynamicAttr(attrMap);
        }
        return iret;
    }
    
    
    
}
