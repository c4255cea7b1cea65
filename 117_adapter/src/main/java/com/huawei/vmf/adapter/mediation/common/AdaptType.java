/*
 * Match kinds reported by an adaptation lookup; AdaptResult treats every constant except NOT_FOUND
 * as valid.
 */
package com.huawei.vmf.adapter.mediation.common;

public enum AdaptType {
    EXACT_VER_WITHID,
    
    EXACT_VER,
    
    ASSIGN, // 指定版本的能力文件， 可能无准确版本及版本id
    
    ASSIGN_DEFAULT, // 指定版本的默认能力， 可能无准确版本及版本id
    
    ASSIGN_COMPATIBLE, // 指定版本的兼容能力，可能无准确版本及版本id
    
    COMPATIBLE,
    
    COMPATIBLE_NEAR,
    
    VRP_DEFAULT,
    
    NOT_FOUND;
}
