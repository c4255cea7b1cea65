/*
 * Handles a request to create or delete an EPLA group on a network element and writes the outcome
 * into an ASN response. onReceiveAsnNceEpla first calls the SBI connect for the NE, then branches
 * on eplaConfigType. Each branch builds a one-row Datainterface input, resolves a SubFunc by id,
 * runs it through TEWNEMgrBussinessProcess and parses the returned error code.
 * genRspFromOutputError then maps that code to the success flag, the reason text and the per-row
 * error entries. The class keeps no mutable state: every method is static and every field is a
 * constant.
 */
package com.huawei.nglct.nemgr.rtn.pla.epla;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNEplaConfigReq;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNEplaConfigRsp;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNEplaMember;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNEplaMemberList;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNError;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveNceEplaConfigTask
{
    private static final Logger logger = LoggerFactory.getLogger(TEReceiveNceEplaConfigTask.class);

    /**
     * Compared with req.eplaConfigType; any value other than this or CREATE_EPLA is logged and
     * answered with isSuccess false.
     */
    private static final int DELETE_EPLA = 0;

    private static final int CREATE_EPLA = 1;

    /**
     * Member role values checked in createCreateInputData; a member whose role is neither value is
     * logged and left out of the input row.
     */
    private static final int ROLE_SLAVE = 0;
    
    private static final int ROLE_MASTER = 1;

    /**
     * Sent as the "cascadetype" parameter of every create request.
     */
    private static final String NOCASCADE_PLA_GROUP = "0";

    /**
     * Sent as the "bandwidth" parameter of every create request, whatever the incoming request
     * holds.
     */
    private static final String DEFAULT_BANDWIDTH = "2500";

    /**
     * Exceptions raised inside the try block are caught and logged, so the method always returns
     * normally and rsp holds whatever was set before the failure.
     */
    public static void onReceiveAsnNceEpla(AsnMWSDNEplaConfigReq req, AsnMWSDNEplaConfigRsp rsp, Task task)
    {
        logger.info( "TEReceiveNceEplaConfigTask start: " + req );
        try
        {
            // 先登录设备
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2( req.neId);
            // A non-zero return from the connect call is treated as a failed login to the NE.
            if (0 != retCode)
            {
                // 登录设备失败
                logger.error( "Login in Ne Failed, neId = " + req.neId );
                rsp.errCode.isSuccess = false;
            }
            int eplaType = req.eplaConfigType;
            Datainterface outputData = null;
            AsnUtil.setDefaultAsnValue( rsp );
            logger.info( "TEReceiveNceEplaConfigTask: get eplaType = " + eplaType);
            int eplaId = req.eplaId;
            int neId = req.neId;
            if ( eplaType == DELETE_EPLA )
            {
                logger.info( "TEReceiveNceEplaConfigTask: start delete neid = " + neId + "epla = " + eplaId);
                outputData = delEplaData( neId, eplaId );
                logger.info( "TEReceiveNceEplaConfigTask: end delete neid = " + neId + "epla = " + eplaId);
                // -1 stands for "no output at all", which happens when no SubFunc is found or, on
                // create, when the NE is unknown; genRspFromOutputError treats any non-zero code
                // as failure.
                int errorCode = -1;
                if(null != outputData)
                {
                    // The error code arrives as a decimal string; a non-numeric value makes
                    // parseInt throw, and the outer catch handles it.
                    errorCode = Integer.parseInt( outputData.getErrorMessage().getErrorcode() );
                }
                logger.info( "TEReceiveNceEplaConfigTask: end delete errorCode = " + errorCode);
                genRspFromOutputError( rsp, outputData, req, errorCode, "delete" );
            }
            else if( eplaType == CREATE_EPLA )
            {
                logger.info( "TEReceiveNceEplaConfigTask: start create neid = " + neId + "epla = " + eplaId);
                outputData = createEplaData( neId, eplaId, req.eplaType, req.eplaMemberlist );
                logger.info( "TEReceiveNceEplaConfigTask: end create neid = " + neId + "epla = " + eplaId);
                int errorCode = -1;
                if(null != outputData)
                {
                    errorCode = Integer.parseInt( outputData.getErrorMessage().getErrorcode() );
                }
                logger.info( "TEReceiveNceEplaConfigTask: end create errorCode = " + errorCode);
                genRspFromOutputError( rsp, outputData, req, errorCode, "create" );
            }
            else
            {
                logger.error( "error eplaType from NCE : " + eplaType );
                rsp.errCode.isSuccess = false;
            }
        }
        catch ( Exception e )
        {
            logger.info( "onReceiveAsnNceEpla error: ", e );
        }
        logger.info( "onReceiveAsnNceEpla end:" + req );
    }

    /**
     * Zero means success: isSuccess is set true and the reason is filled from TEErrorResourceUtil
     * for code 0. Any other code sets isSuccess false and looks up the reason for that code. It
     * also adds one AsnMWSDNError for each RowErrors in each output row. The type argument only
     * appears in the log line.
     */
    private static void genRspFromOutputError( AsnMWSDNEplaConfigRsp rsp, Datainterface outputData,
            AsnMWSDNEplaConfigReq epla, int errorCode, String type )
    {
        logger.info( "TEReceiveNceEplaConfigTask: genRspFromOutputError = " + outputData );
        if ( 0 != errorCode )
        {
            String tipStr = "Query NE PLA sloltid from ne fail! ";
            tipStr += String.format( "[neID:%d, errCode:%d]",
                epla.neId, errorCode );

            logger.error( type + " epla Error : " + tipStr );
            rsp.errCode.isSuccess = false;
            // String.getBytes() encodes with the platform default charset, and the same applies to
            // every byte field set below.
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(epla.neId, errorCode).getErrorinfo().getBytes();

            AsnMWSDNError error = null;

            // With the -1 sentinel, outputData is null, so only the reason is set and the error
            // list stays empty.
            if ( outputData != null && outputData.getBussinessParams() != null )
            {
                for ( RowParams rowPara : outputData.getBussinessParams().getRowParams() )
                {
                    for ( RowErrors rowError : rowPara.getRowErrors() )
                    {
                        error = new AsnMWSDNError();
                        error.neErrorCode = rowError.getErrorMessage().getErrorcode().getBytes();
                        error.neErrorInfo = rowError.getErrorMessage().getErrorinfo().getBytes();
                        TENE neObj = TENEListMgr.getInstance().getNE( epla.neId );
                        error.neId = epla.neId;
                        error.neName = neObj.getNEName().getBytes();
                        // For example, an NE named "NE1" with eplaId 5 gives the object text
                        // "NE1,EPLA:5".
                        String neErrorObj = neObj.getNEName() + ",EPLA:" + epla.eplaId;
                        error.neErrorObj = neErrorObj.getBytes();
                        rsp.mwSDNEplaErrorList.add( error );
                    }
                }
            }
            return;
        }
        else
        {
            rsp.errCode.isSuccess = true;
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(epla.neId, errorCode).getErrorinfo().getBytes();
            return;
        }
    }

    /**
     * Returns null when no SubFunc exists for id 2179776. If the process call throws, it returns a
     * Datainterface with empty business params and the error message for code 1090646019, so the
     * caller parses that code instead of crashing.
     */
    private static Datainterface delEplaData( int neId, int eplaId )
    {
        Datainterface allData = null;
        int sfid = 0;
        try
        {
            sfid = 2179776;
            // The NE-specific SubFunc is tried first, and the lookup by id alone is the fallback.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc( neId, sfid );
            if ( null == subFunc )
            {
                subFunc = TECreateObjectFactory.getSubFunc( sfid );
                if ( null == subFunc )
                {
                    return null;
                }
            }

            Datainterface memeryData = new Datainterface();
            // The delete input carries only the NE id and the group id; a fresh empty
            // Datainterface is passed as the memory argument.
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess( neId, subFunc,
                createInputData( neId, eplaId ), memeryData, null, null, 1 );
        }
        catch ( Exception e )
        {
            allData = new Datainterface();
            allData.setBussinessParams( new BussinessParams() );
            allData.setErrorMessage( new ErrorMessage() );
            allData.setErrorMessage( TEErrorResourceUtil.getErrorMessage( neId, 1090646019 ) );
        }
        return allData;
    }

    /**
     * Returns null if the NE is not in TENEListMgr or no SubFunc is found. The sub function id
     * depends on the NE type: 2181210 for type 83 and 2179775 for every other type. Exceptions get
     * the same error-code fallback as delEplaData.
     */
    private static Datainterface createEplaData( int neId, int eplaId, int eplaType,
            AsnMWSDNEplaMemberList memberList )
    {
        Datainterface allData = null;
        int sfid = 0;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE( neId );
            if ( ne == null )
            {
                logger.info( "com.huawei.nglct.common.TECreateObjectFactory.getSubFunc:ne is null! the neid is "
                    + neId );
                return null;
            }

            // For example, an NE whose getNEType() is 83 uses 2181210, and type 10 uses 2179775.
            if ( ne.getNEType() == 83 )
            {
                sfid = 2181210;
            }
            else
            {
                sfid = 2179775;
            }
            SubFunc subFunc = TECreateObjectFactory.getSubFunc( neId, sfid );
            if ( null == subFunc )
            {
                subFunc = TECreateObjectFactory.getSubFunc( sfid );
                if ( null == subFunc )
                {
                    return null;
                }
            }

            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess( neId, subFunc, createCreateInputData(
                neId, eplaId, eplaType, memberList ), memeryData, null, null, 1 );
        }
        catch ( Exception e )
        {
            allData = new Datainterface();
            allData.setBussinessParams( new BussinessParams() );
            allData.setErrorMessage( new ErrorMessage() );
            allData.setErrorMessage( TEErrorResourceUtil.getErrorMessage( neId, 1090646019 ) );
        }
        return allData;
    }

    /**
     * Builds the delete input as a single row with "neid" and "ggroupid" as decimal strings.
     */
    private static Datainterface createInputData( int neID, int eplaId )
    {
        Datainterface inputData = new Datainterface(); // 构建input实例
        BussinessParams bussiness = new BussinessParams(); // 构建业务参数实例
        inputData.setBussinessParams( bussiness );

        RowParams row = new RowParams();
        row.addParam( "neid", String.valueOf( neID ) );
        row.addParam( "ggroupid", String.valueOf( eplaId ) );
        bussiness.addRowParams( row );
        return inputData;
    }

    /**
     * Builds the create input as one row with the NE id, group id, group type and the two fixed
     * constants. A master member adds mainslotid and mainportid. Slave members are counted and
     * their slot and port ids are joined into comma-terminated lists. For example, slaves (slot 3,
     * port 1) and (slot 4, port 2) give slaveportnum "2", slaveslotids "3," then "4," as "3,4,"
     * and slaveportids "1,2,". An empty member list gives "0", "" and "" with no main parameters.
     */
    private static Datainterface createCreateInputData( int neID, int eplaId, int groupType,
            AsnMWSDNEplaMemberList memList )
    {
        Datainterface inputData = new Datainterface(); // 构建input实例
        BussinessParams bussiness = new BussinessParams(); // 构建业务参数实例
        StringBuffer slots = new StringBuffer();
        StringBuffer ports = new StringBuffer();
        int slaveNum = 0;
        inputData.setBussinessParams( bussiness );

        RowParams row = new RowParams();
        row.addParam( "neid", String.valueOf( neID ) );
        row.addParam( "ggroupid", String.valueOf( eplaId ) );
        row.addParam( "ggrouptype", String.valueOf( groupType ) );
        row.addParam( "cascadetype", NOCASCADE_PLA_GROUP );
        row.addParam( "bandwidth", DEFAULT_BANDWIDTH );
        for ( Object object : memList )
        {
            // The list is iterated as raw Objects; a non-member element would throw
            // ClassCastException, and createEplaData's catch would handle it.
            AsnMWSDNEplaMember member = (AsnMWSDNEplaMember) object;
            if ( member.role == ROLE_MASTER )
            {
                row.addParam( "mainslotid", String.valueOf( member.slotID ) );
                row.addParam( "mainportid", String.valueOf( member.portID ) );
            }
            else if (member.role == ROLE_SLAVE)// slave
            {
                slaveNum++;
                slots.append( member.slotID ).append( "," );
                ports.append( member.portID ).append( "," );
            }
            else
            {
                logger.error( "error epla Role from NCE : " + member.role );
            }

        }
        row.addParam( "slaveportnum", String.valueOf( slaveNum ) );
        row.addParam( "slaveslotids", slots.toString() );
        row.addParam( "slaveportids", ports.toString() );

        bussiness.addRowParams( row );
        return inputData;
    }

}
