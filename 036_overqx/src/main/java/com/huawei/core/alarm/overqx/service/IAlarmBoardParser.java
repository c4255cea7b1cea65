/*
 * Declares a hook that builds a TETransBoard from an AlarmData record, signalling failure with
 * NemgrException.
 */
package com.huawei.core.alarm.overqx.service;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.basemoadapter.mo.TETransBoard;

/**
 * 用于自定义解析单板信息
 */
public interface IAlarmBoardParser {
	
	public TETransBoard parserBoard(AlarmData alarmData) throws NemgrException;

}
