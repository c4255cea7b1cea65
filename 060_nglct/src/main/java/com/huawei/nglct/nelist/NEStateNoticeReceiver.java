/*
 * Reacts to Qx communication-state notices for one NE. Unknown IDs are logged and ignored. On
 * state 1 it marks communication normal and, with a stored user and password and auto-login on,
 * tries up to six logins three seconds apart. On success it queries attributes and passes the NE
 * ID to TENELdDevPkgNoticeReceiver; on failure it sets the login status to 0. On any other state,
 * for an NE whose communication status reads 1, it sets the login status to 0, sets the top alarm
 * level to -1 and runs the logout cleanup. Login-change notices are ignored.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.qxprotocol.NEStateNoticeHandle;

import java.util.ArrayList;

/**
 * NE 通信状态改变通知处理
 */
public class NEStateNoticeReceiver implements NEStateNoticeHandle {

    @Override
    public void handleNoticeNeStateChange(int neID, int neState) {

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neInfo = "";
        if (ne == null) {
            neInfo = String.valueOf(neID);
            TELogFactory.getInterfaceLogger().info(
                                                   "NE:" + neInfo
                                                           + " get ne login status failed for ne is null");
            return;
        }
        neInfo = ne.toString();
        
        TELogFactory.getInterfaceLogger().info("instance info:" + this);
        
        // Auto Re-login the NE if the state change to normal and the NE has logged in before.
        
        ArrayList succNEList = new ArrayList();
        
        TELogFactory.getInterfaceLogger().info(
                                               "NE:" + neInfo
                                                       + " get ne login status in communiction status is:"
                                                       + convertNeState(neState) + ", isAutoLogin: " + ne.isAutoLoginNE());
        // Retry to connect the NE when NE communication status change from abnormal to normal.
        if (neState == 1) {
            // This is set before the login so that the loop's communication-status check can pass.
            ne.setComStatus(1);
            // Only null is checked here, so an empty password array still leads to login attempts.
            if (ne.getCurUser() != null && ne.getCurUserPassword() != null
                    && ne.isAutoLoginNE()) {
                // One first attempt plus up to five retries gives six logins, about fifteen
                // seconds of sleeping. The loop stops early if the communication status stops
                // reading 1.
                int retryCount = 5;
                /* If true is login success,otherwise false */
                boolean bloginsuccess = false;
                
                bloginsuccess = ne.loginWithSetStatusFlag(ne.getCurUser(),
                        ne.getCurUserPassword(), 1, false) == 0; 
                
                while (!bloginsuccess && (retryCount > 0) && (ne.getComStarus() == 1))
                {                
                    // The logged count runs from 16 to 20.
                    TELogFactory.getInterfaceLogger().info("try to relogin (" + neInfo + "),count =" + (21 - retryCount));
                    try 
                    {
                        // An interrupt is logged and the loop continues with the next attempt.
                        Thread.sleep(3 * 1000);
                    } catch (InterruptedException e) 
                    {
                        TELogFactory.getNormalLogger().error(
                                                             "NEStateNoticeReceiver.handleNoticeNeStateChange() fail!",
                                                             e);
                    }
                    
                    bloginsuccess = ne.loginWithSetStatusFlag(ne.getCurUser(),
                            ne.getCurUserPassword(), 1, false) == 0; 
                                       
                    retryCount--;
                }
                
                if (bloginsuccess)
                {
                    //若为自动登录则设置为已登录成功，否则保持未登录状态
                    if(ne.isAutoLoginNE())
                    {
                        ne.setLogStatus(1);
                    }  
                    TELogFactory.getInterfaceLogger().info("login NE(" + neInfo + ") success.");
                    ne.queryNEAttribute();
                    
                    succNEList.add(ne);
                }
                else
                {
                    // After every attempt fails, the NE is forced to logged-out.
                    ne.setLogStatus(0);
                }
            }
        
            //将上盘成功的网元添加到同步部件数据列表中！
            if (succNEList != null && succNEList.size() > 0) 
            {
                // The list holds at most this one NE.
                int len = succNEList.size();
                for (int i = 0; i < len; i++)
                {
                    int succNeid = ((TENE) succNEList.get(i)).getNEID();
                    (new TENELdDevPkgNoticeReceiver()).handleNotice(succNeid);                    
                }
            }
            
        } 
        else if (neState != 1 && ne.getComStarus() == 1) 
        {        
            // This branch does not change the communication status, so it stays at whatever value
            // it held before.
            TELogFactory.getInterfaceLogger().info("Set NE(" + neInfo + ") commstatus abnormal");
            ne.setLogStatus(0);
            //设置当前顶级告警级别为未知
            ne.setCurTopLevelAlm(-1);
            
            ne.afterLogoutNE();
        }
    }

    /**
     * Login-change notices are ignored.
     */
    public void handleNoticeNeLoginChange(int neID, int loginState) {
    }

    /**
     * Get the communication status of NE.
     * 
     * @param nestate : abnormal = 0, normal = 1
     * @return String : the communication status, used to log
     */
    final static public String convertNeState(int nestate) {
        
        // Maps 0, 1 and any other value to labels for log text.
        String result = null;
        switch (nestate)
        {
            
            case 0:
                result = "interrrupt";
                break;
            case 1:
                result = "normal";
                break;
            default:
                result = "Invalid";
        }
    
        return result;
    }
}
