/*
 * Base for paged web queries. A subclass runs the query in excuteQuery and supplies a cache and a
 * column comparator. This class stores the result list under a cache key and serves pages, counts,
 * sorting and removal by that key. The expected order is doQuery to obtain the key, then getPage,
 * getCounts or sort with it, and unload to release it. doNoPageQuery and doSplitNoPageQuery return
 * the list directly and never touch the cache. The split variant delegates to excuteSplitQuery,
 * which subclasses may override.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.pages;

import com.huawei.trans.ptn.vmtperformance.webimpl.model.AbstractWebMo;
import com.huawei.trans.ptn.vmtperformance.webimpl.pages.cache.IWebCache;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 分页查询抽象类
 *
 * @param <rstMo> 结果对象类型
 */
public abstract class AbstractWebPage<rstMo extends AbstractWebMo> implements IWebPage<rstMo> {

    public static final Logger logger = LoggerFactory.getLogger(AbstractWebPage.class);

    protected AbstractWebPage() {

    }

    public abstract Comparator<rstMo> getComparator(String name, int order);

    public abstract OperResult<List<rstMo>, String> excuteQuery(DeviceForm deviceForm, FeatureForm featureForm,
                                                                FrameForm frameForm, List<NodeContent> nodeInfos, String tempID);

    public abstract IWebCache<rstMo> getCache();

    @Override
    public OperResult<Integer, String> doQuery(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
                                               List<NodeContent> nodeInfos, String tempID) {

        // The list is cached whatever the result type says. The caller receives the key together
        // with the query's original result type and errors.
        OperResult<List<rstMo>, String> rst = excuteQuery(deviceForm, featureForm, frameForm, nodeInfos, tempID);

        IWebCache<rstMo> cache = getCache();
        // The key is reserved before any data is stored, so each query fills its own slot in the
        // cache.
        Integer key = cache.getNewKey();
        cache.addCache(key, rst.getReturnObj());

        OperResult<Integer, String> result = new OperResult<Integer, String>();
        result.setResultType(rst.getResultType());
        result.setErrors(rst.getErrors());
        result.setReturnObj(key);

        return result;
    }

    @Override
    public OperResult<List<rstMo>, String> doNoPageQuery(DeviceForm deviceForm, FeatureForm featureForm,
                                                         FrameForm frameForm, List<NodeContent> nodeInfos, String tempID) {
        OperResult<List<rstMo>, String> rst = excuteQuery(deviceForm, featureForm, frameForm, nodeInfos, tempID);
        return rst;
    }

    @Override
    public OperResult<List<rstMo>, String> doSplitNoPageQuery(DeviceForm deviceForm, FeatureForm featureForm,
                                                              FrameForm frameForm, List<NodeContent> nodeInfos, String tempID) {
        OperResult<List<rstMo>, String> rst = excuteSplitQuery(deviceForm, featureForm, frameForm, nodeInfos, tempID);
        return rst;
    }

    public OperResult<List<rstMo>, String> excuteSplitQuery(DeviceForm deviceForm, FeatureForm featureForm,
                                                            FrameForm frameForm, List<NodeContent> nodeInfos, String tempID) {
        return null;
    }

    @Override
    public void unload(Integer i) {

        // With HisWebCache this removes the entry, and getNewKey can then hand the key out again.
        getCache().delCache(i);

    }

    @Override
    public OperResult<List<rstMo>, String> getPage(Integer i, PageInfo page) {
        // The page number is one-based and Begin is zero-based. For example, page 3 with 20 items
        // per page starts at index 40.
        int Begin = (page.getPageno() - 1) * page.getPageitem();
        // len spans pagenum pages at once. With pagenum 2 and pageitem 20, 40 items are requested,
        // and the cache trims the range to what it actually holds.
        int len = page.getPagenum() * page.getPageitem();

        List<rstMo> rst = getCache().getDatas(i, Begin, len);

        OperResult<List<rstMo>, String> result = new OperResult<List<rstMo>, String>();
        // The result type is set to OPER_OK whatever the cache returns.
        result.setResultType(OperResultType.OPER_OK);

        result.setReturnObj(rst);

        return result;
    }

    @Override
    public Integer getCounts(Integer i) {
        return getCache().getCounts(i);
    }

    @Override
    public OperResult<List<rstMo>, String> sort(Integer cache, String orderColName, Integer order, PageInfo page) {
        // The cached list is reordered in place, so later getPage calls on the same key see the
        // new order. The requested page of the sorted data is returned immediately.
        getCache().sort(cache, getComparator(orderColName, order));
        return getPage(cache, page);
    }

}
