/*
 * Model of one anomaly-identification record for a hardware KPI in the EAISERVICE feature. Lombok
 * generates a getter and setter for every instance field, and the string constants hold each
 * field's name as text.
 */
package com.huawei.vmf.adapter.fservice.eaiservice.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Lombok's EqualsAndHashCode leaves out VmfMO's fields by default, so two records compare equal
 * when the fields declared here match, and a new field added here joins the comparison
 * automatically.
 */
@lombok.Getter
@lombok.Setter
@lombok.EqualsAndHashCode
public class GetAbnormalIdentifyData extends VmfMO {

    private static final long serialVersionUID = -306895141548994735L;

    public static final String ABNORMALDEGREE = "abnormalDegree";

    public static final String ATTRIBUTE_ID = "attributeId";

    public static final String CHASSIS_ID = "chassisId";

    public static final String COLLECT_INTERVAL = "collectInterval";

    public static final String MODULE_ID = "moduleId";

    public static final String OBJECT_ID = "objectId";

    public static final String SEQUENCE_ID = "sequenceId";

    public static final String SLOT_ID = "slotId";

    public static final String STATE = "state";

    public static final String UPLOAD_TIME = "uploadTime";

    public static final String FAULT_COUNT = "faultCount";

    private Integer abnormalDegree; // 异常程度

    private String attributeId; // KPI名称

    private Integer chassisId; // 框号

    private Integer collectInterval; // 数据采集的时间间隔

    private Long moduleId; // 子系统标识

    private String objectId; // 硬件名称

    private Integer sequenceId; // 回复消息标识

    private Integer slotId; // 槽号

    private String state; // 异常标识

    private Integer uploadTime; // 数据上传时间

    private Integer faultCount; // 故障计数

    /**
     * Always returns EAISERVICE, independent of the record's contents.
     */
    public FeatureName getFeatureName() {
        return FeatureName.EAISERVICE;
    }

    /**
     * Named integer codes 0 to 3 for the normal and abnormal states and their duration variants.
     */
    public static final class STATE_ENUM {

        public static final Integer NORMAL_DURATION = 0;

        public static final Integer NORMAL = 1;

        public static final Integer ABNORMAL_DURATION = 2;

        public static final Integer ABNORMAL = 3;

    };
}
