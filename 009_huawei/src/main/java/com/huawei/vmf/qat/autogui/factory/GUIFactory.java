package com.huawei.vmf.qat.autogui.factory;

import com.huawei.vmf.qat.common.rsp.QatOperException;

/**
 * GUI构造工厂组件
 */
public interface GUIFactory
{

    /**
     * 根据组件信息，返回GUI的XUI
     * 
     * @param guiID GUIID
     * @return 返回组件的XUI
     * @throws QatOperException qatOperException
     */
    String getGUIXUI(GUIInfoID guiID) throws QatOperException;

}
