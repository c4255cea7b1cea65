/*
 * Base class for DataIFMask and AsnIFMask that stores the attribute ID in attrID and returns 0 or
 * null from the other getters until a subclass overrides them.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.model;

public abstract class AbstractDataIFMask implements DataIFMask, AsnIFMask
{
  // Attribute ID in ASN structure
  public int        attrID;

  public int getAttribID()
  {
    return attrID;
  }

  public int getIntValue()
  {
    return 0;
  }

  public String getStrValue()
  {
    return null;
  }
  
  public String getFloatValue()
  {
    return null;
  }
}
