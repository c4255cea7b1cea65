/*
 * Turns a GUI info identifier into the parsed file information for it, passing XML parse failures
 * on as DocumentException.
 */
package com.huawei.vmf.qat.autogui.data;

import com.huawei.vmf.qat.autogui.factory.GUIInfoID;

import org.dom4j.DocumentException;

public interface GUIFileInfoMgr {

    public GUIFileInfo getGUIFileInfo(GUIInfoID guiInfoID) throws DocumentException;
}
