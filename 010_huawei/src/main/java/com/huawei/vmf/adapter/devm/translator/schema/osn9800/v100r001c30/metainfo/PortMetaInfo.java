/*
 * Declares the physical port and port position schema paths and adds no behavior of its own to
 * AbstractPortMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

public class PortMetaInfo extends AbstractPortMetaInfo {

	public static final String PHY_PORT = "/devm/ports/port";
	public static final String POSITION = "/devm/ports/port/position";

	public PortMetaInfo() {
	}

}
