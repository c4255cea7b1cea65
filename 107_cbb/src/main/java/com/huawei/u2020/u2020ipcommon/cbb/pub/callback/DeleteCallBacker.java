package com.huawei.u2020.u2020ipcommon.cbb.pub.callback;

/**
 * pub文件删除了的回调函数定义
 *
 * @see ModifyCallBacker
 */
public interface DeleteCallBacker {
    /**
     * pub 文件删除了时，对应产生的业务操作
     *
     * @param business pub文件名
     */
    void doDelete(String business);
}
