/*
 * Exposes registration of path and port getters through an eager singleton that holds no state of
 * its own. Path getters go to the TEPfmPathGetterMgr singleton and port getters to the
 * TEPfmLogicPortGetterMgr singleton, both through methods named registerFbGetter and
 * unregisterFbGetter.
 */
package com.huawei.trans.ptn.vmtperformance.service.impl;

import com.huawei.trans.ptn.vmtperformance.common.TEPfmLogicPortGetterMgr;
import com.huawei.trans.ptn.vmtperformance.common.TEPfmPathGetterMgr;
import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;
import com.huawei.trans.ptn.vmtperformance.service.IPfmToDevService;
import com.huawei.trans.ptn.vmtperformance.service.IPortGetter;

/**
 * 性能告警提供者服务类
 */
public class PfmToDevService implements IPfmToDevService {

    private static final PfmToDevService INSTANCE = new PfmToDevService();

    private PfmToDevService() {
    }

    /**
     * 提供服务接口实例
     *
     * @return 实例
     */
    public static PfmToDevService getInstance() {
        return INSTANCE;
    }

    /**
     * 注册性能通道获取方法
     *
     * @param getter 性能通道获取方法
     */
    @Override
    public void registerGetFbList(IPathGetter getter) {
        TEPfmPathGetterMgr.getInstance().registerFbGetter(getter);
    }

    /**
     * 去注册性能通道
     *
     * @param getter 性能通道获取方法
     */
    @Override
    public void unregisterGetFbList(IPathGetter getter) {
        TEPfmPathGetterMgr.getInstance().unregisterFbGetter(getter);
    }

    /**
     * 注册性能端口获取方法
     *
     * @param loader 性能端口
     */
    @Override
    public void registerGetLogicPortList(IPortGetter loader) {
        // Port getters also go through a manager method named registerFbGetter; the manager
        // instance, not the method name, decides where the getter is kept.
        TEPfmLogicPortGetterMgr.getInstance().registerFbGetter(loader);
    }

    /**
     * 去注册性能端口获取方法
     *
     * @param loader 性能端口
     */
    @Override
    public void unregisterGetLogicPortList(IPortGetter loader) {
        TEPfmLogicPortGetterMgr.getInstance().unregisterFbGetter(loader);
    }
}
