/*
 * Holds one test file record: its file name, numeric ids, test mode and type, port, date, and a
 * state object that carries the baseline, complete, saved, temporary and reference-line flags. The
 * constructors set the numeric fields to -1 and the date to an empty string, then pick the state
 * from TESLMFileStateFactory according to the baseline flag. The flag getters and setters forward
 * to that state object. equals and hashCode cover every field, so changing a field on an instance
 * stored in a hash collection leaves it under its old hash.
 */
package com.huawei.nglct.otdr.filedata;

import com.huawei.nglct.otdr.TESLMOTDRLMIData;

public class TESLMTestFile {
    private String fileName;        /* test line fileName */
    private int neID;              /* unique neID */
    private int indexID;           /* idle id */
    private int testMode;          /* test mode */
    private int testType;          /* test type */
    private TESLMOTDRLMIData lmiPort;             /* test port */
    private String date;              /* test time */
    /**
     * Created in the constructor, so it is non-null unless setState(null) is called, which makes
     * every flag method throw NullPointerException.
     */
    private TESLMTestFileProperty state;
    
    
    public TESLMTestFile() {
        this(false);
    }

    /**
     * A true flag gives a baseline state and false gives a test-record state; the no-argument
     * constructor passes false.
     */
    public TESLMTestFile(final boolean isBaseLine) {
        this(isBaseLine,null);
    }

    public TESLMTestFile(final boolean isBaseLine, final String fileName) {
        this.fileName = null;
        neID = -1;
        indexID = -1;
        testMode = -1;
        testType = -1;
        lmiPort = null;
        date = null;
        state = null;
        // The nulls above are overwritten here: fileName takes the argument and date becomes ""
        // rather than null. Two new instances built with the same arguments therefore compare
        // equal only if their states do.
        this.fileName = fileName;
        this.date = "";
        // Example: new TESLMTestFile() calls this(false), then this(false, null), and reaches the
        // else branch with a test-record state.
        if (isBaseLine) {
            state = TESLMFileStateFactory.createBaseLineFileState();
        }
        else {
            state = TESLMFileStateFactory.createTestRecordFileState();
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 31 and adding its hash, with a null field
        // adding 0. This matches equals, which treats two nulls as equal.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ( date == null ? 0 : date.hashCode());
        result = PRIME * result
                + (fileName == null ? 0 : fileName.hashCode());
        result = PRIME * result + indexID;
        result = PRIME * result
                + (lmiPort == null ? 0 : lmiPort.hashCode());
        result = PRIME * result + neID;
        result = PRIME * result
                + (state == null ? 0 : state.hashCode());
        result = PRIME * result + testMode;
        result = PRIME * result + testType;
        return result;
    }
    
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		// Comparing exact classes rather than using instanceof means a subclass instance never
		// equals a plain TESLMTestFile.
		if (getClass() != obj.getClass()) {
			return false;
		}
		TESLMTestFile other = (TESLMTestFile) obj;
		if (this.date == null) {
			if (other.date != null) {
				return false;
			}
		} else if (!this.date.equals(other.date)) {
			return false;
		}

		if (this.fileName == null) {
			if (other.fileName != null) {
				return false;
			}
		} else if (!this.fileName.equals(other.fileName)) {
			return false;
		}
		if (this.indexID != other.indexID) {
			return false;
		}

		if (this.lmiPort == null) {
			if (other.lmiPort != null) {
				return false;
			}
		} else if (!this.lmiPort.equals(other.lmiPort)) {
			return false;
		}
		if (this.neID != other.neID) {
			return false;
		}
		if (this.state == null) {
			if (other.state != null) {
				return false;
			}
		} else if (!this.state.equals(other.state)) {
			return false;
		}
		if (this.testMode != other.testMode) {
			return false;
		}
		if (this.testType != other.testType) {
			return false;
		}
		return true;
	}
    
    /**
     * Each flag query reads the shared state object, so results change whenever that object is
     * changed through getState().
     */
    public boolean isBaseLIne() {
        return state.isBaseLIne();
    }
    
    public boolean isComplete() {
        return state.isComplete();
    }
    
    public boolean isSaved() {
        return state.isSaved();
    }
    
    public boolean isTmp() {
        return state.isTmp();
    }
    
    public boolean isRefLine() {
        return state.isRefLine();
    }

    /**
     * The flag setters change the state object in place, so a caller still holding it from
     * getState() sees the change.
     */
    public void setBaseLIne(final boolean isBaseLIne) {
        state.setBaseLIne(isBaseLIne);
    }
    
    public void setComplete(final boolean isComplete) {
        state.setComplete(isComplete);
    }
    
    public void setSaved(final boolean isSaved) {
        state.setSaved(isSaved);
    }
    
    public void setTmp(final boolean isTmp) {
        state.setTmp(isTmp);
    }
    
    public void setRefLine(final boolean isRefLine) {
        state.setRefLine(isRefLine);
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getNeID() {
        return this.neID;
    }

    public int getIndexID() {
        return this.indexID;
    }

    public int getTestMode() {
        return this.testMode;
    }

    public int getTestType() {
        return this.testType;
    }

    public TESLMOTDRLMIData getLmiPort() {
        return this.lmiPort;
    }

    public String getDate() {
        return this.date;
    }

    public TESLMTestFileProperty getState() {
        return this.state;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setNeID(final int neID) {
        this.neID = neID;
    }

    public void setIndexID(final int indexID) {
        this.indexID = indexID;
    }

    public void setTestMode(final int testMode) {
        this.testMode = testMode;
    }
    
    public void setTestType(final int testType) {
        this.testType = testType;
    }

    public void setLmiPort(final TESLMOTDRLMIData lmiPort) {
        this.lmiPort = lmiPort;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    /**
     * Replaces every flag at once; the new object may be shared with the caller that passed it in.
     */
    public void setState(final TESLMTestFileProperty state) {
        this.state = state;
    }

}
