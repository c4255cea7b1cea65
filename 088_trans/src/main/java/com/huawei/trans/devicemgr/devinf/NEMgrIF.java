/*
 * Abstract adapter for network-element management: subclasses implement login by element id, the
 * isAutoLoadPnp flag and the daemon process id, while this class fixes the interface name reported
 * to external plug-ins.
 */
package com.huawei.trans.devicemgr.devinf;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;

public abstract class NEMgrIF implements FunctionAdapterInterface {

    public abstract Result<Object> loginNe(int neId);

    public abstract boolean isAutoLoadPnp();

    /**
     * 返回主控板或MO mdp号， 外部插件如果想获取主控板或者MO的mdp号，必须实现该接口
     * 
     * @return int
     */
    public abstract int getDaemonProcID();

    /**
     * 给外部插件返回方法所属的接口名称，用以区别其他组件实现的同名方法
     * 
     * @return String
     */
    public String getInterfaceName() {
        // This is the abstract class's own name, not the runtime subclass's, so every
        // implementation that keeps this method reports the same name.
        return NEMgrIF.class.getName();
    }

}
