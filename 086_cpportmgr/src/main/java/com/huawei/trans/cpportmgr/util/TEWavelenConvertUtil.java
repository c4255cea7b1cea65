/*
 * Packs a wave band and a real wave number into one int, for example band 2 and number 5 give
 * 131077 (2<<16 | 5).
 */
package com.huawei.trans.cpportmgr.util;

/**
 * <p>波长转换类，获取实际波长和波长区域</p>
 * <p>波长实参从bit0到bit15为实际波长，bit16以上为波长区域</p>
 * 
 */
public class TEWavelenConvertUtil {
	public static int getWaveBand(int genWaveNo){
		return genWaveNo >> 16;
	}
	
	public static int getRealWaveNo(int genWaveNo){
		return genWaveNo & 0xFFFF;
	}
	
	public static int getGenWaveNo(int waveBand,int realWaveNo){
		return (waveBand << 16) | realWaveNo;
	}
}
