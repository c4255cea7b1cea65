/*
 * Collects the constants shared by the NETCONF parameter code: the three-dash marker that
 * NetconfParaUtil.isInvalidPwd treats as an invalid secret, the default port 22 and default
 * template ID 1, numeric command codes for setting, getting, testing and template operations,
 * string IDs for XML-defined entries, and an error code for NETCONF being unavailable. Every field
 * except the default template name is a compile-time constant, so Java copies its value into each
 * class that uses it, and changing a value means recompiling those classes. The template name is
 * instead read from the resource manager under the key netconfDevice.strDefaultTemplateInfo when
 * this class is first initialized.
 */
package com.huawei.vmf.netconf.para.common;

import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;

/**
 * 常量定义类<br/>
 * 
 */
public class Constants {
    /**
     * 无效的字节数组值
     */
    public static final String BYTE_ARRAY_INVALID_VALUE = "---";

    /**
     * 默认端口号
     */
    public static final int DEFULAT_PORT = 22;

    /**
     * 默认的模板ID
     */
    public static final int DEFAULT_TEMPLATE_ID = 1;

    /**
     * 默认的模板名称
     */
    public static final String DEFAULTNETCONFTEMPLATENAME = VMFResourceManger
            .getResString("netconfDevice.strDefaultTemplateInfo");

    /**
     * SET_NETCONF_PARA
     */
    public static final int VMF_SET_NETCONF_PARA = 11544841;

    /**
     * GET_NETCONF_PARA
     */
    public static final int VMF_GET_NETCONF_PARA = 11544842;

    /**
     * ADD_NETCONF_TMPL
     */
    public static final int VMF_ADD_NETCONF_TMPL = 11544831;

    /**
     * MOD_NETCONF_TMPL
     */
    public static final int VMF_MOD_NETCONF_TMPL = 11544832;

    /**
     * DEL_NETCONF_TMPL
     */
    public static final int VMF_DEL_NETCONF_TMPL = 11544833;

    /**
     * GET_NETCONF_PARA
     */
    public static final int QCMD_GET_NETCONF_PARA = 11537340;

    /**
     * GET_NETCONF_TMPL
     */
    public static final int VMF_GET_NETCONF_TMPL = 11544834;

    /**
     * TEST_NETCONF_PARA
     */
    public static final int VMF_TEST_NETCONF_PARA = 11544843;

    /**
     * SET_NENETCONF_PARA_Q
     */
    public static final int QCMD_SET_NENETCONF_PARA_Q = 11537984;

    // XML自定义的ID
    public static final String DB_ID = "DB_ID";

    /**
     * NC参数配置
     */
    public static final String NETCONFHAND_ID = "NETCONFHAND_ID";

    /**
     * 添加模板
     */
    public static final String ADDNETCONFTEMPLATE_ID = "ADDNETCONFTEMPLATE_ID";

    /**
     * 删除模板
     */
    public static final String DELNETCONFTEMPLATE_ID = "DELNETCONFTEMPLATE_ID";

    /**
     * mod模板参数
     */
    public static final String MODNETCONFTEMPLATE_ID = "MODNETCONFTEMPLATE_ID";

    /**
     * 查询模板参数
     */
    public static final String QUERYNETCONFTEMPLATE_ID = "QUERYNETCONFTEMPLATE_ID";

    /**
     * Query the Netconf parameters
     */
    public static final String QUERYNETCONFPARA_ID = "QUERYNETCONFPARA_ID";

    /**
     * Configuration of Netconf parameters
     */
    public static final String SETNETCONFPARA_ID = "SETNETCONFPARA_ID";

    /**
     * Test the communication parameters
     */
    public static final String TESTNETCONFPARA_ID = "TESTNETCONFPARA_ID";

    /**
     * netconf不可用
     */
    public static final int ERRCODE_NETCONF_NOT_AVALIABLE = 1107525708;

    /**
     * Database name, kept as the fixed string ucommonDB.
     */
    public static final String UCOMMONDB_NAME = "ucommonDB";

    /**
     * Communication parameter type tag, the literal NETCONF.
     */
    public static final String COMMUPARAMTYPE = "NETCONF";

    /**
     * Remark text for communication parameters, the literal IP.
     */
    public static final String COMMUPARAMREMARK = "IP";

    /**
     * Literal prefix NE=; joining it with an ID by string concatenation, for example 5, gives
     * NE=5.
     */
    public static final String PREFIXNEID = "NE=";
}
