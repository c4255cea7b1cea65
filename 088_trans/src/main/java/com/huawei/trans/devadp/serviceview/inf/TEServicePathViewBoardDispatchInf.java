/*
 * Contract returning the path view node list for a device ID and object type.
 */
package com.huawei.trans.devadp.serviceview.inf;

import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;

import java.util.List;

public interface TEServicePathViewBoardDispatchInf
{
    public List<TEPathTreeObject> getPathView(int neID,int objType);
}
