package com.huawei.commextend.impl.deployment.notifymgr;

/**
 * constants variable for update deployment
 */
public class Constants
{
    //添加子系统
    /**add subsystem notify action*/
    public static final String ACTION_BEGIN_TO_ADD_SUBSYSTEM = "BEGIN_TO_ADD_SUBSYSTEM";
    /**finish add subsystem notify action*/
    public static final String ACTION_FINISH_ADD_SUBSYSTEM = "FINISH_ADD_SUBSYSTEM";
    
    //删除子系统
    /**del subsystem notify action*/
    public static final String ACTION_BEGIN_TO_DEL_SUBSYSTEM = "BEGIN_TO_DEL_SUBSYSTEM";
    /**finish del subsystem notify action*/
    public static final String ACTION_FINISH_DEL_SUBSYSTEM = "FINISH_DEL_SUBSYSTEM";
    
    //修改子系统
    /**update subsystem notify action*/
    public static final String ACTION_BEGIN_TO_UPDATE_SUBSYSTEM = "BEGIN_TO_UPDATE_SUBSYSTEM";
    /**finish update subsystem notify action*/
    public static final String ACTION_FINIHS_UPDATE_SUBSYSTEM = "FINIHS_UPDATE_SUBSYSTEM";
    
    //添加节点
    /**add node notify action*/
    public static final String ACTION_BEGIN_TO_ADD_NODE = "BEGIN_TO_ADD_NODE";
    /**finish add node notify action*/
    public static final String ACTION_FINISH_ADD_NODE = "FINISH_ADD_NODE";
    
    //删除节点
    /**del node notify action*/    
    public static final String ACTION_BEGIN_TO_DEL_NODE = "BEGIN_TO_DEL_NODE";
    /**finish del node notify action*/
    public static final String ACTION_FINISH_DEL_NODE = "FINISH_DEL_NODE";
    
    //添加实例
    /**add instance notify action*/
    public static final String ACTION_BEGIN_TO_ADD_INSTANCE = "BEGIN_TO_ADD_INSTANCE";
    /**finish add instance notify action*/
    public static final String ACTION_FINISH_ADD_INSTANCE = "FINISH_ADD_INSTANCE";
    
    //删除实例
    /**del instance notify action*/
    public static final String ACTION_BEGIN_TO_DEL_INSTANCE = "BEGIN_TO_DEL_INSTANCE";
    /**finish del instance notify action*/
    public static final String ACTION_FINISH_DEL_INSTANCE = "FINISH_DEL_INSTANCE";
    
    //移动实例
    /**move instance notify action*/
    public static final String ACTION_BEGIN_TO_MOV_INSTANCE = "BEGIN_TO_MOV_INSTANCE";
    /**finish move instance notify action*/
    public static final String ACTION_FINISH_MOV_INSTANCE = "FINISH_MOV_INSTANCE";
}
