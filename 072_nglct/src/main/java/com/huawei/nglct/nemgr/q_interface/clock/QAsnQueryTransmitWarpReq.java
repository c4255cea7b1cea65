package com.huawei.nglct.nemgr.q_interface.clock;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndexList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE QAsnQueryTransmitWarpReq.<br>
 */
@Deprecated
public class QAsnQueryTransmitWarpReq implements FStruct
{

  // -----------------------------------------------------------------------
  // D E C L A R A T I O N   O F   E L E M E N T S 
  // -----------------------------------------------------------------------

  public QAsnPortIndexList   lstPortKey      = new QAsnPortIndexList();
  /**
   * The port list starts out empty and non-null, so serialize works before any port is added.
   */
  public int         iQueryActual;
  public int         iUserID;

  /* OPTIONAL components */
  public int bestEffort = -1;

  // -----------------------------------------------------------------------
  // D E F A U L T   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnQueryTransmitWarpReq()
  {
  }

  // -----------------------------------------------------------------------
  // C O P Y   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnQueryTransmitWarpReq(QAsnQueryTransmitWarpReq arg)
  {
    // The list is rebuilt through its own copy constructor instead of sharing arg's list object.
    lstPortKey =   new QAsnPortIndexList (arg.lstPortKey);
    iQueryActual =   arg.iQueryActual;
    iUserID =   arg.iUserID;
    bestEffort =   arg.bestEffort;
  }

  // -----------------------------------------------------------------------
  // C O D E C   M E T H O D S 
  // -----------------------------------------------------------------------

  public void serialize(Encoder enc) throws FStruException
  {
    // The list, the two integers and then the optional tagged integer must keep this order.
    // deserialize reads them back by position.
    int seq_nr = enc.serializeSequence();
    lstPortKey.serialize(enc);
    enc.serializeInteger((int) iQueryActual);
    enc.serializeInteger((int) iUserID);
    /* OPTIONAL component */
    if (bestEffort != -1)
    {
      // -1 marks bestEffort as absent. A real value of -1 is never sent and is not printed,
      // because it looks the same as "not set".
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger((int) bestEffort);
    }
    
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The list decodes itself from here; the two integers are read only after it is done.
    lstPortKey.deserialize(dec);
    iQueryActual =   (int) dec.deserializeIntegerAsInt();
    iUserID =   (int) dec.deserializeIntegerAsInt();
    /* OPTIONAL component */
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      // Runs only when tag [0] is next. Otherwise bestEffort keeps its current value, which is -1
      // on a new instance.
      dec.setNextImplicit(Decoder.buildTag(2,0));
      bestEffort =   (int) dec.deserializeIntegerAsInt();
    }
    
    dec.finishedBy(seq_nr);
  }

  // -----------------------------------------------------------------------
  // P R I N T   M E T H O D S 
  // -----------------------------------------------------------------------

  public void print(java.io.PrintStream os, int indent)
  {
    int ii;
    os.println("-- asn file name: QAsnQueryTransmitWarpReq --");
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("lstPortKey = ");
    lstPortKey.print(os, indent+2);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iQueryActual = ");
    os.print(iQueryActual);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    /* OPTIONAL component */
    if (bestEffort != -1)
    {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("bestEffort = ");
      os.print(bestEffort);
    }
    // Ends the last line before the closing brace, whether or not bestEffort was printed.
    os.println();
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    this.print(os, 0);
  }
  
}
