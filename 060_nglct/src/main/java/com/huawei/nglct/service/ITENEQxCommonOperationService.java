package com.huawei.nglct.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * 网元的操作
 *
 */
public interface ITENEQxCommonOperationService {

    /**
     * 网元的登录状态查询
     *
     * @param neId 网元ID
     * @return 网元的登录状态查询结果
     */
    Result queryNELoginStatus(int neId);

    /**
     * 登录网元
     *
     * @param neId 网元ID
     * @return 登录操作结果
     */
    Result loginNe(int neId);

    /**
     * 特殊首登录
     *
     * @param neId 网元ID
     * @param userName 用户名
     * @param password 密码
     * @return 网元登录结果
     */
    Result loginNe(int neId, String userName, byte[] password);

    /**
     * 登出网元
     *
     * @param neId 网元ID
     * @return 登出操作结果
     */
    Result logoutNe(int neId);

    /**
     * 设置网元自动登出超时时间
     *
     * @param neId 网元ID
     * @param autoLogoutTime 自动登出超时时间
     * @return 设置操作结果
     */
    Result setAutoLogoutTime(int neId, int autoLogoutTime);

    /**
     * 关闭网元链接
     *
     * @param neInfo 网元对象
     * @return 关闭连接结果
     */
    Result closeQXConectWithNe(TETransNE neInfo);

    /**
     * 创建网元连接
     *
     * @param neInfo 网元信息
     * @return 创建连接结果
     */
    Result createQXConnectWithNe(TETransNE neInfo);

    /**
     * 查询网元基本属性
     *
     * @param neInfo 网元信息
     * @return 基本属性查询结果
     */
    Result queryNEBasicAttr(TETransNE neInfo);

    /**
     * 查询网元补丁
     *
     * @param neInfo 网元信息
     * @return 查询结果
     */
    Result queryNEPatchVersion(TETransNE neInfo);

    /**
     * 查询网元pnp文件路径
     *
     * @param neId 网元ID
     * @return Result<String> 文件路径
     */
    Result<String> queryPnpFilePath(int neId);

    /**
     * 发送SBI协议命令
     *
     * @param neId 网元ID
     * @return 网元操作结果信息
     */
    Result sendSBIProtocolCmd(int neId);

    /**
     * dcn测试
     *
     * @param neId 网元ID
     * @param operation 操作对象
     * @return 操作结果
     */
    Result sendDcnTestCmd(int neId, Operation operation);

    /**
     * 查询网元字符集
     *
     * @param neInfo 网元信息
     * @return 查询结果
     */
    Result queryNECharset(TETransNE neInfo);
}
