/*
 * Holds a switch record: a key, a switch-position integer and an optional reason integer that is
 * null when absent. It encodes them as one SEQUENCE in that order. The reason is written under an
 * implicit tag only when it is non-null, and is read back only when the decoder reports that tag,
 * so serialize and deserialize must use the same tag pair. print and toString give an indented
 * text form and leave out an absent reason.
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

public class QAsnTnpSwitchData implements FStruct {

    /**
     * Non-null from the start, so that serialize and deserialize can call into it directly;
     * deserialize fills this instance in place.
     */
    public QAsnUniResID oTNPKey = new QAsnUniResID(); 
    public int iSwitchPosition = -1; 

    public Integer oPerformReason = null; 


    public QAsnTnpSwitchData() {

    }

    /**
     * Builds the key through QAsnUniResID's copy constructor. The reason Integer is immutable, so
     * sharing it is enough, and it stays null when arg has none.
     */
    public QAsnTnpSwitchData(QAsnTnpSwitchData arg) {
        oTNPKey = new QAsnUniResID(arg.oTNPKey);
        iSwitchPosition = arg.iSwitchPosition;
        if (arg.oPerformReason != null) {
            oPerformReason = arg.oPerformReason;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oTNPKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iSwitchPosition));
        // Written only when present, under the tag built from (2, 0), which is the same tag
        // deserialize checks before it reads the reason.
        if (oPerformReason != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(oPerformReason.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        BigInteger ASN1H3;
        int seq_nr = dec.deserializeSequence();
        oTNPKey.deserialize(dec);
        ASN1H3 = dec.deserializeInteger();
        if (null != ASN1H3) {
            iSwitchPosition = ASN1H3.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a reason which is present but decodes to a null integer still
            // counts as present, with value 0.
            oPerformReason = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            ASN1H3 = dec.deserializeInteger();
            if (null != ASN1H3) {
                oPerformReason = ASN1H3.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }


    
    /**
     * The reason line appears only when oPerformReason is non-null. The key is printed at indent +
     * 2, and the closing brace at indent with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oTNPKey = ");
        oTNPKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSwitchPosition = ");
        os.print(iSwitchPosition);
        os.println(',');
        if (oPerformReason != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("oPerformReason = ");
            os.print(oPerformReason.toString());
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
