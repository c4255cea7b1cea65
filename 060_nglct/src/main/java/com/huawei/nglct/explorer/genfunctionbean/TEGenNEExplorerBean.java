package com.huawei.nglct.explorer.genfunctionbean;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * Dispatches NE business processing to the configured or the default implementation.
 */
public class TEGenNEExplorerBean {
    /**
     * Perform the service.
     * 
     * @param neid current Ne ID
     * @param inputData data input
     * @param memeryData data memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     * @throws InstantiationException InstantiationException 
     * @throws IllegalAccessException IllegalAccessException 
     * @throws ClassNotFoundException ClassNotFoundException 
     */
    public Datainterface performBussinessProcess(int neid, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) throws InstantiationException, IllegalAccessException,
            ClassNotFoundException {
        TENEMgrInterface neMgrBean = null;
        // Obtains an instance of the current functional class
        SubFunc tempSubFunc = SubFunc.getSubFun(neid, inputData.getFunctionParams());
        
        // A configured class mapping takes priority. That class must implement TENEMgrInterface
        // and have an accessible no-argument constructor, or the checked reflection exceptions
        // propagate to the caller.
        if (tempSubFunc.getClassMapping() != null) {
            // Maps the class implementation, which is invoked using the configured class implementation
            neMgrBean = (TENEMgrInterface) Class.forName(tempSubFunc.getClassMapping()).newInstance();
            return neMgrBean.performBussinessProcess(neid, tempSubFunc, inputData, memeryData, user, ipAddress);
        }
        // The default ordinary operation logs are implemented
        TEGenCommonWriteLogImpl bean = new TEGenCommonWriteLogImpl();
        return bean.performBussinessProcess(neid, tempSubFunc, inputData, memeryData, user, ipAddress);

    }

}
