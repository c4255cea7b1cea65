/*
 * Runs a NETCONF copy-config on one device, copying the CopyConfigObj's source datastore type onto
 * its target type.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.adapter.framework.service.CopyConfigObj;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;

/**
 * 执行CopyConfig动作
 */
public class CopyNetconfAction extends AbstractNetconfOperator
{
    /**
     * Fixed at construction; each execute opens its own client for this device and closes it
     * afterwards.
     */
    private int devID;

    /**
     * CopyNetconfAction constructor
     * 
     * @param devID
     */
    public CopyNetconfAction(int devID)
    {
        this.devID = devID;
    }

    public <T extends VmfMO> void execute(CopyConfigObj cfgObj) throws VMFException
    {
        INetconfClient client = getNetconfClient(devID);
        try
        {
            IRpcReply reply = client.copyConfig(cfgObj.getSourceCfgType(), cfgObj.getTargetCfgType());
            // A reply that is not OK becomes a DeviceOperationException carrying the device and
            // the reply; a NetconfException is rewrapped with its error code.
            if (!reply.isOK())
            {
                throw new DeviceOperationException(devID, reply);
            }
        }
        catch (NetconfException e)
        {
            throw new VMFException(e.getErrorCode(),e);
        }
        finally
        {
            // Once a client has been obtained, it is returned to the factory on success and on
            // failure alike.
            getNetconfClientFactory().close(client);
        }
    }

}
