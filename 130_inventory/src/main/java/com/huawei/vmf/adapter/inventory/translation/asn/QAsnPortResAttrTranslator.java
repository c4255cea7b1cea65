/*
 * Encodes a named Port into a QAsnResAttr. The resource ID's NE, FDN and MOC come from the
 * base-class helpers, and the resource name joins the device name and the port name. Ports without
 * a name are skipped.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.q_pms_base.QAsnResAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnPortResTranslator;

import java.nio.charset.StandardCharsets;

public class QAsnPortResAttrTranslator extends
		AbstractQAsnPortResTranslator<QAsnResAttr, Port> {

	@Override
	public void encode(Port mo, QAsnResAttr asn, IAsnTranslationContext context)
			throws VMFException {
		if (null == mo || null == asn) {
			return;
		}
		if (null == mo.getName()) {
			return;
		}
		// asn.resID must already exist, because this method does not allocate it.
		asn.resID.neID = mo.getDevID();
		// fdn
		asn.resID.strFDN = creatFDN(mo);
		// MOC
		asn.resID.strMOC = creatMOC(mo);
		// 资源名称编码
		String devName = Activator.getDeviceService().getDevSysInfo(mo.getDevID()).getDevName();
		// Device "NE-A" and port "GE0/0/1" give "NE-A/GE0/0/1". The device service must return
		// system info for the port's device ID.
		asn.resName = (devName + "/" + mo.getName()).getBytes(StandardCharsets.UTF_8);

	}

	@Override
	public Class<QAsnResAttr> getAsnClass() {
		return QAsnResAttr.class;
	}

	@Override
	public Class<Port> getMoClass() {
		return Port.class;
	}
}
