/*
 * Holds the performance event IDs queried for Ethernet ports and turns a port's list of (event ID,
 * value) pairs into display strings. The query bean asks for the ID lists to build its commands,
 * decodes the replies with the two convert methods, and then calls the getInOut*, error and FEC
 * formatters once per port row. A missing list or a missing value is shown as the "/" placeholder.
 * Paired fields join the receive value and the transmit value with "/", so the receive value
 * always comes first.
 */
package com.huawei.nglct.nemgr.rtn.ethpfm;

import com.huawei.nglct.util.io.IOStreamConvertor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 查询性能的辅助类<br>
 */
public final class TEEthPfmUtils {

	/**
	 * 上行字节数
	 */
	public static final int RXOCTETS = 0xC8;

	/**
	 * 下行字节数
	 */
	public static final int TXOCTETS = 0xC7;

	/**
	 * 上行包数
	 */
	public static final int RXPKTS = 0xC9;

	/**
	 * 下行包数
	 */
	public static final int TXPKTS = 0xC6;

	/**
	 * 上行速率
	 */
	public static final int RXGOODFULLFRAMESPEED = 0xBE;

	/**
	 * 下行速率
	 */
	public static final int TXGOODFULLFRAMESPEED = 0xBF;

	/**
	 * 上行带宽利用率
	 */
	public static final int PORT_RX_BW_UTILIZATION = 0x237;

	/**
	 * 下行带宽利用率
	 */
	public static final int PORT_TX_BW_UTILIZATION = 0x238;

	/**
	 * Fcs帧错包数
	 */
	public static final int ETHFCS = 0x84;

	/**
	 * Undersize帧错包数
	 */
	public static final int ETHUNDER = 0x7A;

	/**
	 * 分帧错包数FRAGMENTS
	 */
	public static final int ETHFRG = 0x7C;

	/**
	 * Jabber帧错包数
	 */
	public static final int ETHJAB = 0x7D;

	/**
	 * FEC未纠正错块数
	 */
	public static final int FEC_UNCOR_BLOCK_CNT = 0x88;

	/**
	 * 端口优先级发送包数统计
	 */
	public static final int PORT_PRI_SNDPKTS = 0x288;

	/**
	 * 下行优先级丢包数统计
	 */
	public static final int QOS_PRI_DROPPKTS = 0x1FE;

	/**
	 * 无数据时的占位值
	 */
	public static final String VALID_VALUE = "/";

	/**
	 * Same character as VALID_VALUE. A pair with both sides missing therefore looks the same as a
	 * port with no data.
	 */
	private static final String SPLIT = "/";

	private static final double FLAG = 4294967296.0;// 2^32
	
	/**
	 * Divisor used for the receive and transmit rates, so a raw 1500 is shown as 1.50.
	 */
	private static final int K2MUNIT = 1000;
	
	/**
	 * Divisor used for bandwidth utilisation, so a raw 4567 is shown as 45.67.
	 */
	private static final int I2PUNIT = 100;

	/**
	 * A null side becomes empty, so receive "10" with no transmit value gives "10/", and both null
	 * give "/".
	 */
	private static String joinPairValue(String value1, String value2) {
		value1 = value1 == null ? "" : value1;
		value2 = value2 == null ? "" : value2;
		String result = value1 + SPLIT + value2;
		return result;
	}

	/**
	 * 获取上下行字节等需要查的事件ID
	 * 
	 * @return
	 */
	public static List<Integer> getQueryRmonEventIDs() {
		// A new mutable list is built on every call. The order sets the order of the commands the
		// query bean sends, one per ID.
		List<Integer> queryPfmIDs = new ArrayList<Integer>();
		queryPfmIDs.add(RXOCTETS);
		queryPfmIDs.add(TXOCTETS);
		queryPfmIDs.add(RXPKTS);
		queryPfmIDs.add(TXPKTS);
		queryPfmIDs.add(RXGOODFULLFRAMESPEED);
		queryPfmIDs.add(TXGOODFULLFRAMESPEED);
		queryPfmIDs.add(PORT_RX_BW_UTILIZATION);
		queryPfmIDs.add(PORT_TX_BW_UTILIZATION);
		queryPfmIDs.add(ETHFCS);
		queryPfmIDs.add(ETHUNDER);
		queryPfmIDs.add(ETHFRG);
		queryPfmIDs.add(ETHJAB);
		return queryPfmIDs;
	}

	/**
	 * 获取FEC错块需要查的事件ID
	 * 
	 * @return
	 */
	public static List<Integer> getQueryPfmEventIDs() {
		// Sent through the current-data command rather than the statistics command used for the
		// IDs above.
		List<Integer> queryPfmIDs = new ArrayList<Integer>();
		queryPfmIDs.add(FEC_UNCOR_BLOCK_CNT);
		return queryPfmIDs;
	}

	/**
	 * 获取队列发送和丢弃需要查的事件ID
	 * 
	 * @return
	 */
	public static List<Integer> getQueryQueuePfmEventIDs() {
		// This file does not use this list.
		List<Integer> queryPfmIDs = new ArrayList<Integer>();
		queryPfmIDs.add(PORT_PRI_SNDPKTS);
		queryPfmIDs.add(QOS_PRI_DROPPKTS);
		return queryPfmIDs;
	}

	/**
	 * 获取事件列表中上下行字节数
	 * 
	 * @param eventList
	 * @return
	 */
	public static String getInOutBytes(List<TEEvent> eventList) {
		String result = VALID_VALUE;
		if (eventList != null) {
		    result = joinPairValue(getEventValueFromList(eventList, RXOCTETS),
		            getEventValueFromList(eventList, TXOCTETS));
		}
		return result;
	}

	/**
	 * 获取事件列表中指定事件值
	 * 
	 * @param eventList
	 * @param eventID
	 * @return
	 */
	public static String getEventValueFromList(List<TEEvent> eventList,
		    int eventID) {
		String result = null;
		TEEvent event = null;
		// The list must not be null; the public formatters check for null before they call this.
		int len = eventList.size();
		// Linear scan that returns the first match. A repeated ID is only read once, and null
		// means the event is absent.
		for (int i = 0; i < len; i++) {
		    event = eventList.get(i);
		    if (event.getEventID() == eventID) {
				result = event.getValue();
				break;
		    }
		}
		return result;
	}

	/**
	 * 获取事件列表中指定事件值，按除数换算后保留两位小数
	 * 
	 * @param eventList
	 * @param eventID
	 * @param precision
	 * 	                 换算除数
	 * @return
	 */
	public static String getEventValueFromListPrecision(List<TEEvent> eventList,
		    int eventID, int precision) {
		String result = getEventValueFromList(eventList, eventID);
		// Null, empty and "0" are returned as they are, so zero shows as "0" rather than "0.00".
		if (result != null && !result.equals("") && !result.equals("0")) {
			// The value must be a decimal long. Division is done in float, so large counts lose
			// precision before formatting: "1500" with precision 1000 gives 1.5, formatted as
			// "1.50".
			float fresult = (float) Long.valueOf(result) / precision;
			DecimalFormat df = new DecimalFormat("0.00");
			result = df.format(fresult);
		}
		return result;
	}

	/**
	 * 获取事件列表中上下行包数
	 * 
	 * @param eventList
	 * @return
	 */
	public static String getInOutPack(List<TEEvent> eventList) {
		String result = VALID_VALUE;
		if (eventList != null) {
		    result = joinPairValue(getEventValueFromList(eventList, RXPKTS),
		    	    getEventValueFromList(eventList, TXPKTS));
		}
		return result;
	}

	/**
	 * 获取事件列表中上下行速率
	 * 
	 * @param eventList
	 * @return
	 */
	public static String getInOutRate(List<TEEvent> eventList) {
		String result = VALID_VALUE;
		if (eventList != null) {
		    result = joinPairValue(
			getEventValueFromListPrecision(eventList, RXGOODFULLFRAMESPEED, K2MUNIT),
			getEventValueFromListPrecision(eventList, TXGOODFULLFRAMESPEED, K2MUNIT));
		}
		return result;
	}

	/**
	 * 获取事件列表中上下行带宽利用率
	 * 
	 * @param eventList
	 * @return
	 */
	public static String getInOutUtil(List<TEEvent> eventList) {
		String result = VALID_VALUE;
		if (eventList != null) {
		    result = joinPairValue(getEventValueFromListPrecision(eventList,
			    PORT_RX_BW_UTILIZATION, I2PUNIT),
			    getEventValueFromListPrecision(eventList,
			            PORT_TX_BW_UTILIZATION, I2PUNIT));
		}
		return result;
	}

	/**
	 * 获取事件列表中帧错包数
	 * 
	 * @param eventList
	 * @return
	 */
	public static String getFrameErrors(List<TEEvent> eventList) {
		String result = VALID_VALUE;
		if (eventList != null) {
		    result = getEventValueFromList(eventList, ETHFCS);
		    result = result == null ? VALID_VALUE : result;
		}
		return result;
	}

	/**
	 * 获取事件列表中其他错包数
	 * 
	 * @param eventList
	 * @return
	 */
	public static String getOtherErrors(List<TEEvent> eventList) {
		String result = VALID_VALUE;
		if (eventList != null) {
		    result = getEventValueFromList(eventList, ETHUNDER);
		    String ethunder = result == null ? VALID_VALUE : result;

		    result = getEventValueFromList(eventList, ETHFRG);
		    String ethfrg = result == null ? VALID_VALUE : result;

		    result = getEventValueFromList(eventList, ETHJAB);
		    String ethjab = result == null ? VALID_VALUE : result;
		    // Absent counters count as zero in the sum. The placeholder is returned only when all
		    // three are absent: undersize "2", fragments absent and jabber "3" give "5".
		    if (ethunder.equals(VALID_VALUE) && ethfrg.equals(VALID_VALUE)
			    && ethjab.equals(VALID_VALUE)) {
				result = VALID_VALUE;
		    } else {
				// Integer.parseInt throws NumberFormatException on a value outside the int range,
				// even though the convert methods produce long strings.
				int count = ethunder.equals(VALID_VALUE) ? 0 : Integer
					.parseInt(ethunder);
				count += ethfrg.equals(VALID_VALUE) ? 0 : Integer
					.parseInt(ethfrg);
				count += ethjab.equals(VALID_VALUE) ? 0 : Integer
					.parseInt(ethjab);
				result = String.valueOf(count);
		    }
		}
		return result;
	}

	/**
	 * 获取事件列表中FEC校验数
	 * 
	 * @param eventList
	 * @return
	 */
	public static String getFec(List<TEEvent> eventList) {
		String result = VALID_VALUE;
		if (eventList != null) {
	        result = getEventValueFromList(eventList, FEC_UNCOR_BLOCK_CNT);
	        result = result == null ? VALID_VALUE : result;
		}
		return result;
	}

	/**
	 * 将性能值字符串解析为long值<br>
	 * 
	 * @param pevalue
	 * @return
	 */
	public static String convertPfmValue(String pevalue) {
		// Converts the encoded reply text to bytes and reads a long from offset 0, returning its
		// decimal form.
		byte[] t = IOStreamConvertor.getByteArrayFromString(pevalue);
		long pValue = IOStreamConvertor.readLong(t, 0);
		return String.valueOf(pValue);
	}

	/**
	 * 将RMON值字符串解析为long值
	 * 
	 * @param rmonvalue
	 *            编码的字符串
	 * @return 转换后的值
	 */
	public static String convertRmonValue(String rmonvalue) {
		// Same decoding as convertPfmValue; it is used for replies to the statistics command.
		byte[] t = IOStreamConvertor.getByteArrayFromString(rmonvalue);
		long pValue = IOStreamConvertor.readLong(t, 0);
		return String.valueOf(pValue);
	}
}
