/*
 * Creates or modifies a GRE tunnel on one network element. The NE ID comes from the last segment
 * of the URI path and the tunnel settings from a JSON body. doGet turns them into a one-row
 * Datainterface and runs it through TENEExplorerBean with a SubFunc for that NE. It reduces the
 * result to an error code string with handlerRawData and writes the code as a JSON number. doPost
 * delegates to doGet, and any exception ends in status 500.
 */
package com.huawei.nglct.rest.otn;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jsonbase.JSONUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * create or modify gre tunnel
 *
 */
public class TEGreTunnelCreateHandlerServlet extends HttpServlet {

    private static final long serialVersionUID = -1397354855532596762L;

    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * The top-level error code that handlerRawData returns at once as success.
     */
    private static final String ZERO_ERRORCODE = "0";

    /**
     * Octets below this value get a leading zero, so each one fills two hex digits.
     */
    private static final int HEX_NUM = 16;
    
    /**
     * Relative path added as the description file when the SubFunc has none.
     */
    private static final String QXFILE_PATH = "nemgr" + File.separator + "device" + File.separator
            + "ngwdm" + File.separator + "functiondes" + File.separator + "conf" + File.separator + "qxdescrib.xml";

    /**
     * Override doGet method.
     *
     * @throws IOException If an error occurred.
     */
    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        // Create the needed from the parameter.
        try (PrintWriter out = rsp.getWriter()) {
            String contextPath = req.getRequestURI();
            // Takes the text after the last slash, so /x/gre/12 yields "12"; a URI ending in a
            // slash yields an empty string.
            String neidStr = contextPath.substring(contextPath.lastIndexOf('/') + 1);
            rsp.setContentType("application/json");
            Integer neid = StringUtil.getInteger(neidStr);
            // The body is read before the NE ID is checked, so it is consumed even when the
            // request is rejected.
            String jsonGreInfo = this.getRequestBody(req);
            if (neid == null) {
                logger.error("Get neid error!,the input neidStr is {}", neidStr);
                rsp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            } else if (StringUtil.isEmpty(jsonGreInfo)) {
                logger.error("Get GreTunnelMapInfo error!,the input GreTunnelMapInfo is {}", jsonGreInfo);
                rsp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            } else {
                GreTunnelMapInfo greTunnelMapInfo = JSONUtil.getInstance().fromJSON(jsonGreInfo,
                        GreTunnelMapInfo.class);
                // The fixed 2180951 goes to the factory together with the NE ID. The description
                // list is filled only when empty, so an existing entry is kept.
                SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, 2180951);

                if (subFunc.getQxDescribList().size() == 0) {
                    subFunc.getQxDescribList().add(QXFILE_PATH);
                }
                Datainterface inputData = createGreTunnelMapInputData(greTunnelMapInfo, neid);
                Datainterface rawData = new TENEExplorerBean().performBussinessProcess(neid, subFunc, inputData, null,
                        null, null);
                // Status is 200 for any numeric code, so callers must read the printed code to
                // tell success from failure. A non-numeric code throws NumberFormatException in
                // parseInt and ends in 500.
                String result = handlerRawData(rawData);
                rsp.setStatus(HttpServletResponse.SC_OK);
                
                out.print(JSONUtil.getInstance().toJSONString(Integer.parseInt(result)));
            }
            out.flush();
        } catch (Exception e) {
            logger.error("Create gre tunnel fail!", e);
            rsp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * A top-level "0" is returned at once. Otherwise the code of the first error in the first row
     * replaces the top-level code: a top-level "5" with a first-row error "13" yields "13". A null
     * result, missing business params, or a null or empty row list yields "2".
     */
    private String handlerRawData(Datainterface rawData) {

        if (null == rawData) {
            // no response data, return error code 2
            logger.error("get rawData is null");
            return String.valueOf(2);
        }
        String errorCode = rawData.getErrorMessage().getErrorcode();
        if (errorCode.equals(ZERO_ERRORCODE)) {
            return errorCode;
        }
        if (null == rawData.getBussinessParams()) {
            logger.error("bussinessparams in rowData is empty");
            return String.valueOf(2);
        }
        ArrayList<RowParams> list = rawData.getBussinessParams().getRowParamList();
        if (list != null && list.size() > 0) {
            RowParams row = list.get(0);
            errorCode = row.getRowErrors(0).getErrorMessage().getErrorcode();
            return errorCode;

        }
        return String.valueOf(2);
    }

    // create GreTunnelCreate Datainterface.
    private Datainterface createGreTunnelMapInputData(GreTunnelMapInfo gInfo, int neid) {
        // Builds a single row whose params are added in a fixed order, starting with neid and
        // tunnelId. Every value goes through String.valueOf, so a null field becomes the text
        // "null".
        Datainterface inputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();

        RowParams rowParams = new RowParams();

        Param param = new Param("neid", String.valueOf(neid));
        rowParams.addParam(param);

        param = new Param("tunnelId", String.valueOf(gInfo.getTunnelId()));
        rowParams.addParam(param);

        // A null or empty peer IP skips the hex conversion and is sent as "null".
        String peerIp = null;
        if (!StringUtil.isEmpty(gInfo.getPeerIp())) {
            peerIp = peerIpTen2Hex(gInfo.getPeerIp());
        }
        param = new Param("peerIp", String.valueOf(peerIp));

        rowParams.addParam(param);

        param = new Param("liveStatus", String.valueOf(gInfo.getLiveStatus()));

        rowParams.addParam(param);

        param = new Param("pkgPeriod", String.valueOf(gInfo.getPkgPeriod()));

        rowParams.addParam(param);

        param = new Param("unreachable", String.valueOf(gInfo.getUnreachable()));

        rowParams.addParam(param);

        param = new Param("keyStatus", String.valueOf(gInfo.getKeyStatus()));

        rowParams.addParam(param);

        param = new Param("key", String.valueOf(gInfo.getKey()));

        rowParams.addParam(param);

        param = new Param("verifyFlag", String.valueOf(gInfo.getVerifyFlag()));

        rowParams.addParam(param);

        bussiness.addRowParams(rowParams);

        inputData.setBussinessParams(bussiness);
        return inputData;
    }

    // get the json string from request.
    private String getRequestBody(HttpServletRequest request) {
        // Joins the body lines with no separator, so a JSON body split across lines still arrives
        // as one string. On IOException the text read so far is returned, possibly empty, which
        // doGet rejects with 400.
        BufferedReader bufferedReader = null;
        StringBuffer stringBuffer = new StringBuffer();
        try {
            bufferedReader = request.getReader();
            String lineStr = null;
            while ((lineStr = bufferedReader.readLine()) != null) {
                stringBuffer.append(lineStr);
            }

        } catch (IOException e) {
            logger.error("Get String TECreateGreTunnel fail!", e);
        }

        return stringBuffer.toString();
    }

    // ip is 10 format. this interface change ip to hex
    private String peerIpTen2Hex(String peerIp) {
        String[] peerIpArr = peerIp.split("\\.");
        StringBuffer sBuffer = new StringBuffer();
        for (String string : peerIpArr) {
            String tmpString = Integer.toHexString(Integer.parseInt(string));
            if (Integer.parseInt(string) < HEX_NUM) {
                tmpString = "0" + tmpString;
            }
            sBuffer.append(tmpString);
        }

        return sBuffer.toString();
    }

    @Override
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        // POST follows the GET path exactly, including the body read.
        this.doGet(req, rsp);
    }

}
