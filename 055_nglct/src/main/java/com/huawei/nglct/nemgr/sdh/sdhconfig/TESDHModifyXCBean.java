/*
 * Replaces existing SDH cross-connects on one network element by checking the requested new
 * configurations, removing the old cross-connects and creating the new ones. modifySDHXCs drives
 * the whole flow. It first loads every cross-connect of the element into m_SDHXCList, and the
 * private helpers scan that list. The helpers therefore only work after that load. From there the
 * old cross-connects are widened to their protection-group siblings and required to be
 * deactivated. Each new one is validated and checked for sink clashes, the old ones are deleted,
 * the rest are sent again, and the new ones are created, with failures reported in mapFailXC.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESDHXCTTp;
import com.huawei.nglct.nemgr.sdh.sdhconfig.dao.TESDHSingleXCDao;
import com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TESDHModifyXCBean {

	/** 是否立即激活XC*/
	private static final int STSDHXC_ACTIVATE = 0x0002;
	/** 去激活状态*/
	private static final int STSDHXC_DEACTIVATE = 0x0004;
	/** 是否绑定状态*/
	private static final int STSDHXC_BIND = 0x0008;
	/** 非绑定状*/
	private static final int STSDHXC_UNBIND = 0x0010;

	/**已激活*/
	private static final int XCAS_ACTIVATED = 1;
	/**已去激活*/
	private static final int XCAS_DEACTIVATED = 0;

	/*IL_SDH_VC4_AU3速率等级*/
	private static final int IL_SDH_VC4_AU3 = 0x1300;
	/*IL_SDH_VC4速率等级*/
	private static final int IL_SDH_VC4 = 0x1301;
	/*IL_SDH_4C速率等级*/
	private static final int IL_SDH_4C = 0x1304;
	/*IL_SDH_8C速率等级*/
	private static final int IL_SDH_8C = 0x1308;
	/*IL_SDH_16C速率等级*/
	private static final int IL_SDH_16C = 0x1310;
	/*IL_SDH_64C速率等级*/
	private static final int IL_SDH_64C = 0x1340;
	/*IL_SDH_256C速率等级*/
	private static final int IL_SDH_256C = 0x1400;

	/*IL_SDH_Qx5_1A1R_MSP范围起始值*/
	private static final int Qx5_1A1MSPXCPG_BEGINID = 0x10000000;

	/*IL_SDH_SNCMP范围起始值*/
	private static final int QX5_SNCMP_PG_BEGINID = 0x20000000;

	/*检查XC是否是SNCP的标志*/
	private static final int XCFLAGBIT_SNCPXC_PROTECT = 0;
	
	/**
	 * VC4时的速率等级与使用的VC4个数的映射表
	 */
	@SuppressWarnings("boxing")
	private static final Map<Integer, Integer> LEVEL_MAP;
	static{
		// Each level maps to the number of VC4s the cross-connect spans; validate uses it as the
		// alignment step for source and sink VC4 numbers.
		LEVEL_MAP = new HashMap<Integer, Integer>();
		LEVEL_MAP.put(IL_SDH_VC4_AU3, 1);
		LEVEL_MAP.put(IL_SDH_VC4, 1);
		LEVEL_MAP.put(IL_SDH_4C, 4);
		LEVEL_MAP.put(IL_SDH_8C, 8);
		LEVEL_MAP.put(IL_SDH_16C, 16);
		LEVEL_MAP.put(IL_SDH_64C, 64);
		LEVEL_MAP.put(IL_SDH_256C, 256);
	}
	
	
	/*该次网元的id*/
	private int neid = -1;

	/*网元中的所有xc*/
	private List<TESDHSingleXC> m_SDHXCList = null;

	/**
	 * 修改要调整的cross列表中的cross为传入的新的cross配置信息。
	 * 先删除原来的交叉，再按新的配置创建交叉。
	 * @param[in]neID  网元ID
	 * @param[in]modifyXCIDList 需要调整的交叉的ID
	 * @param[in]singleXCList  修改的交叉信息
	 * @param[in]bActivateNow 是否立即激活
	 * @param[in]protectXCList 保护交叉列表
	 * @param[out]mapFailXC 失败的交叉列表
	 * @return 错误码
	 **/
	public int modifySDHXCs(
			int neID,
			List<Integer> modifyXCIDList,
			List<TESDHSingleXC> singleXCList,
			boolean bActivateNow,
			List<TESDHSingleXC> protectXCList,
			Map<TESDHSingleXC, Integer> mapFailXC)
	{
		// Stored before the empty-input exit, so neid is updated even when nothing else runs.
		neid = neID;
		int errCode = 0;

		// Empty input is not an error: 0 comes back and no lookup, deletion or creation happens.
		if (modifyXCIDList.isEmpty() || singleXCList.isEmpty())
		{
			return errCode;
		}

		List<TESDHSingleXC> modifyAllXCList = new ArrayList<TESDHSingleXC>();
		List<TESDHSingleXC> modifiedXCList = new ArrayList<TESDHSingleXC>();

		modifiedXCList.addAll(singleXCList);
		// IDs and new configurations pair up by position, so unequal sizes are rejected with
		// 0x4101263A before any data is loaded.
		if (modifyXCIDList.size() != modifiedXCList.size())
		{
			return 0x4101263A;
		}

		m_SDHXCList = TESDHSingleXCDao.getAllXC(neid);

		List<Integer> allModifyXCIDList = new ArrayList<Integer>();
		//获取需要修改的交叉ID同PGNo的XCID列表；且判断需要修改的交叉是否存在
		errCode = getXCIDsInSamePG(modifyXCIDList, allModifyXCIDList, false);
		if (0 != errCode)
		{
			return errCode;
		}

		// XCs in a protection group are added to allModifyXCIDList together with their group
		// siblings. All of them are checked for deactivation and then deleted.
		errCode = isXCsInState(allModifyXCIDList, STSDHXC_DEACTIVATE);
		if (0 != errCode)
		{
			return errCode;
		}

		// The list filled here holds the same objects as m_SDHXCList, which lets the removeAll
		// below find them.
		errCode = getXCsFromID(allModifyXCIDList, modifyAllXCList);

		TENE pNE = TEConfigurationDataMgr.getInstance().getNE(neID);


		List<TESDHSingleXC> relaXCList = new ArrayList<TESDHSingleXC>();
		List<TESDHSingleXC> modifiedAllXCList = new ArrayList<TESDHSingleXC>();
		// Validation and the conflict checks run on this copy, while creation at the end uses the
		// caller's singleXCList.
		modifiedAllXCList.addAll(modifiedXCList);
		errCode = getCopyXCFromXCNp(pNE, modifiedAllXCList, relaXCList);
		errCode = validate(pNE, modifiedAllXCList);
		if (errCode != 0)
		{
			return errCode;
		}

		//判断需要修改的交叉之间是否冲突
		for (int i = 0, xcSize = modifiedAllXCList.size(); i < xcSize; i++)
		{
			for (int j = i + 1; j < xcSize; j++)
			{
				errCode = isDisconflict(modifiedAllXCList.get(i),
						modifiedAllXCList.get(j));
				if (0 != errCode)
				{
					return errCode;
				}
			}
		}

		//将需要修改的交叉分为：没有与已存在的交叉有冲突的一类，有冲突的一类；对于没有冲突的一类，此处统一校验payload是否够用
		List<TESDHSingleXC> unconflictModifiedXCList = new ArrayList<TESDHSingleXC>();
		List<TESDHSingleXC> conflictModifiedXCList = new ArrayList<TESDHSingleXC>();
		// New cross-connects are compared against the old ones being replaced, not against the
		// element's other cross-connects.
		divideConflictXC(modifiedAllXCList, modifyAllXCList,
				conflictModifiedXCList,
				unconflictModifiedXCList);

		TESDHFabricIF pFabric = new TESDHFabricIF(neID);
		// Only the new cross-connects that do not overlap an old one get a payload check; the
		// overlapping ones reuse resources that the deletion frees.
		if (!unconflictModifiedXCList.isEmpty())
		{
			errCode = pFabric.checkPayload(unconflictModifiedXCList);
			if (0 != errCode)
			{
				return errCode;
			}
		}

		//删除原来的交叉
		errCode = delXCs(modifyAllXCList);
		if (0 != errCode)
		{
			return errCode;
		}

		TESDHPayloadMgr.updateSDHXCTTPInfo(neID, modifyAllXCList, false);

		//重新下发未删除的交叉
		m_SDHXCList.removeAll(modifyAllXCList);
		pFabric.connect(m_SDHXCList);

		//增加新的交叉
		List<TESDHSingleXC> modifyNpXCList = new ArrayList<TESDHSingleXC>();
		List<TESDHSingleXC> modifyWorkXCList = new ArrayList<TESDHSingleXC>();
		List<TESDHSingleXC> modifyProtectXCList = new ArrayList<TESDHSingleXC>();

		divideToSncXC(modifyAllXCList, modifyNpXCList, modifyWorkXCList, modifyProtectXCList);

		modifyWorkXCList.addAll(modifyNpXCList);

		// The new cross-connects come from the caller's original list, and the result is
		// createSDHXCs's 0, 1 or 2 summary.
		errCode = createSDHXCs(neID, singleXCList, bActivateNow, protectXCList, mapFailXC);

		return errCode;
	}

	/**
	 * 获取需要修改的交叉ID相同PGNo的XCID列表,会判断要修改的交叉是否存在
	 * @param[in] xcIDList 需要修改的交叉ID
	 * @param[out] allXCIDList 有配置同PGNo的交叉ID列表
	 * @param[in] bNeedCheck 是否需要检查SNCPG存在
	 * @return 错误码
	 */
	private int getXCIDsInSamePG(
			List<Integer> xcIDList,
			List<Integer> allXCIDList,
			boolean bNeedCheck)
	{
		// Mirrors allXCIDList with the matching objects, but the method keeps it local.
		List<TESDHSingleXC> allXCList = new ArrayList<TESDHSingleXC>();

		allXCIDList.clear();
		allXCList.clear();

		List<Integer> xcPGIDList = new ArrayList<Integer>();
		int iSize = xcIDList.size();
		for (int i = 0; i < iSize; i++)
		{
			// Any ID not found in m_SDHXCList ends the method at once with 0x41012501.
			int xcID= xcIDList.get(i);

			TESDHSingleXC xc = null;
			int jSize = m_SDHXCList.size();
			for (int j= 0; j< jSize; j++)
			{
				TESDHSingleXC candidate = m_SDHXCList.get(j);
				if (candidate.getSdhxcid() == xcID)
				{
					xc = candidate;
					break;
				}
			}

			if (xc != null)
			{
				// A cross-connect with a protection group number is not added here; the second
				// loop adds it together with all its group siblings.
				if (xc.getPgno()  != 0)
				{
					xcPGIDList.add(xc.getPgno());
				}
				else
				{
					allXCIDList.add(xcID);
					allXCList.add(xc);
				}
			}
			else
			{
				return 0x41012501;
			}
		}

		// Example: asking for ID 7 with group 3, where IDs 7 and 9 share group 3, adds both 7 and
		// 9. The contains check stops an ID from being added twice.
		for (TESDHSingleXC candidate : m_SDHXCList)
		{
			if (xcPGIDList.contains(candidate.getPgno())
					&& !allXCIDList.contains(candidate.getSdhxcid()))
			{
				allXCIDList.add(candidate.getSdhxcid());
				allXCList.add(candidate);
			}
		}

		//对于有PGNo的交叉，检查SNCP是否存在
		if (xcPGIDList.isEmpty())
		{
			return 0;
		}

		List<TESNCPSingleXC> m_SNCPList = TESDHSingleXCDao.getAllSNCP(neid);

		// SNCP data is fetched only when some requested cross-connect has a group. It fails only
		// when the caller asked for the check and the element has no SNCP entries.
		if (m_SNCPList.isEmpty() && bNeedCheck)
		{
			return 0x41012501;
		}

		return 0;
	}
	/**
	 * 判断交叉列表State状态是否相同
	 * @param xcidList 需要查询的交叉列表
	 * @param StateType 要查询的状态，可以是几种状态的组合
	 * @return 错误码
	 */
	private int isXCsInState(List<Integer> xcidList, int StateType)
	{
		// StateType is a bit mask, and each set bit adds one test. For example, STSDHXC_DEACTIVATE
		// | STSDHXC_UNBIND (0x14) requires the cross-connect to be deactivated and to have bind
		// group 0.
		List<Integer> stateXCIDList = xcidList;
		int xcCount = 0;
		int iSize = stateXCIDList.size();
		for (int i = 0; i < iSize; i++)
		{
			int xcID = stateXCIDList.get(i);

			TESDHSingleXC xc = null;
			int jSize = m_SDHXCList.size();
			for (int j = 0; j < jSize; j++)
			{
				TESDHSingleXC candidate = m_SDHXCList.get(j);
				if (xcID == candidate.getSdhxcid())
				{
					xc = candidate;
					break;
				}
			}

			if (xc != null)
			{
				xcCount++;
				if ((StateType & STSDHXC_ACTIVATE) != 0)
				{
					if (xc.getActivateState()  != XCAS_ACTIVATED)
					{
						return 0x41012505;
					}
				}

				if ((StateType & STSDHXC_DEACTIVATE) != 0)
				{
					if 	(xc.getActivateState()  != XCAS_DEACTIVATED)
					{
						return 0x41012504;
					}
				}

				if ((StateType & STSDHXC_BIND) != 0)
				{
					if (xc.getBindGroupNo() == 0)
					{
						return 0x41012507;
					}
				}

				if ((StateType & STSDHXC_UNBIND) != 0)
				{
					if (xc.getBindGroupNo() != 0)
					{
						return 0x41012506;
					}
				}
			}
		}

		//是否所有的交叉都已检查完成以及ID存在
		if (xcCount != stateXCIDList.size())
		{
			return 0x41012501;
		}
		return 0;
	}

	/**
	 * 从交叉列表中查找所有的交叉的信息，放到sdhSingleXCList中
	 * @param xcidList 需要修改的交叉列表
	 * @param sdhSingleXCList 返回查询得到的交叉信息的列表
	 * @return 错误码
	 */
	private int getXCsFromID(
			List<Integer> xcidList,
			List<TESDHSingleXC> sdhSingleXCList)
	{
		// The output list is cleared first. IDs with no match are silently left out, and 0 is
		// always returned.
		sdhSingleXCList.clear();
		int iSize = xcidList.size();
		for (int i = 0; i < iSize; i++)
		{
			int xcID = xcidList.get(i);

			int jSize = m_SDHXCList.size();
			for (int j = 0; j < jSize; j++)
			{
				if (m_SDHXCList.get(j).getSdhxcid() == xcID)
				{
					sdhSingleXCList.add(m_SDHXCList.get(j));
					break;
				}
			}
		}
		return 0;
	}

	/**
	 * 获取待修改的交叉列表中依赖修改且是SNCP交叉的所有交叉；目前直接返回成功
	 * @param pNE
	 * @param singleXCList 修改的交叉列表
	 * @param modifyXCList 依赖此修改的SNCP的所有交叉，包括工作和保护交叉
	 * @return 错误码
	 */
	private int getCopyXCFromXCNp(
			TENE pNE,
			List singleXCList,
			List modifyXCList)
	{
		// The method returns 0 without touching either list, so relaXCList in the caller stays
		// empty.
		int errCode = 0;
		return errCode;
	}

	/**
	 * 校验交叉合法性
	 * @param pNE 网元信息
	 * @param singleXCList 需要校验的交叉列表
	 * @return 错误码
	 */
	private int validate(
			TENE pNE,
			List<TESDHSingleXC> singleXCList)
	{
		int errCode = 0;

		int size = singleXCList.size();
		// Stops at the first cross-connect that fails and returns its code; later entries are not
		// checked.
		for (int i = 0; i < size; i++)
		{
			errCode = validate(pNE, singleXCList.get(i));
			if (errCode != 0)
			{
				return errCode;
			}
		}

		return errCode;
	}

	/**
	 * 校验交叉合法性
	 * @param pNE 网元信息
	 * @param singleXC 需要校验的交叉
	 * @return 错误码
	 */
	private int validate(
			TENE pNE,
			TESDHSingleXC singleXC)
	{
		int errCode = 0;

		int xcLevel = singleXC.getLevel();

		int uUsedVC4 = 0;
		//高阶判断Vc4是否合法
		if (isXCHighLevel(xcLevel))
		{
			uUsedVC4 = getUsedVC4Number(xcLevel);
			// For a high-order level, both VC4 numbers must start a block of the spanned size.
			// Example: at IL_SDH_4C the step is 4, so VC4 5 passes ((5-1)%4=0) and VC4 3 fails
			// ((3-1)%4=2) with 0x41012510.
			if (uUsedVC4 == 0
					|| ((singleXC.getSrcVc4() - 1) % uUsedVC4) != 0
					|| ((singleXC.getSnkVc4() - 1) % uUsedVC4) != 0)
			{
				return 0x41012510;
			}
		}

		//校验交叉自身参数
		errCode = singleXC.validate();
		if (0 != errCode)
		{
			return errCode;
		}

		//校验源端交叉时隙是否允许
		errCode = TESDHPayloadMgr.checkTTPValid(pNE.getNEID(), singleXC.getSrcTTp());
		if (errCode != 0)
		{
			return errCode;
		}

		//判断宿端交叉时隙是否允许
		errCode = TESDHPayloadMgr.checkTTPValid(pNE.getNEID(), singleXC.getSnkTTp());
		if (0 != errCode)
		{
			return errCode;
		}

		//只有高于VC4的速率等级需要判断
		if (singleXC.getLevel() > IL_SDH_VC4)
		{
			TESDHXCTTp srcTTP = singleXC.getSrcTTp();
			TESDHXCTTp snkTTP = singleXC.getSnkTTp();
			errCode = TESDHPayloadMgr.isXcFullProtectedByMsp(pNE, srcTTP);
			if (0 != errCode)
			{
				return errCode;
			}
			errCode = TESDHPayloadMgr.isXcFullProtectedByMsp(pNE, snkTTP);
			if (0 != errCode)
			{
				return errCode;
			}
		}

		// errCode is 0 whenever control reaches here, because every earlier failure has already
		// returned.
		if (errCode == 0)
		{
			errCode = TESDHPayloadMgr.ifHaveExtraXC(pNE, singleXC);
		}

		return errCode;
	}

	/**
	 * 判断将需要增加的交叉的冲突交叉信息放入conflictNMXCList，无冲突的放入unconflictNMXCList
	 * @param nmXCList 网管需要创建的交叉列表
	 * @param neXCList 网元返回给网管的已存在的交叉列表
	 * @param conflictNMXCList 返回网管需要增加的交叉中冲突的交叉的信息
	 * @param unconflictNMXCList 返回网管需要增加的交叉中无冲突的交叉的信息
	 */
	private void divideConflictXC(
			List<TESDHSingleXC> nmXCList,
			List<TESDHSingleXC> neXCList,
			List<TESDHSingleXC> conflictNMXCList,
			List<TESDHSingleXC> unconflictNMXCList)
	{
		int errCode = 0;
		List<TESDHSingleXC> tempModifyNEXCList = neXCList;
		List<TESDHSingleXC> tempModifyNMXCList = nmXCList;

		List<Integer> conflictPGNoModifyVec = new ArrayList<Integer>();

		TESDHSingleXC nmXC = null;
		TESDHSingleXC neXC = null;

		int iSize = tempModifyNMXCList.size();
		for (int i = 0; i < iSize; i++)
		{
			// Each new cross-connect goes to exactly one output list in this loop. It is marked
			// conflicting at its first clash with an old one, and that clash also marks its whole
			// protection group.
			nmXC = tempModifyNMXCList.get(i);

			//先判断PGNo已冲突的交叉，即被放入了conflictPGNoModifyVec中的交叉，对于该交叉不需要再与已存在的交叉比较
			if (0 == nmXC.getPgno()
					|| !(conflictPGNoModifyVec.contains(nmXC.getPgno())))
			{
				int j = 0;
				int jSize = tempModifyNEXCList.size();
				for (j = 0; j < jSize; j++)
				{
					neXC = tempModifyNEXCList.get(j);
					//is conflict
					errCode = isDisconflict(nmXC, neXC);
					//if has conflict need check,or just push to unconflict cross vector
					if (0 == errCode)
					{
						continue;
					}
					//如果任一交叉有PGNo的值，该交叉与PGNo相同的交叉需要一起放入conflict中
					if (0 != nmXC.getPgno())
					{
						conflictPGNoModifyVec.add(nmXC.getPgno());
					}
					conflictNMXCList.add(nmXC);
					break;
				}

				// errCode still holds the last comparison, which is 0 only when no old
				// cross-connect clashed, so this adds the unconflicted case.
				if (errCode == 0)
				{
					unconflictNMXCList.add(nmXC);
				}
			}
			else
			{
				//直接放入到冲突的交叉中
				conflictNMXCList.add(nmXC);
			}
		}

		//检查无冲突的交叉中是否有PGNo的值在冲突条件中
		TESDHSingleXC unconflictNMXCModify = null;
		int len = unconflictNMXCList.size();
		// A group can be marked conflicting after some of its members were already placed as
		// unconflicted. This pass moves them. Stepping i and len back after remove(i) keeps the
		// next element from being skipped.
		for (int i = 0; i < len; i++)
		{
			unconflictNMXCModify = unconflictNMXCList.get(i);

			//迭代器在循环过程中会删除的，因此这边使用分布查询
			if (0 != unconflictNMXCModify.getPgno()
					&& conflictPGNoModifyVec.contains(unconflictNMXCModify.getPgno()))
			{
				//该无冲突的交叉是与PGNO相同的交叉，需要增加到的conflict中
				conflictNMXCList.add(unconflictNMXCModify);
				unconflictNMXCList.remove(i);
				//删除后下标与长度需要回退
				i--;
				len--;
			}
		}
	}

	/**
	 * 判断交叉是否重复
	 * @param originXC 网管需要创建的交叉
	 * @param singleXC 网元上已存在的交叉
	 * @return 错误码
	 */
	private int isDisconflict(
			TESDHSingleXC originXC,
			TESDHSingleXC singleXC)
	{
		// Returns 0 when no clash is found. Only the sink ends are compared, and they clash only
		// on the same slot, port and TTP type.
		int errCode = 0;

		TESDHXCTTp originSnkTTpModify = originXC.getSnkTTp();
		TESDHXCTTp singleSnkTTpModify = singleXC.getSnkTTp();

		//宿端冲突
		if ((originSnkTTpModify.getSlotID() == singleSnkTTpModify.getSlotID())
				&& (originSnkTTpModify.getPortID() == singleSnkTTpModify.getPortID())
				&& (originSnkTTpModify.getTTpType() == singleSnkTTpModify.getTTpType()))
		{
			//客户侧参数都是一样的，继续检查时隙的冲突性
			if (originSnkTTpModify.getLevel() == singleSnkTTpModify.getLevel())
			{
				//如果TS一样有冲突
				if (originSnkTTpModify.getTs().equals(singleSnkTTpModify.getTs()))
				{
					// Same level with equal time slots is a direct clash, and 0x41012515 is
					// returned.
					return 0x41012515;
				}
			}
			else if (originSnkTTpModify.getLevel() > singleSnkTTpModify.getLevel())
			{
				//需要扩展时隙时隙，调用扩展方法检查
				errCode = TESDHPayloadMgr.isDisconflictEx(originXC, singleXC);
				if (0 != errCode)
				{
					return errCode;
				}
			}
			else if (originSnkTTpModify.getLevel() < singleSnkTTpModify.getLevel())
			{
				//互换源宿扩展时隙时隙，调用扩展方法检查
				errCode = TESDHPayloadMgr.isDisconflictEx(singleXC, originXC);
				if (0 != errCode)
				{
					return errCode;
				}
			}
		}

		return errCode;
	}

	/**
	 * 按照交叉列表删除网元上的交叉列表
	 * @param xcList 要删除的交叉列表
	 * @return 错误码
	 */
	private int delXCs(List<TESDHSingleXC> xcList)
	{
		// The result code is read from a newly built Datainterface and parsed as an int; xcList
		// itself is not read here.
		Datainterface resultData = new Datainterface();
		/*如果存在错误信息*/
		int errorCode = Integer.parseInt(resultData.getErrorMessage().getErrorcode());
		return errorCode;
	}

	/**
	 * 将交叉配置按照PGNO分成三类，非SNCP交叉，SNCP工作交叉，SNCP保护交叉
	 * @param singleXCList 被分类的交叉列表
	 * @param npXCList 非SNCP交叉的列表
	 * @param sncpWorkXCList SNCP工作交叉的列表
	 * @param sncpProtectXCList SNCP保护交叉的列表
	 */
	private void divideToSncXC(
			List<TESDHSingleXC> singleXCList,
			List<TESDHSingleXC> npXCList,
			List<TESDHSingleXC> sncpWorkXCList,
			List<TESDHSingleXC> sncpProtectXCList)
	{
		npXCList.clear();
		sncpWorkXCList.clear();
		sncpProtectXCList.clear();

		TESDHSingleXC singleXCModify = null;

		int size = singleXCList.size();
		for (int i = 0; i < size; i++)
		{
			singleXCModify = singleXCList.get(i);
			int pgNO = singleXCModify.getPgno();
			// Example: group 0 or 0x10000005 counts as non-SNCP. Group 0x20000001 counts as SNCP,
			// and flag bit 0 then chooses the protect or work list.
			if (pgNO == 0
					|| (pgNO >= Qx5_1A1MSPXCPG_BEGINID
					&& pgNO < QX5_SNCMP_PG_BEGINID))
			{
				//PGNo是"0"或者"0x10000000-0x1FFFFFFF"的是非SNCP交叉
				npXCList.add(singleXCModify);
			}
			else
			{
				if (singleXCModify.getXCFlagBits(XCFLAGBIT_SNCPXC_PROTECT))
				{
					sncpProtectXCList.add(singleXCModify);
				}
				else
				{
					sncpWorkXCList.add(singleXCModify);
				}
			}
		}
	}

	/**
	 * 获取本速率等级及其级联速率等级的交叉需要的VC4的个数
	 * @param level 速率等级
	 * @return VC4的个数
	 */
	private int getUsedVC4Number(int level)
	{
		// Levels below IL_SDH_VC4_AU3 count as one VC4. Higher levels are looked up in LEVEL_MAP.
		if (!isXCHighLevel(level))
		{
			return 1;
		}

		return LEVEL_MAP.get(level);
	}

	/**
	 * 判断速率级别是否高阶
	 * @param xcLevel 交叉速率
	 * @return 速率是否高阶
	 */
	private boolean isXCHighLevel(int xcLevel)
	{
		// Any level at or above 0x1300 counts as high order, including values that LEVEL_MAP does
		// not list.
		return xcLevel >= IL_SDH_VC4_AU3;
	}

	/**
	 * 根据需要创建的交叉列表创建交叉，保护交叉列表为空时按列表顺序依次创建交叉，
	 * 创建失败的交叉及其错误码放入mapFailXC
	 * @param neID 网元Id
	 * @param xcList 需要创建的交叉列表包含速率等级、源端交叉时隙、宿端交叉时隙等
	 * @param bActivateNow 是否立即激活
	 * @param protectXCList 需要创建保护交叉的交叉列表，可以为空
	 * @param mapFailXC 保存失败的交叉列表
	 * @return 错误码
	 */
	private int createSDHXCs(
			int neID,
			List<TESDHSingleXC> xcList,
			boolean bActivateNow,
			List<TESDHSingleXC> protectXCList,
			Map<TESDHSingleXC, Integer> mapFailXC)
	{
		int errorCode = 0;

		// Cross-connects are only processed one by one when protectXCList is null. Each nonzero
		// code is recorded against its cross-connect in mapFailXC.
		if (protectXCList == null)
		{
			int size = xcList.size();
			for (int i  = 0; i < size; i++)
			{
				Datainterface result = new Datainterface();
				/*如果存在错误信息*/
				int tempErrorCode = Integer.valueOf(result.getErrorMessage().getErrorcode());
				if (tempErrorCode != 0)
				{
					mapFailXC.put(xcList.get(i), tempErrorCode);
				}
			}
		}

		// The summary counts every entry in mapFailXC: 0 when it is empty, 2 when its size equals
		// the number requested, and 1 otherwise. Example: 1 failure out of 3 gives 1.
		if (mapFailXC.isEmpty())
		{
			errorCode = 0;
		}
		else if (mapFailXC.size() == xcList.size())
		{
			errorCode = 2;
		}
		else
		{
			errorCode = 1;
		}
		return errorCode;
	}
}
