/*
 * Holds the fields parsed from the fixed 32-byte header of a history data file.
 * buildHistoryDataHead reads the checksum from bytes 0-3 and single bytes 4, 5 and 6. It reads the
 * period count from bytes 26-27 and the data length from bytes 28-31, all high byte first.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

/**
 * <p>
 * Description: 历史数据头类
 * </p>
 */
public class HistoryDataHead {
	private int checkSum;

	private byte protolFlg;

	private byte version;

	private byte periodType;

	private int periodNum;

	private int historyDataLength;

	/**
	 * Fixed at 32 regardless of content; bytes 7 to 25 are not read into any field.
	 */
	public int getHeadLength(){
	    return 32;
	}
	/**
	 * Instances come only from buildHistoryDataHead.
	 */
	private HistoryDataHead() {
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(100);
		sb.append("checkSum:").append(checkSum);
		sb.append("\nprotolFlg:").append(protolFlg);
		sb.append("\nversion:").append(version);
		sb.append("\nperiodType:").append(periodType);
		sb.append("\nperiodNum:").append(periodNum);
		sb.append("\nhistoryDataLength:").append(historyDataLength);
		return sb.toString();
	}

	/**
	 * 构建历史数据头类
	 * @param bytes
	 * @return
	 */
	public static HistoryDataHead buildHistoryDataHead(byte[] bytes) {
		HistoryDataHead head = new HistoryDataHead();
		Long check = BinfileUtil.getLongFromByteArray(bytes, 0, 4);
		// Null when the checksum cannot be read, such as for an array under 4 bytes; a checksum
		// whose first byte has the high bit set comes out negative.
		if (null == check) {
			return null;
		}
		head.checkSum = check.intValue();

		head.protolFlg = bytes[4];
		head.version = bytes[5];
		head.periodType = bytes[6];
		// Two bytes, high byte first; e.g. 0x00 0x60 gives 96.
		head.periodNum = BinfileUtil.getLongFromByteArray(bytes, 26, 2)
				.intValue();
		head.historyDataLength = BinfileUtil.getLongFromByteArray(bytes, 28, 4)
				.intValue();
		return head;
	}

    public int getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(int checkSum) {
        this.checkSum = checkSum;
    }

    public byte getProtolFlg() {
        return protolFlg;
    }

    public void setProtolFlg(byte protolFlg) {
        this.protolFlg = protolFlg;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte getPeriodType() {
        return periodType;
    }

    public void setPeriodType(byte periodType) {
        this.periodType = periodType;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public int getHistoryDataLength() {
        return historyDataLength;
    }

    public void setHistoryDataLength(int historyDataLength) {
        this.historyDataLength = historyDataLength;
    }

	
}
