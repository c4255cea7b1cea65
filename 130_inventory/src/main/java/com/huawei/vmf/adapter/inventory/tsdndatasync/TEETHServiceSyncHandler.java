/*
 * Parses a JSON batch of Ethernet point-to-point service configurations and turns each service
 * into database records for a VPWS instance and its interfaces, sub-interfaces, pseudowires, QoS
 * rows, OAM groups and protection groups. handler walks the batch one service at a time. For each
 * service it clears the shared collections and fills them through handelEthServiceCfg,
 * handelNodeList, handelServiceAttr, handelIfList and handelPwList. saveOrDelete then creates,
 * modifies or deletes the stored records according to the parsed operation code. operType and
 * devID are instance fields set during parsing and read later by the init helpers and the
 * dispatcher, so each service must be parsed fully before it is saved. The public static sb buffer
 * gathers one record per added or modified instance and is shared by every instance of the class.
 */
package com.huawei.vmf.adapter.inventory.tsdndatasync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.tsdndatasync.ITETsdnDataSyncHandler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;
import com.huawei.vmf.adapter.fservice.pwe3.model.Reliability;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.inventory.TEServiceCenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 *  ETH业务NCE数据同步处理类  <br>
 */
public class TEETHServiceSyncHandler implements ITETsdnDataSyncHandler {

    private static final Logger logger = LoggerFactory.getLogger(TEETHServiceSyncHandler.class);

    /**
     * Sentinel for "not set". operType and devID start here. The slave-role protection fields are
     * also filled with it, and a -1 operType falls into the error branch of saveOrDelete.
     */
    private static final int INVALID_VALUE = -1;
    
    /**
     * Long form of the sentinel, used for the holdoff and wait-to-restore times of a slave
     * protection role.
     */
    private static final long LONG_INVALID_VALUE = -1L;

    /**
     * Deploy status written onto every object built here: instance, pseudowire, protection group,
     * OAM group and sub-interface.
     */
    private static final int DEPLOY = 1;

    /**
     * Operation codes compared with the parsed incremental_oper_type. A full sync (0) makes
     * saveOrDelete return success without touching storage.
     */
    private static final int FULL_SYNC_MODIFY = 0;
    
    /**
     * Add is handled by syncAdd, which deletes any existing copy first, so it also replaces.
     */
    private static final int INCR_SYNC_ADD = 1;

    /**
     * Modify copies only the non-null incoming fields that differ onto the stored records.
     */
    private static final int INCR_SYNC_MODIFY = 2;

    /**
     * Delete removes the stored records, children first and the instance last.
     */
    private static final int INCR_SYNC_DELETE = 3;

    /**
     * Overwritten by handelEthServiceCfg for every service in the batch. It keeps the last value
     * between handler calls, so it is only meaningful right after a parse.
     */
    int operType = INVALID_VALUE;

    /**
     * Network element ID resolved in handelServiceAttr. initVpwsInstance, initPwAps, initVpwsPw,
     * initSvrQosPw, initMeg and speellInterfaceMo all copy it, so they must run after it is set
     * for the current node.
     */
    int devID = INVALID_VALUE;

    /**
     * Static, so every handler instance and call writes into the same buffer. handler empties it
     * at entry and then appends one brace-delimited record per stored instance, with no separator
     * between records.
     */
    public static final StringBuffer sb = new StringBuffer();

    /**
     * Interface 表
     */
    private Collection<Interface> interfaceMos = new ArrayList<Interface>();

    /**
     * EthSubIf 表
     */
    private Collection<EthSubIf> ethSubIfMos = new ArrayList<EthSubIf>();

    /**
     * VpwsInstance 表
     */
    private Collection<VpwsInstance> vpwsInstanceMos = new ArrayList<VpwsInstance>();

    /**
     * VpwsPw 表
     */
    private Collection<VpwsPw> vpwsPwMos = new ArrayList<VpwsPw>();

    /**
     * SvrQosPw 表
     */
    private Collection<SvrQosPw> svrQosPwMos = new ArrayList<SvrQosPw>();

    /**
     * Meg 表
     */
    private Collection<Meg> megMos = new ArrayList<Meg>();

    /**
     * PwAps 表
     */

    private Collection<PwAps> pwApsMos = new ArrayList<PwAps>();

    /**
     * Returns 0 when every service parses and saves. Otherwise it returns the first non-zero code
     * from parsing or saving, or a fixed code when the JSON is malformed or has unexpected types.
     * detailInfo must be non-null because startsWith is called on it.
     */
    @Override
    /**
     * handler回调函数
     */
    public int handler(int neid, String detailInfo) {

        if (sb != null) {
            // Emptying the shared buffer first means it reflects only the services from this call
            // once the method returns.
            sb.delete(0, sb.length());
        }

        int errCode = 0;

        try {
            // 必要的健壮性校验
            if (!detailInfo.startsWith("[")) {
                // Lets a single object be passed as well as an array. For example, {"a":1} becomes
                // [{"a":1}] and parses as a one-element array.
                detailInfo = "[" + detailInfo + "]";
            }
            JSONArray ethServiceCfgList = JSON.parseArray(detailInfo); // 返回数组json
            for (int i = 0; i < ethServiceCfgList.size(); i++) {
                JSONObject ethServiceCfg = ethServiceCfgList.getJSONObject(i);
                // The collections are instance state reused across services. Clearing them here
                // keeps one service's objects from being saved again with the next service.
                interfaceMos.clear();
                ethSubIfMos.clear();
                vpwsInstanceMos.clear();
                vpwsPwMos.clear();
                svrQosPwMos.clear();
                megMos.clear();
                pwApsMos.clear();
                // 一个完整的业务
                errCode = handelEthServiceCfg(ethServiceCfg);
                if (errCode != 0) {
                    return errCode;
                }
                
                // 处理完本次业务之后，保存数据入库
                errCode =saveOrDelete(operType, vpwsInstanceMos);
                // Records go into the buffer only for successful add or modify, never for delete
                // or full sync.
                if (errCode==0&&sb != null && (operType == INCR_SYNC_ADD || operType == INCR_SYNC_MODIFY)) {
                    StringBuffer s = new StringBuffer();
                    for (VpwsInstance mo : vpwsInstanceMos) {
                        int neID = mo.getDevID();
                        String strMOC = "PWE3";
                        String strFDN = getFdn(mo);
                        // For devID 5 and instance name svc1 this emits
                        // {"neID":5,"strMOC":"PWE3","strFDN":"NE=5,PWE3=2|svc1|"}. The 2 comes
                        // from the service type set in initVpwsInstance.
                        s.append("{").append("\"neID\":").append(neID).append(",").append("\"strMOC\":")
                                .append("\"").append(strMOC).append("\"").append(",").append("\"strFDN\":")
                                .append("\"").append(strFDN).append("\"").append("}");
                    }
                    // Appended per service without a comma, so a batch of two services yields two
                    // adjacent objects.
                    sb.append(s);
                }
            }
            
        } catch (JSONException | ClassCastException e) {
            // Only fastjson parse errors and ClassCastException are turned into the fixed return
            // code here. NumberFormatException from the Integer and Long parsing is not caught by
            // this clause.
            logger.info("Json String is detailInfo = {}", detailInfo, e);
            return 1090646019;
        }
        
        return errCode;
    }

    /**
     * 保存或删除数据
     * @param operType
     * @param vpwsInstanceMos
     * @return
     */
    private int saveOrDelete(int operType, Collection<VpwsInstance> vpwsInstanceMos) {
        // Maps the operation code to a sync method and passes its result through unchanged.
        int errCode = 0;
        switch (operType) {
            // Full sync leaves storage untouched and reports success.
            case FULL_SYNC_MODIFY:
                break;
                
            case INCR_SYNC_ADD:
                errCode=syncAdd(vpwsInstanceMos);
                break;

            case INCR_SYNC_MODIFY:
                errCode=syncModify(vpwsInstanceMos);
                break;

            case INCR_SYNC_DELETE:
                errCode=syncDelete(vpwsInstanceMos);
                break;
                
            // Reached for any code outside 0..3, including the -1 that operType holds before any
            // parse.
            default:
                logger.error("TEETHServiceSyncHandler.saveOrDelete failed!");
                return 1090646019;
        }
        return errCode;
    }

    /**
     * 同步删除，如果删除的列表中有MO数据，则删除;
     * 如果删除的列表中无该MO数据，则不做修改.
     * @param vpwsInstanceMos
     */
    private int syncDelete(Collection<VpwsInstance> vpwsInstanceMos) {

        // Finds the stored instances by their four natural-key fields and loads every child
        // collection by primary key. It then deletes children before parents, in the order PwAps,
        // Meg, SvrQosPw, VpwsPw, EthSubIf, sub-interfaces and VpwsInstance, merging each type as
        // it goes, and publishes the accumulated context once at the end.
        logger.info("Enter TEETHServiceSyncHandler.syncDelete.");
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            Collection<VpwsInstance> vpwsInstances = null;

            // Index objects carry only devID, vrID, instanceType and instanceName, the fields
            // named in the query below, so other parsed values do not narrow the match.
            List<VpwsInstance> indexes = new ArrayList<VpwsInstance>();
            for (VpwsInstance mo : vpwsInstanceMos) {
                VpwsInstance index = new VpwsInstance();

                index.setDevID(mo.getDevID());
                index.setInstanceName(mo.getInstanceName());
                index.setInstanceType(mo.getInstanceType());
                index.setVrID(mo.getVrID());
                indexes.add(index);
            }
            vpwsInstances = dao.queryByFields(
                    VpwsInstance.class,
                    new String[] {"devID", "vrID", "instanceType", "instanceName"}, indexes, false);

            // Children are looked up by the keys of the objects built during parsing, so only rows
            // that this service described are candidates for deletion.
            Collection<Interface> interfaces = dao.queryByKey(Interface.class, interfaceMos, true);
            Collection<EthSubIf> ethSubIfs = dao.queryByKey(EthSubIf.class, ethSubIfMos, true);
            Collection<VpwsPw> vpwsPws = dao.queryByKey(VpwsPw.class, vpwsPwMos, true);
            Collection<SvrQosPw> svrQosPws = dao.queryByKey(SvrQosPw.class, svrQosPwMos, true);
            Collection<Meg> megs = dao.queryByKey(Meg.class, megMos, true);
            Collection<PwAps> pwApss = dao.queryByKey(PwAps.class, pwApsMos, true);

            // Missing records are only logged here. Execution continues and deletes whatever
            // subset was found.
            if (CollectionUtils.isEmpty(vpwsInstances) || CollectionUtils.isEmpty(ethSubIfs)
                    || CollectionUtils.isEmpty(vpwsPws) || CollectionUtils.isEmpty(svrQosPws)) {
                logger.error("No data found. TEETHServiceSyncHandler.syncDelete failed.");
            }
            // Protection groups go first and instances last, so no child row is left pointing at
            // an already removed parent during the sequence of merges.
            if (!CollectionUtils.isEmpty(pwApss)) {
                ctx.addChangeRecord(PwAps.class).addDelete(pwApss);
                dao.merge(PwAps.class, false);
            }

            if (!CollectionUtils.isEmpty(megs)) {
                ctx.addChangeRecord(Meg.class).addDelete(megs);
                dao.merge(Meg.class, false);
            }

            if (!CollectionUtils.isEmpty(svrQosPws)) {
                ctx.addChangeRecord(SvrQosPw.class).addDelete(svrQosPws);
                dao.merge(SvrQosPw.class, false);
            }

            if (!CollectionUtils.isEmpty(vpwsPws)) {
                ctx.addChangeRecord(VpwsPw.class).addDelete(vpwsPws);
                dao.merge(VpwsPw.class, false);
            }

            if (!CollectionUtils.isEmpty(ethSubIfs)) {
                ctx.addChangeRecord(EthSubIf.class).addDelete(ethSubIfs);
                dao.merge(EthSubIf.class, false);
            }
            // The parsed interfaces can include both main ports and sub-interfaces. Only names
            // containing a dot are deleted, so "GE0/1/0.100" is removed while "GE0/1/0" stays.
            if (!CollectionUtils.isEmpty(interfaces)) {
                Collection<Interface> ifsToDel=new ArrayList<Interface>();
                for(Interface tmpIf:interfaces)
                {
                    if((null!=tmpIf.getIfName())
                            &&(!isMainInterface(tmpIf.getIfName())))
                    {
                        ifsToDel.add(tmpIf);  
                    }
                }
                ctx.addChangeRecord(Interface.class).addDelete(ifsToDel);
                dao.merge(Interface.class, false);
            }
            if (!CollectionUtils.isEmpty(vpwsInstances)) {
                ctx.addChangeRecord(VpwsInstance.class).addDelete(vpwsInstances);
                dao.merge(VpwsInstance.class, false);
            }
            // Change notifications are published in one batch only after every merge above has
            // succeeded. A VMFException skips this and returns the error code.
            MOChangePublisher.getInstance().notifyChanges(ctx);
        } catch (VMFException e) {
            logger.error("TEETHServiceSyncHandler.syncDelete is fail: " + e);
            // Any DAO failure yields this fixed code. Merges that already ran are not undone here.
            return 1107329312;
        }
        logger.info("End TEETHServiceSyncHandler.syncDelete.");
        return 0;

    }

    /**
     * Performs the same lookup and child-first deletion as syncDelete, but with its own Context
     * and without publishing notifications. Errors are only logged. syncAdd calls it so that
     * adding an existing service replaces it.
     */
    private void deleteExistService(Collection<VpwsInstance> vpwsInstanceMos) {

        logger.debug("Enter TEETHServiceSyncHandler.syncDelete.");
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            Collection<VpwsInstance> vpwsInstances = null;

            List<VpwsInstance> indexes = new ArrayList<VpwsInstance>();
            for (VpwsInstance mo : vpwsInstanceMos) {
                VpwsInstance index = new VpwsInstance();

                index.setDevID(mo.getDevID());
                index.setInstanceName(mo.getInstanceName());
                index.setInstanceType(mo.getInstanceType());
                index.setVrID(mo.getVrID());
                indexes.add(index);
            }
            vpwsInstances = dao.queryByFields(
                    VpwsInstance.class,
                    new String[] {"devID", "vrID", "instanceType", "instanceName"}, indexes, false);

            Collection<Interface> interfaces = dao.queryByKey(Interface.class, interfaceMos, true);
            Collection<EthSubIf> ethSubIfs = dao.queryByKey(EthSubIf.class, ethSubIfMos, true);
            Collection<VpwsPw> vpwsPws = dao.queryByKey(VpwsPw.class, vpwsPwMos, true);
            Collection<SvrQosPw> svrQosPws = dao.queryByKey(SvrQosPw.class, svrQosPwMos, true);
            Collection<Meg> megs = dao.queryByKey(Meg.class, megMos, true);
            Collection<PwAps> pwApss = dao.queryByKey(PwAps.class, pwApsMos, true);

            if (!CollectionUtils.isEmpty(pwApss)) {
                ctx.addChangeRecord(PwAps.class).addDelete(pwApss);
                dao.merge(PwAps.class, false);
            }

            if (!CollectionUtils.isEmpty(megs)) {
                ctx.addChangeRecord(Meg.class).addDelete(megs);
                dao.merge(Meg.class, false);
            }

            if (!CollectionUtils.isEmpty(svrQosPws)) {
                ctx.addChangeRecord(SvrQosPw.class).addDelete(svrQosPws);
                dao.merge(SvrQosPw.class, false);
            }

            if (!CollectionUtils.isEmpty(vpwsPws)) {
                ctx.addChangeRecord(VpwsPw.class).addDelete(vpwsPws);
                dao.merge(VpwsPw.class, false);
            }

            if (!CollectionUtils.isEmpty(ethSubIfs)) {
                ctx.addChangeRecord(EthSubIf.class).addDelete(ethSubIfs);
                dao.merge(EthSubIf.class, false);
            }
            if (!CollectionUtils.isEmpty(interfaces)) {
                Collection<Interface> ifsToDel=new ArrayList<Interface>();
                for(Interface tmpIf:interfaces)
                {
                    if((null!=tmpIf.getIfName())
                            &&(!isMainInterface(tmpIf.getIfName())))
                    {
                        ifsToDel.add(tmpIf);  
                    }
                }
                ctx.addChangeRecord(Interface.class).addDelete(ifsToDel);
                dao.merge(Interface.class, false);
            }
            if (!CollectionUtils.isEmpty(vpwsInstances)) {
                ctx.addChangeRecord(VpwsInstance.class).addDelete(vpwsInstances);
                dao.merge(VpwsInstance.class, false);
            }
           
        } catch (VMFException e) {
            // Failure is swallowed. syncAdd then carries on and its own existence check decides
            // whether to insert.
            logger.error("TEETHServiceSyncHandler.syncDelete is fail: ", e);
        }
    }
    /**
     * True only for a non-null name without a dot. For example, "GE0/1/0" is a main interface and
     * "GE0/1/0.10" is not.
     */
    private boolean isMainInterface(String ifName)
    {
        return ((null!=ifName)&&(!ifName.contains(".")));  
    }

    /**
     * 同步修改，如果修改的列表中有MO数据，则修改;
     * 如果修改的列表中无该MO数据，则不做修改.
     * @param vpwsInstanceMos
     */
    private int syncModify(Collection<VpwsInstance> vpwsInstanceMos) {

        // Loads the stored instance and child rows that match the parsed ones. For each stored
        // instance, it copies every non-null incoming field that differs onto the stored object
        // and collects the names of the changed fields. Each match is recorded as a modify in one
        // Context, which is published once at the end. Children are paired with an instance by
        // devID. Interfaces and protection groups are not modified here.
        logger.info("Enter TEETHServiceSyncHandler.syncModify.");
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            Collection<VpwsInstance> vpwsInstances = null;

            List<VpwsInstance> indexes = new ArrayList<VpwsInstance>();
            for (VpwsInstance mo : vpwsInstanceMos) {
                VpwsInstance index = new VpwsInstance();

                index.setDevID(mo.getDevID());
                index.setInstanceName(mo.getInstanceName());
                index.setInstanceType(mo.getInstanceType());
                index.setVrID(mo.getVrID());
                indexes.add(index);
            }
            vpwsInstances = dao.queryByFields(
                    VpwsInstance.class,
                    new String[] {"devID", "vrID", "instanceType", "instanceName"}, indexes, false);

            Collection<EthSubIf> ethSubIfs = dao.queryByKey(EthSubIf.class, ethSubIfMos, true);
            Collection<VpwsPw> vpwsPws = dao.queryByKey(VpwsPw.class, vpwsPwMos, true);
            Collection<SvrQosPw> svrQosPws = dao.queryByKey(SvrQosPw.class, svrQosPwMos, true);
            Collection<Meg> megs = dao.queryByKey(Meg.class, megMos, true);

            // With no stored instance there is nothing to update, so modify fails instead of
            // creating anything.
            if (CollectionUtils.isEmpty(vpwsInstances)) {
                logger.error("No data found. TEETHServiceSyncHandler.syncModify failed.");
                return 1107329312;
            }
            
            // Every child loop below is nested in this instance loop, so a child row whose devID
            // matches two stored instances is compared and recorded once per instance.
            for (VpwsInstance mo : vpwsInstances) {
                for (VpwsInstance vpwsInstance : vpwsInstanceMos) {
                    Collection<String> changes = new ArrayList<String>();
                    // Instances are paired by devID only, so every incoming instance on the same
                    // element is compared with this stored one.
                    if (vpwsInstance.getDevID().equals(mo.getDevID())) {
                        if ((null != vpwsInstance.getDescription())
                                && (!vpwsInstance.getDescription().equals(mo.getDescription()))) {
                            mo.setDescription(vpwsInstance.getDescription());
                            changes.add("description");
                        }
                        if ((null != vpwsInstance.getMtu())
                                && (!vpwsInstance.getMtu().equals(mo.getMtu()))) {
                            mo.setMtu(vpwsInstance.getMtu());
                            changes.add("mtu");
                        } 
                        // A modify record is added for each devID match, even when the change list
                        // is empty.
                        ctx.addChangeRecord(VpwsInstance.class).addModify(mo, changes);
                        dao.merge(VpwsInstance.class, false);
                    }
                }

                for (EthSubIf subIfm : ethSubIfs) {
                    for (EthSubIf ethSubIf : ethSubIfMos) {
                        // Only multi-tag sub-interfaces (flow type 3, as set in handelIfList) are
                        // compared. Their VLAN list string is the only field updated.
                        if (ethSubIf.getFlowType() == 3) {
                            Collection<String> changes = new ArrayList<String>();
                            if (ethSubIf.getDevID().equals(subIfm.getDevID())
                                    && ethSubIf.getDevID().equals(mo.getDevID())) {
                                if ((null != ethSubIf.getDot1qBitmapToDb())
                                        && (!ethSubIf.getDot1qBitmapToDb().equals(subIfm.getDot1qBitmapToDb()))) {
                                    String tagIds = ethSubIf.getDot1qBitmapToDb();
                                    subIfm.setDot1qBitmapToDb(tagIds);
                                    // The VLAN ID is taken from the end of the range string.
                                    // "1,2,3" gives 3, and "1,5-8" splits to "5-8", which is not a
                                    // plain number, so its "-" suffix 8 is used.
                                    String[] split = tagIds.split(",");
                                    String tagId = split[split.length-1];
                                    if (TEStringUtils.isNumber(tagId)) {
                                        subIfm.setVlanTypeVid(Integer.parseInt(tagId));
                                    } else {
                                        String[] splitTagId = tagId.split("-");
                                        subIfm.setVlanTypeVid(Integer.parseInt(splitTagId[splitTagId.length-1]));
                                    }
                                   
                                    changes.add("dot1qBitmapToDb");
                                    changes.add("vlanTypeVid");
                                }
                                ctx.addChangeRecord(EthSubIf.class).addModify(subIfm, changes);
                                dao.merge(EthSubIf.class, false);
                            }
                        }
                    }
                }

                for (VpwsPw pw : vpwsPws) {
                    for (VpwsPw vpwsPw : vpwsPwMos) {
                        Collection<String> changes = new ArrayList<String>();
                        // Pseudowires must match on both devID and pwId. Objects.equals lets two
                        // null pwIds count as equal.
                        if (vpwsPw.getDevID().equals(pw.getDevID())
                                && Objects.equals(vpwsPw.getPwId(), pw.getPwId())
                                && vpwsPw.getDevID().equals(mo.getDevID())) {
                            if ((null != vpwsPw.getCtrlWord())
                                    && (!vpwsPw.getCtrlWord().equals(pw.getCtrlWord()))) {
                                pw.setCtrlWord(vpwsPw.getCtrlWord());
                                changes.add("ctrlWord");
                            }
                            if ((null != vpwsPw.getEnable())
                                    && (vpwsPw.getEnable() != pw.getEnable())) {
                                pw.setEnable(vpwsPw.getEnable());
                                changes.add("enable");
                            }
                            if (null != changes) {
                                ctx.addChangeRecord(VpwsPw.class).addModify(pw, changes);
                                dao.merge(VpwsPw.class, false);
                            }
                        }
                    }
                }

                // QoS rows come in two directions per pseudowire, as built in handelPwList:
                // direction 0 carries bandwidth (cir, pir, exp) and direction 1 carries LSP mode.
                // Each stored row is paired only with an incoming row of the same direction.
                for (SvrQosPw qosPw : svrQosPws) {
                    for (SvrQosPw svrQosPw : svrQosPwMos) {
                        Collection<String> changes = new ArrayList<String>();
                        if (svrQosPw.getDevID().equals(qosPw.getDevID())
                                && svrQosPw.getDevID().equals(mo.getDevID())) {
                            if (svrQosPw.getDirection().equals(qosPw.getDirection())
                                    && svrQosPw.getDirection() == 0) {
                                if ((null != svrQosPw.getCir())
                                        && (!svrQosPw.getCir().equals(qosPw.getCir()))) {
                                    qosPw.setCir(svrQosPw.getCir());
                                    changes.add("cir");
                                }
                                if ((null != svrQosPw.getPir())
                                        && (!svrQosPw.getPir().equals(qosPw.getPir()))) {
                                    qosPw.setPir(svrQosPw.getPir());
                                    changes.add("pir");
                                }
                                if ((null != svrQosPw.getExp())
                                        && (!svrQosPw.getExp().equals(qosPw.getExp()))) {
                                    qosPw.setExp(svrQosPw.getExp());
                                    changes.add("exp");
                                }
                                if (null != changes) {
                                    // Every matched direction-0 row also gets bandwidthEnable set
                                    // to 1 and named in the change list, whether or not cir, pir
                                    // or exp changed.
                                    qosPw.setBandwidthEnable(1);
                                    changes.add("bandwidthEnable");
                                    ctx.addChangeRecord(SvrQosPw.class).addModify(qosPw, changes);
                                    dao.merge(SvrQosPw.class, false);
                                }
                            }
                            if (svrQosPw.getDirection().equals(qosPw.getDirection())
                                    && svrQosPw.getDirection() == 1) {
                                if ((null != svrQosPw.getLspMode())
                                        && (!svrQosPw.getLspMode().equals(qosPw.getLspMode()))) {
                                    qosPw.setLspMode(svrQosPw.getLspMode());
                                    changes.add("lspMode");
                                }
                                if (null != changes) {
                                    ctx.addChangeRecord(SvrQosPw.class).addModify(qosPw, changes);
                                    dao.merge(SvrQosPw.class, false);
                                }
                            }
                        }
                    }
                }

                // OAM groups are updated only when some were found. Pairing is by devID, and the
                // eight OAM fields from setMegAttr are compared one by one.
                if(!CollectionUtils.isEmpty(megs))
                {
                    for (Meg m : megs) {
                        for (Meg meg : megMos) {
                            Collection<String> changes = new ArrayList<String>();
                            if (meg.getDevID().equals(m.getDevID()) && meg.getDevID().equals(mo.getDevID())) {
                                if ((null != meg.getMegMode())
                                        && (!meg.getMegMode().equals(m.getMegMode()))) {
                                    m.setMegMode(meg.getMegMode());
                                    changes.add("megMode");
                                }
                                if ((null != meg.getMegLevel())
                                        && (!meg.getMegLevel().equals(m.getMegLevel()))) {
                                    m.setMegLevel(meg.getMegLevel());
                                    changes.add("megLevel");
                                }
                                if ((null != meg.getOamActiveState())
                                        && (!meg.getOamActiveState().equals(m.getOamActiveState()))) {
                                    m.setOamActiveState(meg.getOamActiveState());
                                    changes.add("oamActiveState");
                                }
                                if ((null != meg.getCcSendEnable())
                                        && (meg.getCcSendEnable() != m.getCcSendEnable())) {
                                    m.setCcSendEnable(meg.getCcSendEnable());
                                    changes.add("ccSendEnable");
                                }
                                if ((null != meg.getCcExp())
                                        && (!meg.getCcExp().equals(m.getCcExp()))) {
                                    m.setCcExp(meg.getCcExp());
                                    changes.add("ccExp");
                                }
                                if ((null != meg.getCcInterval())
                                        && (!meg.getCcInterval().equals(m.getCcInterval()))) {
                                    m.setCcInterval(meg.getCcInterval());
                                    changes.add("ccInterval");
                                }
                                if ((null != meg.getOamLmSd())
                                        && (!meg.getOamLmSd().equals(m.getOamLmSd()))) {
                                    m.setOamLmSd(meg.getOamLmSd());
                                    changes.add("oamLmSd");
                                }
                                if ((null != meg.getOamLmSf())
                                        && (!meg.getOamLmSf().equals(m.getOamLmSf()))) {
                                    m.setOamLmSf(meg.getOamLmSf());
                                    changes.add("oamLmSf");
                                }
                                if(null!=changes)
                                {
                                    ctx.addChangeRecord(Meg.class).addModify(m, changes);
                                    dao.merge(Meg.class, false);
                                }
                            }
                            
                        }
                    }
                }   
            }
            // All modify records from the loops above go out in a single notification.
            MOChangePublisher.getInstance().notifyChanges(ctx);
        } catch (VMFException e) {
            logger.error("TEETHServiceSyncHandler.syncModify is fail: ", e);
            return 1107329312;
        }
        logger.info("End TEETHServiceSyncHandler.syncModify.");
        return 0;
    }
    
    /**
     * 同步增加，增加或修改用同一接口，因此增加时，不能直接判断是否存在，
     * 先删除所处理的MO数据（如果存在这些MO数据），再重新增加，同时增加PWAPS.
     * @param vpwsInstanceMos
     */
    private int syncAdd(Collection<VpwsInstance> vpwsInstanceMos) {

        // Clears any stored copy first, then for each parsed instance confirms that it is absent
        // and creates it with its ports, attachment circuits, pseudowires, QoS rows, OAM groups,
        // protection groups and reliability rows. Children are picked from the shared collections
        // by the instance's devID. Each type is merged right after it is recorded, and everything
        // is published once with a task flag.
        logger.info("Enter TEETHServiceSyncHandler.syncAdd.");
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {

            // Runs in a separate Context, so its deletions are not part of the notification sent
            // by this method.
            deleteExistService(vpwsInstanceMos);
            
            for (VpwsInstance mo : vpwsInstanceMos) {
                // Marks the instance with 1 in its check-time field before insertion.
                int lockStatus = 1;
                mo.setPoCheckTime(lockStatus);
                Collection<VpwsInstance> list = null;
                List<VpwsInstance> indexes = new ArrayList<VpwsInstance>();
                VpwsInstance index = new VpwsInstance();
                index.setDevID(mo.getDevID());
                index.setInstanceName(mo.getInstanceName());
                index.setInstanceType(mo.getInstanceType());
                index.setVrID(mo.getVrID());
                indexes.add(index);

                list = dao.queryByFields(
                        VpwsInstance.class,
                        new String[] {"devID", "vrID", "instanceType", "instanceName"}, indexes, false);
                // If the record is still present, for example because the delete above failed and
                // was only logged, this instance and all its children are skipped.
                if (list.size() != 0) {
                    logger.error("VpwsInstance already have");
                    continue;
                }

                Collection<VpwsInstance> vpwsMos = new ArrayList<VpwsInstance>();
                vpwsMos.add(mo);
                Collection<Interface> ifmMos = new ArrayList<Interface>();
                Collection<EthSubIf> subIfmMos = new ArrayList<EthSubIf>();
                Collection<L2vpnAc> l2vpnAcMos = new ArrayList<L2vpnAc>();
              

                // Sub-interface mode: the parsed interfaces are sub-interfaces, so each one
                // becomes both an Interface row and an untagged attachment circuit on VR 0, and
                // the matching EthSubIf rows are created as well.
                if (!CollectionUtils.isEmpty(interfaceMos) && !CollectionUtils.isEmpty(ethSubIfMos)) {
                    for (Interface ifm : interfaceMos) {
                        if (ifm.getDevID().equals(mo.getDevID())) {
                            ifmMos.add(ifm);
                            L2vpnAc l2vpnAc = new L2vpnAc();
                            l2vpnAc.setDevID(mo.getDevID());
                            l2vpnAc.setVrID(0);
                            l2vpnAc.setInstanceName(mo.getInstanceName());
                            l2vpnAc.setInstanceType(mo.getInstanceType());
                            l2vpnAc.setInterfaceName(ifm.getIfName());
                            l2vpnAc.setTagged(false);
                            l2vpnAcMos.add(l2vpnAc);
                        }
                    }
                    for (EthSubIf subIfm : ethSubIfMos) {
                        if (subIfm.getDevID().equals(mo.getDevID())) {
                            subIfmMos.add(subIfm);
                        }
                    }
                } // 端口模式
                else if (!CollectionUtils.isEmpty(interfaceMos) && CollectionUtils.isEmpty(ethSubIfMos)) {

                    // Port mode (tag_num 0): the interface is an existing main port, so only
                    // attachment circuits are built and no Interface row is created.
                    for (Interface ifm : interfaceMos) {
                        if (ifm.getDevID().equals(mo.getDevID())) {
                            L2vpnAc l2vpnAc = new L2vpnAc();
                            l2vpnAc.setDevID(mo.getDevID());
                            l2vpnAc.setVrID(0);
                            l2vpnAc.setInstanceName(mo.getInstanceName());
                            l2vpnAc.setInstanceType(mo.getInstanceType());
                            l2vpnAc.setInterfaceName(ifm.getIfName());
                            l2vpnAc.setTagged(false);
                            l2vpnAcMos.add(l2vpnAc);
                        }
                    }
                }

                Collection<VpwsPw> vpwsPws = new ArrayList<VpwsPw>();
                for (VpwsPw vpwsPw : vpwsPwMos) {
                    if (vpwsPw.getDevID().equals(mo.getDevID())) {
                        // Zero is normalized to -1, the same "no VLAN" value that handelPwList
                        // uses for 65535.
                        if (vpwsPw.getRequestVlanId() == 0) {
                            vpwsPw.setRequestVlanId(-1);
                        }
                        vpwsPws.add(vpwsPw);
                    }
                }
                Collection<SvrQosPw> svrQosPws = new ArrayList<SvrQosPw>();
                for (SvrQosPw svrQosPw : svrQosPwMos) {
                    if (svrQosPw.getDevID().equals(mo.getDevID())) {
                        svrQosPws.add(svrQosPw);
                    }
                }

                ctx.addChangeRecord(VpwsInstance.class).addCreate(vpwsMos);
                dao.merge(VpwsInstance.class, false);

                // Interface and sub-interface rows are created together, only when both exist for
                // this device.
                if (!CollectionUtils.isEmpty(ifmMos) && !CollectionUtils.isEmpty(subIfmMos)) {
                    ctx.addChangeRecord(Interface.class).addCreate(ifmMos);
                    dao.merge(Interface.class, false);
                    ctx.addChangeRecord(EthSubIf.class).addCreate(subIfmMos);
                    dao.merge(EthSubIf.class, false);
                }

                // Existing attachment circuits with the same keys are removed first, so re-adding
                // a service does not collide with stale rows.
                Collection<L2vpnAc> l2vpnAcs = dao.queryByKey(L2vpnAc.class, l2vpnAcMos, true);
                if (!CollectionUtils.isEmpty(l2vpnAcs)) {
                    ctx.addChangeRecord(L2vpnAc.class).addDelete(l2vpnAcs);
                    dao.merge(L2vpnAc.class, false);
                }

                ctx.addChangeRecord(L2vpnAc.class).addCreate(l2vpnAcMos);
                dao.merge(L2vpnAc.class, false);

                ctx.addChangeRecord(VpwsPw.class).addCreate(vpwsPws);
                dao.merge(VpwsPw.class, false);

                ctx.addChangeRecord(SvrQosPw.class).addCreate(svrQosPws);
                dao.merge(SvrQosPw.class, false);

                Collection<Meg> megs = new ArrayList<Meg>();
                for (Meg meg : megMos) {
                    if (meg.getDevID().equals(mo.getDevID())) {
                        megs.add(meg);
                    }
                }
                
                if(!CollectionUtils.isEmpty(megs))
                {
                    ctx.addChangeRecord(Meg.class).addCreate(megs);
                    dao.merge(Meg.class, false);
                }
                
                // One reliability row is derived from each protection group on this device,
                // binding it to the instance on VR 0 with bind type 1 and redundancy mode -1.
                Collection<PwAps> pwApss = new ArrayList<PwAps>();
                Collection<Reliability> reliabilitys = new ArrayList<Reliability>();
                for (PwAps pwAps : pwApsMos) {
                    if (pwAps.getDevID().equals(mo.getDevID())) {
                        pwApss.add(pwAps);
                        Reliability reliability = new Reliability();
                        reliability.setDevID(mo.getDevID());
                        reliability.setVrID(0);
                        reliability.setInstanceName(mo.getInstanceName());
                        reliability.setInstanceType(mo.getInstanceType());
                        // The long protection ID is narrowed to int. Values above
                        // Integer.MAX_VALUE wrap around.
                        reliability.setApsId((int) (pwAps.getPwApsId().intValue()));
                        reliability.setDualReceive(false);
                        reliability.setApsBindType(1);
                        reliability.setDeployStatus(1);
                        reliability.setPwRedundancyMode(-1);
                        reliabilitys.add(reliability);
                    }
                }
                // Without a protection group the loop moves to the next instance. The instance,
                // circuits, pseudowires, QoS rows and OAM groups merged above stay in place.
                if (CollectionUtils.isEmpty(pwApss)) {
                    logger.error("The pwApss does not exist. TEETHServiceSyncHandler.syncAdd failed.");
                    continue;
                }
                
                ctx.addChangeRecord(PwAps.class).addCreate(pwApss);
                dao.merge(PwAps.class, false);
                
                // Stale reliability rows with the same keys are deleted before the new ones are
                // created.
                Collection<Reliability> reliabilityss = dao.queryByKey(Reliability.class,
                        reliabilitys, true);
                if (!CollectionUtils.isEmpty(reliabilityss)) {
                    ctx.addChangeRecord(Reliability.class).addDelete(reliabilityss);
                    dao.merge(Reliability.class, false);
                }

                ctx.addChangeRecord(Reliability.class).addCreate(reliabilitys);
                dao.merge(Reliability.class, false);
            }
            // The flag is set on the Context just before publishing, so every change recorded
            // above carries it.
            ctx.setTaskFlag("dataFromTSDN");
            MOChangePublisher.getInstance().notifyChanges(ctx);
        } catch (VMFException e) {
            logger.error("Operation failed. TEETHServiceSyncHandler.syncAdd failed:", e);
            return 1107329312;
        }
        
        logger.info("End TEETHServiceSyncHandler.syncAdd.");
        return 0;
    }

    /**
     * 处理整条业务
     * @param ethServiceCfg
     * @throws JSONException
     */ 
    private int handelEthServiceCfg(JSONObject ethServiceCfg) throws JSONException {
        // Sets the shared operType for this service. A missing or non-numeric value throws
        // NumberFormatException, which handler does not catch.
        operType = Integer.parseInt(ethServiceCfg.getString("incremental_oper_type"));
        String serviceNode = ethServiceCfg.getString("service_node");
        // service_node is a JSON array in string form. Each node is handled in order, and the
        // first non-zero result aborts the rest.
        JSONArray jsonArray = JSONArray.parseArray(serviceNode);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject node = jsonArray.getJSONObject(i);
            int result = handelNodeList(node);
            if (result != 0) {
                return result;
            }

        }
        return 0;
    }

    /**
     * 初始化交叉连接(本地VPWS标准PW)表
     * @param vpwsInstance
     */
    private void initVpwsInstance(VpwsInstance vpwsInstance) {
        // Defaults for a new instance: VR 0, instance type 2, service type 2 and MTU 1500. devID
        // must already be resolved for the current node.
        vpwsInstance.setDevID(devID);
        vpwsInstance.setVrID(0);
        vpwsInstance.setInstanceType(2);
        vpwsInstance.setDeployStatus(DEPLOY);
        vpwsInstance.setServiceType(2);
        vpwsInstance.setMtu(1500);
    }

    /**
     * 处理service节点
     * @param serviceAttr
     * @throws NumberFormatException
     * @throws JSONException
     */
    private int handelServiceAttr(JSONObject serviceAttr) throws NumberFormatException, JSONException {

        int errCode = 0;
        // Maps the physical element ID in ne_id to the logical one. An unknown element returns an
        // error code before any object is built.
        int phyNEID = Integer.parseInt(serviceAttr.getString("ne_id"));
        TETransNE ne = getTransNE(phyNEID);
        if (ne == null) {
            return 1090596385;
        }
        // Every object built for this node after this point takes this ID through the init
        // helpers.
        devID = ne.getNEID();
        VpwsInstance vpwsInstance = new VpwsInstance();
        initVpwsInstance(vpwsInstance);
        String serviceid = serviceAttr.getString("service_id"); // 获取service_id
        vpwsInstance.setInstanceName(serviceid);
        String servicename = serviceAttr.getString("service_name");
        vpwsInstance.setDescription(servicename);
        // Each if_list entry is processed with the instance in hand, so handelIfList can set its
        // service mode.
        JSONArray ifList = JSONArray.parseArray(serviceAttr.getString("if_list"));
        for (int i = 0; i < ifList.size(); i++) {
            JSONObject ifMo = ifList.getJSONObject(i);
            errCode = handelIfList(ifMo, vpwsInstance); // 处理main_interface
            if (errCode != 0) {
                return errCode;
            }
        } // if_list处理完毕
        // The instance is added only after all its interfaces parse without error. An early return
        // above leaves it out.
        vpwsInstanceMos.add(vpwsInstance);
        return errCode;
    }

    /**
     * 初始化双通道绑定表
     * @param pwAps
     */
    private void initPwAps(PwAps pwAps) {
        // Defaults for a parsed protection group on VR 0: fixed status codes, deployed, admin
        // status 1 and request result 1.
        pwAps.setDevID(devID);
        pwAps.setVrID(0);
        pwAps.setApsStatus(5); // apsStatus
        pwAps.setWorkPathStatus(0); 
        pwAps.setProtectPathStatus(1);
        pwAps.setDeployStatus(DEPLOY);
        pwAps.setAdminStatus(1);
        pwAps.setRequestResult(1);

    }

    /**
     * 处理node节点
     * @param node
     * @return
     * @throws JSONException
     */
    private int handelNodeList(JSONObject node) throws JSONException {
        // service_attr must come first because it sets devID and adds the instance that
        // handelPwList requires. A node without pw_attr returns an error code, but its instance
        // and interfaces are already in the collections by then. aps_attr is read only when
        // pw_attr exists.
        int errCode = 0;
        errCode = handelServiceAttr(node.getJSONObject("service_attr"));
        if (errCode != 0) {
            return errCode;
        }
        // 处理pwe3基本属性
        if (node.containsKey("pw_attr")) {
            JSONArray pwAttr = JSONArray.parseArray(node.getString("pw_attr"));
            for (int i = 0; i < pwAttr.size(); i++) {
                JSONObject pw = pwAttr.getJSONObject(i);
                // Each pw entry adds one pseudowire, two QoS rows and one OAM group.
                errCode = handelPwList(pw, vpwsInstanceMos);
                if (errCode != 0) {
                    return errCode;
                }
            }

            if (node.containsKey("aps_attr")) {
                JSONObject apsAttr = JSON.parseObject(node.getString("aps_attr"));
                PwAps pwAps = new PwAps();
                initPwAps(pwAps);
                long apsId = Long.parseLong(apsAttr.getString("aps_id"));
                pwAps.setPwApsId(apsId);
                int apsType = Integer.parseInt(apsAttr.getString("aps_type"));
                pwAps.setProtectMode(apsType);
                int apsRole = Integer.parseInt(apsAttr.getString("aps_role"));
                // Role 0 is single-node protection. Roles 1 and 2 are the master and slave of a
                // dual-node group. Any other value leaves role and protection type unset, but the
                // timers below are still read.
                if (apsRole == 0) {
                    pwAps.setApsRole(PwAps.APS_ROLE_ENUM.PW_APS);
                    pwAps.setProtectType(PwAps.PROTECT_TYPE_ENUM.PW_APS);
                } else if (apsRole == 1) {
                    pwAps.setApsRole(PwAps.APS_ROLE_ENUM.E_PW_APS_MASTER);
                    pwAps.setProtectType(PwAps.PROTECT_TYPE_ENUM.MC_PW_APS);
                } else if (apsRole == 2) {
                    pwAps.setApsRole(PwAps.APS_ROLE_ENUM.E_PW_APS_SLAVE);
                    pwAps.setProtectType(PwAps.PROTECT_TYPE_ENUM.MC_PW_APS);
                    // The slave role keeps the sentinel values for timers and modes, and the JSON
                    // fields for them are not read.
                    pwAps.setHoldoff(LONG_INVALID_VALUE);
                    pwAps.setWtr(LONG_INVALID_VALUE);
                    pwAps.setOperationType(INVALID_VALUE);
                    pwAps.setSwitchMode(INVALID_VALUE);
                }
                // Non-slave roles must supply switch_mode, revert_mode, wtr_time and holdoff_time,
                // and a missing one throws NumberFormatException.
                if (apsRole != 2) {
                    int switchMode = Integer.parseInt(apsAttr.getString("switch_mode"));
                    pwAps.setSwitchMode(switchMode);
                    int revertMode = Integer.parseInt(apsAttr.getString("revert_mode"));
                    pwAps.setOperationType(revertMode);
                    long wtrTime = Long.parseLong(apsAttr.getString("wtr_time"));
                    pwAps.setWtr(wtrTime);
                    long holdoffTime = Long.parseLong(apsAttr.getString("holdoff_time"));
                    pwAps.setHoldoff(holdoffTime);
                }
                pwApsMos.add(pwAps);
            }
            return errCode;
        }
        // Reached only when pw_attr is absent.
        return 1091133469;
    }

    /**
     * 初始化VpwsPw表
     * @param vpwspw
     */
    private void initVpwsPw(VpwsPw vpwspw) {
        // Defaults for a new pseudowire: VR 0, deployed, running status 0, active, VCCV enabled
        // and tunnel type 3.
        vpwspw.setDevID(devID);
        vpwspw.setVrID(0);
        vpwspw.setDeployStatus(DEPLOY);
        vpwspw.setRunningStatus(0); 
        vpwspw.setIsActive(true);
        vpwspw.setVccvAbility(true); 
        vpwspw.setTunnelType(3); 
    } 
    
    
    /**
     * 初始化SVRQOS表
     * @param svrQosPw1
     * @param svrQosPw2
     */
    private void initSvrQosPw(SvrQosPw svrQosPw1, SvrQosPw svrQosPw2) {
        // The first row is the bandwidth row, with exp "None" until modified. The second row is
        // the LSP row, with lspMode 1. Both are on VR 0 with pw type 0.
        svrQosPw1.setDevID(devID);
        svrQosPw1.setVrID(0);
        svrQosPw1.setPwType(0);
        svrQosPw1.setExp("None");
        svrQosPw2.setDevID(devID);
        svrQosPw2.setVrID(0);
        svrQosPw2.setPwType(0);
        svrQosPw2.setLspMode(1);

    }

    /**
     * 处理pw节点
     * @param pw
     * @param vpwsInstanceMos
     * @throws NumberFormatException
     * @throws JSONException
     */
    private int handelPwList(JSONObject pw, Collection<VpwsInstance> vpwsInstanceMos)
            throws NumberFormatException, JSONException {

        // Builds one pseudowire, a bandwidth QoS row (direction 0, enabled) and an LSP QoS row
        // (direction 1, disabled) from a pw entry, all sharing pw_id and peer IP. It then builds
        // the entry's OAM group and appends everything to the shared collections. Missing numeric
        // fields throw NumberFormatException.
        logger.info("Enter TEETHServiceSyncHandler.handelPwList!");
        // A pseudowire must belong to an instance already parsed from service_attr.
        if (CollectionUtils.isEmpty(vpwsInstanceMos)) {
            return 1090646019; 
        }
        VpwsPw vpwspw = new VpwsPw(); 
        initVpwsPw(vpwspw);
        SvrQosPw svrQosPw1 = new SvrQosPw();
        SvrQosPw svrQosPw2 = new SvrQosPw();
        initSvrQosPw(svrQosPw1, svrQosPw2);
        long pwId = Long.parseLong(pw.getString("pw_id")); 
        vpwspw.setPwId(pwId);
        svrQosPw1.setVcId(pwId);
        svrQosPw2.setVcId(pwId);
        int signalType = Integer.parseInt(pw.getString("signal_type"));
        vpwspw.setPwSignalType(signalType);
        int pwType = Integer.parseInt(pw.getString("pw_type"));
        vpwspw.setPwType(pwType);
        svrQosPw1.setVcType(pwType);
        svrQosPw2.setVcType(pwType);
        // The pseudowire takes its name and type from the instances on the same device. When
        // several match, the last one wins, and each of them gets this pw_type as its
        // encapsulation type.
        for (VpwsInstance mo : vpwsInstanceMos) {
            if (mo.getDevID().equals(vpwspw.getDevID())) {
                vpwspw.setInstanceName(mo.getInstanceName());
                vpwspw.setInstanceType(mo.getInstanceType());
                mo.setEncapsulateType(pwType); 
            }
        }
        int pwEncapType = Integer.parseInt(pw.getString("pw_encap_type"));
        int direct = Integer.valueOf(pw.getString("direct"));
        vpwspw.setPwDirection(direct);
        long cir = Long.parseLong(pw.getString("cir"));
        long pir = Long.parseLong(pw.getString("pir"));
	    svrQosPw1.setDirection(0); // up_bin or down_bin
        svrQosPw1.setBandwidthEnable(1); // enable
        svrQosPw1.setCir(cir); 
        svrQosPw1.setPir(pir); 
        // PW_LSP
        svrQosPw2.setDirection(1); // lsp
        svrQosPw2.setBandwidthEnable(0); 
        int position = Integer.valueOf(pw.getString("position"));  
        vpwspw.setPwRole(position);
        // Labels are read only for encapsulation type 1. Otherwise they stay unset.
        if (pwEncapType == 1) {
            long ingressLabel = Long.parseLong(pw.getString("ingress_label"));
            vpwspw.setReceiveLabel(ingressLabel);
            long egressLabel = Long.parseLong(pw.getString("egress_label"));
            vpwspw.setTransmitLabel(egressLabel);
        } 
        // peer_lsr_id arrives as an unsigned 32-bit integer and is stored as dotted text by
        // longToIP.
        long peerlsrid = Long.parseLong(pw.getString("peer_lsr_id"));
        String peerLsrId = longToIP(peerlsrid);
        vpwspw.setPeerIp(peerLsrId); 
        svrQosPw1.setPeerIp(peerLsrId);
        svrQosPw2.setPeerIp(peerLsrId);
        int tunnelNum = Integer.valueOf(pw.getString("tunnel_num"));
        JSONArray tunnelKey = JSONArray.parseArray(pw.getString("tunnel_key"));
        // Reads the first tunnel_num entries, each overwriting the tunnel name, so the pseudowire
        // keeps only the last tunnel's name.
        for (int i = 0; i < tunnelNum; i++) {
            JSONObject tunnel = tunnelKey.getJSONObject(i);
            String tunnelName = tunnel.getString("tunnel_name");
            vpwspw.setTunnelName(tunnelName);
        }
        int ctrlWord = Integer.valueOf(pw.getString("ctr_word"));
        vpwspw.setCtrlWord(ctrlWord);
        int reqVlanid = Integer.valueOf(pw.getString("req_vlanid"));
        // 65535 is mapped to -1, the same "no VLAN" value as 0 in syncAdd.
        if (reqVlanid == 65535) {
            vpwspw.setRequestVlanId(-1); 
        } else {
            vpwspw.setRequestVlanId(reqVlanid);
        }
        int pwEnable = Integer.valueOf(pw.getString("pw_enable"));
        // Only 0 and 1 set the flag. Any other value leaves enable unset.
        if (pwEnable == 0) {
            vpwspw.setEnable(false);
        } else if (pwEnable == 1) {
            vpwspw.setEnable(true);
        }
        // The TPID is stored as lowercase hex without a prefix. For example, 33024 becomes "8100".
        // It is stored only when pw_type is 4.
        int tpid = Integer.valueOf(pw.getString("tpid"));
        String vlanTpId = Integer.toHexString(tpid);
        if (pwType == 4) {
            vpwspw.setVlanTpId(vlanTpId); 
        }
        vpwsPwMos.add(vpwspw);
        svrQosPwMos.add(svrQosPw1);
        svrQosPwMos.add(svrQosPw2);
        // pw_oam_attr is required, and each pseudowire gets exactly one OAM group built from it.
        JSONObject pwOamAttr = JSONObject.parseObject(pw.getString("pw_oam_attr"));
        Meg meg = new Meg();
        initMeg(meg); 
        // setMegAttr also adds this meg to megMos, so each PW contributes its Meg once.
        setMegAttr(meg, pwOamAttr); 
        
		return 0;
    }
    
    /**
     * Fills an OAM group with ME type 1 and its fields from pw_oam_attr, then appends it to
     * megMos. cc_en values other than 0 and 1 leave the CC send flag unset.
     */
    private void setMegAttr(Meg meg,JSONObject pwOamAttr) throws JSONException
    {
        meg.setMeType(1);
        
        String meg_name = pwOamAttr.getString("meg_name");
        meg.setMegName(meg_name);
        int meg_mode = Integer.parseInt(pwOamAttr.getString("meg_mode"));
        meg.setMegMode(meg_mode);
        String meg_id = pwOamAttr.getString("meg_id");
        meg.setMegId(meg_id);
        int cc_interval = Integer.parseInt(pwOamAttr.getString("cc_interval"));
        meg.setCcInterval(cc_interval);
        int cc_exp = Integer.parseInt(pwOamAttr.getString("cc_exp"));
        meg.setCcExp(cc_exp);
        int detect_mode = Integer.parseInt(pwOamAttr.getString("detect_mode"));
        meg.setDetectMode(detect_mode);
        int oam_en = Integer.parseInt(pwOamAttr.getString("oam_en"));
        meg.setOamActiveState(oam_en);
        int cc_en = Integer.parseInt(pwOamAttr.getString("cc_en"));
        if (cc_en == 0) {
            meg.setCcSendEnable(false);
        } else if (cc_en == 1) {
            meg.setCcSendEnable(true);
        }
        int meg_level = Integer.parseInt(pwOamAttr.getString("meg_level"));
        meg.setMegLevel(meg_level);
        int sd_th = Integer.parseInt(pwOamAttr.getString("sd_th"));
        meg.setOamLmSd(sd_th);
        int sf_th = Integer.parseInt(pwOamAttr.getString("sf_th"));
        meg.setOamLmSf(sf_th);
        
        // Adding here rather than in handelPwList means every call contributes exactly one group.
        megMos.add(meg);
       
    }

    /**
     * 初始化Meg表
     * @param meg
     */
    private void initMeg(Meg meg) {
        // Gives the group the current devID on VR 0 and marks it deployed.
        meg.setDevID(devID);
        meg.setVrID(0);
        meg.setDeployStatus(DEPLOY);
    }

    /**
     * 拼接接口表，只用于查询interfaceMo的ifName，是否存在的唯一判据
     * @param uni
     * @param interfaceMo
     * @throws JSONException 
     */
    private void speellInterfaceMo(JSONObject uni, Interface interfaceMo) throws JSONException { 
		// The port position is built as shelf/board/subcard/port, for example "1/3/0/2". The
		// stored Interface is then looked up by devID and that position.
		JSONObject physicalPort = JSONObject.parseObject(uni
				.getString("physical_port"));
				int shelfid = Integer.parseInt(physicalPort.getString("shelf_id"));
				int boardid = Integer.parseInt(physicalPort.getString("board_id"));
				int subcardid = Integer.parseInt(physicalPort.getString("sub_card_id"));
				int portid = Integer.parseInt(physicalPort.getString("port_id"));
				String ifPosition = shelfid + "/" + boardid + "/" + subcardid
						+ "/" + portid;
		Interface mo = new Interface();
		mo.setDevID(devID); 
		mo.setIfPosition(ifPosition);
        List<Interface> ifmMoList = new ArrayList<Interface>();
        ifmMoList.add(mo);
        // A DAO without a Context is used only for this read.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifPosition"};
        Collection<Interface> ifmMoCol = null;
        try {
            ifmMoCol = dao.queryByFields(Interface.class, fieldNames, ifmMoList, false);
            if (!CollectionUtils.isEmpty(ifmMoCol)) { 
                
                // Every stored field is copied onto the caller's object. With several matches the
                // last one wins, and with none the ifName stays null, which handelIfList treats as
                // a missing port.
                for (Interface iter : ifmMoCol) {
                    interfaceMo.setDevID(iter.getDevID());
                    interfaceMo.setVrID(iter.getVrID());
                    interfaceMo.setIfName(iter.getIfName());
                    interfaceMo.setIfIndex(iter.getIfIndex());
                    interfaceMo.setiQIfType(iter.getiQIfType());
                    interfaceMo.setIfPhyType(iter.getIfPhyType());
                    interfaceMo.setIfPosition(iter.getIfPosition());
                    interfaceMo.setIfParentIfName(iter.getIfParentIfName());
                    interfaceMo.setIfNumber(iter.getIfNumber());
                    interfaceMo.setIsL2SwitchPort(iter.getIsL2SwitchPort());
                    interfaceMo.setIfAdminStatus(iter.getIfAdminStatus());
                    interfaceMo.setIfLinkProtocol(iter.getIfLinkProtocol());
                    interfaceMo.setIfRouterType(iter.getIfRouterType());
                    interfaceMo.setIfMtu(iter.getIfMtu());
                    interfaceMo.setIfMac(iter.getIfMac());
                    interfaceMo.setIfOperStatus(iter.getIfOperStatus());
                    interfaceMo.setIfOperSpeed(iter.getIfOperSpeed());
                    interfaceMo.setDeployStatus(iter.getDeployStatus());
                    interfaceMo.setFdn(iter.getFdn());
                    interfaceMo.setIsActorBearSrv(iter.getIsActorBearSrv());
                    interfaceMo.setIfVMTMac(iter.getIfVMTMac());
                }
            }
        } catch (VMFException e) {
            // Lookup failure is logged only. The caller then sees a null ifName and returns its
            // own error code.
            logger.error("TEETHServiceSyncHandler.queryIfName is fail: " + e);
        }
    }

    /**
     * 处理ifList节点
     * @param ifMo
     * @param vpwsInstance
     * @throws JSONException 
     */
    private int handelIfList(JSONObject ifMo, VpwsInstance vpwsInstance) 
    		throws JSONException {
        // Only if_type 1 (UNI) builds objects. Type 2 is logged, and other values are ignored.
        // Either way the method returns 0.
        JSONObject logicInterface = JSONObject.parseObject(ifMo
                .getString("logic_interface"));
        Interface interfaceMo = new Interface();
        EthSubIf ethsubif = new EthSubIf();
        int ifType = Integer.parseInt(logicInterface.getString("if_type"));
		if (ifType==1) { // 1 UNI logsicinterface
        	JSONObject uni = JSONObject.parseObject(logicInterface
                    .getString("uni")); 
				// The stored port must be looked up first: its name, FDN and VR are needed below.
				speellInterfaceMo(uni, interfaceMo);			
            String ifName = uni.getString("if_name");
            // The if_index from JSON replaces the one copied from storage.
            long ifIndex = Long.parseLong(uni.getString("if_index"));
            interfaceMo.setIfIndex(ifIndex);
            if(interfaceMo.getIfName() == null)
            {
                logger.error("The main interface does not exist!");
                return 38662;
            }
            int tagRole = Integer.parseInt(uni.getString("tag_role"));
            vpwsInstance.setServiceMode(tagRole);
            int tagNum = Integer.parseInt(uni.getString("tag_num"));
            // No tags means port mode: the main port itself is added, and no sub-interface is
            // built.
            if(tagNum == 0)
            {
                interfaceMos.add(interfaceMo);
            }
            // Each tag rewrites the same Interface and EthSubIf, so after the loop only one of
            // each is added, carrying the sub-interface name and the last tag's flow settings.
            if(tagNum!=0)
			{
                JSONArray tagList = JSONArray
                        .parseArray(uni.getString("tag_list"));
                List<Integer> tagIdList = new ArrayList<Integer>();
				for (int i = 0; i < tagList.size(); i++) {
					JSONObject tag = tagList.getJSONObject(i);
                    String tagId = tag.getString("tag_id"); // tagID的处理逻辑,例：1,2,3,4:1,2,3,0-3:1,2,3,4-6
                    // The list grows across iterations, so on the last tag the multi-tag string
                    // covers all tag IDs seen.
                    tagIdList.add(Integer.valueOf(tagId));
                    int vlanSubIfType = Integer.parseInt(tag.getString("vlan_sub_if_type"));// 获得流类型(单、多),tagId对应的流属性

                     // The sub-interface name comes from if_name in the JSON, not from the stored
                     // port name.
                     String subIfName = ifName;
                    int iQIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(subIfName); // 子接口类型--维护在接口map
                    // A sub-interface name must contain a dot. Without one the whole service fails
                    // with an error code.
                    if (subIfName == null || subIfName.split("\\.").length < 2){
                        logger.error("get subIfName error! subIfName is {}",subIfName);
                        return 1090646019;
                    }
                    // For "GE0/1/0.100" the parent is "GE0/1/0" and the number is "100".
                    String ifParentIfName = subIfName.split("\\.")[0];// 父接口名
                    String ifNumber = subIfName.split("\\.")[1];// 子接口号
                    String ifmFdn = interfaceMo.getFdn();
                    // Any existing ",SUBIF" suffix is cut off before the new number is appended.
                    // For example, "A,SUBIF=5" becomes "A,SUBIF=100".
                    String fdn = ifmFdn.split(",SUBIF")[0];
                    String subFdn = fdn + ",SUBIF=" + ifNumber;
                    interfaceMo.setIfName(subIfName);
                    interfaceMo.setiQIfType(iQIfType);
                    interfaceMo.setIfPosition("--");
                    interfaceMo.setIfParentIfName(ifParentIfName);
                    interfaceMo.setIfNumber(ifNumber);
                    interfaceMo.setIfMtu(1500);
                    interfaceMo.setDeployStatus(DEPLOY);
                    interfaceMo.setFdn(subFdn);
					ethsubif.setDevID(interfaceMo.getDevID());
					ethsubif.setVrID(interfaceMo.getVrID());
					ethsubif.setIfName(interfaceMo.getIfName()); 
					// A single tag gives flow type 0 with that VLAN ID. Multiple tags give flow
					// type 3 with a compressed range string. Any other type leaves the flow unset.
					if (vlanSubIfType==1) { //  1 SINGLE_TAG
                        ethsubif.setFlowType(0);
						ethsubif.setVlanTypeVid(Integer.parseInt(tagId));
					} else if (vlanSubIfType == 2) { // 2 MULTI_TAG
						ethsubif.setFlowType(3);
                        ethsubif.setDot1qBitmapToDb(handleTagIdList(tagIdList));
                    }
					ethsubif.setTag(2);
					ethsubif.setArpBroadcastEnable(true); 
                    // 子接口表处理完毕
				}
                // Added after the loop, so one Interface and one EthSubIf per if_list entry.
                interfaceMos.add(interfaceMo);
                ethSubIfMos.add(ethsubif);
            } // ethsubinterface处理完毕
            
        } else if (ifType == 2) { // 2 NNI_logicinterface_only_stack
            logger.info("Nni process at this time!"); 
        }
		return 0;
    }

    /**
     * Compresses VLAN IDs into sorted runs. For example, [5,1,2,3,7,8] becomes "1-3,5,7-8", [4]
     * becomes "4", and [3,4,5] becomes "3-5". The list must not be empty. The handelIfList caller
     * always adds an element before calling.
     */
    private String handleTagIdList(List<Integer> tagIdList) {
        // The copy keeps the sort and removals below from changing the caller's list.
        List<Integer> list = new ArrayList<Integer>(tagIdList);
        if (list.size() == 1) {
            logger.info("tagId is {} ",list.get(0) );
            return String.valueOf(list.get(0));
        }
        
        Collections.sort(list);

        // This local builder shadows the static sb field.
        StringBuilder sb = new StringBuilder();
        // 首尾相差size-1 为连续
        if ((list.get(list.size() - 1) - list.get(0)) == (list.size() - 1)) {
            return handleContinuousList(list);
        }
        // Each pass peels off the leading run. removeAll drops every occurrence of its values, so
        // duplicates are removed too, for example [2,2] gives "2".
        while (list.size() > 0) {
            List<Integer> tmpTagIdList = handleDiscontinuousList(list);
            if (tmpTagIdList.size() == 1) {
                sb.append(tmpTagIdList.get(0)).append(",");
            } else {
                sb.append(handleContinuousList(tmpTagIdList)).append(",");
            }
            list.removeAll(tmpTagIdList);
        }

        // Drops the trailing comma left by the last appended run.
        sb.deleteCharAt(sb.length() - 1);
        logger.info("tagId is {} ",sb);
        return sb.toString();

    }

    /**
     * Returns the leading run of values that each differ by exactly 1 from the previous one. For
     * example, [1,2,3,5,7] gives [1,2,3].
     */
    private List<Integer> handleDiscontinuousList(List<Integer> tagIdList) {
        List<Integer> tmpList = new ArrayList<Integer>();
        for (int i = 0; i < tagIdList.size(); i++) {
            tmpList.add(tagIdList.get(i));
            if ((i + 1) < tagIdList.size()
                    && (tagIdList.get(i + 1) - tagIdList.get(i)) != 1) {
                break;
            }
        }
        return tmpList;
    }

    /**
     * Formats a run as first-last. For example, [5,6,7,8] gives "5-8".
     */
    private String handleContinuousList(List<Integer> tagIdList) {
        return tagIdList.get(0) + "-" + tagIdList.get(tagIdList.size() - 1);
    }

    /**
     * 通过phyNEID获取transNe
     * @param phyNEID
     * @return
     */
    private TETransNE getTransNE(int phyNEID) {
        // Returns whatever the element list lookup gives. handelServiceAttr treats null as an
        // unknown element.
        TETransNE ne = TEServiceCenter.getTENEListIF().getNEByPhyID(phyNEID);
        return ne;
    }

    private String longToIP(long longIp){
        StringBuffer sb = new StringBuffer(15);
        sb.append(String.valueOf((longIp >>> 24)));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x00FFFFFF) >>> 16));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x0000FFFF) >>> 8));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x000000FF)));
        return sb.toString();
    }

    /**
     * Builds "NE=<devID>,PWE3=<serviceType>|<instanceName>|". For devID 12, service type 2 and
     * name abc, the result is "NE=12,PWE3=2|abc|".
     */
    public String getFdn(VpwsInstance mo) { 
        StringBuffer sbf = new StringBuffer();
        sbf.append("NE=").append(mo.getDevID()).append(",")
                .append("PWE3=").append(mo.getServiceType()).append("|")
                .append(mo.getInstanceName()).append("|"); 
        return sbf.toString();
    }   
}
