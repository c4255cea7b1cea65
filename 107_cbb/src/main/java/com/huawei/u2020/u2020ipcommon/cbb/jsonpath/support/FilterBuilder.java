/*
 * Turns the text between '[' and ']' into a Filter. Empty text or "*" keeps every element, digits
 * and commas pick elements by index, and text starting with '?' becomes a condition. Anything else
 * is rejected with IllegalArgumentException, as are index lists that cannot be parsed.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FilterBuilder {
    private static final int TWO_NUMBER = 2;

    private FilterBuilder() {

    }

    public static Filter build(String expression) {
        if (!expression.isEmpty() && !expression.equals("*")) {
            if (expression.matches("[0-9,]+")) {
                // index select
                String[] tokens = expression.split(",");
                List<Integer> indexes = new ArrayList<>();
                for (String s : tokens) {
                    try {
                        // A value above Integer.MAX_VALUE, such as "3000000000", also throws
                        // NumberFormatException here.
                        indexes.add(Integer.valueOf(s));
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("Unsupport IndexSelectFilter " + expression, e);
                    }
                }
                // Order and duplicates are kept, so "2,0,2" selects elements 2, 0 and 2.
                return new IndexSelectFilter(indexes);
            } else if (expression.charAt(0) == '?') {
                // ConditionFilter .?(filterExpression)
                return buildConditionFilter(expression);
            } else {
                throw new IllegalArgumentException("invalid filter exoression " + expression);
            }
        } else {
            return new MatchAllFilter();
        }
    }

    // ?(.item=='value') 过滤器不支持 == 后面跟jsonpath表达式 $.field1 == $.field2 的比较
    private static Filter buildConditionFilter(String expression) {
        // ?(filter)
        Pattern pattern = Pattern.compile("\\?\\(([^ ]+)\\)");
        // The three patterns are tried in order. The first allows no spaces at all, so
        // "?(@.a=='x')" written without spaces is read as a single Boolean path, not as an
        // equality test.
        Matcher matcher = pattern.matcher(expression);
        if (matcher.matches()) {
            return new ConditionFilter(ConditionFilter.Operator.Boolean,
                    new ConditionExpression(ConditionExpression.Type.jsonpath_expression, matcher.group(1)), null);
        }

        // ?(filter == 'literal_string')
        Pattern eqPattern = Pattern.compile("\\?\\(([^ ]+) == '(.+)'\\)");
        // Equality needs exactly one space on each side of == and the literal in single quotes.
        // For example, "?(@.type == 'port')" gives the left path "@.type" and the right literal
        // "port".
        Matcher eqMatcher = eqPattern.matcher(expression);
        if (eqMatcher.matches()) {
            return new ConditionFilter(ConditionFilter.Operator.EQ,
                    new ConditionExpression(ConditionExpression.Type.jsonpath_expression, eqMatcher.group(1)),
                    new ConditionExpression(ConditionExpression.Type.literal_string, eqMatcher.group(2)));
        }

        // ?(filter != 'literal_string')
        Pattern neqPattern = Pattern.compile("\\?\\(([^ ]+) != '(.+)'\\)");
        // Same shape as the equality form, but with != and the NEQ operator.
        Matcher neqMatcher = neqPattern.matcher(expression);
        if (neqMatcher.matches()) {
            return new ConditionFilter(ConditionFilter.Operator.NEQ,
                    new ConditionExpression(ConditionExpression.Type.jsonpath_expression, neqMatcher.group(1)),
                    new ConditionExpression(ConditionExpression.Type.literal_string, neqMatcher.group(2)));
        }

        throw new IllegalArgumentException("Unsupport ConditionFilter " + expression);
    }
}
