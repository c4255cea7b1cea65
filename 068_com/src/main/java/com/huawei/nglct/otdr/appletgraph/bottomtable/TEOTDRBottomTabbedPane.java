/*
 * Builds the lower tabbed area of the graph window and registers it with the module manager as
 * "bottomtabmodule". The constructor adds the event panel as tab 0 and the repeater gain report
 * panel as tab 1. Both panels get the same event manager and utility, so they react to the same
 * file and locate events. Tab titles are looked up from the language-specific string resources
 * after both tabs exist. The getters cast the component at each fixed index, which relies on this
 * insertion order.
 */
package com.huawei.nglct.otdr.appletgraph.bottomtable;

import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphBottomTabInterface;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * 窗口下部多功能标签页
 *
 */
public class TEOTDRBottomTabbedPane extends JPanel implements TEOTDRGraphInteractor, TEOTDRGraphModule,
        TEOTDRGraphBottomTabInterface {
    private static final long serialVersionUID = 1L;

    /**
     * 第二个标签页索引
     */
    private static final int SECOND_TAB_INDEX = 1;

    /**
     * 第一个标签页索引
     */
    private static final int FIRST_TAB_INDEX = 0;

    /**
     * 语言转换工具类
     */
    private TEMarineResourceUtil resUtil = TEMarineResourceUtil.getInstance(
            "res" + java.io.File.separator + "stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");

    /**
     * 定义标签面板
     */
    private JTabbedPane tabbedPane = new JTabbedPane();

    /**
     * TEAppletGraphAPP的ModuleMgr
     */
    protected transient TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    /**
     * TEAppletGraphAPP的EventManager
     */
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;

    /**
     * 工具类
     */
    protected TECommonUtil teCommonUtil = null;

    /**
     * 构造函数
     * @param teOTDRGraphModuleMgr TEAppletGraphAPP的ModuleMgr
     * @param teOTDRGraphEventManager TEAppletGraphAPP的EventManager
     * @param teCommonUtil TECommonUtil
     */
    public TEOTDRBottomTabbedPane(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
            TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil) {
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;

        // 布局管理器
        setLayout(new BorderLayout());
        // 初始化
        this.tabbedPane = new JTabbedPane();

        // 事件页
        this.tabbedPane.add(new TEEventPanel(teOTDRGraphEventManager, teCommonUtil));

        // rpt gain页
        this.tabbedPane.add(new TERptGainReportPanel(teOTDRGraphEventManager, teCommonUtil));

        // Titles can be set only after both tabs have been added; setting a title on a missing
        // index throws.
        this.tabbedPane.setTitleAt(FIRST_TAB_INDEX, this.resUtil.getString("EVENT_TABLE_NAME"));
        this.tabbedPane.setTitleAt(SECOND_TAB_INDEX, this.resUtil.getString("REPEATER_TABLE_NAME"));
        add(this.tabbedPane, BorderLayout.CENTER);

        // module注册
        registerModule();
    }

    /**
     * 获取事件表格
     * @return Component 事件表格
     */
    public Component getEventTable() {
        // The cast holds because tab 0 is always the TEEventPanel added in the constructor.
        TEEventPanel eventPanel = (TEEventPanel) this.tabbedPane.getComponentAt(FIRST_TAB_INDEX);

        return eventPanel.getTable();
    }

    /**
     * 获取rpt gain表格
     * @return Component rpt对象
     */
    public Component getRptGainInfoReportTable() {
        // Tab 1 is the TERptGainReportPanel added second in the constructor.
        TERptGainReportPanel rptPanel = (TERptGainReportPanel) this.tabbedPane.getComponentAt(SECOND_TAB_INDEX);

        return rptPanel.getTable();
    }

    /**
     * getInteractor
     * @return TEOTDRGraphInteractor
     */
    public TEOTDRGraphInteractor getInteractor() {
        // The pane itself implements TEOTDRGraphInteractor, so it serves as its own interactor.
        return this;
    }

    /**
     * 注册组件模块
     */
    public final void registerModule() {
        // Called from the constructor. Because the method is final, a subclass cannot override it
        // to run its own code before that subclass is fully built.
        this.teOTDRGraphModuleMgr.registerModule("bottomtabmodule", this);
    }

    /**
     * 销毁模块
     */
    public void destroy() {
    }
}
