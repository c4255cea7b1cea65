/*
 * Translates bit-error type codes between the lct and asn numbering through one shared table of
 * pairs, and passes any code that has no entry through unchanged.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

/**
 * 本端误码方向枚举,类型转换
 * 
 *
 */
public class BitErrorUtil {
    
    // 端口状态位线 lct : asn
    static int [][] bitErrTypeMap = new int[][]{
        {3, 13},   // 是否支持？
        {4, 14},
        {17, 11},
        {18, 12},
        {1001, 15}};
    
    /**
     * 端口状态中转换
     * @param lctBitErrType
     * @return
     */
    public static int getAsnBitErrType(int lctBitErrType){
        // The first pair whose lct value matches wins, so 17 becomes 11, while an unlisted code
        // such as 5 comes back as 5.
        for (int[] map : bitErrTypeMap) {
            if (map[0] == lctBitErrType) {
                return map[1];
            }
        }
        return lctBitErrType;
    }
    
    /**
     * 端口状态中转换
     * @param asnBitErrType
     * @return
     */
    public static int getLctBitErrType(int asnBitErrType){
        for (int[] map : bitErrTypeMap) {
            if (map[1] == asnBitErrType) {
                return map[0];
            }
        }
        return asnBitErrType;
    }
}
