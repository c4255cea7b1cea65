/*
 * Adds one logical port on a device and builds the operation-log text for it. doBussinessProcess
 * checks that the port can be added and does not exist yet. It then copies the type and speed
 * level from the first input row onto teport and calls the port service while holding a mutex
 * keyed on the port's device, subrack, slot and port. The parsed port type is kept in cSignType so
 * getDetailStr can append it to the log line, so getDetailStr depends on doBussinessProcess having
 * run first.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.TEPortActionOnV8SuperBean;
import com.huawei.trans.cpportmgr.service.IPortService;
import com.huawei.trans.cpportmgr.service.impl.TEPortServiceImpl;
import com.huawei.trans.cpportmgr.util.TECPStaticDataUtil;
import com.huawei.trans.cpportmgr.util.TEPortActionResourceMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述：添加逻辑端口
 */
public class TEAddPortActionOnV8 extends TEPortActionOnV8SuperBean {
    /**
     * 默认的日志
     */
    private final Logger logger = LoggerFactory.getLogger(TEAddPortActionOnV8.class);
    
    /**
     * Stays 0 until doBussinessProcess parses the port type. While it is 0, getDetailStr leaves
     * out the port-type suffix.
     */
    private int cSignType = 0;
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    
    /**
     * Returns success only from the service call. Each rejected path returns the initial success
     * result with its error code overwritten.
     */
    @Override
    protected Result<?> doBussinessProcess() {
        Result<?> result = Result.SUCESS();
        // Only the first input row is read, even if more rows are sent.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        
        if (super.isAddiblePort(teport.getDevID(), teport.getSubrackid(), teport.getSlotid(), teport.getPortid())) {
            if (!super.isPortExist()) {
                // 添加逻辑端口
                try {
                    // If speedLevel fails to parse, the port type is already set but cSignType
                    // stays 0. For example, portType "3" with speedLevel "x" sets type 3 and logs
                    // no type.
                    teport.setPortType(Integer.parseInt(rParams.getParam("portType").getValue()));
                    int portLevel = Integer.parseInt(rParams.getParam("speedLevel").getValue());
                    // The numeric level is turned into a string for this NE through
                    // TECPStaticDataUtil before it is stored on teport.
                    teport.setPortLevel(TECPStaticDataUtil.getInstance().getPortLevelNetconfStr(super.neid, portLevel));
                    this.cSignType = teport.getPortType();
                }
                catch (NumberFormatException e) {
                    logger.error("", e);
                }
                List<TETransPort> portList = new ArrayList<>();
                portList.add(teport);
                
                IPortService portService = TEPortServiceImpl.getInstance();
                // The mutex covers the same four coordinates checked by isAddiblePort, under the
                // subfunction's ID.
                MutexObject lockObj = FunctionMutexUtil.buildPortMutexObject(teport.getDevID(), teport.getSubrackid(), teport.getSlotid(), teport.getPortid());
                try {
                    FunctionMutexUtil.lock(String.valueOf(super.subfunc.getFunID()), lockObj);
                    result = portService.addLogicPorts(portList);
                }
                catch (LockServiceException e) {
                    logger.info("TEAddPortActionOnV8 failed for FunctionMutexUtil.lock failed", e);
                    // Here addLogicPorts is not called, so the result carries the lock exception's
                    // code instead of a service result.
                    result.setErrcode(e.getErrorCode());
                }
                finally {
                    // Unlock sits in finally, so it runs whether the add returns or the lock call
                    // throws.
                    FunctionMutexUtil.unlock(String.valueOf(super.subfunc.getFunID()), lockObj);
                }
                return result;
            }
            else {
                logger.debug("TEAddPortActionOnV8.performBussinessProcess() " + teport.toString() + " is already exist.");
                result.setErrcode(1090593056);
            }
        }
        else {
            logger.debug("TEAddPortActionOnV8.performBussinessProcess() " + teport.toString() + " is not addible port.");
            result.setErrcode(1090592781);
        }
        return result;
    }
    
    /**
     * 根据前台传的有效数据得到拼装好的日志描述<br>
     * {@inheritDoc}
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer sb = new StringBuffer();
        
        sb.append(subfunc.getSubFuncDes(neid));
        sb.append(":");
        sb.append(TEPortServiceImpl.getInstance().getPortWholeName(teport));
        
        // The resource key is built from the stored type. For example, cSignType 3 looks up
        // "portType_3".
        if (this.cSignType != 0) {
            String portType = TEPortActionResourceMgr.getInstance().getRes("portType_" + this.cSignType);
            String addPort = TEPortActionResourceMgr.getInstance().getRes("portType");
            sb.append("," + addPort + ": ");
            sb.append(portType);
        }
        
        return sb.toString();
    }
}
