package com.huawei.uflight.event.process;

import java.io.Serializable;

public final class ProcessInfo implements Serializable
{
    private static final long serialVersionUID = 1165880060982507792L;

    /**
     * NULL value
     */
    public static final ProcessInfo NULL_PROCESSINFO = new ProcessInfo(-1, -1);

    /**
     * process id
     */
    private int procID = -1;

    /**
     * process handle
     */
    private int procHandle = -1;

    /**
     * 重写equals方法<br>
     *
     * @param that that
     * @return boolean
     */
    @Override
    public boolean equals(Object that)
    {
        // Any non-ProcessInfo, including null, is unequal; equality compares procID and procHandle
        // only.
        if (that instanceof ProcessInfo)
        {
            ProcessInfo aProc = (ProcessInfo) that;
            return getProcID() == aProc.getProcID() && getProcHandle() == aProc.getProcHandle();
        }
        else
        {
            return false;
        }
    }

    /**
     * 重写hashcode方法<br>
     *
     * @return hashcode
     */
    @Override
    public int hashCode()
    {
        // Must stay consistent with equals: both use only procID and procHandle, so (3, 7) hashes
        // as the string "3-7".
        return (getProcID() + "-" + getProcHandle()).hashCode();
    }

    /**
     * 重写toString方法便于打印<br>
     *	
     * @return String对象
     */
    @Override
    public String toString()
    {
        return getProcID() + "/" + getProcHandle();
    }

    /**
     * 构造方法<br>
     * 
     * @param procID procID
     * @param procHandle procHandle
     */
    public ProcessInfo(int procID, int procHandle)
    {
        this.procID = procID;
        this.procHandle = procHandle;
    }

    /**
     * @return procID
     */
    public int getProcID()
    {
        return procID;
    }

    /**
     * @return procHandle
     */
    public int getProcHandle()
    {
        return procHandle;
    }

    /**
     * 用来设置procID<br>
     * 
     * @param procID procID
     */
    public void setProcID(int procID)
    {
        // Changing either field of an instance already held in a hash set breaks later lookups of
        // it, since its hash changes.
        this.procID = procID;
    }

    /**
     * 用来设置procHandle<br>
     * 
     * @param procHandle procHandle
     */
    public void setProcHandle(int procHandle)
    {
        this.procHandle = procHandle;
    }
}
