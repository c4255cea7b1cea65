/*
 * Gives each circuit-pack physical record flag a fixed integer code from 1 to 18, and turns a code
 * back into its constant.
 */
package sdinfo;

public enum CPPhysicalRecordItem {
	ISSUPPORT_SYNC(1),//是否可创建同步链路
	ISSUPPORT_ASYNC(2),//是否可创建异步链路
	ISSUPPORT_SUBCARD(3),//是否可安装子卡
	ISSUPPORT_BANDADJUST(4),//板间调整
	ISPCP(5),//是否锁定逻辑板
	ISICP(6),//是否入服务
	ISSUPPORT_SUBCP(7),//是否可创建子逻辑板
	ISSUPPORT_TAOCAN(8),//逻辑板是否可套餐
	ISDEFALT_ADD_IN_MASTERSHELF(9),//板类型是否支持在主框支持的插入位置插卡
	ISDEFALT_ADD_IN_SUBSHELF(10),//板类型是否支持在拉远子框支持的插入位置插卡
	ISINSTALL_PRIRIOD_SEND(11),//板类型是否支持安装前下发配置
	ISCAN_BE_DEL_IN_MASTERSHELF(12),//板类型是否支持在主框删除
	ISCAN_BE_DEL_IN_SUBSHELF(13),//板类型是否支持在拉远子框删除
	ISSUPPORT_REPLACE(14),//是否支持按备板方式替换板
	ISDYNCP(15),//是否是动态插卡
	ISSCC(16),//是否是时钟板
	ISSUPPORT_ADDPORT(17),//是否可创建子端口
	ISNGWDM_PID_ECP(18);//是否为ngwdm的子卡
	int iRecordItem;
	/**
	 * Checks the constants in declaration order. A code outside 1 to 18, such as 0, returns null,
	 * so callers must check the result before using it.
	 */
	public static CPPhysicalRecordItem getEnum(int iRecordItem){
		for(CPPhysicalRecordItem item:CPPhysicalRecordItem.class.getEnumConstants()){
			if(item.intValue()==iRecordItem){
				return item;
			}
		}
		return null;
	}
	public int intValue(){
		return this.iRecordItem;
	}
	private CPPhysicalRecordItem(int iRecordItem){
		this.iRecordItem=iRecordItem;
	}

}
