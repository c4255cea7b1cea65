/*
 * Query bean for tunnel access that adds nothing to its inherited behaviour.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr_v2r8c01;

import com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr.TENEQueryTunnelAccessSuperBean;

public class TENEQueryTunnelAccess extends TENEQueryTunnelAccessSuperBean
{
    
}
