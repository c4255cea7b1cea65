/*
 * Answers a CP info request for logical boards. Each device and slot index in the request becomes
 * a LogicBoard condition with chassis 1. For each condition the stored board is read, and a
 * QAsnCPInfo is built from it: an index from device and slot, a name and type from the vendor type
 * string, and a list of the board's logical ports. Boards that cannot be found are logged and left
 * out. Each DAO failure is logged and handled as an empty result, so one lookup failing never
 * stops the others.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryLogicCPInfoTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryLogicCPInfoTask implements IQueryLogicCPInfoTaskExtPoint{
	private static final Logger LOGGER = LoggerFactory.getLogger(QueryLogicCPInfoTask.class);
	
	/**
	 * Appends one entry to rsp.cpInfoList for each board that is found; an empty or missing
	 * cpIndexList leaves rsp untouched.
	 */
	@Override
	public void queryCPInfo(QAsnGetCPInfoReq req, QAsnGetCPInfoRsp rsp, Task task) {
		//解析请求参数
		Collection<LogicBoard> conditions = decoceGetCPInfoReq(req);
		if(CollectionUtils.isEmpty(conditions)){
			return;
		}
		LogicBoard logicBoard = null;
    	QAsnCPInfo qAsnCPInfo = null;
    	Iterator<LogicBoard> iter = conditions.iterator();
    	while(iter.hasNext()){
    		logicBoard = iter.next();
			qAsnCPInfo = buildCPInfo(logicBoard);
			if(null != qAsnCPInfo){
				rsp.cpInfoList.add(qAsnCPInfo);
			}
    	}
	}
	/**
	 * If the board has no logical ports, portList is not set here.
	 */
	private QAsnCPInfo buildCPInfo(LogicBoard condition) {
		// 获取Logicboard
		LogicBoard logicBoard =  queryLogicBoardFromDB(condition);
		if(null == logicBoard){
			LOGGER.error("[QueryLogicCPInfoTask]query LogicCPIndex failed!Logicboard is:{}",condition);
			return null;
		}
		QAsnCPInfo qAsnCPInfo = new QAsnCPInfo();
		qAsnCPInfo.cpIndex = buildQAsnCpIndex(logicBoard);
		qAsnCPInfo.name = AsnUtil.getBytes(logicBoard.getVendorType());
		// The vendor type string is also the board type name used for the BoardType lookup, and
		// when no type is found the type field is not set.
		BoardType boardType = getBoardType(logicBoard.getVendorType());
		if(null != boardType){
			qAsnCPInfo.type = boardType.getBoardTypeID();
		}
		Collection<LogicPort> logicPorts = queryLogicPortFromDB(logicBoard);
		if(!CollectionUtils.isEmpty(logicPorts)){
			qAsnCPInfo.portList = buildQAsnPortList(logicPorts);
		}
		return qAsnCPInfo;
	}

	/**
	 * Matches devID, slotID and chassisID from the condition built by decoceGetCPInfoReq. Only the
	 * first match is used, and a DAO failure or an empty result yields null.
	 */
	private LogicBoard queryLogicBoardFromDB(LogicBoard condition){
		//1 声明返回结果
		Collection<LogicBoard> results = new ArrayList<LogicBoard>();
		//2 获取Dao
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        //3 执行dao
        try {
			results = dao.queryByFields(LogicBoard.class, 
					new String[]{"devID","slotID","chassisID"}, 
					Collections.singletonList(condition), false);
		} catch (VMFException e) {
			LOGGER.error("[QueryLogicCPInfoTask]Query LogicPort From DB Failed",e);
		}
		return CollectionUtils.isEmpty(results) ? null : results.iterator().next();
	}
	private Collection<LogicPort> queryLogicPortFromDB(LogicBoard logicBoard){
		//1 声明结果model
		Collection<LogicPort> results = new ArrayList<LogicPort>();
		// 2 获取Dao
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		// 3 拼接请求参数
		LogicPort queryCondition = new LogicPort();
		queryCondition.setDevID(logicBoard.getDevID());
		// The port query uses the fixed values chassis 1 and subslot -1, not values read from the
		// board record.
		queryCondition.setChassisID(1);
		queryCondition.setSlotID(logicBoard.getSlotID());
		queryCondition.setSubSlotID(-1);
		try {
			results = dao.queryByFields(LogicPort.class, 
					new String[]{"devID","chassisID","slotID","subSlotID"}, 
					Collections.singletonList(queryCondition), false);
		} catch (VMFException e) {
			LOGGER.error("[QueryLogicCPInfoTask]Query LogicPort From DB Failed",e);
		}
		return results;
	}
	private QAsnPortInfoList buildQAsnPortList(Collection<LogicPort> logicPorts) {
		QAsnPortInfoList qAsnPortInfoList = new QAsnPortInfoList();
		QAsnPortInfo qAsnPortInfo = null;
		LogicPort logicPort = null;
		Iterator<LogicPort> iter = logicPorts.iterator();
		while(iter.hasNext()){
			logicPort = iter.next();
			qAsnPortInfo = new QAsnPortInfo();
			// Defaults fill every ASN field first. The known fields are then overwritten, and
			// isPhysical is set to 0 for each logical port.
			AsnUtil.setDefaultAsnValue(qAsnPortInfo);
			qAsnPortInfo.portIndex = buildQAsnPortIndex(logicPort);
			qAsnPortInfo.name = AsnUtil.getBytes(logicPort.getName());
			qAsnPortInfo.isPhysical = 0;
			qAsnPortInfoList.add(qAsnPortInfo);
		}
		return qAsnPortInfoList;
	}
	private QAsnPortIndex buildQAsnPortIndex(LogicPort logicPort) {
		QAsnPortIndex qAsnPortIndex = new QAsnPortIndex();
		qAsnPortIndex.oneID = 0;
		qAsnPortIndex.neID = logicPort.getDevID();
		qAsnPortIndex.slotID = logicPort.getSlotID();
		// The port ID sent out is the port's parent relative position.
		qAsnPortIndex.portID = logicPort.getParentRelPosition();
		return qAsnPortIndex;
	}
	/**
	 * 根据BoardTypeName获取BoardType
	 * @param boardTypeName 单板类型名称
	 * @return 对应的BoardType，未查到时为null
	 */
	private BoardType getBoardType(String boardTypeName){
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		BoardType condition = new BoardType();
		condition.setBoardTypeName(boardTypeName);
		
		Collection<BoardType> result = null;
		try {
			result = dao.queryByFields(BoardType.class, new String[]{"boardTypeName"} ,Collections.singletonList(condition), false);
		} catch (VMFException e) {
			LOGGER.error("[QueryLogicCPInfoTask]getBoardType failed!BoardTypeName is:"+boardTypeName,e);
		}
		// Null when the DAO fails or finds nothing; otherwise the first matching type.
		return null == result ? null : (CollectionUtils.isEmpty(result) ? null : result.iterator().next());
	}
	/**
	 * 组装QAsnCPIndex
	 * @param logicBoard 逻辑单板
	 * @return 单板索引
	 */
	private QAsnCPIndex buildQAsnCpIndex(LogicBoard logicBoard) {
		QAsnCPIndex qAsnCPIndex = new QAsnCPIndex();
		// The index carries oneID 0, the same value the port index uses.
		qAsnCPIndex.oneID = 0;
		qAsnCPIndex.neID = logicBoard.getDevID();
		qAsnCPIndex.slotID = logicBoard.getSlotID();
		return qAsnCPIndex;
	}
	/**
	 * 按照BAM端传入的参数组装查询条件devID、chasisID和slotID
	 * @param req QAsnGetCPInfoReq
	 * @return 查询条件列表，请求为空时为null
	 */
	private Collection<LogicBoard> decoceGetCPInfoReq(QAsnGetCPInfoReq req){
		//1 为空判断
		if(CollectionUtils.isEmpty(req.cpIndexList)){
			// Null rather than an empty list; queryCPInfo's isEmpty check accepts both.
			return null;
		}
		//2 声明返回结果
		Collection<LogicBoard> conditions = new ArrayList<LogicBoard>(req.cpIndexList.size());
		LogicBoard logicBoard = null;
		QAsnCPIndex cpIndex = null;
		for(Object item : req.cpIndexList){
			// Each entry is cast to QAsnCPIndex. Example: neID 5 and slotID 3 become a LogicBoard
			// with devID 5, chassis 1 and slot 3.
			cpIndex = (QAsnCPIndex)item;
			logicBoard = new LogicBoard();
			logicBoard.setDevID(cpIndex.neID);
			logicBoard.setChassisID(1);
			logicBoard.setSlotID(cpIndex.slotID);
			conditions.add(logicBoard);
		}
		return conditions;
	}
}
