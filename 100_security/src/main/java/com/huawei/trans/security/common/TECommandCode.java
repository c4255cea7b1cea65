/*
 * Integer command codes for security-management operations: NE users and logins, connections, NE
 * lock control, DC users, communication and SSH services, the password black list, CRL and related
 * requests. The class holds only public static final int constants. The compiler inlines such
 * constants into the code that references them, so after changing a value every user must be
 * recompiled.
 */
package com.huawei.trans.security.common;

/**
 * 命令码
 */
public class TECommandCode {

    /**
     * NE用户管理消息
     */
    public static final int TE_SMCMD_GETNEUSER_MISSION    = 0x205112; // 获取用户任务结构

    /**
     * NE用户管理
     */
    public static final int TE_SMCMD_ADDNEUSER       = 0x205011; // 增加用户
    /**
     * NE用户管理
     */
    public static final int TE_SMCMD_DELNEUSER       = 0x205014; // 删除用户

    /**
     * NE用户管理
     */
    public static final int TE_SMCMD_SETNEUSER       = 0x205012; // 设置用户
    /**
     * Changing a password has its own code, separate from the general set-user code above it.
     */
    public static final int TE_SMCMD_SETNEUSERPWD    = 0x205013; // 修改用户密码
    public static final int TE_SMCMD_SYNCNEUSER      = 0x205118; // 同步用户信息

    /**
     * NE用户查询
     */
    public static final int TE_SMCMD_GETEUSER_NM     = 0x205015; // 获取E-NM登录用户
    /**
     * The get and set codes for user plus management-domain info form a pair with adjacent values.
     */
    public static final int TE_SMCMD_GETUSERINFO     = 0x205018; // 获取用户+管理域信息
    public static final int TE_SMCMD_SETUSERINFO     = 0x205019; // 设置用户+管理域信息

    /**
     * NE上用户连接管理
     */
    public static final int TE_SMCMD_GETNECURCONNECT = 0x205040; // 连接信息
    /**
     * Pairs with the connection-info code above: one reads the current connections on the NE and
     * this one ends a session.
     */
    public static final int TE_SMCMD_FORCENEUSERLOGOUT = 0x205041; // 强制登出

    /**
     * 网元锁定解锁控制
     */
    public static final int TE_SMCMD_GETLCTCTRL      = 0x205050; // 获取网元锁定|解锁
    public static final int TE_SMCMD_SETLCTCTRL      = 0x205051; // 设置网元锁定|解锁

    /**
     * 登录用户管理
     */
    public static final int TE_SMCMD_GETCURNEUSER    = 0x205006; // 获取网元登录用户
    /**
     * The login and logout codes sit in the same group as the current-login-user query above them.
     */
    public static final int TE_SMCMD_NELOGIN         = 0x205002; // 网元用户登录
    public static final int TE_SMCMD_NELOGOUT        = 0x205003; // 网元用户登出

    /**
     * 离线网元远程登录用户
     */
    public static final int TE_SMCMD_SETCURNEUSER = 0x205007;
    /**
     * 设置离线网元远程登录用户
     */
    public static final int TE_SMCMD_SETCURNEUSER_OFFLINE = 0x2160B2;

    /**
     * DC用户
     */
    public static final int TECMDCODE_GETDCUSER = 0x21512E;        //查询DC用户
    /**
     * The default-user, connection-mode and set-user codes are the write side of the DC user query
     * declared just above.
     */
    public static final int TECMDCODE_SETDEFAULTDCUSER = 0x2143D5; //设置默认DC用户
    public static final int TECMDCODE_SETDCCONNMODE = 0x2143DB;    //设置DC连接模式
    public static final int TECMDCODE_SETDCUSER = 0x21512F;        //设置DC用户
    public static final int TE_Q_CMD_DCUSER = 0xABCC;           // DC用户获取

    /**
     * 查询网元登录信息
     */
    public static final int TE_CMD_QUERY_NE_COMINFO_FROM_NEMGR = 0x2125AE;
    
    /**
     * 根据命令码查询权限信息
     */
    public static final int TECMDCODE_GET_CMDCODE_RIGHT_MAP     = 0x227014;

    /**
     * 获取网元通信业务状态
     */
    public static final int TECMDCODE_GET_NE_COMM_SVC_STATE     = 0x21439C;
    /**
     * The query and modify codes for the communication service state follow the get code above.
     * The SSH host key, public key export, passphrase and SSH service state codes below belong to
     * the same block.
     */
    public static final int TECMDCODE_QUERY_NE_COMM_SVC_STATE   = 0x21439E;
    public static final int TECMDCODE_MODIFY_NE_COMM_SVC_STATE  = 0x21439F;
    public static final int TECMDCODE_GET_NE_SSH_HOSTKEY        = 0x2143A9;
    public static final int TECMDCODE_QUERY_NE_SSH_HOSTKEY      = 0x2143AA;
    public static final int TECMDCODE_ADD_NE_SSH_HOSTKEY        = 0x2143AB;
    public static final int TECMDCODE_DEL_NE_SSH_HOSTKEY        = 0x2143AC;
    public static final int TECMDCODE_EXPORT_NE_SSH_PUBKEY      = 0x2143AD;
    public static final int TECMDCODE_INPUT_NE_SSH_PASSPHRASE   = 0x2143AE;
    public static final int TECMDCODE_MODIFY_NE_SSH_PASSPHRASE  = 0x2143AF;
    public static final int TECMDCODE_GET_NE_SSH_SVC_STATE      = 0x21439D;
    public static final int TECMDCODE_QUERY_NE_SSH_SVC_STATE    = 0x2143A0;
    /**
     * A set/get pair for the encrypted SSL private key.
     */
    public static final int TECMDCODE_SET_ENCSSLPRIVATEKEY      = 0x21461C;
    public static final int TECMDCODE_GET_ENCSSLPRIVATEKEY      = 0x21461D;

    // sft相关
    /**
     * 密码黑名单
     */
    public static final int TECMDCODE_QUERY_PASSWORD_BLACK_LIST = 0x214603;
    /**
     * The add and delete codes work on the same black list as the query code above.
     */
    public static final int TECMDCODE_ADD_PASSWORD_BLACK_LIST   = 0x214604;
    public static final int TECMDCODE_DEL_PASSWORD_BLACK_LIST   = 0x214605;
    /**
     * Has a QCMD prefix and sits in the black-list group, although its name refers to SFTP key
     * info.
     */
    public static final int QCMD_GET_NE_SFTP_KEY_INFO           = 0xB008E8;

    // CRL相关
    public static final int TECMDCODE_SET_CHECKCRL_SWITCH       = 0x214985;
    /**
     * Reads back the CRL check switch written by the set code above.
     */
    public static final int TECMDCODE_GET_CHECKCRL_SWITCH       = 0x214986;
    public static final int TECMDCODE_DOWNLOAD_CHECKCRL         = 0x214994;
    public static final int TECMDCODE_SECU_QUERY_EMK            = 0x21499A;
    public static final int TECMDCODE_SECU_COK_INIT             = 0x214602;
         
    /**
     * Declared after the CRL block, with no section comment of its own.
     */
    public static final int TECMDCODE_SECU_UNLOCK_USER             = 0x2146DB;
}
