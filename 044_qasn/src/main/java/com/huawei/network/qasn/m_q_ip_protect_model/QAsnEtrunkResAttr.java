/*
 * Pairs a BigInteger attribute ID with a raw byte value and a QAsnNVSList, and encodes them as one
 * SEQUENCE of integer, octet string and that list, in that order. All three fields are mandatory:
 * serialize writes each one and deserialize reads each one back in the same order. print renders
 * them as indented text, using FStruFormat for the bytes, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEtrunkResAttr implements FStruct {

    /**
     * Starts out null. print calls toString on it, so it must be set before printing.
     */
    public BigInteger                     iResAttrID;

    public byte[]                         strValue;

    public QAsnNVSList                    poExAttrList         = new QAsnNVSList();

    public QAsnEtrunkResAttr() {
        super();
    }

    /**
     * The bytes are copied into a new array of the same length, so later changes to either array
     * do not reach the other. arg.strValue must not be null. The BigInteger is shared, since
     * BigInteger values cannot change.
     */
    public QAsnEtrunkResAttr(final QAsnEtrunkResAttr arg) {

        super();

        iResAttrID = arg.iResAttrID;
        strValue = new byte[arg.strValue.length];
        System.arraycopy(arg.strValue, 0, strValue, 0, arg.strValue.length);

        poExAttrList = new QAsnNVSList(arg.poExAttrList);

    }

    public void serialize(final Encoder enc) throws FStruException {

        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iResAttrID);

        enc.serializeOctetString(strValue);

        poExAttrList.serialize(enc);    

        enc.finishedBy(seq_nr);

    }

    public void deserialize(final Decoder dec) throws FStruException {

        final int seq_nr = dec.deserializeSequence();

        // iResAttrID and strValue are replaced by newly decoded objects, while poExAttrList
        // decodes into the list object this instance already holds.
        iResAttrID = dec.deserializeInteger();

        strValue = dec.deserializeOctetString();

        poExAttrList.deserialize(dec);    

        dec.finishedBy(seq_nr);

    }

    public void print(final PrintStream os, final int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("iResAttrID = ");
        os.print(iResAttrID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("strValue = ");
        // FStruFormat.convertToString turns the raw bytes into printable text.
        os.print(FStruFormat.convertToString(strValue));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("poExAttrList = ");
        poExAttrList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');    

    }

    public void print(final PrintStream os) {

        this.print(os, 0);

    }

    public String toString() {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();

    }

}
