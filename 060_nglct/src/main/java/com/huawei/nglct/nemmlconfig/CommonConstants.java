/*
 * Shared numeric codes for MML traffic with NEs: LAN command types for the packet header,
 * connection command codes, connection error codes and timing values in milliseconds.
 */
package com.huawei.nglct.nemmlconfig;

public class CommonConstants {
  
  // 接口命令的返回类型
  public final static short LANCMD_INFO = 0;
  public final static short LANCMD_NELOOP = 1;
  public final static short LANCMD_OSLOOP = 2;
  /**
   * Written into the cmd field of every network command packet that CommonFunc.getPacket builds.
   */
  public final static short LANCMD_CMDLN = 3;
  public final static short LANCMD_DOWNLOAD = 4;
  public final static short LANCMD_QX = 5;
  public final static short LANCMD_LIMIT = 100;
  
  // 连接相关的命令
  public final static short LANCMD_CON_NEW = 101;
  public final static short LANCMD_CON_OLD = 102;
  public final static short LANCMD_CON_RSP = 103;

  // 与网元打开连接可能出现的错误问题，给出相关信息
  public final static int NEERROR_MAX_CONNECT = 0x9000;
  public final static int NEERROR_CONNECT_REJECT = 0x9002;
  public final static int NEERROR_IP_INVALID = 0x9001;
  public final static int NEERROR_CONNECT_BROKEN = 0x9003;
  public final static int NEERROR_SENDDATA_INVALID = 0x9004;
  public final static int NEERROR_NOT_CONNECT = 0x9009;
  public final static int NEERROR_RECV_QX = 0x9010;
  
  // 线程等待接收响应数据的间隔及连接异常时响应机制的延迟等待时间
  public final static long INTERVAL_PERIOD = 500;
  /**
   * Equal to the 100 ms serial tick that CMDMonitor hard-codes; INTERVAL_PERIOD matches its 500 ms
   * network tick.
   */
  public final static long INTERVAL_PERIOD2 = 100;
  public final static long DELAY_PERIOD = 500;
  public final static long COMMOND_DELAY = 100;
  public final static long MORE_DELAY = 10000;

}
