package com.huawei.vmf.adapter.respool.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourcePoolReq;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourcePoolRsp;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnNeIDAllocNum;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnNeIDAllocResPool;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnNeIDAllocResPoolList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolInfo;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolRange;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolValue;
import com.huawei.vmf.adapter.respool.Activator;
import com.huawei.vmf.adapter.respool.dao.ResPoolDao;
import com.huawei.vmf.adapter.respool.util.ResPoolUtil;
import com.huawei.vmf.adapter.respool.util.ResourcePool;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetCursorValueTask extends AbstractQTask<QAsnAskResourcePoolReq, QAsnAskResourcePoolRsp>
{
    private static final Logger logger = LoggerFactory.getLogger(GetCursorValueTask.class);
    
    private String type;
    
    /**
     * 默认获取资源的资源个数
     */
    public static final int DEFAUL_TALLOC_NUM = 1;
    
    /**
     * 资源池cursorValue刚好是beginValue时记录该网元，之后不再分配beginValue
     * key=neId;
     * value=neId;
     */
    private Map<Integer, Integer> notNeedAssignBeginValue = new HashMap<Integer, Integer>();
    
    private static final String underline = "_";

    @Override
    protected void executeTask(QAsnAskResourcePoolReq request, QAsnAskResourcePoolRsp response, Task task)
    {
        // 初始化返回数据
        
        response.result.retCode = 0;
        response.result.isSuccess = true;
        if (null == response.lstNeIDAllocRes)
        {
            response.lstNeIDAllocRes = new QAsnNeIDAllocResPoolList();
        }
        response.lstNeIDAllocRes.clear();
        
        if (null != request.type && !CollectionUtils.isEmpty(request.lstNeIDnum))
        {
        	type = StringUtil.globalString(request.type);
            for (Object obj : request.lstNeIDnum)
            {
                QAsnNeIDAllocNum neIdAlloNum = (QAsnNeIDAllocNum)obj;
                if (neIdAlloNum.allocNum <= DEFAUL_TALLOC_NUM){
                	neIdAlloNum.allocNum = DEFAUL_TALLOC_NUM;
                }
                List<String> resPoolValues = new ArrayList<String>();
                try
                {
					resPoolValues = getAvailableIds(neIdAlloNum.neID, neIdAlloNum.allocNum);
				} catch (VMFException e) {
					logger.error("GetCursorValueTask executeTask exception",e);
				}
                QAsnNeIDAllocResPool asnResResult = new QAsnNeIDAllocResPool();
                asnResResult.neID = neIdAlloNum.neID;
                if (CollectionUtils.isEmpty(resPoolValues))
                {
                    asnResResult.result.retCode = 1107499878;
                    asnResResult.result.isSuccess = false;
                }
                else
                {
                    asnResResult.result.retCode = 0;
                    asnResResult.result.isSuccess = true;
                    for (String s : resPoolValues)
                    {
                        asnResResult.resList.add(StringUtil.globalByte(s));
                    }
                }
                response.lstNeIDAllocRes.add(asnResResult);
            }
        }
        else
        {
            response.result.retCode = 1107499878;
            response.result.isSuccess = false;
        }
        
    }

    private List<String> getAvailableIds(int neID,int allocNum) throws VMFException{
        DevSysInfo dev =  ResPoolUtil.getInstance().queryDevSysInfo(neID);
        DevTypeInfo devTypeInfo = ResPoolUtil.getInstance().queryDevTypeAndVersion(neID);
        if(null == devTypeInfo ){//设备类型为空
        	logger.error("GetCursorValueTask devTypeInfo is empty , devID is "+neID);
        	return null;
        }
        if(StringUtil.isEmpty(devTypeInfo.getDevTypeName()) || null == devTypeInfo.getDevTypeID() || null == devTypeInfo.getDevVersionID())
        {
        	logger.error("devTypeInfo incomplete information, devID is "+neID);
        	return null;
        }
        Collection<ResourcePoolInfo> infos = null;
        String devVersion = AdapterInfo.regularProductVersion(dev.getRealProductVersion()).toUpperCase(Locale.ENGLISH);
        String devTypeName = PnpConstants.getDevExactType(
        		devTypeInfo.getDevTypeName(),devTypeInfo.getDevTypeID(),devTypeInfo.getDevVersionID());
        
        //锁定devType,protocol_type 资源池，保证特定资源池的数据操作原子性
        String neResTypeInfo = getNeResTypeInfo(devTypeName, devVersion);//设备类型+sdcVersion+type
        Object object = null;
        synchronized (ResPoolUtil.getInstance().getLock())
        {
            object = ResPoolUtil.getInstance().getLock().get(neResTypeInfo);
            if (null == object)
            {
                object = new Object();
                ResPoolUtil.getInstance().getLock().put(neResTypeInfo, object);
            }
        }
        
        //获取资源池信息
        infos = ResPoolDao.queryResPool(devTypeName, type, devVersion);
        
        if (CollectionUtils.isEmpty(infos))
        {//如果资源池为空，直接初始化
            initResPool(devTypeName, devVersion);
        }
        //初始化后再次查询资源池
        infos = ResPoolDao.queryResPool(devTypeName, type, devVersion);
        if (CollectionUtils.isEmpty(infos))
        {
            logger.info(" The device:{} devType does not support or this feature:{} does not support",
                Integer.valueOf(neID), type);
            return Collections.emptyList();
        }
          
        Collection<ResourcePoolRange> infoRanges = ResPoolDao.queryResPoolRange(devTypeName, type, devVersion);
       synchronized(object){
        Collection<ResourcePoolValue> infoValues = ResPoolDao.queryResPoolValue(type, neID);
        ResourcePoolInfo info = infos.iterator().next();
        ResourcePool.getInstance().initValue(info, infoRanges, infoValues);
        
        List<String> resPoolValues = null;
		try {
			resPoolValues = assignCursorValue(info, allocNum, neID);
		} catch (Exception e) {
			logger.error("assignCursorValue exception",e);
		}
        return resPoolValues;
       }
    }
    
    
    
    private void initResPool(String devTypeName, String devVersion)
    {
        Map<String, Map<ResourcePoolInfo, Collection<ResourcePoolRange>>> customResPoolMap = new HashMap<String, Map<ResourcePoolInfo, Collection<ResourcePoolRange>>>();
        ResPoolUtil.getInstance().initValue(devTypeName, devVersion, customResPoolMap);
        if (customResPoolMap.size() == 0)
        {
            logger.error("customTunnelInfoMap is empty");
            return;
        }
        List<ResourcePoolInfo> resourcePoolInfos = new ArrayList<ResourcePoolInfo>();
        List<ResourcePoolRange> resourcePoolRanges = new ArrayList<ResourcePoolRange>();
        
        for (Map.Entry<String, Map<ResourcePoolInfo, Collection<ResourcePoolRange>>> customResPool : customResPoolMap.entrySet())
        {
            Map<ResourcePoolInfo, Collection<ResourcePoolRange>> resPoolMap = customResPool.getValue();
            for (Map.Entry<ResourcePoolInfo, Collection<ResourcePoolRange>> resPool : resPoolMap.entrySet())
            {
                ResourcePoolInfo info = resPool.getKey();
                resourcePoolInfos.add(info);
                Collection<ResourcePoolRange> ranges = resPool.getValue();
                resourcePoolRanges.addAll(ranges);
            }
        }
        try
        {
            ResourcePool.getInstance().initValues(resourcePoolInfos, resourcePoolRanges);
        }
        catch (VMFException e)
        {
            logger.error("initResPool initValues exception",e);
        }
    }
    
    private String getNeResTypeInfo(String devTypeName, String devVersion)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(devTypeName).append(underline).append(devVersion).append(underline).append(type);
        return buf.toString();
    }
    
    private List<String> assignCursorValue(ResourcePoolInfo info, int allocNum, int neID)
        throws Exception
    {
        logger.info("enter assignCursorValue");
        List<String> cursorValues = new ArrayList<String>();
        
        // 分配多个已占用标识，分配结果给PnP
        for (int i = 0; i < allocNum; i++)
        {
            String cursorValue = occupyResouser(info, neID);
            if (StringUtil.isEmpty(cursorValue))
            {
                cursorValues.clear();
                break;
            }
            cursorValues.add(cursorValue);
        }
        
        // 修改游标到数据库
        try
        {
            Activator.getService(info.getResType()).saveCurValueToDB(neID);
        }
        catch (VMFException e)
        {
            logger.error("saveCurValueToDB exception",e);
        }
        logger.info("assignCursorValue end");
        return cursorValues;
    }
    
    /**
     * 占用资源池游标
     * 
     * @param info
     * @param neID
     * @return
     * @throws Exception
     */
    private String occupyResouser(ResourcePoolInfo info, int neID)
        throws Exception
    {
        // value为""，代表去查询的资源不可用,不再查询下一个可用资源
        String strValue = "";
        boolean isConflict = false;
        boolean isFindAll = false;
        do
        {
            // 获取当前资源池游标值
            strValue = insertBeginValue(info);
            if ("".equalsIgnoreCase(strValue) || null != notNeedAssignBeginValue.get(neID))
            {
                strValue = Activator.getService(info.getResType()).increResourcePool();
                // 游标增加到达结束位置，再次从开始位置查询一次游标
                if (strValue.isEmpty())
                {
                    if (isFindAll)
                    {// 遍历完所有范围，返回空值
                        strValue = "";
                        return strValue;
                    }
                    isFindAll = true;
                    Activator.getService(info.getResType()).initCursor();
                    isConflict = true;
                    continue;
                }
            }
            else
            {
                notNeedAssignBeginValue.put(neID, neID);
            }
            // 判断是否为已占用的id或名字
            Collection<Class<?>> usedIds = null;
            try
            {
                usedIds = queryUsedValue(info, neID, strValue);
            }
            catch (ClassNotFoundException e)
            {
                logger.error("queryUsedValue exception",e);
                throw e;
            }
            catch (VMFException e)
            {
                logger.error("queryUsedValue VMFException",e);
                throw e;
            }
            // 如果查询到信息，则获取游标递增查询替代
            if (!CollectionUtils.isEmpty(usedIds))
            {
                logger.error("Allocated resource are occupied");
                isConflict = true;
            }
            else
            {
                isConflict = false;
            }
        }
        while (isConflict);
        
        return strValue;
    }
    
    private Collection<Class<?>> queryUsedValue(ResourcePoolInfo info, int neID, String strValue)
        throws ClassNotFoundException, VMFException
    {
        Collection<Class<?>> usedIds = null;
        String vmfMoName = info.getResPoolMoName();
        String[] vmfMoArray = vmfMoName.split(",");
        String vrfMoNode = info.getResPoolMoNode();
        if (1 == vmfMoArray.length)
        {
            usedIds = queryUsedValue(neID, vrfMoNode, vmfMoName, strValue);
        }
        else
        {
            String[] vrfMoNodeArray = vrfMoNode.split(",");
            if (vrfMoNodeArray.length != vmfMoArray.length)
            {
                logger.error("vrfMoNodeArray.length not equal vmfMoArray.length");
                return null;
            }
            for (int i = 0; i < vmfMoArray.length; i++)
            {
                String vmfMo = vmfMoArray[i].trim();
                String vrfMoSplitNode = vrfMoNodeArray[i].trim();
                usedIds = queryUsedValue(neID, vrfMoSplitNode, vmfMo, strValue);
                if (!CollectionUtils.isEmpty(usedIds))
                {
                    return usedIds;
                }
            }
        }
        return usedIds;
    }
    
    private Collection<Class<?>> queryUsedValue(int neID, String vrfMoNode, String vmfMoName, String strValue)
        throws ClassNotFoundException, VMFException
    {
        Class<?> clazz = null;
        try
        {
            clazz = Class.forName(vmfMoName);
        }
        catch (ClassNotFoundException e)
        {
            logger.error("Class.forName(VrfMo) exception",e);
            throw e;
        }
        String[] vrfMoNodeArray = vrfMoNode.split("\\|");
        String vrfMoSplitNode = "";
        String type = "";
        if (2 == vrfMoNodeArray.length)
        {
            vrfMoSplitNode = vrfMoNodeArray[0].trim();
            type = vrfMoNodeArray[1].trim();
        }
        else
        {
            vrfMoSplitNode = vrfMoNode;
        }
        return ResPoolDao.newInstance().queryUsedValue(neID, vrfMoSplitNode, clazz, strValue, type);
    }
    
    private String insertBeginValue(ResourcePoolInfo info)
    {
        return Activator.getService(info.getResType()).isBeginValue();
    }
    
    public Map<Integer, Integer> getNotNeedAssignBeginValue()
    {
        return notNeedAssignBeginValue;
    }
    
}
