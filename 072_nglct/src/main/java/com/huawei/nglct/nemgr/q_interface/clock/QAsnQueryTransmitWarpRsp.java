package com.huawei.nglct.nemgr.q_interface.clock;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE QAsnQueryTransmitWarpRsp.<br>
 */
@Deprecated
public class QAsnQueryTransmitWarpRsp implements FStruct
{

  // -----------------------------------------------------------------------
  // D E C L A R A T I O N   O F   E L E M E N T S 
  // -----------------------------------------------------------------------

  public QAsnPortTransmitWarpList  lstPortTransmitWarp  = new QAsnPortTransmitWarpList();
  /**
   * Both members start out non-null, so serialize and print work on a new instance without any
   * setup.
   */
  public QAsnErrInfoReturn oResult            = new QAsnErrInfoReturn();

  // -----------------------------------------------------------------------
  // D E F A U L T   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnQueryTransmitWarpRsp()
  {
  }

  // -----------------------------------------------------------------------
  // C O P Y   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnQueryTransmitWarpRsp(QAsnQueryTransmitWarpRsp arg)
  {
    // Both members are rebuilt through their own copy constructors instead of sharing arg's
    // objects.
    lstPortTransmitWarp =   new QAsnPortTransmitWarpList (arg.lstPortTransmitWarp);
    oResult =   new QAsnErrInfoReturn (arg.oResult);
  }

  // -----------------------------------------------------------------------
  // C O D E C   M E T H O D S 
  // -----------------------------------------------------------------------

  public void serialize(Encoder enc) throws FStruException
  {
    // The list is written before the result, and deserialize must read them in the same order.
    // There are no optional fields, so the encoding is purely positional.
    int seq_nr = enc.serializeSequence();
    lstPortTransmitWarp.serialize(enc);
    oResult.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes into the member objects already held, so both must be non-null. A new instance
   * satisfies this.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    lstPortTransmitWarp.deserialize(dec);
    oResult.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  // -----------------------------------------------------------------------
  // P R I N T   M E T H O D S 
  // -----------------------------------------------------------------------

  public void print(java.io.PrintStream os, int indent)
  {
    int ii;
    os.println("-- asn file name: QAsnQueryTransmitWarpRsp --");
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("lstPortTransmitWarp = ");
    lstPortTransmitWarp.print(os, indent+2);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("oResult = ");
    oResult.print(os, indent+2);
    // The last member gets no trailing comma before the closing brace.
    os.println();
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    this.print(os, 0);
  }
  
}
