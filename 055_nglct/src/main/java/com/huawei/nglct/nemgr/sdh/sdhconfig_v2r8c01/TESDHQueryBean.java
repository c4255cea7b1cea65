/*
 * Answers SDH payload cross-connect queries for one network element, either from the per-element
 * TESDHQueryDataCache or by querying the element itself. performBussinessProcess reads the request
 * flags, and when fromNE is set and a view flag matches, it serves rows from the cached work list.
 * Otherwise it sends two rounds of operations, and the first round's SNCP and LMS group replies
 * decide which pass-unit map queries join the second round. handleMessage turns the second-round
 * replies into TESDHSingleXC entries in the inherited workXCList and relateXCList, and
 * refreshXCList then moves the protect-side entries of linear MSP groups into relateXCList. The
 * lists are grouped into TESDHMultiXCs by unitePayloadView, rewritten for the requested service
 * mode by changeXCMode, cached, and flattened into RowParams by the two toOneRow overloads. The
 * IF1 board list must be in the cache before changeXCMode and toOneRow run, because both read it
 * from there.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHIF1ABBoard;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHQueryCommonBean;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHSingleXC;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Query bean whose per-call state lives in inherited fields (neid, operationList, workXCList,
 * relateXCList, mxcArrayList, the board view strings) and in its own two lists, so calls on one
 * instance share all of that state.
 */
public class TESDHQueryBean extends TESDHQueryCommonBean
{
    /**
     * One map for each NSCMD_CFG_GET_LMS_PUMAP_NEW reply that had at least one output with code 0.
     * It holds workSlotid/workPort and/or protectSlotid/protectPort as reply text. handleMessage
     * fills it and refreshXCList reads it.
     */
    List<Map<String, String>> lineMspList = new ArrayList<Map<String, String>>();

    /**
     * Divisor and multiplier in the path-number rewrite in changeXCMode; together with the factor
     * 3 it spans path ids 1 to 63 (3 × 21).
     */
    private static final int TUG_COMMON_FLAG = 21;
    /**
     * Board types that get an IF mode query in the first round, together with any board whose type
     * has the SNCP-manager IF attribute.
     */
    private static final int BDTYPE_SL61IF1A = 1032;
    private static final int BDTYPE_SL61IF1B = 1033;

    /**
     * TESDHIF1ABBoard entries built from NSCMD_CFG_GET_RADIO_IFMODE replies (slot, port, mode,
     * element). They are stored in the cache after a successful second round, but only when the
     * list is non-empty.
     */
    private ArrayList IF1ABBoardList = new ArrayList();

    /**
     * Returns outputData with either one row per merged group or one row per single cross-connect,
     * plus an error message from TEErrorResourceUtil. Every return path calls writeLog first when
     * isNeedOperationlog() is true, except the fall-through after a caught exception at the end.
     */
    @Override
    public Datainterface performBussinessProcess( int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress )
    {
        // Set before anything else, because sendMessage, handleMessage and the helpers read these
        // fields; operationList starts empty on every call.
        this.neid = neid;
        this.subfunc = subFunc;

        this.inputData = inputData;
        operationList = new ArrayList();

        // Rows are added to this object in every branch that produces them, but it is attached to
        // outputData only in those branches and on the empty-cache return.
        BussinessParams bussinessParams = new BussinessParams();
        outputData = new Datainterface();

        // Defaults for absent parameters: all flags off, serviceMode 1 and empty position strings.
        // The slot strings are passed unchanged into the XC query inputs further down.
        boolean expandToUnBiD1 = false;
        boolean expandToBiD1 = false;
        boolean filter1 = false;
        boolean fromNE = false;
        boolean unite = false; // 重新合并
        int serviceMode = 1;
        String xcLevel = "";
        String srcSlotID = "";
        String srcPort = "";
        String srcVC4 = "";
        String snkSlotID = "";
        String snkPort = "";
        String snkVC4 = "";

        // Only the first row of the request is read. A request with no rows fails at the [0]
        // index, before the try block, so that failure is not caught by the handlers at the end.
        Param[] paramstmp = inputData.getBussinessParams().getRowParams()[0].getParam();
        int size = paramstmp.length;
        // 获取参数值
        for (int i = 0; i < size; i++)
        {
            if ("fromNE".equalsIgnoreCase(paramstmp[i].getName()))
            {
                // A flag is true for any value other than "0" (compared without case), so "1" and
                // "2" both enable it.
                fromNE = (!"0".equalsIgnoreCase(paramstmp[i].getValue()));
            }

            if ("serviceMode".equalsIgnoreCase(paramstmp[i].getName()))
            {
                // Non-numeric text throws NumberFormatException here, outside the try block. The
                // value is also stored in m_currServiceMode, which the live query path uses as the
                // target mode.
                serviceMode = Integer.parseInt(paramstmp[i].getValue());
                m_currServiceMode = serviceMode;
            }

            // Several flags can be true at once. The cached branches below give unite first
            // priority, then expandToUnBiD, and then expandToBiD and filter, which can both act in
            // the same call.
            if ("unite".equalsIgnoreCase(paramstmp[i].getName()))
            {
                unite = (!"0".equalsIgnoreCase(paramstmp[i].getValue()));
            }
            else if ("expandToUnBiD".equalsIgnoreCase(paramstmp[i].getName()))
            {
                expandToUnBiD1 = (!"0".equalsIgnoreCase(paramstmp[i].getValue()));
            }
            else if ("expandToBiD".equalsIgnoreCase(paramstmp[i].getName()))
            {
                expandToBiD1 = (!"0".equalsIgnoreCase(paramstmp[i].getValue()));
            }
            else if ("filter".equalsIgnoreCase(paramstmp[i].getName()))
            {
                filter1 = (!"0".equalsIgnoreCase(paramstmp[i].getValue()));
            }

            if ("xcLevel".equalsIgnoreCase(paramstmp[i].getName()))
            {
                // The seven position values stay as text. filterPayload receives all of them as
                // the filter, and the two slot values also narrow the XC queries.
                xcLevel = paramstmp[i].getValue();
            }
            if ("srcSlotID".equalsIgnoreCase(paramstmp[i].getName()))
            {
                srcSlotID = paramstmp[i].getValue();
            }
            if ("srcPort".equalsIgnoreCase(paramstmp[i].getName()))
            {
                srcPort = paramstmp[i].getValue();
            }
            if ("srcVC4".equalsIgnoreCase(paramstmp[i].getName()))
            {
                srcVC4 = paramstmp[i].getValue();
            }
            if ("snkSlotID".equalsIgnoreCase(paramstmp[i].getName()))
            {
                snkSlotID = paramstmp[i].getValue();
            }
            if ("snkPort".equalsIgnoreCase(paramstmp[i].getName()))
            {
                snkPort = paramstmp[i].getValue();
            }
            if ("snkVC4".equalsIgnoreCase(paramstmp[i].getName()))
            {
                snkVC4 = paramstmp[i].getValue();
            }
        }

        // 使用缓存中的数据
        if (fromNE)
        {
            // With fromNE set, the cached lists for this element replace the inherited fields, and
            // m_serviceMode becomes the cached mode instead of a value taken from a reply.
            TESDHQueryDataCache xcCacheIs = TESDHQueryDataCache.getInstance();
            mxcArrayList = xcCacheIs.getmxcArrayList(this.neid);
            workXCList = xcCacheIs.getworkXCList(this.neid);
            relateXCList = xcCacheIs.getprotectXCList(this.neid);
            m_serviceMode = xcCacheIs.getVC12Mode(this.neid); // 保存网元的真实服务模式
            // A missing or empty cached work list answers with no rows and success, without
            // contacting the element, whatever view flags were given.
            if (workXCList == null || workXCList.isEmpty())
            {
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            if (unite)
            {
                // Merged view: the cached work list is converted from the cached mode to the
                // requested one, and the converted copies are then grouped. viewStatus records
                // that the merged view is shown.
                viewStatus = true; // 合并显示状态
                ArrayList outputmxcs = new ArrayList();
                ArrayList outputworkXCList = new ArrayList();
                // 修改服务模式
                changeXCMode(workXCList, outputworkXCList, m_serviceMode, serviceMode);

                // 进行合并显示
                unitePayloadView(outputmxcs, outputworkXCList);

                // The group count is stored in m_outputmxcArrayListSize, and then each
                // TESDHMultiXCs group becomes one row.
                m_outputmxcArrayListSize = outputmxcs.size();
                int size1 = outputmxcs.size();
                // 返回数据转换为one row格式
                for (int i = 0; i < size1; i++)
                {
                    // The group form of toOneRow takes ids and positions from the group's first
                    // member, and it also overwrites srcBoardCellView and snkBoardCellView.
                    RowParams rowTmp = toOneRow((TESDHMultiXCs) outputmxcs.get(i));
                    // 添加到输出接口中
                    bussinessParams.addRowParams(rowTmp);
                }
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
            else
            {
                if (expandToUnBiD1)
                {
                    // Expanded unidirectional view: one row per converted single cross-connect,
                    // with no grouping, and viewStatus is cleared.
                    viewStatus = false;
                    ArrayList outputworkXCList = new ArrayList();

                    // 修改服务模式
                    changeXCMode(workXCList, outputworkXCList, m_serviceMode, serviceMode);

                    int size1 = outputworkXCList.size();

                    for (int i = 0; i < size1; i++)
                    {
                        // 返回数据转换为one row格式
                        RowParams row = toOneRow((TESDHSingleXC) outputworkXCList.get(i));
                        // 添加到输出接口中
                        bussinessParams.addRowParams(row);
                    }
                    outputData.setBussinessParams(bussinessParams);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    if (isNeedOperationlog())
                    {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    }
                    return outputData;
                }
                else
                {
                    // Bidirectional expansion: doExpandToBiD fills expandToBiDList, whose rows are
                    // added here. If filter is also set, the filtered rows are appended after
                    // these and both are returned together by the filter branch.
                    if (expandToBiD1)
                    {
                        // 展开到双向
                        doExpandToBiD();

                        int size1 = expandToBiDList.size();

                        // 返回数据转换为one row格式
                        for (int i = 0; i < size1; i++)
                        {
                            RowParams rowTmp = toOneRow((TESDHMultiXCs) expandToBiDList.get(i));
                            // 添加到输出接口中
                            bussinessParams.addRowParams(rowTmp);
                        }
                    }
                    if (filter1)
                    {
                        // m_filter and filteredXCList are fields so that filterPayload works on
                        // them. The filtered entries are then converted to the requested mode and
                        // emitted as one row each.
                        m_filter = filter1;
                        // 提供全局变量作为过滤条件
                        filteredXCList = new ArrayList();
                        filterPayload(filteredXCList, xcLevel, srcSlotID, srcPort, srcVC4, snkSlotID, snkPort, snkVC4);

                        ArrayList outputfilteredXCList = new ArrayList();
                        // 修改服务模式
                        changeXCMode(filteredXCList, outputfilteredXCList, m_serviceMode, serviceMode);

                        int size1 = outputfilteredXCList.size();

                        for (int i = 0; i < size1; i++)
                        {
                            // 返回数据转换为one row格式
                            RowParams row = toOneRow((TESDHSingleXC) outputfilteredXCList.get(i));
                            // 添加到输出接口中
                            bussinessParams.addRowParams(row);
                        }
                        outputData.setBussinessParams(bussinessParams);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                        if (isNeedOperationlog())
                        {
                            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                        }
                        return outputData;
                    }
                    // Reached only with expandToBiD set and filter not set; it returns the
                    // bidirectional rows.
                    if (expandToBiD1)
                    {
                        outputData.setBussinessParams(bussinessParams);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                        if (isNeedOperationlog())
                        {
                            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                        }
                        return outputData;
                    }

                }
            }
        }

        // Reached when fromNE is false, or when it is true but none of unite, expandToUnBiD,
        // expandToBiD or filter was set. In that case the element is queried even though the cache
        // was read above.
        try
        {
            // The two ITG operations are checked for null below and are added to the lists only
            // when present; the other four are used as returned.
            Operation operation0 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SNCP_PG");
            Operation operationMode = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SERVICEMODE");
            Operation operation2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_XC");
            Operation operationITGxc = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ITGXC_WBID");
            Operation operationITGSncp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ITG_SNCP_PG_WBID");
            Operation operation3 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PG");

            // 修改operation2内容
            operation2.getInput().setPartValue("srcSlotID", srcSlotID);
            // The plain and ITG XC queries are narrowed by the requested source and sink slots.
            operation2.getInput().setPartValue("snkSlotID", snkSlotID);

            if (operationITGxc != null)
            {
                operationITGxc.getInput().setPartValue("srcSlotID", srcSlotID);
                operationITGxc.getInput().setPartValue("snkSlotID", snkSlotID);
            }

            // Collects the boards that need an IF mode query: the two named board types, or any
            // board whose type has the SNCP-manager IF attribute for SDH payload.
            ArrayList ifboardList = new ArrayList(); // SL61IF1槽位
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
            int isize = boardList.size();
            for (int i = 0; i < isize; i++)
            {
                TEBoard board = (TEBoard) boardList.get(i);
                boolean isBDSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(board.getBoardType(),
                    "TE_FUNC_CFG_SDH_PAYLOAD", "SDH_ATTR_SUPPORT_SNCPMGR_IFBD");
                if (board.getBoardType() == BDTYPE_SL61IF1A || board.getBoardType() == BDTYPE_SL61IF1B || isBDSupport)
                {
                    ifboardList.add(board);
                }
            }
            // 活动SNCP通道和线性MSP保护组倒换在operationList, 相继在此list下发

            if (ifboardList != null && !ifboardList.isEmpty())
            {
                int isize1 = ifboardList.size();
                for (int i = 0; i < isize1; i++)
                {
                    // One NSCMD_CFG_GET_RADIO_IFMODE query per collected board, always for port 0.
                    // Good replies become TESDHIF1ABBoard entries in IF1ABBoardList.
                    Operation operIF1Mode = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_IFMODE");
                    int slotid = ((TEBoard) ifboardList.get(i)).getSlotID();
                    operIF1Mode.getInput().setPartValue("slotid", String.valueOf(slotid));
                    operIF1Mode.getInput().setPartValue("portid", String.valueOf(0));
                    operationList.add(operIF1Mode);
                }
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            boolean isNotSupport = TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_SDH_PAYLOAD",
                "SDH_ATTR_SUPPORT_SERVICEMODELMSPG");
            // The service mode and LMS group queries are left out for NE type 67 and for elements
            // flagged as not supporting SDH_ATTR_SUPPORT_SERVICEMODELMSPG. In that case
            // m_serviceMode keeps whatever value the field already held, and no LMS pass-unit
            // queries are generated.
            if (neObj != null && neObj.getNEType() != 67 && !isNotSupport)
            {
                operationList.add(operationMode);
                operationList.add(operation3);
            }
            // The SNCP group query is added to the first round in every case, after the others.
            operationList.add(operation0);

            // First round. A nonzero result skips the second round and is reported through the
            // error message.
            int result = super.sendMessage(neid);
            // secendOpers gathers the pass-unit map queries that the first round's replies call
            // for; operation1 is only a holder for each new one.
            ArrayList secendOpers = new ArrayList();
            Operation operation1 = null;
            if (result == 0)
            {
                int ksize = operationList.size();
                for (int k = 0; k < ksize; k++)
                {
                    // Each first-round result is read back from the same Operation objects that
                    // were placed in operationList before sending.
                    Operation tmpOper2 = (Operation) operationList.get(k);
                    if (tmpOper2.getName().equalsIgnoreCase("NSCMD_CFG_GET_SNCP_PG"))
                    {
                        Output[] output = tmpOper2.getOutput();
                        int len = output.length;
                        for (int i = 0; i < len; i++)
                        {
                            Fault[] faultArr = output[i].getFault();
                            // code ends as the last fault code of this output, or -1 when the
                            // output has none, and only code 0 is used. A non-numeric code throws
                            // NumberFormatException, which the catch at the end of the method
                            // handles.
                            int code = -1;
                            int len2 = faultArr.length;
                            for (int j = 0; j < len2; j++)
                            {
                                Fault fault = faultArr[j];
                                code = Integer.parseInt(fault.getCode());
                            }
                            if (code == 0)
                            {
                                String pgNo = output[i].getPartValue("pgno");
                                String isActive = output[i].getPartValue("isDel");
                                // Each group whose isDel value parses to 3 gets an
                                // NSCMD_CFG_GET_SNCP_PUMAP_WBID query for its pgno in the second
                                // round.
                                if (Integer.parseInt(isActive) == 3)
                                {
                                    operation1 = TECreateObjectFactory.getOperation(neid,
                                        "NSCMD_CFG_GET_SNCP_PUMAP_WBID");
                                    operation1.getInput().setPartValue("pgno", pgNo);
                                    secendOpers.add(operation1);
                                }
                            }
                        }
                    }
                    if (tmpOper2.getName().equalsIgnoreCase("NSCMD_CFG_GET_LMS_PG"))
                    {
                        Output[] output = tmpOper2.getOutput();
                        int len = output.length;
                        for (int i = 0; i < len; i++)
                        {
                            Fault[] faultArr = output[i].getFault();
                            int code = -1;
                            int len2 = faultArr.length;
                            for (int j = 0; j < len2; j++)
                            {
                                Fault fault = faultArr[j];
                                code = Integer.parseInt(fault.getCode());
                            }
                            if (code == 0)
                            {
                                String pgNo = output[i].getPartValue("groupID");
                                String isActive = output[i].getPartValue("activeFlag");
                                // Likewise, each LMS group whose activeFlag is 3 gets an
                                // NSCMD_CFG_GET_LMS_PUMAP_NEW query by groupID; those replies
                                // later feed lineMspList.
                                if (Integer.parseInt(isActive) == 3)
                                {
                                    operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PUMAP_NEW");
                                    operation1.getInput().setPartValue("groupID", pgNo);
                                    secendOpers.add(operation1);
                                }
                            }
                        }
                    }
                    if (tmpOper2.getName().equalsIgnoreCase("NSCMD_CFG_GET_SERVICEMODE"))
                    {
                        Output[] output = tmpOper2.getOutput();
                        int len = output.length;
                        for (int i = 0; i < len; i++)
                        {
                            Fault[] faultArr = output[i].getFault();
                            int code = -1;
                            int len2 = faultArr.length;
                            for (int j = 0; j < len2; j++)
                            {
                                Fault fault = faultArr[j];
                                code = Integer.parseInt(fault.getCode());
                            }
                            if (code == 0)
                            {
                                int servMode = Integer.parseInt(output[i].getPartValue("serviceMode"));
                                // Any positive reply value becomes 1, and zero or less becomes 0;
                                // for example, a reply of 2 stores 1. This value is cached by
                                // setVC12Mode and passed as the source mode to changeXCMode.
                                m_serviceMode = servMode > 0 ? 1 : 0; // 保存网元的真实服务模式
                            }
                        }
                    }
                    if (tmpOper2.getName().equalsIgnoreCase("NSCMD_CFG_GET_RADIO_IFMODE"))
                    {
                        Output[] output = tmpOper2.getOutput();
                        int len = output.length;
                        for (int i = 0; i < len; i++)
                        {
                            Fault[] faultArr = output[i].getFault();
                            int code = -1;
                            int len2 = faultArr.length;
                            for (int j = 0; j < len2; j++)
                            {
                                Fault fault = faultArr[j];
                                code = Integer.parseInt(fault.getCode());
                            }
                            if (code == 0)
                            {
                                // A reply whose slotid, port or mode part is missing or
                                // non-numeric fails parseInt and ends the method through the catch
                                // below.
                                int slotID = Integer.parseInt(output[i].getPartValue("slotid"));
                                int portID = Integer.parseInt(output[i].getPartValue("port"));
                                int ifMode = Integer.parseInt(output[i].getPartValue("W32PORT_ATTR_RADIOWORKMODE"));
                                TESDHIF1ABBoard ifboard = new TESDHIF1ABBoard();
                                ifboard.setBoardSlotID(slotID);
                                ifboard.setPortID(portID);
                                ifboard.setCurrentMode(ifMode);
                                ifboard.seNEID(this.neid);
                                IF1ABBoardList.add(ifboard);
                            }
                        }
                    }
                }
                // The second round reuses operationList: the XC query, the optional ITG XC and ITG
                // SNCP queries, then the pass-unit map queries. handleMessage walks this same list
                // after sending.
                operationList.clear();
                operationList.add(operation2);
                if (operationITGxc != null)
                {
                    operationList.add(operationITGxc);
                }
                if (operationITGSncp != null)
                {
                    operationList.add(operationITGSncp);
                }
                if (!secendOpers.isEmpty())
                {
                    operationList.addAll(secendOpers);
                }
                // Second round. On result 0 the replies are parsed and the cache for this element
                // is rebuilt.
                result = super.sendMessage(neid);
                if (result == 0)
                {
                    // handleMessage appends to workXCList and relateXCList and ends with
                    // refreshXCList, so the lists are final before they are merged and cached.
                    handleMessage(neid, operationList, subfunc);
                    TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
                    // The cache is emptied before anything is stored. The IF1 list is stored only
                    // when it is non-empty, and it has to be there before changeXCMode and
                    // toOneRow below read it from the cache.
                    xcCacheInstance.emptyCache(this.neid); // 先清空缓存
                    if (IF1ABBoardList != null && !IF1ABBoardList.isEmpty())
                    {
                        xcCacheInstance.setIF1ABList(this.neid, IF1ABBoardList);
                    }
                    if (workXCList != null && 0 != workXCList.size())
                    {
                        /* 合并显示 */
                        unitePayloadView();

                        /* 写入缓存 */
                        xcCacheInstance.addCahce(this.neid, mxcArrayList, workXCList);
                        xcCacheInstance.setVC12Mode(this.neid, m_serviceMode);
                        viewStatus = true;// 默认为合并状态

                        if (relateXCList != null && 0 != relateXCList.size())
                        {
                            xcCacheInstance.addCahceProtect(this.neid, relateXCList);
                        }

                        ArrayList outputmxcArrayList = new ArrayList();
                        ArrayList outputworkXCList = new ArrayList();
                        // The output is built from copies converted to m_currServiceMode. The
                        // parameter loop sets that field only when serviceMode is given, unlike
                        // the local default of 1 used by the cached branches. The two-argument
                        // merge then groups the copies into outputmxcArrayList.
                        changeXCMode(workXCList, outputworkXCList, m_serviceMode, m_currServiceMode);
                        unitePayloadView(outputmxcArrayList, outputworkXCList);
                        int size1 = outputmxcArrayList.size();
                        for (int i = 0; i < size1; i++)
                        {
                            RowParams row = toOneRow((TESDHMultiXCs) (outputmxcArrayList.get(i)));
                            bussinessParams.addRowParams(row);
                        }
                        outputData.setBussinessParams(bussinessParams);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                        if (isNeedOperationlog())
                        {
                            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                        }
                        return outputData;
                    }
                    else
                    // 如果没有payload，也需清空原有有payload的缓存
                    {
                        // No payload entries: emptyPayloadCache is called for this element, and
                        // setBussinessParams is not called on this path, so no rows are attached.
                        xcCacheInstance.emptyPayloadCache(this.neid);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                        if (isNeedOperationlog())
                        {
                            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                        }
                        return outputData;
                    }
                }
                else
                {
                    // Second-round failure: the error text comes from the nonzero send result.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    if (isNeedOperationlog())
                    {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    }
                    return outputData;
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }
        }
        // 异常的捕获
        catch (NumberFormatException ex1)
        {
            // Lands here when a reply part is missing or non-numeric, or when a second-round
            // output has an empty fault array; the exception is only logged.
            TELogFactory.getNormalLogger().error(ex1.toString());
        }
        catch (IndexOutOfBoundsException ex2)
        {
            TELogFactory.getNormalLogger().error(ex2.toString());
        }
        // After a caught exception the response carries the message for code 0, and writeLog is
        // not called.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * handlemessage.
     * 
     * @param neid int
     * @param operationList ArrayList<Operation>
     * @param subfunc SubFunc
     */
    @Override
    public void handleMessage( int neid, ArrayList operationList, SubFunc subfunc )
    {
        Operation operation_rtn = null; // 网元返回的operation
        Output output_rtn = null; // 网元返回的output

        // Recreated for each LMS pass-unit map operation, so each such operation contributes at
        // most one map to lineMspList.
        Map lineMspMap = null;

        int len = operationList.size();

        // Operations are matched by name without regard to case. Here the method is called with
        // the second-round list, so only second-round names can match.
        for (int i = 0; i < len; i++)
        {
            operation_rtn = (Operation) operationList.get(i);
            // 活动SNCP通道解析
            if ("NSCMD_CFG_GET_SNCP_PUMAP_WBID".equalsIgnoreCase(operation_rtn.getName()))
            {
                int count = operation_rtn.getOutputCount();
                // Outputs are walked from last to first, so entries enter the lists in reverse
                // reply order; unitePayloadView sorts workXCList before grouping.
                for (int j = count - 1; j >= 0; j--)
                {
                    Part addPart = null;
                    output_rtn = operation_rtn.getOutput(j);
                    // Only the first fault of each output is checked; an output with no fault
                    // throws IndexOutOfBoundsException, which reaches the caller's catch.
                    if ("0".equals(output_rtn.getFault()[0].getCode()))
                    {
                        // Entries whose source slot parses below 1 are dropped.
                        if (Integer.parseInt(output_rtn.getPartValue("srcSlotID")) >= 1)
                        {
                            // The srcBoard and snkBoard parts added to the reply come from
                            // srcBoardCellView and snkBoardCellView. Those fields hold whatever
                            // the most recent toOneRow call on this bean assigned.
                            addPart = new Part();
                            addPart.setName("srcBoard");
                            addPart.setValue(srcBoardCellView);
                            output_rtn.addPart(addPart);

                            addPart = new Part();
                            addPart.setName("snkBoard");
                            addPart.setValue(snkBoardCellView);
                            output_rtn.addPart(addPart);

                            // singXC is an inherited field; each kept output gets a new
                            // TESDHSingleXC before its fields are filled.
                            singXC = new TESDHSingleXC(neid);
                            singXC.pgNo = Integer.parseInt(output_rtn.getPartValue("pgno"));
                            singXC.xcFlag = Integer.parseInt(output_rtn.getPartValue("xcFlag"));
                            singXC.srcSlotID = Integer.parseInt(output_rtn.getPartValue("srcSlotID"));
                            singXC.srcPort = Integer.parseInt(output_rtn.getPartValue("srcPort"));
                            singXC.srcVC4 = Integer.parseInt(output_rtn.getPartValue("srcVC4"));
                            singXC.srcPathID = Integer.parseInt(output_rtn.getPartValue("srcPathID"));
                            singXC.snkSlotID = Integer.parseInt(output_rtn.getPartValue("snkSlotID"));
                            singXC.snkPort = Integer.parseInt(output_rtn.getPartValue("snkPort"));
                            singXC.snkVC4 = Integer.parseInt(output_rtn.getPartValue("snkVC4"));
                            singXC.snkPathID = Integer.parseInt(output_rtn.getPartValue("snkPathID"));
                            singXC.xcLevel = Integer.parseInt(output_rtn.getPartValue("xcLevel"));
                            // xcFlag 1 sends the entry to the work list, and any other value sends
                            // it to the related list.
                            if (1 == singXC.xcFlag)
                            {
                                workXCList.add(singXC);
                            }
                            else
                            {
                                relateXCList.add(singXC);
                            }
                        }
                    }
                }

            }
            if ("NSCMD_CFG_GET_LMS_PUMAP_NEW".equalsIgnoreCase(operation_rtn.getName()))
            {
                int count = operation_rtn.getOutputCount();
                String protectUnit = null;
                // The map files slot and port by protectUnit: "1" fills the work keys and any
                // other value fills the protect keys. Because outputs run from last to first, the
                // output with the lowest index wins when two outputs set the same keys.
                lineMspMap = new HashMap();
                for (int j = count - 1; j >= 0; j--)
                {
                    output_rtn = operation_rtn.getOutput(j);
                    if ("0".equals(output_rtn.getFault()[0].getCode()))
                    {
                        protectUnit = output_rtn.getPartValue("protectUnit");
                        if ("1".equals(protectUnit))
                        {
                            lineMspMap.put("workSlotid", output_rtn.getPartValue("slotid"));
                            lineMspMap.put("workPort", output_rtn.getPartValue("port"));
                        }
                        else
                        {
                            lineMspMap.put("protectSlotid", output_rtn.getPartValue("slotid"));
                            lineMspMap.put("protectPort", output_rtn.getPartValue("port"));
                        }
                    }
                }
                // A map stays out of lineMspList only when none of the operation's outputs had
                // code 0.
                if (!lineMspMap.isEmpty())
                {
                    lineMspList.add(lineMspMap);
                }
            }
            // Plain XC and ITG XC replies share one field layout. Only entries whose flag parses
            // to 3 are kept, and serviceOrigin records which query produced them: 1 for ITG, 0
            // otherwise.
            if ("NSCMD_CFG_GET_XC".trim().equalsIgnoreCase(operation_rtn.getName())
                            || "NSCMD_CFG_GET_ITGXC_WBID".trim().equalsIgnoreCase(operation_rtn.getName()))
            {
                int count = operation_rtn.getOutputCount();
                for (int j = count - 1; j >= 0; j--)
                {
                    output_rtn = operation_rtn.getOutput(j);
                    if ("0".equals(output_rtn.getFault()[0].getCode()))
                    {
                        if (Integer.parseInt(output_rtn.getPartValue("flag")) == 3)
                        {
                            singXC = new TESDHSingleXC(neid);
                            if ("NSCMD_CFG_GET_ITGXC_WBID".trim().equalsIgnoreCase(operation_rtn.getName()))
                            {
                                singXC.serviceOrigin = 1;
                            }
                            else
                            {
                                singXC.serviceOrigin = 0;
                            }
                            // Reply names map onto the XC fields: the high path of source and sink
                            // goes to srcVC4 and snkVC4, and the low path goes to srcPathID and
                            // snkPathID.
                            singXC.sdhXCID = Integer.parseInt(output_rtn.getPartValue("xcNo"));
                            singXC.xcLevel = Integer.parseInt(output_rtn.getPartValue("xcType"));

                            singXC.srcSlotID = Integer.parseInt(output_rtn.getPartValue("sourceSlotID"));
                            singXC.srcPort = Integer.parseInt(output_rtn.getPartValue("sourcePortID"));
                            singXC.srcVC4 = Integer.parseInt(output_rtn.getPartValue("sourceHightPathID"));
                            singXC.srcPathID = Integer.parseInt(output_rtn.getPartValue("sourceLowPathID"));

                            singXC.snkSlotID = Integer.parseInt(output_rtn.getPartValue("sinkSlotID"));
                            singXC.snkPort = Integer.parseInt(output_rtn.getPartValue("sinkPortID"));
                            singXC.snkVC4 = Integer.parseInt(output_rtn.getPartValue("sinkHightPathID"));
                            singXC.snkPathID = Integer.parseInt(output_rtn.getPartValue("sinkLowPathID"));
                            workXCList.add(singXC);
                        }
                    }
                }
            }
            // Each kept ITG SNCP reply gives a pair that shares pgno, xcLevel and the sink
            // position. The work entry (xcFlag 1) uses the src parts and goes to workXCList, and
            // the protect entry (xcFlag 0) uses the prosrc parts and goes to relateXCList.
            if ("NSCMD_CFG_GET_ITG_SNCP_PG_WBID".equalsIgnoreCase(operation_rtn.getName()))
            {
                int count = operation_rtn.getOutputCount();
                for (int j = count - 1; j >= 0; j--)
                {
                    output_rtn = operation_rtn.getOutput(j);
                    if ("0".equals(output_rtn.getFault()[0].getCode()))
                    {
                        if (Integer.parseInt(output_rtn.getPartValue("flag")) == 3)
                        {
                            TESDHSingleXC workSingXC = new TESDHSingleXC(neid);
                            workSingXC.pgNo = Integer.parseInt(output_rtn.getPartValue("pgno"));
                            workSingXC.xcFlag = 1;
                            workSingXC.srcSlotID = Integer.parseInt(output_rtn.getPartValue("srcSlotID"));
                            workSingXC.srcPort = Integer.parseInt(output_rtn.getPartValue("srcPort"));
                            workSingXC.srcVC4 = Integer.parseInt(output_rtn.getPartValue("srcVC4"));
                            workSingXC.srcPathID = Integer.parseInt(output_rtn.getPartValue("srcPathID"));
                            workSingXC.snkSlotID = Integer.parseInt(output_rtn.getPartValue("snkSlotID"));
                            workSingXC.snkPort = Integer.parseInt(output_rtn.getPartValue("snkPort"));
                            workSingXC.snkVC4 = Integer.parseInt(output_rtn.getPartValue("snkVC4"));
                            workSingXC.snkPathID = Integer.parseInt(output_rtn.getPartValue("snkPathID"));

                            workSingXC.xcLevel = Integer.parseInt(output_rtn.getPartValue("xcLevel"));
                            workSingXC.serviceOrigin = 1;

                            TESDHSingleXC proSingXC = new TESDHSingleXC(neid);
                            proSingXC.pgNo = Integer.parseInt(output_rtn.getPartValue("pgno"));
                            proSingXC.xcFlag = 0;
                            proSingXC.srcSlotID = Integer.parseInt(output_rtn.getPartValue("prosrcSlotID"));
                            proSingXC.srcPort = Integer.parseInt(output_rtn.getPartValue("prosrcPort"));
                            proSingXC.srcVC4 = Integer.parseInt(output_rtn.getPartValue("prosrcVC4"));
                            proSingXC.srcPathID = Integer.parseInt(output_rtn.getPartValue("prosrcPathID"));

                            proSingXC.snkSlotID = Integer.parseInt(output_rtn.getPartValue("snkSlotID"));
                            proSingXC.snkPort = Integer.parseInt(output_rtn.getPartValue("snkPort"));
                            proSingXC.snkVC4 = Integer.parseInt(output_rtn.getPartValue("snkVC4"));
                            proSingXC.snkPathID = Integer.parseInt(output_rtn.getPartValue("snkPathID"));

                            proSingXC.xcLevel = Integer.parseInt(output_rtn.getPartValue("xcLevel"));
                            proSingXC.serviceOrigin = 1;

                            workXCList.add(workSingXC);
                            relateXCList.add(proSingXC);

                        }
                    }
                }
            }
        }

        // Runs after all replies are parsed, because it looks up both sides of each linear MSP
        // group in the completed workXCList.
        refreshXCList();

    }

    /**
     * 合并业务执行方法.
     */
    @Override
    protected void unitePayloadView()
    {
        // Replaces mxcArrayList with a new list of groups built from workXCList. Sorting
        // workXCList in place by payloadcomparator makes neighbours in sorted order the candidates
        // for merging.
        mxcArrayList = new ArrayList<TESDHMultiXCs>();
        TESDHSingleXC last = null;
        TESDHSingleXC data = null;
        TESDHMultiXCs currentMXC = null; // 待操作的MultiXCs
        Collections.sort(workXCList, payloadcomparator);
        TESDHSingleXC reverseXCtmp = null;
        Iterator it = workXCList.iterator();
        int uniteStatus;
        while (it.hasNext())
        {
            data = (TESDHSingleXC) it.next();
            if (last == null)
            {
                // The first entry always opens a group, whatever its unite status, together with
                // its reverse entry from makeReverseXC.
                last = data; // 记录上一条数据
                // 状态位追加是判断
                uniteStatus = getPayloadUniteStatus(data, workXCList);
                currentMXC = new TESDHMultiXCs(neid, data, makeReverseXC(data, workXCList), uniteStatus);
                continue;
            }
            else
            {
                uniteStatus = getPayloadUniteStatus(data, workXCList);
                // An entry with unite status 2 is passed over without touching the current group
                // or last, so the next entry is compared with the entry before the skipped one.
                if (currentMXC != null && uniteStatus != 2)
                {
                    // An entry joins the current group only if its status equals the group's and
                    // isCanAdjoin accepts it after the previous kept entry; otherwise the group is
                    // closed and a new one starts here. For example, three adjoining entries with
                    // status 0 give one group with count_rep1 raised twice.
                    if ((uniteStatus == currentMXC.unitStatus) && TESDHSingleXC.isCanAdjoin(last, data))
                    {// 可以合并
                        reverseXCtmp = makeReverseXC(data, workXCList);
                        // A reverse entry counts as found when its pgNo or sdhXCID is positive. It
                        // is then merged together with the forward entry; otherwise only the
                        // forward entry is added.
                        if (reverseXCtmp.pgNo > 0 || reverseXCtmp.sdhXCID > 0)
                        {
                            // 正向逆向都合并
                            currentMXC.addUnite(data, reverseXCtmp);
                            currentMXC.count_rep1++;
                        }
                        else
                        { // 只合并正向
                            currentMXC.addUnite(data); // 只合并正向
                            currentMXC.count_rep1++;
                        }
                    }
                    else
                    { // 不能合并

                        mxcArrayList.add(currentMXC);// 先将上次结果放入映射数组
                        // 重新生成currentMXC
                        currentMXC = new TESDHMultiXCs(neid, data, makeReverseXC(data, workXCList), uniteStatus);
                    }

                    last = data;
                    // The group carries the circuit name of its latest kept member.
                    currentMXC.setCircuitName(data.getCircuitName());
                }
            }
        }

        // The last open group is added here, because groups are otherwise added only when a later
        // entry fails to merge. With an empty workXCList nothing is added and the list stays
        // empty.
        if (currentMXC != null)
        {
            mxcArrayList.add(currentMXC);
        }

        return;
    }

    /**
     * @param mxcArrayList ArrayList
     * @param workXCList ArrayList
     */
    @Override
    protected void unitePayloadView( ArrayList mxcArrayList, ArrayList workXCList )
    {
        // Uses the same grouping rules as the no-argument form, but appends to the given list
        // instead of replacing mxcArrayList. The given work list is sorted in place, and unite
        // status and reverse entries are looked up in it, so converted copies are merged among
        // themselves.
        TESDHSingleXC last = null;
        TESDHSingleXC data = null;
        TESDHMultiXCs currentMXC = null; // 待操作的MultiXCs
        Collections.sort(workXCList, payloadcomparator);
        TESDHSingleXC reverseXCtmp = null;
        Iterator it = workXCList.iterator();
        int uniteStatus;
        while (it.hasNext())
        {
            data = (TESDHSingleXC) it.next();
            if (last == null)
            {
                last = data; // 记录上一条数据
                // 状态位追加是判断
                uniteStatus = getPayloadUniteStatus(data, workXCList);
                currentMXC = new TESDHMultiXCs(neid, data, makeReverseXC(data, workXCList), uniteStatus);
                continue;
            }
            else
            {
                uniteStatus = getPayloadUniteStatus(data, workXCList);
                // Entries with unite status 2 are skipped before the group checks, with the same
                // effect as in the no-argument form.
                if (uniteStatus == 2)
                {
                    continue;
                }
                if (currentMXC != null)
                {

                    if ((uniteStatus == currentMXC.unitStatus) && TESDHSingleXC.isCanAdjoin(last, data))
                    {// 可以合并
                        reverseXCtmp = makeReverseXC(data, workXCList);
                        if (reverseXCtmp.pgNo > 0 || reverseXCtmp.sdhXCID > 0)
                        {
                            // 正向逆向都合并
                            currentMXC.addUnite(data, reverseXCtmp);
                            currentMXC.count_rep1++;
                        }
                        else
                        { // 只合并正向
                            currentMXC.addUnite(data); // 只合并正向
                            currentMXC.count_rep1++;
                        }
                    }
                    else
                    { // 不能合并

                        mxcArrayList.add(currentMXC);// 先将上次结果放入映射数组
                        // 重新生成currentMXC
                        currentMXC = new TESDHMultiXCs(neid, data, makeReverseXC(data, workXCList), uniteStatus);
                    }
                    last = data;
                    currentMXC.setCircuitName(data.getCircuitName());
                }
            }
        }

        if (currentMXC != null)
        {
            mxcArrayList.add(currentMXC);
        }

        return;
    }

    // ///////////////////////////// 调节服务模式 /////////////////////////////
    /**
     * @param workXCList ArrayList
     * @param outputworkXCList ArrayList
     * @param sourceMode int
     * @param destMode int
     */
    public void changeXCMode( ArrayList workXCList, ArrayList outputworkXCList, int sourceMode, int destMode )
    {
        // Returns without adding anything when the input is null or empty; callers pass a fresh
        // output list and read it afterwards.
        if (workXCList == null || workXCList.isEmpty())
        {
            return;
        }
        if (outputworkXCList == null)
        {
            outputworkXCList = new ArrayList();
        }

        TESDHSingleXC sourceXC = null;
        TESDHSingleXC singlexc = null;
        int isize = workXCList.size();
        for (int i = 0; i < isize; i++)
        {
            sourceXC = (TESDHSingleXC) workXCList.get(i);
            // Each input entry yields one output entry, in the same order. Only entries with
            // xcLevel 6 can have their path ids rewritten, and the rewrite is applied to the
            // object returned by clone().
            singlexc = (TESDHSingleXC) sourceXC.clone();
            if (singlexc.xcLevel == 6)
            {
                // 如果源端board不是支路板，对IF1的通道的处理需要根据IF1的模式来确定
                if (!TEConfigurationDataMgr.getInstance().isBranchBoard(neid, singlexc.srcSlotID))
                {
                    // 根据slotID,获取接口板当前模式
                    TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
                    ArrayList ifboardList = xcCacheInstance.getIF1ABList(neid);
                    boolean IF1InPDHMode = false;
                    // 根据槽位和IF1模式判断是否转换
                    if (ifboardList != null)
                    {
                        int iksize = ifboardList.size();
                        for (int ik = 0; ik < iksize; ik++)
                        {
                            TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard) ifboardList.get(ik);
                            if (ifboard.getBoardSlotID() == singlexc.srcSlotID)
                            {
                                if (ifboard.isPDHMode(singlexc.srcSlotID))
                                {
                                    IF1InPDHMode = true;
                                    break;
                                }
                            }
                        }
                    }
                    // 1:1修改为63:1的逻辑
                    if (!IF1InPDHMode && (destMode == 1))
                    {
                        singlexc.srcTu12 = ((singlexc.srcPathID - 1) / TUG_COMMON_FLAG) + 1;
                        singlexc.srcTug2 = (((singlexc.srcPathID - 1) % TUG_COMMON_FLAG) / 3) + 1;
                        singlexc.srcTug3 = ((singlexc.srcPathID - 1) % 3) + 1;
                        singlexc.srcPathID = singlexc.srcTu12 + ((singlexc.srcTug2 - 1) * 3)
                            + ((singlexc.srcTug3 - 1) * TUG_COMMON_FLAG);
                    }
                }

                // 如果目的端board不是支路板，对IF1的通道的处理需要根据IF1的模式来确定
                if (!TEConfigurationDataMgr.getInstance().isBranchBoard(neid, singlexc.snkSlotID))
                {
                    // 根据slotID,获取接口板当前模式
                    TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
                    ArrayList ifboardList = xcCacheInstance.getIF1ABList(neid);
                    boolean IF1InPDHMode = false;
                    // 根据槽位和IF1模式判断是否转换
                    if (ifboardList != null)
                    {
                        int iksize = ifboardList.size();
                        for (int ik = 0; ik < iksize; ik++)
                        {
                            TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard) ifboardList.get(ik);
                            if (ifboard.getBoardSlotID() == singlexc.snkSlotID)
                            {
                                if (ifboard.isPDHMode(singlexc.snkSlotID))
                                {
                                    IF1InPDHMode = true;
                                    break;
                                }
                            }
                        }
                    }
                    // 1:1修改为63:1的逻辑
                    if (!IF1InPDHMode && (destMode == 1))
                    {
                        // For example, p = 22 gives snkTu12 2, snkTug2 1 and snkTug3 1, so the new
                        // snkPathID is 2. The three parts stay in their fields for later use.
                        singlexc.snkTu12 = ((singlexc.snkPathID - 1) / TUG_COMMON_FLAG) + 1;
                        singlexc.snkTug2 = (((singlexc.snkPathID - 1) % TUG_COMMON_FLAG) / 3) + 1;
                        singlexc.snkTug3 = ((singlexc.snkPathID - 1) % 3) + 1;
                        singlexc.snkPathID = singlexc.snkTu12 + ((singlexc.snkTug2 - 1) * 3)
                            + ((singlexc.snkTug3 - 1) * TUG_COMMON_FLAG);
                    }
                }
            }
            // Entries that are not rewritten are still added, as their clones.
            outputworkXCList.add(singlexc);
        }
    }

    /**
     * @param singXC TESDHSingleXC
     * @return RowParams
     */
    private RowParams toOneRow( TESDHSingleXC singXC )
    {
        // 新建一个RowParams
        RowParams rowParams = new RowParams();
        // Flattens one cross-connect into named text params in a fixed order. Slot ids are also
        // turned into subrack id, subrack name and displayed slot through TEBoardUtil.
        Param param = null;

        param = new Param("pgNo", String.valueOf(singXC.pgNo));
        rowParams.addParam(param);
        param = new Param("sdhXCID", String.valueOf(singXC.sdhXCID));
        rowParams.addParam(param);
        param = new Param("xcLevel", String.valueOf(singXC.xcLevel));
        rowParams.addParam(param);
        param = new Param("type", String.valueOf(singXC.getPayloadType()));
        rowParams.addParam(param);

        param = new Param("srcSubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid,
            singXC.srcSlotID)));
        rowParams.addParam(param);
        param = new Param("srcSubrackname", TEBoardUtil.getSubrackNameFromSlot(neid,
            singXC.srcSlotID));
        rowParams.addParam(param);
        param = new Param("srcShowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,
            singXC.srcSlotID)));
        rowParams.addParam(param);
        param = new Param("srcSlotID", String.valueOf(singXC.srcSlotID));
        rowParams.addParam(param);
        param = new Param("srcPort", String.valueOf(singXC.srcPort));
        rowParams.addParam(param);
        param = new Param("srcVC4", String.valueOf(singXC.srcVC4));
        rowParams.addParam(param);
        param = new Param("srcPathID", String.valueOf(singXC.srcPathID));
        rowParams.addParam(param);

        param = new Param("snkSubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid,
            singXC.snkSlotID)));
        rowParams.addParam(param);
        param = new Param("snkSubrackname", TEBoardUtil.getSubrackNameFromSlot(neid,
            singXC.snkSlotID));
        rowParams.addParam(param);
        param = new Param("snkShowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,
            singXC.snkSlotID)));
        rowParams.addParam(param);

        param = new Param("snkSlotID", String.valueOf(singXC.snkSlotID));
        rowParams.addParam(param);
        param = new Param("snkPort", String.valueOf(singXC.snkPort));
        rowParams.addParam(param);
        param = new Param("snkVC4", String.valueOf(singXC.snkVC4));
        rowParams.addParam(param);
        param = new Param("snkPathID", String.valueOf(singXC.snkPathID));
        rowParams.addParam(param);

        // Besides becoming a param, the board view name is kept in srcBoardCellView, which
        // handleMessage copies into SNCP pass-unit replies.
        srcBoardCellView = singXC.getBoardViewName(neid, singXC.srcSlotID, singXC.srcPort);
        param = new Param("srcBoard", srcBoardCellView);
        rowParams.addParam(param);

        String srcBoardNoPort = singXC.getBoardViewName(neid, singXC.srcSlotID);
        param = new Param("srcBoardNoPort", srcBoardNoPort);
        rowParams.addParam(param);

        param = new Param("srcVC4Name", String.valueOf(singXC.getSrcVC12Name()));
        rowParams.addParam(param);

        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, singXC.srcSlotID);
        // On board type 1622, ports 5 to 25 use the port number as the path name: srcPort 7 gives
        // "7", while port 4 or 26 falls back to getSrcVC12Name().
        if (boardtype == 1622 && singXC.srcPort >= 5 && singXC.srcPort <= 25)
        {
            param = new Param("srcPathName", String.valueOf(singXC.srcPort));
            rowParams.addParam(param);
        }
        else
        {
            param = new Param("srcPathName", String.valueOf(singXC.getSrcVC12Name()));
            rowParams.addParam(param);
        }

        // snkBoardCellView is overwritten the same way, for the same use in handleMessage.
        snkBoardCellView = singXC.getBoardViewName(neid, singXC.snkSlotID, singXC.snkPort);
        param = new Param("snkBoard", snkBoardCellView);
        rowParams.addParam(param);

        String snkBoardNoPort = singXC.getBoardViewName(neid, singXC.snkSlotID);
        param = new Param("snkBoardNoPort", snkBoardNoPort);
        rowParams.addParam(param);

        param = new Param("snkVC4Name", String.valueOf(singXC.getSnkVC12Name()));
        rowParams.addParam(param);

        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, singXC.snkSlotID);
        // The sink path name follows the same 1622 port rule as the source path name.
        if (boardtype == 1622 && singXC.snkPort >= 5 && singXC.snkPort <= 25)
        {
            param = new Param("snkPathName", String.valueOf(singXC.snkPort));
            rowParams.addParam(param);
        }
        else
        {
            param = new Param("snkPathName", String.valueOf(singXC.getSnkVC12Name()));
            rowParams.addParam(param);
        }

        // Every row carries the same if1BoardString, built from the cached IF1 list as slot-mode
        // pairs joined by commas. For example, boards in slots 3 and 5 with modes 1 and 0 give
        // "3-1,5-0"; with no cached list the string stays empty.
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        ArrayList if1list = xcCacheInstance.getIF1ABList(neid);
        String if1String = "";

        if (if1list != null && !if1list.isEmpty())
        {
            int isize = if1list.size();
            for (int i = 0; i < isize; i++)
            {
                TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) if1list.get(i);

                if (if1String.equalsIgnoreCase(""))
                {
                    if1String = if1board.getBoardSlotID() + "-" + if1board.getCurrentMode();
                }
                else
                {
                    if1String = if1String + "," + if1board.getBoardSlotID() + "-" + if1board.getCurrentMode();
                }

            }
        }

        param = new Param("if1BoardString", String.valueOf(if1String));
        rowParams.addParam(param);

        // handleMessage sets serviceOrigin to 0 for plain XC entries and to 1 for ITG entries; it
        // does not set it for SNCP pass-unit entries.
        param = new Param("serviceOrigin", String.valueOf(singXC.serviceOrigin));
        rowParams.addParam(param);

        return rowParams;
    }

    /**
     * @param mXC TESDHMultiXCs
     * @return RowParams
     */
    private RowParams toOneRow( TESDHMultiXCs mXC )
    {
        // The inherited multiXCsList field is pointed at the group's singleXCArrayList_rep1, and
        // the first member supplies ids and positions. An empty member list makes get(0) throw
        // IndexOutOfBoundsException.
        multiXCsList = mXC.singleXCArrayList_rep1; // 合并显示，那么需要用合并显示的singleXCArrayList_rep1
        TESDHSingleXC mSingXC = (TESDHSingleXC) multiXCsList.get(0);
        // 新建一个RowParams
        RowParams rowParams = new RowParams();
        Param param = null;

        param = new Param("pgNo", String.valueOf(mSingXC.pgNo));
        rowParams.addParam(param);
        param = new Param("sdhXCID", String.valueOf(mSingXC.sdhXCID));
        rowParams.addParam(param);
        param = new Param("xcLevel", String.valueOf(mSingXC.xcLevel));
        rowParams.addParam(param);
        // type, the path names and the VC name strings come from the group object rather than from
        // its first member.
        param = new Param("type", String.valueOf(mXC.getPayloadType()));
        rowParams.addParam(param);

        param = new Param("srcSubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid,
            mSingXC.srcSlotID)));
        rowParams.addParam(param);
        param = new Param("srcSubrackname", TEBoardUtil.getSubrackNameFromSlot(neid,
            mSingXC.srcSlotID));
        rowParams.addParam(param);
        param = new Param("srcShowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,
            mSingXC.srcSlotID)));
        rowParams.addParam(param);

        param = new Param("srcSlotID", String.valueOf(mSingXC.srcSlotID));
        rowParams.addParam(param);
        param = new Param("srcPort", String.valueOf(mSingXC.srcPort));
        rowParams.addParam(param);
        param = new Param("srcVC4", String.valueOf(mSingXC.srcVC4));
        rowParams.addParam(param);
        param = new Param("srcPathID", String.valueOf(mSingXC.srcPathID));
        rowParams.addParam(param);

        param = new Param("snkSubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid,
            mSingXC.snkSlotID)));
        rowParams.addParam(param);
        param = new Param("snkSubrackname", TEBoardUtil.getSubrackNameFromSlot(neid,
            mSingXC.snkSlotID));
        rowParams.addParam(param);
        param = new Param("snkShowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,
            mSingXC.snkSlotID)));
        rowParams.addParam(param);

        param = new Param("snkSlotID", String.valueOf(mSingXC.snkSlotID));
        rowParams.addParam(param);
        param = new Param("snkPort", String.valueOf(mSingXC.snkPort));
        rowParams.addParam(param);
        param = new Param("snkVC4", String.valueOf(mSingXC.snkVC4));
        rowParams.addParam(param);
        param = new Param("snkPathID", String.valueOf(mSingXC.snkPathID));
        rowParams.addParam(param);

        srcBoardCellView = mSingXC.getBoardViewName(neid, mSingXC.srcSlotID, mSingXC.srcPort);
        param = new Param("srcBoard", srcBoardCellView);
        rowParams.addParam(param);

        String srcBoardNoPort = mSingXC.getBoardViewName(neid, mSingXC.srcSlotID);
        param = new Param("srcBoardNoPort", srcBoardNoPort);
        rowParams.addParam(param);

        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, mSingXC.srcSlotID);
        // Same 1622 port rule as the single-row form, but the fallback name is the group's
        // getSrcVC12Name().
        if (boardtype == 1622)
        {
            if (mSingXC.srcPort >= 5 && mSingXC.srcPort <= 25)
            {
                param = new Param("srcPathName", String.valueOf(mSingXC.srcPort));
            }
            else
            {
                param = new Param("srcPathName", String.valueOf(mXC.getSrcVC12Name()));
            }
            rowParams.addParam(param);
        }
        else
        {
            param = new Param("srcPathName", String.valueOf(mXC.getSrcVC12Name()));
            rowParams.addParam(param);
        }

        param = new Param("srcVC4Name", String.valueOf(mXC.getSrcVC12Name()));
        rowParams.addParam(param);

        snkBoardCellView = mSingXC.getBoardViewName(neid, mSingXC.snkSlotID, mSingXC.snkPort);
        param = new Param("snkBoard", snkBoardCellView);
        rowParams.addParam(param);

        String snkBoardNoPort = mSingXC.getBoardViewName(neid, mSingXC.snkSlotID);
        param = new Param("snkBoardNoPort", snkBoardNoPort);
        rowParams.addParam(param);

        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, mSingXC.snkSlotID);
        // The sink path name follows the same rule, with the group's getSnkVC12Name() as the
        // fallback.
        if (boardtype == 1622)
        {
            if (mSingXC.snkPort >= 5 && mSingXC.snkPort <= 25)
            {
                param = new Param("snkPathName", String.valueOf(mSingXC.snkPort));
            }
            else
            {
                param = new Param("snkPathName", String.valueOf(mXC.getSnkVC12Name()));
            }
            rowParams.addParam(param);
        }
        else
        {
            param = new Param("snkPathName", String.valueOf(mXC.getSnkVC12Name()));
            rowParams.addParam(param);
        }

        param = new Param("snkVC4Name", String.valueOf(mXC.getSnkVC12Name()));
        rowParams.addParam(param);

        // The group's id strings and VCX strings are added only in this form; single rows carry no
        // such params.
        param = new Param("pgNoString", String.valueOf(mXC.getpgNoString()));
        rowParams.addParam(param);
        param = new Param("sdhXCIDString", String.valueOf(mXC.getsdhXCIDString()));
        rowParams.addParam(param);

        param = new Param("sdhSRCVCXString", mXC.getSdhSRCVCXString());
        rowParams.addParam(param);
        param = new Param("sdhSNKVCXString", mXC.getSdhSNKVCXString());
        rowParams.addParam(param);

        // IF1板模式信息
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        // Built the same way as in the single-row form, so both kinds of row describe the IF1
        // boards identically.
        ArrayList if1list = xcCacheInstance.getIF1ABList(neid);
        String if1String = "";

        if (if1list != null && !if1list.isEmpty())
        {
            int isize = if1list.size();
            for (int i = 0; i < isize; i++)
            {
                TESDHIF1ABBoard if1board = (TESDHIF1ABBoard) if1list.get(i);

                if (if1String.equalsIgnoreCase(""))
                {
                    if1String = if1board.getBoardSlotID() + "-" + if1board.getCurrentMode();
                }
                else
                {
                    if1String = if1String + "," + if1board.getBoardSlotID() + "-" + if1board.getCurrentMode();

                }

            }
        }

        param = new Param("if1BoardString", String.valueOf(if1String));
        rowParams.addParam(param);

        // 通道激活来源
        param = new Param("serviceOrigin", String.valueOf(mSingXC.serviceOrigin));
        rowParams.addParam(param);

        return rowParams;
    }

    /**
     * For each linear MSP group with both sides known, finds work-list entries that end on the
     * protect slot/port and entries that end on the work slot/port. A protect-side entry whose
     * source slot, port, path id and VC4 all equal a work-side entry's takes that entry's sdhXCID
     * and moves from workXCList to relateXCList. Example: with work slot 3 port 1 and protect slot
     * 4 port 1, an entry from slot 7 port 1 ending on 4/1 moves when an entry with the same source
     * ends on 3/1.
     */
    private void refreshXCList()
    {
        int iLen = this.lineMspList.size();
        for (int i = 0; i < iLen; i++)
        {
            Map tmpMap = this.lineMspList.get(i);
            // Each map comes from an LMS protection-group reply. If that reply had no work or no
            // protect unit, one key pair is missing, and the group is skipped.
            if (tmpMap.get("protectSlotid") == null || tmpMap.get("workSlotid") == null)
            {
                continue;
            }
            // Both candidate lists are collected into new lists before any removal, so the inner
            // loops walk fixed lists while workXCList shrinks.
            List<TESDHSingleXC> protectXCs = getXCFromWorkXCList(tmpMap.get("protectSlotid").toString(),
                tmpMap.get("protectPort").toString());
            List<TESDHSingleXC> workXCs = getXCFromWorkXCList(tmpMap.get("workSlotid").toString(),
                tmpMap.get("workPort").toString());
            // Both sides need at least one entry; otherwise nothing moves for this group.
            if (protectXCs.isEmpty() || workXCs.isEmpty())
            {
                continue;
            }
            else
            {
                int jLen = protectXCs.size();
                for (int j = 0; j < jLen; j++)
                {
                    TESDHSingleXC protectXC = protectXCs.get(j);
                    int mLen = workXCs.size();
                    for (int m = 0; m < mLen; m++)
                    {
                        TESDHSingleXC workXC = workXCs.get(m);
                        if (protectXC.srcSlotID == workXC.srcSlotID && protectXC.srcPort == workXC.srcPort
                                        && protectXC.srcPathID == workXC.srcPathID && protectXC.srcVC4 == workXC.srcVC4)
                        {
                            protectXC.sdhXCID = workXC.sdhXCID;
                            this.workXCList.remove(protectXC);
                            this.relateXCList.add(protectXC);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the workXCList entries whose sink slot and sink port equal the given text, or an
     * empty list when none match.
     */
    private List getXCFromWorkXCList( String slotid, String port )
    {
        List res = new ArrayList();
        int len = this.workXCList.size();
        for (int i = 0; i < len; i++)
        {
            TESDHSingleXC tmpXC = (TESDHSingleXC) this.workXCList.get(i);

            // The ints are compared as decimal strings, so reply text such as "05" would not match
            // slot 5.
            if (slotid.equals(String.valueOf(tmpXC.snkSlotID)) && port.equals(String.valueOf(tmpXC.snkPort)))
            {
                res.add(tmpXC);
            }
        }
        return res;
    }
}
