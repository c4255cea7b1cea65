/*
 * Holds one OCAE base line file record: name, NE, line, base line type, date and a state object
 * created by TESLMFileStateFactory. The tmp, saved and complete accessors all delegate to that
 * state, so they throw NullPointerException after setState(null). equals and hashCode cover the
 * same six fields.
 */
package com.huawei.nglct.nemgr.marine.ocae.file;

import com.huawei.nglct.otdr.filedata.TESLMFileStateFactory;
import com.huawei.nglct.otdr.filedata.TESLMTestFileProperty;

import java.util.Objects;

public class TEOCAEBaseLineFile
{
    /*
     * The name of the base line file
     */
    private String fileName = null;
    
    /**
     * The NE, line and type IDs stay -1 until their setters are called.
     */
    private int neID = -1;
    
    private int lineID = -1;
    
    private int baseLineType = -1;
    
    /**
     * The constructor sets this to an empty string, so it is null only after setDate(null).
     */
    private String date = null;
    
    /*
     * Base line file state (temporary, saved, complete).
     */
    private TESLMTestFileProperty state = null;

    public TEOCAEBaseLineFile(String fileName)
    {
        this.fileName = fileName;
        this.date = "";
        state = TESLMFileStateFactory.createBaseLineFileState();
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }
    
    public int getNeID()
    {
        return this.neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }
    
    public int getLineID()
    {
        return this.lineID;
    }

    public void setlineID(int lineID)
    {
        this.lineID = lineID;
    }
    
    public int getBaseLineType()
    {
        return this.baseLineType;
    }

    public void setBaseLineType(int baseLineType)
    {
        this.baseLineType = baseLineType;
    }

    public String getDate()
    {
        return this.date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public TESLMTestFileProperty getState()
    {
        return state;
    }

    public void setState(TESLMTestFileProperty state)
    {
        this.state = state;
    }
    
    /**
     * This only writes the flag on the shared state object; this class offers no getter for it.
     */
    public void setTmp(final boolean isTmp)
    {
        this.state.setTmp(isTmp);
    }
    
    public boolean isSaved()
    {
        return this.state.isSaved();
    }

    public void setSaved(final boolean isSaved)
    {
        this.state.setSaved(isSaved);
    }

    public boolean isComplete()
    {
        return this.state.isComplete();
    }

    public void setComplete(final boolean isComplete)
    {
        this.state.setComplete(isComplete);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an instance of this class.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        final TEOCAEBaseLineFile that = (TEOCAEBaseLineFile)o;
        return neID == that.neID
             && lineID == that.lineID
             && baseLineType == that.baseLineType
             && Objects.equals(fileName, that.fileName)
             && Objects.equals(date, that.date)
             && Objects.equals(state, that.state);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // Combines the same fields as equals, so equal objects hash alike. Because every field has
        // a setter, changing one alters the hash, so an instance should not be mutated while it is
        // a key in a hash collection.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + (date == null ? 0 : date.hashCode());
        result = PRIME * result + (fileName == null ? 0 : fileName.hashCode());
        result = PRIME * result + lineID;
        result = PRIME * result + neID;
        result = PRIME * result + (state == null ? 0 : state.hashCode());
        result = PRIME * result + baseLineType;
        return result;
    }

    
}
