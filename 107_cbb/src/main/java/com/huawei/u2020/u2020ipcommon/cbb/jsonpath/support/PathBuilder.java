/*
 * Tokenizes a path string into Path steps, in order. "$" becomes RootPath, "@" becomes
 * CurrentNodePath, a bare name becomes ChildPath and a bracketed part becomes FilterPath; dots
 * only separate tokens. For "$.a.b[0]" the result is RootPath, ChildPath a, ChildPath b and a
 * FilterPath with index 0.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

import java.util.ArrayList;
import java.util.Collection;

public final class PathBuilder {

    private PathBuilder() {

    }

    public static Collection<Path> parse(String jsonPath) {
        Collection<Path> paths = new ArrayList<>();
        char[] chars = jsonPath.toCharArray();
        // A single-element array, so the helper methods can advance one shared cursor.
        int[] pos = new int[] { 0 };

        skipSpace(pos, jsonPath);
        while (pos[0] < chars.length) {
            switch (jsonPath.charAt(pos[0])) {
                case '$':
                    paths.add(new RootPath());
                    pos[0]++;
                    break;
                case '@':
                    paths.add(new CurrentNodePath());
                    pos[0]++;
                    break;
                case '*':
                    throw new IllegalArgumentException("unsupport * path");
                case '[': {
                    int start = pos[0];
                    // The filter text runs from '[' to the first ']' after it, with no nesting or
                    // quoting.
                    if (skipTo(pos, jsonPath, "]")) {
                        paths.add(buildFilterPath(start, pos[0], jsonPath));
                        // Steps past the ']' on which skipTo left the cursor.
                        pos[0]++;
                    } else {
                        throw new IllegalArgumentException("unmatched [ and ]");
                    }
                }
                    break;
                case '.':
                    // Consecutive dots are skipped one at a time, so "$..a" parses the same as
                    // "$.a".
                    pos[0]++;
                    break;
                default:
                    int nameStart = pos[0];
                    // A name ends at whitespace, a dot or '['; the terminator is left for the next
                    // loop pass. With no terminator, the rest of the string is the name.
                    if (skipTo(pos, jsonPath, " \t\n\r.[")) {
                        paths.add(new ChildPath(jsonPath.substring(nameStart, pos[0])));
                    } else {
                        paths.add(new ChildPath(jsonPath.substring(nameStart)));
                    }
                    break;
            }
            // Whitespace between tokens is ignored, so "$ .a" equals "$.a", while a space inside a
            // name splits it into two ChildPath steps.
            skipSpace(pos, jsonPath);
        }
        return paths;
    }

    private static Path buildFilterPath(int start, int end, String jsonPath) {
        String filterExpression = jsonPath.substring(start + 1, end);
        return new FilterPath(FilterBuilder.build(filterExpression));
    }

    /**
     * Returns true with the cursor on the first character found in chars, or false with the cursor
     * at the end of the string.
     */
    private static boolean skipTo(int[] pos, String jsonPath, String chars) {
        while (pos[0] < jsonPath.length()) {
            if (chars.indexOf(jsonPath.charAt(pos[0])) != -1) {
                return true;
            }
            pos[0]++;
        }
        return false;
    }

    private static void skipSpace(int[] pos, String jsonPath) {
        while (pos[0] < jsonPath.length() && isSpace(jsonPath.charAt(pos[0]))) {
            pos[0]++;
        }
    }

    private static boolean isSpace(char ch) {
        return ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r';
    }
}
