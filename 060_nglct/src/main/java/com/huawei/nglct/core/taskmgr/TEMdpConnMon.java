/*
 * Empty class with no fields or methods, holding no state.
 */
package com.huawei.nglct.core.taskmgr;

public class TEMdpConnMon {


}
