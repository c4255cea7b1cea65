/*
 * Declares an empty public class with no fields or methods.
 */
package com.huawei.vmf.qat.autogui.widgetsdata;

public class TreeGridData {
}
