/*
 * Formats ServiceExceptions into REST error bodies for the ROA exception framework.
 * formatException reads the request language and enriches every U2000ServiceException in the tree
 * with a help id and localized error text. It then converts the exception to Boff form and its
 * error info, replacing the detail with a pattern naming the service and trace id unless a TraceID
 * is already present. The result is NbiErrData when NBI output is configured or the nbi-tag extend
 * info is true; otherwise it is the BoffSvcErrInfo, after TalcUtil logging. The passed exception
 * is mutated along the way: help id, detail args and HTTP code.
 */
package com.huawei.u2020.frame.error;

import com.huawei.boff.error.BoffErrorCfg;
import com.huawei.boff.error.BoffSvcErrInfo;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.boff.error.ErrcodeResUtil;
import com.huawei.boff.error.nbi.NbiErrData;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.remoteservice.exception.ExceptionArgs;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.exceptionFrame.ExServiceExceptionHandler;
import com.huawei.u2020.frame.error.exception.TreeServiceException;
import com.huawei.u2020.frame.error.u2k.U2000ServiceException;
import com.huawei.u2020.frame.error.u2k.U2KErrorCodeMgr;
import com.huawei.u2020.frame.error.util.LocalLangHelper;
import com.huawei.u2020.frame.error.util.TalcUtil;

import java.text.MessageFormat;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class U2020ExceptionHandler implements ExServiceExceptionHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(U2020ExceptionHandler.class);

    /**
     * Default detail pattern: {0} is the original first detail arg, {1} the service name, {2} the
     * trace id; it is used when the localized Exception.Detail.Pattern resource is missing or
     * empty.
     */
    private static final String TRACE_PATTERN = "{0} Exception service: {1}, TraceID: {2}.";

    public U2020ExceptionHandler(){
        LOGGER.warn("*******************U2020ExceptionHandler construct********************");
    }
    @Override
    public boolean needFormat(HttpServletRequest request, Throwable throwable) {
        return throwable instanceof ServiceException;
    }

    @Override
    public int getHttpCode(Throwable throwable) {
        // Rejects non-ServiceException input, which needFormat already reports as not to be
        // formatted.
        if (!(throwable instanceof ServiceException)) {
            throw new IllegalArgumentException(
                    "Field throwable is invalid, expected throwable is instance of ServiceException.");
        }
        return ((ServiceException) throwable).getHttpCode();
    }

    @Override
    public Object formatException(HttpServletRequest request, Throwable throwable) {
        // Logging is opt-in through Configuration.setLogException.
        if (Configuration.isLogException()) {
            LOGGER.error("", throwable);
        }
        String lang = LocalLangHelper.getLang(request);

        // Runs before the type check; for a throwable that is neither U2000ServiceException nor
        // TreeServiceException it does nothing.
        adaptU2k(throwable, lang);

        if (!(throwable instanceof ServiceException)) {
            throw new IllegalArgumentException(
                    "Param throwable is invalid, expected throwable is instance of ServiceException.");
        }
        return formatMessage(request, (ServiceException) throwable, lang);
    }

    /**
     * Walks the sub-operation tree depth first, so every nested U2000ServiceException gets its
     * help id and extra detail args, not just the root.
     */
    private static void adaptU2k(Throwable throwable, String lang) {
        if (throwable instanceof U2000ServiceException) {
            U2000ServiceException u2kSvcExp = (U2000ServiceException) throwable;
            u2kSvcExp.setHelpid(U2KErrorCodeMgr.getHelpId(u2kSvcExp.getU2020ErrorCode()));
            setU2kDetailArgs(lang, u2kSvcExp);
        }
        if (throwable instanceof TreeServiceException) {
            TreeServiceException svcExe = (TreeServiceException) throwable;
            List<ServiceException> subopExceptionList = svcExe.getSubopExceptionList();
            if (CollectionUtils.isEmpty(subopExceptionList)) {
                return;
            }
            for (ServiceException subex : subopExceptionList) {
                adaptU2k(subex, lang);
            }
        }
    }

    /**
     * Appends two detail args, the U2000 code and its localized text, after any existing ones; for
     * example, existing ["a"] with code 123 becomes ["a", "123", text for 123]. exceptionArgs must
     * be non-null, which fromBoff ensures for exceptions it creates.
     */
    private static void setU2kDetailArgs(String lang, U2000ServiceException u2kSvcExp) {
        ExceptionArgs exceptionArgs = u2kSvcExp.getExceptionArgs();
        String[] detailArgs = exceptionArgs.getDetailArgs();
        String[] u2kArgs = new String[] { String.valueOf(u2kSvcExp.getU2020ErrorCode()),
                U2KErrorCodeMgr.getErrorinfoFromErrorCode(u2kSvcExp.getU2020ErrorCode(), lang) };
        if ((null == detailArgs) || (detailArgs.length == 0)) {
            exceptionArgs.setDetailArgs(u2kArgs);
        } else {
            String[] newDetailArgs = new String[detailArgs.length + u2kArgs.length];
            System.arraycopy(detailArgs, 0, newDetailArgs, 0, detailArgs.length);
            System.arraycopy(u2kArgs, 0, newDetailArgs, detailArgs.length, u2kArgs.length);
            exceptionArgs.setDetailArgs(newDetailArgs);
        }
    }

    /**
     * Treats the exception as already traced when its first detail arg contains TraceID, so
     * fillSvcInfo does not wrap it in the pattern a second time.
     */
    private static boolean isTraiceIdFilled(ServiceException serviceException) {
        if ((serviceException.getExceptionArgs() != null)
                && (serviceException.getExceptionArgs().getDetailArgs() != null)
                && (serviceException.getExceptionArgs().getDetailArgs().length != 0)
                && (serviceException.getExceptionArgs().getDetailArgs()[0] != null)) {
            return serviceException.getExceptionArgs().getDetailArgs()[0].contains("TraceID");
        }

        return false;
    }

    /**
     * The trace id is resolved once and shared by the root and every sub-exception detail.
     */
    private Object formatMessage(HttpServletRequest request, ServiceException serviceException,String lang) {
        String traceId = TalcUtil.getTraceID(request, serviceException);
        LOGGER.warn("Trace ID: {}", traceId);
        BoffSvcException boffSvcException = SvcExceptionBuilder.toBoff(serviceException);
        BoffSvcErrInfo boffSvcErrInfo = boffSvcException.toErrorInfo(lang);
        // The check reads the ServiceException's own detail args, while the filling writes into
        // the error info rendered from them.
        if (!isTraiceIdFilled(serviceException)) {
            fillSvcInfo(boffSvcErrInfo, serviceException, getSourcedServiceName(serviceException), traceId,lang);
        }

        // Copies the Boff HTTP code back into the original when they differ, so getHttpCode, which
        // reads the original exception, agrees with the formatted error.
        if (boffSvcException.getHttpCode() != serviceException.getHttpCode()) {
            serviceException.setHttpCode(boffSvcException.getHttpCode());
        }
        // A global NBI output format always wins; otherwise only errors built by
        // NbiExceptionBuilder (nbi-tag true) take the NBI shape, and those skip the TalcUtil
        // logging.
        if (BoffErrorCfg.getOutFormat() == BoffErrorCfg.OutFormat.nbi) {
            return new NbiErrData(boffSvcErrInfo);
        } else {
            Object nbiTag = boffSvcErrInfo.getExtendInfo(NbiExceptionBuilder.NBI_TAG);
            if ((nbiTag instanceof Boolean) && (Boolean) nbiTag) {
                return new NbiErrData(boffSvcErrInfo);
            }
            TalcUtil.printTalc(request, traceId, boffSvcException, boffSvcErrInfo);
        }
        return boffSvcErrInfo;
    }

    /**
     * Replaces the detail args with one formatted string. With the default pattern, detail "disk
     * full", service "svcA" and trace "t1" give "disk full Exception service: svcA, TraceID: t1.".
     * A null or empty array, or a null first element, becomes an empty detail.
     */
    private void fillSvcInfo(BoffSvcErrInfo boffSvcErrInfo, ServiceException serviceException,String serviceName,String traceId,String lang) {
        String[] detailArgs = boffSvcErrInfo.getDetailArgs();
        String detail;
        if ((detailArgs == null) || (detailArgs.length == 0) || (detailArgs[0] == null)) {
            detail = "";
        } else {
            detail = detailArgs[0];
        }
        Object[] argsForDetails = new String[] { detail, serviceName, traceId };
        String patterRes = ErrcodeResUtil.resExit("Exception.Detail.Pattern", lang)
                ? ErrcodeResUtil.getProperty("Exception.Detail.Pattern", lang) : "";
        // MessageFormat treats single quotes in a pattern as quoting, so a localized resource
        // pattern must escape them to keep its placeholders working.
        String detailPattern = StringUtils.isEmpty(patterRes) ? TRACE_PATTERN : patterRes;
        boffSvcErrInfo.setDetailArgs(new String[]{MessageFormat.format(detailPattern, argsForDetails)});

        if (serviceException instanceof TreeServiceException) {
            TreeServiceException te = (TreeServiceException) serviceException;
            List<ServiceException> subExs = te.getSubopExceptionList();
            List<BoffSvcErrInfo> subErrInfos = boffSvcErrInfo.getSubopExceptionList();
            // Sub-exceptions and sub error infos are paired by index, so recursion happens only
            // when both lists are non-empty and equal in size.
            if (CollectionUtils.isEmpty(subExs) || CollectionUtils.isEmpty(subErrInfos)||(subExs.size()!=subErrInfos.size())) {
                return;
            }
            for (int i = 0; i < subExs.size(); ++i) {
                ServiceException subEx = subExs.get(i);
                if (subEx instanceof TreeServiceException) {
                    TreeServiceException tsubEx = (TreeServiceException) subEx;
                    // Non-tree sub-exceptions, and those already carrying a TraceID, keep their
                    // detail; the others get their own service name but the root trace id.
                    if (isTraiceIdFilled(tsubEx)) {
                        continue;
                    }
                    BoffSvcErrInfo subErrInfo = subErrInfos.get(i);
                    fillSvcInfo(subErrInfo, tsubEx, getSourcedServiceName(tsubEx),traceId,lang);
                }
            }
        }
    }

    /**
     * Prefers the exception's own svcName, then the application name from the deployment
     * environment, and falls back to an empty string with a warning.
     */
    private String getSourcedServiceName(ServiceException serviceException) {
        if (serviceException instanceof TreeServiceException) {
            String svcName = ((TreeServiceException) serviceException).getSvcName();
            if (!StringUtils.isEmpty(svcName)) {
                return svcName;
            }
        }
        String svcName = DefaultEnvUtil.getAppName();
        if (!StringUtils.isEmpty(svcName)) {
            return svcName;
        }
        LOGGER.warn("get service name failed.");
        return "";
    }

}
