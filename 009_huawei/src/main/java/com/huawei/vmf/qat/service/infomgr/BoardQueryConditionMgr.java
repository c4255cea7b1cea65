/*
 * Declares how the query conditions for a board query are computed into a BoardQueryProp, from MO
 * type, feature and LightMO.
 */
package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

public interface BoardQueryConditionMgr {
    /*
     * 功能描述:计算单板查询的查询条件
     */
    void setBoardQueryProp(String moType, String featureName, LightMO lightMo, BoardQueryProp boardQueryProp);
}
