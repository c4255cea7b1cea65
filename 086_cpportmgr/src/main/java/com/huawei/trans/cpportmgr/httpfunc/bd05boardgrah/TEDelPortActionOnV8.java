/*
 * Deletes one port through the port service after checking that it is an addible port and that it
 * exists. Each failed check returns its own error code without locking anything. The deletion runs
 * under a port-level mutex keyed by the sub-function ID and the port's device, subrack, slot and
 * port. doBussinessProcess also records the port's signal type, which getDetailStr later adds to
 * the operation detail, so the two must be called in that order.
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
import com.huawei.trans.cpportmgr.util.TEPortActionResourceMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDelPortActionOnV8 extends TEPortActionOnV8SuperBean {
    private final Logger logger = LoggerFactory.getLogger(TEDelPortActionOnV8.class);

    /**
     * Stays 0 unless the "cSignalType" attribute was read successfully in doBussinessProcess. Zero
     * means getDetailStr omits the port type.
     */
    private int cSignType = 0;

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    @Override
    protected Result<?> doBussinessProcess() {
        Result<?> result = Result.SUCESS();

        // Ports that are not addible are rejected before the existence check, so they always get
        // the first error code.
        if (!super.isAddiblePort(teport.getDevID(), teport.getSubrackid(), teport.getSlotid(), teport.getPortid())) {
            logger.debug(
                "TEDelPortActionOnV8.performBussinessProcess() " + teport.toString() + " is not addible port.");
            // 传入端口非可添加端口
            result.setErrcode(1090592781);
            return result;
        }
        if (!super.isPortExist()) {
            logger.debug("TEDelPortActionOnV8.performBussinessProcess() " + teport.toString() + " is not exist.");
            result.setErrcode(1090593051);
            return result;
        }

        List<TETransPort> portList = new ArrayList<>();
        portList.add(teport);

        IPortService portService = TEPortServiceImpl.getInstance();

        // An error code of 0 means the attribute is present. Its string value is parsed as an int,
        // so it must be numeric.
        if (teport.getDynamicAttr("cSignalType").getErrcode() == 0) {
            String portType = (String) teport.getDynamicAttr("cSignalType").getResultObj();
            cSignType = Integer.parseInt(portType);
        }
        MutexObject lockObj = FunctionMutexUtil.buildPortMutexObject(teport.getDevID(), teport.getSubrackid(),
            teport.getSlotid(), teport.getPortid());

        try {
            FunctionMutexUtil.lock(String.valueOf(super.subfunc.getFunID()), lockObj);
            // The delete call receives a one-element list holding just this port.
            result = portService.delPort(portList);
        } catch (LockServiceException e) {
            logger.info("TEAddPortActionOnV8 failed for FunctionMutexUtil.lock failed", e);
            result.setErrcode(e.getErrorCode());
            return result;
        } finally {
            FunctionMutexUtil.unlock(String.valueOf(super.subfunc.getFunID()), lockObj);
        }
        return result;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer sb = new StringBuffer();
        sb.append(super.subfunc.getSubFuncDes(neid));
        sb.append(":");
        sb.append(TEPortServiceImpl.getInstance().getPortWholeName(teport));
        // A non-zero type selects the resource key "portType_" plus the type. For example, type 5
        // looks up "portType_5", shown after the "portType" label.
        if (cSignType != 0) {
            String portType = TEPortActionResourceMgr.getInstance().getRes("portType_" + cSignType);
            String delPort = TEPortActionResourceMgr.getInstance().getRes("portType");
            sb.append("," + delPort + ": " );
            sb.append(portType);
        }
        return sb.toString();
    }

}
