/*
 * Turns a create-service-link request into ATM PVP and PVC creations on their ATM interfaces, then
 * builds the response. decode walks every forwarding table and every link in it. It adds each new
 * PVP or PVC and its parent interface to the transaction context's change records, and writes the
 * new object's FDN back into the request's link key. encode reads the outcome from that context.
 * The forwarding table list, the device ID list and the E2E flag are fields that decode fills and
 * encode reads, so decode must run first on the same instance.
 */
package com.huawei.vmf.adapter.ifm.business.task.atm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnAesLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLink;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTbl;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTblList;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkRpt;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.Activator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IP over ATM PW.
 * 
 */
public class QAsnCreateSrvLinkTask extends AbstractConfigQTask<QAsnCreateSrvLinkReq, QAsnCreateSrvLinkRsp> {

  /**
   * isE2E.
   * 
   */
  private boolean isE2E = true;

  /**
   * neids.
   * 
   */
  private List<Integer> neids = new ArrayList<Integer>();

  /**
   * QEvent_CreateSrvLink.
   * 
   */
  private static int QEvent_CreateSrvLink = 0x10025;
  
  /**
   * Runs as a MODIFY operation and registers a default composite service for AtmInterface, the
   * type whose change record encode uses to build the result.
   */
  public QAsnCreateSrvLinkTask(){
    super(EOperationType.MODIFY);
    addMoCompositeService(AtmInterface.class,new DefaultCompositeService(AtmInterface.class));
  }
  /**
   * fwrdTblList.
   * 
   */
  QAsnSrvFwrdTblList fwrdTblList;

  @Override
  protected void decode(QAsnCreateSrvLinkReq req, Task task,
      IAsnTranslationContext asnTranslatorContext) {
    createAtmLink(req,asnTranslatorContext);
  }

  /**
   * createAtmLink.
   * 
   */
  private void createAtmLink(QAsnCreateSrvLinkReq req,IAsnTranslationContext asnTranslatorContext) {
    // Kept in a field because encode returns this same list, whose link keys are filled in below,
    // as the response's forwarding tables.
    fwrdTblList = req.fwrdTblList;
    Iterator<QAsnSrvFwrdTbl> fwrdlist = fwrdTblList.iterator();
    Map<String,AtmInterface> atmIfMap = new HashMap<String, AtmInterface>();
    // Cleared so that an instance used again does not send the report event to devices from an
    // earlier request.
    neids.clear();
    // The task flag bytes are read as UTF-8. Any value other than "NMLIP_PWE3" marks the request
    // as not end-to-end, and that makes encode send the report event.
    String flag = new String(getAsnTaskFlag(req),StandardCharsets.UTF_8);
    if (!flag.equals("NMLIP_PWE3")) {
      isE2E = false;
    }
    InterfaceFdnParser ifFdnParser = new InterfaceFdnParser();
    Context context = asnTranslatorContext.getTransactionContext();
    // The three change records are fetched once, before the loops, so every link adds to the same
    // records of this transaction.
    IMOChangeRecord<AtmPvc> pvcRec = context.addChangeRecord(AtmPvc.class);  
    IMOChangeRecord<AtmPvp> pvpRec = context.addChangeRecord(AtmPvp.class);
    IMOChangeRecord<AtmInterface> atmRec = context.addChangeRecord(AtmInterface.class);
    while (fwrdlist.hasNext()) {
      QAsnSrvLinkList linkList = fwrdlist.next().linkList;
      Iterator<QAsnSrvLink> linkIt = linkList.iterator();
      while (linkIt.hasNext()) {
        QAsnSrvLink newLink = linkIt.next();
        // Null links and links without an AES part are logged and skipped. They get no PVP or PVC,
        // and their link key is left unchanged.
        if(null == newLink){
          getLogger().info("The newLink is null.");
          continue;
        }
        QAsnAesLink newAesLink = newLink.poAesLink;
        if(newAesLink == null){
          getLogger().info("The newAesLink is null.");
          continue;
        }
        QAsnUniResID srcSapKey = newLink.srcSapKey;
        // The source SAP key is parsed into an interface that supplies the device ID, VR ID and
        // interface name for everything built from this link.
        Interface srcSapMo = ifFdnParser.getIndexMo(srcSapKey);
        // Each device ID is collected only once, and encode sends the report event to these
        // devices.
        if(!neids.contains(srcSapMo.getDevID())){
          neids.add(srcSapMo.getDevID());
        }
        AtmInterface atmIn;
        // One AtmInterface is kept per interface name, so links on the same port add to a single
        // parent object instead of creating duplicates. The key is the device ID together with
        // the name.
        String atmIfKey = srcSapMo.getDevID() + "/" + srcSapMo.getIfName();
        if(atmIfMap.containsKey(atmIfKey)){
          atmIn = atmIfMap.get(atmIfKey);
        }else{
          atmIn = new AtmInterface();
          atmIn.setDevID(srcSapMo.getDevID());
          atmIn.setVrID(srcSapMo.getVrID());    
          atmIn.setIfName(srcSapMo.getIfName());
          atmIfMap.put(atmIfKey,atmIn);
        }        
        // srcVci of -1 marks a PVP link, otherwise it is a PVC link
        if(newAesLink.srcVci == -1){
          // For a PVP only VPIs are used: the source VPI becomes the PVP's VPI and the sink VPI
          // its mapped PVP. For example, srcVpi 5 and snkVpi 7 give vpi 5 and atmMapPvp 7. A
          // missing ingress or egress QoS policy gives an empty service name.
          int newSrcVpi = newAesLink.srcVpi;
          int newSnkVpi = newAesLink.snkVpi;
          String newInServiceName = (null == newLink.poIngrQosPolicy) ? "" : StringUtil
              .globalString(newLink.poIngrQosPolicy.strPolicyName);
          String newOutServiceName = (null == newLink.poEgrQosPolicy) ? "" : StringUtil
              .globalString(newLink.poEgrQosPolicy.strPolicyName);
          AtmPvp newAtmPvp = new AtmPvp();
          newAtmPvp.setDevID(srcSapMo.getDevID());
          newAtmPvp.setVrID(srcSapMo.getVrID());
          newAtmPvp.setIfName(srcSapMo.getIfName());
          newAtmPvp.setVpi((long) newSrcVpi);
          newAtmPvp.setAtmMapPvp(newSnkVpi);
          newAtmPvp.setAtmInServiceName(newInServiceName);
          newAtmPvp.setAtmOutServiceName(newOutServiceName);
          newAtmPvp.setAtmBidirectional(AtmPvp.ATM_BIDIRECTIONAL_ENUM.BIDIRECTIONAL);
          pvpRec.addCreate(newAtmPvp);
          // A newly built AtmInterface may have no PVP list. In that case a one-element list is
          // passed to addAtmPvps; otherwise the PVP is appended to the existing list.
          if(null != atmIn.getAtmPvps()){
            atmIn.getAtmPvps().add(newAtmPvp);
          }else{
            List<AtmPvp> atmPvps = new ArrayList<AtmPvp>();
            atmPvps.add(newAtmPvp);
            atmIn.addAtmPvps(atmPvps);
          }      
          // The interface is recorded as modified once per link, even when several links share it,
          // with an ifName change item whose second value is null.
          atmRec.addModify(atmIn,new PropertyChangeItem("ifName", atmIn.getIfName(), null));
          // The new PVP's FDN is stored in the request's own link key. encode returns that same
          // table list, so the caller receives the FDN of each created object.
          newLink.linkKey.strFDN = newAtmPvp.getFdn().getBytes(StandardCharsets.UTF_8);
        }else{
          // For a PVC, the source VPI/VCI become the circuit and the sink VPI/VCI its mapping. For
          // example, source 1/32 and sink 2/40 give vpi 1, vci 32, mapVpi 2 and mapVci 40.
          int newSrcVpi = newAesLink.srcVpi;
          int newSrcVci = newAesLink.srcVci;
          int newSnkVpi = newAesLink.snkVpi;
          int newSnkVci = newAesLink.snkVci;
          String newInServiceName = (null == newLink.poIngrQosPolicy) ? "" : StringUtil
              .globalString(newLink.poIngrQosPolicy.strPolicyName);
          String newOutServiceName = (null == newLink.poEgrQosPolicy) ? "" : StringUtil
              .globalString(newLink.poEgrQosPolicy.strPolicyName);
          AtmPvc newAtmPvc = new AtmPvc();
          newAtmPvc.setDevID(srcSapMo.getDevID());
          newAtmPvc.setVrID(srcSapMo.getVrID());
          newAtmPvc.setIfName(srcSapMo.getIfName());
          newAtmPvc.setVci((long) newSrcVci);
          newAtmPvc.setVpi((long) newSrcVpi);
          newAtmPvc.setMapVci((long) newSnkVci);   
          newAtmPvc.setMapVpi((long) newSnkVpi);
          newAtmPvc.setAtmInServiceName(newInServiceName);
          newAtmPvc.setAtmOutServiceName(newOutServiceName);
          newAtmPvc.setAtmBidirectional(AtmPvc.ATM_BIDIRECTIONAL_ENUM.BIDIRECTIONAL);
          pvcRec.addCreate(newAtmPvc);
          // As with PVPs, the PVC either starts a new list through addAtmPvcs or is appended to
          // the interface's existing one.
          if(null != atmIn.getAtmPvcs()){
            atmIn.getAtmPvcs().add(newAtmPvc);
          }else{
            List<AtmPvc> atmPvcs = new ArrayList<AtmPvc>();
            atmPvcs.add(newAtmPvc);
            atmIn.addAtmPvcs(atmPvcs);
          }      
          atmRec.addModify(atmIn,new PropertyChangeItem("ifName", atmIn.getIfName(), null));
          // Writes the PVC's FDN into the link key so it reaches the caller through the response
          // tables.
          newLink.linkKey.strFDN = newAtmPvc.getFdn().getBytes(StandardCharsets.UTF_8);
        }               
      }
    }

  }

  /**
   * The result is derived from the AtmInterface changes and the transaction's operation result.
   * Only a result of 0 fills in the tables, sends the event and reloads termination data.
   */
  @Override
  protected void encode(QAsnCreateSrvLinkRsp rsp,
      IAsnTranslationContext asnTranslatorContext) {
    Context context = asnTranslatorContext.getTransactionContext();
    OperResult operResult = context.getOperResult();
    Set<AtmInterface> interfaces = context.getChangeRecord(AtmInterface.class).getAllChanges();
    QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces,
        operResult);
    rsp.result = oResult;
    if (0 == oResult.result) {
      rsp.srvFwrdTblList = fwrdTblList;
      // For requests that are not end-to-end, the updated tables go as a reliable event to the
      // devices collected in decode. A failed send is only logged, so the response still reports
      // success, and the info log is written either way.
      if (isE2E == false) {
        QAsnCreateSrvLinkRpt createSrvLink = new QAsnCreateSrvLinkRpt();
        createSrvLink.srvFwrdTblList = fwrdTblList;
        IMessageSession ims = new MdpSessionImpl();
        try {
          ims.sendReliableEvent(QEvent_CreateSrvLink, createSrvLink, neids);
        } catch (VMFException e) {
          getLogger().error("encode is fail!" + e);
        }
        getLogger().info(
            "sendReliableEvent:" + createSrvLink.getClass().getName());
      }
      // After a successful creation, termination data is reloaded through the interface service
      // obtained from the Activator.
      IInterfaceService interfaceService = Activator
          .getService(IInterfaceService.class);
      interfaceService.reloadTerminationData(asnTranslatorContext);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.huawei.vmf.adapter.framework.task.AbstractConfigQTask#getAsnBestEffort(Object)
   */
  @Override
  protected Integer getAsnBestEffort(QAsnCreateSrvLinkReq req) {
    return 1;
  }

  @Override
  protected byte[] getAsnTaskFlag(QAsnCreateSrvLinkReq req) {
    // decode builds a String from these bytes, so poTaskFlag must not be null there.
    return  req.poTaskFlag;
  }
}
