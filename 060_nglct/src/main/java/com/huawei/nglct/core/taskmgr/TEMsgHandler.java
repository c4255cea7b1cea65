/*
 * Callback contract: given the task and a request FStruct, it returns the reply FStruct.
 */
package com.huawei.nglct.core.taskmgr;

import net.quarania.fstru.FStruct;

public interface TEMsgHandler {

    FStruct onRequest(TEGnlTask task, FStruct request);

}
