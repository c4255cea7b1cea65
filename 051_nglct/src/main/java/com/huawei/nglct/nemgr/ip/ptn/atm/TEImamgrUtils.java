/*
 * Provides static helpers for the ATM trunk classes. Some parse integers and integer lists out of
 * RowParams fields and range text such as "1,3-5". The reverse helper turns a sorted id list back
 * into range text, and getDiference computes list differences. Others build board, port and trunk
 * description strings by looking up boards and port names in the TEConfigurationDataMgr singleton,
 * and parserDirection maps direction codes to their text.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p>
 * 工具类(公共函数)
 * </p>
 * File:TEImamgrUtils.java
 * 
 */
public class TEImamgrUtils {
	  
	/**
	 * 从数据域中获取整型参数
	 * 如果解析失败，则直接赋值为-1
	 * 
	 * @param rowinfo
	 * 			  实际数据包含所有域
	 *            
	 * @return
	 *       返回值
	 *       
	 */
	public static int parserIntParam(RowParams rowinfo, String paramname){
		
		// A value that is not a decimal integer becomes -1, so a real -1 and a parse failure give
		// the same result.
		int intpara = 0;
		
		Param intparaParam = rowinfo.getParam(paramname);
		
		try{
			intpara = Integer.parseInt(intparaParam.getValue());
		} catch(NumberFormatException e){
			intpara = -1;
		}
		
		return intpara;
	}

	/**
	 * 从数据域中获取整型参数列表，每4个字符为一个值
	 * 如果解析失败，则该值变为-1（内部有判断，不加入List中）
	 * 
	 * @param rowinfo
	 * 			 实际数据包含所有域
	 *  		
	 * @return
	 *        返回值
	 *       
	 */
	public static ArrayList<Integer> parserIntListParam(RowParams rowinfo, String paramname,int array){
		
		ArrayList<Integer> intList = new ArrayList<Integer>();
		
		Param intparaParam = rowinfo.getParam(paramname);
		
		String stringlist = intparaParam.getValue();
		
		// The value is read in fixed 4-character chunks in radix array, e.g. "000A0010" in radix
		// 16 gives [10,16]; the length must be a multiple of 4, or the last substring call throws
		// StringIndexOutOfBoundsException.
		for(int i = 0; i < stringlist.length();i+=4){
			int intpara = 0;
			try{
				intpara = Integer.parseInt(stringlist.substring(i,i+4),array);
			} catch(NumberFormatException e){
				intpara = -1;
			}
			
			// Failed chunks are dropped here, and so is any chunk that really parses to -1.
			if(intpara != -1){
				intList.add(intpara);
			}
		}
		
		return intList;
	}
	
	/**  端口描述的分隔符 */
    private static final String START   = "-";
        
    /**
     * 获得端口信息
     * 格式如desboardslot-xxxxxxxxxx-trunkid
     *  
     * @param portname 端口信息描述，为null时返回null 
     *
     * @return
     *        获取到的端口信息，解析失败时返回null
     */
    public static TrunckInfo getTrunckInfo(String portname){
        // The text is split on '-' and StringTokenizer skips empty tokens. Token 0 becomes slotid
        // and token 2, cut before '(', becomes trunckid; other tokens are ignored. For example
        // "3-ATME1-0005(name)" gives slotid 3 and trunckid 5. With fewer than three tokens,
        // trunckid is never set by this method.
        TrunckInfo trunck = null;
        if (portname != null) {
            StringTokenizer st = new StringTokenizer(portname,START);
            int i = 0;
            trunck = new TrunckInfo();
            while (st.hasMoreTokens()) {
                String modifier = st.nextToken();
                
                if(i == 0) {
                    try {
                        trunck.slotid = Integer.parseInt(modifier);
                    } catch(NumberFormatException e){
                        trunck = null;
                        break;
                    }
                }
                
                if (i == 2) {
                    StringTokenizer trunckst = new StringTokenizer(modifier,"(");
                    // A token made only of '(' characters yields no element and makes the whole
                    // result null.
                    if (!trunckst.hasMoreElements()) {
                        trunck = null;
                        break;
                    }
                    
                    try {
                        trunck.trunckid = Integer.parseInt(trunckst.nextToken());
                    } catch(NumberFormatException e){
                        trunck = null;
                        break;
                    }
                }
                i ++;
            }
        }
        return trunck;
    }

    /**
     * 获得显示的描述信息，格式 slot-boardName 
     *  
     * @param neId 获得网元的ID
     * @param upslot 获得板卡的槽位
     * 
     * @return
     *        拼接好的板卡信息，格式描述如上，板卡不存在时返回null
     *        
     */
    public static String buildBoardDes(int neId,int  upslot) {
        // Builds "slot-boardName", e.g. 3 and a board named ATME1 give "3-ATME1"; the trailing +
        // "" does not change the value.
        TEBoard aTeBoard = TEConfigurationDataMgr.getInstance().getBoard(neId, upslot);
        if (aTeBoard != null) {
            String boardInfo = null;
            boardInfo = upslot + "-" + aTeBoard.getBoardName();
            return boardInfo + "";
        }
        return null;
    }
    
    
    /**
     * 获取对应单板所有的QX下面的TRUNKID(端口ID+8192)
     * 
     * @param neId
     *          网元ID
     * @param boardType
     *          单板类型
     * @return
     *          QX的TRUNKID
     */
    public static List getQxTrunckID(int neId,int boardType){
        // Every port id of type 64001 on the board is shifted by 8192; the cast requires the
        // returned list to hold Integer elements.
        List portid = TEConfigurationDataMgr.getInstance().getPortListFromPortType(neId,boardType,64001);
        
        int size = portid.size();
        ArrayList<Integer> trunckIDs = new ArrayList<Integer>(size);
        for(int i = 0 ; i < size ; i++) {
            trunckIDs.add((Integer)portid.get(i) + 8192);
        }
        return trunckIDs; 
   }
    
    
   /**
    * 获得TRUNCK的描述信息，如1-ATME1-0005(name) 
    *  
    * @param neId 获得网元的ID
    * @param upslot 获得板卡的槽位
    *
    * @return
    *        拼接好的板卡信息，格式描述如上
    *        
    */
    public static String getTrunckName(int neId,int  upslot,int trunckid) {
        // The board must exist, since getBoardType is called on the lookup result without a null
        // check; the name comes from getPortNameForPTN, whereas getOldPortName uses getPortName.
        TEBoard aTeBoard = TEConfigurationDataMgr.getInstance().getBoard(neId, upslot);
        String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neId,upslot,aTeBoard.getBoardType(),trunckid);    
        
        portname = buildBoardDes(neId,upslot) + "-" + portname;
        
        return portname;
    }
    
    /**
     * 获得端口名称，如1-ATME1-0005(name) 
     *  
     * @param neId 获得网元的ID
     * @param upslot 获得板卡的槽位
     * @param portid 获得板卡的端口
     *
     * @return
     *        拼接好的板卡信息，格式描述如上
     *        
     */
    public static String getPortName(int neId,int  upslot,int portid) {
        TEBoard aTeBoard = TEConfigurationDataMgr.getInstance().getBoard(neId, upslot);
        String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neId,upslot,aTeBoard.getBoardType(),portid);    
        
        portname = buildBoardDes(neId, upslot) + "-" + portname;
        
        return portname;
    }
        
    /**
     * 获得端口名称，带组名称  
     *  
     * @param neId 获得网元的ID
     * @param upslot 获得板卡的槽位
     * @param portid 获得板卡的端口
     *
     * @return
     *        拼接好的板卡信息，格式描述如上
     *        
     */
    public static String getOldPortName(int neId,int  upslot,int portid) {
        TEBoard aTeBoard = TEConfigurationDataMgr.getInstance().getBoard(neId, upslot);
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neId,upslot,aTeBoard.getBoardType(),portid);    
        
        portname = buildBoardDes(neId, upslot) + "-" + portname;
        
        return portname;
    }
 
    /**
     *解析方向属性
     *            
     * @param direaction
     *            方向值
     * @return            
     *       方向属性           
     */
    public static String parserDirection(int direaction){
        // Codes other than 0, 1 and 2 fall through the switch and keep the BIDIRECTIONAL default.
        String directionName = TEImaConst.BIDIRECTION_STR;
        switch(direaction) {
        case TEImaConst.BIDIRECTION:
            directionName = TEImaConst.BIDIRECTION_STR;
            break;
        case TEImaConst.UPDIRECTION:
            directionName = TEImaConst.UPDIRECTION_STR;
            break;
        case TEImaConst.DOWNDIRECTION:
            directionName = TEImaConst.DOWNDIRECTION_STR;
            break;
        }
        return directionName;
    }
   
  /**
   * 计算两个序列的差集
   *          
   * @param fisrtArray
   *           原始列表
   *            
   * @param secondArray
   *           新添加的序列列表
   *            
   * @return
   *        不一样的序列列表
   *            
   */
    public static ArrayList getDiference(ArrayList<Integer> fisrtArray,ArrayList secondArray){
        // Keeps the order of fisrtArray and any duplicates it holds, checking each element with
        // contains against secondArray.
        ArrayList diference = new ArrayList<Object>();
        for(int i = 0 ; i < fisrtArray.size(); i++) {
            if(!secondArray.contains(fisrtArray.get(i))){
                diference.add(fisrtArray.get(i));
            }
        }
        return diference;
        
    }
    
    /**
     * 解析整数列表
     *          
     * @param formularStr
     *            备注的公式计算,必须设置相应规格如5-10
     *            输入可能有以下格式1,2,3,4,5-10,9
     *            
     * @return
     *           将整个列表全部构造到该整数列表之中，此函数供外部调用
     *            
     */
    public static ArrayList<Integer> parserIntegerList(String formularStr) {
        
        ArrayList<Integer> intList = new ArrayList<Integer>();
        
        // Each comma-separated token is expanded by parserLineIntList; tokens it rejects are
        // skipped silently, e.g. "1,3-5,x,7-6" gives [1,3,4,5]. The result is not sorted and
        // duplicates are kept.
        StringTokenizer st = new StringTokenizer(formularStr,(","));
        
        while(st.hasMoreTokens()){
            ArrayList<Integer> temp = parserLineIntList(st.nextToken());
            if(temp == null) continue;
            intList.addAll(temp);
        }
        
        return intList;
    }
    
    /**
     * 将整数列表构造为范围字符串，如1,3-5
     * 
     * @param intlist
     *             输入整数列表
     *             
     * @return  
     *        构造后的字符串
     */
    public static String buildIntStrFromList(ArrayList<Integer> intlist){
        // Expects ascending input and merges runs that step by one. In the run check, the Integer
        // on the left is unboxed because the right side is an int, so the values are compared by
        // number. Trace for [1,3,4,5]: at 1 the next value 3 is not 2, so "1," is written; at 3
        // the next value is 4, so a range opens; at 4 the next value is 5, so the range goes on; 5
        // is last, so "3-5" is written, giving "1,3-5". An empty list gives "", and [2,2] gives
        // "2,2".
        StringBuffer intListStr = new StringBuffer();
        
        int first = 0;
        int second = 0;
        boolean isNewRange = true;
        for(int i = 0; i < intlist.size(); i++) {
            if(isNewRange){
                first = intlist.get(i);
                if(i == intlist.size() - 1) {
                    intListStr.append(first);
                    break;
                }
                if(intlist.get(i) != (intlist.get(i+1)-1)) {
                    intListStr.append(first).append(",");
                    isNewRange = true;
                    continue;
                }
            } else{
                if(i == intlist.size() - 1) {
                    second = intlist.get(i);
                    intListStr.append(first).append("-").append(second);
                    break;
                }
                    
                if(intlist.get(i)!=(intlist.get(i+1)-1)){
                    second = intlist.get(i);
                    intListStr.append(first).append("-").append(second).append(",");
                    isNewRange = true;
                    continue;
                }
            }
            isNewRange = false;
        }   
        return intListStr.toString();
    }
    
    /**
     * 解析一行公式为整数列表
     * 
     * @param formularStr
     *          输入公式的Str   如8-10
     *          输出公式 8，9，10
     *          
     */
    public static ArrayList<Integer> parserLineIntList(String formularStr){
    
        ArrayList<Integer> inteList = new ArrayList<Integer>();
        
        // 单个整数直接加入列表 
        if(formularStr.indexOf('-') < 0) {
            int firstInt = 0;
            try {
                firstInt = Integer.parseInt(formularStr);
            } catch(NumberFormatException e) {
                return null;
            }
            inteList.add(firstInt);
            return inteList;
        }
        
        // 这是一个带范围的整数字符串
        StringTokenizer st = new StringTokenizer(formularStr,"-");
        int firstInt  = 0;
        int secondInt = 0;
        
        try {
            firstInt = Integer.parseInt(st.nextToken());
            secondInt = 0;
        } catch(NumberFormatException e) {
            return null;
        }
        
        try {
            secondInt = Integer.parseInt(st.nextToken());
        } catch(NumberFormatException e) {
            return null;
        }

        // A reversed range such as "10-8" gives null instead of an empty list.
        if(firstInt > secondInt) return null;
        
        for(int i = firstInt;i <= secondInt && firstInt >= 0;i++) {
            inteList.add(i);
        }        
        return inteList;
    }


}
