package com.huawei.u2020.u2020ipcommon.cbb.pub.callback;

/**
 * pub文件更新了的回调函数定义
 *
 * @see DeleteCallBacker
 */
public interface ModifyCallBacker {
    /**
     * pub 文件更新了时，对应产生的业务操作
     *
     * @param business pub文件名
     * @param content  更新的pub业务文件内容
     */
    void doModify(String business, String content);
}
