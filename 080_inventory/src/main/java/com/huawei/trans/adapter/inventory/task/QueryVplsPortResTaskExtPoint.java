/*
 * Narrows a network element's port list to the ports a VPLS request may use. getPortResList first
 * drops ports that the inventory util reports as used by other operations, unless the request's
 * selectType is 1. Then, when a tag label is given, it reads the element's Ethernet interfaces
 * through the default DAO and keeps only ports whose names match interfaces with an accepted
 * encapsulation type. Ports and interfaces are paired by name only. The used-port step removes
 * entries from the caller's collection itself, so callers see portList changed.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetVplsPortResReq;
import com.huawei.trans.adapter.inventory.util.InventoryUtilExtPoint;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryVplsPortResTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * VPLS资源业务扩展点
 */
public class QueryVplsPortResTaskExtPoint implements IQueryVplsPortResTaskExtPoint
{
    private static final Integer ALLENCAP = null;
    
    private Logger logger = LoggerFactory.getLogger(QueryVplsPortResTaskExtPoint.class);
    
    /**
     * 标签方式
     */
    private final static int PTN_QIF_VPLS_TAG_TYPE_C_AWARE = 1; // C感知
    
    private final static int PTN_QIF_VPLS_TAG_TYPE_S_AWARE = 2; // S感知
    
    private final static int PTN_QIF_VPLS_TAG_TYPE_T_AWARE = 3; // T感知
    
    @Override
    public Collection<Port> getPortResList(QAsnGetVplsPortResReq req, Collection<Port> portList)
    {
        // Used ports are dropped before tag filtering, so the encapsulation step only sees ports
        // not taken by other modules.
        Collection<Port> fiterMOs = filtrateUsedPort(req, portList);
        // A missing tag label means no encapsulation filter; labels other than 1, 2 or 3 likewise
        // return the list unfiltered further down.
        if (null == req.tagLabel)
        {
            return fiterMOs;
        }
        List<Integer> encapTypes = new ArrayList<Integer>();
        int tabLabel = req.tagLabel;
        // The tag label picks the accepted encapsulation types: 3 accepts only NULL, 1 accepts
        // 802.1Q plus 4, and 2 accepts QinQ plus 4. For example, label 2 keeps ports whose
        // interface encap type is QIN_Q or 4.
        if (PTN_QIF_VPLS_TAG_TYPE_T_AWARE == tabLabel)
        {
            encapTypes.add(EthernetIf.ENCAP_TYPE_ENUM.NULL);
        }
        else if (PTN_QIF_VPLS_TAG_TYPE_C_AWARE == tabLabel)
        {
            encapTypes.add(EthernetIf.ENCAP_TYPE_ENUM.ENCAP_TYPE_ENUM_8021Q);
            encapTypes.add(Integer.valueOf(4));
        }
        else if (PTN_QIF_VPLS_TAG_TYPE_S_AWARE == tabLabel)
        {
            encapTypes.add(EthernetIf.ENCAP_TYPE_ENUM.QIN_Q);
            encapTypes.add(Integer.valueOf(4));
        }
        else
        {
            return fiterMOs;
        }
        if (!encapTypes.isEmpty())
        {
            // getEthIF returns null when the DAO query fails; filitrate then returns the ports
            // unchanged.
            Collection<EthernetIf> ethList = getEthIF(req.neID);
            fiterMOs = filitrate(encapTypes, ethList, fiterMOs);
        }
        return fiterMOs;
    }
    
    /**
     * 过滤基础接口
     * 
     * @param encapTypes List
     * @param ethList Collection
     * @param fiterMOs Collection
     * @return Collection
     */
    private Collection<Port> filitrate(List<Integer> encapTypes, Collection<EthernetIf> ethList,
        Collection<Port> fiterMOs)
    {
        // Returns the input as is when there are no interfaces or no ports, so a failed interface
        // query never empties the result.
        if (null == ethList || ethList.size() == 0 || null == fiterMOs || fiterMOs.isEmpty())
        {
            return fiterMOs;
        }
        Collection<String> ethFilitList = new ArrayList<String>();
        for (EthernetIf eth : ethList)
        {
            if (encapTypes.contains(eth.getEncapType()))
            {
                ethFilitList.add(eth.getIfName());
            }
        }
        // If no interface has an accepted encap type, the ports come back unfiltered rather than
        // as an empty list; narrowing happens only once at least one interface matches.
        if (ethFilitList.isEmpty())
        {
            return fiterMOs;
        }
        Collection<Port> resultMos = new ArrayList<Port>();
        for (Port port : fiterMOs)
        {
            // A port is kept when its name equals an accepted interface name; contains is a linear
            // scan, so the cost grows with ports times interfaces.
            if (ethFilitList.contains(port.getName()))
            {
                resultMos.add(port);
            }
        }
        return resultMos;
    }
    
    private Collection<Port> filtrateUsedPort(QAsnGetVplsPortResReq req, Collection<Port> portList)
    {
        // 如果请求中selectType为1，不需要对VPLS可用端口进行过滤，直接返回
        if (null != req.selectType && BigInteger.ONE.intValue() == req.selectType.intValue())
        {
            return portList;
        }
        
        InventoryUtilExtPoint util = new InventoryUtilExtPoint();
        
        // 删除已被其他模块占用的接口
        List<String> apiList = util.getOperationUsedPortList(req.neID);
        
        // apiList is taken as non-null; an empty list leaves the ports untouched, including a null
        // portList.
        if (apiList.isEmpty())
        {
            return portList;
        }
        List<Port> removeList = new ArrayList<Port>();
        if (null != portList)
        {
            for (Port port : portList)
            {
                for (String usedIfName : apiList)
                {
                    // Ports with a null name are never removed, and the break stops at the first
                    // match so each port is queued at most once.
                    if (null != port.getName() && port.getName().equals(usedIfName))
                    {
                        removeList.add(port);
                        break;
                    }
                }
            }
        }
        Collection<Port> fiterMOs = portList;
        if (removeList.size() > 0)
        {
            // fiterMOs is the same object as portList, so this removes entries from the caller's
            // collection; a null portList reaches here only with an empty removeList and is
            // returned as null.
            fiterMOs.removeAll(removeList);
        }
        return fiterMOs;
    }
    
    /**
     * 
     * 获取VPLS关联接口
     * 
     * @param devID int
     * @return Collection
     */
    private Collection<EthernetIf> getEthIF(int devID)
    {
        // The query key is an Ethernet interface with only the device ID and VR ID 0 set, and the
        // DAO is asked for the records under that key.
        EthernetIf ethMo = new EthernetIf();
        ethMo.setDevID(devID);
        ethMo.setVrID(BigInteger.ZERO.intValue());
        List<EthernetIf> ethMos = new ArrayList<EthernetIf>();
        ethMos.add(ethMo);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<EthernetIf> l3vpnIfClazz = (Class<EthernetIf>)ethMos.iterator().next().getClass();
        Collection<EthernetIf> ethResult = null;
        try
        {
            ethResult = dao.queryByKeyNoCheck(l3vpnIfClazz, ethMos, false);
        }
        catch (VMFException e)
        {
            // A query failure is logged at debug level and null is returned, which filitrate
            // treats as no interfaces.
            logger.debug("query QueryVplsPortResTaskExtPoint for getEthIF to fail: " + e);
        }
        return ethResult;
    }
}
