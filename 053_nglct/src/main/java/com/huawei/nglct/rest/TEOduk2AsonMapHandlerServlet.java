/*
 * Answers GET requests whose last URI path segment is an NE id with a JSON array of mapping rows
 * for that NE. doGet parses the id and createOduk2AsonMapInputData builds a one-row request
 * carrying neid and boundtype 2. TENEExplorerBean runs that request under subfunction 2181564, and
 * convert2List turns each returned row into an Oduk2AsonMapInfo through getIntegerValue and
 * getStringValue. An id that does not parse gives status 400 with no body, and an XMLException
 * from the lookup or processing gives status 500.
 */
package com.huawei.nglct.rest;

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

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * Obtain the ODUK-ASON Mapping Data
 */
public class TEOduk2AsonMapHandlerServlet extends HttpServlet {

    private static final long serialVersionUID = -2184507702344031651L;

    private static Logger logger = TELogFactory.getNormalLogger();

    @Override
    public void doGet(HttpServletRequest req, HttpServletResponse response) throws IOException {
        response.setContentType("application/json");
        try (PrintWriter out = response.getWriter()) {
            String requestUri = req.getRequestURI();
            logger.info("TEOduk2AsonMapHandlerServlet request url :{}", requestUri);
            // Takes the text after the last slash, so /rest/oduk/1234 yields 1234; the query
            // string is not part of getRequestURI.
            String neidStr = requestUri.substring(requestUri.lastIndexOf('/') + 1);
            Integer neid = StringUtil.getInteger(neidStr);
            // No body is written for a bad id; the try block still flushes and closes the writer.
            if (neid == null) {
                logger.error("Get neid error!,the input neidStr is {}", neidStr);
                response.setStatus(400);
            } else {
                SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, 2181564);
                Datainterface inputData = createOduk2AsonMapInputData(neid);
                Datainterface rawData = new TENEExplorerBean().performBussinessProcess(neid, subFunc, inputData,
                        null, null, null);
                List<Oduk2AsonMapInfo> jsonDataList = convert2List(rawData);
                // The status is set before anything is printed, while the response is still
                // uncommitted.
                response.setStatus(200);
                out.print(JSONUtil.getInstance().toJSONString(jsonDataList));
            }
            out.flush();
        } catch (org.exolab.castor.xml.XMLException e) {
            logger.error("Parse function description file fail!", e);
            response.setStatus(500);
        }

    }

    /**
     * Builds one RowParams with two params: for example, neid 1234 gives neid="1234" and
     * boundtype="2".
     */
    private Datainterface createOduk2AsonMapInputData(Integer neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("boundtype", "2");
        rowparams.addParam(param);
        return inputData;
    }

    /**
     * Produces one bean per returned row, in row order, and a missing key leaves that field null.
     * rawData must carry BussinessParams, because it is used here without a null check.
     */
    private List<Oduk2AsonMapInfo> convert2List(Datainterface rawData) {
        List<Oduk2AsonMapInfo> resultList = new ArrayList<Oduk2AsonMapInfo>();
        BussinessParams bussiness = rawData.getBussinessParams();
        for (int i = 0; i < bussiness.getRowParamsCount(); i++) {
            RowParams rowparams = bussiness.getRowParams(i);
            Oduk2AsonMapInfo oduk2AsonMapInfo = new Oduk2AsonMapInfo();
            oduk2AsonMapInfo.setVboardId(getIntegerValue(rowparams, "vboardid"));
            oduk2AsonMapInfo.setVsubcardId(getIntegerValue(rowparams, "vsubcardid"));
            oduk2AsonMapInfo.setVirtualPort(getIntegerValue(rowparams, "vportid"));
            oduk2AsonMapInfo.setBoundType(getIntegerValue(rowparams, "boundtype"));
            oduk2AsonMapInfo.setFirstNode(getStringValue(rowparams, "firstnode"));
            oduk2AsonMapInfo.setDestNode(getStringValue(rowparams, "destnode"));
            oduk2AsonMapInfo.setBusinessIndex(getStringValue(rowparams, "busindex"));
            oduk2AsonMapInfo.setBoardId(getIntegerValue(rowparams, "boardid"));
            oduk2AsonMapInfo.setSubcardId(getIntegerValue(rowparams, "subcardid"));
            oduk2AsonMapInfo.setPortId(getIntegerValue(rowparams, "portid"));
            oduk2AsonMapInfo.setPathId(getIntegerValue(rowparams, "pathid"));
            oduk2AsonMapInfo.setTimeSlot(getIntegerValue(rowparams, "timeslot"));
            resultList.add(oduk2AsonMapInfo);
        }
        return resultList;
    }

    /**
     * Returns null when the row has no param with this name, instead of failing.
     */
    private String getStringValue(RowParams rowparams, String param) {
        Param paramObject = rowparams.getParam(param);
        if (paramObject == null) {
            return null;
        }
        return paramObject.getValue();
    }

    /**
     * Hands the raw text, null included, to StringUtil.getInteger, the same parser doGet uses for
     * the NE id.
     */
    private Integer getIntegerValue(RowParams rowparams, String param) {
        String strVal = getStringValue(rowparams, param);
        return StringUtil.getInteger(strVal);
    }
}
