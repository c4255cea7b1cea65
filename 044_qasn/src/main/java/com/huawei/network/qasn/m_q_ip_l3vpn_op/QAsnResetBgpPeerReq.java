/*
 * Encodes and decodes a request made of a user number, a resource key, a list of peer address
 * strings and two optional trailing fields: a best-effort integer and a name-value list. The
 * required fields are written in a fixed order. Each optional field is written only when it is
 * non-null and carries its own implicit tag, (2, 0) for the integer and (2, 1) for the list, so
 * the decoder can detect each one independently. deserialize must check the tags in the same order
 * that serialize writes them.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResetBgpPeerReq implements FStruct {

    public int userID = -1;
    public QAsnUniResID bgpInstKey = new QAsnUniResID();
    public QAsnStrList peerAddressList = new QAsnStrList();
    /**
     * Both optional fields stay null until they are set or decoded, and null means the field is
     * not sent.
     */
    public Integer poBestEffort = null;
    public QAsnNVSList poAttrNVSList = null;

    public QAsnResetBgpPeerReq()
    {
    }

    public QAsnResetBgpPeerReq(final QAsnResetBgpPeerReq arg) {
        this.userID = arg.userID;
        this.bgpInstKey = new QAsnUniResID(arg.bgpInstKey);
        this.peerAddressList = new QAsnStrList(arg.peerAddressList);
        if (arg.poBestEffort != null) {
            this.poBestEffort = arg.poBestEffort;
        }

        // The name-value list is rebuilt through its copy constructor only when it is present, so
        // an absent list stays null in the copy.
        if (arg.poAttrNVSList != null) {
            this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
        this.bgpInstKey.serialize(enc);
        this.peerAddressList.serialize(enc);
        if (this.poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poBestEffort.intValue()));
        }
        if (this.poAttrNVSList != null) {
            // Using a tag distinct from the integer's lets a message carry the list without the
            // integer. For example, with only the list set, the (2, 0) check skips the integer
            // read and the (2, 1) check leads to reading the list.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poAttrNVSList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        } 
        // The key and the address list decode themselves in place, into the instances created by
        // the field initialisers.
        this.bgpInstKey.deserialize(dec);
        this.peerAddressList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0 so that the field counts as present even if the decoder yields a null
            // integer.
            this.poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            final java.math.BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poBestEffort = bi1.intValue();
            } 
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list is created before decoding into it, because the field is null unless the
            // list was present. When the tag check skips this block, the field keeps its earlier
            // value.
            this.poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poAttrNVSList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("bgpInstKey = ");
        this.bgpInstKey.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("peerAddressList = ");
        this.peerAddressList.print(os, indent + 2);
        os.println(',');
        if (this.poBestEffort != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println(',');
        }
        if (this.poAttrNVSList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poAttrNVSList = ");
            this.poAttrNVSList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
