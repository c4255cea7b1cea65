package com.huawei.cloudsop.common.tokenhelper.expression.ast;

/**
 * Kinds of authorization an expression relies on, as bit flags
 */
public enum ExpressionType {

    /**
     * NONE
     */
    NONE(0),

    /**
     * ALL
     */
    ALL(7),

    /**
     * IAM
     */
    IAM(1),

    /**
     * OM
     */
    OM(2),

    /**
     * SIA
     */
    SIA(4);

    /**
     * Each constant is a distinct bit, so ALL (7) equals IAM | OM | SIA and types can be combined
     * with bitwise OR.
     */
    private int intType;

    ExpressionType(int type) {
        this.intType = type;
    }

    public int getType() {
        return this.intType;
    }

}
