/*
 * Recursive-descent parser that turns a token deque into a tree of boolean expression nodes.
 * expression handles OR, term handles AND, and factor handles leaves, NOT and bracketed groups, so
 * AND binds tighter than OR and both chain left to right. The methods share two fields: authToken
 * is the current lookahead token, and root is the subtree built last, which each caller reads as
 * soon as the call returns. build pops tokens from the given deque, so parsing consumes it.
 */
package com.huawei.cloudsop.common.tokenhelper.expression.parser;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.nonterminal.And;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.nonterminal.Not;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.nonterminal.Or;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.DomainExpress;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.NoAuth;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.PermissionExpress;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.RoleExpress;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.ServiceExpress;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.ServiceRoleExpress;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.True;
import com.huawei.cloudsop.common.tokenhelper.expression.lexer.AuthToken;
import com.huawei.cloudsop.common.tokenhelper.expression.lexer.TokenType;

import java.util.Deque;

/**
 * parser expression to parser tree
 */
public final class RecursiveDescentParserToken {

    private Deque<AuthToken> authTokens;

    private AuthToken authToken;

    private BooleanExpression root;

    /**
     * Sentinel returned once the deque is empty; its NON type marks the end of input for build and
     * for the operator loops.
     */
    private static final AuthToken NON = new AuthToken(TokenType.NON, "non");

    /**
     * Constructor
     *
     * @param tokens tokens list
     */
    public RecursiveDescentParserToken(Deque<AuthToken> tokens) {
        authTokens = tokens;
    }

    /**
     * @return return AST
     * @throws AuthServiceException   Parsing error exception
     */
    public BooleanExpression build() throws AuthServiceException {
        expression();
        // Leftover input is rejected. For "role:a role:b" the lookahead after the first leaf is
        // ROLE, not NON, so this throws, and an unmatched ")" at top level ends the same way.
        if (authToken.getTokenType() != TokenType.NON) {
            throw new AuthServiceException("Expression not supported : " + authToken.getExpression());
        }
        return root;
    }

    private void expression() throws AuthServiceException {
        // For example, "role:a | role:b & role:c" builds Or(role:a, And(role:b, role:c)), because
        // term consumes the AND before control returns here.
        term();
        while (authToken.getTokenType() == TokenType.OR) {
            Or or = new Or();
            // The left operand must be saved before term() overwrites root with the right operand.
            or.setLeft(root);
            term();
            or.setRight(root);
            root = or;
        }
    }

    private void term() throws AuthServiceException {
        factor();
        while (authToken.getTokenType() == TokenType.AND) {
            And and = new And();
            and.setLeft(root);
            factor();
            and.setRight(root);
            root = and;
        }
    }

    private void factor() throws AuthServiceException {
        // factor always reads its own first token, so when a caller leaves an operator as the
        // lookahead, it is skipped here. Empty input yields NON, which reaches the final branch
        // and throws with the text "non".
        authToken = getNextToken();
        if (authToken.getTokenType() == TokenType.ROLE) {
            root = new RoleExpress(authToken.getExpression());
            authToken = getNextToken();
        } else if (authToken.getTokenType() == TokenType.DOMAIN) {
            root = new DomainExpress(authToken.getExpression());
            authToken = getNextToken();
        } else if (authToken.getTokenType() == TokenType.PERMISSION) {
            root = new PermissionExpress(authToken.getExpression());
            authToken = getNextToken();
        } else if (authToken.getTokenType() == TokenType.SERVICEROLE) {
            root = new ServiceRoleExpress(authToken.getExpression());
            authToken = getNextToken();
        } else if (authToken.getTokenType() == TokenType.SERVICE) {
            root = new ServiceExpress(authToken.getExpression());
            authToken = getNextToken();
        } else if (authToken.getTokenType() == TokenType.NO_AUTH) {
            root = new NoAuth();
            authToken = getNextToken();
        } else if (authToken.getTokenType() == TokenType.TRUE) {
            root = new True();
            authToken = getNextToken();
        } else if (authToken.getTokenType() == TokenType.NOT) {
            Not not = new Not();
            // NOT applies to exactly one factor, so "! role:a & role:b" parses as And(Not(role:a),
            // role:b).
            factor();
            not.setChild(root);
            root = not;
        } else if (authToken.getTokenType() == TokenType.OPEN_BRACKET) {
            expression();
            // Moves past the token that ended the inner expression, normally the ")", so the outer
            // loops see the token after it.
            authToken = getNextToken();
        } else {
            throw new AuthServiceException("Expression not supported : " + authToken.getExpression());
        }
    }

    private AuthToken getNextToken() {
        if (!authTokens.isEmpty()) {
            return authTokens.pop();
        }
        return NON;
    }

}
