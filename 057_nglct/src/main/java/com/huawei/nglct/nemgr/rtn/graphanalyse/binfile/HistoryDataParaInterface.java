/*
 * Represents one parsed history data block; a nonzero build result means failure, and the byte
 * length sets where the next block starts.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

/**
 * <p>Description: 历史数据参数类 接口 </p>
 */
public interface HistoryDataParaInterface {
	   public int buildHistoryDataPara(byte[] bytes);
       
	   public int getHistoryDataByteLength();
}
