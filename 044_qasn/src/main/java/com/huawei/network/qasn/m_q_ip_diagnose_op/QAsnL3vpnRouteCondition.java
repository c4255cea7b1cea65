/*
 * Holds a destination and a mask, both as raw byte arrays, and a protocol type code, encoded as a
 * three-field SEQUENCE with no optional parts. serialize and deserialize use the same field order.
 * print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3vpnRouteCondition implements FStruct {

    //成员定义    


    public byte[] destination; 


    public byte[] mask; 


    /**
     * Stays -1 until assigned. deserialize leaves it unchanged when no integer is decoded.
     */
    public int protcolType = -1; 



    //构造器

    public QAsnL3vpnRouteCondition() {}

    //拷贝构造器

    public QAsnL3vpnRouteCondition ( QAsnL3vpnRouteCondition arg ) {

        // Both arrays are copied by value, so arg.destination and arg.mask must be non-null.
        destination = new byte [ arg.destination.length ]; 
        System.arraycopy(arg.destination, 0, destination, 0, arg.destination.length); 


        mask = new byte [ arg.mask.length ]; 
        System.arraycopy(arg.mask, 0, mask, 0, arg.mask.length); 


        protcolType = arg.protcolType; 
    }

    // 序列化单元

    public void serialize(Encoder enc) 
            throws FStruException {

        int seq_nr = enc.serializeSequence();


        enc.serializeOctetString(destination); 


        enc.serializeOctetString(mask); 


        enc.serializeInteger(BigInteger.valueOf(protcolType)); 


        enc.finishedBy(seq_nr);
    }

    // 解序列化单元

    public void deserialize(Decoder dec) 
            throws FStruException {

        // The decoder reads positionally, so these reads must follow the order used in serialize:
        // destination, mask, protcolType.
        int seq_nr = dec.deserializeSequence();


        destination = dec.deserializeOctetString(); 


        mask = dec.deserializeOctetString(); 


        BigInteger bi = dec.deserializeInteger(); 
        // intValue truncates a larger decoded value to its low 32 bits.
        if (null != bi)protcolType = bi.intValue(); 


        dec.finishedBy(seq_nr);
    }

    /**
     * The last field ends with a plain newline, not a comma, before the closing brace at the
     * caller's indent.
     */
    public void print(java.io.PrintStream os, int indent) {

        os.println ("{ -- SEQUENCE --");

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("destination = ");

        os.print ( FStruFormat.convertToString ( destination) );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("mask = ");

        os.print ( FStruFormat.convertToString ( mask) );
        os.println(',');

        for (int ii=0; ii<(indent+2); ii++) os.print (' ');

        os.print ("protcolType = ");

        os.print ( protcolType );
        os.println();

        for (int ii=0; ii<(indent); ii++) os.print (' ');

        os.print ('}');
    }

    public void print (java.io.PrintStream os) {

        print(os, 0);
    }


    public String toString () {

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);

        print (ps);

        ps.close ();
        return baos.toString();
    }
}
