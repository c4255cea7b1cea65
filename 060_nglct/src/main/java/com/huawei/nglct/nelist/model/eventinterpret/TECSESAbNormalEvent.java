/*
 * Lazily creates one shared instance that ties a single CSES handler to the
 * "NSEVENT_PER_AUTOREP_CSES_NEW" operation. qxEventRegister() builds that operation and registers
 * the handler with TENECommMgr. qxEventUnregister() rebuilds the operation and removes the same
 * handler instance. Both calls must go through getInstance() so that they refer to the same
 * handler.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * CSES Event
 */
public class TECSESAbNormalEvent {
	
	/**
	 * Set on the first getInstance call, then returned on every later call.
	 */
	private static TECSESAbNormalEvent instance = null;
	
	private Operation oper = null;
	
	/**
	 * Created once in the private constructor and used for both registering and unregistering.
	 */
	private TECSESAbNormalEventNoticeHandler csesEventNoticeHandler = null;

	private TECSESAbNormalEvent()
	{
		csesEventNoticeHandler = new TECSESAbNormalEventNoticeHandler();
	}
    
    /**
     * get the object instance
     * 
     * @return the object instance
     */
    public synchronized static TECSESAbNormalEvent getInstance()
    {
        if (instance == null)
        {
            instance = new TECSESAbNormalEvent();
        }
        
        return instance;
    }
    
    /**
     * Register The comm manager.
     */
    public void qxEventRegister()
    {
        this.oper =
        		TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_PER_AUTOREP_CSES_NEW");
        // The handler is keyed to the operation just built for the CSES event name.
        TENECommMgr.getInstance().registerListener(this.oper, this.csesEventNoticeHandler);
    }
    
    /**
     * UnRegister The comm manager.
     */
    public void qxEventUnregister()
    {
        this.oper =
        		TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVENT_PER_AUTOREP_CSES_NEW");
        // This passes the same handler object that qxEventRegister registered.
        TENECommMgr.getInstance().unregisterListener(this.oper, this.csesEventNoticeHandler);
    }
}
