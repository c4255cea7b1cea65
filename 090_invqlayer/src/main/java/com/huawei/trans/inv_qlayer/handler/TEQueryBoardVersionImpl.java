/*
 * Reads the version information of one board from a network element and writes it into a Board
 * entity, or writes the device's error into an AsnSingleReturn. process builds the command list
 * with getOperationList and sends it with sendMessage, which blocks for up to TIMEOUT. It then
 * passes the same Operation objects to HandleMessage, which reads each one's first output. A fault
 * code of "0" there leads to parsing of the version text, and any other code is copied into the
 * result. The class is used through a lazily created singleton.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQueryBoardVersionImpl
{
    private static final Logger logger = LoggerFactory.getLogger(TEQueryBoardVersionImpl.class);

    private static TEQueryBoardVersionImpl instance = null;

    private static final String NSCMD_CFG_GET_BD_VERINFO = "NSCMD_CFG_GET_BD_VERINFO";
    private static final String NSCMD_SYS_GET_NESOFT_VER = "NSCMD_SYS_GET_NESOFT_VER";

    private static final int TIMEOUT = 60;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TEQueryBoardVersionImpl getInstance()
    {
        if (instance == null)
        {
            instance = new TEQueryBoardVersionImpl();
        }

        return instance;
    }

    /*
     * 查询单板版本信息
     */
    public int process(int neid, int slotid, Board board, AsnSingleReturn asnresult)
    {

        boolean bSccBoard = false;
        // The board type from configuration data decides whether this slot holds a main control
        // board, and that flag is passed on to HandleMessage.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        // 判断是否为主控板
        bSccBoard = TEConfigurationDataMgr.getInstance().isSCCBoard(neid, boardType);

        ArrayList<Operation> operationList = null;
        // 获取operation列表
        operationList = getOperationList(neid, slotid, bSccBoard);

        if (operationList.size() > 0)
        {
            // 查询
            logger.info("begin send message to ne:" + neid);
            int iRet = sendMessage(neid, operationList, TIMEOUT);

            // 判断是否超时及返回错误码
            if (0 != iRet)
            {

                logger.info("send message failed: neid = " + neid + ",slotid = " + slotid);
                return iRet;
            }

            // 对返回结果进行处理
            HandleMessage(neid, operationList, board, bSccBoard, asnresult);
        }

        return 0;
    }

    /**
     * @functionName:getOperationList
     * @description:以给定neid，slotnum为查询条件生产要下发的operation向量，并返回此向量
     * @return: 返回要下发的operationList向量
     */
    private ArrayList<Operation> getOperationList(int neid, int slotID, boolean bSccBoard)
    {

        ArrayList<Operation> operationList = new ArrayList<Operation>();
       
        Operation operation = null;
        operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_BD_VERINFO);
        operation.getInput().getPart("slotID").setValue(String.valueOf(slotID));

        operationList.add(TENEExplorerBean.cloneOperation(operation));

        return operationList;
    }

    /**
     * A null result from sendCommand counts as success (0); a non-zero code is logged and returned
     * unchanged.
     */
    public int sendMessage(int neid, ArrayList<Operation> operationList, int timeout)
    {

        int retCode = 0;

        // 调用接口，传入NEID，operationlist与默认超时时间，获得返回值
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, timeout, null);

        // 判断返回值是否为空，不为空则把操作返回值赋给retCode，不相等记录日志
        if (null != result)
        {

            retCode = result.retCode;
            // 记录日志
            if (result.retCode != 0)
            {

                TELogFactory.getNormalLogger().info(
                        "end to call TECommuNEMgr.getInstance().sendCommand! timeOut->" + timeout
                                + " OperationResult: retCode->" + result.retCode);
            }
        }

        return retCode;
    }

    /**
     * For each operation only output 0 and its fault 0 are checked; operations with no output are
     * skipped without changing the result.
     */
    public void HandleMessage(int neid, ArrayList<Operation> operationList, Board board, boolean bSccBoard,
            AsnSingleReturn result)
    {

        Operation operation = null;
        Output output = null;
        int icount = operationList.size();
        for (int i = 0; i < icount; i++)
        {

            operation = operationList.get(i);
            if (operation.getOutputCount() > 0)
            {

                output = operation.getOutput(0);

                // 判断执行结果是否成功
                if (output.getFault(0).getCode().equals("0"))
                {

                    // 成功
                    handleMessageSuccessResult(output, bSccBoard, board);
                }
                else
                {

                    // 出错
                    handleErrorMessage(output, result);
                }
            }
        }

    }

    /**
     * Splits the version text on CRLF and keeps the value after the colon, trimmed, from lines
     * starting with PCB, Software, Logic or BIOS. For example, "Software: V1.2" gives "V1.2". A
     * field with no matching line is set to "".
     */
    protected void handleMessageSuccessResult(Output output, boolean bSccBoard, Board board)
    {

        String Version = "";
        String HardwarePCBVersion = "";
        String SoftwareVersion = "";
        String tempLineData = "";
        String Logic = "";
        String BIOS = "";

            Version = output.getPart("bdVersionStr").getValue();
        

        // Null or empty text logs an error and leaves the board unchanged.
        if(Version != null && !Version.equals(""))
        {
            String[] attrVer = Version.split("\r\n");

            int count = attrVer.length;
            for (int i = 0; i < count; i++)
            {
                tempLineData = attrVer[i];
                if (tempLineData.startsWith("PCB"))
                {
                    // With limit -1 the value is only the text between the first and second colon;
                    // "PCB: A:B" yields "A".
                    String pcbversion = tempLineData.split(":", -1)[1];
                    HardwarePCBVersion = pcbversion.trim();
                }
                if (tempLineData.startsWith("Software"))
                {
                    String softVersion = tempLineData.split(":", -1)[1];
                    SoftwareVersion = softVersion.trim();
                }

                if (tempLineData.startsWith("Logic"))
                {
                    String LogicTemp = tempLineData.split(":", -1)[1];
                    Logic = LogicTemp.trim();
                }

                if (tempLineData.startsWith("BIOS"))
                {
                    String BIOSTemp = tempLineData.split(":", -1)[1];
                    BIOS = BIOSTemp.trim();
                }
            }

                board.setSoftwareVersion(SoftwareVersion);
                board.setHardwareVersion(HardwarePCBVersion);
                
                board.setEntFpgaver(Logic);
                board.setEntBiosver(BIOS);
        }
        else
        {
            
            logger.error("get bdVersion is null.");
            return;
            
        }

        
    }

    /**
     * Marks the result failed, stores the fault code as its retCode and empties the reason; the
     * code must be a decimal integer, or parseInt throws.
     */
    protected void handleErrorMessage(Output output, AsnSingleReturn result)
    {

        String errorCode = "";

       
        errorCode = output.getFault(0).getCode();
        // 错误处理
        result.isSuccess = false;
        result.retCode = BigInteger.valueOf(Integer.parseInt(errorCode));
        result.reason = "".getBytes();

    }
}
