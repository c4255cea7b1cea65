/*
 * Answers a network-element info query. It loads DevSysInfo records for the requested IDs, or for
 * all elements when the request list is empty, and sets each record's owner from a live dynamic
 * attribute. It then encodes the records to QAsnNEInfo through the translator given to the
 * superclass and fills each encoded entry's gateway list with the logical IDs of its main and
 * three backup gateways. After the entries are added to the response, a second pass reads
 * TECommuNE rows for the returned IDs and appends a CommuNeStatus pair telling which gateway slot,
 * if any, the element itself fills.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.translator.asn.QAsnNEInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binds the request, response and DevSysInfo MO types to the generic single-type query task; the
 * gateway ID cache lives for one queryMoInfo call, while commuNeMap is an instance field that
 * keeps its entries across calls.
 */
public class QueryNeInfoTask  extends AbstractQQuerySingleMoTypeTask<QAsnGetNEInfoReq, QAsnGetNEInfoRsp, DevSysInfo>{
    private static final Logger LOGGER = LoggerFactory.getLogger(QueryNeInfoTask.class);
    /**
     * These values are written as CommuNeStatus by v8RspAddNewPerproty: 0 to 3 name the configured
     * gateway slot that equals the element's own physical ID, and 4 means it matches none of them.
     */
    private static final String CURRENT_CFG_DEVMAINGNE = "0";          //当前生效GNE为主GNE
    private static final String CURRENT_CFG_DEVBACKUP1GNE = "1";   //当前生效GNE为故障保护GNE
    private static final String CURRENT_CFG_DEVBACKUP2GNE = "2";   //当前生效GNE为备用GNE
    private static final String CURRENT_CFG_DEVBACKUP3GNE = "3";   //当前生效GNE为虚拟GNE 
    private static final String CURRENT_NOT_CFG_DEVGNE = "4";         //对应网元是非GNE设备  


    /**
     * Default CommuNeStatus, kept when no TECommuNE row exists for an element; it is the same
     * string as CURRENT_CFG_DEVMAINGNE, so both cases read as 0.
     */
    private static final String COMMU_NESTATUS_NORMAL = "0";//DCM网元通道状态为正常
    
    /**
     * 与QAsnNEInfoTranslator配对,
     * 使用具体的ASN编解码机制
     */
    QueryNeInfoTask()
    {
        // The translator passed here decides how encode turns DevSysInfo objects into QAsnNEInfo
        // entries.
        super(new QAsnNEInfoTranslator());
    }
    /**
     * 执行查询mo信息
     * @param req 标准的网元刷新请求
     * @param rsp 标准的设备刷新响应
     * @param task 当前执行的任务
     * @return 编码后的ASN网元信息集合
     * @throws VMFException 标准异常
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnGetNEInfoReq req, QAsnGetNEInfoRsp rsp, Task task) throws VMFException
    {
        List<DevSysInfo> devInfos = new ArrayList<DevSysInfo>();
        
        // ASN模板处理
        IAsnTranslationContext context = new AsnTranslationContext();
        // The request template is stored in the context so that encode and encodeGneList can read
        // it; encodeGneList uses it to decide whether gateway lookups are needed.
        context.setTemplate(req.attrTemplate);
        
        /**
         * 如果请求neList为空则查询所有网元，否则查询指定网元
         */
        Collection<DevSysInfo> mos = null;
        Set<Integer>tmpNeIDIntList = new HashSet<Integer>();
    	long start=new Date().getTime();
        // A null or empty neList both select the query for all elements.
        if(CollectionUtils.isEmpty(req.neList))
        {
            //查询所有
            mos = this.queryAll(DevSysInfo.class);
        }
        else
        {
            // 查询指定
            DevSysInfo devInfo = null;
            for (Object neId : req.neList)
            {
                devInfo = new DevSysInfo();
                // Each request entry is cast to Integer; an entry of any other type throws
                // ClassCastException and ends the query.
                devInfo.setDevID((Integer)neId);
                devInfos.add(devInfo);
                tmpNeIDIntList.add(devInfo.getDevID());
            }
            // queryMoInfos looks the records up by the DevID set on each probe object.
            mos = this.queryMoInfos(devInfos);
        }
    	
        long end=new Date().getTime();
    	LOGGER.debug(" query ne mo use time:" + (end-start) );
 
    	long start1 = new Date().getTime();
    	
    	//查询ne网元取到动态属性值merge到MO
        for (Object mo:mos) {
        	 DevSysInfo devSysInfo = (DevSysInfo)mo;
        	//发送实时消息查询owner
        	TETransNE NeTemp = TEServiceFactory.getTENEListIF().getNE(devSysInfo.getDevID());	
        	Result<String> rtn = Result.FAILED();
        	if(NeTemp != null)
        	{
        		rtn = NeTemp.getDynamicAttr("ownerNBI");	
        	}
			
			if(rtn.isSucess())
			{
				devSysInfo.setOwner((String)rtn.getResultObj());
			}
			else
			{
				devSysInfo.setOwner("");
			}
		}   	

    	long end1 = new Date().getTime();
    	LOGGER.debug(" query ne baseattr use time:" + (end1-start1) );	 
    	
    	 long start2 = new Date().getTime();
         /**
          *  ASN编码处理，要求mos对应的子模型（ext）已经merge到mo
          */
        Collection<?> ret = encode(mos, context);
        long end2 = new Date().getTime();
    	LOGGER.debug(" query ne encode use time:" + (end2-start2) );

    	
        // 将网关网元列表转换成VNE逻辑编号       
        Map<Integer, Integer> neIdPair = new HashMap<Integer, Integer>();  
        for (Object o: ret)
        {
            QAsnNEInfo asnne  = (QAsnNEInfo)o;
			int devID = asnne.neID;

			// Transaltor仅做编码,TECommuNE属性的查询放在NBTask处理中.
			encodeGneList(asnne, devID, context, neIdPair);	       
        }

    	long end3 = new Date().getTime();
         return ret;
    }
    
	/**
	 * Reads the element's TECommuNE row and writes a four-entry list in the order main, backup1,
	 * backup2, backup3. Each entry is the logical ID, or 0 when the slot is null, not positive, or
	 * unresolved; for example, main 17 with the other slots null gives [logical(17), 0, 0, 0].
	 * When no row exists, the encoded gatewayNeList is left as it was.
	 */
	private void encodeGneList(QAsnNEInfo asnObj, int neID,
			IAsnTranslationContext context, Map<Integer, Integer> neIdPair)
	{
		// 如果不需要查询网关GNE信息则不设置
		if ((null != context)&&(null != context.getTemplate())&&(null == ((QAsnNEInfoTemplate)context.getTemplate()).gatewayNeList))
		{
			return;
		}
		
		// 通道GNE信息
		TECommuNE mo = new TECommuNE();
        mo.setDevID(neID);
        // A null result from the lookup skips the whole gateway list.
        mo = ((TECommuNE)(TECommonUtils.queryMoInfo(mo)));
        
        if (null != mo)
        {
            QAsnNEIDList asnNEIDs = new QAsnNEIDList();
            //devMainGneId
            if (null != mo.getDevMainGneId() && mo.getDevMainGneId() > 0)
            {
                asnNEIDs.addElement(getLogicIDByPhyID(mo.getDevMainGneId(), neIdPair));
            }
            else
            {
                asnNEIDs.addElement(0);
            }
            
            //devBackup1GneId
            if (null != mo.getDevBackup1GneId() && mo.getDevBackup1GneId() > 0)
            {
                asnNEIDs.addElement(getLogicIDByPhyID(mo.getDevBackup1GneId(), neIdPair));
            }
            else
            {
                asnNEIDs.addElement(0);
            }
            
            //devBackup2GneId
            if (null != mo.getDevBackup2GneId() && mo.getDevBackup2GneId() > 0)
            {
            	asnNEIDs.addElement(getLogicIDByPhyID(mo.getDevBackup2GneId(), neIdPair));
            }
            else
            {
                asnNEIDs.addElement(0);
            }
            
            //devBackup3GneId
            if (null != mo.getDevBackup3GneId() && mo.getDevBackup3GneId() > 0)
            {
                asnNEIDs.addElement(getLogicIDByPhyID(mo.getDevBackup3GneId(), neIdPair));
            }
            else
            {
                asnNEIDs.addElement(0);
            }
            asnObj.gatewayNeList = asnNEIDs;
        }
	}
    
    /**
     * 物理ID转换为逻辑ID
     * @param phyID 物理ID
     * @param neIdPair 物理ID到逻辑ID的缓存
     * @return 逻辑ID，找不到时为0
     */
    private int getLogicIDByPhyID(int phyID, Map<Integer, Integer> neIdPair)
    {
    	// 先从缓存中取，没有则新增
    	if (neIdPair.containsKey(phyID))
    	{
    		return neIdPair.get(phyID);
    	}
    	
    	// CAS模式从网元MO中查询
    	TETransNE ne = TEServiceCenter.getTENEListIF().getNEByPhyID(phyID);
    	if (null != ne)
    	{
    		neIdPair.put(phyID, ne.getDevID());
    		return ne.getDevID();
    	}
    	
    	// NM模式同步查询
    	Result<Integer> ret = TEServiceCenter.getTENEListIF().getNELogicIDByPhyIDForNM(phyID);
        if (null == ret || !ret.isSucess())
        {
        	LOGGER.error("can not find phyID ne,phyID=" + phyID);
        	return 0;
        }
        neIdPair.put(phyID, ret.getResultObj());
        return ret.getResultObj();
    }
    
    /**
     * 将可变类型的数据转换为该特定类型的集合
     * @param queryAsns 可变类型的查询结果
     * @param rsp 标准的设备刷新响应
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetNEInfoRsp rsp)
    {
        // The entries must be in the response before v8RspAddNewPerproty runs, because that method
        // reads the element IDs from neInfoList.
        rsp.neInfoList.addAll(queryAsns);
        v8RspAddNewPerproty(rsp);
    }
    
    private void v8RspAddNewPerproty(QAsnGetNEInfoRsp rsp)
    {
    	// Nothing is added when the response already carries a non-zero result or holds no
    	// entries.
    	if (0 != rsp.result.result || 0 == rsp.neInfoList.size())
		{
			return;
		}
		
		Set<Integer> devIDs = new HashSet<Integer>();
		int size = rsp.neInfoList.size();
		for (int index = 0; index < size; index++)
		{
			QAsnNEInfo neInfo = (QAsnNEInfo)rsp.neInfoList.get(index);
			devIDs.add(neInfo.neID);
		}
		
		Context ctx = new Context();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		Collection<TECommuNE> teCommuNEs;
		try
		{
			// Using a set merges duplicate element IDs into one query key.
			teCommuNEs = dao.queryByNeID(TECommuNE.class, devIDs, false);
			// Rows are keyed by DevID; a later row with the same ID replaces the earlier one.
			updatePropertyMap(teCommuNEs);
			int size1 = rsp.neInfoList.size();
			for (int index = 0; index < size1; index++)
			{
				QAsnNEInfo neInfo = (QAsnNEInfo)rsp.neInfoList.get(index);
				// 构造一个名称为CommuNeStatus的扩展属性
				QAsnNameAndValueString productname = new QAsnNameAndValueString();
				productname.name = StringUtil.globalByte("CommuNeStatus"); 
				productname.value = StringUtil.globalByte(String.valueOf(COMMU_NESTATUS_NORMAL));
				TECommuNE tecom = commuNeMap.get(neInfo.neID);
				if(null != tecom){
				    // Slots are checked in the order main, backup1, backup2, backup3, and the
				    // first match wins. For example, physical ID 17 with main 5 and backup1 17
				    // gives "1".
				    if(tecom.getDevPhyID().equals(tecom.getDevMainGneId())){
		                productname.value = StringUtil.globalByte(CURRENT_CFG_DEVMAINGNE);
		            }else if(tecom.getDevPhyID().equals(tecom.getDevBackup1GneId())){		              
		                productname.value = StringUtil.globalByte(CURRENT_CFG_DEVBACKUP1GNE);
		            }else if(tecom.getDevPhyID().equals(tecom.getDevBackup2GneId())){
		                productname.value = StringUtil.globalByte(CURRENT_CFG_DEVBACKUP2GNE);
		            }else if(tecom.getDevPhyID().equals(tecom.getDevBackup3GneId())){
		                productname.value = StringUtil.globalByte(CURRENT_CFG_DEVBACKUP3GNE); 
		            }else{
                        productname.value = StringUtil.globalByte(CURRENT_NOT_CFG_DEVGNE);
                    }
				}
				// The pair is appended to every entry, including entries with no TECommuNE row.
				neInfo.exAttribList.add(productname);    	
			}	
		}
		catch (VMFException e)
		{
			// The query throws before the loop, so on failure no entry gets the attribute and the
			// response is otherwise unchanged.
			LOGGER.error("execute SQL Query fail!", e);
		}	
    }
    
	private void updatePropertyMap(Collection<TECommuNE> teCommuNEs) {
		for (Object commuObj : teCommuNEs) {
			TECommuNE commu = (TECommuNE) commuObj;
			int commuDevID = commu.getDevID();
			commuNeMap.put(commuDevID, commu);
		}
	}
    
    HashMap<Integer,ProjectObj> projectMap = new HashMap<Integer, ProjectObj>();
    /**
     * Filled by updatePropertyMap and read by v8RspAddNewPerproty; the map is never cleared.
     */
    HashMap<Integer,TECommuNE> commuNeMap = new HashMap<Integer, TECommuNE>();

    
    
    /**
     * 错误返回值处理
     * @param e 标准异常类型
     * @param rsp 标准的设备刷新响应
     */
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetNEInfoRsp rsp)
    {
        // Delegates to the base overload that writes the error into rsp.result.
        this.handleErrorResult(e, rsp.result);
    }
    
    /**
     * 初始化对象的返回值
     * @param rsp 标准的设备刷新响应
     */
    @Override
    protected void initRspResult(QAsnGetNEInfoRsp rsp)
    {
        // Delegates to the base overload that initialises rsp.result.
        this.initRspResult(rsp.result);
    }

    //以下的方法请不要Override
    @Override
    protected Class<? extends FStruct> getQueryAsnType()
    {
        // Tells the base class that the encoded entries are QAsnNEInfo.
        return QAsnNEInfo.class;
    }
}
