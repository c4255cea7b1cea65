/*
 * Contract for turning one queried managed object into a path tree node linked under a given
 * parent key.
 */
package com.huawei.trans.devadp.serviceview.inf;

import com.huawei.trans.devadp.serviceview.model.TEPathObjectKey;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

public interface TEServicePathTransferInf
{
    //从MO查询信息构建Node对象
    TEPathTreeObject transMOToNodeObject(TEPathObjectKey parentKey,VmfMO nodeObj);
}
