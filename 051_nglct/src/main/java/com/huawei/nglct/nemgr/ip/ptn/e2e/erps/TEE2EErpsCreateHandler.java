/*
 * Creates ERPS rings on network elements from a create request and reports per-ring and overall
 * results in the response. The handler converts each requested ring into a working record and
 * checks which elements can be reached. It then groups the records by element ID and, for each
 * element, sends one create message followed by one attribute-modify message. Each step writes its
 * outcome into the record's operation result and create flag, and the final pass reads those
 * fields to fill the error list, echo every ring and pick the global result code. The records are
 * the only state shared between the steps, so the create step must run before the attribute step
 * for each element.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttr;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.bean.TEE2EERPSCreateBean;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.bean.TEE2EERPSModifyBean;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.model.TEE2EErpsAttr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsCheckEmpty;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsConverter;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2ErpsLog;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.PortFDNValue;
import com.huawei.nglct.util.fdn.TEE2EUniResID;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EErpsCreateHandler extends TEWNEMgrHandler {
    
    /**日志管理类*/
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Entry point for the create request; it always returns 0, and the real outcome travels in
     * rsp.result.result, rsp.result.errList and rsp.erpsAttrLst.
     */
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        final String FUNC_NAME = "handleRequestImpl";
        
        TEE2ErpsLog.logFuncBegin(FUNC_NAME);
        
        // The casts assume the task framework passes the create-ERPS request and response types
        // for this handler.
        QAsnCreatERPSReq req = (QAsnCreatERPSReq)qReq;
        QAsnCreatERPSRsp rsp = (QAsnCreatERPSRsp)qRsp;
        
        //重置响应中的错误列表
        rsp.result.errList = new QAsnErrInfoList();
        
        //创建ERPS的请求参数校验
        if (TEE2EErpsCheckEmpty.isListEmpty(req.erpsAttrLst,FUNC_NAME, "req.xcInfoList")) 
        {
            // An empty attribute list ends the request here, leaving the response with only the
            // freshly reset error list.
            TEE2ErpsLog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        //1.从请求中提取erps信息
        List<TEE2EErpsAttr> dataErpsList = convertERPS(req);
        
        //重置响应中的错误列表
        rsp.result.errList = new QAsnErrInfoList();
        
        //2.测试网元连通性, 筛选出连通的网元
        Set<Integer> normalNESet = TEE2EErpsUtil.connectSBIForNE(dataErpsList);
        
        //所有网元均不通时，设置通信失败错误
        if(normalNESet.isEmpty()) 
        {
            // When no element is reachable, every ring is reported with the communication error
            // and the create path is skipped.
            setAllNECommError(rsp, dataErpsList);
            TEE2ErpsLog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        //3.进行创建ERPS请求的组装，发送视图，并获取操作结果
        if ( !dataErpsList.isEmpty())
        {
            createERPS(dataErpsList);
        }
        
        //4.根据底层操作对所有erps的结果，设置整体的errorCode
        setGlobalErrorCode(rsp, dataErpsList);
        
        TEE2ErpsLog.logFuncEnd(FUNC_NAME);    
        
        return 0;
    }
    
    /**
     * 将QAsnCreatERPSReq中的所有QAsnERPSAttr转化为TEE2EErpsAttr
     * @param req  创建ERPS的请求
     * @return     TEE2EErpsAttr列表
     */
    private List<TEE2EErpsAttr>  convertERPS(QAsnCreatERPSReq req)
    {
        // Records keep the request's order, and setGlobalErrorCode later reports them in that same
        // order.
        List<TEE2EErpsAttr> dataErpsList = new ArrayList<TEE2EErpsAttr>(req.erpsAttrLst.size());
        
        //QAsnERPSAttr -> TEE2EErpsAttr
        int len = req.erpsAttrLst.size();
        for( int i = 0; i < len; i++ )
        {
            QAsnERPSAttr asnErps = (QAsnERPSAttr)req.erpsAttrLst.get(i);
            TEE2EErpsAttr dataErps = TEE2EErpsConverter.convertErpsAttr(asnErps);
            
            // Setting isSuccess true and retCode 0 is the baseline that setERPSAtribute and
            // setGlobalErrorCode test against, so a record that no later step touches counts as
            // fully successful.
            dataErps.getPoOperResult().isSuccess = true;
            dataErps.getPoOperResult().retCode = 0;
            
            dataErpsList.add(dataErps);
        }      
        
        return dataErpsList;
    }
    
    /**
     *  创建erps入口
     * @param dataErpsList
     */
    private void createERPS(List<TEE2EErpsAttr> dataErpsList)
    {
        // Rings are batched per element ID so that each element receives one create message and
        // one modify message covering all of its rings.
        Map<Integer, List<TEE2EErpsAttr>> neIDErpsMap = new HashMap<Integer, List<TEE2EErpsAttr>>();
        //将TEE2EErpsAttr按照设备ID分类
        List<TEE2EErpsAttr> tempErpsList = null;
        
        int neID = -1;
        for( TEE2EErpsAttr dataErps: dataErpsList )
        {
            neID = dataErps.getNeID();
            
            tempErpsList = neIDErpsMap.get(neID);
            if(null == tempErpsList )
            {
                tempErpsList = new ArrayList<TEE2EErpsAttr>();
                neIDErpsMap.put(neID, tempErpsList);
            }
            
            tempErpsList.add(dataErps);
        }
        
        //按网元逐个创建ERPS并设置属性
        Map.Entry<Integer, List<TEE2EErpsAttr>> entry = null;
        // HashMap iteration has no defined order, so the elements are processed in no particular
        // sequence, but each element's create step always runs before its attribute step.
        Iterator<Map.Entry<Integer, List<TEE2EErpsAttr>>> iter = neIDErpsMap.entrySet().iterator();
        while(iter.hasNext())
        { 
            entry = iter.next();
            
            neID = entry.getKey();
            tempErpsList = entry.getValue();
             
            //创建ERPS
            createERPSImpl(neID, tempErpsList);
            //设置ERPS属性
            setERPSAtribute(neID, tempErpsList);                        
        }
    }
    
    /**
     *  创建ERPS流程
     * @param neID
     * @param tempErpsList
     */
    private void createERPSImpl( int neID, List<TEE2EErpsAttr> tempErpsList )
    {
        final String FUNC_NAME = "createERPSImpl";
        TEE2ErpsLog.logFuncBegin(FUNC_NAME);
        
        if( tempErpsList.isEmpty() )
        {
            return;
        }
        
        // Maps ring ID to its record so that each returned Operation, which carries its ring ID in
        // the "erpsid" input part, can be matched back to its record; if two records share an ID,
        // only the later one is kept.
        Map<Integer, TEE2EErpsAttr> erpsMap = new HashMap<Integer, TEE2EErpsAttr>();
        for( TEE2EErpsAttr attr: tempErpsList )
        {
            erpsMap.put(attr.getiERPSID(), attr);
        }
        
        //1.产生创建ERPS的消息
        
        int sfid = getCreateERPSSfid();
        TEE2EERPSCreateBean bean = this.getCreateErpsBean(neID, sfid);
        SubFunc subFunc = TEE2EErpsUtil.createSubFunc(neID, sfid);
        
        Datainterface inputData = createCreateERPSInputData(neID, tempErpsList);
        
        // Builds one Operation per row of inputData, that is, one per ring on this element.
        List<Operation> operationList = bean.getOperation(neID, subFunc, inputData, null);
        
        //ERPS bean插件处理
        setBeanPlugin(bean, subFunc);
        //分发消息，获取操作结果
        int retCode = bean.sendMessage(neID,subFunc,(ArrayList<Operation>)operationList);
        //2.针对分发和底层返回情况进行异常处理
        if( (0 != retCode) || (null == operationList) || operationList.isEmpty() )
        {
            for( TEE2EErpsAttr dataErps: tempErpsList )
            {
                dataErps.getPoOperResult().isSuccess = false;
                dataErps.getPoOperResult().retCode = 1090646019;
                dataErps.setCreateSuccess(false);
            }          
            return;
        }
        //3.将底层返回的结果，设置到源数据中        
        if ( operationList.size() != tempErpsList.size() )
        {
            e2eLogger.error("The size of operationList is not equal that of tempErpsList!");
        }
        
        int erpsid = -1;
        int errCode = 1;
        TEE2EErpsAttr dataErps = null;
        
        for(Operation oper: operationList)
        {    
            erpsid = getInputParamValueInt(oper, "erpsid");
            dataErps = erpsMap.get(erpsid);
            
            // The outcome of each ring is the numeric code of the first fault of the first output,
            // where "0" means created.
            errCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            
            //如果创建失败，则返回当前ERPS的操作失败   ERPS校验信息
            if( 0 != errCode )
            {   
                dataErps.getPoOperResult().isSuccess = false;
                // The device's own code is kept as retCode, so setERPSAtribute will skip this
                // ring.
                dataErps.getPoOperResult().retCode = errCode;
                dataErps.setCreateSuccess(false);
            }
            else
            {
                dataErps.setCreateSuccess(true);
            }
        } 
        
        TEE2ErpsLog.logFuncEnd(FUNC_NAME);
    }
    
    /**
     * Reads a named input part of an operation as an int, for example "erpsid" with value "5"
     * gives 5.
     */
    private int getInputParamValueInt(Operation oper, String partName) 
    {
        return Integer.parseInt(oper.getInput().getPartValue(partName));
    }
    
    private int getCreateERPSSfid() 
    {
        return 2179955;
    }
    
    /**
     * The anonymous subclass turns off operation logging for these messages.
     */
    private TEE2EERPSCreateBean getCreateErpsBean(int neID, int sfid) 
    {
        TEE2EERPSCreateBean bean = null;
        
        bean = new TEE2EERPSCreateBean(){
            @Override
            public boolean isNeedOperationlog() {
                return false;
            }
        };
        
        return bean;
    }
    
    /**
     *  创建ERPS的发送视图的组装
     * @param neID
     * @param tempErpsList
     * @return
     */
    private Datainterface createCreateERPSInputData(int neID, List<TEE2EErpsAttr> tempErpsList)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);//为Datainterface的成员赋值
        
        RowParams rowparams = null;
        
        // Each ring becomes one row whose parameter names must match what the create bean expects.
        for( TEE2EErpsAttr dataErps: tempErpsList )
        {        
            rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            
            appendParam(rowparams, "neid", dataErps.getNeID());
            appendParam(rowparams, "erpsid", dataErps.getiERPSID());
            //东向传递
            appendParam(rowparams, "eastslotid", getFdnSlotID(dataErps.getEastPortIndex()));
            appendParam(rowparams, "eastPortId", getFdnPortID(dataErps.getEastPortIndex()));
            //西向传递
            appendParam(rowparams, "westslotid", getFdnSlotID(dataErps.getWestPortIndex()));
            appendParam(rowparams, "westPortId", getFdnPortID(dataErps.getWestPortIndex()));
            //非RPL Owner时，RPL槽位和端口填无效值0xFFFF
            int isRPLOwnerFlag = dataErps.getiIsRPLOwner();
            // Only a flag of exactly 0 counts as non-owner here; any other value sends the real
            // RPL port.
            if( 0  == isRPLOwnerFlag )
            {
                appendParam(rowparams, "rplslotid", 0xFFFF);
                appendParam(rowparams, "rplPortId", 0xFFFF);
            }
            else
            {
                appendParam(rowparams, "rplslotid", getFdnSlotID(dataErps.getPoRPLPortIndex()));
                appendParam(rowparams, "rplPortId", getFdnPortID(dataErps.getPoRPLPortIndex()));
            }
            appendParam(rowparams, "isRPLOwnerFlag", isRPLOwnerFlag);
            appendParam(rowparams, "ctrlVlan", dataErps.getiCtrlVlan());           
            //目的节点的MAC地址
            appendParam(rowparams, "desMacAddr", neMacAddr(dataErps.getPoDesNodeMacAddr()));
        }
        return inputData;
    }
    
    /**
     * 去掉MAC地址中每两个字符后的分隔符
     * @param macAddrStr
     * @return
     */
    String neMacAddr(String macAddrStr)
    {
        // Copies two characters and then skips one, so the input must be hex pairs with single
        // separators, for example "00-1A-2B" gives "001A2B".
        StringBuffer macStrBuffer = new StringBuffer();
        int len = macAddrStr.length();
        for( int i = 0; i < len; i+=3)
        {
            macStrBuffer.append(macAddrStr.substring(i, i+2));
        }
        return macStrBuffer.toString();
    }
    
    private String getFdnSlotID(TEE2EUniResID poRPLPortIndex)
    {
        return String.valueOf(TEE2EErpsCreateHandler.getSlotID(poRPLPortIndex.getStrFDN()));
    } 
    
    /**
     * Packs the frame number into the high 16 bits and the slot into the low bits; for example
     * frame "1" with slot "3" gives 1*0x10000+3 = 65539.
     */
    public static int getSlotID(String fdn) 
    {
        final int INVALID_SLOTID = -1;
        FDNParser parser = null;

        try 
        {
            // An FDN that the parser rejects gives -1 instead of throwing.
            parser = new FDNParser(fdn);
        } 
        catch (Exception e) 
        {
            return INVALID_SLOTID;
        }

        // A missing or non-numeric frame falls back to shelf 0, so for example slot "7" alone
        // gives 7.
        int shelfID = 0;
        String shelfIDStr = parser.getValue(FDNTypeEnum.FRAME);
        if (null != shelfIDStr && TEStringUtils.isNumber(shelfIDStr)) 
        {
            shelfID = Integer.parseInt(shelfIDStr);
        }

        int relativeSlotID = INVALID_SLOTID;
        String relativeSlotIDStr = parser.getValue(FDNTypeEnum.SLOT);
        if (null != relativeSlotIDStr && TEStringUtils.isNumber(relativeSlotIDStr)) 
        {
            relativeSlotID = Integer.parseInt(relativeSlotIDStr);
        } 
        else 
        {
            // The slot is required: without a numeric SLOT value the whole ID is -1.
            return INVALID_SLOTID;
        }

        return shelfID * 0x10000 + relativeSlotID;
    }
    
    private String getFdnPortID(TEE2EUniResID poRPLPortIndex)
    {
        // The physical PORT level is preferred, LOGICAL_PORT is the fallback, and -1 is used when
        // neither exists.
        int portID = -1;
        FDNParser parser = new FDNParser(poRPLPortIndex.getStrFDN());
        
        String port = parser.getValue(FDNTypeEnum.PORT);
        if (port != null) 
        {
            portID = new PortFDNValue(port).getPortID();
        }
        else
        {
            String logicPort = parser.getValue(FDNTypeEnum.LOGICAL_PORT);
            if (logicPort != null) 
            {
                portID = new PortFDNValue(logicPort).getPortID();
            }
        }
        //端口不存在时返回"-1"
        return String.valueOf(portID); 
    }
    
    /**
     * 添加参数
     * 
     * @param rowParams
     * @param paramName
     * @param paramValue
     */
    private static void appendParam(RowParams rowParams, String paramName,
            String paramValue) 
    {
        Param param = null;

        param = new Param();
        param.setName(paramName);
        param.setValue(paramValue);
        rowParams.addParam(param);
    }

    /**
     * Converts the int to its decimal text, so every parameter is sent as a string.
     */
    private static void appendParam(RowParams rowParams, String paramName,
            int paramValue) 
    {
        appendParam(rowParams, paramName, String.valueOf(paramValue));
    }
    
    private void setERPSAtribute(int neID, List<TEE2EErpsAttr> tempErpsList)
    {
        // Only rings whose retCode is still 0 after creation get their attributes set; as with
        // creation, a repeated ring ID keeps only the later record.
        Map<Integer, TEE2EErpsAttr> erpsMap = new HashMap<Integer, TEE2EErpsAttr>();
        for( TEE2EErpsAttr dataErps: tempErpsList )
        {
            if ( 0 == dataErps.getPoOperResult().retCode )
            {
                erpsMap.put(dataErps.getiERPSID(), dataErps);
            }
        }
        
        // Nothing is sent when every ring on this element failed to be created.
        if ( erpsMap.isEmpty() )
        {
            return;
        }        
        
        Collection<TEE2EErpsAttr> erpsList = erpsMap.values();
        
        //1.产生修改ERPS的消息
        int sfid = getModifyERPSSfid();
        TEE2EERPSModifyBean bean = getModifyERPSBean(neID, sfid);
        SubFunc subFunc = TEE2EErpsUtil.createSubFunc(neID, sfid);
        
        //subFunc为null时直接返回，避免空指针
        if ( subFunc == null )
        {
            e2eLogger.error("modify erps error! subFunc is null,neid:" + neID);
            return;
        }
        
        Datainterface inputData = createModifyERPSInputData(neID, erpsList);
        
        List<Operation> operationList = bean.getOperation(neID, subFunc, inputData, null);
        
        //ERPS bean插件处理
        setBeanPlugin(bean, subFunc);
        
        int retCode = bean.sendMessage( neID, subFunc, (ArrayList<Operation>)operationList );
        
        //2.针对分发和底层返回情况进行异常处理
        if( (0 != retCode) || (null == operationList) || operationList.isEmpty() )
        {
            for( TEE2EErpsAttr dataErps: erpsList )
            {
                dataErps.getPoOperResult().isSuccess = false;
                dataErps.getPoOperResult().retCode = 1090646019;
                dataErps.setCreateSuccess(false);
            }
            return;
        }
        
        //3.将底层返回的结果，设置到源数据中        
        if ( operationList.size() != erpsList.size() )
        {
            e2eLogger.error("The size of operationList is not equal that of tempErpsList!");
        }
        
        int erpsid = -1;
        int errCode = 1;
        TEE2EErpsAttr dataErps = null;
        
        for(Operation oper: operationList)
        {    
            erpsid = getInputParamValueInt(oper, "erpsid");
            dataErps = erpsMap.get(erpsid);
            
            // As in createERPSImpl, the first fault code of the first output decides the outcome.
            errCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            
            //如果修改失败，则设置当前ERPS的属性修改错误码
            if( 0 != errCode )
            {   
                dataErps.getPoOperResult().isSuccess = false;
                // Unlike creation, the device code is replaced by a fixed attribute-failure code,
                // and the create flag stays true, which setGlobalErrorCode reads as a partial
                // success.
                dataErps.getPoOperResult().retCode = 1090615169;
                e2eLogger.error(String.format("modify erps error! [neID:%d, erpsID:%d]", neID, erpsid));
            }
        }        
    }
    
    private int getModifyERPSSfid()
    {
        return 2179959;
    }
    
    private TEE2EERPSModifyBean getModifyERPSBean(int neID, int sfid)
    {
        TEE2EERPSModifyBean bean = new TEE2EERPSModifyBean()
        {
            @Override
            public boolean isNeedOperationlog()
            {
                return false;
            }          
        };
        
        return bean;
    }
    
    /**
     *  修改ERPS属性的发送视图的组装
     * @param neID
     * @param tempErpsList
     * @return
     */
    private Datainterface createModifyERPSInputData(int neID, Collection<TEE2EErpsAttr> tempErpsList)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);//为Datainterface的成员赋值
        
        RowParams rowparams = null;
        
        for( TEE2EErpsAttr dataErps: tempErpsList )
        {        
            //跳过操作结果未成功的
            if ( 0 != dataErps.getPoOperResult().retCode )
            {
                continue;
            }
            
            rowparams = new RowParams();
            bussiness.addRowParams(rowparams);
            
            appendParam(rowparams, "neid", dataErps.getNeID());
            appendParam(rowparams, "erpsid", dataErps.getiERPSID());          
            appendParam(rowparams, "holdoffTime", dataErps.getiHoldOffTime());
            appendParam(rowparams, "guardTime", dataErps.getiGuardTime());
            appendParam(rowparams, "entityLevel", dataErps.getiEntityLevel());
            appendParam(rowparams, "sendInterval", dataErps.getiPktTrsInterval());
            // The wait-to-restore time is sent only when the owner flag is exactly 1, while the
            // create path treats any non-zero flag as owner.
            if (1 == dataErps.getiIsRPLOwner())
            {
                appendParam(rowparams, "wtrTime", dataErps.getPoWtrTime());
            }
        }
        return inputData;
    }
    
    /**
     * ERPS创建的时候需要与网元连接，网元通信失败时进行设置错误码和属性
     * 
     * @param rsp 响应内容
     * @param dataErpsList 台帐信息集合
     */
    private void setAllNECommError (QAsnCreatERPSRsp rsp, List<TEE2EErpsAttr> dataErpsList)
    {  
        //所有网元通信失败设置全局错误码
        rsp.result.result = 1090650122;
        
        //对整个ERPS集合lst中的每条ERPS，添加错误列表
        int len = dataErpsList.size();
        for( int i = 0; i < len; i++ )
        {
            TEE2EErpsAttr dataErps = dataErpsList.get(i);
            
            rsp.result.errList.add(TEE2EErpsUtil.createQAsnErrInfo(dataErps));
            
            // The working record is converted back to the wire type so that the response echoes
            // every ring that was requested.
            QAsnERPSAttr asnErps = TEE2EErpsConverter.convertErpsAttr(dataErps);
            rsp.erpsAttrLst.add(asnErps);
        }
    }  
    
    /**
     * 设置创建全局状态码：
     *     <li>全部成功 = SUCCESS;</li>
     *     <li>部分成功 = PART_SUCCESS;</li>
     *     <li>全部失败 = ALL_FAIL;</li>
     * @param rsp:回应
     * @param dataErpsList:底层返回结果内容
     */
    private void setGlobalErrorCode(QAsnCreatERPSRsp rsp, List<TEE2EErpsAttr> dataErpsList)
    {
        // The result depends on two facts gathered over all records: whether any retCode is
        // non-zero, and whether any failed record still has its create flag set.
        boolean isAllSuccess = true;
        boolean isPartSuccess = false;
        int errorCode = -1;
        
        int len = dataErpsList.size();
        for( int i = 0; i < len; i++ )
        {
            TEE2EErpsAttr dataErps = dataErpsList.get(i);
            
            errorCode = dataErps.getPoOperResult().retCode;
            if ( 0 !=  errorCode )
            {
                // Only failed records go into the error list, while every record, failed or not,
                // is echoed in erpsAttrLst.
                isAllSuccess = false;
                
                //创建成功但属性设置失败，则认为是部分成功
                if ( dataErps.isCreateSuccess() )
                {
                    // The partial-success code is chosen only when some failed ring had been
                    // created. A mix of fully successful rings and rings whose creation failed
                    // still gets the final code.
                    isPartSuccess = true;
                }
                rsp.result.errList.add(TEE2EErpsUtil.createQAsnErrInfo(dataErps));
            }
            
            QAsnERPSAttr asnErps = TEE2EErpsConverter.convertErpsAttr(dataErps);
            rsp.erpsAttrLst.add(asnErps);
        }
        
        //1)设置全局错误码
        if ( isAllSuccess )
        {
            // Every retCode is 0, which also covers an empty list.
            rsp.result.result = 0;            
        }
        else if ( isPartSuccess )
        {
            rsp.result.result = 1090646033;
        }
        else
        {
            rsp.result.result = 1090588678;
        }
    }
    
    /**
     * 集成状态下，根据子功能配置的插件类为Bean设置插件
     */
    private static void setBeanPlugin(TENEExplorerBean neMgrBean, SubFunc subFunc)
    {
        //非集成，直接返回
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        
        String beanPluginStr = subFunc.getBeanPlugin();
        if ( (null == beanPluginStr) || beanPluginStr.isEmpty() )
        {
            return;
        }
        
        try 
        {
            // The cast is to the parameter's own declared type, so it always succeeds.
            TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
            TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
            
            // If the class could not be loaded, praseBeanPlugin returns null and that null is what
            // gets set on the bean.
            bean.setBeanPluginIF(beanPlugin);
        } 
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
    }  
    
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr)
    {
        TEBeanPluginIF beanPlugin = null;
        
        try
        {
            // The plugin class name comes from the sub-function configuration and is trimmed, then
            // the class is created through its no-argument constructor and cast to the plugin
            // interface.
            beanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim()).newInstance();
        } 
        catch (Exception e) 
        {   
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
        
        return beanPlugin;
    }   
}
