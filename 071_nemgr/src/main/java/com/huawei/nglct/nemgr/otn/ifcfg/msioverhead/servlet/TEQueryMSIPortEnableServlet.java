/*
 * Serves HTTP requests that read and change MSI overhead data for network elements, passing all
 * real work to the TEMsiOverHeadService and TEMsiOverHeadEnableService singletons. GET requests
 * pick an action from the type query parameter and read neid, slotId, port and path from query
 * parameters. POST requests also pick by type, but they take their input as a JSON body, which is
 * read once through getInput and turned into domain lists before the service call. Both paths
 * write the resulting MsiResponse as JSON with status 200, so the body carries success or failure.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msioverhead.servlet;

import com.alibaba.fastjson.JSONObject;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiOverHeadUpdate;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiResponse;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPortEnableStatus;
import com.huawei.nglct.nemgr.otn.ifcfg.msioverhead.service.TEMsiOverHeadEnableService;
import com.huawei.nglct.nemgr.otn.ifcfg.msioverhead.service.TEMsiOverHeadService;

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

    private static final String TYPE_QUERY_MSI_PORT_ENABLE = "QUERY_MSI_PORT_ENABLE";

    private static final String TYPE_UPDATE_MSI_PORT_ENABLE = "UPDATE_MSI_PORT_ENABLE";

    private static final String TYPE_UPDATE_MSI = "UPDATE_MSI";

    /**
     * Unlike the other POST type values, this string itself carries the TYPE_ prefix, so clients
     * must send it exactly as written.
     */
    private static final String TYPE_QUERY_ALL_MSI = "TYPE_QUERY_ALL_MSI";

    private static final String TYPE_QUERY_MSI_PORTS_SLOT = "TYPE_QUERY_MSI_PORTS_SLOT";

    private static final String TYPE_TOPO = "topo";
    private static final String TYPE_PORT = "port";
    private static final String TYPE_CLEAR = "clear";
    private static final String TYPE = "type";
    private static final String NE_ID = "neid";
    private static final String SLOT_ID = "slotId";
    /**
     * Same text as TYPE_PORT: here it names the query parameter that holds the port number, while
     * TYPE_PORT is a value of the type parameter.
     */
    private static final String PORT = "port";
    private static final String PATH = "path";
    private static Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * doGet.
     *
     * @param req      req
     * @param response response
     * @throws IOException 异常
     */
    public void doGet(HttpServletRequest req, HttpServletResponse response) throws IOException {

        TEMsiOverHeadService service = TEMsiOverHeadService.getInstance();
        String neidStr = req.getParameter(NE_ID);
        // A missing or non-numeric neid throws NumberFormatException here, before any content type
        // or body is written.
        int neId = Integer.parseInt(neidStr);
        response.setContentType("application/json");
        PrintWriter out = response.getWriter();
        LOGGER.info("doGet neid:{}", neidStr);
        MsiResponse msiResponse = null;
        MsiSupportPort msiSupportPort = new MsiSupportPort();
        msiSupportPort.setNeId(neId);
        String type = req.getParameter(TYPE);
        // type may be null; equals on the constant then returns false, so a request without a type
        // falls through to the error branch.
        if (TYPE_TOPO.equals(type)) {
            List<MsiSupportPort> msiSupportPortList = TEMsiOverHeadEnableService.getInstance().getSupportSlotsByNeId(neId);
            msiResponse = MsiResponse.success(msiSupportPortList);
            LOGGER.debug("topo input :{}, output:{}", msiSupportPort, JSONUtil.getInstance().toJSONString(msiResponse));
            out.print(JSONUtil.getInstance().toJSONString(msiResponse));
        } else if (TYPE_PORT.equals(type)) {
            // The port and clear actions both need slotId, port and path, each parsed as an int;
            // if any of them is missing or non-numeric, the parse throws before the service is
            // called.
            msiSupportPort.setSlotId(Integer.parseInt(req.getParameter(SLOT_ID)));
            msiSupportPort.setPort(Integer.parseInt(req.getParameter(PORT)));
            msiSupportPort.setPath(Integer.parseInt(req.getParameter(PATH)));
            msiResponse = service.queryMSIGraph(msiSupportPort);
            LOGGER.debug("port input:{}, output:{}", msiSupportPort, JSONUtil.getInstance().toJSONString(msiResponse));
            out.print(JSONUtil.getInstance().toJSONString(msiResponse));
        } else if (TYPE_CLEAR.equals(type)) {
            msiSupportPort.setSlotId(Integer.parseInt(req.getParameter(SLOT_ID)));
            msiSupportPort.setPort(Integer.parseInt(req.getParameter(PORT)));
            msiSupportPort.setPath(Integer.parseInt(req.getParameter(PATH)));
            msiResponse = service.clearMsiByPath(msiSupportPort);
            LOGGER.debug("clear  input:{}, output:{}", msiSupportPort, JSONUtil.getInstance().toJSONString(msiResponse));
            out.print(JSONUtil.getInstance().toJSONString(msiResponse));
        } else {
            LOGGER.error("url validate error {} ,input {}", req.getRequestURI(), msiSupportPort);
            out.print(JSONUtil.getInstance().toJSONString(MsiResponse.error("input url is invalid",msiSupportPort)));
        }
        // The status is 200 for the error branch too; callers tell outcomes apart only from the
        // MsiResponse body.
        response.setStatus(200);
        out.flush();
        out.close();
    }

    /**
     * doPost.
     *
     * @param req      req
     * @param response response
     * @throws IOException 异常
     */
    public void doPost(HttpServletRequest req, HttpServletResponse response) throws IOException {
        MsiResponse result = MsiResponse.success();
        String type = req.getParameter(TYPE);

        // A String switch calls hashCode on its value, so a request without a type parameter
        // throws NullPointerException here.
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
            // An unrecognized type keeps the initial empty success result, so the client still
            // receives a success response.
            default:
                break;
        }

        response.setContentType("application/json");
        PrintWriter out = response.getWriter();
        out.print(JSONUtil.getInstance().toJSONString(result));
        response.setStatus(200);
        out.flush();
        out.close();
    }


    private MsiResponse queryAllMsiSlots(HttpServletRequest req) {
        JSONObject jsonObject = JSONObject.parseObject(getInput(req));
        // Expects a body such as {"neIds":"1,2,3"}, which gives [1, 2, 3]; Integer.valueOf does
        // not trim, so "1, 2" throws NumberFormatException, and a missing neIds key makes
        // getString return null so that split throws.
        String[] neIds = jsonObject.getString("neIds").split(",");
        List<Integer> neIdList = new ArrayList();
        for (String neId : neIds) {
            neIdList.add(Integer.valueOf(neId));
        }
        // filled from a parallel stream, so the list must be thread-safe
        List<MsiSupportPort> res = Collections.synchronizedList(new ArrayList<>());
        // Each NE's slots are appended as one addAll block, but the blocks arrive in whatever
        // order the parallel tasks finish, so the result order need not follow neIds.
        neIdList.parallelStream().forEach(item ->
                res.addAll(TEMsiOverHeadEnableService.getInstance().getSupportSlotsByNeId(item)));
        if (LOGGER.isDebugEnabled()){
            res.forEach(item -> LOGGER.debug(item.toString()));
        }
        return MsiResponse.success(res);
    }


    private MsiResponse queryMsiSlotsByPorts(HttpServletRequest req) {

        List<MsiSupportPort> msiSupportPortList = new ArrayList<>();
        try {
            // If parsing fails, the exception is only logged and the service receives an empty
            // list, or the elements added before a failing cast.
            List<Object> objectList = JSONUtil.getInstance().listFromJson(getInput(req), MsiSupportPort.class);
            for (Object obj : objectList) {
                msiSupportPortList.add((MsiSupportPort) obj);
            }
        } catch (Exception e) {
            LOGGER.error("queryMsiPortEnable serlizer error", e);
        }

        return TEMsiOverHeadService.getInstance().queryMsiPortSlots(msiSupportPortList);
    }

    private String getInput(HttpServletRequest req) {
        // Lines are concatenated without their line terminators.
        StringBuffer sb = new StringBuffer();
        try {
            // The request body can be consumed only once, so each POST handler calls getInput a
            // single time.
            BufferedReader br = req.getReader();
            String line = br.readLine();
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }
        } catch (IOException e) {
            // On an IOException the text read so far is returned, possibly empty, and the caller's
            // parse then fails or yields no items.
            LOGGER.error("getInput serlizer error ", e);
        }
        LOGGER.debug("input {}",sb.toString());
        return sb.toString();
    }

    private MsiResponse updateMsiPortEnable(HttpServletRequest req) {

        List<MsiSupportPortEnableStatus> msiSupportPortEnableStatusList = new ArrayList<>();
        try {
            List<Object> objectList = JSONUtil.getInstance().listFromJson(getInput(req),
                    MsiSupportPortEnableStatus.class);
            for (Object obj : objectList) {
                msiSupportPortEnableStatusList.add((MsiSupportPortEnableStatus) obj);
            }
        } catch (Exception e) {
            LOGGER.error("updateMsiPortEnable serlizer error", e);
        }

        return TEMsiOverHeadEnableService.getInstance().updateMsiPortEnable(msiSupportPortEnableStatusList);
    }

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

    private MsiResponse updateMsi(HttpServletRequest req) {
        // neid comes from the query string while the updates come from the body; it is parsed only
        // after the body has been read, so a bad neid throws NumberFormatException after
        // deserialization.
        String neidStr = req.getParameter(NE_ID);
        List<MsiOverHeadUpdate> msiUpdates = new ArrayList<MsiOverHeadUpdate>();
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
