/*
 * Describes one hop of a link-trace result: its hopIndex position, the ingress and egress MAC and
 * port, action codes for ingress, egress and relay, and whether the node has a MEP configured. The
 * action and isMep fields take their values from the nested constant classes that the field
 * comments point to. Equality and hashing use only the inherited state and testName, so two hops
 * of one test are told apart only by what the inherited equals compares.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class LtResultDetail extends VmfMO
{

    private static final long serialVersionUID = 983121013253877508L;

    public static final String TEST_NAME = "testName";

    /**
     * Attribute keys, each exactly equal to its field's name; for example, INGRESS_MAC is
     * ingressMAC with the upper-case suffix kept.
     */
    public static final String HOP_INDEX = "hopIndex";

    public static final String INGRESS_MAC = "ingressMAC";

    public static final String INGRESS_PORT = "ingressPort";

    public static final String INGRESS_ACTION = "ingressAction";

    public static final String EGRESS_MAC = "egressMAC";

    public static final String EGRESS_PORT = "egressPort";

    public static final String EGRESS_ACTION = "egressAction";

    public static final String RELAY_ACTION = "relayAction";

    public static final String IS_MEP = "isMep";

    /**
     * @Fields testName: LT测试任务名称
     */
    private String testName;

    /**
     * LTR属性要求[  ]: 此字段为此结构在测试详细信息list中的顺序
     */
    private Long hopIndex;

    /**
     * LTR属性要求[  ]: 入节点MAC
     */
    private String ingressMAC;

    /**
     * LTR属性要求[  ]: 入节点端口
     */
    private String ingressPort;

    /**
     * LTR属性要求[  ]: 入节点的Mep信息告警；INGRESS_ACTION_ENUM的成员
     */
    private Integer ingressAction;

    /**
     * LTR属性要求[  ]: 出节点MAC
     */
    private String egressMAC;

    /**
     * LTR属性要求[  ]: 出节点端口
     */
    private String egressPort;

    /**
     * LTR属性要求[  ]: 出节点的Mep信息告警；EGRESS_ACTION_ENUM的成员
     */
    private Integer egressAction;

    /**
     * LTR属性要求[  ]: 转发节点的状态信息；RELAY_ACTION_ENUM的成员
     */
    private Integer relayAction;

    /**
     * LTR属性要求[  ]: 中间节点是否配置了MEP(0表示未配置,1表示已配置)；IS_MEP_ENUM的成员
     */
    private Integer isMep;

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.Y1731;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only testName joins the inherited hash, with null adding 0, which keeps the hash
        // consistent with equals.
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        LtResultDetail other = (LtResultDetail) obj;
        // hopIndex, the MACs, the ports, the action codes and isMep take no part in equality.
        return (Objects.equals(testName, other.testName));
    }

    public String getTestName()
    {
        return testName;
    }

    public Long getHopIndex()
    {
        return hopIndex;
    }

    public String getIngressMAC()
    {
        return ingressMAC;
    }

    public String getIngressPort()
    {
        return ingressPort;
    }

    public Integer getIngressAction()
    {
        return ingressAction;
    }

    public String getEgressMAC()
    {
        return egressMAC;
    }

    public String getEgressPort()
    {
        return egressPort;
    }

    public Integer getEgressAction()
    {
        return egressAction;
    }

    public Integer getRelayAction()
    {
        return relayAction;
    }

    public Integer getIsMep()
    {
        return isMep;
    }

    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    /**
     * Per its field comment, hopIndex should equal this entry's position in the result's detail
     * list; this setter stores it without checking.
     */
    public void setHopIndex(Long hopIndex)
    {
        this.hopIndex = hopIndex;
    }

    public void setIngressMAC(String ingressMAC)
    {
        this.ingressMAC = ingressMAC;
    }

    public void setIngressPort(String ingressPort)
    {
        this.ingressPort = ingressPort;
    }

    public void setIngressAction(Integer ingressAction)
    {
        this.ingressAction = ingressAction;
    }

    public void setEgressMAC(String egressMAC)
    {
        this.egressMAC = egressMAC;
    }

    public void setEgressPort(String egressPort)
    {
        this.egressPort = egressPort;
    }

    public void setEgressAction(Integer egressAction)
    {
        this.egressAction = egressAction;
    }

    public void setRelayAction(Integer relayAction)
    {
        this.relayAction = relayAction;
    }

    public void setIsMep(Integer isMep)
    {
        this.isMep = isMep;
    }

    public static final class INGRESS_ACTION_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Ingress codes are 0 OK, 1 down and 2 invalid; EGRESS_ACTION_ENUM below uses the same
         * three numbers.
         */
        public static final Integer ING_OK = 0;

        public static final Integer ING_DOWN = 1;

        public static final Integer INVALID = 2;

    }

    public static final class EGRESS_ACTION_ENUM
    {
        private static final long serialVersionUID = 1L;

        public static final Integer EGR_OK = 0;

        public static final Integer EGR_DOWN = 1;

        public static final Integer INVALID = 2;

    }

    public static final class RELAY_ACTION_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Only relay codes 0 and 1 are defined here.
         */
        public static final Integer RLY_FDB = 0;

        public static final Integer RLY_HIT = 1;

    }

    public static final class IS_MEP_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * Matches the isMep field comment: 0 means no MEP is configured, 1 means one is.
         */
        public static final Integer NO_MEP = 0;

        public static final Integer IS_MEP = 1;

    }

}
