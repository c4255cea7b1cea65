/*
 * Schema paths for alarm rule host entries: each host node under /fm/hosts has targetHostName and
 * ruleName children, built by appending to HOST.
 */
package com.huawei.vmf.adapter.fm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * alarmRuleHost特性Schema节点定义
 * 
 * 
 */
public class AlarmRuleHostMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String HOST = "/fm/hosts/host";
    
    public static final String TARGET_HOST_NAME = HOST + "/targetHostName";

    public static final String RULE_NAME = HOST + "/ruleName";
}
