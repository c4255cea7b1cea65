/*
 * Describes a point-to-multipoint TE template: a template name, a leaf list referenced by name, a
 * bandwidth string, a record-route mode code and an optional FRR settings object. Only the
 * template name, on top of the superclass identity, feeds equals and hashCode. Edits to the other
 * fields therefore never change how the object is found in a set or map. The String constants give
 * the property names, and the nested class gives the allowed recordRouteMode codes.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class P2mpTeTemplate extends DeployableMO {
    private static final long serialVersionUID = -4139282141667051361L;
    private String templateName;
    /**
     * Stored as a plain name string; the template holds no leaf list object.
     */
    private String leafListName;
    private String bandwidth;
    /**
     * Expected to hold one of the RECORD_ROUTE_MODE_ENUM codes 0, 1 or 2. The setter checks
     * nothing, so any Integer or null is accepted.
     */
    private Integer recordRouteMode;
    private MplsTeP2mpTemplateFrr mplsTeP2mpTemplateFrr;

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    /**
     * Prints only the template name, leaf list name and bandwidth, read through the getters.
     * recordRouteMode and the FRR object do not appear in the text.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("P2mpTeTemplate [templateName=");
        builder.append(this.getTemplateName());
        builder.append(",leafListName=");
        builder.append(this.getLeafListName());
        builder.append(",bandwidth=");
        builder.append(this.getBandwidth());
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        P2mpTeTemplate other = (P2mpTeTemplate) obj;
        return Objects.equals(templateName, other.templateName);
    }

    /**
     * Hashes only templateName over the superclass hash, matching the single field equals
     * compares. For superclass hash h and name "a" (hash 97) the result is 31*h+97.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((templateName == null) ? 0 : templateName.hashCode());
        return result;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getLeafListName() {
        return leafListName;
    }

    public String getBandwidth() {
        return bandwidth;
    }

    public Integer getRecordRouteMode() {
        return recordRouteMode;
    }

    public MplsTeP2mpTemplateFrr getMplsTeP2mpTemplateFrr() {
        return mplsTeP2mpTemplateFrr;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setLeafListName(String leafListName) {
        this.leafListName = leafListName;
    }

    public void setBandwidth(String bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setRecordRouteMode(Integer recordRouteMode) {
        this.recordRouteMode = recordRouteMode;
    }

    public void setMplsTeP2mpTemplateFrr(MplsTeP2mpTemplateFrr mplsTeP2mpTemplateFrr) {
        this.mplsTeP2mpTemplateFrr = mplsTeP2mpTemplateFrr;
    }

    /**
     * 属性名 : templateName 所属类 : P2mpTeTemplate
     */
    public static final String TEMPLATE_NAME = "templateName";

    /**
     * 属性名 : leafListName 所属类 : P2mpTeTemplate
     */
    public static final String LEAF_LIST_NAME = "leafListName";

    /**
     * 属性名 : bandwidth 所属类 : P2mpTeTemplate
     */
    public static final String BANDWIDTH = "bandwidth";

    /**
     * 属性名 : recordRouteMode 所属类 : P2mpTeTemplate
     */
    public static final String RECORD_ROUTE_MODE = "recordRouteMode";

    /**
     * 属性名 : mplsTeP2mpTemplateFrr 所属类 : P2mpTeTemplate
     */
    public static final String MPLS_TE_P2MP_TEMPLATE_FRR = "mplsTeP2mpTemplateFrr";

    /**
     * 枚举类型 : RECORD_ROUTE_MODE 所属属性 : recordRouteMode names : [0, 2, 1]
     */
    public static final class RECORD_ROUTE_MODE_ENUM {
        /**
         * disable
         */
        public static final java.lang.Integer DISABLE = 0;

        /**
         * recordLable
         */
        public static final java.lang.Integer RECORD_LABLE = 1;

        /**
         * recordRouteOnly
         */
        public static final java.lang.Integer RECORD_ROUTE_ONLY = 2;
    }
}
