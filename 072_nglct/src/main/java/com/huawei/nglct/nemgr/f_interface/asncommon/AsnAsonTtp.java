/*
 * Describes one endpoint with four integer location IDs, a nested timeslot pair, a nested
 * wavelength pair and an encoding type, and moves it through the fstru encoder and decoder as a
 * single sequence. The two nested records are encoded inline at their position in the field list.
 * serialize and deserialize must therefore list all seven fields in the same order. print puts
 * each field on its own indented line and hands the two nested ones to their own print.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAsonTtp implements FStruct
{
    public int neId;
    public int shelfId;
    public int slotId;
    public int portId;
    /**
     * Both nested records are created when the object is built, so deserialize can decode into
     * them in place without a null check.
     */
    public AsnAsonSdhTs sdhTs=new AsnAsonSdhTs();
    public AsnAsonWdmLambda wdmLambda=new AsnAsonWdmLambda();
    public int encodingType;

    public AsnAsonTtp() {
    }

	/**
	 * The nested records get fresh copies through their own copy constructors, so editing the
	 * copy's sdhTs or wdmLambda leaves o unchanged.
	 */
	public AsnAsonTtp(AsnAsonTtp o) {
		neId = o.neId;
		shelfId = o.shelfId;
		slotId = o.slotId;
		portId = o.portId;
		sdhTs = new AsnAsonSdhTs(o.sdhTs);
		wdmLambda = new AsnAsonWdmLambda(o.wdmLambda);
		encodingType = o.encodingType;
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(neId);
        enc.serializeInteger(shelfId);
        enc.serializeInteger(slotId);
        enc.serializeInteger(portId);
        sdhTs.serialize(enc);
        wdmLambda.serialize(enc);
        enc.serializeInteger(encodingType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr=dec.deserializeSequence();
        neId=dec.deserializeIntegerAsInt();
        shelfId=dec.deserializeIntegerAsInt();
        slotId=dec.deserializeIntegerAsInt();
        portId=dec.deserializeIntegerAsInt();
        sdhTs.deserialize(dec);
        wdmLambda.deserialize(dec);
        encodingType=dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent) {
        int ii;
        os.println("-- asn file name: AsnAsonTtp --");
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("neId = ");
        os.print(neId);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("shelfId = ");
        os.print(shelfId);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("slotId = ");
        os.print(slotId);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("portId = ");
        os.print(portId);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("sdhTs = ");
        // The nested print writes its header line right after "sdhTs = ". Its fields then appear
        // two spaces deeper, at indent+4.
        sdhTs.print(os,indent+2);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("wdmLambda = ");
        wdmLambda.print(os,indent+2);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("encodingType = ");
        os.print(encodingType);
        os.println();

        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
