package com.huawei.network.qasn.asndatasource;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 对象结构。
**/


public class AsnDelayLoadStruct implements FStruct {
    /**
     * delayLoadSerial starts null and result stays optional; delayLoadSerial must be set before
     * serialize or print.
     */
    public AsnDelayLoadStruct() {
        delayLoadDataList = new AsnObjTreeDataStructList();
    }




    ; // metoda constructor
    /** convert to new object */
    public AsnDelayLoadStruct(AsnDelayLoadStruct arg) {
        delayLoadSerial = arg.delayLoadSerial;
        delayLoadDataList = new AsnObjTreeDataStructList(arg.delayLoadDataList);

        // result is copied only when present, so a null result stays null in the copy.
        if (arg.result!=null) {
            result = new AsnSingleReturn(arg.result);
        } // end if

    }; // metoda copy constructor

   /** 序列号，唯一区分每个对象结构的标识 */
   public BigInteger delayLoadSerial;
   /** 对象结构列表。 */
   public AsnObjTreeDataStructList delayLoadDataList;
   /** 记录当前对象动态展开的处理情况
                    */
   public AsnSingleReturn result = null;





    /**
     * The optional result is written under implicit tag [0], which replaces the outer tag of its
     * SEQUENCE.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(delayLoadSerial);
        delayLoadDataList.serialize(enc);
        if (result!=null) {
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           result.serialize(enc);
        } // end if
        enc.finishedBy(seq_nr);
    } // end serialize()


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        delayLoadSerial = dec.deserializeInteger();
        delayLoadDataList.deserialize(dec);
        // A new AsnSingleReturn is created only when tag [0] is present; otherwise any earlier
        // result is kept.
        if (dec.isNextOptional(Decoder.buildTag(2, 0))==false) {
          { // block for defining tag
            result = new AsnSingleReturn();
             dec.setNextImplicit(Decoder.buildTag(2, 0));
             result.deserialize(dec);
          } // end defined tag
        } // tag is there
        dec.finishedBy(seq_nr);
    } // end deserialize()


    /**
     * delayLoadDataList prints with a comma even when result is null.
     */
    public void print(PrintStream os, int indent) {
       os.println("{ -- SEQUENCE --");
       // sub tags printing
       { // block for conditional compilation; --------- delayLoadSerial
         { // block for conditional compilation --------- delayLoadSerial
           for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
           os.print("delayLoadSerial = ");
           os.print(delayLoadSerial.toString());
           os.println(',');
         }
       } // end delayLoadSerial
       { // block for conditional compilation; --------- delayLoadDataList
         { // block for conditional compilation --------- delayLoadDataList
           for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
           os.print("delayLoadDataList = ");
           delayLoadDataList.print(os,indent+2);
           os.println(',');
         }
       } // end delayLoadDataList
       { // block for conditional compilation; --------- result
        if (result!=null) { 
          { // block for conditional compilation --------- result
            for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
            os.print("result = ");
            result.print(os,indent+2);
            os.println();
          }
       } // end if
       } // end result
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
