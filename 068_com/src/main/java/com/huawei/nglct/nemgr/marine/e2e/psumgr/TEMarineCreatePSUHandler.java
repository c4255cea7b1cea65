/*
 * Handles a request to create a power supply unit inside a station. The handler reads all stations
 * from the database, rejects a name already used by a PSU in any station, and shifts the new
 * unit's X coordinate until it no longer overlaps a PSU in its own station. It then adds the unit
 * to its station's PSU set and saves the station. Every outcome fills the response result and
 * writes one operation-log entry. Clients are notified only when the database reports success.
 */
package com.huawei.nglct.nemgr.marine.e2e.psumgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarinePSUReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarinePSURsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSU;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSUList;
import com.huawei.nglct.nemgr.marine.e2e.stationviewmgr.TEMarineStnViewNoticeMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEMarineCreatePSUHandler {

    /**
     * 日志
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Step added to posX each time the new PSU lands exactly on an existing PSU's position.
     */
    private static final int OFFSET_POS = 40;

    private static int TECMDCODE_CREATE_MARINE_PSU = 2180196;

    /**
     * 
     * 功能：处理新建电源请求
     * 
     * @param req
     * @param rsp
     * @param tm
     * @param info
     * @return int 处理结果
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
		// Callers must pass the create-PSU request and response ASN types; a different FStruct
		// type fails this cast with a ClassCastException.
		AsnCreateMarinePSUReq cReq = (AsnCreateMarinePSUReq) (Object) req;
		AsnCreateMarinePSURsp cRsp = (AsnCreateMarinePSURsp) (Object) rsp;

		StringBuffer filePath = new StringBuffer();
		// Builds the path of the language-specific resource file that supplies the log operation
		// name and the field labels used in the detail string.
		filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("psumgr").append(File.separator).append("psumgr_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
    	//日志相关
    	ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_CREATE_MARINE_PSU);
        marineLogInfo.setOperateName(res.getString("slm_create_psu"));
        marineLogInfo.setOperateDesc(getDetailStr(cReq, res));
        marineLogInfo.setOperateObject(new String(cReq.psuData.name));
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        int userID = cReq.userID.intValue();
    	
        int psuStnID = cReq.psuData.stnID.intValue();
        String psuName = new String(cReq.psuData.name);
        TEMarinePowerSupplyUnitPO psuPO = new TEMarinePowerSupplyUnitPO();
        psuPO.setName(psuName);
        psuPO.setVoltage(cReq.psuData.voltage.intValue());
        psuPO.setCurrent(cReq.psuData.current.intValue());
        psuPO.setMemo(new String(cReq.psuData.memo));
        psuPO.setStationID(psuStnID);
        
        //定义电源所属站点对象
        TEMarineStationPO stationPO = null;
        TEMarineStationPO tmpPO = null;
        TEDaoOperationResult dbResult = null;
        int tmpRtn = 0;
        try {
        	//a、检查新建电源的名称是否存在，如果存在返回错误码
        	//b、获取新建电源的坐标，如果坐标有冲突更新坐标
            //c、查询数据库
        	//d、从数据库中取出节点PO
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
            // The same station list is used for the name check, the position adjustment and the
            // station lookup below, so all three see one database snapshot.
            List<Object> data = dbResult.getData();   
            //a、检查新建电源的名称是否存在，如果存在返回错误码
            tmpRtn = checkPSUByName(data, psuName);
            //b、获取新建电源的坐标，如果坐标有冲突更新坐标
            updatePosOfNewPSU(cReq, data);
            // Reads the position only after updatePosOfNewPSU, which may have rewritten posX
            // inside cReq itself; the notice sent later carries that adjusted value too.
            psuPO.setPosX(cReq.psuData.posX.intValue());
            psuPO.setPosY(cReq.psuData.posY.intValue());
            //电源名称已经存在？
        	if (0 != tmpRtn) {
        		//回复，失败
        		cRsp.result.isSuccess = false; 
        		// Any non-zero check result leads here with the duplicate-name code; an empty name
        		// makes checkPSUByName return 2, which also takes this path.
        		cRsp.result.setRetCode(1090615224);

        		//日志回填
        		marineLogInfo.setErrCode(1090615224);
				marineLogInfo.setResult(2);
            //日志回填完成
				marineLogInfoList.add(marineLogInfo);
				TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
                // Early failures return 2; the response result carries the error code for the
                // client.
                return 2;
        	}
        	
        	// There is no break, so if several stations share the ID, the last one in the list is
        	// used.
        	for (Object obj : data) {
        		tmpPO = (TEMarineStationPO) obj;
        		int stnID = tmpPO.StationID;
        		if (psuStnID == stnID) {
        			stationPO = tmpPO;
        		}
        	}
        } catch(Exception  e) { 
        	normalLogger.error(e.toString());
			cRsp.result.isSuccess = false; 
			cRsp.result.setRetCode(1092743443);

			//日志回填
    		marineLogInfo.setErrCode(1092743443);
				marineLogInfo.setResult(2);
            //日志回填完成
				marineLogInfoList.add(marineLogInfo);
				TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
        }
		// No station with the request's stnID exists, so the PSU has nowhere to go and the request
		// fails without writing.
		if (stationPO == null) {
			cRsp.result.isSuccess = false; 
			cRsp.result.setRetCode(1092743443);

			//日志回填
    		marineLogInfo.setErrCode(1092743443);
			marineLogInfo.setResult(2);
			//日志回填完成
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
       
		// Adds the PSU to the station's set in memory; it is persisted only through the station
		// update below.
		stationPO.PSUList.add(psuPO);
        try {
			// Saving the station is what stores the new PSU; the handler does no separate insert
			// for it.
			dbResult = TECommonDaoService.update(stationPO);
		} catch (Exception e) {
			normalLogger.error(e.toString());
			cRsp.result.isSuccess = false; 
			cRsp.result.setRetCode(1092743443);

			//日志回填
    		marineLogInfo.setErrCode(1092743443);
				marineLogInfo.setResult(2);
            //日志回填完成
				marineLogInfoList.add(marineLogInfo);
				TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
		}
        if (null == dbResult) {
        	//如果结果为空 打印错误日志并返回
        	normalLogger.error("The dbResult is null!");
			cRsp.result.isSuccess = false; 
			cRsp.result.setRetCode(1092743443);

			//日志回填
    		marineLogInfo.setErrCode(1092743443);
				marineLogInfo.setResult(2);
            //日志回填完成
				marineLogInfoList.add(marineLogInfo);
				TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
			return 2;
        }
        // A result of 0 means the update succeeded; any other value is passed to the client and
        // the log unchanged.
        int retCode = dbResult.getResult();
        if (retCode == 0) {
            //如果数据库操作成功
        	//设置回复结果
			cRsp.result.isSuccess = true; 
			cRsp.result.setRetCode(retCode);

			//日志回填
    		marineLogInfo.setErrCode(0);
				marineLogInfo.setResult(0);
    		//日志回填完成
				marineLogInfoList.add(marineLogInfo);
				TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);

			//转发电源创建通知到client
			AsnMarinePSUList psuList = new AsnMarinePSUList();
			// Sends the request's own PSU data, including any adjusted posX, as a one-element list
			// for the create notice.
			psuList.add(cReq.psuData);
			TEMarineStnViewNoticeMgr.sendPSUCreateNoticeToClient(psuList);

        } else { 
			cRsp.result.isSuccess = false; 
			cRsp.result.setRetCode(retCode);

			//日志回填
    		marineLogInfo.setErrCode(retCode);
				marineLogInfo.setResult(2);
            //日志回填完成
			marineLogInfoList.add(marineLogInfo);
			TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        // Returns 0 once the update has run, whether or not it succeeded; success or failure is
        // read from cRsp.result.
        return 0;
    
    }

    /**
     * 功能：根据新建电源信息对数据库的内容进行检测，如果电源的坐标冲突，重新设置PSU的坐标。
     * @param cReq void
     * @Exception
     */
    private void updatePosOfNewPSU(AsnCreateMarinePSUReq cReq, List<Object> dataList) {
    	// With no stations in the database there is nothing to collide with, and the requested
    	// position is kept.
    	if (null == dataList || 0 == dataList.size()) {
    		//数据库没有站点数据，无需考虑坐标冲突
    		return;
    	}
    	
    	//查找到电源的所属站点
    	TEMarineStationPO tmpPO = null;
    	// Only PSUs in the new unit's own station are checked for collisions; identical
    	// coordinates in other stations are allowed.
    	int stnID = cReq.psuData.stnID.intValue();
    	for (Object obj : dataList) {
    		tmpPO = (TEMarineStationPO) obj;
    		if (stnID == tmpPO.StationID) {
    			updatePSUPos(cReq.psuData, tmpPO.PSUList);
    			break;
    		}
    	}
    }
	
    /**
     * 功能：检测新建电源的坐标与已存在电源坐标之间的冲突信息，如果有冲突，则修改新建电源的坐标
     * void
     * @param psuReqData
     * @Exception
     */
    private void updatePSUPos(AsnMarinePSU psuReqData, Set<TEMarinePowerSupplyUnitPO> PSUList) {
    	// An empty or null PSU set means the station has no PSUs yet, so any position is free.
    	if (null == PSUList || 0 == PSUList.size()) {
    		//站点下没有电源
    		return;
    	}
    	
    	boolean hasSame = false;
    	Iterator<TEMarinePowerSupplyUnitPO> iter = PSUList.iterator();
    	TEMarinePowerSupplyUnitPO psuPOData = null;
    	while (iter.hasNext()) {
    		psuPOData = iter.next();
    		// Only an exact match on both X and Y counts as a collision; posY is never changed.
    		if (psuPOData.PosX == psuReqData.posX.intValue() && 
    				psuPOData.PosY == psuReqData.posY.intValue()) {
    			//坐标和已有的PSU冲突了，
    			psuReqData.posX = BigInteger.valueOf(OFFSET_POS + psuReqData.posX.intValue());
    			hasSame = true;
    			break;
    		}
    	}
    	if (hasSame) {
    		//如果还是冲突，需要重新处理
    		updatePSUPos(psuReqData, PSUList);
    	}
    }

    /**
     * 功能：查看远端设备上机房内各电源中是否包含新建电源，如果找到，中断后续操作，返回错误码给Client。
     * @param dataList
     * @param psuName
     * @Exception
     */
	private int checkPSUByName(List<Object> dataList, String psuName) {
		// An empty or null name returns 2, which the caller also treats as a failed check.
		if (null == psuName || 0 == psuName.length()) {
			return 2;
		}

		// With no stations, no name can already be taken.
		if (null == dataList || 0 == dataList.size()) {
			return 0;
		}

		// 检查表中是否已经有要新建的电源
		TEMarineStationPO tmpPO = null;
		for (Object obj : dataList) {
			tmpPO = (TEMarineStationPO) obj;
			// The name must be unique across every station, not just within the PSU's own station.
			if (havePSUData(tmpPO.PSUList, psuName)) {
				// 找到电源，返回错误码给Client
				return 1090615224;
			}
		}

		return 0;
	}

	private boolean havePSUData(Set<TEMarinePowerSupplyUnitPO> psuPOSet, String psuName) {
		TEMarinePowerSupplyUnitPO psuPO = null;
		// The search is case-sensitive and exact, and a null psuPOSet would throw here.
		for (Iterator<TEMarinePowerSupplyUnitPO> iter = psuPOSet.iterator(); iter.hasNext();) {
			psuPO = iter.next();

			if (psuName.equals(psuPO.Name)) {
				return true;
			}
		}

		return false;
	}

    /*
     * 命令详细描述：
     */
	public String getDetailStr(AsnCreateMarinePSUReq req, TEResourceUtil res) {
		// Produces "label:name,label:voltage,label:current,label:memo;", with the labels read from
		// the resource file; voltage and current are written as the BigInteger decimal text.
		StringBuffer strBuffer = new StringBuffer("");
		AsnMarinePSU psu = req.psuData;
		strBuffer.append(res.getString("name_str")).append(':');
		strBuffer.append(new String(psu.name)).append(',');
		strBuffer.append(res.getString("voltage_str")).append(':');
		strBuffer.append(psu.voltage.toString()).append(',');
		strBuffer.append(res.getString("current_str")).append(':');
		strBuffer.append(psu.current.toString()).append(',');
		strBuffer.append(res.getString("memo_str")).append(':');
		strBuffer.append(new String(psu.memo)).append(';');
		return strBuffer.toString();
	}
}
