package com.huawei.vmf.qat.autogui.service;

/**
 * Element class.
 *
 */
public class Element {
    /**
     * keyref.
     */
    private String  keyref;
    /**
     * check condition.
     */
    private String  operation;
    /**
     * optional.
     */
    private String  optional;
    /**
     * Type.
     */
    private String  type;
    /**
     * XPath.
     */
    private String  xpath;

    /**
     * @return the keyref
     */
    public String getKeyref() {
        return keyref;
    }

    /**
     * @return the operation
     */
    public String getOperation() {
        return operation;
    }

    /**
     * @return the optional
     */
    public String getOptional() {
        return optional;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @return the xpath
     */
    public String getXpath() {
        return xpath;
    }

    /**
     * @param keyref the keyref to set
     */
    public void setKeyref(String keyref) {
        this.keyref = keyref;
    }

    /**
     * @param operation the operation to set
     */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * @param optional the optional to set
     */
    public void setOptional(String optional) {
        this.optional = optional;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param xpath the xpath to set
     */
    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

}
