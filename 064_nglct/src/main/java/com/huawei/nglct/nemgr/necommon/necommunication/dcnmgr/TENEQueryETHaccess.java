/*
 * Queries Ethernet and DCN access settings for an NE, port by port. performBussinessProcess reads
 * the access type and calls handleInputData, which writes one request row into newinput for each
 * port of the matching type on each eligible board. Operations are then built from newinput and
 * sent. handleMessage merges every successful reply, across commands, into one TEDCNPort per port
 * key. handleOutData sorts those ports and emits one output row each. neid, newinput and
 * outputData are instance state set at the start of each call, so handleInputData must run after
 * they are assigned.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TENEQueryETHaccess extends TENEExplorerBean
{
    private static final String PORTNAME = "portname";

    private static final int ETHDCNIF = 0x11;// 以太网DCN

    /**
     * Access-type codes that getPortType maps to port types. ETHDCNIF, ETHNMSIF and ETHLOCALIF all
     * share one Ethernet port type.
     */
    private static final int ETHNMSIF = 0x12;

    private static final int E1DCNIF = 0x21;

    private static final int MWDCNIF = 0x61;

    private static final int ETHLOCALIF = 0x71;

    private static final int CSTM1 = 0x41;

    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    // 新的输入参数
    private Datainterface newinput = null;

    /**
     * Read once when the bean is created. When it equals LANGXUN_MODE (1), reply channels are
     * converted before use.
     */
    private int slotMode = TETimeSlotConvertUtil.readMode();

    private static int LANGXUN_MODE = 1;

    private boolean isQueryFlag = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                Datainterface memeryData, String user, String ipAddress)
    {
        // These inherited fields must be set first because handleInputData and the output helpers
        // read neid.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // Only the first input row is read, and a missing or non-numeric accesstype throws.
        int accessType =
                    Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("accesstype").getValue());
        // 构造一个新的输入参数。
        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();

        newinput.setBussinessParams(businessParam);
        outputData = new Datainterface();

        handleInputData(accessType);

        // Operations come from the rebuilt per-port input, not from the caller's inputData.
        operationList = getOperation(neid, subFunc, newinput, memeryData);

        // When no operations are built, the call reports success with an empty output and sends
        // nothing.
        if (operationList.size() <= 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }

        // 发送命令并等待返回
        int result = sendMessage(neid);
        // A non-zero send result skips reply handling and sets the error from that result code
        // alone.
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            // 设置错误
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // The log records the caller's original inputData rather than the per-port rows.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {

        // 放的是TEDCNPort 采用LinkedHashMap以保证顺序
        Map<String, TEDCNPort> dcnPortMap = new LinkedHashMap<String, TEDCNPort>();
        outputData.setBussinessParams(new BussinessParams());

        int operationCount = operationList.size();
        for (int i = 0; i < operationCount; i++)
        {
            Operation operation = operationList.get(i);
            String cmdid = operation.getName();
            TEDCNPort dcnport = null;

            Output[] outputArr = operation.getOutput();
            int outputCount = outputArr.length;
            for (int j = 0; j < outputCount; j++)
            {
                Output output = outputArr[j];
                // Outputs with a non-zero fault code are skipped without any error row, so a
                // failed port may simply not appear.
                int retCode = Integer.parseInt(output.getFault()[0].getCode());
                if (retCode == 0)
                {
                    String slotid = output.getPartValue("slotid");
                    String subboardid = output.getPartValue("subboardid");
                    String portid = output.getPartValue("portid");

                    String channel = null;
                    channel = output.getPartValue("channel");
                    // The conversion happens before the key is built, so both the key and the
                    // stored channel use the converted numbering.
                    if (slotMode == LANGXUN_MODE)
                    {
                        channel =
                                    String.valueOf(TETimeSlotConvertUtil.convertHuaweiToLangxunMode(Integer.parseInt(channel)));
                    }

                    // Same layout as TEDCNPort.hashvalue. For example, slot 3, subboard 255, port
                    // 1, channel 0 gives "3:255:1:0", and replies from different commands for that
                    // port fill the same object.
                    String hashvalue = slotid + ":" + subboardid + ":" + portid + ":" + channel;
                    dcnport = dcnPortMap.get(hashvalue);
                    if (null == dcnport)
                    {
                        dcnport = new TEDCNPort();
                        dcnport.soltid = Integer.parseInt(slotid);
                        dcnport.subboardid = Integer.parseInt(subboardid);
                        dcnport.portid = Integer.parseInt(portid);
                        dcnport.channel = Integer.parseInt(channel);
                        dcnPortMap.put(hashvalue, dcnport);
                    }

                    // Which fields are set depends on the command name. A reply to any other
                    // command still creates the port entry, with default values.
                    if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNIFENABLE")
                                || cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNIFENABLE_EX"))
                    {
                        dcnport.accesssta = Integer.parseInt(output.getPartValue("accesssta"));
                    }
                    else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_NMSIFIP")
                                || cmdid.equalsIgnoreCase("NSCMD_DCN_GET_NMSIFIP_EX"))
                    {
                        dcnport.accessip = Long.parseLong(output.getPartValue("accessip"));
                        dcnport.maskcode = Long.parseLong(output.getPartValue("maskcode"));
                    }
                    else if (cmdid.equalsIgnoreCase("NSCMD_DCN_GET_DCNOSPFENABLE"))
                    {
                        int ospfenable = Integer.parseInt(output.getPartValue("ospfenable"));
                        dcnport.ospfenable = ospfenable;
                    }
                }

            }
        }

        handleOutData(dcnPortMap);

    }

    /**
     * 将查询后的数据进行组装处理
     * 
     * @param dcnPortMap
     *            Map数据
     */
    private void handleOutData(Map<String, TEDCNPort> dcnPortMap)
    {
        List<TEDCNPort> arrayList = new ArrayList<TEDCNPort>(dcnPortMap.values());
        // Sorting by compareTo replaces the map's insertion order with slot, subboard, port and
        // channel order.
        Collections.sort(arrayList);
        Iterator<TEDCNPort> iter = arrayList.iterator();
        while (iter.hasNext())
        {
            RowParams rtnRowParams = new RowParams();// 定义纵向属性对象
            TEDCNPort dcnport = iter.next();
            rtnRowParams.addParam("channel", dcnport.channel + "");
            rtnRowParams.addParam("portid", dcnport.portid + "");
            rtnRowParams.addParam("soltid", dcnport.soltid + "");
            rtnRowParams.addParam("subboardid", dcnport.subboardid + "");
            rtnRowParams.addParam("accesssta", dcnport.accesssta + "");
            // The IP and mask are held as longs and rendered as text here. A port with no NMS IP
            // reply shows the conversion of 0.
            rtnRowParams.addParam("accessip", TEConvertUtil.ipToString(dcnport.accessip));
            rtnRowParams.addParam("maskcode", TEConvertUtil.ipToString(dcnport.maskcode));

            rtnRowParams.addParam(PORTNAME, dcnport.getportname(neid));

            // 是否支持OSPF属性的显示逻辑
            if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_DCNMGR",
                        "DCN_ATTR_OSPF_ENABLE"))
            {
                rtnRowParams.addParam("ospfenable", dcnport.ospfenable + "");
            }
            // In integration status, every row gets the gateway NE IP, looked up again through a
            // new TENEInterImpl for each row.
            if (isInterrationStatus() && !isQueryFlag)
            {
                String neIP = queryGateIP();
                rtnRowParams.addParam(new Param("neIP", neIP));
            }
            outputData.getBussinessParams().addRowParams(rtnRowParams);
        }
        // Reports success even when some replies failed, since failed outputs were skipped rather
        // than recorded.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    /**
     * 根据接入类型取端口类型. <br>
     * 
     * @param accessType
     *            为查询的板件类型
     * @return 端口类型，不支持时为-1
     */
    private int getPortType(int accessType)
    {
        // Unlisted access types give -1. For example, 0x11 gives 1799 and 0x21 gives 1797.
        int portType = -1;
        switch (accessType)
        {
            case ETHDCNIF:
            case ETHNMSIF:
            case ETHLOCALIF:
            {
                portType = 1799;
                break;
            }

            case E1DCNIF:
            {
                portType = 1797;
                break;
            }
            case CSTM1:
            {
                portType = 1798;
                break;
            }

            case MWDCNIF:
            {
                portType = 1802;
                break;
            }

            default:
            {
                break;
            }
        }
        return portType;
    }

    /**
     * 预处理输入参数，需要考虑软硬隔离2102的情况 <br>
     * 
     * @param accessType
     */
    private void handleInputData(int accessType)
    {
        int portType = getPortType(accessType);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // With a null board list the method returns, leaving newinput with no rows.
        Vector<TEBoard> boardList = ne.getClonedBoardList();
        if (null == boardList)
        {
            return;
        }

        TEBoard board = null;
        // Boards are sorted so request rows, and therefore operations, follow board order.
        Collections.sort(boardList);
        int boardCount = boardList.size();
        for (int i = 0; i < boardCount; i++)
        {
            board = boardList.get(i);
            int slotid = board.getSlotID();
            // Every request uses subboard 0xff (255), the value TEDCNPort treats as a port
            // directly on the board.
            int subboardid = 0xff;
            int boardType = board.getBoardType();
            // Boards of type 0x836 are skipped, as are boards whose CP is marked as not supporting
            // Ethernet access.
            if (0x836 != board.getBoardType()
                        && !TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotid, "TE_FUNC_PTN_DCNMGR",
                                    "DCN_ATTR_SUPPORT_ETHACCESS"))
            {
                // The board's ports that have the chosen port type, sorted so rows run in
                // ascending port order.
                List<Integer> portList = cfgDataMgr.getPortListFromPortType(neid, boardType, portType);
                Collections.sort(portList);
                int portCount = portList.size();
                for (int j = 0; j < portCount; j++)
                {
                    RowParams rtnRowParams = new RowParams();
                    rtnRowParams.addParam("slotid", slotid + "");
                    rtnRowParams.addParam("subboardid", subboardid + "");
                    rtnRowParams.addParam("portid", portList.get(j) + "");
                    rtnRowParams.addParam("accesstype", accessType + "");
                    newinput.getBussinessParams().addRowParams(rtnRowParams);
                }
            }
        }
    }

    /**
     * Asks the NE interface object for this NE's IP, used as the neIP column.
     */
    private String queryGateIP()
    {
        TENEImplInterface neImplInterface = new TENEInterImpl(neid);
        return neImplInterface.getNeIp();
    }

    public boolean isInterrationStatus()
    {
        // True only when the system manager's status equals the integration status constant.
        return TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts();
    }
}
