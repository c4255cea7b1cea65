/*
 * Serves HTTP requests for MSI overhead data of network elements and writes each result as a
 * JSON-serialised MsiResponse. GET reads query parameters (neid, type, and for some types slotId,
 * port and path) and dispatches to a slot lookup, a graph query or a clear-by-path call. POST
 * reads the type parameter and dispatches to one of five private handlers; four of them parse the
 * request body as JSON through getInput. The two service singletons do the work, while the servlet
 * parses input, calls them, and writes the body with status 200.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.servlet;

import com.alibaba.fastjson.JSONObject;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiOverHeadUpdate;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiResponse;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatus;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.TEMsiOverHeadEnableService;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service.TEMsiOverHeadService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TEQueryMSIPortEnableServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    /**
     * Values of the type parameter that doPost switches on. The query-all and ports-slot constants
     * carry a TYPE_ prefix inside their text as well, so clients must send that exact string.
     */
    private static final String TYPE_QUERY_MSI_PORT_ENABLE = "QUERY_MSI_PORT_ENABLE";

    private static final String TYPE_UPDATE_MSI_PORT_ENABLE = "UPDATE_MSI_PORT_ENABLE";

    private static final String TYPE_UPDATE_MSI = "UPDATE_MSI";

    private static final String TYPE_QUERY_ALL_MSI = "TYPE_QUERY_ALL_MSI";

    private static final String TYPE_QUERY_MSI_PORTS_SLOT = "TYPE_QUERY_MSI_PORTS_SLOT";

    /**
     * Values of the type parameter that doGet compares against. TYPE_PORT and PORT share the text
     * port, but one is a type value and the other a parameter name.
     */
    private static final String TYPE_TOPO = "topo";

    private static final String TYPE_PORT = "port";

    private static final String TYPE_CLEAR = "clear";

    /**
     * Request parameter names read by doGet and updateMsi.
     */
    private static final String TYPE = "type";

    private static final String NE_ID = "neid";

    private static final String SLOT_ID = "slotId";

    private static final String PORT = "port";

    private static final String PATH = "path";

    private static Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Parses neid before looking at type, so a missing or non-numeric neid throws
     * NumberFormatException before anything is written. The port and clear branches also need
     * numeric slotId, port and path.
     */
    public void doGet(HttpServletRequest req, HttpServletResponse response) throws IOException {
        long startTimestamp = System.currentTimeMillis();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("doGet type start {} ", startTimestamp);
        }
        MsiResponse msiResponse = null;
        TEMsiOverHeadService service = TEMsiOverHeadService.getInstance();
        String neidStr = req.getParameter(NE_ID);
        int neId = Integer.parseInt(neidStr);
        response.setContentType("application/json");
        PrintWriter out = response.getWriter();
        LOGGER.info("doGet neid:{}", neidStr);
        // Built before the branch so the same object serves as the service argument and as the
        // logged or echoed input in every branch, including the error branch.
        MsiSupportPort msiSupportPort = new MsiSupportPort();
        msiSupportPort.setNeId(neId);

        String type = req.getParameter(TYPE);
        if (TYPE_TOPO.equals(type)) {
            // The topo branch uses only the neid and asks the enable service for that element's
            // supporting slots.
            List<MsiSupportPort> msiSupportPortList = TEMsiOverHeadEnableService.getInstance().getSupportSlotsByNeId(neId);
            msiResponse = MsiResponse.success(msiSupportPortList);
            LOGGER.info("topo input :{}, output:{}", msiSupportPort, JSONUtil.getInstance().toJSONString(msiResponse));
            out.print(JSONUtil.getInstance().toJSONString(msiResponse));
        } else if (TYPE_PORT.equals(type)) {
            msiSupportPort.setSlotId(Integer.parseInt(req.getParameter(SLOT_ID)));
            msiSupportPort.setPort(Integer.parseInt(req.getParameter(PORT)));
            msiSupportPort.setPath(Integer.parseInt(req.getParameter(PATH)));
            msiResponse = service.queryMSIGraph(msiSupportPort);
            LOGGER.info("port input:{}, output:{}", msiSupportPort, JSONUtil.getInstance().toJSONString(msiResponse));
            out.print(JSONUtil.getInstance().toJSONString(msiResponse));
        } else if (TYPE_CLEAR.equals(type)) {
            msiSupportPort.setSlotId(Integer.parseInt(req.getParameter(SLOT_ID)));
            msiSupportPort.setPort(Integer.parseInt(req.getParameter(PORT)));
            msiSupportPort.setPath(Integer.parseInt(req.getParameter(PATH)));
            msiResponse = service.clearMsiByPath(msiSupportPort);
            LOGGER.info("clear  input:{}, output:{}", msiSupportPort, JSONUtil.getInstance().toJSONString(msiResponse));
            out.print(JSONUtil.getInstance().toJSONString(msiResponse));
        } else {
            LOGGER.error("url validate error {} ,input {}", req.getRequestURI(), msiSupportPort);
            out.print(JSONUtil.getInstance().toJSONString(MsiResponse.error("input url is invalid", msiSupportPort)));
        }
        // Status 200 is set for the error branch too, so the outcome travels inside the JSON body.
        response.setStatus(HttpServletResponse.SC_OK);
        out.flush();
        out.close();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("end type {} doGet gap {}", type, (System.currentTimeMillis() - startTimestamp));
        }
    }

    /**
     * Starts from an empty success response, so a type matching no case still returns success with
     * status 200. Switching on a String needs a non-null value, and a missing type parameter
     * throws NullPointerException before any output.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse response) throws IOException {
        MsiResponse result = MsiResponse.success();
        String type = req.getParameter(TYPE);
        long startTimestamp = System.currentTimeMillis();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("doPost type {} start {} ", type, startTimestamp);
        }
        switch (type) {
            case TYPE_UPDATE_MSI:
                result = updateMsi(req);
                break;
            case TYPE_QUERY_MSI_PORT_ENABLE:
                result = queryMsiPortEnable(req);
                break;
            case TYPE_UPDATE_MSI_PORT_ENABLE:
                result = updateMsiPortEnable(req);
                break;
            case TYPE_QUERY_MSI_PORTS_SLOT:
                result = queryMsiSlotsByPorts(req);
                break;
            case TYPE_QUERY_ALL_MSI:
                result = queryAllMsiSlots(req);
                break;
            default:
                break;
        }
        response.setContentType("application/json");
        PrintWriter out = response.getWriter();
        out.print(JSONUtil.getInstance().toJSONString(result));
        response.setStatus(HttpServletResponse.SC_OK);
        out.flush();
        out.close();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("end type {} doPost gap {}", type, (System.currentTimeMillis() - startTimestamp));
        }
    }

    /**
     * Expects a body such as {"neIds":"3,5"}, which splits into ["3","5"] and gives the list [3,
     * 5]. Integer.valueOf throws on blank or padded entries such as "3, 5". A missing neIds key
     * makes getString return null, and the split call then throws.
     */
    private MsiResponse queryAllMsiSlots(HttpServletRequest req) {
        JSONObject jsonObject = JSONObject.parseObject(getInput(req));
        String[] neIds = jsonObject.getString("neIds").split(",");
        List<Integer> neIdList = new ArrayList<>();
        for (String neId : neIds) {
            neIdList.add(Integer.valueOf(neId));
        }
        List<MsiSupportPort> res = Collections.synchronizedList(new ArrayList<>());
        // The lookups run in parallel and each one appends to the same synchronized list, so the order of
        // the merged result is not tied to the order of the input ids.
        neIdList.parallelStream()
            .forEach(item -> res.addAll(TEMsiOverHeadEnableService.getInstance().getSupportSlotsByNeId(item)));
        // The guard keeps the list from being walked item by item when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            res.forEach(item -> LOGGER.debug(item.toString()));
        }
        return MsiResponse.success(res);
    }

    /**
     * Parses a JSON array of MsiSupportPort. On a parse failure the error is logged, and the
     * service still runs with whatever entries were added before the exception.
     */
    private MsiResponse queryMsiSlotsByPorts(HttpServletRequest req) {
        List<MsiSupportPort> msiSupportPortList = new ArrayList<>();
        try {
            List<Object> objectList = JSONUtil.getInstance().listFromJson(getInput(req), MsiSupportPort.class);
            for (Object obj : objectList) {
                msiSupportPortList.add((MsiSupportPort) obj);
            }
        } catch (Exception e) {
            LOGGER.error("queryMsiPortEnable serlizer error", e);
        }
        return TEMsiOverHeadService.getInstance().queryMsiPortSlots(msiSupportPortList);
    }

    /**
     * Joins the body lines with no separator, so line breaks are dropped; JSON tolerates this
     * outside string values. On IOException it logs and returns what was read so far, possibly an
     * empty string, which the callers then parse.
     */
    private String getInput(HttpServletRequest req) {
        StringBuffer sb = new StringBuffer();
        try {
            BufferedReader br = req.getReader();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            LOGGER.error("getInput serlizer error ", e);
        }
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("input {}", sb.toString());
        }
        return sb.toString();
    }

    /**
     * Follows the same parse-then-call pattern as the other POST handlers, sending
     * MsiSupportPortEnableStatus entries to the enable service's update.
     */
    private MsiResponse updateMsiPortEnable(HttpServletRequest req) {
        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        try {
            List<Object> objectList = JSONUtil.getInstance().listFromJson(getInput(req), MsiSupportPortEnableStatus.class);
            for (Object obj : objectList) {
                msiSupportPortEnableStatusList.add((MsiSupportPortEnableStatus) obj);
            }
        } catch (Exception e) {
            LOGGER.error("updateMsiPortEnable serlizer error", e);
        }
        return TEMsiOverHeadEnableService.getInstance().updateMsiPortEnable(msiSupportPortEnableStatusList);
    }

    /**
     * Takes the same body shape as queryMsiSlotsByPorts, but asks the enable service for enable
     * status instead of the slot lookup.
     */
    private MsiResponse queryMsiPortEnable(HttpServletRequest req) {
        List<MsiSupportPort> msiSupportPortList = new ArrayList<>();
        try {
            List<Object> objectList = JSONUtil.getInstance().listFromJson(getInput(req), MsiSupportPort.class);
            for (Object obj : objectList) {
                msiSupportPortList.add((MsiSupportPort) obj);
            }
        } catch (Exception e) {
            LOGGER.error("queryMsiPortEnable serlizer error", e);
        }
        return TEMsiOverHeadEnableService.getInstance().queryMsiPortEnable(msiSupportPortList);
    }

    /**
     * Takes neid from the query string and the MsiOverHeadUpdate list from the body. The body is
     * read and parsed first, so a missing neid still throws NumberFormatException at the final
     * parseInt, after any parse error has been logged.
     */
    private MsiResponse updateMsi(HttpServletRequest req) {
        String neidStr = req.getParameter(NE_ID);
        List<MsiOverHeadUpdate> msiUpdates = new ArrayList<>();
        try {
            List<Object> msiUpdateObj = JSONUtil.getInstance().listFromJson(getInput(req), MsiOverHeadUpdate.class);
            for (Object obj : msiUpdateObj) {
                msiUpdates.add((MsiOverHeadUpdate) obj);
            }
        } catch (Exception e) {
            LOGGER.error("msiUpdates serlizer error", e);
        }
        return TEMsiOverHeadService.getInstance().updateMsiOverHead(Integer.parseInt(neidStr), msiUpdates);
    }
}
