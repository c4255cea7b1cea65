package com.huawei.trans.devadp.serviceview.model;

import java.util.List;

/**
 * PTN 业务视图查询接口定义
 */
public interface TEPTNPathViewIF
{
    /**
     * 业务视图 查询槽位 接口定义
     * @param neID      设备ID
     * @param objType   对象类型
     * @return          槽位节点列表，每个节点转化成AsnV8PathViewObject后是一个有效pathView节点
     */
    List<TEPathTreeObject> getBoardPathViewList(int neID,int objType);


    /**
     * 业务视图 查询端口接口定义
     * @param boardEmsID      槽位的EMSID
     * @param objVec          上级查询的槽位列表
     * @return                端口列表，每个节点转化成AsnV8PathViewObject后是一个有效pathView节点
     */
    List<TEPathTreeObject> getPortPathViewList(int boardEmsID,List<TEPathTreeObject> objVec);
}
