/*
 * Holds a device ID, a count and an optional VR ID, and encodes them as an ASN.1 SEQUENCE: the two
 * integers by position, then poVrID under the tag built from (2, 0) only when it is non-null.
 * deserialize reads back in the same order, and print lists the fields indented, leaving poVrID
 * out when it is absent.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents
 * the ASN.1 syntax definition of a pair comprising ID and quantity of a device.
 */
public class QAsnDevIDAndNumPair
implements FStruct{
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         neID = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iNum = -1;
    /**
     * This optional field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public Integer     poVrID = null;

    /**
     * Constructor, initialize <code>QAsnDevIDAndNumPair</code>.
     */
    public QAsnDevIDAndNumPair(){
    }

    /**
     * Constructor, clone <code>QAsnDevIDAndNumPair</code>.
     *
     * @param arg argument used to clone <code>QAsnDevIDAndNumPair</code>
     */
    public QAsnDevIDAndNumPair(QAsnDevIDAndNumPair arg){
        neID = arg.neID;
        iNum = arg.iNum;
        // The boxed Integer is immutable and is shared as is; a null source value stays null.
        if (arg.poVrID != null){
            poVrID = arg.poVrID;
        }
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize (Encoder enc)
            throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(iNum));
        // A null poVrID writes nothing, so the decoder sees a sequence of just the two integers.
        if (poVrID != null){
            enc.setNextImplicit (Encoder.buildTag (2,
                    0));
            enc.serializeInteger(
                    BigInteger.valueOf(poVrID.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize (Decoder dec)
            throws FStruException{
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        // A null result keeps the field's prior value, -1 on a new object; a value wider than 32
        // bits is cut to its low 32 bits by intValue.
        bi = dec.deserializeInteger();
        if (null != bi){
            neID = bi.intValue();
        }
    
        bi = dec.deserializeInteger();
        if (null != bi){
            iNum = bi.intValue();
        }
    
        // poVrID is set to 0 before decoding so that a present but null-valued integer still marks
        // it as present; when isNextOptional returns true, the field is left as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
            poVrID = new Integer(0);
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            bi = dec.deserializeInteger();
            if (null != bi){
                poVrID = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);

    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iNum = ");
        os.print(iNum);
        os.println(',');

        // Without poVrID the iNum line still ends with a comma, and the closing brace follows on
        // the next line at the caller's indent with no newline after it.
        if (poVrID != null){
            for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
            os.print("poVrID = ");
            os.print(poVrID.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++){ os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }
    
    @Override
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
