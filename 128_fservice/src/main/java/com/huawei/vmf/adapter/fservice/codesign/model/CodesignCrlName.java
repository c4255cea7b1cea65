/*
 * Holds only the name of a certificate revocation list file for the code-signing feature, keyed by
 * CRL_NAME, as a DeployableMO whose getFeatureName always returns CODESIGN.
 */
package com.huawei.vmf.adapter.fservice.codesign.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class CodesignCrlName extends DeployableMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -606147351553961178L;

    /**
     * 匹配 script code yang
     */
    public static final String CRL_NAME = "crlName";

    /**
     * 所属文件名称
     */
    private String crlName;

    /**
     * 返回业务特性类型
     * @return CODESIGN
     */
    public FeatureName getFeatureName() {
        return FeatureName.CODESIGN;
    }

    /**
     * Shows crlName only, so inherited fields do not appear; a null name is printed as the text
     * null.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CodesignCrlName [crlName=");
        builder.append(this.getCrlName());
        builder.append("]");
        return builder.toString();
    }

    public String getCrlName() {
        return this.crlName;
    }

    public void setCrlName(String crlName) {
        this.crlName = crlName;
    }

}
