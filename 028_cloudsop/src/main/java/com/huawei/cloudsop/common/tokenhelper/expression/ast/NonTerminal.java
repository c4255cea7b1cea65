package com.huawei.cloudsop.common.tokenhelper.expression.ast;

/**
 * Operator node with a left and a right operand; its ExpressionType is the union of both sides.
 */
public abstract class NonTerminal extends BooleanExpression {
    protected BooleanExpression left;

    protected BooleanExpression right;

    public BooleanExpression getLeft() {
        return left;
    }

    public void setLeft(BooleanExpression left) {
        this.left = left;
    }

    public BooleanExpression getRight() {
        return right;
    }

    public void setRight(BooleanExpression right) {
        this.right = right;
    }

    @Override
    public int expressionType() {
        // A missing operand counts as NONE. So a Not, which has only a left operand, reports just
        // its child's kinds.
        int type = left == null ? ExpressionType.NONE.getType() : left.expressionType();
        return right == null ? type : type | right.expressionType();
    }
}
