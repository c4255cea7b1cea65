/*
 * Builds a text trace of the current call stack and logs it whenever a null object is checked, so
 * the log shows where the null arrived from.
 */
package com.huawei.nglct.util.system;

import com.huawei.nglct.cbb.log.TELogFactory;

public final class TEClassRuntime {
    private TEClassRuntime() {
    }

    public static String getCaller() {
        StackTraceElement[] stack = (new Throwable()).getStackTrace();
        StringBuffer sb = new StringBuffer();
        // Caps the trace at ten frames; frame 0 is getCaller itself, frame 1 its direct caller.
        for (int i = 0; (i < stack.length) && (i <= 9); i++) {
            StackTraceElement ste = stack[i];
            sb.append("\n at " + ste.getClassName() + "." + ste.getMethodName());
            // A negative line number means the frame carries no line data, as for native methods.
            if (ste.getLineNumber() < 0) {
                sb.append("(Unknown Source)");
            } else {
                sb.append("(" + ste.getLineNumber() + ")");
            }
        }
        return sb.toString();
    }

    /**
     * 是否为null
     *
     * @param obj
     * 
     * @return TRUE:为null; FALSE：非null
     */
    public static boolean checkObjectIsNull(Object obj) {
        if (null == obj) {
            TELogFactory.getNormalLogger().info("obj is null at :\n" + getCaller());
            return true;
        }
        return false;
    }
}
