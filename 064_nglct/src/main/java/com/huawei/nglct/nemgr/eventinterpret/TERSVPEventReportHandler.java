/*
 * Turns an RSVP tunnel notice into an abnormal event for the reporting NE and hands it to
 * TEEventBrowseMgr. handleNotice stamps the event with the current time, a fixed severity of 4 and
 * an event type of 1. The event's comment comes from getEventDescription, which reads named parts
 * of the operation's first output through getParamValue and fills each value into a text template
 * looked up by key. Subclasses override getEventDescription to describe other notices while
 * reusing the same event construction.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 类说明: RSVPTunnel事件处理器<br/>
 */
public class TERSVPEventReportHandler implements NoticeHandler {

	public void handleNotice(int cmdKey, int neID, Operation operation) {
		String descriptions = getEventDescription(operation);

		TEAbNormalEvent RSVPTunnelEvent = new TEAbNormalEvent();
		RSVPTunnelEvent.eventID = cmdKey;
		// The name is looked up by a key built from the command key, so cmdKey 17 looks up
		// "EVENT_17".
		RSVPTunnelEvent.eventName = TENEListUtils.getString(new StringBuilder(
				"EVENT_").append(RSVPTunnelEvent.eventID).toString());
		// The result of getNE is used straight away, so neID must name an NE that getNE can find.
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		RSVPTunnelEvent.objStr = ne.getNEName();
		RSVPTunnelEvent.nodeType = ne.getNEType();

		// One Calendar feeds both the raw time and its string form, so the two always agree.
		Calendar startTime = new GregorianCalendar(TimeZone.getDefault(),
				Locale.getDefault());
		RSVPTunnelEvent.timeStr = startTime;
		RSVPTunnelEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
		RSVPTunnelEvent.severityLevel = 4;
		// Severity and type texts come from the alarm source file by keys derived from the
		// numbers, here "4" and "alarmType1".
		RSVPTunnelEvent.severityStr = TENEListUtils.getString(
				String.valueOf(RSVPTunnelEvent.severityLevel),
				TENEListUtils.ALARM_SOURCE_FILE);
		RSVPTunnelEvent.eventType = 1;
		RSVPTunnelEvent.typeStr = TENEListUtils.getString("alarmType"
				+ RSVPTunnelEvent.eventType, TENEListUtils.ALARM_SOURCE_FILE);
		RSVPTunnelEvent.comment = descriptions;
		TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, RSVPTunnelEvent);

	}
	/**
	 * 功能说明：获取事件描述<br/>
	 * @param oper Operation 请求
	 * @return String
	 */
	protected String getEventDescription(Operation oper) {
		String tunnelIndex = null;
		String operateResult = null;
		String realCIR = null;
		String tunnelState = null;
		String ingressID = null;
		String egressID = null;
		String tunnelID = null;
		String tunnelInstance = null;
		StringBuffer description = new StringBuffer();
		// Only the first output is read; an operation with no outputs throws
		// ArrayIndexOutOfBoundsException.
		Output output = oper.getOutput()[0];
		tunnelIndex = getParamValue(output,"tunnelindex");
		operateResult = getParamValue(output,"result");
		realCIR = getParamValue(output,"realCIR");
		tunnelState = getParamValue(output,"tunnelState");
		ingressID = getParamValue(output,"ingressID");
		egressID = getParamValue(output,"egressID");
		tunnelID = getParamValue(output,"tunnelID");
		tunnelInstance = getParamValue(output,"tunnelInstance");
		description.append(TENEListUtils.getString("TUNNEL_INDEX")
				.replace("%s", tunnelIndex));
		// The tunnel index above is appended even when empty, while result, CIR and state are
		// appended only when non-empty.
		if (!operateResult.equals("")) {
			description.append(TENEListUtils.getString("OPERATION_RESULT")
					.replace("%s", operateResult));
		}
		if (!realCIR.equals("")) {
			description.append(TENEListUtils.getString("REAL_CIR").replace("%s", realCIR));
		}
		if (!tunnelState.equals("")) {
			description.append(TENEListUtils.getString("TUNNEL_STATE").replace("%s", tunnelState));
		}
		// ingressID and egressID must be decimal numbers: an absent part comes back as "" and
		// Long.parseLong then throws NumberFormatException.
		ingressID = TEConvertUtil.ipToString(Long.parseLong(ingressID));
		description.append(TENEListUtils.getString("INGRESSID").replace("%s", ingressID));
		egressID = TEConvertUtil.ipToString(Long.parseLong(egressID));
		description.append(TENEListUtils.getString("EGRESSID").replace("%s", egressID));
		description.append(TENEListUtils.getString("TUNNEL_ID").replace("%s", tunnelID));
		description.append(TENEListUtils.getString("TUNNEL_INSTANCE").replace("%s", tunnelInstance));
		// 去掉最后的逗号
		int length = description.length();
		// Cutting one character relies on the last template ending in a single separator
		// character.
		return description.substring(0, length - 1);
	}
    /**
     * Never returns null: a missing part and a part without a value both become "", which callers
     * test with equals("").
     */
    public String getParamValue( Output outPut,String paramName)
    {
        Part partTemp = outPut.getPart(paramName);
        if( (null == partTemp) ||(partTemp.getValue() == null) )
        {
            return "";
        }
        
        return partTemp.getValue();
    }
}
