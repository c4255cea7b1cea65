/*
 * Contract for turning a schema file and an XML file into Event lists, either all events or one
 * scope's.
 */
package com.huawei.vmf.qat.service.support.pingtrace.linkage;

import java.util.List;

public interface Linker
{
	List<Event> link(String schemaPath, String xmlPath);

	List<Event> link(String schemaPath, String xmlPath, String scope);
}
