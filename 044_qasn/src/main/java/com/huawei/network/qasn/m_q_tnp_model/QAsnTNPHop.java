/*
 * Holds one hop entry: a node id, three timing and mode integers, and two optional members, a
 * protected-group key and a hop type, which are null when absent. Encoding writes a SEQUENCE in
 * field order, and writes each optional member only when it is non-null, under its own implicit
 * tag. Decoding reads an optional member back only when the decoder reports that its tag is
 * present. print likewise skips absent optionals. The tag pairs in serialize and deserialize must
 * match, or an encoded hop will not read back correctly.
 */
package com.huawei.network.qasn.m_q_tnp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTNPHop implements FStruct {

    /**
     * The ints default to -1, which is written out as an ordinary value; null marks absence only
     * for the two reference fields.
     */
    public int neID = -1; 
    public QAsnUniResID oProtectedGroup = null; 

    public int iReversionMode = -1; 
    public int iHoldOffTime = -1; 
    public int iWtrTime = -1; 

    public Integer iHopType = null; 


    public QAsnTNPHop() {

    }

    /**
     * Copies the integers, and passes the key to QAsnUniResID's copy constructor when the key is
     * present. iHopType is an immutable Integer, so sharing it is enough. Optionals that are null
     * in arg stay null here.
     */
    public QAsnTNPHop(QAsnTNPHop arg) {
        neID = arg.neID;
        if (arg.oProtectedGroup != null) {
            oProtectedGroup = new QAsnUniResID(arg.oProtectedGroup);
        }
        iReversionMode = arg.iReversionMode;
        iHoldOffTime = arg.iHoldOffTime;
        iWtrTime = arg.iWtrTime;
        if (arg.iHopType != null) {
            iHopType = arg.iHopType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        // Written only when non-null. deserialize checks for the same (2, 0) tag to decide whether
        // to read this member back.
        if (oProtectedGroup != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oProtectedGroup.serialize(enc);
        }
        enc.serializeInteger(BigInteger.valueOf(iReversionMode));
        enc.serializeInteger(BigInteger.valueOf(iHoldOffTime));
        enc.serializeInteger(BigInteger.valueOf(iWtrTime));
        // Uses the (2, 1) tag, which differs from the group key's tag, so deserialize can tell the
        // two optionals apart whether one, both or neither is present.
        if (iHopType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(iHopType.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        BigInteger ASN1H3;
        int seq_nr = dec.deserializeSequence();
        ASN1H3 = dec.deserializeInteger();
        if (null != ASN1H3) {
            neID = ASN1H3.intValue();
        }
        // When isNextOptional reports false for this tag, the key is read into a new object.
        // Otherwise oProtectedGroup keeps its current value, which is null on a fresh hop.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            oProtectedGroup = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oProtectedGroup.deserialize(dec);
        }
        ASN1H3 = dec.deserializeInteger();
        if (null != ASN1H3) {
            iReversionMode = ASN1H3.intValue();
        }
        ASN1H3 = dec.deserializeInteger();
        if (null != ASN1H3) {
            iHoldOffTime = ASN1H3.intValue();
        }
        ASN1H3 = dec.deserializeInteger();
        if (null != ASN1H3) {
            iWtrTime = ASN1H3.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Preset to 0 so that a present hop type whose integer decodes to null still ends up
            // non-null; serialize and print then treat it as present with value 0.
            iHopType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            ASN1H3 = dec.deserializeInteger();
            if (null != ASN1H3) {
                iHopType = ASN1H3.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }


    
    /**
     * Optional members are printed only when non-null. Every other field uses the "name = value"
     * layout at indent + 2 followed by a comma, and the closing brace is left without a trailing
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");  
        os.print(neID);
        os.println(',');
        if (oProtectedGroup != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("oProtectedGroup = ");  
            oProtectedGroup.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iReversionMode = ");  
        os.print(iReversionMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iHoldOffTime = ");  
        os.print(iHoldOffTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iWtrTime = ");  
        os.print(iWtrTime);
        os.println(',');
        if (iHopType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("iHopType = ");
            os.print(iHopType.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
