/*
 * Copies the BFD sessions stored for a source NE onto a sink NE. copy validates the parameter and
 * loads the source container through the shared TEBFDPoOperationUtil. It then removes duplicate
 * sessions in place and saves that same container under the sink NE ID.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECICopyHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgCopyPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.TEBFDPoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;

import java.util.HashSet;
import java.util.Set;

public class TEPTNBFDCopyHandler implements TECICopyHandler {
    private TEBFDPoOperationUtil bfdOpertUtil = null;
    public TEPTNBFDCopyHandler(){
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

    @Override
    public int copy(TEDataCfgCopyPara pPara) {
        // 1.判空
        if (null == pPara || null == pPara.getSrcNEInfo()
                        || null == pPara.getSnkNEInfo()) {
            return -1;
        }

        // 2.获取源网元和目的网元的NEID
        int srcNEID = pPara.getSrcNEInfo().getNeID();
        int destNEID = pPara.getSnkNEInfo().getNeID();
        
        Set<TEPTNBfdSessionObjMOPO> destBfdInfoSet = new HashSet<TEPTNBfdSessionObjMOPO>();
        // 3.获取源网元的BFD信息
        TEPTNBfdContainerMOPO bfdContainer = bfdOpertUtil.getBfdContainer(srcNEID, false);
        if (null == bfdContainer) {
            TELogFactory.getNormalLogger().info("[Bfd DataCfg]copy bfd failed!");
            return -1;
        }

        // 4.去除重复的BFD会话后保存到目的网元
        destBfdInfoSet.addAll(bfdContainer.getBfdSessionList());
        // Clearing first is what removes the duplicates; adding the set without it would leave A,
        // B, A followed by the set's entries.
        bfdContainer.getBfdSessionList().clear();
        bfdContainer.getBfdSessionList().addAll(destBfdInfoSet);
        
        bfdOpertUtil.saveBfdInfo2DB(destNEID, null, bfdContainer,false);
        return 0;
    }
}
