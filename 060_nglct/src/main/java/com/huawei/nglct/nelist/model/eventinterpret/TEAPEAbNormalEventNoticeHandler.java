/*
 * Turns APE pair notices from the QX protocol layer into TEAbNormalEvent records and adds them to
 * TEEventBrowseMgr. handleNotice picks one of four interpreters by command key and ignores any
 * other key. Each interpreter walks every Part of every Output in the Operation and parses the
 * numeric fields it knows. It looks up the NE by ID, builds a localized comment from TENEListUtils
 * resource strings, stamps the current local time, and sets a fixed event ID, severity and type.
 * The interpreters share the ne field, which is written only while the synchronized handleNotice
 * holds the lock.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEAPEAbNormalEventNoticeHandler implements NoticeHandler{

	/**
	 * Each interpreter sets this from TENEListMgr before using it; it carries no meaning from one
	 * notice to the next.
	 */
	private TENE ne = null;
	
	/*
	 * @see com.huawei.uflight.qxprotocol.NoticeHandler#handleNotice(int, int,
	 *      com.huawei.uflight.qxprotocol.definitions.Operation)
	 */
	@Override
	public synchronized void handleNotice(int cmdKey, int neID, Operation operation) {
		switch (cmdKey) {
		case 28573:
			interpretUnbalanceEvent (cmdKey, neID, operation);
			break;
		case 28574:
			interpretAddDropWaveEvent (cmdKey, neID, operation);
			break;
		case 28575:
			interpretAdjustFinishEvent (cmdKey, neID, operation);
			break;
		case 28576:
			interpretAdjustFailEvent (cmdKey, neID, operation);
			break;
		default:
			break;
		}
	}

	/**
	 * Interpret and generate unbalance Event
	 *
	 * @param cmdkey
	 * @param neID
	 * @param operation
	 */
	private void interpretUnbalanceEvent (int cmdkey, int neID, Operation operation) {
		// Fields missing from the notice stay 0 and are printed as 0.
		int apeIndex = 0;
		int pathNo = 0;
		int gnewaveNo = 0;

		StringBuffer descriptionStr = new StringBuffer(50);
		// The comment opens with the unbalance text followed by the numeric NE ID, where the other
		// interpreters use the NE name.
		descriptionStr.append(TENEListUtils.getString("APE_EVENT_UNBALANCE")).append(neID);

		Output[] outputs = operation.getOutput();

		// When several outputs or parts carry the same field, the last value read wins, and the
		// wave number comes from the last output's pathNo.
		for (Output output : outputs) {
			Part[] parts = output.getPart();
			for (Part part : parts) {
				String eleName = part.getName();
				String eleValue = part.getValue();

				// apeIndex is matched ignoring case, while pathNo must match exactly. A
				// non-numeric value makes parseInt throw NumberFormatException out of
				// handleNotice, and then no event is added.
				if (eleName.equalsIgnoreCase("apeIndex")) {
					apeIndex = Integer.parseInt(eleValue);
				}

				if ("pathNo".equals(eleName)) {
					pathNo = Integer.parseInt(eleValue);
				}
			}
			//Convert the xxNo to GneWaveNo by path ID, for show only
			gnewaveNo = getGneWaveNo(neID, pathNo);
		}

		// The resulting text runs: unbalance text, NE ID, pair text, apeIndex, wave text, wave
		// number, attention text. For example, NE 5, pair 2 and wave 0 place 5, 2 and 0 in that
		// order.
		descriptionStr.append(TENEListUtils.getString("APE_EVENT_APEPAIR"))
		.append(apeIndex);
		descriptionStr.append(TENEListUtils.getString("APE_EVENT_WAVEID"))
		.append(gnewaveNo);
		descriptionStr.append(TENEListUtils.getString("APE_EVENT_ATTENTION"));
		
		TEAbNormalEvent abnormalEvent = new TEAbNormalEvent();
		abnormalEvent.eventID = 68;
        // Here the NE supplies only objStr and nodeType.
        ne = TENEListMgr.getInstance().getNE(neID);
        abnormalEvent.objStr = ne.getNEName();
        abnormalEvent.nodeType = ne.getNEType();
		// The event time is the moment of interpretation in the default time zone and locale, not
		// a time carried in the notice.
		Calendar calendar = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
		abnormalEvent.timeStr = calendar;
		abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(abnormalEvent.timeStr);
		abnormalEvent.severityLevel = 2;
		// severityStr and typeStr are looked up in the alarm resource file by the number's text,
		// so level 2 looks up key "2" and type 1 looks up "alarmType1".
		abnormalEvent.severityStr = TENEListUtils.getString(String
				.valueOf(abnormalEvent.severityLevel),
				TENEListUtils.ALARM_SOURCE_FILE);
		abnormalEvent.eventType = 1;
		abnormalEvent.typeStr = TENEListUtils.getString("alarmType"
				+ abnormalEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
		abnormalEvent.comment = descriptionStr.toString();
			
		// Add this event to event browser manager
		TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, abnormalEvent);
	}
	
	/**
	 * Interpret and generate adddrop wave Event
	 *
	 * @param cmdkey
	 * @param neID
	 * @param operation
	 */
	private void interpretAddDropWaveEvent (int cmdkey, int neID, Operation operation) {
		int apeIndex = 0;
		int pathNo = 0;
		int gnewaveNo = 0;
		int addDropFlag = 0;

		Output[] outputs = operation.getOutput();

		for (Output output : outputs) {
			Part[] parts = output.getPart();
			for (Part part : parts) {
				String eleName = part.getName();
				String eleValue = part.getValue();

				if (eleName.equalsIgnoreCase("apeIndex")) {
					apeIndex = Integer.parseInt(eleValue);
				}

				// Unlike apeIndex, pathNo and addDropFlag must match case exactly.
				if ("pathNo".equals(eleName)) {
					pathNo = Integer.parseInt(eleValue);
				}
				if ("addDropFlag".equals(eleName)) {
					addDropFlag = Integer.parseInt(eleValue);
				}
			}
			//Convert the xxNo to GneWaveNo by path ID
			gnewaveNo = getGneWaveNo(neID, pathNo);
		}
		// The NE is needed before the text is built, since the comment names it.
		ne = TENEListMgr.getInstance().getNE(neID);
		// addDropFlag selects the prefix resource: flag 1 looks up "APE_ADDDROP1", and a missing
		// flag stays 0 and looks up "APE_ADDDROP0".
		StringBuffer addDropWaveStr = new StringBuffer(TENEListUtils.getString("APE_ADDDROP" + addDropFlag));
		addDropWaveStr.append(' ');
		addDropWaveStr.append(TENEListUtils.getString("APE_EVENT_ADDDROP_WAVE")).append(ne.getNEName());
		addDropWaveStr.append(TENEListUtils.getString("APE_EVENT_APEPAIR"))
					.append(apeIndex);
		addDropWaveStr.append(TENEListUtils.getString("APE_EVENT_WAVEID"))
					.append(gnewaveNo);
		addDropWaveStr.append(TENEListUtils.getString("APE_EVENT_ATTENTION"));

		// Add this event to event browser manager
		TEAbNormalEvent abnormalEvent = new TEAbNormalEvent();
		abnormalEvent.eventID = 69;
		abnormalEvent.objStr = ne.getNEName();
		Calendar calendar = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
		abnormalEvent.timeStr = calendar;
		abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(abnormalEvent.timeStr);
		abnormalEvent.severityLevel = 2;
		abnormalEvent.severityStr = TENEListUtils.getString(String
				.valueOf(abnormalEvent.severityLevel),
				TENEListUtils.ALARM_SOURCE_FILE);
		abnormalEvent.eventType = 1;
		abnormalEvent.typeStr = TENEListUtils.getString("alarmType"
				+ abnormalEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
		abnormalEvent.comment = addDropWaveStr.toString();

		TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, abnormalEvent);
	}
	
	/**
	 * Interpret and generate adjustfinish Event
	 *
	 * @param cmdkey
	 * @param neID
	 * @param operation
	 */
	private void interpretAdjustFinishEvent (int cmdkey, int neID, Operation operation) {
		// Only apeIndex is read; other parts are ignored, and a missing apeIndex leaves 0 in the
		// text.
		int apeIndex = 0;

		Output[] outputs = operation.getOutput();

		for (Output output : outputs) {
			Part[] parts = output.getPart();
			for (Part part : parts) {
				String eleName = part.getName();
				String eleValue = part.getValue();

				if (eleName.equalsIgnoreCase("apeIndex")) {
					apeIndex = Integer.parseInt(eleValue);
				}
			}
		}

		ne = TENEListMgr.getInstance().getNE(neID);
		String adjustFinishStr = TENEListUtils.getString("APE_EVENT_ADJUST_FINISH");
		adjustFinishStr += ne.getNEName();
		adjustFinishStr += TENEListUtils.getString("APE_EVENT_APEPAIR");
		adjustFinishStr += apeIndex;
		adjustFinishStr += TENEListUtils.getString("APE_EVENT_ATTENTION");
		
		// Add this event to event browser manager
		TEAbNormalEvent abnormalEvent = new TEAbNormalEvent();
		abnormalEvent.eventID = 70;
		abnormalEvent.objStr = ne.getNEName();
		Calendar calendar = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
		abnormalEvent.timeStr = calendar;
		abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(abnormalEvent.timeStr);
		// Severity differs per event kind: 2 for unbalance and add/drop, 4 here, 1 for adjust
		// fail.
		abnormalEvent.severityLevel = 4;
		abnormalEvent.severityStr = TENEListUtils.getString(String
				.valueOf(abnormalEvent.severityLevel),
				TENEListUtils.ALARM_SOURCE_FILE);
		abnormalEvent.eventType = 1;
		abnormalEvent.typeStr = TENEListUtils.getString("alarmType"
				+ abnormalEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
		abnormalEvent.comment = adjustFinishStr;

		TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, abnormalEvent);
	}
	
	/**
	 * Interpret and generate adjustfail Event
	 *
	 * @param cmdkey
	 * @param neID
	 * @param operation
	 */
	private void interpretAdjustFailEvent (int cmdkey, int neID, Operation operation) {
		int apeIndex = 0;
		int adjustFailType = 0;
		int failReason1 = 0;
		int failReason2 = 0;
		int failReason3 = 0;
		
		StringBuffer reasonStr = new StringBuffer();
        // The NE is fetched before parsing, unlike in the other interpreters; its name is used
        // only after the loop.
        ne = TENEListMgr.getInstance().getNE(neID);
        
		Output[] outputs = operation.getOutput();

		for (Output output : outputs) {
			Part[] parts = output.getPart();
			for (Part part : parts) {
				String eleName = part.getName();
				String eleValue = part.getValue();

				// The five fields are matched ignoring case, and an unknown part name is skipped.
				if (eleName.equalsIgnoreCase("apeIndex")) {
					apeIndex = Integer.parseInt(eleValue);
				} else if (eleName.equalsIgnoreCase("adjustFailType")) {
					adjustFailType = Integer.parseInt(eleValue);
				} else if (eleName.equalsIgnoreCase("failReason1")) {
					failReason1 = Integer.parseInt(eleValue);
				} else if (eleName.equalsIgnoreCase("failReason2")) {
					failReason2 = Integer.parseInt(eleValue);
				} else if (eleName.equalsIgnoreCase("failReason3")) {
					failReason3 = Integer.parseInt(eleValue);
				}
			}
			// After each output, the four current values are appended as decimal text with no
			// separator, so type 1 with reasons 2, 0 and 3 adds "1203". Values are not reset
			// between outputs, so a field absent from a later output repeats the earlier value.
			reasonStr.append(adjustFailType);
			reasonStr.append(failReason1);
			reasonStr.append(failReason2);
			reasonStr.append(failReason3);
		}

		String adjustFailStr = TENEListUtils.getString("APE_EVENT_ADJUST_FAIL");
		adjustFailStr += ne.getNEName();
		adjustFailStr += TENEListUtils.getString("APE_EVENT_APEPAIR");
		adjustFailStr += apeIndex;
		adjustFailStr += TENEListUtils.getString("APE_EVENT_ATTENTION");
		
		// Add this event to event browser manager
		TEAbNormalEvent abnormalEvent = new TEAbNormalEvent();
		abnormalEvent.eventID = 71;
		abnormalEvent.objStr = ne.getNEName();
		Calendar calendar = new GregorianCalendar(TimeZone.getDefault(),
                Locale.getDefault());
		abnormalEvent.timeStr = calendar;
		abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(abnormalEvent.timeStr);
		abnormalEvent.severityLevel = 1;
		abnormalEvent.severityStr = TENEListUtils.getString(String
				.valueOf(abnormalEvent.severityLevel),
				TENEListUtils.ALARM_SOURCE_FILE);
		abnormalEvent.eventType = 1;
		abnormalEvent.typeStr = TENEListUtils.getString("alarmType"
				+ abnormalEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
		// The reason digits are added after the attention text, so they end the comment.
		adjustFailStr += reasonStr.toString();
		abnormalEvent.comment = adjustFailStr;

		TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, abnormalEvent);
	}
	
	/**
	 * Called by the unbalance and add/drop interpreters once for each output.
	 */
	private int getGneWaveNo(int neID, int pathNo) {
		// Conversion from path number to GNE wave number is not implemented
		return 0;
	}
	
}
