/*
 * Holds a task state as a plain int enum value. The constants give the codes 0 to 4, from idle
 * through running, suspended and complete to archived.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;

/**
 * <p>
 * class for table TaskState.<br>
 * </p>
 */

public class TaskState extends BaseFStructEnum {
	/** 空闲 ***/
	public static final int TASKSTATEIDLE = 0;
	/** 正在执行 ***/
	public static final int TASKSTATERUNNING = 1;
	/** 暂停 ***/
	public static final int TASKSTATESUSPEND = 2;
	/** 完成 ***/
	public static final int TASKSTATECOMPLETE = 3;
	/** 归档 ***/
	public static final int TASKSTATEARCHIVED = 4;

	public int value;

	public TaskState() {}


	/**
	 * Stores the given code as is, so pass one of the constants above, such as TASKSTATERUNNING
	 * (1).
	 */
	public TaskState(int value) {
		this.value = value;
	}


	public TaskState(TaskState that) {
		this.copy(that);
	}

}
