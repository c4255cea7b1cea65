/*
 * Converts between the internal BoffSvcErrInfo error tree and the NBI error body, and back again.
 * The constructor walks the root and its sub-errors depth-first into one flat NbiErr list. toBoff
 * reverses this: the first entry becomes the root and every later entry becomes its direct
 * sub-error, so nesting deeper than one level is not restored. Within each entry, the first
 * description argument becomes the error-message and the rest become error-paras. The custom
 * serializer wraps the list under an "errors" key, prefixed with a configured namespace when one
 * is set.
 */
package com.huawei.boff.error.nbi;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.huawei.boff.error.BoffErrorCfg;
import com.huawei.boff.error.BoffSvcErrInfo;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.boff.error.ErrorInfo;
import com.huawei.boff.error.ExceptionFormater;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * NBI的异常定义，这个异常定义为被返回给用户的异常
 *
 * errors：被返回给客户端的对象定义，这个结构下面包含多个error列表
 * error： 表示单个异常， error是一个一个列表结构
 * errorType： 异常类型
 * errorTag：异常语义，用来说明异常发生的具体原因
 * errorPath：异常产生的路径
 * errorMessage：异常描述的关键键值
 * errorInfo：异常的扩展信息
 */
@JsonSerialize(using = NbiErrData.NameSapceCustomSerializer.class)
public class NbiErrData implements ErrorInfo {
    public static final String ERROR_TYPE = "error-type";
    public static final String ERROR_TAG = "error-tag";
    public static final String ERROR_PATH = "error-path";
    public static final String ERROR_MESSAGE = "error-message";
    public static final String ERROR_INFO = "error-info";

    /**
     * Starts as an empty container so the constructor can append to it directly; setErrors may
     * replace it with null, which toBoff checks for.
     */
    private NbiErrs errors = new NbiErrs();

    /**
     * The argument must be non-null: NbiErr tolerates null, but getSubopExceptionList is called on
     * it directly.
     */
    public NbiErrData(BoffSvcErrInfo boffSvcErrInfo) {
        //第一个元素
        List<NbiErr> error = errors.getError();
        NbiErr firstErr = new NbiErr(boffSvcErrInfo);
        error.add(firstErr);

        //其他元素
        addSubErrors(error, boffSvcErrInfo.getSubopExceptionList());
    }

    /**
     * Appends in pre-order, e.g. root A with sub-errors B (which has child C) and D gives the list
     * A, B, C, D.
     */
    private void addSubErrors(List<NbiErr> error, List<BoffSvcErrInfo> boffErrors) {
        if (CollectionUtils.isNotEmpty(boffErrors)) {
            for (BoffSvcErrInfo boffError : boffErrors) {
                error.add(new NbiErr(boffError));
                addSubErrors(error, boffError.getSubopExceptionList());
            }
        }
    }

    @Override
    public BoffSvcException toException() {
        return ExceptionFormater.errInfo2Exception(this.toBoff());
    }

    private BoffSvcErrInfo toBoff() {
        // With no entries the result is an empty BoffSvcErrInfo, not null.
        if (errors == null || CollectionUtils.isEmpty(errors.getError())) {
            return new BoffSvcErrInfo();
        }

        List<NbiErr> error = errors.getError();
        NbiErr firstErr = error.get(0);
        BoffSvcErrInfo boffSvcErrInfo = firstErr.toBoff();

        // A single entry is returned as is, with no sub-error list set.
        if (error.size() == 1) {
            return boffSvcErrInfo;
        }

        List<BoffSvcErrInfo> subopExceptionList = new ArrayList<>(error.size() - 1);

        // Each later entry becomes a direct child of the first: A, B, C, D yields A with
        // sub-errors [B, C, D], so C is no longer under B.
        for (int i = 1; i < error.size(); i++) {
            subopExceptionList.add(error.get(i).toBoff());
        }

        boffSvcErrInfo.setSubopExceptionList(subopExceptionList);

        return boffSvcErrInfo;
    }

    /**
     * Returns null for a null or empty array, which leaves errorMessage null.
     */
    private static String getFirst(String[] strs) {
        if (strs == null || strs.length == 0) {
            return null;
        }

        return strs[0];
    }

    /**
     * Returns everything after the first element, e.g. {"m", "p1", "p2"} gives {"p1", "p2"}; fewer
     * than two elements give an empty array.
     */
    private static String[] getLasts(String[] strs) {
        if (strs == null || strs.length < 2) {
            return new String[0];
        }

        String[] lasts = new String[strs.length - 1];
        System.arraycopy(strs, 1, lasts, 0, strs.length - 1);

        return lasts;
    }

    public NbiErrData() {
    }

    public NbiErrs getErrors() {
        return errors;
    }

    public void setErrors(NbiErrs errors) {
        this.errors = errors;
    }

    /**
     * 定制化序列化类型
     *
     */
    public static class NameSapceCustomSerializer extends JsonSerializer<NbiErrData> {
        @Override
        public void serialize(NbiErrData value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
            gen.writeStartObject();

            // With namespace "ns" the key is "ns:errors"; an empty or null namespace falls back to
            // plain "errors".
            if (StringUtils.isNotEmpty(BoffErrorCfg.getNbiErrorNameSpace())) {
                // 如果存在命名空间，需要加上
                gen.writeObjectField(BoffErrorCfg.getNbiErrorNameSpace() + ":errors", value.errors);
            } else {
                gen.writeObjectField("errors", value.errors);
            }

            gen.writeEndObject();
        }
    }

    /**
     * error parameter info
     *
     */
    public static class ErrPara {
        @JsonProperty("error-para")
        private String errorPara;

        public String getErrorPara() {
            return errorPara;
        }

        @JsonProperty("error-para")
        public void setErrorPara(String errorPara) {
            this.errorPara = errorPara;
        }
    }

    /**
     * 异常返回的异常信息
     *
     */
    public static class ErrInfo {
        @JsonProperty("error-code")
        private String errorCode;

        @JsonProperty("error-paras")
        private List<ErrPara> errParas = new ArrayList<>(2);

        public String getErrorCode() {
            return errorCode;
        }

        public List<ErrPara> getErrParas() {
            return errParas;
        }

        @JsonProperty("error-code")
        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        @JsonProperty("error-paras")
        public void setErrParas(List<ErrPara> errParas) {
            this.errParas = errParas;
        }
    }

    /**
     * nbi错误描述实体对象
     *
     */
    public static class NbiErr {
        @JsonProperty(ERROR_TYPE)
        private String errorType;

        @JsonProperty(ERROR_TAG)
        private String errorTag;

        @JsonProperty(ERROR_PATH)
        private String errorPath;

        @JsonProperty(ERROR_MESSAGE)
        private String errorMessage;

        @JsonProperty("error-info")
        private ErrInfo errorInfo = new ErrInfo();

        /**
         * On null input every field stays null except errorInfo, which keeps its empty ErrInfo.
         */
        public NbiErr(BoffSvcErrInfo boffSvcErrInfo) {
            if (boffSvcErrInfo == null) {
                return;
            }

            // The exception id is written as error-code inside error-info, not as a top-level
            // field.
            errorInfo.setErrorCode(boffSvcErrInfo.getExceptionId());
            setErrorMessage(getFirst(boffSvcErrInfo.getDescArgs()));
            setErrorType(boffSvcErrInfo.getExceptionType());
            // Tag and path travel in the extend info under the "error-tag" and "error-path" keys,
            // and toBoff writes them back under the same keys.
            setErrorTag((String) boffSvcErrInfo.getExtendInfo(ERROR_TAG));
            setErrorPath((String) boffSvcErrInfo.getExtendInfo(ERROR_PATH));

            // The remaining description arguments are kept in order as error-paras.
            String[] errParaStrs = getLasts(boffSvcErrInfo.getDescArgs());

            for (String errParaStr : errParaStrs) {
                ErrPara errPara = new ErrPara();
                errPara.setErrorPara(errParaStr);

                errorInfo.getErrParas().add(errPara);
            }
        }

        public BoffSvcErrInfo toBoff() {
            BoffSvcErrInfo boffSvcErrInfo = new BoffSvcErrInfo();

            //错误编号
            if (errorInfo != null) {
                // A null errorInfo, possible after setErrorInfo(null), leaves the exception id
                // unset.
                boffSvcErrInfo.setExceptionId(errorInfo.errorCode);
            }

            //错误类型
            boffSvcErrInfo.setExceptionType(errorType);

            //错误描述参数
            boffSvcErrInfo.setDescArgs(getDestArgs());

            // Null tag or path is not added, so an absent extend entry stays absent after a round
            // trip.
            if (errorTag != null) {
                boffSvcErrInfo.addExtendInfo(ERROR_TAG, errorTag);
            }

            if (errorPath != null) {
                boffSvcErrInfo.addExtendInfo(ERROR_PATH, errorPath);
            }

            return boffSvcErrInfo;
        }

        /**
         * 组装内部使用的描述参数
         *
         * @return 返回boff描述参数
         */
        private String[] getDestArgs() {
            // Rebuilds the argument array that getFirst and getLasts split apart: message "m" with
            // paras [p1, p2] gives {"m", "p1", "p2"}; without paras the result is {"m"}, or {null}
            // when there is no message.
            if (errorInfo == null || errorInfo.getErrParas().isEmpty()) {
                return new String[]{errorMessage};
            }

            List<ErrPara> errorParas = errorInfo.getErrParas();
            String[] rst = new String[errorParas.size() + 1];
            rst[0] = errorMessage;

            for (int i = 1; i < rst.length; i++) {
                rst[i] = errorParas.get(i - 1).getErrorPara();
            }

            return rst;
        }

        /**
         * Lets an instance be created empty and filled through the setters, as Jackson does when
         * reading JSON.
         */
        public NbiErr() {
        }

        public String getErrorType() {
            return errorType;
        }

        public String getErrorTag() {
            return errorTag;
        }

        public String getErrorPath() {
            return errorPath;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public ErrInfo getErrorInfo() {
            return errorInfo;
        }

        @JsonProperty(ERROR_TYPE)
        public void setErrorType(String errorType) {
            this.errorType = errorType;
        }

        @JsonProperty(ERROR_TAG)
        public void setErrorTag(String errorTag) {
            this.errorTag = errorTag;
        }

        @JsonProperty(ERROR_PATH)
        public void setErrorPath(String errorPath) {
            this.errorPath = errorPath;
        }

        @JsonProperty(ERROR_MESSAGE)
        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        @JsonProperty(ERROR_INFO)
        public void setErrorInfo(ErrInfo errorInfo) {
            this.errorInfo = errorInfo;
        }
    }

    /**
     * Adds the inner level of the body, so the JSON takes the form "errors": {"error": [...]}.
     */
    public static class NbiErrs {
        private List<NbiErr> error = new ArrayList<>(1);

        public List<NbiErr> getError() {
            return error;
        }

        public void setError(List<NbiErr> error) {
            this.error = error;
        }
    }
}
