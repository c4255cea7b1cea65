package com.huawei.nglct.common;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * Description:特殊应用资源实现接口
 * </p>
 */
public interface TESpecialAppInterface
{
    /**
     * <p>
     * Description:单板信息查询正反馈处理
     * </p>
     * 
     * @param req HTTP请求
     * @param resp HTTP响应
     */
    public void performBussinessProcess(HttpServletRequest req, HttpServletResponse resp);

}
