/*
 * Pairs a QAsnUniResID key with an integer status and an optional Integer mask, and encodes them
 * as one SEQUENCE in which the mask appears only when set. serialize and deserialize use the same
 * field order and the same implicit tag for the mask, so a change to one must be mirrored in the
 * other.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTunnelEnableStatusInfo

       implements FStruct {

  public QAsnUniResID oNotifyTnlKey;
  public int iEnableStatus;
  /**
   * Null means the mask is absent; it is then left out of both the encoding and the printed text.
   */
  public Integer poOperMask;

  public QAsnTunnelEnableStatusInfo() {

    oNotifyTnlKey = new QAsnUniResID();
    iEnableStatus = -1;
    poOperMask = null;

  }  

  public QAsnTunnelEnableStatusInfo(QAsnTunnelEnableStatusInfo arg) {

    oNotifyTnlKey = new QAsnUniResID(arg.oNotifyTnlKey);
    iEnableStatus = arg.iEnableStatus;

    if (arg.poOperMask != null) {

      // Integer is immutable, so sharing the reference is enough. A null mask in arg leaves this
      // one null.
      poOperMask = arg.poOperMask;
    }

  }

  public void serialize(Encoder enc) 

       throws FStruException {

    int seq_nr = enc.serializeSequence();
    oNotifyTnlKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iEnableStatus));

    if (poOperMask != null) {

      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)

      throws FStruException {

    int seq_nr = dec.deserializeSequence();
    oNotifyTnlKey.deserialize(dec);
    
    {
      BigInteger bi;
      bi = dec.deserializeInteger();
      if (null != bi) {

        iEnableStatus = bi.intValue();
      }
    }
    
    // When isNextOptional returns false for the tag, the mask is read. It is first set to 0, so a
    // null integer from the decoder still marks it as present. Otherwise poOperMask keeps its
    // value, which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      {
        BigInteger bi;

        bi = dec.deserializeInteger();

        if (null != bi) {

          poOperMask = bi.intValue();
        }
      }

    }
    
    dec.finishedBy(seq_nr);

  }

  public void print(PrintStream os, int indent) {

    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent + 2); ii++) {
         os.print(' ');
    }

    os.print("oNotifyTnlKey = ");

    oNotifyTnlKey.print(os, (indent + 2));

    os.println(',');

    for (int ii = 0; ii < (indent + 2); ii++) {

         os.print(' ');
    }

    os.print("iEnableStatus = ");

    os.print(iEnableStatus);
    os.println(',');

    // The mask line is printed only when the mask is set.
    if (poOperMask != null) {

      for (int ii = 0; ii < (indent + 2); ii++) {
      
        os.print(' ');
      }

      os.print("poOperMask = ");

      os.print(poOperMask.toString());
      os.println();
    }

    for (int ii = 0; ii < indent; ii++) {
        os.print(' ');
    }

    os.print('}');
  }

  public void print(PrintStream os) {

    print(os, 0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
