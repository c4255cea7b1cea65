package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * 链路信息。
 */
public class Link {

  /** 左端口。 */
  private Port leftPort;

  /** 右端口。 */
  private Port rightPort;
  
  @Override
  public String toString() {
    // Shows only the two ports; their speed is left out of the port text.
    return "Link(leftPort=" + this.getLeftPort() + ", rightPort=" + this.getRightPort() + ")";
  }

  /**
   * 获取左端口。
   *
   * @return 左端口
   */
  public Port getLeftPort() {
    return leftPort;
  }

  /**
   * 获取右端口。
   *
   * @return 右端口
   */
  public Port getRightPort() {
    return rightPort;
  }

  /**
   * 设置左端口。
   *
   * @param leftPort0 左端口
   */
  public void setLeftPort(Port leftPort0) {
    this.leftPort = leftPort0;
  }

  /**
   * 设置右端口。
   *
   * @param rightPort0 右端口
   */
  public void setRightPort(Port rightPort0) {
    this.rightPort = rightPort0;
  }

  /**
   * 端口信息。
   */
  public static class Port {
    /** 网元id。 */
    private int neId;

    /** 槽位id。 */
    private int slotId;

    /** 端口id。 */
    private int portId;

    /** 端口名称。 */
    private String name;
    
    /** 端口速率。 */
    private int portSpeed;

    @Override
    public String toString() {
      // The port speed is not shown in this text.
      return "Link.Port(neId=" + this.getNeId() + ", slotId=" + this.getSlotId() + ", portId="
          + this.getPortId() + ", name=" + this.getName() + ")";
    }

    /**
     * 获取网元id。
     *
     * @return 网元id
     */
    public int getNeId() {
      return neId;
    }

    /**
     * 获取槽位id。
     *
     * @return 槽位id
     */
    public int getSlotId() {
      return slotId;
    }

    /**
     * 获取端口id。
     *
     * @return 端口id
     */
    public int getPortId() {
      return portId;
    }

    /**
     * 获取端口名称。
     *
     * @return 端口名称
     */
    public String getName() {
      return name;
    }
    
    /**
     * 获得端口速率。
     *
     * @return portSpeed 端口速率
     */
    public int getPortSpeed() {
      return this.portSpeed;
    }

    /**
     * 设置网元id。
     *
     * @param neId0 网元id
     */
    public void setNeId(int neId0) {
      this.neId = neId0;
    }

    /**
     * 设置槽位id。
     *
     * @param slotId0 槽位id
     */
    public void setSlotId(int slotId0) {
      this.slotId = slotId0;
    }

    /**
     * 设置端口id。
     *
     * @param portId0 端口id
     */
    public void setPortId(int portId0) {
      this.portId = portId0;
    }

    /**
     * 设置端口名称。
     *
     * @param name0 端口名称
     */
    public void setName(String name0) {
      this.name = name0;
    }
    
    /**
     * 设置端口速率。
     *
     * @param portSpeed0 端口速率
     */
    public void setPortSpeed(int portSpeed0) {
      this.portSpeed = portSpeed0;
    }
  }
}
