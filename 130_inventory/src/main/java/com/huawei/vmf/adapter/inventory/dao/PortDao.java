/*
 * Reads Port rows through SQLHelper-built queries, each started from the session factory that
 * getSf() exposes. Three methods inner-join ports to interfaces; queryPortBySplitPort filters by
 * device and port name with no join. Null or empty key or split-port input returns an empty list
 * before any query is built.
 */
package com.huawei.vmf.adapter.inventory.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.SplitPortInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.util.CollectionUtils;

/**
* <p>Dao of {@link Port} </p>
*/
public class PortDao extends DefaultDao
{
	protected PortDao(SessionFactory sessionsFactory, RelationMetaMgr relationMgr)
	{
		super(sessionsFactory, relationMgr);
	}
	
	/**
	 * query port entity from database
	 * @param indexList key index
	 */
	public Collection<Port> queryWithoutVSR(List<Port> indexList) throws VMFException
	{
		if (CollectionUtils.isEmpty(indexList))
		{
			return Collections.emptyList();
		}
		SQLHelper sqlHelper = SQLHelper.query(Port.class, getSf())
				 .initQueryByKey(Port.class, indexList);
		sqlHelper.selectAll(Port.class);
		// Port fields devID and name pair by position with Interface fields devID and ifName, so a
		// port is kept only when an interface on the same device has the port's name.
		sqlHelper.innerJoin(Port.class, Interface.class, new String[]{"devID","name"}, new String[]{"devID","ifName"});
		
		return executeQuery(Port.class, sqlHelper,false,true);
	}
    
    public Collection<Object> queryPortLstJoinInterface() throws VMFException 
    {
		// Unlike the other queries, this one starts from Interface, selects its columns and has no
		// filter, so it returns every matching interface-port pair as an untyped collection.
		SQLHelper sqlHelper = SQLHelper.query(Interface.class, getSf());
		sqlHelper.selectAll(Interface.class).innerJoin(Interface.class, Port.class,
				 new String[]{"devID","ifName"}, new String[]{"devID","name"});
		
		return executeQuery(sqlHelper, true);
    }

    /**
     * Ports (joined with their interface of the same name) whose given properties have the given
     * values, one row of values per port.
     */
    public Collection<Port> queryWithInterface(String[] propertyNames, Object[][] values) throws VMFException
    {
		// Each row of values lines up with propertyNames by position; for example, names
		// {"devID","name"} with rows {{d1,"p1"},{d2,"p2"}} asks for two ports.
		SQLHelper sqlHelper = SQLHelper.query(Port.class, getSf())
				 .initQueryByField(Port.class, propertyNames, values);
		sqlHelper.selectAll(Port.class);
		sqlHelper.innerJoin(Port.class, Interface.class, new String[]{"devID","name"}, new String[]{"devID","ifName"});

		return executeQuery(Port.class, sqlHelper, false, true);
    }

    /**
     * The ports split into the given split ports: same device, port name equal to the split
     * port's port name.
     */
    public Collection<Port> queryPortBySplitPort(Collection<SplitPortInfo> splitPorts) throws VMFException
    {
		if (CollectionUtils.isEmpty(splitPorts))
		{
			return Collections.emptyList();
		}
		Object[][] values = new Object[splitPorts.size()][];
		int index = 0;
		for (SplitPortInfo splitPort : splitPorts)
		{
			// portName is matched against the Port field name, so two split ports of the same port
			// give two identical rows.
			values[index++] = new Object[]{splitPort.getDevID(), splitPort.getPortName()};
		}
		SQLHelper sqlHelper = SQLHelper.query(Port.class, getSf())
				 .initQueryByField(Port.class, new String[]{"devID","name"}, values);
		sqlHelper.selectAll(Port.class);

		return executeQuery(Port.class, sqlHelper, false, true);
    }
}
