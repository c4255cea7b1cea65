package com.huawei.core.alarm.overqx.parser.hwitut.alarm;

import com.huawei.core.alarm.overqx.alarmhandler.IAlarmHandler;
import com.huawei.core.alarm.overqx.alarmhandler.impl.AlarmHandlerMgr;
import com.huawei.core.alarm.overqx.alarmsender.AlarmSenderMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AEDataCreatorMgr;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.flowcontrol.FlowControlMgr;
import com.huawei.core.alarm.overqx.flowcontrol.IFlowControl;
import com.huawei.core.alarm.overqx.parser.hwitut.AbstractHWItutTrapParser;
import com.huawei.core.alarm.overqx.parser.hwitut.ItutParserUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.alarm.overqx.service.impl.TEServiceCenter;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.basemoadapter.mo.TETransNE;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parser for the integrated mode; the creator picks this class only when the system reports
 * integrated status.
 */
public class HWItutAlarmParser extends AbstractHWItutTrapParser {
	static final Logger logger = LoggerFactory
			.getLogger(HWItutAlarmParser.class);

	/* result of specialHandlerForPowerOff */
	AlarmData alarmDate = null;

	public HWItutAlarmParser(List<GeneralTrap> trapList) {
		super(trapList);
	}

	/**
	 * Each trap is checked against the NE's flow control before parsing, and the task context is
	 * cleared after every trap, whether it was parsed or dropped.
	 */
	@Override
	public void handleTrap() {
		for (GeneralTrap trap : trapList) {
			IFlowControl flowcontrol = FlowControlMgr.getInstance()
					.getFlowControl(trap.getNeID());
			// A missing flow control object means no limit applies, so the trap is parsed.
			if (flowcontrol == null || flowcontrol.isNeedProcessPDU()) {
				// parser alarm
				parseAlarm(trap);
			} else {
				logger.warn(String.format("The trap of %d need discard for %s",
						trap.getNeID(), flowcontrol.getClass().getName()));
			}
			// Cleared per trap so that context set while one trap is handled does not leak into
			// the next one.
			TaskContext.clear();
		}
	}

	/**
	 * Alarms from an NE that is synchronizing are logged and dropped before they are counted; an
	 * NE that cannot be found is dropped too.
	 */
	void parseAlarm(GeneralTrap trap) {
		// create alarm object
		AlarmData alarm = AEDataCreatorMgr.getInstance().createAlarmData();
		alarm.setNeID(trap.getNeID());
		// parser alarm
		alarm.parseAlarmTrap(trap);
		// deal flow control
		TETransNE ne = TEServiceCenter.getTENEListIF().getNE(
				alarm.getNeID());
		if (ne != null && !ne.isInSyncStatus()) {
			// The report count is raised before the processing check, so alarms later discarded by
			// flow control still count.
			FlowControlMgr.getInstance().incAlarmReportCount(alarm);
			IFlowControl flowcontrol = FlowControlMgr.getInstance()
					.getFlowControl(trap.getNeID());
			if (flowcontrol == null || flowcontrol.isNeedProcessAlarm(alarm)) {
				processAlarmData(alarm);
			} else {
				logger.warn(String.format("The alarm of %d need discard for %s.",
								trap.getNeID(), flowcontrol.getClass().getName()));
			}
		} else {
			logger.warn(String.format("The alarm of %d need discard for %s. alarm is %s.",
					trap.getNeID(), "ne " + trap.getNeID() + " is synchronizing", alarm.toString()));
		}
	}

	/**
	 * process alarm data: look up the alarm description, set alarm static info,
	 * fdn and location, apply the special handling, add it to the send buffer
	 * and call the registered alarm handlers.
	 * 
	 * @param alarm
	 */
	public void processAlarmData(AlarmData alarm) {
		try {
			alarmDate = null;
			// deal alarm descrition
			TrapDescItem alarmdesc = TrapDescription.getInstance()
					.getAlarmDescription(alarm.getObjectType(), alarm.getAEID());
			if (alarmdesc == null) {
				logger.error(
					String.format("There is no description of object:%d alarm:%d, Discard it.",
					alarm.getObjectType(), alarm.getAEID()));
			} else if (!alarmdesc.isNoAlarm()) {
				// Stays true for clear alarms, because only raised alarms build an FDN and
				// location that can fail.
				boolean locationOk = true;
				// alarm state 2 is a clear alarm
				if (alarm.getAlarmState() != 2) {
					// set alarm static info
					ItutParserUtil.setAlarmStaticInfo(alarm, alarmdesc);
					// set fdn and location info
					locationOk = ItutParserUtil.generateFDNAndLocation(alarm,
							alarmdesc);
				} else {
					// Clear alarms skip the location lookup, keep only an "NE=" FDN and get an
					// empty location and parameter.
					boolean isGetLocate = false;
					ItutParserUtil.setAlarmStaticInfo(alarm, alarmdesc, isGetLocate);
					String fdn = ItutParserUtil.formatString("NE=$NE$",
							null, alarm, isGetLocate);
					if (fdn != null) {
						alarm.setAEFDN(ItutParserUtil.convertFDNtoTrans(fdn,
								alarm.getNeID()));
					}
					alarm.setAELocation("");
					alarm.setAEParam("");
				}
				// The field is reset at the start of each call, so only the current alarm can
				// reach the handlers below.
				alarmDate = specialHandlerForPowerOff(alarm);

				if (locationOk) {
					AlarmSenderMgr.getInstance().addToSendBuffer(alarmDate,
							null);
				}
			}
			if (alarmDate != null) {
				// register listen alarm handler
				processRegisterHandler(alarmDate);
			}
		} catch (Exception e) {
			logger.error("Generate FDN and location info error.", e);
		}
	}

	/**
	 * The second argument is true only for alarm state 1, so handlers are chosen by alarm ID and
	 * by raise versus other states.
	 */
	void processRegisterHandler(AlarmData alarm) {
		List<IAlarmHandler> handlerList = AlarmHandlerMgr.getInstance()
				.getAlarmHandler(alarm.getAEID(),
						alarm.getAlarmState() == 1);
		if (handlerList != null) {
			// process by call handerEvent function
			for (IAlarmHandler handler : handlerList) {
				logger.debug(String.format("begin process alarm %d:%d for %s",
						alarm.getAEID(), alarm.getAlarmState(), handler
								.getClass().getName()));
				handler.handleEvent(alarm);
				logger.debug(String.format("end process alarm %d:%d for %s",
						alarm.getAEID(), alarm.getAlarmState(), handler
								.getClass().getName()));
			}
		}
	}

	/*
	 * The location of the RMT_DEV_POWER_OFF alarm is rebuilt: the "=" separated
	 * fields are joined, with fields 1 to 4 converted to two-digit hex.
	 */
	public AlarmData specialHandlerForPowerOff(AlarmData alarm) {

		/* If Alarm:RMT_DEV_POWER_OFF */
		if (alarm.getAEID() == 13489 && alarm.getObjectType() == 84) {

			// Example: "0=10=3=255=7=x" becomes "00a03ff07x"; the "=" separators are removed, not
			// kept.
			String[] strLocation = alarm.getAELocation().split("=");
			String newAELocationstr = "";

			/* the location needs at least 5 fields */
			if ((strLocation == null) || (strLocation.length < 5)) {
				logger.error("slpit RMT_DEV_POWER_OFF info error");
				return alarm;
			}

			// A field that is not a number among fields 1 to 4 throws NumberFormatException, which
			// the caller's catch logs, and the alarm is not sent.
			for (int strIndex = 0; strIndex < strLocation.length; strIndex++) {

				/* only fields 1 to 4 are converted to hex */
				if ((0 < strIndex) && (strIndex < 5)) {
					/*CHECKSTYLE:OFF*/
					if (Integer.parseInt(strLocation[strIndex]) >= 16) {
						strLocation[strIndex] = Integer.toHexString(Integer
								.parseInt(strLocation[strIndex]));
					} else {
						// Values below 16 are padded to two hex digits, for example 5 becomes
						// "05"; negative input is not padded and gives eight hex digits.
						strLocation[strIndex] = "0"
								+ Integer.toHexString(Integer
										.parseInt(strLocation[strIndex]));
					}
					/*CHECKSTYLE:ON*/
				}
				newAELocationstr += strLocation[strIndex];

			}
			alarm.setAELocation(newAELocationstr);
            alarm.setAEParam("");

		}
		return alarm;
	}
}
