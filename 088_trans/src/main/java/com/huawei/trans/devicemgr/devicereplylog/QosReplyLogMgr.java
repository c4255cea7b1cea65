/*
 * Builds the list of device attribute paths under the qos tree and registers it with
 * DeviceReplyLogMgr under the key "qos". addDispDeviceAttrPara creates one ArrayList and fills it
 * with 75 paths. It then calls addPart2, which appends 72 more to the same list, and passes all
 * 147 paths in a single call. The class has no fields. The only shared state is that list, handed
 * from the public method to the private helper, so the helper must run before the hand-off. Each
 * path is a full slash chain from /qos down to one named element, with list containers written in
 * plural (qosCbs) followed by their entry element (qosCb).
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加qos回显参数
 *
 */
public class QosReplyLogMgr
{
    /**
     * 
     * 作用描述:
     * 增加要回显数据
     */
    public void addDispDeviceAttrPara()
    {
        // An ArrayList keeps insertion order and duplicates, so adding a path twice leaves two
        // entries in what is registered.
        List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        // Leaves of each classifier entry (qosCbs list, qosCb entry) inside each UNI ingress
        // policy. Each string ends at one named element, so every qosBehavior field is listed by
        // its own path rather than as a subtree.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/classId");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/operator");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/configIndex");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/qosAclPermitOrDeny");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/qosServiceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/bandWidthEnable");
        // The leaf names cir, pir, cbs and pbs recur under hqos queues, CAR policies, PW bandwidth
        // and UNI entries, and each occurrence is listed with its own full path. This one walks
        // qos → qosPolicys → qosUniIngressPolicys → qosUniIngressPolicy → qosCbs → qosCb →
        // qosBehavior → cir.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/cir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/pir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/cbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/pbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/colorAware");
        // Action, service class and color are listed for each of green, yellow and red in that
        // order. The CAR policy group below repeats the same nine leaf names directly under
        // qosCarPolicy.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/greenAction");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/greenServiceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/greenColor");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/yellowAction");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/yellowServiceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/yellowColor");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/redAction");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/redServiceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosBehavior/redColor");
        // Leaves of the ingress policy entry itself, one level above qosCbs. Casing is kept
        // exactly as written: this leaf is sharemode, while the port policy path in addPart2 is
        // shareMode.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/policyName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/policyDescription");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/sharemode");
        // Per-color thresholds of the port-level WRED profiles under qosPortWreds. Their profile
        // name and description are added in addPart2.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosPortWreds/qosPortWred/qosWredColors/qosWredColor/color");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosPortWreds/qosPortWred/qosWredColors/qosWredColor/lowLimit");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosPortWreds/qosPortWred/qosWredColors/qosWredColor/highLimit");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosPortWreds/qosPortWred/qosWredColors/qosWredColor/discardPct");
        // Per-queue leaves of the hqos queue list inside each port policy. The same eight leaves
        // are repeated for UNI egress policies below and for PW policies at the end of addPart2.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/hqosQueues/hqosQueue/serviceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/hqosQueues/hqosQueue/qosBandWidthEnable");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/hqosQueues/hqosQueue/cir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/hqosQueues/hqosQueue/pir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/hqosQueues/hqosQueue/cbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/hqosQueues/hqosQueue/pbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/hqosQueues/hqosQueue/tailDropThreshold");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/hqosQueues/hqosQueue/wredName");
        // Entries of the PHB list inside each DS profile. The BA list of the same profile follows
        // near the end of this method with baEncapType, baValue and serviceClass.
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/qosPhbs/qosPhb/phbEncapType");
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/qosPhbs/qosPhb/serviceClass");
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/qosPhbs/qosPhb/phbValue");
        // Per-color thresholds of the WRED profiles under qosWreds. They are separate from the
        // qosPortWreds paths above even though the four leaf names match.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosWreds/qosWred/qosWredColors/qosWredColor/color");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosWreds/qosWred/qosWredColors/qosWredColor/lowLimit");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosWreds/qosWred/qosWredColors/qosWredColor/highLimit");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosWreds/qosWred/qosWredColors/qosWredColor/discardPct");
        // Classifier leaves of port policies, with only qosAclPermitOrDeny listed under their
        // qosBehavior. The qosRules leaves of these classifiers are the first paths added in
        // addPart2.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/qosCbs/qosCb/classId");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/qosCbs/qosCb/operator");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/qosCbs/qosCb/configIndex");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/qosCbs/qosCb/qosBehavior/qosAclPermitOrDeny");
        // Hqos queue leaves for UNI egress policies. The egress policy's own policyName,
        // policyDescription and wfqName are added in addPart2.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/hqosQueues/hqosQueue/serviceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/hqosQueues/hqosQueue/qosBandWidthEnable");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/hqosQueues/hqosQueue/cir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/hqosQueues/hqosQueue/pir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/hqosQueues/hqosQueue/cbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/hqosQueues/hqosQueue/pbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/hqosQueues/hqosQueue/tailDropThreshold");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/hqosQueues/hqosQueue/wredName");
        // CAR policy leaves sit directly under qosCarPolicy with no qosBehavior level. This
        // differs from the ingress classifier paths that carry the same rate and color leaf names.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/carName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/carDescription");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/cir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/pir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/cbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/pbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/colorAware");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/greenAction");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/greenServiceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/greenColor");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/yellowAction");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/yellowServiceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/yellowColor");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/redAction");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/redServiceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosCarPolicys/qosCarPolicy/redColor");
        // DS profile name and description, then its BA list. The DS apply entries (ifName,
        // trustType) are added in addPart2.
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/dsName");
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/dsDescription");
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/qosBas/qosBa/baEncapType");
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/qosBas/qosBa/baValue");
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/qosBas/qosBa/serviceClass");
        
        // Appends the second group to this same list object. It must stay before the registration
        // call so the list handed over under "qos" already holds all 147 paths.
        addPart2(dispDeviceAttrParaSet);
        
        // Hands the filled list to the instance returned by DeviceReplyLogMgr.getInstance() under
        // the key "qos", which matches the first segment of every path. The class keeps no
        // reference, so each call builds and passes a fresh list.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("qos", dispDeviceAttrParaSet);
    }
    
    /**
     * Appends 72 qos paths to the caller's list and returns nothing. It has no state of its own,
     * and a null list would throw NullPointerException at the first add.
     */
    private void addPart2(final List<String> dispDeviceAttrParaSet)
    {
        // Match rules of each port policy classifier: ruleIndex, matchType, matchValue and
        // wildcard. The same four leaves are repeated for UNI ingress classifiers further down.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/qosCbs/qosCb/qosRules/qosRule/ruleIndex");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/qosCbs/qosCb/qosRules/qosRule/matchType");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/qosCbs/qosCb/qosRules/qosRule/matchValue");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/qosCbs/qosCb/qosRules/qosRule/wildcard");
        // Own leaves of UNI egress policies, then name and description for both WRED profile
        // kinds, qosWreds and qosPortWreds.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/policyName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/policyDescription");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniEgressPolicys/qosUniEgressPolicy/wfqName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosWreds/qosWred/wredName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosWreds/qosWred/wredDescription");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosPortWreds/qosPortWred/wredName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWred/qosPortWreds/qosPortWred/wredDescription");
        // Service QoS info for ports: ifName and outPirBandWidth of each qosPort entry.
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPorts/qosPort/ifName");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPorts/qosPort/outPirBandWidth");
        // WFQ profiles: name, description and four weight leaves, qosAf1Weight to qosAf4Weight,
        // under qosWfqWeight.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWfqs/qosWfq/wfqName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWfqs/qosWfq/wfqDescription");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWfqs/qosWfq/qosWfqWeight/qosAf1Weight");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWfqs/qosWfq/qosWfqWeight/qosAf2Weight");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWfqs/qosWfq/qosWfqWeight/qosAf3Weight");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosWfqs/qosWfq/qosWfqWeight/qosAf4Weight");
        // PW service QoS entries: six identifying leaves, then five under pwBandwidth and two
        // under pwAttr.
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/peerIp");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/vcId");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/vcType");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/direction");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/pwType");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/policyName");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/pwBandwidth/bandwidthEnable");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/pwBandwidth/cir");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/pwBandwidth/cbs");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/pwBandwidth/pir");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/pwBandwidth/pbs");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/pwAttr/lspMode");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosPws/qosPw/pwAttr/exp");
        // ifName of the port policy apply list, then ifName and trustType of the DS apply list.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/qosPortPolicyApplys/qosPortPolicyApply/ifName");
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/qosDsApplys/qosDsApply/ifName");
        dispDeviceAttrParaSet.add("/qos/qosDss/qosDs/qosDsApplys/qosDsApply/trustType");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/policyName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/policyDescription");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/wfqName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/policyName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/policyDescription");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/wfqName");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPortPolicys/qosPortPolicy/shareMode");
        // UNI service QoS entries, listing 14 leaves from ifName to qosPriTransparent.
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/ifName");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/direction");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/serviceType");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/serviceName");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/bandwidthEnable");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/policyType");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/policyName");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/cir");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/cbs");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/pir");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/pbs");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/qosServiceClass");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/qosColor");
        dispDeviceAttrParaSet.add("/qos/qosServiceQosInfos/qosUnis/qosUni/qosPriTransparent");
        // Global settings. Each path repeats its container name as the leaf, as in
        // qosLimitMode/qosLimitMode, except qosSvlanDei, whose leaf is svlanDeiEnable.
        dispDeviceAttrParaSet.add("/qos/qosGlobal/qosLimitMode/qosLimitMode");
        dispDeviceAttrParaSet.add("/qos/qosGlobal/qosSvlanDei/svlanDeiEnable");
        dispDeviceAttrParaSet.add("/qos/qosGlobal/qosBandWidthMode/qosBandWidthMode");
        dispDeviceAttrParaSet.add("/qos/qosGlobal/qosCarMode/qosCarMode");
        // Rule leaves for UNI ingress classifiers, completing the qosCb entries whose other leaves
        // were added in addDispDeviceAttrPara.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosRules/qosRule/ruleIndex");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosRules/qosRule/matchType");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosRules/qosRule/matchValue");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosUniIngressPolicys/qosUniIngressPolicy/qosCbs/qosCb/qosRules/qosRule/wildcard");
        // Hqos queue leaves for PW policies, the third copy of the eight-leaf queue set already
        // used for port and UNI egress policies.
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/hqosQueues/hqosQueue/serviceClass");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/hqosQueues/hqosQueue/qosBandWidthEnable");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/hqosQueues/hqosQueue/cir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/hqosQueues/hqosQueue/pir");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/hqosQueues/hqosQueue/cbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/hqosQueues/hqosQueue/pbs");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/hqosQueues/hqosQueue/tailDropThreshold");
        dispDeviceAttrParaSet.add("/qos/qosPolicys/qosPwPolicys/qosPwPolicy/hqosQueues/hqosQueue/wredName");
        
    }
}
