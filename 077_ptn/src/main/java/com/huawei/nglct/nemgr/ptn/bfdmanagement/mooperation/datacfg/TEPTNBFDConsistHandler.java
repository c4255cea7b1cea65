/*
 * Checks whether the BFD session configuration held in the data manager for an original NE matches
 * that of its temporary NE. consistVerify loads both session containers through the shared
 * TEBFDPoOperationUtil instance and turns each into a list. It compares the counts, then sorts
 * both lists and compares them element by element with equals. It returns 0 when every pair
 * matches and one of two error codes otherwise; the item-descriptor methods return null, an empty
 * string and 0.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIConsistVerifyHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.TEBFDPoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;

import java.util.Collections;
import java.util.List;

public class TEPTNBFDConsistHandler implements TECIConsistVerifyHandler{
    /**
     * Returned when the two NEs hold different numbers of sessions, for example 3 on the old NE
     * and 2 on the temporary one.
     */
    private static final int TE_ERR_BFDNUM_NOT_SAME          = 0x41012486;
    private static final int TE_ERR_BFDPARA_NOT_SAME         = 0x41012487;
    private TEBFDPoOperationUtil bfdOpertUtil = null;
    
    public TEPTNBFDConsistHandler(){
    	bfdOpertUtil = TEBFDPoOperationUtil.getInstance(); 
    }
    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

    @Override
    public String getItemName() {
        return "";
    }

    @Override
    public int getItemID() {
        return 0;
    }

    /**
     * 对比原网元和临时网元的BFD配置是否一致
     */
    @Override
    public int consistVerify(TEDataCfgUploadPara pPara) {
        // 分别获取原网元和临时网元的NE id
        int oldNEID = pPara.getOldNEInfo().getNeID();
        int newNEID = pPara.getTmpNEInfo().getNeID();

        List<TEPTNBfdSessionObjMOPO> oldNeBfdList = null;
        List<TEPTNBfdSessionObjMOPO> newNeBfdList = null;
    	
        // 到资料管理器中获取原网元和临时网元上BFD的配置信息
        TEPTNBfdContainerMOPO bfdContainer = bfdOpertUtil.getBfdContainer(oldNEID, false);
        oldNeBfdList = bfdContainer.trans2List();
        
        bfdContainer = bfdOpertUtil.getBfdContainer(newNEID, false);
        newNeBfdList = bfdContainer.trans2List();
        
        // 对比BFD条数是否相同
        if(oldNeBfdList.size() != newNeBfdList.size()){
            // 1.不同返回BFD配置条数不同的错误码
            return TE_ERR_BFDNUM_NOT_SAME;
        }
        
        // 2.条数相同对比每条数据是否相同
        Collections.sort(oldNeBfdList);
        Collections.sort(newNeBfdList);
        
        // 逐条进行比较
        int size = oldNeBfdList.size();
        for(int i = 0;i < size;i++){
            if(!oldNeBfdList.get(i).equals(newNeBfdList.get(i))){
                // 3.有一条不同的话，就返回数据不同的错误码
                return TE_ERR_BFDPARA_NOT_SAME;
            }
        }
        
        // 数据完全一致返回成功
        return 0;
    }

}
