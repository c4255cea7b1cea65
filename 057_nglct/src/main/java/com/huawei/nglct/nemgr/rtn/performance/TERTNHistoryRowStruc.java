/*
 * Holds one history performance sample for a start time, pairing a source-side row with a
 * sink-side row plus show and start time strings. Instances sort by their start-time text, so a
 * list of them can be ordered by that field.
 */
package com.huawei.nglct.nemgr.rtn.performance;

public class TERTNHistoryRowStruc implements Comparable {
    
    public boolean bFlag;
    
    /**
     * Both rows start as fresh empty rows, so the getters return non-null until a setter stores
     * null.
     */
    public TERTNHistoryRow srcRow = new TERTNHistoryRow();
    
    //入方向数据
    public TERTNHistoryRow snkRow = new TERTNHistoryRow();
    
    public String showTime;
    
    public String startTime;

    public boolean isbFlag() {
        return bFlag;
    }

    public void setbFlag(boolean bFlag) {
        this.bFlag = bFlag;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public TERTNHistoryRow getSrcRow() {
        return srcRow;
    }

    public void setSrcRow(TERTNHistoryRow srcRow) {
        this.srcRow = srcRow;
    }

    public TERTNHistoryRow getSnkRow() {
        return snkRow;
    }

    public void setSnkRow(TERTNHistoryRow snkRow) {
        this.snkRow = snkRow;
    }

    @Override
    public int compareTo(Object obj) {
        // A null argument compares as equal; the cast accepts only instances of this class.
        if (obj == null) {
            return 0;
        }        
        TERTNHistoryRowStruc temp = (TERTNHistoryRowStruc)obj;       
        // Ordering is plain lexical String comparison of startTime values.
        return startTime.compareTo(temp.getStartTime());
    }
}
