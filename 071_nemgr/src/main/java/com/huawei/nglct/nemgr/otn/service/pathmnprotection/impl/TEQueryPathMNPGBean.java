/*
 * Saves queried protection groups to the local database once a query has filled outputData. doSave
 * converts each returned row into a TEOTNPathMNPG and queues every parsed group for insertion.
 * When a group with the same device and PG id is already stored, the group is queued for deletion
 * too, and deletions are issued before insertions. If the reply has no rows at all, all stored
 * groups and units for the NE are deleted instead.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;

import java.util.ArrayList;

/**
 * 数据处理类
 */
public class TEQueryPathMNPGBean extends TEAbstractQueryBean {

	/*
    * 需要删除的已有相同ID的PG数据
    */
    protected ArrayList<TEOTNPathMNPG> toDelPGList = new ArrayList<TEOTNPathMNPG>();
    
   /*
    *需要新增的群波保护组数据
    */
    protected ArrayList<TEOTNPathMNPG> toAddPGList = new ArrayList<TEOTNPathMNPG>();	

	@Override
	public void doSave() {
		if (outputData.getBussinessParams() == null) {
			return;
		}
		
		outputData.getBussinessParams().getRowParams();
		for (RowParams rp : outputData.getBussinessParams().getRowParams()) {
			fillDataToList(rp);
		}
		
		if(!toDelPGList.isEmpty()){
            TEPathMNPGMo.getInstance().delMNPGToDB(toDelPGList);
        }
        
        if(!toAddPGList.isEmpty()){
        	TEPathMNPGMo.getInstance().addMNPGListToDB(toAddPGList);
        }
        
        if(toAddPGList.isEmpty() && toDelPGList.isEmpty()
                && outputData.getBussinessParams().getRowParamList().isEmpty()){
            TEPathMNPGMo.getInstance().delMNPGandPuDBbyNEID(neid);
        }

	}
	
	private void fillDataToList(RowParams rp) {
		TEOTNPathMNPG pg = TEMNPathMgrUtil
				.getInstance().fillDataToPGMO(rp);
		// A row that fillDataToPGMO cannot turn into a group (null) is ignored and queues nothing.
		if (pg == null) {
			return;
		}
		Result<ArrayList<TEOTNPathMNPG>> result;
		
		result = TEPathMNPGMo.getInstance().getPGByID(pg.getDevID(), pg.getIndexPGID());
		toAddPGList.add(pg);
        if(result.isSucess()){
            if(null != result.getResultObj()){
            	toDelPGList.add(pg);
            }
        }
	}

}
