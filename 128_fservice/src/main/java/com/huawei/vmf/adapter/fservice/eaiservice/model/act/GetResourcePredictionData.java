/*
 * Model of one resource-prediction record for a hardware KPI in the EAISERVICE feature, which
 * holds history and predicted series with a threshold and the number of days until that threshold
 * is first exceeded. Lombok generates accessors for every instance field and equals and hashCode
 * over the fields declared here, leaving VmfMO's fields out. The string constants hold the field
 * names as text, and the nested classes give the integer codes for state and value type.
 */
package com.huawei.vmf.adapter.fservice.eaiservice.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

@lombok.Getter
@lombok.Setter
@lombok.EqualsAndHashCode
public class GetResourcePredictionData extends VmfMO {

    private static final long serialVersionUID = 4472771631262931954L;

    /**
     * Holds the name of the period field.
     */
    public static final String PRRIOD = "period";

    public static final String ATTRIBUTE_ID = "attributeId";

    public static final String CHASSIS_ID = "chassisId";

    public static final String COLLECT_INTERVAL = "collectInterval";

    public static final String HISTORY_VALUE = "historyValue";

    public static final String MODULE_ID = "moduleId";

    public static final String OBJECT_ID = "objectId";

    public static final String OVER_THRESHOLD_DAYS = "overThresholdDays";

    public static final String PREDICT_NUM = "predictNum";

    public static final String SEQUENCE_ID = "sequenceId";

    public static final String PREDICT_VALUE = "predictValue";

    public static final String PREDICT_STD_VALUE = "predictStdValue";

    public static final String SLOT_ID = "slotId";

    public static final String STATE = "state";

    public static final String THRESHOLD = "threshold";

    public static final String UPLOAD_TIME = "uploadTime";

    public static final String VALUE_TYPE = "valueType";

    private Integer period; // 数据上传周期

    private String attributeId;

    private Integer chassisId; // 框号

    private Integer collectInterval; // 数据采集间隔，单位为“分钟”

    private String historyValue; // 历史原始数据

    private Long moduleId; // 子系统标识

    private String objectId; // 硬件名称

    private Integer overThresholdDays; // 将来第一次预测值超过阈值的天数

    private Integer predictNum; // 预测数据点个数

    private String predictStdValue; // 响应为标准值的未来预测数据

    private String predictValue; // 响应为原始值的未来预测数据

    private Long sequenceId; // 回复消息标识

    private Integer slotId; // 槽号

    private String state; // 异常标识

    private Integer threshold; // 预测阈值

    /**
     * The upload time is a Long here but an Integer in the anomaly-identification model.
     */
    private Long uploadTime; // 数据上传时间

    private String valueType; // 数据转换类型

    /**
     * Returns the fixed EAISERVICE feature whatever the record holds.
     */
    public FeatureName getFeatureName() {
        return FeatureName.EAISERVICE;
    }

    /**
     * The same four state codes, 0 to 3, as the anomaly-identification model, kept as a separate
     * copy.
     */
    public static final class STATE_ENUM {

        public static final Integer NORMAL_DURATION = 0;

        public static final Integer NORMAL = 1;

        public static final Integer ABNORMAL_DURATION = 2;

        public static final Integer ABNORMAL = 3;

    };

    /**
     * Codes 0 and 1 name the original and percentage value types.
     */
    public static final class VALUE_TYPE_ENUM {

        public static final Integer ORIGINAL = 0;

        public static final Integer PERCENTAGE = 1;

    };

}
