/*
 * Builds the repeater-parameter view, sized to the full screen width and to the screen height less
 * 30 pixels, and keeps it in a field. The view is initialized with initRepeaterInfoView rather
 * than initView.
 */
package com.huawei.nglct.otdr.appletgraph;

import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphRepeaterInfoView;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmScreenToolKit;

import java.awt.Component;

/**
 * 
 * <p>
 * 中继器参数信息的Applet
 * </p>
 * 
 */
public class TEOTDRGraphRepeaterInfoViewApplet extends TEOTDRGraphMgrViewApplet {
    private static final long serialVersionUID = 1L;
    TEOTDRGraphRepeaterInfoView view = null; 

    @Override
    protected Component getOTDRGraphAppView() {
        view = new TEOTDRGraphRepeaterInfoView(teOTDRGraphModuleMgr, teOTDRGraphEventManager,teCommonUtil);
        //设置界面大小以填充整个界面
        view.setSizeX(InmScreenToolKit.getScreenWidth());
        // The size is set before initRepeaterInfoView is called. For example, a 1920x1080 screen
        // gives a 1920 by 1050 view.
        view.setSizeY(InmScreenToolKit.getScreenHeight() - 30);
        
        view.initRepeaterInfoView();
        return view;         
    }
}
