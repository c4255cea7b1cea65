/*
 * Queries the PTP time attributes of outer time ports in two rounds of device commands.
 * performBussinessProcess first sends link queries for ports "2" and "4" and turns the replies
 * into board/port strings through PTPClockUtil.getOuterTimeResList. It then asks getOperation for
 * the second-round operations, sends them, and lets handleMessage convert the replies into
 * outputData. Subclasses can override getOperation to change the second-round command and keep the
 * rest of the flow. An empty operation list or a nonzero send result in either round ends the flow
 * with only an error message in outputData.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TENEOperWrapper;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 查询外时间端口的PTP时间属性
 *
 */
public class TEQueryOuterBMCBean extends TENEClockWriteLogBean
{
    /**
     * Reply code that getFilterErrorCodeList hands to the converter as a filter code. It is static
     * but not final, so every instance shares one value.
     */
    private static int NSERR_PTN_NOTSUPPORTBOARD_TYPE = 0X00009708; // 不支持当前单板的类型
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        TENEOperWrapper.addWnemgrBusClassMapping(subFunc);
        // These assignments fill inherited fields that the later steps read. getOperation uses
        // this.neid when it builds the local-priority operation, so this line must run before it.
        neid = neID;
        subfunc = subFunc;
        this.inputData = inputData;
        // Starts with empty BussinessParams so that an early error return still gives a non-null
        // structure. handleMessage later replaces the whole object.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // Round one covers only ports "2" and "4". These strings go to
        // PTPClockUtil.getQueryOutTimePortLinkOperation.
        ArrayList<String> portList_BMC = new ArrayList<String>();
        portList_BMC.add("2");
        portList_BMC.add("4");
        
        operationList = PTPClockUtil.getQueryOutTimePortLinkOperation(neid, portList_BMC);
        // Null and empty lists are treated alike: there is nothing to send, so the result is the
        // message for code 0 on this NE.
        if(null == operationList || operationList.size() == 0){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return outputData;
        }
        
        // A result of 0 is the only value that continues. Round two is built from the replies now
        // held in the round-one operationList.
        int result_BMC = sendMessage(neid, operationList);
        ArrayList<String> board_port_list = null;
        if (result_BMC == 0) {
            board_port_list = PTPClockUtil.getOuterTimeResList(neid,operationList,subfunc);
            // The list is reassigned here, so the round-one operations are no longer reachable
            // after this line. A null or empty board/port list makes the base getOperation return
            // null, which ends the flow with the code 0 message.
            operationList = this.getOperation(neid, board_port_list);
            if(null == operationList || operationList.size() == 0){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
                return outputData;
            }
            result_BMC = sendMessage(neid, operationList);
            if (result_BMC == 0) {
                // handleMessage replaces outputData, so writeLog records the converted data, and
                // only when isNeedOperationlog is true.
                handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
                if(isNeedOperationlog()){
  	  				writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
  	  			}
            }else {
                // Round-two send failure: the message comes from the returned send code.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result_BMC));
                return outputData;
            }
        }else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result_BMC));
            return outputData;
        }
        return outputData;
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Two codes are passed: the board-type code above and 0x00009751.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(NSERR_PTN_NOTSUPPORTBOARD_TYPE);
        filterErrorCodeList.add(0x00009751);
        return filterErrorCodeList;
    }

    /**
     * 转换查询结果，支持PTP Profile时补充局部优先级和非从端口输出参数
     */
    @Override
    public  void handleMessage(int neid,
            ArrayList operationList,SubFunc subfunc,ArrayList filterErrorCodeList){
        
        // Changes the output definition of subfunc itself, and only when the NE supports PTP
        // Profile and W32PORT_ATTR_PTP_NOTSLAVE has no type yet (getParamType gives ""). That
        // check stops the two byte parameters from being added when the definition already types
        // NOTSLAVE.
        if(TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_NE_PTP_PROFILE",
                "TE_ATTR_SUPPORT_PTP_PROFILE") &&
                subfunc.getOutput()!=null && 
                subfunc.getOutput()
                .getParamType("W32PORT_ATTR_PTP_NOTSLAVE").equals(""))
        {
            Param vParam=new Param();
            vParam.setName("W32PORT_ATTR_PTP_LOCALPRIORITY");
            vParam.setType("byte");
            subfunc.getOutput().addParam(vParam);
            
            vParam=new Param();
            vParam.setName("W32PORT_ATTR_PTP_NOTSLAVE");
            vParam.setType("byte");
            subfunc.getOutput().addParam(vParam);
        }
        
        // Replaces the outputData that performBussinessProcess created with the converted rows.
        outputData =  TEDataConverter.convertToDatainterface(neid,subfunc,operationList,filterErrorCodeList);
        
        //在conver生成的行为单位的数据上添加了subrack参数
        RowParams[]       rows_BMC         =  outputData.getBussinessParams().getRowParams();
        RowParams         row_BMC          =  null;
        // Only rows with no errors get a subrack parameter. slotid must parse as an int, and an
        // empty subrack name adds nothing.
        for (int i = rows_BMC.length - 1; i >= 0; i--){
            row_BMC = rows_BMC[i];
            if(row_BMC.getRowErrorsCount() <= 0){
                int slotid_BMC = Integer.parseInt(row_BMC.getParam("slotid").getValue());
                String subrack_BMC = TEBoardUtil.getSubrackNameFromSlot(neid, slotid_BMC);
                
                if(!subrack_BMC.equals("")){
                    row_BMC.addParam("subrack", subrack_BMC);
                }
            }
        }
    }
    
    /**
     * Returns null for a null or empty list. Otherwise it builds NSCMD_CFG_GET_PTPTIMEATTR
     * operations and, when PTP Profile is supported, appends one NSCMD_CFG_GET_PTP_LOCALPRIORITY
     * operation per entry. For example, the entry "32,2,1" gives slotid "32", subslotid "255" and
     * port "2".
     */
    public ArrayList getOperation(int neid, ArrayList<String> board_port_list){
        if(null == board_port_list || board_port_list.size() == 0){
            return null;
        }
        
        String opertionStr = "NSCMD_CFG_GET_PTPTIMEATTR";
        ArrayList templist = PTPClockUtil.getOuterTimeOperation(neid, opertionStr, board_port_list);
        //若设备支持PTP Profile，则需要获取局部优先级的值
        Operation tempoperation  = null;
        Input     tempinput = null;
        
        boolean isSupportPTPProfile = TESpecialAttrMgr.getInstance().isNESupport(
                neid, "TE_FUNC_NE_PTP_PROFILE","TE_ATTR_SUPPORT_PTP_PROFILE");
        if (isSupportPTPProfile) {
            opertionStr = "NSCMD_CFG_GET_PTP_LOCALPRIORITY";
            // Reads the neid field rather than the parameter. performBussinessProcess sets both to
            // the same value before it calls this method.
            tempoperation = TECreateObjectFactory.getOperation(this.neid, opertionStr);
            if(tempoperation != null)
            {
                //对板卡端口列表循环
                for (int i = (board_port_list.size() - 1); i >= 0; i--)
                {
                    //32,2,1
                    String[] strArr = board_port_list.get(i).split(",");
                    // One template operation's input is overwritten for each entry, and a clone is
                    // appended each time. The loop runs from the last entry to the first, so the
                    // appended order is the reverse of board_port_list.
                    tempinput = tempoperation.getInput();
                    tempinput.setPartValue("slotid",strArr[0] + "");
                    tempinput.setPartValue("subslotid","255");
                    tempinput.setPartValue("port",strArr[1]);
                    // If PTPClockUtil returned null, no local-priority operations are added and
                    // null is returned.
                    if(null != templist)
                        templist.add(tempoperation.clone());
                }
            }
        }
        
        return templist;
    }
}
