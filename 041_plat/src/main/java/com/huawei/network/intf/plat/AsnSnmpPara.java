/*
 * Holds one record of connection settings (version, two community strings, port, poll intervals,
 * timeout, retries, bulk flag and repeat counts, user and context names, protocol codes and
 * passwords) and converts it to and from the Encoder/Decoder as a single sequence, plus an
 * indented text form. serialize and deserialize walk the members in the same fixed order, so they
 * must change together. The two wrapper members handle their own encoding, decoding and printing.
 * szLocation and szEngineID are the only optional members, and null means absent.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSnmpPara implements FStruct{
  /**
   * Created up front so deserialize can fill it in place; if it is set to null, serialize,
   * deserialize and print throw NullPointerException.
   */
  public AsnSnmpParaInt iVersion = new AsnSnmpParaInt();
  public byte[] szGetCommunity;
  public byte[] szSetCommunity;
  public BigInteger iPort;
  public BigInteger iStatusPollInterval;
  public BigInteger iConfPollInterval;
  public BigInteger iTimeout;
  public BigInteger iRetries;
  public AsnSnmpParaInt1 iUseGetBulk = new AsnSnmpParaInt1();
  public BigInteger iMinRepeat;
  public BigInteger iMaxRepeat;
  public byte[] szDevstrUserName;
  public byte[] szContextName;
  public byte[] szContextID;
  public BigInteger iAuthProto;
  public byte[] szAuthPwd;
  public BigInteger iPrivProto;
  public byte[] szPrivPwd;
  public byte[] szLocation = null;
  public byte[] szEngineID = null;

  public AsnSnmpPara() {
  }

  /**
   * Deep copy: each byte array is copied into a new array, while BigInteger values are shared
   * because they are immutable. Every required array in arg must be non-null, or reading its
   * length throws NullPointerException; absent optional arrays stay null.
   */
  public AsnSnmpPara(AsnSnmpPara arg) {
    this.iVersion = new AsnSnmpParaInt(arg.iVersion);
    this.szGetCommunity = new byte[arg.szGetCommunity.length];
    System.arraycopy(arg.szGetCommunity, 0, this.szGetCommunity, 0, arg.szGetCommunity.length);

    this.szSetCommunity = new byte[arg.szSetCommunity.length];
    System.arraycopy(arg.szSetCommunity, 0, this.szSetCommunity, 0, arg.szSetCommunity.length);

    this.iPort = arg.iPort;

    this.iStatusPollInterval = arg.iStatusPollInterval;

    this.iConfPollInterval = arg.iConfPollInterval;

    this.iTimeout = arg.iTimeout;

    this.iRetries = arg.iRetries;

    this.iUseGetBulk = new AsnSnmpParaInt1(arg.iUseGetBulk);

    this.iMinRepeat = arg.iMinRepeat;

    this.iMaxRepeat = arg.iMaxRepeat;

    this.szDevstrUserName = new byte[arg.szDevstrUserName.length];
    System.arraycopy(arg.szDevstrUserName, 0, this.szDevstrUserName, 0, arg.szDevstrUserName.length);

    this.szContextName = new byte[arg.szContextName.length];
    System.arraycopy(arg.szContextName, 0, this.szContextName, 0, arg.szContextName.length);

    this.szContextID = new byte[arg.szContextID.length];
    System.arraycopy(arg.szContextID, 0, this.szContextID, 0, arg.szContextID.length);

    this.iAuthProto = arg.iAuthProto;

    this.szAuthPwd = new byte[arg.szAuthPwd.length];
    System.arraycopy(arg.szAuthPwd, 0, this.szAuthPwd, 0, arg.szAuthPwd.length);

    this.iPrivProto = arg.iPrivProto;

    this.szPrivPwd = new byte[arg.szPrivPwd.length];
    System.arraycopy(arg.szPrivPwd, 0, this.szPrivPwd, 0, arg.szPrivPwd.length);

    if (arg.szLocation != null) {
      this.szLocation = new byte[arg.szLocation.length];
      System.arraycopy(arg.szLocation, 0, this.szLocation, 0, arg.szLocation.length);
    }

    if (arg.szEngineID != null) {
      this.szEngineID = new byte[arg.szEngineID.length];
      System.arraycopy(arg.szEngineID, 0, this.szEngineID, 0, arg.szEngineID.length);
    }
  }

  /**
   * The decoder reads members by position, so reordering, adding or removing a required member
   * here without the same change in deserialize makes the two sides disagree.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    // This handle names the open sequence and must reach finishedBy after the last member is
    // written.
    seq_nr = enc.serializeSequence();

    iVersion.serialize(enc);

    enc.serializeOctetString(szGetCommunity);
    enc.serializeOctetString(szSetCommunity);
    enc.serializeInteger(iPort);
    enc.serializeInteger(iStatusPollInterval);
    enc.serializeInteger(iConfPollInterval);
    enc.serializeInteger(iTimeout);
    enc.serializeInteger(iRetries);

    iUseGetBulk.serialize(enc);

    enc.serializeInteger(iMinRepeat);
    enc.serializeInteger(iMaxRepeat);
    enc.serializeOctetString(szDevstrUserName);
    enc.serializeOctetString(szContextName);
    enc.serializeOctetString(szContextID);
    enc.serializeInteger(iAuthProto);
    enc.serializeOctetString(szAuthPwd);
    enc.serializeInteger(iPrivProto);
    enc.serializeOctetString(szPrivPwd);

    // Each optional member is written only when non-null, and setNextImplicit is called right
    // before it so it carries its own tag: (2, 0) here and (2, 1) for szEngineID. For example,
    // with only szEngineID set, the single (2, 1) item follows szPrivPwd.
    if (szLocation != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(szLocation);
    }

    if (szEngineID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(szEngineID);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr;
    seq_nr = dec.deserializeSequence();

    iVersion.deserialize(dec);

    szGetCommunity = dec.deserializeOctetString();
    szSetCommunity = dec.deserializeOctetString();
    iPort = dec.deserializeInteger();
    iStatusPollInterval = dec.deserializeInteger();
    iConfPollInterval = dec.deserializeInteger();
    iTimeout = dec.deserializeInteger();
    iRetries = dec.deserializeInteger();

    iUseGetBulk.deserialize(dec);

    iMinRepeat = dec.deserializeInteger();
    iMaxRepeat = dec.deserializeInteger();
    szDevstrUserName = dec.deserializeOctetString();
    szContextName = dec.deserializeOctetString();
    szContextID = dec.deserializeOctetString();
    iAuthProto = dec.deserializeInteger();
    szAuthPwd = dec.deserializeOctetString();
    iPrivProto = dec.deserializeInteger();
    szPrivPwd = dec.deserializeOctetString();

    // The member is read under the same tag only when isNextOptional returns false for it.
    // Otherwise the field keeps its current value, which is null on a fresh object but a leftover
    // value if this object was filled earlier.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      szLocation = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      szEngineID = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Starts on the caller's current line, puts each member on its own line at indent + 2 spaces,
   * and ends with a closing brace at indent spaces and no newline, so the output nests after a
   * label. toString is called on the required BigInteger members, so they must be set.
   */
  public void print(PrintStream os, int indent) {
    int ii;
os.println("{ -- SEQUENCE --");

for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iVersion = ");
 iVersion.print(os, indent + 2);
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("szGetCommunity = ");
os.print(FStruFormat.convertToString(szGetCommunity));
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("szSetCommunity = ");
os.print(FStruFormat.convertToString(szSetCommunity));
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iPort = ");
os.print(iPort.toString());
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iStatusPollInterval = ");
os.print(iStatusPollInterval.toString());
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iConfPollInterval = ");
os.print(iConfPollInterval.toString());
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iTimeout = ");
os.print(iTimeout.toString());
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iRetries = ");
os.print(iRetries.toString());
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iUseGetBulk = ");
 iUseGetBulk.print(os, indent + 2);
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iMinRepeat = ");
os.print(iMinRepeat.toString());
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iMaxRepeat = ");
os.print(iMaxRepeat.toString());
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("szDevstrUserName = ");
os.print(FStruFormat.convertToString(szDevstrUserName));
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("szContextName = ");
os.print(FStruFormat.convertToString(szContextName));
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("szContextID = ");
os.print(FStruFormat.convertToString(szContextID));
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iAuthProto = ");
os.print(iAuthProto.toString());
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("szAuthPwd = ");
os.print(FStruFormat.convertToString(szAuthPwd));
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("iPrivProto = ");
os.print(iPrivProto.toString());
 os.println(',');
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("szPrivPwd = ");
os.print(FStruFormat.convertToString(szPrivPwd));
 os.println(',');

// Optional members appear only when present; szEngineID ends with a plain newline instead of a
// comma.
if (this.szLocation != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("szLocation = ");
os.print(FStruFormat.convertToString(szLocation));
 os.println(',');
      }

if (this.szEngineID != null)
      {
for (ii=0; ii<indent+2; ii++) os.print(' ');
os.print("szEngineID = ");
os.print(FStruFormat.convertToString(szEngineID));
 os.println();
      }
for (ii=0; ii<indent; ii++) os.print(' ');
os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Captures print output in memory; close flushes the stream before the bytes become a String in
   * the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
