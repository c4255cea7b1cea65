package com.huawei.trans.gnlcfg.service.custom;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;

/**
 * gnlconfig自定义数据库操作类
 *
 */
public interface IGnlCfgCustomDao {

    /**
     * Description: 此方法与{@link IGnlCfgCommonService#saveGnlAttrsToDB(Map)}
     * 方法关系.<br>
     * 用户需返回与后台正常保存到数据库的一致的数据.<br>
     * <ul>
     * <li> 当属性下发返回正常下发时，此处需要返回<br>
     * 当SDK调用{@link #getGnlAttrsFromDB(TEGenKey)}时的返回值.
     * </ul>
     * 
     * @param key 关键字
     * @param gnlValue 属性信息
     * @return Result
     */
    Result<?> saveGnlAttrsToDB(TEGenKey key, TEGenValue gnlValue);

    /**
     * 查询属性值，属性值预存.<br>
     * 主要是存放在 通用非标的属性信息，比如板卡属性，端口属性等，只需理论模板属性信息 <br>
     * <ul>
     * <li> 当SDK调用{@link IGnlCfgCommonService#getGnlAttrsFromDB(java.util.List)}
     * 时，属性值查询逻辑为:
     *   <ul>
     *    <li> 1. 先底层数据库，为属性（块）对象表
     *    <li> 2. 上述步骤查询不到，从自定义数据库进行查询
     *    <li> 3. 当上述步骤需要从自定义数据库进行查询，自定义需要能查询正确属性值，并且正确返回.<br>
     *   </ul>
     * </ul>
     *
     * @param key 关键字
     * @return gnl value
     */
    Result<TEGenValue> getGnlAttrsFromDB(TEGenKey key);

}
