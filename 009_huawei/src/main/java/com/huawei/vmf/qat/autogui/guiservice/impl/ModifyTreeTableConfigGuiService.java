/*
 * Tree-table config service that adds nothing to AbstractTreeTableConfigGuiService, so all of its
 * behavior is inherited.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

public class ModifyTreeTableConfigGuiService  extends AbstractTreeTableConfigGuiService { 
}
