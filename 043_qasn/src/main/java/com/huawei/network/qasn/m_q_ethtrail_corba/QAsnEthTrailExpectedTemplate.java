/*
 * Holds three optional QAsnColumn members, userLabel, owner and name, and encodes whichever are
 * non-null as one SEQUENCE. Each member carries its own implicit tag: (2, 0), (2, 1) or (2, 2).
 * The tags let deserialize recognise which members are present, so any subset round-trips. A
 * member left null is neither written nor printed.
 */
package com.huawei.network.qasn.m_q_ethtrail_corba;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnEthTrailExpectedTemplate implements FStruct {
	public QAsnColumn userLabel					= null;
	public QAsnColumn owner							= null;
	public QAsnColumn name							= null;

   public QAsnEthTrailExpectedTemplate(){}
   
   /**
    * Each present member is rebuilt through QAsnColumn's copy constructor rather than shared, and
    * absent ones stay null.
    */
   public QAsnEthTrailExpectedTemplate(final  QAsnEthTrailExpectedTemplate arg) {
      if (arg.userLabel != null) {
    	  this.userLabel = new QAsnColumn(arg.userLabel);
      }
      if (arg.owner != null) {
    	  this.owner = new QAsnColumn(arg.owner);
      }
      if (arg.name != null) {
    	  this.name = new QAsnColumn(arg.name);
      }
   }

   public void serialize(final Encoder enc) throws FStruException {

      final int seq_nr = enc.serializeSequence();

      // Members are written in tag order. setNextImplicit must come right before each nested
      // serialize so the tag lands on that member.
      if (this.userLabel != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         this.userLabel.serialize(enc);
      }

      if (this.owner != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         this.owner.serialize(enc);
      }

      if (this.name != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         this.name.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }

   public void deserialize(final Decoder dec) throws FStruException {

      final int seq_nr = dec.deserializeSequence();

      // A member is allocated only when isNextOptional reports false for its tag, so one missing
      // from the input keeps its prior value (null on a fresh object). For example, input holding
      // only tags (2, 0) and (2, 2) leaves owner null.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    	  this.userLabel = new QAsnColumn();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.userLabel.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    	  this.owner = new QAsnColumn();
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.owner.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    	  this.name = new QAsnColumn();
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         this.name.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }

   /**
    * Only present members get a line. userLabel and owner end with a comma, and name ends with a
    * plain newline.
    */
   public void print(final PrintStream os, final int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;

      if (this.userLabel != null) {
         for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }
         os.print("userLabel = ");
         this.userLabel.print(os, indent + 2);
         os.println(',');
      }

      if (this.owner != null) {
         for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }
         os.print("owner = ");
         this.owner.print(os, indent + 2);
         os.println(',');
      }

      if (this.name != null) {
         for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }
         os.print("name = ");
         this.name.print(os, indent + 2);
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
      final ByteArrayOutputStream baos = new ByteArrayOutputStream();
      final PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }

}
