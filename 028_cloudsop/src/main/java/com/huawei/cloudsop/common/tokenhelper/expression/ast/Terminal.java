package com.huawei.cloudsop.common.tokenhelper.expression.ast;

/**
 * Leaf of an expression tree, named by its token type.
 */
public abstract class Terminal extends BooleanExpression {
    /**
     * The TokenType constant name, e.g. "DOMAIN"; it is fixed at construction.
     */
    protected final String type;

    protected Terminal(String type) {
        this.type = type;
    }
}
