/*
 * Queries the NE's physical boards with one QX operation, built from the content of the
 * subfunction's first mapping. It then adds a summary row of flags for the fast-configuration
 * wizard. On success, handleMessage lets the base class fill outputData, then scans each returned
 * row's boardType and slotID to set isifbd, ODUbd, ifbdnum, isPXCbd, pdhbd and netype. On a send
 * failure the output carries only an error message. The output is cached per NE in either case,
 * replacing any earlier entry.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TERTNGetPhysicsBoardBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
	    Datainterface inputData, Datainterface memeryData, String user,
	    String ipAddress) {
	// Stored in inherited fields; the very next statement reads this.subfunc to build the
	// operation.
	this.neid = neid;
	this.subfunc = subFunc;
	// 构造发送消息的QX操作
	Operation operation = TECreateObjectFactory.getOperation(neid, subfunc
		.getQxMapping(0).getContent());
	// A new operation list is made on each call, so it holds only this call's operation.
	this.operationList = new ArrayList();
	this.operationList.add(operation);

	// 消息下发、回应、处理和返回给界面层数据封装
	int result = sendMessage(neid);
	// Zero means the send succeeded; any other code is turned into an error message instead of
	// being parsed.
	if (result == 0) {
	    handleMessage(neid, this.operationList, this.subfunc);
	} else {
	    this.outputData = new Datainterface();
	    this.outputData.setErrorMessage(TEErrorResourceUtil
		    .getErrorMessage(result));
	}
	// 更新快速配置缓存中的板卡信息
	TERTNFastConfigureSingletonBean cfg = TERTNFastConfigureSingletonBean
		.getInstance();
	// The cached entry is replaced even on failure, so later steps see the error-only output.
	cfg.removePhyBd(neid);
	cfg.setPhyBdInfo(neid, this.outputData);
	return this.outputData;
    }
    
    /**
     * 处理消息
     * 
     * @功能描述 发送消息处理<br>
     *       1、根据失败原因调用对应的处理，生成对应的提示信息<br>
     *       2、根据需求规格说明，根据消息的返回，处理具体业务的信息<br>
     *       3、返回成功的跟提示信息<br>
     * @param neid -
     *                网元的ID
     * @param operationList -
     *                操作列表
     * @param subfunc -
     *                子功能对象
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The base class must fill outputData, including its error message, before the error code
        // and rows below are read.
        super.handleMessage(neid, operationList, subfunc);
        TEConfigurationDataMgr teconfigdatamgr = TEConfigurationDataMgr.getInstance();
        boolean isbranch = false;
        int isPXCbd = 0;
        ArrayList ifbd = new ArrayList();
        // Twenty counters indexed by slot number; their sum decides ODUbd.
        int slot_id[]={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        String errorCode = outputData.getErrorMessage().getErrorcode();
		if (Integer.parseInt(errorCode)  == 0 ) {
			RowParams[] rowParamses = outputData.getBussinessParams()
					.getRowParams();
			for (int i = 0, m = rowParamses.length; i < m; i++) {
			    RowParams row = rowParamses[i];
			    int bdType = Integer.parseInt(row.getParam("boardType").getValue());
			    int slotID = Integer.parseInt(row.getParam("slotID").getValue());

			   if (teconfigdatamgr.isIFboard(bdType)) {
				   ifbd.add(new Integer(bdType));
				   // An IF board at slot s adds s to slot_id[s], and a type-1035 board at slot s
				   // adds 10-s to slot_id[s-10]. An IF board at slot 5 adds 5, and a 1035 board at
				   // slot 15 adds -5 to the same cell, giving a sum of 0.
				   slot_id[slotID]+=slotID;
			   } else if (teconfigdatamgr.isBranchBoard(neid, slotID)
					    && 
					    		bdType != 1179) {
				   // pdhbd becomes "1" if any branch-slot board is not type 1179; IF boards are
				   // checked first and never reach this test.
				   isbranch = true;
			    }
			   if(1035 == bdType ){
				   slot_id[slotID-10]+=10-slotID;
			   }
			   if(1025 == bdType ){
				   isPXCbd = 1;
			   }
			}

        }

        RowParams rowparams = new RowParams();
        int isifbd = 0;
        // isifbd is 1 only for exactly two IF boards that isprotect accepts. A lone type-1548
        // board is listed twice, so ifbdnum reports 2 for it.
        if ( ifbd.size() == 2 ){
        	if ( isprotect(ifbd) )isifbd = 1;
        }else if(ifbd.size() == 1 && ((Integer)ifbd.get(0)).intValue() == 1548){
        	ifbd.add(Integer.valueOf(1548));
        }
        Param param = new Param(  "isifbd", String.valueOf(isifbd));
        rowparams.addParam(param);
        
        int ODUIsFixed = 0;
        for(int i=0;i<slot_id.length;i++){
        	ODUIsFixed+=slot_id[i];
        }
        // A counter sum of 0 or less, for example when there are no IF boards at all, gives ODUbd
        // "1"; any positive sum gives "0".
        if(0 >= ODUIsFixed){//如果ODU已固定
        	param = new Param("ODUbd", "1");
        }else{
        	param = new Param("ODUbd", "0");
        }
        rowparams.addParam(param);
        param = new Param(
                "ifbdnum", String.valueOf(ifbd.size()));
        rowparams.addParam(param);
        
        param = new Param(
                "isPXCbd", String.valueOf(isPXCbd));
        rowparams.addParam(param);
        
        
        if(isbranch) {
            param = new Param(
                    "pdhbd", "1");
            rowparams.addParam(param);
        }else{
            param = new Param(
                    "pdhbd", "0");
            rowparams.addParam(param);
        }
        
        // The NE type comes from the configuration manager and is sent back as netype.
        int neType = 
            TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
        param = new Param(
                "netype", String.valueOf(neType));
        rowparams.addParam(param);
        this.outputData.getBussinessParams().addRowParams(rowparams);
    }
    
    /**
     * Returns false if either type is 1548. Otherwise it returns true for equal types, for both
     * types in {1032, 1033}, or for both in {1176, 1177}. So 1032 with 1033 gives true, and 1032
     * with 1176 gives false.
     */
    private boolean isprotect(ArrayList list) {
        boolean isprotect = false;

        int typea = ((Integer) list.get(0)).intValue();
        int typeb = ((Integer) list.get(1)).intValue();
        if (typea == 1548
                || typeb == 1548) {
            return isprotect;
        }
        if (typea == typeb) 
            isprotect = true;
        if ((typea == 1032
                || typea == 1033)
                && (typeb == 1032
                    || typeb == 1033)) 
            isprotect = true;
        if ((typea == 1176
                || typea == 1177)
                && (typeb == 1176
                        || typeb == 1177)) 
            isprotect = true;
        return isprotect;
    }
}
