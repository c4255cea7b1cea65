/*
 * Gathers the cross-connect capacity figures for one NE at shelf 0 and returns them in the
 * response. queryCapacityFromNE builds two operations into the shared operationList, first the
 * total-capacity command and then the used-capacity command. It sends both in one sendCommand call
 * and keeps the call status in opResult. getErrorFromOpList then checks that status and each
 * operation's fault, and only when both are clear does fillOpListToRsp copy the reply parts into a
 * QAsnShelfXCCapacityInfo. queryCapacityFromNE must run before getErrorFromOpList, because the
 * check reads opResult, which only the query sets.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNEXCCapacityReq;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNEXCCapacityRsp;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnShelfXCCapacityInfo;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnShelfXCCapacityInfoList;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEGetXCCapacityHandler
    extends
    TEAbstractTaskHandler<QAsnGetNEXCCapacityReq, QAsnGetNEXCCapacityRsp>
{

    /**
     * Passed as the timeout to sendCommand through getTimeOut; its unit is whatever that API
     * expects.
     */
    private static final int TIME_OUT = 10;
    
    private static final int NSCMD_CFG_LICENSE_GET_XCCAPACITY = 35086;  //已使用容量命令
    
    private static final int NSCMD_CFG_GET_PHY_XCCAPACITY = 40664;      //总容量命令
    
    /**
     * Values of the xcType part in total-capacity replies; fillOpListToRsp routes each reply
     * output by them and ignores any other value.
     */
    private static final int SDH_XC_TYPE = 1;
    
    private  static final int OTN_XC_TYPE = 2;
    
    private static final int PKT_XC_TYPE = 4;
    
    /**
     * Set only by queryCapacityFromNE and read by getErrorFromOpList, so it is null until a query
     * has been sent.
     */
    private OperationResult opResult;
    
    /**
     * Cleared and refilled by each query; queryCapacityFromNE returns this same list, so opList in
     * executeTask is this field.
     */
    public ArrayList<Operation> operationList = new ArrayList<Operation>();
    
    public int getTimeOut()
    {
        return TIME_OUT;
    }

    public TEGetXCCapacityHandler(int cmdcode)
    {
        super(cmdcode);
    }

    @Override
    protected Result<Object> executeTask(QAsnGetNEXCCapacityReq req,
        QAsnGetNEXCCapacityRsp rsp,
        Task task)
    {
        int retCode;
        int neID = req.neID;
        int shelfID = 0;
        
        // 调用下层接口，从设备中获取节点的NEID、总容量、已使用容量
        List<Operation> opList = queryCapacityFromNE(neID, shelfID);
        
        // Zero means both the send status and every operation fault were clear; otherwise this
        // holds the first error found.
        retCode = getErrorFromOpList(opList);
       
        // On any error no capacity entry is added and the list is left as it was; only the result
        // fields below are set.
        if (0 == retCode)
        {
            if (null == rsp.capacityList)
            {
                rsp.capacityList = new QAsnShelfXCCapacityInfoList();
            }

            QAsnShelfXCCapacityInfo info = new QAsnShelfXCCapacityInfo();
            info.neID = neID;
            info.shelfID = shelfID;

            fillOpListToRsp(opList,info);
            rsp.capacityList.add(info);

        }

        // The result object and code are filled on both paths, and the method reports success even
        // when the NE returned an error, so callers must read iResult.
        rsp.result.iObjID = BigInteger.valueOf(neID);
        rsp.result.iResult = BigInteger.valueOf(retCode);

        return Result.SUCESS();
    }
    
    /**
     * Fills info from the replies in opList. Each operation is matched by the name string set in
     * its build method, so a renamed command must change in both places.
     */
    private void fillOpListToRsp(List<Operation> opList,
        QAsnShelfXCCapacityInfo info)
    {
        int size = opList.size();
        
        for (int index = 0; index < size; index ++)
        {
            Operation op = opList.get(index);
            
            if (op.getName().equals("NSCMD_CFG_LICENSE_GET_XCCAPACITY"))
            {
                // 如果获取的是已用容量
                Output output = op.getOutput(0);
                info.usedSDHCapacity = StringUtil.globalByte(output.getPartValue("sdhXcCapacity"));
                info.usedOTNCapacity = StringUtil.globalByte(output.getPartValue("otnXcCapacity"));
                // Used packet capacity is set to "0" here; the used-capacity reply is not read for
                // it.
                info.usedPKTCapacity = StringUtil.globalByte("0");
            }
            else if (op.getName().equals("NSCMD_CFG_GET_PHY_XCCAPACITY"))
            {
                // The extra attribute list is created once and then gets two entries, one for SDH
                // and one for packet total capacity.
                if (null == info.poExAttrList)
                {
                    info.poExAttrList = new QAsnNVSList();
                }
                
                QAsnNameAndValueString QAsnStringSDH = new QAsnNameAndValueString();
                QAsnStringSDH.name = "sdhActualTotalCapacity".getBytes();
                
                QAsnNameAndValueString QAsnStringPKT = new QAsnNameAndValueString();
                QAsnStringPKT.name = "pktActualTotalCapacity".getBytes();
                
                // 如果获取的是总容量
                int key;
                String value;
                
                // The total-capacity reply can carry several outputs, each pairing an xcType with
                // its phyXCCapacity.
                int outputSize = op.getOutputCount();
                
                for (int outputIndex = 0; outputIndex < outputSize; outputIndex ++)
                {
                    // A non-numeric xcType makes parseInt throw NumberFormatException, which is
                    // not caught here.
                    key = Integer.parseInt(op.getOutput(outputIndex).getPartValue("xcType"));
                    value = op.getOutput(outputIndex).getPartValue("phyXCCapacity");
                    
                    switch (key)
                    {
                        //当qxCmdcode为NSCMD_CFG_GET_PHY_XCCAPACITY = 0x9ED8
                        //根据xcType的不同,分别记录sdh/otn/pkt的总容量
                        case SDH_XC_TYPE:
                            QAsnStringSDH.value = StringUtil.globalByte(value);
                            break;
                        case OTN_XC_TYPE:
                            // OTN total capacity is stored as both actual and authorized total.
                            // Example: outputs (xcType 1, "100") and (xcType 2, "400") give
                            // sdhActualTotalCapacity 100 and actual and authorized totals of 400.
                            info.actualTotalCapacity = StringUtil.globalByte(value);
                            info.authTotalCapacity = StringUtil.globalByte(value);
                            break;
                        case PKT_XC_TYPE:
                            QAsnStringPKT.value = StringUtil.globalByte(value);
                            break;
                        default:
                            break;
                    }
                }
                
                // Both entries are added even when no output had their xcType; in that case the
                // entry keeps only its name.
                info.poExAttrList.add(QAsnStringSDH);
                info.poExAttrList.add(QAsnStringPKT);
            }
        }
        
        
    }

    /**
     * Returns the send status if it is non-zero. Otherwise it returns the first fault value parsed
     * as an integer, or 0 when no operation carries a fault value.
     */
    private int getErrorFromOpList(List<Operation> opList)
    {
        // 检查返回结果是否全部成功
        if (opResult.retCode != 0)
        {
            return opResult.retCode;
        }

        int size = opList.size();
        
        for(int index = 0; index < size; index ++)
        {
            Operation op = opList.get(index);
            
            Output output = op.getOutput(0);
            
            // Only the first fault of the first output of each operation is checked.
            Fault fault = output.getFault(0);
            
            // Fault如果有值，说明是有问题的
            if (fault.getValue() != null)
            {
                return Integer.parseInt(output.getFault(0).getValue());
            }
        }
        return 0;
    }
    
    /**
     * The total-capacity operation is added before the used-capacity one. Both go to the NE in a
     * single sendCommand call, whose status is kept in opResult.
     */
    private List<Operation> queryCapacityFromNE(int neid,
        int shelfID)
    {
        operationList.clear();
        
        //首先查询设备交叉的总容量，然后查询已用容量
        buildTolCapacityOper(shelfID);
        buildUsedCapacityOper(shelfID);
        
        opResult = TENECommMgr.getInstance().sendCommand(neid,
            operationList,
            this.getTimeOut());
        
        return operationList;
    }

    /**
     * Builds the used-capacity command with a one-part shelf input and an output whose parts are
     * named sdhXcCapacity and otnXcCapacity, then appends it to operationList.
     */
    private void buildUsedCapacityOper(int shelfID)
    {
        int cmdID = NSCMD_CFG_LICENSE_GET_XCCAPACITY;
        String name = "NSCMD_CFG_LICENSE_GET_XCCAPACITY";
        Operation op = new Operation();

        Input input = buildInput(shelfID);
        Output output = buildOutput(cmdID,shelfID);

        op.setCmdid(cmdID);
        op.setName(name);

        op.setInput(input);
        op.addOutput(output);

        operationList.add(op);

    }
    
    /**
     * Builds the total-capacity command the same way, with output parts xcType and phyXCCapacity,
     * then appends it to operationList.
     */
    private void buildTolCapacityOper(int shelfID)
    {
        int cmdID = NSCMD_CFG_GET_PHY_XCCAPACITY;
        String name = "NSCMD_CFG_GET_PHY_XCCAPACITY";
        Operation op = new Operation();
        
        Input input = buildInput(shelfID);
        Output output = buildOutput(cmdID,shelfID);
     
        op.setCmdid(cmdID);
        op.setName(name);
        
        op.setInput(input);
        op.addOutput(output);
        
        operationList.add(op);
        
    }

    /**
     * Builds the expected reply layout: a 2-byte fault and named parts with their lengths and
     * types, all with null values, which getErrorFromOpList and fillOpListToRsp later read by
     * name. The command ID selects which part names are used.
     */
    private Output buildOutput(int cmdID, int shelfID)
    {
        boolean isUsedCapacity = (cmdID == NSCMD_CFG_LICENSE_GET_XCCAPACITY);
        
        Output output = new Output();

        Fault fault = new Fault();
        fault.setCode("");
        fault.setLenght(2);
        fault.setType("byte");
        fault.setValue(null);

        Part partOne = new Part();
        partOne.setLength(1);
        partOne.setName("shelfId");
        partOne.setType("byte");
        partOne.setValue(null);
        
        Part partTwo = new Part();
        partTwo.setLength(4);
        // These names are the keys fillOpListToRsp passes to getPartValue, so they must match
        // those reads.
        partTwo.setName(isUsedCapacity ? "sdhXcCapacity" : "xcType");
        partTwo.setType("long");
        partTwo.setValue(null);
        
        Part partThr = new Part();
        partThr.setLength(4);
        partThr.setName(isUsedCapacity ? "otnXcCapacity" : "phyXCCapacity");
        partThr.setType("long");
        partThr.setValue(null);
        
        Part partFour = new Part();
        partFour.setLength(1);
        partFour.setName("pktXCCapacity");
        partFour.setType("byte");
        partFour.setValue(null);
        
        output.addFault(fault);
        output.addPart(partOne);
        output.addPart(partTwo);
        output.addPart(partThr);
        if (isUsedCapacity)
        {
            output.addPart(partOne);
        }

        return output;
    }

    private Input buildInput(int shelfID)
    {
        Input input = new Input();
        //input参数只有一个shelfid，暂时固定为0
        Part partOne = new Part();
        partOne.setLength(1);
        partOne.setName("shelfId");
        partOne.setType("byte");
        // The shelf is sent as its decimal string, for example "0".
        partOne.setValue(String.valueOf(shelfID));

        input.addPart(partOne);
        
        return input;
    }
    
}
