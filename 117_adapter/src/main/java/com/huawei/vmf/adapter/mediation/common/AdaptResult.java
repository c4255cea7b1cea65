/*
 * Immutable pair of an adaptation match type and the file path it resolved to, with a validity
 * check and a string form for logging.
 */
package com.huawei.vmf.adapter.mediation.common;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;

public class AdaptResult {
    
    private AdaptType type;
    
    private String path;
    
    public AdaptResult(AdaptType type, String path) {
        this.type = type;
        this.path = path;
    }
    
    /**
     * Only NOT_FOUND counts as invalid; a null type compares unequal and is therefore treated as
     * valid.
     */
    public boolean isValid() {
        return !AdaptType.NOT_FOUND.equals(type);
        
    }
    
    
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AdaptResult[");
        builder.append(type);
        builder.append(",");
        builder.append(CommonUtil.getRelativePath(path));
        builder.append("]");
        return builder.toString();
    }

    public AdaptType getType() {
        return type;
    }
    
    public String getPath() {
        return path;
    }
        
}
