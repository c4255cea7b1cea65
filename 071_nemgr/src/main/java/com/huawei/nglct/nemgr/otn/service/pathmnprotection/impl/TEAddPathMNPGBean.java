/*
 * Creates a path protection group on an NE and records it locally. performBussinessProcess runs a
 * fixed sequence over shared fields. It converts the single input row into the group and its work
 * and protect units, and appends one add-PU command per unit to the inherited operation list. It
 * then sends the batch and turns the reply into outputData. On success it writes the group and
 * units to the database, reads back the group's check code, resyncs through TEModifyPathMNPGBean
 * and posts an after-create event. The log entry is written last, from whatever outputData holds
 * by then.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 新增PATH保护组Bean
 */
public class TEAddPathMNPGBean extends TEAbstractLogPGBean {

    /**
     * PU type codes stored on each unit and sent as putype: 1 for protect units, 2 for work units.
     */
    private static final int PROTECT_UNIT = 1;

    private static final int WORK_UNIT = 2;

    /**
     * Group built from the input row. It stays null when the input does not have exactly one row
     * or the row cannot be converted.
     */
    private TEOTNPathMNPG pg = null;

    /**
     * Work units come first, then protect units, each in input order; every unit becomes one
     * add-PU command.
     */
    private ArrayList<TEOTNPathMNPU> puList = new ArrayList<TEOTNPathMNPU>();
    
    /**
     * NE looked up from the list manager at the start of each request.
     */
    protected TENE neObj; 

    /**
     * LOG输出类
     */
    private static final Logger logger = LoggerFactory.getLogger(TEAddPathMNPGBean.class);

    /**
     * 新增保护组bean
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // 初始化网元ID
        this.neid = neid;
        // The request's data is kept in inherited fields because the helper methods below read
        // neid, subfunc, operationList and outputData instead of taking them as arguments.
        this.inputData = inputData;
        this.outputData = new Datainterface();
        this.subfunc = subFunc;
        // 获取网元对象
        this.neObj = TENEListMgr.getInstance().getNE( neid );
        
        // 将输入转换为MO
        convertMObyInputdata( inputData );

        // 需要发送的Operation
        this.operationList = getOperation( neid, subFunc, inputData, memeryData );


        // 发送命令进行新增
        OperationResult result = sendCommandToAddPG();
        
        // 解析输出参数
        parseOutputData( result );
        
        // 保存
        saveDBOperation();

        // 记录日志
        writeLog( neid, subfunc, this.inputData, user, ipAddress, outputData );
        return outputData; 
    }
    
    private void saveDBOperation()
    {
        // Database writes happen only when the reply set an error message whose code is "0". A
        // failure or a missing message leaves the database untouched.
        if( outputData.getErrorMessage() != null 
                && outputData.getErrorMessage().getErrorcode().equals( String.valueOf( 0 ) ) )
        {
            // Both inserts are attempted. If both fail, the unit error code overwrites the group
            // one because it is applied second.
            Result<?> retPG = TEPathMNPGMo.getInstance().addMNPGToDB( pg );
            Result<?> retPU = TEPathMNPGMo.getInstance().addMNPUListToDB( puList );
            if( retPG.isFailed() )
            {
                outputData.getErrorMessage().setErrorcode( String.valueOf( retPG.getErrcode() ) );
            }
            if( retPU.isFailed() )
            {
                // 数据库操作失败
                outputData.getErrorMessage().setErrorcode( String.valueOf( retPU.getErrcode() ) );
            } 

            // The follow-up steps depend only on the group insert, so they still run when the unit
            // insert failed.
            if( retPG.isSucess() )
            {
                // 网管下发保护组命令后，需要更新保护组信息
                updateCheckCode( pg );
                
                int neid = this.pg.getDevID();
                // Sub-function ID passed to the factory to build the SubFunc used for the modify
                // call.
                int sfid = 2191274;
                SubFunc subFunc = createSubFunc( neid, sfid );
                if( subFunc == null )
                {
                    return;
                }
                // 调用修改保护组接口，同步保护组信息
                TEModifyPathMNPGBean inst = new TEModifyPathMNPGBean();
                Datainterface inputData = null;
                inputData = createModifyPGDataInterface( pg );

                // outputData is replaced by the modify bean's result, so the caller and the log
                // entry written afterwards see the modify outcome, not the add reply.
                this.outputData = inst.performBussinessProcess( neid, subFunc, inputData, null, null, null );
                // Posts the after-create event for the new group, with no task flag.
                doSendDeletePGEvent(pg, null);
            }
        }
    }
    
    /**
     * 发送保护组创建后的通知消息
     */
    public void doSendDeletePGEvent(TEOTNPathMNPG pg, String taskflag)
    {
        // The same event, carrying a one-element list under pgObj, is sent synchronously and then
        // asynchronously. taskFlag is set only when it is non-null.
        MapEvent afterCreateEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT");
        List<TEOTNPathMNPG> toSend = new ArrayList<TEOTNPathMNPG>();
        toSend.add( pg );
        afterCreateEvent.setObject("pgObj", toSend);
        if(taskflag!=null){
        	afterCreateEvent.setObject("taskFlag",taskflag);
        }
        TEOtnServiceCenter.getNemgrEventService().sendSyncEvent( afterCreateEvent );
        TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent( afterCreateEvent );
    }


    /**
     * 创建后调用修改保护组的接口，需要设置一些未保护组修改命令中的信息，其值沿用创建保护组中的信息。
     * 创建保护组后，需要关注新创建保护组下发是否成功，因此记录日志采用是否记录的方式
     * 在此调用修改保护组需要将是否记录的标志设为不记录
     */
    private Datainterface createModifyPGDataInterface(TEOTNPathMNPG pg)
    	
    {
    	Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams( bussiness );
        // 取得RowParams
        RowParams rowparams = TEMNPathMgrUtil.getParamShowFromPG( pg );
        // The flag is added to the row built from the group, so the modify request carries the
        // group's parameters plus the no-log marker.
        Param param = new Param("isLogFlag","0");
        rowparams.addParam(param);
        bussiness.addRowParams( rowparams );
        return inputData;
    }
    
    /**
     * 因为是新建保护组成功后调用了修改保护组的接口，所以在这个地方创建subfunc
     */
    private SubFunc createSubFunc(int neID,int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc( neID, sfid );
        }
        catch(Exception e)
        {
            // Any exception from the factory is logged and becomes a null return. A null SubFunc
            // makes saveDBOperation skip the modify resync and the event.
            logger.error( "createSubFunc: Get SubFunc fail!", e );
        }
        return subFunc;
    }

    /**
     * 查询保护组的校验码
     */
    private void updateCheckCode(TEOTNPathMNPG protectGroup)
    {
            // 发送查询命令
            Operation operPG = TECreateObjectFactory
                    .getOperation( this.neid, "NSCMD_CFG_GET_MPN_PG" );
            // Queries the group by its pgid with one get command, sent in its own batch apart from
            // the add batch.
            operPG.getInput().setPartValue( "pgid", String.valueOf( protectGroup.getIndexPGID() ) );

            ArrayList<Operation> operationGetList = new ArrayList<Operation>();
            operationGetList.add( operPG );
            // 发送命令到南向
            OperationResult result = TECommuNEMgr.getInstance().sendCommand( this.neid,
                    operationGetList, TIME_OUT, this.subfunc );
            // checkcode stays 0 unless the send succeeds and some output row has exactly one fault
            // with code "0" and a checkcode part. If several rows qualify, the last one wins.
            int checkcode = 0;
            if (result.retCode == 0) {
            int len = operationGetList.size();
            for (int i = 0; i < len; i++)
            {
                Operation operationpg = operationGetList.get( i );
                int size = operationpg.getOutputCount();
                for (int row = 0; row < size; row++)
                {
                    Output outputpg = operationpg.getOutput( row );
                    if (outputpg.getFaultCount() == 1
                            && outputpg.getFault( 0 ).getCode().equals( "0" ))
                    {
                        if (outputpg.getPart( "checkcode" ) != null)
                        {
                            // 数据需要一个从字符串到整型转换的过程
                            checkcode = Integer.parseInt( outputpg.getPart( "checkcode" ).getValue() );
                        }
                    }
                }
            }
           }
            // A zero result counts as no check code, so neither the stored group nor this.pg is
            // changed.
            if (checkcode != 0)
            {
                TEPathMNPGMo.getInstance().setPGCheckCode( checkcode, protectGroup );
                this.pg.setCheckCode( checkcode );
            }
     }

    /** 
     * 解析输出数据
     */
    private void parseOutputData(OperationResult result)
    {
        // On a send failure the error message comes from the return code. On success,
        // handleMessage reads the per-operation replies.
        if( result.retCode == 0 )
        {
            handleMessage( neid, this.operationList, subfunc );
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage( result.retCode ));
        }
        
    }

    /**
     * 发送命令，进行新增
     */
    private OperationResult sendCommandToAddPG()
    {
        // With an empty unit list no PU command is added, and only the inherited operations are
        // sent.
        int puSize = this.puList.size();
        for( int i = 0; i < puSize; i++ )
        {
            TEOTNPathMNPU protectUnit = puList.get( i );
            Operation operPU = TECreateObjectFactory.getOperation( this.neid, "NSCMD_CFG_ADD_MPN_PU" );
            // checkcode 0, priority 255, service level 1 and path 1 are fixed values. Only the
            // group, type, unit ID, slot, subslot and port come from the unit.
            operPU.getInput().setPartValue("checkcode", "0");
            operPU.getInput().setPartValue("pgid", String.valueOf( protectUnit.getIndexPGID() )); 
            operPU.getInput().setPartValue("putype", String.valueOf( protectUnit.getPuType() ));
            operPU.getInput().setPartValue("puid", String.valueOf( protectUnit.getPuID())); 
            operPU.getInput().setPartValue("priority", "255");
            operPU.getInput().setPartValue("servicelevel", "1");
            operPU.getInput().setPartValue("slotid", String.valueOf( protectUnit.getSlotID() ));
            operPU.getInput().setPartValue("subslotid", String.valueOf( protectUnit.getSubSlotID()));
            operPU.getInput().setPartValue("port", String.valueOf(protectUnit.getPortID()));
            operPU.getInput().setPartValue("path", "1");
            // Appended after the operations that getOperation returned, so all of them go to the
            // NE in one send.
            this.operationList.add( operPU );
        }
        // Transaction support is turned off on the SubFunc before the list is passed to
        // addTRANSOper and sent.
        subfunc.setTransSupport( false );
        TEDataConverter.addTRANSOper( neid, subfunc, null, operationList );
        // 发送给命令
        OperationResult result = TECommuNEMgr.getInstance().sendCommand( this.neid,
                this.operationList, TIME_OUT, this.subfunc );
        return result;
    }

    /**
     * 将输入的DATAINTERFACE信息转换为MO
     */
    private void convertMObyInputdata(Datainterface inputData)
    {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Exactly one input row is accepted. With zero or several rows, pg stays null and puList
        // is not rebuilt.
        if( rowParams.length == 1 )
        {
            // 只能一行RowParams
            RowParams rowParam = rowParams[0];
            this.pg = TEMNPathMgrUtil.getInstance().fillDataToPGMO( rowParam );
            if(this.pg != null)
            {
                // Units are filled only when the group conversion produced a group.
                this.puList = fillPU( this.pg, rowParam );
            }
        }
    }

    /**
     * 添加PU信息
     */
    private ArrayList<TEOTNPathMNPU> fillPU(TEOTNPathMNPG pg, RowParams rowParam)
    {
        ArrayList<TEOTNPathMNPU> unitList = new ArrayList<TEOTNPathMNPU>();
        // 添加工作单元;WORK_UNIT,parameter is workUnit;
        if( rowParam.getParam( "workUnit" ) != null )
        {
            String workUnitList = rowParam.getParam( "workUnit" ).getValue();
            ArrayList<TEOTNPathMNPU> workpuList = splitPUList( 0, pg,WORK_UNIT, workUnitList);
            unitList.addAll(workpuList);
        }
        
        
        // 添加保护单元;PROTECT_UNIT,parameter is protectUnit;
        if( rowParam.getParam("protectUnit") != null )
        {
            String protectUnitList = rowParam.getParam("protectUnit").getValue();
            // Protect unit IDs continue after the work units: with two work units, the first
            // protect unit gets ID 2.
            int puUsedID = unitList.size();
            ArrayList<TEOTNPathMNPU> backpuList = splitPUList( puUsedID, pg, PROTECT_UNIT ,protectUnitList);
            unitList.addAll(backpuList);
        }
             
        return unitList;
    }

    private ArrayList<TEOTNPathMNPU> splitPUList(int puUsedID,TEOTNPathMNPG protectgroup, int puType, String puListStr)
    {
        ArrayList<TEOTNPathMNPU> puList = new ArrayList<TEOTNPathMNPU>();
        // An empty string splits into one empty entry, which has too few fields and is skipped, so
        // no unit results. split also drops trailing semicolons.
        String[] puArray = puListStr.split( ";" );
        int puSize = puArray.length;
        if (puSize > 0)
        {

            for( int i = 0; i < puSize; i++ )
            {
                TEOTNPathMNPU pu = new TEOTNPathMNPU();
                pu.setDevID(this.neid);
                pu.setIndexPGID( protectgroup.getIndexPGID() );
                // The default ID wraps at 255: puUsedID 254 with i 1 gives 255 % 255 = 0.
                pu.setPuID( (puUsedID +i)%255);
                pu.setPuType( puType );

                // 格式：槽位-端口-通道[-PU ID]
                String[] objectID = puArray[i].split( "-" );

                
                // Entries with fewer than three dash-separated fields are skipped silently. Later
                // IDs still follow the entry index, so skipped entries leave gaps.
                if( objectID.length > 2 )
                {
                    int slotid = Integer.parseInt( objectID[0] );
                    pu.setSlotID(slotid );
                	// The subrack is derived from the slot, and the subslot is always 255 for
                	// these units.
                	pu.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(this.neid, slotid));
                    pu.setSubSlotID(255);
                    pu.setPortID(Integer.valueOf(objectID[1]));
                    pu.setPathID(Integer.valueOf(objectID[2]));

                    // A fourth field overrides the default ID: "3-1-2-7" gives slot 3, port 1,
                    // path 2 and PU ID 7. A non-numeric field throws NumberFormatException.
                    if( objectID.length == 4 )
                    {
                        pu.setPuID( Integer.valueOf(objectID[3]));
                    }
                    pu.setPriority( 255 );
                    pu.setServiceLevel( 1);
                    puList.add( pu );
                }
                        
            }
        }
        
        return puList;
    }



}
