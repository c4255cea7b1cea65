/*
 * Turns a flex-grid frequency and bandwidth into a display label or a wavelength number, using
 * TEWaveLengthInfoStaticData for the lookups. A bandwidth of 75000 uses band type 12 with the
 * frequency divided by 100; other bandwidths use band type 1 with the frequency divided by 1000.
 * Two fixed frequency/bandwidth pairs still count as valid when the lookup finds nothing, and -1
 * then stands as their number.
 */
package com.huawei.nglct.nemgr.ngwdm.spectrum.flexgrid;

import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;

import java.text.DecimalFormat;

/**
 * 
 * 频率转换工具类<br/>
 */
public class FreqConvertUtil {
	private static final int BAND_TYPE = 1;
    
	private static final int BAND_C120_TYPE = 12;
	
	private static final int BANDWIDTH_75 = 75000;
	
	private static final int TMP1000 = 1000;
	
	private static final int TMP100 = 100;

	private static final int BANDWIDTH_50 = 50000;
	
	private static final int WAVEFREQ_50 = 196100000;
	
	private static final int WAVEFREQ_75 = 196112500;
	
	private static final int CONSTANT_1 = 1;
	
	private static final int INVALID_BANDNUM = 255;
	
	private static final int NEGATIVE_ONE_WAVE = -1;
    	
    /**
     * 将频率转换为灵敏波长
     */
	public static String getGridLessShowWavelenth(int waveFreq, int bandWidth) {
		StringBuffer sb = new StringBuffer();
		
		boolean isValidWave = dealWithValidWave(waveFreq, bandWidth);
		int waveNo = -1;
		
		if ( BANDWIDTH_75 == bandWidth ){
			waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(BAND_C120_TYPE,waveFreq/TMP100);
		}else{
			waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(BAND_TYPE,waveFreq/TMP1000);
		}
		// When there is no wavelength and the pair is not special, the label is built from the raw
		// frequency, with its first three digits as the integer part: 193100000 with bandwidth
		// 50000 gives "C/193.100000THz+-25.000GHz;". A frequency of three digits or fewer yields
		// an empty string.
		if((-1 == waveNo) && (!isValidWave)){ // 无灵敏波长,计算出频率值
            DecimalFormat decimalFormat = new DecimalFormat(".000"); // 构造方法的字符格式这里如果小数不足3位,会以0补足
            String realFreq = String.valueOf(waveFreq);
            if (realFreq.length() > 3) {
                realFreq = realFreq.substring(0, 3) + "." + realFreq.substring(3);
                sb.append("C");
                sb.append("/");
                sb.append(realFreq);
                sb.append("THz");
                sb.append("+-");
                sb.append(decimalFormat.format(bandWidth/2000.0));
                sb.append("GHz");
                sb.append(";");
            }		
		}else { // 存在灵敏波长
			sb.append("C");
			sb.append("/");
			// A waveNo of -1, which this branch gets for a special pair, prints "-0"; -2 or lower
			// prints waveNo+1, e.g. -3 prints -2.
			if(waveNo < 0){
				if(waveNo+1<0){
					sb.append(waveNo+1);
				}
				if(waveNo+1 == 0){
					sb.append("-"+(waveNo+1));
				}
			}else {
				sb.append(waveNo);
			}
			sb.append("/");
			String freqStr = null;
			if ( BANDWIDTH_75 == bandWidth ){
				freqStr= TEWaveLengthInfoStaticData.getInstance().getFrequency(BAND_C120_TYPE,waveNo);
			}else{
				freqStr= TEWaveLengthInfoStaticData.getInstance().getFrequency(BAND_TYPE,waveNo);
			}
			sb.append(freqStr);
			
			sb.append("THz");
			// Only bandwidth 75000 gets the "+-37.5GHz" suffix; other bandwidths end at "THz".
			if ( BANDWIDTH_75 == bandWidth ){
				sb.append("+-37.5GHz");
			}
			sb.append(";");
			
		}
		return sb.toString();
	}
	
	
	/*
	 * 判断是否为特殊的频率与带宽组合
	 */
	public static boolean dealWithValidWave(int waveFreq, int bandWidth) {
		boolean flag = false;
		if ( (WAVEFREQ_50 == waveFreq) && (bandWidth == BANDWIDTH_50)){
			flag = true;
		}
		if ( (WAVEFREQ_75 == waveFreq) && (bandWidth == BANDWIDTH_75)){
			flag = true;
		}
		return (flag);
	}
	
	/*
	 * 灵敏波长序号计算，无法取得时返回255
	 */
	public static int getWaveNo(int waveFreq, int bandWidth) {
		// For any bandwidth other than 50000 or 75000 the lookup is skipped and 255 is returned. A
		// lookup result of -1 is kept as -1 only for a special pair; otherwise it becomes 255.
		int waveNo=INVALID_BANDNUM;
		
		if ( BANDWIDTH_50 == bandWidth ){
			waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(BAND_TYPE,waveFreq/TMP1000);
		}
		if ( BANDWIDTH_75 == bandWidth ){
			waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(BAND_C120_TYPE,waveFreq/TMP100);
		}
		if (waveNo == NEGATIVE_ONE_WAVE){ //无灵敏波长
			if (dealWithValidWave(waveFreq, bandWidth)) { // 特殊的频率与带宽组合，灵敏波长序号置为负1，用作灵敏波长显示
				return NEGATIVE_ONE_WAVE;
			}
			return INVALID_BANDNUM;
		}
		return waveNo;
	}
    
	
}
