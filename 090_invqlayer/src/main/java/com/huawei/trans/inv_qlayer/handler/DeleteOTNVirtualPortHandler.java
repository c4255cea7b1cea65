/*
 * Deletes the OTN virtual ports named by a request's TTP indices, one index at a time. Each index
 * becomes a TTP object and a lookup key. getVirtualPortID fills the rest of the virtual-port
 * record from the slot's mappings, and the mapping database manager checks it. delVirtualPortCmd
 * then sends the delete command to the NE and removes the database record once the NE reports no
 * fault. A failing index is collected into the response's error list without stopping the loop,
 * and the task itself returns success even when some or all indices fail.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnDelOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnDelOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnTTPIndexError;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

public class DeleteOTNVirtualPortHandler extends
        TEAbstractTaskHandler<QAsnDelOTNVirtualPortReq, QAsnDelOTNVirtualPortRsp>
{
    public DeleteOTNVirtualPortHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    /**
     * Serves as the overall response code when any index failed, and as the return value of
     * delVirtualPortCmd when the NE send yields no result.
     */
    private static int TE_ERR_OPERERROR_FAILED = 0x42008120;
    /*设备虚拟端口配置超时默认值*/
    private static int CFG_CMD_TIMEOUT =30;
    
    @Override
    protected Result<Object> executeTask(QAsnDelOTNVirtualPortReq req,
            QAsnDelOTNVirtualPortRsp rsp, Task task)
    {
        // Reassigned by step one for every index, so a failure on one index never carries over to
        // the next.
        int errCode = 0;
        /*查找到端口对应VirtualPortID*/
        for (Object obj : req.ttpIndexList)
        {
            TETTPObject ttpObj = new TETTPObject();
            QAsnTTPIndex portindex = (QAsnTTPIndex) obj;
            QAsnInvCommonUtil.convertTTPIndexToTTPObject(portindex,
                    ttpObj);
            // Only device, binding location (m_loc) and physical port number are set here;
            // getVirtualPortID uses them as the match key and fills in the remaining fields.
            TEPort2TimeSlotGroup vPort = new TEPort2TimeSlotGroup();
            vPort.setDevID(ttpObj.getDevID());
            vPort.setBingObj(ttpObj.m_loc);
            vPort.setPhyPortID(TEPortUtil.getPortNo(ttpObj.m_portID));
            /*第一步 ：查找获取到要删除的端口虚拟端口为字段*/
            errCode =getVirtualPortID(ttpObj,vPort);            
            /*第二步 ：校验虚拟端口*/
            if (0 == errCode)
            {
               // Runs only after a match was found, so vPort already carries slot, subslot,
               // virtual port ID, time slot and type.
               errCode = TEVPortMappingDBMgr.getInstance().verifyDelvport(vPort);
            }
            /*第三步 ：设备侧执行删除虚拟端口*/
            if (0 == errCode)
            {
               errCode = delVirtualPortCmd(ttpObj.m_neID,vPort);
            }
            
            if (0 != errCode)
            {
                // Pairs the caller's original index with its code so the caller can tell which
                // port failed.
                QAsnTTPIndexError  pTTPIndexErr =new QAsnTTPIndexError();
                pTTPIndexErr.error.retCode = errCode;
                pTTPIndexErr.otnTTPIndex =portindex;
                rsp.objErrInfoList.add(pTTPIndexErr);
            }            
        }
        // With three indices where one fails, the other two are still deleted and the overall
        // result becomes TE_ERR_OPERERROR_FAILED.
        if (0 == rsp.objErrInfoList.size())
        {
            rsp.errInfo.result = 0;
        }
        else
        {
            rsp.errInfo.result = TE_ERR_OPERERROR_FAILED;
        }
        
        // Per-index failures travel only in rsp, never in the task result.
        return Result.SUCESS();
    }
    /**
     * 
     * [方法功能描述]：获取虚拟端口信息
     * @param ttpObj
     * @param vPort
     * @return
     */
    private int getVirtualPortID(TETTPObject ttpObj,TEPort2TimeSlotGroup vPort)
    {
        // Loads every virtual-port mapping for the TTP's device, subrack and slot, and copies the
        // fields of the first entry whose binding object and physical port match vPort. Returns 0
        // on a match.
        int ret =0;
        Result<List<TEPort2TimeSlotGroup>> retTimeSlot =TEServiceCenter.getVirPortTimeSlotService()
                .getVPortMappingBySlot(ttpObj.getDevID(),ttpObj.getSubrackID(),ttpObj.getSlotID());
        if(retTimeSlot.isSucess() && null != retTimeSlot.getResultObj())
        {
            for(TEPort2TimeSlotGroup vPortInfo : retTimeSlot.getResultObj())
            {
                if (vPortInfo.getBingObj()==vPort.getBingObj() 
                        && vPortInfo.getPhyPortID() == vPort.getPhyPortID())
                {  
                    vPort.setChassisID(vPortInfo.getChassisID());
                    vPort.setSlotID(vPortInfo.getSlotID());
                    vPort.setSubSlotID(vPortInfo.getSubSlotID());
                    vPort.setvPortID(vPortInfo.getvPortID());
                    vPort.setTimeSlot(vPortInfo.getTimeSlot());
                    vPort.setvPortType(vPortInfo.getvPortType());
                    return 0;
                }            
            }
            // Reached only when the query succeeded but no entry matched.
            ret =1090593051;
        }
        else
        {
            // Also taken when the query reports success but returns a null list, in which case the
            // service's own error code is returned.
            ret =retTimeSlot.getErrcode();
        }
        
        return ret;
    }
    /**
     * 
     * [方法功能描述]：删除虚拟端口命令
     * @param neID
     * @param vPort
     * @return
     */
    private int delVirtualPortCmd(int neID,TEPort2TimeSlotGroup vPort)
    {
        // The board type is used only to convert the binding object into the NE path ID for input
        // part 3.
        int bdType =TEConfigurationDataMgr.getInstance().getBoardType(neID,
                vPort.getSlotID());
        /*下面组装删除命令参数*/
        ArrayList<Operation> oplist = new ArrayList<Operation>();  
        // The command's inputs are set by position, so the part order below must follow the
        // command's parameter layout.
        Operation operRev = TECreateObjectFactory.getOperation(neID,
                "NSCMD_CFG_DEL_PORT_SERVICEMAP");
        
        /*Slot*/
        operRev.getInput().getPart(0).setValue(String.valueOf(vPort.getSlotID()));
        /*Subslot*/
        operRev.getInput().getPart(1).setValue(String.valueOf(vPort.getSubSlotID()));
        /*PhyPort*/
        operRev.getInput().getPart(2).setValue(String.valueOf(TEPortUtil.getPortNo(vPort.getPhyPortID())));
        /*BingPortType*/
        int pathID =TEVirtualPortUtil.convertNMPathToNEPath(bdType,
                vPort.getBingObj());
        operRev.getInput().getPart(3).setValue(String.valueOf(pathID));
        /*TimeSlot*/
        operRev.getInput().getPart(4).setValue(String.valueOf(vPort.getTimeSlot()));
        /*Subslot*/
        operRev.getInput().getPart(5).setValue(String.valueOf(vPort.getSubSlotID()));
        /*VirtualPortID*/
        operRev.getInput().getPart(6).setValue(String.valueOf(vPort.getvPortID()));
        /*VPortType*/
        operRev.getInput().getPart(7).setValue(String.valueOf(vPort.getvPortType()));        
        oplist.add(operRev);
        
        // The command waits up to CFG_CMD_TIMEOUT. A null result skips the fault checks and the
        // database delete and is reported as a failure.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID,
                oplist , CFG_CMD_TIMEOUT , null);
        if (null == result)
        {
            return TE_ERR_OPERERROR_FAILED;
        }
        if(null!= result)
        {
            // A non-zero transport code is returned as is, and the per-output fault scan is
            // skipped.
            if(0 != result.retCode)
            {
                return result.retCode;
            }
            
            // Returns the first non-zero fault code found in any output of any operation. A fault
            // code that is not numeric makes parseInt throw NumberFormatException out of this
            // method.
            for(Operation op : oplist)
            {
                for(Output out : op.getOutput())
                {
                    if(null != out.getFault()&&
                            null != out.getFault(0).getCode()&&
                            (0 != (Integer)Integer.parseInt(out.getFault(0).getCode()))
                            )
                    {
                        return (Integer)Integer.parseInt(out.getFault(0).getCode());
                    }
                }
            }
            
            /*删除数据库中的资源*/
            List<TEPort2TimeSlotGroup> delvportList = new ArrayList<TEPort2TimeSlotGroup>();
            delvportList.add(vPort);
            TEVPortMappingDBMgr.delvportMO(delvportList);
           
        }  

        
        // 0 means the port was removed both on the device and in the database.
        return 0;
    }
}
