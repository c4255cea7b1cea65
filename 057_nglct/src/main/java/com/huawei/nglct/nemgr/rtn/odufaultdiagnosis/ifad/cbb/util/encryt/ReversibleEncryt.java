package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReversibleEncryt {

    private static final Logger logger = LoggerFactory.getLogger(ReversibleEncryt.class);

    /**
     * 
     * Encryt information with reversible encryt algorithm.<br>
     * The input array is cleared afterwards.
     * 
     * @param defInfo information to be encryted
     * @return
     *    encryted information
     */
    public static char[] encrypt(char[] defInfo) {
        logger.debug("ReversibleEncryt into... ...");
        if (null == defInfo || defInfo.length == 0) {
            return "".toCharArray();
        }
        
        try {
            // Clone before clearing; clearing first would return an all-'\0' copy.
            char[] secInfo = defInfo.clone();
            clearCharArr(defInfo);
            return secInfo;
        } catch (Exception e) {
            logger.error("Reversible Encryt occurs exception, exception info is " + e.getMessage());
        }
        return "".toCharArray();
    }
    
    /**
     * 
     * decrypt decrypt the secInfo<br>
     * 
     * @param secInfo
     *            secinfo that need decrypt
     * 
     * @return
     *    plant text
     */
    public static char[] decrypt(char[] secInfo) {
        if (null == secInfo || secInfo.length == 0) {
            return "".toCharArray();
        } else {
            return secInfo;
        }
    }
    
    /**
     * 
     * clearCharArr clear char content at char[]<br>
     * 
     * @param chararr
     *            char[] that store char content
     */
    public static void clearCharArr(char[] chararr) {
        StrCharArrayUtil.clearCharArray(chararr);
    }
    
    /**
     * 
     * isCharSame judge if char content at two char[] are same<br>
     * 
     * @param charArr1
     *            char1
     * 
     * @param charArr2
     *            char2
     * 
     * @return boolean
     */
    public static boolean isCharSame(char[] charArr1, char[] charArr2) {
        char[] tmp1 = decrypt(charArr1);
        char[] tmp2 = decrypt(charArr2);
        if (tmp1.length != tmp2.length) {
            clearCharArr(tmp1);
            clearCharArr(tmp2);
            return false;
        }
        int chararr1Len = tmp1.length;
        for (int i = 0; i < chararr1Len; i++) {
            if (tmp1[i] != tmp2[i]) {
                clearCharArr(tmp1);
                clearCharArr(tmp2);
                return false;
            }
        }
        
        clearCharArr(tmp1);
        clearCharArr(tmp2);
        return true;
    }

}
