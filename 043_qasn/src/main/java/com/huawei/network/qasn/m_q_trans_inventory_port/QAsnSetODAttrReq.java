/*
 * Holds a request made of a user ID, a port object list and a name-value attribute list, and
 * converts it to and from the encoder's sequence form. serialize writes the three fields inside
 * one sequence and deserialize reads them back in the same order, so the two methods must change
 * together. print renders the same fields as indented text, and toString captures that text as a
 * string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetODAttrReq
implements FStruct {
    public int userID;
    public QAsnPortExtendObjList portObjList;
    public QAsnNVSList attrNVList;

    /**
     * Both lists start as new empty objects, so serialize and print can call them without null
     * checks; userID starts at -1.
     */
    public QAsnSetODAttrReq() {
        this.userID = -1;
        this.portObjList = new QAsnPortExtendObjList();
        this.attrNVList = new QAsnNVSList();
    }

    /**
     * Each list is rebuilt through its own copy constructor rather than shared with that; a null
     * argument throws NullPointerException.
     */
    public QAsnSetODAttrReq(QAsnSetODAttrReq that) {
        this.userID = that.userID;
        this.portObjList = new QAsnPortExtendObjList(that.portObjList);
        this.attrNVList = new QAsnNVSList(that.attrNVList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies the open sequence and must be passed to finishedBy once
        // every field is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.portObjList.serialize(enc);
        this.attrNVList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves userID as it was, such as -1 from the default constructor;
        // intValue keeps only the low 32 bits, so 2^32 + 5 becomes 5.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.portObjList.deserialize(dec);
        this.attrNVList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The first line has no indent because callers print a label before it, as this method does
     * for each list; field lines start after indent + 2 spaces and the closing brace after indent,
     * with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portObjList = ");
        this.portObjList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("attrNVList = ");
        this.attrNVList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
