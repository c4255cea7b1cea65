/*
 * Pairs ports with the interfaces that share their names, and maps a device's interface names to
 * their descriptions, using the framework's default VMF DAO. queryInterfaceListJoinInterface
 * builds one Interface key per named port from its device ID, VR ID and name. It sends all the
 * keys in one query through queryInterface and matches each returned interface back to ports by
 * name. Query failures reported as VMFException are logged and give empty results.
 */
package com.huawei.trans.basemoadapter.impl.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.springframework.util.CollectionUtils;

public class TEPortDao extends DefaultDao {

	protected TEPortDao(SessionFactory sf, RelationMetaMgr relationMgr) {
		super(sf, relationMgr);
	}

	/**
	 * Maps each named port to the interface with the same name.
	 * 
	 * @param indexes ports to look up
	 * @return port to interface map, empty if nothing matches
	 * @throws VMFException
	 */
	public Map<Port, Interface> queryInterfaceListJoinInterface(final Collection<Port> indexes) throws VMFException {
		Map<Port, Interface> infMap = new HashMap<Port, Interface>();
		if (indexes == null || indexes.isEmpty()) {
			return infMap;
		}
		Collection<Interface> interIndexList = new ArrayList<Interface>();
		// Ports with a null name get no key, so they never appear in the returned map.
		for (Port port : indexes) {
			if (port.getName() != null) {
				Interface interfaceIndex = new Interface();
				interfaceIndex.setDevID(port.getDevID());
				interfaceIndex.setVrID(port.getVrID());
				interfaceIndex.setIfName(port.getName());
				interIndexList.add(interfaceIndex);
			}
		}
		if (!interIndexList.isEmpty()) {
			final Collection<Interface> allInf = queryInterface(interIndexList);
			// Matching compares only the name, while device and VR IDs only narrow the query. If
			// two returned interfaces share a name, the one iterated last replaces the earlier
			// entry for those ports.
			for (Interface inf : allInf) {
				for (Port port : indexes) {
					if (port.getName() != null && port.getName().equals(inf.getIfName())) {
						infMap.put(port, inf);
					}
				}
			}
		}
		return infMap;
	}

	/**
	 * Queries interfaces by key; a failed query gives an empty result.
	 * 
	 * @param ifmIndexs interface keys
	 * @return found interfaces
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private Collection<Interface> queryInterface(Collection<Interface> ifmIndexs) {
		Collection<Interface> res = new ArrayList<Interface>();
		if (CollectionUtils.isEmpty(ifmIndexs)) {
			return res;
		}
		// A failed query is logged only at debug level and returns the empty list, so callers see
		// the same result as when nothing matches.
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		try {
			Collection<Interface> resIfms = dao.queryByKey(Interface.class, ifmIndexs, true);
			if (!CollectionUtils.isEmpty(resIfms)) {
				res.addAll(resIfms);
			}
			return res;
		} catch (VMFException e) {
			this.getLogger().debug("QQueryEthPortResTask by queryInterfaceByETH is fail: " + e);
			return res;
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Map<String, String> queryPortName(int neID) {
		Map<String, String> portNameMap = new HashMap<String, String>();
		Interface inf = new Interface();
		inf.setDevID(neID);
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<Interface> infs = null;
		String[] fieldNames = {"devID"};
		try {
			infs = dao.queryByFields(Interface.class, fieldNames, Arrays.asList(inf), false);
		} catch (VMFException e) {
			this.getLogger().error("query ports failed! " + e.getErrorMessage());
		}
		// A failed query leaves infs null, which also yields the empty map.
		if (infs == null || infs.isEmpty()) {
			return portNameMap;
		}
		Iterator<Interface> it = infs.iterator();
		while (it.hasNext()) {
			Interface ifm = it.next();
			// Interfaces missing a name or a description are skipped, and when two share a name
			// the later description wins.
			if (ifm.getIfName() != null && ifm.getIfDescr() != null) {
				portNameMap.put(ifm.getIfName(), ifm.getIfDescr());
			}
		}
		return portNameMap;
	}
}
