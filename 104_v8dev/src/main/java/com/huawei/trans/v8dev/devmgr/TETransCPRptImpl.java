/*
 * Implements the ASN report extension point without adding any members.
 */
package com.huawei.trans.v8dev.devmgr;

import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPRptReImplExtPoint;

public class TETransCPRptImpl implements IQAsnCPRptReImplExtPoint {

}
