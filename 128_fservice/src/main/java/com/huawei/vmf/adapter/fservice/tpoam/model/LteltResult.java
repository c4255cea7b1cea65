/*
 * Groups LteltData rows under one megName with a status and an error code for the MPLSTPOAM
 * feature. Unlike LteResult, it carries no packet or delay figures. Rows are appended in batches
 * through addLteltDatas. equals and hashCode use only the superclass state and megName.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class LteltResult extends VmfMO {

    private static final long serialVersionUID = -1773222587230876215L;
    public static final String MEG_NAME = "megName";
    public static final String STATUS = "status";
    public static final String ERROR_TYPE = "errorType";
    /**
     * The value is spelled lteltDatas, matching the field, while the constant name splits it as
     * LTE_LT.
     */
    public static final String LTE_LT_DATAS = "lteltDatas";
    private String megName;
    private Integer status;
    private Integer errorType;
    /**
     * Created lazily with no setter, so getLteltDatas returns null until the first non-empty
     * batch.
     */
    private Collection<LteltData> lteltDatas;

    /**
     * Null or empty input leaves the field untouched. Otherwise the list is created if absent and
     * every row is appended, and duplicates are kept.
     */
    public void addLteltDatas(Collection<LteltData> lteltDatas) {
        if (CollectionUtils.isEmpty(lteltDatas)) {
            return;
        }
        if (null == this.lteltDatas) {
            this.lteltDatas = new ArrayList<>();

        }
        this.lteltDatas.addAll(lteltDatas);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.MPLSTPOAM;
    }

    /**
     * status codes. setStatus accepts any Integer, including values not listed.
     */
    public static final class STATUS_ENUM {

        private static final long serialVersionUID = 1L;
        // 测试中
        public static final Integer TESTING = 0;
        // 测试已完成(成功或失败)
        public static final Integer FINISHED = 1;
        // 已停止的
        public static final Integer STOPPED = 2;
    }

    public static final class ERROR_TYPE_ENUM {

        private static final long serialVersionUID = 1L;
        public static final Integer OK = 0;

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((megName == null) ? 0 : megName.hashCode());
        return result;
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
        LteltResult other = (LteltResult) obj;

        // Only megName is compared, and null equals null.
        return Objects.equals(megName, other.megName);
    }

    public String getMegName() {
        return megName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public Collection<LteltData> getLteltDatas() {
        return lteltDatas;
    }

    public void setMegName(String megName) {
        this.megName = megName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

}
