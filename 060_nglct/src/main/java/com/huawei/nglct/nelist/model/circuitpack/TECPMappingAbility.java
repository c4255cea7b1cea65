/*
 * Keeps a three-level map from port to service type (domain) to a set of paths, filled by
 * addMappingObj and createMappingObj and read by the lookup methods. In path lookups, service type
 * 0 matches any requested domain. getPortsByDomain treats domain 0 as every port, and
 * getPathsByDomainAndport treats port 0 as every port. clone rebuilds each level so the copy can
 * be changed on its own.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TECPMappingAbility implements Cloneable {
	// port -> service type (domain) -> paths
	private Map<Integer, Map<Integer, Set<Integer>>> mappingMap = new HashMap<Integer, Map<Integer, Set<Integer>>>();

	/**
	 * Returns the live map, so changes the caller makes to it show up in this object.
	 */
	public Map<Integer, Map<Integer, Set<Integer>>> getMappingMap() {
		return mappingMap;
	}

	public void setMappingMap(Map<Integer, Map<Integer, Set<Integer>>> mappingMap) {
		this.mappingMap = mappingMap;
	}

	/**
	 * Except for domain 0, only ports whose inner map has the domain as an exact key are returned;
	 * service type 0 does not widen the match here. For example, a port mapped only as {0: {1}} is
	 * skipped for domain 3.
	 */
	public List<Integer> getPortsByDomain(int domain) {
		List<Integer> ports = new ArrayList<Integer>();

		// domain 0 selects every port
		if (domain == 0) {
			ports.addAll(mappingMap.keySet());
		} else {
			Iterator<Integer> portIter = mappingMap.keySet().iterator();

			int port = 0;
			Set<Integer> serviceTypes = null;
			while (portIter.hasNext()) {
				port = portIter.next();
				// Each port key maps to an inner map, because both add methods create it before
				// adding paths.
				serviceTypes = mappingMap.get(port).keySet();
				if (serviceTypes.contains(domain)) {
					ports.add(port);
				}
			}
		}
		return ports;
	}

	/**
	 * Collects paths from every matching port and service type into one list, so duplicates can
	 * appear. For example, port 2 holding {0: {10}, 4: {10, 11}} and asked for domain 4 yields 10
	 * twice and 11 once, in hash iteration order.
	 */
	public List<Integer> getPathsByDomainAndport(int port, int domain) {
		List<Integer> paths = new ArrayList<Integer>();
		Iterator<Integer> portIter = mappingMap.keySet().iterator();
		int tempPort;
		Map<Integer, Set<Integer>> tempMap;

		int tempSerivceType;
		Iterator<Integer> serviceTypeIter;

		while (portIter.hasNext()) {
			tempPort = portIter.next();
			// port 0 matches every port
			if (port != 0 && port != tempPort) {
				continue;
			}

			tempMap = mappingMap.get(tempPort);

			serviceTypeIter = tempMap.keySet().iterator();

			while (serviceTypeIter.hasNext()) {
				tempSerivceType = serviceTypeIter.next();
				// service type 0 applies to every domain
				if (tempSerivceType != 0 && tempSerivceType != domain) {
					continue;
				}

				paths.addAll(tempMap.get(tempSerivceType));
			}
		}

		return paths;
	}

	/**
	 * Every port gets an entry, with an empty list when none of its service types is 0 or the
	 * domain; paths under type 0 and the domain are merged into that one list.
	 */
	public Map<Integer, List<Integer>> getPortsAndPathsByDoamin(int domain) {
		Map<Integer, List<Integer>> resMap = new HashMap<Integer, List<Integer>>();

		Iterator<Integer> portIter = mappingMap.keySet().iterator();
		int tempPort;
		List<Integer> paths = null;
		
		Map<Integer, Set<Integer>> tempMap;
		
		int tempSerivceType;
		
		Iterator<Integer> serviceTypeIter;
		while (portIter.hasNext()) {
			tempPort = portIter.next();
			if (null == resMap.get(tempPort)) {
				paths = new ArrayList<Integer>();
				resMap.put(tempPort, paths);
			} else {
				paths = resMap.get(tempPort);
			}

			tempMap = mappingMap.get(tempPort);

			serviceTypeIter = tempMap.keySet().iterator();
			while (serviceTypeIter.hasNext()) {
				tempSerivceType = serviceTypeIter.next();
				if (tempSerivceType != 0 && tempSerivceType != domain) {
					continue;
				}

				paths.addAll(tempMap.get(tempSerivceType));
			}
		}

		return resMap;
	}

	/**
	 * Adds the path under each listed domain of the port; the port's inner map is created even
	 * when domainList is empty, and the set keeps each path once per domain.
	 */
	public void addMappingObj(int port, int path, List<Integer> domainList) {

		Map<Integer, Set<Integer>> domainToPath = mappingMap.get(port);
		if (domainToPath == null) {
			domainToPath = new HashMap<Integer, Set<Integer>>();
			mappingMap.put(port, domainToPath);
		}

		Set<Integer> pathList = null;
		int domain;
		for (Integer domainItem : domainList) {
			domain = domainItem.intValue();
			pathList = domainToPath.get(domain);
			if (pathList == null) {
				pathList = new HashSet<Integer>();
				pathList.add(path);
				domainToPath.put(domain, pathList);
			} else {
				pathList.add(path);
			}
		}

	}

	/**
	 * Takes the cross product: each port and each service type gets all the given paths. For
	 * example, ports [1, 2], types [0, 3] and paths [7] give four sets, each {7}; an empty ports
	 * or serviceTypes list adds nothing.
	 */
	public void createMappingObj(List<Integer> ports, List<Integer> paths,
			List<Integer> serviceTypes) {
		Map<Integer, Set<Integer>> serviceToPath = null;
		Set<Integer> tempList = null;
		
		int serviceType = 0;
		int port = 0;
		for (Integer portItem : ports) {
			port = portItem.intValue();
			for (Integer serviceTypeItem : serviceTypes) {
				serviceType = serviceTypeItem.intValue();

				serviceToPath = mappingMap.get(port);
				if (serviceToPath == null) {
					serviceToPath = new HashMap<Integer, Set<Integer>>();
				}
				tempList = serviceToPath.get(serviceType);
				if (tempList == null) {
					tempList = new HashSet<Integer>();
					tempList.addAll(paths);
					serviceToPath.put(serviceType, tempList);
				} else {
					tempList.addAll(paths);
				}
				// Stores the inner map after each step, which registers a newly created map; for
				// an existing map this puts the same object back.
				mappingMap.put(port, serviceToPath);
			}
		}
	}

	/**
	 * Creates new outer maps, inner maps and path sets so that later changes to the clone do not
	 * reach this object; the Integer values are immutable, so copying them as ints is enough.
	 */
	public Object clone() {
		TECPMappingAbility record = null;
		try {
			record = (TECPMappingAbility) super.clone();
			Map<Integer, Map<Integer, Set<Integer>>> mainMap = new HashMap<Integer, Map<Integer, Set<Integer>>>();
			Map<Integer, Set<Integer>> subMap = null;
			Set<Integer> paths = null;

			Iterator<Integer> mainIter = mappingMap.keySet().iterator();
			Map<Integer, Set<Integer>> tempMap = null;
			Set<Integer> tempList = null;
			int key = 0;
			while (mainIter.hasNext()) {
				key = mainIter.next();
				tempMap = mappingMap.get(key);
				subMap = new HashMap<Integer, Set<Integer>>();
				Iterator<Integer> subIter = tempMap.keySet().iterator();
				int key2 = 0;
				while (subIter.hasNext()) {
					key2 = subIter.next();
					tempList = tempMap.get(key2);
					paths = new HashSet<Integer>();

					for (Integer pathItem : tempList) {
						int path = pathItem.intValue();
						paths.add(path);
					}

					subMap.put(key2, paths);
				}
				mainMap.put(key, subMap);
			}
			record.setMappingMap(mainMap);
		} catch (Exception e) {
			throw new InternalError();
		}
		return record;
	}
}
