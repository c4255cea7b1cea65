/*
 * Keeps a static cache that maps each command id to its right code and its object type and
 * subtype. The cache is filled by sending a command through TEASN1CommMgr and reading back the
 * list of rights, with each right expanding into one entry per command. All lookups go through
 * getCmdType, which reloads whenever the cache is empty. getTIDFromCmdID and getSubTIDFromCmdID
 * fall back to fixed defaults when a command is unknown. getUserName reads a user's name from a
 * platform REST endpoint over https.
 */
package com.huawei.nglct.cbb.log.t2kinterface;

import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.core.util.json.JSONUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEOperCmdType;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnGetCmdcodeRightMapRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNullReq;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnRightInfo;
import com.huawei.nglct.security.TESecurityVerify;

import gnu.trove.map.hash.TIntObjectHashMap;

import com.alibaba.fastjson.JSONObject;

public class TEInterfaceProcess {
	// 指令id->用户权限id
	private static TIntObjectHashMap<TEOperCmdType> cmdIDToCmdSIDMap;

	// 初始化数据缓存
	public static void iniTEDataBaseParam() {
		// The map must exist before loading, because loading only puts into this field. With the
		// field null, the first put would throw and be logged as a load failure. Calling this
		// again starts over with an empty cache.
		cmdIDToCmdSIDMap = new TIntObjectHashMap<TEOperCmdType>();
		loadCmdIDToSecIDMap();
		TESecurityVerify.initSuperUserID();
	}

	/*
	 * 向平台要取当前登录的用户名 输入参数：userID
	 * 输出参数：用户名，如果错误返回空字符串 <br>
	 */
	public static String getUserName(int userID) {
		
		String username = "";
		// The user id goes both into the path and into the operatorId parameter.
		String restUrl = "/rest/plat/uam/v1/_users/" + userID;

		try {
			RestfulParametes param = new RestfulParametes();
			param.put("operatorId", String.valueOf(userID));

			Restful rest = RestfulFactory.getRestInstance("https");
			RestfulResponse response = rest.get(restUrl, param);
			String result = response.getResponseContent();
			// A missing response body returns the initial empty string.
			if(result == null)
				return username;
			
			JSONObject resultJsonObj = JSONObject.parseObject(result);

			username = (String)JSONUtil.getProperty("userName", resultJsonObj);
			// A null or empty name is only logged and is still returned as is. Callers can
			// therefore receive null as well as "".
			if (username == null || username.isEmpty()) {
				TELogFactory.getNormalLogger().error("Failed to get user name from platform:" + userID);
			}

			return username;
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Failed to get user name from platform:" + userID);
		}

		return username;
	}

	// 从平台获取命令列表和对应权限
	private static synchronized void loadCmdIDToSecIDMap() {

		try {
			AsnNullReq req = new AsnNullReq();
			// The request is sent with user id 0.
			req.userID = 0;

			AsnGetCmdcodeRightMapRsp rsp = new AsnGetCmdcodeRightMapRsp();
			int result = TEASN1CommMgr.sendCommand(
					TEASN1CommMgr.UNITE_PROCID,
					req, rsp,
					2256916);

			// A nonzero transport result or a nonzero errCode leaves the cache exactly as it was.
			if (0 != result || 0 != rsp.errCode) {
				TELogFactory.getNormalLogger().error("---loading security data failed--- "
						+ "result=" + result + ",rsp.errCode=" + rsp.errCode);
				return;
			}

			int size = rsp.rightList.size();
			for (int i = 0; i < size; i++) {

				// rsp.rightList数组里成员都是动宾关系表记录，细化到命令
				AsnRightInfo rightInfo = (AsnRightInfo) rsp.rightList.get(i);
				
				int count = rightInfo.cmdList.size();
				for (int j = 0; j < count; j++) {
					TEOperCmdType operType = new TEOperCmdType();
					
					// Every command in a right's list gets its own entry, sharing that right's
					// code and object types. If a command id appears under two rights, the later
					// one overwrites the earlier. Existing entries are never cleared first.
					operType.cmd = (int)rightInfo.cmdList.get(j);
					operType.cmdSID = String.valueOf(rightInfo.rightCode); // 操作码
					operType.objectTID = rightInfo.objectTID;
					operType.objectSubTID = rightInfo.objectSTID;
					
					// 存动宾关系到缓存
					cmdIDToCmdSIDMap.put(operType.cmd, operType);
				}
			}
		} catch (Exception ex) {
			TELogFactory.getNormalLogger().error("database query user cmdset exception", ex);
		}
	}

	// 向缓存中查看命令信息
	public synchronized static TEOperCmdType getCmdType(String cmdString) {
		// If a load returns nothing, the map stays empty, so each later lookup retries the full
		// load.
		if (cmdIDToCmdSIDMap == null || cmdIDToCmdSIDMap.isEmpty()) {
			loadCmdIDToSecIDMap();
		}
		
		// Integer.parseInt throws NumberFormatException for a non-numeric id, and an unknown id
		// yields null.
		if(cmdIDToCmdSIDMap!=null )
			return cmdIDToCmdSIDMap.get(Integer.parseInt(cmdString));
		else
			return null;
	}
	
	public synchronized static TEOperCmdType getCmdSIDFromCmdID(String cmdID) {
		TEOperCmdType type = getCmdType(String.valueOf(cmdID));
		return type;
	}
	
	public synchronized static int getTIDFromCmdID(String cmdID) {
		int otid = 4; // default value: system type
		TEOperCmdType type = getCmdType(String.valueOf(cmdID));
		// An unknown command keeps the default object type 4.
		if (null != type) otid = type.objectTID;
		

		return otid;
	}
	
	public synchronized static int getSubTIDFromCmdID(String cmdID) {
		int ostid = 1; // default value: sub-system type
		TEOperCmdType type = getCmdType(String.valueOf(cmdID));
		// An unknown command keeps the default subtype 1.
		if (null != type) ostid = type.objectSubTID;
		
		return ostid;
	}

	/**
	 * 返回超级用户id
	 * <br>
	 * 
	 */
	public static int querySuperUserID() {
		// Returns the constant 0 and does not consult the cache.
		return 0;
	}
}
