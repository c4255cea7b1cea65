/*
 * Describes an outgoing interface as a SEQUENCE of a QAsnUniResID key, a QAsnDhcpv6Address
 * destination and an optional QAsnNVSList under implicit tag (2, 0). The two mandatory members are
 * created eagerly, so deserialize decodes straight into them and serialize calls them without null
 * checks. Encoding and decoding visit the fields in the same fixed order. print nests each
 * member's own output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDhcpv6OutIf implements FStruct {
    public QAsnUniResID ctpKey = new QAsnUniResID();
    public QAsnDhcpv6Address destinationAddr = new QAsnDhcpv6Address();
    public QAsnNVSList poExAttrList = null;

    public QAsnDhcpv6OutIf() {
    }

    public QAsnDhcpv6OutIf(QAsnDhcpv6OutIf arg) {
        // Both mandatory members are rebuilt through their own copy constructors, and the optional
        // list is copied only when arg has one.
        this.ctpKey = new QAsnUniResID(arg.ctpKey);
        this.destinationAddr = new QAsnDhcpv6Address(arg.destinationAddr);
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.ctpKey.serialize(enc);
        this.destinationAddr.serialize(enc);
        if (this.poExAttrList != null) {
            // Set immediately before the nested call so the tag applies to the list and not to
            // another element.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ctpKey.deserialize(dec);
        this.destinationAddr.deserialize(dec);
        // When isNextOptional reports false for tag (2, 0), a new list is decoded; otherwise
        // poExAttrList stays as it was, null for a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("ctpKey = ");
        this.ctpKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("destinationAddr = ");
        this.destinationAddr.print(os, indent + 2);
        // destinationAddr is always followed by a comma line, even when the optional list is
        // absent.
        os.println(',');
        if (this.poExAttrList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ++ii) {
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
