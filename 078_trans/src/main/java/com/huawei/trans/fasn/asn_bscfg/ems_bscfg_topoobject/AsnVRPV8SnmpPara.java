/*
 * Groups SNMP connection settings as integers, byte-array strings and two one-integer wrapper
 * types, in a framework-annotated structure copied through the inherited copy method. The two
 * nested wrappers are created eagerly so they are never null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnVRPV8SnmpPara
  extends BaseFStruct
{
  public AsnVRPV8SnmpParaInt iVersion = new AsnVRPV8SnmpParaInt();
  public byte[] szGetCommunity;
  public byte[] szSetCommunity;
  public BigInteger iPort;
  public BigInteger iStatusPollInterval;
  
  public AsnVRPV8SnmpPara() {}
  
  public AsnVRPV8SnmpPara(AsnVRPV8SnmpPara source)
  {
    copy(source);
  }
  
  public BigInteger iConfPollInterval;
  public BigInteger iTimeout;
  public BigInteger iRetries;
  public AsnVRPV8SnmpParaInt1 iUseGetBulk = new AsnVRPV8SnmpParaInt1();
  public BigInteger iMinRepeat;
  public BigInteger iMaxRepeat;
  public byte[] szDevstrUserName;
  public byte[] szContextName;
  public byte[] szContextID;
  public BigInteger iAuthProto;
  public byte[] szAuthPwd;
  public BigInteger iPrivProto;
  public byte[] szPrivPwd;
  /**
   * Both trailing byte arrays carry Optional annotations with tag values 0 and 1 in tag class 2,
   * the same tag scheme the hand-written encoders in this package use.
   */
  @Optional(value=0, tagClass=2)
  public byte[] szLocation;
  @Optional(value=1, tagClass=2)
  public byte[] szEngineID;
}
