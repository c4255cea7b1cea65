/*
 * Plain holder that pairs an entity's global parameters with a list of port infos. The getters
 * return exactly the references given to the setters, with no copying, defaults or null checks, so
 * changes made through a returned list are visible to every holder of that list.
 */
package com.huawei.vmf.adapter.panel.refresh;

import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.data.PortInfo;

import java.util.List;

public class RefreshData
{
    private EntityGlobalParas entityGlobalParas;

    private List<PortInfo> ports;

    /**
     * @return entityGlobalParas EntityGlobalParas
     */
    public EntityGlobalParas getEntityGlobalParas()
    {
        return entityGlobalParas;
    }

    /**
     * @return ports List<PortInfo>
     */
    public List<PortInfo> getPorts()
    {
        return ports;
    }

    /**
     * @param entityGlobalParas EntityGlobalParas
     */
    public void setEntityGlobalParas(EntityGlobalParas entityGlobalParas)
    {
        this.entityGlobalParas = entityGlobalParas;
    }

    /**
     * @param ports List<PortInfo>
     */
    public void setPorts(List<PortInfo> ports)
    {
        this.ports = ports;
    }

}
