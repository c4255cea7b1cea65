/*
 * Resolves one port's attributes for the V8 southbound case through the MO port service instead of
 * ASN requests. getPortAttr finds the port and its name, decides whether the add, delete, modify
 * and dynamic flags are set, and copies portID into absoluteportID. The two ASN-related overrides
 * return fixed values, 0 and an empty string, without sending anything.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoRsp;

import java.util.List;

/**
 * V8查询单板端口属性，南向对接，使用同步阻塞的方式查询
 *
 *
 */
public class TEV8PortPathViewBean extends TEPortPathViewBean {
	/**
	 * Holds the port last looked up by getPortAttr; if both lookups fail, it keeps the sub-card-0
	 * request object.
	 */
	protected TETransPort teport;
    @Override
    protected void getPortAttr() {
    	// slotID is split into a subrack ID and an absolute slot number before the port lookups.
    	int subrackId =TEBoardUtil.subrackGetSubrackIDOfSlot(neid, super.slotID);
    	int absSlotID= TEBoardUtil.subrackGetSlotNo(neid, super.slotID);
    	//OLND_1F 单板的子卡光模块端口存储在0或者N下
    	teport = new TETransPort(neid, subrackId, absSlotID, subCard < 0 ?0xFF:subCard, super.portID);
    	// The first lookup uses the sub-card, or 0xFF when subCard is negative; then it retries
    	// with sub-card 0, and finally falls back to the default name from configuration.
    	Result<TETransPort> portRet = TEServiceCenter.getTEMOService().getPortByNO(teport);
    	if(portRet.isSucess() && portRet.getResultObj() != null){
    		teport = portRet.getResultObj();
    		portName = teport.getName();
    	}else{
    		teport = new TETransPort(neid, subrackId, absSlotID, 0, super.portID);
    		portRet = TEServiceCenter.getTEMOService().getPortByNO(teport);
    		if(portRet.isSucess() && portRet.getResultObj() != null){
    			teport = portRet.getResultObj();
    			portName = teport.getName();
    		}else{
    			portName = TEConfigurationDataMgr.getInstance().getPortDefaultName(neid, super.slotID,super.portID);
    		}
    	}
    	//stelisr集成下物理端口能查询到，1F集成下，业务口需要从子卡上查询，物理端口子卡号为0
    	boolean isPortEnable = TEPortServiceImpl.getInstance().isPortEnable(neid, teport.getSubrackid(), absSlotID, 0xFF,super.portID);
    	// The port counts as enabled if it is enabled under sub-card 0xFF, or failing that under
    	// sub-card 0.
    	if(!isPortEnable){
    	    isPortEnable = TEPortServiceImpl.getInstance().isPortEnable(neid, teport.getSubrackid(), absSlotID, 0,super.portID);
    	}
        // All four flags become 1 only for an enabled port that is also addible; otherwise they
        // keep their current values.
        if (isPortEnable && isAddiblePort()) {
            canDynPort = 1;
			canAddPort = 1;
			canDelPort = 1;
			canModifyPort = 1;
        }
        
        //OLND 口信息和端口号直接填为一致
        absoluteportID = super.portID;
    }
    /**
     * 是否支持新增
     */
    public boolean isAddiblePort() {
    	// Addible means the port ID appears in the board type's list of addible ports.
    	List<Integer> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPortNOList(super.boardtype);
    	return addiblePortList.contains(super.portID);
	}
    
    /**
     * V8的查询使用另外的方式
     */
    @Override
    protected int sendAsnGetCPObjInfo(int ipAddr, AsnGetCPObjInfoReq req, AsnGetCPObjInfoRsp rsp) {
        // Returns success without sending the request.
        return 0;
    }
    
    @Override
    protected String getWaveLengthOnInter(int ipAddr) {
        return "";
    }
}
