/*
 * Declares the parser that turns a schema's default configuration file into a DefaultConfig.
 */
package com.huawei.vmf.qat.service.defaultconfig;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.service.domain.modify.DefaultConfig;

public interface DefaultConfigFileParser {

	DefaultConfig parseDefaultConfigFile(SchemaId schemaId);
}
