/*
 * Models a traffic behavior record with four required fields and one optional name, and converts
 * it to and from the encoded form as a sequence. print produces the text dump that toString
 * returns. Fields go out and come back in the fixed order neID, qosPolicyName, serviceLevel,
 * color, then potrackBfdName. potrackBfdName is written under an implicit tag built from (2, 0),
 * and only when non-null.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTrafficBehavior implements FStruct {
    public int neID;
    public byte[] qosPolicyName;                    
    public int serviceLevel;
    public int color;                     

    public byte[] potrackBfdName;


    /**
     * The integer fields start at -1 and keep that value after deserialize when the decoder yields
     * null for them; qosPolicyName starts null.
     */
    public QAsnTrafficBehavior(){
        neID = -1;
        serviceLevel = -1;
        color = -1;
        potrackBfdName = null;
    }
    /**
     * Deep-copies both byte arrays and copies the ints by value; potrackBfdName stays null when
     * arg's is null.
     */
    public QAsnTrafficBehavior(QAsnTrafficBehavior arg){
        neID = arg.neID;
        qosPolicyName = new byte[ arg.qosPolicyName.length ];
        System.arraycopy( arg.qosPolicyName, 0,
                qosPolicyName, 0,
                arg.qosPolicyName.length );
        serviceLevel = arg.serviceLevel;
        color = arg.color;
        if ( arg.potrackBfdName != null ) {
            potrackBfdName = new byte[ arg.potrackBfdName.length ];
            System.arraycopy( arg.potrackBfdName, 0,
                    potrackBfdName, 0,
                    arg.potrackBfdName.length );
        }
    }

    
    /**
     * The required fields are written every time; for example, a default object has neID,
     * serviceLevel and color each encoded as the integer -1.
     */
    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(qosPolicyName);
        enc.serializeInteger(BigInteger.valueOf(serviceLevel));
        enc.serializeInteger(BigInteger.valueOf(color));
        if ( potrackBfdName != null ) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(potrackBfdName);
        }
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            this.neID = bi.intValue();
        this.qosPolicyName = dec.deserializeOctetString();
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1)
            this.serviceLevel = bi1.intValue();
        BigInteger bi2 = dec.deserializeInteger();
        if (null != bi2)
            this.color = bi2.intValue();

        // A false result means an element with tag (2, 0) follows, so it is decoded as
        // potrackBfdName; otherwise the field keeps its previous value.
        if ( false == dec.isNextOptional(
                Decoder.buildTag(2, 0)
                ))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.potrackBfdName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);

    }
    
    /**
     * Each field sits on its own line at indent+2, and byte arrays go through the library's string
     * formatter. potrackBfdName is printed only when non-null, so without it the last line before
     * the brace ends in a comma.
     */
    public void print(PrintStream os, int indent){
        int i;
        os.println("{ -- SEQUENCE --");
        for(i=0 ; i<indent+2 ; ++i)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(i=0 ; i<indent+2 ; ++i)
            os.print(' ');
        os.print("qosPolicyName = ");
        os.print(FStruFormat.convertToString(qosPolicyName));
        os.println(',');
        for(i=0 ; i<indent+2 ; ++i)
            os.print(' ');
        os.print("serviceLevel = ");
        os.print(serviceLevel);
        os.println(',');
        for(i=0 ; i<indent+2 ; ++i)
            os.print(' ');
        os.print("color = ");
        os.print(color);
        os.println(',');
        if ( this.potrackBfdName != null ) {
            for(i=0 ; i<indent+2 ; ++i)
                os.print(' ');
            os.print("potrackBfdName = ");
            os.print(FStruFormat.convertToString(potrackBfdName));
            os.println();
        }
        for(i=0 ; i<indent ; ++i)
            os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os){
        this.print(os, 0);
    }
    
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
