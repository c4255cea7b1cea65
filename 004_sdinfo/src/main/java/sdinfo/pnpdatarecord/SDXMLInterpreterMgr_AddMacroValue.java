package sdinfo.pnpdatarecord;

/**
 * <p>Description: 板卡对象宏名与宏值对应表</p>
 *
 */
public class SDXMLInterpreterMgr_AddMacroValue {

	/**板卡宏名*/
	public String boardFullName;
	/**板卡宏值*/
	public int cpType;
	/**
	 * 获取板卡宏名
	 * @return boardFullName 属性值
	 */
	public String getBoardFullName() {
	    // Null until it is set. The name is stored as given, with no trimming or validation.
	    return boardFullName;
	}
	
	/**
	 * 获取板卡宏值
	 * @return cpType 属性值
	 */
	public int getCpType() {
	    // An int field, so it reads 0 when never set.
	    return cpType;
	}
	
	/**
	 * 设置板卡宏名
	 * @param boardFullName 属性值
	 */
	public void setBoardFullName(String boardFullName) {
	    // Stores the reference unchanged. Null and empty strings are accepted.
	    this.boardFullName = boardFullName;
	}
	
	/**
	 * 设置板卡宏值
	 * @param cpType 属性值
	 */
	public void setCpType(int cpType) {
	    this.cpType = cpType;
	}
	
	
}
