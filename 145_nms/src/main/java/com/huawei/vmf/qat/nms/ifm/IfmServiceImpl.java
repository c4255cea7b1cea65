/*
 * Looks up an interface's description from the device ID and the interface name.
 * queryIfDescrByName builds a probe Interface from its arguments. The private helper passes that
 * probe to the default VMF DAO, which matches on devID and ifName, and the first match's
 * description is returned. A missing row and a failed query both end as null, with an error
 * logged.
 */
package com.huawei.vmf.qat.nms.ifm;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.qat.extendpoint.ifm.IIfmService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * queryIfDescrByName方法实现类
 */
public class IfmServiceImpl implements IIfmService {
	private static final Logger logger = LoggerFactory.getLogger(IfmServiceImpl.class.getName());

	@Override
	public String queryIfDescrByName(int devID, int vrID, String ifName) {
		Interface index = new Interface();
		index.setVrID(vrID);
		index.setDevID(devID);
		// With a null name the probe's ifName is left as constructed, so the query runs with that
		// default.
		if (null != ifName) {
			index.setIfName(ifName);
		}
		Interface intefaceMo = queryInterfaceInfoByIfName(index);
		if (null != intefaceMo) {
			return intefaceMo.getIfDescr();
		}
		else {
			logger.error("IfNameValueComposeCustomProcessor.queryInterfaceInfoByIfName is null " + ifName);
			return null;
		}
	}

	/**
	 * 根据设备ID和端口名称查询端口信息
	 *
	 * @return 端口所有信息
	 */
	private Interface queryInterfaceInfoByIfName(Interface index) {
		List<Interface> ifmMos = new ArrayList<Interface>();
		ifmMos.add(index);
		Collection<Interface> resIfms = null;
		Interface returnData = null;
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Class<Interface> clazz = Interface.class;
        // 组装查询某些字段相同的条件
		String[] fieldNames = { "devID", "ifName" };
		try {
			resIfms = dao.queryByFields(clazz, fieldNames, ifmMos, false);
			if (null != resIfms && !resIfms.isEmpty()) {
				// Takes the first element in the collection's iteration order. Later matches are
				// ignored.
				for (Interface ifm : resIfms) {
					returnData = ifm;
					break;
				}
			}
		}
		catch (VMFException e) {
			logger.error("IfNameValueComposeCustomProcessor.queryInterfaceInfoByIfName is fail: ", e);
		}
		return returnData;
	}
}
