/*
 * Predicate on a bare file name; FileOperUtil loads only the files it accepts.
 */
package com.huawei.u2020.frame.error.util;

public interface FileNameMatcher {
    boolean match(String fileName);
}
