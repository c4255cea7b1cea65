/*
 * Pairs a full QAsnL2L3Mep with a destination IP address, optional test-case bytes and an optional
 * extension attribute list, and encodes them as one sequence. serialize writes mep and destIp
 * unconditionally, then each optional field only when non-null, tagged (2, 0) and (2, 1).
 * deserialize reads them back in the same order into the existing mep and destIp objects. print
 * and toString render the same content as indented text that nests the complete MEP block.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 待测试的连接性测试MEP信息
 */
public class QAsnL2L3TestBase implements FStruct {

    /**
     * Created eagerly so that deserialize can decode into it in place; it carries its own nested
     * base and optional fields.
     */
    public QAsnL2L3Mep mep = new QAsnL2L3Mep();
    public QAsnIPAddress destIp = new QAsnIPAddress();
    /**
     * Null means the field is omitted; when set, the bytes are written as an octet string under
     * tag (2, 0).
     */
    public byte[] poTestCase = null;
    public QAsnNVSList poExAttrList = null;

    /**
     * Construct QAsnL2L3TestBase with default values
     */
    public QAsnL2L3TestBase() {
    }

    /**
     * Deep copy constructor
     */
    public QAsnL2L3TestBase(QAsnL2L3TestBase arg) {
        // mep is copied through QAsnL2L3Mep's copy constructor, which also copies that record's
        // nested base and its optional fields.
        mep = new QAsnL2L3Mep(arg.mep);
        destIp = new QAsnIPAddress(arg.destIp);
        // When present, the test-case bytes are copied into a new array, so the copy and the
        // source do not share them.
        if (null != arg.poTestCase) {
            poTestCase = new byte[arg.poTestCase.length];
            System.arraycopy(arg.poTestCase, 0, poTestCase, 0, arg.poTestCase.length);
        }
        if (null != arg.poExAttrList) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        // mep and destIp are written first and are not optional; mep's own sequence sits nested
        // inside this one.
        mep.serialize(enc);
        destIp.serialize(enc);
        // The tag is set first and the field written second, so setNextImplicit applies to the
        // octet string that follows.
        if (null != poTestCase) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTestCase);
        }
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * @see net.quarania.fstru.FStruct
     * @param dec
     * @throws FStruException
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing mep and destIp objects, overwriting their fields in place
        // rather than replacing the objects.
        mep.deserialize(dec);
        destIp.deserialize(dec);
        // For each optional tag, a false result from isNextOptional triggers decoding with that
        // tag set as implicit. Otherwise the field keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTestCase = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os, int indent) {
        // mep prints at indent + 2 and its inner base block at indent + 4, so each level of
        // nesting moves two spaces further right.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mep = ");
        mep.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("destIp = ");
        destIp.print(os, indent + 2);
        os.println(',');
        // Optional fields print only when non-null; poExAttrList ends its line with a newline and
        // no comma.
        if (null != poTestCase) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTestCase = ");
            os.print(FStruFormat.convertToString(poTestCase));
            os.println(',');
        }
        if (null != poExAttrList) {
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

    /**
     * @see net.quarania.fstru.FStruct
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Retrieves a <code>String</code> showing the contents of the structure
     * @return String
     */
    public String toString() {
        // The printout goes to memory and is flushed by close before the bytes become a String in
        // the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
