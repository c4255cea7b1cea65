/*
 * Holds process-wide communication settings and helpers that move request data between ASN
 * structures and application types. Logical network element IDs are turned into physical or device
 * IDs through TENEIDCacheMgr, where a result of 0 means no mapping. Results are written into
 * AsnOneReturn and SOneReturn. Outgoing messages are stamped with this process's ID and handle and
 * then handed to TEAppMgr. The static fields are public and unsynchronized, so any code can change
 * them.
 */
package com.huawei.nglct.bscfg.equipment;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.core.necoordinator.TENEIDCacheMgr;
import com.huawei.nglct.core.startup.SystemConfiguration;
import com.huawei.nglct.core.taskmgr.TEAppMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEListReq;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnOneReturn;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntIntHashMap;

import java.math.BigInteger;
import java.util.List;

public class TECommuGlobal {

	/**
	 * 1. Care DCN time out count to reset network state
	 */
	public static int g_nDCNTestTimeoutCount = 2;
	
	/**
	 * 2. DCN test net time interval (s)
	 */
	public static int g_nDCNTurnTimeInterval = 10;
	
	/**
	 * 3. Ne commu test time interval      
	 */
	public static int g_nCommuNeTestTimeInterval = 60;
	
	/**
	 * 36. 网关管理上报网元状态时网关锁定水平 
	 */
	public static int g_nGneMgrLimitLevel = 64;
	
	/**
	 * 周期查询备网关网元状态数 
	 */
	public static int g_nNeCommuBakupGneCheckPeriod = 0;
	
	/**
	 * 是否打印网元备网关对应关系信息的开关
	 */
	public static boolean g_bIfPrintMapOfGneMgrState = false;
	
	/**
	 * 查询网元与其备网元关联关系(图)的DCN查询次数
	 */
	public static int g_nDcnTestCountForRefNeState = 0;
	
	/**
	 * SSL端口记录变量
     */
    public static TIntArrayList   g_vecNeSSLPort = new TIntArrayList();
	
	
	/**
	 * NeID和 DevID 的转换 
	 * @param neID
	 * @param bIsLogicNeId
	 * bQueryFromOtherMgr 表示该函数的调用者是 TENEIDMgr 以外的管理类。
	 * @return
	 */
	public static int CommuNePhyIDandDevIDConvert(int neID, boolean bIsLogicNeId
			, boolean bQueryFromOtherMgr)
	{
	    // neID 0 returns 0 without a cache lookup. bIsLogicNeId true maps to the physical ID and
	    // false maps to the device ID; bQueryFromOtherMgr is never read.
	    int ulTempNeId = 0;
	    
	    if (0 == neID)
	    {
	        return ulTempNeId;
	    }
	    
	    if (bIsLogicNeId)
	    {
	        ulTempNeId = TENEIDCacheMgr.getInstance().getPhyID(neID);
	    }
	    else
	    {
	        ulTempNeId = TENEIDCacheMgr.getInstance().getDevID(neID);
	    }
	    
	    return ulTempNeId;
	}

	/**
	 * 映射 NeID，把逻辑 NeID 转化为真正的 PhyID
	 * @param pReqAsn
	 * @param ulUserId
	 * @param listNeId
	 * @param lstUnfindLogicNeId
	 * @param mapPhyToLogicID
	 */
	public static void iMapASNBulkReqToAPP(AsnNEListReq pReqAsn, int[] ulUserId, 
									TIntArrayList listNeId, TIntArrayList lstUnfindLogicNeId,
									TIntIntHashMap mapPhyToLogicID)
	{
	    // A null request leaves ulUserId and all output collections untouched.
	    if (null == pReqAsn)
	    {
	        return;
	    }
	    
	    // The output collections are appended to and never cleared, so entries from earlier calls
	    // stay.
	    ulUserId[0] = pReqAsn.userID.intValue();
	    
	    int ulNeId = 0;
	    int ulLogicNeid = 0;
	    
		AsnNEIDList neIDList = pReqAsn.neList;
	    
	    int m = neIDList.size();
	    for (int i=0; i<m; ++i)
	    {
	        ulLogicNeid = Integer.valueOf(neIDList.get(i));
	        ulNeId = TENEIDCacheMgr.getInstance().getPhyID(ulLogicNeid);
	        
	        // A physical ID of 0 means the cache has no entry for this logical ID, so the ID goes
	        // to lstUnfindLogicNeId and gets no map entry.
	        if (0 == ulNeId)
	        {
	            lstUnfindLogicNeId.add(ulLogicNeid);//NeID为0，且逻辑ID不为0的。
	        }
	        else 
	        {
	            listNeId.add(ulNeId);
	            mapPhyToLogicID.put(ulNeId, ulLogicNeid);//建立物理ID与逻辑ID的联系
	        }
	    }
	    
	    return;
	}
	
	/**
	 * 按结果码填写单个返回结果
	 * @param ulResult
	 * @param ulId
	 * @param pResult
	 */
	public static void iMapFillOneReturn(int ulResult, int ulId, AsnOneReturn pResult)
	{
	    if(null == pResult)
	    {
	        return;
	    }
	    
	    // Result 0 means success; any other value is treated as the error code.
	    boolean bRet = (0 == ulResult) ? true : false;

	    pResult.id = BigInteger.valueOf(ulId);
	    pResult.ret.isSuccess = bRet;
	    // Any earlier reason is dropped. The return code is written only on failure, so on success
	    // it keeps whatever it held before.
	    if(pResult.ret.reason != null)
	    {
	        pResult.ret.reason = null;
	    }
	    if (!bRet)
	    {
	        pResult.ret.setRetCode(ulResult);
	    }
	}
	
	/**
	 * 给对应模块发送消息
	 * @param moduleID
	 * @param cmdCode
	 * @param msgType
	 * @param cmdHandle
	 * @param pData
	 * @return
	 */
	public static boolean commuSendMsgToModule(int moduleID, int cmdCode, int msgType, int cmdHandle, byte[] pData)
	{
	    if (null == pData)
	    {
	        return false;
	    }
	    
	    TEAppMgr appMgr = TEAppMgr.instance();
	    MSGPacketExt pMsg = new MSGPacketExt();

	    pMsg.mheader.senderDeskID      = 0;
		pMsg.mheader.receiverDeskID    = 0;  
	    pMsg.mheader.senderProcID      = SystemConfiguration.getProcID();
	    pMsg.mheader.receiverProcID    = SystemConfiguration.getProcID();
	    pMsg.mheader.receiverProcHandle = SystemConfiguration.getProcHandler();
	    pMsg.mheader.senderProcHandle  = SystemConfiguration.getProcHandler();
	    pMsg.mheader.cmdCode           = cmdCode;
	    // msgType and moduleID are cut to one byte and cmdHandle to a 16-bit char, so high bits
	    // are lost; for example, moduleID 257 becomes 1.
	    pMsg.mheader.msgType           = (byte)msgType;
	    pMsg.mheader.cmdHandle         = (char)cmdHandle;   
	    pMsg.mheader.senderCmdHandle   = 0;
	    pMsg.mheader.receiverModule    = (byte)moduleID;
	    // Command 2117634 carries ASN and is tagged with protocol version 11; every other command
	    // uses 10.
	    if (2117634 == cmdCode) //Asn
	    {
	        pMsg.mheader.protocolVer = 11;
	    }
	    else
	    {
	        pMsg.mheader.protocolVer = 10;
	    }

	    // Returns false when pData is null or no TEAppMgr instance exists; otherwise returns the
	    // result of the send.
	    if (null != appMgr)
	    {
	        return appMgr.imapOutSendMsg(pMsg, moduleID);
	    }
	    
	    return false;
	}
	
	/**
	 * 判断是不是SSL端口
	 * @param iPort
	 * @return
	 */
	public static boolean iMapIsNeSSLPort(int iPort)
	{
	    if (g_vecNeSSLPort.isEmpty())
	    {
	        return false;
	    }
	    
	    // Linear scan of the shared port list that returns true on the first equal entry.
	    int m = g_vecNeSSLPort.size();
	    for (int i=0; i<m; ++i)
	    {
	        if (iPort == g_vecNeSSLPort.get(i))
	        {
	            return true;
	        }
	    }
	    
	    return false;
	}
	
	/**
	 * 把Asn的AsnNEIDList无效个体List类型转换为m_SetFailId
	 * @param pasnList
	 * @param vectorOneReturn
	 */
	public static void asnList2VecOneReturn(AsnNEIDList pasnList, List<SOneReturn> vectorOneReturn)
	{
	    // The output list is emptied first, then gets one SOneReturn per ID, with the success flag
	    // false and the error code 0 as Java field defaults leave them.
	    if (vectorOneReturn.size() != 0)
	    {
	        vectorOneReturn.clear();
	    }
	    SOneReturn sOneReturn = null;
	    int m = pasnList.size();
	    for (int i=0; i<m; ++i)
	    {
	        sOneReturn = new SOneReturn();
	        sOneReturn.m_ulId = pasnList.get(i);
	        vectorOneReturn.add(sOneReturn);
	    }
	}
	
}
