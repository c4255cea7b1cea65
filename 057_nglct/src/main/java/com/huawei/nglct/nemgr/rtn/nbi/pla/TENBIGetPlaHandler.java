/*
 * Reads the attributes of one PLA group and returns them as port detail entries. execute uses only
 * the first port index in the request, and isNeLogin makes sure the element exists and is
 * connected. It then builds a one-row query with createInputData, runs sub-function 2182133 and
 * passes the output to parseOutputData. dealPlaAttriAndExAttr fills rsp.portInfoList, and
 * dealPlaExAttr copies each row's parameters into the extended attribute list. Exceptions thrown
 * while building the query, running it or parsing it are logged, and the response is logged after
 * them.
 */
package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

/**
 * 查询PLA组，包含其属性和扩展属性
 *
 */
public class TENBIGetPlaHandler
{
    /**
     * e2elogger
     */
    protected static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    public void execute(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, Task task)
    {
        E2ELOGGER.info(TEAsn1Util.getAsn1String(req));
        
        if (req == null || req.portIndexList == null || req.portIndexList.size() <= 0)
        {
            TENBIPlaUtil.fillQAsnSingleReturn(1107427165,rsp.result);

            E2ELOGGER.info("TENBIGetPlaByNeHandler req is null!");
            E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
            return;
        }
        
        // Any further port indexes in the list are ignored, so only the first group is queried.
        QAsnUniResID portIndex = (QAsnUniResID) req.portIndexList.get(0);
        int neID = portIndex.neID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        // A missing or unreachable element fills rsp.result and ends execute before the query.
        if (!isNeLogin(req, rsp, ne, neID))
        {
            return;
        }
        
        try
        {
            Datainterface inputData = this.createInputData(req);
            Datainterface outputData = TENBIPlaUtil.performSubFunc(neID, 2182133, inputData);
            this.parseOutputData(neID, outputData, rsp);
        } catch (Exception e)
        {
            // When an exception is caught here, rsp keeps whatever the steps before it had already
            // filled in.
            E2ELOGGER.error("TENBIGetPlaHandler",e);
        }
        E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
        
    }
    
    /**
     * 网元未登录成功，则发送登录消息
     * @param req
     * @param rsp
     * @param ne
     * @param neID
     */
    private boolean isNeLogin(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, TENE ne, int neID)
    {
        //该网元是否存在
        if (null == ne)
        {
            // The false return below makes execute stop before the query.
            TENBIPlaUtil.fillQAsnSingleReturn(1090596385,rsp.result);
            E2ELOGGER.info("The neid " + neID + "is not exist!");
            E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
            return false;
        }
        
        //网元未登录成功，则发送登录消息
        if (1 != ne.getLogStatus())
        {
            // A non-zero connect result is passed through unchanged as the response code.
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (colresult != 0)
            {
                TENBIPlaUtil.fillQAsnSingleReturn(colresult,rsp.result);
                E2ELOGGER.info("The neid " + neID + "can not connect!");
                E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
                return false;
            }
        }
        return true;
    }
    
    /**
     * Builds one row with neid and ggroupid taken from the first port index. A group id that
     * cannot be parsed from the FDN, which comes back negative, is sent as 0 instead of being
     * rejected.
     */
    protected Datainterface createInputData(QAsnGetPortDetailInfoReq req)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams =null;
        QAsnUniResID portIndex = (QAsnUniResID) req.portIndexList.get(0);
        int neID = portIndex.neID;
        rowparams = new RowParams();
        
        int ggroupid = TENBIPlaUtil.getPlaIDFromFdn(new String(portIndex.strFDN));
        if(ggroupid<0)
        {
            ggroupid=0;
        }
        rowparams.addParam("neid", String.valueOf(neID));
        rowparams.addParam("ggroupid", String.valueOf(ggroupid));
        
        bussiness.addRowParams(rowparams);
        
        return inputData;
        
    }
    protected void parseOutputData(int neID, Datainterface outputData,QAsnGetPortDetailInfoRsp rsp)
    {
        if (outputData == null)
        {
            TENBIPlaUtil.fillQAsnSingleReturn(1090593060,rsp.result);
            return;
        }
        // Only 0 and 1 are accepted here, while the delete handler also accepts 2.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode     
            && 1 != errorCode )
        {//构造异常的反馈
            TENBIPlaUtil.fillQAsnSingleReturn(errorCode,rsp.result);
            return;
        }

        // isSuccess is set before the rows are handled, stays set when no group was found, and is
        // cleared again when a row error was filled in or row parsing fails.
        rsp.result.isSuccess=true;
        //处理属性和扩展属性
        dealPlaAttriAndExAttr(neID, outputData, rsp);
    }
    
    /**
     * 处理属性和扩展属性
     * @param neID
     * @param outputData
     * @param rsp
     */
    private void dealPlaAttriAndExAttr(int neID, Datainterface outputData, QAsnGetPortDetailInfoRsp rsp){
    	// Returns at the first row that carries errors, so entries built from earlier rows stay in
    	// portInfoList while later rows are skipped.
    	BussinessParams bussiness = outputData.getBussinessParams();
        RowParams row;
        try{
        	 if (bussiness != null)
             {
                 int len = bussiness.getRowParamsCount();
                 for (int i = 0; i < len; i++)
                 {
                     row = bussiness.getRowParams(i);
                     if (row.getRowErrorsCount() != 0)
                     {//构造赋值异常的反馈
                         int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                         TENBIPlaUtil.fillQAsnSingleReturn(retCode,rsp.result);
                         rsp.result.isSuccess=false;
                         return;
                     }
                     QAsnPortDetailInfo portDetailInfo = new QAsnPortDetailInfo();
                     AsnUtil.setDefaultAsnValue(portDetailInfo);
                     // A row without a ggroupid parameter produces no entry and leaves isSuccess
                     // as it was.
                     if(null!=row.getParam("ggroupid") )//附加属性
                     {
                         //群组Id
                         portDetailInfo.portIndex.strFDN=TENBIPlaUtil.constructPlaFdnID(neID,Integer.valueOf(row.getParam("ggroupid").getValue()));
                         // The MOC is fixed to the UTF-8 bytes of "LP" for every group entry.
                         portDetailInfo.portIndex.strMOC="LP".getBytes("utf-8");
                         portDetailInfo.portIndex.neID=neID;
                         //属性
                         portDetailInfo.type=65568;
                         //处理扩展属性
                         if(portDetailInfo.poExAttrList==null)
                         {
                             portDetailInfo.poExAttrList=new QAsnNVSList();
                         }
                         // The ggroupid column is copied into the extended attributes too, because
                         // dealPlaExAttr walks every parameter of the row.
                         this.dealPlaExAttr(row, portDetailInfo);
                         rsp.portInfoList.add(portDetailInfo);
                         rsp.result.isSuccess=true;
                     }
                 }
             }
         } catch (Exception e)
         {
             this.E2ELOGGER.error("dealPtpClockPortAttriAndExAttr", e);
             // Entries added before the exception stay in portInfoList even though isSuccess is
             // cleared.
             rsp.result.isSuccess=false;
         }
    }
    
    /**
     * 处理拓展属性
     * @param row
     * @param portDetailInfo
     */
    private void dealPlaExAttr(RowParams row, QAsnPortDetailInfo portDetailInfo){
    	  // Each parameter whose value is null, empty or "-1" is skipped; every other one is added
    	  // as UTF-8 name and value bytes. Example: the values "5", "" and "-1" add only the
    	  // first. An exception stops the copy, but the attributes added before it stay in the
    	  // list.
    	  try{
    		  for (int j = 0; j < row.getParamCount(); j++)
              {
                  QAsnNameAndValueString portDefaultNameAndValue = new QAsnNameAndValueString();
                  if(row.getParam(j).getValue() == null || row.getParam(j).getValue().equals("") || row.getParam(j).getValue().equals("-1")){
                  	continue;
                  }
                  portDefaultNameAndValue.name = row.getParam(j).getName().getBytes("utf-8");
                  portDefaultNameAndValue.value = row.getParam(j).getValue().getBytes("utf-8");
                  portDetailInfo.poExAttrList.add(portDefaultNameAndValue);
              }
    	  }catch (Exception e) {
    		  this.E2ELOGGER.error("dealPtpClockPortAttriAndExAttr", e);
    	  }
    }
}
