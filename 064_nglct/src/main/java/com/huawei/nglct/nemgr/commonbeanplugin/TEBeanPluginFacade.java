/*
 * Runs after a batch of Qx operations has been sent to an NE. Each successful operation whose
 * command ID is registered goes to a newly created handler. Every registered command ID maps to
 * the same VLAN SNCP handler class. The Qx database hooks required by the interface are empty, so
 * this facade stores nothing itself and leaves all storage to the handlers. The result of the last
 * handler that ran is returned.
 */
package com.huawei.nglct.nemgr.commonbeanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.commonbeanplugin.handler.TEBPVlanSncpHandler;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TEBeanPluginFacade extends TEBeanPlugin implements TENEQxDbMgrInterface{
    
    // 命令ID -> 耦合处理类
    private static Map<Integer, Class<? extends TEBPOperHandlerIF>> handlerMap = new Hashtable<Integer, Class<? extends TEBPOperHandlerIF>>();

    static {
        // IDs are looked up after boxing with Integer.valueOf. Putting an ID twice would just
        // replace its class, so each ID has exactly one handler.
        handlerMap.put(31599, TEBPVlanSncpHandler.class);
        handlerMap.put(34235, TEBPVlanSncpHandler.class);
        handlerMap.put(31597, TEBPVlanSncpHandler.class);
        handlerMap.put(34233, TEBPVlanSncpHandler.class);
        handlerMap.put(31603, TEBPVlanSncpHandler.class);
        handlerMap.put(34238, TEBPVlanSncpHandler.class);
        handlerMap.put(31605, TEBPVlanSncpHandler.class);
        handlerMap.put(34240, TEBPVlanSncpHandler.class);
        handlerMap.put(31600, TEBPVlanSncpHandler.class);
        handlerMap.put(34236, TEBPVlanSncpHandler.class);
        handlerMap.put(31596, TEBPVlanSncpHandler.class);
        handlerMap.put(34232, TEBPVlanSncpHandler.class);
        handlerMap.put(31602, TEBPVlanSncpHandler.class);
        handlerMap.put(34237, TEBPVlanSncpHandler.class);
        handlerMap.put(31604, TEBPVlanSncpHandler.class);
        handlerMap.put(34239, TEBPVlanSncpHandler.class);
        handlerMap.put(31598, TEBPVlanSncpHandler.class);
        handlerMap.put(34234, TEBPVlanSncpHandler.class);
        handlerMap.put(34388, TEBPVlanSncpHandler.class);
        handlerMap.put(34389, TEBPVlanSncpHandler.class);
        handlerMap.put(34395, TEBPVlanSncpHandler.class);
        handlerMap.put(34396, TEBPVlanSncpHandler.class);
        handlerMap.put(34392, TEBPVlanSncpHandler.class);
        handlerMap.put(34393, TEBPVlanSncpHandler.class);
        handlerMap.put(34397, TEBPVlanSncpHandler.class);
        handlerMap.put(34398, TEBPVlanSncpHandler.class);
        handlerMap.put(34399, TEBPVlanSncpHandler.class);
        handlerMap.put(34400, TEBPVlanSncpHandler.class);
        handlerMap.put(34409, TEBPVlanSncpHandler.class);
        handlerMap.put(34410, TEBPVlanSncpHandler.class);
        handlerMap.put(34417, TEBPVlanSncpHandler.class);
        handlerMap.put(34418, TEBPVlanSncpHandler.class);
        handlerMap.put(35081, TEBPVlanSncpHandler.class);
        handlerMap.put(35082, TEBPVlanSncpHandler.class);
        handlerMap.put(34415, TEBPVlanSncpHandler.class);
        handlerMap.put(34416, TEBPVlanSncpHandler.class);
        handlerMap.put(35125, TEBPVlanSncpHandler.class);
        handlerMap.put(35126, TEBPVlanSncpHandler.class);
        handlerMap.put(34403, TEBPVlanSncpHandler.class);
        handlerMap.put(34404, TEBPVlanSncpHandler.class);
        handlerMap.put(33203, TEBPVlanSncpHandler.class);
        handlerMap.put(33204, TEBPVlanSncpHandler.class);
        handlerMap.put(34421, TEBPVlanSncpHandler.class);
        handlerMap.put(34422, TEBPVlanSncpHandler.class);
        handlerMap.put(34407, TEBPVlanSncpHandler.class);
        handlerMap.put(34408, TEBPVlanSncpHandler.class);
    }
    
    /**
     * Walks the operations in order. Each handled operation replaces errRet, so with several
     * matching operations only the last handler's result reaches the caller. If nothing matches,
     * an empty TEErrInfoReturn is returned.
     */
    public TEErrInfoReturn doAfterSendMessage(int neID, SubFunc subFunc, List<Operation> operationList) {
        // Default result, returned unchanged when the NE check fails or no operation is handled.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        // 1. 网元不支持外挂耦合时直接返回
        Boolean isSupportBeanPlugin = this.isSupportBeanPlugin(neID); 
        // The Boolean is unboxed here; isSupportBeanPlugin returns a primitive, so it cannot be
        // null.
        if (!isSupportBeanPlugin) {
            return errRet;
        }
        
        /* 2. 获取需要使用的命令 */
        for (Operation oper : operationList) {
            // Operations the util reports as failed are dropped before the handler lookup, so
            // failed commands never reach a handler.
            if (!TEBeanPluginUtil.isOperSuccess(oper))
                continue; // 操作执行失败，不进行入库处理
            // Commands without a registered handler fall through and leave errRet as it was.
            Class<? extends TEBPOperHandlerIF> handlerClass = handlerMap.get(Integer.valueOf(oper.getCmdid()));
            if (null != handlerClass) {
                try {
                    // 3. 用户自定义处理
                    if (0 == oper.getOutputCount() || 0 == oper.getOutputCount() || 0 == oper.getOutput(0).getFaultCount()) {
                        // Skips operations with no output or an empty fault list, because the
                        // success code below is read from the first fault entry of the first
                        // output.
                        continue;
                    }
                    // 判断是否操作成功
                    if ("0".equals(oper.getOutput(0).getFault(0).getCode())) {
                        // Only fault code "0" counts as success. A new handler instance is created
                        // for each qualifying operation, and its result overwrites errRet.
                        errRet = handlerClass.newInstance().handle(neID, oper);
                    }
                } catch (InstantiationException e) {
                    // A failed instantiation is logged and the loop moves on, so errRet keeps the
                    // previous handler's result.
                    TELogFactory.getNormalLogger().error("", e);
                } catch (IllegalAccessException e) {
                    TELogFactory.getNormalLogger().error("", e);
                }
            }
        }
        return errRet;
    }

    /**
     * 检查该网元是否支持外挂耦合
     */
    private boolean isSupportBeanPlugin(int neid) {
        return true;
    }

    /**
     * Empty; reading operations back from the database is not handled here.
     */
    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        
    }

    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        
    }

}
