/*
 * Holds the schema paths of a channel set nested under a VC12 of an STM port, with its setNumber,
 * channelIfName and timeslotlist fields. It declares no constructor, so it adds nothing to
 * enumMap.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class StmChannelMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String CHANNELSET = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset";

    public static final String SET_NUMBER = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/setNumber";

    public static final String CHANNELIFNAME = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/channelIfName";

    public static final String TIMESLOT_LIST = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/timeslotlist";

}
