package com.huawei.vmf.qat.service.domain;

/**
 * UI frame flags for test run and workspace state, all false by default.
 */
public class FrameForm
{
    private boolean isTestRun;
    
    private boolean isWorkspace;
    
    private boolean isWorkspaceOpen;
    
    /**
     * @return Returns the isTestRun.
     */
    public boolean isTestRun()
    {
        return isTestRun;
    }
    
    /**
     * @return Returns the isWorkspace.
     */
    public boolean isWorkspace()
    {
        return isWorkspace;
    }
    
    /**
     * @return Returns the isWorkspaceOpen.
     */
    public boolean isWorkspaceOpen()
    {
        return isWorkspaceOpen;
    }
    
    /**
     * @param isTestRun The isTestRun to set.
     */
    public void setTestRun(boolean isTestRun)
    {
        this.isTestRun = isTestRun;
    }
    
    /**
     * @param isWorkspace The isWorkspace to set.
     */
    public void setWorkspace(boolean isWorkspace)
    {
        this.isWorkspace = isWorkspace;
    }
    
    /**
     * @param isWorkspaceOpen The isWorkspaceOpen to set.
     */
    public void setWorkspaceOpen(boolean isWorkspaceOpen)
    {
        this.isWorkspaceOpen = isWorkspaceOpen;
    }
    
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Printed in the same order as the fields are declared.
        StringBuffer sb = new StringBuffer("{");
        
        sb.append("isTestRun=");
        sb.append(this.isTestRun);
        sb.append(", isWorkspace=");
        sb.append(this.isWorkspace);
        sb.append(", isWorkspaceOpen=");
        sb.append(this.isWorkspaceOpen);
        sb.append("}");
        return sb.toString();
    }
    
}
