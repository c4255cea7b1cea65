package com.huawei.nglct.cbb.datamanage.integration.util;

import java.io.File;

/**
 * 
 * 数据配置需要的常量
 * 
 */
public class TEDataCfgConstant
{
    // xml文件路径
    public static final String CFG_FILE_PATH = "core" + File.separator + "conf" + File.separator + "xml" + File.separator + "datamgr";

    // 主文件名
    public static final String CFG_FILE_NAME = "datamgr_item.xml";
    
    // 首个索引
    public static final String CFG_INDEX_DEVICE = "Device";
    
    // 第2级索引
    public static final String CFG_INDEX_OPER_TYPE = "Operation";
    
    // 第3级索引
    public static final String CFG_INDEX_ITEM = "Item";
    
    // 属性索引,配置的文件号码
    public static final String CFG_ATTR_INDEX_ITEMID = "itemid";
    
    // 属性索引,类中配置的名称
    public static final String CFG_ATTR_INDEX_NAME = "name";
    
    // 属性索引,配置所需耗费的内存
    public static final String CFG_ATTR_INDEX_COST = "cost";
    
    // 属性索引,配置所的风险级别
    public static final String CFG_ATTR_INDEX_LEVEL = "level";
    
    // 属性索引,配置所的关联的配置文件
    public static final String CFG_ATTR_INDEX_DEPEND = "depend";
    
    // 属性索引,配置执行的优先级
    public static final String CFG_ATTR_INDEX_PRI = "pri";
    
    // 属性索引,配置的类的路径
    public static final String CFG_ATTR_INDEX_IMPL = "impl";
    
    // 配置解析成功
    public static final int RESULT_PARSE_SUCESS = 0;
    
    // 配置解析失败
    public static final int RESULT_PARSE_FAIL = -1;
    
    // 数据配置处理成功
    public static final int RESULT_HANDLE_SUCESS = 0;
    
    // 数据配置处理失败
    public static final int RESULT_HANDLE_FAIL = -1;

    // 初始化网元数据
    public static final int OPER_TYPE_INIT_NE                = 1;
    
    // 初始化网管数据
    public static final int OPER_TYPE_INIT_NM                = 2;
    
    // 上传类型
    public static final int OPER_TYPE_UPLOAD                 = 3;
    
    // 下载类型
    public static final int OPER_TYPE_DOWNLOAD               = 4;
    
    // 整表下载
    public static final int OPER_TYPE_CHECKOUT               = 5;
    
    // 整表校验
    public static final int OPER_TYPE_CONSISTENCY_VERIFY     = 6;
    
    // 复制
    public static final int OPER_TYPE_PASTE                  = 7;
    
    // 备份网元数据库文件到网管
    public static final int OPER_TYPE_BACKUP_NE_DB           = 8;
    
    //网元升级
    public static final int OPER_TYPE_UPGRADE                = 9;
    
    //数据同步
    public static final int OPER_TYPE_DATASYNC               = 10;
    
    // 部分上传 
    public static final int OPER_TYPE_PART_UPLOAD            = 11;
    
    //策划数据下载
    public static final int OPER_TYPE_PLANNING_DATA             = 12;
    
    // 无操作 
    public static final int OPER_TYPE_NONE                   = 255;
}
