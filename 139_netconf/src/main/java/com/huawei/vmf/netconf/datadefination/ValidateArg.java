/*
 * Builds a validate RPC that either names a stored configuration source (candidate, URL or
 * startup) or carries inline config content, chosen by the config flag each constructor sets.
 * capable requires a general bit plus one extra bit per source kind, and toCommand writes the
 * matching source element. The setters can change the flag and fields after construction, so both
 * methods reflect whatever combination is set when they are called.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.TargetType;

/**
 * validate rpc arg
 *<br>
 * -----------------------------------------------------------------------------------
 *<br>
 * {@code validate-rpc}
 * 
 * <pre>
 * {@code
 *      <rpc>
        <validate></validate>
        </rpc>
 * }
 * </pre>
 */
public class ValidateArg extends OperationArg {

    private TargetType sourceCfgType;
    
    /**
     * Package-private; true selects configContent, false selects sourceCfgType.
     */
    boolean config;
    
    private String sourceUrl;
    
    private String configContent;

    /**
     * sourceUrl is written only when sourceCfgType is URL.
     */
    public ValidateArg(TargetType sourceCfgType, String sourceUrl)
        throws NetconfException {
    	
    	this.config = false;
    	
        this.sourceCfgType = sourceCfgType;
        
        this.sourceUrl = sourceUrl;
    }
    
    /**
     * sourceCfgType stays null, so capable applies only the base and 0x20 checks.
     */
    public ValidateArg(String configContent)
    {
    	this.config = true;
    	
    	this.configContent = configContent;
    }

    /**
     * Requires the base check and bit 0x20. Then CDB also needs 0x4, URL needs 0x80 and STARTUP
     * needs 0x40, while a null or other type needs nothing more. Example: 0x24 accepts a CDB
     * validate, but 0x20 alone rejects it.
     */
    @Override
    public boolean capable(int deviceCapability) {
    	
        if (!super.capable(deviceCapability)) 
        {
            return false;
        }

        if ((0x20 & deviceCapability) == 0)
        {
            return false;
        } 
        
        if (sourceCfgType == TargetType.CDB) 
        {
            if ((4 & deviceCapability) == 0) 
            {
                return false;
            }
        }
        
        if (sourceCfgType == TargetType.URL) 
        {
            if ((0x80 & deviceCapability) == 0) 
            {
                return false;
            }
        }

        if (sourceCfgType == TargetType.STARTUP) 
        {
            if ((0x40 & deviceCapability) == 0) 
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toCommand() throws NetconfException {
    	
        StringBuffer buf = new StringBuffer("<validate>");
        
        if(config)
        {
	        // Inline config content is inserted raw, so it must already be well-formed XML.
	        buf.append("<source><config>").append(configContent).append("</config></source>");
        
        }
        else
	        {
	        // The three checks are independent, but a type matches at most one of them. A null or
	        // unlisted type leaves an empty <validate></validate>.
	        if (TargetType.CDB == sourceCfgType){
	        	
	            buf.append("<source><candidate/></source>");
	        }

	        if (TargetType.URL == sourceCfgType) {
	        	
	            // The URL is appended without XML encoding.
	            buf.append("<source><url>").append(sourceUrl)
                .append("</url></source>");
	        }

	        if (TargetType.STARTUP == sourceCfgType) {
	        	
	            buf.append("<source><startup/></source>");
	        }
        }
        
        buf.append("</validate>");
        
        return buf.toString();
    }

	public TargetType getSourceCfgType() {
		return sourceCfgType;
	}


	public boolean isConfig() {
		return config;
	}
	public String getSourceUrl() {
		return sourceUrl;
	}

	public String getConfigContent() {
		return configContent;
	}
	
	public void setSourceCfgType(TargetType sourceCfgType) {
		this.sourceCfgType = sourceCfgType;
	}

	public void setConfig(boolean config) {
		this.config = config;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public void setConfigContent(String configContent) {
		this.configContent = configContent;
	}
    

}
