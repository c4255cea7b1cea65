/*
 * Carries a response made of a nested result structure, an int neID and an optional list of table
 * entries. serialize and deserialize walk these in that fixed order and hand the nested result and
 * the list to their own methods. The list is marked with an implicit tag so that its absence can
 * be detected. print nests the children's printouts at indent + 2.
 */
package com.huawei.network.qasn.m_q_ip_arp_op;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPvAdapterGetArpTableRsp implements FStruct {
    public AsnDmsUtilResult oResult;
    public int neID;
    public AsnArpTableInfoList polArpTable;

    /**
     * oResult is created here so that serialize, deserialize and print can call into it without a
     * null check. polArpTable stays null until decoding finds it or a caller sets it.
     */
    public QAsnPvAdapterGetArpTableRsp() {
        oResult = new AsnDmsUtilResult();
        neID = -1;
        polArpTable = null;
    }

    public QAsnPvAdapterGetArpTableRsp(QAsnPvAdapterGetArpTableRsp arg) {
        oResult = new AsnDmsUtilResult(arg.oResult);
        neID = arg.neID;
        // A null list in arg stays null here, so the copy also leaves out the tagged element when
        // it is serialized.
        if (null != arg.polArpTable) {
            polArpTable = new AsnArpTableInfoList(arg.polArpTable);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oResult.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(neID));
        if (null != polArpTable) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polArpTable.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oResult.deserialize(dec);
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi)
            neID = bi.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The list is created only when its tag is present. The implicit tag is set just
            // before the list's deserialize so that it applies to the list's opening sequence-of.
            polArpTable = new AsnArpTableInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polArpTable.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oResult = ");
        oResult.print(os, indent + 2);
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        if (null != polArpTable) {
          for(ii = 0; ii < indent + 2; ii++) os.print(' ');
          os.print("polArpTable = ");
          polArpTable.print(os, indent + 2);
          os.println();
        }
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
