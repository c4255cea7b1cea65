package com.huawei.vmf.common.res;

import com.huawei.vmf.common.exception.ErrorInfo;
import com.huawei.vmf.common.exception.VMFException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * Service resource exception class
 * 
 */
public class ResException extends VMFException
{
    private static final long serialVersionUID = 1L;

    /**
     * Error information list
     */
    private List<ErrorInfo> errInfos = new ArrayList<ErrorInfo>();

    /**
     * @param errCode error code
     * @param errParam error parameter
     * @param errInfos error information list
     */
    public ResException(int errCode, String errParam, List<ErrorInfo> errInfos) {
        // A null or empty list leaves errInfos as the empty list, so callers never get null back
        // from getErrInfos.
        super(errCode, errParam);
        if (!CollectionUtils.isEmpty(errInfos)) {
            // Entries are copied into this exception's own list, so later changes to the caller's
            // list do not affect it.
            this.errInfos.addAll(errInfos);
        }
    }

    /**
     * Copy and add exceptions
     * 
     * @param rmEx service exception object
     */
    public void merge(ResException rmEx) {
        if (null != rmEx) {
            // Merging a null exception is ignored; merging an exception into itself would add its
            // entries twice.
            errInfos.addAll(rmEx.errInfos);
        }
    }

    /**
     * Get all error information
     * 
     * @return List<ErrorInfo> exception list
     */
    public List<ErrorInfo> getErrInfos() {
        // Returns the internal list itself, so callers that modify it change this exception's
        // error information.
        return errInfos;
    }
}
