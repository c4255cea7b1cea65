/*
 * Parses one time period of history data: a 10-byte header with the start time and payload length,
 * followed by data blocks. buildPeriodHistoryData checks the header, then parses blocks one after
 * another from the payload, each starting where the last one ended, and collects them in
 * historyDataPara. A failure anywhere makes the whole period null.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>
 * Description: 某一时间段历史数据类
 * </p>
 */
public class PeriodHistoryData {

    private List<HistoryDataParaInterface> historyDataPara = new ArrayList<HistoryDataParaInterface>();

    Calendar startTime;

    int length;
    
    /**
     * The 10-byte header plus the payload length, which is the number of bytes this period takes.
     */
    public int getPeriodHistoryDataLength(){
    	return (length+10);
    }
    
	public String toString() {
		StringBuffer sb = new StringBuffer(200);
		sb.append("\n==================History Data start==================");
		sb.append("\nstartTime:").append(startTime.getTime().toString());
		sb.append("\nlength:").append(length);
		if(historyDataPara != null){
			for(int i=0;i<historyDataPara.size();i++){
				sb.append("\n").append(historyDataPara.get(i).toString());
			}
		}
		sb.append("\n==================History Data end==================");
		return sb.toString();
	}
	
	public List<HistoryDataParaInterface> getHistoryDataPara(){
		return historyDataPara;
	}
	
	public void addHistoryDataPara(HistoryDataParaInterface hisDataPara){
		historyDataPara.add(hisDataPara);
	}
	
    /***************************constant field************************************/
	
    /** tl1 协议*/
    private static final int TL1_PROTOL = 1;
    
	/** qx协议 */
	private static final int QX_PROTOL = 2;

    public static PeriodHistoryData buildPeriodHistoryData(byte[] bytes,
            byte protolType) {
        if (bytes == null || bytes.length < 10) {
            return null;// 不完整的历史时间段报文
        }
        PeriodHistoryData periodData = new PeriodHistoryData();
        
        periodData.startTime = Calendar.getInstance();
        // The year is stored as an offset from 1990 and the month from 1: bytes 30, 5, 1 give 1
        // May 2020, because Calendar months count from 0.
        periodData.startTime.set(bytes[0] + 1990, bytes[1] - 1, bytes[2],
                bytes[3], bytes[4], bytes[5]);

        Long periodLength = BinfileUtil.getLongFromByteArray(bytes, 6, 4);
        if (periodLength == null) {
            return null;
        }
        periodData.length = (int) periodLength.longValue();
        // The payload length must fit in the bytes after the header; e.g. 40 bytes with length 30
        // passes, while length 31 fails.
        if (periodData.length < 0 || bytes.length - 10 < periodData.length) {
            return null;// 不完整的历史时间段报文
        }
        byte[] tempBytes = new byte[periodData.length];
        HistoryDataParaInterface hisData = null;
        int hasBuildLength = 0;
        int buildResult = 0;
        while (hasBuildLength < periodData.length) {
            // 跳过10字节的时间段头
            tempBytes = new byte[periodData.length - hasBuildLength];
            System.arraycopy(bytes, 10 + hasBuildLength, tempBytes, 0, periodData.length - hasBuildLength);
            // Only protocol type 2 builds a block; any other type leaves hisData null, so the
            // method returns null on the first pass. A length of 0 skips the loop and gives a
            // period with no blocks.
            switch (protolType) {
			case QX_PROTOL:
				hisData = new QxHistoryDataPara();
				buildResult = hisData.buildHistoryDataPara(tempBytes);
				break;

			default:
				break;
			}
            if (hisData == null || buildResult != 0) {
                return null;
            } else {
                periodData.addHistoryDataPara(hisData);
            }
            // Each block reports its own size, which moves the copy start for the next block.
            hasBuildLength += hisData.getHistoryDataByteLength();
        }
        return periodData;
    }

    public Calendar getStartTime() {
        return startTime;
    }
}
