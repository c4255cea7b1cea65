/*
 * Abstract applet base. The constructor creates a module manager, an event manager and a
 * common-utility object, then applies the look and feel. init() registers the applet with the
 * common utility, asks the subclass for its view and places that view at the center of a
 * BorderLayout. destroy() tears the three objects down in the order they were created, with a log
 * line before and after. Subclasses only implement getOTDRGraphAppView(), which can use the three
 * protected fields because they exist before init runs.
 */
package com.huawei.nglct.otdr.appletgraph;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.lookandfeel.UIStyleTool;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JApplet;

/**
 * 
 * <p>
 * OTDR Graph管理界面的基类of applet
 * </p>
 * 
 */
public abstract class TEOTDRGraphMgrViewApplet extends JApplet implements TEOTDRGraphAppletInf {
    private static final long serialVersionUID = 1L;

    /**
     * OTDR Graph的模块管理接口对象
     */
    protected TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    /**
     * 事件管理器
     */
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;

    /**
     * TE的公共对象
     */
    protected TECommonUtil teCommonUtil = null;
    
    /**
     * TEOTDRGraphMgrViewApplet的构造方法
     */
    public TEOTDRGraphMgrViewApplet() {
        teOTDRGraphModuleMgr =  new TEOTDRGraphModuleMgr();
        teOTDRGraphEventManager = new TEOTDRGraphEventManager();
        teCommonUtil = new TECommonUtil();
        UIStyleTool.setHuaweiStyle();
    }

    /**
     * 创建OTDR Graph应用界面，并加入到Applet容器中
     */
    @Override
    public void init() {
        // Runs before the subclass view is built, so the common utility already refers to this
        // applet when getOTDRGraphAppView() hands it to the view.
        initParam();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(getOTDRGraphAppView(), BorderLayout.CENTER);
    }
    
    /**
     * 初始化参数
     * 
     */
    private void initParam() {  
        teCommonUtil.setApplet(this);
    }    

    /**
     * 创建OTDR Graph应用界面，在init方法中被调用
     * 
     * @return OTDR Graph应用界面对象
     */
    protected abstract Component getOTDRGraphAppView();

    
    /**
     * 查询当前客户端所使用的JAVA版本
     * @return JAVA版本
     */
    public String getJavaVersion() {
        // Reads the running JVM's system property, so it reports the Java runtime the client is
        // actually using.
        return System.getProperty("java.version");
    }

    /**
     * 销毁applet，释放各管理对象
     */
    @Override
    public void destroy() {
        
        TELogFactory.getNormalLogger().info("begin to destroy");
        teOTDRGraphModuleMgr.destroy();
        teOTDRGraphEventManager.destroy();
        teCommonUtil.destroy();
        TELogFactory.getNormalLogger().info("end to destroy");
    }
}
