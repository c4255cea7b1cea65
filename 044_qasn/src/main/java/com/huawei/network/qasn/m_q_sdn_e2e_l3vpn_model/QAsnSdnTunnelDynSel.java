/*
 * Carries four required fields and one optional field and moves them through the Encoder/Decoder
 * as one sequence. The list, byte array and two integers are written and read untagged in a fixed
 * order. poOperMask follows only when present, under buildTag(2,0). serialize and deserialize must
 * keep this order in step. print shows every required field and shows poOperMask only when it is
 * set.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTunnelDynSel implements FStruct {

public QAsnIntList lstTnlSlctPcy;
public byte[] strNextHop;
public BigInteger iMode;
public BigInteger iBandwidth;
public BigInteger poOperMask = null;

/**
 * print calls toString on iMode and iBandwidth, and the copy constructor reads the length of
 * strNextHop. Both therefore throw NullPointerException while those fields are still null, as they
 * are after this constructor.
 */
public QAsnSdnTunnelDynSel() {
    lstTnlSlctPcy = new QAsnIntList();
}
public QAsnSdnTunnelDynSel(QAsnSdnTunnelDynSel arg) {
    // The byte array gets its own copy. iMode, iBandwidth and poOperMask are shared with arg,
    // which is harmless because BigInteger is immutable.
    lstTnlSlctPcy = new QAsnIntList(arg.lstTnlSlctPcy);
    strNextHop = new byte[arg.strNextHop.length];
    System.arraycopy(arg.strNextHop, 0, strNextHop, 0, arg.strNextHop.length);
    iMode = arg.iMode;
    iBandwidth = arg.iBandwidth;
    if (arg.poOperMask != null) {
        poOperMask = arg.poOperMask;
    }
}

public void serialize(Encoder enc) throws FStruException {
  int seq_nr;
  seq_nr=enc.serializeSequence();
  lstTnlSlctPcy.serialize(enc);
  enc.serializeOctetString(strNextHop);
  enc.serializeInteger(iMode);
  enc.serializeInteger(iBandwidth);
  if (poOperMask!=null){
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(poOperMask);
  }
  enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException {
  int seq_nr;
seq_nr=dec.deserializeSequence();
  lstTnlSlctPcy.deserialize(dec);
  strNextHop=dec.deserializeOctetString();
  iMode=dec.deserializeInteger();
  iBandwidth=dec.deserializeInteger();
  // poOperMask is read only when isNextOptional reports false for buildTag(2,0). Otherwise it
  // keeps its current value, which is null on a fresh object.
  if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      poOperMask = dec.deserializeInteger();
  }
  dec.finishedBy(seq_nr);
}

public void print(PrintStream os, int indent) {
  int ii;
  os.println("{ -- SEQUENCE --");
  for (ii=0;ii<indent+2;ii++)
      {os.print(' ');}
  os.print("lstTnlSlctPcy = ");
  lstTnlSlctPcy.print(os, indent+2); os.println(',');
  for (ii=0;ii<indent+2;ii++)
      {os.print(' ');}
  os.print("strNextHop = ");
  os.print(FStruFormat.convertToString(strNextHop));
  os.println(',');
  for (ii=0;ii<indent+2;ii++)
      {os.print(' ');}
  os.print("iMode = ");
  os.print(iMode.toString());
  os.println(',');
  for (ii=0;ii<indent+2;ii++)
      {os.print(' ');}
  os.print("iBandwidth = ");
  os.print(iBandwidth.toString());
  os.println(',');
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
