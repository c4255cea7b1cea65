/*
 * Holds five byte strings describing a service and its customer and encodes them as a SEQUENCE of
 * five OCTET STRINGs, none of them optional. serialize and deserialize handle the fields in one
 * fixed order, serviceName, customer, customerAttr1, customerAttr2, remarks, and the two orders
 * must stay the same. print turns each field into text with FStruFormat.convertToString, and
 * toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Service Customer Info
 */
public class QAsnServiceCustomerInfo implements FStruct {

    /**
     * These arrays carry no null-means-absent rule: every one is written, read and printed
     * unconditionally.
     */
    public byte[] serviceName;
    public byte[] customer;
    public byte[] customerAttr1;
    public byte[] customerAttr2;
    public byte[] remarks;


    public QAsnServiceCustomerInfo() {
    }


    /**
     * Deep copy of every array, so later edits to either object's bytes do not reach the other; it
     * reads the length of each of arg's five arrays, so any null one throws NullPointerException.
     */
    public QAsnServiceCustomerInfo(QAsnServiceCustomerInfo arg) {
        serviceName = new byte[arg.serviceName.length];
        System.arraycopy(arg.serviceName, 0, serviceName, 0, arg.serviceName.length);
        customer = new byte[arg.customer.length];
        System.arraycopy(arg.customer, 0, customer, 0, arg.customer.length);
        customerAttr1 = new byte[arg.customerAttr1.length];
        System.arraycopy(arg.customerAttr1, 0, customerAttr1, 0, arg.customerAttr1.length);
        customerAttr2 = new byte[arg.customerAttr2.length];
        System.arraycopy(arg.customerAttr2, 0, customerAttr2, 0, arg.customerAttr2.length);
        remarks = new byte[arg.remarks.length];
        System.arraycopy(arg.remarks, 0, remarks, 0, arg.remarks.length);
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(serviceName);
        enc.serializeOctetString(customer);
        enc.serializeOctetString(customerAttr1);
        enc.serializeOctetString(customerAttr2);
        enc.serializeOctetString(remarks);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each call takes the next element in sequence order and replaces the field with the
        // decoded array; no optional-tag check is made for any of the five.
        serviceName = dec.deserializeOctetString();
        customer = dec.deserializeOctetString();
        customerAttr1 = dec.deserializeOctetString();
        customerAttr2 = dec.deserializeOctetString();
        remarks = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }


    public void print(java.io.PrintStream os, int indent) {
        // Fields print one per line, indented two spaces past indent, with a comma after every
        // field but remarks; the closing brace lines up with indent and no newline follows it, so
        // a caller can add its own separator.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("serviceName = ");
        os.print(FStruFormat.convertToString(serviceName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("customer = ");
        os.print(FStruFormat.convertToString(customer));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("customerAttr1 = ");
        os.print(FStruFormat.convertToString(customerAttr1));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("customerAttr2 = ");
        os.print(FStruFormat.convertToString(customerAttr2));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }    os.print("remarks = ");
        os.print(FStruFormat.convertToString(remarks));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }    os.print('}');
    }


    public void print(java.io.PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
//end of class QAsnServiceCustomerInfo
