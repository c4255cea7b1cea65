package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;

import java.util.List;

/**
 * <pre>
 * WDM业务类型展示列表排序定制类实现.主要用于WDM电口展示时，对业务类型值列表根据实际应用步进值展示速率名称进行重新排序.
 *
 * 使用约束：
 *      无
 *
 * 访问的表：
 *      无
 *
 * 特性、容量、限制：
 *      无
 * </pre>
 *
 */
public interface WDMServiceTypeListSortAdapterIF extends NEFunctionAdapterInterface {

    /**
     * <pre>
     * 根据步进值对业务类型值列表进行排序
     *
     * @param aNeID 网元ID
     * @param aSlotID 槽位ID
     * @param aSpeedModeTypeList 业务类型值列表
     * @return 排序后的业务类型值列表
     * </pre>
     */
    List<TEGnlValueElement> sortWDMServiceTypeList(final int aNeID, final int aSlotID,
        final List<TEGnlValueElement> aSpeedModeTypeList);
}
