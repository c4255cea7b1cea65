/*
 * Answers an object-name query by resolving each requested index to an NE, board or port name and
 * adding it to the response. executeTask sorts every index by which of its slot, sub-slot and port
 * ids are unset and passes it to one lookup helper. Each helper either adds a name entry to the
 * response or records an error entry in TaskQAsnErrorInfoContext. The request and response stay in
 * fields for the call, so addObjName can append without the response being passed around.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetObjNameReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetObjNameRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnObjName;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetObjNameHandler extends TEAbstractTaskHandler<QAsnGetObjNameReq, QAsnGetObjNameRsp>{
    /**
     * isNull treats both INVALID_VALUE and DEFAULT_VALUE as an unset id, so 0 or -1 in a slot,
     * sub-slot or port field means that level is absent.
     */
    static final int INVALID_VALUE = 0;
    static final int DEFAULT_VALUE = -1;
    private final Logger logger = LoggerFactory.getLogger(TEGetObjNameHandler.class);
    
    public TEGetObjNameHandler(int cmdcode) {
        super(cmdcode);
    }
    
    /**
     * Both fields are overwritten at the start of each executeTask, and addObjName reads rsp, so
     * the helpers must only run inside executeTask.
     */
    private QAsnGetObjNameReq req;
    private QAsnGetObjNameRsp rsp;

    @Override
    protected Result<Object> executeTask(QAsnGetObjNameReq req, QAsnGetObjNameRsp rsp,
            Task task) {
        this.req = req;
        this.rsp = rsp;
        QAsnPortIndexList objIndex = req.objInfoList;
        final List<String> invalidObjIDList = new ArrayList<>();

        for (int i = 0, size = objIndex.size(); i < size; i++)
        {
            QAsnPortIndex index = (QAsnPortIndex) objIndex.get(i);
            // The first unset level picks the object: no slot means an NE, a slot with no port or
            // sub-slot means a board, and a slot with a port means a port. For example, slotID=0
            // with portID=3 still resolves the NE name, because the slot test comes first.
            if (isNull(index.slotID))
            {
                getNENameForQ(index);
            }
            else if (isNull(index.portID))
            {
                // A null subSlotID counts as 0, that is, unset. A set sub-slot with no port gets
                // an error entry holding neID, shelfID, slotID and subSlotID, because there is no
                // sub-card name lookup here.
                if(isNull(index.subSlotID == null ? 0 : index.subSlotID))
                {
                    getBoardNameForQ(index);
                }
                else
                {
                    List<Integer> objIDList = new ArrayList<>();
                    objIDList.add(index.neID);
                    objIDList.add(index.shelfID);
                    objIDList.add(index.slotID);
                    objIDList.add(index.subSlotID);
                    TaskQAsnErrorInfoContext.addErrorInfo(objIDList,null,1090613252,null);
                    if(logger.isDebugEnabled())
                    {
                        // Entries are only collected when debug logging is on, so the summary log
                        // below is skipped otherwise, even if errors were recorded.
                        invalidObjIDList.add(objIDList.toString());
                    }
                }
            }
            else
            {
                getPortNameForQ(index);
            }
        }
        if(!invalidObjIDList.isEmpty())
        {
            logger.debug("TEGetObjNameHandler.executeTask() failed to get subcard name , invalidObjIDList={}.",invalidObjIDList);
        }
        // This is assigned on every call, whether or not any lookup failed, and its result code
        // becomes the returned Result.
        rsp.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        return new Result<Object>(rsp.errorInfo.result);
    }
    
    private void getPortNameForQ(QAsnPortIndex index)
    {
        // The port key is built from the subrack derived from the big slot number, the slot
        // converted to its small form, and the port's relative id, with 255 passed as the fourth
        // key field.
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(index.slotID);
        int slotid = TEBoardUtil.bigSlotToSmall(index.slotID);
        int portid = TEConfigurationDataMgr.getPortRelativeID(index.portID);
        Result<TETransPort> portre = TEServiceCenter.getTEMOService().getPortByNO((new TETransPort(index.neID, subrackID, slotid, 255, portid)));
        // A port counts as found only when the lookup succeeds and returns an object; otherwise an
        // error entry with neID, shelfID, slotID and portID is recorded.
        if(portre.isSucess() && portre.getResultObj() != null)
        {
            if(portre.getResultObj().getName() != null)
            {
                addObjName(index, portre.getResultObj().getName());
                logger.debug("TEGetObjNameHandler.getNENameForQ() get portName["+index.neID+","+
                index.slotID+","+index.portID+","+portre.getResultObj().getName()+"]");
            }
            else
            {
                // When the port has no name, a static name is read from configuration data, keyed
                // by the original big slotID and the relative port id rather than the converted
                // slot.
                String portName = TEConfigurationDataMgr.getInstance().getPortName(index.neID, index.slotID, portid);
                addObjName(index, portName);
                logger.debug("TEGetObjNameHandler.getNENameForQ() get portName for static["+index.neID+","+
                        index.slotID+","+index.portID+","+portName+"]");
            }
        }
        else
        {
            List<Integer> objIDList = new ArrayList<>();
            objIDList.add(index.neID);
            objIDList.add(index.shelfID);
            objIDList.add(index.slotID);
            objIDList.add(index.portID);
            TaskQAsnErrorInfoContext.addErrorInfo(objIDList,null,1090593051,null);
            logger.debug("TEGetObjNameHandler.getNENameForQ() get portName failed["+index.neID+","+
                    index.slotID+","+index.portID+"]");
        }
    }
    private void getBoardNameForQ(QAsnPortIndex index)
    {
        String boardName = TEConfigurationDataMgr.getInstance().getBoardName(index.neID,index.slotID);
        // An empty name is treated like a missing one, so the board gets an error entry instead of
        // a blank name.
        if(boardName == null || boardName.equals(""))
        {
            List<Integer> objIDList = new ArrayList<>();
            objIDList.add(index.neID);
            objIDList.add(index.shelfID);
            objIDList.add(index.slotID);
            TaskQAsnErrorInfoContext.addErrorInfo(objIDList,null,1090597951,null);
            logger.debug("TEGetObjNameHandler.getNENameForQ() get board name failed["+index.neID+","+
                    index.slotID+"]");
        }
        else
        {
            addObjName(index, boardName);
            logger.debug("TEGetObjNameHandler.getNENameForQ() get board name["+index.neID+","+
                    index.slotID+","+boardName+"]");
        }
    }
    private void getNENameForQ(QAsnPortIndex index)
    {
        // Only neID is used, and an unknown NE yields an error entry holding just that id.
        TETransNE transne = TEServiceCenter.getTENEListIF().getNE(index.neID);
        if(transne != null)
        {
            addObjName(index, transne.getNEName());
            logger.debug("TEGetObjNameHandler.getNENameForQ() get ne name["+index.neID+","+
            transne.getNEName()+"]");
        }
        else
        {
            List<Integer> objIDList = new ArrayList<>();
            objIDList.add(index.neID);
            TaskQAsnErrorInfoContext.addErrorInfo(objIDList,null,1090596385,null);
            logger.debug("TEGetObjNameHandler.getNENameForQ() get ne name failed ["+index.neID+"]");
        }
    }
    /**
     * The request's own index object is reused as the entry key, so each name is reported against
     * exactly the index that was asked for.
     */
    private void addObjName(QAsnPortIndex objIndex, String name)
    {
        QAsnObjName objName = new QAsnObjName();
        objName.obj = objIndex;
        objName.objName = AsnUtil.getBytes(name);
        rsp.objNameList.add(objName);
    }
    /**
     * Returns true for 0 or -1; for example, isNull(5) is false and isNull(-1) is true.
     */
    public static boolean isNull(int id)
    {
        if (id == INVALID_VALUE || id == DEFAULT_VALUE)
        {
            return true;
        }
        return false;
    }


}
