/*
 * Provides the single process-wide task creator, which maps message command codes to the handler
 * that names the serving task manager and the way its task is created. The first call to instance
 * builds the implementation, wraps it in a pre-dispatch hook and registers that hook with
 * TEAppMgr; destroy clears the hook again. All access to the table goes through one fair
 * read-write lock.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Description: The task of factory
 */
public abstract class TETaskCreator
{
    private static TETaskCreator instance = null;

    protected ReadWriteLock mutex = new ReentrantReadWriteLock(true);
    /**
     * Command code to handler map; read it under mutex's read lock and change it under the write
     * lock.
     */
    protected Map<Integer, TETaskHandler> table = new HashMap<Integer, TETaskHandler>();

    public static synchronized TETaskCreator instance()
    {
        if (null == instance)
        {
            instance = new TETaskCreatorImpl(TEAppMgr.instance());
            TEHandleMsgBefDisp pForwardCommand = new TEHandleMsgBefDispDefImp((TETaskCreatorImpl)instance);
            // A return of 0 from setPreHandleMsgFunc means the hook was set; on any other value
            // the failure is only logged, and the instance is still kept and returned.
            if (0 == TEAppMgr.instance().setPreHandleMsgFunc(pForwardCommand))
            {
                TELogFactory.getNormalLogger()
                        .info(String.format("iMapTaskCreator::Instance set ForwardCommand[%s] success.",
                                pForwardCommand.getClass().getName()));
            }
            else
            {
                TELogFactory.getNormalLogger()
                        .info(String.format("iMapTaskCreator::Instance set ForwardCommand[%s] failure.",
                                pForwardCommand.getClass().getName()));
            }
        }
        return instance;
    }

    /**
     * Clears the pre-dispatch hook by setting it to null but leaves the singleton in place, so a
     * later instance call returns the same object without registering the hook again.
     */
    public void destroy()
    {
        TEAppMgr test = TEAppMgr.instance();

        if (null != test && 0 == test.setPreHandleMsgFunc(null))
        {
            TELogFactory.getNormalLogger().info("iMapTaskCreator::Destroy unregister ForwardCommand success.");
        }
        else
        {
            TELogFactory.getNormalLogger().info("iMapTaskCreator::Destroy unregister ForwardCommand failure.");
        }
    }

    public abstract void registerTask(TETaskHandler pRegCont);

    public abstract void registerTask(List<TETaskHandler> pRegContList);

    public abstract void unregisterTask(TETaskHandler pHandler);

    public abstract void unregisterTask(List<TETaskHandler> pHandlerList);

    public abstract TEGnlTask createTask(int taskMgrID, int iMsgCode, TETaskMgr pTaskMgr);

    public abstract boolean getTaskHandler(int taskMgrID, int iMsgCode, TETaskHandler[] pHandler);

    public abstract void getAllRegisteredHandler(List<TETaskHandler> handlerBuffer);

}
