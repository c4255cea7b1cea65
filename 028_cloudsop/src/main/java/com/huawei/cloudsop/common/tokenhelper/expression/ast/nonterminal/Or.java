package com.huawei.cloudsop.common.tokenhelper.expression.ast.nonterminal;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.NonTerminal;

import java.util.List;
import java.util.Map;

/**
 * left or right; the right side is not evaluated when the left is true.
 */
public class Or extends NonTerminal {
    @Override
    public boolean interpret(Map<String, List<String>> context) throws AuthServiceException, ServiceException {
        // A null right side is reached, and fails with NullPointerException, only when the left
        // side is false. An exception from the left stops evaluation.
        return left.interpret(context) || right.interpret(context);
    }

    @Override
    public String toString() {
        return "(" + left + " | " + right + ")";
    }
}
