/*
 * Base module whose hooks a module attached to a broker can override; each hook here returns a
 * neutral value (true, 0, false or nothing). isValidObject holds real checking logic, and
 * getMaxCMDCountPerPacket caps commands per message at 64.
 */
package com.huawei.nglct.gencfg.frame;

import java.util.HashMap;
import java.util.Map;

public class IGnlModule
{
	public TEGnlBroker m_pBroker;

	//初始化一条消息
	public boolean initMsg(IGenCfgMsg pMsg)
	{
		return true;
	}
	//获取属性的有效性
	public int getAttrValidity(int attrID,TEObjectID objectID,IGenCfgMsg pMsg,int access)
	{
		return 0;
	}

	public int fillterObject(Map<TEGenKey,TEGenValue> allData,int overloadPolicy,boolean bNeedLock)
	{
		return 0;
	}

	//对于属性的处理，可以返回错误码，也可以对其返回值进行加工
	public int getErrorStatus(TEGenKey genKey, int errCode)
	{
		return 0;
	}
	public int getErrorStatus(int errCode)
	{
		return 0;
	}

	public int getErrorStatus(TEGenKey genKey, TEGenValue genValue)
	{
		return 0;
	}

	/**
	 * 模块自己处理查询数据结果
	 */
	public void diyQueryResult(int m_nCmdCode,
			HashMap<TEGenKey, TEGenValue> allResult) {

	}

	/** 检查对象ID是否为有效的对象ID */
	boolean isValidObject(TEObjectID objectID) {
		// An empty ID is rejected before get(0) is read, since that read would otherwise be out of
		// range.
		if (objectID.size() == 0) {
			return false;
		}
		// The first element selects the object type; for the listed types every element, the first
		// included, must be nonzero, so [61441, 3, 0] is invalid, while any other type passes
		// whatever its contents.
		switch (objectID.get(0)) {
		// 这些对象类型要求对象ID中的每一项都不为0
		case 61441:
		case 61442:
		case 61443:
		case 61445:
		case 61446:
		case 61447:
		case 62003:
		case 62007:
			for (int i = 0; i < objectID.size(); i++) {
				if (objectID.get(i) == 0) {
					return false; // 含有一个为0的值则该OBJECT无效
				}
			}
			return true; // 默认有效
		}
		return true; // 默认有效
	}
	
	public boolean changAttrib(Map<TEGenKey, TEGenValue> allResult, int nEnable, boolean bNEGeneration) {
		return false;
	}
	
	//获得每条消息最多的业务个数
	public int getMaxCMDCountPerPacket(){
		return 64;
	}
}
