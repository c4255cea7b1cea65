/*
 * Holds a test base sub-record, identifiers and type codes for the replying side and its service,
 * a time, a TTL, a result code, a session identifier and an optional endpoint record. Ten
 * mandatory fields and one optional field are written in a fixed SEQUENCE order that deserialize
 * reads back positionally. Adding or reordering a field therefore means changing serialize,
 * deserialize, the copy constructor and print together. print emits an indented tree, and toString
 * captures it.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3Mep;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBase;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL2L3LTTestRpt implements FStruct {

    //成员定义    


    public QAsnL2L3TestBase mepTest = new QAsnL2L3TestBase(); 


    /**
     * Each int field starts at -1, which is what serialize writes if the field is never set.
     */
    public int replyNeID = -1; 


    public byte[] replyLsrID; 


    public int replySrvType = -1; 


    public QAsnUniResID replyService = new QAsnUniResID(); 


    public int time = -1; 


    public int replyNdType = -1; 


    public int ttl = -1; 


    public int result = -1; 


    public byte[] sessionID; 


    /**
     * Optional: null means absent, so serialize omits it and print skips it.
     */
    public QAsnL2L3Mep poRplyMep = null; 



    //构造器

    public QAsnL2L3LTTestRpt() {
    }

    //拷贝构造器

    public QAsnL2L3LTTestRpt ( QAsnL2L3LTTestRpt arg ) {

        mepTest = new QAsnL2L3TestBase(arg.mepTest); 


        replyNeID = arg.replyNeID; 


        // Byte arrays are copied element by element. replyLsrID and sessionID must both be
        // non-null in arg.
        replyLsrID = new byte [ arg.replyLsrID.length ]; 
        System.arraycopy(arg.replyLsrID, 0, replyLsrID, 0, arg.replyLsrID.length); 


        replySrvType = arg.replySrvType; 


        replyService = new QAsnUniResID(arg.replyService); 


        time = arg.time; 


        replyNdType = arg.replyNdType; 


        ttl = arg.ttl; 


        result = arg.result; 


        sessionID = new byte [ arg.sessionID.length ]; 
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length); 


        // Only a present optional record is copied; otherwise poRplyMep stays null.
        if(arg.poRplyMep != null) { 


            poRplyMep = new QAsnL2L3Mep(arg.poRplyMep); 
        }
    }

    // 序列化单元

    public void serialize(Encoder enc) 
            throws FStruException {

        int seq_nr = enc.serializeSequence();


        mepTest.serialize(enc); 


        enc.serializeInteger(BigInteger.valueOf(replyNeID)); 


        enc.serializeOctetString(replyLsrID); 


        enc.serializeInteger(BigInteger.valueOf(replySrvType)); 


        replyService.serialize(enc); 


        enc.serializeInteger(BigInteger.valueOf(time)); 


        enc.serializeInteger(BigInteger.valueOf(replyNdType)); 


        enc.serializeInteger(BigInteger.valueOf(ttl)); 


        enc.serializeInteger(BigInteger.valueOf(result)); 


        enc.serializeOctetString(sessionID); 


        // optional field, implicitly tagged [0]
        if(poRplyMep != null) { 


            // For this one item, the [0] tag replaces the nested record's own SEQUENCE tag,
            // marking the optional member on the wire.
            enc.setNextImplicit(Encoder.buildTag(2, 0)); 

            poRplyMep.serialize(enc); 
        }

        enc.finishedBy(seq_nr);
    }

    // 解序列化单元

    public void deserialize(Decoder dec) 
            throws FStruException {

        int seq_nr = dec.deserializeSequence();


        mepTest.deserialize(dec); 


        BigInteger bi = dec.deserializeInteger(); 
        if (null != bi)replyNeID = bi.intValue(); 


        replyLsrID = dec.deserializeOctetString(); 


        // bi is reused for each integer. A null result leaves the matching field unchanged rather
        // than resetting it to -1.
        bi = dec.deserializeInteger(); 
        if (null != bi)replySrvType = bi.intValue(); 


        replyService.deserialize(dec); 


        bi = dec.deserializeInteger(); 
        if (null != bi)time = bi.intValue(); 


        bi = dec.deserializeInteger(); 
        if (null != bi)replyNdType = bi.intValue(); 


        bi = dec.deserializeInteger(); 
        if (null != bi)ttl = bi.intValue(); 


        bi = dec.deserializeInteger(); 
        if (null != bi)result = bi.intValue(); 


        sessionID = dec.deserializeOctetString(); 


        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) { 


            // A fresh record is created before decoding, unlike the mandatory sub-records, which
            // are decoded into their existing instances. If the field is absent, the old poRplyMep
            // is kept, and that may be null.
            poRplyMep = new QAsnL2L3Mep(); 
            dec.setNextImplicit(Decoder.buildTag(2, 0)); 

            poRplyMep.deserialize(dec); 
        }

        // Closes the SEQUENCE opened at the start using its marker, so it must be the last decoder
        // call here.
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        os.println ("{ -- SEQUENCE --");

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("mepTest = ");

        mepTest.print (os, indent+2);
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("replyNeID = ");

        os.print ( replyNeID );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("replyLsrID = ");

        os.print ( FStruFormat.convertToString ( replyLsrID) );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("replySrvType = ");

        os.print ( replySrvType );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("replyService = ");

        replyService.print (os, indent+2);
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("time = ");

        os.print ( time );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("replyNdType = ");

        os.print ( replyNdType );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("ttl = ");

        os.print ( ttl );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("result = ");

        os.print ( result );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("sessionID = ");

        os.print ( FStruFormat.convertToString ( sessionID) );
        os.println(',');

        if(poRplyMep != null) {
            for (int ii=0; ii<(indent+2); ii++) os.print (' ');

            os.print ("poRplyMep = ");

            // Nested records are printed with indent+2 so their contents sit two spaces deeper
            // than this record's fields.
            poRplyMep.print (os, indent+2);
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
