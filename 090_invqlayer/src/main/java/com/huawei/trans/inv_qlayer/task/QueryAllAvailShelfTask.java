/*
 * Answers a request for the cross-connect limits of subracks on one NE. For each requested subrack
 * ID, or for a subrack built in memory when the ID list is empty, it resolves the subrack type,
 * builds type, capacity and 1588 limit entries from NE attributes, and appends one
 * AsnSubrackIDXClimitInfo per subrack to the response. The remaining-license map that
 * SubrackUtil.QueryAvailableXCLicense leaves in TaskContext is shared state: executeTask rewrites
 * its packet entries per shelf type before the limits are built, and
 * SubrackUtil.ClearALicenseInfoStore runs at the end. The isModifySubrack field, set by
 * executeTask before any limits are built, decides whether counts are adjusted by the subrack's
 * current settings.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TESubrackTypeMapping;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackIDXClimitInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackIDXClimitInfoList;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackXClimitInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackXClimitInfoList;
import com.huawei.trans.asn.topo.chassisview.AsnGetAvailableSubrackIDReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetAvailableSubrackIDRsp;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询所有可增加子架类型
 */
public class QueryAllAvailShelfTask extends AbstractQTask<AsnGetAvailableSubrackIDReq, AsnGetAvailableSubrackIDRsp>
{
	private static final Logger logger = LoggerFactory.getLogger(SetSubrackTask.class.getName());

	/**
	 * NOTSPECIAL_VALUE marks an MO with no service type in isXCTypeNeedAdjust and is also the
	 * second limitType 3 entry added by fill1588Enable; XC1588_En_VALUE is the first.
	 */
	static final int NOTSPECIAL_VALUE = 0x0;
	static final int XC1588_En_VALUE = 0x4E21;
	// 是否修改子架
	private boolean isModifySubrack = true;

	// 子架类型常量定义
	static final int ST_9800U64SHELF = 0x6F;
	static final int ST_9800U32SHELF = 0x70;
	static final int ST_9600U32SHELF = 0x75;
	static final int ST_9600U64SHELF = 0x76;
	static final int ST_9800U16SHELF = 0xA1;
	static final int ST_9600U16SHELF = 0xA2;

	/**
	 * SDH, OTN and Packet are single bits and the combined types are their ORs, for example 0x5 =
	 * 0x1 | 0x4 and 0x7 = 0x1 | 0x2 | 0x4, which isXCTypeNeedAdd and isXCTypeNeedAdjust test with
	 * bitwise AND.
	 */
	static final int XCType_SDH = 0x1;
	static final int XCType_OTN = 0x2;
	static final int XCType_Packet = 0x4;
	static final int XCType_SDH_Packet = 0x5;
	static final int XCType_OTN_Packet = 0x6;
	static final int XCType_SDH_Packet_OTN = 0x7;
	/**
	 * Each VRP value is the base of four license-map keys: setRemainLicense reads base, base+1,
	 * base+2 and base+3 for Packet, SDH+Packet, OTN+Packet and all three, so for U32 it reads 0x80
	 * to 0x83.
	 */
	static final int XCType_Packet_VrpU16 = 0x40;
	static final int XCType_Packet_VrpU32 = 0x80;
	static final int XCType_Packet_VrpU64 = 0x100;

	static final String RemainLicenseMapKey = "remainLicenseMap";

	@Override
	public void executeTask(AsnGetAvailableSubrackIDReq req, AsnGetAvailableSubrackIDRsp rsp, Task task)
	{

		// isSuccess is set true here and the failure paths below change only retCode.
		rsp.neID = req.neID;
		rsp.result.isSuccess = true;

		// The license query must succeed before the map is read from TaskContext; on failure its
		// error code is returned and nothing else runs, not even ClearALicenseInfoStore.
		Result<?> retLicense = SubrackUtil.QueryAvailableXCLicense();
		if (retLicense.isFailed())
		{
			rsp.result.retCode = BigInteger.valueOf(retLicense.getErrcode());
			return;
		}

		@SuppressWarnings("unchecked")
		Map<Integer, Integer> remainLicenseMap = (Map<Integer, Integer>) TaskContext.getObject(RemainLicenseMapKey);

		int neID = req.neID.intValue();
		int subrackSize = req.subrackIDList.size();
		if (0 != subrackSize)
		{
			isModifySubrack = true;
			// 获取可用子架id列表不为空
			int errCount = 0;
			List<String> errSubrackList = new ArrayList<String>();
			// Any failure breaks out of the loop, so later IDs are skipped while entries already
			// appended for earlier IDs stay in the response.
			for (int i = 0; i < subrackSize; i++)
			{
				int subrackID = ((BigInteger) req.subrackIDList.get(i)).intValue();
				Result<TETransSubrack> retSubrack = TEServiceCenter.getTEMOService().getSubrackById(neID, subrackID);
				if (retSubrack.isFailed())
				{
					errCount++;
					rsp.result.retCode = BigInteger.valueOf(retSubrack.getErrcode());
					break;
				}
				if (null == retSubrack.getResultObj())
				{
					// A missing MO is recorded as "neID ,subrackID" for the log below and answered
					// with a fixed error code.
					errSubrackList.add(neID + " ," + subrackID);
					rsp.result.retCode = BigInteger.valueOf(1090646019L);
					break;
				}
				Result<?> result = getSubrackTypeInfo(neID, retSubrack.getResultObj());
				if (result.isFailed())
				{
					rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
					break;
				}
				TESubrackTypeMapping subrackInfo = (TESubrackTypeMapping) result.getResultObj();
				// U64, U32 and U16 shelves of both families copy the matching VRP license counts
				// into the packet keys of the shared map before their limits are built; any other
				// type leaves the map as it is.
				switch (subrackInfo.subrackType)
				{
				// 如果是U64子架，则直接设置
				case QueryAllAvailShelfTask.ST_9800U64SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU64, remainLicenseMap);
				}
					break;

				case QueryAllAvailShelfTask.ST_9600U64SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU64, remainLicenseMap);
				}
					break;
				case QueryAllAvailShelfTask.ST_9800U32SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU32, remainLicenseMap);
				}
					break;

				case QueryAllAvailShelfTask.ST_9600U32SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU32, remainLicenseMap);
				}
					break;
				case QueryAllAvailShelfTask.ST_9800U16SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU16, remainLicenseMap);
				}
					break;
				case QueryAllAvailShelfTask.ST_9600U16SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU16, remainLicenseMap);
				}
					break;
				default:
					break;
				}
				fillAvailSubrackXCLimit(neID, retSubrack.getResultObj(), rsp.avialableSubrackIDXClimitInfoList,
						(TESubrackTypeMapping) result.getResultObj());
			}
			if (errCount > 0)
			{
				logger.error("get subrack mo failed, errCount={}.", errCount);
			}
			if (!errSubrackList.isEmpty())
			{
				logger.error("get subrack mo failed, errSubrackList={}.", errSubrackList);
			}
		}
		else
		{
			// With isModifySubrack false, getSubrackXCLimit does not adjust counts by an existing
			// MO.
			isModifySubrack = false;
			// 获取可用子架id列表为空，则填充含义为可新增子架的资源
			TETransSubrack subrack = new TETransSubrack(neID, 0000);
			int devType = TEConfigurationDataMgr.getInstance().getNE(neID).getNEType();
			int type = ((devType << 16) + 0x88);
			subrack.setType(type);// TE三层管状子架，可增加任意类型子架
			Result<?> result = getSubrackTypeInfo(neID, subrack);
			if (result.isFailed())
			{
				rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
			}
			else
			{
				TESubrackTypeMapping subrackInfo = (TESubrackTypeMapping) result.getResultObj();
				switch (subrackInfo.subrackType)
				{
				// 如果是U64子架，则直接设置
				case QueryAllAvailShelfTask.ST_9800U64SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU64, remainLicenseMap);
				}
					break;

				case QueryAllAvailShelfTask.ST_9600U64SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU64, remainLicenseMap);
				}
					break;
				case QueryAllAvailShelfTask.ST_9800U32SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU32, remainLicenseMap);
				}
					break;

				case QueryAllAvailShelfTask.ST_9600U32SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU32, remainLicenseMap);
				}
					break;
				case QueryAllAvailShelfTask.ST_9800U16SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU16, remainLicenseMap);
				}
					break;
				case QueryAllAvailShelfTask.ST_9600U16SHELF:
				{
					setRemainLicense(XCType_Packet_VrpU16, remainLicenseMap);
				}
					break;
				default:
					break;
				}
				// 根据特殊处理后的值填充客户端的值
				fillAvailSubrackXCLimit(neID, subrack, rsp.avialableSubrackIDXClimitInfoList,
						(TESubrackTypeMapping) result.getResultObj());
			}

		}
		// Runs on every path after the license query succeeded, including after a break out of the
		// loop.
		SubrackUtil.ClearALicenseInfoStore();

	}

	/**
	 * Overwrites the Packet, SDH+Packet, OTN+Packet and SDH+Packet+OTN entries with the entries at
	 * value, value+1, value+2 and value+3, the offsets being 5-4, 6-4 and 7-4; for
	 * XCType_Packet_VrpU64 (0x100) key 0x4 gets map[0x100] and key 0x7 gets map[0x103]. A key
	 * absent from the map is copied as null.
	 */
	private void setRemainLicense(int value, Map<Integer, Integer> remainLicenseMap)
	{
		remainLicenseMap.put(XCType_Packet, remainLicenseMap.get(value));
		remainLicenseMap.put(XCType_SDH_Packet, remainLicenseMap.get(value + (XCType_SDH_Packet - XCType_Packet)));
		remainLicenseMap.put(XCType_OTN_Packet, remainLicenseMap.get(value + (XCType_OTN_Packet - XCType_Packet)));
		remainLicenseMap.put(XCType_SDH_Packet_OTN,
				remainLicenseMap.get(value + (XCType_SDH_Packet_OTN - XCType_Packet)));
	}

	/**
	 * Splits the MO type into equipmentType (upper 16 bits) and shelfType (lower 16 bits) and asks
	 * CfgDataMgr for the matching subrack entry; only on a true return is the mapping passed back,
	 * and executeTask then reads its subrackType.
	 */
	private Result<?> getSubrackTypeInfo(int neiD, TETransSubrack subrackMO)
	{
		TESubrackTypeMapping typeInfo = new TESubrackTypeMapping();
		typeInfo.equipmentType = ((subrackMO.getType() >> 16) & 0xFFFF);
		typeInfo.shelfType = (subrackMO.getType() & 0xFFFF);
		if (!CfgDataMgr.getInstance().getSubrackByTypeInfo(typeInfo))
		{
			return Result.FAILED(null);
		}

		return Result.SUCESS((Object) typeInfo);
	}

	/**
	 * Builds the list in a fixed order, capacity entries (limitType 2), then type entries (1),
	 * then 1588 entries (3), and adjusts it by the MO only while isModifySubrack is true; the
	 * shown code always returns success.
	 */
	private Result<?> getSubrackXCLimit(TESubrackTypeMapping typeInfo, TETransSubrack subrackMO)
	{
		List<SubrackXClimitInfo> xcLimitList = new ArrayList<SubrackXClimitInfo>();
		fillXCLicenseCapacity(typeInfo, subrackMO, xcLimitList);
		fillXCLicenseType(typeInfo, subrackMO, xcLimitList);
		fill1588Enable(typeInfo, subrackMO, xcLimitList);
		if (isModifySubrack)
		{
			AdjustXClimitInfoListWithMO(subrackMO, xcLimitList);
		}

		return Result.SUCESS((Object) xcLimitList);
	}

	/**
	 * Adds one to an entry's count when the existing subrack already uses it: a type entry when
	 * isXCTypeNeedAdjust agrees, a capacity entry when its value is among the capacities derived
	 * from the MO's cXCCapacity and its count is non-zero, and each 1588 entry when cLicense1588
	 * is set to anything but "0".
	 */
	void AdjustXClimitInfoListWithMO(TETransSubrack subrackMO, List<SubrackXClimitInfo> xcLimitList)
	{
		// 获取子架以外的XC容量，
		Vector<Integer> useOtherCapList = new Vector<Integer>();
		Result<String> retCap = subrackMO.getDynamicAttr("cXCCapacity");
		if (retCap.isSucess() && null != retCap.getResultObj())
		{
			// Integer.parseInt throws NumberFormatException if the attribute is not a decimal
			// integer; the capacity itself is appended after those SubrackUtil.GetCapListByNew
			// derives from it.
			int capValue = Integer.parseInt(retCap.getResultObj());
			SubrackUtil.GetCapListByNew(capValue, useOtherCapList);
			useOtherCapList.add(capValue);
		}
		for (SubrackXClimitInfo xcLimit : xcLimitList)
		{
			if (xcLimit.limitType == 1)
			{
				// 如果是允许SDH\OTN\PKT则设置l为可新增1即可
				if (isXCTypeNeedAdjust(xcLimit, subrackMO))
				{
					xcLimit.xcCount++;
				}
			}
			else if (xcLimit.limitType == 2)
			{
				// 如果该容量在子架已用容量列表中且计数不为0，则加1
				if (useOtherCapList.contains(xcLimit.xclimitTypeValue) && xcLimit.xcCount != 0)
				{
					xcLimit.xcCount++;

				}
			}
			else if (xcLimit.limitType == 3)
			{
				Result<String> ret1588 = subrackMO.getDynamicAttr("cLicense1588");
				if (ret1588.isSucess() && null != ret1588.getResultObj() && !ret1588.getResultObj().equals("0"))
				{
					xcLimit.xcCount++;
				}
			}
		}
	}

	/**
	 * Re-runs SubrackUtil.QueryAvailableXCLicense and reads the map again. Returns false when the
	 * MO's service type has more remaining than xcNowType; otherwise, if xcNowType is numerically
	 * larger, the result is whether moValue is below the remaining count of a single type
	 * contained in moService, and since the OTN, SDH and Packet checks overwrite each other the
	 * last matching one decides. For moService 5 and xcNowType 6 both the SDH and Packet checks
	 * apply and the Packet one wins.
	 */
	private boolean isXCTypeNeedAdd(int moService, int xcNowType)
	{
		// 在剩余xc能满足子架时，再判断当前插是否能满足
		SubrackUtil.QueryAvailableXCLicense();
		@SuppressWarnings("unchecked")
		Map<Integer, Integer> remainLicenseMap = (Map<Integer, Integer>) TaskContext.getObject(RemainLicenseMapKey);

		// 权值类型，越大权值越高，需要占用更高的权值
		int typeNowValue = remainLicenseMap.get(xcNowType);
		int moValue = remainLicenseMap.get(moService);
		if (moValue > typeNowValue)
		{
			return false;
		}
		boolean bMinValue = true;
		if (xcNowType > moService)
		{
			int otnValue = remainLicenseMap.get(XCType_OTN);
			int sdhValue = remainLicenseMap.get(XCType_SDH);
			int packetValue = remainLicenseMap.get(XCType_Packet);
			if (moService != XCType_OTN && (moService & XCType_OTN) != 0)
			{
				bMinValue = moValue < otnValue;
			}
			if (moService != XCType_SDH && (moService & XCType_SDH) != 0)
			{
				bMinValue = moValue < sdhValue;
			}
			if (moService != XCType_Packet && (moService & XCType_Packet) != 0)
			{
				bMinValue = moValue < packetValue;
			}
		}
		return bMinValue;
	}

	/**
	 * A service type of 0 or -1 gives false; one equal to the entry's type value gives true; one
	 * that only shares bits gives true only if SubrackUtil.IsXCTypeOverMaxForSet returns 0 and
	 * isXCTypeNeedAdd agrees. For service type 7 and an entry of 4 the bits overlap, so the third
	 * branch decides.
	 */
	private boolean isXCTypeNeedAdjust(SubrackXClimitInfo xcLimit, TETransSubrack subrackMO)
	{
		int moService = subrackMO.getServiceType();
		// 如果MO中没有XC类型信息，则不允许增加
		if (moService == NOTSPECIAL_VALUE || moService == -1)
		{
			return false;
		}

		// 如果MO中XC类型等于当前类型，则需要增加
		if (moService == xcLimit.xclimitTypeValue)
		{
			return true;
		}

		// 如果MO中XC类型不等于当前类型，但是去除后，是另一种类型，而且子架能被删除
		if ((moService & xcLimit.xclimitTypeValue) > 0
				&& 0 == SubrackUtil.IsXCTypeOverMaxForSet(xcLimit, subrackMO))
		{
			if (!isXCTypeNeedAdd(moService, xcLimit.xclimitTypeValue))
			{
				return false;
			}

			return true;
		}
		return false;
	}

	/**
	 * Two passes over the type entries (limitType 1): the first collects the counts of SDH (1),
	 * OTN (2) and Packet (4), the second sets each combined entry to the smallest of its parts, so
	 * SDH 3 and Packet 1 give SDH+Packet 1. A single type with no entry counts as 0 and forces its
	 * combinations to 0.
	 */
	private void adjustValueToClient(AsnSubrackXClimitInfoList subrackXClimitInfoList)
	{

		int otn = 0;
		int sdh = 0;
		int packet = 0;
		for (Object xclimit : subrackXClimitInfoList)
		{
			AsnSubrackXClimitInfo xc = (AsnSubrackXClimitInfo) xclimit;
			if (1 == xc.limitType && 1 == xc.xclimitTypeValue)
			{
				sdh = xc.xcCount;
			}
			if (1 == xc.limitType && 2 == xc.xclimitTypeValue)
			{
				otn = xc.xcCount;
			}
			if (1 == xc.limitType && 4 == xc.xclimitTypeValue)
			{
				packet = xc.xcCount;
			}
		}

		for (Object xclimit : subrackXClimitInfoList)
		{
			AsnSubrackXClimitInfo xc = (AsnSubrackXClimitInfo) xclimit;
			if (1 == xc.limitType && 5 == xc.xclimitTypeValue)
			{
				xc.xcCount = Integer.min(sdh, packet);
			}

			if (1 == xc.limitType && 6 == xc.xclimitTypeValue)
			{
				xc.xcCount = Integer.min(otn, packet);
			}

			if (1 == xc.limitType && 7 == xc.xclimitTypeValue)
			{
				xc.xcCount = Integer.min(Integer.min(otn, packet), sdh);
			}
		}
	}

	/**
	 * Converts the internal limit list to ASN entries with SubrackUtil.addXcLimit, aligns
	 * combined-type counts, and appends the result even when the limit query did not succeed, in
	 * which case it carries only the subrack ID.
	 */
	private void fillAvailSubrackXCLimit(int neID, TETransSubrack subrackMO,
			AsnSubrackIDXClimitInfoList avialableSubrackIDXClimitInfoList, TESubrackTypeMapping typeInfo)
	{
		AsnSubrackIDXClimitInfo subrackXcLimit = new AsnSubrackIDXClimitInfo();
		subrackXcLimit.subrackID = BigInteger.valueOf(subrackMO.getSubrackid());
		// 获取子架XC信息
		Result<?> retXCLimit = getSubrackXCLimit(typeInfo, subrackMO);
		if (retXCLimit.isSucess())
		{
			List<SubrackXClimitInfo> lxclimit = (List<SubrackXClimitInfo>) retXCLimit.getResultObj();
			for (SubrackXClimitInfo xclimit : lxclimit)
			{
				SubrackUtil.addXcLimit(subrackXcLimit.subrackXClimitInfoList, xclimit.limitType, xclimit.xclimitTypeValue,
						xclimit.xcCount);
			}
		}
		// 适配低端机客户端器件有类型的情况，此处将XCcount设置的不一致的去最小值
		adjustValueToClient(subrackXcLimit.subrackXClimitInfoList);
		avialableSubrackIDXClimitInfoList.add(subrackXcLimit);
	}

	/**
	 * Type entries come from the equipment-type attribute list, each value parsed as a decimal int
	 * and added with limitType 1, a "0" value last; no list means no type entries.
	 */
	private void fillXCLicenseType(TESubrackTypeMapping typeInfo, TETransSubrack subrack,
			List<SubrackXClimitInfo> xcLimitList)
	{
		List<String> attrs = TESpecialAttrMgr.getInstance().getNEAttrListValueByType(typeInfo.equipmentType,
				"TE_FUNC_OTN_NE_MGR", "OTN_ATTR_SUPPORT_SHELFCROSSTYPE");
		if (null == attrs)
		{
			return;
		}

		attrs = moveZeroToLast(attrs);
		for (String attr : attrs)
		{
			SubrackUtil.addXCLimitList(xcLimitList, 1, Integer.parseInt(attr));
		}
	}

	/**
	 * Capacity entries, unlike type and 1588 entries, come from the per-NE attribute list looked
	 * up by neid.
	 */
	private void fillXCLicenseCapacity(TESubrackTypeMapping typeInfo, TETransSubrack subrack,
			List<SubrackXClimitInfo> xcLimitList)
	{
		int neid = subrack.getNeid();
		List<String> attrs = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,
				"TE_FUNC_OTN_NE_MGR", "OTN_ATTR_SUPPORT_SHELFCROSSCAPACITY");
		if (null == attrs)
		{
			return;
		}

		attrs = moveZeroToLast(attrs);
		for (String attr : attrs)
		{
			int capValue = Integer.parseInt(attr);
			if (capValue > 0)
			{
				// Positive capacities are offset by 0x100000 and 0 is added as is. For equipment
				// types 1907, 1921 and 1922, a result equal to 0x100AF0 or at least 0x1015E0 and
				// divisible by 4 is raised by one: "5600" gives 0x1015E0, which becomes 0x1015E1,
				// while "5601" already gives 0x1015E1 and stays.
				capValue = 0x100000 + capValue;
				// 9600 OTN
				// 特定容量值为4的倍数时需要将值++
				if ((capValue == 0x100AF0 || capValue >= 0x1015E0) && (capValue % 4 == 0)
						&& (typeInfo.equipmentType == 1907 || typeInfo.equipmentType == 1921
								|| typeInfo.equipmentType == 1922))
				{
					capValue++;
					logger.info("9600 XCLicenseCapacity " + attr + " convert to " + capValue);
				}
			}

			SubrackUtil.addXCLimitList(xcLimitList, 2, capValue);
		}
	}

	/**
	 * When the attribute list contains the resolved subrackType, two limitType 3 entries are
	 * added, XC1588_En_VALUE then NOTSPECIAL_VALUE, once for each matching list value.
	 */
	private void fill1588Enable(TESubrackTypeMapping typeInfo, TETransSubrack subrack,
			List<SubrackXClimitInfo> xcLimitList)
	{
		List<String> attrs = TESpecialAttrMgr.getInstance().getNEAttrListValueByType(typeInfo.equipmentType,
				"TE_FUNC_OTN_NE_MGR", "OTN_ATTR_SUPPORT_SHELF1588ENABLE");
		if (null == attrs)
		{
			return;
		}

		for (String attr : attrs)
		{
			if (typeInfo.subrackType == Integer.parseInt(attr))
			{
				SubrackUtil.addXCLimitList(xcLimitList, 3, XC1588_En_VALUE);
				SubrackUtil.addXCLimitList(xcLimitList, 3, NOTSPECIAL_VALUE);
			}
		}
	}

	// 如果获取可用子卡的XCCAPACITY中含有0，则将其放置于可新增类型中的最后一个
	private List<String> moveZeroToLast(List<String> attrs)
	{
		// Edits the given list in place, so it must be modifiable: every "0" is removed and a
		// single "0" appended, so ["0","10","0","20"] becomes ["10","20","0"]; a list without "0"
		// comes back in its original order.
		boolean bFoundZero = false;
		String zeroStr = "0";
		for (Iterator<String> it = attrs.iterator(); it.hasNext();)
		{
			if (it.next().equals(zeroStr))
			{
				it.remove();
				bFoundZero = true;
			}
		}
		if (bFoundZero)
		{
			attrs.add(zeroStr);
		}
		return attrs;
	}

}
