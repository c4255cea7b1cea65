/*
 * Tracks one PRBS test: its state, a progress percentage and two histories of error-count samples,
 * queryResult filled by addQueryResult and reportResult filled by refreshdata through
 * addReportResult. Each history holds at most MAXRESULTNUM entries; when one is full its oldest
 * entry is dropped and that count added to oldErrNum, while totalErrNum grows with every sample
 * from either list. refreshdata derives progress from elapsed time and timeUnit and marks the test
 * stopped at 100, which getResultData uses to choose the history it returns. Only setProgress is
 * synchronized.
 */
package com.huawei.nglct.tl1.eventinterpret.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TEPRBSData {
    private int neid;
    private int slotid;
    private int portid;
    private int path = 1;
    private int timeUnit;
    private long startTime;
    /**
     * Divisor for progress: refreshdata scales it by 10 for long and 60 for super-long tests, and
     * addQueryResult uses it unscaled.
     */
    private int testTime;
    private int isAccumulation;
    private int progress = 0; // 当前进度
    private long oldErrNum = 0;// 以报结果误码总和
    private long totalErrNum = 0;// 从测试结果到现在所有的误码数总和
    private List reportResult = new ArrayList(); // 上报给前台历史结果
    private List queryResult = new ArrayList(); // 查询的历史结果
    private int teststatus = TEPRBSConstant.TESTSTATESTOP;// 测试状态: 0：未测试或已完成；1：正在测试

    private long lastreportTime = 0; // 最后一次上报时间
    private String elapsedperiod = "";// 已用时间
    private String currentStatus = ""; //标识

    private String esais,esbe;
    
    private String testMode; // 测试模式
    private int sumTime; // 预计测试时间
    
    
    public int getSumTime() {
        return sumTime;
    }

    public void setSumTime(int sumTime) {
        this.sumTime = sumTime;
    }

    public String getTestMode() {
        return testMode;
    }

    public void setTestMode(String testMode) {
        this.testMode = testMode;
    }

    public List getReportResult() {
        return reportResult;
    }

    public void setReportResult(List reportResult) {
        this.reportResult = reportResult;
    }

    public String getEsais() {
        return esais;
    }

    public void setEsais(String esais) {
        this.esais = esais;
    }

    public String getEsbe() {
        return esbe;
    }

    public void setEsbe(String esbe) {
        this.esbe = esbe;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Resets only the query side and the shared sums; reportResult, progress and teststatus keep
     * their values.
     */
    public void init() {
        setOldErrNum(0);
        totalErrNum = 0;
        queryResult.clear();
    }

    // 返回查询的历史结果
    public List getQueryList() {
        return queryResult;
    }

    // 返回历史的上报记录或查询结果
    public List getResultData() {
        // While the test runs, the reported history is returned; once stopped, an empty reported
        // list falls back to the query history. The list itself is returned, so callers see later
        // additions.
        if (teststatus == TEPRBSConstant.TESTSTATESTOP) {
        	//测试已停止时，有上报记录则返回上报记录，否则返回查询的结果
            if (reportResult.size() != 0) 
            	return reportResult;
            else
            	return queryResult;
        }
        return reportResult;
    }

    public void removeResultData() {
        reportResult = new ArrayList();
    }

    /**
     * Counts at or above the invalid sentinel become 0, so they add nothing to the sums; 42 stays
     * 42.
     */
    private long getrealdata(long querydata) {
        if (querydata >= TEPRBSConstant.Invalidnum) {
            return 0l;
        } else {
            return querydata;
        }
    }

    //历史查询结果
    public void addQueryResult(long errnum, int firstpoint, String eslss) {
        // With 100 entries held, the oldest is removed first and its valid count moved into
        // oldErrNum, so the list stays at 100.
        if (queryResult.size() >= TEPRBSConstant.MAXRESULTNUM) {
            TEPRBSNum tNum = (TEPRBSNum) queryResult.remove(0);
            setOldErrNum(getOldErrNum() + getrealdata(tNum.getErrnum()));
        }
        TEPRBSNum testnum = new TEPRBSNum();
        testnum.setErrnum(getrealdata(errnum));
        testnum.setEslss(eslss);
        
        // Time comes from the entry's index: for a short test starting at T with 3 entries held it
        // is T + 3000; long tests step by 600000 and super-long by 3600000. Once the list is full
        // the index is 99 on every call.
        int size = queryResult.size();
        switch (timeUnit) {
            case TEPRBSConstant.SHORTTIMETEST:// 短时间测试
                testnum.setHappenTime((startTime + (1000 * size)));
                break;
            case TEPRBSConstant.LONGTIMETEST:// 长时间测试
                // Long and super-long entries get an offset from startTime that grows with size,
                // as for short tests.
                testnum.setHappenTime((startTime + 10 * 60 * 1000L * size));
                break;
            case TEPRBSConstant.SUPERLONGTIMETEST:// 超长时间测试
                testnum.setHappenTime((startTime + 60 * 60 * 1000L * size));
                break;
            // An unknown unit leaves happenTime at 0 and only logs.
            default:
                TELogFactory.getNormalLogger().info("TEPRBSData.addQueryResult() timeUnit:" + timeUnit + " not in case!"); 
        }

        // No unit scaling or cap here: firstpoint 30 with testTime 60 gives 50. testTime must be
        // non-zero.
        progress = (int) ((double) firstpoint / testTime * 100);

        queryResult.add(testnum);

        totalErrNum += getrealdata(errnum);
    }

    //实时上报结果
    public void addReportResult(TEPRBSNum testnum) {
        if (reportResult.size() >= TEPRBSConstant.MAXRESULTNUM) {
            TEPRBSNum tNum = (TEPRBSNum) reportResult.remove(0);
            oldErrNum += getrealdata(tNum.getErrnum());
        }
        reportResult.add(testnum);

        totalErrNum += getrealdata(testnum.getErrnum());

        // The comparison is case-insensitive, and currentState must be non-null. Each sample
        // stores the running total, except a COMPLD one, which stores only its own count: a prior
        // total of 40 plus a count of 5 stores 45, or 5 if COMPLD.
        if (!testnum.getCurrentState().equalsIgnoreCase("COMPLD")) {
            testnum.setTotalErrNum(totalErrNum);
        } else {
            testnum.setTotalErrNum(testnum.getErrnum());
        }
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public int getNeid() {
        return this.neid;
    }

    public void setSlotid(int slotid) {
        this.slotid = slotid;
    }

    public int getSlotid() {
        return this.slotid;
    }

    public void setPortid(int portid) {
        this.portid = portid;
    }

    public int getPortid() {
        return this.portid;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public int getPath() {
        return path;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public int getTimeUnit() {
        return this.timeUnit;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setAccumulation(int isAccumulation) {
        this.isAccumulation = isAccumulation;
    }

    public int isAccumulation() {
        return isAccumulation;
    }

    public void setTesttime(int testtime) {
        this.testTime = testtime;
    }

    public int getTesttime() {
        return testTime;
    }

    /**
     * Turns one reported message into a sample appended to reportResult, then updates last report
     * time, teststatus and currentStatus.
     */
    public void refreshdata(long starttime, int elapsetime, long tbe, String eslss, String currentState, String et) {
        // 刷新tl1传递过来的上报消息
        switch (timeUnit) {
            case TEPRBSConstant.SHORTTIMETEST:// 短时间测试
                progress = (int) ((double) elapsetime / testTime * 100);
                break;
            case TEPRBSConstant.LONGTIMETEST:// 长时间测试
                progress = (int) ((double) elapsetime / (testTime * 10) * 100);
                break;
            case TEPRBSConstant.SUPERLONGTIMETEST:// 超长时间测试
                progress = (int) ((double) elapsetime / (testTime * 60) * 100);
                break;
            default:
            	TELogFactory.getNormalLogger().info("TEPRBSData.refreshdata() timeUnit:" + timeUnit + " not in case!");
        }
        
        // Capped so an overrun reads 100 and still stops the test below.
        if (progress > 100)
            progress = 100;
        TEPRBSNum testNum = new TEPRBSNum();
        Date d = new Date();
        // Unlike addQueryResult, the sample time is the message's starttime as given.
        testNum.setHappenTime(starttime);
        testNum.setEslss(eslss);
        testNum.setErrnum(getrealdata(tbe));
        testNum.setCurrentState(currentState);
        testNum.setEt(et);

        addReportResult(testNum);
        setLastreportTime(d.getTime());
        
        // teststatus follows progress alone: below 100 the test counts as running, whatever
        // currentState holds.
        if (progress >= 100) {
            teststatus = TEPRBSConstant.TESTSTATESTOP;
        }
        else{
        	teststatus = TEPRBSConstant.TESTSTATENORMAL;
        }
        
        currentStatus = currentState;

    }

    public void setTotalErrNum(long totalErrNum) {
        this.totalErrNum = totalErrNum;
    }

    public long getTotalErrNum() {
        return totalErrNum;
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setTeststate(int teststate) {
        this.teststatus = teststate;
    }

    public int getTeststate() {
        return this.teststatus;
    }

    public void setOldErrNum(long oldErrNum) {
        this.oldErrNum = oldErrNum;
    }

    public long getOldErrNum() {
        return this.oldErrNum;
    }

    public void setLastreportTime(long lastreportTime) {
        this.lastreportTime = lastreportTime;
    }

    public long getLastreportTime() {
        return this.lastreportTime;
    }

    public String getElapsedperiod() {
        return elapsedperiod;
    }

    public void setElapsedperiod(String elapsedperiod) {
        this.elapsedperiod = elapsedperiod;
    }

}
