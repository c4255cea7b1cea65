/*
 * Reads the IGMP quick-leave state of VB ports over TL1 in two rounds and merges the results into
 * one row per slot, VB and VLAN. convertPartValue fills the AID of the initial request as
 * VB-S-ALL, with no VLANID. handleMessage then takes the replies of the first operation and,
 * through constuctOperationList, clones one RTRV-IGMP-QKLV request per reply, filled with that
 * reply's AID, VLANID and VBLPLIST. After these are sent, dealOperationList groups the successful
 * replies into TEQuickLeaveObject entries, and convertDataToOutput turns them into rows, adding
 * one row of collected errors when any reply failed. Each step overwrites the shared outputData
 * field.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEQueryQuickLeaveBean extends TETL1NEExplorerBean {

    /**
     * Index of the VB number in an AID split on "-", used by dealOperationList.
     */
    private static final int VBIDPOS = 3;

    /**
     * Index of the port number in a VBLP value split on "-".
     */
    private static final int LPPORTPOS = 4;

    private static final String RTRV_VLANENTRY_VB_AID_PREFIX_VB = "VB-";

    /**
     * 按槽位组装AID：VB-<框槽>-ALL，ALL表示全部VB；不填写VLANID
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        // For AID, the slot is mapped to its shelf/slot string S and written as VB-S-ALL; a
        // missing slotid returns false. Returning false for VLANID keeps that part unfilled, and
        // every other part is handled by the superclass.
        Param slotIdParam = null;
        int slotId = 0;
        String tempStr = "";
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotIdParam = rowparams.getParam("slotid");
            if (slotIdParam == null)
            {
                return false;
            }
            tempStr = slotIdParam.getValue();
            slotId = Integer.parseInt(tempStr);
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            tempStr = RTRV_VLANENTRY_VB_AID_PREFIX_VB + tempStr + "-ALL";
            part.setValue(tempStr);

            return true;
        }
        else if (part.getName().equalsIgnoreCase("VLANID"))
        {
            return false;
        }
        return super.convertPartValue(part, rowparams);
    }

    /*
     * 指令返回操作对象列表时，调用handleMessage处理，在handleMessage实现业务逻辑的处理：如组合各个VB 端口接口返回OutputDate
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        try
        {
            // The result is reset to an empty row set before any other step. Exceptions are only
            // logged and leave outputData as it stands at that point.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            ArrayList quickOperList = constuctOperationList(operationList);
            // Null also covers the case where constuctOperationList has already set an error
            // message; that message is then kept.
            if (quickOperList == null)
            {
                return;
            }
            if (quickOperList.isEmpty())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return;
            }
            // dealOperationList reads the replies from these same operations; a nonzero send
            // result becomes the error message instead.
            int result = sendMessage(neid, quickOperList);
 
            if (result == 0)
            {
                outputData = dealOperationList(quickOperList);
            }else{
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("handleMessage fail!", e);
        }
    }

    /**
     * 构造RTRV-IGMP-QKLV操作指令列表
     */
    private ArrayList constuctOperationList(List operationList)
    {
        ArrayList quickOperList = new ArrayList();
        TL1Operation quickOper = null;
        try 
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            TL1Operation operSour = definitions.getTL1Operation("RTRV-IGMP-QKLV");
            // Only the first operation in operationList is used, and the completion code of its
            // first reply decides for all of its replies. A nonzero code sets the error message
            // and returns null.
            TL1Operation operation = (TL1Operation) operationList.get(0);
            OutMsg output = operation.getOutMsg(0);
            int errorCode = output.getFault().getCompletionCode();
            if (0 == errorCode)
            {
                int outputlen = operation.getOutMsgCount();
                for(int i=0; i < outputlen; i++)
                {
                    // Each request, one per reply message, starts as a clone of the template that
                    // was taken once from the definitions.
                    quickOper = (TL1Operation)operSour.clone();
                    output = operation.getOutMsg(i);
                    String aid =  output.getMsgBlock().getPart("AID").getValue();
                    String vlanId =  output.getMsgBlock().getPart("VLANID").getValue();
                    String vblpList =  output.getMsgBlock().getPart("VBLPLIST").getValue();
                    quickOper.getInMsg().getPart("AID").setValue(aid);
                    
                    /*
                     * 遍历输入消息的数据块，找到VLANID和VBLPLIST字段并填入查询结果中的值
                     */
                    MsgBlock msgblock = quickOper.getInMsg().getMsgBlock();
                    DataBlock dataBlock = null;
                    Part part = null;
                    int len = msgblock.getDataBlockCount();
                    for (int j = 0 ; j < len; j++ )
                    {
                        dataBlock= msgblock.getDataBlock(j);
                        int length = dataBlock.getPartCount();
                        for(int k = 0 ;k < length; k++)
                        {
                            part = dataBlock.getPart(k);
                            if (part.getName().equalsIgnoreCase("VLANID"))
                            {
                                part.setValue(vlanId);
                            }
                            if (part.getName().equalsIgnoreCase("VBLPLIST"))
                            {
                                part.setValue(vblpList);
                            }
                        }

                    }
                    
                    quickOperList.add(quickOper);
                }
                return quickOperList;
            }else{
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
                return null;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("constuct Operation List fail!", e);
        }
        
        // An exception is logged and also yields null, but in that case no error message is set.
        return null;
    }
    
    /**
     * 处理查询结果列表，按槽位、VB、VLAN汇总端口和快速离开状态
     */
    private Datainterface dealOperationList(ArrayList quickOperList)
    {
        Datainterface result = null;
        TL1Operation operation = null;
        OutMsg output = null;
        String vbidStr = "";
        String vbPortStr = "";
        int slotid = 0;
        int vbid = 0;
        int vlanid = 0;
        int port = 0 ;
        int state = 0 ;
        ArrayList errorDataList = new ArrayList();
        Map portList = new HashMap();
        
        // Replies with completion code 0 are merged. Any other reply is turned into an error entry
        // by handleErrorData and kept for the error row.
        int listlen = quickOperList.size();
        for (int i = 0; i < listlen; i++)
        {
            operation = (TL1Operation)quickOperList.get(i);
            int outputlen = operation.getOutMsgCount();
            for(int j = 0 ;j < outputlen; j++)
            {
                output = operation.getOutMsg(j);
                if (output.getFault().getCompletionCode() == 0)
                {
                    Part AID = output.getMsgBlock().getPart("AID");
                    slotid =TETL1CommonUtil.getNMSlotStr(AID.getValue(),neid);
                    // The VB number is field VBIDPOS of the AID split on "-", so VB-x-y-2 gives 2.
                    // The port is field LPPORTPOS of VBLP, and a QKLVEN of Y in any case maps to
                    // state 1, anything else to 0.
                    vbidStr = AID.getValue().split("-")[VBIDPOS];
                    vbid = Integer.valueOf(vbidStr);
                    
                    vlanid = Integer.valueOf(output.getMsgBlock().getPart("VLANID").getValue());
                    vbPortStr = output.getMsgBlock().getPart("VBLP").getValue().split("-")[LPPORTPOS];
                    port = Integer.valueOf(vbPortStr);
                    state = "Y".equalsIgnoreCase(output.getMsgBlock().getPart("QKLVEN").getValue())?1:0;
                    
                    // The new object serves as a lookup key for its slot, VB and VLAN. On the
                    // first hit a clone is stored as the key and the object itself as the value.
                    // Ports and states are then appended to the stored value, one of each per
                    // reply, so the two lists stay parallel.
                    TEQuickLeaveObject object = new TEQuickLeaveObject(slotid, vbid, vlanid);
                    TEQuickLeaveObject objectTmp = (TEQuickLeaveObject)portList.get(object);
                    
                    if (objectTmp == null)
                    {
                        objectTmp = object;
                        portList.put((TEQuickLeaveObject) object.clone(), object);
                    }
                    objectTmp.addPort(port);
                    objectTmp.addState(state);
                }else{
                    errorDataList.add(handleErrorData(neid, subfunc, operation, output));
                }
            }
        }
        
        result = convertDataToOutput(portList, errorDataList);
        
        return result;
    }
    
    /**
     * 组合数据函数
     */
    private Datainterface convertDataToOutput(Map portList, ArrayList errorDataList)
    {
        // This local result is what handleMessage assigns to the field. Rows come out in HashMap
        // iteration order, which is unspecified.
        Datainterface outputData = new Datainterface(); 
        Map.Entry entry = null ;
        Set set = portList.entrySet();       // 取得key-value对的映射关系
        Iterator iterator = set.iterator();
        TEQuickLeaveObject objTmp = null;
        RowParams tmpRow = null;
        BussinessParams bp = new BussinessParams();
        String boardName="" ;
        while (iterator.hasNext())
        {
            entry = (Map.Entry) iterator.next();
            objTmp = (TEQuickLeaveObject) entry.getValue();
            
            tmpRow = new RowParams();
            tmpRow.addParam("subrackname",TEBoardUtil.getSubrackNameFromSlot(neid, objTmp.getSlotID()) );
            
            tmpRow.addParam("slotid", objTmp.getSlotID()+"");
            
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, objTmp.getSlotID());
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
           
            
            tmpRow.addParam("boardname", boardName);
            tmpRow.addParam("vbid", objTmp.getVbID()+"");
            tmpRow.addParam("vlanid", objTmp.getVlanID()+"");
            
            if(0 >= objTmp.getPortList().size())
            {
                continue;
            }
            // portlist and statelist are joined in the same order, so the n-th state belongs to
            // the n-th port; for example, ports "1,3" with states "1,0".
            tmpRow.addParam("portlist", combinArrayList(objTmp.getPortList()));
            tmpRow.addParam("statelist", combinArrayList(objTmp.getLeavestate()));   
            bp.addRowParams(tmpRow);
        }
        outputData.setBussinessParams(bp);
        // All collected errors go into one extra row, and the message becomes code 2; without
        // errors the message is code 0.
        if (null != errorDataList && ! errorDataList.isEmpty())
        {
            tmpRow = new RowParams();
            RowErrors rErrors = null;
            int size = errorDataList.size();
            for (int i =0; i < size; i++)
            {
                rErrors =(RowErrors) errorDataList.get(i);
                tmpRow.addRowErrors(rErrors);
            }

            bp.addRowParams(tmpRow);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }else{
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        return outputData;
    }
    
    /**
     * Joins the values with commas and no spaces: [1, 3, 4] gives "1,3,4", and an empty list gives
     * an empty string.
     */
    private String combinArrayList(List<Integer> list)
    {
        StringBuffer result = new StringBuffer("");
        String str = "";
        int len = list.size();
        for(int i=0; i < len ; i++)
        {
            result.append(str).append((list.get(i)).toString());
            str = ",";
        }
        return result.toString();
    }
}
