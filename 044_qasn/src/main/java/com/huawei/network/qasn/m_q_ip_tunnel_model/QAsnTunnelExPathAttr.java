/*
 * Groups two integer fields, a byte-string name and an optional Integer mask, and encodes them as
 * one SEQUENCE whose last element is present only when the mask is set. serialize and deserialize
 * must agree on the order iType, iEnable, strName, mask, and on the mask's implicit tag.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelExPathAttr

       implements FStruct {
  /**
   * iType and iEnable start at -1 and keep that value when decoding returns no integer for them.
   */
  public int iType;

  public int iEnable;

  /**
   * Null until set or decoded. The copy constructor reads arg.strName.length, so arg must carry a
   * non-null name.
   */
  public byte[] strName; 

  /**
   * Null stands for an absent mask.
   */
  public Integer poOperMask;

  public QAsnTunnelExPathAttr() {

    iType = -1;
    iEnable = -1;
    poOperMask = null;

  }

  public QAsnTunnelExPathAttr(QAsnTunnelExPathAttr arg) {

    iType = arg.iType;
    iEnable = arg.iEnable;
    strName = new byte[arg.strName.length];
    System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);

    if (arg.poOperMask != null) {

      poOperMask = arg.poOperMask;
    }

  }

  public void serialize(Encoder enc) 

      throws FStruException {

    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(iType));

    enc.serializeInteger(BigInteger.valueOf(iEnable));

    enc.serializeOctetString(strName);

    // The mask is written under the implicit tag built from (2, 0), and deserialize checks for
    // that same tag before reading it.
    if (poOperMask != null) {

      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
 
      throws FStruException {

    int seq_nr = dec.deserializeSequence();
 
    {

      BigInteger bi;

      bi = dec.deserializeInteger();
  
      if (null != bi) {

        iType = bi.intValue();
      }
    }
 
    {

      BigInteger bi;

      bi = dec.deserializeInteger();
   
        if (null != bi) {

          iEnable = bi.intValue();
      }
    }
 
    strName = dec.deserializeOctetString();

    // A false result from isNextOptional means the mask is present. It is preset to 0 so that it
    // becomes non-null even if no integer value comes back. With the mask absent, poOperMask keeps
    // its prior value.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {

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

    for (int ii = 0; ii < indent + 2; ii++) {

      os.print(' ');
    }

    os.print("iType = ");

    os.print(iType);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {


      os.print(' ');
    }

    os.print("iEnable = ");

    os.print(iEnable);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {

      os.print(' ');
    }


    os.print("strName = ");
  
    os.print(FStruFormat.convertToString(strName));
    os.println(',');

    // The mask line appears only when the mask is set; for example, a mask of 3 prints as
    // poOperMask = 3.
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
