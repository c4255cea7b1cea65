package com.huawei.network.qasn.asncharset;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 编码格式类型，全网支持字符集类
**/


public class AsnDeviceCharsetStruct implements FStruct {
    /**
     * The default constructor creates only neStruct; isCharsetChanged and charset stay null, so
     * both must be set before serialize or print, which use them without a null check.
     */
    public AsnDeviceCharsetStruct() {
        neStruct = new AsnNeStruct();
    }




    ; // metoda constructor
    /** convert to new object */
    public AsnDeviceCharsetStruct(AsnDeviceCharsetStruct arg) {
        // The copy is deep for neStruct and charsetName, but the two BigInteger fields share their
        // references, which is harmless because BigInteger is immutable.
        neStruct = new AsnNeStruct(arg.neStruct);
        isCharsetChanged = arg.isCharsetChanged;
        charset = arg.charset;
        if (arg.charsetName!=null) {
            charsetName = new byte[arg.charsetName.length];
            System.arraycopy(arg.charsetName,0,charsetName,0,arg.charsetName.length);
        } // end if

    }; // metoda copy constructor

   /** NE信息 */
   public AsnNeStruct neStruct;
   /** 非法字符转换标识( 0-关闭，1-开启 ) */
   public BigInteger isCharsetChanged;
   /** MC数据库对应的编码类型编码 */
   public BigInteger charset;
   /** 字符集名称 */
   public byte[] charsetName = null;





    /**
     * The field order here is the wire order and must match deserialize exactly; only charsetName
     * is optional and is written under context tag [0].
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        neStruct.serialize(enc);
        enc.serializeInteger(isCharsetChanged);
        enc.serializeInteger(charset);
        if (charsetName!=null) {
           // The implicit tag replaces the universal OCTET STRING tag, so the reader must expect
           // [0] and not a plain octet string.
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           enc.serializeOctetString(charsetName);
        } // end if
        enc.finishedBy(seq_nr);
    } // end serialize()


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neStruct.deserialize(dec);
        isCharsetChanged = dec.deserializeInteger();
        charset = dec.deserializeInteger();
        // If tag [0] is absent, charsetName keeps its previous value rather than being reset to
        // null, so reusing an instance can carry over an old name.
        if (dec.isNextOptional(Decoder.buildTag(2, 0))==false) {
             dec.setNextImplicit(Decoder.buildTag(2, 0));
             charsetName = dec.deserializeOctetString();
        } // tag is there
        dec.finishedBy(seq_nr);
    } // end deserialize()


    /**
     * print dereferences isCharsetChanged and charset directly, so a partly filled instance throws
     * NullPointerException here.
     */
    public void print(PrintStream os, int indent) {
       os.println("{ -- SEQUENCE --");
       // sub tags printing
       { // block for conditional compilation; --------- neStruct
         { // block for conditional compilation --------- neStruct
           for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
           os.print("neStruct = ");
           neStruct.print(os,indent+2);
           os.println(',');
         }
       } // end neStruct
       { // block for conditional compilation; --------- isCharsetChanged
         { // block for conditional compilation --------- isCharsetChanged
           for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
           os.print("isCharsetChanged = ");
           os.print(isCharsetChanged.toString());
           os.println(',');
         }
       } // end isCharsetChanged
       { // block for conditional compilation; --------- charset
         { // block for conditional compilation --------- charset
           for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
           os.print("charset = ");
           os.print(charset.toString());
           os.println(',');
         }
       } // end charset
       { // block for conditional compilation; --------- charsetName
        if (charsetName!=null) {
          { // block for conditional compilation --------- charsetName
            for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
            os.print("charsetName = ");
            os.print(FStruFormat.convertToString(charsetName));
            os.println();
          }
       } // end if
       } // end charsetName
       // end sub tags printing
       for (int ii = 0 ; ii<indent; ii++) os.print(' ');
       os.print('}');
    } // end print()


    public void print(PrintStream os) {
        print(os,0);
    }


    public String toString() {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
   } // end toString()



} /* class */

/*
    Local Variables:
    mode: java
    c-basic-offset: 4
    indent-tabs-mode: nil
    End:
*/
