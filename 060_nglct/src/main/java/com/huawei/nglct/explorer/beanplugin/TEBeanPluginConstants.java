/*
 * Integer codes for a sub-function's operation type: -1 marks an invalid type, and 0 to 3 stand
 * for add, delete, query and modify, matching the four dispatchers in TEBeanPlugin.
 */
package com.huawei.nglct.explorer.beanplugin;

public class TEBeanPluginConstants {

    public static final int SUBFUNC_OPER_TYPE_INVALID = -1;
    
    public static final int SUBFUNC_OPER_TYPE_ADD = 0;

    public static final int SUBFUNC_OPER_TYPE_DEL = 1;

    public static final int SUBFUNC_OPER_TYPE_QUERY = 2;

    public static final int SUBFUNC_OPER_TYPE_MODIFY = 3;
    
    
}
