/*
 * Contract for paged web queries over results of type rstMo. doQuery runs a query and returns an
 * Integer cache key. getPage, sort, getCounts and unload then work on the results held under that
 * key. doNoPageQuery and doSplitNoPageQuery return the result list directly instead of a key.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.pages;

import com.huawei.trans.ptn.vmtperformance.webimpl.model.AbstractWebMo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * iwebpage接口
 *
 */
public interface IWebPage<rstMo extends AbstractWebMo> {

	OperResult<Integer, String> doQuery(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
			List<NodeContent> nodeInfos, String tmpID);

	OperResult<List<rstMo>, String> getPage(Integer i, PageInfo page);

	OperResult<List<rstMo>, String> sort(Integer cache, String orderColName, Integer order, PageInfo page);

	Integer getCounts(Integer i);

	void unload(Integer i);

	OperResult<List<rstMo>, String> doNoPageQuery(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
			List<NodeContent> nodeInfos, String tmpID);

	OperResult<List<rstMo>, String> doSplitNoPageQuery(DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm frameForm, List<NodeContent> nodeInfos, String tmpID);

}
