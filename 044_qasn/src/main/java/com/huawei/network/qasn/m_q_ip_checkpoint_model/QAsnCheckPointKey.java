/*
 * Pairs a device number with a commit identifier as a two-field ASN.1 SEQUENCE, with encoding and
 * decoding through the Encoder and Decoder and a text dump. serialize and deserialize handle the
 * fields in the same fixed order, integer first.
 */
package com.huawei.network.qasn.m_q_ip_checkpoint_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents an ASN.1 SEQUENCE.
 */
public class QAsnCheckPointKey implements FStruct
{
    
    /**
     * attributeName = "devID"<br>
     * javaType = "int"<br>
     * asn1Type = 'INTEGER'
     */
    public int devID = -1;
    


    /**
     * attributeName = "commitID"<br>
     * javaType = "byte[]"<br>
     * asn1Type = 'OCTET STRING'
     */
    public byte[] commitID;

    
  
    /**
     * Default constructor.
     */
    public QAsnCheckPointKey() { }

    
    /**
     * Copy constructor.
     */
    public QAsnCheckPointKey(QAsnCheckPointKey arg)
    {
        // commitID is copied into a new array so the copy owns its bytes; arg.commitID must be
        // non-null.
        devID = arg.devID;
        commitID = new byte[arg.commitID.length];
        System.arraycopy(arg.commitID, 0, commitID, 0, arg.commitID.length);
    }
   

    public void serialize(Encoder enc) throws FStruException
    {
        // Both fields are required and always written, devID before commitID, so any decoder must
        // read them in that order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(devID));
        enc.serializeOctetString(commitID);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();

        // A null integer leaves devID at its current value, which is -1 on a new object. Otherwise
        // intValue keeps only the low 32 bits of the decoded number.
        if (null != bi) {
            devID = bi.intValue();
        }
        
        commitID = dec.deserializeOctetString();

        // Closes the SEQUENCE opened by deserializeSequence, using its handle.
        dec.finishedBy(seq_nr);
    }


    /**
     * At indent 0 this prints the header line, then "  devID = 7," for devID 7, then the commitID
     * line, then a closing brace with no trailing newline, so an enclosing list can append its
     * comma.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("devID = ");
        os.print(devID);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("commitID = ");
        os.print(FStruFormat.convertToString(commitID));
        os.println();
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // Renders print(os, 0) into memory and returns it decoded with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
 
};
