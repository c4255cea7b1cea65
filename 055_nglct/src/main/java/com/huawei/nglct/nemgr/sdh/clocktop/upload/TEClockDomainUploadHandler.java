/*
 * Upload handler for the clock domain, relying wholly on inherited behaviour.
 */
package com.huawei.nglct.nemgr.sdh.clocktop.upload;

import com.huawei.nglct.nemgr.sdh.TEUploadSuperHandler;

public class TEClockDomainUploadHandler extends TEUploadSuperHandler {
}
