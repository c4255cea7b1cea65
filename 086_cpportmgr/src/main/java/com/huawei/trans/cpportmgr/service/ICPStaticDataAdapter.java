/*
 * Returns a board entity class name for an integer board type.
 */
package com.huawei.trans.cpportmgr.service;

public interface ICPStaticDataAdapter {
	/**
	 * 获取单板类名
	 */
	public String getBoardEntClass(int boardType);
}
