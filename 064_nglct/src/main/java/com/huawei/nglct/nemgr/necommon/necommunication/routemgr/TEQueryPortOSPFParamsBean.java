/*
 * Builds query commands that read the OSPF port switch and the opaque LSA switch for the logical
 * ports of an NE. getOperation settles the DCC rates, which are either the four defaults or the
 * NE's own attribute list. It then collects boards through getSupportBoardList, picks the ports
 * for each board, and asks getQueryOperation for a pair of commands per port and rate.
 * SUPPORT_DCC_RATE is instance state shared by these methods, so getOperation fills it before any
 * query is built. getFilterErrorCodeList returns the error codes the caller treats as filtered for
 * this function.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.routemgr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCBoardData;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCTransBoardMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 
 * 查询逻辑端口OSPF参数
 * 
 */
public class TEQueryPortOSPFParamsBean extends TENEExplorerBean
{
    // DCC波特率
    private static final int DCC_RATE_D1_D3 = 0x01;

    private static final int DCC_RATE_D4_D12 = 0x02;

    private static final int DCC_RATE_D1_D12 = 0x03;

    private static final int DCC_RATE_D1_D1 = 0x07;

    /**
     * 该网元支持的波特率，按单板、端口和波特率逐一查询端口的OSPF开关参数
     */
    private List<Integer> SUPPORT_DCC_RATE = null;

    /**
     * Seeds the four default rates, which stay in effect unless an NE attribute replaces them in
     * getOperation.
     */
    public TEQueryPortOSPFParamsBean()
    {
        SUPPORT_DCC_RATE = new ArrayList<Integer>();
        SUPPORT_DCC_RATE.add(DCC_RATE_D1_D3);
        SUPPORT_DCC_RATE.add(DCC_RATE_D4_D12);
        SUPPORT_DCC_RATE.add(DCC_RATE_D1_D12);
        SUPPORT_DCC_RATE.add(DCC_RATE_D1_D1);
    }

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        List<String> dccRateStrList = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,
                "TE_FUNC_PTN_DCNMGR", "RTN_SUPPORT_DCC_RATE");
        // A non-empty NE attribute list replaces the current rates, and the replacement persists
        // on this instance for later calls. Each entry must parse as a decimal int, or
        // NumberFormatException is thrown. An empty list keeps the rates already held.
        if (!dccRateStrList.isEmpty())
        {
            SUPPORT_DCC_RATE.clear();
            for (String dccRate : dccRateStrList)
            {
                SUPPORT_DCC_RATE.add(Integer.parseInt(dccRate));
            }
        }
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        ArrayList<TEDCCBoardData> list = getSupportBoardList();
        TEDCCBoardData board = null;
        int len = list.size();
        for (int i = 0; i < len; i++)
        {
            board = list.get(i);
            ArrayList<String> portList = new ArrayList<String>();
            int slotid = Integer.parseInt(board.getSlotid());
            List<String> supportPorts = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid,
                    "TE_FUNC_COMMU_ROUTEMGR", "TE_ATTR_OSPF_PARAM_PORT");
            // Ports named by the board's attribute take priority and are used as given. Otherwise
            // the logic port list from configuration data is used.
            if (supportPorts != null && !supportPorts.isEmpty())
            {
                portList.addAll(supportPorts);
            }
            else
            {
                ArrayList<Integer> portIntList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotid);
                for (Integer intValue : portIntList)
                {
                    portList.add(String.valueOf(intValue));
                }
                // 以下单板只查询端口1
                if (board.getBdtype() == 1177
                        || board.getBdtype() == 1176
                        || board.getBdtype() == 2079
                        || board.getBdtype() == 2080
                        || board.getBdtype() == 2090
                        || board.getBdtype() == 2995
                        || board.getBdtype() == 2994
                        || board.getBdtype() == 2091
                        || board.getBdtype() == 2092
                        || board.getBdtype() == 3412 || board.getBdtype() == 4200
                        || board.getBdtype() == 2270
                        || board.getBdtype() == 2453
                        || board.getBdtype() == 2470
                        || board.getBdtype() == 2077
                        || board.getBdtype() == 2078
                        || board.getBdtype() == 3353
                        || board.getBdtype() == 3383
                        || board.getBdtype() == 2263
                        || board.getBdtype() == 2548
                        || board.getBdtype() == 3058
                        || board.getBdtype() == 2474
                        || board.getBdtype() == 2475
                        || board.getBdtype() == 2468
                        || board.getBdtype() == 2454
                        || board.getBdtype() == 3372
                        || board.getBdtype() == 2546
                        || board.getBdtype() == 2484)
                {
                    // For the listed board types only port 1 is queried. This override applies
                    // only when the ports came from configuration data, not from the board
                    // attribute.
                    portList.clear();
                    portList.add("1");
                }
            }
            int ports = portList.size();
            // Each port adds two commands per rate, e.g. 3 ports with the 4 default rates add 24
            // commands for the board.
            for (int j = 0; j < ports; j++)
            {
                operationList.addAll(getQueryOperation(neid, Integer.parseInt(board.getSlotid()),
                        Integer.parseInt(String.valueOf(portList.get(j)))));
            }

        }

        return operationList;

    }

    /**
     * The two command templates are fetched once per port. For each rate, slot, port and rate are
     * set on them and both are cloned into the list. The result alternates port switch, then
     * opaque LSA switch, per rate. Example: 4 rates give 8 entries.
     */
    private List<Operation> getQueryOperation(int neid, int slotid, int portid)
    {
        Operation portSwitchOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CM_GET_OSPF_PORTSWITCH");
        Operation opqSwitchOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CM_GET_OSPF_OPQLSASWITCH");
        int len = SUPPORT_DCC_RATE.size();
        // Sized for exactly two commands per rate.
        List<Operation> list = new ArrayList<Operation>(len * 2);
        for (int i = 0; i < len; i++)
        {
            portSwitchOper.getInput().setPartValue("slotid", String.valueOf(slotid));
            portSwitchOper.getInput().setPartValue("port", String.valueOf(portid));
            portSwitchOper.getInput().setPartValue("dccrate", SUPPORT_DCC_RATE.get(i).toString());
            list.add((Operation)portSwitchOper.clone());

            opqSwitchOper.getInput().setPartValue("slotid", String.valueOf(slotid));
            opqSwitchOper.getInput().setPartValue("port", String.valueOf(portid));
            opqSwitchOper.getInput().setPartValue("dccrate", SUPPORT_DCC_RATE.get(i).toString());
            list.add((Operation)opqSwitchOper.clone());
        }
        return list;
    }

    /**
     * 获取所有传输单板
     * 
     * @return 单板列表
     */
    public ArrayList<TEDCCBoardData> getSupportBoardList()
    {
        // Starts from the NE's DCC transmission boards and then adds further boards that support
        // OSPF port queries.
        TEDCCTransBoardMgr dccBoardMgr = new TEDCCTransBoardMgr(neid);
        // 获取设备下所有传输单板
        ArrayList<TEDCCBoardData> dccBoardList = dccBoardMgr.getDccTransBoard(neid);

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector<?> phyBoardList = neObj.getPhyBoardList();
        int iLength = phyBoardList.size();
        for (int i = 0; i < iLength; i++)
        {
            TEBoard board = (TEBoard)phyBoardList.get(i);
            int boardType = board.getBoardType();
            int slotid = board.getSlotID();
            // 补充不在DCC传输单板列表中的单板
            if (2270 == boardType || 2090 == boardType
                    || 2091 == boardType
                    || 2092 == boardType
                    || 2453 == boardType
                    || 2470 == boardType
                    || 2548 == boardType
                    || 2454 == boardType
                    || 3372 == boardType
                    || 2546 == boardType
                    || 2484 == boardType
                    || 3442 == boardType
                    || 3549 == boardType
                    || 3343 == boardType
                    || 3416 == boardType
                    || 3415 == boardType
                    || 4125 == boardType
                    || 4146 == boardType
                    || TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                            "TE_FUNC_COMMU_ROUTEMGR", "TE_ATTR_OSPF_PARAM_PORT"))
            {
                // A board of a listed type, or whose slot supports the OSPF port attribute, is
                // added only when contains finds no equal entry already in the list.
                TEDCCBoardData boardData = new TEDCCBoardData(String.valueOf(slotid), boardType);
                if (!dccBoardList.contains(boardData))
                {
                    dccBoardList.add(boardData);
                }
            }
        }
        return dccBoardList;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // Builds a new list on each call: three fixed codes first, then any codes supplied by
        // subfunc.
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        // 需要过滤的错误码
        errorList.add(Integer.valueOf(0x9707));
        errorList.add(Integer.valueOf(0xa703));
        errorList.add(Integer.valueOf(0x9742));
        // When subfunc or its filter list is null, only the three fixed codes are returned.
        if (null != this.subfunc && this.subfunc.getFilterErrCodeList() != null)
        {
            errorList.addAll(this.subfunc.getFilterErrCodeList());
        }
        return errorList;
    }

}
