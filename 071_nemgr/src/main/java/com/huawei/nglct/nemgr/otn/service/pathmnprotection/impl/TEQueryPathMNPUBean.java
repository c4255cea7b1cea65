/*
 * Handles query results for TEOTNPathMNPU records. handleMessage converts the device reply into
 * outputData and adds a readable pathname to each complete row, and doSave then writes the rows to
 * the local database. For each parsed row, fillDataToList queues the PU for insertion and queues
 * every stored PU of the same device and PG for deletion. doSave issues the deletions before the
 * insertions, and a reply with no usable rows changes nothing.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEQueryPathMNPUBean extends TEAbstractQueryBean {

    protected List<TEOTNPathMNPU> toDelPUList = new ArrayList<TEOTNPathMNPU>();
    
    protected List<TEOTNPathMNPU> toAddPUList = new ArrayList<TEOTNPathMNPU>();

    /**
     * 增加对被保护的路径名称进行查询
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {
        
        // Replaces outputData with the converted reply; the loop below then modifies its rows in
        // place.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        // Walks the rows from last to first. A row lacking any of slotid, neid, path or port gets
        // no pathname.
        for (int i = rows.length - 1; i >= 0; i--)
        {
            row = rows[i];
            Param paramSlotid = row.getParam("slotid");
            Param paramNeid = row.getParam("neid");
            Param paramPath = row.getParam("path");
            Param paramPort = row.getParam("port");
            if (paramSlotid == null || paramNeid == null || paramPath == null
                    || paramPort == null)
            {
                continue;
            }
            // A non-numeric value throws NumberFormatException, which ends the handling of the
            // remaining rows.
            int neidt = Integer.parseInt(paramNeid.getValue());
            int slotid = Integer.parseInt(paramSlotid.getValue());
            int path = Integer.parseInt(paramPath.getValue());
            int port = Integer.parseInt(paramPort.getValue());
            // The board type is looked up with the row's own neid value, not the neid argument of
            // this method.
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neidt, slotid);
            Param param = new Param();
            param.setName("pathname");
            param.setValue(TEMNPathMgrUtil.getInstance()
                    .getPathName(boardtype,
                            port, path));
            row.addParam(param);
        }
    }
    
    @Override
    public void doSave() {
        // A reply without business parameters saves nothing.
        if (outputData.getBussinessParams() == null) {
            return;
        }
        
        outputData.getBussinessParams().getRowParams();
        for (RowParams rp : outputData.getBussinessParams().getRowParams()) {
            fillDataToList(rp);
        }
        
        if(!toDelPUList.isEmpty()){
            TEPathMNPGMo.getInstance().delMNPUToDB(toDelPUList);
        }
        
        if(!toAddPUList.isEmpty()){
        	TEPathMNPGMo.getInstance().addMNPUListToDB(toAddPUList);
        }
    }
    
    private void fillDataToList(RowParams rp) {
    	TEOTNPathMNPU pu = TEMNPathMgrUtil
				.getInstance().fillDataToPUMO(rp);
    	if (pu == null) {
			return;
		}
    	
        Result<ArrayList<TEOTNPathMNPU>> result;
        
        result = TEPathMNPGMo.getInstance().getPUByID(pu.getDevID(),
            pu.getIndexPGID(), pu.getPuID());
        // The PU is queued for insertion whatever the lookups below return.
        toAddPUList.add(pu);
        
        /* 按PG查询已有的PU列表，加入待删除列表*/
    	ArrayList<TEOTNPathMNPG> pgList = new ArrayList<TEOTNPathMNPG>();
    	// This probe group carries only the device and PG id, so the lookup below asks for all
    	// stored PUs of that group.
    	TEOTNPathMNPG pg = new TEOTNPathMNPG();
    	pg.setDevID(pu.getDevID());
    	pg.setIndexPGID(pu.getIndexPGID());
    	pgList.add(pg);
    	
        result = TEPathMNPGMo.getInstance().getPUListByPGID(pgList);
        // Only a successful lookup with a non-null result queues PUs for deletion. For example,
        // two rows of the same group both queue that group's stored PUs, so the delete list can
        // hold the same PU twice.
        if(result.isSucess()){
            if ((result.getResultObj() != null))
            {
                ArrayList<TEOTNPathMNPU> puList = (ArrayList<TEOTNPathMNPU>) result.getResultObj();
                if(pgList.size()>0){
                    toDelPUList.addAll(puList);
                }
            }
        }
    }
}
