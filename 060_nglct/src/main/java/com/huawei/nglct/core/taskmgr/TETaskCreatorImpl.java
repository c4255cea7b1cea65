/*
 * Implements the creator's lookups over the command-code table: it routes messages to a task
 * manager, builds tasks through the registered creation callback, and returns or removes handlers.
 * Lookups take the read lock and removals take the write lock. The lock is released before a
 * creation callback runs.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TETaskCreatorImpl extends TETaskCreator
{
    protected static TEHandleMsgBefDisp befDisp;

    @SuppressWarnings("unused")
    protected TETaskCreatorImpl(TEAppMgr theAppMgr)
    {

    }

    // iMapTask forward : task distribution for the taskmgr
    public int forwardCommand(MSGPacketExt pMsg)
    {
        // Returns 0 only for a null message and 1 otherwise, whether or not a route was found.
        if (null == pMsg)
        {
            TELogFactory.getNormalLogger().error("iMapTaskCreatorImpl::ForwardCommand pMsg is null.");
            return 0;
        }

        // message already has a receiver module, leave it unchanged
        if (0 != pMsg.mheader.receiverModule)
        {
            return 1;
        }

        mutex.readLock().lock();

        // if cannot find the command, the receiver module stays unchanged
        if (null != table.get(pMsg.mheader.cmdCode))
        {
            // The byte cast keeps only the low 8 bits of taskMgrID, so 300 becomes 44; a message
            // with no handler keeps receiver module 0.
            TETaskHandler stru = table.get(pMsg.mheader.cmdCode);

            // update the message target to the task manager registered for this command
            pMsg.mheader.receiverModule = (byte)stru.taskMgrID;
        }

        mutex.readLock().unlock();

        return 1;
    }

    @Override
    public TEGnlTask createTask(int taskMgrID, int iMsgCode, TETaskMgr pTaskMgr)
    {
        if (null == pTaskMgr)
        {
            String str = String.format("CreateTask fail, input para pTaskMgr=NULL! TaskMgrID=%d, Cmd=%d\n",
                    taskMgrID, iMsgCode);
            TELogFactory.getNormalLogger().error(str);
            return null;
        }

        mutex.readLock().lock();

        // The lookup uses only the command code; taskMgrID appears only in the log text.
        TETaskHandler stru = table.get(iMsgCode);
        if (null != stru && null != stru.createTaskFunc)
        {
            // Unlocked before the creator is called, so the callback runs outside the read lock
            // and does not hold up a writer waiting in unregisterTask.
            mutex.readLock().unlock();
            return stru.createTaskFunc.createTask(pTaskMgr);
        }

        mutex.readLock().unlock();

        // these two command codes are not logged when unregistered
        if (iMsgCode != 0xC001 && iMsgCode != 0xC002)
        {
            String str = String.format("TaskMgr(%d), CmdCode(%d): No CreateTaskFunc Registered!\n", taskMgrID,
                    iMsgCode);
            TELogFactory.getNormalLogger().info(str);
        }

        return null;
    }

    @Override
    public void getAllRegisteredHandler(List<TETaskHandler> buf)
    {
        // The buffer is emptied first, so on return it holds exactly the table's handlers, in
        // HashMap order, which is not defined.
        buf.clear();

        mutex.readLock().lock();

        Iterator<Map.Entry<Integer, TETaskHandler>> iter = table.entrySet().iterator();
        while (iter.hasNext())
        {
            buf.add(iter.next().getValue());
        }

        mutex.readLock().unlock();
    }

    @Override
    public boolean getTaskHandler(int taskMgrID, int iMsgCode, TETaskHandler[] pHandler)
    {
        if (null == pHandler)
        {
            String str = String.format("GetTaskHandler fail, input para pHandler=NULL! TaskMgrID=%d, Cmd=%d\n",
                    taskMgrID, iMsgCode);
            TELogFactory.getNormalLogger().error(str);
            return false;
        }

        mutex.readLock().lock();

        // Only the command code is matched. On a hit the handler is written to pHandler[0], which
        // must exist; on a miss pHandler is left as it was.
        TETaskHandler stru = table.get(iMsgCode);
        if (null != stru)
        {
            pHandler[0] = stru;
            mutex.readLock().unlock();
            return true;
        }

        mutex.readLock().unlock();

        return false;
    }

    // The registration interfaces below do nothing
    @Override
    public void registerTask(TETaskHandler pRegCont)
    {
    }

    @Override
    public void registerTask(List<TETaskHandler> pRegContList)
    {
    }

    @Override
    public void unregisterTask(TETaskHandler pHandler)
    {
        mutex.writeLock().lock();

        // A command code that is not in the table is ignored.
        table.remove(pHandler.cmdCode);

        mutex.writeLock().unlock();
    }

    @Override
    public void unregisterTask(List<TETaskHandler> pHandlerList)
    {
        // parameter check
        if (null == pHandlerList)
        {
            TELogFactory.getNormalLogger().error("UnregisterTask fail, input para pHandlerList=NULL!\n");
            return;
        }

        // All removals happen under one write-lock hold, so readers see either none or all of the
        // list removed.
        mutex.writeLock().lock();

        int size = pHandlerList.size();
        for (int i = 0; i < size; i++)
        {
            table.remove(pHandlerList.get(i).cmdCode);
        }

        mutex.writeLock().unlock();
    }
}
