/*
 * Describes one queue inside a named flow-queue policy as a QoS managed object. It records the
 * service class the queue serves, how it is scheduled, its weight, a shaping rate or percentage, a
 * pbs value, the WRED policy it uses and a low-latency switch. Identity is the pair flowQueueName
 * and serviceClass on top of the parent's equality, so a hash-based set holds at most one queue
 * per service class for each policy name.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class HqosQueue extends VmfMO {
	private static final long serialVersionUID = -6005289047312088854L;

	public static final String FLOW_QUEUE_NAME = "flowQueueName";

	/**
	 * This is a long literal, so 0xFFFFFFFF means 4294967295 here rather than the int -1 the same
	 * digits would give. When comparing it with getShaping(), check for null first, because
	 * unboxing a null Long throws NullPointerException.
	 */
	public static final long INVALID_SHAPING = 0xFFFFFFFFL;

	/**
	 * The key strings match the field names they stand for.
	 */
	public static final String SERVICE_CLASS = "serviceClass";

	public static final String QUEUE_SCHEDULE_MODE = "queueScheduleMode";

	public static final String WEIGHT = "weight";

	public static final String SHAPING = "shaping";

	public static final String SHAPING_PERCENTAGE = "shapingPercentage";

	public static final String PBS = "pbs";

	public static final String WRED_NAME = "wredName";

	public static final String LOWLATENCY = "lowlatency";

	/**
	 * Tags the object with the QoS feature.
	 */
	public FeatureName getFeatureName() {
		return FeatureName.QOS;
	}

	/**
	 * 流队列策略名称
	 */
	private String flowQueueName;

	/**
	 * 队列对应的业务类型
	 */
	private Integer serviceClass; // be(0),af1(1),af2(2),af3(3),af4(4),ef(5),cs6(6),cs7(7),not-config(8)

	/**
	 * 队列调度方式
	 */
	private Integer queueScheduleMode; // pq(0),wfq(1),lpq(2)

	/**
	 * 队列权重
	 */
	private Integer weight;

	/**
	 * 带宽限制值
	 */
	private Long shaping;

	/**
	 * 带宽限制百分比
	 */
	private Integer shapingPercentage;

	/**
	 * 突发深度PBS
	 */
	private Integer pbs;

	/**
	 * 该队列使用的WRED策略
	 */
	private String wredName;

	/**
	 * lowlatency
	 */
	private Integer lowlatency; // enable(0),disable(1)

	/**
	 * Folds flowQueueName and serviceClass into the parent's hash, counting null as 0, matching
	 * equals. Example: parent hash h, a null name and serviceClass 5 give 31h, then 961h + 5.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((flowQueueName == null) ? 0 : flowQueueName.hashCode());
		result = prime * result + ((serviceClass == null) ? 0 : serviceClass.hashCode());
		return result;
	}

	/**
	 * Checks the parent's equals first, then requires an exact class match, then compares
	 * flowQueueName and serviceClass with Objects.equals. The schedule, weight, shaping, pbs, WRED
	 * and latency fields are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		HqosQueue other = (HqosQueue) obj;
		return Objects.equals(this.flowQueueName, other.flowQueueName)
				&& Objects.equals(this.serviceClass, other.serviceClass);
	}

	public String getFlowQueueName() {
		return this.flowQueueName;
	}

	public Integer getServiceClass() {
		return this.serviceClass;
	}

	public Integer getQueueScheduleMode() {
		return this.queueScheduleMode;
	}

	public Integer getWeight() {
		return this.weight;
	}

	public Long getShaping() {
		return this.shaping;
	}

	public Integer getShapingPercentage() {
		return this.shapingPercentage;
	}

	public Integer getPbs() {
		return this.pbs;
	}

	public String getWredName() {
		return this.wredName;
	}

	public Integer getLowlatency() {
		return this.lowlatency;
	}

	/**
	 * Changing the policy name or the service class changes hashCode, so do not call either setter
	 * while the queue sits in a hash-based collection.
	 */
	public void setFlowQueueName(String flowQueueName) {
		this.flowQueueName = flowQueueName;
	}

	public void setServiceClass(Integer serviceClass) {
		this.serviceClass = serviceClass;
	}

	public void setQueueScheduleMode(Integer queueScheduleMode) {
		this.queueScheduleMode = queueScheduleMode;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	/**
	 * shaping and shapingPercentage are independent fields, and setting one neither clears nor
	 * checks the other.
	 */
	public void setShaping(Long shaping) {
		this.shaping = shaping;
	}

	public void setShapingPercentage(Integer shapingPercentage) {
		this.shapingPercentage = shapingPercentage;
	}

	/**
	 * pbs is an Integer here, unlike the Long pbs in HqosProCar, so values above Integer.MAX_VALUE
	 * cannot be stored.
	 */
	public void setPbs(Integer pbs) {
		this.pbs = pbs;
	}

	public void setWredName(String wredName) {
		this.wredName = wredName;
	}

	public void setLowlatency(Integer lowlatency) {
		this.lowlatency = lowlatency;
	}

	/**
	 * Codes 0 to 7 name service classes and 8 is NOT_CONFIG.
	 */
	public static final class SERVICE_CLASS_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer BE = 0;

		public static final Integer AF1 = 1;

		public static final Integer AF2 = 2;

		public static final Integer AF3 = 3;

		public static final Integer AF4 = 4;

		public static final Integer EF = 5;

		public static final Integer CS6 = 6;

		public static final Integer CS7 = 7;

		public static final Integer NOT_CONFIG = 8;
	}

	/**
	 * Scheduling codes for queueScheduleMode: PQ 0, WFQ 1 and LPQ 2.
	 */
	public static final class QUEUE_SCHEDULE_MODE_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer PQ = 0;

		public static final Integer WFQ = 1;

		public static final Integer LPQ = 2;
	}

	/**
	 * ENABLE is 0 and DISABLE is 1, the reverse of mapping true to 1, so convert a boolean flag
	 * through these constants rather than by hand.
	 */
	public static final class LOWLATENCY_ENUM {

		private static final long serialVersionUID = 1L;

		public static final Integer ENABLE = 0;

		public static final Integer DISABLE = 1;
	}

}
