/*
 * Models a record with two integers, a byte array address and an optional QAsnNVSList of extra
 * attributes, and maps it to and from an fstru SEQUENCE. serialize and deserialize visit the
 * fields in the same order: neID, roleType, adminIP, then poExAttrList. That order must stay
 * aligned because the decoder reads each field in turn. The optional list carries a tag built from
 * (2, 0) on both sides. print writes one 'name = value' line per field at indent + 2, and toString
 * captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_virtualcluster_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNvNe implements FStruct {
    public int neID;

    public int roleType;

    public byte[] adminIP;

    public QAsnNVSList poExAttrList;

    /**
     * A value of -1 marks neID and roleType as not yet set. Each keeps -1 after deserialize if the
     * decoder returns null for it.
     */
    public QAsnNvNe() {
        neID = -1;
        roleType = -1;
        poExAttrList = null;
    }

    /**
     * arg.adminIP must be non-null, because its length is read without a check. adminIP gets its
     * own array, and poExAttrList a new QAsnNVSList built from arg's list.
     */
    public QAsnNvNe(QAsnNvNe arg) {
        neID = arg.neID;
        roleType = arg.roleType;
        adminIP = new byte[arg.adminIP.length];
        System.arraycopy(arg.adminIP, 0, adminIP, 0, arg.adminIP.length);

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // neID
        enc.serializeInteger(BigInteger.valueOf(neID));
        // roleType
        enc.serializeInteger(BigInteger.valueOf(roleType));
        // adminIP
        enc.serializeOctetString(adminIP);
        // poExAttrList
        if (poExAttrList != null) {
            // The tag set here must match the one deserialize passes to isNextOptional and
            // setNextImplicit, or the list will not be recognised when read back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // neID
        BigInteger bi = dec.deserializeInteger();

        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps
            // around instead of failing.
            neID = bi.intValue();
        }

        // roleType
        bi = dec.deserializeInteger();

        if (null != bi) {
            roleType = bi.intValue();
        }

        // adminIP
        adminIP = dec.deserializeOctetString();

        // poExAttrList
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println(("{ -- SEQUENCE --"));

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("roleType = ");
        os.print(roleType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("adminIP = ");
        os.print(FStruFormat.convertToString(adminIP));
        os.println(',');

        // A missing list is left out of the text entirely rather than printed as null.
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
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
