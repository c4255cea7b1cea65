/*
 * Declares a public class that has no fields and no methods.
 */
package com.huawei.nglct.neinterface.neadapter;

public class TECommand {



}
