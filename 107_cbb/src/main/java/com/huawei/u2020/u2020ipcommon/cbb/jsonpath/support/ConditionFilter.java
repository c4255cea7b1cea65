/*
 * Keeps the elements of a list for which a condition holds; FilterBuilder builds the condition
 * from a "?(...)" expression. Each element is tested on its own through ConditionExpression. The
 * kept nodes are returned as a new list, which FilterPath merges into one collection node.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.ObjectUtils;

/**
 * 只支持 [?(filter)] 格式的过滤器
 * 
 */
public class ConditionFilter implements Filter {
    public enum Operator {
        Boolean, EQ, NEQ;
    }

    /**
     * Decides how leftExpression and rightExpression are combined; for Boolean, rightExpression is
     * null and never read.
     */
    final Operator op;

    final ConditionExpression leftExpression;

    final ConditionExpression rightExpression;

    @Override
    public Object filter(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (isMatch(node)) {
                result.add(node);
            }
        }
        // Returns a list even when it is empty; FilterPath turns an empty list into null.
        return result;
    }

    private boolean isMatch(Node node) {
        switch (op) {
            // Truth rules: null is false, a Boolean is used as is, and a collection is true only
            // when non-empty. Any other non-null value, including 0 or an empty string, is true.
            case Boolean:
                Object object = leftExpression.caculate(node);
                if (object != null) {
                    if (object instanceof Boolean) {
                        return (Boolean) object;
                    } else if (object instanceof Collection) {
                        return !((Collection<?>) object).isEmpty();
                    }
                    return true;
                }
                return false;
            case EQ:
                Object o1 = leftExpression.caculate(node);
                Object o2 = rightExpression.caculate(node);
                // Compares with equals and no conversion, so a numeric field 5 does not equal the
                // literal '5', which is always a String.
                return Objects.equals(o1, o2);
            case NEQ:
                Object left = leftExpression.caculate(node);
                Object right = rightExpression.caculate(node);
                return ObjectUtils.notEqual(left, right);
            default:
                throw new IllegalArgumentException("Unsupport ConditionFilter Operator type " + op);
        }
    }

    public ConditionFilter(Operator op, ConditionExpression leftExpression, ConditionExpression rightExpression) {
        super();
        this.op = op;
        this.leftExpression = leftExpression;
        this.rightExpression = rightExpression;
    }

}
