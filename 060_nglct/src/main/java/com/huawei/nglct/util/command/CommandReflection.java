/*
 * Turns a command string into its numeric ID: a leading digit means decimal text, and anything
 * else is treated as a macro name and looked up through TEMacroResMgr.
 */
package com.huawei.nglct.util.command;

import com.huawei.nglct.common.TEMacroResMgr;

/**
 * 实现指令映射
 */
public class CommandReflection {
    /**
     * 获取指令ID
     * 
     * @param command 指令
     * @return 指令ID
     */
    public static int getCode(Object command) {
        String cmdStr = (String) command;
        char ch = cmdStr.charAt(0);
        int code = 0;
        // Only the first character is checked, so "12a" reaches parseInt and throws
        // NumberFormatException, and "-5" goes to the macro lookup.
        if ((ch <= '9') && (ch >= '0')) {
            code = Integer.parseInt(cmdStr);
        }
        else {
            code = CommandReflection.getCodeByMarco(cmdStr);
        }
        
        return code;
    }
    
    /**
     * 根据宏名获取指令ID
     * 
     * @param command 指令
     * @return 指令ID
     */
    private static int getCodeByMarco(String command) {
        return TEMacroResMgr.getInstance().getMacorValue(command);
    }
}
