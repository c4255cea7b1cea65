/*
 * Groups one service with its links, an active-state integer and two optional parts, a PW MPLS
 * entry and a service priority map, and encodes or decodes them as one sequence. serialize
 * delegates the nested service and link list to their own serialize methods, then writes the
 * integer, then pw under the tag built from (2, 0) and priMap under (2, 1). deserialize must
 * mirror that order exactly. print and toString give an indented text form that nests the output
 * of each part, and QAsnAtmPwe3ServiceEntryList holds these entries.
 */
package com.huawei.network.qasn.asnptnatm;

import com.huawei.network.qasn.asnptnpw.QAsnPwMplsEntry;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmPwe3ServiceEntry implements FStruct {
    /**
     * service and links start as empty objects, so on a fresh entry they are non-null and
     * serialize always writes them.
     */
    public QAsnAtmPwe3Service service = new QAsnAtmPwe3Service();

    public QAsnAtmLinkList links = new QAsnAtmLinkList();

    public int activeState = -1;

    /**
     * pw and priMap are optional; null leaves them out of both the encoding and the printed text.
     */
    public QAsnPwMplsEntry pw = null;

    public QAsnSrvPriMap priMap = null;

    public QAsnAtmPwe3ServiceEntry() {}

    /**
     * Each part is copied through its own copy constructor, and the service copy needs
     * arg.service.serviceName to be non-null.
     */
    public QAsnAtmPwe3ServiceEntry(QAsnAtmPwe3ServiceEntry arg) {
        this.service = new QAsnAtmPwe3Service(arg.service);
        this.links = new QAsnAtmLinkList(arg.links);
        this.activeState = arg.activeState;
        if (arg.pw != null) {
            this.pw = new QAsnPwMplsEntry(arg.pw);
        }
        if (arg.priMap != null) {
            this.priMap = new QAsnSrvPriMap(arg.priMap);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The service and link list are written inline in this sequence, each one opening and
        // closing its own inner sequence.
        service.serialize(enc);

        links.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(this.activeState));
        if (this.pw != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    0));
            this.pw.serialize(enc);
        }
        // priMap uses the (2, 1) tag rather than pw's (2, 0), which lets the decoder tell which
        // optional part follows when only one is present.
        if (this.priMap != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                    1));
            this.priMap.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing service and links objects, so their defaults or earlier values
        // stay in place wherever the input leaves a field out.
        service.deserialize(dec);

        links.deserialize(dec);

        BigInteger bigint = dec.deserializeInteger();
        if (null != bigint) {
            activeState = bigint.intValue();
        }
        // pw is checked before priMap to match the write order; swapping these checks would
        // misread an entry that carries both parts.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                                                 0))) {
            pw = new QAsnPwMplsEntry();
            dec.setNextImplicit(Decoder.buildTag(2,
                    0));
            pw.deserialize(dec);
        }
        // If priMap is absent, the field keeps its prior value, which is null on a fresh entry.
        if (!dec.isNextOptional(Decoder.buildTag(2,
                                                 1))) {
            priMap = new QAsnSrvPriMap();
            dec.setNextImplicit(Decoder.buildTag(2,
                    1));
            priMap.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("service = ");
        service.print(os, indent + 2);

        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("links = ");
        links.print(os, indent + 2);

        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
        }

        os.print("activeState = ");

        os.print(activeState);

        os.println(',');
        // Each optional part gets a line only when set, and the pw line ends with a comma whether
        // or not priMap follows.
        if (pw != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
            }

            os.print("pw = ");
            pw.print(os, indent + 2);

            os.println(',');
        }
        if (priMap != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
            }

            os.print("priMap = ");
            priMap.print(os, indent + 2);

            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) { os.print(' ');
        }

        // No newline follows the closing brace, so a list or parent printer adds its own
        // separator.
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
