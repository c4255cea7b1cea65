/*
 * Runs one subfunction request against a network element and returns the reply, turning any caught
 * exception into an error reply. It looks up the subfunction description for the specific element
 * first and then by sfid alone. It then routes the request by whether the input carries function
 * parameters.
 */
package com.huawei.nglct.nemgr.neexplorer;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.genfunctionbean.TEGenNEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NEExplorerUtil {
    private static final Logger logger = LoggerFactory.getLogger(NEExplorerUtil.class);
    
    private static final int GET_DATA_FROM_NE = 1;
    
    /**
     * 根据子功能描述下发业务处理,出错时返回内部错误
     */
    public static Datainterface process(int neid, int sfid, Datainterface inputData, String nmUser, String ipAddress) {
        Datainterface outputData = new Datainterface();
        SubFunc subunc = null;
        int flag = GET_DATA_FROM_NE;
        try {
       	 	// The element-specific description is tried first and the sfid-only lookup is the
       	 	// fallback. When both are null, the thrown exception sends control to the catch block.
       	 	subunc = TECreateObjectFactory.getSubFunc(neid, sfid);
            if (null == subunc) {
                subunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subunc) {
                    logger.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
                    //抛异常处理
                    throw new Exception();
                }
            }
            // Without function parameters, the request goes to the WNE manager process with flag
            // GET_DATA_FROM_NE. With them, the generic explorer bean handles it and the resolved
            // subfunction is not passed on.
            if(inputData.getFunctionParams() == null) {
            	outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neid, subunc, inputData, outputData, nmUser, ipAddress, flag);
            } else {
            	TEGenNEExplorerBean genbean = new TEGenNEExplorerBean();
            	outputData = genbean.performBussinessProcess(neid, inputData, null, nmUser, ipAddress);
            }
            
        } catch(Exception e) {
            logger.error("The sfid is " + sfid + ", program inner error:\n", e);
            // A fresh object replaces any partly built output, so only the error message reaches
            // the caller.
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return outputData;
    }


}
