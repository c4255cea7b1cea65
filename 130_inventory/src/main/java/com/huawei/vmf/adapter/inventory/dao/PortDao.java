package com.huawei.vmf.adapter.inventory.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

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
		// Empty or null input returns an empty list without building a query.
		if (CollectionUtils.isEmpty(indexList))
		{
			return Collections.emptyList();
		}
		SQLHelper sqlHelper = SQLHelper.query(Port.class, getSf())
				 .initQueryByKey(Port.class, indexList);
		sqlHelper.selectAll(Port.class);
		// The column arrays pair by position: Port.devID with Interface.devID, Port.name with
		// Interface.ifName.
		sqlHelper.innerJoin(Port.class, Interface.class, new String[]{"devID","name"}, new String[]{"devID","ifName"});
		
		return executeQuery(Port.class, sqlHelper,false,true);
	}
    
    /**
     * Same join as queryWithoutVSR but from the interface side and over all rows, with no key
     * filter.
     */
    public Collection<Object> queryPortLstJoinInterface() throws VMFException 
    {
		SQLHelper sqlHelper = SQLHelper.query(Interface.class, getSf());
		sqlHelper.selectAll(Interface.class).innerJoin(Interface.class, Port.class,
				 new String[]{"devID","ifName"}, new String[]{"devID","name"});
		
		return executeQuery(sqlHelper, true);
    }
}
