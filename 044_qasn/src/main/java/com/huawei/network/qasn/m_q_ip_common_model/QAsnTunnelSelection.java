/*
 * Represents a SEQUENCE with two required integers, neID and type, and eleven optional members,
 * and encodes, decodes, deep-copies and prints it. serialize writes neID, then the optional
 * poVrID, then type, then the remaining optional members in a fixed order, each under its own
 * implicit tag built from (2, 0) through (2, 10). deserialize consumes them in exactly that order,
 * detecting each optional member by checking the next tag. A null optional field means absent: it
 * is neither encoded nor printed. Nested members such as poTnlDynSel and poExAttrList encode and
 * decode themselves through the same Encoder and Decoder.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelSelection implements FStruct {

    /**
     * neID and type start at -1 and are encoded as -1 unless set; every optional member starts
     * null, so a fresh object encodes only the two required integers.
     */
    public QAsnTunnelSelection() {
        neID = -1;
        poVrID = null;
        type = -1;
        poTnlPolicy = null;
        poTnlVpnBinding = null;
        poTnlKey = null;
        poTnlDynSel = null;
        poOperMask = null;
        poTnlPolicyAttr = null;
        poEgressTnlKey = null;
        poExAttrList = null;
        poEvpn = null;
        poDest = null;
    }

    /** Copy constructor. Creates a clone (deep copy) */
    public QAsnTunnelSelection(QAsnTunnelSelection arg) {
        // Byte arrays are copied element by element and nested members go through their own copy
        // constructors, while the immutable Integer members poVrID, poOperMask and poEvpn end up
        // as the same objects. A null source member leaves the target null, as set by the field
        // declarations.
        neID = arg.neID;
        if (arg.poVrID != null) {
            poVrID = arg.poVrID;
        }
        type = arg.type;
        if (arg.poTnlPolicy != null) {
            poTnlPolicy = new byte[arg.poTnlPolicy.length];
            System.arraycopy(arg.poTnlPolicy, 0, poTnlPolicy, 0,
                    arg.poTnlPolicy.length);
        }
        if (arg.poTnlVpnBinding != null) {
            poTnlVpnBinding = new QAsnTunnelVpnBinding(arg.poTnlVpnBinding);
        }
        if (arg.poTnlKey != null) {
            poTnlKey = new QAsnUniResID(arg.poTnlKey);
        }
        if (arg.poTnlDynSel != null) {
            poTnlDynSel = new QAsnTunnelDynSel(arg.poTnlDynSel);
        }
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poTnlPolicyAttr != null) {
            poTnlPolicyAttr = new QAsnTnlPolicy(arg.poTnlPolicyAttr);
        }
        if (arg.poEgressTnlKey != null) {
            poEgressTnlKey = new QAsnUniResID(arg.poEgressTnlKey);
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poEvpn != null) {
            poEvpn = arg.poEvpn;
        }
        if (arg.poDest != null) {
            poDest = new byte[arg.poDest.length];
            System.arraycopy(arg.poDest, 0, poDest, 0, arg.poDest.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // neID and type are always written without a tag; poVrID sits between them and is written
        // only when non-null, under the tag built from (2, 0).
        enc.serializeInteger(BigInteger.valueOf(neID));

        if (poVrID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poVrID.intValue()));
        }

        enc.serializeInteger(BigInteger.valueOf(type));

        // Each optional member below follows the same pattern: setNextImplicit is called
        // immediately before the member's own encoding call so that it applies to that member, and
        // the tag's second number rises by one in field order, up to (2, 10) for poDest.
        if (poTnlPolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poTnlPolicy);
        }

        if (poTnlVpnBinding != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poTnlVpnBinding.serialize(enc);
        }

        if (poTnlKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poTnlKey.serialize(enc);
        }

        if (poTnlDynSel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poTnlDynSel.serialize(enc);
        }

        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        if (poTnlPolicyAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poTnlPolicyAttr.serialize(enc);
        }

        if (poEgressTnlKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poEgressTnlKey.serialize(enc);
        }

        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poExAttrList.serialize(enc);
        }

        if (poEvpn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(poEvpn.intValue()));
        }

        if (poDest != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(poDest);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Example: for input encoded from neID 7, type 1 and poEvpn 3 on a fresh object, neID and type
     * are read, every other optional check reports its member missing, and only poEvpn is set, to
     * 3, leaving the other optionals null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A null integer from the decoder leaves neID unchanged, which is -1 on a fresh object;
        // type below is treated the same way.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }

        // An optional member is read only when isNextOptional returns false for its tag. Otherwise
        // it is skipped and the field keeps whatever value it already had, so decoding into a
        // reused object can keep optionals from earlier use.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 keeps poVrID non-null even if the decoder returns a null integer;
            // poOperMask and poEvpn use the same preset.
            poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poVrID = bi1.intValue();
            }
        }

        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            type = bi1.intValue();
        }

        // Octet-string optionals take the decoder's array directly with no preset, so a null from
        // the decoder leaves poTnlPolicy null; poDest works the same way.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poTnlPolicy = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Nested optionals are replaced by a fresh object before decoding, so nothing from a
            // previous value survives inside them.
            poTnlVpnBinding = new QAsnTunnelVpnBinding();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poTnlVpnBinding.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poTnlKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poTnlKey.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poTnlDynSel = new QAsnTunnelDynSel();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poTnlDynSel.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                poOperMask = bi2.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poTnlPolicyAttr = new QAsnTnlPolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poTnlPolicyAttr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poEgressTnlKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poEgressTnlKey.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poExAttrList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            poEvpn = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2) {
                poEvpn = bi2.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poDest = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints neID and type always and each optional member only when non-null, one "name = value"
     * line per field indented by indent + 2, with nested members printed at that deeper indent.
     * With indent 0 and only the required fields set, the output is the header line, "  neID =
     * 5,", "  type = 2," and a closing brace.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');

        }
        os.print("neID = ");
        os.print(neID);

        os.println(',');

        if (poVrID != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poVrID = ");
            os.print(poVrID.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');

        }
        os.print("type = ");
        os.print(type);

        os.println(',');

        if (poTnlPolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poTnlPolicy = ");
            os.print(FStruFormat.convertToString(poTnlPolicy));

            os.println(',');
        }

        if (poTnlVpnBinding != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poTnlVpnBinding = ");
            poTnlVpnBinding.print(os, indent + 2);

            os.println(',');
        }

        if (poTnlKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poTnlKey = ");
            poTnlKey.print(os, indent + 2);

            os.println(',');
        }

        if (poTnlDynSel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poTnlDynSel = ");
            poTnlDynSel.print(os, indent + 2);

            os.println(',');
        }

        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        if (poTnlPolicyAttr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poTnlPolicyAttr = ");
            poTnlPolicyAttr.print(os, indent + 2);

            os.println(',');
        }

        if (poEgressTnlKey != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poEgressTnlKey = ");
            poEgressTnlKey.print(os, indent + 2);

            os.println(',');
        }

        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);

            os.println(',');
        }

        if (poEvpn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poEvpn = ");
            os.print(poEvpn.toString());
            os.println(',');
        }

        // poDest's line ends with a plain newline instead of the comma used by every other field.
        if (poDest != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');

            }
            os.print("poDest = ");
            os.print(FStruFormat.convertToString(poDest));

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

    /**
     * Renders the print output into an in-memory buffer; closing the PrintStream flushes it before
     * the bytes are turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Required: always encoded and printed, and -1 after the default constructor.
     */
    public int neID;

    /**
     * This field and every field after type use null to mean absent, in which case serialize and
     * print skip it.
     */
    public Integer poVrID = null;

    public int type;

    public byte[] poTnlPolicy = null;

    public QAsnTunnelVpnBinding poTnlVpnBinding = null;

    public QAsnUniResID poTnlKey = null;

    public QAsnTunnelDynSel poTnlDynSel = null;

    public Integer poOperMask = null;

    public QAsnTnlPolicy poTnlPolicyAttr = null;

    public QAsnUniResID poEgressTnlKey = null;

    public QAsnNVSList poExAttrList = null;

    public Integer poEvpn = null;

    public byte[] poDest = null;

}
