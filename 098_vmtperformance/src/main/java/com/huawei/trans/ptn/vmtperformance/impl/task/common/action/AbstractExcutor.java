/*
 * Base executor that stores the result MO class subclasses use to read typed query results. Its
 * own excute runs no query and returns null, and ComQuery and MethodQuery override it.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common.action;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.List;
import java.util.Map;

/**
 * 
 * @param <queryMo>
 *            查询时使用的MO
 * @param <rstMO>
 *            查询结果
 */
public class AbstractExcutor<queryMo extends VmfMO, rstMO extends VmfMO> implements IExcutor<queryMo, rstMO> {
    /**
     * Class passed to getQueryResult by subclasses to select which result MOs are collected.
     */
    private Class<rstMO> rstClass = null;

    public AbstractExcutor(Class<rstMO> rstClass) {
        super();
        this.rstClass = rstClass;
    }

    @Override
    public Map<queryMo, ErrorInfo> excute(final int iDevID, final List<queryMo> historyMo,
            final List<rstMO> listTempResult) {
        return null;
    }

    public void setRstClass(Class<rstMO> rstClass) {
        this.rstClass = rstClass;
    }

    public Class<rstMO> getRstClass() {
        return rstClass;
    }

}
