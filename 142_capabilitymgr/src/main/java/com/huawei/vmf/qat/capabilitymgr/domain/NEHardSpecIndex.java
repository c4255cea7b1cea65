package com.huawei.vmf.qat.capabilitymgr.domain;

public class NEHardSpecIndex {

    private String schemaName; //规范名称
    
    private String elementXpath; //规范属性Id
    
    private String bindType;     //绑定类型，5:Device
    private String bindXpath;
    private String parentXpath;
   
    /**
     * Bind type value that switches matching in isMatchWithXpath from bindXpath to elementXpath.
     */
    private static final String HARDSPECBINDTYPE_DEVICE = "5";
    
    /**
     * 绑定类型为5（Device）且有属性Xpath时按属性Xpath匹配，否则按绑定Xpath匹配
     * @param attriXpath
     * @return
     */
    public boolean isMatchWithXpath(String attriXpath){
    	boolean ret = false;
        // Only a Device binding with a non-empty elementXpath matches on that attribute path. Any
        // other case falls back to bindXpath, even for a Device with an empty elementXpath.
        if(HARDSPECBINDTYPE_DEVICE.equals(this.bindType) && null != elementXpath && !elementXpath.isEmpty()){
        	 // 比较属性Xpath
        	ret = elementXpath.equals(attriXpath);
        }
        else{
        	// A null or empty bindXpath never matches, so the method returns false instead of
        	// matching an empty attriXpath.
        	if (bindXpath != null && !bindXpath.equals("")) {
        		// Exact, case-sensitive comparison; a null attriXpath gives false.
        		ret = bindXpath.equals(attriXpath);
        	}
       }
        return ret;
    }
    
    
    /**
     * @return the schemaName
     */
    public String getSchemaName()
    {
        return schemaName;
    }
    
    /**
     * @return the elementXpath
     */
    public String getElementXpath()
    {
        return elementXpath;
    }
    
    
    /**
     * @return the bindType
     */
    public String getBindType()
    {
        return bindType;
    }

    
    /**
     * @return the bindXpath
     */
    public String getBindXpath()
    {
        return bindXpath;
    }

    
    /**
     * @return the parentXpath
     */
    public String getParentXpath()
    {
        return parentXpath;
    }


    
    /**
     * @param schemaName the schemaName to set
     */
    public void setSchemaName(String schemaName)
    {
        this.schemaName = schemaName;
    }


    
    /**
     * @param elementXpath the elementXpath to set
     */
    public void setElementXpath(String elementXpath)
    {
        this.elementXpath = elementXpath;
    }


    
    /**
     * @param bindType the bindType to set
     */
    public void setBindType(String bindType)
    {
        this.bindType = bindType;
    }


    
    /**
     * @param bindXpath the bindXpath to set
     */
    public void setBindXpath(String bindXpath)
    {
        this.bindXpath = bindXpath;
    }


    
    /**
     * @param parentXpath the parentXpath to set
     */
    public void setParentXpath(String parentXpath)
    {
        this.parentXpath = parentXpath;
    }
    
}
