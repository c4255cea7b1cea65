/*
 * Deletes ports either from an explicit list or for a whole board. The list path runs a veto check
 * event, asks the NE to delete the ports, keeps only ports whose NE error code is 0, refreshes
 * their type and name from the stored model, and sends an extra SDH port deletion report for
 * boards that can switch between SDH and OTN. It then removes the ports from the model and their
 * interface records before notifying the web service. The board path checks listeners, deletes all
 * ports of the board from the model and announces this with after-delete events.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_inventory_port.QAsnDelPortRpt;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.notify.TEBoardChangeListener;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class TEV8DelPortBean {
    private final Logger logger = LoggerFactory.getLogger(TEV8DelPortBean.class);

    /**
     * Returns FAILED for an empty list, the failing result of the check or NE call, error code 2
     * when no port succeeded, and otherwise the NE result with error code 1 if some port failed.
     * The NE id of the first port is used for the whole list.
     */
    public Result<?> delPort(List<TETransPort> teportList) {
        logger.debug("TEV8DelPortBean.delPort():start del Port:" + teportList.toString());
        if (teportList.isEmpty()) {
            return Result.FAILED();
        }
        int neid = teportList.get(0).getDevID();
        Result<?> result = Result.SUCESS();
        // Let listeners veto the deletion before anything is sent to the NE
        MapEvent preDelEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.PRE_DEL_PORT_TOPIC", neid);
        // This event carries the NE id, unlike the one sent by the board-based delPort.
        preDelEvent.setObject(List.class.getName(), teportList);
        result = TEServiceCenter.getNemgrEventService().checkSyncEvent(preDelEvent);
        if (result.isFailed()) {
            return result;
        }
        Result<Map<TETransPort, ErrorInfo>> iret = TELogicEntityNetconf.getInstance().deleteLogicPort(neid, teportList);
        if (iret.isFailed()) {
            return iret;
        }
        Result<Map<TETransPort, ErrorInfo>> addPortReturn = iret;
        List<TETransPort> sucessPortList = new ArrayList<>();
        Set<Map.Entry<TETransPort, ErrorInfo>> allEntry = addPortReturn.getResultObj().entrySet();
        if (!allEntry.isEmpty()) {
            Iterator<Map.Entry<TETransPort, ErrorInfo>> it = allEntry.iterator();
            StringBuffer loggerString = new StringBuffer();
            while (it.hasNext()) {
                Map.Entry<TETransPort, ErrorInfo> entry = it.next();
                // Unlike board deletion, only code 0 counts as success here; any other code keeps
                // the port in the model.
                if (entry.getValue().getErrorCode() == 0) {
                    sucessPortList.add(entry.getKey());
                } else {
                    loggerString.append("TEV8DelPortBean.delPort() add port to ne failed:" + entry.getKey().toString()
                        + "," + entry.getValue().toString() + System.lineSeparator());
                    iret.setErrcode(1);
                }
            }
            if (loggerString.length() != 0) {
                logger.debug(loggerString.toString());
            }
            iret.setResultObj(addPortReturn.getResultObj());
        } else {
            // An empty outcome map is read as every requested port deleted.
            sucessPortList.addAll(teportList);
        }
        // With no successful port nothing is removed locally; error code 2 separates this case
        // from partial failure.
        if (sucessPortList.isEmpty()) {
            logger.info("TEV8DelPortBean.delPort():no sucess add port");
            iret.setErrcode(2);
            return iret;
        }
        List<TETransPort> refillList = new ArrayList<>();
        for (TETransPort tp : sucessPortList) {
            // Only ports found in the model get their type and name refreshed and join refillList,
            // which feeds the web service event; ports not found are still deleted from the model
            // and relation tables with their own fields.
            Result<TETransPort> re = TEServiceFactory.getTEMOService().getPortByNO(tp);
            if (re.isSucess() && re.getResultObj() != null) {
                // Copying type and name onto the request object matters because delPortFromRelTab
                // filters on these two fields.
                tp.setPortType(re.getResultObj().getPortType());
                tp.setEntName(re.getResultObj().getEntName());
                try {
                    // Stays -1 when the board lookup fails, and that value is then passed to the
                    // capability check.
                    int cptype = -1;
                    TETransPort teport = re.getResultObj();
                    Result<TETransBoard> boardResult = TEServiceCenter.getTEMOService().getBoardBySlot(teport.getDevID(),
                        teport.getSubrackid(), teport.getSlotid());
                    if (boardResult.isSucess() && null != boardResult.getResultObj()) {
                        cptype = boardResult.getResultObj().getType();
                    }
                    // Boards that switch between SDH and OTN also report the deleted SDH port
                    boolean isSDHWDMPortSwitch =
                        TESpecialAttrMgr.getInstance().isCPSupportByType(cptype, "TECMDCODE_GET_CPOBJINFO",
                            "ATTR_SDH_OR_OTN_SWITCH");
                    if (isSDHWDMPortSwitch && ((teport.getPortLevel() != null && teport.getPortLevel().contains("STM"))
                        || (teport.getEntName() != null && teport.getEntName().contains("SDH-")))) {
                        QAsnDelPortRpt rpt = new QAsnDelPortRpt();
                        rpt.userID = TaskContext.getUserID();
                        List<TETransPort> sdhport = new ArrayList<TETransPort>();
                        // The stored port object itself is renamed before its index is encoded
                        // into the report.
                        teport.setName("SDH-" + teport.getPortid());
                        sdhport.add(teport);
                        rpt.portIndexList = TEV8ModifyPortBean.getInstance().encodeQAsnPortIndexList(sdhport);
                        IMessageSession session = new MdpSessionImpl();
                        session.sendReliableEvent(2191375, rpt);
                    }
                } catch (VMFException e) {
                    logger.error("deltePort errror");
                }
                refillList.add(tp);
            }
        }

        // Order: model deletion first, then interface records, then the web service event built
        // from refillList.
        TEServiceFactory.getTEMOService().delPort(sucessPortList);
        delPortFromRelTab(sucessPortList);
        TEBoardChangeListener tbc = new TEBoardChangeListener();
        tbc.sendDelReliableEventToEmlWebsvc(refillList);
        logger.debug("TEV8DelPortBean.delPort():end del port:" + teportList.toString());
        return iret;
    }

    /**
     * For each named port of the matching type, deletes any existing Interface, EfmInterface and
     * EthernetIf record with the same device id and interface name. Each record is checked with
     * dao.exists so only stored records are queued as deletions in the context, and the three
     * types are merged in one call at the end. Any VMFException is logged and swallowed, so the
     * caller is not told of a failure.
     */
    private void delPortFromRelTab(List<TETransPort> delPorts) {
        try {
            Context context = new Context();
            IMOChangeRecord<Interface> ifReCord = context.addDBChangeRecord(Interface.class);
            IMOChangeRecord<EthernetIf> eifReCord = context.addDBChangeRecord(EthernetIf.class);
            IMOChangeRecord<EfmInterface> efmReCord = context.addDBChangeRecord(EfmInterface.class);
            IDao dao = DaoFactory.getInstance().getDefaultDao(context);
            // Working on a copy keeps tempiter.remove() from altering the caller's list.
            List<TETransPort> cloneDels = new ArrayList<TETransPort>();
            cloneDels.addAll(delPorts);
            Iterator<TETransPort> tempiter = cloneDels.iterator();
            StringBuffer loggerString = new StringBuffer();
            while (tempiter.hasNext()) {
                TETransPort port = tempiter.next();
                // Only named ports of type 1025 have related interface records
                if (StringUtils.isEmpty(port.getEntName()) || port.getPortType() != 1025) {
                    tempiter.remove();
                    continue;
                }
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setIfName(port.getEntName());
                boolean isExist = !CollectionUtils.isEmpty(dao.exists(Interface.class, Arrays.asList(ifm)));
                if (isExist) {
                    ifReCord.addDelete(ifm);
                    loggerString.append("[TEV8DelPortBean]del interface mo to context. " + ifm + System.lineSeparator());
                }
                EfmInterface efm = new EfmInterface();
                efm.setDevID(port.getDevID());
                efm.setIfName(port.getEntName());
                isExist = !CollectionUtils.isEmpty(dao.exists(EfmInterface.class, Arrays.asList(efm)));
                if (isExist) {
                    efmReCord.addDelete(efm);
                    loggerString.append(
                        "[TEV8DelPortBean]del EfmInterface mo to context. " + efm + System.lineSeparator());
                }
                EthernetIf eif = new EthernetIf();
                eif.setDevID(port.getDevID());
                eif.setIfName(port.getEntName());
                isExist = !CollectionUtils.isEmpty(dao.exists(EthernetIf.class, Arrays.asList(eif)));
                if (isExist) {
                    eifReCord.addDelete(eif);
                    loggerString
                        .append("[TEV8DelPortBean]del EthernetIf mo to context. " + eif + System.lineSeparator());
                }
            }

            if (loggerString.length() != 0) {
                logger.info(loggerString.toString());
            }
            // Runs after every port is processed, so an exception inside the loop leaves none of
            // the queued deletions merged.
            dao.merge(true, new Class[] {Interface.class, EthernetIf.class, EfmInterface.class});
        } catch (VMFException e) {
            logger.info("[TEV8DelPortBean]db oper failed1", e);
        }

    }

    /**
     * Deletes all ports of one board from the model. When the slot query fails or finds no ports,
     * its result is returned with no event and no deletion. Otherwise a failed check or failed
     * model deletion is returned, a null deletion result becoming FAILED; on success the check
     * result is returned.
     */
    public Result<?> delPort(TETransBoard teboard) {
        logger.debug("Start del Port for board:" + teboard.toString());
        Result<List<TETransPort>> iret = TEServiceFactory.getTEMOService().getPortBySlot(teboard.getDevID().intValue(),
            teboard.getSubrackid(), 255, teboard.getSlotid());
        if (iret.isSucess() && iret.getResultObj() != null && !iret.getResultObj().isEmpty()) {
            // Let listeners veto the deletion of the board's ports
            MapEvent preDelEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.PRE_DEL_PORT_TOPIC");
            preDelEvent.setObject(List.class.getName(), iret.getResultObj());
            iret = (Result<List<TETransPort>>) TEServiceCenter.getNemgrEventService().checkSyncEvent(preDelEvent);
            if (iret.isFailed()) {
                return iret;
            }
            Result<?> result = TEServiceFactory.getTEMOService().delPort(teboard);
            if (null != result && result.isSucess()) {
                // Since iret was reassigned, this event carries the object of the pre-delete check
                // result; it is sent both synchronously and asynchronously.
                MapEvent afterDelEvent = new MapEvent("com.huawei.trans.cpportmgr.impl.AFTER_DEL_PORT_TOPIC");
                afterDelEvent.setObject(List.class.getName(), iret.getResultObj());
                TEServiceCenter.getNemgrEventService().sendSyncEvent(afterDelEvent);
                TEServiceCenter.getNemgrEventService().sendAsyncEvent(afterDelEvent);
            } else {
                return null == result ? Result.FAILED() : result;
            }
            logger.debug("End del port for board:" + teboard.toString());
        }
        return iret;
    }

}
