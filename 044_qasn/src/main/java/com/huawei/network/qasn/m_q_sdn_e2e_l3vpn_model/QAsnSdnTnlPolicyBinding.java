/*
 * Carries two required byte-array fields followed by two optional ones and moves them through the
 * Encoder/Decoder as one sequence. The byte arrays are always written and read first, untagged, as
 * strDestIpAddr and then strTunnelIFName. poTunnelKey and poOperMask follow only when present,
 * marked with buildTag(2,0) and buildTag(2,1). Both directions must keep this order. print follows
 * it too, always showing the two arrays and only the non-null optional fields.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTnlPolicyBinding implements FStruct {

public byte[] strDestIpAddr;
public byte[] strTunnelIFName;
public QAsnUniResID poTunnelKey = null;
public BigInteger poOperMask = null;

public QAsnSdnTnlPolicyBinding() {
}
public QAsnSdnTnlPolicyBinding(QAsnSdnTnlPolicyBinding arg) {
    // Each byte array is copied into a new array of the same length, so the copy does not share it
    // with arg. Reading .length throws NullPointerException if either array in arg is null.
    strDestIpAddr = new byte[arg.strDestIpAddr.length];
    System.arraycopy(arg.strDestIpAddr, 0, strDestIpAddr, 0, arg.strDestIpAddr.length);
    strTunnelIFName = new byte[arg.strTunnelIFName.length];
    System.arraycopy(arg.strTunnelIFName, 0, strTunnelIFName, 0, arg.strTunnelIFName.length);
    if (arg.poTunnelKey != null) {
        // poTunnelKey is rebuilt through the QAsnUniResID copy constructor. poOperMask is shared,
        // which is harmless because BigInteger is immutable.
        poTunnelKey = new QAsnUniResID(arg.poTunnelKey);
    }
    if (arg.poOperMask != null) {
        poOperMask = arg.poOperMask;
    }
}

public void serialize(Encoder enc) throws FStruException {
  int seq_nr;
  seq_nr=enc.serializeSequence();
  enc.serializeOctetString(strDestIpAddr);
  enc.serializeOctetString(strTunnelIFName);
  if (poTunnelKey!=null){
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poTunnelKey.serialize(enc);
  }
  if (poOperMask!=null){
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(poOperMask);
  }
  enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException {
  int seq_nr;
seq_nr=dec.deserializeSequence();
  strDestIpAddr=dec.deserializeOctetString();
  strTunnelIFName=dec.deserializeOctetString();
  // Each optional field is read only when isNextOptional reports false for its tag. Otherwise it
  // keeps whatever value it held before the call, which is null on a freshly made object.
  if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      poTunnelKey = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poTunnelKey.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      poOperMask = dec.deserializeInteger();
  }
  dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent) {
  int ii;
  os.println("{ -- SEQUENCE --");
  for (ii=0;ii<indent+2;ii++)
      {os.print(' ');}
  os.print("strDestIpAddr = ");
  os.print(FStruFormat.convertToString(strDestIpAddr));
  os.println(',');
  for (ii=0;ii<indent+2;ii++)
      {os.print(' ');}
  os.print("strTunnelIFName = ");
  os.print(FStruFormat.convertToString(strTunnelIFName));
  os.println(',');
  if (poTunnelKey != null) {
      for (ii=0;ii<indent+2;ii++)
          {os.print(' ');}
      os.print("poTunnelKey = ");
      poTunnelKey.print(os, indent+2); os.println(',');
  }
  if (poOperMask != null) {
      for (ii=0;ii<indent+2;ii++)
          {os.print(' ');}
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println();
  }
  for (ii=0;ii<indent;ii++)
    {os.print(' ');}
  os.print('}');
}
public void print(PrintStream os) { print(os, 0); }
public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
}
}
