/*
 * Encodes and decodes a request holding a user number, an element number and a list of name
 * strings as one sequence. All three fields are required and carry no tags of their own. Because
 * of that, serialize and deserialize must keep the same order: userID, then neID, then nameList.
 * print and toString produce an indented text dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryL3vpnFDNByNameReq implements FStruct {

    public int userID = -1;
    /**
     * Like userID, starts at -1 and is sent as -1 if it is never set.
     */
    public int neID = -1;
    public QAsnStrList nameList = new QAsnStrList();

    public QAsnQueryL3vpnFDNByNameReq()
    {
    }

    public QAsnQueryL3vpnFDNByNameReq(final QAsnQueryL3vpnFDNByNameReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.nameList = new QAsnStrList(arg.nameList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.userID));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
        this.nameList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        // One BigInteger variable is reused for both integers. Each null result leaves the
        // matching field at its prior value, and values beyond int range are cut to their low 32
        // bits.
        java.math.BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        } 
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.neID = bi.intValue();
        } 
        this.nameList.deserialize(dec);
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
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("nameList = ");
        // The nested print receives indent + 2, and with indent 0 each field line of this object
        // starts after two spaces.
        this.nameList.print(os, indent + 2);
        os.println();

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
