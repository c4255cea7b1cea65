/*
 * Converts between BoffSvcException and the BoffSvcErrInfo data object in both directions,
 * recursing into sub-operation lists. Going from exception to data, fillExceptionFromCfg first
 * writes type, HTTP code and extend infos from config keys prefixed with the exception id. After
 * that, either the stored arguments are copied as they are, when the exception is marked
 * formatted, or formatException resolves them per language through ErrcodeResUtil. The reverse
 * direction marks the new exception formatted, so converting it back skips the language lookup.
 */
package com.huawei.boff.error;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ExceptionFormater {
    private static final Logger LOGGER = LoggerFactory.getLogger(ExceptionFormater.class);

    private ExceptionFormater() {

    }

    /**
     * Copies each field from errInfo and converts sub-operations through their own toException.
     * The formatted flag set here makes a later exception2ErrInfo reuse these arguments instead of
     * resolving resources again.
     */
    public static BoffSvcException errInfo2Exception(BoffSvcErrInfo errInfo) {
        BoffSvcException exception = new BoffSvcException();
        exception.setFormated(true);
        exception.setExceptionId(errInfo.getExceptionId());
        exception.setExceptionType(errInfo.getExceptionType());
        exception.setHelpid(errInfo.getHelpid());
        exception.setAdviceArgs(errInfo.getAdviceArgs());
        exception.setDescArgs(errInfo.getDescArgs());
        exception.setDetailArgs(errInfo.getDetailArgs());
        exception.setReasonArgs(errInfo.getReasonArgs());

        exception.setExtendInfos(errInfo.getExtendInfos());
        List<BoffSvcErrInfo> subopExceptionList = errInfo.getSubopExceptionList();
        if (CollectionUtils.isNotEmpty(subopExceptionList)) {
            List<BoffSvcException> svcExceptionList = new ArrayList<>(subopExceptionList.size());
            for (BoffSvcErrInfo boffSvcErrInfo : subopExceptionList) {
                svcExceptionList.add(boffSvcErrInfo.toException());
            }
            exception.setSubopExceptionList(svcExceptionList);
        }
        return exception;
    }

    /**
     * Mutates ex before reading it: config values overwrite its type and HTTP code and add extend
     * infos. Each sub-exception goes through this same method with the same lang, so config
     * filling and formatting apply at every level.
     */
    public static BoffSvcErrInfo exception2ErrInfo(BoffSvcException ex, String lang) {
        // 从配置文件中填充异常信息
        fillExceptionFromCfg(ex);

        BoffSvcErrInfo exceptionData = new BoffSvcErrInfo();

        String exceptionId = ex.getExceptionId();
        exceptionData.setExceptionId(exceptionId);

        exceptionData.setExceptionType(ex.getExceptionType());
        // Extend infos, including any error-tag added from config, must be set before
        // formatException runs, because setDescArgs checks error-tag on exceptionData.
        exceptionData.setExtendInfos(ex.getExtendInfos());

        if (ex.isFormated()) {
            exceptionData.setDescArgs(ex.getDescArgs());
            exceptionData.setReasonArgs(ex.getReasonArgs());
            exceptionData.setAdviceArgs(ex.getAdviceArgs());
            exceptionData.setDetailArgs(ex.getDetailArgs());
            exceptionData.setHelpid(ex.getHelpid());
        } else {
            formatException(ex, lang, exceptionData);
        }

        List<BoffSvcException> subopExceptionList = ex.getSubopExceptionList();
        if (CollectionUtils.isNotEmpty(subopExceptionList)) {
            List<BoffSvcErrInfo> subExceptionDataList = new ArrayList<>(subopExceptionList.size());
            for (BoffSvcException se : subopExceptionList) {
                subExceptionDataList.add(exception2ErrInfo(se, lang));
            }
            exceptionData.setSubopExceptionList(subExceptionDataList);
        }

        return exceptionData;
    }

    /**
     * For desc, reason, advice and detail, the raw arguments are kept only when no language
     * resource exists for the id plus suffix and the first argument is not blank. Otherwise the
     * result is a one-element array holding the text getPropArg builds from the resource key and
     * the raw arguments. The help id takes the resource value when present and otherwise falls
     * back to the exception's own.
     */
    private static void formatException(BoffSvcException ex, String lang, BoffSvcErrInfo exceptionData) {
        String[] descArgs = ex.getDescArgs();
        String[] detailArgs = ex.getDetailArgs();
        String[] reasonArgs = ex.getReasonArgs();
        String[] adviceArgs = ex.getAdviceArgs();

        // 异常id
        String exceptionId = ex.getExceptionId();

        // 判断多语资源文件中是否存在对应的国际化资源
        boolean helpResExit = ErrcodeResUtil.resExit(exceptionId + "_helpid", lang);
        boolean descResExit = ErrcodeResUtil.resExit(exceptionId + "_desc", lang);
        boolean detailResExit = ErrcodeResUtil.resExit(exceptionId + "_detail", lang);
        boolean reasonResExit = ErrcodeResUtil.resExit(exceptionId + "_reason", lang);
        boolean adviceResExit = ErrcodeResUtil.resExit(exceptionId + "_advice", lang);

        // 资源文件中存在helpid时优先使用资源文件中的值
        if (helpResExit) {
            exceptionData.setHelpid(ErrcodeResUtil.getProperty(exceptionId + "_helpid", lang));
        } else {
            exceptionData.setHelpid(ex.getHelpid());
        }

        // 资源不存在且参数非空时，直接使用原参数
        if (!descResExit && !isEmpty(descArgs)) {
            exceptionData.setDescArgs(descArgs);
        } else {
            setDescArgs(lang, exceptionData, descArgs, exceptionId);
        }

        if (!reasonResExit && !isEmpty(reasonArgs)) {
            exceptionData.setReasonArgs(reasonArgs);
        } else {
            exceptionData.setReasonArgs(new String[]{ErrcodeResUtil.getPropArg(exceptionId + "_reason", lang,
                    reasonArgs)});
        }

        if (!adviceResExit && !isEmpty(adviceArgs)) {
            exceptionData.setAdviceArgs(adviceArgs);
        } else {
            exceptionData.setAdviceArgs(new String[]{ErrcodeResUtil.getPropArg(exceptionId + "_advice", lang,
                    adviceArgs)});
        }

        if (!detailResExit && !isEmpty(detailArgs)) {
            exceptionData.setDetailArgs(detailArgs);
        } else {
            exceptionData.setDetailArgs(new String[]{ErrcodeResUtil.getPropArg(
                    exceptionId + "_detail", lang, detailArgs)});
        }
    }

    /**
     * With non-blank arguments and an error-tag extend info, the formatted text is put in front of
     * the raw arguments, so {"a","b"} becomes {formatted, "a", "b"}. Otherwise only the formatted
     * text is kept.
     */
    private static void setDescArgs(String lang, BoffSvcErrInfo exceptionData, String[] descArgs, String exceptionId) {
        if (!isEmpty(descArgs) && exceptionData.getExtendInfo("error-tag") != null) {
            String[] nDescArgs = new String[descArgs.length + 1];

            nDescArgs[0] = ErrcodeResUtil.getPropArg(exceptionId + "_desc", lang, descArgs);
            System.arraycopy(descArgs, 0, nDescArgs, 1, descArgs.length);
            exceptionData.setDescArgs(nDescArgs);
        } else {
            exceptionData.setDescArgs(new String[]{ErrcodeResUtil.getPropArg(exceptionId + "_desc", lang, descArgs)});
        }
    }

    // 尝试从配置文件中读取异常值设置到BoffSvcException中
    private static void fillExceptionFromCfg(BoffSvcException ex) {
        // Each config key is the exception id plus a suffix; a null lookup leaves the existing
        // value untouched.
        String id = ex.getExceptionId();

        // 填充异常类型
        String exceptionType = ErrcodeResUtil.getCfg(id + "_exceptionType");
        if (exceptionType != null) {
            ex.setExceptionType(exceptionType);
        }

        // 填充HTTP状态码
        String httpCode = ErrcodeResUtil.getCfg(id + "_httpCode");
        // isNumeric rejects null, empty and signed values, but a digits-only string can still
        // overflow int, for example "3000000000". parseInt rejects that case, which is only
        // logged, and the HTTP code stays unchanged.
        if (StringUtils.isNumeric(httpCode)) {
            try {
                ex.setHttpCode(Integer.parseInt(httpCode));
            } catch (NumberFormatException e) {
                LOGGER.warn("set http status code {} failed!", httpCode);
            }
        }

        // 填充error-tag扩展信息
        String errorTag = ErrcodeResUtil.getCfg(id + "_errorTag");
        if (errorTag != null) {
            ex.addExtendInfo("error-tag", errorTag);
        }

        // 填充error-path扩展信息
        String errorPath = ErrcodeResUtil.getCfg(id + "_errorPath");
        if (errorPath != null) {
            ex.addExtendInfo("error-path", errorPath);
        }
    }

    /**
     * Only the first element is checked, so {" ", "x"} counts as empty and {"x", ""} does not.
     */
    private static boolean isEmpty(String[] arr) {
        return arr == null
                || arr.length == 0
                || StringUtils.isBlank(arr[0]);
    }
}
