/*
 * Builds a delete-config request whose target defaults to a URL, and checks whether the device
 * mask allows the delete.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.TargetType;

public class DeleteConfigArg extends OperationArg {

	private TargetType targetCfgType = TargetType.URL;
	private String targetUrl;
    public DeleteConfigArg(String targetUrl){
    	this.targetUrl = targetUrl;
    }
    /**
     * Bit 0x80 is required only while the target is URL; once setTargetCfgType switches to another
     * type, the base check alone decides.
     */
    @Override
    public boolean capable(int deviceCapability){
    	if( ! super.capable(deviceCapability) ){
    		return false;
    	}
    	if(targetCfgType == TargetType.URL && 
    			0x80 != (deviceCapability & 0x80) ){
    		return false;
    	}
    	
    	return true;
    }
    
    /**
     * Only URL and STARTUP put an element inside target, and any other type leaves the target
     * element empty; the URL text is inserted exactly as stored.
     */
    @Override
    public String toCommand()throws NetconfException{
    	StringBuffer buf = new StringBuffer("<delete-config><target>");
    	if(targetCfgType == TargetType.URL){
    		buf.append("<url>");
    		buf.append(targetUrl);
        	buf.append("</url>");
    	}
    	else if(targetCfgType == TargetType.STARTUP){
    		buf.append("<startup />");
    	}

    	buf.append("</target></delete-config>");
    	return buf.toString();    	
    }

    public TargetType getTargetCfgType() {
        return targetCfgType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetCfgType(TargetType targetCfgType) {
        this.targetCfgType = targetCfgType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
