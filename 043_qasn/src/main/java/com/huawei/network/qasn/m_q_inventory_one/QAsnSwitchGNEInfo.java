/*
 * Holds two required integers and one optional extension list, encoded as a sequence. The list,
 * when non-null, follows the integers under the implicit tag built from (2, 0). deserialize reads
 * the same order back and leaves the list null when its tag is not next. print gives an indented
 * dump whose closing brace carries no newline, so it can be nested in other dumps.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// GNE切换信息
public class  QAsnSwitchGNEInfo implements FStruct {
    /**
     * Stays -1 if it is never set, or if the decoder returns null for it. neID and switchTo are
     * always encoded, even at -1.
     */
    public int neID = -1;
// 网元ID

    public int switchTo = -1;
// 切换对象

    public QAsnNVSList opExAttribList = null;
// 可选信息



    public QAsnSwitchGNEInfo() {
    }

    /**
     * The integers are copied by value, and the list through its own copy constructor. A null list
     * in p_from leaves this one null.
     */
    public QAsnSwitchGNEInfo(QAsnSwitchGNEInfo p_from) {
        this.neID = p_from.neID;
        this.switchTo = p_from.switchTo;
        if (p_from.opExAttribList != null) {
            this.opExAttribList = new QAsnNVSList(p_from.opExAttribList);
        }
    }

    public void serialize(Encoder ec) throws FStruException {
        int seq_nr = ec.serializeSequence();
        ec.serializeInteger(BigInteger.valueOf(neID));
        ec.serializeInteger(BigInteger.valueOf(switchTo));
        // A null list is left out of the encoding entirely. After decoding, the receiving object
        // then keeps opExAttribList null.
        if (opExAttribList != null) {
            ec.setNextImplicit(Encoder.buildTag(2, 0));
            opExAttribList.serialize(ec);
        }
        ec.finishedBy(seq_nr);
    }

    /**
     * The two integers are read unconditionally and in the order serialize wrote them. The list is
     * read only when isNextOptional returns false for its tag.
     */
    public void deserialize(Decoder dc) throws FStruException {
        int seq_nr = dc.deserializeSequence();
        BigInteger deserializeIntegerTmpVar_0 = dc.deserializeInteger();
        if (null != deserializeIntegerTmpVar_0)
            neID = deserializeIntegerTmpVar_0.intValue();
        deserializeIntegerTmpVar_0 = dc.deserializeInteger();
        if (null != deserializeIntegerTmpVar_0)
            switchTo = deserializeIntegerTmpVar_0.intValue();
        if (!dc.isNextOptional(Decoder.buildTag(2, 0))) {
            // The list object exists only when its tag is present. setNextImplicit must precede
            // its deserialize so the list's opening element is read with that tag.
            opExAttribList = new QAsnNVSList();
            dc.setNextImplicit(Decoder.buildTag(2, 0));
            opExAttribList.deserialize(dc);
        }
        dc.finishedBy(seq_nr);
    }

    /**
     * neID and switchTo always print with a trailing comma, and the list prints last with a
     * newline. With indent 0, an unset neID prints as "  neID = -1,".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii ++)
            os.print(' ');
        os.print("neID");
        os.print(" = ");
        os.print(neID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii ++)
            os.print(' ');
        os.print("switchTo");
        os.print(" = ");
        os.print(switchTo);
        os.println(',');
        if (opExAttribList != null) {
            for (ii = 0; ii < indent + 2; ii ++)
                os.print(' ');
            os.print("opExAttribList");
            os.print(" = ");
            opExAttribList.print(os, indent + 2);
            os.println();
        }
        for (ii = 0; ii < indent; ii ++)
            os.print(' ');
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
