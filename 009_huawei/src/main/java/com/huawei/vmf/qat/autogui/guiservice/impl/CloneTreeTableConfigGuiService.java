package com.huawei.vmf.qat.autogui.guiservice.impl;

/**
 * generate Clone GUI widgets data
 * 
 */
public class CloneTreeTableConfigGuiService extends AbstractTreeTableConfigGuiService {

}
