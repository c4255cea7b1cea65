/*
 * Adds and deletes VLAN port entries on VB boards by turning each input row into a TL1 command and
 * sending the commands to the network element. getOperation puts delete commands into the
 * inherited tl1OperList and returns the add commands. performBussinessProcess sends all deletes
 * first in one call, then sends the adds in batches of at most MAX_ROWLEN. Every batch that was
 * sent is collected for handleMessage and the operation log. getVBLpList compresses a
 * comma-separated port list into ranges for the add command's VBLPLIST part.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * VB板卡VLAN端口表项的新增与删除。
 */
public class TEManageVLANBean extends TETL1NEExplorerBean
{
    
    /**
     * 每批下发的最大命令条数
     */
    private static final int MAX_ROWLEN = 30;
    
    /**
     * Holds the add commands not yet sent; performBussinessProcess removes each batch from it as
     * that batch is moved into tl1OperList.
     */
    ArrayList tempOperList = new ArrayList();
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // tl1OperList must be a fresh list before getOperation runs, because getOperation
            // appends the delete commands to it.
            tl1OperList = new ArrayList();
            int result = 0;
            int vbLen = 0; // VB板卡请求消息展开后的条数
            int cycleCount = 0; // 循环次数
            tempOperList = getOperation(neid, subFunc, inputData, memeryData); // 完整请求消息
            // Nothing to send in either list, including when getOperation returned null, ends with
            // the error message for code 0.
            if ((null == tempOperList || 0 == tempOperList.size()) && 0 == tl1OperList.size())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            ArrayList resultOperList = new ArrayList();
            
            // 先发送删除VLAN端口表项的请求
            if (null != tl1OperList && 0 != tl1OperList.size())
            {
                // A failed delete returns at once, so no add is sent and handleMessage is not
                // called.
                result = sendMessage(neid, tl1OperList);
                if (0 != result)
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    return outputData;
                }
                resultOperList.addAll((ArrayList)tl1OperList.clone()); // 必须是clone，单纯的add会把对象引用对象传过去
                // Emptied so the same list can carry each add batch in turn.
                tl1OperList.clear();
                
            }
            if (null != tempOperList && 0 != tempOperList.size())
            {
                // cycleCount is the ceiling of size / MAX_ROWLEN: 65 adds give 65 / 30 = 2 with
                // remainder 5, so 3 rounds of 30, 30 and 5.
                if (tempOperList.size() % MAX_ROWLEN == 0)
                {
                    vbLen = tempOperList.size();                  
                    cycleCount = vbLen / MAX_ROWLEN;
                }
                else
                {
                    vbLen = tempOperList.size();
                    cycleCount = (vbLen / MAX_ROWLEN) + 1;
                }
                int innerCycleCount = 0;
                for (int i = 0; i < cycleCount; i++)
                {
                    if (null != tempOperList && 0 != tempOperList.size())
                    {
                        if (tempOperList.size() > MAX_ROWLEN)
                        {
                            innerCycleCount = MAX_ROWLEN;
                        }
                        else
                        {
                            innerCycleCount = tempOperList.size();
                        }
                        // Takes the first innerCycleCount entries walking backwards, so remove(j)
                        // never shifts an index still to be read; each batch is therefore sent in
                        // reverse order, e.g. indices 29 down to 0.
                        for (int j = innerCycleCount - 1; j >= 0; j--)
                        {
                            tl1OperList.add((TL1Operation)tempOperList.get(j));
                            tempOperList.remove(j);
                        }
                        result = sendMessage(neid, tl1OperList);
                        if (0 != result)
                        {
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                            // break skips the remaining batches, but the batches already sent stay
                            // in resultOperList and still reach handleMessage below.
                            break;
                        }
                        resultOperList.addAll((ArrayList)tl1OperList.clone());
                        tl1OperList.clear();
                    }
                    
                }
            }
            // resultOperList holds only what was sent without error, in order: the deletes, then
            // the add batches.
            handleMessage(neid, resultOperList, subFunc, null);
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, user, ipAddress, cloneTL1OperationList);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",
                e);
            // Any exception returns null instead of outputData.
            return null;
        }
        return outputData;
    }
    
    /**
     * 生成请求消息：删除命令放入tl1OperList，新增命令作为返回值。
     */
    public ArrayList getOperation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData)
    {
        TL1Definitions definitions = null;
        ArrayList tempOperList = new ArrayList();
        try
        {
            // If the definitions cannot be loaded, null is returned and no delete is queued, so
            // the caller reports that there is nothing to send.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        TL1Operation operation = null;
        InMsg input = null;
        int inputlen = inputrows.length;
        for (int i = 0; i < inputlen; i++)
        {
            // flag "0" means delete; any other value is treated as an add.
            if (inputrows[i].getParam("flag").getValue().equals("0")) // 0：删除VLAN端口表项
            {
                operation = definitions.getTL1Operation("DLT-VLANENTRY-VB");
                input = operation.getInMsg();
                // AID is "VB-1-<slotid>-<vbid>", e.g. slot 3 and vb 2 give "VB-1-3-2".
                input.getPart("AID").setValue(
                    "VB-1-" + inputrows[i].getParam("slotid").getValue() + "-" +
                        inputrows[i].getParam("vbid").getValue());
                input.getPart("VLANID").setValue(
                    inputrows[i].getParam("vlanid").getValue());
                // A clone is stored for each row, so the part values of this entry stay fixed
                // whatever later rows set on the operation object.
                tl1OperList.add(operation.clone());
            }
            else // 1：新增VLAN端口表项
            {
                operation = definitions.getTL1Operation("ENT-VLANENTRY-VB");
                input = operation.getInMsg();
                input.getPart("AID").setValue(
                    "VB-1-" + inputrows[i].getParam("slotid").getValue() + "-" +
                        inputrows[i].getParam("vbid").getValue()); // 为VLAN端口表项用VB板卡的端口
                input.getPart("VLANID").setValue(
                    inputrows[i].getParam("vlanid").getValue());
                // E.g. portNoList "1,2,3,5" gives "VBLP-1-1-3,5".
                input.getPart("VBLPLIST").setValue(
                    "VBLP-1-" + getVBLpList(inputrows[i].getParam("portNoList").getValue())); // 路径格式：VBLP-xx-xx
                tempOperList.add(operation.clone());
            }
        }
        return tempOperList;
    }
    
    /**
     * 功能描述：连续端口变为x-y,离散端口依然保留离散<br/>
     * <p>
     * 输入：String portNoList :端口列表
     * 返回值：下列字符串 <br/>
     */
    public String getVBLpList(String portNoList)
    {
        // Expects at least one numeric port. For "1,2,3,5,7,8": "1", then "1-", then "1-3,5", then
        // "1-3,5,7", then "1-3,5,7-", and the final step gives "1-3,5,7-8".
        String[] vbportArr = portNoList.split(",");
        StringBuffer strBuf = new StringBuffer(); // 保存逗号分隔前一个段里的值
        strBuf.append(vbportArr[0]);
        // Holds the last port that was taken in; it closes an open range with the value that ends
        // it.
        String tempVBPort = vbportArr[0]; // 保存前一个端口号，判断连续号用，为不含“-”
        int len = vbportArr.length;
        for (int i = 1; i < len; i++)
        {
            String portStr = strBuf.toString();
            // A difference of 0 or less, such as a duplicate or a descending port, matches neither
            // branch, so that port is dropped and tempVBPort is left unchanged.
            if (Integer.parseInt(vbportArr[i])
                - Integer.parseInt(tempVBPort) > 1)
            {
                // A gap first closes any open range with its last port before starting a new comma
                // segment.
                if (portStr.substring(portStr.length() - 1).equals("-"))
                {
                    strBuf.append(tempVBPort);
                }
                tempVBPort = vbportArr[i];
                strBuf.append(",").append(tempVBPort); // 支持离散
            }
            else if (Integer.parseInt(vbportArr[i])
                - Integer.parseInt(tempVBPort) == 1)
            {
                
                tempVBPort = vbportArr[i];
                // 如果前段最后一个是”－“不作操作；否则加一个”－“
                if (!portStr.substring(portStr.length() - 1).equals("-"))
                {
                    strBuf.append("-");
                }
            }
        }
        String portStr = strBuf.toString();
        // A trailing "-" means the list ended inside a range, so the last port closes that range.
        if (portStr.substring(portStr.length() - 1).equals("-"))
        {
            strBuf.append(tempVBPort); // 支持最后一段为x-y
        }
        return strBuf.toString();
    }
}
