/*
 * Queries the route port configuration of a network element in two messages.
 * performBussinessProcess chooses the invalid slot ID from the host version, appends a fixed query
 * row and sends the operations that getOperation builds. The overridden handleMessage converts the
 * reply into rows and fills Ethernet port names. It then reuses the same operation list to send a
 * port name query with the same invalid slot, and if every fault code is zero it fills MP and
 * virtual Ethernet port names from that output.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.routeprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询路由端口配置对象
 * 
 */
public class TEQueryRoutePortConfBean extends TENEExplorerBean {
	
    /**
     * 针对虚拟以太网端口, 设置slot为无效值
     */
    private String INVALID_SLOTID = "65535";
    
    /**
     * Parsed twice: once in performBussinessProcess and again in handleMessage before the port
     * name operation is looked up.
     */
    private Definitions definitions = null;
        
    private static final int MLPPP_PORT = 4096;

    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        subfunc = subFunc;
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neVersion = ne.getHostVersion();
        // Hosts whose version contains 58.01 or 59.01 use 255 as the invalid slot. The chosen
        // value goes both into the query row and into the later port name query.
        if (neVersion.indexOf("58.01") >= 0 || neVersion.indexOf("59.01") >= 0) {
            INVALID_SLOTID = "255";
        }
        
        try {
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        
        
        //源code在收包调用handleMessage有保护, 见该类handleMessage
        RowParams onerow = new RowParams();
        // The appended row carries fixed location values (invalid slot, subslot 255, port 0) and
        // isNoLog "1"; getOperation builds its operations from inputData only after this row is
        // added.
        onerow.addParam("neid", new Integer(neid).toString());
        onerow.addParam("slotid", INVALID_SLOTID);
        onerow.addParam("subslotid", "255");
        onerow.addParam("port", "0");
        onerow.addParam("isNoLog", "1");
        inputData.getBussinessParams().addRowParams(onerow);       
        
        operationList = this.getOperation(neid, subFunc, inputData, memeryData);
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        } else {
            // 调用发送消息
            int result = sendMessage(neid);

            if (result == 0) {
                // This dispatches to the override below, which sends a second message of its own.
                handleMessage(neid, operationList, subfunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
    }

    /**
     * 重写, 加端口完整国际化命名
     * @param neid  TENE索引
     * @param operationList 表单值参数
     * @param subfunc 子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        //1 获取路由表详细信息, 返回信息中携带端口标识信息及物理端口名称
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // Error code 2 from the conversion ends processing before the port name query is sent.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            return;
        }
        
        try {
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }
        
        // When reached from performBussinessProcess, this parameter is the operationList field
        // itself. Clearing it leaves the port name query as the only entry before the second
        // sendMessage.
        operationList.clear();
        ArrayList<RowParams> rowList = outputData.getBussinessParams().getRowParamList();
        
        //2. 处理端口信息
        TEPTNUtil.instance().processEthnetPortName(neid, rowList);        
        
        //3. 获取端口完整国际化信息        
        Operation oper = definitions.getOperation("NSCMD_PTN_PORT_GET_NAME");
        
        Input input = oper.getInput();
        input.setPartValue("slotid", INVALID_SLOTID);
        input.setPartValue("subslotid", "255");
        input.setPartValue("port", "0");
        operationList.add(oper);
        
        // A failed second send replaces the error message of the converted rows, and the port
        // names of step 4 are not applied.
        int result = sendMessage(neid);

        if (result != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        
        // Only the first output of the single queued operation is checked; any nonzero fault code
        // reports error 1 and skips naming.
        Operation tmpOper = (Operation) operationList.get(0);
        Output[] output = tmpOper.getOutput();
        
        Fault[] faultArr = output[0].getFault();
        for (Fault fault : faultArr) {
            int code = Integer.parseInt(fault.getCode());
            if (0 != code) {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }
        
        
        //4. 列表处理unknown,VE 国际化端口名
        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        // The name query output is passed together with the route rows, so that the names it
        // returns can be applied to those rows.
        ptnUtil.processMPAndVEthnetPortName(rowList, output);
        
    }
}
