/*
 * Models one record: an AS number, an optional connection interface, a connection address, nine
 * required integer settings, a route-filter list and eight optional trailing values. serialize
 * writes the fields in declaration order and marks each optional one with its own implicit tag;
 * deserialize reads them in that same order and asks the decoder about each optional field before
 * reading it. print renders the present fields as indented name = value lines, and toString
 * gathers that output into a string. The field order and tag numbers must stay identical between
 * serialize and deserialize.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBgpPeerPgIpv4Unicast implements FStruct {
    /**
     * Raw octets, required: the copy constructor reads its length and serialize writes it without
     * a check, so it must be non-null.
     */
    public byte[] iAsNumber;
    /**
     * Optional, with the tag built from (2, 0); null means absent.
     */
    public QAsnUniResID poConnIf = null;
    public byte[] strConnIp;
    /**
     * This field and the ones after it through iRouteIdleTimeoutTime are required: serialize
     * writes each one and print calls toString on each, so all must be set first.
     */
    public BigInteger isAsSubstitute;
    public BigInteger iAllowAsLoopLimit;
    public BigInteger isPublicAsOnly;
    public BigInteger isReflectClient;
    public BigInteger iRouteLimit;
    public BigInteger iRoutePercent;
    public BigInteger iRouteAlertOnly;
    public BigInteger iRouteIdleForever;
    public BigInteger iRouteIdleTimeoutTime;
    /**
     * Required; the default constructor makes an empty list, and deserialize decodes into that
     * same instance.
     */
    public QAsnSdnRouteFilterList lstRouteFilter;
    /**
     * From here on every field is optional and null means absent; their tags are built from (2, 1)
     * through (2, 8) in declaration order.
     */
    public BigInteger poOperMask;
    public BigInteger poAdvCommunity;
    public QAsnSdnRoutePolicy poImportPolicy;
    public QAsnSdnRoutePolicy poExportPolicy;
    public BigInteger poLabelRouteCapability;
    public BigInteger poNextHopLocal;
    public BigInteger poExpMode;
    public byte[] poPeerGrpName;

    /**
     * Only the optional fields and the route-filter list are set here; iAsNumber, strConnIp and
     * the nine integers stay null until they are assigned or decoded.
     */
    public QAsnSdnBgpPeerPgIpv4Unicast() {
        this.poOperMask = null;
        this.poAdvCommunity = null;
        this.poImportPolicy = null;
        this.poExportPolicy = null;
        this.poLabelRouteCapability = null;
        this.poNextHopLocal = null;
        this.poExpMode = null;
        this.poPeerGrpName = null;
        this.lstRouteFilter = new QAsnSdnRouteFilterList();
    }

    public QAsnSdnBgpPeerPgIpv4Unicast(final QAsnSdnBgpPeerPgIpv4Unicast arg) {
        this.poOperMask = null;
        this.poAdvCommunity = null;
        this.poImportPolicy = null;
        this.poExportPolicy = null;
        this.poLabelRouteCapability = null;
        this.poNextHopLocal = null;
        this.poExpMode = null;
        this.poPeerGrpName = null;
        // The byte arrays are copied into new arrays so the copy never shares their contents with
        // arg; a null iAsNumber or strConnIp in arg makes this throw NullPointerException.
        this.iAsNumber = new byte[arg.iAsNumber.length];
        System.arraycopy(arg.iAsNumber, 0, this.iAsNumber, 0, arg.iAsNumber.length);
        if (arg.poConnIf != null) {
            this.poConnIf = new QAsnUniResID(arg.poConnIf);
        }

        this.strConnIp = new byte[arg.strConnIp.length];
        System.arraycopy(arg.strConnIp, 0, this.strConnIp, 0, arg.strConnIp.length);
        // BigInteger values are immutable, so sharing the references is enough.
        this.isAsSubstitute = arg.isAsSubstitute;
        this.iAllowAsLoopLimit = arg.iAllowAsLoopLimit;
        this.isPublicAsOnly = arg.isPublicAsOnly;
        this.isReflectClient = arg.isReflectClient;
        this.iRouteLimit = arg.iRouteLimit;
        this.iRoutePercent = arg.iRoutePercent;
        this.iRouteAlertOnly = arg.iRouteAlertOnly;
        this.iRouteIdleForever = arg.iRouteIdleForever;
        this.iRouteIdleTimeoutTime = arg.iRouteIdleTimeoutTime;
        // The route-filter list is rebuilt through its copy constructor, not shared with arg.
        this.lstRouteFilter = new QAsnSdnRouteFilterList(arg.lstRouteFilter);
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }

        if (arg.poAdvCommunity != null) {
            this.poAdvCommunity = arg.poAdvCommunity;
        }

        if (arg.poImportPolicy != null) {
            // The policies are rebuilt only when present, so an absent one stays null in the copy.
            this.poImportPolicy = new QAsnSdnRoutePolicy(arg.poImportPolicy);
        }

        if (arg.poExportPolicy != null) {
            this.poExportPolicy = new QAsnSdnRoutePolicy(arg.poExportPolicy);
        }

        if (arg.poLabelRouteCapability != null) {
            this.poLabelRouteCapability = arg.poLabelRouteCapability;
        }

        if (arg.poNextHopLocal != null) {
            this.poNextHopLocal = arg.poNextHopLocal;
        }

        if (arg.poExpMode != null) {
            this.poExpMode = arg.poExpMode;
        }

        if (arg.poPeerGrpName != null) {
            // The group name gets its own array, like the required byte arrays.
            this.poPeerGrpName = new byte[arg.poPeerGrpName.length];
            System.arraycopy(arg.poPeerGrpName, 0, this.poPeerGrpName, 0, arg.poPeerGrpName.length);
        }

    }

    public void serialize(final Encoder enc)
            throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.iAsNumber);
        if (this.poConnIf != null) {
            // setNextImplicit affects only the next item written, so it has to come immediately
            // before that item's serialize call.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poConnIf.serialize(enc);
        }

        // strConnIp follows the optional poConnIf, so deserialize checks for poConnIf between
        // reading iAsNumber and strConnIp.
        enc.serializeOctetString(this.strConnIp);
        enc.serializeInteger(this.isAsSubstitute);
        enc.serializeInteger(this.iAllowAsLoopLimit);
        enc.serializeInteger(this.isPublicAsOnly);
        enc.serializeInteger(this.isReflectClient);
        enc.serializeInteger(this.iRouteLimit);
        enc.serializeInteger(this.iRoutePercent);
        enc.serializeInteger(this.iRouteAlertOnly);
        enc.serializeInteger(this.iRouteIdleForever);
        enc.serializeInteger(this.iRouteIdleTimeoutTime);
        // The list writes itself as a nested value after the nine integers and before the optional
        // trailing fields.
        this.lstRouteFilter.serialize(enc);
        if (this.poOperMask != null) {
            // If only poOperMask and poExpMode are set, the output after the list carries the (2,
            // 1) value and then the (2, 7) value, and nothing for tags (2, 2) to (2, 6) or (2, 8).
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.poOperMask);
        }

        if (this.poAdvCommunity != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.poAdvCommunity);
        }

        if (this.poImportPolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poImportPolicy.serialize(enc);
        }

        if (this.poExportPolicy != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.poExportPolicy.serialize(enc);
        }

        if (this.poLabelRouteCapability != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(this.poLabelRouteCapability);
        }

        if (this.poNextHopLocal != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(this.poNextHopLocal);
        }

        if (this.poExpMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(this.poExpMode);
        }

        if (this.poPeerGrpName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(this.poPeerGrpName);
        }

        // Closes the sequence using the number that serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec)
            throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.iAsNumber = dec.deserializeOctetString();
        // The QAsnUniResID is created only when the decoder does not report the field absent;
        // otherwise poConnIf keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poConnIf = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poConnIf.deserialize(dec);
        }

        this.strConnIp = dec.deserializeOctetString();
        this.isAsSubstitute = dec.deserializeInteger();
        this.iAllowAsLoopLimit = dec.deserializeInteger();
        this.isPublicAsOnly = dec.deserializeInteger();
        this.isReflectClient = dec.deserializeInteger();
        this.iRouteLimit = dec.deserializeInteger();
        this.iRoutePercent = dec.deserializeInteger();
        this.iRouteAlertOnly = dec.deserializeInteger();
        this.iRouteIdleForever = dec.deserializeInteger();
        this.iRouteIdleTimeoutTime = dec.deserializeInteger();
        // Decodes into the list made by the constructor rather than into a new one.
        this.lstRouteFilter.deserialize(dec);
        // Each optional check uses the same tag that serialize used for that field; an absent
        // field is left unchanged, not reset to null, so reusing an object can carry old values
        // forward.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poOperMask = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poAdvCommunity = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // A policy object is created only when that policy is present in the input.
            this.poImportPolicy = new QAsnSdnRoutePolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poImportPolicy.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poExportPolicy = new QAsnSdnRoutePolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poExportPolicy.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poLabelRouteCapability = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poNextHopLocal = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.poExpMode = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.poPeerGrpName = dec.deserializeOctetString();
        }

        // Ends the sequence opened by deserializeSequence, using its number.
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        // With indent 0, each present field is printed as two spaces, then "name = value", then
        // ",". Only poPeerGrpName ends with a plain newline, so when it is absent the last printed
        // line keeps its comma.
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iAsNumber = ");
        // Byte arrays are turned into text by FStruFormat.convertToString rather than printed as
        // raw bytes.
        os.print(FStruFormat.convertToString(this.iAsNumber));
        os.println(',');
        if (this.poConnIf != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poConnIf = ");
            // The nested print continues on the label's line and indents its closing brace by
            // indent + 2.
            this.poConnIf.print(os, indent + 2);
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strConnIp = ");
        os.print(FStruFormat.convertToString(this.strConnIp));
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("isAsSubstitute = ");
        os.print(this.isAsSubstitute.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iAllowAsLoopLimit = ");
        os.print(this.iAllowAsLoopLimit.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("isPublicAsOnly = ");
        os.print(this.isPublicAsOnly.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("isReflectClient = ");
        os.print(this.isReflectClient.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iRouteLimit = ");
        os.print(this.iRouteLimit.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iRoutePercent = ");
        os.print(this.iRoutePercent.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iRouteAlertOnly = ");
        os.print(this.iRouteAlertOnly.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iRouteIdleForever = ");
        os.print(this.iRouteIdleForever.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iRouteIdleTimeoutTime = ");
        os.print(this.iRouteIdleTimeoutTime.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("lstRouteFilter = ");
        // The list prints its own braces, with its elements indented by a further two spaces.
        this.lstRouteFilter.print(os, indent + 2);
        os.println(',');
        if (this.poOperMask != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }

        if (this.poAdvCommunity != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poAdvCommunity = ");
            os.print(this.poAdvCommunity.toString());
            os.println(',');
        }

        if (this.poImportPolicy != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poImportPolicy = ");
            this.poImportPolicy.print(os, indent + 2);
            os.println(',');
        }

        if (this.poExportPolicy != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExportPolicy = ");
            this.poExportPolicy.print(os, indent + 2);
            os.println(',');
        }

        if (this.poLabelRouteCapability != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poLabelRouteCapability = ");
            os.print(this.poLabelRouteCapability.toString());
            os.println(',');
        }

        if (this.poNextHopLocal != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poNextHopLocal = ");
            os.print(this.poNextHopLocal.toString());
            os.println(',');
        }

        if (this.poExpMode != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExpMode = ");
            os.print(this.poExpMode.toString());
            os.println(',');
        }

        if (this.poPeerGrpName != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poPeerGrpName = ");
            // This is the last possible field, so it is followed by a newline and no comma.
            os.print(FStruFormat.convertToString(this.poPeerGrpName));
            os.println();
        }

        // The closing brace sits at the caller's indent with no newline after it, so the caller
        // adds the comma or newline that follows.
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Prints into an in-memory PrintStream, closes it so all output is flushed, then decodes the
     * bytes with the platform default charset.
     */
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
