/*
 * Holds one Ethernet cross-connection termination point as a SEQUENCE of six integers: port type
 * and ID, two VLAN IDs and two labels. It encodes, decodes and prints through the fstru Encoder
 * and Decoder. QAsnEthXCAttr nests two of these, one for each endpoint. serialize and deserialize
 * must keep the same field order, and no field is optional.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthXCTP implements FStruct
{
	     public int portType;
	     public int portID;
	     public int vlanID;
	     public int svlanID;
	     public int tunnelLabel;
	     public int vcLabel;
	     
	     /**
	      * Each field defaults to -1, and that value survives deserialize when the decoder returns
	      * null for that field.
	      */
	     public QAsnEthXCTP() 
		  {
		      portType = -1;
		      portID = -1;
		      vlanID = -1;
		      svlanID = -1;
		      tunnelLabel = -1;
		      vcLabel = -1;
		  }
		  
		  /**
		   * Copies all six int fields; the copy has no link to arg afterwards.
		   */
		  public QAsnEthXCTP(QAsnEthXCTP arg) 
		    {
		      portType = arg.portType;
		      portID = arg.portID;
		      vlanID = arg.vlanID;
		      svlanID = arg.svlanID;
		      tunnelLabel = arg.tunnelLabel;
		      vcLabel = arg.vcLabel;
		    
		    }
		  
		  public void serialize(Encoder enc) throws FStruException 
		    {
		      // The six integers are written in declaration order inside one SEQUENCE, which is
		      // closed by passing seq_nr to finishedBy.
		      int seq_nr = enc.serializeSequence();
		      enc.serializeInteger(BigInteger.valueOf(portType));
		      enc.serializeInteger(BigInteger.valueOf(portID));
		      enc.serializeInteger(BigInteger.valueOf(vlanID));
		      enc.serializeInteger(BigInteger.valueOf(svlanID));
		      enc.serializeInteger(BigInteger.valueOf(tunnelLabel));
		      enc.serializeInteger(BigInteger.valueOf(vcLabel));
		      enc.finishedBy(seq_nr);
		    }

		  public void deserialize(Decoder dec) throws FStruException 
		    {
		      // Each field is replaced only when the decoder returns a non-null BigInteger;
		      // intValue keeps only the low 32 bits, so a value of 2^32 + 7 becomes 7.
		      int seq_nr = dec.deserializeSequence();
		      BigInteger tmp_portType = dec.deserializeInteger();
		      if (null != tmp_portType) {portType = tmp_portType.intValue();}
		      
		      BigInteger tmp_portID = dec.deserializeInteger();
		      if (null != tmp_portID) {portID = tmp_portID.intValue();}
		      
		      BigInteger tmp_vlanID = dec.deserializeInteger();
		      if (null != tmp_vlanID) {vlanID = tmp_vlanID.intValue();}
		      
		      BigInteger tmp_svlanID = dec.deserializeInteger();
		      if (null != tmp_svlanID) {svlanID = tmp_svlanID.intValue();}
		      
		      BigInteger tmp_tunnelLabel = dec.deserializeInteger();
		      if (null != tmp_tunnelLabel) {tunnelLabel = tmp_tunnelLabel.intValue();}
		      
		      BigInteger tmp_vcLabel = dec.deserializeInteger();
		      if (null != tmp_vcLabel) {vcLabel = tmp_vcLabel.intValue();}
		    
		      
		       // Closes the SEQUENCE opened at the start, using the number that
		       // deserializeSequence returned.
		       dec.finishedBy(seq_nr);
		    }

		  /**
		   * Prints each field at indent + 2 spaces, then the brace at indent. The first five lines
		   * end with a comma and vcLabel ends with a plain newline, so at indent 0 the last two
		   * lines are "  vcLabel = -1" and "}".
		   */
		  public void print(PrintStream os, int indent) 
		    {
		      os.println("{ -- SEQUENCE --");
		      int ii;
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("portType = ");
		      os.print(portType);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("portID = ");
		      os.print(portID);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("vlanID = ");
		      os.print(vlanID);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("svlanID = ");
		      os.print(svlanID);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("tunnelLabel = ");
		      os.print(tunnelLabel);
		      os.println(',');
		      
		      for (ii = 0; ii < indent + 2; ii++)
		         os.print(' ');
		      os.print("vcLabel = ");
		      os.print(vcLabel);
		      os.println();
		      for (ii = 0; ii < indent; ii++)
		         os.print(' ');
		      os.print('}');
		    }

		  public void print(PrintStream os) 
		    {
		      print(os, 0);
		    }
		 

		  /**
		   * Renders print output into memory and closes the stream to flush it before the bytes
		   * are converted with the default charset.
		   */
		  public String toString()
		    {
		      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		      java.io.PrintStream ps = new java.io.PrintStream(baos);
		      print(ps);
		      ps.close();
		      return baos.toString();
		    }

}
