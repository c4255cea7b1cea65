/*
 * Creates, deletes, modifies and queries logical chassis, board (slot) and port entities on a
 * network element. Each write builds a fresh best-effort transaction Context through getContext
 * and records every MO twice: in that Context and in a NestingContext bound to the NE id.
 * deployLogicEntity then deploys the nesting context through a new DefaultMOService and copies the
 * per-MO error infos back into the Context. On return code 0 the get*Result helpers read those
 * results back from the Context, keyed by TE* objects; otherwise only the code is returned.
 * Queries build a template MO and delegate to TENetconfHelper.
 */
package com.huawei.trans.cpportmgr.impl.netconf;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.cpportmgr.util.TECPStaticDataUtil;
import com.huawei.trans.cpportmgr.util.TENetconfHelper;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicChassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TELogicEntityNetconf {
    /**
     * 本类的唯一实例
     */
    private static volatile TELogicEntityNetconf uniqueInstance = null;

    /**
     * Entity class value that queryLogicChassis puts on its template MO, so that query is limited
     * to chassis entities.
     */
    private static final String ENT_CLASS_CHASSIS = "chassis";

    private final Logger logger = LoggerFactory.getLogger(TELogicEntityNetconf.class);

    /**
     * 私有的构造函数
     */
    private TELogicEntityNetconf() {
    }

    /**
     * Description: TELogicEntityNetconf的单例实现类的静态方法.
     * 
     * @return
     */
    public static TELogicEntityNetconf getInstance() {
        // WARN:使用单例模式，在第一次调用getInstance()方法时，uniqueInstance == null 为true; 在第二次则为false。第一次调用后将创建本类的唯一实例uniqueInstance。
        // 当第二次调用时，由于uniqueInstance已经不为null了则不需要再次创建，直接返回本类的唯一实例uniqueInstance
        if (null == uniqueInstance) {
            // 如果uniqueInstance为null，则进入同步代码中，确保当调用getInstance()方法时只能是单个线程
            // 使用同步模板，确保当第一时间时只有一个线程能访问getInstance()方法，避免创建多个类的实例
            synchronized (TELogicEntityNetconf.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TELogicEntityNetconf();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * 查询设备中的机架信息
     * 
     * @param neId
     * @return
     * @throws VMFException
     */
    public Result<Collection<LogicChassis>> queryLogicChassis(int neId) throws VMFException {
        // 查询对象
        Collection<String> queryConditions = new ArrayList<String>();

        // The template MO carries only the NE id and the chassis entity class; it is passed to
        // queryLogicEntity together with the attribute list below.
        LogicChassis moCondition = new LogicChassis();
        moCondition.setDevID(neId);
        moCondition.setEntityClass(ENT_CLASS_CHASSIS);

        // Attribute names handed to queryLogicEntity as the list of properties to read for each
        // chassis.
        queryConditions.add("entIndex");
        queryConditions.add("entPosition");
        queryConditions.add("vendorType");
        queryConditions.add("operStatus");
        queryConditions.add("memo");

        return TENetconfHelper.getInstance().queryLogicEntity(neId, moCondition.getFeatureName(), moCondition,
                queryConditions, LogicChassis.class);
    }

    /**
     * Description: 下发机架信息
     * 
     * @param neId
     *            NE ID
     * @param chassisList
     *            机架列表
     * @return
     * @throws VMFException
     */
    public Result<Map<TETransSubrack, ErrorInfo>> addLogicChassis(int neId, List<TETransSubrack> chassisList) throws VMFException {
        // Calling toString here makes a null chassisList throw NullPointerException before any
        // context or deployment is created.
        logger.debug("TELogicEntityNetconf.addLogicChassis() start:" + chassisList.toString());

        // Each call gets its own Context from getContext, so concurrent calls on the singleton
        // share no transaction state.
        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.CREATE);
        Context context = asnTranslatorContext.getTransactionContext();

        // The LogicChassis change record is registered once here, and the loop then fetches it
        // through getChangeRecord for each subrack.
        context.addChangeRecord(LogicChassis.class);

        // 构造支持事务的部署任务，部署机框
        NestingContext nestingContext = new NestingContext(neId, false);
        LogicChassis mo = null;
        for (TETransSubrack subrack : chassisList) {
            // A new MO per subrack copies the device id, the subrack id as chassis id, and the
            // type; the memo is copied only when non-null, otherwise the MO keeps its default.
            mo = new LogicChassis();
            mo.setDevID(subrack.getDevID());
            mo.setChassisID(subrack.getSubrackid());
            mo.setChassisType(subrack.getType());

            if (null != subrack.getMemo()) {
                mo.setMemo(subrack.getMemo());
            }

            // The total Context gets the same create record as the nesting context, because
            // deployLogicEntity writes results into this Context and getLogicChassisResult reads
            // them from it.
            context.getChangeRecord(LogicChassis.class).addCreate(mo);

            nestingContext.addChangeRecord(LogicChassis.class).addCreate(mo);
            // The same feature name to class mapping is registered on every pass; with an empty
            // list none is registered and nothing is recorded.
            nestingContext.addFeatureMoType(mo.getFeatureName(), LogicChassis.class);
        }

        // Links the deploy job to the Context that holds the full set of change records.
        nestingContext.setTotalContext(context);
        // 设置部署任务描述
        nestingContext.setDescription("CREATE");

        // 下发机框
        int reuslt = this.deployLogicEntity(context, nestingContext);

        logger.debug("TELogicEntityNetconf.addLogicChassis() end");
        // Zero means deploy() raised no VMFException; the returned map is built from whatever
        // per-MO error infos the service reported.
        if (reuslt == 0) {
            return new Result<Map<TETransSubrack, ErrorInfo>>(reuslt, this.getLogicChassisResult(context));
        } else {
            // On a non-zero code only the error code from the VMFException is returned, with no
            // result map.
            return new Result<Map<TETransSubrack, ErrorInfo>>(reuslt);
        }
    }

    /**
     * Description: 删除机架信息
     * 
     * @param neId
     *            NE ID
     * @param chassisList
     *            机架列表
     * @return
     * @throws VMFException
     */
    public Result<Map<TETransSubrack, ErrorInfo>> deleteLogicChassis(int neId, List<TETransSubrack> chassisList) throws VMFException {
        // A null chassisList throws NullPointerException here, as in addLogicChassis.
        logger.debug("TELogicEntityNetconf.deleteLogicChassis() start:" + chassisList.toString());

        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.CREATE);
        Context context = asnTranslatorContext.getTransactionContext();

        context.addChangeRecord(LogicChassis.class);

        // 构造支持事务的部署任务，部署机框
        NestingContext nestingContext = new NestingContext(neId, false);
        LogicChassis mo = null;
        for (TETransSubrack subrack : chassisList) {
            // Delete MOs carry only the device id and chassis id; type and memo are not set.
            mo = new LogicChassis();
            mo.setDevID(subrack.getDevID());
            mo.setChassisID(subrack.getSubrackid());

            context.getChangeRecord(LogicChassis.class).addDelete(mo);

            nestingContext.addChangeRecord(LogicChassis.class).addDelete(mo);
            nestingContext.addFeatureMoType(mo.getFeatureName(), LogicChassis.class);
        }

        nestingContext.setTotalContext(context);
        // 设置部署任务描述
        nestingContext.setDescription("DELETE");

        // 下发机框
        int reuslt = this.deployLogicEntity(context, nestingContext);

        logger.debug("TELogicEntityNetconf.deleteLogicChassis() end");
        // Results are converted back to TETransSubrack keys exactly as for addLogicChassis.
        if (reuslt == 0) {
            return new Result<Map<TETransSubrack, ErrorInfo>>(reuslt, this.getLogicChassisResult(context));
        } else {
            return new Result<Map<TETransSubrack, ErrorInfo>>(reuslt);
        }
    }

    /**
     * Description: 修改机框信息
     * 
     * @param neId
     *            NE ID
     * @param chassisPropMap
     *            机框属性表
     * @return
     * @throws VMFException
     */
    public Result<Map<LogicChassis, ErrorInfo>> modifyChassis(int neId, Map<LogicChassis, Collection<String>> chassisPropMap)
            throws VMFException {
        // Keys are already LogicChassis MOs; each value names the attributes to change on that
        // chassis.
        logger.debug("TELogicEntityNetconf.modifyChassis() start:" + chassisPropMap.toString());

        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.MODIFY);
        Context context = asnTranslatorContext.getTransactionContext();

        // 设置context修改的mo类型
        context.addChangeRecord(LogicChassis.class);

        // 构造支持事务的部署任务,下发机框修改信息
        NestingContext nestingContext = new NestingContext(neId, false);
        // Each key is recorded as-is, with its attribute list, in both the Context and the nesting
        // context.
        for (Map.Entry<LogicChassis, Collection<String>> entry : chassisPropMap.entrySet()) {
            context.getChangeRecord(LogicChassis.class).addModify(entry.getKey(), entry.getValue());
            nestingContext.addChangeRecord(LogicChassis.class).addModify(entry.getKey(), entry.getValue());
        }
        nestingContext.setTotalContext(context);
        // 设置部署任务描述
        nestingContext.setDescription("MODIFY");

        // 下发机框
        int reuslt = this.deployLogicEntity(context, nestingContext);

        logger.debug("TELogicEntityNetconf.modifyChassis() end");
        if (reuslt == 0) {
            // The LogicChassis result map is returned raw, keyed by the MOs the service reported,
            // without conversion; Map.get yields null if no result was recorded for that class.
            Map<LogicChassis, ErrorInfo> logicMapResult = (Map) context.getOperResult().getMoOperResults().get(LogicChassis.class);
            return new Result<Map<LogicChassis, ErrorInfo>>(reuslt, logicMapResult);
        } else {
            return new Result<Map<LogicChassis, ErrorInfo>>(reuslt);
        }
    }

    /**
     * 下发槽位信息
     * 
     * @param neid
     * @param boardmap
     * @return
     */
    public Result<Map<TETransBoard, ErrorInfo>> addLogicBoard(int neid, Map<TETransBoard, String> boardmap) {

        // Each map value is the board type name that becomes the LogicBoard vendorType.
        logger.debug("[TELogicEntityNetconf_addLogicBoard]addLogicBoard start:" + boardmap.toString());

        Result<Map<TETransBoard, ErrorInfo>> result = new Result<Map<TETransBoard, ErrorInfo>>();
        // Collects only failed boards; a successful board, or one without an entry in the results,
        // is left out, and an empty boardmap returns an empty map.
        Map<TETransBoard, ErrorInfo> errMap = new HashMap<TETransBoard, ErrorInfo>();
        Map<TETransBoard, ErrorInfo> resultMap = null;

        // One Context is shared across the loop, but each board gets its own NestingContext and
        // deployment, so a failure on one board does not stop the rest.
        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.CREATE);
        Context context = asnTranslatorContext.getTransactionContext();
        context.addChangeRecord(LogicBoard.class);
        for (Map.Entry<TETransBoard, String> boardmapEntry : boardmap.entrySet()) {
            // A fresh nesting context per board means each deploy job holds exactly one create
            // record.
            NestingContext nestingContext = new NestingContext(neid, false);
            TETransBoard board = boardmapEntry.getKey();
            String boardTypeName = boardmapEntry.getValue();

            LogicBoard logicBoard = constructLogicBoard(board.getDevID(), board.getSlotid(), boardTypeName, board.getType());
            // The shared Context keeps gaining create records, so it holds every board handled so
            // far, not only the current one.
            context.getChangeRecord(LogicBoard.class).addCreate(logicBoard);

            nestingContext.addChangeRecord(LogicBoard.class).addCreate(logicBoard);
            nestingContext.addFeatureMoType(logicBoard.getFeatureName(), LogicBoard.class);
            nestingContext.setTotalContext(context);
            nestingContext.setDescription("CREATE");

            // 下发槽位
            int retCode = this.deployLogicEntity(context, nestingContext);
            if (retCode == 0) {
                // Rebuilt from the shared Context after each deploy; looking up the input board
                // finds an entry only if TETransBoard equality matches the key rebuilt from the
                // reported LogicBoard.
                resultMap = getLogicBoardResult(context);
                // Keeps an entry only when one is present and its error code is non-zero. Example:
                // three boards where only the second reports code 5 give a map with that one
                // board.
                if ((null != resultMap.get(board)) && (0 != resultMap.get(board).getErrorCode())) {
                    errMap.put(board, resultMap.get(board));
                }
            } else {

                // A failed deployment for this board is recorded as an ErrorInfo built from the
                // exception's error code.
                errMap.put(board, new ErrorInfo(retCode));
            }
        }

        logger.debug("[TELogicEntityNetconf_addLogicBoard]addLogicBoard finish.");
        // The returned Result carries only the error map; no result code is set in this method.
        result.setResultObj(errMap);
        return result;
    }

    /**
     * Reads the LogicBoard results from the Context and rebuilds each key as a TETransBoard; keys
     * that are not LogicBoard instances are skipped, and an empty map is returned when no
     * LogicBoard results exist.
     */
    private Map<TETransBoard, ErrorInfo> getLogicBoardResult(Context context) {

        Map<TETransBoard, ErrorInfo> result = new HashMap<TETransBoard, ErrorInfo>();
        OperResult operResult = context.getOperResult();
        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> operMap = operResult.getMoOperResults();
        Map<? extends VmfMO, ErrorInfo> logicMapResult = operMap.get(LogicBoard.class);
        if (logicMapResult != null) {
            Set<? extends VmfMO> allkey = logicMapResult.keySet();
            Iterator<?> it = allkey.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                if (obj instanceof LogicBoard) {
                    LogicBoard board = (LogicBoard) obj;
                    ErrorInfo errorinfo = logicMapResult.get(board);
                    TETransBoard teboard = new TETransBoard(board);
                    result.put(teboard, errorinfo);
                }

            }
        }
        return result;
    }

    /**
     * Unlike addLogicBoard, every board goes into a single nesting context and one deployment, so
     * one return code covers the whole list.
     */
    public Result<Map<TETransBoard, ErrorInfo>> deleteLogicBoard(int neid, List<TETransBoard> boardList) {
        logger.debug("TELogicEntityNetconf_deleteLogicBoard()" + boardList.toString());
        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.DELETE);
        Context context = asnTranslatorContext.getTransactionContext();
        context.addChangeRecord(LogicBoard.class);

        // 构造部署任务，部署槽位
        NestingContext nestingContext = new NestingContext(neid, false);
        for (TETransBoard board : boardList) {
            // The vendor type is "TN" followed by the circuit pack type name; string concatenation
            // never yields null, so constructLogicBoard always looks up the entity class here.
            String cpName = "TN" + TECircuitPackDescription.getInstance().getTypeName(board.getType());
            LogicBoard logicBoard = constructLogicBoard(board.getDevID(), board.getSlotid(), cpName, board.getType());
            context.getChangeRecord(LogicBoard.class).addDelete(logicBoard);

            nestingContext.addFeatureMoType(logicBoard.getFeatureName(), LogicBoard.class);
            nestingContext.addChangeRecord(LogicBoard.class).addDelete(logicBoard);
        }
        nestingContext.setTotalContext(context);
        nestingContext.setDescription("DELETE");

        // 删除槽位
        int reuslt = this.deployLogicEntity(context, nestingContext);
        // Non-zero codes return no map; zero returns the converted per-board results.
        if (reuslt == 0) {
            return new Result<Map<TETransBoard, ErrorInfo>>(reuslt, getLogicBoardResult(context));
        } else {
            return new Result<Map<TETransBoard, ErrorInfo>>(reuslt);
        }
    }

    /**
     * 查询设备上的槽位信息
     * 
     * @param neId
     * @return
     * @throws VMFException
     */
    public Result<Collection<LogicBoard>> queryLogicBoard(int neId) throws VMFException {

        // Only the NE id is set on the template; these three attribute names are passed as the
        // properties to read.
        Collection<String> queryConditions = new ArrayList<String>();

        LogicBoard logicBoard = new LogicBoard();
        logicBoard.setDevID(neId);
        queryConditions.add("entPosition");
        queryConditions.add("entityClass");
        queryConditions.add("vendorType");

        return TENetconfHelper.getInstance().queryLogicEntity(neId, logicBoard.getFeatureName(), logicBoard, queryConditions,
                LogicBoard.class);
    }

    /**
     * 返回设备上所有的端口
     * 
     * @param neId
     * @return
     * @throws VMFException
     */
    public Result<Collection<LogicPort>> queryLogicPort(int neId) throws VMFException {
        // An empty attribute list is passed here, while the slot-scoped overload passes null.
        Collection<String> queryConditions = new ArrayList<String>();

        LogicPort logicPort = new LogicPort();
        logicPort.setDevID(neId);

        return TENetconfHelper.getInstance().queryLogicEntity(neId, logicPort.getFeatureName(), logicPort, queryConditions,
                LogicPort.class);
    }

    /**
     * 查询机架槽号上端口
     * 
     * @param neId NE ID
     * @param subrackid 机架ID
     * @param slotid 槽号
     * @return
     * @throws VMFException
     */
    public Result<Collection<LogicPort>> queryLogicPort(int neId, int subrackid, int slotid)
            throws VMFException {
        // 查询端口
        LogicPort queryPortCondition = new LogicPort();
        // The template carries the NE id, chassis and slot from the arguments; containedIn is also
        // set from slotid.
        queryPortCondition.setDevID(neId);
        queryPortCondition.setChassisID(subrackid);
        queryPortCondition.setSlotID(slotid);
        queryPortCondition.setContainedIn(slotid);

        // The attribute list argument is null here.
        return TENetconfHelper.getInstance().queryLogicEntity(neId, queryPortCondition.getFeatureName(), queryPortCondition, null,
                LogicPort.class);
    }

    /**
     * 下发端口信息
     * 
     * @param neid
     * @param portList
     * @return
     */
    public Result<Map<TETransPort, ErrorInfo>> addLogicPort(int neid, List<TETransPort> portList) {
        logger.debug("TELogicEntityNetconf.addLogicPort() start:" + portList.toString());

        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.CREATE);
        Context context = asnTranslatorContext.getTransactionContext();
        context.addChangeRecord(LogicPort.class);

        // 构造部署任务，部署端口
        NestingContext nestingContext = new NestingContext(neid, false);
        // Each TETransPort maps subrack id to chassis id and port id to parentRelPosition,
        // alongside slot, sub-slot and port type.
        for (TETransPort port : portList) {
            LogicPort lport = new LogicPort();
            lport.setDevID(port.getDevID());
            lport.setChassisID(port.getSubrackid());
            lport.setSlotID(port.getSlotid());
            lport.setSubSlotID(port.getSubSlotid());
            lport.setParentRelPosition(port.getPortid());
            lport.setPortType(port.getPortType());
            // 支持传lpid的下发
            if (port.getPortLevel() != null) {
                lport.setPortLevel(port.getPortLevel().toLowerCase());
            } else {
                lport.setPortLevel("0xFF".toLowerCase());
            }

            // Each port's create record goes to both the Context and the nesting context, so all
            // ports deploy as one job.
            context.getChangeRecord(LogicPort.class).addCreate(lport);

            nestingContext.addChangeRecord(LogicPort.class).addCreate(lport);
            nestingContext.addFeatureMoType(lport.getFeatureName(), LogicPort.class);
        }
        nestingContext.setTotalContext(context);
        nestingContext.setDescription("CREATE");

        int reuslt = deployLogicEntity(context, nestingContext);
        logger.debug("TELogicEntityNetconf.addLogicPort() start:" + portList.toString());
        // A zero code returns the port results converted back to TETransPort keys.
        if (reuslt == 0) {
            return new Result<Map<TETransPort, ErrorInfo>>(reuslt, this.getLogicPortResult(context));
        } else {
            return new Result<Map<TETransPort, ErrorInfo>>(reuslt);
        }
    }

    /**
     * 修改逻辑端口信息
     * 
     * @param neid
     * @param portList
     * @return
     */
    public Result<Map<TETransPort, ErrorInfo>> modifyLogicPort(int neid, List<TETransPort> portList) {

        // A null portList throws NullPointerException here, before any context is built.
        logger.debug("TELogicEntityNetconf.modifyLogicPort() start:" + portList.toString());

        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.MODIFY);
        Context context = asnTranslatorContext.getTransactionContext();
        context.addChangeRecord(LogicPort.class);

        // 构造部署任务，部署端口
        NestingContext nestingContext = new NestingContext(neid, false);
        for (TETransPort port : portList) {
            // The MO is filled from the port exactly as in addLogicPort, including the port level
            // fallback.
            LogicPort lport = new LogicPort();
            lport.setDevID(port.getDevID());
            lport.setChassisID(port.getSubrackid());
            lport.setSlotID(port.getSlotid());
            lport.setSubSlotID(port.getSubSlotid());
            lport.setParentRelPosition(port.getPortid());
            lport.setPortType(port.getPortType());// 接口类型
            // 支持传LPID到修改
            if (port.getPortLevel() != null) {
                lport.setPortLevel(port.getPortLevel().toLowerCase());
            } else {
                lport.setPortLevel("0xFF".toLowerCase());
            }

            // A new list per port names portType and portLevel as the modified attributes; the
            // other fields set above are not listed.
            List<String> modItem = new ArrayList<String>();
            modItem.add("portType");
            modItem.add("portLevel");
            context.getChangeRecord(LogicPort.class).addModify(lport, modItem);

            nestingContext.addChangeRecord(LogicPort.class).addModify(lport, modItem);
            nestingContext.addFeatureMoType(lport.getFeatureName(), LogicPort.class);
        }

        // All port modifications are deployed together in one nesting context.
        nestingContext.setTotalContext(context);
        nestingContext.setDescription("MODIFY"); // 设置部署任务描述

        int reuslt = deployLogicEntity(context, nestingContext);
        logger.debug("TELogicEntityNetconf.modifyLogicPort() start:" + portList.toString());
        if (reuslt == 0) {
            return new Result<Map<TETransPort, ErrorInfo>>(reuslt, this.getLogicPortResult(context));
        } else {
            return new Result<Map<TETransPort, ErrorInfo>>(reuslt);
        }
    }

    /**
     * Reads the LogicPort results from the Context and rebuilds each key as a TETransPort;
     * non-LogicPort keys are skipped, and an empty map is returned if no port results were
     * recorded.
     */
    private Map<TETransPort, ErrorInfo> getLogicPortResult(Context context) {
        Map<TETransPort, ErrorInfo> result = new HashMap<TETransPort, ErrorInfo>();
        OperResult operResult = context.getOperResult();
        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> operMap = operResult.getMoOperResults();
        Map<? extends VmfMO, ErrorInfo> logicMapResult = operMap.get(LogicPort.class);
        if (logicMapResult != null) {
            Set<? extends VmfMO> allkey = logicMapResult.keySet();
            Iterator<?> it = allkey.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                if (obj instanceof LogicPort) {
                    LogicPort port = (LogicPort) obj;
                    ErrorInfo errorinfo = logicMapResult.get(port);
                    TETransPort teport = new TETransPort(port);
                    result.put(teport, errorinfo);
                }

            }
        }
        return result;
    }

    /**
     * 删除端口
     * 
     * @param neid
     * @param portList
     * @return
     */
    public Result<Map<TETransPort, ErrorInfo>> deleteLogicPort(int neid, List<TETransPort> portList) {
        logger.debug("TELogicEntityNetconf.deleteLogicPort()" + portList.toString());
        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.DELETE);
        Context context = asnTranslatorContext.getTransactionContext();
        context.addChangeRecord(LogicPort.class);

        // 构造部署任务，部署端口
        NestingContext nestingContext = new NestingContext(neid, false);
        for (TETransPort port : portList) {
            // Delete MOs carry the position fields plus entPosition built as
            // subrack/slot/subslot/port, e.g. subrack 1, slot 3, subslot 0, port 2 gives
            // "1/3/0/2"; type and level are not set.
            LogicPort lport = new LogicPort();
            lport.setDevID(port.getDevID());
            lport.setChassisID(port.getSubrackid());
            lport.setSlotID(port.getSlotid());
            lport.setSubSlotID(port.getSubSlotid());
            lport.setParentRelPosition(port.getPortid());
            lport.setEntPosition(port.getSubrackid() + "/" + port.getSlotid() + "/" + port.getSubSlotid() + "/" + port.getPortid());
            context.getChangeRecord(LogicPort.class).addDelete(lport);

            nestingContext.addFeatureMoType(lport.getFeatureName(), LogicPort.class);
            nestingContext.addChangeRecord(LogicPort.class).addDelete(lport);
        }
        nestingContext.setTotalContext(context);
        nestingContext.setDescription("DELETE");

        // One deployment covers every port in the list.
        int reuslt = deployLogicEntity(context, nestingContext);
        if (reuslt == 0) {
            return new Result<Map<TETransPort, ErrorInfo>>(reuslt, this.getLogicPortResult(context));
        } else {
            return new Result<Map<TETransPort, ErrorInfo>>(reuslt);
        }
    }

    /**
     * Uses a new DefaultMOService per call with the nesting context as its only job. Returns 0
     * when deploy() completes, and otherwise the VMFException error code; on failure setOperResult
     * is skipped, so the Context gets no results from this call. Other exceptions propagate to the
     * caller.
     */
    private int deployLogicEntity(Context context, NestingContext nestingContext) {
        DefaultMOService moService = new DefaultMOService();
        moService.addDeployJob(nestingContext);

        try {
            moService.deploy();
            // Results must be copied into the Context before returning, because the get*Result
            // helpers and modifyChassis read them only from there.
            setOperResult(moService, context);
        } catch (VMFException e) {
            logger.error("deploy service error. nestingContexts=" + nestingContext, e);

            return e.getErrorCode();
        }

        return 0;
    }

    /**
     * 设置操作结果
     * 
     * @param moService
     *            类
     * @param context
     *            Context
     */
    private void setOperResult(IMOService moService, Context context) {
        // Copies every MO and ErrorInfo pair the service reported into the Context, where
        // getOperResult().getMoOperResults() later exposes them grouped by MO class.
        Map<VmfMO, ErrorInfo> allErrorInfos = moService.getAllErrorInfos();
        for (Map.Entry<VmfMO, ErrorInfo> allErrorInfosEntry : allErrorInfos.entrySet()) {
            context.addMoOperResult(allErrorInfosEntry.getKey(), allErrorInfosEntry.getValue());
        }
    }

    /**
     * 构造槽位mo
     * 
     * @param neid
     * @param slotId
     * @param vendorType
     * @param cptype
     * 
     * @return
     */
    private LogicBoard constructLogicBoard(int neid, int slotId, String vendorType, int cptype) {
        // Chassis id is fixed at 0; the slot id fills entPosition as text, e.g. slot 5 gives "5",
        // and also fills slotID and parentRelPosition.
        LogicBoard logicBoard = new LogicBoard();
        logicBoard.setDevID(neid);
        logicBoard.setEntPosition(String.valueOf(slotId));
        logicBoard.setChassisID(0);
        logicBoard.setSlotID(slotId);
        logicBoard.setBoardType(cptype);
        logicBoard.setParentRelPosition(slotId);

        // vendorType and entityClass are set only for a non-null vendor type; the entity class is
        // looked up by NE id and board type.
        if (vendorType != null) {
            logicBoard.setVendorType(vendorType);
            String entClass = TECPStaticDataUtil.getInstance().getBoardEntityClass(neid, cptype);
            logicBoard.setEntityClass(entClass);
        }

        return logicBoard;
    }

    /**
     * Description: 获取context对象.
     *
     * @param operType 操作类型
     * @return IAsnTranslationContext 上下文对象
     */
    private IAsnTranslationContext getContext(EOperationType operType) {
        // Every call builds a new translation context and a new transaction Context; callers use
        // only the transaction Context, while the operation type stays on the translation context.
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();

        asnTranslationContext.setOperType(operType);

        // 操作开始时，生成一个Context
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);

        // 设置部分成功
        context.setBestEffort(true);
        context.setTaskFlag("");

        return asnTranslationContext;
    }

    /**
     * Builds TETransSubrack keys from each result MO's device id and chassis id; keys are cast
     * straight to LogicChassis, and an empty map is returned when no chassis results exist.
     */
    private Map<TETransSubrack, ErrorInfo> getLogicChassisResult(Context context) {
        Map<TETransSubrack, ErrorInfo> result = new HashMap<TETransSubrack, ErrorInfo>();
        OperResult operResult = context.getOperResult();
        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> operMap = operResult.getMoOperResults();
        Map<? extends VmfMO, ErrorInfo> logicMapResult = operMap.get(LogicChassis.class);
        if (logicMapResult != null) {
            Set<? extends VmfMO> allkey = logicMapResult.keySet();
            Iterator<?> itr = allkey.iterator();
            LogicChassis mo = null;
            TETransSubrack subrackObj = null;
            while (itr.hasNext()) {
                mo = (LogicChassis) itr.next();
                ErrorInfo errorinfo = logicMapResult.get(mo);
                subrackObj = new TETransSubrack(mo.getDevID(), mo.getChassisID());
                result.put(subrackObj, errorinfo);
            }
        }
        return result;
    }

}
