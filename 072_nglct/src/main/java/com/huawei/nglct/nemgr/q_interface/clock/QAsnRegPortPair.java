package com.huawei.nglct.nemgr.q_interface.clock;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE QAsnRegPortPair.<br>
 */
@Deprecated
public class QAsnRegPortPair implements FStruct
{

  // -----------------------------------------------------------------------
  // D E C L A R A T I O N   O F   E L E M E N T S 
  // -----------------------------------------------------------------------

  public QAsnUniResID  aPort      = new QAsnUniResID();
  /**
   * Both ports start out non-null, so serialize and print work on a new instance.
   */
  public QAsnUniResID  zPort      = new QAsnUniResID();

  // -----------------------------------------------------------------------
  // D E F A U L T   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnRegPortPair()
  {
  }

  // -----------------------------------------------------------------------
  // C O P Y   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnRegPortPair(QAsnRegPortPair arg)
  {
    // Each port is copied through the QAsnUniResID copy constructor.
    aPort =   new QAsnUniResID (arg.aPort);
    zPort =   new QAsnUniResID (arg.zPort);
  }

  // -----------------------------------------------------------------------
  // C O D E C   M E T H O D S 
  // -----------------------------------------------------------------------

  public void serialize(Encoder enc) throws FStruException
  {
    // aPort is always encoded before zPort. The two have the same type and no tag, so swapping
    // this order silently exchanges the ends.
    int seq_nr = enc.serializeSequence();
    aPort.serialize(enc);
    zPort.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Must read aPort and then zPort, matching serialize.
    int seq_nr = dec.deserializeSequence();
    aPort.deserialize(dec);
    zPort.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  // -----------------------------------------------------------------------
  // P R I N T   M E T H O D S 
  // -----------------------------------------------------------------------

  public void print(java.io.PrintStream os, int indent)
  {
    int ii;
    os.println("-- asn file name: QAsnRegPortPair --");
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("aPort = ");
    aPort.print(os, indent+2);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("zPort = ");
    zPort.print(os, indent+2);
    os.println();
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    this.print(os, 0);
  }
  
}
