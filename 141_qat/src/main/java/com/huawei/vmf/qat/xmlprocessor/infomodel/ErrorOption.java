package com.huawei.vmf.qat.xmlprocessor.infomodel;

/**
 * The error option when process at engine
 * 
 */
public enum ErrorOption {
    /**
     * error option when process message: continue on error.
     */
    CONTINUE_ON_ERROR("continueOnError"),
    
    /**
     * error option when process message: rollback on error.
     */
    ROLLBACK_ON_ERROR("rollbackOnError"),
    
    /**
     * error option when process message: stop on error.
     */
    STOP_ON_ERROR("stopOnError");
    
    /**
     * The description string is returned so the option prints in the form the engine message
     * expects, such as "stopOnError".
     */
    @Override
    public String toString() {
        return description;
    }
    
    private ErrorOption(String description) {
        this.description = description;
    }
    
    /**
     * To get the description of the object.
     * 
     * @return the description
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * The description of the error option.
     * 
     */
    private String description;
}
