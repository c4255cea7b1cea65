/*
 * Pairs an AsnEmfPerfMibIndexFormula with an AsnDistinguishedResource and encodes them as a
 * two-field SEQUENCE by delegating to each member's own serialize, deserialize and print. Both
 * members are mandatory: they are created in the field initializers and are written and read in
 * the same fixed order, formula first.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmfPerfDmQryMibIndexFromNeDm implements FStruct{

	public AsnEmfPerfMibIndexFormula mibIndexFomula = new AsnEmfPerfMibIndexFormula();
	/**
	 * Both fields start non-null so deserialize can fill them in place; setting either to null
	 * makes serialize, deserialize and print throw NullPointerException.
	 */
	public AsnDistinguishedResource objLocation = new AsnDistinguishedResource();

        public AsnEmfPerfDmQryMibIndexFromNeDm() {
                super();
        }

        public AsnEmfPerfDmQryMibIndexFromNeDm ( AsnEmfPerfDmQryMibIndexFromNeDm arg ) {
                // The formula copy gets its own byte array; the resource is copied through its own
                // copy constructor.
                super();
                mibIndexFomula = new AsnEmfPerfMibIndexFormula(arg.mibIndexFomula);
                objLocation = new AsnDistinguishedResource(arg.objLocation);
        }
        
        public void serialize(Encoder enc) throws net.quarania.fstru.FStruException       {
                int seq_nr=enc.serializeSequence();
                mibIndexFomula.serialize(enc);
                objLocation.serialize(enc);
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException       {
                int seq_nr=dec.deserializeSequence();
                mibIndexFomula.deserialize(dec);
                objLocation.deserialize(dec);
                dec.finishedBy(seq_nr);
        }

 public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: AsnEmfPerfDmQryMibIndexFromNeDm --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("mibIndexFomula = "); mibIndexFomula.print(os,indent+2);
        os.println(',');
        for(int ii=0; ii < indent+2; ii++) os.print(' ');
        os.print("objLocation = "); objLocation.print(os,indent+2);
        os.println();
        for(int ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)    {
        print(os,0);
    }
}
