/*
 * Converts a board's alarm data into a board-alarm MapEvent. handleEvent asks the injected parser
 * for the board and picks the begin or end topic from the alarm state. It attaches the board, the
 * raw alarm data and the alarm ID, then sends the event synchronously and then asynchronously on
 * the same topics that FaultListener uses.
 */
package com.huawei.trans.adapter.inventory.fault;

import com.huawei.core.alarm.overqx.alarmhandler.IAlarmHandler;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.service.IAlarmBoardParser;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.uflight.event.client.MapEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 此类的功能描述：提供板卡告警事件.
 * 当板卡收到告警之后, 触发告警事件,并将告警内容通过MapEvent传递给订阅者
 *的订阅事件. <br/>
 */
public class TEBoardAlarmHandler implements IAlarmHandler {

	private IAlarmBoardParser parser;

	private final Logger logger = LoggerFactory.getLogger(TEBoardAlarmHandler.class);

	public TEBoardAlarmHandler(IAlarmBoardParser parser)
	{
		this.parser = parser;
	}

	@Override
	public void handleEvent(AlarmData event) {
		try {
			// With no parser, nothing is sent and nothing is logged.
			if (parser != null) {
				TETransBoard teboard = parser.parserBoard(event);
				
				String topic = null;
				if (event.isAlarmBegin())
				{
					topic = "com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_BEGIN_EVENT";
				}
				else
				{
					topic = "com.huawei.trans.adapter.inventory.fault.BOARD_ALARM_END_EVENT";
				}
				MapEvent alarmEvent = new MapEvent(topic, teboard.getDevID());
				alarmEvent.setObject(TETransBoard.class.getName(), teboard);
				alarmEvent.setObject(AlarmData.class.getName(), event);
				// The alarm's AEID becomes alarmID, and the two board event handlers act only on
				// 119 and 625.
				alarmEvent.setInt("alarmID", event.getAEID());
				logger.info("Send board " + topic + " for " + teboard.toString());

				TEServiceCenter.getNemgrEventService().sendSyncEvent(
						alarmEvent);
				TEServiceCenter.getNemgrEventService().sendAsyncEvent(
						alarmEvent);
			}
		} catch (NemgrException e) {
			// Only NemgrException is caught, so other runtime failures reach the caller.
			logger.error("Faile to handle board alarm.", e);
		}
	}
}
