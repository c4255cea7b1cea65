/*
 * Runs a synchronous pre-create check for NEs created during a UV upgrade, returning an integer
 * code to the event sender. It takes the create request from the map event, stores it in an
 * instance field and checks it. Requests lacking an NE ID or any of the other required fields are
 * accepted unchecked. A complete request is rejected only when its name contains a single quote.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EventHandlerAnnotation(topic = "com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_PRE_CREATE_NE_TOPIC", type = NemgrEventType.SYNC_EVENT)
public class TECreateNePreCheckUVUpgardeHandler implements IEventListener
{
    private final Logger logger = LoggerFactory.getLogger(TECreateNeCheckNeParaValidHandler.class);
    
    @Override
    public EventResponse processEvent(IEvent param)
    {
        
        int ret = 0;
        if (param instanceof MapEvent)
        {
            MapEvent preCreateEvent = (MapEvent)param;
            try
            {
                Object obj = preCreateEvent.getObject(AsnCreateNEReq.class.getName());
                // A missing request sets the error code. req then becomes null, the check below is
                // skipped, and that code is returned.
                if (null == obj)
                {
                    logger.error("Failed to create NE for UV upgrade.");
                    ret = 1090646019;
                }
                req = (AsnCreateNEReq)obj;
                if (req != null)
                {
                    ret = checkUVNESpecPara(req);
                }
            }
            catch (Exception e)
            {
                logger.error("", e);
                ret = 1090646019;
            }
        }
        return new EventResponse(ret);
    }
    
    private AsnCreateNEReq req;
    
    /**
     * Returns 0 unless all required fields are present and the name holds a quote. A gateway IP of
     * -1 counts as missing.
     */
    private int checkUVNESpecPara(AsnCreateNEReq req)
    {
        int ret = 0;
        if (null == req.neID)
        {
            return ret;
        }
        if (null == req.phyID || null == req.name || null == req.gateWaySetting || -1 == req.gateWaySetting.gneIpAddress)
        {
            // 参数不全认为不是UV上来的数据
            logger.info("Lack of parameters for UV upgrade.");
            return ret;
        }
        if (true == this.IsContainIllegalChar(req.name))
        {
            return 1090615042;
        }
        return ret;
    }
    
    boolean IsContainIllegalChar(byte[] name)
    {
        // Decoded with the platform default charset before searching for the quote.
        String neName = new String(name);
        if (neName.contains("'"))
        {
            return true;
        }
        return false;
    }
}
