/*
 * Holds one trail's route data, a mandatory octet-string ID plus two optional lists, and converts
 * it to and from an encoded SEQUENCE through the Encoder and Decoder. The print methods and
 * toString give an indented text dump. serialize and deserialize must visit the fields in the same
 * order and use the same tag pair for each optional list, because the decoder finds an optional
 * list only by peeking for its tag. Absent lists are held as null, and the copy constructor,
 * serialize and print all skip them.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnElineTrailRouteAllInfo implements FStruct {
    /**
     * Mandatory field with no default. The copy constructor reads its length, so it must be
     * non-null there.
     */
    public byte[] elineTrailUniqueID;
    public QAsnElineTrailRouteInfoList routeInfoList = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnElineTrailRouteAllInfo() {
    }

    public QAsnElineTrailRouteAllInfo(QAsnElineTrailRouteAllInfo arg) {
        // Copies the ID bytes into a new array, so the copy and the source do not share it. The
        // optional lists are copied through their own copy constructors only when present;
        // otherwise they stay null.
        this.elineTrailUniqueID = new byte[arg.elineTrailUniqueID.length];
        System.arraycopy(arg.elineTrailUniqueID, 0, this.elineTrailUniqueID, 0, arg.elineTrailUniqueID.length);
        if (arg.routeInfoList != null) {
            this.routeInfoList = new QAsnElineTrailRouteInfoList(arg.routeInfoList);
        }

        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is passed to finishedBy at the end to close this same SEQUENCE.
        // Everything written in between belongs inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.elineTrailUniqueID);
        if (this.routeInfoList != null) {
            // The implicit tag is set just before the list writes itself, so it applies to that
            // list. deserialize expects the same (2, 0) pair at this position.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.routeInfoList.serialize(enc);
        }

        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.elineTrailUniqueID = dec.deserializeOctetString();
        // A false result from isNextOptional means the field is present, so the list is created
        // and decoded under the same implicit tag. Otherwise it stays null and the (2, 1) field is
        // tested next.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.routeInfoList = new QAsnElineTrailRouteInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.routeInfoList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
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

        os.print("elineTrailUniqueID = ");
        os.print(FStruFormat.convertToString(this.elineTrailUniqueID));
        os.println(',');
        // Optional fields are printed only when set, and the last one ends with a bare newline
        // instead of a comma. With only the ID set and indent 0, the output is the header line,
        // then two spaces and "elineTrailUniqueID = ...,", then "}".
        if (this.routeInfoList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("routeInfoList = ");
            this.routeInfoList.print(os, indent + 2);
            os.println(',');
        }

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
        this.print(os, 0);
    }

    public String toString() {
        // Renders the print output into a byte buffer. Closing the PrintStream flushes it before
        // the buffer is turned into a String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
