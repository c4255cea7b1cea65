/*
 * Builds a vendor delete-checkpoint request that names one checkpoint, and allows it only when the
 * device mask has bit 0x400 set.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

public class DeleteCheckpointArg extends OperationArg {
    private String checkPoint = null;

    /**
     * A null name is rejected with error code -1.
     */
    public DeleteCheckpointArg(String checkPoint) throws NetconfException {
        if (null == checkPoint) {
            throw new NetconfException(-1);
        }
        this.checkPoint = checkPoint;
    }

    /**
     * Once the base check passes, the result depends only on bit 0x400; a mask of 0x400 passes and
     * a mask of 0x200 does not.
     */
    @Override
    public boolean capable(int deviceCapability) {
        if (!super.capable(deviceCapability)) {
            return false;
        }

        return (0x400 != (0x400 & deviceCapability)) ? false
            : true;
    }

    @Override
    public String toCommand() throws NetconfException {
        StringBuilder buf = new StringBuilder();
        buf.append("<delete-checkpoint xmlns=\"");
        buf.append("http://www.huawei.com/netconf/capability/base/1.0");
        buf.append("\">");
        buf.append("<checkpoint>");
        buf.append(VTDNavAdapter.encodeXmlText(checkPoint));
        buf.append("</checkpoint>");
        buf.append("</delete-checkpoint>");
        return buf.toString();
    }

    public String getCheckPoint() {
        return checkPoint;
    }

    public void setCheckPoint(String checkPoint) {
        this.checkPoint = checkPoint;
    }

}
