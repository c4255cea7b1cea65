/*
 * Validates the parameters of an NE about to be created, as a synchronous pre-create step whose
 * integer code is returned to the sender. The device parameter object is pulled from the map event
 * under its class name. It is checked in a fixed order: a quote in the name, a physical ID already
 * in use, a name already in use, then an IP already in use. The first failing check's code is
 * returned, and 0 means the NE may be created.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.common.util.TEAllNeUtil;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.TECreateNEHandler.PRE_CREATE_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TECreateNeCheckNeParaValidHandler implements IEventListener
{
    private final Logger logger = LoggerFactory.getLogger(TECreateNeCheckNeParaValidHandler.class);
    
    @Override
    public EventResponse processEvent(IEvent param)
    {
        
        // Stays 0 when the event is not a MapEvent, so such events pass validation.
        int ret = 0;
        if (param instanceof MapEvent)
        {
            MapEvent preCreateEvent = (MapEvent)param;
            try
            {
                // The parameters are passed to the check, not kept in a field, so concurrent events
                // on this instance do not mix up requests.
                TETransDevicePara transDev = (TETransDevicePara)(preCreateEvent.getObject(TETransDevicePara.class.getName()));
                ret = neGlobalVerify(transDev);
            }
            catch (Exception e)
            {
                logger.error("", e);
                // Any exception maps to this one code, including a wrong object type under the key
                // or a null parameter object reaching neGlobalVerify.
                ret = 1090646019;
            }
        }
        return new EventResponse(ret);
    }
    
    /**
     * The first failing check wins. For example, the name "a'b" returns the illegal-character code
     * before the physical ID is ever looked up.
     */
    private int neGlobalVerify(TETransDevicePara transDev)
    {
        if (transDev.devName != null && true == this.IsContainIllegalChar(transDev.devName))
        {
            return 1090615042;
        }
        // Logged at error level on every call, not only on failure.
        logger.error("neGlobalVerify transDev.getPhyId()=" + transDev.getPhyId());
        // Physical IDs of -1 and 0 bypass the duplicate check entirely.
        if (transDev.getPhyId() != -1
                && transDev.getPhyId() != 0
                && true == TEAllNeUtil.isExistPhyIDFromIs(transDev.getPhyId()))
        {
            logger.error("neGlobalVerify 2 transDev.getPhyId()=" + transDev.getPhyId());
            return 1090593026;
        }
        if (transDev.devName != null)
        {
            if (true == TEAllNeUtil.isExsitNeName(transDev.devName))
            {
                return 1090593045;
            }
        }
        if (transDev.devIP != null)
        {
            if (true == TEAllNeUtil.isExsitNeIP(transDev.devIP))
            {
                return 1090609155;
            }
        }
        return 0;
    }
    
    /**
     * Only the single-quote character counts as illegal.
     */
    boolean IsContainIllegalChar(String neName)
    {
        if (neName.contains("'"))
        {
            return true;
        }
        return false;
    }
    
}
