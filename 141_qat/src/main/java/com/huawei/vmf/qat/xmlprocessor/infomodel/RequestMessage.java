package com.huawei.vmf.qat.xmlprocessor.infomodel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class describes a request message, which will b exclusive for a mo, this
 * is used to config brick, distribute to the corresponding client to execute
 */
public class RequestMessage {
    /**
     * Every constructor leaves at least the given MOs in the list. Only the list constructor can
     * produce an empty message.
     */
    public RequestMessage(LightMO mo) {
        this.mos.add(mo);
    }
    
    /**
     * This is the only constructor that sets a non-default error option. The others keep
     * CONTINUE_ON_ERROR.
     */
    public RequestMessage(LightMO mo, ErrorOption errorOption) {
        this.mos.add(mo);
        this.errorOption = errorOption;
    }
    
    public RequestMessage(List<LightMO> mos) {
        // Copies the elements into this message's own list, so later changes to the caller's list
        // are not seen here.
        this.mos.addAll(mos);
    }

    /**
     * add mos to current rm.
     * 
     * @param newMos
     *            new mos to add
     */
    public void addMOs(List<LightMO> newMos) {
        // Appends MOs without removing duplicates.
        this.mos.addAll(newMos);
    }

    /**
     * Returns the first MO. Throws IndexOutOfBoundsException when the message holds no MOs.
     */
    public LightMO getMo() {
        return this.mos.get(0);
    }
    
    @Override
    public String toString() {
        // Prints only the error option and the log XML, never the request XML.
        StringBuffer sb = new StringBuffer("{");
        sb.append("errorOption=").append(errorOption);
        sb.append(", Xml=").append(logXml);
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * To get the errorOption.
     * 
     * @return the errorOption
     */
    public ErrorOption getErrorOption() {
        return errorOption;
    }
    
    /**
     * To get the logXml.
     * 
     * @return the logXml
     */
    public String getLogXml() {
        return logXml;
    }
    
    /**
     * To get the Mo.
     * 
     * @return the mos
     */
    public List<LightMO> getMos() {
        // Returns the live internal list, so callers' changes alter this message.
        return mos;
    }
    
    /**
     * To get the requestXml.
     * 
     * @return the requestXml
     */
    public String getRequestXml() {
        return requestXml;
    }
    
    /**
     * To set the errorOption.
     * 
     * @param errorOption
     *            the errorOption to set
     */
    public void setErrorOption(ErrorOption errorOption) {
        this.errorOption = errorOption;
    }
    
    /**
     * To set the logXml.
     * 
     * @param logXml
     *            the logXml to set
     */
    public void setLogXml(String logXml) {
        this.logXml = logXml;
    }
    
    /**
     * To set the requestXml.
     * 
     * @param requestXml
     *            the requestXml to set
     */
    public void setRequestXml(String requestXml) {
        this.requestXml = requestXml;
    }

    /**
     * Error option when process message.
     */
    private ErrorOption errorOption = ErrorOption.CONTINUE_ON_ERROR;
    
    /**
     * The XML format message which can be logged.
     */
    private String logXml;
    
    /**
     * List of mos in this RequestMessage.
     */
    private List<LightMO> mos = new ArrayList<LightMO>();

    /**
     * The XML format message which need to request to engine.
     */
    private String requestXml;
    
}
