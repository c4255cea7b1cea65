/*
 * Contract for looking up linked events by a list of schema ids and rendering events as a single
 * string.
 */
package com.huawei.vmf.qat.service.support.pingtrace.linkage;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;

import java.util.List;

public interface Mediator
{
	public List<Event> getLinkbyFeatureLst(List<SchemaId> featureLst);
	
	public String getEventsString(List<Event> events);
}
