/*
 * Holds one shelf as read from the chassis query: its raw position string, the shelf id parsed
 * from it, the name taken from entMemo and the vendor type. These are plain fields with unchecked
 * getters and setters.
 */
package com.huawei.nglct.neinterface.cache;

public class TEV8ShelfCacheObj
{
  private String position;
  private int shelfid;
  private String shelfName;              //定义机架名称
  private String vendorType;
  
  public String getVendorType()
  {
    return vendorType;
  }
  
  public void setVendorType(String vendorType)
  {
    this.vendorType = vendorType;
  }
  
  public String getPosition()
  {
    return position;
  }
  
  public void setPosition(String position)
  {
    this.position = position;
  }
  
  public int getShelfid()
  {
    return shelfid;
  }
  
  public void setShelfid(int shelfid)
  {
    this.shelfid = shelfid;
  }
  
  public String getShelfName()
  {
    return shelfName;
  }
  
  public void setShelfName(String shelfName)
  {
    this.shelfName = shelfName;
  }
}
