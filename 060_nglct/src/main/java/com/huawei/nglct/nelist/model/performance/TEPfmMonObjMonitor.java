/*
 * Declares an empty class; extending Object adds nothing, since every class already does.
 */
package com.huawei.nglct.nelist.model.performance;

public class TEPfmMonObjMonitor extends Object
{
}
