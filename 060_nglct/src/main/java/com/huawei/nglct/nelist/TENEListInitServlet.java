/*
 * Container start-up hook that prepares the NE list module according to the system status. Outside
 * integration status it loads first-step data and registers the NE and TL1 event handlers; in
 * integration status it only loads the third-party database configuration. The manager singleton
 * is created in both cases.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.TEMitDataMgr;
import com.huawei.nglct.db.jni.hbnconfiguration.TEHibernateConfigurationMgr;
import com.huawei.nglct.nelist.model.configuration.TEDataLoadMgr;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventNoticeHandlerMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.eventinterpret.TETL1EventNoticeHandlerMgr;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class TENEListInitServlet extends HttpServlet
{
    /**
     * @param config
     * @throws ServletException
     */
    public void init(ServletConfig config) throws ServletException
    {
        // Any exception, including one from super.init, is logged and not rethrown, so the servlet
        // still starts while the steps after the failing one are skipped.
        try
        {
            super.init(config);
            
            if (TESysManagerBean.getInstance().getSysStauts() != TESysManagerConstants.SYS_INTEGRATION_STATUS)
            {
                // loading first step data
            	TEDataLoadMgr.getInstance().loadingFirstStepData();
            }
            
            // Forces the V8 or LCT manager to be created here, before events are registered.
            TENEListMgr.getInstance();
            
            // 注册网元事件
            if (TESysManagerBean.getInstance().getSysStauts() != TESysManagerConstants.SYS_INTEGRATION_STATUS)
            {
                TEEventNoticeHandlerMgr.getInstance().eventRegister();
                TETL1EventNoticeHandlerMgr.getInstance().eventRegister();
            }
            
            // 集成第一步的收尾工作，程序重启后还是集成状态的处理
            if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS)
            {
                // 加载第三方数据库配置信息
                TEHibernateConfigurationMgr.initHbnConfiguration();
                
                // 加载第三方数据库配置文件信息
                TEMitDataMgr.init();
            }
            TELogFactory.getNormalLogger().info("TENEListInitServlet initing!!!!!!!!!");
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TENEListInitServlet init failure.", e);
        }
    }
}
