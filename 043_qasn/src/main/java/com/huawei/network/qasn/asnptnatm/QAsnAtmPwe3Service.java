/*
 * Holds one service record: a network element ID, a service ID, name bytes, a service type and an
 * optional name-value list. It converts the record to and from an encoded sequence through the
 * fstru Encoder and Decoder. serialize and deserialize must visit the fields in the same order,
 * because the decoder reads them by position: integers, octet string, integer, then the optional
 * list under the tag built from (2, 0). print renders the same fields as indented text and
 * toString captures that text, while QAsnAtmPwe3ServiceEntry and QAsnAtmPwe3ServiceList embed this
 * type and call these methods.
 */
package com.huawei.network.qasn.asnptnatm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtmPwe3Service implements FStruct {
    /**
     * -1 is the value an integer field keeps until decoded, since deserialize only overwrites it
     * when the decoder returns a non-null integer.
     */
    public int neID = -1;

    public int serviceID = -1;

    public byte[] serviceName;

    public int serviceType = -1;

    /**
     * Optional: null leaves it out of both the encoding and the printed text.
     */
    public QAsnNVSList nvlist = null;

    public QAsnAtmPwe3Service() {}

    /**
     * The name bytes go into a new array and the list through its own copy constructor, so later
     * edits to arg's byte array don't reach this copy. arg.serviceName must be non-null, or
     * reading its length throws NullPointerException.
     */
    public QAsnAtmPwe3Service(QAsnAtmPwe3Service arg) {
        this.neID = arg.neID;
        this.serviceID = arg.serviceID;
        this.serviceName = new byte[arg.serviceName.length];
        System.arraycopy(arg.serviceName, 0, this.serviceName, 0,
                         arg.serviceName.length);
        this.serviceType = arg.serviceType;
        if (arg.nvlist != null) {
            this.nvlist = new QAsnNVSList(arg.nvlist);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.serializeInteger(BigInteger.valueOf(this.serviceID));
        enc.serializeOctetString(this.serviceName);
        enc.serializeInteger(BigInteger.valueOf(this.serviceType));
        // The list is written only when set, under an implicit tag built from (2, 0), and
        // deserialize looks for that same tag to tell whether it is present.
        if (this.nvlist != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            this.nvlist.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bigint = dec.deserializeInteger();
        if (null != bigint) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps;
            // for example, 4294967297 becomes 1.
            neID = bigint.intValue();
        }
        bigint = dec.deserializeInteger();
        if (null != bigint) {
            serviceID = bigint.intValue();
        }
        serviceName = dec.deserializeOctetString();
        bigint = dec.deserializeInteger();
        if (null != bigint) {
            serviceType = bigint.intValue();
        }
        // The list is read only when isNextOptional returns false for the (2, 0) tag. Otherwise
        // nvlist keeps whatever it held before, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                                                 0))) {
            nvlist = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,
                    0));
            nvlist.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints one field per line, each indented by indent + 2 spaces and ending with a comma, then
     * the closing brace at indent spaces with no newline after it, so the caller writes the
     * separator. With indent 0 and neID 7, the second line is "  neID = 7,".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("neID = ");

        os.print(neID);

        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("serviceID = ");

        os.print(serviceID);

        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("serviceName = ");

        os.print(FStruFormat.convertToString(serviceName));

        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("serviceType = ");

        os.print(serviceType);

        os.println(',');
        if (nvlist != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
            }

            os.print("nvlist = ");
            // The nested list gets indent + 2, so its own fields sit two spaces further right than
            // this record's.
            nvlist.print(os, indent + 2);

            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) { os.print(' ');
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
        // toString on the byte stream decodes the printed bytes with the platform default charset;
        // closing the PrintStream first flushes it.
        return baos.toString();
    }
}
