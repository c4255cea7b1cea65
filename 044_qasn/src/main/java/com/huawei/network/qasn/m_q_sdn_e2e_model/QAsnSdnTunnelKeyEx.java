/*
 * Describes a tunnel by a nested resource id, integer identifiers and type codes, and two
 * byte-array names, and moves it to and from the framework's encoded form. serialize writes the
 * nested id first, then the integers and octet strings in declaration order inside one sequence
 * frame. deserialize reads them back in exactly that order into this same object, so serialize,
 * deserialize and print must change together when a field is added. The integers default to -1,
 * while the two byte arrays start null.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnTunnelKeyEx implements FStruct {

    /**
     * Both constructors create this object, and deserialize decodes into it in place rather than
     * replacing it.
     */
    public QAsnUniResID oTunnelKey;
    public int iVrID;
    public int iTunnelID;
    public int iTransportType;
    public int iSignalType;
    public int iIsBindingTnlIF;
    public int iPosition;
    public int iSrcLsrID;
    public int iSnkLsrID;
    /**
     * The no-argument constructor leaves both arrays null, and deserialize replaces them with
     * whatever the decoder returns.
     */
    public byte[] strTunnelIFName;
    public byte[] strTunnelName;
    public int iDirection;
    public int iExtendfiled;


     public QAsnSdnTunnelKeyEx(){
      oTunnelKey = new QAsnUniResID();
      iVrID = -1;
      iTunnelID = -1;
      iTransportType = -1;
      iSignalType = -1;
      iIsBindingTnlIF = -1;
      iPosition = -1;
      iSrcLsrID = -1;
      iSnkLsrID = -1;
      iDirection = -1;
      iExtendfiled = -1;
     }

     /**
      * Makes a deep copy. The nested id goes through its own copy constructor, and each non-null
      * byte array is cloned with arraycopy, so changing bytes in the copy leaves arg alone. A null
      * array stays null.
      */
     public QAsnSdnTunnelKeyEx(QAsnSdnTunnelKeyEx arg) {
      oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
      iVrID = arg.iVrID;
      iTunnelID = arg.iTunnelID;
      iTransportType = arg.iTransportType;
      iSignalType = arg.iSignalType;
      iIsBindingTnlIF = arg.iIsBindingTnlIF;
      iPosition = arg.iPosition;
      iSrcLsrID = arg.iSrcLsrID;
      iSnkLsrID = arg.iSnkLsrID;
      if (arg.strTunnelIFName != null) {
       strTunnelIFName = new byte[arg.strTunnelIFName.length];
       System.arraycopy(arg.strTunnelIFName, 0, strTunnelIFName, 0, arg.strTunnelIFName.length);
      }
      if (arg.strTunnelName != null) {
       strTunnelName = new byte[arg.strTunnelName.length];
       System.arraycopy(arg.strTunnelName, 0, strTunnelName, 0, arg.strTunnelName.length);
      }
      iDirection = arg.iDirection;
      iExtendfiled = arg.iExtendfiled;
     }

     public void serialize(Encoder enc) throws FStruException {
       int seq_nr = enc.serializeSequence();
       // The nested id is encoded inside this object's frame, ahead of every integer, so it heads
       // the sequence.
       oTunnelKey.serialize(enc);
       enc.serializeInteger(BigInteger.valueOf(iVrID));
       enc.serializeInteger(BigInteger.valueOf(iTunnelID));
       enc.serializeInteger(BigInteger.valueOf(iTransportType));
       enc.serializeInteger(BigInteger.valueOf(iSignalType));
       enc.serializeInteger(BigInteger.valueOf(iIsBindingTnlIF));
       enc.serializeInteger(BigInteger.valueOf(iPosition));
       enc.serializeInteger(BigInteger.valueOf(iSrcLsrID));
       enc.serializeInteger(BigInteger.valueOf(iSnkLsrID));
       // Both names sit between iSnkLsrID and iDirection, and deserialize reads them at the same
       // position.
       enc.serializeOctetString(strTunnelIFName);
       enc.serializeOctetString(strTunnelName);
       enc.serializeInteger(BigInteger.valueOf(iDirection));
       enc.serializeInteger(BigInteger.valueOf(iExtendfiled));
       enc.finishedBy(seq_nr);
     }

     public void deserialize(Decoder dec) throws FStruException {
       int seq_nr = dec.deserializeSequence();
       BigInteger bi;
       // The nested id is decoded into the existing oTunnelKey, so it must be non-null here, which
       // both constructors ensure.
       oTunnelKey.deserialize(dec);
       bi = dec.deserializeInteger();
       // As with every integer field here, a null result keeps the current value, for example -1
       // after the default constructor.
       if (null != bi) {
        iVrID = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iTunnelID = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iTransportType = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iSignalType = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iIsBindingTnlIF = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iPosition = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iSrcLsrID = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iSnkLsrID = bi.intValue();
       }
       // The octet strings have no null check, unlike the integers, so the previous arrays are
       // always replaced by the decoder's result.
       strTunnelIFName = dec.deserializeOctetString();
       strTunnelName = dec.deserializeOctetString();
       bi = dec.deserializeInteger();
       if (null != bi) {
        iDirection = bi.intValue();
       }
       bi = dec.deserializeInteger();
       if (null != bi) {
        iExtendfiled = bi.intValue();
       }
       dec.finishedBy(seq_nr);
     }

     /**
      * Prints a header, then one field per line at indent + 2 spaces, then '}' at indent with no
      * newline. The nested id's print is handed indent + 2 so it nests under this object.
      */
     public void print(PrintStream   os, int indent) {
       os.println("{ -- SEQUENCE --");
       // print oTunnelKey
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("oTunnelKey = ");
         oTunnelKey.print(os, indent + 2);
         // A comma and newline follow the nested id's output before the next field starts.
         os.println(',');
       }
       // print iVrID
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iVrID = ");
         os.print(iVrID);
         os.println(',');
       }
       // print iTunnelID
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iTunnelID = ");
         os.print(iTunnelID);
         os.println(',');
       }
       // print iTransportType
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iTransportType = ");
         os.print(iTransportType);
         os.println(',');
       }
       // print iSignalType
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iSignalType = ");
         os.print(iSignalType);
         os.println(',');
       }
       // print iIsBindingTnlIF
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iIsBindingTnlIF = ");
         os.print(iIsBindingTnlIF);
         os.println(',');
       }
       // print iPosition
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iPosition = ");
         os.print(iPosition);
         os.println(',');
       }
       // print iSrcLsrID
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iSrcLsrID = ");
         os.print(iSrcLsrID);
         os.println(',');
       }
       // print iSnkLsrID
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iSnkLsrID = ");
         os.print(iSnkLsrID);
         os.println(',');
       }
       // print strTunnelIFName
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("strTunnelIFName = ");
         // The raw bytes are passed through FStruFormat.convertToString for display only.
         os.print(FStruFormat.convertToString(strTunnelIFName));
         os.println(',');
       }
       // print strTunnelName
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("strTunnelName = ");
         os.print(FStruFormat.convertToString(strTunnelName));
         os.println(',');
       }
       // print iDirection
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iDirection = ");
         os.print(iDirection);
         os.println(',');
       }
       // print iExtendfiled
       {
         for(int ii = 0; ii < indent + 2; ii++) {
           os.print(' ');
         }
         os.print("iExtendfiled = ");
         os.print(iExtendfiled);
         // The last field gets a bare newline, with no comma, before the closing brace.
         os.println();
       }
       for(int ii = 0; ii < indent; ii++) {
         os.print(' ');
       }
       os.print('}');
     }

     public void print(PrintStream os) {
       print(os, 0);
     }

     /**
      * Returns the print output at indent 0, decoded with the default charset after the stream is
      * closed and flushed.
      */
     public String toString() {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
     }
}
