package com.huawei.uflight.progressbar;

import java.util.Objects;

/**
 * Identifies a cancellable task: its mission ID and the process and module that sent the task's
 * command, which are also the sender of a request to cancel it.
 */
public class CancelListnerKey
{
    private int missionID;

    private char procID;

    private char procHandle;

    private byte module;

    public void setMissionID(int missionID)
    {
        this.missionID = missionID;
    }

    public void setProcID(char procID)
    {
        this.procID = procID;
    }

    public void setProcHandle(char procHandle)
    {
        this.procHandle = procHandle;
    }

    public void setModule(byte module)
    {
        this.module = module;
    }

    /**
     * All four fields take part in equality and hash. A key changed after it is put into a map can
     * no longer be found there.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof CancelListnerKey))
        {
            return false;
        }
        CancelListnerKey other = (CancelListnerKey) obj;
        return missionID == other.missionID && procID == other.procID && procHandle == other.procHandle
            && module == other.module;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(missionID, procID, procHandle, module);
    }
}
