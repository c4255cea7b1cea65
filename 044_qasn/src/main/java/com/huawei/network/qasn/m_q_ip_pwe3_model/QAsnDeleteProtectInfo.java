/*
 * Holds one delete-protection record as a SEQUENCE and converts it to and from an Encoder/Decoder
 * stream, with an indented text dump behind toString. serviceKey and pwKeyList are always present,
 * and the four other fields are optional and null when absent. Optional members get the implicit
 * tags buildTag(2, 0) through buildTag(2, 3) in declaration order. serialize, deserialize, the
 * copy constructor and print all walk the fields in that same order, so a change to one must be
 * mirrored in the others.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteProtectInfo implements FStruct {
    public QAsnUniResID serviceKey = new QAsnUniResID();
    public QAsnPwe3ProtectGrp poPwe3ProtectGrp = null;
    public QAsnPwe3ApsPair poPwe3ApsPair = null;
    /**
     * Mandatory member, written untagged between the tag-1 and tag-2 members. It is created
     * eagerly so deserialize can fill it in place.
     */
    public QAsnUniResIDList pwKeyList = new QAsnUniResIDList();
    public QAsnErrInfo poResult = null;
    /**
     * Boxed so that null can mark absence. It is encoded as an integer under tag 3.
     */
    public Integer poDeployStatus = null;

    public QAsnDeleteProtectInfo() {
    }

    /**
     * Makes a deep copy: mandatory members and non-null nested optional members go through their
     * own copy constructors, and the immutable Integer is shared. arg must not be null, because
     * its fields are read directly.
     */
    public QAsnDeleteProtectInfo(QAsnDeleteProtectInfo arg) {
        this.serviceKey = new QAsnUniResID(arg.serviceKey);
        if (arg.poPwe3ProtectGrp != null) {
            this.poPwe3ProtectGrp = new QAsnPwe3ProtectGrp(arg.poPwe3ProtectGrp);
        }

        if (arg.poPwe3ApsPair != null) {
            this.poPwe3ApsPair = new QAsnPwe3ApsPair(arg.poPwe3ApsPair);
        }

        this.pwKeyList = new QAsnUniResIDList(arg.pwKeyList);
        if (arg.poResult != null) {
            this.poResult = new QAsnErrInfo(arg.poResult);
        }

        if (arg.poDeployStatus != null) {
            this.poDeployStatus = arg.poDeployStatus;
        }

    }

    /**
     * Writes serviceKey, the optional tag-0 and tag-1 members, pwKeyList, then the optional tag-2
     * and tag-3 members. Null optional members are skipped entirely, so a record holding only the
     * two mandatory fields encodes as a two-element sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.serviceKey.serialize(enc);
        if (this.poPwe3ProtectGrp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poPwe3ProtectGrp.serialize(enc);
        }

        if (this.poPwe3ApsPair != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poPwe3ApsPair.serialize(enc);
        }

        this.pwKeyList.serialize(enc);
        if (this.poResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.poResult.serialize(enc);
        }

        if (this.poDeployStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            // The Integer is widened to long before BigInteger.valueOf, so negative values encode
            // exactly; for example, -3 stays -3.
            enc.serializeInteger(BigInteger.valueOf((long)this.poDeployStatus));
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Mirrors serialize: an optional member is built and decoded only when isNextOptional returns
     * false for its tag. Members that are not found keep their prior values, which are null on a
     * fresh object and whatever a previous decode set on a reused one.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = null;
        this.serviceKey.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poPwe3ProtectGrp = new QAsnPwe3ProtectGrp();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poPwe3ProtectGrp.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poPwe3ApsPair = new QAsnPwe3ApsPair();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poPwe3ApsPair.deserialize(dec);
        }

        this.pwKeyList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // Preset to 0, so a null from deserializeInteger still leaves the member present with
            // value 0. Otherwise intValue keeps the low 32 bits; for example, 4294967298 becomes
            // 2.
            this.poDeployStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poDeployStatus = bi.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints each present field on its own line at indent + 2, nested values at that deeper
     * indent, and the closing brace at indent with no trailing newline. Absent optional fields
     * produce no line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("serviceKey = ");
        this.serviceKey.print(os, indent + 2);
        os.println(',');
        if (this.poPwe3ProtectGrp != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poPwe3ProtectGrp = ");
            this.poPwe3ProtectGrp.print(os, indent + 2);
            os.println(',');
        }

        if (this.poPwe3ApsPair != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poPwe3ApsPair = ");
            this.poPwe3ApsPair.print(os, indent + 2);
            os.println(',');
        }

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pwKeyList = ");
        this.pwKeyList.print(os, indent + 2);
        os.println(',');
        if (this.poResult != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }

        if (this.poDeployStatus != null) {
            for(ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poDeployStatus = ");
            os.print(this.poDeployStatus.toString());
            // poDeployStatus is the final field, so its line ends without a comma.
            os.println();
        }

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Captures print output in memory. close flushes it before the buffer is turned into a String
     * with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
