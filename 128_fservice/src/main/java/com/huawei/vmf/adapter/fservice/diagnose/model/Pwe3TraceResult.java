/*
 * A data holder for a PWE3 trace result that keeps only a test name, a status code, an error code
 * and a collection of Pwe3TraceResultDetail entries. Equality and hashing use VmfMO's plus
 * testName, so two instances with equal VmfMO state and the same test name count as one in a
 * hash-based set. Details are appended through addPwe3TraceResultDetails or replaced through the
 * setter.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Pwe3TraceResult extends VmfMO
{
    private static final long serialVersionUID = 7419203578333535692L;

    public static final String TEST_NAME="testName";
    public static final String STATUS="status";
    public static final String ERROR_TYPE="errorType";
    public static final String PWE3_TRACE_RESULT_DETAILS="pwe3TraceResultDetails";
    
    /**
     * testName is the only field of this class used by equals and hashCode.
     */
    private String testName;
    private Integer status;
    private Integer errorType;
    
    /**
     * Null until a non-empty batch is added or the setter assigns a collection.
     */
    private Collection<Pwe3TraceResultDetail> pwe3TraceResultDetails;
    
    /**
     * PROCESSING is 0 and FINISHED is 1; the status field itself takes any Integer, null included.
     */
    public static final class STATUS_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer PROCESSING = 0;
        public static final Integer FINISHED = 1;
    }
    
    /**
     * SUCCESS is 0, FAILED is 1 and ERROR is 2. Use ERROR_TYPE_ENUM.SUCCESS.equals(getErrorType())
     * so that a null code gives false.
     */
    public static final class ERROR_TYPE_ENUM{
        private static final long serialVersionUID = 1L;
        
        public static final Integer SUCCESS = 0;
        public static final Integer FAILED = 1;
        public static final Integer ERROR = 2;
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.DGNTL;
    }
    
    /**
     * With superclass hash h and testName "x", the result is 31*h + "x".hashCode(); a null
     * testName adds 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }
    
    /**
     * Status, error code and details are ignored, so a trace still in progress and its finished
     * form compare equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        Pwe3TraceResult other = (Pwe3TraceResult)obj;
        return Objects.equals(testName, other.testName);
    }
    
    /**
     * A null or empty batch is ignored. The first real batch creates a default-capacity ArrayList,
     * and each later batch appends without de-duplication.
     */
    public void addPwe3TraceResultDetails(Collection<Pwe3TraceResultDetail> pwe3TraceResultDetails)
    {
        if(CollectionUtils.isEmpty(pwe3TraceResultDetails)){
            return;
        }
        if(null ==this.pwe3TraceResultDetails){
            this.pwe3TraceResultDetails = new ArrayList<Pwe3TraceResultDetail>();
        }
        this.pwe3TraceResultDetails.addAll(pwe3TraceResultDetails);
    }

    public String getTestName()
    {
        return testName;
    }

    public Integer getStatus()
    {
        return status;
    }

    public Integer getErrorType()
    {
        return errorType;
    }

    /**
     * Returns the live collection, or null if nothing was ever added or set.
     */
    public Collection<Pwe3TraceResultDetail> getPwe3TraceResultDetails()
    {
        return pwe3TraceResultDetails;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    public void setErrorType(Integer errorType)
    {
        this.errorType = errorType;
    }

    /**
     * Stores the caller's reference, so later additions through addPwe3TraceResultDetails change
     * the caller's collection as well.
     */
    public void setPwe3TraceResultDetails(Collection<Pwe3TraceResultDetail> pwe3TraceResultDetails)
    {
        this.pwe3TraceResultDetails = pwe3TraceResultDetails;
    }
    
}
