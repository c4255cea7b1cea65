package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 功能描述:
 *      WDM获取速率模式列表定制类. 主要用于WDM获取动态刷新的速率模式列表.
 *
 * 使用约束
 *      无
 *
 * 访问的表
 *      无
 *
 * 特性、容量、限制
 *      无
 * </pre>
 */
public interface WDMSpeedModeListAdapterIF extends NEFunctionAdapterInterface {

    /**
     * <pre>
     * 根据相关的键值动态获取对应的速率列表
     *
     * @param aSpeRangeKey 查询条件键
     * @return 返回查询的数据结果
     * </pre>
     */
    List<Integer> getWDMSpeeModeList(final WDMSpeedModeRangeKey aSpeRangeKey);

    /**
     * <pre>
     * 根据槽位对应的速率模式值获取支持该速率模式的端口列表
     *
     * @param aNeId 网元ID
     * @param aSlotId 槽位号
     * @param aPortNum 已经获取指定的端口总数
     * @param aBoardSpeedMode 槽位号对应的速率模式
     * @return 符合此槽位ID获取的端口列表
     * </pre>
     */
    List<TEGenCfgPortAttribute> getSupportSpeedModePortList(final int aNeId, final int aSlotId,
        final int aPortNum, final int aBoardSpeedMode);

    /**
     * <pre>
     * 根据速率模式值获取对应的ID值和name映射列表
     *
     * @param aNeId 网元ID
     * @param aSpeedModeValueList 速率模式的值列表
     * @return 速率模式ID值和名称映射
     * </pre>
     */
    Map<Integer, String> getSpeedModeNameByValue(final int aNeId, final List<Integer> aSpeedModeValueList);

}
