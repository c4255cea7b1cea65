/*
 * Creates or deletes business-package configuration by adding a slot-based AID parameter to each
 * input row and then running the inherited TL1 process. Commands are sent one at a time with a 100
 * ms pause, and sending stops at the first failure. The ADDXCFLG part is filled from the
 * isCreateEXC parameter, and every operation is marked for operation logging.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.businesspackage;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;

/**
 * 业务封装创建和删除的BEAN类
 */
public class TESetBusniessPackageBean extends TETL1NEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress) {
    	// The AID parameter must be added before the inherited process builds the TL1 commands, so
    	// the commands can use it.
    	addAidStagBlockParam(neid,inputData);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 逐条发送命令，每条命令之间间隔100毫秒，失败即停止
     *
     * @param neid   网元id
     * @param tl1OperList 命令集合
     * @return 最后一条已发送命令的返回码
     */
    @Override
    public int sendMessage(int neid,ArrayList tl1OperList){
        int retCode = 0;
        ArrayList operList = null;
        OperationResult result = null;
        // Each command is wrapped in its own list and sent alone. For example, if the second of
        // three commands fails, the third is never sent and the second one's code is returned.
        for(int i=0, n=tl1OperList.size();i<n;i++){
            operList = new ArrayList();
            operList.add(tl1OperList.get(i));
            result = TETL1NECommMgr.getInstance().sendCommand(neid, operList, getTimeOut());
            if(0 != result.retCode){
                break;
            }
            // The pause also follows the last command. An interrupt is only logged, and sending
            // continues.
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                TELogFactory.getNormalLogger().error("TESetBusniessPackageBean thread sleep error! ", e);
            }
        }
        // For an empty command list, result stays null and 0 is returned.
        if(null != result) {
            retCode = result.retCode;
        }
        
        return retCode;
    }

    /**
     * 添加一个特殊的参数，槽道以供业务封装板使用
     * @param neID 网元id
     * @param inputData BEAN输入数据
     */
    private void addAidStagBlockParam(int neID,Datainterface inputData) {
    	BussinessParams businessparams = inputData.getBussinessParams();
    	RowParams rowparams = null;
    	int rowlen=businessparams.getRowParamsCount();
    	int row = 0;
    	// Rows without a slotid parameter are left unchanged. For the others, slotid must be an
    	// integer, and the NM slot is converted to the NE shelf-and-slot form after a "SLOT-"
    	// prefix.
    	for(row = 0;row < rowlen; row++){
    		rowparams = businessparams.getRowParams(row);
    		Param tmpParam = 	rowparams.getParam("slotid");
    		if(tmpParam != null){
    			int slotID= Integer.parseInt(tmpParam.getValue());
    			String tmpAid = "SLOT-"+TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neID,slotID);  //SLOT-1-1-5-15

    			rowparams.addParam(new Param("AID",tmpAid));
    		}
    	}
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
    	// The name check ignores case. isCreateEXC value "0" gives NOXC and "1" gives XC. Any
    	// other value leaves the part unchanged but still returns true, so the superclass is not
    	// consulted for this part.
    	if (part.getName().equalsIgnoreCase("ADDXCFLG")) {
    	
    		String tempValue=
    		(rowparams.getParam("isCreateEXC")).getValue();
    		if (tempValue.equals("0")) {
    			part.setValue("NOXC");
    		} else if (tempValue.equals("1")) {
    			part.setValue("XC");
    		}
    		
    		return true;
    	} 
    		return super.convertPartValue(part, rowparams);
    }

    /**
     * 说明该TL1操作需要记录日志.
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog() {
        // Returns true on every call, marking these create and delete operations as ones to log.
        return true;
    }
}
