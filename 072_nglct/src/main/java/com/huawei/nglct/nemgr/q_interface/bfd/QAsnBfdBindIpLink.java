/*
 * Encodes, decodes and prints an IP binding made of a required bind-type integer and three
 * optional fields: remote IP bytes, source IP bytes and an outgoing-interface resource ID. Each
 * optional field has its own tag, built from (2, 0), (2, 1) and (2, 2) in declaration order.
 * serialize and deserialize must keep that order and those tags aligned. Absent optional fields
 * are null both before encoding and after decoding into a fresh instance.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>Title: QAsnBfdBindIpLink </p> <p>Description: </p> QAsnBfdBindIpLink ::= SEQUENCE {
 * iIpBindType                  INTEGER, 
 * poRemoteIp                   OCTET STRING    OPTIONAL,  
 * poSourceIp                   OCTET STRING    OPTIONAL, 
 * poOutInfFdn                  QAsnUniResID    OPTIONAL,  -- 输出接口FDN }
 */
@Deprecated
public class QAsnBfdBindIpLink implements FStruct {
    /**
     * <p>Description: </p> IP绑定类型
     */
    public BigInteger iIpBindType;

    /**
     * <p>Description: </p> 远端IP地址
     */
    public byte[] poRemoteIp = null;

    /**
     * <p>Description: </p> 源IP地址
     */
    public byte[] poSourceIp = null;

    /**
     * <p>Description: </p> 输出接口FDN
     */
    public QAsnUniResID poOutInfFdn = null;

    /**
     * Create a new <code>QAsnBfdBindIpLink</code> initialized to the default values.
     */
    public QAsnBfdBindIpLink() {
    }

    // Copy constructor.
    public QAsnBfdBindIpLink(QAsnBfdBindIpLink inp) {
        // BigInteger is immutable, so sharing the reference is enough. Both byte arrays are copied
        // into new arrays, and the resource ID is built with its own copy constructor.
        iIpBindType = inp.iIpBindType;
        if (inp.poRemoteIp != null) {
            poRemoteIp = new byte[inp.poRemoteIp.length];
            System.arraycopy(inp.poRemoteIp, 0, poRemoteIp, 0, inp.poRemoteIp.length);
        }
        if (inp.poSourceIp != null) {
            poSourceIp = new byte[inp.poSourceIp.length];
            System.arraycopy(inp.poSourceIp, 0, poSourceIp, 0, inp.poSourceIp.length);
        }
        if (inp.poOutInfFdn != null) {
            poOutInfFdn = new QAsnUniResID(inp.poOutInfFdn);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The required bind type is written without an implicit tag, ahead of all optional fields.
        enc.serializeInteger(iIpBindType);

        if (poRemoteIp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poRemoteIp);
        }

        if (poSourceIp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poSourceIp);
        }

        // The tag is set immediately before the nested serialize call, with nothing written in
        // between, matching the order deserialize uses.
        if (poOutInfFdn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poOutInfFdn.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iIpBindType = dec.deserializeInteger();

        // Each optional field is read only when isNextOptional reports false for its tag. The
        // checks run in the same order serialize wrote the fields, and an absent field keeps its
        // prior value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poRemoteIp = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poSourceIp = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A new resource ID is made only when this element is present, then filled by its own
            // deserialize.
            poOutInfFdn = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poOutInfFdn.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // Default construction leaves iIpBindType null, and this line calls toString on it, so it
        // must be set before printing.
        os.print("iIpBindType = ");
        os.print(iIpBindType.toString());
        os.println(',');

        if (poRemoteIp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poRemoteIp = ");
            os.print(FStruFormat.convertToString(poRemoteIp));
            os.println(',');
        }


        if (poSourceIp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSourceIp = ");
            os.print(FStruFormat.convertToString(poSourceIp));
            os.println(',');
        }


        // Nested objects print with indent + 2. At indent 0 this label sits at 2 spaces, the
        // nested fields at 4, and the nested closing brace at 2.
        if (poOutInfFdn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOutInfFdn = ");
            poOutInfFdn.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
