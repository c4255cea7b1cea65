/*
 * Holds the numeric event IDs that the TL1 event interpreters use to look up event definitions and
 * to tag the abnormal events they record. For example, the DST handler picks DAYLIGHTSTART or
 * DAYLIGHTEND, and the IPA handler uses IPAEVENT. The fields are public static but not final, so
 * readers get whatever value the field holds at run time, not an inlined compile-time constant.
 */
package com.huawei.nglct.tl1.eventinterpret;

/**
 * Class description: 事件ID常量
 */
public class TETL1EventConstants 
{
	public static int ACCESSWARNING = 82;
	
	//初始密码修改事件
	public static int MODIFYPASSWD = 99;
	
	//用户签退事件
	public static int  USERLOGGEDOUT = 18;
	//新增用户事件
	public static int NEUSERADD = 34;
	
	//删除用户事件
	public static int NEUSERDELETE = 33;
	
	// 用户信息修改事件
	public static int NEUSERINFORMATIONMODIFY = 19;
	
	// 用户锁定事件
	public static int NEUSERLOCK = 20;
	
	// 用户解锁事件
	public static int NEUSERUNLOCK = 22;
    
	//用户违规登录事件
    public static int ILLEGALLOGIN = 35;
    
    //IPA事件
    public static int IPAEVENT = 55;
	
    public static int CONTROLALARM = 34000;
    
    //性能阈值事件
    public static int PERFORMTHREVENT = 34026;
    
    /************生成树改变事件：STP 和RSTP会上报****start***************/
    public static int MASTATECHANGE = 49999;
    
    public static int STPPORTCHANGE = 56;
    
    /************生成树改变事件：STP 和RSTP会上报****end***************/
    
  //RMON低水线
    public static int RMONLOWTHRS = 101;
    //RMON高水线
    public static int RMONUPPERTHRS = 102;
    
    /**SNCP SWITCH相关事件*********************/
    public static int SNCPSWITCH = 97;
    
    /**Vlan SNCP相关事件*********************/
    public static int VLANSNCP = 15;
    
    public static int ETHEROAMSERVICE = 50000;
    public static int DLAGPROSWITCH = 16404;
	
    //端口保护状态事件
    public static int PORTPROTECTSTATUS = 192;
    //配置1+1事件
    public static int BOARD1PLUS1 = 772;
    
    /**开启夏令时调整************************/
    public static int DAYLIGHTSTART = 28417;
    
    //关闭夏令时调整
    public static int DAYLIGHTEND = 28418;
}
