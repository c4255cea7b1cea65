/*
 * Carries one aggregate-route query item made of a QAsnUniResID key, a byte array, a BigInteger
 * and an optional QAsnNVSList, encoded as one sequence in that fixed order. serialize and
 * deserialize must walk the fields in the same order. The optional list is marked with an implicit
 * tag built from (2, 0) so the decoder can tell whether it is present. The copy constructor, print
 * and toString all read the same four fields.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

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

public class QAsnQueryAggrRouteDetailItem implements FStruct {
    public QAsnUniResID l3vpnKey;
    public byte[] filterAggrIP;
    public BigInteger filterPrefixLen;
    public QAsnNVSList poExAttrList;

    public QAsnQueryAggrRouteDetailItem() {
        l3vpnKey = new QAsnUniResID();
        poExAttrList = null;
    }

    /**
     * Deep-copies the key and the byte array, shares the immutable BigInteger, and copies the
     * optional list only when it is present. arg.filterAggrIP must not be null, or reading its
     * length throws.
     */
    public QAsnQueryAggrRouteDetailItem(QAsnQueryAggrRouteDetailItem arg) {
        l3vpnKey = new QAsnUniResID(arg.l3vpnKey);
        filterAggrIP = new byte[arg.filterAggrIP.length];
        System.arraycopy(arg.filterAggrIP, 0, filterAggrIP, 0,
                arg.filterAggrIP.length);
        filterPrefixLen = arg.filterPrefixLen;
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        l3vpnKey.serialize(enc);
        enc.serializeOctetString(filterAggrIP);
        enc.serializeInteger(filterPrefixLen);
        if (poExAttrList != null) {
            // The implicit tag is set immediately before the list is serialized so that it applies
            // to the list's encoding, which is the tag isNextOptional probes for on decode.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        l3vpnKey.deserialize(dec);
        filterAggrIP = dec.deserializeOctetString();
        filterPrefixLen = dec.deserializeInteger();
        // If the next element does not carry the (2, 0) tag, the list is treated as absent and
        // poExAttrList keeps its current value, which is null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("l3vpnKey = ");
        l3vpnKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("filterAggrIP = ");
        os.print(FStruFormat.convertToString(filterAggrIP));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("filterPrefixLen = ");
        // filterPrefixLen must be non-null here, so printing an item that has been neither set nor
        // decoded throws.
        os.print(filterPrefixLen.toString());
        os.println(',');
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
