/*
 * Turns a list of cached records into property maps through ReflectHelper, using the class of the
 * first record. It also gives subclasses queryData, which loads one network element's records from
 * the default DAO and passes them to a HandleData. The protected handler fields are shared with
 * subclasses, which call queryData for an element before they ask the handlers for per-interface
 * fields.
 */
package com.huawei.vmf.adapter.ifm.ehcache.afterget.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6AddrOper;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.ifm.ehcache.afterget.IAfterGetPro;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.HandleData;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.EthSubIfHandle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.FlexEHandle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.Ipv4Handle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.Ipv6Handle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.Ipv6OperHandle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.MplsTeEnableHandle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.PortHandle;
import com.huawei.vmf.adapter.ifm.ehcache.handledata.impl.SliceIdsHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DefaultAfterGetPro Description
 *
 */
public class DefaultAfterGetPro implements IAfterGetPro {
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultAfterGetPro.class);

    /**
     * Each instance owns its own handler objects. Subclasses pass them to queryData for each
     * network element and then call genInfo on them.
     */
    protected HandleData<Port> portHandle = new PortHandle<>();

    protected HandleData<Ipv4Address> ipv4Handle = new Ipv4Handle<>();

    protected HandleData<Ipv6Address> ipv6Handle = new Ipv6Handle<>();

    protected HandleData<Ipv6AddrOper> ipv6OperHandle = new Ipv6OperHandle<>();

    protected HandleData<FlexEHandle<?>> flexEHandle = new FlexEHandle<>();

    protected HandleData<NetSlice> sliceIdsHandle = new SliceIdsHandle<>();

    protected HandleData<EthSubIf> ethSubIfHandle = new EthSubIfHandle<>();

    protected HandleData<MplsInterface> mplsTeEnableHandle = new MplsTeEnableHandle<>();

    /**
     * Obtained once when the object is built and used by every queryData call.
     */
    private final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    @Override
    public List<Map<String, Object>> afterGet(String devID, String type, List<Object> datas, String serialNo) {
        // devID, type and serialNo are not used; all records are converted with no excluded
        // properties.
        return trnasData(datas, null);
    }

    protected List<Map<String, Object>> trnasData(List<Object> datas, String[] excludes) {
        // Needs a non-empty list, since datas.get(0) is read, and expects every record to share
        // that record's class.
        return ReflectHelper.getInstance().getAllPropertyValues(datas.get(0).getClass(), datas, excludes);
    }

    /**
     * A handler that names a single class gets one collection. A handler without one gets a list
     * of collections, one per class, in genClasses order.
     */
    protected <T> void queryData(Integer devID, HandleData<T> handle) {
        try {
            String[] fieldNames = null;
            // 自定义查询
            if (handle.genClass() != null) {
                // 获取查询的字段名称，为空时按网元ID查询
                fieldNames = handle.genFieldNames(devID);
                // genFieldNames must return an array, not null; an empty array falls back to
                // querying by network element ID.
                Collection<T> data = fieldNames.length != 0
                        ? this.dao.queryByFields(handle.genClass(), fieldNames, handle.genModel(devID), false)
                        : this.dao.queryByNeID(handle.genClass(), Collections.singletonList(devID), false);
                handle.handleData(data, devID);
            } else {
                List<Collection<T>> dataList = new ArrayList<>(handle.genClasses().length);
                for (Class<T> clz : handle.genClasses()) {
                    dataList.add(this.dao.queryByNeID(clz, Collections.singletonList(devID), false));
                }
                handle.handleData(dataList, devID);
            }
        } catch (VMFException e) {
            // On a DAO failure the error is logged and handleData is not called for this handler.
            LOGGER.error(e.getMessage(), e);
        }
    }
}
