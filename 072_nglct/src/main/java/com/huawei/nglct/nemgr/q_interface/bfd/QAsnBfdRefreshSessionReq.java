/*
 * Request holding a list of resource identifiers and a user integer, encoded as one sequence with
 * the list first. The list field exists from construction, so deserialize fills it in place, and
 * serialize and print can call it directly.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnBfdRefreshSessionReq implements FStruct {
    public QAsnUniResIDList lstBfdFdn = new QAsnUniResIDList();

    public BigInteger iUserID;

    public QAsnBfdRefreshSessionReq() {}

    public QAsnBfdRefreshSessionReq(QAsnBfdRefreshSessionReq arg) {
        // A new list object is built from the source's list instead of sharing the same field
        // reference. iUserID is an immutable BigInteger, so sharing it is harmless.
        this.lstBfdFdn = new QAsnUniResIDList(arg.lstBfdFdn);
        this.iUserID = arg.iUserID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstBfdFdn.serialize(enc);
        enc.serializeInteger(this.iUserID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding reuses the existing list object. The order must match serialize: the list
        // first, then iUserID.
        this.lstBfdFdn.deserialize(dec);
        this.iUserID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstBfdFdn = ");
        // Passing indent + 2 lets the nested list indent its own lines one level deeper than this
        // field name. The comma is printed right after whatever the list writes.
        this.lstBfdFdn.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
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
        return baos.toString();
    }
}
