/*
 * Response to the net-ID replacement request, adding no members to the inherited AsnErrInfoReturn
 * structure.
 */
package com.huawei.trans.fasn.asn_rtu;

import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoReturn;

public class AsnRTUReplaceNetIDRsp extends AsnErrInfoReturn {
}
