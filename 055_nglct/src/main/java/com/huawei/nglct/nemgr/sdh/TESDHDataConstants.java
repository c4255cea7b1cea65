/*
 * Adds five SDH board type codes, as hexadecimal ints, to the constants inherited from
 * TEDataConstants.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.nelist.model.TEDataConstants;

public class TESDHDataConstants extends TEDataConstants 
{
    public static final int BDTYPE_TNM1AUX = 0x8D0;
    
    public static final int BDTYPE_TNM1STG = 0x8CC;
    
    public static final int BDTYPE_SL91EG4 = 0x9B8;
    
    public static final int BDTYPE_SL91EG4P = 0x9B9;
    
    public static final int BDTYPE_SL91EM6= 0xDE0;
}
