package com.huawei.vmf.qat.service.business.view;

/**
 * <pre>
 *     配置树表视图 可编辑树表视图
 *     配置树表视图服务
 * </pre>
 *
 */
public interface IModifyTableView extends EditTreeTableViewFactory, ConfigTreeTableViewFactory
{
}
