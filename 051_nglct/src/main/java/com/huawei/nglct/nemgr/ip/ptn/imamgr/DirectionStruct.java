package com.huawei.nglct.nemgr.ip.ptn.imamgr;

/**
 * 方向常数
 * 
 */
public class DirectionStruct {
	/**
	 * 双向
	 */
	public static final int BIDIRECTION = 0;
	/**
	 * 下行
	 */
	public static final int UPDIRECTION = 1;
	/**
	 * 上行
	 */
	public static final int DOWNDIRECTION = 2;

}
