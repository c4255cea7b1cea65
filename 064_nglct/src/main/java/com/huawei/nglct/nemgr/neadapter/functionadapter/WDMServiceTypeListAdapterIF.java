package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 功能描述:
 *      WDM获取业务类型列表定制类.主要用于WDM获取动态刷新的业务类型列表.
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
public interface WDMServiceTypeListAdapterIF extends NEFunctionAdapterInterface {


    /**
     * <pre>
     * 根据相关的键值动态获取对应的业务类型列表
     *
     * @param aSrvRangeKey 查询条件键
     * @return 返回查询的数据结果
     * </pre>
     */
    List<Integer> getWDMServiceTypeList(final WDMSrvRangeKey aSrvRangeKey);

    /**
     * <pre>
     * 根据相关的键值列表动态获取对应的业务类型和业务速率列表
     * 返回对应的业务类型和业务速率列表,相应的业务类型和业务速率在对应的列表索引下一一对应
     * 注意：列表对应索引需保持对应的关系
     *
     * @param aSrvRangeKeyList 查询条件键列表
     * @return 返回查询的数据结果
     * </pre>
     */
    WDMSrvRangeResult getWDMServiceTypeList(final List<WDMSrvRangeKey> aSrvRangeKeyList);

    /**
     * <pre>
     * 根据相关的键值列表动态获取对应的业务类型名称
     *
     * @param aNeId 网元ID
     * @param aServiceIdList 当前端口关联的业务类型ID列表
     * @return 返回业务类型名称和ID的映射对应<业务类型ID,业务类型名称>
     * </pre>
     */
    Map<Integer, String> getServiceTypeByID(final int aNeId, List<Integer> aServiceIdList);

    /**
     * <pre>
     * 获取槽位号对应单板的工作模式，可用的口信息是根据工作模式改变而变化
     * 用于端口约束条件判断
     *
     * @param aNeId 网元ID
     * @param aSlotId 槽位号
     * @return 单板的工作模式
     * </pre>
     */
    int getBoardMode(int aNeId, int aSlotId);

    /**
     * <pre>
     * 根据单板和当前指定的业务类型判断单板是否支持该业务类型
     *
     * @param aBoardType 单板类型
     * @param aServiceType 指定的业务类型
     * @return 支持则返回true，不支持则返回false
     * </pre>
     */
    boolean isBoardSupportServiceType(final int aBoardType, final int aServiceType);

    /**
     * <pre>
     * 根据网元ID,槽位ID,业务类型获取业务类型参数支持的端口
     *
     * @param aNeID 网元ID
     * @param aSlotID 槽位ID
     * @param aPortNum 当前单板端口数量
     * @param aServiceType 业务类型
     * @return 支持该业务类型的端口列表
     * </pre>
     */
    List<TEGenCfgPortAttribute> getSupportServiceTypePortList(final int aNeID, final int aSlotID,
        final int aPortNum, final int aServiceType);


}
