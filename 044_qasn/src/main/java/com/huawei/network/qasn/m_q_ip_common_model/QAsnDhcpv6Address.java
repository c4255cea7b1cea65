/*
 * Models one address entry as a SEQUENCE of a mandatory octet string followed by an optional
 * QAsnNVSList carried under implicit tag (2, 0). serialize and deserialize walk the fields in the
 * same order. They bracket them with the number returned when the sequence was opened, which
 * finishedBy needs to close it. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDhcpv6Address implements FStruct {
    public byte[] ipAddress;
    public QAsnNVSList poExAttrList = null;

    public QAsnDhcpv6Address() {
    }

    public QAsnDhcpv6Address(QAsnDhcpv6Address arg) {
        // The byte array is duplicated, while the optional list goes through the QAsnNVSList copy
        // constructor only when present, leaving null otherwise.
        this.ipAddress = new byte[arg.ipAddress.length];
        System.arraycopy(arg.ipAddress, 0, this.ipAddress, 0, arg.ipAddress.length);
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.ipAddress);
        if (this.poExAttrList != null) {
            // The implicit tag must be set right before the nested serialize so it replaces that
            // element's own tag; deserialize sets the same tag before decoding it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ipAddress = dec.deserializeOctetString();
        // The list is built and decoded only when isNextOptional reports false for tag (2, 0);
        // otherwise the field stays null.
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

        os.print("ipAddress = ");
        os.print(FStruFormat.convertToString(this.ipAddress));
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
