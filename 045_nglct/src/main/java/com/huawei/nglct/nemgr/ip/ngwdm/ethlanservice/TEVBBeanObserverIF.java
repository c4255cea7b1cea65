/*
 * Declares the hooks that a VB bean observer adds to TEWNEMgrBusinessInterface: calls before and
 * after a business process with its input and output data, one that registers mappings for a
 * SubFunc, one after a command's operations are sent, and one before those operations are handled,
 * which is given a list of error codes to filter.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public interface TEVBBeanObserverIF extends TEWNEMgrBusinessInterface {
    
    void doBeforePerfomBussinessProcess(
            int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface outputData);

    void addWnemgrBusClassMapping(SubFunc subFunc);

    void doAfterSendMessage(int neID, int cmdID, List<Operation> operationList);

    void doBeforeHandleMessage(int neID, List<Operation> operationList,
                                      SubFunc subFunc,
                                      List<Integer> filterErrorCodeList);

    void doAfterPerfomBussinessProcess(
            int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface outputData);
}
