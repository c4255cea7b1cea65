/*
 * Hands out dynamic task IDs from 31 to 0xFFFF in round-robin order and takes them back, tracking
 * the IDs in use in a set under a fair lock.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Description: Task ID allocation and recycling management
 */
public class TETaskIDMgr
{
    protected int nextID;
    protected Set<Integer> setUsedID = new HashSet<Integer>();
    protected Lock taskIDMgrMutex = new ReentrantLock(true);

    public TETaskIDMgr()
    {
        // Start of the dynamic range; IDs 1 to 30 are left for static tasks.
        this.nextID = 0x1F;
    }

    public int allocID()
    {
        // the allocated task ID
        int id;
        taskIDMgrMutex.lock();

        try
        {
            // 0xFFE1 is the size of the range 0x1F..0xFFFF (65505 IDs), so a full set means none
            // are left and 0 is returned as the failure value.
            if (0xFFE1 == setUsedID.size())
            {
                TELogFactory.getNormalLogger().info("task id has been using out!\n");
                return 0;
            }

            id = 0;
            boolean isOK = false;

            while (!isOK)
            {
                if (!setUsedID.contains(nextID))
                {
                    id = nextID;
                    isOK = true;
                    setUsedID.add(nextID);
                }

                // nextID always moves past the value just checked and wraps from 0xFFFF back to
                // 0x1F; after handing out 0xFFFF, the next search starts at 0x1F.
                if (0xFFFF == nextID)
                {
                    nextID = 0x1F;
                }
                else
                {
                    nextID++;
                }
            }
        }
        finally
        {
            taskIDMgrMutex.unlock();
        }

        return id;
    }

    public void revokeID(int id)
    {
        taskIDMgrMutex.lock();

        try
        {
            // Removing an ID that is not in use does nothing.
            setUsedID.remove(id);
        }
        finally
        {
            taskIDMgrMutex.unlock();
        }
    }

    public int getFreeTaskIDNum()
    {
        taskIDMgrMutex.lock();

        try
        {
            return 0xFFE1 - setUsedID.size();
        }
        finally
        {
            taskIDMgrMutex.unlock();
        }
    }
}
