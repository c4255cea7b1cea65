/*
 * A request made of a user ID, a required cabinet info record and an optional cabinet template,
 * converted to and from an encoded sequence or to text. serialize writes the integer first, then
 * the cabinet info with no tag of its own, then the template under implicit tag (2, 0) only when
 * it is non-null. deserialize reads them back in that same order.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateCabinetReq implements FStruct {

    /**
     * A fresh request keeps -1 whenever deserialize decodes no integer.
     */
    public int userID = -1;
    /**
     * Created with the object, so serialize, deserialize and print use it without a null check.
     * deserialize fills this existing instance in place.
     */
    public QAsnCabinetInfo cabinetInfo = new QAsnCabinetInfo();
    public QAsnCabinetInfoTemplate attrTemplate = null;

    public QAsnCreateCabinetReq() {
    }

    /**
     * cabinetInfo is always copied, so arg.cabinetInfo must be non-null. attrTemplate is copied
     * only when arg has one.
     */
    public QAsnCreateCabinetReq(QAsnCreateCabinetReq arg) {
        this.userID = arg.userID;
        this.cabinetInfo = new QAsnCabinetInfo(arg.cabinetInfo);
        if (arg.attrTemplate != null) {
            this.attrTemplate = new QAsnCabinetInfoTemplate(arg.attrTemplate);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.cabinetInfo.serialize(enc);
        if (this.attrTemplate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.attrTemplate.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
            // becomes 5. A null result leaves userID unchanged.
            this.userID = bi.intValue();
        }
        this.cabinetInfo.deserialize(dec);
        // The template is decoded only when tag (2, 0) is not reported as optional; otherwise
        // attrTemplate stays as it was.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.attrTemplate = new QAsnCabinetInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.attrTemplate.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cabinetInfo = ");
        this.cabinetInfo.print(os, indent + 2);
        os.println(',');
        if (this.attrTemplate != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            this.attrTemplate.print(os, indent + 2);
            // The template is the last field, so its line ends without a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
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
