/*
 * Holds one DHCP relay configuration record and converts it to and from an encoded sequence
 * through the FStruct Encoder/Decoder, with print and toString producing a readable dump. Fields
 * are of two kinds. Plain int fields and the three list fields are always written, in a fixed
 * order. Nullable fields are optional: each is written only when non-null, preceded by an implicit
 * tag from buildTag(2, n), where n runs from 0 to 5 in field order. serialize and deserialize must
 * walk the fields in exactly the same order, because the decoder matches each optional field by
 * position and tag.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/// SEQUENCE ////

public class QAsnDhcpRelay implements FStruct {
    /**
     * Mandatory ints start at -1. An object whose field was never assigned therefore encodes and
     * prints -1 for it, and deserialize leaves -1 in place when the decoder yields a null integer.
     */
    public int enableState = -1;

    public QAsnDhcpAddressList serverAddrList = new QAsnDhcpAddressList();

    public int relayBoundLimit = -1;

    public int serverSelectPolicy = -1;

    public int tos = -1;

    /**
     * For every nullable field, null means absent. serialize skips it, print omits its line, and
     * the copy constructor leaves it null.
     */
    public Integer poOperMask = null;

    public QAsnDhcpAddressList ipRelayGiaddrList = new QAsnDhcpAddressList();

    public Integer poOption82Mode = null;

    public QAsnOption82ConfList lstOption82Conf = new QAsnOption82ConfList();

    public byte postrIPRelaySourceIPAddr[] = null;

    public QAsnNVSList poExAttrList = null;

    public Integer poIpttlValue = null;

    public Integer poEnableVlanBroadcast = null;

    public QAsnDhcpRelay() {
    }

    /**
     * Builds a new object from arg. Integer values are immutable, so sharing them is harmless.
     * Each list field gets a new list object built from the source list, so the two records never
     * hold the same list instance. The byte array is copied element by element. Passing a null arg
     * throws NullPointerException.
     */
    public QAsnDhcpRelay(QAsnDhcpRelay arg) {
        enableState = arg.enableState;
        serverAddrList = new QAsnDhcpAddressList(arg.serverAddrList);
        relayBoundLimit = arg.relayBoundLimit;
        serverSelectPolicy = arg.serverSelectPolicy;
        tos = arg.tos;
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        ipRelayGiaddrList = new QAsnDhcpAddressList(arg.ipRelayGiaddrList);
        if (arg.poOption82Mode != null) {
            poOption82Mode = arg.poOption82Mode;
        }
        lstOption82Conf = new QAsnOption82ConfList(arg.lstOption82Conf);
        // Allocating a new array means that later writes into either record's source-address bytes
        // do not show up in the other record.
        if (arg.postrIPRelaySourceIPAddr != null) {
            postrIPRelaySourceIPAddr = new byte[arg.postrIPRelaySourceIPAddr.length];
            System.arraycopy(arg.postrIPRelaySourceIPAddr, 0, postrIPRelaySourceIPAddr, 0,
                    arg.postrIPRelaySourceIPAddr.length);
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poIpttlValue != null) {
            poIpttlValue = arg.poIpttlValue;
        }
        if (arg.poEnableVlanBroadcast != null) {
            poEnableVlanBroadcast = arg.poEnableVlanBroadcast;
        }
    }

    /**
     * Writes the sequence in declaration order. Mandatory values go out untagged. Each present
     * optional value follows its own setNextImplicit call with tag (2, 0) through (2, 5).
     * Reordering any step here without the same change in deserialize breaks decoding.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(enableState));

        serverAddrList.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(relayBoundLimit));

        enc.serializeInteger(BigInteger.valueOf(serverSelectPolicy));

        enc.serializeInteger(BigInteger.valueOf(tos));

        // The tag is set immediately before the value it belongs to. Its second argument must
        // match the one that deserialize passes to isNextOptional for the same field.
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        ipRelayGiaddrList.serialize(enc);

        if (poOption82Mode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poOption82Mode.intValue()));
        }

        lstOption82Conf.serialize(enc);

        if (postrIPRelaySourceIPAddr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrIPRelaySourceIPAddr);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        }
        if (poIpttlValue != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poIpttlValue.intValue()));
        }
        if (poEnableVlanBroadcast != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poEnableVlanBroadcast.intValue()));
        }
        // seq_nr, obtained from serializeSequence at the start, is handed back here so that the
        // encoder can close this sequence after the last field.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in the same order that serialize writes them. When the decoder returns null for
     * a mandatory integer, the field keeps its current value. Optional fields that are not found
     * keep their current value too (null on a freshly built object). Nothing is reset first.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger enableStateValue = dec.deserializeInteger();

        if (null != enableStateValue) {
            enableState = enableStateValue.intValue();
        }

        serverAddrList.deserialize(dec);

        BigInteger relayBoundLimitValue = dec.deserializeInteger();

        if (null != relayBoundLimitValue) {
            relayBoundLimit = relayBoundLimitValue.intValue();
        }

        BigInteger serverSelectPolicyValue = dec.deserializeInteger();

        if (null != serverSelectPolicyValue) {
            serverSelectPolicy = serverSelectPolicyValue.intValue();
        }

        BigInteger tosValue = dec.deserializeInteger();

        if (null != tosValue) {
            tos = tosValue.intValue();
        }

        // The field is decoded only when isNextOptional reports false for tag (2, 0). Otherwise
        // the decoder moves on to ipRelayGiaddrList.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is set to 0 before the read, so a tag that is present but decodes to a
            // null integer leaves 0 here rather than null.
            poOperMask = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger value = dec.deserializeInteger();

            if (null != value) {
                // BigInteger.intValue keeps only the low 32 bits. For example, a decoded
                // 4294967297 (2^32 + 1) becomes 1.
                poOperMask = value.intValue();
            }
        }

        ipRelayGiaddrList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poOption82Mode = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 1));

            BigInteger value = dec.deserializeInteger();

            if (null != value) {
                poOption82Mode = value.intValue();
            }
        }

        lstOption82Conf.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));

            // The decoder's array is stored as is, with no placeholder step, unlike the optional
            // integers.
            postrIPRelaySourceIPAddr = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A fresh list is created before decoding, so the list read here replaces any list
            // previously held in poExAttrList.
            poExAttrList = new QAsnNVSList();

            dec.setNextImplicit(Decoder.buildTag(2, 3));

            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poIpttlValue = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 4));

            BigInteger value = dec.deserializeInteger();

            if (null != value) {
                poIpttlValue = value.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poEnableVlanBroadcast = new Integer(0);

            dec.setNextImplicit(Decoder.buildTag(2, 5));

            BigInteger value = dec.deserializeInteger();

            if (null != value) {
                poEnableVlanBroadcast = value.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints one "name = value," line per field at indent + 2 spaces and skips absent optional
     * fields. Nested lists print themselves at the deeper indent. The closing brace goes at indent
     * and is not followed by a newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("enableState");
        os.print(" = ");
        os.print(enableState);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serverAddrList");
        os.print(" = ");
        serverAddrList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("relayBoundLimit");
        os.print(" = ");
        os.print(relayBoundLimit);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serverSelectPolicy");
        os.print(" = ");
        os.print(serverSelectPolicy);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tos");
        os.print(" = ");
        os.print(tos);
        os.println(',');

        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask");
            os.print(" = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ipRelayGiaddrList");
        os.print(" = ");
        ipRelayGiaddrList.print(os, indent + 2);
        os.println(',');

        if (poOption82Mode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOption82Mode");
            os.print(" = ");
            os.print(poOption82Mode.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstOption82Conf");
        os.print(" = ");
        lstOption82Conf.print(os, indent + 2);
        os.println(',');

        if (postrIPRelaySourceIPAddr != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("postrIPRelaySourceIPAddr");
            os.print(" = ");
            os.print(FStruFormat.convertToString(postrIPRelaySourceIPAddr));
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList");
            os.print(" = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poIpttlValue != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poIpttlValue");
            os.print(" = ");
            os.print(poIpttlValue.toString());
            os.println(',');
        }
        if (poEnableVlanBroadcast != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poEnableVlanBroadcast");
            os.print(" = ");
            os.print(poEnableVlanBroadcast.toString());
            // Only this last optional field ends without a comma. When it is absent, the preceding
            // printed line keeps its trailing comma before the closing brace.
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
     * Collects the print(os, 0) output in memory. PrintStream and ByteArrayOutputStream.toString
     * both use the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
/* vim:et sts=4 sw=4
 */
