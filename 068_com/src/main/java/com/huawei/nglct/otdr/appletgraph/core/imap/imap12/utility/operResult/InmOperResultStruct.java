package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult;

/**
 * Operator information. The implementation of the class is simple and is only
 * a data structure. The data record the reasons in addition to OperObj and
 * OperResult.
 */
public class InmOperResultStruct implements Comparable {
    /**
     * name or description of the object to be operated.
     */
    public String operObj = null;

    /**
     * result of the operated object.
     */
    public String operResult = null;

    /**
     * reason why the occurred result occurs. If the operation result is
     * successful, this parameter may not exist.
     */
    public String operReason = null;

    /**
     * Constructor.
     */
    public InmOperResultStruct() {
    }

    /**
     * Constructor.
     */
    public InmOperResultStruct(String operationObj, String operationResult, String operationReason) {
        operObj = operationObj;
        operResult = operationResult;
        operReason = operationReason;
    }

    /**
     * Compare two operObj values
     */
    public int compareTo(Object obj) {
        // Throws ClassCastException if obj is not an InmOperResultStruct.
        InmOperResultStruct oper = (InmOperResultStruct) obj;
        if (oper.operObj == null) {
            return 1;
        } else if (operObj == null) {
            return -1;
        } else {
            return operObj.compareTo(oper.operObj);
        }
    }
}
