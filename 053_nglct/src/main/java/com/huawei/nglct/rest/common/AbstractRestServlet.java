/*
 * Base servlet that turns GET, POST, PUT and DELETE calls into one business call against an NE and
 * writes the result back as JSON. Each HTTP handler only picks a subfunction id, through
 * per-method getters that default to the abstract getSubfuncID. doBussinessProcess then runs fixed
 * steps: it builds a Datainterface from the query parameters and, for PUT and POST, from a
 * CommonRequest body, reads the NE id from its first row, and checks that the NE exists. It then
 * resolves the subfunction, calls TEWNEMgrBussinessProcess, and converts the output rows and row
 * errors into a CommonResponse. Subclasses supply getSubfuncID and may override the id getters,
 * body converters, per-method output writers, the NE id parameter name and the logged URI.
 */
package com.huawei.nglct.rest.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.rest.model.AttribNameAndValue;
import com.huawei.nglct.rest.model.CommonRequest;
import com.huawei.nglct.rest.model.CommonResponse;
import com.huawei.nglct.rest.model.SingleErrorMsg;
import com.huawei.nglct.rest.model.SingleRequest;
import com.huawei.nglct.rest.model.SingleResponse;
import com.huawei.nglct.rest.utils.TERestUtils;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Optional;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * Restful servlet base class
 */
public abstract class AbstractRestServlet extends HttpServlet {

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    private static final String METHOD_GET = "GET";

    private static final String METHOD_DELETE = "DELETE";

    private static final String METHOD_POST = "POST";

    private static final String METHOD_PUT = "PUT";

    private static final long serialVersionUID = 529549421693597630L;

    /**
     * Each handler only chooses the subfunction id; the rest of the work is shared in
     * doBussinessProcess.
     */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) {
        doBussinessProcess(getGetSubfuncID(), req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
        doBussinessProcess(getPostSubfuncID(), req, resp);
    }

    @Override
    protected void doPut(HttpServletRequest req, HttpServletResponse resp) {
        doBussinessProcess(getPutSubfuncID(), req, resp);
    }

    @Override
    protected void doDelete(HttpServletRequest req, HttpServletResponse resp) {
        doBussinessProcess(getDeleteSubfuncID(), req, resp);
    }

    /**
     * Does business process.
     *
     * @param sfid the sfid
     * @param req  the request
     * @param resp the response
     */
    protected void doBussinessProcess(int sfid, HttpServletRequest req, HttpServletResponse resp) {
        // Any exception from the steps below, including body parsing and the business call, is
        // logged with the sfid and answered with status 500.
        try {
            String requestUri = getRequestURI(req);
            LOGGER.info("request url :{}", requestUri);
            // Configured before any early return, so the 400 and 500 answers after it also get
            // this setup.
            TERestUtils.setResponseConfig(resp);
            int userID = 1; // Currently, the framework uses the fixed user ID 1.
            // Input must be built first because the NE id is read from it: from the query row when
            // the query string has parameters, otherwise from the first body row.
            Datainterface inputData = getInputFromRequest(req, resp);
            // Yields -1 when no numeric neid is found, and that value then goes through the same
            // existence check.
            int neID = getNEID(inputData);
            // An unknown NE is answered with 400 and a JSON error text before any subfunction
            // lookup.
            if (!checkNeExist(neID)) {
                dealIllegalParameters("The ne is null, neid:" + neID, resp);
                return;
            }
            SubFunc subFunc = getSubFunc(neID, sfid);
            // Null only after both the NE-specific lookup and the generic lookup fail; answered
            // with 500 and no body.
            if (subFunc == null) {
                LOGGER.error("Don't found subfunction,sfid = {}", sfid);
                resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                return;
            }
            String ipAddress = TESystemUtil.getClientIPAddress(req);
            // Method for WNE business operation
            Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, null, String.valueOf(userID), ipAddress, 1);
            // The writer is chosen by HTTP method, so a subclass can reshape output per method.
            setOutputToResponse(outputData, subFunc, req, resp);
        } catch (Exception e) {
            LOGGER.error("The sfid is " + sfid + ", program inner error:", e);
            resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR); // 500
        }
    }

    /**
     * True only when TENEListMgr knows an NE with this id.
     */
    private boolean checkNeExist(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        return ne != null;
    }

    /**
     * Gets the subfunction of the NE; if the NE has none, falls back to the subfunction that is not bound to an NE.
     *
     * @param neID  the ne id
     * @param sfid  the sfid
     * @return the SubFunc
     */
    private SubFunc getSubFunc(int neID, int sfid) throws Exception {
        // The NE-specific definition is tried first, so it wins over the generic one when both
        // exist.
        SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        if (null == subFunc) {
            subFunc = TECreateObjectFactory.getSubFunc(sfid);
        }
        return subFunc;
    }

    /**
     * The body is built by concatenation: for example, error:"The ne is null, neid:-1" when no NE
     * id was given.
     */
    private void dealIllegalParameters(String errorMsg, HttpServletResponse resp) {
        LOGGER.error(errorMsg);
        resp.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        TERestUtils.writeJson2Resp(resp, "error:\"" + errorMsg + "\"");
    }

    /**
     * Gets the input data from the request body and request url.
     *
     * @param req  the request
     * @param resp the response
     * @return the input from request
     */
    protected Datainterface getInputFromRequest(HttpServletRequest req, HttpServletResponse resp) {
        Datainterface inputData = new Datainterface();
        // create a BussinessParams object
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        // gets the input data from request url
        RowParams rowParams = getInputFromRequestUrl(req);
        // An empty query row is skipped, so for a request with no query parameters the first body
        // row sits at index 0, where getNEID looks.
        if (rowParams.getParamCount() > 0) {
            bussiness.addRowParams(rowParams);
        }

        // get the input data from the request body
        List<RowParams> rowParamsList = getInputFromRequestBody(req, resp);

        // Body rows go after the query row and are appended in place to the BussinessParams list.
        bussiness.getRowParamList().addAll(rowParamsList);
        return inputData;
    }

    /**
     * Each parameter name becomes one Param holding only its first value, as getParameter returns.
     * attrId, matched in any case, is split on commas: attrId=3,5,7 yields three Params named
     * attrId with the values 3, 5 and 7.
     */
    protected RowParams getInputFromRequestUrl(HttpServletRequest req) {
        RowParams rowparams = new RowParams();
        Enumeration<String> parameterNames = req.getParameterNames();
        while (parameterNames.hasMoreElements()) {
            String parameterName = parameterNames.nextElement();
            String parameterValue = req.getParameter(parameterName);
            if ("attrId".equalsIgnoreCase(parameterName)) {
                String[] attributes = parameterValue.split(",");
                for (String attribute : attributes) {
                    Param param = new Param("attrId", attribute);
                    rowparams.addParam(param);
                }
            } else {
                Param param = new Param(parameterName, parameterValue);
                rowparams.addParam(param);
            }
        }
        return rowparams;
    }

    /**
     * Only PUT and POST read a body; GET and DELETE log an error here and get an empty list, so
     * their input comes from the query string alone. The method name is compared case-sensitively
     * with the uppercase constants.
     */
    protected List<RowParams> getInputFromRequestBody(HttpServletRequest req, HttpServletResponse resp) {
        List<RowParams> rowParamsList = new ArrayList<>();
        String method = req.getMethod();
        if (method.equals(METHOD_PUT)) {
            convertPutRequestBodyToRowParams(req, resp, rowParamsList);
        } else if (method.equals(METHOD_POST)) {
            convertPostRequestBodyToRowParams(req, resp, rowParamsList);
        } else {
            LOGGER.error("not support methord:{}", method);
        }
        return rowParamsList;
    }

    /**
     * Hook for subclasses; by default PUT and POST bodies are parsed the same way.
     */
    protected void convertPutRequestBodyToRowParams(HttpServletRequest req, HttpServletResponse resp, List<RowParams> rowparamsList) {
        convertRequestBodyToRowParams(req, resp, rowparamsList);
    }

    protected void convertPostRequestBodyToRowParams(HttpServletRequest req, HttpServletResponse resp, List<RowParams> rowparamsList) {
        convertRequestBodyToRowParams(req, resp, rowparamsList);
    }

    private void convertRequestBodyToRowParams(HttpServletRequest req, HttpServletResponse resp, List<RowParams> rowparamsList) {
        // When TERestUtils yields no model, no body rows are added and processing goes on with
        // query input only.
        Optional<CommonRequest> commonRequest = TERestUtils.getRequestModel(CommonRequest.class, req, resp);
        commonRequest.ifPresent(request -> convertCommonRequestToRowParamsList(request, rowparamsList));
    }

    /**
     * Each SingleRequest becomes one row, in list order, so a body with three requests gives three
     * rows after the optional query row.
     */
    private void convertCommonRequestToRowParamsList(CommonRequest commonRequest, List<RowParams> rowparamsList) {
        List<SingleRequest> requestList = commonRequest.getRequestList();
        for (SingleRequest singleRequest : requestList) {
            Param[] params = convertAttribNameAndValueToParams(singleRequest.getAttributes());
            RowParams rowparams = new RowParams();
            rowparams.setParam(params);
            rowparamsList.add(rowparams);
        }
    }

    /**
     * Copies names and values into a Param array of the same size and order; duplicate names are
     * kept.
     */
    private Param[] convertAttribNameAndValueToParams(List<AttribNameAndValue> attributes) {
        int size = attributes.size();
        Param[] params = new Param[size];
        for (int index = 0; index < size; index++) {
            AttribNameAndValue attribute = attributes.get(index);
            Param param = new Param();
            param.setName(attribute.getAttributeName());
            param.setValue(attribute.getAttributeValue());
            params[index] = param;
        }
        return params;
    }

    /**
     * Any other method only logs an error and writes no body.
     */
    protected void setOutputToResponse(Datainterface output, SubFunc subFunc, HttpServletRequest req, HttpServletResponse resp) {
        String method = req.getMethod();
        if (method.equals(METHOD_GET)) {
            setOutputToGetResponse(output, subFunc, resp);
        } else if (method.equals(METHOD_PUT)) {
            setOutputToPutResponse(output, subFunc, resp);
        } else if (method.equals(METHOD_POST)) {
            setOutputToPostResponse(output, subFunc, resp);
        } else if (method.equals(METHOD_DELETE)) {
            setOutputToDelResponse(output, subFunc, resp);
        } else {
            LOGGER.error("not support methord:{}", method);
        }
    }

    /**
     * The four per-method writers are hooks, and all of them default to setOutputToCommonResponse.
     */
    protected void setOutputToGetResponse(Datainterface output, SubFunc subFunc, HttpServletResponse resp) {
        setOutputToCommonResponse(output, subFunc, resp);
    }

    protected void setOutputToPostResponse(Datainterface output, SubFunc subFunc, HttpServletResponse resp) {
        setOutputToCommonResponse(output, subFunc, resp);
    }

    protected void setOutputToPutResponse(Datainterface output, SubFunc subFunc, HttpServletResponse resp) {
        setOutputToCommonResponse(output, subFunc, resp);
    }

    protected void setOutputToDelResponse(Datainterface output, SubFunc subFunc, HttpServletResponse resp) {
        setOutputToCommonResponse(output, subFunc, resp);
    }

    /**
     * Each output row gives one SingleResponse, and its row errors are appended to one flat list
     * for the whole response. Without BussinessParams both lists stay empty, but the response is
     * still written.
     */
    private void setOutputToCommonResponse(Datainterface output, SubFunc subFunc, HttpServletResponse resp) {
        CommonResponse response = new CommonResponse();
        List<SingleResponse> responseList = new ArrayList<>();
        List<SingleErrorMsg> singleErrorMsgs = new ArrayList<>();
        BussinessParams bussinessParams = output.getBussinessParams();
        if (bussinessParams != null) {
            ArrayList<RowParams> rowParamsList = bussinessParams.getRowParamList();
            for (RowParams rowparams : rowParamsList) {
                SingleResponse singleResponse = convertToSingleResponse(rowparams);
                responseList.add(singleResponse);
                List<SingleErrorMsg> rowSingleErrorMsg = convertToSingleErrorMsg(rowparams);
                singleErrorMsgs.addAll(rowSingleErrorMsg);
            }
        } else {
            // subFunc is not null here, because doBussinessProcess returns before this call when
            // the lookup fails.
            LOGGER.error("The sfid is {}, no record returned.", subFunc.getFunID());
        }
        response.setResponseList(responseList);
        response.setSingleErrorMsgs(singleErrorMsgs);
        ErrorMessage errorMessage = output.getErrorMessage();
        // The top-level code is set only when it is numeric: errorcode "12" becomes 12, while
        // "E12" leaves it unset.
        if (errorMessage != null && TEStringUtils.isNumber(errorMessage.getErrorcode())) {
            response.setErrorCode(Integer.parseInt(errorMessage.getErrorcode()));
        }
        TERestUtils.writeJson2Resp(resp, response);
    }

    /**
     * The attributes keep the order of the row's params.
     */
    private SingleResponse convertToSingleResponse(RowParams rowparams) {
        SingleResponse singleResponse = new SingleResponse();
        Param[] params = rowparams.getParam();
        List<AttribNameAndValue> attributes = convertToAttribNameAndValue(params);
        singleResponse.setAttributes(attributes);
        return singleResponse;
    }

    private List<AttribNameAndValue> convertToAttribNameAndValue(Param[] params) {
        List<AttribNameAndValue> attributes = new ArrayList<>();
        for (Param param : params) {
            AttribNameAndValue attribute = new AttribNameAndValue();
            attribute.setAttributeName(param.getName());
            attribute.setAttributeValue(param.getValue());
            attributes.add(attribute);
        }
        return attributes;
    }

    /**
     * Builds one SingleErrorMsg per RowErrors, carrying that error's params plus its errorinfo and
     * errorcode. The code stays a string here, unlike the integer top-level code.
     */
    private List<SingleErrorMsg> convertToSingleErrorMsg(RowParams rowparams) {
        List<SingleErrorMsg> singleErrorMsgs = new ArrayList<>();
        RowErrors[] rowErrors = rowparams.getRowErrors();
        for (RowErrors rowError : rowErrors) {
            SingleErrorMsg singleErrorMsg = new SingleErrorMsg();
            List<AttribNameAndValue> attributes = convertToAttribNameAndValue(rowError.getParam());
            singleErrorMsg.setAttributes(attributes);
            ErrorMessage errorMessage = rowError.getErrorMessage();
            singleErrorMsg.setErrorMsg(errorMessage.getErrorinfo());
            singleErrorMsg.setErrorCode(errorMessage.getErrorcode());
            singleErrorMsgs.add(singleErrorMsg);
        }
        return singleErrorMsgs;
    }

    /**
     * Searches only the first row and takes the first param whose name matches getNeIdFiledName,
     * ignoring case. For example, ?NEID=17 gives 17, while a non-numeric value such as neid=abc
     * leaves -1.
     */
    private Integer getNEID(Datainterface inputData) {
        int neID = -1;
        String neIDStr = "";
        if (inputData != null && inputData.getBussinessParams() != null
                && inputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            int size = rowParams.getParamCount();
            for (int i = 0; i < size; i++) {
                if (rowParams.getParam(i).getName().equalsIgnoreCase(getNeIdFiledName())) {
                    neIDStr = rowParams.getParam(i).getValue();
                    break;
                }
            }
        }
        if (TEStringUtils.isNumber(neIDStr)) {
            neID = Integer.parseInt(neIDStr);
        }
        return neID;
    }

    /**
     * Override to read the NE id from another parameter name; the matching stays case-insensitive.
     */
    protected String getNeIdFiledName() {
        return "neid";
    }

    /**
     * Used only for the log line in doBussinessProcess; subclasses may override what is logged.
     */
    protected String getRequestURI(HttpServletRequest req) {
        return req.getRequestURI();
    }

    /**
     * Each subclass must get sfid using this method. If this method can't runs subclass may get the sfid it needs differently.
     *
     * @return the sfid
     */
    protected abstract int getSubfuncID();

    /**
     * The four per-method getters default to getSubfuncID, so one sfid serves all methods unless a
     * subclass overrides one of them.
     */
    protected int getGetSubfuncID() {
        return getSubfuncID();
    }

    protected int getPostSubfuncID() {
        return getSubfuncID();
    }

    protected int getPutSubfuncID() {
        return getSubfuncID();
    }

    protected int getDeleteSubfuncID() {
        return getSubfuncID();
    }

}
