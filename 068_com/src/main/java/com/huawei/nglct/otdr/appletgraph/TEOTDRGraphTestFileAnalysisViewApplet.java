/*
 * Supplies the test-file analysis view to the base applet. The view is built from the shared
 * objects and initialized with initView before it is returned for the center of the content pane.
 */
package com.huawei.nglct.otdr.appletgraph;

import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphTestFileAnalysisView;

import java.awt.Component;

/**
 * 
 * <p>
 * OTDR Graph分析测试文件的Applet
 * </p>
 * 
 */
public class TEOTDRGraphTestFileAnalysisViewApplet extends TEOTDRGraphMgrViewApplet {
    private static final long serialVersionUID = 1L;

    @Override
    protected Component getOTDRGraphAppView() {
        TEOTDRGraphTestFileAnalysisView v = new TEOTDRGraphTestFileAnalysisView(teOTDRGraphModuleMgr, teOTDRGraphEventManager,teCommonUtil);
        v.initView();
        return v;        
    }
}
