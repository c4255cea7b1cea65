/*
 * Answers a GET request with the LLDP state of one port and the details of its neighbors, as JSON.
 * The NE, shelf, slot, port and path ids are read from the query string and turned into one input
 * map. That input is sent through two queries: one returns a summary row per neighbor, and the
 * other returns detail rows tagged with a neighbor id. getPortInfo groups the detail rows by
 * neighbor id and attaches each group to the matching summary row. The result is wrapped in a
 * success response; any failure after the writer is obtained produces an error response instead.
 */
package com.huawei.nglct.nemgr.ngwdm.lldpmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nemgr.ip.ptn.lldpmgr.TEQueryLLDPNeighborDetailBean;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * 查询端口LLDP信息及邻居节点信息的servlet
 * 
 */
public class TEQueryLLDPInfoServlet extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    private static Logger LOGGER = TELogFactory.getNormalLogger();

    private static final int DEFAULT_INVALID_VALUE = -1; // 默认无效值

    public void doGet(HttpServletRequest req, HttpServletResponse response) throws IOException
    {
        // ltp id
        String ltpId = req.getParameter("ltpid");

        // neid
        String neIdStr = req.getParameter("neid");
        // A missing parameter becomes -1, but a present non-numeric one makes parseInt throw here,
        // before the try block, so that case never reaches the JSON error reply.
        int neId = neIdStr != null ? Integer.parseInt(neIdStr) : DEFAULT_INVALID_VALUE;

        // shelfid
        String shelfIdStr = req.getParameter("shelfid");
        int shelfId = shelfIdStr != null ? Integer.parseInt(shelfIdStr) : DEFAULT_INVALID_VALUE;

        String slotIdStr = req.getParameter("slotid");
        int slotId = slotIdStr != null ? Integer.parseInt(slotIdStr) : DEFAULT_INVALID_VALUE;

        String portIdStr = req.getParameter("portid");
        int portId = portIdStr != null ? Integer.parseInt(portIdStr) : DEFAULT_INVALID_VALUE;

        String pathIdStr = req.getParameter("pathid");
        int pathId = pathIdStr != null ? Integer.parseInt(pathIdStr) : DEFAULT_INVALID_VALUE;

        LOGGER.info("查询LLDP Start , 传入ltp id 是 {}, 网元id是{}, 子架id是{}, 槽位id是{}, 端口id是{}, 通道id是{}:", ltpId, neId, shelfId, slotId,
                portId, pathId);

        // 入参
        Map<String, Object> inputParams = getInputParams(neId, shelfId, slotId, portId, pathId);

        // 封装查询lldp邻居节点信息
        TEQueryLLDPNeighborDetailBean teQueryLLDPNeighborDetailBean = new TEQueryLLDPNeighborDetailBean();

        // 查询lldp信息,以及查询lldp邻居节点信息
        List<RowParams> neighborInfoParamsList = new ArrayList<>();
        List<RowParams> neighborDetailParamsList = new ArrayList<>();

        // The writer is fetched before the try block so both the success path and the catch path
        // print to the same stream.
        PrintWriter out = response.getWriter();
        try
        {
            // 下面2行创建subFunc对象
            SubFunc neighborInfoSubFunc =
                    TECreateObjectFactory.getSubFunc(neId, 2181961);
            // Each query gets its own SubFunc, built for the same NE with a different fixed id,
            // while both reuse the one Datainterface input built below.
            SubFunc neighborDetailSubFunc =
                    TECreateObjectFactory.getSubFunc(neId, 2181962);
            // 下面作调用
            Datainterface datainterface = DataInterfaceUtils.createInputData(inputParams);

            // 这句话调用一个能力，该能力功能是“查询LLDP”
            Datainterface neighborInfoList = new TEOtnQueryLLDPNeighborInfo().performBussinessProcess(neId, neighborInfoSubFunc,
                    datainterface, null, null, null);

            // 这句话调用一个能力，查询lldp邻居节点详细信息
            Datainterface neighborDetailList = teQueryLLDPNeighborDetailBean.performBussinessProcess(neId, neighborDetailSubFunc,
                    datainterface, null, null, null);

            // If a query returns null, no business params or an empty set, its list stays the
            // empty one created above, so getPortInfo still runs and may return an empty list.
            if (null != neighborInfoList && null != neighborInfoList.getBussinessParams()
                    && !neighborInfoList.getBussinessParams().isEmpty())
            {
                neighborInfoParamsList = neighborInfoList.getBussinessParams().getRowParamList();
            }
            if (null != neighborDetailList && null != neighborDetailList.getBussinessParams()
                    && !neighborDetailList.getBussinessParams().isEmpty())
            {
                neighborDetailParamsList = neighborDetailList.getBussinessParams().getRowParamList();
            }

            // 解析获取端口及邻居B信息
            List<PortLldpInfo> portLldpInfoList = getPortInfo(neighborInfoParamsList, neighborDetailParamsList, ltpId);

            // Only the list of port entries is passed on; rows that did not become entries are not
            // reported.
            out.print(JSONUtil.getInstance().toJSONString(PortAndNeighborLldpInfoResponse.success(portLldpInfoList)));
        }
        catch (Exception e)
        {
            LOGGER.error("查询LLDP Fail: ", e);
            // Any exception thrown inside the try, by either query or by parsing, is logged and
            // answered with the fixed text "system error" rather than the exception message.
            out.print(JSONUtil.getInstance().toJSONString(PortAndNeighborLldpInfoResponse.error("system error")));
        }
        LOGGER.info("查询LLDP end , 传入ltp id 是 {}, 网元id是{}, 子架id是{}, 槽位id是{}, 端口id是{}, 通道id是{}:", ltpId, neId, shelfId, slotId,
                portId, pathId);

        response.setContentType("application/json");
        response.setHeader("Content-type", "application/json;charset=UTF-8");
        response.setStatus(HttpServletResponse.SC_OK);

        // Flush and close run after both branches, so each request gets exactly one JSON body.
        out.flush();
        out.close();
    }

    /**
     * Builds the shared query input from the parsed ids; ids that were absent arrive here as -1.
     */
    private Map<String, Object> getInputParams(int neId, int shelfId, int slotId, int portId, int pathId)
    {
        // 入参params
        Map<String, Object> inputParams = new HashMap<>();
        inputParams.put("neid", neId);
        inputParams.put("shelfid", shelfId);
        // subslotid does not come from the request and is always set to 255.
        inputParams.put("subslotid", 255);
        inputParams.put("slotid", slotId);
        inputParams.put("portid", portId);
        inputParams.put("pathid", pathId);
        return inputParams;
    }

    /**
     * 解析获取端口及邻居B信息
     * 
     * @param neighborInfoParamsList
     * @param neighborDetailParamsList
     * @param ltpId
     */
    private List<PortLldpInfo> getPortInfo(List<RowParams> neighborInfoParamsList, List<RowParams> neighborDetailParamsList,
            String ltpId)
    {
        // 获取所有的邻居B节点信息
        Map<Integer, List<NeighborNodeInfo>> map = new HashMap<>();
        // First pass: every usable detail row becomes one NeighborNodeInfo and is bucketed by its
        // neighbor id. For detail rows with neighbor ids 1, 1 and 2, the map ends as {1: [first,
        // second], 2: [third]}, and list order follows row order.
        for (RowParams rowParams : neighborDetailParamsList)
        {
            if (rowParams.getParamCount() == 0)
            {
                continue;
            }
            NeighborNodeInfo neighborNodeInfo = new NeighborNodeInfo();
            Integer neighborId = DataInterfaceUtils.getIntegerValue(rowParams, "neighborid");
            // A detail row without a neighbor id cannot be matched to any port entry, so it is
            // dropped.
            if (neighborId == null)
            {
                continue;
            }
            neighborNodeInfo.setSn(neighborId);
            String destAddrIndex = DataInterfaceUtils.getStringValue(rowParams, "destaddrindex");
            neighborNodeInfo.setDestAddressIndex(destAddrIndex);
            String tlvType = DataInterfaceUtils.getStringValue(rowParams, "tlvtype");
            neighborNodeInfo.setTlvType(tlvType);
            String subtlvType = DataInterfaceUtils.getStringValue(rowParams, "subtlvtype");
            neighborNodeInfo.setSubType(subtlvType);
            String paramValue = DataInterfaceUtils.getStringValue(rowParams, "paramvalue");
            neighborNodeInfo.setInformation(paramValue);
            // The first row seen for an id creates that id's list; later rows with the same id are
            // appended to it.
            if (!map.containsKey(neighborId))
            {
                map.put(neighborId, new ArrayList<NeighborNodeInfo>());
            }
            map.get(neighborId).add(neighborNodeInfo);
        }

        // 整合邻居节点信息
        List<PortLldpInfo> portLLDPInfoList = new ArrayList<>();
        // Second pass: each non-empty summary row yields one PortLldpInfo carrying the ltpId from
        // the request, so every entry in one reply has the same ltpId.
        for (RowParams rowParams : neighborInfoParamsList)
        {
            if (rowParams.getParamCount() == 0)
            {
                continue;
            }
            PortLldpInfo portLldpInfo = new PortLldpInfo();
            portLldpInfo.setLtpId(ltpId);
            String pathId = DataInterfaceUtils.getStringValue(rowParams, "pathid");
            portLldpInfo.setPathId(String.valueOf(pathId));
            String workMode = DataInterfaceUtils.getStringValue(rowParams, "workmode");
            portLldpInfo.setWorkMode(workMode);
            String destAddrGroup = DataInterfaceUtils.getStringValue(rowParams, "destaddrgroup");
            portLldpInfo.setMultiCastMode(destAddrGroup);
            // Here a missing neighbor id falls back to -1 instead of skipping the row, so the
            // summary entry is still returned.
            int neighborId = DataInterfaceUtils.getIntegerValue(rowParams, "neighborid", DEFAULT_INVALID_VALUE);
            portLldpInfo.setNeighborNo(neighborId);
            int lastTime = DataInterfaceUtils.getIntegerValue(rowParams, "lasttime", DEFAULT_INVALID_VALUE);
            portLldpInfo.setHoldingTime(lastTime);
            int remainTime = DataInterfaceUtils.getIntegerValue(rowParams, "remaintime", DEFAULT_INVALID_VALUE);
            portLldpInfo.setRemainintTime(remainTime);
            // The neighbor list is looked up by id; when no detail row carried that id, map.get
            // returns null and the entry has no neighbor details. For example, summary neighbor 3
            // with detail ids only 1 and 2 gives null.
            portLldpInfo.setNeighbortNodeInfo(map.get(neighborId));
            portLLDPInfoList.add(portLldpInfo);
        }
        return portLLDPInfoList;
    }

    public void doPost(HttpServletRequest req, HttpServletResponse response) throws IOException
    {
    }
}
