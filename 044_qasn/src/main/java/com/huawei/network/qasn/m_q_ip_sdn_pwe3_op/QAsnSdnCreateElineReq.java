/*
 * Holds a create request made of a nested QAsnSdnELine plus three optional integers, and turns it
 * into one encoded sequence and back through the Encoder and Decoder. serialize and deserialize
 * walk the fields in the same order: the nested structure first, then the optional integers in tag
 * order 0, 1, 2. A change to one method must be mirrored in the other. A null integer is left out
 * of the encoding, and print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnELine;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnCreateElineReq implements FStruct {
    /**
     * Non-null after construction, so serialize and print call into it without a check;
     * deserialize fills this existing instance rather than replacing it.
     */
    public QAsnSdnELine sdnEline = new QAsnSdnELine();
    public Integer poUserID = null;
    public Integer poInterfaceVer = null;
    public Integer poServiceType = null;

    public QAsnSdnCreateElineReq() {
    }
    
    /**
     * The nested structure is copied through its own copy constructor, while the Integer fields
     * can be shared because Integer is immutable; a null source field leaves the target null.
     */
    public QAsnSdnCreateElineReq(QAsnSdnCreateElineReq arg) {
        sdnEline = new QAsnSdnELine(arg.sdnEline);
        if (arg.poUserID != null)
            poUserID = arg.poUserID;
        if (arg.poInterfaceVer != null)
            poInterfaceVer = arg.poInterfaceVer;
        if (arg.poServiceType != null)
            poServiceType = arg.poServiceType;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        sdnEline.serialize(enc);
        if (poUserID != null) {
            // Each optional integer gets its own implicit tag (index 0, 1, 2), which must stay
            // identical to the tag deserialize checks for that field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf((int)poUserID));
        }
        if (poInterfaceVer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf((int)poInterfaceVer));
        }
        if (poServiceType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(java.math.BigInteger.valueOf((int)poServiceType));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        sdnEline.deserialize(dec);
        // The field is read only when isNextOptional answers false for its tag; otherwise it keeps
        // its earlier value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that a field whose tag is present but whose integer decodes to null
            // ends up 0 rather than null.
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) comes
                // back as 5.
                poUserID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poInterfaceVer = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poServiceType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poServiceType = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        // The opening brace continues the caller's line, fields sit at indent + 2 and the closing
        // brace at indent, so indent 0 puts fields two spaces in.
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("sdnEline = ");
        sdnEline.print(os, indent+2);
        os.println(',');
        if (poUserID != null) {
            for (int ii=0; ii<indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poUserID = ");
            os.print(poUserID.toString());
            os.println(',');
        }
        if (poInterfaceVer != null) {
            for (int ii=0; ii<indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
            os.println(',');
        }
        if (poServiceType != null) {
            for (int ii=0; ii<indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poServiceType = ");
            os.print(poServiceType.toString());
            os.println();
        }
        for (int ii=0; ii<indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures the output of print(os) in a byte buffer and decodes it with the platform default
     * charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
}
