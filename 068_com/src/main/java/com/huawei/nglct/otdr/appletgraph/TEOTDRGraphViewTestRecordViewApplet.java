/*
 * Supplies the test-record view to the base applet. The view is built from the three shared
 * objects and initialized with initView before it is returned for the center of the content pane.
 */
package com.huawei.nglct.otdr.appletgraph;

import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphViewTestRecordView;

import java.awt.Component;

/**
 * 
 * <p>
 * OTDR Graph查看测试记录的Applet
 * </p>
 * 
 */
public class TEOTDRGraphViewTestRecordViewApplet extends TEOTDRGraphMgrViewApplet {
    private static final long serialVersionUID = 1L;

    @Override
    protected Component getOTDRGraphAppView() {
        TEOTDRGraphViewTestRecordView v = new TEOTDRGraphViewTestRecordView(teOTDRGraphModuleMgr, teOTDRGraphEventManager,teCommonUtil);
        v.initView();
        return v;        
    }    
}
