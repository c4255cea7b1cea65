/*
 * Holds one line's test status: mode, type, state, progress, start time, remaining time, a
 * mid-result flag and an abort error code, with equals and hashCode over all eight fields. The
 * constructor sets every field to its default through initState, so the -1 field initializers
 * never survive construction. setTestState treats 1 as a reset and restores all defaults instead
 * of storing the value. refresh copies another state's fields in through the setters, so the order
 * of those setter calls decides which copied values survive.
 */
package com.huawei.nglct.otdr.linedata;

public class TESLMLineState {
    private static final String DEFAULT_STARTTIME = "-";
    private static final String DEFAULT_TIMETOEND = "-";

    /**
     * 测试模式
     */
    private int testMode = -1;
    /**
     * 当前测试类型
     */
    private int testType = -1;
    /**
     * 当前测试状态
     */
    private int testState = -1;
    /**
     * 测试进度 int
     */
    private int testProgress = 0;

    /**
     * 测试的起始时间 String
     */
    private String startTime = null;

    /**
     * 测试剩余时间 String
     */
    private String timeToEnd = null;

    /**
     * 中间结果可取状态
     */
    private int midResultState = 0;

    /**
     * 测试失败错误码
     */
    private int abortErrorCode = 0;

    /**
     * Description: 构造函数 <br>
     */
    public TESLMLineState() {
        initState();
    }

    /**
     * Defaults are test mode 3, type 5, state 1, progress 0, "-" for both times, and 0 for the
     * mid-result flag and the error code; state 1 here is the same value that setTestState treats
     * as a reset.
     */
    private void initState() {
        testMode = 3;
        testType = 5;
        testState = 1;
        testProgress = 0;

        startTime = DEFAULT_STARTTIME;

        timeToEnd = DEFAULT_TIMETOEND;

        // 可取中间结果的状态
        midResultState = 0;

        abortErrorCode = 0;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getTestMode() {
        return testMode;
    }

    public void setTestMode(int testMode) {
        this.testMode = testMode;
    }

    public int getTestProgress() {
        return testProgress;
    }

    public void setTestProgress(int testProgress) {
        this.testProgress = testProgress;
    }

    public int getTestType() {
        return testType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public String getTimeToEnd() {
        return timeToEnd;
    }

    public void setTimeToEnd(String timeToEndStart) {
        this.timeToEnd = timeToEndStart;
    }

    /**
     * {@inheritDoc} 
     */
    @Override
    public int hashCode() {
        // Mixes the same eight fields that equals compares, so two equal states always produce the
        // same hash.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((startTime == null) ? 0 : startTime.hashCode());
        result = PRIME * result + testMode;
        result = PRIME * result + testProgress;
        result = PRIME * result + testState;
        result = PRIME * result + testType;
        result = PRIME * result + ((timeToEnd == null) ? 0 : timeToEnd.hashCode());
        result = PRIME * result + midResultState;
        result = PRIME * result + abortErrorCode;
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
        final TESLMLineState other = (TESLMLineState) obj;
        if (startTime == null) {
            if (other.startTime != null) {
                return false;
            }
        }
        else if (!startTime.equals(other.startTime)) {
            return false;
        }

        if (testMode != other.testMode) {
            return false;
        }
        if (testProgress != other.testProgress) {
            return false;
        }
        if (testState != other.testState) {
            return false;
        }
        if (testType != other.testType) {
            return false;
        }
        if (timeToEnd == null) {
            if (other.timeToEnd != null) {
                return false;
            }
        }
        else if (!timeToEnd.equals(other.timeToEnd)) {
            return false;
        }
        if (midResultState != other.midResultState) {
            return false;
        }
        if (abortErrorCode != other.abortErrorCode) {
            return false;
        }
        return true;
    }

    /**
     * 
     * Description: 更新当前状态信息 <br>
     * @param sta 新状态
     */
    public void refresh(TESLMLineState sta) {
        // sta must not be null; all of its values are read before any setter runs.
        int newTestState = sta.getTestState();
        int newTestMode = sta.getTestMode();
        int newTestType = sta.getTestType();
        int newTestProgress = sta.getTestProgress();
        String newStartTime = sta.getStartTime();
        String newEndTime = sta.getTimeToEnd();
        int newMidResultState = sta.getMidResultState();
        int newAbortErrorCode = sta.getAbortErrorCode();

        // setTestState runs after the mode, type, progress and time setters, so a copied state of
        // 1 wipes those back to defaults, while the mid-result flag and error code set after it
        // are kept; e.g. copying state 1 with progress 50 and error code 7 leaves progress 0 and
        // error code 7.
        setTestMode(newTestMode);
        setTestType(newTestType);
        setTestProgress(newTestProgress);
        setStartTime(newStartTime);
        setTimeToEnd(newEndTime);
        setTestState(newTestState);
        setMidResultState(newMidResultState);
        setAbortErrorCode(newAbortErrorCode);
    }

    public int getTestState() {
        return testState;
    }

    public void setTestState(int testState) {
        // 状态1时恢复全部默认值
        if (1 == testState) {
            initState();
        }
        else {
            this.testState = testState;
        }

    }

    public int getMidResultState() {
        return midResultState;
    }

    public void setMidResultState(int midResultState) {
        this.midResultState = midResultState;
    }

    public int getAbortErrorCode() {
        return abortErrorCode;
    }

    public void setAbortErrorCode(int abortErrorCode) {
        this.abortErrorCode = abortErrorCode;
    }

}
