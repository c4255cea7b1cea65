/*
 * Turns an authorization expression string into a deque of typed tokens for the parser. The input
 * is split on single whitespace characters. Leading "(", trailing ")" and leading "!" characters
 * are peeled off each fragment, and what remains is matched against the shared pattern table,
 * where the first matching pattern sets the token type. Results collect in one instance deque,
 * which each tokenize call clears first and getAuthTokens returns.
 */
package com.huawei.cloudsop.common.tokenhelper.expression.lexer;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * expression to tokens
 */
public final class AuthTokenizer {

    private static final Logger logger = LoggerFactory.getLogger(AuthTokenizer.class);

    private Deque<AuthToken> authTokens = new LinkedList<>();

    private List<TokenInfo> tokenInfos = AuthTokenInfos.getInstance().getTokenInfos();

    private static final String OPEN_BRACKET = "(";

    private static final String CLOSE_BRACKET = ")";

    private static final String NOT = "!";

    /**
     * expression to tokens using the strings
     *
     * @param expression expression
     * @throws AuthServiceException AuthServiceException if it is an invalid expression
     */
    public void tokenize(String expression) throws AuthServiceException {
        // The deque is cleared before the empty check, so a null or empty input leaves an empty
        // deque rather than the previous call's tokens.
        authTokens.clear();
        // Check if string is null or empty
        if (StringUtils.isEmpty(expression)) {
            logger.warn("AuthTokenizer >> tokenizer >> expression is empty");
            return;
        }
        // The split is on each single whitespace character, so "a  b" yields an empty fragment
        // between the two words, and the empty checks further down skip it.
        String[] rawFragments = expression.split("\\s");
        for (String rawFrag : rawFragments) {
            // Check is rawFrag contain '(' or ')'
            if (hasBrackets(rawFrag)) {
                tokenizeBrackets(rawFrag);
            } else {
                tokenizeRawExpression(rawFrag);
            }
        }
    }

    private void tokenizeRawExpression(String rasExpression) throws AuthServiceException {
        // Check if string is null or empty
        if (StringUtils.isEmpty(rasExpression)) {
            logger.warn("AuthTokenizer >> tokenizeRawExpression >> rasExpression is empty");
            return;
        }
        tokenizeNotExpression(rasExpression);
    }

    private void tokenizeSimpleExpression(String singleExpression)
            throws AuthServiceException {
        // Check if string is null or empty
        if (StringUtils.isEmpty(singleExpression)) {
            logger.warn("AuthTokenizer >> tokenizeSingleExpression >> singleExpression is empty");
            return;
        }
        boolean match = false;
        for (TokenInfo info : tokenInfos) {
            Matcher matcher = info.regex.matcher(singleExpression);
            // With the anchored patterns, find() only succeeds when the whole fragment matches.
            // The first table entry that succeeds wins and the loop stops.
            if (matcher.find()) {
                match = true;
                // For the unanchored "@@@" pattern this keeps only the matched "@@@", not the rest
                // of the fragment.
                String tok = matcher.group().trim();
                authTokens.add(new AuthToken(info.tokenType, tok));
                break;
            }
        }
        // The first matching token type is taken; none matching is an error
        if (!match) {
            throw new AuthServiceException(
                    "AuthTokenizer >> tokenizeSingleExpression >> Unexpected character in input: " + singleExpression);
        }
    }

    private void tokenizeNotExpression(String notExpression) throws AuthServiceException {
        if (StringUtils.isEmpty(notExpression)) {
            logger.warn("AuthTokenizer >> tokenizeNotExpression >> notExpression is empty");
            return;
        }
        // Each leading "!" becomes its own NOT token before the rest is tokenized, so "!!role:a"
        // gives NOT, NOT, ROLE.
        if (notExpression.startsWith(NOT)) {
            authTokens.add(new AuthToken(TokenType.NOT, NOT));
            tokenizeNotExpression(notExpression.substring(1));
        } else {
            tokenizeSimpleExpression(notExpression);
        }
    }

    private boolean hasBrackets(String expression) {
        // Check if string is null or empty
        if (StringUtils.isEmpty(expression)) {
            logger.warn("AuthTokenizer >> hasBrackets >> expression is empty");
            return false;
        }
        return expression.contains(OPEN_BRACKET) || expression.contains(CLOSE_BRACKET);
    }

    /**
     * Works recursively. A "(" at the start emits OPEN_BRACKET and then handles the rest. A ")" at
     * the end handles the rest first and then emits CLOSE_BRACKET, so tokens stay in text order.
     * For example, "((role:a" gives OPEN, OPEN, ROLE and "role:b))" gives ROLE, CLOSE, CLOSE.
     */
    private void tokenizeBrackets(String bracketsExpression) throws AuthServiceException {
        if (bracketsExpression.isEmpty()) {
            logger.warn("AuthTokenizer >> tokenizeBrackets >> bracketsExpression is empty");
            return;
        }
        // A fragment wrapped at both ends, such as "(role:a)", loses both brackets without
        // emitting any tokens, since a single fragment is already one operand.
        if (bracketsExpression.startsWith(OPEN_BRACKET) && bracketsExpression.endsWith(CLOSE_BRACKET)) {
            tokenizeBrackets(bracketsExpression.substring(1, bracketsExpression.length() - 1));
        } else if (bracketsExpression.startsWith(OPEN_BRACKET)) {
            authTokens.add(new AuthToken(TokenType.OPEN_BRACKET, OPEN_BRACKET));
            tokenizeBrackets(bracketsExpression.substring(1));
        } else if (bracketsExpression.endsWith(CLOSE_BRACKET)) {
            tokenizeBrackets(bracketsExpression.substring(0, bracketsExpression.length() - 1));
            authTokens.add(new AuthToken(TokenType.CLOSE_BRACKET, CLOSE_BRACKET));
        } else {
            tokenizeRawExpression(bracketsExpression);
        }
    }

    /**
     * get after tokenize
     *
     * @return AuthTokens
     */
    public Deque<AuthToken> getAuthTokens() {
        return authTokens;
    }


}
