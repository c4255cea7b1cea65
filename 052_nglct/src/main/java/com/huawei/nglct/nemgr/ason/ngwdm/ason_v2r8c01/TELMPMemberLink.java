/*
 * Adds no members, so it behaves exactly like TELMPTeLink.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.TELMPTeLink;

public class  TELMPMemberLink extends TELMPTeLink
{

}
