/*
 * Builds the XML body of a save-checkpoint request that carries a checkpoint name and an optional
 * description, behind the same capability mask as the rollback request. The constructor refuses
 * null for either value, and toCommand escapes each value before wrapping it in its element.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

public class SaveCheckPointArg extends OperationArg {
    private String checkPointName;
    private String description;
    
    /**
     * An empty description passes this check and is later left out of the command.
     */
    public SaveCheckPointArg(String checkPointName,String description)throws NetconfException{
        if(null==checkPointName||null==description){
            throw new NetconfException(-1);
        }
        this.checkPointName=checkPointName;
        this.description=description;
    }

    @Override
    public boolean capable(int deviceCapability) {
        if(!super.capable(deviceCapability))
            return false;
        // A nonzero AND means at least one bit of 0x404 is set: 0x404 & 0x004 gives 0x004 (true),
        // and 0x404 & 0x010 gives 0 (false).
        return (0x404 & deviceCapability)!=0;
    }
    
    @Override
	public String toCommand() throws NetconfException {
	    StringBuilder buf = new StringBuilder();
	    buf.append("<save-checkpoint");
	    buf.append(" xmlns=").append("\"").append("http://www.huawei.com/netconf/capability/base/1.0");
	    buf.append("\"><checkpoint>").append(VTDNavAdapter.encodeXmlText(checkPointName)).append("</checkpoint>");
	    // A null or empty description adds no element, so the output then holds only the
	    // checkpoint.
	    if(description!=null && !"".equals(description)){
	    	buf.append("<description>").append(VTDNavAdapter.encodeXmlText(description)).append("</description>");
	    }
	    buf.append("</save-checkpoint>");
	    return buf.toString();
    }

    public String getCheckPointName() {
        return checkPointName;
    }

    public String getDescription() {
        return description;
    }

    public void setCheckPointName(String checkPointName) {
        this.checkPointName = checkPointName;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
