/*
 * Asks the NE which board types can go in a chosen slot and returns them as rows for the UI.
 * performBussinessProcess reads slotID, optional subSlotID, interShelfType and isWizardConfig from
 * the first input row. It then sends either a wizard query, which carries NE type and shelf type,
 * or a plain supported-circuit-pack query. Both paths walk the returned type list the same way:
 * each type becomes a row through addBoardToOutput, the rows are sorted by board name, and the
 * output's error message comes from the send result or the NE's return code. The fields slotID,
 * subSlotID, neID and neType carry the request context from performBussinessProcess into the
 * helper methods, so they must be set before those run.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCPsForCfgWizardReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCPsForCfgWizardRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCircuitPacksReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeSupportedCircuitPacksRsp;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 获取网元当前可安装的板卡类型interface
 * <根据选择的槽位，请求网元支持的板卡>
 */
public class TECalulateBoardOnInter implements TENEMgrInterface
{
    
    // 网元返回，给界面的数据
    private Datainterface output = new Datainterface();
    
    /**
     * Slot chosen in the UI; overwritten from the input row on every call before any request is
     * built.
     */
    private int slotID = -11;
    
    // 如果是子板，subslotID的值等于1、2等
    private int subSlotID = 0;
    
    // 设备的neID
    private int neID = -1;
    
    // 设备的neType
    private int neType = -1;
    
    /**
     * 用于判断是否需要写操作日志
     *
     * @return 是否需要写操作日志
     */
    public boolean isNeedOperationlog()
    {
        // A lookup only, so no operation log is asked for.
        return false;
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        
        // A fresh output is made on each call, so rows from an earlier call on the same instance
        // are not returned again.
        output = new Datainterface();
        // ne is read only for its NE type, which wizard mode later replaces with interNEType.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        neID = neid;
        neType = ne.getNEType();
        int shelfType = -1;
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        
        // 业务数据
        output.setBussinessParams(new BussinessParams());
        // Only the first input row is read; every parameter comes from it.
        RowParams inputRowParams = inputData.getBussinessParams()
                .getRowParams(0);
        
        // slotID is required; Integer.parseInt throws NumberFormatException if the value is not a
        // decimal integer.
        slotID = Integer.parseInt(inputRowParams.getParam(
                "slotID").getValue());
        // When the row has no subSlotID, the field keeps the value it already holds, which is 0 on
        // a fresh instance; it only feeds the sub-card type lookup in addBoardToOutput.
        if (null != inputRowParams.getParam(
                "subSlotID"))
        {
            subSlotID = Integer.parseInt(inputRowParams.getParam(
                    "subSlotID").getValue());
        }
        
        boolean isWizardConfig = false;
        
        // Without interShelfType, shelfType stays -1 and the wizard request sends -1.
        if (inputRowParams.getParam("interShelfType") != null)
        {
            shelfType = Integer.parseInt(inputRowParams.getParam(
                    "interShelfType").getValue());
        }
        
        if (inputRowParams.getParam("isWizardConfig") != null)
        {
            // Only the exact value 1 turns wizard mode on; for example "0" or "2" leave it off.
            isWizardConfig = Integer.parseInt(inputRowParams.getParam(
                    "isWizardConfig").getValue()) == 1;
        }
        
        if (isWizardConfig)
        {
            // In wizard mode the NE type comes from the UI instead of the NE list, so interNEType
            // must be present in that case.
            neType = Integer.parseInt(inputRowParams.getParam(
                    "interNEType").getValue());
            // The slotID argument shadows the field but holds the same value here.
            getWizInstallBoard(ipAddr, slotID, shelfType, user);
        }
        else
        {
            getNeSuppportBoards(neid, ipAddr, user);
        }
        
        // Every branch of either helper sets an error message; rows are added only when the NE
        // reports success.
        return output;
    }
    
    /**
     * 获取网元支持的板卡
     * 
     * @param neid 网元id
     * @param ipAddr 设备ip
     * @param userId 用户id
     */
    private void getNeSuppportBoards(int neid, int ipAddr, String userId)
    {
        // 组织网元请求消息
        AsnGetNeSupportedCircuitPacksReq req = new AsnGetNeSupportedCircuitPacksReq();
        // userId must be a decimal integer string; this request takes BigInteger fields, while the
        // wizard request takes int fields.
        req.userID = BigInteger.valueOf(Integer.parseInt(userId));
        req.neID = BigInteger.valueOf(neID);
        req.slotID = BigInteger.valueOf(slotID);
        
        // new一个返回数据
        AsnGetNeSupportedCircuitPacksRsp rsp = new AsnGetNeSupportedCircuitPacksRsp();
        
        // 发送消息
        int result = TEBD05FInterUtil.sendCommand(neid, ipAddr, req, rsp,
                2109573,
                90);
        
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        
        // A non-zero result means the send itself failed and rsp is not read; zero means the NE
        // answered and its own result decides.
        if (result == 0)
        {
            if (rsp.result.isSuccess)
            {
                // 网元返回成功
                int resultLength = rsp.circuitPackTypeList.size();
                for (int i = 0; i < resultLength; i++)
                {
                    // Each list entry is read as a BigInteger board type code and mapped to its
                    // display name.
                    int boardType = ((BigInteger) rsp.circuitPackTypeList.get(i)).intValue();
                    String boardName = cpDesc.getTypeName(boardType);
                    
                    // Subrack and slot number depend only on slotID, so they come out the same for
                    // every board type in the list.
                    int subrackId = TEBoardUtil.getSubrackIDFromSlot(neid,
                            slotID);
                    
                    int tempSlotID = TEBoardUtil.getSlotIDFromSlot(neid,
                            slotID);
                    
                    String ocupSlotStr = "";
                    
                    // The lookup key includes boardType, so each board type gets its own slot
                    // info.
                    TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance()
                            .getBoardSlotInfo(neid, subrackId, boardType,
                                    tempSlotID);
                    
                    // With slot info, its string form becomes the occupied-slot text; without it,
                    // the bare slot number is used, e.g. slot 5 gives "5".
                    if (null != slotInfo)
                    {
                        
                        ocupSlotStr = slotInfo.toString();
                        
                    }
                    else
                    {
                        ocupSlotStr = tempSlotID + "";
                    }
                    
                    addBoardToOutput(neid, boardType, boardName, ocupSlotStr);
                }
                
                // sort
                sortBoard();
                // 赋success给output message
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID,
                        result);
                output.setErrorMessage(errorMessage);
            }
            else
            {
                // 网元返回失败
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID,
                        rsp.result.getRetCode());
                output.setErrorMessage(errorMessage);
            }
        }
        else
        {
            // 网络问题，请求超时
            ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID,
                    result);
            output.setErrorMessage(errorMessage);
        }
    }
    
    /**
     * Builds one output row for a board type: boardType and boardName first, then whatever
     * getOccupySlotList puts in the row, then issupportsubcard and supportsubtypes.
     */
    private void addBoardToOutput(int neid, int boardType, String boardName,
            String ocupSlotStr)
    {
        
        RowParams rowparam = new RowParams();
        Param param = null;
        
        // boardType
        param = new Param(
                "boardType",
                String.valueOf(boardType));
        rowparam.addParam(param);
        
        // boardName
        param = new Param(
                "boardName",
                boardName);
        rowparam.addParam(param);
        
        StringBuffer sb = new StringBuffer();
        String[] slotArray = ocupSlotStr.split(",");
        
        for (String element : slotArray)
        {
            sb.append(TEBoardUtil.getSlotIDFromSlot(neid,
                    Integer.parseInt(element))).append(",");
        }
        
        String tmp = sb.toString();
        
        ocupSlotStr = tmp.substring(0, tmp.length() - 1);
        
        // Called with the field slotID, the board type and the row being built.
        TEAddBoardActionOnSingle.getOccupySlotList(neid,
                slotID, boardType, rowparam);
        
        param = new Param(
                "issupportsubcard",
                String.valueOf(TEBD05FInterUtil.isSupportSubCard(boardType)));
        rowparam.addParam(param);
        
        param = new Param(
                "supportsubtypes",
                TEBD05FInterUtil.getSupportSubCardTypes(neid, boardType,
                        subSlotID));
        rowparam.addParam(param);
        
        // Rows are appended in the order of the NE's list; sortBoard reorders them afterwards.
        output.getBussinessParams().addRowParams(rowparam);
    }
    
    /**
     * Sorts the list that getRowParamList returns by the string form of each row's boardName
     * param; String.compareTo orders by character code, so for example uppercase names come before
     * lowercase ones.
     */
    private void sortBoard()
    {
        // sort
        ArrayList<RowParams> rowParamList = output.getBussinessParams()
                .getRowParamList();
        Collections.sort(rowParamList, new Comparator<RowParams>()
        {
            @Override
            public int compare(RowParams o1, RowParams o2)
            {
                return o1.getParam("boardName").toString()
                        .compareTo(o2.getParam("boardName").toString());
            }
        });
    }
    
    /**
     * Wizard query: the same row building as getNeSuppportBoards, but the request carries the NE
     * type and shelf type, uses int fields and reads neID from the field.
     */
    private void getWizInstallBoard(int ipAddr, int slotID, int shelfType,
            String userId)
    {
        AsnGetNeSupportedCPsForCfgWizardReq req = new AsnGetNeSupportedCPsForCfgWizardReq();
        
        req.userID = Integer.parseInt(userId);
        req.neID = neID;
        req.slotID = slotID;
        req.type = neType;
        req.neShelfType = shelfType;
        // Always sent as not used as an extended shelf.
        req.usedAsExtendedShelf = false;
        
        AsnGetNeSupportedCPsForCfgWizardRsp response = new AsnGetNeSupportedCPsForCfgWizardRsp();
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, response,
                2109578,
                90);
        
        if (result == 0)
        {
            
            if (0 == result && null != response.result
                    && response.result.isSuccess)
            {
                int resultLength = response.circuitPackTypeList.size();
                for (int i = 0; i < resultLength; i++)
                {
                    int boardType = ((BigInteger) response.circuitPackTypeList.get(i))
                            .intValue();
                    String boardName = cpDesc.getTypeName(boardType);
                    
                    // The field neID is used; performBussinessProcess sets it before this method
                    // runs.
                    int subrackId = TEBoardUtil.getSubrackIDFromSlot(neID,
                            slotID);
                    int tempSlotID = TEBoardUtil.getSlotIDFromSlot(neID,
                            slotID);
                    String ocupSlotStr = "";
                    
                    TEBoardSlotInfo slotInfo = TEConfigurationDataMgr.getInstance()
                            .getBoardSlotInfo(neID, subrackId, boardType,
                                    tempSlotID);
                    if (null != slotInfo)
                    {
                        
                        ocupSlotStr = slotInfo.toString();
                    }
                    else
                    {
                        ocupSlotStr = tempSlotID + "";
                    }
                    
                    addBoardToOutput(neID, boardType, boardName, ocupSlotStr);
                }
                
                // Same name sort as the plain path.
                sortBoard();
                
                // 赋success给output message
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID,
                        result);
                output.setErrorMessage(errorMessage);
            }
            else
            {
                // 网元返回失败
                ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID,
                        response.result.getRetCode());
                output.setErrorMessage(errorMessage);
            }
        }
        else
        {
            // 网络问题，请求超时
            ErrorMessage errorMessage = TEErrorResourceUtil.getErrorMessage(neID,
                    result);
            output.setErrorMessage(errorMessage);
        }
    }
}
