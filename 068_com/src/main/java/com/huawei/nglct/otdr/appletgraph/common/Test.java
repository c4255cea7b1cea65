package com.huawei.nglct.otdr.appletgraph.common;

/**
 * Declares an empty class with no members or behavior.
 */
public class Test {
}
