/*
 * Holds the user-queue settings of a QoS behavior: a behavior name, cir and pir as Long values,
 * and the names of the flow queue, flow mapping, gq and service templates, tagged FeatureName.QOS.
 * There is no action type. Identity is the parent VmfMO plus behaviorName only, so rates and
 * template names never affect equality.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 用户队列行为
 */
public class QosActUserQueue extends VmfMO {
    private static final long serialVersionUID = 105789813383231281L;

    public static final String BEHAVIOR_NAME = "behaviorName";

    public static final String CIR = "cir";

    public static final String PIR = "pir";

    /**
     * The constant names differ from the field names, but each value is a field name:
     * FLOW_QUEUE_TEMPLNAME is "flowQueueName", STRGQ_TMPLNAME is "gqName" and STRSRV_TMPLNAME is
     * "templateName".
     */
    public static final String FLOW_QUEUE_TEMPLNAME = "flowQueueName";

    public static final String FLOW_MAPPING_NAME = "flowMappingName";

    public static final String STRGQ_TMPLNAME = "gqName";

    public static final String STRSRV_TMPLNAME = "templateName";

    private String behaviorName;

    /**
     * No check here ties cir to pir or limits either value, and null is allowed.
     */
    private Long cir;

    private Long pir;

    private String flowQueueName;

    private String flowMappingName;

    private String gqName;

    private String templateName;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Parent hash h with behaviorName null gives 31*h; a name s gives 31*h + s.hashCode().
		result = prime * result + ((behaviorName == null) ? 0 : behaviorName.hashCode());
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
		QosActUserQueue other = (QosActUserQueue) obj;
		// A null name equals only another null name, and otherwise String.equals decides, so two
		// queues that differ only in cir, pir or template names are equal.
		if (behaviorName == null) {
			return other.behaviorName == null;
		} else {
			return behaviorName.equals(other.behaviorName);
		}
	}

	public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    public String getBehaviorName() {
        return behaviorName;
    }

    public Long getCir() {
        return cir;
    }

    public Long getPir() {
        return pir;
    }

    public String getFlowQueueName() {
        return flowQueueName;
    }

    public String getFlowMappingName() {
        return flowMappingName;
    }

    public String getGqName() {
        return gqName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setBehaviorName(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public void setCir(Long cir) {
        this.cir = cir;
    }

    public void setPir(Long pir) {
        this.pir = pir;
    }

    public void setFlowQueueName(String flowQueueName) {
        this.flowQueueName = flowQueueName;
    }

    public void setFlowMappingName(String flowMappingName) {
        this.flowMappingName = flowMappingName;
    }

    public void setGqName(String gqName) {
        this.gqName = gqName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
