/*
 * Extends TEDMPara with getters for two TENEPO values and a consistency-verify flag.
 */
package com.huawei.nglct.cbb.datamanage;

import com.huawei.nglct.po.TENEPO;

public interface TEUploadPara extends TEDMPara {

    TENEPO getTmpNE();

    TENEPO getOldNE();

    boolean isConsistVerify();
}
