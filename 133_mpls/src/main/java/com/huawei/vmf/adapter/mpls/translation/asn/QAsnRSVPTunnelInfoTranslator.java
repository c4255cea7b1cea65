/*
 * Translates one RSVP-TE tunnel information message to and from an RsvpTeTunnel model and its
 * attached RsvpTeTunnelAdv. Decoding first purges stored tunnels with the same device and name
 * whose deploy status is 0, together with their matching interfaces. It then decodes the keys,
 * base, MPLS-TE and RSVP-TE sections into the tunnel, and the backup and FRR sections into the
 * advanced object. Encoding writes the base, MPLS-TE and RSVP-TE sections from the tunnel and the
 * FRR and backup sections from the advanced object, OR-ing each section's change bit into the
 * message's poOperMask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBackupAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnFrrAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRSVPTunnelInfoSpecTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QAsnRSVPTunnelInfoTranslator extends
		AbstractAsnTranslator<QAsnRSVPTunnelInfo, RsvpTeTunnel> {
	/**
	 * Deploy status value treated as not deployed; decode deletes stored tunnels that carry it.
	 */
	public static final int UN_DEPLOY = 0;
	/**
	 * Section change bits; each equals the bit paired with the same section in
	 * z_qasnRSVPTunnelInfoMasks, so each can be tested against the combined poOperMask.
	 */
	public static final int RI_OTUNNELBASE_CHG = 1;
	public static final int RI_OMPLSTEATTR_CHG = 2;
	public static final int RI_OFRRATTR_CHG = 4;
	public static final int RI_ORSVPTEATTR_CHG = 8;
	public static final int RI_OTUNNELBACKUP_CHG = 16;
	/**
	 * Maps section field names to their change bits for setChangeMask. The bits are distinct
	 * powers of two, so a change in oTunnelBase (1) and one in oRsvpTeAttr (8) OR together to 9
	 * with no overlap.
	 */
	private static final Object[][] z_qasnRSVPTunnelInfoMasks = {
			{ "oTunnelBase", 1 }, { "oMplsTeAttr", 2 }, { "oFrrAttr", 4 },
			{ "oRsvpTeAttr", 8 }, { "oTunnelBackup", 16 } };
	public static final Object[][] z_rsvpTeTunnelAdvMasks = new Object[0][];
	public static final Object[][] z_rsvpTeTunnelMasks = new Object[0][];
	private IAsnTranslator<QAsnBackupAttr, RsvpTeTunnelAdv> qasnBackupAttrTranslator = new QAsnBackupAttrTranslator();
	private IAsnTranslator<QAsnFrrAttr, RsvpTeTunnelAdv> qasnFrrAttrTranslator = new QAsnFrrAttrTranslator();
	private IAsnTranslator<QAsnMplsTeAttr, RsvpTeTunnel> qasnMplsTeAttrTranslator = new QAsnMplsTeAttrTranslator();
	private IAsnTranslator<QAsnRsvpTeAttr, RsvpTeTunnel> qasnRsvpTeAttrTranslator = new QAsnRsvpTeAttrTranslator();
	private QAsnRSVPTunnelInfoSpecTranslator qasnRSVPTunnelInfoSpecTranslator = new QAsnRSVPTunnelInfoSpecTranslator();
	private IAsnTranslator<QAsnTunnelBase, RsvpTeTunnel> qasnTunnelBaseTranslator = new QAsnTunnelBaseTranslator();

	@Override
	public void decode(QAsnRSVPTunnelInfo asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException {
		if ((null == asn) || (null == mo)) {
			return;
		}

		// Probe object for the lookup. asn.oTunnelBase and its oTunnelKey must be non-null here,
		// because they are read before the null-tolerant decodeOTunnelBase runs.
		Collection<RsvpTeTunnel> rsvpTeTunnels = new ArrayList<RsvpTeTunnel>();
		RsvpTeTunnel rsvpTunnel = new RsvpTeTunnel();
		rsvpTunnel.setDevID(asn.oTunnelBase.oTunnelKey.neID);
		rsvpTunnel.setTunnelName(strValue(asn.oTunnelBase.strTunnelName));
		rsvpTunnel.setDeployStatus(Integer.valueOf(0));
		rsvpTeTunnels.add(rsvpTunnel);

		// Matches stored tunnels on device, tunnel name and deploy status 0; the loop below
		// deletes only those still at status 0, so a tunnel already deployed under the same name
		// is kept.
		String[] fieldNames = { "devID", "tunnelName", "deployStatus" };
		Collection<RsvpTeTunnel> dbRsvpTeTunnels = MplsDao.newInstance()
				.queryByFields(RsvpTeTunnel.class, fieldNames, rsvpTeTunnels,
						true);
		
		// A fresh transaction context collects the deletions, separate from the translation
		// context.
		Context ctx = new Context();
		for (RsvpTeTunnel rsvpTeTunnel : dbRsvpTeTunnels) {
	
			// Re-checks the status with a null guard before deleting. Each matching tunnel's
			// interfaces are deleted and merged inside deleteIfm, before the tunnel deletions are
			// merged after the loop.
			if (rsvpTeTunnel.getDeployStatus() != null && 0 ==rsvpTeTunnel.getDeployStatus()) {		
				IMOChangeRecord<RsvpTeTunnel> moChangeRecord = ctx.addDBChangeRecord(RsvpTeTunnel.class);
				moChangeRecord.addDelete(rsvpTeTunnel);
				deleteIfm(rsvpTeTunnel,ctx);
		
			} 

		}

		// Merges the queued tunnel deletions through a DAO bound to ctx; key decoding starts only
		// after this purge.
		MplsDao.newInstance(ctx).merge(RsvpTeTunnel.class, true);
		qasnRSVPTunnelInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
		decodeRsvpTeTunnel(asn, mo, context);
		// A delete operation stops here, before the advanced object is decoded.
		if (isDelete(0, asn.poOperMask, context))
			return;

		RsvpTeTunnelAdv rsvpTeTunnelAdv = mo.getRsvpTeTunnelAdv();
		if (null == rsvpTeTunnelAdv) {
			rsvpTeTunnelAdv = new RsvpTeTunnelAdv();
			mo.setRsvpTeTunnelAdv(rsvpTeTunnelAdv);
		}

		decodeRsvpTeTunnelAdv(asn, rsvpTeTunnelAdv, context);
		// Flags the tunnel's rsvpTeTunnelAdv property as changed in the context once the advanced
		// object has been filled.
		setChanged(mo, "rsvpTeTunnelAdv", rsvpTeTunnelAdv, context);
		if (isDelete(0, asn.poOperMask, context))
			return;

	}

	/**
	 * Deletes each stored interface on the tunnel's device whose interface name equals the tunnel
	 * name. Each one is queued in ctx, and the Interface changes are then merged; when the query
	 * finds nothing, no delete is queued.
	 */
	public void deleteIfm( RsvpTeTunnel mo,Context ctx) throws VMFException{
		String[] fieldNamesIfM = { "devID", "ifName" };
		List<Interface> conditions = new ArrayList<Interface>();
		Interface ifms = new Interface();
		ifms.setDevID(mo.getDevID());
		ifms.setIfName(mo.getTunnelName());

		conditions.add(ifms);
		Collection<Interface> existIFs = MplsDao.newInstance().queryByFields(Interface.class,
				fieldNamesIfM, conditions, true);

		for (Interface interfaces : existIFs) {
			IMOChangeRecord<Interface> moChangeRecordIfM = ctx
					.addDBChangeRecord(Interface.class);

			moChangeRecordIfM.addDelete(interfaces);
		}

		MplsDao.newInstance(ctx).merge(Interface.class,true);
				
		
	}
	
	/**
	 * The backup section goes into the advanced object, which is created here if missing, while
	 * the MPLS-TE and RSVP-TE attributes go into the tunnel itself. A delete detected after the
	 * base section skips the rest.
	 */
	public void decodeRsvpTeTunnel(QAsnRSVPTunnelInfo asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException {
		decodeOTunnelBase(asn, mo, context);
		if (isDelete(0, asn.poOperMask, context))
			return;

		RsvpTeTunnelAdv rsvpTeTunnelAdv = mo.getRsvpTeTunnelAdv();
		if (null == rsvpTeTunnelAdv) {
			rsvpTeTunnelAdv = new RsvpTeTunnelAdv();
			mo.setRsvpTeTunnelAdv(rsvpTeTunnelAdv);
		}

		decodeOTunnelBackup(asn, rsvpTeTunnelAdv, context);
		decodeOMplsTeAttr(asn, mo, context);
		decodeORsvpTeAttr(asn, mo, context);
		setChanged(mo, z_rsvpTeTunnelMasks, asn.poOperMask, context);
	}

	/**
	 * Needs an RsvpTeTunnel already stored in the context under its class name; its device, VR and
	 * tunnel name become the advanced object's keys, and without it getDevID throws. The advanced
	 * object is then registered in the context under its own class name, and a DELETE result from
	 * setAddOrDeleted skips the FRR section.
	 */
	public void decodeRsvpTeTunnelAdv(QAsnRSVPTunnelInfo asn,
			RsvpTeTunnelAdv mo, IAsnTranslationContext context)
			throws VMFException {
		RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context
				.getProperty(RsvpTeTunnel.class.getName());

		mo.setDevID(rsvpTeTunnel.getDevID());
		mo.setVrID(rsvpTeTunnel.getVrID());
		mo.setTunnelName(rsvpTeTunnel.getTunnelName());

		context.addProperty(RsvpTeTunnelAdv.class.getName(), mo);
		EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask,
				context);
		if (operType.equals(EOperationType.DELETE))
			return;

		decodeOFrrAttr(asn, mo, context);
		setChanged(mo, z_rsvpTeTunnelAdvMasks, asn.poOperMask, context);
	}

	@Override
	public void encode(RsvpTeTunnel mo, QAsnRSVPTunnelInfo asn,
			IAsnTranslationContext context) throws VMFException {
		if ((null == asn) || (null == mo))
			return;

		qasnRSVPTunnelInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
		encodeRsvpTeTunnel(mo, asn, context);
		// Advanced sections are encoded only when the tunnel has an RsvpTeTunnelAdv; otherwise the
		// FRR and backup sections are left as they were and add no bits.
		RsvpTeTunnelAdv rsvpTeTunnelAdv = mo.getRsvpTeTunnelAdv();
		if (null != rsvpTeTunnelAdv)
			encodeRsvpTeTunnelAdv(rsvpTeTunnelAdv, asn, context);
	}

	public void encodeRsvpTeTunnel(RsvpTeTunnel mo,
			QAsnRSVPTunnelInfo asn, IAsnTranslationContext context)
			throws VMFException {
		// Starts from 0 and ORs in the tunnel's own mask plus one bit per encoded section, then
		// merges the result into the message's existing poOperMask through getOperMask.
		int mask = 0;
		mask |= setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);

		encodeOTunnelBase(mo, asn, context);
		// Read after encodeOTunnelBase, which makes oTunnelBase non-null; the same
		// encode-then-read order holds for each section below.
		mask |= setChangeMask(asn.oTunnelBase.poOperMask,
				z_qasnRSVPTunnelInfoMasks, "oTunnelBase");

		encodeOMplsTeAttr(mo, asn, context);
		mask |= setChangeMask(asn.oMplsTeAttr.poOperMask,
				z_qasnRSVPTunnelInfoMasks, "oMplsTeAttr");

		encodeORsvpTeAttr(mo, asn, context);
		mask |= setChangeMask(asn.oRsvpTeAttr.poOperMask,
				z_qasnRSVPTunnelInfoMasks, "oRsvpTeAttr");
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	/**
	 * Runs after encodeRsvpTeTunnel, so getOperMask here merges into a poOperMask that already
	 * holds the tunnel-level bits.
	 */
	public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv mo,
			QAsnRSVPTunnelInfo asn, IAsnTranslationContext context)
			throws VMFException {
		int mask = 0;
		mask |= setChangeMask(mo, context, z_rsvpTeTunnelAdvMasks, 0, 0);

		encodeOFrrAttr(mo, asn, context);
		mask |= setChangeMask(asn.oFrrAttr.poOperMask,
				z_qasnRSVPTunnelInfoMasks, "oFrrAttr");

		encodeOTunnelBackup(mo, asn, context);
		mask |= setChangeMask(asn.oTunnelBackup.poOperMask,
				z_qasnRSVPTunnelInfoMasks, "oTunnelBackup");
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	public Class<QAsnRSVPTunnelInfo> getAsnClass() {
		return QAsnRSVPTunnelInfo.class;
	}

	public Class<RsvpTeTunnel> getMoClass() {
		return RsvpTeTunnel.class;
	}

	@Override
	protected void postDecode(QAsnRSVPTunnelInfo asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) {
		this.qasnRSVPTunnelInfoSpecTranslator.postDecode(asn, mo, context);
	}

	/**
	 * Each decode helper skips a null section and leaves the target model's fields untouched.
	 */
	private void decodeOFrrAttr(QAsnRSVPTunnelInfo asn, RsvpTeTunnelAdv mo,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn.oFrrAttr)
			return;

		this.qasnFrrAttrTranslator.decode(asn.oFrrAttr, mo, context);
	}

	private void decodeOMplsTeAttr(QAsnRSVPTunnelInfo asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn.oMplsTeAttr)
			return;

		this.qasnMplsTeAttrTranslator.decode(asn.oMplsTeAttr, mo, context);
	}

	private void decodeORsvpTeAttr(QAsnRSVPTunnelInfo asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn.oRsvpTeAttr)
			return;

		this.qasnRsvpTeAttrTranslator.decode(asn.oRsvpTeAttr, mo, context);
	}

	private void decodeOTunnelBackup(QAsnRSVPTunnelInfo asn,
			RsvpTeTunnelAdv mo, IAsnTranslationContext context)
			throws VMFException {
		if (null == asn.oTunnelBackup)
			return;

		this.qasnBackupAttrTranslator.decode(asn.oTunnelBackup, mo, context);
	}

	private void decodeOTunnelBase(QAsnRSVPTunnelInfo asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn.oTunnelBase)
			return;

		this.qasnTunnelBaseTranslator.decode(asn.oTunnelBase, mo, context);
	}

	/**
	 * Each encode helper creates a missing section with default ASN values before encoding it, so
	 * callers can read that section's poOperMask afterwards.
	 */
	private void encodeOFrrAttr(RsvpTeTunnelAdv mo, QAsnRSVPTunnelInfo asn,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn.oFrrAttr) {
			asn.oFrrAttr = new QAsnFrrAttr();
			AsnUtil.setDefaultAsnValue(asn.oFrrAttr);
		}

		this.qasnFrrAttrTranslator.encode(mo, asn.oFrrAttr, context);
	}

	private void encodeOMplsTeAttr(RsvpTeTunnel mo, QAsnRSVPTunnelInfo asn,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn.oMplsTeAttr) {
			asn.oMplsTeAttr = new QAsnMplsTeAttr();
			AsnUtil.setDefaultAsnValue(asn.oMplsTeAttr);
		}

		this.qasnMplsTeAttrTranslator.encode(mo, asn.oMplsTeAttr, context);
	}

	private void encodeORsvpTeAttr(RsvpTeTunnel mo, QAsnRSVPTunnelInfo asn,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn.oRsvpTeAttr) {
			asn.oRsvpTeAttr = new QAsnRsvpTeAttr();
			AsnUtil.setDefaultAsnValue(asn.oRsvpTeAttr);
		}

		this.qasnRsvpTeAttrTranslator.encode(mo, asn.oRsvpTeAttr, context);
	}

	private void encodeOTunnelBackup(RsvpTeTunnelAdv mo,
			QAsnRSVPTunnelInfo asn, IAsnTranslationContext context)
			throws VMFException {
		if (null == asn.oTunnelBackup) {
			asn.oTunnelBackup = new QAsnBackupAttr();
			AsnUtil.setDefaultAsnValue(asn.oTunnelBackup);
		}

		this.qasnBackupAttrTranslator.encode(mo, asn.oTunnelBackup, context);
	}

	private void encodeOTunnelBase(RsvpTeTunnel mo, QAsnRSVPTunnelInfo asn,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn.oTunnelBase) {
			asn.oTunnelBase = new QAsnTunnelBase();
			AsnUtil.setDefaultAsnValue(asn.oTunnelBase);
		}

		this.qasnTunnelBaseTranslator.encode(mo, asn.oTunnelBase, context);
	}
}
