/*
 * Mutable record of one port's bit error test. The test settings come from the constructor, and
 * the result counters are kept as text that callers set. Start and current times are stored in
 * epoch milliseconds and formatted through the time-zone bean chosen for the NE. The three
 * constructors differ only in the E1-PRBS flag and port type they set: false and 0 unless given.
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;

import java.util.Calendar;

/**
 * Instances are kept in TECESBitTestCache per NE, slot and port.
 */
public class TECESBitTestData {
	private int portid; // 端口ID Port ID
	
	/**
	 * Each constructor sets this explicitly, to 0 unless the port-type constructor supplies a
	 * value.
	 */
	private int porttype=0; // 端口类型 Port type
	
	/**
	 * No constructor sets this, so it stays 0 until setPasttime is called.
	 */
	private int pasttime; // 过去的时间(已测试的时间) Past time (tested time)
	
	private int direction; // 汇聚侧/驱动侧 Polymerization side / driving side
	
	private int frameset; // 帧结构 frame structure
	
	private int reportcycle; // 上报周期 Report cycle
	
	private int testTime; // 测试时间 Test time
	
	/**
	 * Kept apart from testTime and set only through its setter.
	 */
	private int actualTestTime;//实际测试时间 Actual test time
	
	/**
	 * Epoch milliseconds, as Calendar.setTimeInMillis reads it in getStartTime.
	 */
	private long startTime; // 测试开始时间  Test start time
	
	/**
	 * The constructors store their endTime argument here.
	 */
	private long currentTime; // 测试结束时间  Test end time
	
	/**
	 * 0 until a caller sets it.
	 */
	private int progress; // 测试进度 Test progress
	
	/**
	 * The result fields are stored as received text. The counters start at "0" so they can be
	 * shown before any report arrives.
	 */
	private String errBitNum = "0"; // 错误块数  Error blocks
	
	/**
	 * Default rate text before the first result is stored.
	 */
	private String errBitRate = "0E-6"; //误码率 BER
	
	private String bgErrBit = "0"; // 背景块数  background blocks
	
	private String errBitSecond = "0"; // 错块秒 Wrong block seconds
	
	private String severityErrBitSecond = "0"; // 严重误码秒 Serious error seconds
	
	private String unUsableSecond = "0"; // 不可用秒 Unavailable seconds
	
	/**
	 * The e1_ fields are a separate set of results with their own defaults, independent of the
	 * fields above.
	 */
	private String e1_bgErrBit = "0"; // 背景块数  background blocks
	
	private String e1_errBitSecond = "0"; // 错块秒 Wrong block seconds
	
	private String e1_severityErrBitSecond = "0"; // 严重误码秒 Serious error seconds
	
	private String e1_errBitNum = "0"; // rx error code
	
	private String e1_unUsableSecond = "0"; // E1 不可用秒 E1 unavailable seconds
	
	private String e1_errBitRate = "0E-6"; // e1 rx error code rate

	/**
	 * Boxed type: every constructor sets a value, but the setter accepts null, and unboxing a null
	 * would throw.
	 */
	private Boolean isE1PRBSTest; // 是否为 E1-PRBS 测试 Whether it is an E1-PRBS test
	
	private int servicelevel; //业务等级 Service level
	
	private int timeslot; //时隙 Time slot
	
	/**
	 * Starts at -1 and changes only through setTestState.
	 */
	private int testState = -1; // 测试状态 Test State

	private String portMode; // 端口的工作方式  Port operating mode
	
	/**
	 * Bound to the NE given at construction. The NE id itself is not kept.
	 */
	private TimeZoneDateBean timeTool;

	/**
	 * 非E1-PRBS测试的构建函数 Constructor for non-E1-PRBS tests
	 */
	public TECESBitTestData(int neid,int portid, int direction, int frameset, int reportcycle, int testTime, long startTime, long endTime, String portMode) {
		this.portid = portid;
		this.direction = direction;
		this.frameset = frameset;
		this.reportcycle = reportcycle;
		this.testTime = testTime;
		this.startTime = startTime;
		this.currentTime = endTime;
		this.portMode = portMode;
		// Selects the formatter for this NE. getStartTime and getCurrentTime depend on it.
		timeTool = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		// The flag is fixed to false in this constructor.
		this.isE1PRBSTest = false;
		this.porttype =0;
	}
	/**
	 * 可指定是否为E1-PRBS测试的构建函数 Constructor with the E1-PRBS test flag
	 */
	public TECESBitTestData(int neid,int portid, int direction, int frameset, int reportcycle, int testTime, long startTime, long endTime, String portMode, boolean isE1PRBSTest) {
		this.portid = portid;
		this.direction = direction;
		this.frameset = frameset;
		this.reportcycle = reportcycle;
		this.testTime = testTime;
		this.startTime = startTime;
		this.currentTime = endTime;
		this.portMode = portMode;
		timeTool =TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		// The flag comes from the caller, and the port type stays 0.
		this.isE1PRBSTest = isE1PRBSTest;
		this.porttype =0;
	}
	/**
	 * 带端口类型的构建函数 Constructor with the port type
	 */
	public TECESBitTestData(int neid,int portid, int direction, int frameset, int reportcycle, int testTime, long startTime, long endTime, String portMode, boolean isE1PRBSTest, int portType) {
		this.portid = portid;
		this.direction = direction;
		this.frameset = frameset;
		this.reportcycle = reportcycle;
		this.testTime = testTime;
		this.startTime = startTime;
		this.currentTime = endTime;
		this.portMode = portMode;
		timeTool =TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
		this.isE1PRBSTest = isE1PRBSTest;
		// The only constructor that sets a port type other than 0.
		this.porttype = portType;
	}
	
	public int getPortid() {
		return portid;
	}

	public void setPortid(int portid) {
		this.portid = portid;
	}
	
	public int getPorttype() {
		return porttype;
	}

	public void setPorttype(int porttype) {
		this.porttype = porttype;
	}

	public int getPasttime() {
		return pasttime;
	}

	public void setPasttime(int pasttime) {
		this.pasttime = pasttime;
	}
	
	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getFrameset() {
		return frameset;
	}

	public void setFrameset(int frameset) {
		this.frameset = frameset;
	}

	public int getReportcycle() {
		return reportcycle;
	}

	public void setReportcycle(int reportcycle) {
		this.reportcycle = reportcycle;
	}

	/**
	 * Raw milliseconds, without formatting.
	 */
	public long getStartTimeToLong() {
		return startTime;
	}
	
	/**
	 * Builds a default-zone Calendar at startTime and lets the NE's timeTool render it. The text
	 * therefore follows that bean, not this class.
	 */
	public String getStartTime() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(startTime);
		return timeTool.calendarToTime(cal);
	}
	
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Raw milliseconds of the value first passed in as endTime.
	 */
	public long getCurrentTimeToLong() {
		return currentTime;
	}

	/**
	 * Formatted in the same way as getStartTime, but from currentTime.
	 */
	public String getCurrentTime() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(currentTime);
		return timeTool.calendarToTime(cal);
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
	
	public int getProgress() {
		return progress;
	}
	
	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getErrBitNum() {
		return errBitNum;
	}

	public void setErrBitNum(String errBitNum) {
		this.errBitNum = errBitNum;
	}

	public String getErrBitRate() {
		return errBitRate;
	}
	
	public void setErrBitRate(String errBitRate) {
		this.errBitRate = errBitRate;
	}
	
	public int getServicelevel() {
		return servicelevel;
	}
	
	public void setServicelevel(int servicelevel) {
		this.servicelevel = servicelevel;
	}

	public int getTimeslot() {
		return timeslot;
	}

	public void setTimeslot(int timeslot) {
		this.timeslot = timeslot;
	}

	public int getTestState() {
		return testState;
	}

	public void setTestState(int testState) {
		this.testState = testState;
	}

	public int getTestTime() {
		return testTime;
	}

	/**
	 * Only this field changes; actualTestTime and pasttime stay as they are.
	 */
	public void setTestTime(int testtime) {
		this.testTime = testtime;
	}
	
	public String getPortMode() {
		return portMode;
	}

	public void setPortMode(String portMode) {
		this.portMode = portMode;
	}
	
	public int getActualTestTime() {
		return actualTestTime;
	}

	public void setActualTestTime(int actualTestTime) {
		this.actualTestTime = actualTestTime;
	}

	public String getBgErrBit() {
		return bgErrBit;
	}

	public void setBgErrBit(String bgErrBit) {
		this.bgErrBit = bgErrBit;
	}

	public String getErrBitSecond() {
		return errBitSecond;
	}

	public void setErrBitSecond(String errBitSecond) {
		this.errBitSecond = errBitSecond;
	}
	
	public String getUnUsableSecond() {
		return unUsableSecond;
	}

	public void setUnUsableSecond(String unUsableSecond) {
		this.unUsableSecond = unUsableSecond;
	}

	public String getE1_bgErrBit() {
		return e1_bgErrBit;
	}

	public void setE1_bgErrBit(String e1BgErrBit) {
		e1_bgErrBit = e1BgErrBit;
	}

	public String getE1_errBitSecond() {
		return e1_errBitSecond;
	}

	public void setE1_errBitSecond(String e1ErrBitSecond) {
		e1_errBitSecond = e1ErrBitSecond;
	}

	public String getE1_severityErrBitSecond() {
		return e1_severityErrBitSecond;
	}

	public void setE1_severityErrBitSecond(String e1SeverityErrBitSecond) {
		e1_severityErrBitSecond = e1SeverityErrBitSecond;
	}

	public String getE1_unUsableSecond() {
		return e1_unUsableSecond;
	}

	public void setE1_unUsableSecond(String e1UnUsableSecond) {
		e1_unUsableSecond = e1UnUsableSecond;
	}

	/**
	 * May return null after setIsE1PRBSTest(null), even though the constructors never leave it
	 * null.
	 */
	public Boolean getIsE1PRBSTest() {
		return isE1PRBSTest;
	}

	public void setIsE1PRBSTest(Boolean isE1PRBSTest) {
		this.isE1PRBSTest = isE1PRBSTest;
	}

	public String getSeverityErrBitSecond() {
		return severityErrBitSecond;
	}

	public void setSeverityErrBitSecond(String severityErrBitSecond) {
		this.severityErrBitSecond = severityErrBitSecond;
	}

	public String getE1_errBitNum() {
		return e1_errBitNum;
	}

	public void setE1_errBitNum(String e1ErrBitNum) {
		e1_errBitNum = e1ErrBitNum;
	}

	public String getE1_errBitRate() {
		return e1_errBitRate;
	}

	public void setE1_errBitRate(String e1ErrBitRate) {
		e1_errBitRate = e1ErrBitRate;
	}
	
}
