/*
 * Writes an operation log entry for WRITE_OPER_LOG_EVENT registered as a synchronous event, so the
 * caller waits for the write. The OperLogInfo is stored under its class name in a MapEvent and
 * passed to the shared TEOperCmdLogMgr.
 */
package com.huawei.trans.security.event;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.trans.security.common.operlog.TEOperCmdLogMgr;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;

@EventHandlerAnnotation(topic = "WRITE_OPER_LOG_EVENT", type = NemgrEventType.SYNC_EVENT)
public class TEWriteOperLogEventHandler implements IEventListener
{
    @Override
    public EventResponse processEvent(IEvent paramIEvent)
    {
        if (paramIEvent instanceof MapEvent)
        {
            MapEvent writeLogEvent = (MapEvent) paramIEvent;
            // Anything stored under that key that is not an OperLogInfo is skipped without error.
            Object obj = writeLogEvent.getObject(OperLogInfo.class.getName());
            if (obj != null && obj instanceof OperLogInfo)
            {
                OperLogInfo operLogInfo = (OperLogInfo) obj;
                TEOperCmdLogMgr.getInstance().writeOperLog(operLogInfo);
            }
        }
        // Code 0 is returned even when no log entry was written.
        return new EventResponse(paramIEvent, 0);
    }
}
