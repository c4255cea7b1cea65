/*
 * Pairs a CP index with three optional components (a version string, a serial number and an SFP
 * information list) and converts them to and from the fstru encoding as one sequence. A null
 * component is treated as absent: serialize skips it, deserialize fills it only when its tag is
 * found, and print omits its name and value. The copy constructor duplicates whichever components
 * are present.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndex;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The ASN.1 definition of type QAsnCPExInfo
 */
@Deprecated
public class QAsnCPExInfo implements FStruct {
    public QAsnCPIndex cpIndex = new QAsnCPIndex();
    /**
     * These three default to null, which is the absent state; give one a value to have it encoded
     * under its tag.
     */
    public byte[] version = null;
    public byte[] serialNo = null;
    public QAsnPortSFPInfoList sfpInfoList = null;

    /**
     * The default constructor
     */
    public QAsnCPExInfo() {
    }

    /**
     * The copy constructor; absent optional components stay null
     */
    public QAsnCPExInfo(final QAsnCPExInfo arg) {
        cpIndex = new QAsnCPIndex(arg.cpIndex);
        if (arg.version != null) {
            // The byte arrays are copied into new arrays, so the copy shares no bytes with arg;
            // the list is rebuilt through its own copy constructor.
            version = new byte[arg.version.length];
            System.arraycopy(arg.version, 0, version, 0, arg.version.length);
        }
        if (arg.serialNo != null) {
            serialNo = new byte[arg.serialNo.length];
            System.arraycopy(arg.serialNo, 0, serialNo, 0, arg.serialNo.length);
        }

        if (arg.sfpInfoList != null) {
            sfpInfoList = new QAsnPortSFPInfoList(arg.sfpInfoList);
        }
    }

    /**
     * The serialize method
     */
    public void serialize(final Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        cpIndex.serialize(enc);
        if (version != null) {
            // The tags (2, 0), (2, 1) and (2, 2) set before each optional value must match those
            // that deserialize probes, and each is set directly before the value it applies to.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(version);
        }

        if (serialNo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(serialNo);
        }

        if (sfpInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            sfpInfoList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }


    /**
     * The deserialize method
     */
    public void deserialize(final Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        cpIndex.deserialize(dec);

        // A component is read only when isNextOptional reports false for its tag. Otherwise the
        // field keeps its current value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            version = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            serialNo = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // A new list is created before decoding, so a list held from an earlier decode is
            // replaced rather than appended to.
            sfpInfoList = new QAsnPortSFPInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            sfpInfoList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }


    /**
     * The print method
     *
     * @param os     PrintStream
     * @param indent int
     */
    public void print(final PrintStream os, final int indent) {
        int ii;

        os.println("-- asn file name: QAsnCPExInfo --");
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("cpIndex = ");
        cpIndex.print(os, indent + 2);
        os.println(',');

        if (version != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("version = ");
            try {
                (new FormatedOutputStream(os)).write(version);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');

        if (serialNo != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("serialNo = ");
            try {
                (new FormatedOutputStream(os)).write(serialNo);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');

        if (sfpInfoList != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("sfpInfoList = ");
            sfpInfoList.print(os, indent + 2);
        }

        // This newline ends the last field line before the closing brace, which is printed at the
        // caller's indent with no newline after it.
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    /**
     * The print method, calling print(PrintStream, int) with indent==0
     *
     * @param os PrintStream
     */
    public void print(final PrintStream os) {
        this.print(os, 0);
    }

}
