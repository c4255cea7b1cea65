/*
 * Holds a change request: the identifying fields of a record, added and removed link lists as byte
 * arrays, remarks, and an optional QAsnNVSList. It is encoded as one sequence, decoded back, and
 * printed. serialize and deserialize both follow srgName, srgOID, domainID, srgID, type,
 * addedTeLinkList, removedTeLinkList, remarks, then the optional list. Any reordering or insertion
 * must be made in both methods, and in print and the copy constructor, to keep them consistent.
 * Only poExAttrList may be null; the other fields are used without null checks.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAsonSrgModifyData implements FStruct {
    public byte[] srgName;
    public java.math.BigInteger srgOID;
    public java.math.BigInteger domainID;
    public java.math.BigInteger srgID;
    public byte[] type;
    public byte[] addedTeLinkList;
    public byte[] removedTeLinkList;
    public byte[] remarks;
    /**
     * Null means the optional list is left out of the encoding and the printout.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnAsonSrgModifyData() {
    }


    /**
     * Requires all five byte-array fields of arg to be non-null. Each is copied into a new array
     * of the same length, and the optional list is rebuilt through its copy constructor. The
     * BigIntegers are shared, which their immutability allows.
     */
    public QAsnAsonSrgModifyData(QAsnAsonSrgModifyData arg) {
        srgName = new byte[arg.srgName.length];
        System.arraycopy(arg.srgName, 0, srgName, 0, arg.srgName.length);
        srgOID = arg.srgOID;
        domainID = arg.domainID;
        srgID = arg.srgID;
        type = new byte[arg.type.length];
        System.arraycopy(arg.type, 0, type, 0, arg.type.length);
        addedTeLinkList = new byte[arg.addedTeLinkList.length];
        System.arraycopy(arg.addedTeLinkList, 0, addedTeLinkList, 0, arg.addedTeLinkList.length);
        removedTeLinkList = new byte[arg.removedTeLinkList.length];
        System.arraycopy(arg.removedTeLinkList, 0, removedTeLinkList, 0, arg.removedTeLinkList.length);
        remarks = new byte[arg.remarks.length];
        System.arraycopy(arg.remarks, 0, remarks, 0, arg.remarks.length);
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString((byte[]) srgName);
        enc.serializeInteger(srgOID);
        enc.serializeInteger(domainID);
        enc.serializeInteger(srgID);
        enc.serializeOctetString((byte[]) type);
        // The added list is written before the removed list, and deserialize reads them back in
        // the same order. Swapping one side alone would exchange their contents on decode.
        enc.serializeOctetString((byte[]) addedTeLinkList);
        enc.serializeOctetString((byte[]) removedTeLinkList);
        enc.serializeOctetString((byte[]) remarks);
        if (poExAttrList != null) {
            // The optional list is written under the implicit tag built from (2, 0), the same tag
            // deserialize checks for.
            enc.setNextImplicit(enc.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        srgName = dec.deserializeOctetString();
        srgOID = dec.deserializeInteger();
        domainID = dec.deserializeInteger();
        srgID = dec.deserializeInteger();
        type = dec.deserializeOctetString();
        // Both link lists are read as plain octet strings. This class does not parse their
        // contents.
        addedTeLinkList = dec.deserializeOctetString();
        removedTeLinkList = dec.deserializeOctetString();
        remarks = dec.deserializeOctetString();
        // A new QAsnNVSList is created only when the optional tag is present. Otherwise
        // poExAttrList keeps its earlier value.
        if (dec.isNextOptional(dec.buildTag(2, 0)) == false) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(dec.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srgName = ");
        os.print(FStruFormat.convertToString((byte[]) srgName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srgOID = ");
        // srgOID, domainID and srgID must be non-null here, since their toString is called
        // directly.
        os.print(srgOID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("domainID = ");
        os.print(domainID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("srgID = ");
        os.print(srgID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(FStruFormat.convertToString((byte[]) type));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("addedTeLinkList = ");
        os.print(FStruFormat.convertToString((byte[]) addedTeLinkList));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("removedTeLinkList = ");
        os.print(FStruFormat.convertToString((byte[]) removedTeLinkList));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("remarks = ");
        os.print(FStruFormat.convertToString((byte[]) remarks));
        // The comma after remarks appears even when no optional list follows.
        os.println(',');
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // indent + 2 lines the nested list's closing brace up with this field's name.
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No trailing newline, so a caller can add its own separator after the brace.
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
