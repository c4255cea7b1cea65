/*
 * Pairs an integer neID with a QAsnDCCChannelList of channel records and encodes both as one
 * SEQUENCE, with the list nested inside as a SEQUENCE OF. serialize and deserialize walk the two
 * fields in the same fixed order and hand the list to its own methods. print nests the list's text
 * two columns deeper than this record's fields.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDCCChannelInfo
   implements FStruct
{

   /* Members */
   public int neID;
   public QAsnDCCChannelList channelList;

   /* Default constructor */
   public QAsnDCCChannelInfo() {
      neID = (int)(-1L);
      // deserialize fills this list in place, so it must already exist before decoding starts.
      channelList = new QAsnDCCChannelList();
   }

   /* Copy constructor */
   public QAsnDCCChannelInfo(QAsnDCCChannelInfo arg) {
      neID = arg.neID;
      // Only the list container is new; the list's copy constructor shares the channel objects, so
      // editing a channel through either copy shows in both.
      channelList = new QAsnDCCChannelList(arg.channelList);
   }

   /***********/
   /* Methods */
   /***********/

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(neID));
      channelList.serialize(enc);
      enc.finishedBy(seq_nr);
   }
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      // A missing integer keeps the old neID, which is -1 on a freshly built object; values wider
      // than 32 bits keep only their low 32 bits.
      if (null != bi) {
         neID = bi.intValue();
      }
      // Decoded channels are appended to whatever channelList already holds.
      channelList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }
   /* print() functions, the indent is the indentation level of where the */
   /* structured (SEQUENCE or CHOICE) types element is positioned.        */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("neID = ");
      os.print(neID);
      os.println(',');
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("channelList = ");
      channelList.print(os, indent+2);
      // The last field ends with a plain newline instead of a comma before the closing brace.
      os.println();
      for (int i=0; i<indent; i++) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) {
      print(os, 0);
   }

   @Override
   public String toString() {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
   }
}
