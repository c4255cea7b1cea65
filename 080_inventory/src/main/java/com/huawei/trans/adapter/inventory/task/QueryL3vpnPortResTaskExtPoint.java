/*
 * Narrows the candidate ports for an L3VPN service on one device by running three filters in a
 * fixed order: ports whose interface holds an IPv4 or IPv6 address, ports in the operation-used
 * list from InventoryUtilExtPoint, and ports that are an incoming or outgoing interface of a
 * static tunnel. Each filter reads its set of interface names and removes by exact name match.
 * Each filter works on the collection it receives and returns it, so all three act on the caller's
 * own collection. DAO failures while reading address or tunnel data are logged at debug level and
 * treated as an empty name set.
 */
package com.huawei.trans.adapter.inventory.task;

import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetL3vpnPortResReq;
import com.huawei.trans.adapter.inventory.util.InventoryUtilExtPoint;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryL3vpnPortResTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询L3vpn接口接口
 */
public class QueryL3vpnPortResTaskExtPoint implements IQueryL3vpnPortResTaskExtPoint {
    /**
     * Used only to log DAO query failures at debug level.
     */
    private Logger logger = LoggerFactory.getLogger(QueryL3vpnPortResTaskExtPoint.class);

    /**
     * 过滤掉已配置IP地址、已被业务占用以及已被tunnel使用的接口
     * @param req BAM端传入的参数网元对象
     * @param portList sch Dao 接口查询回的数据
     * @return portList 过滤后的接口列表
     * {@inheritDoc}
     */
    public Collection<Port> getPortResList(QAsnGetL3vpnPortResReq req, Collection<Port> portList) {

        // 已配置IP地址的接口 过滤
        Collection<Port> fiterMOs = filtrateUsedPortByIPAddress(req, portList);

        // 已被业务使用的 过滤
		fiterMOs = filtrateUsedPortByVRF(req, fiterMOs);

        // 已被tunnel使用的 过滤
        fiterMOs = filtrateUsedPortByTunnel(req, fiterMOs);

        // The result is the caller's portList minus address-holding, operation-used and tunnel
        // ports. A null portList passes through every filter and comes back as null.
        return fiterMOs;
    }

   
    /**
     * 如果接口已配置IP地址则进行过滤
     * @param req 请求信息
     * @param portList 过滤前的接口列表
     * @return 过滤后的接口列表
     */
    private Collection<Port> filtrateUsedPortByIPAddress(QAsnGetL3vpnPortResReq req, Collection<Port> portList) {
        // Names of interfaces that hold an IPv4 or IPv6 address on VR ID 0 of the device, with no
        // duplicates.
        Collection<String> ifNameForIp = getIFAddress(req.neID);

        // Ports with a null name never match. Each port stops at its first matching name, so it is
        // added to removeList at most once.
        List<Port> removeList = new ArrayList<Port>();
        if (null != portList) {
            for (Port port : portList) {
                for (String usedIfName : ifNameForIp) {
                    if ((null != port.getName()) && port.getName().equals(usedIfName)) {
                    	removeList.add(port);
                        break;
                    }
                }
            }
        }
        
        // fiterMOs is the same object as portList, so removeAll changes the caller's collection
        // rather than a copy.
        Collection<Port> fiterMOs = portList;
        if(removeList.size() > 0){
        	fiterMOs.removeAll(removeList);
        } 
        
        return fiterMOs;
    }


	/**
     * 待进行业务的物理口不能是TUNNEL使用的接口
     * @param req 请求信息
     * @param portList 过滤前的接口列表
     * @return 过滤后的接口列表
     */
    private Collection<Port> filtrateUsedPortByTunnel(QAsnGetL3vpnPortResReq req, Collection<Port> portList) {
        // Names of the incoming and outgoing interfaces of the device's static tunnels.
        Collection<String> ifNameForIp = getTunnelIf(req.neID);

        List<Port> removeList = new ArrayList<Port>();
        if (null != portList) {
            for (Port port : portList) {
                for (String usedIfName : ifNameForIp) {
                    if ((null != port.getName()) && port.getName().equals(usedIfName)) {
                    	removeList.add(port);
                        break;
                    }
                }
            }
        }
        
        Collection<Port> fiterMOs = portList;
        if(removeList.size() > 0){
            fiterMOs.removeAll(removeList);
        } 
        
        return fiterMOs;
    }
    
    /**
     * 待进行业务的物理口不能是已被业务占用的接口
     * @param req 请求信息
     * @param portList 过滤前的接口列表
     * @return 过滤后的接口列表
     */
    private Collection<Port> filtrateUsedPortByVRF(QAsnGetL3vpnPortResReq req, Collection<Port> portList) {
        InventoryUtilExtPoint util = new InventoryUtilExtPoint();
        // If the device has no operation-used names, the collection is returned untouched and no
        // scan is made.
        List<String> apiList = util.getOperationUsedPortList(req.neID);
        if(apiList.isEmpty()){
        	return portList;
        }
        List<Port> removeList = new ArrayList<Port>();
        if (null != portList) {
            for (Port port : portList) {
                for (String usedIfName : apiList) {
                    if ((null != port.getName()) && port.getName().equals(usedIfName)) {
                    	removeList.add(port);
                        break;
                    }
                }
            }
        }
        
        Collection<Port> fiterMOs = portList;
        if(removeList.size() > 0){
        	fiterMOs.removeAll(removeList);
        } 
        
        return fiterMOs;
    }

    /**
     * 获取具有ip地址的接口
     * @param devID 网元唯一标识
     * @return 端口列表
     */
    private Collection<String> getIFAddress(int devID) {
    	// Both address queries share one DAO, and each uses a single key object with the device ID
    	// and VR ID 0.
    	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    	Collection<String> ipNameList = new HashSet<String>();
        
        Ipv4Address ipv4Mo = new Ipv4Address();
        ipv4Mo.setDevID(devID);
        ipv4Mo.setVrID(BigInteger.ZERO.intValue());
        List<Ipv4Address> ipv4Mos = new ArrayList<Ipv4Address>();
        ipv4Mos.add(ipv4Mo);
        
        // getClass() on the key just built gives Ipv4Address's class; the unchecked cast supplies
        // the typed Class that the DAO call needs.
        Class<Ipv4Address> ipv4Clazz = (Class<Ipv4Address>) ipv4Mos.iterator().next().getClass();
        Collection<Ipv4Address> ipv4Result = null;
        // A failed query leaves ipv4Result null, so that address family adds no names and the IPv6
        // query still runs.
        try {
        	ipv4Result = dao.queryByKeyNoCheck(ipv4Clazz, ipv4Mos, false);
        }catch (VMFException e) {
	        logger.debug("query QueryVplsPortResTaskExtPoint for getIFAddressV4 to fail: " + e);
	    }
        
        Ipv6Address ipv6Mo = new Ipv6Address();
        ipv6Mo.setDevID(devID);
        ipv6Mo.setVrID(BigInteger.ZERO.intValue());
        List<Ipv6Address> ipv6Mos = new ArrayList<Ipv6Address>();
        ipv6Mos.add(ipv6Mo);
        Class<Ipv6Address> ipv6Clazz = (Class<Ipv6Address>) ipv6Mos.iterator().next().getClass();
        Collection<Ipv6Address> ipv6Result = null;
        try {
	        ipv6Result = dao.queryByKeyNoCheck(ipv6Clazz, ipv6Mos, false);
        }catch (VMFException e) {
	        logger.debug("query QueryVplsPortResTaskExtPoint for getIFAddressV4 to fail: " + e);
	    }

        // A HashSet holds the names, so an interface with several addresses, or with both IPv4 and
        // IPv6 addresses, appears once.
        if(null != ipv4Result){
        	for(Ipv4Address ipv4 : ipv4Result){
        		ipNameList.add(ipv4.getIfName());
        	}
        }
        
        if(null != ipv6Result){
        	for(Ipv6Address ipv6 : ipv6Result){
        		ipNameList.add(ipv6.getIfName());
        	}
        }
        
    	return ipNameList;
    }
    
    /**
     * 获取tunnel口
     * @param devID 网元唯一标识
     * @return 端口列表
     */
    private Collection<String> getTunnelIf(int devID) {
    	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        StaticTunnel sTunnelMo = new StaticTunnel();
        sTunnelMo.setDevID(devID);
        // The key carries the device ID and VR ID 0, the same key fields as the address queries.
        sTunnelMo.setVrID(BigInteger.ZERO.intValue());
        List<StaticTunnel> sTunnelMos = new ArrayList<StaticTunnel>();
        sTunnelMos.add(sTunnelMo);
        Class<StaticTunnel> sTunnelClazz = (Class<StaticTunnel>) sTunnelMos.iterator().next().getClass();
        
        Collection<StaticTunnel> sTunnelResult = null;
        try {
	        sTunnelResult = dao.queryByKeyNoCheck(sTunnelClazz, sTunnelMos, false);
        }catch (VMFException e) {
	        logger.debug("query QueryVplsPortResTaskExtPoint for getIFAddressV4 to fail: " + e);
	    }
        // Both ends of every tunnel count as used. Example: a tunnel from GE1 to GE2 puts both GE1
        // and GE2 in the set.
        Collection<String> ipNameList = new HashSet<String>();
        if(null != sTunnelResult){
        	for(StaticTunnel tunnel : sTunnelResult){
        		ipNameList.add(tunnel.getIncomingIfName());
        		ipNameList.add(tunnel.getOutgoingIfName());
        	}
        }  
    	return ipNameList;
    }
}
