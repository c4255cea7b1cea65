/*
 * Turns VirtualRouter changes from a transaction context into outgoing reports. handleChanges
 * takes the VirtualRouter change record and processes creates, then deletes, then routers whose
 * "descr" property changed. Each non-empty group is encoded by QAsnNeVrInfoTranslator into the
 * report's lstNeVrInfo list. That report is sent as a reliable event addressed to the group's
 * distinct device IDs, followed by an AsnSendMsgToTrapDllReq naming a library file that depends on
 * the host operating system. Empty groups send nothing, and getTrackMoType limits the listener to
 * VirtualRouter.
 */
package com.huawei.vmf.adapter.lrvr.notify;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeVrInfoList;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnDeleteVrRpt;
import com.huawei.network.qasn.m_q_inventory_ip_common_op.QAsnModifyVrRpt;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnCreateVrRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.lrvr.translation.asn.QAsnNeVrInfoTranslator;
import com.beldatra.imap.common.asn1.common.resource.AsnSendMsgToTrapDllReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

/**
 * vr change notification
 */
public class VirtualRouterChangeListener extends AbstractMOChangeListener
{
    
    /**
     * Fixed-size single-element list, returned unchanged by getTrackMoType.
     */
    private static final Collection<Class<? extends MO>> MO_TYPES = Arrays.<Class<? extends MO>> asList(VirtualRouter.class);
    
    @Override
    public void handleChanges(Context ctx) throws VMFException {
        
        // One record feeds all three handlers, and the call order below fixes the order in which
        // the reports go out.
        IMOChangeRecord<VirtualRouter> vrRecord = ctx.getChangeRecord(VirtualRouter.class);
        
        handleCreate(vrRecord);
        
        handleDelete(vrRecord);
        
        handleModify(vrRecord);
        
    }
    
    private void handleCreate(IMOChangeRecord<VirtualRouter> vrRecord) throws VMFException {
        
        Set<VirtualRouter> vrCreates = vrRecord.getCreates();
        
        if (!vrCreates.isEmpty())
        {
            QAsnCreateVrRpt rpt = new QAsnCreateVrRpt();
            // Every created router is appended to the report's list before the device IDs are
            // gathered.
            encode(vrCreates, rpt.lstNeVrInfo);
            
            // Collects device IDs in first-seen order without duplicates; routers on devices 5, 7,
            // 5 give [5, 7]. contains is a linear scan, so the cost grows with routers times
            // distinct devices.
            List<Integer> neidlist = new ArrayList<Integer>();
            for (VirtualRouter vr : vrCreates)
            {
                if (!neidlist.contains(vr.getDevID()))
                {
                    neidlist.add(vr.getDevID());
                }
            }
            // Each handler uses its own event code (69839 create, 69840 delete, 69841 modify); the
            // trap request after it uses command 2270 in all three.
            sendReliableEvent(69839, rpt, neidlist);
            
            AsnSendMsgToTrapDllReq asnReq = new AsnSendMsgToTrapDllReq();
            asnReq.lMsgCmd = BigInteger.valueOf(2270L);
            asnReq.strCmdDesc = StringUtil.globalByte("Vmf");
            // The library name comes from getRsalarmDll, so it follows the operating system of the
            // running JVM.
            asnReq.strDllName = StringUtil.globalByte(getRsalarmDll());
            logger.info("to IPCommon AsnSendMsgToTrapDllReq: strDllName:"
                    + StringUtil.globalString(asnReq.strDllName));
            sendNotification(asnReq, '8', (byte) 1, 2270);
        }
        
    }
    
    private void handleDelete(IMOChangeRecord<VirtualRouter> vrRecord) throws VMFException {
        
        Set<VirtualRouter> vrDeletes = vrRecord.getDeletes();
        
        if (!vrDeletes.isEmpty())
        {
            QAsnDeleteVrRpt rpt = new QAsnDeleteVrRpt();
            
            // Deleted routers are encoded with the same translator as creates; only the report
            // type and event code differ.
            encode(vrDeletes, rpt.lstNeVrInfo);
            
            List<Integer> neidlist = new ArrayList<Integer>();
            for (VirtualRouter vr : vrDeletes)
            {
                if (!neidlist.contains(vr.getDevID()))
                {
                    neidlist.add(vr.getDevID());
                }
            }
            sendReliableEvent(69840, rpt, neidlist);
            
            AsnSendMsgToTrapDllReq asnReq = new AsnSendMsgToTrapDllReq();
            asnReq.lMsgCmd = BigInteger.valueOf(2270L);
            asnReq.strCmdDesc = StringUtil.globalByte("Vmf");
            asnReq.strDllName = StringUtil.globalByte(getRsalarmDll());
            logger.info("to IPCommon AsnSendMsgToTrapDllReq: strDllName:"
                    + StringUtil.globalString(asnReq.strDllName));
            sendNotification(asnReq, '8', (byte) 1, 2270);
        }
        
    }
    
    /**
     * Shared by all three handlers; the translator is created per call and appends each router in
     * iteration order, with null as its third argument.
     */
    private void encode(Collection<VirtualRouter> vrCreates, QAsnNeVrInfoList vrInfoList) throws VMFException {
        
        QAsnNeVrInfoTranslator ts = new QAsnNeVrInfoTranslator();
        for (VirtualRouter virtualRouter : vrCreates)
        {
            ts.encode(virtualRouter, vrInfoList, null);
        }
        
    }
    
    private void handleModify(IMOChangeRecord<VirtualRouter> vrRecord) throws VMFException {
        
        // Only routers whose "descr" property changed count here; changes to other properties
        // produce no modify report.
        Collection<VirtualRouter> vrModify = vrRecord.getPropertyChangedMO("descr");
        
        if (!vrModify.isEmpty())
        {
            QAsnModifyVrRpt rpt = new QAsnModifyVrRpt();
            encode(vrModify, rpt.lstNeVrInfo);
            List<Integer> neidlist = new ArrayList<Integer>();
            for (VirtualRouter vr : vrModify)
            {
                if (!neidlist.contains(vr.getDevID()))
                {
                    neidlist.add(vr.getDevID());
                }
            }
            // The list of device IDs is deduplicated as in handleCreate, so a device with several
            // changed routers is listed once.
            sendReliableEvent(69841, rpt, neidlist);
            
            AsnSendMsgToTrapDllReq asnReq = new AsnSendMsgToTrapDllReq();
            asnReq.lMsgCmd = BigInteger.valueOf(2270L);
            asnReq.strCmdDesc = StringUtil.globalByte("Vmf");
            asnReq.strDllName = StringUtil.globalByte(getRsalarmDll());
            logger.info("to IPCommon AsnSendMsgToTrapDllReq: strDllName:"
                    + StringUtil.globalString(asnReq.strDllName));
            sendNotification(asnReq, '8', (byte) 1, 2270);
        }
        
    }
    
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPES;
    }
    
    /**
     * Returns the Windows name by default and switches to the .so name when os.name does not
     * contain "windows". Lowercasing with Locale.ENGLISH keeps the match independent of the
     * default locale; a Turkish locale, for instance, would lowercase "I" to a dotless i. An
     * os.name of "Linux" therefore gives "librsalarmdll.so".
     */
    private String getRsalarmDll() {
        String dllname = "rsalarmdll.dll";
        Properties envPro = System.getProperties();
        String osname = envPro.getProperty("os.name");
        if (osname.toLowerCase(Locale.ENGLISH).indexOf("windows") < 0)
        {
            dllname = "librsalarmdll.so";
        }
        return dllname;
    }
}
