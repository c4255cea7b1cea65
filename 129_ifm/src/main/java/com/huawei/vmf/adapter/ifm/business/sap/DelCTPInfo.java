/*
 * Turns device interface names into the models a deletion needs and appends them to collections
 * supplied by the caller. deleteByIfName builds one probe Interface per name, queries stored
 * interfaces by device ID and name, and keeps only sub-interfaces. It then sorts each one into a
 * ServicePoint or an EthSubIf carrying its device ID, VR ID and name. deleteL2ptByIfName runs the
 * same kind of lookup for Layer 2 protocol transparency configurations and appends every match.
 * Empty inputs or empty query results end a call early with an error log, leaving the outputs
 * unchanged, while database errors propagate as VMFException.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 删除端口信息类
 */
public class DelCTPInfo
{
    Logger logger = LoggerFactory.getLogger(DelCTPInfo.class);

    /**
     * 根据接口名称收集需要删除的子接口信息
     * 
     * @param iDevID 网元id
     * @param ifNameList 接口名称列表
     * @param subInterfaceList 接口列表
     * @param ethSubIfList Ethsubif列表
     * @param spList Servicepoint列表
     * @throws VMFException vmf异常，异常信息的基类
     */
    public void deleteByIfName(Integer iDevID, List<String> ifNameList,
            Collection<Interface> subInterfaceList, Collection<EthSubIf> ethSubIfList,
            Collection<ServicePoint> spList) throws VMFException
    {
        // A null or empty name list ends the call before any query, so the output collections
        // receive nothing.
        if (isEmpty(ifNameList))
        {
            logger.error("if name list is empty");
            return;
        }

        // Each probe carries VR ID 0, but the query below matches only on devID and ifName.
        Collection<Interface> ifMoList = this.createInterface(iDevID, ifNameList);

        // query database
        Collection<Interface> interfaces = this.queryInterfaceFromDB(ifMoList);
        // A database error is logged inside the query and passed on to the caller.
        if (isEmpty(interfaces))
        {
            logger.error("search interface from db is empty" + logIfNameList(ifNameList));
            return;
        }

        // remove main interface
        Collection<Interface> result = removeMainInterface(interfaces);
        // If every row found was a main interface, nothing is appended to any output collection.
        if (isEmpty(result))
        {
            logger.error("this service don't banding sub interface");
            return;
        }
        else
        {
            // subInterfaceList receives every kept sub-interface, whereas spList and ethSubIfList
            // each receive only the share that searchEvcAndNormal assigns to them.
            subInterfaceList.addAll(result);
        }
        // split into service points and eth sub interfaces

        searchEvcAndNormal(result, spList, ethSubIfList);
    }

    /**
     * 根据接口名称删除二层协议透传
     * 
     * @param iDevID 网元id
     * @param ifNameList 接口名称列表
     * @param l2ptList 接口透传删除列表
     * @throws VMFException vmf异常，异常信息的基类
     */
    public void deleteL2ptByIfName(Integer iDevID, List<String> ifNameList,
            Collection<L2ptIfConfig> l2ptList) throws VMFException
    {

        if (isEmpty(ifNameList))
        {
            logger.error("if name list is empty");
            return;
        }

        Collection<L2ptIfConfig> l2ptMoList = this.generateL2ptConfig(iDevID, ifNameList);

        // query database
        Collection<L2ptIfConfig> l2ptCfgs = this.queryL2ptFromDB(l2ptMoList);
        // Every matching configuration is appended as stored; unlike deleteByIfName, no filtering
        // follows the query.
        if (isEmpty(l2ptCfgs))
        {
            logger.error("query l2pt from db is empty，ifm{}", logIfNameList(ifNameList));
            return;
        }
        else
        {
            l2ptList.addAll(l2ptCfgs);
        }

        logger.info("deleteL2ptByIfName end.");
    }

    /**
     * 根据条件生成业务端口模型
     * 
     * @param iDevID 网元id
     * @param ifNameList 接口名称列表
     * @return 端口模型
     */
    private Collection<L2ptIfConfig> generateL2ptConfig(Integer iDevID, List<String> ifNameList)
    {
        Collection<L2ptIfConfig> l2ptMoList = new ArrayList<L2ptIfConfig>();
        // generateL2ptConfig and createInterface return an empty list for a null name list, but a
        // null entry inside the list still yields a probe with a null ifName.
        if (null == ifNameList)
        {
            return l2ptMoList;
        }
        for (String ifName : ifNameList)
        {
            L2ptIfConfig l2pt = new L2ptIfConfig();
            l2pt.setDevID(iDevID);
            l2pt.setIfName(ifName);
            l2ptMoList.add(l2pt);
        }

        logger.info("generateL2ptConfig end");
        return l2ptMoList;
    }

    /**
     * 从数据库中查询需要删除的透传
     * 
     * @param l2ptMoList 接口MO列表
     * @return 透传来源与二层配置模型列表
     * @throws VMFException vmf异常，异常信息的基类
     */
    private Collection<L2ptIfConfig> queryL2ptFromDB(Collection<L2ptIfConfig> l2ptMoList)
            throws VMFException
    {
        Collection<L2ptIfConfig> l2pts = new ArrayList<L2ptIfConfig>();

        try
        {
            logger.info("query l2pt from db");
            // Matches rows whose devID and ifName equal those of any probe; a failure is logged
            // here and rethrown unchanged.
            l2pts = DaoFactory.getInstance().getDefaultDao(null).queryByFields(L2ptIfConfig.class,
                    new String[] { "devID", "ifName" }, l2ptMoList, false);
        }
        catch (VMFException e)
        {
            logger.error("error in query database: " + e);
            throw e;
        }

        return l2pts;
    }

    /**
     * 从数据库中查询子接口，包括主接口
     * 
     * @param ifMoList 接口MO列表
     * @return 接口MO列表
     * @throws VMFException vmf异常，异常信息的基类
     */
    private Collection<Interface> queryInterfaceFromDB(Collection<Interface> ifMoList)
            throws VMFException
    {
        Collection<Interface> interfaces = new ArrayList<Interface>();

        try
        {
            logger.info("query interface from db");
            interfaces = DaoFactory.getInstance().getDefaultDao(null).queryByFields(
                    Interface.class, new String[] { "devID", "ifName" }, ifMoList, false);
        }
        catch (VMFException e)
        {
            logger.error("error in query database: " + e);
            throw e;
        }

        return interfaces;
    }

    /**
     * 去除主接口，只留下子接口
     * 
     * @param interfaceList 接口MO列表
     * @return 接口MO列表
     */
    private Collection<Interface> removeMainInterface(Collection<Interface> interfaceList)
    {
        Collection<Interface> newInterfaceList = new ArrayList<Interface>();

        for (Interface ifMo : interfaceList)
        {
            // The FDN decides first: an interface is kept only if its FDN contains subif in all
            // lower or all upper case, so a mixed-case SubIf is dropped. Without an FDN, the name
            // decides.
            if (null != ifMo.getFdn() && !"".equals(ifMo.getFdn()))
            {
                String fdn = ifMo.getFdn();
                if (fdn.contains("subif") || fdn.contains("SUBIF"))
                {
                    newInterfaceList.add(ifMo);
                }
            }
            else
            {
                // 没有FDN时,根据ifName中包含点号进行判断
                if (ifMo.getIfName().contains("."))
                {
                    // split drops trailing empty parts, so GE0/0/1.100 gives two parts and is
                    // kept, while GE0/0/1. gives one part and is dropped despite containing a dot.
                    String[] ifName = ifMo.getIfName().split("\\.");
                    if (ifName.length > 1)
                    {
                        newInterfaceList.add(ifMo);
                    }
                }
            }
        }

        logger.info("new interface list size is:" + newInterfaceList.size());
        return newInterfaceList;
    }

    /**
     * 填充两个模型信息
     * 
     * @param interfaceList 需要删除的子接口
     * @param spList Servicepoint列表
     * @param ethSubIfList Ethsubif列表
     */
    private void searchEvcAndNormal(Collection<Interface> interfaceList,
            Collection<ServicePoint> spList, Collection<EthSubIf> ethSubIfList)
    {
        for (Interface ifMo : interfaceList)
        {
            // ethSubIf
            if (null == ifMo.getL2SubIfFlag())
            {
                logger.info("eth sub if " + ifMo.getIfName());
                this.createEthSubIf(ifMo, ethSubIfList);
            }
            else
            {
                if (ifMo.getL2SubIfFlag())
                {
                    logger.info("servicepoint if" + ifMo.getIfName());
                    this.createServicePoint(ifMo, spList);
                }
                else
                {
                    logger.info("eth sub if" + ifMo.getIfName());
                    this.createEthSubIf(ifMo, ethSubIfList);
                }
            }
        }
    }

    /**
     * 创建服务端口模型
     * 
     * @param ifMo 接口MO
     * @param spList 服务端口列表
     */
    private void createServicePoint(Interface ifMo, Collection<ServicePoint> spList)
    {
        // Only device ID, VR ID and name are copied from the stored interface; no other attribute
        // is carried over to the new model.
        ServicePoint spMo = new ServicePoint();
        spMo.setDevID(ifMo.getDevID());
        spMo.setVrID(ifMo.getVrID());
        spMo.setIfName(ifMo.getIfName());
        spList.add(spMo);
    }

    /**
     * 创建接口模型
     * 
     * @param ifMo 接口MO
     * @param ethSubIfList 子接口列表
     */
    private void createEthSubIf(Interface ifMo, Collection<EthSubIf> ethSubIfList)
    {
        EthSubIf subIfMo = new EthSubIf();
        subIfMo.setDevID(ifMo.getDevID());
        subIfMo.setVrID(ifMo.getVrID());
        subIfMo.setIfName(ifMo.getIfName());
        ethSubIfList.add(subIfMo);
    }

    /**
     * 为日志生成IF列表
     * 
     * @param ifNamList 接口名称列表
     * @return 日志错误信息
     */
    private String logIfNameList(List<String> ifNamList)
    {
        // Each name is followed by a comma, so [a, b] yields a,b, and an empty list yields an
        // empty string; both callers reach this only after the list has passed the non-empty
        // check.
        StringBuilder ifNameStringBuilder = new StringBuilder();
        for (String ifname : ifNamList)
        {
            ifNameStringBuilder.append(ifname);
            ifNameStringBuilder.append(",");
        }

        return ifNameStringBuilder.toString();
    }

    /**
     * 为查询接口生成MO信息
     * 
     * @param iDevID 网元编号
     * @param ifNameList 接口名称列表
     * @return 模型列表
     */
    private Collection<Interface> createInterface(Integer iDevID, List<String> ifNameList)
    {
        Collection<Interface> ifMoList = new ArrayList<Interface>();
        if (null == ifNameList)
        {
            return ifMoList;
        }

        for (String ifName : ifNameList)
        {
            Interface iInterface = new Interface();
            iInterface.setDevID(iDevID);
            iInterface.setVrID(0);
            iInterface.setIfName(ifName);
            ifMoList.add(iInterface);
        }

        logger.info("create interface end");

        return ifMoList;
    }

    /**
     * 判断集合是否为空
     * 
     * @param coll 集合内容
     * @return 为空返回true，反之false
     */
    private boolean isEmpty(Collection<?> coll)
    {
        // Treats null the same as an empty collection, so the callers can guard both arguments and
        // DAO results with one check.
        return (coll == null || coll.isEmpty());
    }
}
