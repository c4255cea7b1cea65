/*
 * Loads full Interface records for a list of SAP key interfaces and can let a registered
 * interface-service extension point attach their referenced objects. The lookup depends on whether
 * a port-translator extension point is registered. If it is, keys are matched by interface name
 * only. If not, keys with a positive ifIndex are matched on device ID and ifIndex, and the rest
 * are matched by key. After loading, each record's IPv4 address list is rebuilt without null
 * entries.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.service.IInterfaceServiceExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DefaultQAsnGetSap implements IQAsnGetSap
{
    private static Logger logger = LoggerFactory.getLogger(DefaultQAsnGetSap.class);

    /**
     * 获取引用模型
     * 
     * @param infs Interface内容
     * @param context 事务级的ASN全局信息
     * @throws VMFException 框架通用异常
     */
    public void getRefMos(Collection<Interface> infs, IAsnTranslationContext context)
            throws VMFException
    {
        // An empty or null input skips the extension point entirely; the context parameter is not
        // consulted here.
        if (CollectionUtils.isEmpty(infs))
        {
            return;
        }
        IInterfaceServiceExtPoint interfaceServiceExtPoint = (IInterfaceServiceExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceServiceExtPoint.class);
        // When no IInterfaceServiceExtPoint is registered, the interfaces are left without
        // referenced objects and no error is raised.
        if(null != interfaceServiceExtPoint)
        {
            interfaceServiceExtPoint.getRefMos(infs);
        }

    }

    /**
     * 查询sap相关Ifm模型
     * 
     * @param lstKeys sap关键字
     * @param context 事务级的ASN全局信息
     * @return 返回sap相关Ifm模型
     * @throws VMFException 框架通用异常
     */
    @Override
    public Collection<Interface> getSapDetailInfo(List<Interface> lstKeys,
            IAsnTranslationContext context) throws VMFException
    {
        // The shorter overload always asks for referenced objects to be loaded.
        return getSapDetailInfo(lstKeys, context, true);
    }

    /**
     * 查询sap相关Ifm模型
     * 
     * @param lstKeys sap关键字
     * @param context 事务级的ASN全局信息
     * @param isQueryRefMo 是否查询引用模型
     * @return 返回sap相关Ifm模型
     * @throws VMFException 框架通用异常
     */
    @Override
    public Collection<Interface> getSapDetailInfo(List<Interface> lstKeys,
            IAsnTranslationContext context, boolean isQueryRefMo) throws VMFException
    {
        Collection<Interface> infs = new ArrayList<Interface>();
        Object portTranslatorExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IPortTranslatorFunctionExtPoint.class);
        // In this branch any exception from the query is logged and swallowed, leaving infs empty,
        // whereas the else branch lets a VMFException reach the caller.
        if (null != portTranslatorExtPoint)
        {
            // 仅按ifName查询，ifName为空的接口被跳过
            try
            {
                Collection<Interface> lstCondition = new ArrayList<Interface>();
                for (Interface inf : lstKeys)
                {
                    // A key with a null or empty ifName is logged and dropped, so it yields no
                    // result even if it has an ifIndex.
                    if (null == inf.getIfName() || "".equals(inf.getIfName()))
                    {
                        logger.info("interface name is invalid:" + inf.toString());
                        continue;
                    }
                    else
                    {
                        lstCondition.add(inf);
                    }
                }
                // The query result replaces the initial empty list instead of being appended to
                // it.
                infs = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(Interface.class,
                        lstCondition, true);
            }
            catch (Exception e)
            {
                logger.error("getSapDetailInfo error ", e);
            }
        }
        else
        {
            List<Interface> ifIndexIfs = new ArrayList<Interface>();
            List<Interface> ifNameIfs = new ArrayList<Interface>();
            // 调用Dao基类的方法查询
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            for (Interface ifIndex : lstKeys)
            {
                // Example: a key with ifIndex 7 is looked up by devID and ifIndex; a key with
                // ifIndex 0, a negative value or null goes to the name-keyed query instead.
                if (null != ifIndex.getIfIndex() && ifIndex.getIfIndex() > 0)
                {
                    ifIndexIfs.add(ifIndex);
                }
                else
                {
                    ifNameIfs.add(ifIndex);
                }
            }
            /**
             * ifIndex查询数据库
             */
            if (!ifIndexIfs.isEmpty())
            {
                // 按devID和ifIndex查询，不带IfName
                Collection<Interface> infIndexs = dao.queryByFields(Interface.class, new String[] {
                        "devID", "ifIndex" }, ifIndexIfs, true);
                infs.addAll(infIndexs);
            }
            /**
             * if_name查询数据库
             */
            if (!ifNameIfs.isEmpty())
            {
                Collection<Interface> infNames = DaoFactory.getInstance().getDefaultVmfDao(null)
                        .queryByKey(Interface.class, ifNameIfs, true);
                // The results of the two queries are concatenated, so index matches come first and
                // name matches follow.
                infs.addAll(infNames);
            }
        }
        // Referenced objects are loaded before the address filtering, on the same Interface
        // instances that are returned.
        if (isQueryRefMo)
        {
            getRefMos(infs, context);
        }
        for (Interface inf : infs)
        {
            // 过滤空的IPv4地址，避免NullPointerException
        	if(null != inf.getIpv4Addresss()){
        		// A fresh list without nulls is set back on the interface, and an interface whose
        		// address list is null keeps it null. Example: [a, null, b] becomes [a, b].
        		List<Ipv4Address> infAddr = new ArrayList<Ipv4Address>();
        		for(Ipv4Address addr : inf.getIpv4Addresss()){
        			if(null != addr){
        				infAddr.add(addr);
        			}
        		}
        		inf.setIpv4Addresss(infAddr);
        	}
        }
        return infs;
    }
}
