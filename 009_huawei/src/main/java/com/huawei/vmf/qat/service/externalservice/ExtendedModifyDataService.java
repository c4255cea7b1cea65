/*
 * Value object pairing a function node name with a table id. equals and hashCode cover both
 * fields, either of which may be null, so instances can be used as keys in hash-based collections.
 */
package com.huawei.vmf.qat.service.externalservice;

import org.apache.commons.lang3.StringUtils;

public class ExtendedModifyDataService {

    String funcnodeName;
    String tableId;
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((funcnodeName == null) ? 0 : funcnodeName.hashCode());
        // A null field contributes 0, matching equals, which treats two nulls as equal.
        result = prime * result + ((tableId == null) ? 0 : tableId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj == null){
            return false;
        }
        if (getClass() != obj.getClass()){
            return false;
        }
        ExtendedModifyDataService other = (ExtendedModifyDataService) obj;        
        // StringUtils.equals treats two null strings as equal, which agrees with hashCode.
        return StringUtils.equals(funcnodeName, other.funcnodeName) 
                && StringUtils.equals(tableId, other.tableId);
    }
    
    @Override
    public String toString(){
        StringBuffer buf = new StringBuffer();
        buf.append("funcnodeName is ");
        buf.append(funcnodeName);
        // No separator precedes "tableId is ", so names "f" and "t" give "funcnodeName is ftableId
        // is t".
        buf.append("tableId is ");
        buf.append(tableId);
        return buf.toString();
    }

    public ExtendedModifyDataService(String funcnodeName, String tableId){
        this.funcnodeName = funcnodeName;
        this.tableId = tableId;
    }
    
}
