/*
 * Queries protection channels in two stages. The first command lists the channels. Each channel id
 * it returns becomes a clone of the second command, which asks for that channel's sub-channel
 * usage. When the second stage succeeds, the shared TEProChannelData cache is cleared and rebuilt
 * from its replies, and both result sets are handled together. handleMessage then adds board, port
 * and subrack names to each error-free row and records slot and port ids in the cache. The
 * instance fields set at the start of performBussinessProcess are read later by sendMessage and
 * handleMessage, so that method drives the whole flow.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 特殊保护组中，查询保护通道及其子通道的使用状态
 */
public class TEProChannelQueryBean extends TENEExplorerBean
{

    public TEProChannelQueryBean()
    {
    }

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // These fields must be set first, because sendMessage reads neid and handleMessage
            // writes into outputData.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
                        
            ArrayList firstOperationNameList = new ArrayList();
            firstOperationNameList.add("NSCMD_OWSP_GET_OSCPAIR");
            
            ArrayList secondOperationNameList = new ArrayList();
            secondOperationNameList.add("NSCMD_OWSP_GET_RINGUSE");
            
            ArrayList firstOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid, firstOperationNameList);
            // The second list is only a template here; structureSecondlyData replaces it with one
            // copy per channel.
            ArrayList secondOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid, secondOperationNameList);
            
            // sendMessage also returns 0 when no result comes back, so that case takes the success
            // path.
            int firstResult = sendMessage(firstOperList);
            if (firstResult == 0)
            {
                // 如果第一条消息成功，则构建第二条消息
                if (structureSecondlyData(firstOperList, secondOperList))
                {

                    int secondResult = sendMessage(secondOperList);
                    if (secondResult == 0)
                    {
                        // 更新内存中的子通道数据
                        updateMemery(secondOperList);
                        // The second-stage operations are appended so that one handleMessage call
                        // turns both stages into output rows. updateMemery has already run at this
                        // point, so slot and port data added in handleMessage survive the cache
                        // clear.
                        firstOperList.addAll(secondOperList);
                    }
                    else
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
                    }
                }
                
                // 网管系统处理该响应消息 
                ArrayList filterErrorCodeList = getFilterErrorCodeList();
                // This line runs even when no channel ids were found and the second stage was
                // skipped, so the first-stage rows are still shown with no error message.
                handleMessage(neid, firstOperList, subFunc, filterErrorCodeList);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
            }
            
            // 日志写入
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // On any exception the caller gets null instead of outputData, and no log is written.
            return null;
        }
        return outputData;
    }
    
    /**
     * Clones secondOperList.get(0) once for every output of every first-stage operation that
     * carries a channel id. For example, outputs with channel ids "1" and "2" leave two operations
     * whose channelid inputs are "1" and "2". It returns false when none are found.
     */
    private boolean structureSecondlyData(ArrayList firstOperList, ArrayList secondOperList)
    {
        if (firstOperList.size() == 0)
        {
            // This early return leaves the template list as it was.
            return false;
        }

        ArrayList tempList = new ArrayList();
        int size = firstOperList.size();
        for (int i = 0; i < size; i++)
        {
            Operation firstOperation = (Operation) firstOperList.get(i);

            Output[] outPutArray = firstOperation.getOutput();

            for (int j = 0; j < outPutArray.length; j++)
            {
                String channelID = outPutArray[j].getPart("channelid").getValue();
                if (channelID != null)
                {
                    Operation aOperation = (Operation) ((Operation) secondOperList.get(0)).clone();
                    aOperation.getInput().setPartValue("channelid", channelID);
                    tempList.add(aOperation);
                }
            }
        }

        // The list is cleared only after the loop, because every clone in the loop is taken from
        // index 0 of this same list.
        secondOperList.clear();
        secondOperList.addAll(tempList);
        if (secondOperList.size() == 0)
        {
            return false;
        }
        return true;
    }

    public ArrayList getFilterErrorCodeList()
    {
        // Each call returns a new list holding one error code, which is passed to the parent
        // handleMessage as a code to filter.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(38662)); // 需过滤的错误码
        return errorCodeList;
    }

    /**
     * 发送消息
     * 
     * @param operList
     * @return
     */
    public int sendMessage(ArrayList operList)
    {
        int retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operList, getTimeOut());
        if (null != result)
        {
            // If the result is null, retCode stays 0, which callers read as success.
            retCode = result.retCode;
        }
        return retCode;
    }

    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The parent fills outputData with rows first. Only rows that have no row errors are
        // enriched below.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // 获取板名，和子通道相关信息，放入RowParams中
        ArrayList rowParamsList = outputData.getBussinessParams().getRowParamList();
        int size = rowParamsList.size();
        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = (RowParams) rowParamsList.get(i);
            RowErrors[] rowErrors = rowParams.getRowErrors();
            if (rowErrors.length == 0)
            {
                // 获取板名和端口名
                String wSlotID = rowParams.getParam("wslotid").getValue();
                String wPortID = rowParams.getParam("wportid").getValue();
                String eSlotID = rowParams.getParam("eslotid").getValue();
                String ePortID = rowParams.getParam("eportid").getValue();
                rowParams.addParam("wboardname", TEOWSPCommon.getBoardName(neid, wSlotID));
                rowParams.addParam("wportname", TEOWSPCommon.getPortName(neid, wSlotID, wPortID));
                rowParams.addParam("eboardname", TEOWSPCommon.getBoardName(neid, eSlotID));
                rowParams.addParam("eportname", TEOWSPCommon.getPortName(neid, eSlotID, ePortID));
                
                // The subrack name is taken from the west slot, which is parsed as an int; a
                // non-numeric slot throws, and performBussinessProcess catches it. The subrack is
                // added only when the name is non-empty.
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(wSlotID));
                if( ! subrack.equals(""))
                {
                    rowParams.addParam("subrack",subrack);
                }
                
                String channelID = rowParams.getParam("channelid").getValue();
                
                // The channel is created if it is missing, so the slot and port ids are stored
                // whether or not updateMemery ran or added this channel.
                TEProChannelInstance newInstance = TEProChannelData.getInstance().getChannelByID(channelID);
                if (null == newInstance) {
                	newInstance = new TEProChannelInstance(channelID);
                	TEProChannelData.getInstance().addChannel(channelID, newInstance);
                }
                	
                newInstance.setWSlotID(wSlotID);
                newInstance.setWPortID(wPortID);
                newInstance.setESlotID(eSlotID);
                newInstance.setEPortID(ePortID);
            }
        }
    }

    /**
     * @param secondOperList
     */
    private void updateMemery(ArrayList secondOperList)
    {
        // The whole cache is dropped before it is rebuilt, so channels missing from this reply
        // disappear.
        TEProChannelData.getInstance().clear();
        
        int size = secondOperList.size();
        for (int i = 0; i < size; i++)
        {
            Operation aOperation = (Operation) secondOperList.get(i);
            Output[] outputArr = aOperation.getOutput();
            for (int j = 0; j < outputArr.length; j++)
            {
                // Only outputs whose first fault code is "0" are applied. Their channel is created
                // even when the sub-channel is unused.
                if ("0".equals(outputArr[j].getFault(0).getCode()))
                {
                    String channelID = outputArr[j].getPart("channelid").getValue();
                    String subChanID = outputArr[j].getPart("subchannelid").getValue();
                    String chanStatus = outputArr[j].getPart("usedstatus").getValue();
                    
                    TEProChannelInstance newInstance = TEProChannelData.getInstance().getChannelByID(channelID);
                    if (null == newInstance) {
                    	newInstance = new TEProChannelInstance(channelID);
                    	TEProChannelData.getInstance().addChannel(channelID, newInstance);
                    }
                    
                    // Only sub-channels with status "1" are recorded. For example, (ch 1, sub 2,
                    // "1") and (ch 1, sub 3, "0") leave channel 1 with used set {2}.
                    if ("1".equals(chanStatus)) {
                    	newInstance.addUsedSubChan(subChanID);
                    }
                }
            }
        }
    }

}
