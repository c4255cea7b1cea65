package com.huawei.nglct.cbb.datamanage;

import com.huawei.nglct.core.event.TEEventParam;

/**
 * 类描述：数据管理参数接口
 *
 */
public interface TEDMPara {
    /**
     * 描述：添加结果给定配置项结果
     */
    public void addResult(TEDMItemResult pItemResult);

    /**
     * 描述：添加结果给定错误码
     */
    public void addResult(int itemID, TESingleReturn singleReturn);

    /**
     * 描述：获取结果给定配置项ID
     */
    public TESingleReturn getResult(int itemID);

    /**
     * 描述：增加开局操作回显
     */
    public void addCfgItemMsg(final int opertID, final TEEventParam para,
            final int level, final int item, final boolean isDbEvent);

    /**
     * 描述：是否取消操作
     */
    public boolean isOperCanceled(int itemID);

    /**
     * 描述：当前用户
     */
    public int getCurruser();

    /**
     * 描述：配置项类型
     */
    public int getCfgItem();

}
