/*
 * Holds two integers, hovc and lovc, encodes them as one sequence in that order, decodes them in
 * the same order, and prints them. AsnAsonTtp embeds it as a nested field, so its encoded values
 * sit inside that record's sequence.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
* hovc、lovc都是无符号数据，而不是枚举
*/
@Deprecated
public class AsnAsonSdhTs implements FStruct
{
    public int hovc;
    public int lovc;

    public AsnAsonSdhTs() {
    }

	public AsnAsonSdhTs(AsnAsonSdhTs o) {
		hovc = o.hovc;
		lovc = o.lovc;
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(hovc);
        enc.serializeInteger(lovc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr=dec.deserializeSequence();
        hovc=dec.deserializeIntegerAsInt();
        lovc=dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0 the output is the header line, "{ -- SEQUENCE --", "  hovc = N,", "  lovc = M",
     * and then "}" with no newline. The caller decides what follows the brace, and only the last
     * field omits its comma.
     */
    public void print(PrintStream os,int indent) {
        int ii;
        os.println("-- asn file name: AsnAsonSdhTs --");
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("hovc = ");
        os.print(hovc);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("lovc = ");
        os.print(lovc);
        os.println();

        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
