/*
 * Contract returning path view nodes for a board EMS ID, given a prior node list.
 */
package com.huawei.trans.devadp.serviceview.inf;

import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;

import java.util.List;

public interface TEServicePathViewPortDispatchInf
{
    List<TEPathTreeObject> getPathView(int boardEmsID,List<TEPathTreeObject> objVec);
}
