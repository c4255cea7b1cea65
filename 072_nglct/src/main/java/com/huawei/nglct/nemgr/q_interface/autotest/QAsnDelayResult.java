/*
 * Holds one delay measurement of four integers and converts it to and from a sequence through the
 * Encoder and Decoder, always in the fixed order frame size, scale, delay, finish flag. serialize
 * and deserialize must keep that same order, since the fields carry no tags beyond their integer
 * type. print writes an indented text form that the list class nests inside its own output, and
 * toString captures that text into a string.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * 类说明：包含一次时延检测的数据
 */
@Deprecated
public class QAsnDelayResult implements FStruct {

    //帧尺寸
    public BigInteger iFrameSize;
    //测试粒度
    public BigInteger iScaleOfTMValue;
    //时延 
    public BigInteger iDelayValue;
    //是否结束  0：否； 1：是
    public BigInteger iIsFinish;

    /**
      *   constructor
      */  
    public QAsnDelayResult( ) {
    }

    /**
     * Copies the four references; BigInteger is immutable, so the copy cannot be changed through
     * the source.
     */
    public QAsnDelayResult( QAsnDelayResult arg) {
        iFrameSize = arg.iFrameSize;
        iScaleOfTMValue = arg.iScaleOfTMValue;
        iDelayValue = arg.iDelayValue;
        iIsFinish = arg.iIsFinish;
    }

    /**
      *   transform the structure to its octetString representation and writes the result
      *   into the encoder
      */  
    public void serialize( Encoder enc ) throws FStruException {
        // The returned number marks the open sequence; finishedBy with that number closes the
        // sequence after the four integers.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iFrameSize);
        enc.serializeInteger(iScaleOfTMValue);
        enc.serializeInteger(iDelayValue);
        enc.serializeInteger(iIsFinish);
        enc.finishedBy(seq_nr);
    }

    /**
      *   reads the octetString and transforms it into this object
      *   also the length of the octetString is of interest
      */  
    public void deserialize( Decoder dec ) throws FStruException {
        // Integers are read back in the order serialize wrote them; any other order would assign
        // values to the wrong fields.
        int seq_nr = dec.deserializeSequence();
        iFrameSize = dec.deserializeInteger();
        iScaleOfTMValue = dec.deserializeInteger();
        iDelayValue = dec.deserializeInteger();
        iIsFinish = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
      *   print this object to the given OutputStream
      */  
    public void print( PrintStream os , int ind ) {
      // Every field must be non-null here, since each is printed through toString. Fields go at
      // ind+2 spaces and the closing brace at ind, with no newline after it, so a caller can
      // append a comma.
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
      os.print("iDelayValue = ");
      os.print(iDelayValue.toString());
      os.println(',');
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
      // Closing flushes the PrintStream so the buffer holds all printed text before it is turned
      // into a string with the platform charset.
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
    }

}
