/*
 * Holds a request to change a tunnel's switch settings and moves it through the fstru encoding as
 * one sequence. serialize writes the tunnel UUID as an octet string, then the nested
 * QAsnSncSwitch, then optional user ID and interface version integers. deserialize reads them back
 * in that same order, so adding or moving a field means changing both methods together. print and
 * toString give a readable nested dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncSwitch;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//修改隧道Switch信息的请求消息
public class QAsnModifySncSwitchReq implements FStruct {

    public byte[] tunnelUUID; // Tunnel的UUID
    public QAsnSncSwitch sncSwitch = new QAsnSncSwitch();
    public Integer poUserID;
    public Integer poInterfaceVer;

    public QAsnModifySncSwitchReq() {
        this.poUserID = null;
        this.poInterfaceVer = null;
    }

    /**
     * The UUID is copied into a new array of the same length, so arg.tunnelUUID must be non-null.
     * The two Integer fields can share references because Integer values never change.
     */
    public QAsnModifySncSwitchReq(QAsnModifySncSwitchReq arg) {
        this.tunnelUUID = new byte[arg.tunnelUUID.length];
        System.arraycopy(arg.tunnelUUID, 0, this.tunnelUUID, 0, arg.tunnelUUID.length);
        this.sncSwitch = new QAsnSncSwitch (arg.sncSwitch);
        if (arg.poUserID != null) {
            this.poUserID = arg.poUserID;
        } else {
            this.poUserID = null;
        }
        if (arg.poInterfaceVer != null) {
            this.poInterfaceVer = arg.poInterfaceVer;
        } else {
            this.poInterfaceVer = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(tunnelUUID);
        sncSwitch.serialize(enc);
        // The two optionals use distinct implicit tags, (2, 0) for user ID and (2, 1) for version.
        // Swapping them on one side only would make each value land in the other field.
        if (poUserID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poUserID));
        }
        if (poInterfaceVer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        tunnelUUID = dec.deserializeOctetString();
        sncSwitch.deserialize(dec);
        // A present optional is preset to 0 and then overwritten with the decoded value truncated
        // to int, so 2147483648 on the wire would read back as -2147483648.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poUserID = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poInterfaceVer = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println ("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("tunnelUUID = ");
        // The UUID bytes go through FStruFormat.convertToString for display. The nested sncSwitch
        // is printed at indent + 2, so its inner lines sit deeper than this sequence's members.
        os.print(net.quarania.util.FStruFormat.convertToString (tunnelUUID));
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("sncSwitch = ");
        sncSwitch.print (os, indent + 2);
        os.println (',');
        if (poUserID != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print (' ');
            os.print ("poUserID = ");
            os.print(poUserID.toString());
            os.println (',');
        }
        if (poInterfaceVer != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print (' ');
            os.print ("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
            os.println ();
        }
        for (ii = 0; ii < indent; ii++) os.print (' ');
        os.print ('}');
    }

    public void print(java.io.PrintStream os) {
        print (os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
