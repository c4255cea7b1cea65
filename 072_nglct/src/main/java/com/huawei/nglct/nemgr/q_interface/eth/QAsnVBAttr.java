/*
 * Holds one attribute record: three byte strings, four integers, a nested small-integer list and a
 * final integer. It moves the record to and from an Encoder or Decoder as one sequence, and prints
 * it as indented text. serialize and deserialize walk the fields in the same order, opening a
 * sequence and closing it with the returned marker, so reordering fields in one must be mirrored
 * in the other. The copy constructor duplicates the byte arrays and the nested list object, and
 * shares the immutable integers.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVBAttr implements FStruct
{

   /**
    * Octet-string fields; the copy constructor reads the length of all three, so each must be
    * non-null before copying.
    */
   public byte[] vbLabel;
   public byte[] vbOwner;
   public byte[] vbName;
   /**
    * Integer fields held as BigInteger; print calls toString on each, so a null here throws
    * NullPointerException when printing.
    */
   public BigInteger vbLearnMode;
   public BigInteger vbFilterEnable;
   public BigInteger vbMacLrnEnable;
   public BigInteger logicportNum;
   /**
    * Created eagerly so deserialize can fill it in place without a null check.
    */
   public QAsnTinyIntList logicPortAttrList = new QAsnTinyIntList();
   public BigInteger isActive;

   public QAsnVBAttr()
   {
   }

   public QAsnVBAttr(QAsnVBAttr arg)
   {
      // Allocates a fresh array and copies the bytes, so later writes to either instance's array
      // leave the other untouched; a null source array throws NullPointerException.
      vbLabel = new byte[arg.vbLabel.length];
      java.lang.System.arraycopy(arg.vbLabel, 0, vbLabel, 0, arg.vbLabel.length);
      
      vbOwner = new byte[arg.vbOwner.length];
      java.lang.System.arraycopy(arg.vbOwner, 0, vbOwner, 0, arg.vbOwner.length);
      
      vbName = new byte[arg.vbName.length];
      java.lang.System.arraycopy(arg.vbName, 0, vbName, 0, arg.vbName.length);
      // BigInteger is immutable, so sharing the reference is enough.
      vbLearnMode = arg.vbLearnMode;
      vbFilterEnable = arg.vbFilterEnable;
      vbMacLrnEnable = arg.vbMacLrnEnable;
      logicportNum = arg.logicportNum;
      
      // Goes through the list's own copy constructor instead of sharing the source's list object.
      logicPortAttrList = new QAsnTinyIntList(arg.logicPortAttrList);
      
      isActive = arg.isActive;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      // The marker returned here must be passed to finishedBy after the last field to close this
      // sequence.
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(vbLabel);
      enc.serializeOctetString(vbOwner);
      enc.serializeOctetString(vbName);
      enc.serializeInteger(vbLearnMode);
      enc.serializeInteger(vbFilterEnable);
      enc.serializeInteger(vbMacLrnEnable);
      enc.serializeInteger(logicportNum);
      // The nested list writes its own framing inside this sequence, between logicportNum and
      // isActive.
      logicPortAttrList.serialize(enc);
      enc.serializeInteger(isActive);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      // Reads fields in exactly the order serialize writes them; several fields share a type, so
      // swapping two lines would put values into the wrong fields.
      int seq_nr = dec.deserializeSequence();
      vbLabel = dec.deserializeOctetString();
      vbOwner = dec.deserializeOctetString();
      vbName = dec.deserializeOctetString();
      vbLearnMode = dec.deserializeInteger();
      vbFilterEnable = dec.deserializeInteger();
      vbMacLrnEnable = dec.deserializeInteger();
      logicportNum = dec.deserializeInteger();
      logicPortAttrList.deserialize(dec);
      isActive = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   public void print(java.io.PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      // Each field line is indented two spaces past the caller's indent; with indent 0 the fields
      // start at column 2 and the closing brace at column 0.
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbLabel = ");
      // If writing the bytes through the formatting stream raises IOException, a placeholder text
      // is printed instead and printing goes on with the next field.
      try
      {
         new net.quarania.util.FormatedOutputStream(os).write(vbLabel);
      }
      catch (java.io.IOException ex)
      {
         os.print("( unprintable OCTET STRING value )");
      }
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbOwner = ");
      try
      {
         new net.quarania.util.FormatedOutputStream(os).write(vbOwner);
      }
      catch (java.io.IOException ex)
      {
         os.print("( unprintable OCTET STRING value )");
      }
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbName = ");
      try
      {
         new net.quarania.util.FormatedOutputStream(os).write(vbName);
      }
      catch (java.io.IOException ex)
      {
         os.print("( unprintable OCTET STRING value )");
      }
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbLearnMode = ");
      os.print(vbLearnMode.toString());
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbFilterEnable = ");
      os.print(vbFilterEnable.toString());
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbMacLrnEnable = ");
      os.print(vbMacLrnEnable.toString());
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("logicportNum = ");
      os.print(logicportNum.toString());
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("logicPortAttrList = ");
      // The nested list is printed at indent+2 so its entries sit one level deeper than these
      // labels.
      logicPortAttrList.print(os, indent+2);
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("isActive = ");
      os.print(isActive.toString());
      // The last field ends with a plain newline instead of a comma.
      os.println();
      for(int ii=0; ii<indent; ii++) { os.print(' '); }
      // No newline after the brace, so the caller decides what follows, such as a comma in an
      // enclosing record.
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      // Prints at top level with zero indent.
      print(os, 0);
   }

}
