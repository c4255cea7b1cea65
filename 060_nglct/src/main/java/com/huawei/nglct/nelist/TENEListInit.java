/*
 * Brings the NE list module up at startup and after a restart, logs back in to NEs while the
 * system is still in integration status, and marks the integration state in the st.ini file. init
 * runs once per process through the eagerly built singleton. It loads first-step data and reloads
 * the PNP bundles. In non-V8 integration status it then prepares the third-party database
 * settings. It fills the NE list manager and registers event handlers, whose set depends on the
 * status and the V8 flag. loginNEOnI and updateLctStatus are separate entry points that read the
 * same status flags through TESysManagerBean.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.bscfg.procinnerevent.TEProcInnerEventMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.pnp.TEPNPBundleLoadMgr;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.jni.dbservice.TEMitDataMgr;
import com.huawei.nglct.db.jni.hbnconfiguration.TEHibernateConfigurationMgr;
import com.huawei.nglct.nelist.model.configuration.TEDataLoadMgr;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventNoticeHandlerMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.eventinterpret.TETL1EventNoticeHandlerMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.system.TESystemUtil;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class TENEListInit
{
    /**
     * Built when the class loads, so getInstance needs no locking and always returns this one
     * object.
     */
    private static TENEListInit instance = new TENEListInit();
    
    /**
     * Set by the first init call; any later call returns at once.
     */
    private boolean inited = false;
    
    private TENEListInit()
    {
        
    }
    
    /**
     * 获取TENEListInit的唯一实例 Description: <br>
     * 
     * @return TENEListInit的实例
     * @see
     */
    public static TENEListInit getInstance()
    {
        return instance;
    }

    //重启时初始化单板和端口信息
    public void init()
    {
        if (inited)
        {
            return;
        }
        // The flag is set before any work, so a load that fails below is not retried by a second
        // call.
        inited = true;

        //loading first step data
        try
        {
        	// A failure here is only logged; PNP loading, manager setup and event registration
        	// still run.
        	TEDataLoadMgr.getInstance().loadingFirstStepData();
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("loadingFirstStepDatafail!", ex);
        }
        
        //加载所有的PNP包
        TEPNPBundleLoadMgr.getInstance().reloadAllPNPFile();
        
        //集成第一步的收尾工作，程序重启后还是集成状态的处理
        if(TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS && !TESysManagerBean.getInstance().isV8Status())
        {
        	// Only non-V8 integration status reaches this block; if one of the three steps throws,
        	// the steps after it in the block are skipped, but init itself goes on.
        	try
            {
        		//加载第三方数据库配置信息
                TEHibernateConfigurationMgr.initHbnConfiguration();
                
                //加载第三方数据库配置文件信息
                TEMitDataMgr.init();
                
                //初始化脚本管理列表
                TEScriptOperationMgr.getInstance();
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("TENEListInit.init() fail!", e);
            }
        }
        
        // Runs in every status; the first TENEListMgr.getInstance call picks the V8 or LCT manager
        // and keeps it, so the V8 flag must already be set by now.
        TENEListMgr.getInstance().initIntegrationData();
        
  
        // 注册网元事件
       if(TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS)
       {
    	   // In integration status the TL1 integration events are registered only when not V8, and
    	   // the inner-event manager is just created.
    	   if(!TESysManagerBean.getInstance().isV8Status())
    	   {
    		   TETL1EventNoticeHandlerMgr.getInstance().eventIntegrationRegister();
    	   }

		   //集成重启时，不能与主机建立连接，此时因为是内部消息，能全部接收，所以在登陆的时候进入
    	   TEProcInnerEventMgr.getInstance();
       }
       else
       {
           // Outside integration status both the NE and the TL1 event handlers register their
           // normal events.
           TEEventNoticeHandlerMgr.getInstance().eventRegister();
           TETL1EventNoticeHandlerMgr.getInstance().eventRegister();
       }
       
       //设置底层的日志过滤功能
       TENECommMgrFacade.getInstance().setFilterLogCmds();
        
       TELogFactory.getNormalLogger().info("TENEListInitServlet initing!!!!!!!!!");
    }
    
    /**
     * 集成状态下重启，需要登录到NE上
     * 
     * @param domain
     */
    public void loginNEOnI(final String domain)
    {
        // 集成状态下重启，需要登录到NE上
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS && !TESysManagerBean.getInstance().isV8Status())
        {
            // The logins run on a new thread, so the caller returns before any NE is connected;
            // outside non-V8 integration status nothing is done.
            new Thread()
            {
                public void run()
                {
                    // The NE ID list is read once when the thread starts, so NEs added afterwards
                    // are not visited.
                    TIntArrayList neIDList = TENEListMgr.getInstance().getNEIDList();
                    
                    int len = neIDList.size();
                    for (int i = 0; i < len; ++i)
                    {
                        int neID = neIDList.get(i);
                        
                        TENE ne = TENEListMgr.getInstance().getNE(neID);
                        //检测投递过来的网元列表是否相同域
                        if (!TEGetNEDomainVersion.getInstance().getDomain(ne.getNEType()).equals(domain) && !domain.equals(""))
                        {
                            // An NE from another domain is skipped and the loop goes on with the
                            // next NE; an empty domain string turns the domain check off.
                            continue;
                        }
                        // Each NE is tried in turn; a nonzero code is logged and the loop moves
                        // on, so one failed connection does not stop the others.
                        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
                        
                        if(0 != retCode)
                        {
                            String tipStr = String.format("connect ne fail! neID:%d,retCode:%d", neID, retCode);
                            TELogFactory.getNormalLogger().error(tipStr);
                        }
                    }
                }
            }.start();
        }
    }
    
    /**
     *Description: <br> 
     *  当前界面集成状态st.ini更新操作  
     * @see
     */
    public void updateLctStatus()
    {
        // The file sits under bin of the user-specified writable directory, or of the working
        // directory when that string is empty; for example, working directory lct with an empty
        // writable dir gives lct/bin/st.ini.
        String rootDir = System.getProperty("user.dir");
		String userDefinedDir = TESystemUtil.getUserSpecifedWritableDir();
        String dataRoot = userDefinedDir;
        
        if (!dataRoot.isEmpty())
        {
            rootDir = dataRoot;
        }
        
        File file = new File(rootDir + File.separator + "bin" + File.separator + "st.ini");
        TELogFactory.getNormalLogger().info(rootDir + File.separator + "bin" + File.separator + "st.ini");
        // A missing file is only logged; it is not created.
        if (!file.exists())
        {
            
            TELogFactory.getNormalLogger().info("st.ini not exsit!");
            return;
        }
        
        Properties pros = new Properties();
        InputStream input = null;
        OutputStream output = null;
        
        try
        {
            //读取文件
			input = new FileInputStream( 	TESystemUtil.getCanonicalizedPath(file));
            // All existing keys are read before the output stream opens, because FileOutputStream
            // truncates the file; in the other order they would be lost.
            pros.load(input);
            
            //写文件
            TELogFactory.getNormalLogger().info("start write file!");
            output = new FileOutputStream(file);
            // Only start and time are changed; every other loaded key is written back as it was
            // read.
            pros.setProperty("start", "1");
            pros.setProperty("time", "0");
            pros.store(output, "");
            input.close();
            output.close();
            TELogFactory.getNormalLogger().info("end write file!");
        }
        catch (FileNotFoundException e)
        {
            TELogFactory.getNormalLogger().info("st.ini not exsit!");
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().info("st.ini can't be read and write!");
        }
        finally
        {
            // The streams are closed again here so they are released when load or store throws
            // before the closes above.
            if (null != output)
            {
                try
                {
                    output.close();
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().info(e.getMessage());
                }
            }
            if (null != input)
            {
                try
                {
                    input.close();
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().info(e.getMessage());
                }
            }
        }
    }
}
