/*
 * Builds ServiceExceptions through a wrapped Boff builder and converts between the framework's
 * ServiceException tree and BoffSvcException in both directions. toBoff always copies id, message,
 * cause, HTTP code, stack trace and the four argument arrays. Type, help id, formatted flag,
 * extend infos and sub-operation exceptions are copied only from a TreeServiceException. fromBoff
 * always produces a TreeServiceException and copies all of these, recursing through
 * sub-exceptions. A U2000 error code travels in the u2000ErrorCode extend info, which fromBoff
 * uses to choose U2000ServiceException as the result type.
 */
package com.huawei.u2020.frame.error;

import com.huawei.boff.error.BoffExceptionType;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.boff.error.BoffSvcExceptionBuilder;
import com.huawei.bsp.remoteservice.exception.ExceptionArgs;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.frame.error.exception.TreeServiceException;
import com.huawei.u2020.frame.error.u2k.U2000ServiceException;

import java.util.ArrayList;
import java.util.List;

public class SvcExceptionBuilder {

    private final BoffSvcExceptionBuilder adaptee = BoffSvcExceptionBuilder.newSvcException();

    private SvcExceptionBuilder() {
    }

    public static SvcExceptionBuilder newSvcException() {
        return new SvcExceptionBuilder();
    }

    /**
     * Uses a fixed error id and stores errorCode, boxed to Long, under u2000ErrorCode; fromBoff
     * reads that key back to build a U2000ServiceException.
     */
    public static SvcExceptionBuilder newU2000SvcException(long errorCode) {
        SvcExceptionBuilder svcExceptionBuilder = new SvcExceptionBuilder();
        svcExceptionBuilder.id("u2020basecbb.u2ksvc.qif_fail");
        svcExceptionBuilder.adaptee.addExtendInfo("u2000ErrorCode", errorCode);
        return svcExceptionBuilder;
    }

    public SvcExceptionBuilder id(String id) {
        adaptee.id(id);
        return this;
    }

    public SvcExceptionBuilder type(BoffExceptionType type) {
        adaptee.type(type);
        return this;
    }

    public SvcExceptionBuilder cause(Throwable cause) {
        adaptee.cause(cause);
        return this;
    }

    public SvcExceptionBuilder httpCode(int httpCode) {
        adaptee.httpCode(httpCode);
        return this;
    }

    public SvcExceptionBuilder message(String message) {
        adaptee.message(message);
        return this;
    }

    public SvcExceptionBuilder addDescArgs(String... descArgs) {
        adaptee.addDescArgs(descArgs);
        return this;
    }

    public SvcExceptionBuilder addDetailArgs(String... detailArgs) {
        adaptee.addDetailArgs(detailArgs);
        return this;
    }

    public SvcExceptionBuilder addReasonArgs(String... reasonArgs) {
        adaptee.addReasonArgs(reasonArgs);
        return this;
    }

    public SvcExceptionBuilder addAdviceArgs(String... adviceArgs) {
        adaptee.addAdviceArgs(adviceArgs);
        return this;
    }

    /**
     * Each exception is converted with toBoff, so a TreeServiceException keeps its own nested
     * sub-exceptions in the Boff form.
     */
    public SvcExceptionBuilder addSubOpExceptions(ServiceException... subOpExceptions) {
        for (ServiceException subOpException : subOpExceptions) {
            adaptee.addSubOpExceptions(new BoffSvcException[]{SvcExceptionBuilder.toBoff(subOpException)});
        }
        return this;
    }

    public ServiceException build() {
        BoffSvcException orgException = adaptee.build();
        return SvcExceptionBuilder.fromBoff(orgException);
    }

    public static BoffSvcException toBoff(ServiceException svcException) {
        BoffSvcException target = new BoffSvcException(svcException.getMessage(), svcException.getCause());
        target.setStackTrace(svcException.getStackTrace());
        target.setExceptionId(svcException.getId());
        target.setHttpCode(svcException.getHttpCode());
        ExceptionArgs exceptionArgs = svcException.getExceptionArgs();
        if (exceptionArgs != null) {
            target.setAdviceArgs(exceptionArgs.getAdviceArgs());
            target.setDescArgs(exceptionArgs.getDescArgs());
            target.setDetailArgs(exceptionArgs.getDetailArgs());
            target.setReasonArgs(exceptionArgs.getReasonArgs());
        }
        // For a plain ServiceException only the fields copied above are carried over.
        if (!(svcException instanceof TreeServiceException)) {
            return target;
        }
        TreeServiceException treeServiceException = (TreeServiceException) svcException;
        target.setExceptionType(treeServiceException.getExceptionType());
        target.setHelpid(treeServiceException.getHelpid());
        target.setFormated(treeServiceException.isFormated());
        target.setExtendInfos(treeServiceException.getExtendInfos());
        // The U2000 code is added after the extend infos are copied, so this entry reflects the
        // exception's current code; fromBoff detects this key on the way back.
        if (treeServiceException instanceof U2000ServiceException) {
            U2000ServiceException u2kServiceException = (U2000ServiceException) treeServiceException;
            target.addExtendInfo("u2000ErrorCode", u2kServiceException.getU2020ErrorCode());
        }
        // The new list is attached before it is filled and each element is converted recursively,
        // so nesting depth is preserved; a null list stays null on the Boff side.
        List<ServiceException> subsExceptionList = treeServiceException.getSubopExceptionList();
        if (subsExceptionList != null) {
            List<BoffSvcException> subopExceptionList = new ArrayList<BoffSvcException>(subsExceptionList.size());
            target.setSubopExceptionList(subopExceptionList);
            for (ServiceException subException : subsExceptionList) {
                subopExceptionList.add(SvcExceptionBuilder.toBoff(subException));
            }
        }

        return target;
    }

    public static ServiceException fromBoff(BoffSvcException boffSvcExc) {
        // The stored value must be a Long, as newU2000SvcException puts it; any other type makes
        // this cast throw ClassCastException.
        Long u2kErrorCode = (Long) boffSvcExc.getExtendInfo("u2000ErrorCode");
        TreeServiceException target;
        if (u2kErrorCode != null) {
            target = new U2000ServiceException(boffSvcExc.getExceptionId(), boffSvcExc.getMessage(),
                    boffSvcExc.getCause());
            ((U2000ServiceException) target).setU2020ErrorCode(u2kErrorCode);
        } else {
            target = new TreeServiceException(boffSvcExc.getExceptionId(), boffSvcExc.getMessage(),
                    boffSvcExc.getCause());
        }
        target.setId(boffSvcExc.getExceptionId());
        target.setExceptionType(boffSvcExc.getExceptionType());
        target.setStackTrace(boffSvcExc.getStackTrace());
        target.setHttpCode(boffSvcExc.getHttpCode());
        target.setHelpid(boffSvcExc.getHelpid());
        target.setFormated(boffSvcExc.isFormated());
        // The result always gets an ExceptionArgs object, even when the Boff arrays are null;
        // U2020ExceptionHandler.setU2kDetailArgs reads it without a null check.
        ExceptionArgs exceptionArgs = new ExceptionArgs();
        exceptionArgs.setAdviceArgs(boffSvcExc.getAdviceArgs());
        exceptionArgs.setDescArgs(boffSvcExc.getDescArgs());
        exceptionArgs.setDetailArgs(boffSvcExc.getDetailArgs());
        exceptionArgs.setReasonArgs(boffSvcExc.getReasonArgs());
        target.setExceptionArgs(exceptionArgs);
        target.setExtendInfos(boffSvcExc.getExtendInfos());
        // Mirrors toBoff: sub-exceptions are converted recursively, so a U2000 code on a nested
        // exception also yields a nested U2000ServiceException.
        List<BoffSvcException> subExceptionList = boffSvcExc.getSubopExceptionList();
        if (subExceptionList != null) {
            List<ServiceException> subopExceptionList = new ArrayList<ServiceException>(subExceptionList.size());
            target.setSubopExceptionList(subopExceptionList);
            for (BoffSvcException sub : subExceptionList) {
                subopExceptionList.add(SvcExceptionBuilder.fromBoff(sub));
            }
        }
        return target;
    }
}
