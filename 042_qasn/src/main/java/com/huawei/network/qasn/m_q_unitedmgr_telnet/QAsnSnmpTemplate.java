/*
 * Groups a profile-name byte string, a nested QAsnSnmpPara and a user-name byte string, and
 * encodes them as one sequence with the nested parameters in the middle. deserialize reads the
 * fields back in the order serialize wrote them: profile name, parameters, user name. print and
 * toString render the same order as indented text.
 */
package com.huawei.network.qasn.m_q_unitedmgr_telnet;

import com.huawei.network.qasn.m_q_common.QAsnSnmpPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSnmpTemplate implements FStruct 
    {
  public QAsnSnmpTemplate () {
  }

  /**
   * Both byte arrays are copied, and the nested parameters are rebuilt through QAsnSnmpPara's copy
   * constructor. If either byte array in src is null, a NullPointerException is thrown.
   */
  public QAsnSnmpTemplate (QAsnSnmpTemplate src) {
    szProfileName = new byte[src.szProfileName.length];
    System.arraycopy(src.szProfileName, 0, szProfileName, 0, src.szProfileName.length);
    oSnmpPara = new QAsnSnmpPara(src.oSnmpPara);
    szUserName = new byte[src.szUserName.length];
    System.arraycopy(src.szUserName, 0, szUserName, 0, src.szUserName.length);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(szProfileName);
    oSnmpPara.serialize(enc);
    enc.serializeOctetString(szUserName);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    szProfileName = dec.deserializeOctetString();
    // Decodes into the existing oSnmpPara created by the field initializer, so that field must not
    // be set to null before deserialize.
    oSnmpPara.deserialize(dec);
    szUserName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("szProfileName = ");
    os.print(FStruFormat.convertToString(szProfileName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oSnmpPara = ");
    // Passes indent+2 so that the nested block's indentation sits under this object's field names.
    // The comma that follows the nested block is written by this method, not by the nested print.
    oSnmpPara.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("szUserName = ");
    os.print(FStruFormat.convertToString(szUserName));
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }    

  public byte[] szProfileName;
  public QAsnSnmpPara oSnmpPara = new QAsnSnmpPara ();
  public byte[] szUserName;
};
