/*
 * Holds two endpoint sub-records, a TTL, a session identifier and an optional test-case byte
 * array, and moves them to and from an encoded SEQUENCE. serialize and deserialize visit the
 * fields in the same order because the decoder reads positionally. The optional array is marked
 * with implicit context tag [0]. print renders an indented tree, and toString captures that tree
 * as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3Mep;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL2L3LTNoReplyRpt implements FStruct {

    //成员定义    


    public QAsnL2L3Mep mep = new QAsnL2L3Mep(); 


    /**
     * Defaults to -1. deserialize leaves it at that value when the decoder returns no integer.
     */
    public int ttl = -1; 


    public QAsnL2L3Mep sourceMep = new QAsnL2L3Mep(); 


    public byte[] sessionID; 


    public byte[] poTestCase = null; 



    //构造器

    public QAsnL2L3LTNoReplyRpt() {
    }

    //拷贝构造器

    public QAsnL2L3LTNoReplyRpt ( QAsnL2L3LTNoReplyRpt arg ) {

        // Makes a deep copy: each sub-record and array is duplicated, so the new object shares no
        // mutable state with arg. arg.sessionID must be non-null, or reading its length throws
        // NullPointerException.
        mep = new QAsnL2L3Mep(arg.mep); 


        ttl = arg.ttl; 


        sourceMep = new QAsnL2L3Mep(arg.sourceMep); 


        sessionID = new byte [ arg.sessionID.length ]; 
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length); 


        // A null optional array stays null in the copy.
        if(arg.poTestCase != null) { 


            poTestCase = new byte [ arg.poTestCase.length ]; 
            System.arraycopy(arg.poTestCase, 0, poTestCase, 0, arg.poTestCase.length); 
        }
    }

    // 序列化单元

    public void serialize(Encoder enc) 
            throws FStruException {

        // Opens the SEQUENCE and returns a marker that finishedBy uses to close it, so every field
        // must be written between these two calls.
        int seq_nr = enc.serializeSequence();


        mep.serialize(enc); 


        enc.serializeInteger(BigInteger.valueOf(ttl)); 


        sourceMep.serialize(enc); 


        enc.serializeOctetString(sessionID); 


        // optional field, implicitly tagged [0]
        if(poTestCase != null) { 


            // Sets context-specific tag [0] for the next item only. It replaces that item's usual
            // OCTET STRING tag, so a reader can tell the optional field is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0)); 

            enc.serializeOctetString(poTestCase); 
        }

        enc.finishedBy(seq_nr);
    }

    // 解序列化单元

    public void deserialize(Decoder dec) 
            throws FStruException {

        int seq_nr = dec.deserializeSequence();


        mep.deserialize(dec); 


        BigInteger bi = dec.deserializeInteger(); 
        // BigInteger.intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32+5)
        // becomes 5.
        if (null != bi)ttl = bi.intValue(); 


        sourceMep.deserialize(dec); 


        sessionID = dec.deserializeOctetString(); 


        // The array is read only when isNextOptional returns false for tag [0]. Otherwise
        // poTestCase keeps whatever it held before this call.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) { 


            dec.setNextImplicit(Decoder.buildTag(2, 0)); 

            poTestCase = dec.deserializeOctetString(); 
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        os.println ("{ -- SEQUENCE --");

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("mep = ");

        mep.print (os, indent+2);
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("ttl = ");

        os.print ( ttl );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("sourceMep = ");

        sourceMep.print (os, indent+2);
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("sessionID = ");

        os.print ( FStruFormat.convertToString ( sessionID) );
        os.println(',');

        if(poTestCase != null) {
            for (int ii=0; ii<(indent+2); ii++) os.print (' ');

            os.print ("poTestCase = ");

            os.print ( FStruFormat.convertToString ( poTestCase) );
            os.println();
        }

        for (int ii=0; ii<(indent); ii++) os.print (' ');

        os.print ('}');
    }

    public void print (java.io.PrintStream os) {

        print (os, 0);
    }


    public String toString () {

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);

        print (ps);

        ps.close ();
        return baos.toString();
    }

}
