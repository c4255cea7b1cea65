/*
 * Holds what is known about one registered task handler: its class and reflective Method, the task
 * manager and task identifiers, the client-side and server-side command codes, and the request and
 * response classes. All values are set by the constructor and can be replaced later through the
 * setters.
 */
package com.huawei.commextend.impl.taskmgr;

import java.lang.reflect.Method;

public class TaskDescription {
	private Class<?> taskClass; // 业务处理类
	private int taskmgrID;
	private int taskID;
	private int cmdCode; // 命令号
	private int cmdForServer; // 服务端使用的命令号
	private Class<?> req; // 请求类型
	private Class<?>  rsp; // 应答类型
	private Method taskMethod; // 处理方法
	
	/**
	 * Argument order matters because several neighbours share a type: taskmgrID, taskID, cmdCode
	 * and cmdForServer are all ints, and req and rsp are both classes.
	 */
	public TaskDescription(Class<?> taskClass, 
			int taskmgrID, int taskID, int cmdCode, int cmdForServer,
			Class<?> req, Class<?> rsp, Method taskMethod) {
		this.taskClass = taskClass;
		this.cmdCode = cmdCode;
		this.taskMethod = taskMethod;
		this.taskmgrID = taskmgrID;
		this.cmdForServer = cmdForServer;
		this.req = req;
		this.rsp = rsp;
		this.taskID = taskID;
	}

	public int getCmdForServer() {
		return cmdForServer;
	}

	public void setCmdForServer(int cmdForServer) {
		this.cmdForServer = cmdForServer;
	}

	public Class<?> getTaskClass() {
		return taskClass;
	}

	public void setTaskClass(Class<?> taskClass) {
		this.taskClass = taskClass;
	}

	public int getTaskmgrID() {
		return taskmgrID;
	}
	
	public void setTaskmgrID(int taskmgrID) {
		this.taskmgrID = taskmgrID;
	}
	
	public int getTaskID() {
		return taskID;
	}

	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}

	public int getCmdCode() {
		return cmdCode;
	}

	public void setCmdCode(int cmdCode) {
		this.cmdCode = cmdCode;
	}

	public Class<?> getReq() {
		return req;
	}

	public void setReq(Class<?> req) {
		this.req = req;
	}

	public Class<?> getRsp() {
		return rsp;
	}

	public void setRsp(Class<?> rsp) {
		this.rsp = rsp;
	}

	public Method getTaskMethod() {
		return taskMethod;
	}

	public void setTaskMethod(Method taskMethod) {
		this.taskMethod = taskMethod;
	}

	@Override
	public String toString() {
		// Fields are appended with no separators, so cmdCode 5 and taskmgrID 1 give
		// "cmdID=5taskmgrID=1..."; the label for cmdCode is cmdID.
		StringBuilder builder = new StringBuilder();
		builder.append("cmdID=").append(this.cmdCode);
		builder.append("taskmgrID=").append(this.taskmgrID);
		builder.append("taskID=").append(this.taskID);
		builder.append("cmdForServer=").append(this.cmdForServer);
		// taskClass and taskMethod must be non-null here, or toString throws NullPointerException.
		builder.append("class=").append(this.taskClass.getName());
		builder.append("method=").append(this.taskMethod.getName());
		return builder.toString();
	}
}
