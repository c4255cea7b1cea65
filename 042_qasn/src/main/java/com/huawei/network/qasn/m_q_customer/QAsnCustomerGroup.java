/*
 * Describes one customer group as an id, name bytes and a parent id, encoded as a three-field
 * sequence in that order. deserialize overwrites all three fields from the decoder, serialize
 * writes them back in the same order, and print lists them one per indented line.
 * QAsnCustomerGroupList calls these same methods for each of its elements.
 */
package com.huawei.network.qasn.m_q_customer;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCustomerGroup implements FStruct {

    // attributes
    public BigInteger customerGroupId; // no explicit init
    /**
     * The copy constructor reads its length, so copying a group needs a non-null name.
     */
    public byte [] customerGroupName; // no explicit init
    /**
     * Like customerGroupId, print calls toString on it and needs it non-null.
     */
    public BigInteger parentId; // no explicit init

    // constructors
    public QAsnCustomerGroup() {
        super();
    }

    public QAsnCustomerGroup(QAsnCustomerGroup arg) {
        super();
        this.customerGroupId = arg.customerGroupId;
        // The name gets a fresh array, while both BigInteger ids are shared by reference, which is
        // harmless since BigInteger is immutable.
        this.customerGroupName = new byte[arg.customerGroupName.length];
        java.lang.System.arraycopy(arg.customerGroupName, 0, this.customerGroupName, 0, arg.customerGroupName.length);
        this.parentId = arg.parentId;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(customerGroupId);
        enc.serializeOctetString(customerGroupName);
        enc.serializeInteger(parentId);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each read assigns directly, so a field the decoder returns null for becomes null here.
        customerGroupId = dec.deserializeInteger();
        customerGroupName = dec.deserializeOctetString();
        parentId = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("customerGroupId = ");
            os.print(customerGroupId.toString());
            os.println(',');
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("customerGroupName = ");
            os.print(FStruFormat.convertToString(customerGroupName));
            os.println(',');
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("parentId = ");
            os.print(parentId.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
