/*
 * Template for popup menu actions that send one command document to a device. process asks the
 * subclass to build the document and then send it, and on success it returns an OperResult whose
 * result type is left untouched. Subclasses supply the XPath, the attribute map, the document
 * building and the sending. When sending throws a PanelException, the result becomes OPER_NOK, and
 * each device error is copied into an OperErrorInfo whose message is taken from the device's
 * localized error resource with its parameters filled in.
 */
package com.huawei.vmf.adapter.panel.popmenu.action;

import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.ErrorSource;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;

public abstract class AbstractConfigAndActionPopupMenuAction extends AbstractPopupMenuAction {
    /**
     * getXpath
     * 
     * @param devType
     *            String
     * @param devVersion
     *            String
     * @param extraData
     *            Map<String,String>
     * @return String
     */
    protected abstract String getXpath(String devType, String devVersion,
            Map<String, String> extraData);

    /**
     * getAttrMap
     * 
     * @param devType
     *            String
     * @param devVersion
     *            String
     * @param extraData
     *            Map<String,String>
     * @return Map<String,String>
     */
    protected abstract Map<String, String> getAttrMap(String devType, String devVersion,
            Map<String, String> extraData);

    /**
     * getSendDoc
     * 
     * @param devType
     *            String
     * @param devVersion
     *            String
     * @param extraData
     *            Map<String,String>
     * @return Document
     */
    protected abstract Document getSendDoc(String devType, String devVersion,
            Map<String, String> extraData);

    /**
     * sendCommand
     * 
     * @param device
     *            String
     * @param doc
     *            Document
     * @param devId
     *            Integer
     * @return List<Document>
     * @throws PanelException
     *             e
     */
    protected abstract List<Document> sendCommand(String device, Document doc, Integer devId) throws PanelException;

    @Override
    public OperResult<String, String> process(String devIp, PnpForm pnpForm, String entityType,
            String venderType, String index, String menuId, Map<String, String> extraData,
            Integer devId) {
        OperResult<String, String> operResult = new OperResult<String, String>();
        String devType = pnpForm.getDeviceType();
        String devVersion = pnpForm.getDeviceVersion();
        try {
            Document doc = getSendDoc(devType, devVersion, extraData);
            // The documents returned by sendCommand are discarded; success means only that no
            // PanelException was thrown.
            sendCommand(devIp, doc, devId);
            return operResult;
        } catch (PanelException e) {
            logger.error("send command.", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            // 填充返回的具体错误信息
            if (null != e.getDeviceErrors() && !e.getDeviceErrors().isEmpty()) {
                // Errors are copied only when the exception carries a non-empty device error list;
                // otherwise the result is OPER_NOK with no error entries.
                Iterator<ErrorInfo<String>> iter = e.getDeviceErrors().iterator();
                while (iter.hasNext()) {
                    ErrorInfo<String> errorInfo = iter.next();
                    // This overwrites the error's NE message with the localized text when a
                    // resource entry exists, so setNeErrorMsg below copies the translated message.
                    setDevErrorMsgFromResFile(devType, devVersion, errorInfo);
                    OperErrorInfo<String> operErrorInfo = new OperErrorInfo<String>(
                            errorInfo.getErrorCode());
                    operErrorInfo.setNeErrorMsg(errorInfo.getNeErrorMsg());
                    operErrorInfo.setErrParas(errorInfo.getErrParas());
                    // Only the DEVICE source is mapped; any other source leaves the
                    // OperErrorInfo's source as its constructor set it.
                    switch (errorInfo.getSource()) {
                        case DEVICE:
                            operErrorInfo.setSource(ErrorSource.DEVICE);
                            break;
                        default:
                            break;
                    }
                    operResult.addError(operErrorInfo);
                }
            }
            return operResult;
        }
    }

    /**
     * Builds the resource name from type and version, e.g. type "T" and version "V1" give
     * "T_V1_neerrorinfo.xml". The message is looked up by the error code written as a decimal
     * string, in the current language.
     */
    private void setDevErrorMsgFromResFile(String devType, String devVersion,
            ErrorInfo<String> errorInfo) {
        // 从设备的错误信息资源文件中读取错误描述，并替换其中的参数占位符
        String lang = MessageUtil.getLanguage();
        final String neErrorRes = devType + "_" + devVersion + "_neerrorinfo";
        String errMsg = MessageUtil.getI18NNeErrorMsg(neErrorRes + ".xml",
                String.valueOf(errorInfo.getErrorCode()), lang);
        Map<Integer, String> errorParas = errorInfo.getErrParas();
        if (null != errMsg) {
            for (Map.Entry<Integer, String> entry : errorParas.entrySet()) {
                Integer k = entry.getKey();
                // Each parameter replaces its "%n" placeholder, e.g. "port %1 busy" with {1:
                // "GE0/0/1"} becomes "port GE0/0/1 busy".
                errMsg = errMsg.replace("%" + k.toString(), entry.getValue());
            }
            // When no localized message is found, the device's own NE message is kept.
            errorInfo.setNeErrorMsg(errMsg);
        }
    }

}
