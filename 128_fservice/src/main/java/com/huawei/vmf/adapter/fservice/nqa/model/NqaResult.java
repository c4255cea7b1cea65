/*
 * Aggregates the outcome of one NQA test run. It holds the administrator and test names, a run
 * index, a completion code, begin and end times kept as strings, counters for attempts and for
 * each kind of failure, and the per-hop records. Instances report the NQA feature, string
 * constants give each property's name, and plain accessors read and write the fields. A run is
 * identified by the superclass comparison plus testName, adminName and runningIndex, which equals
 * and hashCode both use.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Objects;

/**
 * 
 * NQA 结果汇聚MO
 *
 */
public class NqaResult extends VmfMO
{
	
    private static final long serialVersionUID = -2529413679517047909L;

    // NQA 测试实例对应的管理员名称 
	public static final String ADMIN_NAME = "adminName";
	
	// NQA 测试实例名称
	public static final String TEST_NAME = "testName";
	
	// NQA 测试实例运行索引
	public static final String RUNNING_INDEX = "runningIndex";
	
	// NQA 测试实例最后一次测试的结果标识
	public static final String COMPLETIONS = "completions";
	
	// NQA 测试实例测试开始时间
	public static final String TEST_BEGIN_TIME = "testBeginTime";
	
	// NQA 测试实例测试结束时间
	public static final String TEST_END_TIME = "testEndTime";
	
	// NQA 测试实例测试次数
	public static final String TEST_ATTEMPTS = "testAttempts";
	
	// NQA 测试实例报文丢弃次数
	public static final String DROPS = "drops";
	
	// NQA 测试实例连接中断次数
	public static final String DISCONNECTS = "disconnects";
	
	// NQA 测试实例连接超时次数
	public static final String TIMEOUTS = "timeouts";
	
	// NQA 测试实例连接超忙次数
	public static final String BUSIES = "busies";
	
	// NQA 测试实例连接不成功次数
	public static final String NO_CONNECTIONS = "noConnections";
	
	// NQA 测试实例连接序列错误次数
	public static final String SEQUENCE_ERRORS = "sequenceErrors";
	
	// NQA 测试实例连接RTT统计错误次数
	public static final String RTT_STATS_ERRORS = "rttStatsErrors";

	// NQA 测试实例的跳信息
	public static final String NQA_HOPS = "nqaHops";

	// NQA 测试实例对应的管理员名称 
	private String adminName; 
	
	// NQA 测试实例名称
	private String testName;
	
	// NQA 测试实例运行索引
	private Long runningIndex;
	
	// NQA 测试实例最后一次测试的结果标识
	private Integer completions;
	
	// NQA 测试实例测试开始时间
	private String testBeginTime;
	
	// NQA 测试实例测试结束时间
	private String testEndTime;
	
	// NQA 测试实例测试次数
	private Long testAttempts;
	
	// NQA 测试实例报文丢弃次数
	private Long drops;
	
	// NQA 测试实例连接中断次数
	private Long disconnects;
	
	// NQA 测试实例连接超时次数
	private Long timeouts;
	
	// NQA 测试实例连接超忙次数
	private Long busies;
	
	// NQA 测试实例连接不成功次数
	private Long noConnections;
	
	// NQA 测试实例连接序列错误次数
	private Long sequenceErrors;
	
	// NQA 测试实例连接RTT统计错误次数
	private Long rttStatsErrors;

	// HOP
	private Collection<NqaHop> nqaHops;
	
	
    /**
     * The passed collection replaces any earlier one instead of being appended to it, and passing
     * null clears it. The caller's collection is stored as is, so later changes the caller makes
     * to it show through getNqaHops; this class has no separate setter for the field.
     */
    public void addNqaHops(Collection<NqaHop> nqaHops) {
		this.nqaHops = nqaHops;
	}

	@Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // The superclass comparison runs first; after it passes, the getClass check stops subclass
        // instances from ever matching.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        NqaResult other = (NqaResult) obj;
        // Objects.equals makes each comparison null-safe, so two results whose testName, adminName
        // and runningIndex are all null match when their superclass parts do. Counters, times and
        // hops are ignored, so two records of the same run that carry different counts are equal.
        return Objects.equals(testName, other.testName) 
        		&& Objects.equals(adminName, other.adminName)
        		&& Objects.equals(runningIndex, other.runningIndex);
    }
    
    /**
     * setCompletions accepts any Integer, so the completions field can still hold null or a value
     * outside the codes 0 to 5 below.
     */
    public static final class COMPLETIONS_ENUM
    {
		private static final long serialVersionUID = 1L;

        public static final Integer NORESULT            = 0;
        public static final Integer SUCCESS             = 1;
        public static final Integer FAILED              = 2;
        public static final Integer NEGOTIATE_FAILED    = 3;
        public static final Integer FINISH              = 4;
        public static final Integer ABNORMAL            = 5;

    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Folds in the same three fields that equals compares, in the order testName, adminName,
        // runningIndex, using 31 * result + hash and 0 for null. With a superclass hash of 0,
        // testName "a" (hash 97), adminName null and runningIndex 2: first 97, then 97*31 = 3007,
        // then 3007*31 + 2 = 93219.
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        result = prime * result + ((adminName == null) ? 0 : adminName.hashCode());
        result = prime * result + ((runningIndex == null) ? 0 : runningIndex.hashCode());
        return result;
    }

 
	/**
	 * 获取特性名
	 * 
	 * @return 特性名
	 */
    public FeatureName getFeatureName()
	{
		// Fixed at FeatureName.NQA, whatever the field values are.
		return FeatureName.NQA;
	}

	public String getAdminName() {
		return adminName;
	}

	public String getTestName() {
		return testName;
	}

	public Long getRunningIndex() {
		return runningIndex;
	}

	public Integer getCompletions() {
		return completions;
	}

	/**
	 * Begin and end times are kept as strings, so this class does not parse, order or validate
	 * them; their format is whatever the setter was given.
	 */
	public String getTestBeginTime() {
		return testBeginTime;
	}

	public String getTestEndTime() {
		return testEndTime;
	}

	public Long getTestAttempts() {
		return testAttempts;
	}

	public Long getDrops() {
		return drops;
	}

	public Long getDisconnects() {
		return disconnects;
	}

	public Long getTimeouts() {
		return timeouts;
	}

	public Long getBusies() {
		return busies;
	}

	public Long getNoConnections() {
		return noConnections;
	}

	public Long getSequenceErrors() {
		return sequenceErrors;
	}

	public Long getRttStatsErrors() {
		return rttStatsErrors;
	}

	/**
	 * Returns the stored collection itself, or null if addNqaHops was never called or was last
	 * given null.
	 */
	public Collection<NqaHop> getNqaHops() {
		return nqaHops;
	}
	

	public void setAdminName(String adminName) {
		this.adminName = adminName;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public void setRunningIndex(Long runningIndex) {
		this.runningIndex = runningIndex;
	}

	public void setCompletions(Integer completions) {
		this.completions = completions;
	}

	public void setTestBeginTime(String testBeginTime) {
		this.testBeginTime = testBeginTime;
	}

	public void setTestEndTime(String testEndTime) {
		this.testEndTime = testEndTime;
	}

	public void setTestAttempts(Long testAttempts) {
		this.testAttempts = testAttempts;
	}

	public void setDrops(Long drops) {
		this.drops = drops;
	}

	public void setDisconnects(Long disconnects) {
		this.disconnects = disconnects;
	}

	public void setTimeouts(Long timeouts) {
		this.timeouts = timeouts;
	}

	public void setBusies(Long busies) {
		this.busies = busies;
	}

	public void setNoConnections(Long noConnections) {
		this.noConnections = noConnections;
	}

	public void setSequenceErrors(Long sequenceErrors) {
		this.sequenceErrors = sequenceErrors;
	}

	public void setRttStatsErrors(Long rttStatsErrors) {
		this.rttStatsErrors = rttStatsErrors;
	}
	
	
}
