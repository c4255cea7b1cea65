/*
 * Forwards value-range conditions for an attribute id to TELoadPNPBoardDataMgr; the method is
 * static synchronized, so calls through it run one at a time.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TELoadPNPBoardDataMgr;

/**
 * 静态属性取值范围的管理类
 */
public class TEValueRangeMgr {
    /**
     * 添加属性的取值范围条件
     */
	public synchronized static void addValueRangeConditions(int attrId, PnPAttrValueRangeConditions vr) {
		TELoadPNPBoardDataMgr.getInstance().addValueRangeConditions(attrId, vr);
		
	}
}
