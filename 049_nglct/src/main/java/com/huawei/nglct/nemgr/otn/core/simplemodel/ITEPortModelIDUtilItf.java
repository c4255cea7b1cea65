package com.huawei.nglct.nemgr.otn.core.simplemodel;

import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;

import java.util.List;

/**
 * 端口型号分离接口
 */
public interface ITEPortModelIDUtilItf
{

    /**
     * <p>getPortModelID: 返回端口型号ID。</p>
     *
     * @param slotID slotID
     * @param portModelID portModelID
     * @param pathList pathList
     * @return int
     */
    int getPortModelID(int slotID, int portModelID, List<TEOTNPathObj> pathList);
}
