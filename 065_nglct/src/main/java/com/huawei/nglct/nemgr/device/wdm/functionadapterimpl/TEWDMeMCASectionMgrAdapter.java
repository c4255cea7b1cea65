/*
 * Inherits all eMCA section manager adapter behaviour unchanged, adding no members of its own.
 */
package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TEeMCASectionMgrAdapter;

public class TEWDMeMCASectionMgrAdapter extends TEeMCASectionMgrAdapter {

}
