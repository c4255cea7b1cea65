/*
 * Carries a user ID and a nested instance-ID structure as an FStru sequence, encoding the int ID
 * first and the nested structure second, with deserialize reading them back in that order; print
 * and toString give an indented view.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIPFPMInfoReq implements FStruct {
    public int userID = -1;
    /**
     * Created up front so deserialize can decode into it in place and print does not see null
     * unless a caller replaces it.
     */
    public QAsnInstID instIDLst = new QAsnInstID();

    public QAsnGetIPFPMInfoReq() {
	}

    public QAsnGetIPFPMInfoReq(QAsnGetIPFPMInfoReq arg) {
	    this.userID = arg.userID;
	    this.instIDLst = new QAsnInstID(arg.instIDLst);
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        instIDLst.serialize(enc);
        enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null decoded integer leaves userID at its current value, such as the -1 default;
        // otherwise intValue keeps the low 32 bits.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        instIDLst.deserialize(dec);
        dec.finishedBy(seq_nr);
	}

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("instIDLst = ");
        // The nested structure is passed indent + 2 so it can indent its own lines one level
        // deeper than this block.
        instIDLst.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

	// Convert message instance to human readable form.
	// Return the converted message.
    @Override
    public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);

        ps.close();
        return baos.toString();
    }
}
