/*
 * Keeps a wavelength table keyed by channel number and answers lookups from it through a lazily
 * created singleton. fillWaveLengthInfo turns raw digit strings into dotted wavelength and
 * frequency text, stores one entry per channel and records the highest channel number seen. The
 * getters look up a single channel and return null when it has no entry.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.nglct.nelist.model.TEWaveLengthInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 波长
 */
public class TEWaveConfigurationDataMgr {
	
	private static TEWaveConfigurationDataMgr instance;
	/**
	 * 存放波长信息资源
	 */
	private HashMap waveLengthInfoData = new HashMap();
	/**
	 * 最大波道号,填充波长数据时递增更新
	 */
	private int waveLengthMaxNo = 0;
	
	/**
	 * 构造函数
	 */
	private TEWaveConfigurationDataMgr() {
	}
	
	/**
	 * Synchronized lazy creation, so the shared table exists once per class loader.
	 */
	public synchronized static TEWaveConfigurationDataMgr getInstance() {
		if (instance == null) {
			instance = new TEWaveConfigurationDataMgr();
		}
		return instance;
	}
	
	/**
	 * 填充波长数据
	 * @param waveLenUnitList
	 */
	public void fillWaveLengthInfo(ArrayList waveLenUnitList) {
		// A null or empty list leaves the table and the maximum untouched.
		if (waveLenUnitList == null || waveLenUnitList.size() == 0) {
			return;
		}
		try {
			int size = waveLenUnitList.size();
			for(int i = 0; i < size; i++) {
				
				TEWaveLengthInfo waveLenUnit = (TEWaveLengthInfo)waveLenUnitList.get(i);
				int waveNo = waveLenUnit.getWaveNo();
				if(waveNo > waveLengthMaxNo){
					waveLengthMaxNo = waveNo;
				}
                String strWaveLength = "";
                String strFrequency = "";
                String strCustomizeNo = String.valueOf(waveLenUnit.getcustomizeNo());
                // new Integer throws NumberFormatException for a non-integer string. The catch
                // below then ends the whole loop at that element, and later elements are skipped.
                // A value of zero or less leaves the field as an empty string.
                if ((new Integer(waveLenUnit.getWavenLength())).intValue() > 0) {
                    String waveLengthStr = waveLenUnit.getWavenLength();
                    if (waveLengthStr.length() > 4) {
                        // Inserts a dot after the first four digits, so "155012" becomes
                        // "1550.12"; strings of four characters or fewer are kept as given.
                        strWaveLength = waveLengthStr.substring(0, 4) + "." + waveLengthStr.substring(4);
                    } else {
                        strWaveLength = waveLengthStr;
                    }
                    
                }
                if ((new Integer(waveLenUnit.getFrequency())).intValue() > 0) {
                    String frequencyStr = waveLenUnit.getFrequency();
                    if (frequencyStr.length() > 3) {
                        // Same idea with three leading digits, so "19340" becomes "193.40".
                        strFrequency = frequencyStr.substring(0, 3) + "." + frequencyStr.substring(3);
                    } else {
                        strFrequency = frequencyStr;
                    }
                    
                }
                
				TEWaveLengthInfo waveLengthInfo = new TEWaveLengthInfo(waveNo, strWaveLength, strFrequency, strCustomizeNo);
				// A later element with the same channel number replaces the earlier entry.
				waveLengthInfoData.put(waveNo, waveLengthInfo);
			}
		} catch(Exception e) {
			// 数据格式异常时停止填充,已填充的数据保留
		}
	}	
	
	public String getWaveLengthInfo(int iwaveNo){
		TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo)this.waveLengthInfoData.get(iwaveNo);
		if(waveLengthInfo == null){
			return null;
		}else{
			return waveLengthInfo.getWavenLength();
		}
		
	}
	
	public String getFrequency(int iwaveNo){
		TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo)this.waveLengthInfoData.get(iwaveNo);
		if(waveLengthInfo == null){
			return null;
		}else{
			return waveLengthInfo.getFrequency();
		}
		
	}
	
	public String getCustomizeWaveNo(int iwaveNo){
		TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo)this.waveLengthInfoData.get(iwaveNo);
		if(waveLengthInfo == null){
			return null;
		}else{
			return waveLengthInfo.getcustomizeNo();
		}
		
	}
	
	/**
	 * Joins customize number, wavelength and frequency with slashes, for example
	 * "3/1550.12/193.40".
	 */
	public String getNumberWaveLengthFrequency(int iwaveNo){
		TEWaveLengthInfo waveLengthInfo = (TEWaveLengthInfo)this.waveLengthInfoData.get(iwaveNo);
		if(waveLengthInfo == null){
			return null;
		}else{
			return waveLengthInfo.getcustomizeNo() + "/" + waveLengthInfo.getWavenLength() + "/" + waveLengthInfo.getFrequency();
		}
	}
}
