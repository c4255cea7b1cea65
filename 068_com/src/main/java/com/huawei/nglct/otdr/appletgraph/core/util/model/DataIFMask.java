package com.huawei.nglct.otdr.appletgraph.core.util.model;

/**
 * Filter interface for generic node data
 * This interface provides different accessors to what is
 * actually stored inside the node.
 *
 */
public interface DataIFMask
{
  int getAttribID();
  int getIntValue();
  String getStrValue();     
  /**
   * The float value is passed as a String, not as a numeric type.
   */
  String getFloatValue();
  
}
