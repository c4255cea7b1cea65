/*
 * Empty class with no fields or methods.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.uatevent.database;

public class UatContentConvert
{
}
