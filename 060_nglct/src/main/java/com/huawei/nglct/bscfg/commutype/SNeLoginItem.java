package com.huawei.nglct.bscfg.commutype;

/**
 * 3.41.4．NE⇒Commu 批量登录网元请求消息体。
 * 
 */
public class SNeLoginItem {
	
	/**
	 * 被登录的网元ID
	 * 所有网元 0 :登录AllNe，这个由Commu构造出NeList
	 */
	public int ulLoginNeId;
	
	/**
	 * 网元用户。
	 * 注意要先UTF_8解码。
	 */
	public String strNeUser;
	
	/**
	 * 网元密码。
	 * 注意要先UTF_8解码。
	 */
	public String strPwd;
	
	/**
	 * 是否登录成功。(Commu=>NE)
	 */
	public boolean bIsLogined;
	
	/**
	 * 网元版本。
	 */
	public int ulVersion;
}
