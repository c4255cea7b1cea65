/*
 * Builds the XML body of a rollback-config request that names the checkpoint to restore, but only
 * for devices whose capability flags pass both the inherited check and a local mask. The
 * constructor refuses a null name, and the name is escaped only when the command string is built.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

public class RollbackConfigArg extends OperationArg {
    private String checkPointName;
    
    public RollbackConfigArg(String checkPointName) throws NetconfException{
        if(null==checkPointName){
            throw new NetconfException(-1);
        }
        this.checkPointName=checkPointName;
    }

    @Override
    public boolean capable(int deviceCapability) {
        // Both checks must pass. With the inherited check passing, a capability of 0x400 or 0x004
        // passes the mask, and 0x002 does not.
        if(!super.capable(deviceCapability))
            return false;
        return (0x404 & deviceCapability)!=0;
    }
    
    @Override
	public String toCommand() throws NetconfException {
	    StringBuilder buf = new StringBuilder();
	    buf.append("<rollback-config");
	    buf.append(" xmlns=").append("\"").append("http://www.huawei.com/netconf/capability/base/1.0");
	    // Escaping keeps markup characters such as < or & in the name from breaking the checkpoint
	    // element.
	    buf.append("\"><checkpoint>").append(VTDNavAdapter.encodeXmlText(checkPointName)).append("</checkpoint></rollback-config>");
	    return buf.toString();
	}

    public String getCheckPointName() {
        return checkPointName;
    }

    public void setCheckPointName(String checkPointName) {
        this.checkPointName = checkPointName;
    }
}
