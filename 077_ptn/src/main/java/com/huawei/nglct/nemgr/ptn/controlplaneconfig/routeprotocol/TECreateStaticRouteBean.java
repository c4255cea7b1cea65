/*
 * Creates one static route on a network element from the first input row. It fills the inputs of
 * the protocol operation named by the subfunction's first mapping: route ID, slot and subslot
 * parsed from the board text, port, next hop and destination addresses as hex, and cost for the
 * expanded variant. performBussinessProcess picks the invalid slot ID from the host version,
 * parses the operation definitions, builds and sends the operation, passes the reply to
 * handleMessage and writes an operation log when one is required. getDetailStr reuses the
 * definitions and the same language ini file to describe the row.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.routeprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建Routeprot实体
 * 
 */
public class TECreateStaticRouteBean extends TENEExplorerBean {

    
    /**
     * 当前locale环境下的语言
     */
    private final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 创建静态路由的资源文件的解析
     */
    private final String CREATE_ROUTE_RES = "ptn" + File.separator + "res" + File.separator
        + "controlplaneconfig" + File.separator + "routeprotocol" + File.separator
        + "createstaticroute_" + LANGUAGE + ".ini";
    
    /**
     * Operation definitions for this NE, assigned only in performBussinessProcess; both
     * getCreateStaticRouteOper and getDetailStr look up the route operation in it.
     */
    private Definitions definitions = null;

    /**
     * 针对虚拟以太网端口, 设置slot为无效值
     */
    private String INVALID_SLOTID = "65535";
    
    /**
     * Subslot value written when the port has no physical board, or when the board text has no
     * subboard part.
     */
    private String INVALID_SUBSLOTID = "255";
 
    /**
     * A board text that splits on '-' into exactly this many parts carries a subboard ID.
     */
    private static final int LENGTH_WITH_SUBBOARD = 4;
    
    private static final int SUBBOARDINDEX = 2;
    
    /**
     * 
     * @param neid neid
     * @param subFunc 通信功能参数
     * @param inputData 输入接入参数
     * @param memeryData 数据库参数
     * @return 结果对象
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neVersion = ne.getHostVersion();
        // Hosts whose version string contains 58.01 or 59.01 use 255 instead of 65535 as the
        // invalid slot ID; this must be decided before getCreateStaticRouteOper reads the field.
        if (neVersion.indexOf("58.01") >= 0 || neVersion.indexOf("59.01") >= 0) {
            INVALID_SLOTID = "255";
        }

        // 初始化操作
        this.operationList = new ArrayList();
        // The operation list and the output are rebuilt on each call, so nothing from an earlier
        // call on this bean is sent or returned again.
        this.outputData = new Datainterface();

        BussinessParams businessparams = inputData.getBussinessParams();
        
        try {
            // A parse failure is logged and not rethrown, so processing continues past this point.
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        
        // Adds one operation to operationList; an empty list afterwards is reported as error 0
        // without sending anything to the NE.
        getCreateStaticRouteOper(businessparams, subFunc);
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        } else {
            // 调用发送消息
            int result = sendMessage(neid);

            // A zero send result leads to reply handling with the filter error code list; any
            // other result becomes the returned error message.
            if (result == 0) {
                ArrayList filterErrorCodeList = getFilterErrorCodeList();
                handleMessage(neid, operationList, subFunc, filterErrorCodeList);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // The log is written for both outcomes, after outputData holds its final error
            // message.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
    }

    /**
     * 拼通信参数
     * 
     * @param bussinessparams
     */
    private void getCreateStaticRouteOper(BussinessParams bussinessparams, SubFunc subFunc) {

        // Only the first row is used; any further rows are ignored.
        RowParams rowparams = bussinessparams.getRowParams(0);
        //获取操作名
        Operation oper = definitions.getOperation(subfunc.getQxMapping(0).getContent());   
        
        Input input = oper.getInput();
        input.setPartValue("routeID", rowparams.getParam("routeID").getValue());

        String boardInfo = rowparams.getParam("board").getValue();
        
        TEResourceUtil res = TEGetFilePath.getResource(neid, CREATE_ROUTE_RES);
        // Ports with no physical board get the invalid slot id chosen by the NE version check; the
        // inner virtual port label comes from the language resource file.
        if ("ML-PPP".equals(boardInfo) || "Virtual Ethernet".equals(boardInfo)
            || res.getString("innerVirtualPort").equals(boardInfo)) {            
            input.setPartValue("slotid", INVALID_SLOTID);
            input.setPartValue("subslotid", INVALID_SUBSLOTID);
        } else {
            // Part 0 of the board text is the slot ID, and a four-part text supplies part 2 as the
            // subslot. For example, "3-ABC" gives slot 3 and subslot 255, while "3-ABC-1-DEF"
            // gives slot 3 and subslot 1.
            String[] board = boardInfo.split("-");
            input.setPartValue("slotid", board[0]);
            
            //单板， 则赋值无效值
            String subslotid = INVALID_SUBSLOTID;
            if (LENGTH_WITH_SUBBOARD == board.length) {
                subslotid = board[SUBBOARDINDEX];
            }
            
            input.setPartValue("subslotid", subslotid);
        }

        
        input.setPartValue("port", rowparams.getParam("port").getValue());

        // Addresses are sent as eight hex digits rather than dotted text.
        input.setPartValue("nextHop", convertIPAddress(rowparams.getParam("nextHop").getValue()));
        input.setPartValue("aimNode", convertIPAddress(rowparams.getParam("aimNode").getValue()));
        input.setPartValue("aimNodeCode",
            convertIPAddress(rowparams.getParam("aimNodeCode").getValue()));
        // Only the expanded add operation has a cost input, so cost is read from the row only in
        // that case.
        if (oper.getName().equals("NSCMD_IP_ROUTE_ADD_STATICROUTE_EXPAND")) {
            input.setPartValue("cost", rowparams.getParam("cost").getValue());
        }

        // This single filled operation is what performBussinessProcess sends.
        operationList.add(oper);
    }

    /**
     * 转换IP地址为16进制字符串
     * 
     * @param ipString
     *        192.175.100.5
     * @return c0af6405
     */
    private String convertIPAddress(String ipString) {
        StringBuffer ipAddress = new StringBuffer();
        String[] ipAddressArry = ipString.replace('.', '-').split("-");
        int len = ipAddressArry.length;
        for (int i = 0; i < len; i++) {
            ipAddressArry[i] = Integer.toHexString(Integer.parseInt(ipAddressArry[i]));
            if (2 > ipAddressArry[i].length()) {
                ipAddressArry[i] = "0" + ipAddressArry[i];
            }
            ipAddress.append(ipAddressArry[i]);
        }
        return ipAddress.toString();
    }

    /**
     * 创建静态路由描述
     * 
     * @param rowparams
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // Builds text of the form "label:id board-portName label:hop label:node label:code", with
        // labels from the language ini and the values as entered in the row, not converted to hex.
        StringBuffer operDesc = new StringBuffer();
        
        // 多语言支持，拼串改为从配置文件中读取
        TEResourceUtil res = TEGetFilePath.getResource(neid, CREATE_ROUTE_RES);
        operDesc.append(res.getString("routeID")).append(":").append(
            rowparams.getParam("routeID").getValue()).append(" ");
        operDesc.append(rowparams.getParam("board").getValue()).append("-");
        operDesc.append(rowparams.getParam("portName").getValue()).append(" ");
        operDesc.append(res.getString("nextHop")).append(":").append(
            rowparams.getParam("nextHop").getValue()).append(" ").append(
            res.getString("aimNode")).append(":").append(rowparams.getParam("aimNode").getValue())
            .append(" ").append(res.getString("aimNodeCode")).append(":").append(
                rowparams.getParam("aimNodeCode").getValue()).append(" ");

        // This looks up the same operation as getCreateStaticRouteOper. Because definitions is
        // only assigned in performBussinessProcess, that method must already have run on this bean
        // for the cost check to work.
        Operation oper = definitions.getOperation(subfunc.getQxMapping(0).getContent());
        if (oper.getName().equals("NSCMD_IP_ROUTE_ADD_STATICROUTE_EXPAND")) {
            operDesc.append(res.getString("cost")).append(":").append(
                rowparams.getParam("cost").getValue()).append(" ");
        }

        return operDesc.toString();
    }

}
