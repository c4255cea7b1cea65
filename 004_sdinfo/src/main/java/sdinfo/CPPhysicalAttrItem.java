/*
 * Maps each physical attribute item to an integer code, which is stored as a string and parsed on
 * each intValue call, and finds a constant by its code.
 */
package sdinfo;

public enum CPPhysicalAttrItem {
	ITEM_LINE_RATE("1");//逻辑板类型为线路板时，具有线路速率
	String iAttrItem;
	public static CPPhysicalAttrItem getEnum(int iAttrItem){
		for(CPPhysicalAttrItem item:CPPhysicalAttrItem.class.getEnumConstants()){
			if(item.intValue()==iAttrItem){
				return item;
			}
		}
		return null;
	}
	public int intValue(){
		return Integer.parseInt(this.iAttrItem);
	}
	private CPPhysicalAttrItem(String iAttrItem){
		this.iAttrItem=iAttrItem;
	}

}
