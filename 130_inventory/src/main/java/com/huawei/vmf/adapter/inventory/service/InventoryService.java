/*
 * Looks up port properties by building one value row per port from seven port identifiers and
 * handing the rows plus the property names to PortDao.queryWithInterface. Rows follow the
 * collection's iteration order and are cut or null-padded to the number of property names. Empty
 * or null input returns null without touching the DAO.
 */
package com.huawei.vmf.adapter.inventory.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.service.IInventoryService;
import com.huawei.vmf.adapter.inventory.dao.PortDao;

import java.util.Arrays;
import java.util.Collection;

/**
 * 该类为处理Inventory服务的实现
 */
public class InventoryService implements IInventoryService {
    /**
     * 该方法为查询Port属性，该属性通过逻辑接口查询。
     * 
     * @param portList  port信息列表
     * @param propertyNames 属性名字
     * @return 返回port列表，每个元素通过<property,value>键值对存储port属性
     * @throws VMFException
     */
    @Override
    public Collection<Port> queryWithInterface(Collection<Port> portList, String[] propertyNames) throws VMFException {
        // Returns null, not an empty collection, when either input is null or empty.
        if (null == portList || 0 == portList.size() || null == propertyNames || 0 == propertyNames.length) {
            return null;
        }

        PortDao dao = (PortDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, PortDao.class);

        // Each row slot is overwritten by the helper, so the inner arrays allocated here are
        // discarded.
        Object[][] values = new Object[portList.size()][propertyNames.length];
        this.filledValuesByPortList(portList, values);

        return dao.queryWithInterface(propertyNames, values);

    }

    private void filledValuesByPortList(Collection<Port> portList, Object[][] values) {
        int portInfoIndex = 0;

        for (Port port : portList) {
            int valueInfoIndex = 0;

            // The seven fields are filled first, then the row is cut to the number of property
            // names.
            Object[] portInfo = new Object[7];

            portInfo[valueInfoIndex++] = port.getDevID();

            portInfo[valueInfoIndex++] = port.getChassisID();

            portInfo[valueInfoIndex++] = port.getSlotID();

            portInfo[valueInfoIndex++] = port.getSubSlotID();

            portInfo[valueInfoIndex++] = port.getParentRelPosition();

            portInfo[valueInfoIndex++] = port.getEntPosition();

            portInfo[valueInfoIndex++] = port.getName();

            // values[0].length equals propertyNames.length; with 3 names the row holds devID,
            // chassisID and slotID, and with 9 names the seven values are followed by two nulls.
            values[portInfoIndex++] = Arrays.copyOf(portInfo, values[0].length);
        }

    }

}
