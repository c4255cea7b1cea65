/*
 * Holds the four display strings of one report row: board description, file type name, actual
 * capacity and load. TEGetHybridLicenseBean in this package fills one per non-empty reply row,
 * sorts them by getObjecDes and reads the getters to build the report columns. toString joins the
 * four values with two spaces and prints null for any unset field.
 */
package com.huawei.nglct.nemgr.rtn.licensemgr_v2r8c01;

class HybridLincense
{
    
    private String objecDes;
    
    private String fileType;
    
    private String actualCapacity;
    
    private String load;
    
    public String getObjecDes()
    {
        return objecDes;
    }
    
    public void setObjecDes(String objecDes)
    {
        this.objecDes = objecDes;
    }
    
    public String getFileType()
    {
        return fileType;
    }
    
    public void setFileType(String fileType)
    {
        this.fileType = fileType;
    }
    
    public String getActualCapacity()
    {
        return actualCapacity;
    }
    
    public void setActualCapacity(String actualCapacity)
    {
        this.actualCapacity = actualCapacity;
    }
    
    public String getLoad()
    {
        return load;
    }
    
    public void setLoad(String load)
    {
        this.load = load;
    }
    
    @Override
    public String toString()
    {
        return objecDes + "  " + fileType + "  " + actualCapacity + "  " + load;
    }
    
}
