/*
 * Declares a task class with no fields, constructors or methods of its own.
 */
package com.huawei.trans.inv_qlayer.task;

public class FiberDataTask {
}
