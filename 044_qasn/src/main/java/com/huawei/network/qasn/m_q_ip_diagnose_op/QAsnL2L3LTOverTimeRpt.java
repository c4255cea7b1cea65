/*
 * Holds a test base sub-record, a TTL and a session identifier, encoded as a three-field SEQUENCE
 * with no optional members. serialize and deserialize walk the fields in the same fixed order,
 * which the positional decoder depends on. print writes an indented tree, and toString captures it
 * as text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBase;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL2L3LTOverTimeRpt implements FStruct {

    //成员定义    


    public QAsnL2L3TestBase mepTest = new QAsnL2L3TestBase(); 


    public int ttl = -1; 


    public byte[] sessionID; 



    //构造器

    public QAsnL2L3LTOverTimeRpt() {
    }

    //拷贝构造器

    public QAsnL2L3LTOverTimeRpt ( QAsnL2L3LTOverTimeRpt arg ) {

        // Duplicates mepTest and sessionID so the copy and arg can be changed independently. A
        // null arg.sessionID throws NullPointerException.
        mepTest = new QAsnL2L3TestBase(arg.mepTest); 


        ttl = arg.ttl; 


        sessionID = new byte [ arg.sessionID.length ]; 
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length); 
    }

    // 序列化单元

    public void serialize(Encoder enc) 
            throws FStruException {

        int seq_nr = enc.serializeSequence();


        mepTest.serialize(enc); 


        enc.serializeInteger(BigInteger.valueOf(ttl)); 


        enc.serializeOctetString(sessionID); 


        enc.finishedBy(seq_nr);
    }

    // 解序列化单元

    public void deserialize(Decoder dec) 
            throws FStruException {

        int seq_nr = dec.deserializeSequence();


        mepTest.deserialize(dec); 


        BigInteger bi = dec.deserializeInteger(); 
        // Assigned only when an integer was decoded. Otherwise ttl keeps its prior value, which is
        // -1 on a fresh object.
        if (null != bi)ttl = bi.intValue(); 


        sessionID = dec.deserializeOctetString(); 


        dec.finishedBy(seq_nr);
    }

    /**
     * Opens with a brace line, then indents each field by indent+2 spaces. Nested records also get
     * indent+2 so their closing brace lines up; with indent 0, for example, fields start at column
     * 2.
     */
    public void print(java.io.PrintStream os, int indent) {

        os.println ("{ -- SEQUENCE --");

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("mepTest = ");

        mepTest.print (os, indent+2);
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("ttl = ");

        os.print ( ttl );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("sessionID = ");

        os.print ( FStruFormat.convertToString ( sessionID) );
        os.println();

        for (int ii=0; ii<(indent); ii++) os.print (' ');

        os.print ('}');
    }

    public void print (java.io.PrintStream os) {

        print (os, 0);
    }


    /**
     * PrintStream writes into an in-memory buffer. close flushes it before the bytes are turned
     * into a String with the platform default charset.
     */
    public String toString () {

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);

        print (ps);

        ps.close ();
        return baos.toString();
    }

}
