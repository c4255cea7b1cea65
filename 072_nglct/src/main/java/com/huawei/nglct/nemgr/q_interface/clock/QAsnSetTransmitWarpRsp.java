package com.huawei.nglct.nemgr.q_interface.clock;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE QAsnSetTransmitWarpRsp.<br>
 */
@Deprecated
public class QAsnSetTransmitWarpRsp implements FStruct
{

  // -----------------------------------------------------------------------
  // D E C L A R A T I O N   O F   E L E M E N T S 
  // -----------------------------------------------------------------------

  public QAsnPortTransmitWarpList  lstPortTransmitWarp  = new QAsnPortTransmitWarpList();
  /**
   * Both members start out non-null, so serialize and deserialize can use them directly.
   */
  public QAsnErrInfoReturn oResult            = new QAsnErrInfoReturn();

  // -----------------------------------------------------------------------
  // D E F A U L T   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnSetTransmitWarpRsp()
  {
  }

  // -----------------------------------------------------------------------
  // C O P Y   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnSetTransmitWarpRsp(QAsnSetTransmitWarpRsp arg)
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
    // The list is written before the result. deserialize reads in the same order, and there are no
    // tags to recover from a swap.
    int seq_nr = enc.serializeSequence();
    lstPortTransmitWarp.serialize(enc);
    oResult.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Decodes into the member objects already held. This replaces nothing and relies on both being
    // non-null.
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
    os.println("-- asn file name: QAsnSetTransmitWarpRsp --");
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
