/*
 * Loads the NGWDM PNP and NE static data files, and as an event listener reloads the PNP part when
 * the PNP module reload topic arrives.
 */
package com.huawei.nglct.nemgr.device.ngwdm;

import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;

import java.io.File;

/**
 * The annotation names the same topic that the bundle activator maps to an instance of this class.
 */
@EventHandlerAnnotation(topic = TENgwdmStaticDataLoader.TOPIC_PNP_MODULE_RELOAD, type = NemgrEventType.SYNC_EVENT)
public class TENgwdmStaticDataLoader implements IEventListener {

	private static final String NE_FILEPATH = "device/ngwdm/conf/ne.xml";

	public static final String PNP_FILE_PATH = "nemgr/device/ngwdm/conf/pnp.xml";

	public static final String PNPV8_FILE_PATH = "nemgr" + File.separator + "device" + File.separator + "ngwdm"
			+ File.separator + "conf" + File.separator + "pnp_v8.xml";

	private static final String BUNDLENAME = "com.huawei.weblct.ngwdm_dev";

	public static final String TOPIC_PNP_MODULE_RELOAD = "com.huawei.nglct.cbb.pnp.TOPIC_PNP_MODULE_RELOAD";

	/**
	 * NGWDM静态数据加载<br>
	 * 
	 */
	public static void load() {
		loadNgwdmPnpStaticData();
		loadNgwdmNeStaticData();
	}

	/**
	 * 加载NGWDM PNP静态数据
	 */
	public static void loadNgwdmPnpStaticData() {
		// On V8 systems only the V8 PNP file is parsed, through SDXMLInterpreterMgr under this
		// bundle name. Otherwise the base PNP file is loaded, followed by the V8 file unless the
		// system is integrated.
		if (TESysManagerBean.getInstance().isV8Status()) {
			SDXMLInterpreterMgr.getInstance().parseXMLFile(BUNDLENAME, PNPV8_FILE_PATH);
		} else {
			TELoadDataUtil.loadPNPModelData(PNP_FILE_PATH);
			if(!TESysManagerBean.getInstance().isIntegratedStatus()){
				TELoadDataUtil.loadPNPModelData(PNPV8_FILE_PATH);
			}
		}
	}

	/**
	 * 加载NGWDM网元静态数据
	 */
	public static void loadNgwdmNeStaticData() {
		TELoadDataUtil.loadNemgrData(NE_FILEPATH);
	}

	@Override
	public EventResponse processEvent(IEvent ev) {
		TELogFactory.getNormalLogger().info("receive pnp event:{}", ev);
		// Always answers with response code 0, and only the PNP data is reloaded, not the NE data.
		EventResponse response = new EventResponse(0);
		loadNgwdmPnpStaticData();
		return response;
	}
}
