/*
 * Contract for the NE list: listing NEs, fetching one by logical or physical ID, adding, deleting
 * and allocating NE IDs, and converting between physical and logical IDs through the network
 * manager.
 */
package com.huawei.trans.basemoadapter.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;

import java.util.List;
import java.util.Map;

public interface INEListService
{
    List<TETransNE> getNeList();
    
    TETransNE getNE(int id);
    
	int addNE(TETransNE ne);

    Result<?> deleteNE(int id); 
    
    Map<Integer, TETransNE> getAllNE();
    
    Result<?> addNE(DevSysInfo devinfo, TEEthGne gne, TECommuNE commuNE);
    
    long allocatNEID();
    
    TETransNE getNEByPhyID(int phyNeID);


    
    Result<Integer> getNEPhyIDByLogicIDForNM(final int sourceNEID);
    
    Result<Integer> getNELogicIDByPhyIDForNM(final int phyNEID);
    
    /**
     * Plain fetch by ID; TEInteV8NEListServiceImpl serves it without its context check and buffer.
     */
    TETransNE getNEWithoutBuffer(final int id);
    

}
