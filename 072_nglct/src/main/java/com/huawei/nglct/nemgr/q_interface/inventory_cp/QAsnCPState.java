/*
 * Pairs a QAsnCPIndex with two integer states, workState and operState, all mandatory. It encodes
 * them as a SEQUENCE in that fixed order, decodes them back in the same order, or prints them as
 * indented text. No tags are overridden, so position alone identifies each value.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Description: CP状态信息，已废弃.<br>
 */
@Deprecated
public class QAsnCPState implements FStruct
{
  public QAsnCPState(){}
  /**
   * Created up front because serialize, deserialize and print all use it without a null check.
   * deserialize decodes into this object in place.
   */
  public QAsnCPIndex cpIndex = new QAsnCPIndex();
  public int workState;
  public int operState;
                                
  /**
   * Copies both states and builds a new QAsnCPIndex from arg's, so the index object is not shared
   * with arg.
   */
  public QAsnCPState(QAsnCPState arg)
  {
    this.cpIndex = new QAsnCPIndex(arg.cpIndex);
    this.workState = arg.workState;
    this.operState = arg.operState;
  }
	
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    cpIndex.serialize(enc);
    enc.serializeInteger(workState);
    enc.serializeInteger(operState);
    enc.finishedBy(seq_nr);
  }
	
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.cpIndex.deserialize(dec); 
    this.workState = dec.deserializeIntegerAsInt(); 
    this.operState = dec.deserializeIntegerAsInt(); 
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnCPState --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("cpIndex = ");
    this.cpIndex.print(os, indent+2);
    os.println(',');
    
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("workState = ");
      os.print(this.workState);
      os.println(',');
    
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("operState = ");
      os.print(this.operState);
      os.println();
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
