/*
 * Holds the numeric result codes that other classes can return or compare against, as public
 * static final fields with no methods or state. SUCCESS is zero, and every other code is a
 * positive int that starts with 0x4203. Most codes sit in the block from 0x42037FFF up to
 * 0x420380CC. Each field is a compile-time constant, so javac copies its value into every class
 * that reads it, and changing a value means rebuilding those classes as well. A few names share
 * one value, and one code is declared as a long, so a caller holding a bare number cannot always
 * tell which name produced it.
 */
package com.huawei.vmf.common.errorcode;

/**
 * QAT错误码
 * 
 */
public class QATErrorCode
{
    /**
     * 成功
     */
    public static final int SUCCESS = 0x0;
    
    /**
     * 加密格式错误
     */
    public static final int ENCRYPT_FORMAT_FAILED = 0x42038037;
    
    /**
     * 内容错误
     */
    public static final int CONTENT_ERROR = 0x4203139A;
    
    /**
     * 真实sysoid找不到
     */
    public static final int REAL_SYSOID_NOEXIST = 0x42030016;
    
    /**
     * 调用VMF动态框架全同步，解析文件异常.
     */
    public static final int VMF_ADP_FRAMEWORK_FULL_SYNC_PARSE_ERROR_FILE_FAIL = 0x42031B63;
    
    /**
     * FTP文件不存在
     */
    public static final int FILE_NOT_EXIST = 0x42037FFF;
    
    /**
     * FTP登录失败
     */
    public static final int FTP_LOGIN_ERROR = 0x42038000;
    
    /**
     * SFTP登录失败
     */
    public static final int SFTP_LOGIN_ERROR = 0x42038001;
    
    /**
     * TFTP连接失败
     */
    public static final int TFTP_CONNECT_ERROR = 0x42038002;    
    
    /**
     * FTP服务端没有可用
     */
    public static final int FTPSERVER_NOT_OPEN = 0x42038003;
   
    /**
     * SFTP服务端没有可用
     */
    public static final int SFTPSERVER_NOT_OPEN = 0x42038004;  
   
    /**
     * TFTP服务端没有可用
     */
    public static final int TFTPSERVER_NOT_OPEN = 0x42038005;  
 
    /**
     * PUNP包兼容性
     */
    public static final int PNP_COMPATIBILITY_FAILED = 0x42038006;
    
    /**
     * PUNP解压包失败
     */
    public static final int PNP_DECOMPRESS_FAILED = 0x42038007;
    
    /**
     * PUNP上传包失败
     */
    public static final int PNP_UPLOAD_FAILED = 0x42038008;
    
    /**
     * 功能树失败
     */
    public static final int FUNCTIONTREE_FAILED = 0x42038009;
    
    /**
     * 文件写入错误
     */
    public static final int FILE_WRITE_ERROR = 0x4203800A;
    
    /**
     * 保存登录用户信息失败
     */
    public static final int LOGIN_SAVEUSERINFO_FAILED = 0x4203800C;
    
    /**
     * 设备登录正在被其他office使用
     */
    public static final int DEVICE_IS_LOGIN_BY_OTHEROFFICE = 0x4203800D;
    
    /**
     * 获取设备登录信息失败
     */
    public static final int GETDEVICELOGININFO_FAILED = 0x4203800E;
    
    /**
     * 读取设备信息文件失败
     */
    public static final int DEVICEINFOFILE_READ_FAILED = 0x4203800F;
    
    /**
     * 获取设备列表失败
     */
    public static final int GETDEVICELIST_FAILED = 0x42038011;
    
    /**
     * 登陆设备失败
     */
    public static final int LOGIN_DEVICE_FAILED = 0x42038010;
    
    /**
     * 删除设备登陆信息失败，有用户正在登录
     */
    public static final int DELETE_DEVICEINFOFILE_FAILED_USERLOGING = 0x42038017;
    
    /**
     * 解锁设备失败
     */
    public static final int UNLOCKDEVICE_FAILED = 0x42038012;
    
   
    /**
     * 执行登陆失败，用户已经登陆
     */
    public static final int LOGIN_DEVICE_FAILED_USERLOGIN = 0x42038013;
    
    /**
     * 操作设备信息失败
     */
    public static final int DEV_OPER_FAILED = 0x42038014;
    
    /**
     * 获取设备导航失败
     */
    public static final int DEVICENAVIGATOR_GETFAILED = 0x42038015;
    
    /**
     * 锁定设备失败
     */
    public static final int LOCKDEVICE_FAILED = 0x42038016;
    
    /**
     * 登陆设备失败
     */
    public static final int LOGIN_DEVICE_FILED = 0x42038018;
    
    /**
     * 获取License失败
     */
    public static final int GET_LICENSE_FAILED = 0x4203801A;
    
    /**
     * 获取PAF失败
     */
    public static final int GET_PAF_FAILED = 0x4203801B;
    
    /**
     * 获取模板树失败
     */
    public static final int GET_TEMPLATETREE_FAILED = 0x4203801C;
    
    /**
     * 批量修改节点失败
     */
    public static final int BATCHMODIFY_NODE_FAILED = 0x42038020;
  
    
    /**
     * 创建节点
     */
    public static final int CREATE_NODE_FAILED = 0x4203801D;
    
    /**
     * 复制粘贴节点
     */
    public static final int CLONE_NODE_FAILED = 0x4203801E;
    
    /**
    * 修改节点
    */
    public static final int MODIFY_NODE_FAILED = 0x4203801F;

    /**
     * 创建子节点失败
     */
    public static final int CREATE_CHILDNODE_FAILED = 0x42038022;
    
    /**
     * 更新节点失败
     */
    public static final int UPDATE_NODE_FAILED = 0x42038023;

    /**
    * 获取模板目录失败
    */
    public static final int FETCH_TEMPLETS_FAILED = 0x42038024;
    
    /**
    * 添加模板
    */
    public static final int ADD_TEMPLET_FAILED = 0x42038025;

    /**
    * 修改模板
    */
    public static final int MODIFY_TEMPLET_FAILED = 0x42038026;
    
    /**
    * 删除模板
    */
    public static final int DELETE_TEMPLET_FAILED = 0x42038027;
    
    /**
    * 克隆模板
    */
    public static final int CLONE_TEMPLET_FAILED = 0x42038028;
    
    /**
    * 另存为模板
    */
    public static final int SAVEAS_TEMPLET_FAILED = 0x4203802A;
    
    /**
    * 部署模板失败
    */
    public static final int DEPLOY_TEMPLET_FAILED = 0x42038029;
   
    /**
    * 删除版本文件
    */
    public static final int DELETE_CONFIG_FAILED = 0x4203802B;
    
    /**
    * 保存列文件失败
    */
    public static final int SAVEA_COLUMNFILE_FAILED = 0x4203802C;
    
    /**
    * 查询版本文件失败
    */
    public static final int QUERY_CONFIG_FAILED = 0x4203802D;
    
    /**
     * 丢弃修改失败
     */
    public static final int DISCARD_CHANGES_FAILED = 0x42038030;
    
    /**
     * disCommit
     */
    public static final int DISCARD_COMMIT_FAILED = 0x42038031;
    
    /**
     * commit
     */
    public static final int COMMIT_FAILED = 0x4203802F;
    
    
    /**
     * confimCommit
     */
    public static final int COMMIT_CONFIRMED_FAILED = 0x4203802E;
    
    
    /**
     * Has no doc comment. Logs that print the code in decimal show 1107525725, because 0x42038000
     * is 1107525632 and 0x5D adds 93.
     */
    public static final int OPERATION_FAILED_CANCELED = 0x4203805D;
    
    /**
     * 0x4203803A appears nowhere else in the class. The other log-reading codes,
     * READLOGFILE_NOT_NEXT, READLOGFILE_NOT_PREVIOUS and READLOGFILE_NEW_START, use 0x4203803F to
     * 0x42038041, so a check for every log-reading failure has to list all four values.
     */
    public static final int READLOGFILE_NOT_FOUND = 0x4203803A;    
    
        /**
    * 设置IP地址错误
    */
    public static final int IP_ADDRESS_ERROR = 0x42038032;
   
    /**
     * 创建CDB文件失败
     */
    public static final int    WORKSPACE_CREATECDB_FAIL = 0x42038033;
    
    /**
     * 用户文件不存在
     */
    public static final int USER_FILE_NOT_FOUND = 0x42038038;
    
    /**
     * MD5校验错误
     */
    public static final int MD5_ERROR = 0x42038036;
   
    /**
     * 旧口令不正确
     */
    public static final int OLDPWD_ERROR = 0x42038035;
   
    
    /**
     * 口令不正确
     */
    public static final int PWD_ERROR = 0x42038034;
    
    /**
     * 操作失败
     */
    public static final int ACTION_OPER_FAILED = 0x42038062;
    
    /**
     * Declared apart from its sibling log-reading codes but numbered right after them: 0x42038041
     * follows READLOGFILE_NOT_PREVIOUS at 0x42038040.
     */
    public static final int READLOGFILE_NEW_START = 0x42038041;
    
    /**
     * 模板处于编辑状态
     */
    public static final int TEMPLET_FAIL_EDITING = 0x42038045;
    
    /**
     * 模板不存在
     */
    public static final int TEMPLET_NOT_EXIST = 0x42038046;
    
    
    /**
    * 当前没有文件，无法查询下一条.
    */
    public static final int READLOGFILE_NOT_NEXT = 0x4203803F;

    /**
    * 当前没有文件，无法查询前一条.
    */
    public static final int READLOGFILE_NOT_PREVIOUS = 0x42038040;

    /**
     * 获取设备信息失败
     */
    public static final int GET_DEVICEINFO_FAILED = 0x4203803E;

    /**
     * 处理版本文件失败
     */
    public static final int DEAL_VERSIONFILE_FAILED = 0x4203803D;

    /**
     * FTP ROOT路径不存在
     */
    public static final int FTPROOT_ERROR = 0x42038047;
    /**
     * TFTP ROOT路径不存在
     */
    public static final int TFTPROOT_ERROR=0x42038048;
    /**
     * SFTP ROOT路径不存在
     */
    public static final int SFTPROOT_ERROR = 0x4203804B;
    
    /**
     * 执行导出设备信息时，IP对应的配置文件不存在
     */
    public static final int EXPORT_DEVICEINFO_FAILED_IPNOTEXSIT = 0x42038054;
    
    /**
     * 删除失败，office不存在
     */
    public static final int DELETE_FAILED_NOOFFICE = 0x4203804E;
    
    /**
     * 修改失败，office不存在
     */
    public static final int MODIFY_FAILED_NOOFFICE = 0x4203804D;
    
    /**
     * 添加设备信息时，设备已存在
     */
    public static final int ADD_DEVICEINFO_FAILED_DEVICE_EXIST = 0x4203800B ;
    
    /**
     * IP地址不合法
     */
    public static final int IP_ERROR = 0x42038074 ;
    
    /**
     * 绑定失败，设备不存在
     */
    public static final int BINDDEVICE_FAILED_DEIVICEISNOTEXSIT = 0x42038057 ;
    

    
    /**
     * 导入文件不存在
     */
    public static final int IMPORT_FILE_NOT_EXIST = 0x42038092;
    
  
    /**
     * 设备用户名不能为空
     */
    public static final int KEY_CAN_NOT_EXIST = 0x42038077;
    
    /**
     * 设备密码不能为空
     */
    public static final int PWD_CAN_NOT_EXIST = 0x42038076;
    
    /**
     * 认证模式错误
     */
    public static final int AUTH_MODE_ERROR = 0x42038078;
    
    /**
     * COLUMNFILE信息不存在
     */
    public static final int COLUMNINFO_NOT_EXIST = 0x42038075;

    /**
     * 配置已存在
     */
    public static final int CONFIGURATION_EXIST = 0x42038049;    
    /**
     * 存在非法字符
     */
    public static final int EXIST_ILLEGAL_CHARACTER = 0x4203804A;
    /**
     * 删除导入的配置文件失败，IP已经绑定
     */
    public static final int DELETE_DEVICEINFOFILE_FAILED_DEVICEISBIND = 0x42038059;
    
    /**
     * 退出设备失败
     */
    public static final int EXIT_DEVICE_FAILED = 0x42038056;
    
    /**
     * 导入设备信息出错，离线导入失败
     */
    public static final int IMPORT_DEVICEINFO_FAILED = 0x42038055;
    
    /**
     * 解绑设备信息时，IP对应的记录信息不存在，无法解绑
     */
    public static final int UNBINDDEVICE_FAILED_DEIVICEISNOTEXSIT = 0x42038058;
    

    /**
     * 登陆操作时设备信息不存在
     */
    public static final int GETDEVICELOGININFO_FAILED_DEIVICEISNOTEXSIT = 0X42038053;
    
    

    
    /**
     * 文件关闭错误
     */
    public static final int FILE_CLOSE_ERROR = 0x42038039;
    
   
    /**
     * 保存设备信息时，IP不存在
     */
    public static final int SAVE_DEVICEINFO_FAILED_IPNOTEXSIT = 0x42038051;
    
    /**
     * 保存设备信息失败，其他处用户已经绑定了
     */
    public static final int SAVE_DEVICEINFO_FAILED_DEVICEISBIND = 0x4203805A;
    
    /**
     * 保存设备信息时，保存XML文件出错
     */
    public static final int SAVE_DEVICEINFO_FAILED_SAVEXMLFILEERR = 0x4203804F;
    
    /**
     * 添加设备信息时，IP已存在
     */
    public static final int SAVE_DEVICEINFO_FAILED_IP_EXSIT = 0x42038096;
    
    
    /**
     * 保存设备信息失败，设备在线
     */
    public static final int SAVE_DEVICEINFO_FAILED_DEVICEISONLINE = 0x42038050;
    
    /**
     * 删除设备信息失败，设备在线
     */
    public static final int DELETE_DEVICEINFOFILE_FAILED_DEVICEISONLINE = 0x42038052;
   
    /**
     *  登录参数为空
     */
    public static final int LOGIN_PARA_NULL = 0x4203804C;
    
    /**
     * 网元不存在
     */
    public static final int NE_ISNOT_EXIST = 0x42038043;
    
    /**
     * 获取设备系统版本失败
     */
    public static final int GETDEVICESYSVER_FAILED = 0x42038044;
    
    /**
     * 模板名已存在
     */
    public static final int TEMPLETNAME_EXIST= 0x42038042;
    
    /**
     * 删除设备信息失败，设备正在绑定
     */
    public static final int DELETE_DEVICEINFOFILE_FAILED_DEVICEISBUNDING = 0x42038068;
    
    /**
     * 登陆设备失败，设备不存在
     */
    public static final int LOGIN_DEVICE_FAILED_DEVICEISNOTEXIST= 0x42038067;
    
    /**
     * 离线下发配置失败
     */
    public static final int OFFLINE_SEND_CONFIG_FAIL = 0x4203805E;
    
    /**
     * 进行离线操作的IP没有绑定模板，不能操作
     */
    public static final int OFFLINE_NO_BINDING_TEMPLET = 0x42038061;
    
    /**
     * 密钥是否加密的格式错误
     */
    public static final int IS_KEY_DECRPT_FORMAT_ERROR = 0x42038082;
    
    /**
     * 密码是否加密的格式错误
     */
    public static final int IS_PWD_DECRPT_FORMAT_ERROR = 0x42038081;
    
    /**
     * 是否LR0的格式错误
     */
    public static final int IS_LR0_FORMAT_ERROR = 0x42038080;
    
    /**
     * netconf端口格式错误
     */
    public static final int NETCONFPORT_FORMAT_ERROR = 0x42038085;
    
    
    /**
     * 离线丢弃配置失败
     */
    public static final int OFFLINE_SEND_DISCARDCONFIG_FAIL = 0x4203805F;
    
    /**
     * 离线提交配置失败
     */
    public static final int OFFLINE_SEND_COMMITCONFIG_FAIL = 0x42038060;
    
    /**
     * 进行离线操作时,提示原始新建版本文件，不需要发送配置
     */
    public static final int OFFLINE_SEND_CONFIG_CONFIGFILENOTEXIST = 0x42038066;
   
    /**
     * This code and the next two are consecutive, 0x63 to 0x65 in the 0x420380xx block. They sit
     * between ACTION_OPER_FAILED at 0x62 and OFFLINE_SEND_CONFIG_CONFIGFILENOTEXIST at 0x66, so no
     * further code fits here without reusing a value.
     */
    public static final int OFFLINE_UPLOAD_FAIL = 0x42038063;
    
    /**
     * Takes 0x42038064, one above OFFLINE_UPLOAD_FAIL, which gives callers a distinct value for
     * the format case.
     */
    public static final int OFFLINE_UPLOAD_FORMAT_ERROR = 0x42038064;
    
    /**
     * Takes 0x42038065, the last value before the block that the offline send codes continue at
     * 0x66.
     */
    public static final int OFFLINE_UPLOAD_DEST_ERROR = 0x42038065;
    
    /**
     * Differs from SAVE_DEVICEINFO_FAILED_IPNOTEXSIT (0x42038051) and
     * EXPORT_DEVICEINFO_FAILED_IPNOTEXSIT (0x42038054). Code that reacts to any missing IP
     * therefore has to test each of these values it can receive.
     */
    public static final int IP_NOT_EXSIT = 0x4203809A;
    
    //同步数据失败
    public static final int SYNCHRONIZEDATA_FAILED = 0X420380AC;
    
    /**
     * The uppercase 0X prefix is the same hexadecimal literal form as 0x, so this is simply
     * 0x4203803B. That value sits just after READLOGFILE_NOT_FOUND at 0x4203803A.
     */
    public static final int QATCMDCODE_FEATURE_TEMPLET_EDIT = 0X4203803B;
    
    /**
     * Holds the same number as the long QUERY_FAILED_RECORDNOTEXIST further down. When this int is
     * compared with that long, Java widens the int, and both sides equal 1107525797 (0x42038000 is
     * 1107525632, plus 0xA5, which is 165).
     */
    public static final int QUERY_FAILED_RECORD_NOTEXIST = 0X420380A5;
    
    /**
     * Takes 0x420380A6, one above the record-missing query code, so the two query failures stay
     * distinguishable.
     */
    public static final int QUERY_FAILED_QUERYFAIL = 0X420380A6;
    
    /**
     * The two refresh codes are declared in reverse numeric order: this one is 0x5C and the next
     * is 0x5B.
     */
    public static final int REFRESH_FAILED_QUERYFAIL = 0X4203805C;
    
    /**
     * Takes 0x4203805B, one below the refresh query failure. Together they fill the gap left
     * between 0x5A and 0x5D.
     */
    public static final int REFRESH_FAILED_RECORDNOTEXIST = 0X4203805B;
    
    /**
     * The template-name codes also run backwards: this one is 0x7A, and the length code below it
     * is 0x79.
     */
    public static final int TEMPLETNAME_ILLEGAL= 0X4203807A;
    
    
    public static final int TEMPLETNAME_TOO_LENGTH = 0X42038079;
    
    /**
     * Together with the next three constants, this forms the run 0x7B to 0x7E.
     * DEVICE_TYPE_VERSION_IS_NOT_IN_SUPPKGSHOULD then takes 0x7F, which closes the run.
     */
    public static final int DEVICE_NAME_OUT_OF_RANGE = 0X4203807B;
    public static final int DEVICE_NAME_HAS_ILLEGAL_STRING = 0X4203807C;
    
    /**
     * The description codes take 0x7D and 0x7E, straight after the two device-name codes at 0x7B
     * and 0x7C.
     */
    public static final int DEVICE_DEC_OUT_OF_RANGE = 0X4203807D;
    public static final int DEVICE_DEC_HAS_ILLEGAL_STRING = 0X4203807E;
    
    
    /**
     * Takes 0x42038072, directly after the offline import codes that end at 0x71.
     */
    public static final int DEVICE_IMPORT_NUMBER_ERROR = 0X42038072;

    
    /**
     * Takes 0x4203803C, in the small run from 0x3A to 0x3D shared with the log, template-edit and
     * version-file codes.
     */
    public static final int FTPPARAM_ERROR = 0X4203803C;
    
    /**
     * Takes 0x420380B4, between PNP_VERSION_SUPPORT_FAILED at 0xB5 and
     * KEYREF_MOTYPE_NOTDEFINED_ERROR at 0xB3.
     */
    public static final int NE_NULLDATA_ERROR_AFTERCONFIG = 0X420380B4;
    
    /**
     * The four offline codes here are consecutive, 0x6E to 0x71. They follow
     * TEMPLET_EXPORT_FILE_ERROR at 0x6D.
     */
    public static final int OFFLINE_DEVICE_VERSION_ERROR = 0X4203806E;
    public static final int OFFLINE_TEMPLET_NULL = 0X4203806F;
    public static final int OFFLINE_LR_IMPORT_ERROR = 0X42038070;
    public static final int OFFLINE_VR_IMPORT_ERROR = 0X42038071;
    
    /**
     * The two ASCII checks take 0x87 and 0x88. KEY_NOT_ASCII continues the run at 0x89.
     */
    public static final int USER_NAME_NOT_ASCII = 0X42038087;
    public static final int USER_PWD_NOT_ASCII = 0X42038088;
    public static final int DEVICE_TYPE_VERSION_IS_NOT_IN_SUPPKGSHOULD = 0X4203807F;

    
    /**
     * This constant and the four after it fill 0x69 to 0x6D, directly after
     * LOGIN_DEVICE_FAILED_DEVICEISNOTEXIST at 0x67 and
     * DELETE_DEVICEINFOFILE_FAILED_DEVICEISBUNDING at 0x68.
     */
    public static final int OFFLINE_KEY_REPEAT = 0X42038069;
    public static final int TEMPLET_IMPORT_FILE_ERROR = 0X4203806A;
    public static final int TEMPLET_IMPORT_DEVSUPPKG_ERROR = 0X4203806B;
    public static final int TEMPLET_UPLOAD_FAIL = 0X4203806C;
    public static final int TEMPLET_EXPORT_FILE_ERROR = 0X4203806D;
    /**
     * The codes tied to the LR0 and VR names are not contiguous: 0x83, 0x84 and 0x86 sit apart
     * from VR_EXSIT and VR_NOT_EXSIT at 0x9B and 0x9C.
     */
    public static final int BELONG_LR0_NOT_MATCH = 0X42038083;
    public static final int VR_EXSIT = 0X4203809B;
    public static final int VR_NOT_EXSIT = 0X4203809C;
    public static final int BELONG_LR0_IP_ADRR_ERROR = 0X42038084;
    public static final int BELONGLR0_IS_NOT_LR0 = 0X42038086;
    /**
     * 密钥经过解密后，字母组合为非ascii
     */
    public static final int KEY_NOT_ASCII = 0X42038089;
    /**
     * 用户名长度超出范围
     */
    public static final int USER_NAME_OUT_OF_RANGE = 0X4203808A;
    /**
     * USER_PWD_OUT_OF_RANGE (0x8B) and USER_PWD_OUT_RANGE (0x8D) differ only by "OF" in their
     * names but carry different values. The same holds for KEY_OUT_OF_RANGE (0x8C) and
     * KEY_OUT_RANGE (0x8E), so a caller must use the exact name its producer returns.
     */
    public static final int USER_PWD_OUT_OF_RANGE = 0X4203808B;
    public static final int KEY_OUT_OF_RANGE = 0X4203808C;
    public static final int USER_PWD_OUT_RANGE = 0X4203808D;
    public static final int KEY_OUT_RANGE = 0X4203808E;
    
    /**
     * The two format codes are declared key first, but numbered password first: 0x8F for the
     * password and 0x90 for the key.
     */
    public static final int KEY_FORMAT_ERR = 0X42038090;
    public static final int USER_PWD_FORMAT_ERR = 0X4203808F;
    public static final int DEVICE_NOT_EXSIT = 0X42038091;
    
    /**
     * OFFICE_ISNOT_EXIST (0x93) and OFFICE_NOT_EXIST (0x97) have near-identical names but
     * different values, and both differ from DELETE_FAILED_NOOFFICE and MODIFY_FAILED_NOOFFICE.
     */
    public static final int OFFICE_ISNOT_EXIST = 0X42038093;
    public static final int ADD_DEVICE_FAIL_OFFICE_NOT_EXIST = 0X42038094;
    
    /**
     * Takes 0x42038095, between the office-missing add code at 0x94 and
     * SAVE_DEVICEINFO_FAILED_IP_EXSIT at 0x96.
     */
    public static final int DEL_OFFICE_FAIL_PARENT_NOT_EXIST = 0X42038095;
    
    public static final int BELONGLR0_NOT_EXIST = 0X42038098;
    public static final int OFFICE_NOT_EXIST = 0X42038097;
    /**
     * Takes 0x4203809D, directly after VR_NOT_EXSIT at 0x9C.
     */
    public static final int CONFIG_IS_NULL = 0X4203809D;
    public static final int COMPARE_DEVICE_FAILED = 0X420380A3;
    public static final int KEYREF_MOTYPE_NOTDEFINED_ERROR = 0X420380B3;
    public static final int LOGINORSESSIONTIMEOUT_FORMAT_ERROR = 0X420380B2;
    /**
     * Shares 0x420380B1 with UNKNOWN_ERROR on the next line. A switch that lists both names as
     * case labels will not compile because of the duplicate constant, and a received 0x420380B1
     * cannot be mapped back to only one of them.
     */
    public static final int SYSTEM_INTERNAL_ERROR = 0X420380B1;
    /**
     * Equal to SYSTEM_INTERNAL_ERROR, so an equality test against either name also matches the
     * other.
     */
    public static final int UNKNOWN_ERROR = 0X420380B1;
    
    /**
     * 其他用户取消了配置， 而 另外一用户获取的commitConfirm时间到了，提示
     */
    
public static final int USER_CANCEL_COMMIT_CONFIG = 0X420380AF;
    
    /**
     * 其他用户删除了配置，无法进行commitconfirm操作
     */
    
    public static final int OTHER_USER_DELETE_CONFIG = 0X420380B0;
       
    /**
     * This constant and the eight below it are declared in descending order, from 0xBA down to
     * 0xB5. FEATURE_SAVEAS_FAILED then restarts lower, at 0xAA.
     */
    public static final int DB_USER_OR_PASSWORD_ERROR = 0X420380BA;
    public static final int CONFIG_OVERMAXNUM = 0X420380BB;
    public static final int DB_PASSWORD_ILLEGAL = 0X420380B9;
    public static final int ATTRIBUTE_ILLEGAL = 0X420380B8;
    public static final int TEMPLET_FOLDER_NOT_EXIST = 0X420380B7;
    public static final int TEMPLET_FOLDER_EXIST = 0X420380B6;
    public static final int PNP_VERSION_SUPPORT_FAILED = 0X420380B5;
    public static final int FEATURE_SAVEAS_FAILED = 0X420380AA;
    public static final int FEATURE_SAVEINTERVAL_FAILED = 0X420380AB;
    public static final int MODIFY_FAILED_RECORD_NOT_EXIST = 0X420380AE;
    /**
     * The only long in the class; its value equals the int QUERY_FAILED_RECORD_NOTEXIST. A switch
     * on an int cannot use it as a case label, but == against an int code still works through
     * widening.
     */
    public static final long QUERY_FAILED_RECORDNOTEXIST = 0X420380A5L;
    /**
     * Takes 0x420380A2, directly after OFFICENAME_HAS_ILLEGAL_STRING at 0xA1.
     */
    public static final int OFFICE_NAME_OUT_OF_RANGE = 0X420380A2;
    public static final int DEVICE_SESSION_DISABLED = 0X420380AD;
    public static final int HOST_IS_ALREADY_LOGIN_VMT = 0X420380A4;
    public static final int NELIST_IS_EMPTY = 0X420380A7;
    public static final int PNP_PACKAGE_NOT_EXIST = 0X420380A8;
    public static final int PARENT_CONFIG_BOT_EXIST = 0X420380A9;
    /**
     * This constant and the next two take 0x9E to 0xA0, between CONFIG_IS_NULL at 0x9D and
     * OFFICENAME_HAS_ILLEGAL_STRING at 0xA1.
     */
    public static final int DELETE_OFFICE_FAILED_DEVICEISONLINE = 0X4203809E;
    public static final int OFFICE_EXIST = 0X4203809F;
    public static final int OFFICENAME_CAN_NOT_EMPTY = 0X420380A0;
    
    public static final int OFFICENAME_HAS_ILLEGAL_STRING = 0X420380A1;
    /**
     * The second-auth codes are consecutive, from 0xC3 for the general failure through 0xCB for
     * the prohibited case. A range test from 0x420380C3 to 0x420380CB therefore covers exactly
     * these nine.
     */
    public static final int SECONDAUTH_FAILED = 0X420380C3;
    
    /**
     * The numbered check errors ONE to SIX map in order onto 0xC4 to 0xC9. The OTHER case follows
     * at 0xCA.
     */
    public static final int SECONDAUTH_CHECKEERROR_ONE = 0X420380C4;
    public static final int SECONDAUTH_CHECKEERROR_TWO = 0X420380C5;
    public static final int SECONDAUTH_CHECKEERROR_THREE = 0X420380C6;
    public static final int SECONDAUTH_CHECKEERROR_FOUR = 0X420380C7;
    public static final int SECONDAUTH_CHECKEERROR_FIVE = 0X420380C8;
    public static final int SECONDAUTH_CHECKEERROR_SIX = 0X420380C9;
    public static final int SECONDAUTH_CHECKEERROR_OTHER = 0X420380CA;      //二次校验错误
    public static final int SECONDAUTH_CHECKEERROR_PROHIBIT = 0X420380CB;    //管理的特性被禁止
    
    /**
     * The database codes here are not in numeric order: 0xBF, 0xC1, 0xC2 and 0xC0. Together with
     * UPDATE_DB_MEMORY_DATA_ERROR at 0xBE, they fill 0xBE to 0xC2.
     */
    public static final int OPERATE_HSQLDB_ERROR = 0X420380BF;              //操作hsqldb发生异常
    public static final int OPERATE_HSQLDB_ERROR_QUERY_AGAIN = 0X420380C1;   //因为全同步未完成，请稍后再查询
    public static final int OPERATE_HSQLDB_ERROR_NEED_FULL_SYNC = 0X420380C2;  //因为设备未做全同步，请稍做全同步同步
    public static final int DBCACHE_NOT_CONSISTENT = 0X420380C0;              //hsqldb中的记录和内存中记录不一致
    public static final int UPDATE_DB_MEMORY_DATA_ERROR = 0X420380BE;        //更新数据库和内存数据出错
    /**
     * The ping/trace codes take 0xBC and 0xBD, directly after CONFIG_OVERMAXNUM at 0xBB.
     */
    public static final int PINGTRACE_SEND_TIMEOUT = 0X420380BC;          //ping/trace发送超时
    public static final int PINGTRACE_DATA_NOT_EXIST = 0X420380BD;         // 返回data数据不存在
    /**
     * At 0x420380CC this is the highest value in the class, so the next unused number after the
     * current codes is 0x420380CD.
     */
    public static final int YANG_OPEN_WINDOWS_EXCEED_LIMIT = 0X420380CC;
    
}
