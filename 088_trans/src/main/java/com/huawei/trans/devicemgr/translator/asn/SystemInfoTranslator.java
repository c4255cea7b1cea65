/*
 * Decodes a set-NE-attribute request onto the cached device for the request's NE. It first aligns
 * the device charset with the one the NE communication manager reports. It then copies name, memo
 * and physical location and adds modify records to the transaction's DevSysInfo change record, and
 * getUpdateData returns the updated device.
 */
package com.huawei.trans.devicemgr.translator.asn;

import com.huawei.trans.asn.base.data.configuration.AsnSetNEAttribReq;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemInfoTranslator extends AbstractAsnTranslator<AsnSetNEAttribReq, DevSysInfo> {

	private static Logger logger = LoggerFactory.getLogger(SystemInfoTranslator.class);
	
	private DevSysInfo updateData;

	@Override
	public void decode(final AsnSetNEAttribReq asn, final DevSysInfo mo,
			final IAsnTranslationContext context) throws VMFException {
		IMOChangeRecord<DevSysInfo> recorder =
				context.getTransactionContext().addChangeRecord(DevSysInfo.class);
		updateData = TEDeviceCache.getInstance().getDevice(asn.neID.intValue());
		String charSet = TENECommMgr.getInstance().getNECharset(asn.neID.intValue());
		// A mismatch is only logged; the next line overwrites the cached charset with the
		// communication manager's value either way.
		if (!updateData.getCharset().equalsIgnoreCase(charSet))
		{
		    logger.error("DeviceCache charset {} is not same with commmgr's charset {}", updateData.getCharset(), charSet);
		}
		updateData.setCharset(charSet);
		// Name and memo are copied only when present and non-empty after conversion to a String,
		// so a zero-length byte array leaves the old name in place.
		if (null != asn.name && !StringUtils.isEmpty(new String(asn.name))) {
			updateData.setDevName(new String(asn.name));
		}
		// The devName change record is added outside the check, so it is recorded even when the
		// name was null or empty and left unchanged.
		addChangeRecord("devName", asn.name, recorder, updateData);

		if (null != asn.memo && !StringUtils.isEmpty(new String(asn.memo))) {
			updateData.setMemo(new String(asn.memo));
			addChangeRecord("memo", asn.memo, recorder, updateData);
		}
		// Location has only a null check, so an empty array does set an empty location.
		if (null != asn.physicalLocation) {
			updateData.setDevLocation(new String(asn.physicalLocation));
			addChangeRecord("devLocation", asn.physicalLocation, recorder, updateData);
		}
	}

	public DevSysInfo getUpdateData() {
		return updateData;
	}

	private void addChangeRecord(final String attrName, final byte[] attrValue,
			final IMOChangeRecord<DevSysInfo> recorder, final DevSysInfo mo) {

		recorder.addModify(mo, new PropertyChangeItem(attrName, attrValue, null));

	}

	@Override
	public void encode(final DevSysInfo mo, final AsnSetNEAttribReq asn,
			final IAsnTranslationContext context) throws VMFException {

	}

	public Class<AsnSetNEAttribReq> getAsnClass() {
		return AsnSetNEAttribReq.class;
	}

	public Class<DevSysInfo> getMoClass() {
		return DevSysInfo.class;
	}
}
