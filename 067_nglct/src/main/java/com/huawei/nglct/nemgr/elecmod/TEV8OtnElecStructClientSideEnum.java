/*
 * Client-side structure names, matching the CLIENT_ and INNER_CLIENT_ constants of
 * TEV8OtnElecStructEnum, but with the two INNER_ entries in reverse order, so ordinals differ.
 */
package com.huawei.nglct.nemgr.elecmod;

/**
 * 视图菜单-端口路径列表树，客户侧的枚举类型.
 *
 */
public enum TEV8OtnElecStructClientSideEnum  {

    CLIENT_NONCONV_ODUFLEX,
    CLIENT_NONCONV_ODU0,
    CLIENT_NONCONV_ODU1,
    CLIENT_NONCONV_ODU2,
    CLIENT_NONCONV_ODU3,
    CLIENT_NONCONV_ODU4,
    CLIENT_OTUIN_ODU1,
    CLIENT_OTUIN_ODU2,
    CLIENT_OTUIN_ODU3,
    CLIENT_OTUIN_ODU4,
    CLIENT_CONV_ODU1,
    CLIENT_ODU1_ODU0,
    INNER_CLIENT_TRIBUTARY_ODUFLEXXV,
    INNER_CLIENT_CONV_ODU1;

}
