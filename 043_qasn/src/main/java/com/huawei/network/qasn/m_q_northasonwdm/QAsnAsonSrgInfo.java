/*
 * Holds a stored record of seven required fields plus an optional QAsnNVSList. It encodes the
 * record as one sequence, decodes it, and prints it. It is also the element type that
 * QAsnAsonSrgInfoList builds and encodes. serialize and deserialize handle srgName, srgOID,
 * domainID, srgID, type, memberTeLink and remarks in that order, then the optional list. Both
 * methods must keep the same order and the same tag. Only poExAttrList is allowed to be null.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAsonSrgInfo implements FStruct {
    public byte[] srgName;
    public java.math.BigInteger srgOID;
    public java.math.BigInteger domainID;
    public java.math.BigInteger srgID;
    public byte[] type;
    public byte[] memberTeLink;
    public byte[] remarks;
    /**
     * The only nullable field; null means the optional element is neither written nor printed.
     */
    public QAsnNVSList poExAttrList = null;

    public QAsnAsonSrgInfo() {
    }


    /**
     * Every byte-array field of arg must be non-null. The arrays are copied into new arrays, and
     * the optional list is rebuilt through QAsnNVSList's copy constructor. The three BigIntegers
     * are shared, which is harmless because they are immutable.
     */
    public QAsnAsonSrgInfo(QAsnAsonSrgInfo arg) {
        srgName = new byte[arg.srgName.length];
        System.arraycopy(arg.srgName, 0, srgName, 0, arg.srgName.length);
        srgOID = arg.srgOID;
        domainID = arg.domainID;
        srgID = arg.srgID;

        type = new byte[arg.type.length];
        System.arraycopy(arg.type, 0, type, 0, arg.type.length);
        memberTeLink = new byte[arg.memberTeLink.length];
        System.arraycopy(arg.memberTeLink, 0, memberTeLink, 0, arg.memberTeLink.length);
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
        // srgOID sits between srgName and domainID. Moving it would break decoding of anything
        // encoded with the current order.
        enc.serializeInteger(srgOID);
        enc.serializeInteger(domainID);
        enc.serializeInteger(srgID);
        enc.serializeOctetString((byte[]) type);
        enc.serializeOctetString((byte[]) memberTeLink);
        enc.serializeOctetString((byte[]) remarks);
        if (poExAttrList != null) {
            // The optional list gets the implicit tag built from (2, 0), and deserialize checks
            // for the same tag.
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
        memberTeLink = dec.deserializeOctetString();
        remarks = dec.deserializeOctetString();
        // The list is decoded only when the optional tag is found. When it is absent, a reused
        // object keeps its old poExAttrList instead of losing it.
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
        // The three integer fields are printed through toString with no null check, so each must
        // be set before printing.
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
        os.print("memberTeLink = ");
        os.print(FStruFormat.convertToString((byte[]) memberTeLink));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("remarks = ");
        os.print(FStruFormat.convertToString((byte[]) remarks));
        // The comma after remarks is printed whether or not poExAttrList follows.
        os.println(',');
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // indent + 2 aligns the nested list's closing brace under this field's name.
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // The brace is left without a newline. QAsnAsonSrgInfoList relies on this when it adds a
        // comma or a newline after each record.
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
