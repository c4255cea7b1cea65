package com.huawei.vmf.qat.autogui.guiservice.impl;

/**
 * generate batch bind sub object GUI widget data
 * 
 */
public class BatchBindSubObjectTreeTableConfigGuiService extends AbstractTreeTableConfigGuiService {

}
