/*
 * One side of a filter condition: either a literal string returned as is, or a path evaluated
 * relative to the node being tested.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

public class ConditionExpression {
    public enum Type {
        literal_string, jsonpath_expression;
    }

    private final Type type;

    private final String expression;

    public ConditionExpression(Type type, String expression) {
        super();
        this.expression = expression;
        this.type = type;
    }

    public Object caculate(Node node) {
        switch (type) {
            case literal_string:
                return expression;
            case jsonpath_expression:
                // The path starts at the tested element, so "@.status" reads that element's status
                // field; "$" still reaches the top through parent links.
                Node found = Engine.execute(expression, node);
                // A path that finds nothing gives null, which the Boolean operator treats as
                // false.
                return found != null ? found.getValue() : null;
            default:
                throw new IllegalArgumentException("Unsuppoert ConditionExpression Type " + type);
        }
    }

    public Type getType() {
        return type;
    }

    public String getExpression() {
        return expression;
    }
}
