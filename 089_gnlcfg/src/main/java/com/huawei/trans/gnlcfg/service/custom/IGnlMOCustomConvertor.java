package com.huawei.trans.gnlcfg.service.custom;

import com.huawei.core.basemo.model.BaseMO;

import java.util.List;

/**
 * Description: 自定义的通用MO转换接口<br>
 *
 */
public interface IGnlMOCustomConvertor {

    /**
     * 根据INDEX中的数据获取相应的BaseMO对象<br>
     *
     * @param objType 对象类型
     * @param indexData index数据
     * @return BaseMO
     */
    BaseMO getGnlMO(int objType, List<Integer> indexData);
}
