/*
 * Carries duckID and a fiber info list, plus an optional duckName byte string and an optional
 * poExAttrList, as one SEQUENCE. duckID and fiberList are always written and read. Each optional
 * field is written only when non-null, under the implicit tag built from (2, 0) or (2, 1), and
 * read only when isNextOptional returns false for that tag. Copying, encoding and printing all
 * treat null as absent for the two optional fields.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDuckInfo implements FStruct {
    /**
     * duckID keeps -1 when the decoder returns no integer for it.
     */
    public int duckID = -1;
    public QAsnFiberInfoList fiberList;
    /**
     * For both duckName and poExAttrList, null means the field is absent: it is neither encoded
     * nor printed.
     */
    public byte[] duckName = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnDuckInfo() {
        this.fiberList = new QAsnFiberInfoList();
    }

    /**
     * duckName gets its own byte array, and poExAttrList is rebuilt as a new list object. An
     * absent field stays null in the copy.
     */
    public QAsnDuckInfo(QAsnDuckInfo arg) {
        this.duckID = arg.duckID;
        this.fiberList = new QAsnFiberInfoList(arg.fiberList);
        if (null != arg.duckName) {
            this.duckName = new byte[arg.duckName.length];
            System.arraycopy(arg.duckName, 0, this.duckName, 0, arg.duckName.length);
        }
        if (null != arg.poExAttrList) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.duckID));
        this.fiberList.serialize(enc);
        if (null != this.duckName) {
            // The tags (2, 0) for duckName and (2, 1) for poExAttrList must match the tags
            // deserialize tests, in the same order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.duckName);
        }
        if (null != this.poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.duckID = bi.intValue();
        }
        this.fiberList.deserialize(dec);
        // When the tag reports duckName absent, duckName keeps its earlier value, which is null on
        // a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.duckName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A fresh list replaces any earlier poExAttrList, so decoding into a reused object
            // does not merge entries.
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("duckID = ");
        os.print(this.duckID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("fiberList = ");
        this.fiberList.print(os, indent + 2);
        os.println(',');

        // The duckName line ends with a comma even when poExAttrList is absent and nothing follows
        // it.
        if (null != this.duckName) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("duckName = ");
            os.print(FStruFormat.convertToString(this.duckName));
            os.println(',');
        }

        if (null != this.poExAttrList) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }

        // The closing brace is indented by the caller's indent, so nested output lines up with the
        // field that holds it.
        for (ii = 0; ii < indent; ii++) {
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
