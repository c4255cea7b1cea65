package com.huawei.network.qasn.m_q_ip_ctp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE in which all seven members are required and are always written in declaration order.
 */
public class QAsnPortBoardRes implements FStruct {

    // ASN.1 SEQUENCE-Member: portIndex
    public com.huawei.network.qasn.m_q_common.QAsnUniResID portIndex;
    // ASN.1 SEQUENCE-Member: slotID
    public int slotID;
    // ASN.1 SEQUENCE-Member: boardType
    public int boardType;
    // ASN.1 SEQUENCE-Member: boardTypeName
    public byte[] boardTypeName;
    // ASN.1 SEQUENCE-Member: portID
    public int portID;
    // ASN.1 SEQUENCE-Member: portName
    public byte[] portName;
    // ASN.1 SEQUENCE-Member: usePolicy
    public int usePolicy;

    /**
     * A value of -1 marks integer members as unset and survives a null decode. The byte arrays
     * start null, so serialize and the copy constructor need them filled first.
     */
    public QAsnPortBoardRes() {
        // ASN.1 SEQUENCE-Member: portIndex
        this.portIndex = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
        // ASN.1 SEQUENCE-Member: slotID
        this.slotID = - 1;
        // ASN.1 SEQUENCE-Member: boardType
        this.boardType = - 1;
        // ASN.1 SEQUENCE-Member: portID
        this.portID = - 1;
        // ASN.1 SEQUENCE-Member: usePolicy
        this.usePolicy = - 1;
    }

    /**
     * Deep copy of portIndex and both byte arrays. It throws NullPointerException if boardTypeName
     * or portName is null in arg.
     */
    public QAsnPortBoardRes(final QAsnPortBoardRes arg) {
        // ASN.1 SEQUENCE-Member: portIndex
        this.portIndex = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.portIndex);
        // ASN.1 SEQUENCE-Member: slotID
        this.slotID = arg.slotID;
        // ASN.1 SEQUENCE-Member: boardType
        this.boardType = arg.boardType;
        // ASN.1 SEQUENCE-Member: boardTypeName
        this.boardTypeName = new byte[arg.boardTypeName.length];
        System.arraycopy(arg.boardTypeName, 0, this.boardTypeName, 0, arg.boardTypeName.length);
        // ASN.1 SEQUENCE-Member: portID
        this.portID = arg.portID;
        // ASN.1 SEQUENCE-Member: portName
        this.portName = new byte[arg.portName.length];
        System.arraycopy(arg.portName, 0, this.portName, 0, arg.portName.length);
        // ASN.1 SEQUENCE-Member: usePolicy
        this.usePolicy = arg.usePolicy;
    }

    /**
     * The field order here must match deserialize exactly, because no member carries a
     * distinguishing tag.
     */
    public void serialize(final Encoder enc)
    throws FStruException {
        // ASN.1 SEQUENCE-Begin
        int seq_nr = enc.serializeSequence();
        // ASN.1 SEQUENCE-Member: portIndex
        this.portIndex.serialize(enc);
        // ASN.1 SEQUENCE-Member: slotID
        enc.serializeInteger(java.math.BigInteger.valueOf((long) this.slotID));
        // ASN.1 SEQUENCE-Member: boardType
        enc.serializeInteger(java.math.BigInteger.valueOf((long) this.boardType));
        // ASN.1 SEQUENCE-Member: boardTypeName
        enc.serializeOctetString(this.boardTypeName);
        // ASN.1 SEQUENCE-Member: portID
        enc.serializeInteger(java.math.BigInteger.valueOf((long) this.portID));
        // ASN.1 SEQUENCE-Member: portName
        enc.serializeOctetString(this.portName);
        // ASN.1 SEQUENCE-Member: usePolicy
        enc.serializeInteger(java.math.BigInteger.valueOf((long) this.usePolicy));
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into the existing portIndex instance that the no-arg constructor allocated.
     */
    public void deserialize(final Decoder dec)
    throws FStruException {
        // ASN.1 SEQUENCE-Begin
        int seq_nr = dec.deserializeSequence();
        // ASN.1 SEQUENCE-Member: portIndex
        this.portIndex.deserialize(dec);
        // ASN.1 SEQUENCE-Member: slotID
        final java.math.BigInteger QslotID = dec.deserializeInteger();
        if (null != QslotID) {
            // intValue truncates to the low 32 bits, so an out-of-range INTEGER wraps silently.
            this.slotID = QslotID.intValue();
        }
        // ASN.1 SEQUENCE-Member: boardType
        final java.math.BigInteger QboardType = dec.deserializeInteger();
        if (null != QboardType) {
            this.boardType = QboardType.intValue();
        }
        // ASN.1 SEQUENCE-Member: boardTypeName
        this.boardTypeName = dec.deserializeOctetString();
        // ASN.1 SEQUENCE-Member: portID
        final java.math.BigInteger QportID = dec.deserializeInteger();
        if (null != QportID) {
            this.portID = QportID.intValue();
        }
        // ASN.1 SEQUENCE-Member: portName
        this.portName = dec.deserializeOctetString();
        // ASN.1 SEQUENCE-Member: usePolicy
        final java.math.BigInteger QusePolicy = dec.deserializeInteger();
        if (null != QusePolicy) {
            this.usePolicy = QusePolicy.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The last member, usePolicy, ends with a bare newline instead of a comma, before the closing
     * brace.
     */
    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        // ASN.1 SEQUENCE-Member: portIndex
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        this.portIndex.print(os, indent + 2);
        os.println(',');
        // ASN.1 SEQUENCE-Member: slotID
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');
        // ASN.1 SEQUENCE-Member: boardType
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("boardType = ");
        os.print(this.boardType);
        os.println(',');
        // ASN.1 SEQUENCE-Member: boardTypeName
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("boardTypeName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(this.boardTypeName));
        os.println(',');
        // ASN.1 SEQUENCE-Member: portID
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(this.portID);
        os.println(',');
        // ASN.1 SEQUENCE-Member: portName
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(this.portName));
        os.println(',');
        // ASN.1 SEQUENCE-Member: usePolicy
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("usePolicy = ");
        os.print(this.usePolicy);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        final java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
