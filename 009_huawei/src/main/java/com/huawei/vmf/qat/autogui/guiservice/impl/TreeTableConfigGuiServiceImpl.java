/*
 * Declares a class with no fields, methods or supertype.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

public class TreeTableConfigGuiServiceImpl {
}
