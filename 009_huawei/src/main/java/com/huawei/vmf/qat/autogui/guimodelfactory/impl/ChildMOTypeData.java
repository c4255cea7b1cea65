package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

/**
 * Childmotype data
 */
public class ChildMOTypeData {

}
