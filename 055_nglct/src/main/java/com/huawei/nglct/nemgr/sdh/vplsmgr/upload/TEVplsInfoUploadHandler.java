/*
 * Adds nothing to its superclass; all upload behaviour is inherited.
 */
package com.huawei.nglct.nemgr.sdh.vplsmgr.upload;

import com.huawei.nglct.nemgr.sdh.TEUploadSuperHandler;

public class TEVplsInfoUploadHandler extends TEUploadSuperHandler
{
}
