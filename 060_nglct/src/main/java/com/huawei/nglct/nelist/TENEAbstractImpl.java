package com.huawei.nglct.nelist;

import java.io.File;

/**
 * <p>
 * 类功能描述 :NE的具体对象实现抽象类
 * </p>
 */
public abstract  class TENEAbstractImpl implements TENEImplInterface {
    /**
     * EMS的终端类型
     */
    protected static final int EMS_TERMINAL_TYPE = 1;

    /**
     * <p>
     * 属性字段功能描述 :登陆的用户数目
     * </p>
     */
    protected static final int MAX_LOGIN_NUM = 32;

    /**
     * 加密密钥
     */
    protected static final String KEY = "CHANGEME";

    /**
     * <p>
     * 属性字段功能描述 :QX的描述文件所在的位置
     * </p>
     */
    protected static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    /**
     * <p>
     * 属性字段功能描述 :NE版本号的基本偏移量
     * </p>
     */
    protected static final int NE_VERSION_BASE = 67174400;

    /**
     * OSN6800最低版本
     */
    public static final long osn6800LowVer = 87229204L;

    /**
     * OSN6800最高版本
     */
    public static final long osn6800HigVer = 87253859L;

    /**
     * OSN3800最低版本
     */
    public static final long osn3800LowVer = 87294740L;

    /**
     * OSN3800最高版本
     */
    public static final long osn3800HigVer = 87319395L;

    /**
     * osn1800最低版本
     */
    public static final long osn1800LowVer = 88277258L;

    /**
     * osn1800最高版本
     */
    public static final long osn1800HigVer = 88302435L;

    /**
     * <p>
     * 属性字段功能描述 :默认的网元字符集
     * </p>
     */
    public static final String CHARSET_DEFAULT = "0";

    /**
     * Redeclared as abstract and public so every concrete NE implementation must supply its own
     * public copy, whatever Object.clone would otherwise do.
     */
    @Override
    public abstract Object clone();
}
