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
 * 用于延迟加载（动态展开）节点的返回数据结构。
**/


public class AsnDelayLoadRsp implements FStruct {
    /**
     * result and delayLoadDataList are created up front because both are mandatory and decoded in
     * place; totalNum and currNum stay optional.
     */
    public AsnDelayLoadRsp() {
        result = new AsnSingleReturn();
        delayLoadDataList = new AsnDelayLoadStructList();
    }




    ; // metoda constructor
    /** convert to new object */
    public AsnDelayLoadRsp(AsnDelayLoadRsp arg) {
        result = new AsnSingleReturn(arg.result);
        // The list copy is shallow, so its elements are shared with arg, while result gets its own
        // copy through its copy constructor.
        delayLoadDataList = new AsnDelayLoadStructList(arg.delayLoadDataList);

        if (arg.totalNum!=null) totalNum = arg.totalNum;

        if (arg.currNum!=null) currNum = arg.currNum;

    }; // metoda copy constructor

   /** 包含动态展开（延迟加载）节点需要的基本内容（callResult）
                    */
   public AsnSingleReturn result;
   /** 延迟加载对象结构列表。 */
   public AsnDelayLoadStructList delayLoadDataList;
  /** 查询到的总数 
                    */
  public BigInteger totalNum = null;
  /** 本次查询获得的报文里含有的数量,<=totalNum */
  public BigInteger currNum = null;





    /**
     * Field order and tags must match deserialize: the two mandatory parts come first, then
     * totalNum as [0] and currNum as [1].
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        delayLoadDataList.serialize(enc);
        if (totalNum!=null) {
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           enc.serializeInteger(totalNum);
        } // end if
        if (currNum!=null) {
           enc.setNextImplicit(Encoder.buildTag(2, 1));
           enc.serializeInteger(currNum);
        } // end if
        enc.finishedBy(seq_nr);
    } // end serialize()


    /**
     * result and the list are decoded into the existing objects, so the list appends to anything
     * it already holds.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        delayLoadDataList.deserialize(dec);
        // An optional number that is missing keeps its previous value rather than being cleared.
        if (dec.isNextOptional(Decoder.buildTag(2, 0))==false) {
             dec.setNextImplicit(Decoder.buildTag(2, 0));
             totalNum = dec.deserializeInteger();
        } // tag is there
        if (dec.isNextOptional(Decoder.buildTag(2, 1))==false) {
             dec.setNextImplicit(Decoder.buildTag(2, 1));
             currNum = dec.deserializeInteger();
        } // tag is there
        dec.finishedBy(seq_nr);
    } // end deserialize()


    /**
     * totalNum prints with a trailing comma, so the output ends in a comma when currNum is null.
     */
    public void print(PrintStream os, int indent) {
       os.println("{ -- SEQUENCE --");
       // sub tags printing
       { // block for conditional compilation; --------- result
         { // block for conditional compilation --------- result
           for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
           os.print("result = ");
           result.print(os,indent+2);
           os.println(',');
         }
       } // end result
       { // block for conditional compilation; --------- delayLoadDataList
         { // block for conditional compilation --------- delayLoadDataList
           for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
           os.print("delayLoadDataList = ");
           delayLoadDataList.print(os,indent+2);
           os.println(',');
         }
       } // end delayLoadDataList
       { // block for conditional compilation; --------- totalNum
        if (totalNum!=null) { 
          { // block for conditional compilation --------- totalNum
            for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
            os.print("totalNum = ");
            os.print(totalNum.toString());
            os.println(',');
          }
       } // end if
       } // end totalNum
       { // block for conditional compilation; --------- currNum
        if (currNum!=null) { 
          { // block for conditional compilation --------- currNum
            for (int ii = 0 ; ii<indent+2; ii++) os.print(' ');
            os.print("currNum = ");
            os.print(currNum.toString());
            os.println();
          }
       } // end if
       } // end currNum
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
