/*
 * Holds four optional parts that are exchanged as XML: page parameters, business rows, function
 * parameters and an error message. Setting an error message whose code is not "0" also reports it
 * to the TrackerExt tracker, and clone goes through the same setter. marshal(Writer) builds the
 * XML by hand with DOM in writeXmlDocument and writes it with a JAXP Transformer.
 * marshal(ContentHandler), unmarshal and validate use the Castor library, which maps the fields
 * through DatainterfaceDescriptor. Each part may be null, and a null part is left out of the
 * hand-built XML.
 */
package com.huawei.nglct.common.datainterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.talc.TrackerExt;
import com.huawei.nglct.util.xml.TEXMLDocumnetUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Iterator;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ContentHandler;

public class Datainterface implements Serializable, Cloneable {
    private static final long serialVersionUID = 4897003025778369943L;
    private PageParams _pageParams;
    private BussinessParams _bussinessParams;
    private FunctionParams _functionParams;
    private ErrorMessage _errorMessage;

    public FunctionParams getFunctionParams() {
        return this._functionParams;
    }

    public void setFunctionParams(FunctionParams functionParams) {
        this._functionParams = functionParams;
    }

    public BussinessParams getBussinessParams() {
        return this._bussinessParams;
    }

    public ErrorMessage getErrorMessage() {
        return this._errorMessage;
    }

    public PageParams getPageParams() {
        return this._pageParams;
    }

    public boolean isValid() {
        try {
            validate();
            return true;
        } catch (ValidationException vex) {
            return false;
        }
    }

    /**
     * Does not go through Castor. The output comes from writeXmlDocument, so its element order and
     * attributes are the ones built there, and any exception from building or writing reaches the
     * caller.
     */
    public void marshal(Writer out) throws Exception {
        writeXmlDocument(this, out);
    }

    public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setBussinessParams(BussinessParams bussinessParams) {
        this._bussinessParams = bussinessParams;
    }

    public void setErrorMessage(ErrorMessage errorMessage) {
        this._errorMessage = errorMessage;
        // Only a code that is non-null and not the string "0" is reported; a null message or null
        // code just stores the value. Castor unmarshalling and clone both call this setter, so
        // they report the code too.
        if (errorMessage != null && errorMessage.getErrorcode() != null && !"0".equals(errorMessage.getErrorcode())) {
            TrackerExt.getInstance().addErrorInfo2ExtInfo(errorMessage.getErrorcode(), errorMessage.getErrorinfo(), 1);
        }
    }

    public void setPageParams(PageParams pageParams) {
        this._pageParams = pageParams;
    }

    public static Datainterface unmarshal(Reader reader) throws MarshalException, ValidationException {
        return (Datainterface) Unmarshaller.unmarshal(Datainterface.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

    /**
     * Scans from the last element to the first, so when names repeat the last match wins; names
     * are compared trimmed and ignoring case. With params named "id" and then " ID ", asking for
     * "Id" returns the second one. Returns null when nothing matches. A null entry, a null name or
     * a null paramName throws NullPointerException.
     */
    public static Param getParam(Param[] paramArr, String paramName) {
        for (int i = paramArr.length - 1; i >= 0; i--) {
            if (paramArr[i].getName().trim().equalsIgnoreCase(paramName.trim())) {
                return paramArr[i];
            }
        }
        return null;
    }

    /**
     * Each non-null part is replaced by its own clone, so the copy shares no part objects with the
     * original. The error message goes through setErrorMessage, so cloning an object whose error
     * code is not "0" reports that code to the tracker again.
     */
    public Object clone() {
        Datainterface cloneObj = null;
        try {
            cloneObj = (Datainterface) super.clone();
            if (this._bussinessParams != null) {
                cloneObj.setBussinessParams((BussinessParams) this._bussinessParams.clone());
            }
            if (this._pageParams != null) {
                cloneObj.setPageParams((PageParams) this._pageParams.clone());
            }
            if (this._errorMessage != null) {
                cloneObj.setErrorMessage((ErrorMessage) this._errorMessage.clone());
            }
            if (this._functionParams != null) {
                cloneObj.setFunctionParams((FunctionParams) this._functionParams.clone());
            }
            return cloneObj;
        } catch (CloneNotSupportedException e) {
            TELogFactory.getNormalLogger().error("clone() failed!", e);
            return cloneObj;
        }
    }

    /**
     * Builds a DOM tree whose root is datainterface, with children in the order error-message,
     * bussiness-params, page-params, function-params, each one added only when that part is
     * non-null. This order differs from the sequence declared in DatainterfaceDescriptor. Returns
     * whatever toWriter returns.
     */
    public static String writeXmlDocument(Datainterface obj, Writer out) throws Exception {
        Document document = TEXMLDocumnetUtil.buildNewDocumnet();
        try {
            Element row_params_ele;
            Element root = document.createElement("datainterface");
            document.appendChild(root);
            if (obj.getErrorMessage() != null) {
                addErrorMsgEle(document, obj.getErrorMessage(), root);
            }
            if (obj.getBussinessParams() != null) {
                RowParams rowParams;
                Element rowError_ele;
                Element bussinessParams_ele = document.createElement("bussiness-params");
                root.appendChild(bussinessParams_ele);
                // Null rows in the list are skipped and produce no output.
                Iterator iterator = obj.getBussinessParams().getRowParamList().iterator();
                while (iterator.hasNext()) {
                    rowParams = (RowParams) iterator.next();
                    if (rowParams != null) {
                        row_params_ele = document.createElement("row-params");
                        bussinessParams_ele.appendChild(row_params_ele);
                        for (Param param : rowParams.getParam()) {
                            addParamEle(document, row_params_ele, param);
                        }
                        // A row's errors become row-errors elements appended to bussiness-params,
                        // as siblings after that row's row-params element rather than nested
                        // inside it. For a row with two params and one error, the output is a
                        // row-params holding two param elements, then a row-errors holding its own
                        // params followed by its error-message.
                        for (RowErrors rowError : rowParams.getRowErrors()) {
                            rowError_ele = document.createElement("row-errors");
                            bussinessParams_ele.appendChild(rowError_ele);
                            for (Param param : rowError.getParam()) {
                                addParamEle(document, rowError_ele, param);
                            }
                            if (rowError.getErrorMessage() != null) {
                                addErrorMsgEle(document, rowError.getErrorMessage(), rowError_ele);
                            }
                        }
                    }
                }
            }
            if (obj.getPageParams() != null) {
                Element page_params_ele = document.createElement("page-params");
                root.appendChild(page_params_ele);
                for (Param param : obj.getPageParams().getParam()) {
                    addParamEle(document, page_params_ele, param);
                }
            }
            if (obj.getFunctionParams() != null) {
                Element function_params_ele = document.createElement("function-params");
                root.appendChild(function_params_ele);
                for (Param param : obj.getFunctionParams().getParam()) {
                    addParamEle(document, function_params_ele, param);
                }
            }
            return toWriter(document, out);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Writes name and value as attributes and the two boolean flags as the strings "true" or
     * "false". Options become child option elements only when the option array is non-null.
     */
    private static void addParamEle(Document document, Element parent, Param param) {
        Element param_ele = document.createElement("param");
        param_ele.setAttribute("name", param.getName());
        param_ele.setAttribute("value", param.getValue());
        param_ele.setAttribute("modifyFlag", Boolean.valueOf(param.getModifyFlag()).toString());
        param_ele.setAttribute("isPassword", Boolean.valueOf(param.getIsPassword()).toString());
        if (param.getOption() != null) {
            for (Option option : param.getOption()) {
                Element option_ele = document.createElement("option");
                option_ele.setAttribute("value", option.getValue());
                param_ele.appendChild(option_ele);
            }
        }
        parent.appendChild(param_ele);
    }

    /**
     * Only errorcode and errorinfo are written, both as attributes of an empty error-message
     * element.
     */
    private static void addErrorMsgEle(Document document, ErrorMessage errorMsg, Element parent) {
        Element errorMsg_ele = document.createElement("error-message");
        errorMsg_ele.setAttribute("errorcode", errorMsg.getErrorcode());
        errorMsg_ele.setAttribute("errorinfo", errorMsg.getErrorinfo());
        parent.appendChild(errorMsg_ele);
    }

    /**
     * Returns null when document is null, and nothing is written in that case.
     */
    public static String toWriter(Document document, Writer out) throws Exception {
        String result = null;
        if (document != null) {
            StreamResult strResult = new StreamResult(out);
            TransformerFactory tfac = TransformerFactory.newInstance();
            // Setting these JAXP properties to the empty string stops the transformer from loading
            // external DTDs and stylesheets.
            tfac.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
            tfac.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
            Transformer t = tfac.newTransformer();
            t.setOutputProperty("encoding", "UTF-8");
            t.setOutputProperty("method", "xml");
            // The root element, not the Document node, is passed as the source, and the serialized
            // text goes to out.
            t.transform(new DOMSource(document.getDocumentElement()), strResult);
            // The result is out.toString(). That is the XML text when out is a StringWriter; for
            // other writers it is just that writer's own toString.
            result = strResult.getWriter().toString();
        }
        return result;
    }
}
