/*
 * Translates between the device-system model and the NE-info request structure in both directions.
 * decode walks every NE entry of a set request, loads the cached device for its ID, copies the
 * selected text attributes onto it, and adds one modify record per copied attribute to the
 * transaction's change record. attrTemplate decides which attributes are copied: with no template
 * every attribute is eligible, otherwise only those whose template field is non-null. The
 * QAsnNEInfo encode overload works the other way, filling an NE-info structure from a device. It
 * writes the optional fields according to the template held by the translation context and writes
 * fixed values for the rest.
 */
package com.huawei.trans.devicemgr.translator.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.tool.DateTimeUtil;

import java.util.Iterator;

public class QAsnSetNEInfoTranslator extends AbstractAsnTranslator<QAsnSetNEInfoReq, DevSysInfo> {

	/**
	 * Selects the attributes for decode: an attribute is decoded when its field here is non-null,
	 * and every attribute is decoded when the whole template is null. It is set through
	 * setAttrTemplate and read again for each entry, so it must be in place before decode runs.
	 */
	private QAsnNEInfoTemplate attrTemplate; 

	public void setAttrTemplate(QAsnNEInfoTemplate attrTemplate){
		this.attrTemplate = attrTemplate;
	}

	private DevSysInfo nmUpdateData;
	/**
	 * Created once per translator and returned unchanged by getNmContext, so every caller shares
	 * this one instance.
	 */
	private final Context context = new Context();
	@Override
	public void decode(final QAsnSetNEInfoReq req, final DevSysInfo mo,
			final IAsnTranslationContext context) throws VMFException {
		// One DevSysInfo change record is obtained per call and shared by all entries, so the
		// modifies for every NE in the request land in the same transaction record.
		IMOChangeRecord<DevSysInfo> recorder = context.getTransactionContext()
				.addChangeRecord(DevSysInfo.class);

		for (Iterator<?> iterator = req.neInfoList.iterator(); iterator
				.hasNext();) {

			boolean needDecode = false;
			QAsnNEInfo asn = (QAsnNEInfo) iterator.next();

			// The device returned by the cache for this NE receives the updates, and it is also
			// the object named in each change record.
			DevSysInfo updateData = TEDeviceCache.getInstance().getDevice(asn.neID);
			// Example: a template whose name field is set but whose owner field is null decodes
			// the name and skips the owner, while a null template decodes both.
			if(attrTemplate == null){
				needDecode = true;
			}else{
				needDecode = attrTemplate.name != null;
			}
			// Unlike the other attributes, name is copied whenever it is selected, without first
			// checking the incoming bytes for null.
			if (needDecode) {
				updateData.setDevName(new String(asn.name));
				addChangeRecord("devName", asn.name, recorder, updateData);
			}

			if(attrTemplate == null){
				needDecode = true;
			}else{
				needDecode = attrTemplate.owner != null;
			}
			if (needDecode && null != asn.owner) {
				// Owner is stored on the transport NE from the NE service as the dynamic attribute
				// ownerNBI, not on the cached device, yet its change record still names the cached
				// device.
				TETransNE NeTemp = TEServiceFactory.getTENEListIF().getNE(asn.neID);
				NeTemp.setDynamicAttr("ownerNBI", new String(asn.owner));
				addChangeRecord("owner", asn.owner, recorder, updateData);
			}

			if(attrTemplate == null){
				needDecode = true;
			}else{
				needDecode = attrTemplate.userLabel != null;
			}
			if (needDecode && null != asn.userLabel) {
				updateData.setUserLabel(new String(asn.userLabel));
				addChangeRecord("userLabel", asn.userLabel, recorder, updateData);
			}

			if(attrTemplate == null){
				needDecode = true;
			}else{
				needDecode = attrTemplate.memo != null;
			}
			if (needDecode && null != asn.memo) {
				updateData.setMemo(new String(asn.memo));
				addChangeRecord("memo", asn.memo, recorder, updateData);
			}

			if(attrTemplate == null){
				needDecode = true;
			}else{
				needDecode = attrTemplate.location != null;
			}
			if (needDecode && null != asn.location) {
				updateData.setDevLocation(new String(asn.location));
				addChangeRecord("devLocation", asn.location, recorder, updateData);
			}

			if(attrTemplate == null){
				needDecode = true;
			}else{
				needDecode = attrTemplate.address != null;
			}
			if (needDecode && null != asn.address) {
				// The incoming address bytes become the device IP string, and the change is
				// recorded under the model's attribute name devIP rather than address.
				updateData.setDevIP(new String(asn.address));
				addChangeRecord("devIP", asn.address, recorder, updateData);
			}
		}

	}

	/**
	 * Records the raw request bytes as the new value and null as the old value, against the device
	 * being changed.
	 */
	private void addChangeRecord(final String attrName, final byte[] attrValue,
			final IMOChangeRecord<DevSysInfo> recorder, final DevSysInfo mo) {
		recorder.addModify(mo, new PropertyChangeItem(attrName, attrValue, null));
	}

	public DevSysInfo getNmUpdateData() {
		return this.nmUpdateData;
	}

	public Context getNmContext() {
		return this.context;
	}

	public Class<QAsnSetNEInfoReq> getAsnClass() {
		return QAsnSetNEInfoReq.class;
	}

	public Class<DevSysInfo> getMoClass() {
		return DevSysInfo.class;
	}

	@Override
	public void encode(DevSysInfo mo, QAsnSetNEInfoReq asn,
			IAsnTranslationContext context) throws VMFException {

	}

	/**
	 * Fills one NE-info structure from a device and does nothing if either is null. Each step
	 * writes its own field, so the order of the steps changes nothing except exAttribList, whose
	 * three entries are appended last.
	 */
	public void encode(final DevSysInfo mo, final QAsnNEInfo asn,
			final IAsnTranslationContext context) throws VMFException {
		if (null != asn && null != mo) {

			DevSysInfo devInfo = mo;
			QAsnNEInfo asnObj = asn;
			encodeEmsID(asnObj, devInfo, context);
			encodeOneID(asnObj, devInfo, context);
			encodeNeID(asnObj, devInfo, context);
			encodePhyID(asnObj, devInfo, context);
			encodeShelfType(asnObj, devInfo, context);
			encodeNeType(asnObj, devInfo, context);
			encodeName(asnObj, devInfo, context);
			encodeVersion(asnObj, devInfo, context);
			encodePreconfig(asnObj, devInfo, context);
			encodeConfigState(asnObj, devInfo, context);
			encodeMemo(asnObj, devInfo, context);
			encodeLocation(asnObj, devInfo, context);
			encodeVendor(asnObj, devInfo, context);
			encodeAddress(asnObj, devInfo, context);
			encodeUserLabel(asnObj, devInfo, context);
			encodeOwner(asnObj, devInfo, context);
			encodeExAttrib(asnObj, devInfo, context);
		}
	}

	private void encodeAddress(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {

		// Pattern shared by the optional fields: with no context or no template the field is
		// written. With a template it is written only when the template's matching field is
		// non-null; otherwise it keeps whatever asnObj already held.
		if ((null == context) || (null == context.getTemplate())
				|| (null != ((QAsnNEInfoTemplate) context.getTemplate()).address)) {
			asnObj.address = getBytes(devInfo.getDevIP());
		}
	}

	private void encodeConfigState(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		if ((null == context) || (null == context.getTemplate())
				|| (null != ((QAsnNEInfoTemplate) context.getTemplate()).configState)) {
			// Written as the fixed value 2 whenever selected; the device's own state is not read.
			asnObj.configState = 2;
		}
	}

	private void encodeEmsID(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		// Set to 0 regardless of the device and the template, as are oneID and shelfType below.
		asnObj.emsID = 0;
	}

	private void encodeLocation(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		if ((null == context) || (null == context.getTemplate())
				|| (null != ((QAsnNEInfoTemplate) context.getTemplate()).location)) {
			asnObj.location = getBytes(devInfo.getDevLocation());
		}
	}

	private void encodeMemo(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		if ((null == context) || (null == context.getTemplate())
				|| (null != ((QAsnNEInfoTemplate) context.getTemplate()).memo)) {
			asnObj.memo = getBytes(devInfo.getMemo());
		}
	}

	private void encodeName(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		// Differs from the other optional fields: when a template excludes name, name is set to an
		// empty byte array instead of being left alone. Example: a null context gives the bytes of
		// the device name, while a template whose name is null gives a zero-length array.
		if ((null != context)
				&& (null != context.getTemplate())
				&& (null == ((QAsnNEInfoTemplate) context
						.getTemplate()).name)) {
			asnObj.name = new byte[0];
		} else {
			asnObj.name = getBytes(devInfo.getDevName());
		}
	}

	private void encodeNeID(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		// The identity fields neID, phyID and neType are copied from the device on every call,
		// with no template check.
		asnObj.neID = devInfo.getDevID();
	}

	private void encodeNeType(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		asnObj.neType = devInfo.getDevTypeID();
	}

	private void encodeOneID(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		asnObj.oneID = 0;
	}

	private void encodeOwner(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		if ((null == context) || (null == context.getTemplate())
				|| (null != ((QAsnNEInfoTemplate) context.getTemplate()).owner)) {
			asnObj.owner = getBytes(devInfo.getOwner());
		}
	}

	private void encodePhyID(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		asnObj.phyID = devInfo.getDevPhyID();
	}

	private void encodePreconfig(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		if ((null == context) || (null == context.getTemplate())
				|| (null != ((QAsnNEInfoTemplate) context.getTemplate()).preconfig)) {
			asnObj.preconfig = 0;
		}
	}

	private void encodeShelfType(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {

		asnObj.shelfType = 0;
	}

	private void encodeUserLabel(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		if ((null == context) || (null == context.getTemplate())
				|| (null != ((QAsnNEInfoTemplate) context.getTemplate()).userLabel)) {
			asnObj.userLabel = getBytes(devInfo.getUserLabel());
		}
	}

	private void encodeVendor(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		if ((null == context) || (null == context.getTemplate())
				|| (null != ((QAsnNEInfoTemplate) context.getTemplate()).vendor)) {
			asnObj.vendor = getBytes(devInfo.getVendor());
		}
	}

	private void encodeVersion(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		if ((null == context) || (null == context.getTemplate())
				|| (null != ((QAsnNEInfoTemplate) context.getTemplate()).version)) {
			asnObj.version = getBytes(devInfo.getDevProductVersion());
		}
	}

	private void encodeExAttrib(final QAsnNEInfo asnObj,
			final DevSysInfo devInfo, final IAsnTranslationContext context) {
		// The list is created only when it is absent, so encoding twice into the same structure
		// appends a second set of the three entries.
		if (asnObj.exAttribList == null) {
			asnObj.exAttribList = new QAsnNVSList();
		}

		// NeHardVer carries the same product version string that encodeVersion writes, but here no
		// template is consulted.
		QAsnNameAndValueString version = new QAsnNameAndValueString();
		version.name = getBytes("NeHardVer");
		version.value = getBytes(devInfo.getDevProductVersion());
		asnObj.exAttribList.add(version);

		QAsnNameAndValueString createuser = new QAsnNameAndValueString();
		createuser.name = getBytes("CreateUser");
		createuser.value = getBytes(devInfo.getOwner());
		asnObj.exAttribList.add(createuser);

		QAsnNameAndValueString createtime = new QAsnNameAndValueString();
		createtime.name = getBytes("CreateTime");
		// Creation time is formatted by DateTimeUtil in its default time zone with the pattern
		// yyyyMMddHHmmss, which gives a 14-digit string running from year down to seconds.
		createtime.value = getBytes(DateTimeUtil.getUTCString(
				devInfo.getCreateTime(), DateTimeUtil.DEFAULT_TIMEZONE,
				"yyyyMMddHHmmss"));
		asnObj.exAttribList.add(createtime);

	}
}
