/*
 * Keeps the communication bookkeeping for network elements (NEs) and their gateways: which gateway
 * each NE uses as main or backup 1 to 3, whether it is connected and logged in, and how many NEs
 * refer to each gateway. Most methods fetch a TECommuNe record from TECommuNEMgr, change its
 * gateway IDs or states, and write it back through CommonDaoService, converting between physical
 * and logical IDs with TENEIDCacheMgr or TECommuGlobal along the way. Gateway use counts live in
 * m_mapGneUsed; UpdateGneUsedCount moves them and delUnusedGne deletes gateways whose count has
 * fallen to 0. State changes go out as Event objects posted to EventManager or as ASN messages
 * sent through TEAppMgr. The single instance comes from getInstance, and the use-count map, the
 * two login lists and the backup-gateway state map each have their own ReentrantLock.
 */
package com.huawei.nglct.bscfg.equipment;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.bscfg.commutype.SAppSetAutoParaReq;
import com.huawei.nglct.bscfg.commutype.SNeLoginItem;
import com.huawei.nglct.bscfg.commutype.SNeLoginStateSyn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.necommu.TEBakGneCommuState;
import com.huawei.nglct.cbb.necommu.TECommuUtil;
import com.huawei.nglct.consts.system.TESystemVariable;
import com.huawei.nglct.core.communication.DebugTracer;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.event.EventManager;
import com.huawei.nglct.core.mdp.TECommUtil;
import com.huawei.nglct.core.necoordinator.SPParameter;
import com.huawei.nglct.core.necoordinator.TENEIDCacheMgr;
import com.huawei.nglct.core.necoordinator.TENESPTransaction;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.core.startup.SystemConfiguration;
import com.huawei.nglct.core.taskmgr.TEAppMgr;
import com.huawei.nglct.core.taskmgr.TEITaskMgrConts;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.NECommuStateNoticeReceiver;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.nemgr.TENEFactory;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnCommuNeTestReq;
import com.huawei.nglct.nemgr.f_interface.emf.common.AsnIntID;
import com.huawei.nglct.po.TECommuNe;
import com.huawei.nglct.po.TEEthGne;
import com.huawei.nglct.po.TEGne;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntIntHashMap;
import gnu.trove.TIntIntIterator;
import gnu.trove.TIntObjectHashMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*
 * 连接状态: 1-连接, 2-断开
 * 网元网关状态: 0-主网关, 1~3-备份1~3网关, 4-无
 */
public class TECommuMgr {
	/**
	 * Private, so the only way to get an instance is getInstance.
	 */
	private TECommuMgr(){
	}
	/**
	 * Stays null until the first getInstance call creates the single instance.
	 */
	private static TECommuMgr instance = null;

	// 网关ID -> 使用次数
	private TIntIntHashMap m_mapGneUsed = new TIntIntHashMap();
	/**
	 * Guards m_mapGneUsed in UpdateGneUsedCount, delUnusedGne and delNoExistGneFromGneMap.
	 * delUnusedGne releases it before calling deleteGne, so it is not held during database
	 * deletes; deleteGne takes it again through delNoExistGneFromGneMap.
	 */
	private Lock m_mutexMapGneUsed = new ReentrantLock();
	// 正在登录的网元
	public TIntArrayList m_listLoginningNE = new TIntArrayList();
	/**
	 * Guards m_listLoginningNE. neLogin takes it while already holding m_mutexLoginReqNEs, so
	 * other code that needs both locks must take them in that same order or it can deadlock
	 * against neLogin.
	 */
	public Lock m_mutexLoginNEList = new ReentrantLock();
	// 请求登录的网元
	public TIntArrayList m_listLoginReqNEs = new TIntArrayList();
	/**
	 * Guards m_listLoginReqNEs. neLogin adds a physical NE ID to that list only when the ID is in
	 * neither login list, so each NE is queued at most once through neLogin.
	 */
	public Lock m_mutexLoginReqNEs = new ReentrantLock();
	// 网元ID -> 备份网关通信状态
	private Lock m_MutexMapBakGneState = new ReentrantLock();
	/**
	 * Maps a physical NE ID to the last known ID and state of each of its backup gateways, indexed
	 * by backup number. It is read and written only under m_MutexMapBakGneState, inside
	 * refreshBakGneCommuState.
	 */
	private TIntObjectHashMap<BakGneCommuState> m_MapBakGneCommuState = new TIntObjectHashMap<BakGneCommuState>();

	/**
	 * Synchronized so that two threads making the first call cannot each create their own
	 * instance.
	 */
	public static synchronized TECommuMgr getInstance(){
		if(null == instance)
			instance = new TECommuMgr();
		return instance;
	}

	/**
	 * Follows NE ID to its comm record, then to the current gateway, then to the process handle of
	 * that gateway. It returns 0 when there is no record, when the current gateway is -1, or when
	 * no process is found. A side effect matters to callers: if a current gateway exists but has
	 * no handle, the NE's connection to it is set to state 2, so a later getCurConnState already
	 * sees the link as down.
	 */
	private static int getHandleByNeId(int ulNeId) {
		int handle = 0;

		TECommuNe pCommuNe = TECommuNEMgr.getInstance().getCommuNE(ulNeId);
		if (pCommuNe == null)
			return handle;

		int ulGneId = pCommuNe.getCurGneId();
		// A current gateway of -1 means the NE has none, so there is nothing to resolve.
		if (-1 == ulGneId)
			return handle;

		handle = GetGneHandle(ulGneId, 0);
		// A missing handle is taken as a broken link to that gateway and recorded on the NE.
		if (0 == handle)
			pCommuNe.setConnState(ulGneId, 2);

		return handle;
	}
	
	private static int GetGneHandle(int ulGneId, int nType) {
		// The handle comes from the process bound to the gateway's logic ID. It stays 0 if that
		// lookup fails, which callers treat as no handle.
		int handle = 0;
		// The gateway ID is physical; it is turned into the logical device ID because the process
		// lookup is done by that ID.
		int ulNeId = TENEIDCacheMgr.getInstance().getDevID(ulGneId);

		TEProcID procID = new TEProcID();
		// A result of 0 means procID was filled in; any other result leaves handle at 0.
		int result = TEProxyUtil.getProcessInfoFromNEID(ulNeId, procID);
		if (0 == result) {
			handle = (int)procID.getProcHandle();  
		}
		return handle;
	}
	
	/**
	 * Fills neCommuInfo for one NE and returns 0, 1090646020 when an ID conversion gives 0, or
	 * 1090609156 when no comm record exists. The fields are reset after the ID conversion but
	 * before the record lookup, so on 1090646020 from the first conversion the caller's object is
	 * untouched, while on 1090609156 it holds the defaults.
	 */
	public int getNeCommuInfo(int ulNeId, iMAPNECommuInfo neCommuInfo, boolean bGetLogicGneid,
			boolean bIsLogicNeId) {
		int ulPhyNeId = ulNeId;
		if (bIsLogicNeId) {

			ulPhyNeId = TENEIDCacheMgr.getInstance().getPhyID(ulNeId);
			if (0 == ulPhyNeId) {
				return 1090646020;
			}
		}

		// Defaults every field first so that values left over in a reused object never leak into
		// the result: type 0, baud rate 1200, IP and port 0, empty TP4 strings.
		neCommuInfo.m_nGateWayType = 0;
		neCommuInfo.m_ulComBaudrate = 1200;
		neCommuInfo.m_ucGneToNMCom = 0;
		neCommuInfo.m_GneID = 0;
		neCommuInfo.m_ulIPAddress = 0;
		neCommuInfo.m_usIPPort = 0;
		neCommuInfo.m_strTP4Address = "";
		neCommuInfo.m_strTP4SAP = "";

		TECommuNe pCommuNe = TECommuNEMgr.getInstance().getCommuNeByPhyID(ulPhyNeId);
		if (null == pCommuNe) {
			return 1090609156;
		}

		// 获取网管网元ID
		neCommuInfo.m_GneID = pCommuNe.getCurGneId();
		neCommuInfo.m_LogicGneID = 0;
		// The logical gateway ID is only resolved when the caller asks for it and the gateway ID
		// is nonzero; otherwise it stays 0.
		if ((0 != neCommuInfo.m_GneID) && (bGetLogicGneid)) {
			neCommuInfo.m_LogicGneID = TENEIDCacheMgr.getInstance().getDevID(neCommuInfo.m_GneID);
			if (0 == neCommuInfo.m_LogicGneID) {
				return 1090646020;
			}
		}

		// 网管网元信息
		TEGne pGne = getGne(ulPhyNeId);
		// The gateway row is looked up by the NE's own physical ID, not by m_GneID. So type, IP
		// and port are only filled when the NE is itself a gateway; an NE that merely reaches the
		// network through gateway 5 keeps type 0 and IP 0.
		if (null != pGne) {
			// Only type 1 rows are cast to TEEthGne to read IP and port; types 2 and 3 set the
			// type alone, and any other type leaves it 0.
			switch (pGne.getGneType()) {
			case 1:
				neCommuInfo.m_nGateWayType = 1;
				neCommuInfo.m_ulIPAddress = ((TEEthGne) pGne).getIp();
				neCommuInfo.m_usIPPort = ((TEEthGne) pGne).getPort();
				break;
			case 2:
				// com
				neCommuInfo.m_nGateWayType = 2;
				break;
			case 3:
				// tp4
				neCommuInfo.m_nGateWayType = 3;
				break;
			default:
				break;
			}
		}

		return 0;
	}

	/**
	 * Writes two flags into commuLogin, which needs at least two slots: index 0 is connected,
	 * index 1 is logged in. It returns true with both flags set for a pre-configured NE, true with
	 * both cleared when no gateway handle exists, and false only when the record claims a login
	 * without a connection.
	 */
	public boolean getNeCommuAndLoginState(int ulNeId, boolean[] commuLogin) {
		boolean bCommuOk = false;
		boolean bLoginOK = false;
		// 鉴别是否是预配置网元
		if (TEConfigUtil.isPreConfigNe(ulNeId)) {
			bCommuOk = true;
			bLoginOK = true;

			commuLogin[0] = bCommuOk;
			commuLogin[1] = bLoginOK;
			return true;
		}

		boolean bRtn = false;

		// getHandleByNeId may mark the NE disconnected as a side effect, which the state read
		// below then reflects.
		int handle = getHandleByNeId(ulNeId);
		if (0 == handle) {

			commuLogin[0] = bCommuOk;
			commuLogin[1] = bLoginOK;
			return true;
		}

		// The record cannot be null here, because getHandleByNeId returns 0 when no record exists
		// and that case has already returned.
		TECommuNe pCommuNe = TECommuNEMgr.getInstance().getCommuNE(ulNeId);

		bCommuOk = (1 == pCommuNe.getCurConnState());
		bLoginOK = (pCommuNe.getLogined() > 0);

		bRtn = true;

		// A login without a connection is not reported: with connection state 2 and a login count
		// of 1 the result is [false, false] and the method returns false.
		if ((!bCommuOk) && (bLoginOK)) {
			bLoginOK = false;
			bRtn = false;

		}

		commuLogin[0] = bCommuOk;
		commuLogin[1] = bLoginOK;

		return bRtn;
	}

	/**
	 * Removes one comm record and everything that hangs off it: the database row first, then the
	 * in-memory copy, then one use of each of its four gateways, then any of those gateways left
	 * with no users, and finally a gateway socket event for the NE ID. Returns 1090609156 when no
	 * row exists and 1090609163 when the row delete fails, in which case memory and counts are
	 * left unchanged.
	 */
	public int deleteCommuNe(int ulNeId) {
		TECommuNe pCommuNe = (TECommuNe) CommonDaoService.getById(TECommuNe.class, ulNeId);

		if (pCommuNe == null)
			return 1090609156;

		int errorCode = 0;

		// The four gateway IDs are read before the delete so the use counts and gateway cleanup
		// below can still be done from them.
		int ulMainGneId = pCommuNe.getMainGneId();
		int ulBak1GneId = pCommuNe.getBackup1gneId();
		int ulBak2GneId = pCommuNe.getBackup2gneId();
		int ulBak3GneId = pCommuNe.getBackup3gneId();

		errorCode = CommonDaoService.delete(pCommuNe);
		if (errorCode != 0) {
			return 1090609163;
		}
		// 通信网元管理器删除
		TECommuNEMgr.getInstance().deleteCommuNE(ulNeId);

		// 将GNE使用次数减一
		UpdateGneUsedCount(ulMainGneId, -1);
		// Passing -1 as the new gateway makes UpdateGneUsedCount only decrement. A slot holding -1
		// is skipped there, and a count already at 0 stays at 0.
		UpdateGneUsedCount(ulBak1GneId, -1);
		UpdateGneUsedCount(ulBak2GneId, -1);
		UpdateGneUsedCount(ulBak3GneId, -1);

		// Each gateway this NE used is deleted by delUnusedGne once no NE has a use count on it.
		List lstGneId = new ArrayList();
		// The IDs are boxed into Integer objects; delUnusedGne casts them back and ignores -1
		// entries.
		lstGneId.add(ulMainGneId);
		lstGneId.add(ulBak1GneId);
		lstGneId.add(ulBak2GneId);
		lstGneId.add(ulBak3GneId);
		delUnusedGne(lstGneId);

		// 通知相关的业务（NodeSCB）
		GneSocketResumeRpt(ulNeId);

		return 0;
	}
	
	/**
	 * 删除GNE数据
	 * 
	 * @params ulNeId [in] GNEid
	 * @params nType [in] 通信数据类型 0：默认
	 * @params bIsLogicNeId [in] ulNeId是否是逻辑ID
	 */
	public int deleteGne(int ulNeId, int nType, boolean bIsLogicNeId) {
		// Removes one Ethernet gateway row and detaches it from every NE. Returns 1090609157 when
		// the logical ID cannot be converted or no TEEthGne row exists, 1090609162 when the
		// database delete fails, and 0 otherwise.
		int ulPhyNeId = ulNeId;
		if (bIsLogicNeId) {

			// 逻辑ID转物理ID
			ulPhyNeId = TECommuGlobal.CommuNePhyIDandDevIDConvert(ulNeId, bIsLogicNeId, true);
			if (0 == ulPhyNeId) {
				return 1090609157;
			}
		}

		TEEthGne pGne = (TEEthGne) CommonDaoService.getById(TEEthGne.class, ulPhyNeId);
		if (pGne == null)
			return 1090609157;

		int errorCode = CommonDaoService.delete(pGne);
		if (errorCode != 0) {
			return 1090609162;
		}

		// GneSocketBreakRpt checks this flag and returns without posting an event for a gateway
		// that carries it.
		pGne.setGneIfOnDelete(true);

		// 将使用该GNE的NE的状态置为断开
		SetRelatedNeConnectState(ulPhyNeId, false, false);

		// NEs still hold this gateway ID when SetRelatedNeConnectState runs above.
		// deleteGneMaintain then replaces those IDs with -1, so the two calls must stay in this
		// order.
		deleteGneMaintain(ulPhyNeId, nType);

		// Drops the gateway's use-count entry whatever its count is, so a later delUnusedGne call
		// will not try to delete it a second time.
		delNoExistGneFromGneMap(ulPhyNeId);

		// 通知相关的业务（NodeSCB）
		GneSocketResumeRpt(ulPhyNeId);

		return 0;
	}
	
	/**
	 * The same ID goes to deleteCommuNe as a record key and to deleteGne as a logical ID, so
	 * callers pass the logical ID; CreateEthGne and startAllGne do. A missing comm record
	 * (1090609156) does not stop the gateway delete, but any other error is returned at once. For
	 * an NE that is not an Ethernet gateway the result is 1090609157 from deleteGne, even though
	 * the comm record was removed.
	 */
	public int deleteNe(int ulNeId) {

		int errorCode = deleteCommuNe(ulNeId);
		if (0 != errorCode) {
			if (1090609156 == errorCode) {

			} else
				return errorCode;
		}
		return deleteGne(ulNeId, 0, true);
	}
	
	/**
	 * 删除网关的维护信息
	 * 
	 * @params ulGneId [in] 网关ID
	 * @params nType [in] 通信数据类型 0:默认 1：鉴定
	 */
	public void deleteGneMaintain(int ulGneId, int nType) {
		// Only data type 0 is handled; any other value leaves every record unchanged.
		if (nType != 0) {

			return;
		}

		// For every in-memory record, each of the four slots that holds this gateway is set to -1,
		// its connection state to 2 and its unreachable count to 0. If the NE was currently using
		// that slot, its gateway state becomes 4. For example, an NE with main 7, backup 2 also 7
		// and gateway state 2 ends with both slots -1 and state 4.
		Collection commuNes = TECommuNEMgr.getInstance().getAllCommuNE();
		if (commuNes == null)
			return;

		TECommuNe pCommuNe = null;
		Iterator iter = commuNes.iterator();
		while (iter.hasNext()) {
			pCommuNe = (TECommuNe) iter.next();

			if (pCommuNe.getMainGneId() == ulGneId) {
				pCommuNe.setMainGneId(-1);
				pCommuNe.setMainConnState(2);
				pCommuNe.setMainUnReachTimeCount(0);

				// 当前使用该网关时，网元网关状态置为无
				if (pCommuNe.getNeGneState() == 0) {
					pCommuNe.setNeGneState(4);
				}
			}

			if (pCommuNe.getBackup1gneId() == ulGneId) {
				pCommuNe.setBackup1gneId(-1);
				pCommuNe.setBackupConnState(2, 1);
				pCommuNe.setBackupUnReachTimeCount(0, 1);

				// 当前使用该网关时，网元网关状态置为无
				if (pCommuNe.getNeGneState() == 1) {
					pCommuNe.setNeGneState(4);
				}
			}

			if (pCommuNe.getBackup2gneId() == ulGneId) {
				pCommuNe.setBackup2gneId(-1);
				pCommuNe.setBackupConnState(2, 2);
				pCommuNe.setBackupUnReachTimeCount(0, 2);

				// 当前使用该网关时，网元网关状态置为无
				if (pCommuNe.getNeGneState() == 2) {
					pCommuNe.setNeGneState(4);
				}
			}

			if (pCommuNe.getBackup3gneId() == ulGneId) {
				pCommuNe.setBackup3gneId(-1);
				pCommuNe.setBackupConnState(2, 3);
				pCommuNe.setBackupUnReachTimeCount(0, 3);

				// 当前使用该网关时，网元网关状态置为无
				if (pCommuNe.getNeGneState() == 3) {
					pCommuNe.setNeGneState(4);
				}
			}
			// Every record is written back, including those where no slot matched.
			CommonDaoService.update(pCommuNe);
		}
	}

	
	/**
	 * 是否网关
	 * 
	 * @params neId [in] 网元ID
	 * @params bIsLogicNeId [in] neId是否是逻辑ID
	 */
	public boolean isNeIdofGne(int neId, boolean bIsLogicNeId) {

		// True only when a TEGne row exists for the physical ID; a logical ID that cannot be
		// converted gives false.
		int ulPhyNeId = neId;
		if (bIsLogicNeId) {
			ulPhyNeId = TENEIDCacheMgr.getInstance().getPhyID(neId);
			if (0 == ulPhyNeId) {
				return false;
			}
		}

		TEGne gne = (TEGne) CommonDaoService.getById(TEGne.class, ulPhyNeId);
		if (null == gne)
			return false;
		return true;
	}

	
	/**
	 * A pre-configured NE always counts as reachable. Any other NE needs both a nonzero gateway
	 * handle and a current connection state of 1.
	 */
	public boolean isNeAccessible(int neId) {
		// 鉴别是否是预配置网元
		if (TEConfigUtil.isPreConfigNe(neId))
			return true;

		boolean bRtn = false;
		int handle = getHandleByNeId(neId);
		if (0 != handle) {
			TECommuNe pCommuNe = TECommuNEMgr.getInstance().getCommuNE(neId);
			if (pCommuNe == null)
				return false;

			int state = pCommuNe.getCurConnState();
			if (state == 1)
				bRtn = true;
		}

		return bRtn;
	}

	/**
	 * 判断网关是否存在
	 * 
	 * @params type [in] 网关类型 1：以太网 2：串口 3：TP4连接 
	 *         ulIp [in] 以太网IP
	 *         usPort [in] 以太网端口
	 *         ucDeviceID [in] 网关DeviceID
	 *         ulBaudrate [in] 串口波特率
	 *         strTP4Address [in] TP4地址
	 *         strTP4TSAP [in] TP4的NS层SAP
	 *         neId [in] 网元Id
	 *         bIsLogicId [in] 网元Id是否是逻辑ID
	 *         iExistCheckMode [in] 网关存在的检查模式  1:在进程中进行网关存在检查 2:在系统中进行网关存在检查
	 */
	public boolean IsGneExist(int type, long ulIp, int usPort, int ucDeviceID, int ulBaudrate, String strTP4Address,
			String strTP4TSAP, int neId, boolean bIsLogicNeId, int iExistCheckMode) {
		
		// Mode 1 checks inside this process and mode 2 runs a stored procedure; any other mode
		// gives false. Only mode 1 uses neId, and since it is passed by value, no found ID reaches
		// the caller.
		switch(iExistCheckMode)
		{
		case 1:			
			return IsGneExistInProc(type, ulIp, usPort, ucDeviceID, ulBaudrate, strTP4Address, strTP4TSAP, neId, bIsLogicNeId);
		case 2:
			return IsGneExistInSystem(type, ulIp, usPort, ucDeviceID, ulBaudrate, strTP4Address, strTP4TSAP, bIsLogicNeId);
		default:
			return false;
		}
	}

	/**
	 * Only type 1 is searched, and a row matches on IP alone; the port is not compared. For other
	 * types the result depends only on the neId passed in: with neId 0 it is false, and with neId
	 * 12 not flagged as logical it is true.
	 */
	private boolean IsGneExistInProc(int type, long ulIp, int usPort, int ucDeviceID, int ulBaudrate, String strTP4Address,
			String strTP4TSAP, int neId, boolean bIsLogicNeId){
		//在进程中检查网关是否存在
		boolean bfind = false;
		int tmpNeId=0;
		
		List gneList = null;
		
		switch (type) {
		case 1:
			gneList = CommonDaoService.findAll(TEEthGne.class);
			if(gneList != null)
			{
				int m = gneList.size();
				for(int i =0; i< m; i++)
				{
					TEEthGne gne =  (TEEthGne) gneList.get(i);
					tmpNeId = gne.getNeId();
					if(gne.getIp() == ulIp)
					{
						bfind = true;
					}
				}
			}
			break;
		default:			
			break;
		}
		
		if(bfind)
			neId = tmpNeId;
		
		// A logical ID is converted to physical, and an ID that cannot be converted becomes 0 and
		// so gives false.
		if((0 != neId) && (bIsLogicNeId))
			neId = TECommuGlobal.CommuNePhyIDandDevIDConvert(neId, bIsLogicNeId, true);
		return (0 != neId);
	}
	
	/**
	 * 系统中检查网关是否存在
	 * 
	 * @params type [in] 网关类型 1：以太网 2：串口 3：TP4连接
	 * @params ulIp [in] 以太网IP
	 * @params usPort [in] 以太网端口
	 * @params ucDeviceID [in] 网关DeviceID
	 * @params ulBaudrate [in] 串口波特率
	 * @params strTP4Address [in] TP4地址
	 * @params strTP4TSAP [in] TP4的NS层SAP
	 * @params bIsLogicNeId [in] 网元ID是否转换为物理ID
	 * 
	 */
	private boolean IsGneExistInSystem(int type, long ulIp, int usPort, int ucDeviceID, int ulBaudrate, String strTP4Address,
			                           String strTP4TSAP, boolean bIsLogicNeId){
		
		// Runs the procedure p_GetNeidByAddr with three parameters in a fixed order: an int IP, a
		// string TP4 address and an int device ID, with the unused ones set to 0 or the empty
		// string. An unknown type returns false before anything runs, and so does an exec error.
		int errCode = 0;
		int neId = 0;
		// 执行存储过程
		TENESPTransaction trans = new TENESPTransaction();
		ArrayList spParameters = new ArrayList();
		SPParameter para = null;

		if (1 == type)// 以太网
		{
			// The cast keeps only the low 32 bits of the long IP.
			para = new SPParameter(4, (int) ulIp);
			spParameters.add(para);
			para = new SPParameter(12, "");
			spParameters.add(para);
			para = new SPParameter(4, 0);
			spParameters.add(para);
		} else if (3 == type)// TP4
		{
			para = new SPParameter(4, 0);
			spParameters.add(para);
			para = new SPParameter(12, strTP4Address);
			spParameters.add(para);
			para = new SPParameter(4, 0);
			spParameters.add(para);
		} else if (2 == type)// COM
		{
			para = new SPParameter(4, 0);
			spParameters.add(para);
			para = new SPParameter(12, "");
			spParameters.add(para);
			para = new SPParameter(4, ucDeviceID);
			spParameters.add(para);
		} else		
			return false;
		
		// The transaction is given a shallow copy of the list; the SPParameter objects are the
		// same ones.
		@SuppressWarnings("unchecked")
		ArrayList cloneArry = (ArrayList)(spParameters.clone());
		trans.addNESP("p_GetNeidByAddr", cloneArry);
		
		errCode = trans.exec();
		if (0 != errCode) {

			return false;
		}

		if (0 != trans.getLastExecResult().size())
		{

			ArrayList list = (ArrayList) trans.getLastExecResult();
			int m = list.size();
			TIntObjectHashMap rsMap = null;
			int v2 = 0;
			for (int i = 0; i < m; i++) 
			{
				rsMap = (TIntObjectHashMap) list.get(i);

				// Column 2 of each row is read as an Integer, so every row must carry it. When
				// several rows are nonzero, the last one wins.
				v2 = (Integer) rsMap.get(2);
				if (0 != v2) {
					neId = v2;
				}
			}
		}
		
		if((0 != neId) && (bIsLogicNeId))
			neId = TECommuGlobal.CommuNePhyIDandDevIDConvert(neId, bIsLogicNeId, true);
		return (0 != neId);
	}

	/**
	 * 创建一个以太网连接的网关
	 * 
	 * @params ulNeId [in] 网关ID
	 * @params ulLogicId [in] 逻辑网关ID 
	 *         ulIp [in] 以太网IP 
	 *         usPort [in] 以太网端口 
	 *         bIsConnectGne [in] 是否直连
	 * 
	 */
	public int CreateEthGne(int ulNeId, int ulLogicId, long ulIp, int usPort, boolean bIsConnectGne) {

		// Any comm record and Ethernet gateway already stored under ulLogicId are removed first
		// through deleteNe, and its result is not checked. The method then returns 0 when the new
		// row saves and 1090609153 otherwise; the save's own error code is not passed on.
		deleteNe(ulLogicId);

		int errorCode = 1090609153;
		// 以太网网关
		TEEthGne gne = new TEEthGne();
		gne.initialize(ulNeId, ulLogicId, ulIp, usPort);
		int ecode = CommonDaoService.save(gne);
		if (0 == ecode)
			errorCode = ecode;

		return errorCode;
	}
	
	/**
	 * Builds a TENE from the NE data and gateway address, adds it to the NE list and logs in with
	 * the given user and password. On success it marks the comm record connected and logged in,
	 * copies the NE version into the TENE and runs the device package notice. It assumes a comm
	 * record exists for the logical ID once addNE returns 0.
	 */
	public int neLoginForCfg(TENEPO nepo, String strNeUser, byte[] strPwd, iMAPNECommuInfo gneCommuInfo) {
		TENEListMgrIF neMgr = TENEListMgr.getInstance();
		// The numeric IP is turned into a dotted string, and the port and baud rate into decimal
		// strings, as buildTENE takes them.
		TENE ne = TENEFactory.getInstance().buildTENE(nepo.getNeid(), gneCommuInfo.m_nGateWayType,
				TEConvertUtil.ipToString(gneCommuInfo.m_ulIPAddress), gneCommuInfo.m_usIPPort + "", gneCommuInfo.m_ulComBaudrate + "",
				strNeUser, strPwd);
		ne.setRealNEID(nepo.getPhyId());
		ne.setShelfType(nepo.getShelfType());
		ne.setNEType(TEGetNEDomainVersion.getInstance().getNeType(nepo.getType()));
		int neID = nepo.getPhyId();
		int logicNEID = nepo.getNeid();
		// The physical-to-logical mapping is registered before the NE is added and logged in.
		TENECommMgr.getInstance().putLogicNEID(neID, logicNEID);

		int rtnCode = neMgr.addNE(ne);

		if (rtnCode == 0) {
			TECommuNEMgr.getInstance().getCommuNE(logicNEID).setCurConnState(1);
			// The login itself is made only after the comm record has been set to connected (state
			// 1).
			rtnCode = ne.login(strNeUser, strPwd, 1);
			if (rtnCode == 0) {
				TECommuNEMgr.getInstance().getCommuNE(logicNEID).setLogined(true);

				int neVersion = TENECommMgr.getInstance().getNeVersion(logicNEID);
				String neVer = TEConvertUtil.neVersionToString(neVersion);
				ne.setNeVersion(neVersion);
				ne.setHostVersion(neVer);
				ne.setShowNEVersion(neVer);
				new TENELdDevPkgNoticeReceiver().handleNotice(logicNEID);
			}
		}

		// This cleanup runs when either addNE or login fails, and removes both the comm record and
		// the NE from the list.
		if (rtnCode != 0) {
			TECommuNEMgr.getInstance().deleteCommuNE(ne.getNEID());
			neMgr.deleteNE(ne);
		}
		// Clearing the parameter drops only the local reference; the caller's byte array keeps its
		// contents.
		strPwd = null;
		return rtnCode;		
	}

	/**
	 * Returns 1090646020 when the NE is not in the list. A logged-in NE is logged out first and
	 * removed only when logout returns 0 or 37926; any other logout error is returned and the NE
	 * stays in the list. An NE that is not logged in is simply removed.
	 */
	public int neLogoutForCfg(int ulNeId) {
		TENEListMgrIF neMgr = TENEListMgr.getInstance();
		TENE ne = neMgr.getNE(ulNeId);
		if (ne == null) {
			return 1090646020;
		}
		int rtnCode = 0;
		if (ne.getLogStatus() == 1) {
			rtnCode = ne.logout();
			if (rtnCode == 0
					|| rtnCode == 37926) {// ip网络连接已断开不用再提示用户处理
				rtnCode = neMgr.deleteNE(ne);
			}
		} else {
			rtnCode = neMgr.deleteNE(ne);
		}
		return rtnCode;		
	}
	
	/**
	 * 删除未引用的网关
	 * 
	 * @params lstGneAssigned [in] 待删除的网关，为null时删除使用次数为0的网关
	 */
	private int delUnusedGne(List lstGneAssigned) {
		// Gateway IDs are picked out and removed from the map while the lock is held, and the
		// deletes run after it is released. With a null list, every entry whose count is 0 is
		// taken, whichever NE it came from.
		List lstGnetoDel = new ArrayList();
		int ulGneId = -1;

		m_mutexMapGneUsed.lock();
		try {
			if (lstGneAssigned != null) {
				// The list is walked from the end. Only gateways that are still in the use-count
				// map with a count of 0 are removed and deleted.
				for (int i = lstGneAssigned.size() - 1; i >= 0; i--) {
					ulGneId = (Integer) lstGneAssigned.get(i);
					if ((-1 != ulGneId) && (m_mapGneUsed.containsKey(ulGneId)) && (0 == m_mapGneUsed.get(ulGneId))) {
						m_mapGneUsed.remove(ulGneId);
						lstGnetoDel.add(ulGneId);
					}
				}
			} else {
				// The trove iterator's remove drops the current entry without breaking the walk; a
				// map {3:0, 5:2, 9:0} leaves {5:2}, and gateways 3 and 9 are deleted.
				TIntIntIterator iter = m_mapGneUsed.iterator();
				while (iter.hasNext()) {
					iter.advance(); // 移动到下一个键值对。
					if (0 == iter.value()) {
						lstGnetoDel.add(iter.key());
						iter.remove();
					}
				}
			}
		} finally {
			m_mutexMapGneUsed.unlock();
		}

		// Gateway IDs here are physical, so deleteGne is called with bIsLogicNeId false.
		int errCode = 0;
		int nRet = 0;
		int n = lstGnetoDel.size();
		for (int j = 0; j < n; j++) {
			errCode = deleteGne((Integer) lstGnetoDel.get(j), 0, false);
			// Only the first failure is kept, and the remaining gateways are still tried: results
			// 0, 1090609162 and 1090609157 give 1090609162.
			if ((0 != errCode) && (0 == nRet)) {
				nRet = errCode;
			}

		}

		return nRet;
	}
	
	/**
	 * <p>
	 * 通信链路断开事件
	 * </p>
	 * 
	 * @param ulNeId [in] netowrk element install number
	 * @param bIsGne [in] is gne type or not.true
	 *        表示网关，false表示NE，设计保留。
	 * @return void
	 */
	public void NeConnBreakRpt(int ulNeId, boolean bIsGne) {
		// Ignores -1, any physical ID with no logical ID, and pre-configured NEs; otherwise posts
		// event 8205 carrying the logical ID.
		if (-1 == ulNeId)
			return;

		int ulLogicNeId = TENEIDCacheMgr.getInstance().getDevID(ulNeId);

		if (0 == ulLogicNeId)
			return;

		// 鉴别是否是预配置网元
		if (TEConfigUtil.isPreConfigNe(ulLogicNeId))
			return;

		Event evt = new Event(8205, ulLogicNeId);
		EventManager.getInstance().postEvent(evt);
	}

	/**
	 * 通信链路恢复事件
	 * 
	 * @param ulNeId [in] netowrk element install number
	 * @param bIsGne [in] is gne type or not. 设计保留
	 * @return void
	 */
	public void NeConnResumeRpt(int ulNeId, boolean bIsGne) {
		// Filters in the same way as NeConnBreakRpt and posts event 8207 instead.
		if (-1 == ulNeId)
			return;

		int ulLogicNeId = TENEIDCacheMgr.getInstance().getDevID(ulNeId);

		if (0 == ulLogicNeId)
			return;

		// 鉴别是否是预配置网元
		if (TEConfigUtil.isPreConfigNe(ulLogicNeId))
			return;
		else {
			Event evt = new Event(8207, ulLogicNeId);
			EventManager.getInstance().postEvent(evt);

		}

	}

	/**
	 * 网关 Socket 链路恢复事件
	 * 
	 * @param ulNeId [in] gateway element installnumber
	 * @return void
	 */
	public void GneSocketResumeRpt(int ulNeId) {
		// Posts event 8213 with a TEGneConnStateEvent holding the physical gateway ID and this
		// process's name. A logical ID of 0 is not rejected; it goes to isPreConfigNe and, if that
		// returns false, into the event.
		if (-1 == ulNeId)
			return;
		int logicNeId = TENEIDCacheMgr.getInstance().getDevID(ulNeId);

		// 鉴别是否是预配置网元
		if (TEConfigUtil.isPreConfigNe(logicNeId))
			return;

		// -1表示无效网关
		if (-1 == ulNeId)
			return;

		TEGneConnStateEvent pParam = new TEGneConnStateEvent();
		pParam.ulGneDevId = ulNeId;
		pParam.strNemgrName = SystemConfiguration.getProcName();

		int eventId = 8213;
		Event event = new Event(eventId, logicNeId, pParam);
		EventManager.getInstance().postEvent(event);
	}

	/**
	 * 网关 Socket 链路断开事件
	 * 
	 * @param ulNeId [in] gateway element installnumber
	 * @return void
	 */
	public void GneSocketBreakRpt(int ulNeId) {
		// Like GneSocketResumeRpt, but it also requires a TEGne row that is not flagged as being
		// deleted, and it posts event 8212.
		if (-1 == ulNeId)
			return;
		int logicNeId = TENEIDCacheMgr.getInstance().getDevID(ulNeId);

		// 鉴别是否是预配置网元
		if (TEConfigUtil.isPreConfigNe(logicNeId))
			return;

		TEGne pGne = (TEGne) CommonDaoService.getById(TEGne.class, ulNeId);
		if ((null == pGne) || (pGne.getGneIfOnDelete())) {
			return;
		}
		TEGneConnStateEvent pParam = new TEGneConnStateEvent();
		pParam.ulGneDevId = ulNeId;
		pParam.strNemgrName = SystemConfiguration.getProcName();

		Event evt = new Event(8212, logicNeId, pParam);
		EventManager.getInstance().postEvent(evt);
	}

	/**
	 * 网元登录恢复事件
	 * 
	 * @param ulNeId [in] netowrk element install number
	 * @return void
	 */
	public void NeLoginResumeRpt(int ulNeId) {
		// The ID is used as given, with no logical conversion; -1 and pre-configured NEs are
		// ignored, and otherwise event 8208 is posted.
		if (-1 == ulNeId)
			return;

		if (TEConfigUtil.isPreConfigNe(ulNeId))
			return;

		Event evt = new Event(8208, ulNeId);
		EventManager.getInstance().postEvent(evt);

	}

	/**
	 * 网元已经登出通知
	 * 
	 * @param ulNeId [in] netowrk element install number
	 * @return void
	 */
	public void NeLogoutRpt(int ulNeId) {
		// Same filtering as NeLoginResumeRpt; posts event 8209.
		if (-1 == ulNeId)
			return;

		if (TEConfigUtil.isPreConfigNe(ulNeId))
			return;

		Event event = new Event(8209, ulNeId);
		EventManager.getInstance().postEvent(event);

	}

	/**
	 * Get current network element's login user name and password
	 * 
	 * @param neID [in] network element ID
	 * @param str [out] user name and password strings
	 */
	public boolean GetCurrNEUser(int neID, String[] str) {
		// str needs at least two slots: index 0 gets the user and index 1 the encrypted password.
		// When no record exists, str is left unchanged and false is returned.
		TECommuNe pSecuNE = TECommuNEMgr.getInstance().getCommuNE(neID);
		if (pSecuNE != null) {
			str[0] = pSecuNE.getNeuser();
			str[1] = pSecuNE.getEncryptPassword(); 
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Description:设置网关相关网元的连接状态
	 * 
	 * @param ulGneId
	 * @param bConnect
	 */
	public void SetRelatedNeConnectState(int ulGneId, boolean bConnect, boolean bIsLogicNeId) {
		// Sets every NE's connection to this gateway to 1 or 2. Only the NEs whose current gateway
		// is this one are then logged in (on connect) or marked logged out (on disconnect). The
		// gateway's own comm record is also marked logged out when disconnecting.
		int ulPhyGneId = ulGneId;
		if (bIsLogicNeId) {

			ulPhyGneId = TENEIDCacheMgr.getInstance().getPhyID(ulGneId);
			if (0 == ulPhyGneId) {
				return;
			}
		}

		int state = 2;
		if (bConnect) {
			state = 1;
		} else {
			// 断网关时才做此处理,连接时不处理
			setNeLoginState(ulPhyGneId, false);
		}

		boolean bFind = false;
		int neId = 0;

		// getAllCommuNE is used without a null check here, so it must return a collection.
		Collection pMM = TECommuNEMgr.getInstance().getAllCommuNE();
		Iterator iter = pMM.iterator();
		while (iter.hasNext()) {
			bFind = false;
			TECommuNe pCommuNe = (TECommuNe) iter.next();
			neId = pCommuNe.getNeId();

			pCommuNe.setConnState(ulPhyGneId, state);

			if (pCommuNe.getCurGneId() == ulPhyGneId)
				bFind = true;

			if (bFind) {
				// 连接正常则登入
				if (bConnect)
					neLogin(neId, false, false);
				else
					setNeLoginState(neId, false);
			}
		}
	}

	/**
	 * 获取NE 的登录条目
	 * 
	 * @param ulNeId [in] NE ID
	 * @param loginItem [out] 登录登出条目
	 * @param bIsLogicNeId [in] 输入的网元ID 是否是逻辑ID
	 * @return
	 */
	public int getNeLoginItem(int ulNeId, SNeLoginItem loginItem, boolean bIsLogicNeId) {
		// Fills loginItem for the NE. ulLoginNeId is given in the same form as the input ID.
		// Returns 1090646020 when a logical ID cannot be converted and 1090650111 when no comm
		// record exists.
		int ulPhyNeId = ulNeId;
		if (bIsLogicNeId) {

			ulPhyNeId = TENEIDCacheMgr.getInstance().getPhyID(ulNeId);
			if (0 == ulPhyNeId) {
				return 1090646020;
			}
		}
		int ulResult = 0;
		TECommuNe pNE = TECommuNEMgr.getInstance().getCommuNeByPhyID(ulPhyNeId);
		if (pNE != null) {
			if (bIsLogicNeId)
				loginItem.ulLoginNeId = (int)pNE.getLogicNeId();
			else
				loginItem.ulLoginNeId = (int)pNE.getNeId();

			loginItem.strNeUser = pNE.getNeuser();
			// The password comes from getPassword, while setNeLoginItem stores the value it
			// receives through setEncryptPassword.
			loginItem.strPwd = pNE.getPassword();
			loginItem.bIsLogined = (pNE.getLogined() > 0) ? true : false;

			// 获取网元版本号
			TENE ne = (TENE) TENEListMgr.getInstance().getPhyNE(ulPhyNeId);
			// The NE must also be in TENEListMgr under its physical ID whenever a comm record
			// exists, because its version is read from there.
			int dwVersion = ne.getNEVersion();
			loginItem.ulVersion = dwVersion;
		} else {
			ulResult = 1090650111;
		}
		return ulResult;
	}

	/**
	 * 填充登录信息
	 * 
	 * @param ulNeId [in] NE ID
	 * @param loginItem [in]登入登出条目
	 * @return
	 */
	public int setNeLoginItem(int ulNeId, SNeLoginItem loginItem) {
		// 更新版本信息
		TENE ne = (TENE) TENEListMgr.getInstance().getNE(ulNeId);
		int oldVersion = ne.getNEVersion();
		if (loginItem.ulVersion != 0) {
			if (oldVersion != loginItem.ulVersion) {
				ne.setNeVersion(loginItem.ulVersion);
			}
		}

		int ulResult = 0;
		TECommuNe pCommuNe = TECommuNEMgr.getInstance().getCommuNE(ulNeId);
		if (pCommuNe != null) {
			pCommuNe.setNeuser(loginItem.strNeUser);

			pCommuNe.setEncryptPassword(loginItem.strPwd);
			pCommuNe.setLogined(loginItem.bIsLogined);
			CommonDaoService.update(pCommuNe);
		} else {
			ulResult = 1090650111;
		}
		return ulResult;
	}

	/**
	 * 设置网元登录结果
	 * 
	 * @param ulNeId [in] NE ID
	 * @param ulVersion [in]网元版本
	 * @param bIsLogined [in] 网元是否登录
	 * @return
	 */
	public int setNeLoginRet(int ulNeId, int ulVersion, boolean bIsLogined) {
		// ulNeId is physical and is converted to logical for both lookups. A version of 0 changes
		// nothing and returns 0.
		int logicNeId = TENEIDCacheMgr.getInstance().getDevID(ulNeId);

		TENE ne = (TENE) TENEListMgr.getInstance().getNE(logicNeId);
		int oldVersion = ne.getNEVersion();

		int ulResult = 0;
		if (ulVersion != 0) {

			// 判断版本是否一致
			if ((oldVersion != 0) && (oldVersion != ulVersion) && ((oldVersion & 0xff000000) != (ulVersion & 0xff000000))) {
				// 网元版本不一致，发消息通知第一层弹框确认操作
				AsnIntID asnReq = new AsnIntID();
				asnReq.iID = ulNeId;

				MSGPacketExt pRspMsg = new MSGPacketExt();
				// Returns 1090646025 when the request cannot be encoded; nothing is sent.
				if (!TECommUtil.setASNData(pRspMsg, asnReq)) {

					return 1090646025;
				}

				pRspMsg.mheader.cmdCode = 20992;
				pRspMsg.mheader.receiverModule = 15;
				// After the message is sent the method returns 0 without recording the login or
				// the new version.
				TEAppMgr.instance().imapOutSendMsg(pRspMsg, 15);

				return 0;
			}

			TECommuNe pNe = TECommuNEMgr.getInstance().getCommuNE(logicNeId);
			if (pNe != null) {
				pNe.setLogined(bIsLogined);

				// Auto-login is switched on unless the global no-login flag is set, and this
				// happens even when bIsLogined is false.
				if (!TESystemVariable.g_bImapNoNeLogin)
					pNe.setAutoLogin(true);
			}

			// 更新版本信息
			if (oldVersion != ulVersion) {
				ne.setNeVersion(ulVersion);
			}
		}

		return ulResult;
	}

	/**
	 * 设置网元登录状态
	 * 
	 * @param ulNeId [in] NE ID
	 * @param bIsLogined [in] 网元登录标志
	 * @return
	 */
	public void setNeLoginState(int ulNeId, boolean bIsLogined) {
		// Looks the record up by physical ID; a missing record is ignored, and the flag is changed
		// in memory only, with no database update here.
		TECommuNe pNe = TECommuNEMgr.getInstance().getCommuNeByPhyID(ulNeId);
		if (null != pNe) {
			pNe.setLogined(bIsLogined);
		}
	}

	/**
	 * 系统自动强制登出网元时间设置
	 * 
	 * @param ulNeId [in] NE ID
	 * @param ulTime [in] 登录自动登出时间
	 * @return
	 */
	public int setAutoLogoutTime(int ulNeId, int ulTime) {
		SNeLoginItem item = new SNeLoginItem();

		// ulNeId is read as a physical ID; a missing comm record gives 1090650111.
		int ulResult = getNeLoginItem(ulNeId, item, false);
		if (ulResult == 0) {
			SAppSetAutoParaReq appReq = new SAppSetAutoParaReq();
			appReq.ulNeId = ulNeId;
			appReq.ulTempId = item.ulLoginNeId;
			appReq.strNeUser = item.strNeUser;
			appReq.ulTime = ulTime;

		}
		return ulResult;
	}
	
	/**
	 * 判断网元是否已经登录
	 * 
	 * @param neId [in] ne id
	 * @return bool
	 */
	public boolean isLogin(int ulNeId) {
			// ulNeId is physical and is converted to logical; a pre-configured NE always counts as
			// logged in.
			int logicNeId = TENEIDCacheMgr.getInstance().getDevID(ulNeId);
			if (TEConfigUtil.isPreConfigNe(logicNeId))
				return true;
			
			boolean bIsLogined = false;
			TECommuNe pNe = TECommuNEMgr.getInstance().getCommuNE(logicNeId);
			if (pNe != null)
				bIsLogined = (pNe.getLogined() > 0) ? true : false;
			else
				bIsLogined = false;
			
			return bIsLogined;
	}
	
	/**
	 * 自动登录网元
	 * 
	 * @param neId [in] ne id
	 * @param force [in] 已登录时是否强制重新登录
	 * @param isLogicNeId [in] 是否是逻辑ID
	 * @return errCode [int] 错误码
	 */
	public int neLogin(int neId, boolean force, boolean isLogicNeId) {
		// Returns 0 in every case except a logical ID that cannot be converted (1090646020). An ID
		// of 0, a missing record or auto-login off all return 0 with no action.
		boolean isAutoLogin = false;

		if (neId == 0)
			return 0;

		// 取物理ID
		int phyNeId = neId;
		if (isLogicNeId) {
			phyNeId = TENEIDCacheMgr.getInstance().getPhyID(phyNeId);
			if (phyNeId == 0) {
				return 1090646020;
			}
		}

		// The auto-login flag is read with the converted phyNeId. If no record is found, the
		// method returns without logging in.
		TECommuNe pNe = TECommuNEMgr.getInstance().getCommuNeByPhyID(phyNeId);
		if (pNe != null)
			isAutoLogin = pNe.isAutoLogin();

		if (!isAutoLogin)
			return 0;

		// An NE that is already logged in, without force, is reported as logged in at once through
		// neLoginStateSyn. With version 0 that only sets the login flag and then calls
		// setAutoLogoutTime.
		if (isLogin(phyNeId) && !force)
		{
			// 网元已经登录，直接通知CCM登录成功
			SNeLoginStateSyn syn = new SNeLoginStateSyn();
			syn.bIsCommuOk = true;
			syn.bIsLoginOk = true;
			syn.bWantLock = true;
			syn.ulNeId = phyNeId;
			syn.ulTempId = phyNeId;
			// 针对逻辑网元不配置版本
			syn.ulVersion = 0;
			neLoginStateSyn(syn);
		} else {
			// 网元未登录需要登录
			m_mutexLoginReqNEs.lock();
			try {
				if (!m_listLoginReqNEs.contains(phyNeId)) {
					// The login-list lock is taken inside the request-list lock; this nesting
					// order must be the same everywhere both are held.
					m_mutexLoginNEList.lock();
					try {
						if (!m_listLoginningNE.contains(phyNeId)) {
							m_listLoginReqNEs.add(phyNeId);
						}
					} finally {
						m_mutexLoginNEList.unlock();
					}
				}
			} finally {
				m_mutexLoginReqNEs.unlock();
			}
		}

		return 0;
	}	
	
	/**
	 * 网元登录同步
	 * 
	 * @param syn [in] 登录同步
	 * @return 
	 */
	public void neLoginStateSyn(SNeLoginStateSyn syn) {
		// A nonzero version goes through setNeLoginRet, which may prompt on a version mismatch; a
		// version of 0 only sets the login flag.
		if (syn.ulVersion != 0)
			setNeLoginRet(syn.ulNeId, syn.ulVersion, syn.bIsLoginOk);
		else
			setNeLoginState(syn.ulNeId, syn.bIsLoginOk);

		if (!syn.bIsLoginOk)
			return;

		// Only a successful login reaches this call; it uses ulTempId, which neLogin sets to the
		// physical ID.
		setAutoLogoutTime(syn.ulTempId, 0);
	}
	
	/**
	 * 数据库与NE对象不一致，可能存在MAP内的GNE使用计数不准确。
	 * 1. 本方法功能仅仅保证DCN之间不出现异常；
	 * 2. 本方法为借用方法，不适合NE/GNE之间的关系模型变化。新需求需要调整相关后面计算方法；
	 * @params ulOldGneId [in] GNE的id
	 * @params ulNewGneId [in] GNE的id
	 */
	public void UpdateGneUsedCount(int ulOldGneId, int ulNewGneId) {
		// Moves one use from the old gateway to the new one. The old count drops only if the
		// gateway is in the map and its count is above 0, and the new count starts at 1 when the
		// gateway is not yet present; -1 on either side is skipped. For example {5:2} with (5, 8)
		// gives {5:1, 8:1}, and (5, 5) leaves 5 at 2. Entries that reach 0 stay in the map until
		// delUnusedGne removes them.
		m_mutexMapGneUsed.lock();
		try {
			int usedTimes = 0;//使用次数
			if ((-1 != ulOldGneId) && (m_mapGneUsed.containsKey(ulOldGneId))) {
				usedTimes = m_mapGneUsed.get(ulOldGneId);
				if(usedTimes > 0){
					usedTimes --;
					m_mapGneUsed.put(ulOldGneId, usedTimes);
				}
			}
			
			if (-1 != ulNewGneId) {
				if(m_mapGneUsed.containsKey(ulNewGneId)){
					usedTimes = m_mapGneUsed.get(ulNewGneId);
					usedTimes ++;
					m_mapGneUsed.put(ulNewGneId, usedTimes);
				}
				else{
					m_mapGneUsed.put(ulNewGneId, 1);// 新的使用一次	
				}				
			}
		} finally {
			m_mutexMapGneUsed.unlock();
		}
	}
	
	/**
	 * 从网关使用次数表中删除网关
	 * 
	 * @params ulGneId [in] gne的物理id
	 * 
	 */
	public void delNoExistGneFromGneMap(int ulGneId) {
		// Removes the entry whatever its count, so delUnusedGne will not see this gateway again.
		if (-1 != ulGneId) {
			m_mutexMapGneUsed.lock();
			try {
				if (m_mapGneUsed.containsKey(ulGneId))
					m_mapGneUsed.remove(ulGneId);
			} finally {
				m_mutexMapGneUsed.unlock();
			}
		}
	}
	
	public void refreshNeConnectState(int neId, boolean bIsLogicNeId) {
		// The record is fetched with neId exactly as passed, and the physical ID is queued with
		// whether the current connection state is 1.
		TECommuNe pCommuNE = TECommuNEMgr.getInstance().getCommuNE(neId);
		if (null != pCommuNE) {
			{
				int eConnState = pCommuNE.getCurConnState();			

				TENEStateChangedMgr.getInstance().getQueueCommuState()
						.pushChangedNEID(pCommuNE.getNeId(), (eConnState == 1));
			}
		}
	}
	
	/**
	 * 发送网元连接测试请求
	 * 
	 * @params neIDs [in] 需要测试的网元ID
	 */
	public void TestNeVectorConnectState(TIntArrayList neIDs) {
		// Every ID is copied into one request, which is sent even when the list is empty. userId
		// is the current time in whole seconds, so 1,700,000,000,123 ms gives 1700000000.
		AsnCommuNeTestReq req = new AsnCommuNeTestReq();
		int m = neIDs.size();
		for (int i = 0; i < m; i++) {
			req.neIdList.add(neIDs.get(i));
		}
		req.userId = (int) (System.currentTimeMillis() / 1000L);

		MSGPacketExt msg = new MSGPacketExt();
		// When encoding fails nothing is sent and the caller is not told.
		if (TECommUtil.setASNData(msg, req)) {
			msg.mheader.cmdCode = 2121838;
			msg.mheader.receiverModule = 8;
			msg.mheader.cmdHandle = 4;
			msg.mheader.msgType = (byte) TEITaskMgrConts.MSG_TYPE.MSG_RESPONSE_NBC.getValue();
			TEAppMgr.instance().imapOutSendMsg(msg, 8);
		}
	}
	
	/**
	 * 注册所有CommuNE
	 * 
	 * @params 
	 * 
	 */
	public void registerAllCommu() {
		TIntIntHashMap mapNeId = new TIntIntHashMap();
		// getAllCommuNe also resets each record's gateway state as a side effect.
		getAllCommuNe(mapNeId);

		TIntIntIterator iter = mapNeId.iterator();
		while (iter.hasNext()) {
			iter.advance(); // 移动到下一个键值对。
		}
	}
	
	/**
	 * 获取所有CommuNE ID
	 * 
	 * @params mapNeId [out] 所有ID
	 */
	public void getAllCommuNe(TIntIntHashMap mapNeId) {
		// For each record with a nonzero ID it picks the first slot that is not -1, in the order
		// main, backup 1, 2, 3. It sets the gateway state to 0 to 3 to match, or to 4 with gateway
		// -1 when none is set, and stores NE to chosen gateway in mapNeId. For example main -1,
		// backup 1 -1 and backup 2 9 give state 2 and a map entry of 9. The states are changed in
		// memory only.
		Collection c = TECommuNEMgr.getInstance().getAllCommuNE();

		Iterator iter = c.iterator();
		while (iter.hasNext()) {
			TECommuNe pCommuNe = (TECommuNe) iter.next();
			int neId = pCommuNe.getNeId();
			if (neId == 0)
				continue;

			int ulGneId = -1;
			int ulMainGneIdtemp = pCommuNe.getMainGneId();
			int ulBackup1GneIdtemp = pCommuNe.getBackup1gneId();
			int ulBackup2GneIdtemp = pCommuNe.getBackup2gneId();
			int ulBackup3GneIdtemp = pCommuNe.getBackup3gneId();

			if (-1 != ulMainGneIdtemp) {
				// 主网关状态
				pCommuNe.setNeGneState(0);
				ulGneId = ulMainGneIdtemp;
			} else if (-1 != ulBackup1GneIdtemp) {
				// 备份1网关状态
				pCommuNe.setNeGneState(1);
				ulGneId = ulBackup1GneIdtemp;
			} else if (-1 != ulBackup2GneIdtemp) {
				// 网元当前网关状态为备份2
				pCommuNe.setNeGneState(2);
				ulGneId = ulBackup2GneIdtemp;
			} else if (-1 != ulBackup3GneIdtemp) {
				// 网元当前网关状态为备份3
				pCommuNe.setNeGneState(3);
				ulGneId = ulBackup3GneIdtemp;
			} else {
				// 无可用网关
				pCommuNe.setNeGneState(4);
			}
			mapNeId.put(neId, ulGneId);
		}
	}
	/**
	 * 
	 * 启动所有网关连接
	 * 
	 * @params 
	 * 
	 */
	public void startAllGne() {
		// The result of findAll is used without a null check, unlike in synGnePara. For each
		// Ethernet gateway whose NE no longer exists, its comm and gateway data are deleted by
		// logical ID and the loop moves on.
		List gneList = CommonDaoService.findAll(TEEthGne.class);

		int m = gneList.size();
		for (int i = 0; i < m; i++) {
			TEEthGne pEthGne = (TEEthGne) gneList.get(i);
			
 
			int ulNeId = pEthGne.getNeId();
			int logicNeId = pEthGne.getLogicNeId();
			// 网元不存在时删除其通信数据
			if (!TEConfigUtil.isTENEExist(ulNeId)) {
				if (deleteNe(logicNeId) == 0){

					TELogFactory.getNormalLogger().debug("NE " + logicNeId + " not Existed, succeed in delete CommuNE(id = " + logicNeId + ")");
				}
				else{

					TELogFactory.getNormalLogger().debug("NE " + logicNeId + " not Existed, failed in delete CommuNE(id = " + logicNeId + ")");
				}
				continue;
			}

			// Dependent NEs are first set to disconnected and logged out; TECommuUtil.onConnectOK
			// or onSockBreak then reports the outcome of createConect using the physical ID.
			SetRelatedNeConnectState(ulNeId, false, false);
			TENECommMgr.getInstance().registerNEStateListener(logicNeId, new NECommuStateNoticeReceiver());
 
			String ip = TEConvertUtil.ipToString(pEthGne.getIp());
			int result = -1;
			result = TENECommMgr.getInstance().createConect(logicNeId, pEthGne.getPort(), ip, pEthGne.getGneType());

			// Any nonzero result from createConect counts as a failed connection.
			if (0 != result) {
				TECommuUtil.onSockBreak(ulNeId);
			} else {
				TECommuUtil.onConnectOK(ulNeId);
			}
		}
	}

	
	/**
	 * 
	 * 矫正系统当前状态
	 * 
	 * @params 
	 * 
	 */
	public void correctCurrentState() {
		Collection c = TECommuNEMgr.getInstance().getAllCommuNE();

		Iterator iter = c.iterator();
		while (iter.hasNext()) {
			TECommuNe pCommuNe = (TECommuNe) iter.next();

			// A main connection state of 1 with no main gateway (-1) is reset to 2; this changes
			// memory only and nothing is persisted.
			if ((1 == pCommuNe.getMainConnState()) && (-1 == pCommuNe.getMainGneId())) {
				// 如果网关为-1，则状态为断开。
				pCommuNe.setMainConnState(2);
			}
		}
		return;
	}
	
	/**
	 * 设置MainGne
	 * 
	 * @params gneId [in] 设置的网关ID
	 * @params returns [in][out] 网元ID，出参为设置的结果
	 * @params isLogicNeId [in] NEID是否是逻辑ID
	 * 
	 */
	public void setMainGne(int gneId, List<SOneReturn> returns, boolean isLogicNeId) {
		// Works in two phases. First the gateway is checked once: if it has a comm record in the
		// manager it exists; otherwise p_GetGneDetail is run, and an ID or procedure failure marks
		// every entry failed. Then each entry in returns is checked, and either gets an error code
		// or has its main gateway set and saved. Afterwards unused gateways are removed and the
		// NEs that are already on their main gateway are tested. A gneId of 0 skips the existence
		// and creation checks.
		int errCode = 0;
		TIntArrayList neIDs = new TIntArrayList();
		// 网关物理Id
		int state = 2;
		// The new connection state is 1 when the gateway has a process handle and 2 otherwise;
		// this value is used for every entry.
		if (GetGneHandle(gneId, 0) != 0)
			state = 1;

		boolean gneExistInNM = false;
		boolean gneExistInNEMgr = false;
		boolean execSPOK = true;

		if (gneId != 0) {
			// 网元的Id转为逻辑ID
			int logicGneId = TENEIDCacheMgr.getInstance().getDevID(gneId);
			TECommuNe commInfo = TECommuNEMgr.getInstance().getCommuNE(logicGneId);

			if (commInfo != null) {
				gneExistInNEMgr = true;
				gneExistInNM = true;
			} else {

				logicGneId = TENEIDCacheMgr.getInstance().getDevID(gneId);
				if (0 == logicGneId) {
					DebugTracer.trace(String.format("SetMainGne, fail to GetDevIDbyPhyID, gneid=0x%x\n", gneId));
					execSPOK = false;
				} else {
					iMAPNECommuInfo commuInfo = new iMAPNECommuInfo();
					List<Integer> hook = new ArrayList<Integer>();
					int execErr = executeSP(logicGneId, commuInfo, hook);

					// executeSP always adds two entries to hook when the procedure runs: index 0
					// is the number of matching rows and index 1 is the procedure result. If exec
					// fails, hook is left empty and the exec error is used instead.
					int lastErr = (0 != execErr) ? execErr : hook.get(1);
					if (lastErr != 0) {
						DebugTracer.trace(String.format(
								"SetMainGne, fail to exec p_GetGneDetail, gneid=0x%x, logicGneid=0x%x, errno=%d\n",
								gneId, logicGneId, lastErr));
						execSPOK = false;
					} else {
						// hook第一项为查到的网关数量
						if ((hook.get(0)) > 0) {
							gneExistInNM = true;
						}
					}
				}
			}
		}
		int neId = 0;
		SOneReturn oneReturn = null;
		Iterator<SOneReturn> it = returns.iterator();
		while (it.hasNext()) {
			oneReturn = it.next();
			// When the gateway lookup failed, every entry gets 1090609159.
			if (!execSPOK) {
				oneReturn.m_errorCode = 1090609159;
				oneReturn.m_bIsSuccess = false;
				continue;
			}

			// 1. 检查网关是否存在
			if (!gneExistInNM && gneId != 0) {
				
				DebugTracer.trace(String.format("SetMainGne fail, main gne(id=0x%x) is not exist, neid(0x%x)\n", gneId, oneReturn.m_ulId));
				oneReturn.m_errorCode = 1090609198;
				oneReturn.m_bIsSuccess = false;
				continue;
			}

			// 2. 检查网元是否存在
			neId = oneReturn.m_ulId;
			// 逻辑ID转为物理ID
			int logicNeId = 0;
			if (isLogicNeId) {
				logicNeId = neId;
				neId = TENEIDCacheMgr.getInstance().getPhyID(neId);				
				if (neId == 0) {
					DebugTracer.trace(String.format("SetMainGne, fail to GetPhyIDbyDevID, logicNeid(0x%x)\n", logicNeId));
					oneReturn.m_errorCode = 1090646020;
					oneReturn.m_bIsSuccess = false;
					continue;
				}
			} else {
				// Without the logical flag the logical ID comes from getDevID and is not checked
				// for 0; the manager lookup below then decides.
				logicNeId = TENEIDCacheMgr.getInstance().getDevID(neId);				
			}
			if (TECommuNEMgr.getInstance().getCommuNE(logicNeId) == null) {
				DebugTracer.trace(String.format("SetMainGne fail, this COMMU NE is not exist(NEID = 0x%x)\n", neId));
				oneReturn.m_errorCode = 1090609156;
				oneReturn.m_bIsSuccess = false;
				continue;
			}

			// 3. 网元本身是网关时，只能设置为自身
			if (CommonDaoService.getById(TEGne.class, neId) != null) {
				if (neId == gneId) {
					oneReturn.m_bIsSuccess = true;
					oneReturn.m_errorCode = 0;
					continue;
				} else {
					oneReturn.m_errorCode = 1090609159;
					oneReturn.m_bIsSuccess = false;
					continue;
				}
			}

			// The record is reloaded from the database by logical ID; the manager check above is
			// what makes it safe to use without a null check.
			TECommuNe commuNe = (TECommuNe) CommonDaoService.getById(TECommuNe.class, logicNeId);
			// 4. 检查网关是否已被占用
			int backup1GneId = commuNe.getBackup1gneId();
			int backup2GneId = commuNe.getBackup2gneId();
			int backup3GneId = commuNe.getBackup3gneId();
			// A gateway already used as one of this NE's backups is refused with 1090609189; an ID
			// of 0 never counts as a conflict. Backups (4, -1, 0) with gneId 4 are refused.
			if (((backup1GneId == gneId) && (backup1GneId != 0)) || ((backup2GneId == gneId) && (backup2GneId != 0))
					|| ((backup3GneId == gneId) && (backup3GneId != 0))) {
				oneReturn.m_errorCode = 1090609189;
				oneReturn.m_bIsSuccess = false;
				CommonDaoService.clear();
				continue;
			}
			
			// 5. 快起创建网关
			if (!gneExistInNEMgr && gneId != 0) {
				iMAPNECommuInfo commuInfo = new iMAPNECommuInfo();
				errCode = getGneDetailInfo(gneId, commuInfo);
				if(0 == errCode){
					errCode = createGneIfNotExists(commuInfo);
				}
				if (0 != errCode) {
					DebugTracer.trace(String.format("SetMainGne, fail to create gne(neid=0x%x)\n", gneId));
					oneReturn.m_errorCode = 1090609159;
					oneReturn.m_bIsSuccess = false;
					continue;
				}
				gneExistInNEMgr = true;
			}
			
			int neGneState = 4;
			commuNe.setMainGneId(gneId);
			commuNe.setMainConnState(state);
			commuNe.setMainUnReachTimeCount(0);
			CommonDaoService.save(commuNe);
			// 记录GNE的新状态
			int curState = commuNe.getCurConnState();

			// The gateway state is read after the save; a state of 4 becomes 0.
			neGneState = commuNe.getNeGneState();

			// 网元当前网关状态为未设置时置为主网关
			if (neGneState == 4) {
				commuNe.setNeGneState(0);

			} else if (neGneState == 0) {
				refreshMapGneMgrState(neId, gneId);
			}
			oneReturn.m_errorCode = 0;
			oneReturn.m_bIsSuccess = true;
			
			// neGneState still holds the value read before the change from 4 to 0, so only NEs
			// that were already on their main gateway are forced to log in again and added to the
			// test list.
			if (neGneState == 0) {
				// 登录结果由用户设置的主网关决定
					if (curState == 1) {
						neLogin(neId, true, false); // 如果不允许自动登录，则要中断操作
					}
				neIDs.add(neId);
			}
			CommonDaoService.clear();
		}
		
		// A null list makes delUnusedGne delete every gateway whose use count is 0.
		delUnusedGne(null);
		
		// 测试相关网元的连接状态
		TestNeVectorConnectState(neIDs);
	}
	
	/**
	 * 设置备份网关
	 * 
	 * @params gneId [in] 设置的网关ID
	 * @params returns [in][out] 网元ID，出参为设置的结果
	 * @params backupGne [in] 备份网关号 1：备份1网关 2：备份2网关 3：备份3网关
	 * @params isLogicNeId [in] NEID是否是逻辑ID
	 */
	public void setBackupGne(int gneId, List<SOneReturn> returns, int backupGne, boolean isLogicNeId) {
		// Follows the same two phases as setMainGne, with these differences: a backup number
		// outside 1 to 3 fails every entry with 1090609192; a failed ID conversion gives
		// 1090740309; and a failed procedure is only traced, leaving the gateway unknown so
		// entries then fail with 1090609199.
		int errCode = 0;
		TIntArrayList neIDs = new TIntArrayList();
		// 网关物理Id
		int state = 2;
		if (GetGneHandle(gneId, 0) != 0)
			state = 1;

		boolean gneExistInNM = false;
		boolean gneExistInNEMgr = false;
		boolean execSPOK = true;

		if (gneId != 0) {
			// 检查网关是否存在
			int logicGneId = TENEIDCacheMgr.getInstance().getDevID(gneId);
			TECommuNe commInfo = TECommuNEMgr.getInstance().getCommuNE(logicGneId);

			if (commInfo != null) {
				gneExistInNEMgr = true;
				gneExistInNM = true;
			} else {
				logicGneId = TENEIDCacheMgr.getInstance().getDevID(gneId);
				if (0 == logicGneId) {
					DebugTracer.trace(String.format("SetBackupGne, fail to GetDevIDbyPhyID, gneid=0x%x, errno=%d\n", gneId, errCode));
					execSPOK = false;
				} else {

					iMAPNECommuInfo commuInfo = new iMAPNECommuInfo();
					List<Integer> hook = new ArrayList<Integer>();
					int execErr = executeSP(logicGneId, commuInfo, hook);

					int lastErr = (0 != execErr) ? execErr : hook.get(1);
					if (lastErr != 0) {
						DebugTracer.trace(String.format(
								"SetBackupGne, fail to exec p_GetGneDetail, gneid=0x%x, logicGneid=0x%x, errno=%d\n",
								gneId, logicGneId, lastErr));
					} else {
						// hook第一项为查到的网关数量
						if ((hook.get(0)) > 0) {
							gneExistInNM = true;
						}
					}
				}
			}
		}
		int neId = 0;
		SOneReturn oneReturn = null;
		Iterator<SOneReturn> it = returns.iterator();
		while (it.hasNext()) {
			oneReturn = it.next();

			if (backupGne < 1 || backupGne > 3) {
				oneReturn.m_errorCode = 1090609192;
				oneReturn.m_bIsSuccess = false;
				continue;
			}

			if (!execSPOK) {
				oneReturn.m_errorCode = 1090740309;
				oneReturn.m_bIsSuccess = false;
				continue;
			}

			// 1. 检查网关是否存在
			if (!gneExistInNM && gneId != 0) {
				DebugTracer.trace(String.format("SetBackupGne fail, bak gne(id=0x%x) is not exist, neid(0x%x)\n", gneId, oneReturn.m_ulId));
				oneReturn.m_errorCode = 1090609199;
				oneReturn.m_bIsSuccess = false;
				continue;
			}

			// 2. 检查网元是否存在
			neId = (int) oneReturn.m_ulId;
			// Without the logical flag the given ID is used unchanged as the manager key.
			int logicNeId = neId;
			// 逻辑ID转为物理ID
			if (isLogicNeId) {
				logicNeId = neId;
				neId = TENEIDCacheMgr.getInstance().getPhyID(logicNeId);
				if (neId == 0) {
					DebugTracer.trace(String.format("SetBackupGne, fail to GetPhyIDbyDevID, logicNeid(0x%x)\n", logicNeId));
					oneReturn.m_errorCode = 1090646020;
					oneReturn.m_bIsSuccess = false;
					continue;
				}
			}

			TECommuNe commuNe = TECommuNEMgr.getInstance().getCommuNE(logicNeId);
			if (commuNe == null) {

				DebugTracer.trace(String.format("this COMMU NE is not exist(NEID = 0x%x)\n", neId));
				oneReturn.m_errorCode = 1090609156;
				oneReturn.m_bIsSuccess = false;
				continue;
			}

			// 3. 检查网关是否已被占用
			int mainGneId = commuNe.getMainGneId();
			// The NE's main gateway cannot also be one of its backups; this gives 1090609200
			// unless the ID is 0.
			if (mainGneId == gneId && mainGneId != 0) {
				oneReturn.m_errorCode = 1090609200;
				oneReturn.m_bIsSuccess = false;
				continue;
			} else {

				int otherBackupGneId1 = 0;
				int otherBackupGneId2 = 0;

				// The other two slots are checked in rotation: slot 1 checks 2 and 3, slot 2
				// checks 3 and 1, slot 3 checks 1 and 2. Setting backup 2 to 6 while backup 1 is 6
				// gives 1090609193.
				switch(backupGne)
				{
				case 1:
				{
					otherBackupGneId1 = commuNe.getBackup2gneId();
					otherBackupGneId2 = commuNe.getBackup3gneId();
					break;
				}
				case 2:
				{
					otherBackupGneId1 = commuNe.getBackup3gneId();
					otherBackupGneId2 = commuNe.getBackup1gneId();
					break;
				}
				case 3:
				{
					otherBackupGneId1 = commuNe.getBackup1gneId();
					otherBackupGneId2 = commuNe.getBackup2gneId();
					break;
				}
				default:
					break;

				}

				if (((otherBackupGneId1 == gneId) && (otherBackupGneId1 != 0))
						|| ((otherBackupGneId2 == gneId) && (otherBackupGneId2 != 0))) {
					oneReturn.m_errorCode = 1090609193;
					oneReturn.m_bIsSuccess = false;
					continue;
				}
				
				// 4. 快起创建网关
				if (!gneExistInNEMgr && gneId != 0) {

					iMAPNECommuInfo commuInfo = new iMAPNECommuInfo();
					errCode = getGneDetailInfo(gneId, commuInfo);
					if(0 == errCode){
						errCode = createGneIfNotExists(commuInfo);
					}
					if (errCode != 0) {
						DebugTracer.trace(String.format("SetBackupGne, fail to create gne(neid=0x%x)\n", gneId));
						oneReturn.m_errorCode = 1090740309;
						oneReturn.m_bIsSuccess = false;
						continue;
					}
					gneExistInNEMgr = true;
				}
			}

			// 5. 设置网关
			int neGneState;
			int neBackupGneState = 4;
			neGneState = 4;

			// neBackupGneState is the gateway state that means this slot is in use, the same
			// number as the slot.
			switch (backupGne) {
			case 1:
				commuNe.setBackup1gneId(gneId);
				neBackupGneState = 1;
				break;
			case 2:
				commuNe.setBackup2gneId(gneId);
				neBackupGneState = 2;
				break;
			case 3:
				commuNe.setBackup3gneId(gneId);
				neBackupGneState = 3;
				break;
			default:
				break;
			}

			// 记录GNE的新状态
			commuNe.setBackupConnState(state, backupGne);
			commuNe.setBackupUnReachTimeCount(0, backupGne);
			CommonDaoService.save(commuNe);
			// curState holds this NE's current connection state, the same as in setMainGne.
			int curState = commuNe.getCurConnState();

			// An NE with no current gateway (4) switches to this backup slot's state.
			neGneState = commuNe.getNeGneState();
			if (neGneState == 4) {
				commuNe.setNeGneState(neBackupGneState);
			} else if (neGneState == neBackupGneState) {
				refreshMapGneMgrState(neId, gneId);
			}

			oneReturn.m_errorCode = 0;
			oneReturn.m_bIsSuccess = true;
			// isStateChange is true only when the NE was already using this slot before the
			// change. Such NEs are logged in without force if connected, and added to the test
			// list.
			boolean isStateChange = false;
			switch (backupGne) {
			case 1:
				if (neGneState == 1)
					isStateChange = true;
				break;
			case 2:
				if (neGneState == 2)
					isStateChange = true;
				break;
			case 3:
				if (neGneState == 3)
					isStateChange = true;
				break;
			default:
				break;
			}

			if (isStateChange) {
				if (curState == 1) {
					neLogin(neId, false, false);
				}
				neIDs.add(neId);
			}
		}
		delUnusedGne(null);
		TestNeVectorConnectState(neIDs);
	}
	
	/**
	 * setDcnLock
	 * 
	 * @params returns [in][out] 网元ID，出参为设置的结果
	 * @params isLock [in] 是否锁定
	 * @params isLogicNeid [in] NEID是否是逻辑ID
	 */
	public boolean setDcnLock(List<SOneReturn> returns, boolean isLock, boolean isLogicNeid) {
		// Returns true whatever happens to the entries; each entry's result is in its own error
		// code. Both a failed ID conversion and a missing record give 1090609156.
		int neId = 0;
		int logicNeid = 0;
		SOneReturn oneReturn = null;
		Iterator<SOneReturn> it = returns.iterator();
		while (it.hasNext()) {
			oneReturn = it.next();
			neId = (int)oneReturn.m_ulId;
			if (isLogicNeid) {
				logicNeid = neId;
				neId = TENEIDCacheMgr.getInstance().getPhyID(logicNeid);
				if (neId == 0) {
					DebugTracer.trace(String.format("SetDcnLock, GetPhyIDbyDevID failed, logicNeid=0x%x\n", logicNeid));
					oneReturn.m_errorCode = 1090609156;
					oneReturn.m_bIsSuccess = false;
					continue;
				}
			}

			// Without the logical flag the given ID is used directly as the manager key.
			TECommuNe commuNe = TECommuNEMgr.getInstance().getCommuNE(isLogicNeid ? logicNeid : neId);
			if (commuNe == null) {

				DebugTracer.trace(String.format("this COMMU NE is not exist(NEID = 0x%x)\n", neId));
				oneReturn.m_errorCode = 1090609156;
				oneReturn.m_bIsSuccess = false;
				continue;
			}
			commuNe.setIsDcnLocked(isLock);

			oneReturn.m_bIsSuccess = true;
			oneReturn.m_errorCode = 0;

			CommonDaoService.save(commuNe);
		}

		return true;
	}
	
	/**
	 * setDcnRestore
	 * 
	 * @params returns [in][out] 网元ID，出参为设置的结果
	 * @params isRestore [in] 是否自动恢复
	 * @params isLogicNeid [in] NEID是否是逻辑ID
	 */
	public boolean setDcnRestore(List<SOneReturn> returns, boolean isRestore, boolean isLogicNeid) {
		
		// Same per-entry pattern as setDcnLock, but the record is read from the database by
		// logical ID, which is computed with getDevID when the flag is off, and failures go to the
		// normal logger.
		int neId = 0;
        int logicNeid = 0;
        SOneReturn one = null;
        Iterator<SOneReturn> it = returns.iterator();
        while (it.hasNext()) {
            one = it.next();
            neId = (int) one.m_ulId;

            if (isLogicNeid) {
                logicNeid = neId;
                neId = TENEIDCacheMgr.getInstance().getPhyID(logicNeid);
                if (neId == 0) {
                	TELogFactory.getNormalLogger().debug(String.format("SetDcnRestore, GetPhyIDbyDevID failed, logicNeid=0x%x\n", logicNeid));
                    one.m_errorCode = 1090609156;
                    one.m_bIsSuccess = false;
                    continue;
                }
            } else {
                logicNeid = TENEIDCacheMgr.getInstance().getDevID(neId);
            }

            TECommuNe commuNE = (TECommuNe) CommonDaoService.getById(TECommuNe.class, logicNeid);
            if (commuNE == null) {
            	TELogFactory.getNormalLogger().debug(String.format("this COMMU NE is not exist(NEID = 0x%x)\n", logicNeid));
                one.m_errorCode = 1090609156;
                one.m_bIsSuccess = false;
                continue;
            }

            commuNE.setIsDcnAutoRestore(isRestore);

            // 返回设置的结果
            one.m_bIsSuccess = true;
            one.m_errorCode = 0;
            CommonDaoService.save(commuNE);
        }
		return true;		
	}
	
	/**
	 * 添加或更新备份网关的状态
	 * 
	 * @param
	 * neId	网元Id
	 * iBakGneNo	要操作的备份用的网关序号 1：备份1网关 ２：备份２网关 ３：备份３网关
	 * bakGneId	备份网关Id
	 * iCommuState	网络状态
	 * 
	 * @return void
	 */
	public void refreshBakGneCommuState(int neId, int iBakGneNo, int bakGneId, int iCommuState){
		// Records a backup gateway's ID and state for one NE and posts events only on change. A
		// bakGneId of 0 is stored and reported as is, since only -1 suppresses events. iBakGneNo
		// indexes the state arrays directly, so it must lie within their length.
		if(-1 == neId)
			return;
		
		// 将网元Id转换成物理Id.
		neId = TECommuGlobal.CommuNePhyIDandDevIDConvert(neId, false, false);
		if(0  == neId)
			return;

		// 备份网关Id不为空时转换Id.
		if(0  != bakGneId)
		{		
			bakGneId = TECommuGlobal.CommuNePhyIDandDevIDConvert(bakGneId, false, true);		
			if(0  == bakGneId)
				return;
		}

		// Events are posted while this lock is held.
		m_MutexMapBakGneState.lock();
		try
		{
			// 在Map表中查询建立过备份网关连接状态纪录.
			if(m_MapBakGneCommuState.containsKey(neId))
			{
				// 存在网关状态纪录
				BakGneCommuState commuState = m_MapBakGneCommuState.get(neId);

				// 取出原来的Id和状态
				int oldBakGneId = (commuState.bakGneId)[iBakGneNo];
				int oldBakGneCommuState = (commuState.iCommuState)[iBakGneNo];

				// 若id和状态没变不做发任何处理
				if((oldBakGneId == bakGneId) && (oldBakGneCommuState == iCommuState))
				{
					return;
				}

				// 记录新值
				commuState.bakGneId[iBakGneNo] = bakGneId;
				commuState.iCommuState[iBakGneNo] = iCommuState;

				// 若原来的网关非空，并且原来的网关状态是断开的，发通道恢复的事件.
				if((-1 != oldBakGneId)  && (oldBakGneCommuState == 2))
				{
					TEBakGneCommuState pBakGneCommuState = new TEBakGneCommuState();
					pBakGneCommuState.neId = neId;
					pBakGneCommuState.iBakGneNo = iBakGneNo;
					pBakGneCommuState.bakGneId = oldBakGneId;
					EventManager.getInstance().postEvent(new Event(8227, 0, pBakGneCommuState));
				}

				// 将最新的网关状态发送
				if(-1 != bakGneId)
				{
					TEBakGneCommuState pBakGneCommuState = new TEBakGneCommuState();
					pBakGneCommuState.neId = neId;
					pBakGneCommuState.iBakGneNo = iBakGneNo;
					pBakGneCommuState.bakGneId = bakGneId;
					if(2 == iCommuState)
					{
						EventManager.getInstance().postEvent(new Event(8226, 0, pBakGneCommuState));
					}
					else if(1 == iCommuState)
					{
						EventManager.getInstance().postEvent(new Event(8227, 0, pBakGneCommuState));
					}
				}

			}
			else //不存在纪录，新建纪录。
			{
				// 创建备份网关信息并更新之．
				BakGneCommuState bakGneCommuState = new BakGneCommuState();
				// A first record posts only the new-state event, since there is no old gateway to
				// report.
				bakGneCommuState.bakGneId[iBakGneNo] = bakGneId;
				bakGneCommuState.iCommuState[iBakGneNo] = iCommuState;
				m_MapBakGneCommuState.put(neId, bakGneCommuState);

				// 网关ID 设置值．
				if(-1 != bakGneId)
				{
					TEBakGneCommuState pBakGneCommuState = new TEBakGneCommuState();
					pBakGneCommuState.neId = neId;
					pBakGneCommuState.iBakGneNo = iBakGneNo;
					pBakGneCommuState.bakGneId = bakGneId;
					if(1 == iCommuState)
					{
						EventManager.getInstance().postEvent(new Event(8227, 0, pBakGneCommuState));
					}
					else if(2 == iCommuState)
					{
						EventManager.getInstance().postEvent(new Event(8226, 0, pBakGneCommuState));

					}
				}
			}
		}
		finally
		{
			m_MutexMapBakGneState.unlock();
		}
	}

	/**
	 * 刷新网关管理状态，不做处理
	 * 
	 * @param neId [in] 网元ID
	 * @param newGneId [in] 新的GNE
	 * @return void
	 */
	public void refreshMapGneMgrState(int neId, int newGneId) {
	}
	
	/**
	 * 执行存储过程获取GNE详细信息
	 * 
	 * @params logicGneId [in] gneid
	 * @params gneCommuInfo [out] 网关通信信息
	 * @params hook [out] 第一项为存在数量，第二项为存储过程返回值
	 */
	@SuppressWarnings("unchecked")
	protected int executeSP(int logicGneId, iMAPNECommuInfo gneCommuInfo, List<Integer> hook) {
		// Runs p_GetGneDetail with the logical gateway ID. An exec error is returned with hook
		// left empty. Otherwise every row with exactly nine entries is copied into gneCommuInfo,
		// so the last such row wins. hook then gets the count of copied rows followed by the
		// procedure's own result.
		TENESPTransaction trans = new TENESPTransaction();
		ArrayList spParameters = new ArrayList();
		SPParameter para = new SPParameter(4, (int) logicGneId);
		spParameters.add(para);

		trans.addNESP("p_GetGneDetail", spParameters);
		int errCode = trans.exec();
		if (0 != errCode) {

			return errCode;
		}

		int retCount = 0;

		if (trans.getLastExecResult().size() > 0) {
			List lstRet = trans.getLastExecResult();

			int m = lstRet.size();

			// The value is compared with the number of entries in one row map, not with the number
			// of rows.
			int spRowsExpected = 9;
			for (int i = 0; i < m; i++) {
				TIntObjectHashMap ret = (TIntObjectHashMap) lstRet.get(i);

				if (ret.size() != spRowsExpected)
					continue;

				// Columns 1, 2, 4 and 5 come back as BigDecimal, 3, 8 and 9 as Integer, and 6 and
				// 7 as String; a different type in any column fails the cast.
				gneCommuInfo.m_GneID = ((BigDecimal) ret.get(1)).intValue();
				gneCommuInfo.m_LogicGneID = ((BigDecimal) ret.get(2)).intValue();

				gneCommuInfo.m_nGateWayType = (Integer) ret.get(3);

				gneCommuInfo.m_ulIPAddress = ((BigDecimal) ret.get(4)).intValue();
				gneCommuInfo.m_usIPPort = ((BigDecimal) ret.get(5)).intValue();

				gneCommuInfo.m_strTP4Address = (String) ret.get(6);
				gneCommuInfo.m_strTP4SAP = (String) ret.get(7);
				gneCommuInfo.m_ulComBaudrate = (Integer) ret.get(8);
				gneCommuInfo.m_ucGneToNMCom = (Integer) ret.get(9);

				retCount++;
			}
		}

		hook.add(retCount);
		hook.add(trans.resultOf("p_GetGneDetail"));
		return errCode;
	}
	
	/**
	 * 获取GNE详细信息
	 * 
	 * @params gneId [in] gneid
	 * @params gneCommuInfo [out] 网关通信信息
	 */
	public int getGneDetailInfo(int gneId, iMAPNECommuInfo gneCommuInfo) {
		// A gateway that has a comm record is described from that record by physical ID, without
		// its logical gateway ID. Otherwise the stored procedure is used, and 1090646020 is
		// returned when the logical ID is 0 or no row matched. The procedure's own result in hook
		// index 1 is not checked here; hook [1, 5] still returns 0.
		int logicGneId = TENEIDCacheMgr.getInstance().getDevID(gneId);
		if (null != TECommuNEMgr.getInstance().getCommuNE(logicGneId)) {

			return getNeCommuInfo(gneId, gneCommuInfo, false, false);
		} else {

			int errCode = 0;
			if (0 == logicGneId) {

				return 1090646020;
			}

			List<Integer> hook = new ArrayList();
			errCode = executeSP(logicGneId, gneCommuInfo, hook);

			if (0 != errCode) {
				return errCode;
			}

			if (0 == hook.get(0))// 即没有找到网关，用0表示
			{
				return 1090646020;
			}
		}
		return 0;
	}
	
	/**
	 * 同步以太网网关参数
	 */
	public int synGnePara() {
		// For each Ethernet gateway row it re-reads the physical ID from the row's logical ID and
		// stores it if it changed. A gateway with no comm record then gets its IP and port
		// refreshed from getGneDetailInfo. It always returns 0; rows that fail are logged and
		// skipped.
		int ulPhyNeId = 0;
		int ulLogicNeid = 0;
		int ulRealPhyID = 0;
		TECommuNEMgr commMgr = TECommuNEMgr.getInstance();

		List gneList = CommonDaoService.findAll(TEEthGne.class);
		if (null != gneList) {
			int m = gneList.size();
			for (int i = 0; i < m; i++) {
				TEEthGne pGne = (TEEthGne) gneList.get(i);
				ulPhyNeId = pGne.getNeId();
				ulLogicNeid = pGne.getLogicNeId();
				long ulIp = pGne.getIp();
				int usPort = pGne.getPort();

				ulRealPhyID = TENEIDCacheMgr.getInstance().getPhyID(ulLogicNeid);
				if (0 == ulRealPhyID) {
					TELogFactory.getNormalLogger().info("SynGnePara, ethgne, fail to GetPhyIDbyDevID(logicNeid=0x" + ulLogicNeid);
					continue;
				}

				// 物理ID变化时更新
				if (ulPhyNeId != ulRealPhyID) {
					pGne.setNeId(ulRealPhyID);
					CommonDaoService.update(pGne);
				}

				if (null == commMgr.getCommuNeByPhyID(ulRealPhyID)) {
					iMAPNECommuInfo commuInfo = new iMAPNECommuInfo();
					if (0 == getGneDetailInfo(ulRealPhyID, commuInfo)) {
						if (ulIp != commuInfo.m_ulIPAddress || usPort != commuInfo.m_usIPPort) {
							pGne.setIp(commuInfo.m_ulIPAddress);
							pGne.setPort(commuInfo.m_usIPPort);
							CommonDaoService.update(pGne);
						}
					} else {
						TELogFactory.getNormalLogger().info("SynGnePara, ethgne, fail to GetGneDetailInfo(neid: 0x" + ulRealPhyID
								+ "x) failed!");
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * 同步通信网元的物理ID
	 */
	public int synCommuNePhyID() {
		// Does the same physical ID resync for every in-memory comm record, persisting only the
		// changed ones, and always returns 0.
		int ulPhyNeId = 0;
		int ulLogicNeid = 0;
		int ulRealPhyID = 0;
		TECommuNe pCommuNe = null;

		Collection commuNeList = TECommuNEMgr.getInstance().getAllCommuNE();
		Iterator iter = commuNeList.iterator();
		while (iter.hasNext()) {
			pCommuNe = (TECommuNe) iter.next();
			ulPhyNeId = pCommuNe.getNeId();
			ulLogicNeid = pCommuNe.getLogicNeId();

			ulRealPhyID = TENEIDCacheMgr.getInstance().getPhyID(ulLogicNeid);
			if (0 == ulRealPhyID) {
				TELogFactory.getNormalLogger().debug("SynCommuNePhyID, fail to GetPhyIDbyDevID(logicNeid=0x" + ulLogicNeid + ")");
				continue;
			}

			if (ulPhyNeId != ulRealPhyID) {
				pCommuNe.setNeId(ulRealPhyID);
				CommonDaoService.update(pCommuNe);
			}
		}
		return 0;
	}
	
	/**
	 * 判断GNE是否存在，不存在保存到数据库
	 * 
	 * @params commuInfo [in] 网关通信属性
	 */
	public int createGneIfNotExists(iMAPNECommuInfo commuInfo) {
		// An existing TEGne for m_GneID counts as success. Only type 1 is created, through
		// CreateEthGne, which first clears data under the logical ID; any other type gives
		// 1090609165.
		TEGne gne = getGne(commuInfo.m_GneID);
		if (null != gne) {
			return 0;
		}
		switch (commuInfo.m_nGateWayType) {
		case 1:
			return CreateEthGne(commuInfo.m_GneID, commuInfo.m_LogicGneID, commuInfo.m_ulIPAddress, commuInfo.m_usIPPort, true);

		}
		return 1090609165;
	}
	
	/**
	 * 更新通信网元物理ID
	 * 
	 * @params oldPhyNeid [in] 旧物理ID
	 * @params newPhyNeid [in] 新物理ID
	 * @params logicNeid [in] 逻辑ID
	 */
	public int changeCommuNePhyID(int oldPhyNeid, int newPhyNeid, int logicNeid) {
		// The record is found by logical ID and only its physical ID field is changed and
		// persisted.
		TECommuNe pCommuNe = TECommuNEMgr.getInstance().getCommuNE(logicNeid);
		if (null == pCommuNe)
			return 1090609156;
		pCommuNe.setNeId(newPhyNeid);
		CommonDaoService.update(pCommuNe);

		return 0;
	}
	
	/**
	 * 更新网关物理ID
	 * 
	 * @params oldPhyNeid [in] 旧物理ID
	 * @params newPhyNeid [in] 新物理ID
	 * @params logicNeid [in] 逻辑ID
	 */
	public int changeGnePhyID(int oldPhyNeid, int newPhyNeid, int logicNeid) {
		// Does nothing and returns 0 when no gateway row exists for the old ID. The dependent NEs
		// are collected before the old gateway is deleted, because deleteGne sets their slots to
		// -1; after the new gateway is created they are pointed at the new ID slot by slot.
		TEGne gne = getGne(oldPhyNeid);
		if (null != gne) {
			TIntArrayList vecMainGneId = new TIntArrayList();
			TIntArrayList vecBackup1GneId = new TIntArrayList();
			TIntArrayList vecBackup2GneId = new TIntArrayList();
			TIntArrayList vecBackup3GneId = new TIntArrayList();

			// With the logical flag false the lists hold physical NE IDs, matching the false
			// passed to SetRelatedGne below.
			GetRelatedNeId(oldPhyNeid,vecMainGneId,vecBackup1GneId,vecBackup2GneId,vecBackup3GneId,false);
			
			int errCode = 0;
			iMAPNECommuInfo commuInfo = new iMAPNECommuInfo();
			errCode = getGneDetailInfo(oldPhyNeid, commuInfo);
			// Details come from the old gateway if possible, with its ID replaced by the new one;
			// otherwise from the new ID, and if both fail the error is returned before anything is
			// deleted.
			if (errCode != 0) {

				// 旧网关信息获取失败时取新网关信息
				errCode = getGneDetailInfo(newPhyNeid, commuInfo);
				if (errCode != 0) {

					// 网关不存在
					return errCode;
				}
			} else {
				// 更新网关Id
				commuInfo.m_GneID = newPhyNeid;
			}
			// 删除旧的
			errCode = deleteGne(oldPhyNeid, 0, false);
			if (errCode != 0) {

				return errCode;
			}

			// 创建新的
			errCode = createGneIfNotExists(commuInfo);
			if (errCode != 0) {

				return errCode;
			}

			SetRelatedGne(newPhyNeid,vecMainGneId,vecBackup1GneId,
					vecBackup2GneId,vecBackup3GneId,false);
		}

		return 0;
	}
	
	/**
	 * 获取GNE对象
	 * 
	 * @params ulPhyNeId gne的物理id
	 */
	private TEGne getGne(int ulPhyNeId) {
		// Returns null when no gateway row exists for the physical ID.
		return (TEGne) CommonDaoService.getById(TEGne.class, ulPhyNeId);
	}
	
	/**
	 * 更新物理ID
	 * 
	 * @params oldPhyNeid [in] 旧物理ID
	 * @params newPhyNeid [in] 新物理ID
	 * @params logicNeid [in] 逻辑ID
	 */
	public int changePhyID(int oldPhyNeid, int newPhyNeid, int logicNeid) {
		// Changes the comm record first and then the gateway. If the gateway step fails, the comm
		// record's physical ID is set back to oldPhyNeid and the gateway error is returned. The
		// same ID on both sides returns 0 at once.
		if (oldPhyNeid == newPhyNeid)
			return 0;

		int ulLogicNeId = TENEIDCacheMgr.getInstance().getDevID(oldPhyNeid);

		TECommuNe pCommuNe = TECommuNEMgr.getInstance().getCommuNE(ulLogicNeId);
		if (null == pCommuNe)
			return 1090609156;

		int errorCode = 0;

		errorCode = changeCommuNePhyID(oldPhyNeid, newPhyNeid, logicNeid);
		if (errorCode != 0) {
			return errorCode;
		}

		// 更新TEGNE

		errorCode = changeGnePhyID(oldPhyNeid, newPhyNeid, logicNeid);
		if (errorCode != 0) {
			changeCommuNePhyID(newPhyNeid, oldPhyNeid, logicNeid);

			return errorCode;
		}

		return 0;
	}
	
	/**
	 * 修改的网关转为以太网网关
	 * 
	 * @params ulNeId [in] 网关ID
	 * @params ulIp [in] 以太网IP
	 * @params usPort [in] 端口
	 * @params bIsLogicNeId [in] 传入的NEID是否是逻辑ID
	 */
	public int changeToEthGne(int ulNeId, long ulIp, int usPort, boolean bIsLogicNeId) {
		// Turns an NE into an Ethernet gateway pointing at itself. Its dependent NEs are kept if
		// it was already a gateway, the new gateway is created, the NE's main gateway is set to
		// itself and the change is published. Returns 1090609156 when the ID or record is missing,
		// 1090609155 when the address is already known, and 1090646016 when no logical ID exists.
		int ulPhyNeId = ulNeId;
		if (bIsLogicNeId) {

			ulPhyNeId = TECommuGlobal.CommuNePhyIDandDevIDConvert(ulNeId, bIsLogicNeId, false);
			if (0 == ulPhyNeId) {
				return 1090609156;
			}
		}

		int errorCode = 0;

		TIntArrayList vecMainGneId = new TIntArrayList();
		TIntArrayList vecBackup1GneId = new TIntArrayList();
		TIntArrayList vecBackup2GneId = new TIntArrayList();
		TIntArrayList vecBackup3GneId = new TIntArrayList();

		int neId = 0;
		TECommuNe pCommuNe = TECommuNEMgr.getInstance().getCommuNeByPhyID(ulPhyNeId);
		if (pCommuNe == null)
			return 1090609156;

		// neId stays 0 because IsGneExist takes it by value, so this returns 1090609155 whenever
		// mode 2 finds any NE for the address and ulPhyNeId is nonzero. Only the IP is sent; the
		// port is not part of the lookup.
		if (IsGneExist(1, ulIp, usPort, 0, 0, "", "", neId, false, 2) && (neId != ulPhyNeId)) { // 如果网关存在，判断网关id是否为当前网元的的ID
			return 1090609155;
		}

		boolean bIsGne = false;
		TEGne pGne = (TEGne) CommonDaoService.getById(TEGne.class, ulPhyNeId);
		if (pGne != null)
			bIsGne = true;

		// 如果原来是网关，则保留相关网元的连接关系
		if (bIsGne) {
			// Dependents are read before deleteGne, which resets their slots to -1, and restored
			// by SetRelatedGne below.
			GetRelatedNeId(ulPhyNeId,vecMainGneId,vecBackup1GneId,vecBackup2GneId,vecBackup3GneId,false);

			// 如果是网关删除该网关相关数据。
			int r = deleteGne(ulPhyNeId, 0, false);
			if (0 != r)
				return r;
		}

		int ulLogicId = TENEIDCacheMgr.getInstance().getDevID(ulPhyNeId);
		if (0 == ulLogicId)
			return 1090646016;

		errorCode = CreateEthGne(ulPhyNeId, ulLogicId, ulIp, usPort, false);
		if (errorCode != 0)
			return errorCode;

		pCommuNe.setMainGneId(ulPhyNeId);
		// An NE that was not a gateway before starts disconnected on its own new gateway.
		if (bIsGne == false)
			pCommuNe.setConnState(ulPhyNeId, 2);

		// The record is put back into the manager under its logical ID before it is persisted.
		TECommuNEMgr.getInstance().putCommuNE(pCommuNe.getLogicNeId(), pCommuNe);

		CommonDaoService.update(pCommuNe);

		// 触发变化
		int eConnState = pCommuNe.getCurConnState();

		// The physical ID is queued together with whether the current connection state is 1.
		TENEStateChangedMgr.getInstance().getQueueCommuState()
				.pushChangedNEID(ulPhyNeId, (eConnState == 1));

		if (bIsGne) {
			SetRelatedGne(ulPhyNeId, vecMainGneId, vecBackup1GneId, vecBackup2GneId, vecBackup3GneId, false);
		}

		// 网关状态变化置相关网元状态为断开通知
		SetRelatedNeConnectState(ulPhyNeId, false, false);
		startConnect(ulPhyNeId, 0, true, false);

		// 连接断开且允许自动恢复时，置为主网关状态
		if (2 == pCommuNe.getCurConnState())
			if (pCommuNe.isIsDcnAutoRestore()) // 网元恢复准备
				pCommuNe.setNeGneState(0);
		return errorCode;
	}
	
	/**
	 * 网关参数修改
	 * @params ulNeId [in] 网关ID
	 * @params eGneType [in] 网关类型：1-以太网，2-COM，3-TP4 
	 * @params ulIp [in] eGneType为以太网的IP
	 * @params usPort [in] eGneType为以太网的port
	 */
	public int ChangeGnePara(int ulNeId, int eGneType, long ulIp, int usPort, int ucDeviceID, int ulBaudrate,
			String strTP4Address, String strTP4TSAP) {		
		 
		// ulNeId is taken as logical and converted; 1090646020 when that fails and 1090609157 when
		// no gateway row exists. Only type 1 is handled; any other type returns 0 with nothing
		// changed.
		int ulLogicId = ulNeId;
		ulNeId = TENEIDCacheMgr.getInstance().getPhyID(ulLogicId);
		if (0 == ulNeId) {
			return 1090646020;
		}
		
		TEGne pGne = (TEGne) CommonDaoService.getById(TEGne.class, ulNeId);
		if (null == pGne)
			return 1090609157;
		
		switch (eGneType) {
		case 1:
			// An Ethernet gateway whose IP and port are both unchanged returns 0 at once.
			if(pGne.getGneType() == eGneType )
			{				
				TEEthGne ethGne = (TEEthGne) pGne;
				if(ethGne.getIp() == ulIp && ethGne.getPort() == usPort)
				{
					return 0;
				}
			}

			//判断网关是否已存在，存在则抛出错误码
			int neId = 0;
			// neId is passed by value, so IsGneExist cannot change it. It stays 0 here, so neId !=
			// ulNeId is true for any nonzero ulNeId. The check is skipped when an Ethernet gateway
			// keeps its IP, since the gateway found would be this one.
			if ((pGne.getGneType() != eGneType || ((TEEthGne) pGne).getIp() != ulIp)
					&& IsGneExist(1, ulIp, usPort, 0, 0, "", "", (int)neId, false, 2) && (neId != ulNeId)) { // 如果网关存在，判断网关id是否为当前网元的的ID
				return 1090609155;
			}
			
			// The break event is posted and dependents are disconnected before the row is
			// reloaded; the reload returns 1090609157 if the row is gone by then.
			GneSocketBreakRpt(ulNeId);
			// 先将连接置为断开
			SetRelatedNeConnectState(ulNeId, false, false);

			pGne = (TEGne) CommonDaoService.getById(TEGne.class, ulNeId);
			if (pGne == null)
				return 1090609157;

			// A gateway of another type is rebuilt as Ethernet through changeToEthGne.
			if (pGne.getGneType() != eGneType)
				return changeToEthGne(ulNeId, ulIp, usPort, false);

			int usPortold = 0;
			usPortold = ((TEEthGne) pGne).getPort();
			
			if (usPort != usPortold)
			{
				//端口在SSL端口与非SSL端口之间变化
				if(TECommuGlobal.iMapIsNeSSLPort(usPort) ^ TECommuGlobal.iMapIsNeSSLPort(usPortold)){				
					return changeToEthGne(ulNeId, ulIp, usPort, false);
				}				
			}
		
			((TEEthGne) pGne).setDevicePara(ulIp, usPort);
			break;
		}

		return 0;
	}	
	
	/**
	 * <p>
	 * 通知进程间参数变更事件
	 * </p>
	 * 
	 * @param ulLogicNeId [in] 逻辑网元ID
	 * @return 是否发送
	 */
	public boolean SendDCNGneCommuParaCHGEvt(int ulLogicNeId) {
		// Any ID of 0 or more posts event 8211 and returns true; a negative ID returns false with
		// nothing posted.
		if (ulLogicNeId > -1) {
			EventManager.getInstance().postEvent(new Event(8211, ulLogicNeId));
			return true;
		} else {
			return false;

		}
	}	
	
	/**
	 * 获取通讯网元和DCN相关网元数据
	 * 
	 * @params vecCommuNeData [out] 返回的通信网元List
	 * @params vecNeId [in] 需要查询的网元ID的List，为空时查询全部
	 * @params vecNotFound [out] 未找到的网元
	 */
	public void GetCommuNeData(List<SCommuNeData> vecCommuNeData, List<Integer> vecNeId, List<SOneReturn> vecNotFound) {
		// An empty vecNeId returns data for every in-memory record. Otherwise each logical ID is
		// looked up, and misses go to vecNotFound with 1090609156. Both branches fill SCommuNeData
		// in the same way, so a change to one must be made in the other.
		SCommuNeData commuNeData = null;			

		int ulTempNeId = -1;
		int ulTempLogicNeId = -1;
		
		// 返回通信网元和DCN相关网元数据
		if (vecNeId.isEmpty()) {
			Collection comNe = TECommuNEMgr.getInstance().getAllCommuNE();
			Iterator iter = comNe.iterator();
			while (iter.hasNext()) {
				TECommuNe pCommuNe = (TECommuNe) iter.next();

				commuNeData = new SCommuNeData();

				commuNeData.m_ulNeId = pCommuNe.getNeId();
				commuNeData.m_ulNeLogicId = pCommuNe.getLogicNeId();
				
				ulTempNeId = pCommuNe.getMainGneId();
				ulTempLogicNeId = 0;
				// The logical ID is looked up only for a nonzero slot. A slot of 0 gives logical
				// ID 0 and still counts as existing, since only -1 clears the exist flag.
				if (0 != ulTempNeId) {
					ulTempLogicNeId = TENEIDCacheMgr.getInstance().getDevID(
							ulTempNeId);
					if (0 == ulTempLogicNeId)
						ulTempLogicNeId = 0;
				}
				commuNeData.m_ulMainGneId = (int)ulTempNeId;
				commuNeData.m_ulMainGneLogicId = (int)ulTempLogicNeId;
								
				ulTempNeId = pCommuNe.getBackup1gneId();
				ulTempLogicNeId = 0;
				if (0 != ulTempNeId) {
					ulTempLogicNeId = TENEIDCacheMgr.getInstance().getDevID(
							ulTempNeId);
					if (0 == ulTempLogicNeId)
						ulTempLogicNeId = 0;
				}
				commuNeData.m_ulBackup1GneId = (int)ulTempNeId;
				commuNeData.m_ulBackup1GneLogicId = (int)ulTempLogicNeId;
								
				ulTempNeId = pCommuNe.getBackup2gneId();
				ulTempLogicNeId = 0;
				if (0 != ulTempNeId) {
					ulTempLogicNeId = TENEIDCacheMgr.getInstance().getDevID(
							ulTempNeId);
					if (0 == ulTempLogicNeId)
						ulTempLogicNeId = 0;
				}
				commuNeData.m_ulBackup2GneId = (int)ulTempNeId;
				commuNeData.m_ulBackup2GneLogicId = (int)ulTempLogicNeId;
								
				ulTempNeId = pCommuNe.getBackup3gneId();
				ulTempLogicNeId = 0;
				if (0 != ulTempNeId) {
					ulTempLogicNeId = TENEIDCacheMgr.getInstance().getDevID(
							ulTempNeId);
					if (0 == ulTempLogicNeId)
						ulTempLogicNeId = 0;
				}
				commuNeData.m_ulBackup3GneId = (int)ulTempNeId;
				commuNeData.m_ulBackup3GneLogicId = (int)ulTempLogicNeId;
								
				commuNeData.m_bIsDcnLocked = pCommuNe.isIsDcnLocked();

				commuNeData.m_bIsRestoreAllowed = pCommuNe.isIsDcnAutoRestore();

				commuNeData.m_stateNeGne = pCommuNe.getNeGneState();
				commuNeData.m_stateNeConn = pCommuNe.getCurConnState();
				// The exist flags depend only on the slot not being -1; they do not check that a
				// gateway row exists.
				commuNeData.m_bIsMainGneExist = (commuNeData.m_ulMainGneId != -1)? true:false;
				commuNeData.m_bIsBackup1GneExist = (commuNeData.m_ulBackup1GneId != -1)? true:false;
				commuNeData.m_bIsBackup2GneExist =  (commuNeData.m_ulBackup2GneId != -1)? true:false;
				commuNeData.m_bIsBackup3GneExist =  (commuNeData.m_ulBackup3GneId != -1)? true:false;
				commuNeData.m_nXPos = pCommuNe.getDcnxpos();
				commuNeData.m_nYPos = pCommuNe.getDcnypos();
				
				vecCommuNeData.add(commuNeData);
			}
		} else {
			SOneReturn oneRtn = null;
			int m = vecNeId.size();

			for (int i = 0; i < m; i++) {
				oneRtn = new SOneReturn();

				int ulLogicNeId = vecNeId.get(i);
				// The IDs in vecNeId are used directly as logical manager keys.
				TECommuNe pCommuNe = TECommuNEMgr.getInstance().getCommuNE(ulLogicNeId);
				if (pCommuNe == null) {
					oneRtn.m_ulId = ulLogicNeId;
					oneRtn.m_errorCode = 1090609156;
					oneRtn.m_bIsSuccess = false;

					vecNotFound.add(oneRtn);
					continue;
				}

				commuNeData = new SCommuNeData();

				commuNeData.m_ulNeId = pCommuNe.getNeId();
				commuNeData.m_ulNeLogicId = pCommuNe.getLogicNeId();
				
				ulTempNeId = pCommuNe.getMainGneId();
				ulTempLogicNeId = 0;
				if (0 != ulTempNeId) {
					ulTempLogicNeId = TENEIDCacheMgr.getInstance().getDevID(
							ulTempNeId);
					if (0 == ulTempLogicNeId)
						ulTempLogicNeId = 0;
				}
				commuNeData.m_ulMainGneId = (int)ulTempNeId;
				commuNeData.m_ulMainGneLogicId = (int)ulTempLogicNeId;
								
				ulTempNeId = pCommuNe.getBackup1gneId();
				ulTempLogicNeId = 0;
				if (0 != ulTempNeId) {
					ulTempLogicNeId = TENEIDCacheMgr.getInstance().getDevID(
							ulTempNeId);
					if (0 == ulTempLogicNeId)
						ulTempLogicNeId = 0;
				}
				commuNeData.m_ulBackup1GneId = (int)ulTempNeId;
				commuNeData.m_ulBackup1GneLogicId = (int)ulTempLogicNeId;
								
				ulTempNeId = pCommuNe.getBackup2gneId();
				ulTempLogicNeId = 0;
				if (0 != ulTempNeId) {
					ulTempLogicNeId = TENEIDCacheMgr.getInstance().getDevID(
							ulTempNeId);
					if (0 == ulTempLogicNeId)
						ulTempLogicNeId = 0;
				}
				commuNeData.m_ulBackup2GneId = (int)ulTempNeId;
				commuNeData.m_ulBackup2GneLogicId = (int)ulTempLogicNeId;
								
				ulTempNeId = pCommuNe.getBackup3gneId();
				ulTempLogicNeId = 0;
				if (0 != ulTempNeId) {
					ulTempLogicNeId = TENEIDCacheMgr.getInstance().getDevID(
							ulTempNeId);
					if (0 == ulTempLogicNeId)
						ulTempLogicNeId = 0;
				}
				commuNeData.m_ulBackup3GneId = (int)ulTempNeId;
				commuNeData.m_ulBackup3GneLogicId = (int)ulTempLogicNeId;
								
				commuNeData.m_bIsDcnLocked = pCommuNe.isIsDcnLocked();
				commuNeData.m_bIsRestoreAllowed = pCommuNe.isIsDcnAutoRestore();

				commuNeData.m_stateNeGne = pCommuNe.getNeGneState();
				commuNeData.m_stateNeConn = pCommuNe.getCurConnState();
				commuNeData.m_bIsMainGneExist = (commuNeData.m_ulMainGneId != -1)? true:false;
				commuNeData.m_bIsBackup1GneExist = (commuNeData.m_ulBackup1GneId != -1)? true:false;
				commuNeData.m_bIsBackup2GneExist =  (commuNeData.m_ulBackup2GneId != -1)? true:false;
				commuNeData.m_bIsBackup3GneExist =  (commuNeData.m_ulBackup3GneId != -1)? true:false;
				commuNeData.m_nXPos = pCommuNe.getDcnxpos();
				commuNeData.m_nYPos = pCommuNe.getDcnypos();
				
				vecCommuNeData.add(commuNeData);
			}
		}
	}
	
	/**
	 * 判断NE是否自动登录
	 * 
	 * @params neID [in] 网元ID
	 */
	public boolean isNEAutoLogin(int neID) {
		boolean bAutoLogin = false;

		// Looks the record up by physical ID; a missing record gives false.
		TECommuNe pSecuNE = TECommuNEMgr.getInstance().getCommuNeByPhyID(neID);
		if (pSecuNE != null) {
			bAutoLogin = pSecuNE.isAutoLogin();
			return bAutoLogin;
		} else
			return false;
	}
	
	/**
	 * 将相关网元的主/备网关设置为指定网关
	 * 
	 * @param ulGneId [in] GNE ulId
	 *        vecMainGneId [in] 主网关联动NE
	 *        vecBackup1GneId [in] 备网关联动NE
	 *        vecBackup2GneId [in] 备网关联动NE
	 *        vecBackup3GneId [in] 备网关联动NE
	 *        bIsLogicNeId [in] ulGne的id模式 true-逻辑id，false-物理id
	 * @return void
	 */
	public void SetRelatedGne(int ulGneId, TIntArrayList vecMainGneId, TIntArrayList vecBackup1GneId, TIntArrayList vecBackup2GneId,
			TIntArrayList vecBackup3GneId, boolean bIsLogicNeId) {

		// With the logical flag, the gateway and every listed NE are converted to physical, and
		// entries that convert to 0 are dropped; without it the caller's lists are used directly.
		// Each NE is then looked up through its logical ID and, if found, has that one slot set to
		// the gateway and persisted. States are not changed.
		int ulGnePhyID = 0;
		TIntArrayList vecMainGnePhyId = new TIntArrayList();
		TIntArrayList vecBackup1GnePhyId = new TIntArrayList();
		TIntArrayList vecBackup2GnePhyId = new TIntArrayList();
		TIntArrayList vecBackup3GnePhyId = new TIntArrayList();

		int gneId = 0;
		int ulTmpNeId = 0;

		if (bIsLogicNeId) {

			ulGnePhyID = TECommuGlobal.CommuNePhyIDandDevIDConvert(ulGneId, bIsLogicNeId, true);
			if (0 == ulGnePhyID) {

				// A gateway that cannot be converted leaves every NE unchanged.
				return;
			}

			int m = vecMainGneId.size();
			for (int i = 0; i < m; i++) {
				gneId = Integer.valueOf(vecMainGneId.get(i));
				ulTmpNeId = TECommuGlobal.CommuNePhyIDandDevIDConvert(gneId, bIsLogicNeId, true);
				if (ulTmpNeId != 0)
					vecMainGnePhyId.add(ulTmpNeId);
			}

			int n = vecBackup1GneId.size();
			for (int j = 0; j < n; j++) {
				gneId = Integer.valueOf(vecBackup1GneId.get(j));
				ulTmpNeId = TECommuGlobal.CommuNePhyIDandDevIDConvert(gneId, bIsLogicNeId, true);
				if (ulTmpNeId != 0)
					vecBackup1GnePhyId.add(ulTmpNeId);
			}

			int mm = vecBackup2GneId.size();
			for (int k = 0; k < mm; k++) {
				gneId = Integer.valueOf(vecBackup2GneId.get(k));
				ulTmpNeId = TECommuGlobal.CommuNePhyIDandDevIDConvert(gneId, bIsLogicNeId, true);
				if (ulTmpNeId != 0)
					vecBackup2GnePhyId.add(ulTmpNeId);
			}

			int nn = vecBackup3GneId.size();
			for (int t = 0; t < nn; t++) {
				gneId = Integer.valueOf(vecBackup3GneId.get(t));
				ulTmpNeId = TECommuGlobal.CommuNePhyIDandDevIDConvert(gneId, bIsLogicNeId, true);
				if (ulTmpNeId != 0)
					vecBackup3GnePhyId.add(ulTmpNeId);
			}
		} else {
			ulGnePhyID = ulGneId;
			vecMainGnePhyId = vecMainGneId;
			vecBackup1GnePhyId = vecBackup1GneId;
			vecBackup2GnePhyId = vecBackup2GneId;
			vecBackup3GnePhyId = vecBackup3GneId;
		}

		int m = vecMainGnePhyId.size();
		int n = vecBackup1GnePhyId.size();
		int mm = vecBackup2GnePhyId.size();
		int nn = vecBackup3GnePhyId.size();

		TECommuNe pCommuNe = null;
		TENEIDCacheMgr cacheMgr = TENEIDCacheMgr.getInstance();
		TECommuNEMgr commMgr = TECommuNEMgr.getInstance();
		for (int i = 0; i < m; i++) {
			ulTmpNeId = Integer.valueOf(vecMainGnePhyId.get(i));
			// A physical ID with no comm record is skipped without error.
			pCommuNe = commMgr.getCommuNE(cacheMgr.getDevID(ulTmpNeId));
			if (pCommuNe != null) {
				pCommuNe.setMainGneId(ulGnePhyID);
				CommonDaoService.update(pCommuNe);
			}
		}

		for (int j = 0; j < n; j++) {
			ulTmpNeId = Integer.valueOf(vecBackup1GnePhyId.get(j));
			pCommuNe = commMgr.getCommuNE(cacheMgr.getDevID(ulTmpNeId));
			if (pCommuNe != null) {
				pCommuNe.setBackup1gneId(ulGnePhyID);
				CommonDaoService.update(pCommuNe);
			}

		}

		for (int k = 0; k < mm; k++) {
			ulTmpNeId = Integer.valueOf(vecBackup2GnePhyId.get(k));
			pCommuNe = commMgr.getCommuNE(cacheMgr.getDevID(ulTmpNeId));
			if (pCommuNe != null) {
				pCommuNe.setBackup2gneId(ulGnePhyID);
				CommonDaoService.update(pCommuNe);
			}
		}

		for (int t = 0; t < nn; t++) {
			ulTmpNeId = Integer.valueOf(vecBackup3GnePhyId.get(t));
			pCommuNe = commMgr.getCommuNE(cacheMgr.getDevID(ulTmpNeId));
			if (pCommuNe != null) {
				pCommuNe.setBackup3gneId(ulGnePhyID);
				CommonDaoService.update(pCommuNe);
			}
		}
	}
	
	/**
	 * 获取网关相关网元数据
	 * 
	 * @params ulGneId [in] GNE ulId
	 *        vecMainGneId [out] 主网关联动NE
	 *        vecBackup1GneId [out] 备网关联动NE
	 *        vecBackup2GneId [out] 备网关联动NE
	 *        vecBackup3GneId [out] 备网关联动NE
	 *        bIsLogicNeId [in] true-逻辑id，false-物理id
	 */
	public void GetRelatedNeId(int ulGneId, TIntArrayList vecMainGneId, TIntArrayList vecBackup1GneId, TIntArrayList vecBackup2GneId,
			TIntArrayList vecBackup3GneId, boolean bIsLogicNeId) {
		
		// Appends to the caller's lists without clearing them. An NE that uses the gateway in more
		// than one slot appears in each matching list. IDs are added in logical or physical form
		// as the flag says, and a gateway that cannot be converted adds nothing.
		int ulPhyGneId = ulGneId;
		if (bIsLogicNeId) {
			ulPhyGneId = TECommuGlobal.CommuNePhyIDandDevIDConvert(
					ulGneId, bIsLogicNeId, true);
			if (0 == ulPhyGneId) {
				return;
			}
		}

		Collection commuNes = TECommuNEMgr.getInstance().getAllCommuNE();
		Iterator iter = commuNes.iterator();
		while (iter.hasNext()) {
			TECommuNe pCommuNe = (TECommuNe) iter.next();

			if (pCommuNe.getMainGneId() == ulPhyGneId) {
				if (bIsLogicNeId)
					vecMainGneId.add(pCommuNe.getLogicNeId());
				else
					vecMainGneId.add(pCommuNe.getNeId());

			}

			if (pCommuNe.getBackup1gneId() == ulPhyGneId) {
				if (bIsLogicNeId)
					vecBackup1GneId.add(pCommuNe.getLogicNeId());
				else
					vecBackup1GneId.add(pCommuNe.getNeId());
			}

			if (pCommuNe.getBackup2gneId() == ulPhyGneId) {
				if (bIsLogicNeId)
					vecBackup2GneId.add(pCommuNe.getLogicNeId());
				else
					vecBackup2GneId.add(pCommuNe.getNeId());
			}

			if (pCommuNe.getBackup3gneId() == ulPhyGneId) {
				if (bIsLogicNeId)
					vecBackup3GneId.add(pCommuNe.getLogicNeId());
				else
					vecBackup3GneId.add(pCommuNe.getNeId());
			}
		}
	}
	
	/**
	 * 逻辑id网元连主网关
	 * 
	 * @params vecOneReturn [in][out] 网元逻辑ID，出参为设置的结果
	 * 
	 */
	public void connectGne(List<SOneReturn> vecOneReturn) {
		int ulLogicNeId = 0;
		int neId = 0;
		SOneReturn oneReturn = null;
		int m = vecOneReturn.size();
		for (int i = 0; i < m; i++) {
			oneReturn = vecOneReturn.get(i);
			ulLogicNeId = (int)oneReturn.m_ulId;
			// Each entry's logical ID must convert to a physical ID that has a TEGne row;
			// otherwise the entry fails with 1090609157.
			neId = TECommuGlobal.CommuNePhyIDandDevIDConvert(ulLogicNeId, true, true);
			if (0 == neId) {
				oneReturn.m_bIsSuccess = false;
				oneReturn.m_errorCode = 1090609157;
				continue;
			}
			TEGne pGne = (TEGne) CommonDaoService.getById(TEGne.class, (int)neId);
			if (pGne == null) {
				oneReturn.m_bIsSuccess = false;
				oneReturn.m_errorCode = 1090609157;
				continue;
			}
			int nstate = 0;
			int eGneState;
			if(nstate == 3)
			{
				eGneState = 3;
			}
			else
			{
				eGneState = 1;
			}
			getGneState(neId, eGneState);
			oneReturn.m_bIsSuccess = true;
			oneReturn.m_errorCode = eGneState;
		}
		return;
	}
	
	/**
	 * 启动连接网关
	 * 
	 * @param ulGneId gne id 
	 * @param nType gne type
	 * @param bWait 是否等待
	 * @param bIsReconnect 是否为重连接
	 * @return void 
	 */ 
	void startConnect(int ulGneId, int nType, boolean bWait, boolean bIsReconnect) {
		TEGne pGne = (TEGne) CommonDaoService.getById(TEGne.class, ulGneId);
		if (pGne == null)
			return;
	}
	
	/**
	 * 逻辑id网元断主网关
	 * 
	 * @params vecOneReturn [in][out] 网元逻辑ID，出参为设置的结果
	 * 
	 */
	public void disConnectGne(List<SOneReturn> vecOneReturn) {
		// Each entry must map to an existing gateway row, or it fails with 1090609157. For a valid
		// gateway, dependent NEs are marked disconnected and logged out first, then the break
		// event is posted, and the entry reports 0.
		int ulLogicNeId = 0;
		int neId = 0;
		SOneReturn oneReturn = null;
		int n = vecOneReturn.size();
		for (int j = 0; j < n; j++) {
			oneReturn = vecOneReturn.get(j);
			ulLogicNeId = (int)oneReturn.m_ulId;
			neId = TECommuGlobal.CommuNePhyIDandDevIDConvert(ulLogicNeId, true, true);
			if (0 == neId) {
				oneReturn.m_bIsSuccess = false;
				oneReturn.m_errorCode = 1090609157;
				continue;
			}
			TEGne pGne = (TEGne) CommonDaoService.getById(TEGne.class, (int)neId);
			if (pGne == null) {
				oneReturn.m_bIsSuccess = false;
				oneReturn.m_errorCode = 1090609157;
				continue;
			}
			SetRelatedNeConnectState(neId, false, false);
			GneSocketBreakRpt(neId);
			oneReturn.m_bIsSuccess = true;
			oneReturn.m_errorCode = 0;
		}
		return;
	}
	
	/**
	 * 查询网关状态
	 * 
	 * @params ulGneId[in] 网关id号
	 */
	public boolean getGneState(int ulGneId, int eGneState) {
		return false;
	}
	
	/**
	 * 获取网关句柄
	 * 
	 * @params ulGneId[in] 网关id号
	 * @params nType[in] 通信数据类型
	 */
	public int getGneHandle(int ulGneId, int nType) {
		int handle = -1;
		handle = 0;
		return handle;
	}
}
