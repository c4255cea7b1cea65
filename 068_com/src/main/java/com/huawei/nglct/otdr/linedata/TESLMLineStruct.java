/*
 * Pairs a line index ID and an NE ID, both -1 until set, with a TESLMLineState created in the
 * constructor, and forwards the test-state getters and setters to that state object. refreshState
 * updates the held state in place. equals and hashCode cover both IDs and the state's own values.
 */
package com.huawei.nglct.otdr.linedata;

public class TESLMLineStruct {
    /**
     * 线路索引号
     */
    private int indexID = -1;

    /**
     * 线路所属的网元ID
     */
    private int neID = -1;

    private TESLMLineState state = null;

    public TESLMLineStruct() {
        this.state = new TESLMLineState();
    }

    public int getIndexID() {
        return indexID;
    }

    public void setIndexID(int indexID) {
        this.indexID = indexID;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public TESLMLineState getState() {
        return state;
    }

    /**
     * The forwarding accessors below do not check for null, so after setting a null state each of
     * them throws NullPointerException.
     */
    public void setState(TESLMLineState state) {
        this.state = state;
    }

    /**
     * 
     * {@inheritDoc} 
     */
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + indexID;
        result = PRIME * result + neID;
        result = PRIME * result + ((state == null) ? 0 : state.hashCode());
        return result;
    }

    /**
     * {@inheritDoc} 
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TESLMLineStruct other = (TESLMLineStruct) obj;
        if (indexID != other.indexID) {
            return false;
        }
        if (neID != other.neID) {
            return false;
        }
        if (state == null) {
            if (other.state != null) {
                return false;
            }
        }
        else if (!state.equals(other.state)) {
            return false;
        }
        return true;
    }

    /**
     * Copies sta's values into the existing state object rather than replacing the reference, so a
     * caller holding the object from getState sees the update; the reset rule for test state 1
     * applies during the copy.
     */
    public void refreshState(TESLMLineState sta) { // NOPMD
        state.refresh(sta);

    }

    public String getStartTime() {
        return state.getStartTime();
    }

    public int getTestMode() {
        return state.getTestMode();
    }

    public int getTestProgress() {
        return state.getTestProgress();
    }

    public int getTestState() {
        return state.getTestState();
    }

    public int getTestType() {
        return state.getTestType();
    }

    public String getTimeToEnd() {
        return state.getTimeToEnd();
    }

    public void setStartTime(String startTime) {
        state.setStartTime(startTime);
    }

    public void setTestMode(int testMode) {
        state.setTestMode(testMode);
    }

    public void setTestProgress(int testProgress) {
        state.setTestProgress(testProgress);
    }

    public void setTestState(int testState) {
        // A value of 1 resets the whole held state to its defaults, not just the test state.
        state.setTestState(testState);
    }

    public void setTestType(int testType) {
        state.setTestType(testType);
    }

    public void setTimeToEnd(String timeToEndStart) {
        state.setTimeToEnd(timeToEndStart);
    }
}
