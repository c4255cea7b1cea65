/*
 * Shared codes for the QoS beans: a board type, CoS type numbers, flow type numbers, parameter key
 * names, QoS object kinds and a timeout.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

public class TEQosConstant
{
  public final static int L4G_BOARD = 927;

  public final static int SIMPLE_TYPE = 1;//SIMPLE（CAR,SHAPING）
  
  public final static int VLAN_TYPE = 2;//VLANPRI

  public final static int EXP_TYPE = 4;

  public final static int DSCP_TYPE = 5;

  /**
   * No command in TENewCoSBean handles this type, so it reaches that switch's default branch.
   */
  public final static int IPTOS_TYPE = 3;

  public final static int PORTFLOW = 1;

  public final static int PORTVLANFLOW = 2;
  
  public final static String SOURCE_FLOW_ID = "flowid";
  
  public final static String SOURCE_QOS_TYPE = "qostype";
  
  public final static String SOURCE_PARA_ID = "paraid";
  
  public final static String SOURCE_FLOW_TYPE = "flowtype";
  
  public final static String PORTCSVLANPRIFLOW = "8";
  
  public final static String INVALID_CVLAN = "65535";
  
  public final static int TYPE_OF_CAR = 1;
  
  public final static int TYPE_OF_COS = 2;
  
  public final static int TYPE_OF_SHAPING = 3;
  
  /**
   * Not the value the add beans pass to sendCommand; they use their own private TIME_OUT of 10.
   */
  public static final int TIME_OUT = 180;
}
