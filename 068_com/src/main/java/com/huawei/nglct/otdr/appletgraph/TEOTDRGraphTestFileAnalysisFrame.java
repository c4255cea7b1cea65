/*
 * Standalone window that hosts the test-file analysis view. Unlike the applets, it creates its own
 * module manager, event manager and common utility, switches on the global debug flag, and builds
 * the view inside the constructor. The window takes the screen size less 30 pixels in height and
 * disposes itself when closed.
 */
package com.huawei.nglct.otdr.appletgraph;

import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphTestFileAnalysisView;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmScreenToolKit;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;

/**
 * 
 * <p>
 * OTDR Graph分析测试文件的Frame
 * </p>
 * 
 */
public class TEOTDRGraphTestFileAnalysisFrame extends JFrame {

    /**
     * 创建Frame的构造方法
     */
    public TEOTDRGraphTestFileAnalysisFrame() {
        init();
    }

    /**
     * 创建Frame
     * 
     */
    private void init() {
        // DISPOSE_ON_CLOSE releases only this window; it does not exit the JVM.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setSize(InmScreenToolKit.getScreenWidth(), InmScreenToolKit.getScreenHeight() - 30);

        // 在frame中增加分析测试文件的view页面
        Container con = getContentPane();
        con.setLayout(new BorderLayout());
        
        TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = new TEOTDRGraphModuleMgr();
        TEOTDRGraphEventManager teOTDRGraphEventManager = new TEOTDRGraphEventManager();
        TECommonUtil teCommonUtil = new TECommonUtil();
        
        // Static flag, so it affects every TECommonUtil user in this JVM, not just this frame's
        // instance.
        TECommonUtil.isDebug = true;
        
        TEOTDRGraphTestFileAnalysisView v = new TEOTDRGraphTestFileAnalysisView(teOTDRGraphModuleMgr,teOTDRGraphEventManager,teCommonUtil);
        v.initView();
        // Added without a constraint, so BorderLayout places it in CENTER.
        con.add(v);
    }   
}
