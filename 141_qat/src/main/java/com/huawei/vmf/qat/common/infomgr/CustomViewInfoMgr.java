package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.qat.common.domain.view.ViewInfo;

/**
 * <p>
 * 视图定制信息管理器接口
 * </p>
 * <p>
 * 主要定义视图管理的一些要定制的方法
 * </p>
 * 
 */
public interface CustomViewInfoMgr {

    /**
     * 获取视图定制信息类
     * 
     * @param viewName viewName视图名称
     * @return ViewInfo 视图定制信息类
     */
    public ViewInfo getViewInfo(String viewName);

}
