/*
 * Pairs an integer policy type with a QAsnUniResID name and encodes them as one sequence, integer
 * first and name second. deserialize reads them in that same order and fills the name object in
 * place, so policyName must be non-null before it runs. print and toString give an indented text
 * view.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQosPolicyIndex implements FStruct   {
  public int  /* INTEGER */ iPolicyType;
  public QAsnUniResID policyName; 

  /**
   * The name starts as a new object, so serialize, deserialize and print on a fresh instance never
   * meet a null name. iPolicyType stays -1 if the decoded integer is null.
   */
  public QAsnQosPolicyIndex()  {
    iPolicyType = -1;
  policyName = new QAsnUniResID(); 

  }

  /**
   * Unlike the list copy constructors, this builds a new QAsnUniResID from the source's name
   * instead of sharing the reference.
   */
  public QAsnQosPolicyIndex(QAsnQosPolicyIndex  arg)  {
    iPolicyType = arg.iPolicyType;
  policyName = new QAsnUniResID(arg.policyName); 

  }

  public void serialize(Encoder enc)  throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iPolicyType));policyName. serialize (   enc );

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)  throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      iPolicyType = bi.intValue();
    }
  policyName. deserialize(dec); 

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os , int indent) {
    int ii;
    os.println ( "{ -- SEQUENCE --" );
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "iPolicyType = " );
      os.print ( iPolicyType );
      os.println ( ',');
      for (ii=0; ii < indent + 2; ii++)
      os.print ( ' ' );
      os.print ( "policyName = " );
      policyName . print ( os , indent + 2 );

      os.println ();
    
    for (ii=0; ii < indent; ii++)
      os.print ( ' ' );
      os.print ( '}');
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
