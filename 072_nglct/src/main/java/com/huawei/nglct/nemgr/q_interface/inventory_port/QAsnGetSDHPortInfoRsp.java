package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Represents:<pre>
 * 
 * QAsnGetSDHPortInfoRsp ::= SEQUENCE { 
 *          result QAsnSingleReturn,
 *          portInfoList QAsnSDHPortInfoList
 * }
 *</pre>
 * 
 */
@Deprecated
public class QAsnGetSDHPortInfoRsp implements FStruct {
       public QAsnSingleReturn result = new QAsnSingleReturn();
       public QAsnSDHPortInfoList portInfoList = new QAsnSDHPortInfoList();



  /**
   * Default constructor
   */
  public QAsnGetSDHPortInfoRsp() {}


  /**
   * Copy constructor
   */
  public QAsnGetSDHPortInfoRsp(QAsnGetSDHPortInfoRsp arg) {
    this.result = new QAsnSingleReturn(arg.result);
    this.portInfoList = new QAsnSDHPortInfoList(arg.portInfoList);
  }

  
  /**
   * The result is written before portInfoList; deserialize reads in the same order, so both must
   * change together.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence ();		// SEQUENCE
    {
      result.serialize (enc);
      portInfoList.serialize (enc);
    }
    enc.finishedBy (seq_nr);
  }
  
  
  /**
   * Both fields are non-optional and are decoded into the instances created at field
   * initialisation, so they must not be null before this call.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence ();	// SEQUENCE
    {
      result.deserialize (dec);
      portInfoList.deserialize (dec);
    }
    dec.finishedBy (seq_nr);
  }
  
  
  /**
   * Prints out tree representation of object to given stream
   * @param io where to print
   * @param indent 
   */
  public void print(PrintStream io, int indent)
  {
    // The opening lines ignore indent; only the field lines and the closing brace are indented.
    io.println ( "-- asn file name: QAsnGetSDHPortInfoRsp --" );
    io.println ( "{ -- SEQUENCE --" );

    int i;
    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("result = ");
    result.print (io, indent+2);
    io.println(',');
   
    for(i=0; i<indent+2; i++) io.print (' ');
    io.print ("portInfoList = ");
    portInfoList.print (io, indent+2);
    io.println ();
    
    for(i=0; i<indent; i++) io.print (' ');
    io.print ('}');
  }
  
  
  /**
   * Prints out tree representation of object to given stream.<br>
   * Shortcut for: <code>print(io, 0)</code>
   * @param io where to print
   */
  public void print(PrintStream io)
  { this.print (io, 0); }
  
}
