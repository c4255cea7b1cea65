/*
 * Holds one VLAN's attribute record and moves it to and from an fstru Encoder and Decoder as one
 * sequence. The record has three byte-string fields, a nested attribute-value list, a
 * forwarding-port list and one integer. serialize and deserialize walk the six fields in the same
 * fixed order, and that order is the encoded layout, so both must change together. The copy
 * constructor builds new arrays and nested lists, and print renders the record as indented,
 * brace-delimited text.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.network.qasn.m_q_ipbase.QAsnAttrValueList;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnVLanAttr implements FStruct {
    public byte[] vlanLabel;
    public byte[] vlanOwner;
    public byte[] vlanName;
    /**
     * attrList and portList start as empty instances so deserialize can fill them in place. The
     * three byte arrays and isActive stay null until they are assigned or decoded.
     */
    public QAsnAttrValueList attrList = new QAsnAttrValueList();
    public QAsnVLanForwardPortList portList = new QAsnVLanForwardPortList();
    public BigInteger isActive;

    public QAsnVLanAttr() {
    }

    /**
     * Each byte array is copied into a fresh array of the same length, and the two lists go
     * through their own copy constructors. isActive shares the BigInteger reference, which is
     * enough because BigInteger is immutable. All three arrays in arg must be non-null, or reading
     * their length throws NullPointerException.
     */
    public QAsnVLanAttr(QAsnVLanAttr arg) {
        vlanLabel = new byte[arg.vlanLabel.length];
        System.arraycopy(arg.vlanLabel, 0, vlanLabel, 0, arg.vlanLabel.length);
        vlanOwner = new byte[arg.vlanOwner.length];
        System.arraycopy(arg.vlanOwner, 0, vlanOwner, 0, arg.vlanOwner.length);
        vlanName = new byte[arg.vlanName.length];
        System.arraycopy(arg.vlanName, 0, vlanName, 0, arg.vlanName.length);
        attrList = new QAsnAttrValueList(arg.attrList);
        portList = new QAsnVLanForwardPortList(arg.portList);
        isActive = arg.isActive;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is handed to finishedBy at the end, pairing the open and close
        // of this record. The nested lists open and close their own sequences inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(vlanLabel);
        enc.serializeOctetString(vlanOwner);
        enc.serializeOctetString(vlanName);
        attrList.serialize(enc);
        portList.serialize(enc);
        enc.serializeInteger(isActive);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Fields are read in exactly the order serialize wrote them. Reordering either side
        // misaligns every field that follows.
        vlanLabel = dec.deserializeOctetString();
        vlanOwner = dec.deserializeOctetString();
        vlanName = dec.deserializeOctetString();
        attrList.deserialize(dec);
        portList.deserialize(dec);
        isActive = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * The header is printed without indentation because a caller such as QAsnVLanInfo has already
     * printed a label on the same line. Fields sit at ind + 2 spaces and the closing brace at ind,
     * so with ind 0 the fields start two spaces in. No newline follows the brace.
     */
    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vlanLabel = ");
        try {
            // A new FormatedOutputStream wraps os for each byte field. If the write throws
            // IOException, a placeholder text replaces the value and printing carries on.
            new FormatedOutputStream(os).write(vlanLabel);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vlanOwner = ");
        try {
            new FormatedOutputStream(os).write(vlanOwner);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("vlanName = ");
        try {
            new FormatedOutputStream(os).write(vlanName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("attrList = ");
        // Nested values get ind + 2, so their own closing brace lines up with this record's field
        // column.
        attrList.print(os, ind + 2);
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("portList = ");
        portList.print(os, ind + 2);
        os.println(',');
        for (ii = 0; ii < ind + 2; ii++)
            os.print(' ');
        os.print("isActive = ");
        // isActive must be non-null here, because toString is called on it directly.
        os.print(isActive.toString());
        os.println();
        for (ii = 0; ii < ind; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
} // end of class QAsnVLanAttr
