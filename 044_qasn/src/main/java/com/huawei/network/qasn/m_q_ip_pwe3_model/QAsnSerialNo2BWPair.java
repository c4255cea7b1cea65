/*
 * Holds one serial number and bandwidth pair, plus an optional error result, and converts it to
 * and from the encoder's sequence form and to indented text. serialize and deserialize walk the
 * members in the same fixed order: serialNo, then bandWidth, then poResult under tag (2, 0). A
 * change to one method must be mirrored in the other. print builds the text form, and toString
 * captures that text into a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSerialNo2BWPair implements FStruct
{
    /**
     * Both ints start at -1 and keep that value through deserialize when the decoder yields no
     * integer for them.
     */
    public int serialNo = (int)-1;
    public int bandWidth = (int)-1;
    public com.huawei.network.qasn.m_q_common.QAsnErrInfo poResult = null;

    public QAsnSerialNo2BWPair(){}

    /**
     * Copies the two ints and builds a new poResult through its own copy constructor, so the copy
     * never holds the source's error-info object.
     */
    public QAsnSerialNo2BWPair(QAsnSerialNo2BWPair arg){
        serialNo = arg.serialNo;
        bandWidth = arg.bandWidth;
        if (arg.poResult != null){
            poResult = new com.huawei.network.qasn.m_q_common.QAsnErrInfo(arg.poResult);
        }
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(serialNo));
        enc.serializeInteger(BigInteger.valueOf(bandWidth));
        if (poResult != null){
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        
        //deserialize serialNo int
        BigInteger serialNoValue = dec.deserializeInteger();
        if (null != serialNoValue) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range comes
            // back wrapped instead of failing.
            serialNo = serialNoValue.intValue();
        }
        
        //deserialize bandWidth int
        BigInteger bandWidthValue = dec.deserializeInteger();
        if (null != bandWidthValue) {
            bandWidth = bandWidthValue.intValue();
        }
        
        // poResult is decoded only when isNextOptional reports false for the same tag that
        // serialize marks it with; otherwise the field keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
            poResult = new com.huawei.network.qasn.m_q_common.QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, serialNo 5, bandWidth 10 and no poResult, this prints the header line, then "
     * serialNo = 5," and "  bandWidth = 10," each on its own line, then a closing brace with no
     * newline after it.
     */
    public void print(PrintStream os, int indent){
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent+2; ii++){
            os.print(' ');
        }
        //print serialNo int
        os.print("serialNo = ");
        os.print(serialNo);
        os.println(',');
        
        //print bandWidth int
        for(ii = 0; ii < indent+2; ii++){
            os.print(' ');
        }
        os.print("bandWidth = ");
        os.print(bandWidth);
        os.println(',');
        if (poResult != null){
            for(ii = 0; ii < indent+2; ii++){
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent+2);
            os.println();
        }
        for(ii = 0; ii < indent; ii++){
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os){
        this.print(os,0);
    }

    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
