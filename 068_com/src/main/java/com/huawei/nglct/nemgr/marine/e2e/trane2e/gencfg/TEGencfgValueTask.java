/*
 * Declares an empty class with no fields or methods.
 */
package com.huawei.nglct.nemgr.marine.e2e.trane2e.gencfg;

public class TEGencfgValueTask {

}
