/*
 * Bean variant whose only change is adding password to the superclass's set of input parameter
 * names to decrypt.
 */
package com.huawei.nglct.explorer;

import java.util.Set;

public class TENEExplorerResetPwdBean extends TENEExplorerBean {

    @Override
    protected Set<String> inputDataDecryptParamNameSet() {
        Set<String> paramNameSet = super.inputDataDecryptParamNameSet();
        paramNameSet.add("password");
        return paramNameSet;
    }
}
