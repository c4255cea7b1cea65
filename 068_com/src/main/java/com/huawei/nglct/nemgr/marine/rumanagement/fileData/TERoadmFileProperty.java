package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

/**
 * The cache state of a ROADM file: complete, saved, cached to a local temporary path.
 */
public class TERoadmFileProperty
{
    /**
     * All three flags start false, so a new state is neither complete, saved nor temporary.
     */
    private boolean isComplete = false;

    private boolean isSaved = false;

    /**
     * Each flag is set on its own; nothing here enforces any combination of them.
     */
    private boolean isTmp = false;

    public boolean isComplete()
    {
        return isComplete;
    }

    public void setComplete(boolean isComplete)
    {
        this.isComplete = isComplete;
    }

    public boolean isSaved()
    {
        return isSaved;
    }

    public void setSaved(boolean isSaved)
    {
        this.isSaved = isSaved;
    }

    public boolean isTmp()
    {
        return isTmp;
    }

    public void setTmp(boolean isTmp)
    {
        this.isTmp = isTmp;
    }
}
