/*
 * Builds the current-test view and keeps it in a field. On destroy it stops that view's refresh
 * timer before the base applet releases its shared objects.
 */
package com.huawei.nglct.otdr.appletgraph;

import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphCurrTestView;

import java.awt.Component;

/**
 * 
 * <p>
 * OTDR Graph查看当前测试结果的Applet
 * </p>
 * 
 */
public class TEOTDRGraphCurrTestViewApplet extends TEOTDRGraphMgrViewApplet {
    private static final long serialVersionUID = 1L;
    /**
     * Set when init() builds the view; destroy() relies on it.
     */
    TEOTDRGraphCurrTestView view = null; 

    @Override
    protected Component getOTDRGraphAppView() {
         view = new TEOTDRGraphCurrTestView(teOTDRGraphModuleMgr, teOTDRGraphEventManager,
                teCommonUtil);
        view.initView();
        return view;        
    }
    
    @Override
    public void destroy() {
        // The timer is stopped first so that no further refresh run is scheduled once the shared
        // objects are destroyed.
        view.disposeHandler();
        super.destroy();
    }
}
