/*
 * Extends KeyRef with read-only accessors for custom settings: an auto-delete flag, a target
 * filter condition, appended column infos, tab attribute selection and KeyRef extension info. Only
 * getters are declared, so this type offers callers no way to change any of these values.
 */
package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;

import java.util.List;

public interface CustomKeyRef extends KeyRef {
    /**
     * 是否自动删除
     * 
     * @return boolean
     */
    public boolean isAutoDel();

    /**
     * 获取查询条件
     * 
     * @return {@link TabFilterCondInfo}
     */
    public TabFilterCondInfo getTargetConditions();

    /**
     * 获取引用列的附加列信息
     * 
     * @return {@link List<TabAppendColumnInfo>}
     */
    public List<TabAppendColumnInfo> getAppendColumnInfos();

    /**
     * 获取Tab页属性选择信息
     * 
     * @return {@link TabAttrSelInfo}
     */
    public TabAttrSelInfo getTabAtteSelInfo();

    /**
     * 获取KeyRef扩展信息
     * 
     * @return KeyRefExtInfo
     */
    public KeyRefExtInfo getKeyRefExtInfo();
}
