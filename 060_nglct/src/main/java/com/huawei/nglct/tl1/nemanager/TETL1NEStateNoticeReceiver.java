/*
 * Reacts to communication and login state notices for TL1 elements by updating the matching
 * TETL1NE found by numeric ID through TENEListUtils. TETL1NEMgr registers one instance per
 * connected element, and a notice for an ID with no element is logged and dropped.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.uflight.tl1.NEStateNoticeHandle;

public class TETL1NEStateNoticeReceiver implements NEStateNoticeHandle
{
    /**
     * Any state other than 1 counts as a communication fault only when the stored status is
     * still 1. A status already marked 0 is left as it is.
     */
    public void handleNoticeNeStateChange(long neID, int neState)
    {
        // The long ID is narrowed to int for the lookup.
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj((int)neID);
        if(ne == null){
            TELogFactory.getInterfaceLogger().info("not exist ne, neid:"+neID+",neState:"+ neState+"/n");
            return;
        }
        TELogFactory.getInterfaceLogger().info("NE:("+ne.toString()+") communiction status notice is:"+ neState+"/n");
        if(neState == 1){
            ne.setComStatus(1);
        }else{
            if(ne.getComStarus() == 1){
                //说明发现通信故障
                ne.setComStatus(0);
                
                //当网元不成功的时候将网元登录状态设置为未登录状态，使用户界面能够尽快更新为未登录状态
                ne.setLogStatus(0);
                ne.setCurTopLevelAlm(-1);
                ne.afterLogoutNE();
            }
        }
    }
    
    public void handleNoticeNeLoginChange(long neID, int loginState){
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj((int)neID);
        if(ne == null){
            TELogFactory.getInterfaceLogger().info("not exist ne, neid:"+neID+",neState:"+ loginState+"/n");
            return;
        }
        TELogFactory.getInterfaceLogger().info("NE:("+ne.toString()+") login in change notice is:"+ loginState+"/n");
        // A login state of 0 runs the same logout steps as a communication fault, while any other
        // value marks the element both connected and logged in.
        if(loginState == 0){
            ne.setLogStatus(0);
            ne.setCurTopLevelAlm(-1);
            ne.afterLogoutNE();
        }else{
            ne.setComStatus(1);
            ne.setLogStatus(1);
        }
    }
}
