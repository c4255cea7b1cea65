/*
 * Keeps a separate key/value map for each thread, with typed accessors for the function-node and
 * tab-ID keys. Values stay on the thread until they are overwritten, because the class offers no
 * removal. Every method is static synchronized, which serializes callers across threads even
 * though each map is thread-local.
 */
package com.huawei.vmf.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务执行上下文的ThreadLocal
 * 
 */
public class TaskContext {
    /** 功能节点标识。 */
    private static final String FuncNode = "FuncNode";
    /** 页签标识。 */
    private static final String TabID = "TabID";

    /**
     * initialValue gives each thread its own empty HashMap on first access, so get() never returns
     * null.
     */
    private static final ThreadLocal<Map<String, Object>> TASK_CONTEXT_INFO =
            new ThreadLocal<Map<String, Object>>() {
                @Override
                protected Map<String, Object> initialValue() {
                    return new HashMap<String, Object>();
                }
            };

    public static synchronized void setObject(String name, Object value) {
        TASK_CONTEXT_INFO.get().put(name, value);
    }

    public static synchronized Object getObject(String name) {
        return TASK_CONTEXT_INFO.get().get(name);
    }

    public static synchronized void setFuncNode(String funcNode) {
        TASK_CONTEXT_INFO.get().put(FuncNode, funcNode);
    }

    public static synchronized String getFuncNode() {
        return (String) TASK_CONTEXT_INFO.get().get(FuncNode);
    }

    public static synchronized void setTabID(String TabId) {
        TASK_CONTEXT_INFO.get().put(TabID, TabId);
    }

    public static synchronized String getTabID() {
        return (String) TASK_CONTEXT_INFO.get().get(TabID);
    }
}
