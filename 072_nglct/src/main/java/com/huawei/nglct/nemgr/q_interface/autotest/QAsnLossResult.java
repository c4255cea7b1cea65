/*
 * Holds one packet-loss measurement: three required integers, two optional byte arrays and a final
 * integer flag, encoded as one sequence. Each optional array is written only when non-null and
 * under its own replacing tag, built from 2 and 0 for the send count and from 2 and 1 for the
 * receive count, so deserialize can tell which of them were sent. serialize, deserialize and print
 * all keep the same field order, with the optional arrays between iLostValue and iIsFinish.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
 * 类说明：包含一次丢包检测的数据
 */
@Deprecated
public class QAsnLossResult implements FStruct {

    //帧尺寸 
    public BigInteger iFrameSize;
    //测试粒度
    public BigInteger iScaleOfTMValue;
    //丢包数
    public BigInteger iLostValue;
    //发包数，可选参数
    public byte[] poSendNum = null;
    //收包数，可选参数
    public byte[] poReveiveNum = null;
    //是否结束。0为否，1为是
    public BigInteger iIsFinish;

    /**
      *   constructor
      */  
    public QAsnLossResult( ) {
    }

    /**
     * The byte arrays are copied into new arrays so the copy and the source do not share mutable
     * data; null arrays stay null. The integers are shared, which BigInteger's immutability
     * allows.
     */
    public QAsnLossResult( QAsnLossResult arg) {
        iFrameSize = arg.iFrameSize;
        iScaleOfTMValue = arg.iScaleOfTMValue;
        iLostValue = arg.iLostValue;
        if ( arg.poSendNum != null ) {
            poSendNum = new byte[arg.poSendNum.length];
            System.arraycopy( arg.poSendNum, 0, poSendNum, 0, arg.poSendNum.length );
        }
        if ( arg.poReveiveNum != null ) {
            poReveiveNum = new byte[arg.poReveiveNum.length];
            System.arraycopy( arg.poReveiveNum, 0, poReveiveNum, 0, arg.poReveiveNum.length );
        }
        iIsFinish = arg.iIsFinish;
    }

    /**
      *   transform the structure to its octetString representation and writes the result
      *   into the encoder
      */  
    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iFrameSize);
        enc.serializeInteger(iScaleOfTMValue);
        enc.serializeInteger(iLostValue);
        // Either, both or neither optional array can be written; for example, with only
        // poReveiveNum set, the encoded sequence holds the three integers, then the array under
        // the tag built from 2 and 1, then iIsFinish.
        if ( poSendNum != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,0) );
            enc.serializeOctetString(poSendNum);
        }
        if ( poReveiveNum != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,1) );
            enc.serializeOctetString(poReveiveNum);
        }
        // iIsFinish follows the optional fields, so the decoder must finish its optional checks
        // before reading it.
        enc.serializeInteger(iIsFinish);
        enc.finishedBy(seq_nr);
    }

    /**
      *   reads the octetString and transforms it into this object
      *   also the length of the octetString is of interest
      */  
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iFrameSize = dec.deserializeInteger();
        iScaleOfTMValue = dec.deserializeInteger();
        iLostValue = dec.deserializeInteger();
        // deserialize all optional types
        if ( !dec.isNextOptional( Decoder.buildTag(2,0) ) ) {
            // Each optional field is read only when isNextOptional reports false for its tag; the
            // tags differ, so a received receive count is not mistaken for a send count. An absent
            // field keeps its prior value, null on a fresh object.
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            poSendNum = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(2,1) ) ) {
            dec.setNextImplicit( Decoder.buildTag(2,1) );
            poReveiveNum = dec.deserializeOctetString();
        }
        // Read last, as serialize writes it after the optional arrays.
        iIsFinish = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
      *   print this object to the given OutputStream
      */  
    public void print( PrintStream os , int ind ) {
      os.println("{ -- SEQUENCE --");
      int ii; for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
      os.print("iFrameSize = ");
      os.print(iFrameSize.toString());
      os.println(',');
      for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
      os.print("iScaleOfTMValue = ");
      os.print(iScaleOfTMValue.toString());
      os.println(',');
      for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
      os.print("iLostValue = ");
      os.print(iLostValue.toString());
      os.println(',');
      // Optional arrays are printed in the form FStruFormat.convertToString produces, each
      // followed by a comma, since iIsFinish always follows them.
      if ( poSendNum != null ) {
        for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
        os.print("poSendNum = ");
        os.print(FStruFormat.convertToString(poSendNum));
        os.println(',');
      }
      if ( poReveiveNum != null ) {
        for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
        os.print("poReveiveNum = ");
        os.print(FStruFormat.convertToString(poReveiveNum));
        os.println(',');
      }
      for ( ii = 0; ii < ind+2; ++ii ) os.print(' ');
      os.print("iIsFinish = ");
      os.print(iIsFinish.toString());
      os.println();
      for ( ii = 0; ii < ind; ++ii ) os.print(' ');
      os.print('}');
    }
    public void print( PrintStream os) {
        print(os,0);
    }
    @Override
    public String toString() {
      // Closing flushes all printed text into the buffer before it becomes a string.
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
    }
}
