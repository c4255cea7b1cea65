/*
 * Describes a DCN test report for one network element and one gateway, carrying the result as a
 * nested AsnSingleReturn. It encodes the two int ids and then the result as one SEQUENCE, and
 * decoding reads them back in the same order. print starts its output with an extra label line
 * before the usual sequence block.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * DCN网络测试报告
 */
@Deprecated
public class AsnDCNTestRpt implements FStruct {

	public int neId;
	public int gneId;
	public AsnSingleReturn ret = new AsnSingleReturn();

	public AsnDCNTestRpt() {
	}

    /**
     * 拷贝构造函数
     *
     * @param other 源
     */
    public AsnDCNTestRpt(AsnDCNTestRpt other) {
        neId = other.neId;
        gneId = other.gneId;
        // The result is copied through its own copy constructor rather than shared with the source
        // report.
        ret = new AsnSingleReturn(other.ret);
    }

    public void serialize(Encoder enc) throws FStruException {
            int seq_nr;
            seq_nr = enc.serializeSequence();
            enc.serializeInteger(neId);
            enc.serializeInteger(gneId);
            ret.serialize(enc);
            enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
            int seq_nr;
            seq_nr = dec.deserializeSequence();
            // The ids are decoded with deserializeIntegerAsInt to fill the int fields, matching
            // how serialize writes the int values.
            neId = dec.deserializeIntegerAsInt();
            gneId = dec.deserializeIntegerAsInt();
            // The result decodes into the existing ret instance, which must not be null.
            ret.deserialize(dec);
            dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
            int ii;

            // The label line is printed with no indentation, even when print is called with a
            // non-zero indent.
            os.println("-- asn file name: AsnDCNTestRpt --");
            os.println("{ -- SEQUENCE --");
            for (ii = 0; ii < indent+2; ii++)
                    os.print(' ');
            os.print("neId = ");
            os.print(neId);
            os.println(',');
            for (ii = 0; ii < indent+2; ii++)
                    os.print(' ');
            os.print("gneId = ");
            os.print(gneId);
            os.println(',');
            for (ii = 0; ii < indent+2; ii++)
                    os.print(' ');
            os.print("ret = ");
            ret.print(os, indent+2);
            os.println();
            for (ii = 0; ii < indent; ii++)
                    os.print(' ');
            os.print('}');
    }
    public void print(PrintStream os) {
            print(os, 0);
    }
}
