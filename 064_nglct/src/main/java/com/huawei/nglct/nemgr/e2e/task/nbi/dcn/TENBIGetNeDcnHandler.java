/*
 * Answers a query for one NE's DCN settings. After checking that the NE is known and reachable, it
 * builds a row-based input, runs subfunction 2182471 through TENBICommonUtil.performSubFunc, and
 * turns the output rows into a QAsnNEDCNInfo. The first output row carries NE-wide VLAN and
 * bandwidth values, and each later row describes one port with a filtered list of extra
 * attributes. Errors found before the subfunction runs end the call with a non-zero return, while
 * errors from the subfunction or its rows show up only in rsp.result.
 */
package com.huawei.nglct.nemgr.e2e.task.nbi.dcn;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.e2e.task.nbi.common.TENBICommonUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.asn.nbi.dcn.QAsnGetNEDCNInfoReq;
import com.huawei.trans.asn.nbi.dcn.QAsnGetNEDCNInfoRsp;
import com.huawei.trans.asn.nbi.dcn.QAsnNEDCNInfo;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TENBIGetNeDcnHandler extends TEWNEMgrHandler
{
    protected static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    
    /**
     * Returns 0 once the NE is usable, even when parsing fails, because exceptions from
     * dealDcnDataProcess are only logged. Callers must read rsp.result for the real outcome.
     */
    protected int handleRequestImpl( FStruct qReq, FStruct qRsp, TaskMgr tm )
    {
        QAsnGetNEDCNInfoReq req = (QAsnGetNEDCNInfoReq) qReq;
        QAsnGetNEDCNInfoRsp rsp = (QAsnGetNEDCNInfoRsp) qRsp;
        
        if(req == null)
        {
            TENBICommonUtil.fillQAsnErrInfoReturn
                (1107427165,rsp.result);
            E2ELOGGER.info("TENBIGetNeDcnHandler req is null!");
            E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
            return 1107427165;
        }
        int neID = req.neID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if(null == ne)
        {
            TENBICommonUtil.fillQAsnErrInfoReturn
                (1090596385,rsp.result);
            E2ELOGGER.info("The neid " + neID + "is not exist!");
            E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
            return 1090596385;
        }
        // Log status 1 skips the connection attempt. Otherwise a non-zero connection result is
        // both written to rsp.result and returned.
        if(1 != ne.getLogStatus())// 查询日志状态是否可用
        {
            int colresult = TEHandleSbiInfo.getInstance().
                            handleSBIConnectOnInter2(neID);
            if(colresult != 0)
            {
                TENBICommonUtil.fillQAsnErrInfoReturn(colresult,rsp.result);
                E2ELOGGER.info("The neid " + neID + "can not connect!");
                E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
                return colresult;
            }
        }
        try
        {
            dealDcnDataProcess(neID, req, rsp);    
        }
        catch (Exception e)
        {
            E2ELOGGER.error("TENBIGetPlaHandler", e);
        }
        E2ELOGGER.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }

    private void dealDcnDataProcess( int neID, QAsnGetNEDCNInfoReq req, QAsnGetNEDCNInfoRsp rsp )
    {
        Datainterface inputData = createInputData(req);
        
        Datainterface outputData = TENBICommonUtil.performSubFunc( neID,
                            2182471,
                            inputData );
        
        parseOutputData(neID, outputData, rsp);
    }

    private void parseOutputData( int neID, Datainterface outputData, QAsnGetNEDCNInfoRsp rsp )
        
    {
        // A null output is reported as 1090593060, and nothing else in rsp is touched.
        if( outputData == null )
        {
            TENBICommonUtil.fillQAsnErrInfoReturn
                        (1090593060,rsp.result);
            return;
        }
        
        // A non-numeric error code throws here and is caught and logged in handleRequestImpl.
        // Codes 0, 1 and 2 all take the data path, so code 1 still yields dcnInfo with result 0,
        // while code 5 is copied straight into rsp.result.
        int errorCode = Integer.parseInt( outputData.getErrorMessage().getErrorcode() );
        if( 0 == errorCode || 1 == errorCode|| 2 == errorCode)
        {
            BussinessParams bussiness = outputData.getBussinessParams();
            // With an allowed code but no business data, the method returns and leaves rsp.result
            // and dcnInfo as they were.
            if( bussiness != null )
            {
                QAsnNEDCNInfo nedcnDetailInfo = new QAsnNEDCNInfo();
                AsnUtil.setDefaultAsnValue( nedcnDetailInfo );
                // Row 0 is the NE-wide row, and dcnType16 and dcnType96 line up with the two
                // ALL_DCN_TYPE values. If any of the three params is not an integer,
                // Integer.valueOf throws before a result is set.
                RowParams row = bussiness.getRowParams(0);
                nedcnDetailInfo.neID = neID;
                nedcnDetailInfo.ethVlanID = Integer.valueOf(row.getParam("vlanid").getValue());
                nedcnDetailInfo.ethBandWidth = Integer.valueOf(row.getParam("dcnType16").getValue());
                nedcnDetailInfo.ifPortBandWidth = Integer.valueOf(row.getParam("dcnType96").getValue());
                // Success is set before port parsing, so a row error code written there is
                // kept.
                rsp.result = new QAsnErrInfoReturn();
                rsp.result.result = 0;
                dealDcnPortAttriAndExAttr(neID, bussiness, nedcnDetailInfo, rsp);
                // dcnInfo is attached after port parsing, so ports read before a row error or
                // exception stay in its list.
                rsp.dcnInfo = nedcnDetailInfo;
            }
            return;
        }
        TENBICommonUtil.fillQAsnErrInfoReturn
                (errorCode,rsp.result);        
    }
     
                
    /**
     * Reads rows from index 1 on, one port per row, and adds each to portDcnInfoList in row order.
     * The first row that has errors copies its first error code into rsp.result and stops the
     * loop. An exception also stops the loop but is only logged, so rsp.result keeps 0.
     */
    private void dealDcnPortAttriAndExAttr( int neID,BussinessParams bussiness,
                    QAsnNEDCNInfo nedcnDetailInfo, QAsnGetNEDCNInfoRsp rsp )
    {
        try
        {
            int len = bussiness.getRowParamsCount();
            for( int i = 1; i < len; i++ )
            {
                RowParams row = bussiness.getRowParams( i );
                if( row.getRowErrorsCount() != 0 )
                {
                    int retCode = Integer.parseInt( row.getRowErrors(0).getErrorMessage().getErrorcode() );
                    TENBICommonUtil.fillQAsnErrInfoReturn
                                    (retCode ,rsp.result);
                    return;
                }
                QAsnPortIndex portindex = new QAsnPortIndex();
                portindex.neID = neID;
                // The slot is read under the param name soltid. The row's port number is turned
                // into an absolute port with getAbsolutePort, and the shelf is derived from the
                // slot.
                portindex.slotID = Integer.valueOf(row.getParam("soltid").getValue());
                int portID = Integer.parseInt(row.getParam("portid").getValue());
                portindex.portID =  TENBICommonUtil.getAbsolutePort(neID, portindex.slotID, portID);
                portindex.shelfID = TEBoardUtil.getSubrackIDFromSlot(neID, portindex.slotID);
                portindex.cliname = row.getParam("portname").getValue().getBytes("utf-8");
                // Ensures the list exists before dealDcnPortExAttr adds entries to it.
                if( portindex.poExAttrList == null ){
                    portindex.poExAttrList = new QAsnNVSList();
                }
                dealDcnPortExAttr(row, portindex);
                nedcnDetailInfo.portDcnInfoList.add(portindex);
            }
        }
        catch( Exception e )
        {
            E2ELOGGER.error("dealDcnPortAttriAndExAttr", e);
        }
    }
    
    /**
     * Copies only the Accesstype, DCNIfStatus, ProtocolType and IPAddress params, as UTF-8 name
     * and value bytes, and skips any whose value is null, empty or "-1". Names match
     * case-sensitively. For example, DCNIfStatus "1" is kept while IPAddress "-1" is dropped. An
     * exception ends the scan but keeps the entries already added.
     */
    private void dealDcnPortExAttr( RowParams row, QAsnPortIndex portindex )
    {
        try{
            for( int j = 0; j < row.getParamCount(); j++ )
            {
                QAsnNameAndValueString portDefaultNameAndValue = new QAsnNameAndValueString();
                if( row.getParam(j).getValue() == null || row.getParam(j).getValue().equals( "" ) 
                                || row.getParam(j).getValue().equals( "-1" ) )
                    continue;
                else if( row.getParam(j).getName().equals("Accesstype") 
                                || row.getParam(j).getName().equals("DCNIfStatus") 
                                || row.getParam(j).getName().equals("ProtocolType")
                                || row.getParam(j).getName().equals("IPAddress"))
                {
                    portDefaultNameAndValue.name = row.getParam( j ).getName().getBytes( "utf-8" );
                    portDefaultNameAndValue.value = row.getParam( j ).getValue().getBytes( "utf-8" );
                    portindex.poExAttrList.add( portDefaultNameAndValue );
                }
            }
        }
        catch( Exception e )
        {
            E2ELOGGER.error("dealDcnPortExAttr", e);
        }
    }
    
    /**
     * Builds four rows in a fixed order: neid, a dcntype row for 16, a dcntype row for 96, and
     * then the accessType copied from the request.
     */
    private Datainterface createInputData(QAsnGetNEDCNInfoReq req)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams( bussiness );
        RowParams rowparams = new RowParams();
        int neID = req.neID;
        rowparams.addParam("neid", String.valueOf(neID) );
        bussiness.addRowParams(rowparams);
        for( int i = 0; i < TENBIDcnUtil.ALL_DCN_TYPE.length; i++ )
        {
            rowparams = new RowParams();
            rowparams.addParam( "dcntype", 
                            TENBIDcnUtil.ALL_DCN_TYPE[i] + "" );
            bussiness.addRowParams( rowparams );
        }
        rowparams = new RowParams();
        int accessType = req.accessType;
        rowparams.addParam( "accessType", 
                        String.valueOf(accessType) );
        bussiness.addRowParams( rowparams );
        
        return inputData;
    }

}
