/*
 * Answers a VNT link query by filling in, for each queried link port, its IPv4 and IPv6 address
 * and its peer-IP-ignore, BFD and static ARP flags, all taken from stored interface data.
 * executeTask seeds a successful result and an empty result list. queryPortInfo then runs six bulk
 * DAO queries up front, one per table, each keyed by device ID and interface name for all queried
 * ports. It builds one result per port and lets the set* helpers scan the loaded collections for
 * rows of the same device and interface. Every helper resets its fields to defaults first, so a
 * port with no matching rows still gets empty or zero values.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.inventory_evpn_ip_link.Port;
import com.huawei.network.qasn.inventory_evpn_ip_link.PortProtocol;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnQueryVntLinkReq;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnQueryVntLinkRsp;
import com.huawei.network.qasn.inventory_evpn_ip_link.QueriedLinkPort;
import com.huawei.network.qasn.inventory_evpn_ip_link.QueriedLinkPortList;
import com.huawei.network.qasn.inventory_evpn_ip_link.QueryLinkPortResult;
import com.huawei.network.qasn.inventory_evpn_ip_link.QueryLinkPortResultList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QQueryVntLinkTask extends AbstractQTask<QAsnQueryVntLinkReq, QAsnQueryVntLinkRsp> {

	private static final Logger LOGGER = LoggerFactory.getLogger(QQueryVntLinkTask.class);
	
	/**
	 * Turns a port index into an Interface whose ifName is the second half of every lookup key.
	 * The same conversion runs in each query builder and each set* helper, so query keys and match
	 * keys agree.
	 */
	private IFdnParser<Interface> interfaceFdnParser = (IFdnParser) new InterfaceFdnParser();

	@Override
	protected void executeTask(QAsnQueryVntLinkReq req, QAsnQueryVntLinkRsp rsp, Task task) {
		LOGGER.info("QQueryVntLinkTask.executeTask() begin.");
		
		// The overall result starts as success with an empty reason; only a DAO failure in
		// queryPortInfo changes it.
		QAsnSingleReturn result = new QAsnSingleReturn();
		result.isSuccess = true;
		result.retCode = 0;
		result.reason = "".getBytes(StandardCharsets.UTF_8);
		
		rsp.result = result;
		// The list is allocated before the empty-input check, so a null or empty request answers
		// success with an empty list, not a null one.
		rsp.lstQueryLinkPortResult = new QueryLinkPortResultList();
		
		QueriedLinkPortList queriedPorts = req.queriedLinkPorts;
		if((null == queriedPorts) || queriedPorts.isEmpty()) {
			LOGGER.error("[QQueryVntLinkTask] req.queriedLinkPorts is empty!");
			return;
		}
		
		queryPortInfo(queriedPorts, rsp);
	}
	
	private void queryPortInfo(QueriedLinkPortList queriedPorts, QAsnQueryVntLinkRsp rsp) {
		Collection<Ipv4Address> ipv4Address = null;
		Collection<Ipv6Address> ipv6Address = null;
		Collection<ArpStaticTable> arpStaticTables = null;
		Collection<AreaInterface> areaInterfaces = null;
		Collection<IsCircuit> portIsCircuits = null;
		Collection<IsCircMt> portIsCircMts = null;
		
		// All six queries share one try block: a failure in any of them skips the per-port loop,
		// so no partial per-port results are sent.
		try {
			ipv4Address = getIPAddress(queriedPorts);
			ipv6Address = getIPv6Address(queriedPorts);
			arpStaticTables = getArpStaticTable(queriedPorts);
			areaInterfaces = getAreaInterface(queriedPorts);
			portIsCircuits = getIsCircuit(queriedPorts);
			portIsCircMts = getIsCircMt(queriedPorts);
		} catch (VMFException e) {
			LOGGER.error("QQueryVntLinkTask.getPortInfo(): Oper DB fail：{0}", e);			
			
			// 返回错误
			rsp.result.isSuccess = false;
			// The DAO's error code becomes the overall retCode while the result list stays empty.
			rsp.result.retCode = e.getErrorCode();
			rsp.result.reason = "".getBytes(StandardCharsets.UTF_8);
			return;
		}
		
		LOGGER.info("QQueryVntLinkTask.getPortInfo(): Oper DB success...");
		
		// Results are appended in the same order as the queried ports.
		for (Object object : queriedPorts) {
			QueriedLinkPort port = (QueriedLinkPort) object;
			LOGGER.info("QQueryVntLinkTask.getPortInfo(): devID={}, ifName={}", port.portIndex.neID, 
			        new String(port.name, StandardCharsets.UTF_8));
			
			// Each per-port result is marked success; a lookup that finds nothing leaves default
			// values rather than failing.
			QueryLinkPortResult queryLinkPortResult = new QueryLinkPortResult();
			queryLinkPortResult.result = new QAsnSingleReturn();
			queryLinkPortResult.result.isSuccess = true;
			queryLinkPortResult.result.retCode = 0;
			queryLinkPortResult.result.reason = "".getBytes(StandardCharsets.UTF_8);
			queryLinkPortResult.vntLinkId = port.vntLinkId;
			queryLinkPortResult.name = port.name;
			// No link type is derived here; -1 is sent for every port.
			queryLinkPortResult.linkType = -1;
			
			queryLinkPortResult.port = new Port();
			queryLinkPortResult.port.neId = port.portIndex.neID;
			queryLinkPortResult.port.vntLinkId = port.vntLinkId;
			queryLinkPortResult.port.ltpId = port.ltpId;
			
			queryLinkPortResult.portVntProtocol = new PortProtocol();
			
			// 设置ipAddress
			setPortIpAdress(port, ipv4Address, queryLinkPortResult.port);
			
			// 设置ipv6Address
			setPortIpv6Adress(port, ipv6Address, queryLinkPortResult.port);
			
			// 设置diffIpSegmentEnable
			// 设置bfdEnable
			setDiffIpSegmentAndBfdEnable(port, areaInterfaces, portIsCircuits, portIsCircMts, queryLinkPortResult.portVntProtocol);
			
			// 设置isArpEnable
			setIsArpEnable(port, arpStaticTables, queryLinkPortResult.portVntProtocol);
			
			// 添加到列表中
			rsp.lstQueryLinkPortResult.add(queryLinkPortResult);
		}
	}
	
	/**
	 * 获取IPv4地址
	 */
	private Collection<Ipv4Address> getIPAddress(QueriedLinkPortList queriedPorts) throws VMFException {
		// One template per queried port, holding only devID and ifName, the two fields named in
		// the query; the other five builders below follow the same pattern for their own table.
		Collection<Ipv4Address> ipv4s = new ArrayList<Ipv4Address>(queriedPorts.size());
		for (Object object : queriedPorts) {
			QueriedLinkPort port = (QueriedLinkPort) object;
			Ipv4Address ipv4 = new Ipv4Address();
	        ipv4.setDevID(port.portIndex.neID);
	        ipv4.setIfName(interfaceFdnParser.getIndexMo(port.portIndex).getIfName());
	        ipv4s.add(ipv4);
		}
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByFields(Ipv4Address.class, new String[]{"devID", "ifName"}, ipv4s, false);
	}
	
	/**
	 * 获取IPv6地址
	 */
	private Collection<Ipv6Address> getIPv6Address(QueriedLinkPortList queriedPorts) throws VMFException {
		Collection<Ipv6Address> ipv6s = new ArrayList<Ipv6Address>(queriedPorts.size());
		for (Object object : queriedPorts) {
		    QueriedLinkPort port = (QueriedLinkPort) object;
		    Ipv6Address ipv6 = new Ipv6Address();
		    ipv6.setDevID(port.portIndex.neID);
		    ipv6.setIfName(interfaceFdnParser.getIndexMo(port.portIndex).getIfName());
		    ipv6s.add(ipv6);
		}
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		return dao.queryByFields(Ipv6Address.class, new String[]{"devID", "ifName"}, ipv6s, false);
	}
	
	/**
	 * 获取ARP静态表
	 */
	private Collection<ArpStaticTable> getArpStaticTable(QueriedLinkPortList queriedPorts) throws VMFException {
		Collection<ArpStaticTable> arpStaticTables = new ArrayList<ArpStaticTable>(queriedPorts.size());
		for (Object object : queriedPorts) {
		    QueriedLinkPort port = (QueriedLinkPort) object;
		    ArpStaticTable arpStaticTable = new ArpStaticTable();
		    arpStaticTable.setDevID(port.portIndex.neID);
		    arpStaticTable.setIfName(interfaceFdnParser.getIndexMo(port.portIndex).getIfName());
		    arpStaticTables.add(arpStaticTable);
		}
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		return dao.queryByFields(ArpStaticTable.class, new String[]{"devID", "ifName"}, arpStaticTables, false);
	}
	
	/**
	 * 获取AreaInterface
	 */
	private Collection<AreaInterface> getAreaInterface(QueriedLinkPortList queriedPorts) throws VMFException {
		Collection<AreaInterface> areaInterfaces = new ArrayList<AreaInterface>(queriedPorts.size());
		for (Object object : queriedPorts) {
		    QueriedLinkPort port = (QueriedLinkPort) object;
		    AreaInterface areaInterface = new AreaInterface();
		    areaInterface.setDevID(port.portIndex.neID);
		    areaInterface.setIfName(interfaceFdnParser.getIndexMo(port.portIndex).getIfName());
		    areaInterfaces.add(areaInterface);
		}
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		return dao.queryByFields(AreaInterface.class, new String[]{"devID", "ifName"}, areaInterfaces, false);
	}
	
	/**
	 * 获取IsCircMt
	 */
	private Collection<IsCircMt> getIsCircMt(QueriedLinkPortList queriedPorts) throws VMFException {
		Collection<IsCircMt> circMts = new ArrayList<IsCircMt>(queriedPorts.size());
		for (Object object : queriedPorts) {
		    QueriedLinkPort port = (QueriedLinkPort) object;
		    IsCircMt circMt = new IsCircMt();
		    circMt.setDevID(port.portIndex.neID);
		    circMt.setIfName(interfaceFdnParser.getIndexMo(port.portIndex).getIfName());
		    circMts.add(circMt);
		}
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		return dao.queryByFields(IsCircMt.class, new String[]{"devID", "ifName"}, circMts, false);
	}
	
	/**
	 * 获取IsCircuit
	 */
	private Collection<IsCircuit> getIsCircuit(QueriedLinkPortList queriedPorts) throws VMFException {
		Collection<IsCircuit> circuits = new ArrayList<IsCircuit>(queriedPorts.size());
		for (Object object : queriedPorts) {
			QueriedLinkPort port = (QueriedLinkPort) object;
			IsCircuit circuit = new IsCircuit();
			circuit.setDevID(port.portIndex.neID);
			circuit.setIfName(interfaceFdnParser.getIndexMo(port.portIndex).getIfName());
			circuits.add(circuit);
		}
		
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		return dao.queryByFields(IsCircuit.class, new String[]{"devID", "ifName"}, circuits, false);
	}
	
	private void setPortIpAdress(QueriedLinkPort queriedLinkPort, Collection<Ipv4Address> ipv4Address, Port port) {
		// An empty address and mask are what is sent when no row matches.
		port.ipAddress = "".getBytes(StandardCharsets.UTF_8);
		port.ipMask = "".getBytes(StandardCharsets.UTF_8);
		
		if(CollectionUtils.isEmpty(ipv4Address)) {
			LOGGER.info("ipv4Address from DB is empty!!!");
			return;
		}
		
		LOGGER.info("ipv4Address.size() = {}", ipv4Address.size());
		
		int devID = queriedLinkPort.portIndex.neID;
		// The interface name is rebuilt from the port index exactly as the query builders did, so
		// the comparison matches like with like.
		String ifName = interfaceFdnParser.getIndexMo(queriedLinkPort.portIndex).getIfName();
		
		// The first row for the same device and interface wins; later rows for it are ignored.
		for(Ipv4Address address : ipv4Address) {
			if(devID == address.getDevID() &&
					ifName.equals(address.getIfName())) {
				port.ipAddress = address.getIpAddr().getBytes(StandardCharsets.UTF_8);
				port.ipMask = address.getSubnetMask().getBytes(StandardCharsets.UTF_8);
				break;
			}
		}
	}
	
	private void setPortIpv6Adress(QueriedLinkPort queriedLinkPort, Collection<Ipv6Address> ipv6Address, Port port) {
		port.ipv6Address = "".getBytes(StandardCharsets.UTF_8);
		// Defaults when no eligible address is found: empty address, prefix length 0, type 0.
		port.addrPrefixLen = 0;
		port.addrType6 = 0;
		
		if (CollectionUtils.isEmpty(ipv6Address)) {
			LOGGER.info("ipv6Address from DB is empty!!!");
			return;
		}
		
		LOGGER.info("ipv6Address.size() = {}", ipv6Address.size());
		
		int devID = queriedLinkPort.portIndex.neID;
		String ifName = interfaceFdnParser.getIndexMo(queriedLinkPort.portIndex).getIfName();
		
		for (Ipv6Address address : ipv6Address) {
			// Only rows with addrType6 0 are eligible; among several, the one whose text sorts
			// lowest wins, compared as strings, not numbers. Example: "2001::2" and "2001::10"
			// give "2001::10", since '1' sorts before '2' at the seventh character.
			if (devID == address.getDevID() &&
					ifName.equals(address.getIfName()) &&
					address.getAddrType6().equals(0)) {
				// An empty current value means no eligible row has been taken yet, so the first
				// one is taken without comparing.
				if (0 == port.ipv6Address.length) {
					port.ipv6Address = address.getIpAddr().getBytes(StandardCharsets.UTF_8);
					port.addrPrefixLen = address.getAddrPrefixLen();
					port.addrType6 = address.getAddrType6();
				} else if (new String(port.ipv6Address, StandardCharsets.UTF_8).compareTo(address.getIpAddr()) > 0) {
					port.ipv6Address = address.getIpAddr().getBytes(StandardCharsets.UTF_8);
					port.addrPrefixLen = address.getAddrPrefixLen();
					port.addrType6 = address.getAddrType6();
				}
			}
		}
	}
	
	private void setDiffIpSegmentAndBfdEnable(
			QueriedLinkPort queriedLinkPort, 
			Collection<AreaInterface> areaInterfaces, 
			Collection<IsCircuit> isCircuits, 
			Collection<IsCircMt> isCircMts, 
			PortProtocol portVntProtocol) {
		// Both flags default to 0 and are then set in three passes: the OSPF area interface, then
		// the IS-IS circuit, then the IS-IS circuit MT row.
		portVntProtocol.diffIpSegmentEnable = 0;
		portVntProtocol.bfdEnable = 0;
		
		int devID = queriedLinkPort.portIndex.neID;
		String ifName = interfaceFdnParser.getIndexMo(queriedLinkPort.portIndex).getIfName();
		
		if (CollectionUtils.isNotEmpty(areaInterfaces)) {
			LOGGER.info("areaInterfaces.size() = {}", areaInterfaces.size());
			for (AreaInterface areaInterface : areaInterfaces) {
				if (devID == areaInterface.getDevID() && 
						ifName.equals(areaInterface.getIfName())) {
					if (null != areaInterface.getPeerIpIgnore()) {
						// peerIpIgnore is copied as is; a null value keeps the default, and the
						// first matching row ends this pass.
						portVntProtocol.diffIpSegmentEnable = areaInterface.getPeerIpIgnore();
					}
					if (null != areaInterface.getBfdEnable()) {
						portVntProtocol.bfdEnable = areaInterface.getBfdEnable() ? 1 : 0;
					}
					break;
				}
			}
		} else {
			LOGGER.info("areaInterfaces from DB is empty!!!");
		}
		
		// This pass can only raise diffIpSegmentEnable to 1, overriding the area-interface value;
		// a matching circuit with the flag off leaves the earlier value in place.
		if (CollectionUtils.isNotEmpty(isCircuits)) {
			LOGGER.info("isCircuits.size() = {}", isCircuits.size());
			for (IsCircuit isCircuit : isCircuits) {
				if (devID == isCircuit.getDevID() && 
						ifName.equals(isCircuit.getIfName()) &&
						isCircuit.getP2pPeerIpIgnore()) {
					portVntProtocol.diffIpSegmentEnable = 1;
					break;
				}
			}
		} else {
			LOGGER.info("isCircuits from DB is empty!!!");
		}
		
		// Likewise, bfdEnable becomes 1 when a matching MT row has BFD on, whatever the area
		// interface said.
		if (CollectionUtils.isNotEmpty(isCircMts)) {
            LOGGER.info("isCircMts.size() = {}", isCircMts.size());
            for (IsCircMt isCircMt : isCircMts) {
                if (devID == isCircMt.getDevID() &&
                        ifName.equals(isCircMt.getIfName()) &&
                        isCircMt.getBfdEnable()) {
                    portVntProtocol.bfdEnable = 1;
                    break;
                }
            }
        } else {
            LOGGER.info("isCircMts from DB is empty!!!");
        }
	}
	
	private void setIsArpEnable(
			QueriedLinkPort queriedLinkPort,
			Collection<ArpStaticTable> arpStaticTables,
			PortProtocol portVntProtocol) {
		// Only whether a static ARP row exists for the same device and interface matters; its
		// contents are not read.
		portVntProtocol.isArpEnable = 0;
		
		if (CollectionUtils.isEmpty(arpStaticTables)) {
			LOGGER.info("arpStaticTables from DB is empty!!!");
			return;
		}
		
		LOGGER.info("arpStaticTables.size() = {}", arpStaticTables.size());
		
		int devID = queriedLinkPort.portIndex.neID;
		String ifName = interfaceFdnParser.getIndexMo(queriedLinkPort.portIndex).getIfName();
		
		for(ArpStaticTable arpStaticTable : arpStaticTables) {
			if(devID == arpStaticTable.getDevID() &&
					ifName.equals(arpStaticTable.getIfName())) {
				portVntProtocol.isArpEnable = 1;
				break;
			}
		}
	}
}
