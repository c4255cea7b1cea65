/*
 * Looks up the allowed values of the OTN speed-mode attribute for the given match data through the
 * shared TEGnlAttrRangeMgr instance, and keeps no state of its own.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;

import java.util.List;

public class SpeedModeProcess {
    /**
     * 根据匹配数据获取OTN速率类型("W32PORT_ATTR_OTN_SPEEDMODE")的可选范围
     *
     * @param md 匹配数据
     * @return 返回OTN速率类型的可选范围
     */
    public static List<Integer> getSpeedMode(MatchData md) {
        return TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList("W32PORT_ATTR_OTN_SPEEDMODE", md);
    }
}
