/*
 * Tracks one batch of execution results. Counts come from the constructor or setters, results are
 * appended by addResult, and a timestamp set at construction and by refreshTime is what isTimeout
 * measures against. toRowParams flattens this state into a table whose first row holds the counts.
 */
package com.huawei.nglct.nemgr.necommon.confscriptdw;

import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;
import java.util.List;

public class TECamEvent {
    /**
     * -1 marks a count that was never supplied. The no-arg constructor leaves both counts at -1,
     * and toRowParams emits them as "-1".
     */
    private int totalNum = -1;
    private int finishNum = -1;
    private long lastTime = 0;
    private List<TECamResult> results = new ArrayList<TECamResult>();
    private static final long TIME_OUT = 900000;
    
    public TECamEvent() {
        this.lastTime = System.currentTimeMillis();
    }
    
    public TECamEvent(int totalNum, int finishNum) {
        this.totalNum = totalNum;
        this.finishNum = finishNum;
        this.lastTime = System.currentTimeMillis();
    }
    
    /**
     * 判断是否完成
     * @return 是否完成
     */
    public boolean isFinish() {
        // Completion depends only on whether any result has been added, not on totalNum or
        // finishNum.
        if (!results.isEmpty()) {
            return true;
        }
        
        return false;
    }
    
    /**
     * 判断是否超时<br>
     * 
     * <p>距最后刷新时间超过15分钟即为超时</p>
     * 
     * @return 是否超时
     */
    public boolean isTimeout() {
        // The elapsed time must be strictly over 900000 ms (15 minutes), so exactly 900000 ms is
        // not yet a timeout.
        if ((System.currentTimeMillis() - this.lastTime) > TIME_OUT) {
            return true;
        }
        
        return false;
    }
    
    /**
     * 刷新最后时间
     */
    public void refreshTime() {
        this.lastTime = System.currentTimeMillis();
    }
    
    /**
     * 添加结果
     * @param result 结果
     */
    public void addResult(TECamResult result) {
        results.add(result);
    }
    
    /**
     * 转为表格
     * @return 表格
     */
    public List<RowParams> toRowParams() {
        int len = this.results.size();
        // Two results, for example, yield three rows: the counts row, then the result rows in
        // insertion order, which matches the len + 1 capacity.
        List<RowParams>list = new ArrayList<RowParams>(len + 1);
        //从第2行开始添加结果
        RowParams row = new RowParams();
        //前两列
        row.addParam("totalNum", String.valueOf(totalNum));
        row.addParam("finishNum", String.valueOf(finishNum));
        list.add(row);
        for (int i = 0; i < len; i++) {
            list.add(this.results.get(i).toRowParam());
        }
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    /**
     * Returns the live list, so changes made through it affect isFinish and toRowParams.
     */
    public List<TECamResult> getResults() {
        return results;
    }

    public void setResults(List<TECamResult> results) {
        this.results = results;
    }
}
