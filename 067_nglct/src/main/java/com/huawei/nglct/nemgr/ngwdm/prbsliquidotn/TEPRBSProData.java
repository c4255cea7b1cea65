/*
 * Holds the state of one PRBS test: its location, timing settings, running error and loss totals,
 * and two sample windows of at most 100 entries each. Polled results arrive through
 * addQueryResult, and reported results through refreshdata and addReportResult. When a window is
 * full, the oldest sample is dropped and its errors are folded into oldErrNum. getResultData picks
 * which window TEPRBSDrawPic draws. Progress is recomputed from the sample position against
 * testTime and capped at 100.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PRBS数据
 */
public class TEPRBSProData {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPRBSProData.class);

    private static final int MILLISECEND = 1000;

    private static final int SECEND = 1;

    private static final int MINUTE = 2;

    private static final int HOUR = 3;

    /**
     * Ten minutes in milliseconds, the step that a MINUTE time unit uses for sample times and
     * total test time.
     */
    private static final int TEN_MILLIMIMUTE = 600000;

    private static final int MILLIMIMUTE = 60000;

    private static final int MILLIHOUR = 3600000;

    private static final int PROGRESS = 100;

    private static final int TEN = 10;

    /**
     * 网元ID
     */
    private int neid;

    /**
     * 板卡ID
     */
    private int slotid;

    /**
     * 端口号ID
     */
    private int portid;

    /**
     * 通道
     */
    private int otnpath;

    /**
     * otnproPath
     */
    private int otnproPath;

    /**
     * 间隔时间单位
     */
    private int timeUnit;

    /**
     * 测试开始时间
     */
    private long startTime;

    /**
     * 测试时间，数值
     */
    private int testTime;

    /**
     * 累积方式
     */
    private int accumulation;

    /**
     * 测试进度
     */
    private int progress;

    /**
     * 旧的错误数
     */
    private long oldErrNum;

    /**
     * 当前测试错误总数
     */
    private long totalNum;

    /**
     * 上报结果集队列 ,用于绘图展示
     */
    private final LinkedList<TEPRBSNum> reportResult = new LinkedList<TEPRBSNum>();

    /**
     * 丢包总数
     */
    private long lostPackageNum;

    /**
     * 误包总数
     */
    private long errorPackageNum;

    /**
     * 查询结果集队列,用于绘图展示
     */
    private final LinkedList<TEPRBSNum> queryResult = new LinkedList<TEPRBSNum>();

    /**
     * 测试方向
     */
    private int direction;

    /**
     * 测试状态 ,0-终止 1-执行
     */
    private int teststatus;

    /**
     * 上次上报时间
     */
    private long lastreportTime;

    /**
     * 当前执行次数
     */
    private int currentNumber;

    /**
     * 设备和网管服务器的时间误差
     */
    private long neToNmsTime;

    /**
     *  时间信息Bean
     */
    private final TimeZoneDateBean timeTool;

    /**
     * The time formatter is fixed from the id given here; a later setNeid does not change it.
     */
    public TEPRBSProData(int neid)
    {
        this.neid = neid;
        this.timeTool = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
    }

    /**
     * Resets totals and the query window only; the report window is cleared separately by
     * clearReportResult.
     */
    public void init() {

        setOldErrNum(0);

        totalNum = 0;

        lostPackageNum = 0;

        errorPackageNum = 0;

        queryResult.clear();

    }

    /**
     * 获取查询数据集
     * @return List<TEPRBSNum>
     */
    public List<TEPRBSNum> getQueryList() {
        return queryResult;
    }

    /**
     * 获取最新的测试结果
     * @return List<TEPRBSNum>
     */
    public List<TEPRBSNum> getResultData() {
        // A stopped test shows reported samples if any exist and polled ones otherwise. A running
        // test always shows the report window, even while it is empty.
        if (teststatus == 0) {
            if (!reportResult.isEmpty()) {
                return reportResult;
            } else {
                return queryResult;
            }
        } else {
            return reportResult;
        }

    }

    private long getrealdata(long querydata) {

        // Values at or above 4294967295 add nothing to error totals.
        if (querydata >= 4294967295L) {
            return 0L;
        } else {

            return querydata;
        }
    }

    /**
     * 加入到查询结果队列里
     * @param increment 增量
     * @param firstpoint 起始位置
     * @param prbslosNum PRBS丢失个数
     */
    public void addQueryResult(long increment, int firstpoint, long prbslosNum) {
        // When the window is full, the oldest sample leaves, its errors move into oldErrNum and
        // the position advances by one. Otherwise the caller's firstpoint is taken as the
        // position.
        if (queryResult.size() >= 100) {
            TEPRBSNum tNum = queryResult.removeFirst();
            setOldErrNum(getOldErrNum() + getrealdata(tNum.getIncrement()));
            currentNumber++;
        } else {
            currentNumber = firstpoint;
        }
        TEPRBSNum testnum = new TEPRBSNum();
        testnum.setIncrement(increment);
        testnum.setPrbslosNum(prbslosNum);
        // Sample time is startTime plus position times the unit: 1 s, 10 min or 1 h. An unknown
        // unit leaves happenTime at 0.
        switch (timeUnit) {
        case SECEND:
            testnum.setHappenTime(startTime + (long) MILLISECEND * currentNumber);
            break;
        case MINUTE:
            testnum.setHappenTime(startTime + (long) TEN_MILLIMIMUTE * currentNumber);
            break;
        case HOUR:
            testnum.setHappenTime(startTime + (long) MILLIHOUR * currentNumber);
            break;
        default:
            LOGGER.info("TEPRBSData.addQueryResult() " + "timeUnit:{} not in case!", timeUnit);
            break;
        }
        // The position is zero-based, hence the +1. For example, position 29 with testTime 60
        // gives 30 / 60 × 100 = 50.
        progress = (int) (((double) (currentNumber + 1) / (double) testTime) * PROGRESS);
        if (progress > PROGRESS) {
            progress = PROGRESS;
        }

        queryResult.add(testnum);
        // Loss counts are added as given, while error increments pass through getrealdata first.
        lostPackageNum += prbslosNum;
        totalNum += getrealdata(increment);

    }

    public void addReportResult(TEPRBSNum testnum) {
        // Same window rule as addQueryResult, except that below 100 the position is the count
        // before this sample and the sample's time is used as given.
        if (reportResult.size() >= 100) {
            TEPRBSNum tNum = reportResult.removeFirst();
            oldErrNum += getrealdata(tNum.getIncrement());
            currentNumber++;
        } else {
            currentNumber = reportResult.size();
        }
        reportResult.add(testnum);
        totalNum += getrealdata(testnum.getIncrement());
        lostPackageNum += testnum.getPrbslosNum();
    }

    /**
     * Synchronized like the progress accessors; the other mutators are not.
     */
    synchronized void clearReportResult() {
        reportResult.clear();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 获取测试开始时间字符串
     * @return startTime
     */
    public String getStartTime() {
        // Formatted with the time-zone bean chosen in the constructor.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime);
        return timeTool.calendarToTime(cal);
    }

    /**
     * 获取开始测试时间
     * @return startTime
     */
    public long getStartTimeToLong() {
        return startTime;
    }

    /**
     *  获取总测试时间 ,单位：毫秒
     * @return timeTotal
     */
    public long getTotalTesttimeInMillisecond() {
        long timeTotal = 0;
        // For example, testTime 3 with MINUTE gives 3 × 600000 = 1800000 ms; an unknown unit gives
        // 0.
        switch (timeUnit) {
        case SECEND:
            timeTotal = testTime * (long) MILLISECEND;
            break;
        case MINUTE:
            timeTotal = testTime * (long) TEN_MILLIMIMUTE;
            break;
        case HOUR:
            timeTotal = testTime * (long) MILLIHOUR;
            break;
        default:
            timeTotal = 0;
            break;
        }
        return timeTotal;
    }

    public void refreshdata(int elapsetime, long errnum, long prbslosNum) {
        long time = 0;

        // MINUTE divides by 10 because testTime counts ten-minute units, and HOUR divides by 60.
        // The sample time is (elapsetime - 1) seconds for SECEND and (elapsetime - 1) minutes
        // otherwise, so elapsetime 1 maps to startTime. Example for MINUTE with elapsetime 30 and
        // testTime 6: 30 / 6 / 10 × 100 = 50.
        switch (timeUnit) {
        case SECEND:
            progress = (int) (((double) elapsetime / (double) testTime) * PROGRESS);
            time = (elapsetime - 1) * (long) MILLISECEND;
            break;
        case MINUTE:
            progress = (int) (((double) elapsetime / (double) testTime / TEN) * PROGRESS);
            time = (elapsetime - 1) * (long) MILLIMIMUTE;
            break;
        case HOUR:
            progress = (int) (((double) elapsetime / (double) testTime / (MILLIMIMUTE / MILLISECEND)) * PROGRESS);
            time = (elapsetime - 1) * (long) MILLIMIMUTE;
            break;
        // An unknown unit keeps the previous progress and places the sample at startTime.
        default:
            LOGGER.info("TEPRBSData.refreshdata() " + "timeUnit:{} not in case!", timeUnit);
            break;
        }

        TEPRBSNum testNum = new TEPRBSNum();
        long happentime = startTime + time;
        testNum.setHappenTime(happentime);
        testNum.setIncrement(errnum);
        testNum.setPrbslosNum(prbslosNum);

        this.addReportResult(testNum);
        this.setLastreportTime(happentime);

        // Status is derived from progress on every report, so a report below 100 sets the test
        // back to running.
        if (progress >= PROGRESS) {
            progress = PROGRESS;
            // 测试结束
            teststatus = 0;
        } else {
            // 测试中
            teststatus = 1;
        }

    }

    public synchronized void setProgress(int progress) {
        this.progress = progress;
    }

    public synchronized int getProgress() {
        // The cap also writes back, so a value over 100 set through setProgress is stored as 100
        // after the first read.
        if (progress > PROGRESS) {
            progress = PROGRESS;
        }
        return progress;
    }

    public int getNeid() {
        return neid;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public int getSlotid() {
        return slotid;
    }

    public void setSlotid(int slotid) {
        this.slotid = slotid;
    }

    public int getPortid() {
        return portid;
    }

    public void setPortid(int portid) {
        this.portid = portid;
    }

    public int getOtnpath() {
        return otnpath;
    }

    public void setOtnpath(int otnpath) {
        this.otnpath = otnpath;
    }

    public int getOtnproPath() {
        return otnproPath;
    }

    public void setOtnproPath(int otnproPath) {
        this.otnproPath = otnproPath;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public int getTestTime() {
        return testTime;
    }

    public void setTestTime(int testTime) {
        this.testTime = testTime;
    }

    public int getAccumulation() {
        return accumulation;
    }

    public void setAccumulation(int accumulation) {
        this.accumulation = accumulation;
    }

    /**
     * Error sum of samples dropped from either window; getErr starts its accumulation-mode running
     * sum from this value.
     */
    public long getOldErrNum() {
        return oldErrNum;
    }

    public void setOldErrNum(long oldErrNum) {
        this.oldErrNum = oldErrNum;
    }

    /**
     * 
     * @return totalNum
     */
    public long getTotalNum() {
        return totalNum;
    }

    /**
     * 
     * @param totalNum the totalNum to set
     */
    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * 
     * @return lostPackageNum
     */
    public long getLostPackageNum() {
        return lostPackageNum;
    }

    /**
     * 
     * @param lostPackageNum the lostPackageNum to set
     */
    public void setLostPackageNum(long lostPackageNum) {
        this.lostPackageNum = lostPackageNum;
    }

    /**
     * 
     * @return errorPackageNum
     */
    public long getErrorPackageNum() {
        return errorPackageNum;
    }

    /**
     * 
     * @param errorPackageNum the errorPackageNum to set
     */
    public void setErrorPackageNum(long errorPackageNum) {
        this.errorPackageNum = errorPackageNum;
    }

    /**
     * 
     * @return direction
     */
    public int getDirection() {
        return direction;
    }

    /**
     * 
     * @param direction the direction to set
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 
     * @return teststatus
     */
    public int getTeststatus() {
        return teststatus;
    }

    /**
     * 
     * @param teststatus the teststatus to set
     */
    public void setTeststatus(int teststatus) {
        this.teststatus = teststatus;
    }

    /**
     * 
     * @return lastreportTime
     */
    public long getLastreportTime() {
        return lastreportTime;
    }

    /**
     * 
     * @param lastreportTime the lastreportTime to set
     */
    public void setLastreportTime(long lastreportTime) {
        this.lastreportTime = lastreportTime;
    }

    /**
     * 
     * @return neToNmsTime
     */
    public long getNeToNmsTime() {
        return neToNmsTime;
    }

    /**
     * 
     * @param neToNmsTime the neToNmsTime to set
     */
    public void setNeToNmsTime(long neToNmsTime) {
        this.neToNmsTime = neToNmsTime;
    }
}
