package com.huawei.nglct.nemgr.ip.ptn.imamgr;

/**
 * The class to record info of port.
 * 
 *
 */
class PortInfo {
  /**
   * Holds the trunk name or optical port name shown to the user, paired with its id.
   */
  String portName;

  int portId;

  public PortInfo(String portName, int portId) {
    this.portName = portName;
    this.portId = portId;
  }
}
