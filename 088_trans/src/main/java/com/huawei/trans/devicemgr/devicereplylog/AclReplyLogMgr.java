/*
 * Gathers the paths of acl attributes into one list and files it with the shared DeviceReplyLogMgr
 * singleton under the key "acl". The list covers group-level fields and then two rule branches,
 * aclRuleAdv4s and aclRuleBas4s, followed by a match-count path for each branch. The class keeps
 * no state, so every call rebuilds the same 39-entry list. What the manager does with a second
 * registration under the same key is settled inside DeviceReplyLogMgr.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

public class AclReplyLogMgr {
    public void addDispDeviceAttrPara() {
        List<String> dispDeviceAttrSet = new ArrayList<String>();
        // Group-level fields sit directly under aclGroup, and the rule paths below extend this
        // same aclGroups/aclGroup prefix.
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclNumOrName");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclType");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclMatchOrder");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclStep");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclDescription");

        // The aclRuleAdv4s branch carries protocol, address and wildcard fields, and the
        // aclRuleBas4s branch further down has only source address and wildcard, so a field added
        // to one branch is not added to the other.
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclRuleName");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclRuleID");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclAction");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclProtocol");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclSourceIp");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclSrcWild");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclDestIp");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclDestWild");

        // Each port has three entries: an operator, a begin value and an end value. For the
        // destination port these are written as aclDestPortOp, aclDestPortB and aclDestPortE, and
        // those literal spellings must be kept as they are.
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclSrcPortOp");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclSrcPortBegin");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclSrcPortEnd");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclDestPortOp");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclDestPortB");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclDestPortE");

        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclFragType");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclPrecedence");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclTos");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclDscp");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclIcmpName");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclIcmpType");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclIcmpCode");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/vrfName");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclSynFlag");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclRuleDescription");

        // aclRuleBas4s reuses several leaf names from aclRuleAdv4s, such as aclRuleName, aclRuleID
        // and aclAction. Their full paths still differ because the branch segment differs.
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleBas4s/aclRuleBas4/aclRuleName");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleBas4s/aclRuleBas4/aclRuleID");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleBas4s/aclRuleBas4/aclAction");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleBas4s/aclRuleBas4/aclSourceIp");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleBas4s/aclRuleBas4/aclSrcWild");

        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleBas4s/aclRuleBas4/aclFragType");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleBas4s/aclRuleBas4/vrfName");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleBas4s/aclRuleBas4/aclRuleDescription");

        // These two paths go one level deeper than the rule fields above, through
        // aclRuleCnts/aclRuleCnt, once for each rule branch. They come after all rule fields, so
        // they are the last entries in the list.
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleAdv4s/aclRuleAdv4/aclRuleCnts/aclRuleCnt/matchCount");
        dispDeviceAttrSet.add("/acl/aclGroups/aclGroup/aclRuleBas4s/aclRuleBas4/aclRuleCnts/aclRuleCnt/matchCount");
        
        // The key "acl" matches the first segment of every path in the list.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("acl", dispDeviceAttrSet);
    }
}
