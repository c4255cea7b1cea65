/*
 * Carries a reply made of a result value and a list of VLAN MAC content entries, and moves it to
 * and from an fstru Encoder or Decoder as one sequence. serialize, deserialize and print all visit
 * result first and vlanMacList second. That shared order is the encoded layout, so both directions
 * must keep it. Each nested member encodes and prints itself.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@java.lang.Deprecated()
public class AsnGetVlanMaxMacRsp implements FStruct
{
    public AsnSingleReturn result = new AsnSingleReturn() ;
    public AsnVlanMacContentList vlanMacList = new AsnVlanMacContentList() ;
    

    public AsnGetVlanMaxMacRsp() {}									

	
	/**
	 * Each nested member is rebuilt through its own copy constructor instead of reusing arg's
	 * objects.
	 */
	public AsnGetVlanMaxMacRsp(AsnGetVlanMaxMacRsp arg)
	{
		result = new AsnSingleReturn(arg.result);
		vlanMacList = new AsnVlanMacContentList(arg.vlanMacList);
	}
	

    public void serialize(Encoder enc)
        throws FStruException
    {
	// The marker returned here is passed back to finishedBy once both members are written, so the
	// two calls must stay paired around them.
	int seq_nr=enc.serializeSequence();
	result.serialize(enc);
	vlanMacList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
	int seq_nr=dec.deserializeSequence();
	result.deserialize(dec);
	vlanMacList.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    /**
     * Members are printed two spaces deeper than indent. The closing brace ends without a newline,
     * leaving the caller to add a comma or line break.
     */
    public void print(PrintStream os, int indent)
    {
	int ii;
	os.println("{ -- SEQUENCE --");
	for (ii=0;ii<indent+2; ++ii) os.print(' ');
	os.print("result = ");
	result.print(os, indent+2);
	os.println(',');
	for (ii=0;ii<indent+2; ++ii) os.print(' ');
	os.print("vlanMacList = ");
	vlanMacList.print(os, indent+2);
	os.println();
	for (ii=0;ii<indent; ++ii) os.print(' ');
	os.print('}');	
    }
    
    public void print(PrintStream os)														
	{ print(os,0); }												
									
									
}
