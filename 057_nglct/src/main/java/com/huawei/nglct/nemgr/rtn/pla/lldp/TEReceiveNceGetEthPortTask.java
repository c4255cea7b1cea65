/*
 * Answers a request for the Ethernet port work modes of several NEs, returning one response entry
 * per NE id. onReceiveAsnNceEthPort walks the BigInteger ids in req.neList and calls
 * queryLldpByNeId for each. queryLldpByNeId connects to the NE, resolves sub function 2180238,
 * runs it with a one-row input and passes usable output to fillResData. fillResData keeps only
 * rows whose slot and port match TEReceiveNceLldpConfigTask.getSupportLLDPPortList. Each failure
 * stage sets an error result through TEReceiveNceLldpConfigTask.createQAsnErrInfo. An exception
 * for any NE ends the loop, and entries already added stay in rsp.
 */
package com.huawei.nglct.nemgr.rtn.pla.lldp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnEthPortInfo;
import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnEthPortInfoList;
import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnMWSDNGetEthPortReq;
import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnMWSDNGetEthPortRsp;
import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnMWSDNGetEthPortRspList;
import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnNEIDList;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TENE ETH Port Info Query
 */

public class TEReceiveNceGetEthPortTask extends TENEExplorerBean
{
    private static final Logger logger = LoggerFactory.getLogger( TEReceiveNceGetEthPortTask.class );

    public static void onReceiveAsnNceEthPort( AsnMWSDNGetEthPortReq req, AsnMWSDNGetEthPortRspList rsp,
            Task task )
    {
        logger.info( "TEReceiveNceGetEthPortTask start: " + req );

        try
        {
            AsnNEIDList neIds = req.neList;
            for ( int i = 0; i < neIds.size(); i++ )
            {
                // BigInteger.intValue keeps only the low-order 32 bits, so ids beyond int range
                // wrap.
                BigInteger neId = (BigInteger)neIds.get( i );
                AsnMWSDNGetEthPortRsp queryRsp = queryLldpByNeId( neId.intValue() );
                // neID is stamped after the query, so failure entries also carry the NE id.
                queryRsp.neID = neId.intValue();
                rsp.add( queryRsp );
            }

        }
        catch ( Exception e )
        {
            logger.error( "set neworkmode error", e );
        }

    }

    /**
     * Only logs; the static request path never calls it.
     */
    @Override
    public void handleMessage( int neid, ArrayList operationList, SubFunc subfunc )
    {
        logger.error( "set neworkmode error" );
    }

    /**
     * Returns a response in every handled case; only exceptions from the process call or from
     * number parsing propagate to the caller's catch.
     */
    private static AsnMWSDNGetEthPortRsp queryLldpByNeId( int neId )
            throws Exception
    {
        AsnMWSDNGetEthPortRsp rsp = new AsnMWSDNGetEthPortRsp();

        // 先登录设备
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2( neId );
        // On login failure rsp.result is replaced by a new QAsnErrInfoReturn. Its result holds
        // retCode, not 2, and its list holds one entry for that code.
        if ( 0 != retCode )
        {
            logger.error( "Login in Ne Failed, neId = " + neId );
            rsp.result.result = 2;
            QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
            errReturn.errList = new QAsnErrInfoList();
            errReturn.result = retCode;
            errReturn.errList.add( TEReceiveNceLldpConfigTask.createQAsnErrInfo( retCode, neId ) );
            rsp.result = errReturn;
            return rsp;
        }

        // 构造目标子功能
        int sfid = 2180238;
        SubFunc subFunc = TECreateObjectFactory.getSubFunc( neId, sfid );
        // When both the NE-specific and the generic lookup fail, result is 2 and no error list is
        // attached.
        if ( null == subFunc )
        {
            subFunc = TECreateObjectFactory.getSubFunc( sfid );
            if ( null == subFunc )
            {
                logger.error( "get subFunc Failed, subFunc = " + subFunc );
                rsp.result.result = 2;
                return rsp;
            }
        }

        Datainterface inputData = createInputData( neId );
        Datainterface memeryData = new Datainterface();
        Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(
            neId, subFunc, inputData, memeryData, null, null, 1 );

        // 判断结果是否有效
        if ( outputData == null || outputData.getBussinessParams() == null
            || outputData.getBussinessParams().getRowParams() == null )
        {
            logger.error( "get outputData Failed, outputData is invalid" );
            rsp.result.result = 2;
            QAsnErrInfoList errInfoList = new QAsnErrInfoList();
            QAsnErrInfo errInfo = new QAsnErrInfo();
            int errorCode = 0;

            if ( outputData != null && outputData.getErrorMessage() != null
                    && outputData.getErrorMessage().getErrorcode() != null )
            {
                errorCode = Integer.parseInt( outputData.getErrorMessage().getErrorcode() );
            }

            if ( errorCode == 0 )
            {
                errorCode = 1090646027;
            }

            errInfo.errCode = errorCode;
            errInfoList.add( TEReceiveNceLldpConfigTask.createQAsnErrInfo( errorCode, neId ) );
            rsp.result.errList = errInfoList;
            return rsp;
        }

        // 处理返回的结果
        fillResData( outputData, rsp, neId );

        logger.info( "TESetNeWorkModeConfigTask end" );

        return rsp;
    }

    /**
     * Error codes "0" and "1" both count as success. Any other code sets result 2 with one error
     * entry, and a non-numeric code throws NumberFormatException from Integer.valueOf.
     */
    private static void fillResData( Datainterface outputData, AsnMWSDNGetEthPortRsp rsp, int neId )
    {

        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        QAsnErrInfo errInfo = new QAsnErrInfo();

        // 取出设备返回的错误码
        String errCode = outputData.getErrorMessage().getErrorcode();

        // 获取支持LLDP的以太网口列表
        List<TEPort> portList = TEReceiveNceLldpConfigTask.getSupportLLDPPortList( neId );

        // 判断结果是否成功
        if ( !"0".equals( errCode ) && !"1".equals( errCode ) )
        {
            rsp.result.result = 2;
            errInfo.errCode = Integer.valueOf( errCode );
            errInfoList.add( TEReceiveNceLldpConfigTask.createQAsnErrInfo( Integer.valueOf( errCode ), neId ) );
            rsp.result.errList = errInfoList;
            return;
        }

        // 填充以太网口信息
        AsnEthPortInfoList portInfoList = new AsnEthPortInfoList();
        // Rows without errors are parsed and kept only if their slot and port match a port in
        // portList. For example, rows (1,1) and (1,3) with portList holding only slot 1 port 1
        // yield a single entry. Rows with errors contribute an entry for their first RowErrors
        // code.
        for ( RowParams rows : outputData.getBussinessParams().getRowParams() )
        {
            AsnEthPortInfo portInfo = new AsnEthPortInfo();
            
            if ( rows.getRowErrorsCount() == 0 )
            {
                int slotId = Integer.valueOf( rows.getParam( "slotid" ).getValue() );
                int portId = Integer.valueOf( rows.getParam( "portid" ).getValue() );
                
                int workmode = Integer.valueOf( rows.getParam( "workmode" ).getValue() );

                // 仅填充NCE界面显示支持LLDP的以太网口信息
                for ( int i = 0; i < portList.size(); i++ )
                {
                    TEPort port = portList.get( i );
                    if ( slotId == port.getSlotID() && portId == port.getPortNo() )
                    {
                        portInfo.neID = neId;
                        portInfo.slotID = slotId;
                        portInfo.portID = portId;
                        portInfo.workmode = workmode;
                        portInfoList.add( portInfo );
                        break;
                    }
                }
            }
            else
            {
                RowErrors rowError = rows.getRowErrors( 0 );
                rowError.getErrorMessage().getErrorcode();
                errInfoList.add( TEReceiveNceLldpConfigTask.createQAsnErrInfo( Integer.valueOf( rowError.getErrorMessage().getErrorcode() ), neId ) );
            }
        }

        // 若存在支持LLDP的以太网口但查询结果为空，返回错误码
        if ( outputData.getBussinessParams().getRowParams().length == 0 && portList.size() > 0 )
        {
            rsp.result.result = 2;
            QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
            errReturn.errList = new QAsnErrInfoList();
            errReturn.result = 70;
            errReturn.errList.add( TEReceiveNceLldpConfigTask.createQAsnErrInfo( 70, neId ) );
            rsp.result = errReturn;
        }
        else
        {
            rsp.result.result = Integer.valueOf( errCode );
            rsp.result.errList = errInfoList;
        }
        rsp.portInfoList = portInfoList;
    }

    /**
     * The query input is one row with the NE id and "isLogFlag" set to "0".
     */
    private static Datainterface createInputData( int neID )
    {
        Datainterface inputData = new Datainterface(); // 构建input实例
        BussinessParams bussiness = new BussinessParams(); // 构建业务参数实例
        inputData.setBussinessParams( bussiness );

        RowParams rowparams = new RowParams();
        appendParam( rowparams, "neid", String.valueOf( neID ) );
        appendParam( rowparams, "isLogFlag", "0" );

        bussiness.addRowParams( rowparams );
        return inputData;
    }

    private static void appendParam( RowParams rowParams, String paramName, String paramValue )
    {
        Param param = null;
        param = new Param();
        param.setName( paramName );
        param.setValue( paramValue );

        rowParams.addParam( param );
    }

    /**
     * create sub function
     * 
     * @param neID NE ID
     * @param sfid sub function ID
     * @return sub function, or null on failure
     */
    public static SubFunc createSubFunc( int neID, int sfid )
    {
        SubFunc subFunc = null;
        try
        {
            // Only the NE-specific lookup is tried here, with no fallback to the lookup by sub
            // function id alone.
            subFunc = TECreateObjectFactory.getSubFunc( neID, sfid );
        }
        catch ( Exception e )
        {
            logger.error( "createSubFunc: Get SubFunc fail!", e );
        }

        return subFunc;
    }

}
