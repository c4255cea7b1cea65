/*
 * Forwards one attribute descriptor to TELoadPNPBoardDataMgr as its attribute id plus its
 * access-attribute map.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPBoardDataMgr;

/*************************************************************************
 * 通用属性动态配置数据采集接口的管理类
 *************************************************************************/
public class TEGnlAttrMgr {

    /**
     * 通用属性的静态配置数据采集接口实现
     */
	public static void AddAttrDesc(TEAttrDesc attrMap) {
		// A null descriptor throws NullPointerException here.
		TELoadPNPBoardDataMgr.getInstance().addGnlAttrDescrip(attrMap.attrID, attrMap.m_accessAttrMap);
	}
}
