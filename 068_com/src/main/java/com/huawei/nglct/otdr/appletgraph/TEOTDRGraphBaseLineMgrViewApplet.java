/*
 * Supplies the baseline-management view as this applet's central component, built from the three
 * shared objects that the base applet's constructor creates. The view is initialized before it is
 * returned.
 */
package com.huawei.nglct.otdr.appletgraph;

import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphBaseLineMgrView;

import java.awt.Component;

/**
 * 
 * <p>
 * OTDR Graph基准线管理页面的Applet
 * </p>
 * 
 */
public class TEOTDRGraphBaseLineMgrViewApplet extends TEOTDRGraphMgrViewApplet {
    private static final long serialVersionUID = 1L;

    @Override
    protected Component getOTDRGraphAppView() {
        TEOTDRGraphBaseLineMgrView v = new TEOTDRGraphBaseLineMgrView(teOTDRGraphModuleMgr,teOTDRGraphEventManager,teCommonUtil);
        v.initView();
        return v;
    }
}
