/*
 * Contract that maps a list of path view nodes to another node list.
 */
package com.huawei.trans.devadp.serviceview.inf;

import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;

import java.util.List;

public interface TEServicePathViewDataInf
{
    List<TEPathTreeObject> getPathViewNodeList(List<TEPathTreeObject> objVec);
}
