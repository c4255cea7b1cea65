/*
 * Describes one circuit pack's domain data: its index, numeric type, name and type name as raw
 * byte strings, a domain list, and an optional extra attribute list under implicit tag [2,0].
 * Encoding writes these in declaration order inside one sequence, and decoding reads them back in
 * the same order, setting cpName and cpTypeName to the arrays the decoder returns. print shows the
 * byte strings through FStruFormat.convertToString and leaves out the optional list when it is
 * null. The copy constructor copies both byte arrays but reads their lengths, so both names must
 * be non-null in the source.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCPDomainInfo implements FStruct {
    public QAsnCPIndex cpIndex;

    public int cpType;

    public byte cpName[];

    public byte cpTypeName[];

    public QAsnDomainList domainList;

    public QAsnNVSList poExAttrList;  // ATO-Optional (Tag: Implicit-2-0)

    public QAsnCPDomainInfo() {
        cpIndex = new QAsnCPIndex();

        cpType = -1;

        // The names start null, unlike the lists. They must be set or decoded before the object is
        // used as a copy source, because the copy constructor reads their lengths.
        cpName = null;

        cpTypeName = null;

        domainList = new QAsnDomainList();

        poExAttrList = null;  // Optional

    }

    public QAsnCPDomainInfo(QAsnCPDomainInfo arg) {
        cpIndex = new QAsnCPIndex(arg.cpIndex);

        cpType = arg.cpType;

        cpName = new byte[arg.cpName.length];
        // The copy length is taken from the new array, which equals the source length. A 6-byte
        // name gives a separate 6-byte array.
        System.arraycopy(arg.cpName, 0, cpName, 0, cpName.length);

        cpTypeName = new byte[arg.cpTypeName.length];
        System.arraycopy(arg.cpTypeName, 0, cpTypeName, 0, cpTypeName.length);

        domainList = new QAsnDomainList(arg.domainList);

        // When the source list is absent, poExAttrList stays null in the copy.
        if (arg.poExAttrList != null) {
          poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // cpIndex
        cpIndex.serialize(enc);

        // cpType
        enc.serializeInteger(BigInteger.valueOf(cpType));

        // cpName
        enc.serializeOctetString(cpName);

        // cpTypeName
        enc.serializeOctetString(cpTypeName);

        // domainList
        domainList.serialize(enc);

        // poExAttrList
        if (poExAttrList != null) {
            // Setting [2,0] right before the list's serialize marks it as the optional member,
            // which the decoder detects with isNextOptional.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // cpIndex
        cpIndex.deserialize(dec);

        // cpType
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // If no integer is decoded, cpType keeps its old value, which is -1 on a fresh object.
            cpType = bi.intValue();

        }

        // cpName
        cpName = dec.deserializeOctetString();

        // cpTypeName
        cpTypeName = dec.deserializeOctetString();

        // domainList
        domainList.deserialize(dec);

        // poExAttrList
        if (!dec.isNextOptional(
            Decoder.buildTag(2, 0))) {
            // A new list is built only when the element is present. When it is absent, any earlier
            // list stays in place.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // cpIndex
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("cpIndex = ");
        cpIndex.print(os, indent + 2);
        os.println(',');

        // cpType
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("cpType = ");
        os.print(cpType);
        os.println(',');

        // cpName
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("cpName = ");
        os.print(FStruFormat.convertToString(cpName));
        os.println(',');

        // cpTypeName
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("cpTypeName = ");
        os.print(FStruFormat.convertToString(cpTypeName));
        os.println(',');

        // domainList
        for (int ii = 0;ii < (indent + 2);ii++) {
            os.print(' ');
        }
        os.print("domainList = ");
        domainList.print(os, indent + 2);
        // This comma is printed whether or not poExAttrList follows.
        os.println(',');

        // poExAttrList
        if (poExAttrList != null) {
            for (int ii = 0;ii < (indent + 2);ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }

        for (int ii = 0;ii < indent;ii++) {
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
