/*
 * Holds a route policy made of a BigInteger identifier, three int fields, a name as raw bytes and
 * a nested list of policy nodes, and converts it to and from the encoder's sequence form. The int
 * fields go out through BigInteger.valueOf and come back through intValue. The node list is
 * encoded in place between the last scalar and the end of this sequence, so its serialize and
 * deserialize calls must stay at that position. print and toString give an indented text form that
 * embeds the node list's own print output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnRoutePolicy implements FStruct {



    public BigInteger iNeID;

    /**
     * Defaults to -1, which is what serialize writes if the field is never set; iRoutePolicyID and
     * iOperMask follow the same rule.
     */
    public int iVrID = -1;

    /**
     * 策略名称
     */
    public byte[] strRoutePolicyName;

    public int iRoutePolicyID = -1;

    public int iOperMask = -1;

    /**
     * 节点信息
     */
    public QAsnSdnRoutePolicyNodeList lstRoutePolicyNode = new QAsnSdnRoutePolicyNodeList();


    /**
     * Default constructor
     */
    public QAsnSdnRoutePolicy() {
    }

    /**
     * Copy constructor for QAsnSdnRoutePolicy
     */
    public QAsnSdnRoutePolicy(QAsnSdnRoutePolicy o) {
        // The name array is copied and the node list rebuilt through its own copy constructor, so
        // o.strRoutePolicyName must be non-null.
        iNeID = o.iNeID;
        iVrID = o.iVrID;
        strRoutePolicyName = new byte[o.strRoutePolicyName.length];
        System.arraycopy(o.strRoutePolicyName, 0, strRoutePolicyName, 0, o.strRoutePolicyName.length);
        iRoutePolicyID = o.iRoutePolicyID;
        iOperMask = o.iOperMask;
        this.lstRoutePolicyNode = new QAsnSdnRoutePolicyNodeList(o.lstRoutePolicyNode);
    }

    public void serialize(Encoder enc) throws FStruException {
        // iNeID and strRoutePolicyName are written without a null check, so both must be set
        // before encoding.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iNeID);
        enc.serializeInteger(BigInteger.valueOf(iVrID));
        enc.serializeOctetString(strRoutePolicyName);
        enc.serializeInteger(BigInteger.valueOf(iRoutePolicyID));
        enc.serializeInteger(BigInteger.valueOf(iOperMask));
        lstRoutePolicyNode.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iNeID = dec.deserializeInteger();
        // A null result leaves the field at its previous value, which is -1 on a fresh object.
        // intValue keeps only the low 32 bits of larger values, so 4294967297 becomes 1; the same
        // applies to the two later int fields.
        BigInteger iVrIDTmp = dec.deserializeInteger();
        if (null != iVrIDTmp) {
            iVrID = iVrIDTmp.intValue();
        }
        strRoutePolicyName = dec.deserializeOctetString();
        BigInteger iRoutePolicyIDTmp = dec.deserializeInteger();
        if (null != iRoutePolicyIDTmp) {
            iRoutePolicyID = iRoutePolicyIDTmp.intValue();
        }
        BigInteger iOperMaskTmp = dec.deserializeInteger();
        if (null != iOperMaskTmp) {
            iOperMask = iOperMaskTmp.intValue();
        }
        // Decodes into the list created at construction rather than into a new one.
        this.lstRoutePolicyNode.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Uses the same layout as the other records: field lines at indent + 2 spaces and the closing
     * brace at indent. The node list's print is called on the same line as its label and is given
     * indent + 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNeID = ");
        os.print(iNeID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iVrID = ");
        os.print(iVrID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strRoutePolicyName = ");
        os.print(FStruFormat.convertToString(strRoutePolicyName));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRoutePolicyID = ");
        os.print(iRoutePolicyID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iOperMask = ");
        os.print(iOperMask);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstRoutePolicyNode = ");
        lstRoutePolicyNode.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream pos = new PrintStream(baos);
        print(pos);
        pos.close();
        return baos.toString();
    }
}
