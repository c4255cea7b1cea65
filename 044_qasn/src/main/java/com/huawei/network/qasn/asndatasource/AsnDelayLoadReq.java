package com.huawei.network.qasn.asndatasource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 用于延迟加载（动态展开）节点的请求数据结构。
**/


public class AsnDelayLoadReq implements FStruct {
    /**
     * funcId starts null; it is mandatory on the wire and printed without a check, so it must be
     * set before serialize or print.
     */
    public AsnDelayLoadReq() {
        objList = new AsnDelayLoadObjStructList();
    }




    ; // metoda constructor
    /** convert to new object */
    public AsnDelayLoadReq(AsnDelayLoadReq arg) {
        funcId = arg.funcId;
        // objList is copied by the list copy constructor, which is shallow, so its elements stay
        // shared with the source.
        objList = new AsnDelayLoadObjStructList(arg.objList);

        if (arg.missionId!=null) missionId = arg.missionId;

    }; // metoda copy constructor

   public BigInteger funcId;
   /** 请求的对象结构列表。 */
   public AsnDelayLoadObjStructList objList;
   /** 每次请求的flowId */
   public BigInteger missionId = null;





    /**
     * The order is funcId, objList, then the optional missionId under tag [0]; deserialize reads
     * in this same order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(funcId);
        objList.serialize(enc);
        if (missionId!=null) {
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           enc.serializeInteger(missionId);
        } // end if
        enc.finishedBy(seq_nr);
    } // end serialize()


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        funcId = dec.deserializeInteger();
        objList.deserialize(dec);
        // Without tag [0], missionId keeps any earlier value instead of becoming null.
        if (dec.isNextOptional(Decoder.buildTag(2, 0))==false) {
             dec.setNextImplicit(Decoder.buildTag(2, 0));
             missionId = dec.deserializeInteger();
        } // tag is there
        dec.finishedBy(seq_nr);
    } // end deserialize()


    /**
     * objList is printed with a comma even when missionId is absent.
     */
    public void print(PrintStream os, int indent) {
       os.println("{ -- SEQUENCE --");
       // sub tags printing
       { // block for conditional compilation; --------- funcId
         { // block for conditional compilation --------- funcId
           for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
           os.print("funcId = ");
           os.print(funcId.toString());
           os.println(',');
         }
       } // end funcId
       { // block for conditional compilation; --------- objList
         { // block for conditional compilation --------- objList
           for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
           os.print("objList = ");
           objList.print(os,indent+2);
           os.println(',');
         }
       } // end objList
       { // block for conditional compilation; --------- missionId
        if (missionId!=null) { 
          { // block for conditional compilation --------- missionId
            for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
            os.print("missionId = ");
            os.print(missionId.toString());
            os.println();
          }
       } // end if
       } // end missionId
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
