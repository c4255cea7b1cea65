package com.huawei.cloudsop.common.tokenhelper.expression.ast;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Node of a parsed permission expression. It is evaluated against the variables taken from a
 * token (e.g. "role" -> ["role:admin"]) and reports, as ExpressionType bits, which token kinds it
 * relies on. A project callback may be attached for project-level checks.
 */
public abstract class BooleanExpression {
    /**
     * Supplies the projects of the current request when the check needs them.
     */
    public interface Callback {
        Set<String> callback() throws AuthServiceException;
    }

    /**
     * volatile, so a callback set by one thread is seen by other threads evaluating the same tree.
     * It is null until a project check is attached.
     */
    private volatile Callback callback;

    public abstract boolean interpret(Map<String, List<String>> context)
            throws AuthServiceException, ServiceException;

    /**
     * Returns a bit mask of ExpressionType values. Operator nodes OR together their operands'
     * masks.
     */
    public abstract int expressionType();

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
