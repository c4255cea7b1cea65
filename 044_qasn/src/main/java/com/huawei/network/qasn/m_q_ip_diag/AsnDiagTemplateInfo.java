/*
 * Holds one diagnostic template record and converts it to and from an encoded SEQUENCE through the
 * fstru Encoder and Decoder. The record has a resource ID, a test case type, a template name and
 * three optional octet strings. serialize and deserialize must visit the fields in the same order
 * with the same tags. print renders the same fields as indented text, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagTemplateInfo implements FStruct {
    // Attributes

    public BigInteger iResID;
    public AsnDiagTestCaseTypeEnum iTestCaseType;
    public byte[] strTemplateName;
    /**
     * Optional: null means absent, so serialize omits the field and print skips its line;
     * postrRttAvg and postrJitter follow the same rule.
     */
    public byte[] postrLostPacketRatio;
    public byte[] postrRttAvg;
    public byte[] postrJitter;

    // Operations

    public AsnDiagTemplateInfo() {
        // iResID and strTemplateName stay null here; print calls iResID.toString(), so iResID must
        // be set before printing.
        iTestCaseType = new AsnDiagTestCaseTypeEnum();
        postrLostPacketRatio = null;
        postrRttAvg = null;
        postrJitter = null;
    }

    /**
     * arg.strTemplateName must be non-null, because its length is read unconditionally and a null
     * array throws NullPointerException.
     */
    public AsnDiagTemplateInfo(AsnDiagTemplateInfo arg) {
        // BigInteger is immutable, so sharing the reference is enough.
        iResID = arg.iResID;
        iTestCaseType = new AsnDiagTestCaseTypeEnum(arg.iTestCaseType);
        strTemplateName = new byte[arg.strTemplateName.length];
        // Byte arrays are copied so that changing one object's arrays does not affect the other.
        System.arraycopy(arg.strTemplateName, 0, this.strTemplateName, 0, arg.strTemplateName.length);
        if (arg.postrLostPacketRatio != null) {
            postrLostPacketRatio = new byte[arg.postrLostPacketRatio.length];
            System.arraycopy(arg.postrLostPacketRatio, 0, this.postrLostPacketRatio, 0, arg.postrLostPacketRatio.length);
        }
        if (arg.postrRttAvg != null) {
            postrRttAvg = new byte[arg.postrRttAvg.length];
            System.arraycopy(arg.postrRttAvg, 0, this.postrRttAvg, 0, arg.postrRttAvg.length);
        }
        if (arg.postrJitter != null) {
            postrJitter = new byte[arg.postrJitter.length];
            System.arraycopy(arg.postrJitter, 0, this.postrJitter, 0, arg.postrJitter.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // serializeSequence returns a marker that finishedBy uses to close this SEQUENCE, so every
        // field must be written between the two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResID);
        iTestCaseType.serialize(enc);
        enc.serializeOctetString(strTemplateName);
        if (postrLostPacketRatio != null) {
            // The implicit tag replaces the octet string's own tag, and each optional field gets a
            // distinct one so the decoder can tell which are present. For example, if only
            // postrRttAvg is set, just the element tagged with buildTag(2, 1) is written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrLostPacketRatio);
        }
        if (postrRttAvg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrRttAvg);
        }
        if (postrJitter != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrJitter);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iResID = dec.deserializeInteger();
        iTestCaseType.deserialize(dec);
        strTemplateName = dec.deserializeOctetString();
        // Tags are checked in the order serialize writes them. When isNextOptional returns true,
        // the field is not assigned and keeps its previous value, which is null on a freshly
        // constructed object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrLostPacketRatio = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrRttAvg = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrJitter = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The caller has already positioned the opening brace, so only the field lines (indent + 2
        // spaces) and the closing brace (indent spaces) are indented here.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iResID = ");
        os.print(iResID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTestCaseType = ");
        // The nested value receives indent + 2 so that its own closing brace lines up with this
        // field's line.
        iTestCaseType.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTemplateName = ");
        os.print(FStruFormat.convertToString(strTemplateName));
        os.println(',');
        if (postrLostPacketRatio != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrLostPacketRatio = ");
            os.print(FStruFormat.convertToString(postrLostPacketRatio));
            os.println(',');
        }
        if (postrRttAvg != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrRttAvg = ");
            os.print(FStruFormat.convertToString(postrRttAvg));
            os.println(',');
        }
        if (postrJitter != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrJitter = ");
            os.print(FStruFormat.convertToString(postrJitter));
            // Unlike the earlier fields, this line ends without a trailing comma.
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
        // Output goes to an in-memory buffer; close flushes the PrintStream before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
