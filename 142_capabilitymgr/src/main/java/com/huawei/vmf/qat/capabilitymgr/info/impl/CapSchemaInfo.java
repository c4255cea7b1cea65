/*
 * Groups a schema file path with two XPath strings as a value object; all three are set only by
 * the constructor and no setters exist. equals compares them null-safely through
 * StringUtils.equals and hashCode mixes the same three fields, so equal instances hash alike and
 * can serve as map keys or set members.
 */
package com.huawei.vmf.qat.capabilitymgr.info.impl;

import org.apache.commons.lang3.StringUtils;

public class CapSchemaInfo {

    /**
     * schema File Path
     */
    private String schemaPath;

    /**
     * schema Item Xpath
     */
    private String schemaItemXpath;

    /**
     * Schema Item Root Path
     */
    private String rootXpath;

    /**
     * No argument is checked, and null is accepted for any of them: equals, hashCode and toString
     * all tolerate null fields.
     */
    public CapSchemaInfo(String schemaPath, String schemaItemXpath, String rootXpath) {
        this.schemaPath = schemaPath;
        this.schemaItemXpath = schemaItemXpath;
        this.rootXpath = rootXpath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CapSchemaInfo other = (CapSchemaInfo) obj;
        return StringUtils.equals(this.schemaPath, other.schemaPath)
                && StringUtils.equals(this.schemaItemXpath, other.schemaItemXpath)
                && StringUtils.equals(this.rootXpath, other.rootXpath);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Field order here differs from equals, which does not matter because only the set of
        // fields has to match for the equals and hashCode contract.
        result = prime * result + ((schemaItemXpath == null) ? 0 : schemaItemXpath.hashCode());
        result = prime * result + ((schemaPath == null) ? 0 : schemaPath.hashCode());
        result = prime * result + ((rootXpath == null) ? 0 : rootXpath.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Labels and values are joined with no separator between entries; for paths a, b and c the
        // text is "schemaPath = aschemaItemXpath = brootXpath = c", and a null field prints as
        // "null".
        StringBuffer capaSchemaInfo = new StringBuffer();
        capaSchemaInfo.append("schemaPath = ");
        capaSchemaInfo.append(this.schemaPath);
        capaSchemaInfo.append("schemaItemXpath = ");
        capaSchemaInfo.append(this.schemaItemXpath);
        capaSchemaInfo.append("rootXpath = ");
        capaSchemaInfo.append(this.rootXpath);
        return capaSchemaInfo.toString();
    }

    public String getRootXpath() {
        return rootXpath;
    }

    public String getSchemaItemXpath() {
        return schemaItemXpath;
    }

    public String getSchemaPath() {
        return schemaPath;
    }

}
