/*
 * Shared helpers for PTN LMSP: integer codes for channel roles, protocol start and stop, and
 * switch commands with their clear commands, plus lookups of stored LMSP groups and ports. Each
 * key lookup builds an empty model object by reflection through createMo, sets the device and
 * group IDs on it, and passes it as the filter to the default DAO's key query. Lookups return null
 * when the filter object cannot be built or nothing matches, so callers must check for null.
 * convertToQAsnErrInfo turns an ErrorInfo into an ASN error record.
 */
package com.huawei.trans.ptn.lmsp.common;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspComInfo;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspPort;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * LMSP的公共处理类
 */
public class LmspUtil 
{
    /** LMSP工作站状态 */
    public static final int NORMAL = 0;
    // 工作通道
    public static final int WORK = 0;

    // 保护通道
    public static final int PROTECT = 1;
    
    
    /** LMSP 启停状态  */
    public static final int STOP_PROAPS = 0;
    public static final int START_PROAPS = 1;
    
    
    /** LMSP 强制 人工 倒换操作 & 清除 强制 人工 手动 倒换操作 */
    // 强制
    public static final int FORCE_SWITCH = 14;
    /**
     * Each switch command has its own clear code, and the two are not a fixed offset apart:
     * FORCE_SWITCH 14 clears with 1, while MAN_SWITCH 8 clears with 3.
     */
    public static final int FORCE_SWITCH_CLEAR = 1;
    // 人工
    public static final int MAN_SWITCH = 8;
    public static final int MAN_SWITCH_CLEAR = 3;
    // 手动
    public static final int EXER_SWITCH = 4;
    public static final int EXER_SWITCH_CLEAR = 5;
    // WTR倒换信息清除
    public static final int WTR_SWITCH_CLEAR = 6;
    // 清除所有
    public static final int CLEAR_ALL = 16;
    
    private static Logger logger = LoggerFactory.getLogger(LmspUtil.class);

    /**
     * 获取PTN LMSP Mo数据
     * 
     * @param lmspBaseInfo
     * @param clazz
     * @return
     * @throws VMFException
     */
    public static <T extends LmspComInfo> T getLmspMoByKey(QAsnLMSPBaseInfo lmspBaseInfo, Class<T> clazz) throws VMFException
    {
        // Returns null if clazz cannot be instantiated through its no-argument constructor, since
        // then no filter object exists.
        T filterMo = createMo(clazz);
        if(filterMo == null)
        {
            logger.error("fill to createLmspGroupMo.");
            return null;
        }
        // The device comes from the message's NE ID and the group from its protection group
        // number.
        int devID = lmspBaseInfo.neID;
        
        int groupID = lmspBaseInfo.pgNO;
    
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<T> conditions = new ArrayList<T>();
        filterMo.setDevID(devID);
        filterMo.setGroupID(groupID);
        conditions.add(filterMo);
        Collection<T> lmspgroup = null;
        lmspgroup = dao.queryByKey(clazz, conditions, true);
        if (CollectionUtils.isEmpty(lmspgroup))
        {
            logger.error("the lmspgroup is not exist. neid = " + devID);
            return null;
        }
        // If several stored objects match, only the first one returned by the iterator is used.
        return lmspgroup.iterator().next();
        
    }


    /**
     * Same lookup as the ASN overload, but it takes the device and group IDs directly instead of
     * reading them from a QAsnLMSPBaseInfo.
     */
    public static <T extends LmspComInfo> T  getLmspMoByKey(int devID,int groupID, Class<T> clazz) throws VMFException
    {

        T filterMo = createMo(clazz);
        if(filterMo == null)
        {
            logger.error("fill to createLmspGroupMo.");
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<T> conditions = new ArrayList<T>();
        filterMo.setDevID(devID);
        filterMo.setGroupID(groupID);
        conditions.add(filterMo);
        Collection<T> lmspgroup = null;
        lmspgroup = dao.queryByKey(clazz, conditions, true);
        if (CollectionUtils.isEmpty(lmspgroup))
        {
            logger.error("the lmspgroup is not exist. neid = " + devID);
            return null;
        }
        return lmspgroup.iterator().next();

    }

    public static Collection<LmspGroup>  getLmspMoByDevID(int devID) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 获取lmspgroup collection
        Collection<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(devID);
        // Queries all LmspGroup objects of one device by passing a single-element NE ID list.
        return dao.queryByNeID(LmspGroup.class,neIDs,false);
        

    }
    
    /**
     * Unlike the key lookups, this returns every matching port of the group, and null rather than
     * an empty collection when none match.
     */
    public static Collection<LmspPort> getLmspPortMoByPartKey(int devID, int groupID) throws VMFException
    {
        LmspPort filterMo = createMo(LmspPort.class);
        if(filterMo == null)
        {
            logger.error("fill to createLmspGroupMo.");
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<LmspPort> conditions = new ArrayList<LmspPort>();
        filterMo.setDevID(devID);
        filterMo.setGroupID(groupID);
        conditions.add(filterMo);
        Collection<LmspPort> lmspPort = null;
        lmspPort = dao.queryByKey(LmspPort.class, conditions, true);
        if (CollectionUtils.isEmpty(lmspPort))
        {
            logger.error("the lmspgroup is not exist. neid = " + devID);
            return null;
        }
        return lmspPort;
        
    }
    
    public static QAsnErrInfo convertToQAsnErrInfo(int objID,String objName ,ErrorInfo error) 
    {
        QAsnErrInfo result = new QAsnErrInfo();
        // The error code is 0 when the framework reports success, otherwise it is the ErrorInfo's
        // own code.
        result.errCode = AsnTranslatorUtil.isSuccess(error) ? 0 : error.getErrorCode();
        // An objID of -1 means no object ID is added to the record.
        if (-1 != objID)
        {
            result.objID.add(objID);
        }
        result.objName = AsnUtil.getBytes(objName);
        // The operation description is filled only when an ErrorInfo is given.
        if (null != error)
        {
            result.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
        }
        return result;
    }
    
    
    public static String getPortMOByPortKey(QAsnLMSPInfo lmspInfo)
    {
        String t = "";
        return t;
    }
    /**
     * 创建MO
     * 
     * @return
     */
    public static <T extends VmfMO> T createMo(Class<T> clazz)
    {
        T filterMo = null;
        try
        {
            // Requires an accessible no-argument constructor; an instantiation or access failure
            // is logged and yields null instead of an exception.
            filterMo = (T) clazz.newInstance();
        }
        catch (InstantiationException e)
        {
            logger.error(e.toString());
            return null;
        }
        catch (IllegalAccessException e)
        {
            logger.error(e.toString());
            return null;

        }
        return filterMo;
    }
}
