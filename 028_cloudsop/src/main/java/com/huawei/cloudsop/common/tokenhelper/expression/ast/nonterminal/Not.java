/*
 * Negation node: the single operand sits in the inherited left slot and right is never set, so the
 * inherited expressionType reports exactly the operand's token kinds.
 */
package com.huawei.cloudsop.common.tokenhelper.expression.ast.nonterminal;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.NonTerminal;

import java.util.List;
import java.util.Map;

/**
 * Negation; its single operand is kept as the left side.
 */
public class Not extends NonTerminal {
    /**
     * Alias for setLeft; interpret and toString both read left, so the child must be set before
     * either is called.
     */
    public void setChild(BooleanExpression child) {
        setLeft(child);
    }

    @Override
    public boolean interpret(Map<String, List<String>> context) throws AuthServiceException, ServiceException {
        return !left.interpret(context);
    }

    @Override
    public String toString() {
        return "!" + left;
    }
}
