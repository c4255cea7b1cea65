/*
 * Pairs a CP index and an integer type with two byte-string names and a domain list, and converts
 * the group to and from the fstru encoding as one sequence of five fields, none of them optional.
 * serialize and deserialize visit the fields in the same order. print renders them as indented
 * text, writing the byte strings through FormatedOutputStream.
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
 * The ASN.1 definition of type QAsnCPDomainInfo
 */
@Deprecated
public class QAsnCPDomainInfo implements FStruct {
    public QAsnCPIndex cpIndex = new QAsnCPIndex();
    /**
     * Held as a primitive int, so unlike the byte arrays it is never null and defaults to 0.
     */
    public int cpType;
    /**
     * Neither name has a default, so both must be set before the copy constructor runs, since it
     * reads their length.
     */
    public byte[] cpName;
    public byte[] cpTypeName;
    public QAsnDomainList domainList = new QAsnDomainList();

    /**
     * The default constructor
     */
    public QAsnCPDomainInfo() {
    }

    /**
     * The copy constructor
     */
    public QAsnCPDomainInfo(final QAsnCPDomainInfo arg) {
        cpIndex = new QAsnCPIndex(arg.cpIndex);
        cpType = arg.cpType;
        // Each name is copied into a new array of the same length, so later changes to the
        // source's bytes do not reach the copy; a null name in arg throws NullPointerException
        // here.
        cpName = new byte[arg.cpName.length];
        System.arraycopy(arg.cpName, 0, cpName, 0, arg.cpName.length);
        cpTypeName = new byte[arg.cpTypeName.length];
        System.arraycopy(arg.cpTypeName, 0, cpTypeName, 0, arg.cpTypeName.length);
        domainList = new QAsnDomainList(arg.domainList);
    }

    /**
     * The serialize method
     */
    public void serialize(final Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        cpIndex.serialize(enc);
        enc.serializeInteger(cpType);
        enc.serializeOctetString(cpName);
        enc.serializeOctetString(cpTypeName);
        domainList.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    /**
     * The deserialize method
     */
    public void deserialize(final Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The read order mirrors serialize. cpIndex and domainList are filled in place, into the
        // objects this instance already holds.
        cpIndex.deserialize(dec);
        cpType = dec.deserializeIntegerAsInt();
        cpName = dec.deserializeOctetString();
        cpTypeName = dec.deserializeOctetString();
        domainList.deserialize(dec);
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

        os.println("-- asn file name: QAsnCPDomainInfo --");
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("cpIndex = ");
        cpIndex.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("cpType = ");
        os.print(cpType);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("cpName = ");
        // If FormatedOutputStream fails with an IOException, a placeholder text is printed in
        // place of the bytes and printing goes on with the next field.
        try {
            (new FormatedOutputStream(os)).write(cpName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("cpTypeName = ");
        try {
            (new FormatedOutputStream(os)).write(cpTypeName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("domainList = ");
        domainList.print(os, indent + 2);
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
