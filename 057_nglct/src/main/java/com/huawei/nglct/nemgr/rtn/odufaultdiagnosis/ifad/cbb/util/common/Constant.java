/*
 * Shared literal constants for buffer sizes, line endings, text encodings, file extensions and
 * configuration attribute names. NEW_LINE is "\r\n", while CRLF holds the two characters in the
 * reverse order "\n\r". DOUBLE_N is a literal backslash followed by 'n', not a newline.
 * ENCODING_PATTERN matches "#encoding=", captures the following non-space characters in group 1,
 * then allows trailing spaces or tabs.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common;

/**
 * Every field is a compile-time constant, so Java copies its value into classes that use it.
 * Changing one needs those classes recompiled as well.
 */
public final class Constant {
    /**
     * 容器初始容量
     */
    public static final int INITIAL_CAPACITIES = 10;
    
    /**
     * 换行符
     */
    public static final String NEW_LINE = "\r" + "\n";
    
    /**
     * 错误数据换行符
     */
    public static final String CRLF = "\n\r";

    /**
     * 单个回车符(逻辑数据处理时使用，不能作为文件输出使用)
     */
    public static final String ONE_R = "\r";

    /**
     * 单个换行符(逻辑数据处理时使用，不能作为文件输出使用)
     */
    public static final String ONE_N = "\n";

    /**
     * 用于xml配置内容解析
     */
    public static final String DOUBLE_N = "\\n";

    /**
     * 编码标识位
     */
    public static final String ENCODING_FLAG = "#encoding=";

    /**
     * 编码标识位正则表达式
     */
    public static final String ENCODING_PATTERN = ENCODING_FLAG + "(\\S*)[ \t]*";

    /**
     * 缓存大小
     */
    public static final int BUFFER_1024 = 1024;

    /**
     * 缓存大小加倍
     */
    public static final int BUFFER_2048 = 2048;

    /**
     * 环境变量判断全局变量和局部变量用到
     */
    public static final String GLOBAL_ELEMENT = "GLOBAL_INFO";

    /**
     * xml文件后缀名
     */
    public static final String XML_FILE_EXTENSION = "xml";

    /**
     * 通用文件后缀名的"."
     */
    public static final String FILE_POINT = ".";
    
    /**
     * UTF-8编码
     */
    public static final String CODE_TYPE = "UTF-8";

    /**
     * GBK编码
     */
    public static final String CODE_TYPE_GBK = "GBK";
    
    /**
     * 空字符串常量
     */
    public static final String EMPTYSTRING = "";

    /**
     * 客户化相关常量
     * 
     */
    public static class Customization {

        /**
         * font的每个节点的固定属性值
         */
        public static final String DESC = "desc";// 属性名称

        /**
         * DESC, TYPE and VALUE are the fixed attribute names each customization font node carries.
         */
        public static final String TYPE = "type";// 属性值类型

        public static final String VALUE = "value";// 属性值

        /**
         * The TYPE attribute value for a boolean setting.
         */
        public static final String BOOLEAN_TYPE = "boolean";// 布尔类型属性值类型

        public static final String ACCIDENCE_PROMPT = "accidencePrompt";

        // sftp不存在时错误提示
        public static final String SFTP_NOT_EXISTS_PROMPT = "sftpnotexistsPrompt";

        // default user
        public static final String DEFAULT_USER = "admin";
    }
}
