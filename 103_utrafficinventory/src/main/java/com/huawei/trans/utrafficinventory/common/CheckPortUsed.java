/*
 * Classifies a port of one device as user-side (UNI), network-side (NNI) or unused, by interface
 * name. The constructor fills two name lists once, from the device's service tables read through
 * the DAO. Static tunnel in/out interfaces, MPLS ring east/west interfaces and QinQ mappings go to
 * the NNI list. L3VPN interfaces, VPWS and VPLS attachment circuits and VSI sub-interfaces go to
 * the UNI list. getServiceRole only reads these lists, so database changes made after construction
 * are not seen. A table whose query fails contributes nothing, and its ports then read as unused.
 */
package com.huawei.trans.utrafficinventory.common;

import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqMapping;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VsiMacSuppress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 判断端口的服务角色为NNI或UNI
 *
 */
public class CheckPortUsed
{

	/**
	 * 设备ID列表，用于指定查询的设备
	 */
	private List<Integer> neIDs = new ArrayList<Integer>();

	/**
	 * NNI侧端口
	 */
	private List<String> nniPortList = new ArrayList<String>();

	/**
	 * UNI侧端口
	 */
	private List<String> uniPortList = new ArrayList<String>();

	/**
	 * logger
	 */
	private Logger logger = LoggerFactory.getLogger(CheckPortUsed.class);

	/**
	 * 常量 无服务(NA表示无服务)
	 */
	private static final String NO_SERVICE = "NA";

	/**
	 * 常量 未知(获取角色异常)
	 */
	private static final String UNKNOW = "UNKNOW";

	/**
	 * 常量 NNI侧
	 */
	private static final String NNI_SIDE = "NNI";

	/**
	 * 常量 UNI侧
	 */
	private static final String UNI_SIDE = "UNI";

	/**
	 * 构造函数
	 * 
	 * @param devId
	 */
	public CheckPortUsed(Integer devId)
	{
		// The device ID must be in neIDs before queryFromDB runs, because queryInfoFromDB passes
		// this list to the DAO to restrict every query to this device.
		this.neIDs.add(devId);
		queryFromDB();
	}

	/**
	 * 获得端口的服务角色
	 * 
	 * @param port
	 * @return
	 */
	public String getServiceRole(Port port)
	{
		try
		{
			String iPortName = port.getName();
			// The match is by name: a stored name equal to this port's name, or that name followed
			// by "." and a sub-interface number, counts, so a parent port matches its sub-interfaces.
			if (checkSubIf(iPortName, uniPortList))
			{
				// The UNI list is checked first, so a name found in both lists (say, used by an
				// L3VPN and by a static tunnel) reports UNI.
				return UNI_SIDE;
			}
			else if (checkSubIf(iPortName, nniPortList))
			{
				return NNI_SIDE;
			}
			// Reached when neither list matches, including when both lists are empty because every
			// query failed.
			return NO_SERVICE;
		}
		catch(Exception e)
		{
			// Any runtime failure, such as a null port, is logged and ends in UNKNOW below rather
			// than propagating.
			logger.error("get service role fail. {}", e);
		}
		return UNKNOW;
	}

	/**
	 * 从数据库查询信息
	 */
	private void queryFromDB()
	{
		//查询静态隧道(NC与NC间)
		getStaticTunnelPort();
		//查询MPLS网络保护(NC间)
		getMplsRingPort();
		//查询QinQ MAPPING(NC内)
		getQinQPort();
		//查询L3VPN(NC内)
		getL3vpnPort();
		//查询VPWS(NC内)
		getL2vpnACPort();
		//查询VPLS(NC内)
		getVplsACPort();
		//查询VSI(NC内)
		getVsiPort();
	}

	/**
	 * 查询以太子接口列表内是否包含某个子接口名称
	 * 
	 * @param iPortName
	 *            子接口名称
	 * @return
	 */
	private boolean checkSubIf(String iPortName, List<String> portList)
	{
		// Linear scan; the first hit wins, so duplicates in a list only cost time. Example: name
		// "GE0/1/0" matches a stored "GE0/1/0" or "GE0/1/0.100", but not "GE0/1/01", because the
		// character after the prefix is '1', not '.'.
		int i = 0;
		String ifStr = null;
		while(i < portList.size())
		{
			ifStr = portList.get(i);
			// Null entries in a list are skipped instead of failing the whole lookup.
			if (null != ifStr)
			{
				// A null iPortName throws here, so the caller gets UNKNOW rather than a false
				// no-service answer.
				if (ifStr.startsWith(iPortName) && (ifStr.length() == iPortName.length()
						|| ifStr.charAt(iPortName.length()) == '.'))
				{
					return true;
				}
			}
			i++;
		}
		return false;
	}

	/**
	 * VSI为扩展接口(对应数据库中VsiMacSuppress对象),可能存在多个端口
	 */
	private void getVsiPort()
	{
		Collection<VsiMacSuppress> vsiMacSuppress = queryInfoFromDB(VsiMacSuppress.class);
		if (null == vsiMacSuppress)
		{
			logger.info("the vsi info get from DB is null");
			return;
		}

		for (VsiMacSuppress ints : vsiMacSuppress)
		{
			// Unlike the tunnel and ring loaders, the UNI loaders do not check for duplicates
			// before adding.
			uniPortList.add(ints.getSubIfName());
		}
	}

	/**
	 * 从vpls表中查询vplsac层的端口
	 */
	private void getVplsACPort()
	{
		Collection<VplsAc> vplsAc = queryInfoFromDB(VplsAc.class);
		if (null == vplsAc)
		{
			logger.info("the vpls info get from DB is null");
			return;
		}

		for (VplsAc ints : vplsAc)
		{
			uniPortList.add(ints.getInterfaceName());
		}
	}

	/**
	 * 从vpws表中查询UNI侧端口
	 */
	private void getL2vpnACPort()
	{
		Collection<L2vpnAc> l2vpnAc = queryInfoFromDB(L2vpnAc.class);
		if (null == l2vpnAc)
		{
			logger.info("the l2vpn info get from DB is null");
			return;
		}

		for (L2vpnAc ints : l2vpnAc)
		{
			uniPortList.add(ints.getInterfaceName());
		}
	}

	/**
	 * 从三层接口表中查询三层接口
	 */
	private void getL3vpnPort()
	{
		Collection<L3vpnIf> l3vpnIf = queryInfoFromDB(L3vpnIf.class);
		if (null == l3vpnIf)
		{
			logger.info("the l3vpn info get from DB is null");
			return;
		}

		for (L3vpnIf ints : l3vpnIf)
		{
			uniPortList.add(ints.getIfName());
		}
	}

	/**
	 * 从qinq映射表中获取qinq端口
	 */
	private void getQinQPort()
	{
		Collection<QinqMapping> qinqMapping = queryInfoFromDB(QinqMapping.class);
		if (null == qinqMapping)
		{
			logger.info("the qinq info get from DB is null");
			return;
		}

		for (QinqMapping ints : qinqMapping)
		{
			// QinQ mapping interfaces are counted as network-side, unlike the other per-device
			// services, which count as user-side.
			nniPortList.add(ints.getIfName());
		}
	}

	/**
	 * 从静态隧道表中获取端口信息
	 */
	private void getStaticTunnelPort()
	{
		Collection<StaticTunnel> staticTunnel = queryInfoFromDB(StaticTunnel.class);
		if (null == staticTunnel)
		{
			logger.info("the tunnel info get from DB is null");
			return;
		}

		for (StaticTunnel ints : staticTunnel)
		{
			// contains() keeps each tunnel interface once, even when many tunnels share the same
			// incoming or outgoing port.
			if (!nniPortList.contains(ints.getIncomingIfName()))
			{
				nniPortList.add(ints.getIncomingIfName());
			}
			if (!nniPortList.contains(ints.getOutgoingIfName()))
			{
				nniPortList.add(ints.getOutgoingIfName());
			}
		}
	}

	/**
	 * 从nc环保护组表中获取端口信息
	 */
	private void getMplsRingPort()
	{
		Collection<MplsRing> mplsRing = queryInfoFromDB(MplsRing.class);
		if (null == mplsRing)
		{
			logger.info("the rsvp tunnel info get from DB is null");
			return;
		}
		for (MplsRing ints : mplsRing)
		{
			// Same de-duplication as for tunnels, applied to both directions of each ring.
			if (!nniPortList.contains(ints.getWestOutIf()))
			{
				nniPortList.add(ints.getWestOutIf());
			}
			if (!nniPortList.contains(ints.getEastOutIf()))
			{
				nniPortList.add(ints.getEastOutIf());
			}
		}
	}

	/**
	 * 从DB中查询信息
	 * 
	 * @param moClass
	 *            对象类
	 * @return
	 */
	private <T> Collection<T> queryInfoFromDB(Class<T> moClass)
	{
		Collection<T> itemReses = null;
		try
		{
			// The DAO is fetched on every call. Any exception here or in the query is logged and
			// turned into a null result, which every caller treats as "no data".
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
			itemReses = dao.queryByNeID(moClass, neIDs, false);
		}
		catch(Exception e)
		{
			logger.error("[queryInfoFromDB]query {} from DB fail. {}", moClass, e);
		}

		return itemReses;
	}
}
