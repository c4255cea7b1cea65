/*
 * Static helpers for general configuration screens that collect the slot ids of an NE's boards by
 * kind, and that rescale or check numeric text values. The board lists walk the NE's cloned board
 * list and keep slot ids in board order.
 */
package com.huawei.nglct.nemgr.rtn.gencfg;

import com.huawei.nglct.consts.TEInteMacroCodeConstant;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.math.BigInteger;
import java.util.LinkedHashSet;
import java.util.Vector;

public class TEGenCfgToolkit{
	public static int PARAMTYPE_STRING = 1;
	public static int PARAMTYPE_INTEGER = 2;
	public static int PARAMTYPE_DOUBLE = 3;
	/**
	 * 根据属性ID获取属性名
	 * @param attrID
	 * @return String
	 */
	public static String getAttributeName(int attrID){
		// The int id is boxed to an Integer key for the attribute map lookup.
		String attrName = (String)TEInteMacroCodeConstant.getAttributeMap().get(attrID);
		return attrName;
	}
	public static LinkedHashSet<Integer> getIFBoardList(int neID){
		TENE currentNE = TENEListMgr.getInstance().getNE(neID);
		TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
		Vector boardList = currentNE.getClonedBoardList();
		LinkedHashSet<Integer> ifBoardList = new LinkedHashSet<Integer>();
		int len = boardList.size();
		for(int i=0;i<len;i++){
			TEBoard board = (TEBoard) boardList.get(i);

			int slotId = board.getSlotID();
			int boardType = board.getBoardType();
			// Board classification is left to the configuration data manager; the LinkedHashSet
			// keeps each slot once, at its first position.
			if (instance.isIFboard(boardType)) {
				ifBoardList.add(slotId);
			}
		}	
		return ifBoardList;
	}
	public static LinkedHashSet<Integer> getIFBoardList(int neID, int tBoardType){
		TENE currentNE = TENEListMgr.getInstance().getNE(neID);
		Vector boardList = currentNE.getClonedBoardList();
		LinkedHashSet<Integer> ifBoardList = new LinkedHashSet<Integer>();
		int len = boardList.size();
		for(int i=0;i<len;i++){
			TEBoard board = (TEBoard) boardList.get(i);

			int slotId = board.getSlotID();
			int boardType = board.getBoardType();
			// Unlike the overload above, this matches one exact board type instead of the IF
			// classification.
			if (tBoardType == boardType) {
				ifBoardList.add(slotId);
			}
		}	
		return ifBoardList;
	}
	
	/**
	 * 获取当前网元上的ODU板的单板列表
	 * @param neID
	 * @return LinkedHashSet<Integer>
	 */
	public static LinkedHashSet<Integer> getODUBoardList(int neID){
		TENE currentNE = TENEListMgr.getInstance().getNE(neID);
		TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
		Vector boardList = currentNE.getClonedBoardList();
		LinkedHashSet<Integer> oduBoardList = new LinkedHashSet<Integer>();
		int len = boardList.size();
		for(int i=0;i<len;i++){
			TEBoard board = (TEBoard) boardList.get(i);

			int slotId = board.getSlotID();
			// Boards are picked by the name the configuration manager gives for the slot, not by
			// board type.
			String boardName = instance.getBoardName(neID, slotId);
			if ("ODU".equals(boardName)) {
				oduBoardList.add(slotId);
			}
		}	
		return oduBoardList;
	}
	
	/**
	 * 将传入的字符串除以10，并返回结果
	 * @param value
	 * @return String
	 */
	public static String dividedByTen(String value){
		// null and "-1" pass through unchanged; any other text must be an integer, else BigInteger
		// throws NumberFormatException.
		if(null == value || "-1".equals(value)){
			return value;
		}		
		int temp = new BigInteger(value).intValue();
		// The cast to short wraps unsigned 16-bit values: "65526" gives -10 and returns "-1.0",
		// while "125" returns "12.5".
		short value1 = (short)temp;
		return String.valueOf(value1 / 10.0f);
	}
	/**
	 * 将传入的字符串除以1000，并返回结果
	 * @param value
	 * @return String
	 */
	public static String dividedByThousand(String value){
		if(null == value || "-1".equals(value)){
			return value;
		}		
		// The value is parsed as a long with no 16-bit wrap, so "1500" returns "1.5".
		long temp =Long.parseLong(value);
		return String.valueOf(temp/1000.0);
	}
	/**
	 * return str of "[" + min + "," + max + "]"
	 * @param min
	 * @param max
	 * @return String
	 */
	public static String getRangeValue(String min, String max){
		return "[" + min + "," + max + "]";
	}
	/**
	 * 将以"-"分隔的范围值各部分除以1000，无效值返回"/"
	 * @param value
	 * @return String
	 */
	public static String splitRangeValue(String value){
		if(!isValidate(value)){
			 value = "/";
		}else{
			// Only the first two parts are used: "1000-2000" becomes "1.0-2.0" and "1000" becomes
			// "1.0".
			String[] ethBands = value.split("-");			
			if(ethBands.length == 1){//只有一个值
				value = dividedByThousand(ethBands[0]);
			}else{				
				value = dividedByThousand(ethBands[0]) + "-" + dividedByThousand(ethBands[1]);							
			}
		}
		return value;		
	}
	/**
	 * multiply by 10
	 * @param value
	 * @return String
	 */
	public static String mutiplyByTen(String value){
		if(!isValidate(value)){
			return value;
		}
		float temp = Float.parseFloat(value);
		// The cast drops the fraction toward zero, so "12.5" gives "125" but "1.25" gives "12".
		return String.valueOf((int)(temp * 10));
	}
	/**
	 * 判断字符串是否有效
	 * @param value
	 * @return boolean
	 */
	public static boolean isValidate(String value){
		boolean isvalidate = true;
		// Null, empty, "-1" and "/" count as invalid; every other string, "-" included, is valid.
		if (value == null || value.isEmpty()){
			isvalidate = false;
		}
		else if("-1".equals(value) || "/".equals(value)){
			isvalidate = false;
		}
		return isvalidate;
	}
}
