package com.huawei.vmf.common.pnp.domain;

/**
 * 定义pnp增量包升级的失败码
 * 
 */
public abstract class PnpErrorCode
{
    /** 成功 */
    public static final int SUCCESS = 0x000000000;
    
    /** 兼容性检查失败 */
    public static final int PNP_COMPATIBILITY_FAILED = 0x42038006;
    
    /** 解压失败 */
    public static final int PNP_DECOMPRESS_FAILED = 0x42038007;
    
    /** 上传失败 */
    public static final int PNP_UPLOAD_FAILED = 0x42038008;
    
    /** 登录失败 */
    public static final int PNP_LOGIN_DEVICE_FAILED = 0x42038010;
    
    /** 加载Yang失败 */
    public static final int PNP_YANG_LOAD_FAILED = 0x42038012;

    //PNP增量包中的版本或者版本号不在，组件支持的列表中
    public static final int PNP_VERSION_SUPPORT_FAILED = 0x420380B5;
    
}
