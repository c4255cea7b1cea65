/*
 * Carries one user record, made of a QAsnSingleReturn result, an integer neID, two byte arrays
 * userName and psd, and two BigInteger mode values, and encodes it as a SEQUENCE in that order.
 * serialize and deserialize must keep the same field order, with result encoding its own nested
 * structure first. print shows the byte arrays through FStruFormat.convertToString and the other
 * fields as numbers, nesting result two columns deeper. toString captures that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDCUserInfo
   implements FStruct
{

   /* Members */
   public QAsnSingleReturn result;
   public int neID;
   public byte[] userName;
   public byte[] psd;
   public BigInteger supportedConnMode;
   public BigInteger connMode;

   /* Default constructor */
   public QAsnDCUserInfo() {
      result = new QAsnSingleReturn();
      // Only result and neID get defaults; both byte arrays and both BigInteger fields stay null
      // until they are decoded or assigned.
      neID = (int)(-1L);
   }

   /* Copy constructor */
   public QAsnDCUserInfo(QAsnDCUserInfo arg) {
      result = new QAsnSingleReturn(arg.result);
      neID = arg.neID;
      // Each byte array is copied into a new buffer of the same length, so changing bytes in the
      // copy leaves the source untouched. The two BigInteger fields share references, which is
      // enough because BigInteger cannot change.
      userName = new byte[arg.userName.length];
      System.arraycopy(arg.userName, 0, userName, 0, arg.userName.length);
      psd = new byte[arg.psd.length];
      System.arraycopy(arg.psd, 0, psd, 0, arg.psd.length);
      supportedConnMode = arg.supportedConnMode;
      connMode = arg.connMode;
   }

   /***********/
   /* Methods */
   /***********/

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      result.serialize(enc);
      // neID goes through BigInteger.valueOf because the encoder takes integers as BigInteger.
      enc.serializeInteger(BigInteger.valueOf(neID));
      enc.serializeOctetString(userName);
      enc.serializeOctetString(psd);
      enc.serializeInteger(supportedConnMode);
      enc.serializeInteger(connMode);
      enc.finishedBy(seq_nr);
   }
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      result.deserialize(dec);
      BigInteger bi = dec.deserializeInteger();
      // A null integer keeps neID at -1 on a fresh object; a decoded value wider than 32 bits
      // keeps only its low 32 bits.
      if (null != bi) {
         neID = bi.intValue();
      }
      // These calls replace the arrays with whatever the decoder returns rather than filling
      // existing buffers.
      userName = dec.deserializeOctetString();
      psd = dec.deserializeOctetString();
      supportedConnMode = dec.deserializeInteger();
      connMode = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }
   /* print() functions, the indent is the indentation level of where the */
   /* structured (SEQUENCE or CHOICE) types element is positioned.        */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("result = ");
      result.print(os, indent+2);
      os.println(',');
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("neID = ");
      os.print(neID);
      os.println(',');
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("userName = ");
      // The text form of the byte array comes from FStruFormat.convertToString, not from printing
      // the raw array reference.
      os.print(FStruFormat.convertToString(userName));
      os.println(',');
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("psd = ");
      os.print(FStruFormat.convertToString(psd));
      os.println(',');
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("supportedConnMode = ");
      os.print(supportedConnMode.toString());
      os.println(',');
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("connMode = ");
      // The last field is followed by a newline instead of a comma before the closing brace.
      os.print(connMode.toString());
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
