/*
 * Reacts to Qx communication-state notices for one NE. Unknown IDs are logged and ignored. On
 * state 1 it marks communication normal. If a user, a non-empty password and auto-login are all
 * present, it tries to log in up to six times, three seconds apart. On success it queries NE
 * attributes and passes the NE ID to TENELdDevPkgNoticeReceiver. On any other state, for an NE
 * marked normal, it clears the communication and login status, sets the top alarm level to -1 and
 * runs the logout cleanup. The retries sleep on the thread that delivered the notice.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.qxprotocol.NEStateNoticeHandle;

import java.util.ArrayList;

/**
 * NE 通信状态改变通知处理
 *
 */
public class NECommuStateNoticeReceiver implements NEStateNoticeHandle 
{
    @Override
    public void handleNoticeNeStateChange(int neID, int neState) 
    {    	
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neInfo = "";
        if (ne == null) {
            neInfo = String.valueOf(neID);
            TELogFactory.getInterfaceLogger().info("NE:" + neInfo + " get ne login status failed for ne is null");
            return;
        }
        neInfo = ne.toString();
        
        TELogFactory.getInterfaceLogger().info("instance info:" + this);
        
        // Auto Re-login the NE if the state change to normal and the NE has logged in before.
        
        ArrayList succNEList = new ArrayList();
        
        TELogFactory.getInterfaceLogger().info("NE:" + neInfo
                + " get ne login status in communiction status is:" + convertNeState(neState) + ", isAutoLoginNE:" + ne.isAutoLoginNE());
        // Retry to connect  system when NE communication status change from abnormal to normal.
        if (neState == 1) {
            
            //网元通信恢复后，无论原先有没有登录成功，都将网元状态先设置为正常，因为这时前台应该显示为通信正常！
            TELogFactory.getInterfaceLogger().info("Set NE(" + neInfo + ") commstatus normal");
            // This is set before any login so that the retry loop's communication-status check can
            // pass. The NE shows as reachable even if the login then fails.
            ne.setComStatus(1);
            
        	// If any of these checks fails, no login is tried and the login status is left
        	// unchanged.
        	if (ne.getCurUser() != null && ne.getCurUserPassword() != null && ne.getCurUserPassword().length != 0 && ne.isAutoLoginNE()) 
        	{
            
                // One first attempt plus at most five retries gives six logins and about fifteen
                // seconds of sleep. The loop ends early once the communication status reads
                // anything other than 1.
                int retryCount = 5;
                /* If true is login success,otherwise false */
                boolean bloginsuccess = false;
                
                bloginsuccess = ne.loginWithSetStatusFlag(ne.getCurUser(),
                           ne.getCurUserPassword(), 1, false) == 0;  
                //进行自动登录网元尝试
                while (!bloginsuccess && (retryCount > 0) && (ne.getComStarus() == 1))
                {                
                    // The logged count is 21 minus the remaining retries, so the retries log as 16
                    // through 20.
                    TELogFactory.getInterfaceLogger().info("try to relogin (" + neInfo + "),count =" + (21 - retryCount));
                    try 
                    {
                        // An interrupt is logged and the loop goes on to the next attempt.
                        Thread.sleep(3 * 1000);
                    } catch (InterruptedException e) 
                    {
                    	TELogFactory.getNormalLogger().error(
                    			"NEStateNoticeReceiver.handleNoticeNeStateChange() fail!", e);
                    }
                    //尝试登录
                    bloginsuccess = ne.loginWithSetStatusFlag(ne.getCurUser(),
                            ne.getCurUserPassword(), 1, false) == 0; 
                                       
                    retryCount--;
                }
                
                // When every attempt fails, the login status stays as it was and the NE is not
                // passed on.
                if (bloginsuccess)
                {
                    //若为自动登录则设置为已登录成功，否则保持未登录状态
                    if(ne.isAutoLoginNE())
                    {
                        ne.setLogStatus(1);
                    }  
                    TELogFactory.getInterfaceLogger().info("login NE(" + neInfo + ") success.");
                    ne.queryNEAttribute();//查询网元属性
                    
                    succNEList.add(ne);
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
                    (new TENELdDevPkgNoticeReceiver()).handleNotice(succNeid); //将上盘成功的网元添加到同步部件数据列表中                    
                }
            }
               
        } 
        else if (neState != 1 && ne.getComStarus() == 1) 
        {  
            //我们默认当前登录是成功的，因为此时网元是通信正常状态！所以如果收到通信中断事件，那么我们需要将网元当前状态设置为登出状态！
            TELogFactory.getInterfaceLogger().info("Set NE(" + neInfo + ") commstatus abnormal");
            // This branch runs only while the status reads 1. Clearing it here means a repeated
            // non-1 notice skips the cleanup.
            ne.setComStatus(0);
            ne.setLogStatus(0);

            //设置当前顶级告警级别为未知
            ne.setCurTopLevelAlm(-1);
            //网元登出后的清理工作
            ne.afterLogoutNE();
        }
    }

    /**
     * Get the communication status of NE.
     * 
     * @param nestate : abnormal = 0, normal = 1
     * @return String : the communication status, used to log
     */
    final static public String convertNeState(int nestate) {
        
        // Maps 0, 1 and any other value to labels that are used only in log text.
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
