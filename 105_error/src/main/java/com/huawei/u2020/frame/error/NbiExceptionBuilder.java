/*
 * Builds ServiceExceptions marked for NBI output by forwarding each setter to a wrapped Boff
 * builder, then converting the Boff result through SvcExceptionBuilder.fromBoff. newNbiException
 * presets the APPLICATION type and an nbi-tag extend info set to true. U2020ExceptionHandler
 * checks that tag and returns NbiErrData instead of the plain error info. The
 * build(ServiceException) variant instead copies only the collected extend infos onto an existing
 * exception.
 */
package com.huawei.u2020.frame.error;

import com.huawei.boff.error.BoffExceptionType;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.boff.error.BoffSvcExceptionBuilder;
import com.huawei.boff.error.nbi.ErrorTag;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.frame.error.exception.TreeServiceException;

import java.util.Map;

public class NbiExceptionBuilder {

    /**
     * Extend-info key whose Boolean true value makes U2020ExceptionHandler.formatMessage return an
     * NbiErrData body.
     */
    public static final String NBI_TAG = "nbi-tag";

    private final BoffSvcExceptionBuilder adaptee = BoffSvcExceptionBuilder.newSvcException();
    /**
     * Set once httpCode is called, so a later errorTag(ErrorTag) keeps the explicit code instead
     * of the tag's default.
     */
    private boolean httpCodeSetted = false;

    private NbiExceptionBuilder() {
    }

    public static NbiExceptionBuilder newNbiException() {
        NbiExceptionBuilder builder = new NbiExceptionBuilder();
        builder.errorType(BoffExceptionType.APPLICATION);
        builder.adaptee.addExtendInfo(NBI_TAG, true);
        return builder;
    }

    /**
     * Each exception is converted with SvcExceptionBuilder.toBoff, which carries its own nested
     * sub-exceptions, and is added as one sub-operation exception.
     */
    public NbiExceptionBuilder addExceptions(ServiceException... subOpExceptions) {
        for (ServiceException subOpException : subOpExceptions) {
            this.adaptee.addSubOpExceptions(new BoffSvcException[]{SvcExceptionBuilder.toBoff(subOpException)});
        }
        return this;
    }

    public NbiExceptionBuilder errorCode(String errorCode) {
        this.adaptee.id(errorCode);
        return this;
    }

    public NbiExceptionBuilder errorType(BoffExceptionType errorType) {
        this.adaptee.type(errorType.name());
        return this;
    }

    public NbiExceptionBuilder errorType(String errorType) {
        this.adaptee.type(errorType);
        return this;
    }

    /**
     * Also applies the tag's HTTP code unless httpCode was called earlier; calling httpCode
     * afterwards overrides it anyway, so an explicit code wins in either order.
     */
    public NbiExceptionBuilder errorTag(ErrorTag errorTag) {
        this.adaptee.addExtendInfo("error-tag", errorTag.getTag());
        if (!this.httpCodeSetted) {
            this.adaptee.httpCode(errorTag.getHttpCode());
        }
        return this;
    }

    /**
     * Unlike the ErrorTag overload, a plain tag string leaves the HTTP code unchanged.
     */
    public NbiExceptionBuilder errorTag(String errorTag) {
        this.adaptee.addExtendInfo("error-tag", errorTag);
        return this;
    }

    public NbiExceptionBuilder errorPath(final String errorPath) {
        this.adaptee.addExtendInfo("error-path", errorPath);
        return this;
    }

    public NbiExceptionBuilder httpCode(int httpCode) {
        this.adaptee.httpCode(httpCode);
        this.httpCodeSetted = true;
        return this;
    }

    public NbiExceptionBuilder message(String message) {
        this.adaptee.message(message);
        return this;
    }

    public NbiExceptionBuilder cause(Throwable cause) {
        this.adaptee.cause(cause);
        return this;
    }

    public NbiExceptionBuilder addParas(String... paras) {
        this.adaptee.addDescArgs(paras);
        return this;
    }

    public ServiceException build() {
        return SvcExceptionBuilder.fromBoff(this.adaptee.build());
    }

    /**
     * Uses none of this builder's id, message, type or arguments and only merges its extend infos
     * (nbi-tag, error-tag, error-path) into the result. A non-tree exception is first copied into
     * a new TreeServiceException marked formatted, so ex itself is then not changed.
     */
    public ServiceException build(ServiceException ex) {
        TreeServiceException target;
        if (ex instanceof TreeServiceException) {
            target = (TreeServiceException) ex;
        } else {
            target = new TreeServiceException(ex.getId(), ex.getMessage(), ex.getCause());
            target.setExceptionArgs(ex.getExceptionArgs());
            target.setHttpCode(ex.getHttpCode());
            target.setFormated(true);
        }
        Map<String, Object> targetExtendInfo = target.getExtendInfos();
        Map<String, Object> srcExtendInfo = this.adaptee.getExtendInfos();
        // With no existing map the builder's map is set; otherwise its entries are put in,
        // replacing target values under the same keys.
        if (targetExtendInfo == null) {
            target.setExtendInfos(srcExtendInfo);
        } else if (srcExtendInfo != null) {
            targetExtendInfo.putAll(srcExtendInfo);
        }
        return target;
    }
}
