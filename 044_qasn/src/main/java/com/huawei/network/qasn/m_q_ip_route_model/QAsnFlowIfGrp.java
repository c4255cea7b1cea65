package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**<pre>
* <b>-- CLASS --</b>
* <font face=Lucida Console>
* QAsnFlowIfGrp ::= SEQUENCE {
*   flowIfGrpIdx	QasnFlowIfGrpIdx,
*   flowIfList	    QAsnFlowIfList,
*   poOperMask	    INTEGER
* }
* </font>
*</pre>
*/
              


public class QAsnFlowIfGrp
implements FStruct
{
  // /////////////////////////////////////
  // pub methods
  // /////////////////////////////////////

  public QAsnFlowIfGrp ()
  {
        // A freshly built group always has non-null members, so serialize can run before any field
        // is set.
        flowIfGrpIdx = new QasnFlowIfGrpIdx();
        flowIfList = new QAsnFlowIfList();
        // -1 stays in place if decoding yields no integer, since deserialize only overwrites
        // poOperMask on a non-null result.
        poOperMask = -1;
      
  }

  public QAsnFlowIfGrp (QAsnFlowIfGrp arg)
  {
        // Members are copied through their own copy constructors, so the new group does not share
        // them with arg.
        flowIfGrpIdx = new QasnFlowIfGrpIdx(arg.flowIfGrpIdx);
        flowIfList = new QAsnFlowIfList(arg.flowIfList);
        poOperMask = arg.poOperMask;
      
  }

  /**
  * Used for encoding
  */
  public void serialize (Encoder enc)
  throws FStruException
  {{
    // Fields are written in declaration order; deserialize reads them in the same order, so
    // reordering one side breaks the other.
    int seq_nr = enc.serializeSequence();
    flowIfGrpIdx.serialize(enc);
    flowIfList.serialize(enc);
    // The int is widened to BigInteger; deserialize narrows it back with intValue, which keeps
    // only the low 32 bits of a larger value.
    enc.serializeInteger(BigInteger.valueOf(poOperMask));
    enc.finishedBy(seq_nr);
  }}

  /**
  * Used for decoding
  */
  public void deserialize (Decoder dec)
  throws FStruException
  {{
  
    int seq_nr = dec.deserializeSequence();
    flowIfGrpIdx.deserialize(dec);
    flowIfList.deserialize(dec);
    { BigInteger bi;
      bi = dec.deserializeInteger();
      // A null result leaves the previous poOperMask, -1 on a new object.
      if (null != bi)
      {
        poOperMask = bi.intValue();
      }}
    dec.finishedBy(seq_nr);
  }}

  /**
  * This method prints out a textual representation of this object to the PrintStream indicated.
  *
  * @param[in]  os     PrintStream for printout
  * @param[in]  indent Indent the printout indent characters to right
  **/
  public void print (PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    {
      // Each field line is indented by indent + 2 so nested structures line up under their parent.
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
    }
    {
      os.print("flowIfGrpIdx = ");
      flowIfGrpIdx.print(os, (indent + 2));
      os.println(',');
    }
    {
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
    }
    {
      os.print("flowIfList = ");
      flowIfList.print(os, (indent + 2));
      os.println(',');
    }
    {
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
    }
    {
      os.print("poOperMask = ");
      os.print(poOperMask);
      os.println();
    }
    // The closing brace aligns with the caller's indent; no newline follows, so the caller decides
    // what comes next.
    for (int ii = 0; (ii < indent); ii++) os.print(' ');
    os.print('}');
  }
  
  /**
  * This method prints out a textual representation of this object.
  **/
  public void print (PrintStream os)
  {
    print(os, 0);
  }
  
  /**
  * Get string representation of this object.
  **/
  public String toString ()
  {
    // toString reuses print with zero indent so both give identical text.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  // /////////////////////////////////////
  // pub members
  // /////////////////////////////////////

  public QasnFlowIfGrpIdx flowIfGrpIdx; // QasnFlowIfGrpIdx
  public QAsnFlowIfList flowIfList; // QAsnFlowIfList
  public int poOperMask; // INTEGER
  
};
