/*
 * Identity-only level tokens; LogMgr maps them by reference to java.util.logging levels.
 */
package com.huawei.h2manager;

public class LogLevel {
	
	/**
	 * ERROR
	 */
	public static final LogLevel ERROR= new LogLevel();
	
	/**
	 * WARNING
	 */
	public static final LogLevel WARNING= new LogLevel();
	
	/**
	 * INFO
	 */
	public static final LogLevel INFO= new LogLevel();
}
