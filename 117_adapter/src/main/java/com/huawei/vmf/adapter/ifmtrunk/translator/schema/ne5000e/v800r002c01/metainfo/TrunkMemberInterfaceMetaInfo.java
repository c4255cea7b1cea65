/*
 * Holds schema path constants for a trunk member interface node, nested under the trunk interface
 * path. Unlike the trunk interface class, it registers no enum tables or defaults.
 */
package com.huawei.vmf.adapter.ifmtrunk.translator.schema.ne5000e.v800r002c01.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class TrunkMemberInterfaceMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String TRUNK_MEMBER_IF = "/ifmtrunk/TrunkIfs/TrunkIf/TrunkMemberIfs/TrunkMemberIf";

    public static final String IF_INDEX = TRUNK_MEMBER_IF + "/ifIndex";

    public static final String MEMBER_IF_NAME = TRUNK_MEMBER_IF + "/memberIfName";

    public static final String WEIGHT = TRUNK_MEMBER_IF + "/weight";

    public static final String PORT_PRIORITY = TRUNK_MEMBER_IF + "/lacpPort/portPriority";
}
