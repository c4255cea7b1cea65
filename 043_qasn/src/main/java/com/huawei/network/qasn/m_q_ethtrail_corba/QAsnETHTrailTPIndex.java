/*
 * Holds one index record and converts it to and from an encoded SEQUENCE through the Encoder and
 * Decoder, and also renders it as indented text. serialize writes four int fields, then eight
 * BigInteger fields, then up to two optional implicitly tagged integers. deserialize must read
 * them back in exactly that order with the same tags, because the fields are matched by position.
 * toString only captures what print writes.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnETHTrailTPIndex implements FStruct {
	/**
	 * The int fields start at -1 and keep their current value whenever the decoder yields null for
	 * them. They become BigInteger only at encode time.
	 */
	public int neID									= -1;	
	public int slotID					            = -1;	
	public int subSlotID							= -1;	
	public int portType							    = -1;	
	public BigInteger portID;
	public BigInteger vbID;
	public BigInteger tunnelLable;
	public BigInteger vcLable;
	public BigInteger vlanID;
   
    public BigInteger cVlan;
    public BigInteger sVlan;
    public BigInteger tpType;
    /**
     * oneID and vbType are the optional members: null means absent, so serialize skips them and
     * print omits their lines.
     */
    public Integer oneID = null;     
    public BigInteger vbType  = null;  
   public QAsnETHTrailTPIndex(){}
   public QAsnETHTrailTPIndex(final  QAsnETHTrailTPIndex arg) {
      neID = arg.neID;
      slotID = arg.slotID;
      subSlotID = arg.subSlotID;
      portType = arg.portType;
      portID = arg.portID;
      vbID = arg.vbID;
      tunnelLable = arg.tunnelLable;
      vcLable = arg.vcLable;
      vlanID = arg.vlanID;
      cVlan = arg.cVlan;
      sVlan = arg.sVlan;
      tpType = arg.tpType;   
 
      if (arg.oneID != null) {
         oneID = arg.oneID;
      }
      
      if (arg.vbType != null) {
         vbType = arg.vbType;
      }    
   }

   public void serialize(final Encoder enc) throws FStruException {

      // The returned number identifies the open SEQUENCE and must be passed to finishedBy at the
      // end to close it.
      final int seq_nr = enc.serializeSequence();
      
      enc.serializeInteger(BigInteger.valueOf(neID));
      enc.serializeInteger(BigInteger.valueOf(slotID));
      enc.serializeInteger(BigInteger.valueOf(subSlotID));
      enc.serializeInteger(BigInteger.valueOf(portType));
      // Unlike the int fields, these BigIntegers have no default, so on a fresh object they reach
      // the encoder as null.
      enc.serializeInteger(portID);
      enc.serializeInteger(vbID);
      enc.serializeInteger(tunnelLable);
      enc.serializeInteger(vcLable);
      enc.serializeInteger(vlanID);
      enc.serializeInteger(cVlan);
      enc.serializeInteger(sVlan);
      enc.serializeInteger(tpType);

      if (oneID != null) {
         // setNextImplicit puts tag (2, 0) on the next value only. This lets the decoder tell
         // oneID apart from vbType, tagged (2, 1), when either may be missing.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger((BigInteger)BigInteger.valueOf( oneID.intValue()));
      }

      if (vbType != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(vbType);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(final Decoder dec) throws FStruException {

      final int seq_nr = dec.deserializeSequence();
      // Reads mirror serialize one for one. intValue keeps only the low 32 bits, so 4294967301
      // (2^32 + 5) would become 5.
      BigInteger tmp = dec.deserializeInteger();
      if (null != tmp) {
         neID = tmp.intValue();
      }
      tmp = dec.deserializeInteger();
      if (null != tmp) {
         slotID = tmp.intValue();
      }
      tmp = dec.deserializeInteger();
      if (null != tmp) {
         subSlotID = tmp.intValue();
      }
      tmp = dec.deserializeInteger();
      if (null != tmp) {
         portType = tmp.intValue();
      }
      
      portID = dec.deserializeInteger();
      vbID = dec.deserializeInteger();
      tunnelLable = dec.deserializeInteger();
      vcLable = dec.deserializeInteger();
      vlanID = dec.deserializeInteger();
      cVlan = dec.deserializeInteger();
      sVlan = dec.deserializeInteger();
      tpType = dec.deserializeInteger();      

      // This block runs only when isNextOptional reports false for tag (2, 0); otherwise oneID is
      // left untouched. Presetting 0 means a null read still leaves oneID non-null, so a later
      // re-encode writes the field again.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         oneID = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         tmp = dec.deserializeInteger();
         if (null != tmp) {
             oneID = tmp.intValue();
         }
      }

      // vbType uses the same pattern with tag (2, 1) but has no placeholder, so a null read leaves
      // it null.
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         vbType = dec.deserializeInteger();
      }
      dec.finishedBy(seq_nr);
   }

   /**
    * The header is printed without indent because the caller has already positioned the output.
    * Each field line is indented by indent + 2, and the closing brace is left without a newline
    * for the caller. The BigInteger fields call toString unguarded, so they must be non-null here.
    */
   public void print(final PrintStream os, final int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;

      
      

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("neID = ");
      os.print(neID);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("slotID = ");
      os.print(slotID);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("subSlotID = ");
      os.print(subSlotID);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("portType = ");
      os.print(portType);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("portID = ");
      os.print(portID.toString());
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("vbID = ");
      os.print(vbID.toString());
      os.println(',');
      
      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("tunnelLable = ");
      os.print(tunnelLable.toString());
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("vcLable = ");
      os.print(vcLable.toString());
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("vlanID = ");
      os.print(vlanID.toString());
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("cVlan = ");
      os.print(cVlan.toString());
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("sVlan = ");
      os.print(sVlan.toString());
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("tpType = ");
      os.print(tpType.toString());
      os.println(',');
      
      if (oneID != null) {
      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("oneID = ");
      os.print(oneID.toString());
      os.println(',');
      }

      // vbType is the last member, so its line ends with a bare newline instead of a comma.
      if (vbType != null) {
      for (ii = 0; ii < indent + 2; ++ii) {
       os.print(' ');
      }
      os.print("vbType = ");
      os.print(vbType.toString());
      os.println();
      }
      
      for (ii = 0; ii < indent; ++ii) {
       os.print(' ');
      }
      os.print('}');
   }

   public void print(final PrintStream os) {
      this.print(os, 0);
   }
   
   public String toString() {
      // Closing the PrintStream flushes it before the buffered bytes are decoded with the platform
      // default charset.
      final ByteArrayOutputStream baos = new ByteArrayOutputStream();
      final PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }


}
