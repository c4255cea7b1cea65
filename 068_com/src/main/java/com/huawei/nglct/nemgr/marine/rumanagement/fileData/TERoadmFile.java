/*
 * Identifies a ROADM record file by NE, line and file name and keeps its cache state in a
 * TERoadmFileProperty, to which isSaved and setSaved delegate.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.fileData;

/**
 * A ROADM test record file of a line of an NE, with its cache state.
 */
public class TERoadmFile
{
    private int neID;

    private int lineID;

    private String fileName;

    /**
     * This stays -1 as set here, because no method of this class changes it.
     */
    private int devType = -1;

    /**
     * Never null after construction.
     */
    private TERoadmFileProperty state;

    public TERoadmFile(int neID, int lineID, String fileName)
    {
        this.neID = neID;
        this.lineID = lineID;
        this.fileName = fileName;
        // The state is created here by TERoadmFileStateFactory, so the delegating methods need no
        // null check.
        this.state = TERoadmFileStateFactory.createTestRecordFileState();
    }

    public int getNeID()
    {
        return neID;
    }

    public int getlineID()
    {
        return lineID;
    }

    public String getFileName()
    {
        return fileName;
    }

    public int getDevType()
    {
        return devType;
    }

    public TERoadmFileProperty getState()
    {
        return state;
    }

    public boolean isSaved()
    {
        return state.isSaved();
    }

    public void setSaved(boolean isSaved)
    {
        state.setSaved(isSaved);
    }
}
