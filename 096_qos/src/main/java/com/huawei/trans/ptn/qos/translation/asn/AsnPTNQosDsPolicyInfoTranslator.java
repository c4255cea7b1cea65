/*
 * Converts between an ASN DiffServ mapping record and a QosDsPlcy model for one device. decode
 * fills the model's description and name, then expands each ASN relation's five per-encap priority
 * strings into ingress and egress relation models. encode reverses this: it groups ingress models
 * per service class and encap type into compact range strings, and egress models into one ASN
 * relation per service class. The devID given to the constructor is stamped on every decoded
 * model, and a devID of zero makes decode skip all work.
 */
package com.huawei.trans.ptn.qos.translation.asn;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDSMappingInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDsMappingRel;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDsMappingRelList;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsEgressRel;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsIngressRel;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsPlcy;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class AsnPTNQosDsPolicyInfoTranslator extends
		AbstractAsnTranslator<AsnPTNQosDSMappingInfo, QosDsPlcy> {
	/**
	 * Zero is treated by decode as "no device" and makes it log and return. encode never checks
	 * it.
	 */
	private Integer devID = 0;
	/**
	 * Fetched from DaoFactory when each translator is built. It is used only by decode on a create
	 * operation, to assign a new policy name.
	 */
	private QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
			DaoFactory.VMF_DB, null, QosDao.class);

	public AsnPTNQosDsPolicyInfoTranslator(int devID) {
		this.devID = devID;
	}

	@Override
	public void decode(AsnPTNQosDSMappingInfo asn, QosDsPlcy mo,
			IAsnTranslationContext context) throws VMFException {
		// Returning early leaves mo untouched, so a caller sees no error beyond the log line.
		if ((null == asn) || (null == mo) || (0 == devID)) {
			getLogger().error("ds decode asn or mo is null! neid is:" + devID);
			return;
		}

		mo.setDevID(devID);
		String dsDescr = AsnUtil.strValue(asn.oDSMappingBase.strName);
		mo.setDsDescription(dsDescr);

		String dsName = "";
		// On create, the name is obtained from the DAO using the device and description. Otherwise
		// the ASN map ID is reused as the name. It must be set before the relation lists are
		// decoded, because each relation model copies it.
		if (EOperationType.CREATE == context.getOperType()) {
			dsName = dao.assignDsName(devID, dsDescr);
		} else {
			dsName = AsnUtil.strValue(asn.oDSMappingBase.iMapID);
		}
		mo.setDsName(dsName);
		mo.setQosDsIngressRels(decodeIngressRelList(dsName,
				asn.oIngressMapRelList));
		mo.setQosDsEgressRels(decodeEgressRelList(dsName,
				asn.oEgressMapRelList));

	}

	/**
	 * For each ASN relation, every non-empty encap string yields one ingress model per priority
	 * value, in CVLAN, SVLAN, DEISVLAN, DSCP, EXP order. Example: phb 3 with CVLAN "1-2" and DSCP
	 * "10" gives three models.
	 */
	protected Collection<QosDsIngressRel> decodeIngressRelList(String dsName,
			AsnPTNQosDsMappingRelList asnRels) {
		Collection<QosDsIngressRel> relMos = new ArrayList<QosDsIngressRel>();
		Collection<QosDsIngressRel> tmpMos = null;

		for (Object asn : asnRels) {
			AsnPTNQosDsMappingRel asnRel = (AsnPTNQosDsMappingRel) asn;
			int phb = asnRel.iPHB.value;

			// cvlan
			tmpMos = decodeInPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.CVLAN,
					AsnUtil.strValue(asnRel.strCVLAN));
			// decodeInPri returns null for an empty string, so this check keeps nulls out of the
			// result.
			if (!CollectionUtils.isEmpty(tmpMos)) {
				relMos.addAll(tmpMos);
			}

			// svlan
			tmpMos = decodeInPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.SVLAN,
					AsnUtil.strValue(asnRel.strSVLAN));
			if (!CollectionUtils.isEmpty(tmpMos)) {
				relMos.addAll(tmpMos);
			}

			// deisvlan
			tmpMos = decodeInPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.DEISVLAN,
					AsnUtil.strValue(asnRel.strDEISVLAN));
			if (!CollectionUtils.isEmpty(tmpMos)) {
				relMos.addAll(tmpMos);
			}

			// dscp
			tmpMos = decodeInPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.IP_DSCP,
					AsnUtil.strValue(asnRel.strDSCP));
			if (!CollectionUtils.isEmpty(tmpMos)) {
				relMos.addAll(tmpMos);
			}

			// mplsexp
			tmpMos = decodeInPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.MPLS_EXP,
					AsnUtil.strValue(asnRel.strEXP));
			if (!CollectionUtils.isEmpty(tmpMos)) {
				relMos.addAll(tmpMos);
			}

		}

		return relMos;
	}

	private static final String STR_CONST_COMMA = ",";
	private static final String STR_CONST_CROSS = "-";

	/**
	 * A piece like "1-3" splits on the hyphen into two parts and is read as a range. A piece like
	 * "3" splits into one part and is read as a single value.
	 */
	private static final int CONST_STR_CROSS_SPLIT_TOW = 2;
	private static final int CONST_STR_CROSS_SPLIT_ONE = 1;

	/**
	 * priValue must not be null, since isEmpty is called on it. An empty or unparsable string
	 * yields null rather than an empty list.
	 */
	protected Collection<QosDsIngressRel> decodeInPri(String dsName, int phb,
			int encapType, String priValue) {
		if (priValue.isEmpty())
			return null;

		// expand the priority string (e.g. "1-3,5") into single values
		Collection<Integer> lstPri = strToIntList(priValue);
		if (CollectionUtils.isEmpty(lstPri)) {
			getLogger().error("decodeInPri::lstPri is empty!");
			return null;
		}

		Collection<QosDsIngressRel> lstInRel = new ArrayList<QosDsIngressRel>(
				lstPri.size());
		QosDsIngressRel inRelMo = null;
		for (Integer pri : lstPri) {
			inRelMo = new QosDsIngressRel();
			inRelMo.setDevID(devID);
			inRelMo.setDsName(dsName);
			inRelMo.setServiceClass(phb);
			inRelMo.setBaEncapType(encapType);
			inRelMo.setBaValue(pri);

			lstInRel.add(inRelMo);
		}
		return lstInRel;
	}

	/**
	 * Splits on commas, then splits each piece on a hyphen. For example, "1-3,5" becomes
	 * [1,2,3,5]. A range with begin greater than end adds nothing, and duplicates are kept, so
	 * "1-2,2" gives [1,2,2]. A piece with more than one hyphen is logged and skipped. Java's split
	 * drops trailing empty parts, so "3-" is read as the single value 3.
	 */
	protected Collection<Integer> strToIntList(String strValue) {
		if (strValue.isEmpty()) {
			return null;
		}
		Collection<Integer> lstInt = new ArrayList<Integer>();
		String[] lis_str = strValue.split(STR_CONST_COMMA);
		for (String s1 : lis_str) {
			String[] lstStr = s1.split(STR_CONST_CROSS);

			if (CONST_STR_CROSS_SPLIT_TOW == lstStr.length) {
				// 1-3
				int begin = AsnUtil.intValue(lstStr[0]);
				int end = AsnUtil.intValue(lstStr[1]);
				for (int i = begin; i <= end; i++) {
					lstInt.add(i);
				}
			} else if (CONST_STR_CROSS_SPLIT_ONE == lstStr.length) {
				// 3
				lstInt.add(AsnUtil.intValue(lstStr[0]));
			} else {
				// wrong data
				getLogger().error(
						"strToIntList lstStr.length is wrong. s1 = " + s1);
			}
		}
		return lstInt;
	}

	/**
	 * Each of the five calls adds its result directly. The list therefore holds exactly five
	 * entries per ASN relation, with null wherever the string was empty.
	 */
	protected Collection<QosDsEgressRel> decodeEgressRelList(String dsName,
			AsnPTNQosDsMappingRelList asnRels) {
		Collection<QosDsEgressRel> relMos = new ArrayList<QosDsEgressRel>(
				asnRels.size());
		QosDsEgressRel tmpMo = null;

		for (Object asn : asnRels) {
			AsnPTNQosDsMappingRel asnRel = (AsnPTNQosDsMappingRel) asn;
			int phb = asnRel.iPHB.value;
			// cvlan
			tmpMo = decodeEgressPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.CVLAN,
					AsnUtil.strValue(asnRel.strCVLAN));
			relMos.add(tmpMo);

			// svlan
			tmpMo = decodeEgressPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.SVLAN,
					AsnUtil.strValue(asnRel.strSVLAN));
			relMos.add(tmpMo);

			// deisvlan
			tmpMo = decodeEgressPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.DEISVLAN,
					AsnUtil.strValue(asnRel.strDEISVLAN));
			relMos.add(tmpMo);

			// dscp
			tmpMo = decodeEgressPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.IP_DSCP,
					AsnUtil.strValue(asnRel.strDSCP));
			relMos.add(tmpMo);

			// mplsexp
			tmpMo = decodeEgressPri(dsName, phb,
					QosDsIngressRel.BA_ENCAP_TYPE_ENUM.MPLS_EXP,
					AsnUtil.strValue(asnRel.strEXP));
			relMos.add(tmpMo);

		}

		return relMos;
	}

	/**
	 * Unlike the ingress path, the whole string is converted as one integer with no comma or range
	 * expansion.
	 */
	protected QosDsEgressRel decodeEgressPri(String dsName, int phb,
			int encapType, String priValue) {
		if (priValue.isEmpty())
			return null;
		QosDsEgressRel rel = new QosDsEgressRel();
		rel.setDevID(devID);
		rel.setDsName(dsName);
		rel.setPhbEncapType(encapType);
		rel.setServiceClass(phb);
		rel.setPhbValue(AsnUtil.intValue(priValue));
		return rel;
	}

	/**
	 * Unlike decode, encode does not require a non-zero devID.
	 */
	@Override
	public void encode(QosDsPlcy mo, AsnPTNQosDSMappingInfo asn,
			IAsnTranslationContext context) throws VMFException {
		if ((null == asn) || (null == mo)) {
			getLogger().error("ds encode asn or mo is null! neid is:" + devID);
			return;
		}
		// Defaults are applied first, so any field not written below, including the relation lists
		// when they come back empty, keeps its default value.
		QosUtil.setDefaultAsnValue(asn);

		// The policy name is expected to be numeric. When it does not convert, the map ID falls
		// back to zero.
		BigInteger dsID = AsnUtil.bigIntegerValue(mo.getDsName());
		if ( null != dsID ) {
		    asn.oDSMappingBase.iMapID = dsID;
		} else {
		    asn.oDSMappingBase.iMapID = BigInteger.ZERO;
		}

		asn.oDSMappingBase.strName = AsnUtil.getBytes(mo.getDsDescription());

		// The error code is derived from the model and the translation context by QosUtil.
		asn.oDSMappingBase.errCode = QosUtil.getMoAsnSingleReturn(mo, context);

		AsnPTNQosDsMappingRelList asnIngressRel = encodeIngressRelList(mo
				.getQosDsIngressRels());

		// A null result from an empty model collection leaves the default list in place.
		if (!CollectionUtils.isEmpty(asnIngressRel)) {
			asn.oIngressMapRelList = asnIngressRel;
		}

		AsnPTNQosDsMappingRelList asnEgressRel = encodeEgressRelList(mo
				.getQosDsEgressRels());
		if (!CollectionUtils.isEmpty(asnEgressRel)) {
			asn.oEgressMapRelList = asnEgressRel;
		}
	}

	/**
	 * Ingress models are first grouped per encap type into phb-to-priorities maps. One ASN
	 * relation is then emitted for every service class from BE through CS7, even a class with no
	 * priorities. For such a class each string is built from the null that intListToStr returns.
	 */
	protected AsnPTNQosDsMappingRelList encodeIngressRelList(
			Collection<QosDsIngressRel> mos) {
		if (CollectionUtils.isEmpty(mos)) {
			getLogger().error("encodeIngressRelList::mos is empty!");
			return null;
		}

		Map<Integer, Collection<Integer>> cvlanPhbMap = new HashMap<Integer, Collection<Integer>>();
		Map<Integer, Collection<Integer>> svlanPhbMap = new HashMap<Integer, Collection<Integer>>();
		Map<Integer, Collection<Integer>> deiSvlanPhbMap = new HashMap<Integer, Collection<Integer>>();
		Map<Integer, Collection<Integer>> dscpPhbMap = new HashMap<Integer, Collection<Integer>>();
		Map<Integer, Collection<Integer>> mplsPhbMap = new HashMap<Integer, Collection<Integer>>();

		// gather the priorities per phb into one map for each encap type.
		gatherAllInPhbPriMap(mos, cvlanPhbMap, svlanPhbMap, deiSvlanPhbMap,
				dscpPhbMap, mplsPhbMap);

		// the priority string of the current phb and encap type.
		String tmpValue = null;

		// create AsnPTNQosDsMappingRelList
		AsnPTNQosDsMappingRelList asnRelList = new AsnPTNQosDsMappingRelList();

		// BE is compared as an int while CS7 is unboxed with intValue(), so the range is inclusive
		// at both ends.
		for (int phb = QosDsIngressRel.SERVICE_CLASS_ENUM.BE; phb <= QosDsIngressRel.SERVICE_CLASS_ENUM.CS7
				.intValue(); phb++) {
			AsnPTNQosDsMappingRel asnRel = new AsnPTNQosDsMappingRel();

			// phb
			asnRel.iPHB.value = phb;

			// cvlan
			tmpValue = intListToStr(cvlanPhbMap.get(phb));
			asnRel.strCVLAN = AsnUtil.getBytes(tmpValue);

			// svlan
			tmpValue = intListToStr(svlanPhbMap.get(phb));
			asnRel.strSVLAN = AsnUtil.getBytes(tmpValue);

			// dei_svlan
			tmpValue = intListToStr(deiSvlanPhbMap.get(phb));
			asnRel.strDEISVLAN = AsnUtil.getBytes(tmpValue);

			// dscp
			tmpValue = intListToStr(dscpPhbMap.get(phb));
			asnRel.strDSCP = AsnUtil.getBytes(tmpValue);

			// mpls
			tmpValue = intListToStr(mplsPhbMap.get(phb));
			asnRel.strEXP = AsnUtil.getBytes(tmpValue);
			asnRelList.add(asnRel);
		}

		return asnRelList;
	}

	/**
	 * Sorts the values and compresses consecutive runs into ranges. Trace for [5,1,2,3]: sorted to
	 * [1,2,3,5]. Begin and end start at 1, then 2 and 3 extend end. At 5, which is not 3+1, "1-3"
	 * is flushed and a new run starts at 5. The final flush appends ",5", giving "1-3,5".
	 * Duplicates break a run, so [2,2] gives "2,2".
	 */
	protected String intListToStr(Collection<Integer> numbers) {
		if (CollectionUtils.isEmpty(numbers)) {
			return null;
		}

		// Sorting a copy leaves the caller's collection in its original order.
		ArrayList<Integer> lstNum = new ArrayList<Integer>(numbers);
		Collections.sort(lstNum);

		int begin = 0;
		int end = 0;
		int tmp = 0;
		boolean bFirst = true;
		String strNum = "";
		for (Iterator<Integer> itr = lstNum.iterator(); itr.hasNext();) {
			tmp = itr.next();
			if (bFirst) {
				end = tmp;
				begin = tmp;
				bFirst = false;
				continue;
			}

			// the current number is not the next of biggest number
			if (tmp != end + 1) {
				strNum = intToNumStr(begin, end, strNum);
				end = tmp;
				begin = tmp;
				continue;
			}

			end = tmp;
		}

		// The last run is only held in begin and end when the loop ends, so it must be flushed
		// here.
		strNum = intToNumStr(begin, end, strNum);

		return strNum;
	}

	/**
	 * Appends "end" or "begin-end" to strNum, with a comma before it unless strNum is empty. When
	 * begin is greater than end, nothing is appended; intListToStr never produces that case
	 * because its input is sorted.
	 */
	protected String intToNumStr(int begin, int end, String strNum) {
		String tmpNum = strNum;
		if (begin == end) {
			if (tmpNum.isEmpty()) {
				tmpNum = AsnUtil.strValue(Integer.valueOf(end));
			} else {
				tmpNum += STR_CONST_COMMA + AsnUtil.strValue(Integer.valueOf(end));
			}
		} else if (begin < end) {
			if (tmpNum.isEmpty()) {
				tmpNum = AsnUtil.strValue(Integer.valueOf(begin)) + STR_CONST_CROSS
						+ AsnUtil.strValue(Integer.valueOf(end));
			} else {
				tmpNum += STR_CONST_COMMA + AsnUtil.strValue(Integer.valueOf(begin))
						+ STR_CONST_CROSS + AsnUtil.strValue(Integer.valueOf(end));
			}
		} else {
			getLogger().error("intToNumStr::begin is large than end!");
		}
		return tmpNum;
	}

	/**
	 * Routes each ingress model's priority into the map for its BA encap type. The type is matched
	 * against the PHB_ENCAP_TYPE_ENUM constants with equals, so the int is autoboxed first. Models
	 * with any other type are logged and left out of the encoded output.
	 */
	protected void gatherAllInPhbPriMap(Collection<QosDsIngressRel> mos,
			Map<Integer, Collection<Integer>> cvlanPhbMap,
			Map<Integer, Collection<Integer>> svlanPhbMap,
			Map<Integer, Collection<Integer>> deiSvlanPhbMap,
			Map<Integer, Collection<Integer>> dscpPhbMap,
			Map<Integer, Collection<Integer>> mplsPhbMap) {
		for (QosDsIngressRel mo : mos) {
			int phb = mo.getServiceClass();
			int pri = mo.getBaValue();

			int encapType = mo.getBaEncapType();
			if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.CVLAN.equals(encapType)) {
				gatherInPhbMap(phb, pri, encapType, cvlanPhbMap);
			} else if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.SVLAN
					.equals(encapType)) {
				gatherInPhbMap(phb, pri, encapType, svlanPhbMap);
			} else if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.DEISVLAN
					.equals(encapType)) {
				gatherInPhbMap(phb, pri, encapType, deiSvlanPhbMap);
			} else if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.IP_DSCP
					.equals(encapType)) {
				gatherInPhbMap(phb, pri, encapType, dscpPhbMap);
			} else if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.MPLS_EXP
					.equals(encapType)) {
				gatherInPhbMap(phb, pri, encapType, mplsPhbMap);
			} else {
				getLogger().error(
						"wrong encap type, type:" + mo.getBaEncapType());
			}
		}
	}

	/**
	 * Appends pri to the list for phb, creating the list on first use, so repeated values are
	 * kept.
	 */
	protected void gatherInPhbMap(int phb, int pri, int serviceClass,
			Map<Integer, Collection<Integer>> phbMap) {
		if (phbMap.containsKey(phb)) {
			phbMap.get(phb).add(pri);
		} else {
			Collection<Integer> priList = new ArrayList<Integer>();
			priList.add(pri);
			phbMap.put(phb, priList);
		}
	}

	/**
	 * Builds one ASN relation per distinct service class and sets each encap field from that
	 * model's single value. A later model with the same class and encap type overwrites the
	 * earlier one.
	 */
	protected AsnPTNQosDsMappingRelList encodeEgressRelList(
			Collection<QosDsEgressRel> mos) {
		if (CollectionUtils.isEmpty(mos)) {
			getLogger().error("encodeEgressRelList:: mos is empty.");
			return null;
		}

		HashMap<Integer, AsnPTNQosDsMappingRel> asnRelMap = new HashMap<Integer, AsnPTNQosDsMappingRel>();
		for (QosDsEgressRel mo : mos) {
			int phb = mo.getServiceClass();
			int encapType = mo.getPhbEncapType();
			int phbValue = mo.getPhbValue();
			// The relation is created on the first model for its class, so later models update the
			// same object.
			if (!asnRelMap.containsKey(phb)) {
				AsnPTNQosDsMappingRel asnRel = new AsnPTNQosDsMappingRel();
				asnRel.iPHB.value = phb;
				asnRelMap.put(phb, asnRel);
			}

			// cvlan
			if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.CVLAN.equals(encapType)) {
				asnRelMap.get(phb).strCVLAN = AsnUtil.getBytes(Integer.valueOf(phbValue));
			}
			// svlan
			else if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.SVLAN
					.equals(encapType)) {
				asnRelMap.get(phb).strSVLAN = AsnUtil.getBytes(Integer.valueOf(phbValue));
			}
			// deisvlan
			else if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.DEISVLAN
					.equals(encapType)) {
				asnRelMap.get(phb).strDEISVLAN = AsnUtil.getBytes(Integer.valueOf(phbValue));
			}
			// dscp
			else if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.IP_DSCP
					.equals(encapType)) {
				asnRelMap.get(phb).strDSCP = AsnUtil.getBytes(Integer.valueOf(phbValue));
			}
			// mplsexp
			else if (QosDsEgressRel.PHB_ENCAP_TYPE_ENUM.MPLS_EXP
					.equals(encapType)) {
				asnRelMap.get(phb).strEXP = AsnUtil.getBytes(Integer.valueOf(phbValue));
			} else {
				getLogger().error("wrong encap type, type:" + encapType);
			}
		}

		// The output order follows HashMap iteration order, not the order of the input models.
		AsnPTNQosDsMappingRelList asnTmpRelList = new AsnPTNQosDsMappingRelList();
		for (AsnPTNQosDsMappingRel asnTmpRel : asnRelMap.values()) {
			asnTmpRelList.add(asnTmpRel);
		}

		return asnTmpRelList;
	}

	/**
	 * Together with getMoClass, reports the ASN and model types this translator pairs.
	 */
	public Class<AsnPTNQosDSMappingInfo> getAsnClass() {
		return AsnPTNQosDSMappingInfo.class;
	}

	public Class<QosDsPlcy> getMoClass() {
		return QosDsPlcy.class;
	}

}
