/*
 * Turns an ATM traffic-descriptor creation request into a new AtmGlobalService on the request's
 * device in VR 0, unless a service with that name already exists. decode stores the request and
 * checks that a name is present. It then queries the default DAO for an existing service with the
 * same key, maps the numeric service type, picks rate values by list position and records the
 * creation in the transaction context. encode derives the result from that change record and, on
 * success, echoes the request's index and attributes. Any early return from decode leaves nothing
 * recorded for creation.
 */
package com.huawei.vmf.adapter.ifm.business.task.atm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateTrafficDescriptorReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateTrafficDescriptorRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmGlobalService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * ATM流量描述，创建ATM服务模板.
 * 
 */
public class QAsnCreateTrafficDescTask extends 
    AbstractConfigQTask<QAsnCreateTrafficDescriptorReq,QAsnCreateTrafficDescriptorRsp>{

  /**
   * CLP_ZERO_PCR.
   */
  private static final int CLP_ZERO_PCR = 2;
  /**
   * CLP_ZERO_SCR.
   */
  private static final int CLP_ZERO_SCR = 3;
  /**
   * CLP_MBS_VALUE.
   */
  private static final int CLP_MBS_VALUE = 5;
  /**
   * CLP_CDVT_VALUE.
   */
  private static final int CLP_CDVT_VALUE = 6;
  
  /**
   * Set at the start of decode, even when decode returns early, so that encode can copy the index
   * and attributes into the response.
   */
  private QAsnCreateTrafficDescriptorReq req;
  /**
   * 默认的VR0
   */
  private static final int DEFAULT_VRID = 0;
  
  /**
   * 日志对象
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(QAsnCreateTrafficDescTask.class);
  
  /**
   * Runs as a CREATE operation and registers a default composite service for AtmGlobalService, the
   * type encode reads changes for.
   */
  public QAsnCreateTrafficDescTask(){
    super(EOperationType.CREATE);
    addMoCompositeService(AtmGlobalService.class,new DefaultCompositeService(AtmGlobalService.class));
  }
  
  @Override
  protected void decode(QAsnCreateTrafficDescriptorReq req,
      Task task, IAsnTranslationContext asnTranslatorContext) throws VMFException {
    this.req = req;
    // Without an index or a name, no service is built and nothing is recorded.
    if(null == req.poTdIndex || null == req.poTdIndex.poTrafficDescriptorName ){ 
      LOGGER.error("req.poTdIndex or req.poTdIndex.poTrafficDescriptorName is null.");
      return;  
    }

    
    // At this point only the key fields are set, so the same object serves first as the query
    // filter and later as the object to create.
    AtmGlobalService atmService = new AtmGlobalService();
    atmService.setDevID(req.neID);
    atmService.setVrID(DEFAULT_VRID);
    atmService.setAtmServiceName(StringUtil.globalString(req.poTdIndex.poTrafficDescriptorName));
    
    try{
      Collection<AtmGlobalService> fiterIndexs = new ArrayList<AtmGlobalService>();
      fiterIndexs.add(atmService);
    
      // A matching existing service, or a failed query, ends decode with nothing recorded for
      // creation.
      IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
      Collection<AtmGlobalService> atmServices = dao.queryByKey(AtmGlobalService.class, fiterIndexs, false);
      if(!CollectionUtils.isEmpty(atmServices)){
        LOGGER.info("The AtmGlobalService exist.");
        return;
      }
    }catch(VMFException e){
      LOGGER.error("query failed!",e);
      return;
    }
    
    Integer serviceType;
    // Maps service type codes: 2 to CBR, 3 to RT_VBR, 4 to NRT_VBR, 6 to UBR and 8 to UBR_PLUS.
    // Any other code is logged, and decode stops before recording anything.
    if(2 == req.tdAttr.serviceType) {//恒定比特率服务
      serviceType = AtmGlobalService.ATM_SERVICE_TYPE_ENUM.CBR;
    }else if(4 == req.tdAttr.serviceType) {//非实时可变比特率服务
      serviceType = AtmGlobalService.ATM_SERVICE_TYPE_ENUM.NRT_VBR;
    }else if(3 == req.tdAttr.serviceType) {  //实时可变比特率服务
      serviceType = AtmGlobalService.ATM_SERVICE_TYPE_ENUM.RT_VBR;
    }else if(6 == req.tdAttr.serviceType) {//非指定比特率服务
      serviceType = AtmGlobalService.ATM_SERVICE_TYPE_ENUM.UBR;
    }else if(8 == req.tdAttr.serviceType) { //最小信元速率非指定比特率服务
      serviceType = AtmGlobalService.ATM_SERVICE_TYPE_ENUM.UBR_PLUS;
    }else {
      LOGGER.error("Invalid req.tdAttr.serviceType.");
      return;
    }
      
    atmService.setAtmServiceType(serviceType);
      
    // paraList is read by position: index 2 gives PCR, 3 SCR, 5 MBS and 6 CDVT, and all other
    // positions are ignored. For example, [a,b,c,d,e,f,g] gives pcr c, scr d, mbs f and cdvt g. A
    // shorter list leaves the later fields unset, and each element is cast to Integer.
    int position = 0;
    for (Object obj : req.tdAttr.paraList) {
      Integer value = (Integer)obj;
      if(CLP_ZERO_PCR == position){
        atmService.setPcr(value.longValue());
      }else if(CLP_ZERO_SCR == position){
        atmService.setScr(value.longValue());
      }else if(CLP_MBS_VALUE == position){
        atmService.setMbs(value.longValue());
      }else if(CLP_CDVT_VALUE == position){
        atmService.setCdvt(value.longValue());
      }
      position ++;
    }
    // The service is added as a create in this transaction's change record, which encode later
    // reads.
    Context context = asnTranslatorContext.getTransactionContext();
    IMOChangeRecord<AtmGlobalService> atmRec = context.addChangeRecord(AtmGlobalService.class);
    atmRec.addCreate(atmService);

  }

  /**
   * On result 0, the response's tdInfo receives the index and attributes of the request stored by
   * decode.
   */
  @Override
  protected void encode(QAsnCreateTrafficDescriptorRsp rsp,
      IAsnTranslationContext asnTranslatorContext) throws VMFException {
    
    Context context = asnTranslatorContext.getTransactionContext();
    OperResult operResult = context.getOperResult();
    Set<AtmGlobalService> atmServices = context.getChangeRecord(AtmGlobalService.class).getAllChanges();
    QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(atmServices, operResult);
    rsp.result = oResult;
    if(0 == oResult.result){
      rsp.tdInfo.tdIndex = req.poTdIndex;
      rsp.tdInfo.tdAttr = req.tdAttr;
    }

  }

  @Override
  protected Integer getAsnBestEffort(QAsnCreateTrafficDescriptorReq req) {
    return 1;
  }

  @Override
  protected byte[] getAsnTaskFlag(QAsnCreateTrafficDescriptorReq req) {
    // This request type carries no task flag, so an empty array is returned.
    return new byte[0];
  }

}
