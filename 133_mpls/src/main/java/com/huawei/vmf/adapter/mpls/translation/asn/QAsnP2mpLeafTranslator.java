/*
 * Translates a single P2MP leaf between the ASN leaf and the Leaf model. Decoding takes the list
 * name, VR and device from the P2mpLeafList that QAsnP2mpLeafListTranslator places in the context.
 * For a modify it reads the per-leaf poOperMask to record the leaf as created or deleted, and a
 * delete also schedules deletion of the leaf's stored explicit path. Encoding writes the address
 * and path name and, for a modify, the per-leaf mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnLeaf;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpLeafList;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Leaf;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnP2mpLeafTranslator extends AbstractAsnTranslator<QAsnLeaf, Leaf> {
    /**
     * Bits 1 and 2 mark a leaf as added or removed within a modify.
     */
    private static final int RI_LEAF_ADD_MASK = 1;

    private static final int RI_LEAF_DEL_MASK =  1 << 1;
	
	/**
	 * Bit 4 marks a changed explicit path name and is the only entry of the table below.
	 */
	public static final  int  RI_EXPLICIT_PATH_NAME_CHG = 1 << 2;
	

	private static final Object[][] z_leafMasks = {
		{ "explicitPathName", RI_EXPLICIT_PATH_NAME_CHG }
	};
	@Override
	public void decode(QAsnLeaf asn, Leaf mo, IAsnTranslationContext context) throws VMFException {
		if ((asn == null) || (mo == null)) {
			return;
		}
		P2mpLeafList leafList = (P2mpLeafList) context.getProperty(P2mpLeafList.class.getName());
		mo.setLeafListName(leafList.getLeafListName());
		mo.setVrID(leafList.getVrID());
		mo.setDevID(leafList.getDevID());
		mo.setExplicitPathName(StringUtil.globalString(asn.poExplicitPathName));
		mo.setLeafIpAddr(StringUtil.globalString(asn.leafIpAddr));
		if (EOperationType.MODIFY.equals(context.getOperType())) {
			// A missing mask counts as 0. The add bit wins over the delete bit, so mask 3 records
			// only a create. Mask 5 records a create and is also passed to setChanged, where bit 4
			// is the explicitPathName entry.
			int leafOperMask = asn.poOperMask == null ? 0 : asn.poOperMask.intValue();
			if (AsnTranslatorUtil.isMaskChanged(leafOperMask, RI_LEAF_ADD_MASK)) {
				context.getTransactionContext().addChangeRecord(Leaf.class).addCreate(mo);
			} else if (AsnTranslatorUtil.isMaskChanged(leafOperMask, RI_LEAF_DEL_MASK)) {
				context.getTransactionContext().addChangeRecord(Leaf.class).addDelete(mo);
				deleteExpath(mo, context);
			}
			// This runs for every modify, including adds and deletes.
			setChanged(mo, z_leafMasks, leafOperMask, context);
		}
	}
	private void deleteExpath(Leaf leaf, IAsnTranslationContext context) throws VMFException {
		MplsDao dao = MplsDao.newInstance();
		// The stored leaf is looked up by key, so the path to delete is the one saved, not the one
		// in the incoming message.
		Collection<Leaf> leafs = dao.queryByKey(Leaf.class, Arrays.asList(leaf), false);
		if (CollectionUtils.isEmpty(leafs)) {
			return;
		}
		Leaf le = leafs.iterator().next();
		// If there is no stored leaf or no path name, there is nothing to delete.
		if (StringUtil.isEmpty(le.getExplicitPathName())) {
			return;
		}
		ExplicitPath expath = new ExplicitPath();
		expath.setExplicitPathName(le.getExplicitPathName());
		expath.setVrID(le.getVrID());
		expath.setDevID(le.getDevID());
		context.getTransactionContext().addChangeRecord(ExplicitPath.class).addDelete(expath);
		P2mpLeafList list = (P2mpLeafList) context.getProperty(P2mpLeafList.class.getName());
		// Besides the delete record, the path is attached to the leaf list in the context as a
		// key-referenced object.
		list.addKeyRefMo(expath);
		
	}

	@Override
	public void encode(Leaf mo, QAsnLeaf asn, IAsnTranslationContext context) throws VMFException {
		if ((asn == null) || (mo == null)) {
			return;
		}
		asn.leafIpAddr = AsnUtil.getBytes(mo.getLeafIpAddr());
		asn.poExplicitPathName = AsnUtil.getBytes(mo.getExplicitPathName());
		if (EOperationType.MODIFY.equals(context.getOperType())) {
			// Unlike the list translator, this passes the add and delete bits here instead of
			// zeros.
			asn.poOperMask = AsnTranslatorUtil.setChangeMask(mo, context, z_leafMasks,
				RI_LEAF_ADD_MASK, RI_LEAF_DEL_MASK);
		}

	}

	@Override
	public Class<QAsnLeaf> getAsnClass() {
		return QAsnLeaf.class;
	}

	@Override
	public Class<Leaf> getMoClass() {
		return Leaf.class;
	}

}
