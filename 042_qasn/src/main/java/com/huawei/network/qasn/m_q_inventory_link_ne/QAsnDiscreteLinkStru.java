/*
 * Describes one link between a port inside the domain and a port outside it, with optional extra
 * data, and converts it to and from an encoded sequence. The two port objects and the two link
 * type integers are always present. The other five fields are optional: a null value means absent.
 * serialize writes every field in one fixed order, and deserialize reads them back in that same
 * order. Optional fields carry implicit tags buildTag(2, 0) to buildTag(2, 4). print writes an
 * indented text form that skips null fields, and toString reuses it.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDiscreteLinkStru implements FStruct {
    /**
     * Created at construction so that deserialize can fill it in place. It is never null unless
     * reassigned.
     */
    public QAsnUniResID inDomainPort = new QAsnUniResID();
    public QAsnPortIndex outDomainPort = new QAsnPortIndex();
    /**
     * Null means absent, so neither serialize nor print includes it.
     */
    public Integer outDomainPhyID = null;
    public byte[] outDomainIP = null;
    /**
     * Stays at -1 after deserialize if the decoder returns no integer for it.
     */
    public int linkType = -1;
    public int linkSubType = -1;
    public QAsnP2MPOption p2mpOption = null;
    public Integer poServiceStatus = null;
    public QAsnNVSList nvList = null;

    public QAsnDiscreteLinkStru() {
    }

    /**
     * The nested structures and the byte array are copied into new objects rather than shared. The
     * Integer fields can be shared because Integer is immutable.
     */
    public QAsnDiscreteLinkStru(QAsnDiscreteLinkStru arg) {
        inDomainPort = new QAsnUniResID(arg.inDomainPort);
        outDomainPort = new QAsnPortIndex(arg.outDomainPort);
        if (arg.outDomainPhyID != null) {
            outDomainPhyID = arg.outDomainPhyID;
        }
        if (arg.outDomainIP != null) {
            outDomainIP = new byte[arg.outDomainIP.length];
            System.arraycopy(arg.outDomainIP, 0, outDomainIP, 0, arg.outDomainIP.length);
        }
        linkType = arg.linkType;
        linkSubType = arg.linkSubType;
        if (arg.p2mpOption != null) {
            p2mpOption = new QAsnP2MPOption(arg.p2mpOption);
        }
        if (arg.poServiceStatus != null) {
            poServiceStatus = arg.poServiceStatus;
        }
        if (arg.nvList != null) {
            nvList = new QAsnNVSList(arg.nvList);
        }
    }

    /**
     * The write order is inDomainPort, outDomainPort, then the optional tags 0 and 1, then
     * linkType and linkSubType, then the optional tags 2, 3 and 4. deserialize depends on exactly
     * this order, so adding or moving a field means changing both methods together.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        inDomainPort.serialize(enc);
        outDomainPort.serialize(enc);
        if (outDomainPhyID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(outDomainPhyID.intValue()));
        }
        if (outDomainIP != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(outDomainIP);
        }
        // The mandatory integers are written untagged whatever their value, including the -1
        // default.
        enc.serializeInteger(BigInteger.valueOf(linkType));
        enc.serializeInteger(BigInteger.valueOf(linkSubType));
        if (p2mpOption != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            p2mpOption.serialize(enc);
        }
        if (poServiceStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poServiceStatus.intValue()));
        }
        if (nvList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            nvList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this instance in place. If an optional element is missing, its field keeps its current
     * value, which is null on a new instance.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        inDomainPort.deserialize(dec);
        outDomainPort.deserialize(dec);
        BigInteger bi;
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Starts at 0 so the field ends up present, with value 0, even if deserializeInteger
            // returns null.
            outDomainPhyID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so an encoded value of 4294967301 (2^32 +
                // 5) becomes 5.
                outDomainPhyID = (bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            outDomainIP = dec.deserializeOctetString();
        }
        // If no integer comes back, linkType keeps its previous value, which is -1 on a new
        // instance.
        bi = dec.deserializeInteger();
        if (null != bi) {
            linkType = (bi.intValue());
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            linkSubType = (bi.intValue());
        }
        // A fresh QAsnP2MPOption is created only when the tag is present, so p2mpOption stays null
        // when it is absent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            p2mpOption = new QAsnP2MPOption();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            p2mpOption.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // Same placeholder rule as outDomainPhyID: the field becomes 0 if the decoded integer
            // is null.
            poServiceStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poServiceStatus = (bi.intValue());
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            nvList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            nvList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each present field is printed on its own line, indented by indent + 2, and followed by a
     * comma. Nested structures get indent + 2 so that their closing brace lines up. The closing
     * brace is printed without a newline so the caller can add a separator.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("inDomainPort = ");
        inDomainPort.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("outDomainPort = ");
        outDomainPort.print(os, indent + 2);
        os.println(',');
        if (outDomainPhyID != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("outDomainPhyID = ");
            os.print(outDomainPhyID.toString());
            os.println(',');
        }
        if (outDomainIP != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("outDomainIP = ");
            // The byte array is shown through FStruFormat.convertToString instead of the array's
            // default toString.
            os.print(FStruFormat.convertToString(outDomainIP));
            os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("linkType = ");
        os.print(linkType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("linkSubType = ");
        os.print(linkSubType);
        os.println(',');
        if (p2mpOption != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("p2mpOption = ");
            p2mpOption.print(os, indent + 2);
            os.println(',');
        }
        if (poServiceStatus != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poServiceStatus = ");
            os.print(poServiceStatus.toString());
            os.println(',');
        }
        if (nvList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nvList = ");
            nvList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii++) {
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
