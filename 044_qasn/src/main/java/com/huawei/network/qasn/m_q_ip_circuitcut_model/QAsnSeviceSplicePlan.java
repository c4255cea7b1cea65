/*
 * Holds a plan record as a SEQUENCE in which every member except verifyTime is mandatory, and
 * converts it to and from the encoder and decoder. Mandatory members are written without tags and
 * read back by position alone. Only verifyTime carries an implicit tag, so the decoder can tell
 * whether it is present. The group-ID list is created empty at construction, so serialize,
 * deserialize and print can use it without a null check. print and toString expect every mandatory
 * member to be set.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSeviceSplicePlan implements FStruct {
   public BigInteger            seviceSplicePlanID = null;
   public byte[]                name          = null;
   public byte[]                userLabel     = null;
   public BigInteger            effectMode    = null;
   public BigInteger            effectPolicy  = null;
   public byte[]                owner         = null;
   public BigInteger            verifyTime    = null;
   public BigInteger            switchState   = null;
   /**
    * deserialize fills this existing instance instead of replacing it, so the field must never be
    * set to null.
    */
   public QAsnIntList           seviceSpliceGroupID = new QAsnIntList();

   public QAsnSeviceSplicePlan() {}

   /**
    * name, userLabel and owner are copied without a null check, so each must be non-null in arg or
    * a NullPointerException is thrown. The mandatory BigIntegers are shared, since they are
    * immutable.
    */
   public QAsnSeviceSplicePlan(QAsnSeviceSplicePlan arg) {
seviceSplicePlanID = arg.seviceSplicePlanID;
      name = new byte[arg.name.length];
      System.arraycopy(arg.name, 0, name, 0, arg.name.length);
      userLabel = new byte[arg.userLabel.length];
      System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
effectMode = arg.effectMode;
effectPolicy = arg.effectPolicy;
      owner = new byte[arg.owner.length];
      System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
if (arg.verifyTime != null) {
         verifyTime = arg.verifyTime;
      }
switchState = arg.switchState;
// The list goes through QAsnIntList's copy constructor, so the two plans do not hold the same list
// object.
seviceSpliceGroupID = new QAsnIntList(arg.seviceSpliceGroupID);
   }

   public void serialize(Encoder enc) throws FStruException{
      int seq_nr = enc.serializeSequence();
      // Untagged members are matched by position only, so this order must stay the same as the
      // read order in deserialize.
      enc.serializeInteger(seviceSplicePlanID);
      enc.serializeOctetString(name);
      enc.serializeOctetString(userLabel);
      enc.serializeInteger(effectMode);
      enc.serializeInteger(effectPolicy);
      enc.serializeOctetString(owner);
      // verifyTime sits between owner and switchState. Its tag is the only marker that lets the
      // decoder know it was sent.
      if (verifyTime != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(verifyTime);
      }
      enc.serializeInteger(switchState);
      seviceSpliceGroupID.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException{
      int seq_nr = dec.deserializeSequence();
      seviceSplicePlanID = dec.deserializeInteger();
      name = dec.deserializeOctetString();
      userLabel = dec.deserializeOctetString();
      effectMode = dec.deserializeInteger();
      effectPolicy = dec.deserializeInteger();
      owner = dec.deserializeOctetString();
         // If isNextOptional returns true, verifyTime is skipped and the next value is read as
         // switchState. On a fresh object, verifyTime then stays null.
         if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         verifyTime = dec.deserializeInteger();
      }
      switchState = dec.deserializeInteger();
      // The group IDs are read into the list created at construction.
      seviceSpliceGroupID.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   /**
    * Each mandatory member is printed through toString or convertToString without a null check, so
    * it must be set before print is called. verifyTime is the only line that can be left out.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("seviceSplicePlanID = ");
      os.print(seviceSplicePlanID.toString());
      os.println(',');
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("name = ");
      os.print(FStruFormat.convertToString(name));
      os.println(',');
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("userLabel = ");
      os.print(FStruFormat.convertToString(userLabel));
      os.println(',');
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("effectMode = ");
      os.print(effectMode.toString());
      os.println(',');
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("effectPolicy = ");
      os.print(effectPolicy.toString());
      os.println(',');
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("owner = ");
      os.print(FStruFormat.convertToString(owner));
      os.println(',');
         if (verifyTime != null) {
         for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
         os.print("verifyTime = ");
         os.print(verifyTime.toString());
         os.println(',');
      }
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("switchState = ");
      os.print(switchState.toString());
      os.println(',');
      for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("seviceSpliceGroupID = ");
      seviceSpliceGroupID.print(os, indent+2);
      // The last member ends with a plain newline instead of a comma, before the closing brace.
      os.println();
      for(int ii = 0; ii < indent; ++ii) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) {
      print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
