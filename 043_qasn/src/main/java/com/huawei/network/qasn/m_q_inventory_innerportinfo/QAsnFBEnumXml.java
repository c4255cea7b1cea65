/*
 * Holds two byte arrays and two flags and encodes them as one sequence: two octet strings followed
 * by two booleans, in field order. deserialize reads them back in the same order and replaces the
 * arrays with what the decoder returns. The copy constructor duplicates both arrays, so the copy
 * can change without touching the source. print shows the arrays through a formatting helper.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnFBEnumXml
implements net.quarania.fstru.FStruct
{

                                 public byte[] filename;
                                 public byte[] filedata;
                                        public boolean ismacrofile;
                                        public boolean isneedparsefile;

    /**
     * No defaults are set here, so both arrays start null and both flags false until deserialize
     * or the caller fills them.
     */
    public QAsnFBEnumXml()
    {
    }

    public QAsnFBEnumXml(QAsnFBEnumXml arg)
    {

	// Copies each array into a new one of equal length, so later writes to either object's bytes
	// stay separate. Both arrays of arg must be non-null.
	filename =
	  new byte[arg.filename.length];
        System.arraycopy(arg.filename,0,filename,0,
      arg.filename.length);

	filedata =
	  new byte[arg.filedata.length];
        System.arraycopy(arg.filedata,0,filedata,0,
      arg.filedata.length);

	ismacrofile = arg.ismacrofile;

	isneedparsefile = arg.isneedparsefile;
    }

    public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
    {
	int seq_nr = enc.serializeSequence();

	{
	    enc.serializeOctetString(filename);
	}

	{
	    enc.serializeOctetString(filedata);
	}

	{
	    enc.serializeBoolean(ismacrofile);
	}

	{
	    enc.serializeBoolean(isneedparsefile);
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
    {
	int seq_nr = dec.deserializeSequence();
	{
	    // Unlike the integer fields in the other structures, the result is assigned without a null
	    // check, so whatever the decoder returns replaces the current array.
	    filename = dec.deserializeOctetString();
	}
	{
	    filedata = dec.deserializeOctetString();
	}
	{
	    ismacrofile = dec.deserializeBoolean();
	}
	{
	    isneedparsefile = dec.deserializeBoolean();
	}
	dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
	os.println("{ -- SEQUENCE --");
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("filename = ");
	    // The bytes are not printed raw; FStruFormat.convertToString turns the array into the text
	    // shown after the field name.
	    os.print(net.quarania.util.FStruFormat.
	      convertToString(filename));
	    os.println(',');
	}
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("filedata = ");
	    os.print(net.quarania.util.FStruFormat.
	      convertToString(filedata));
	    os.println(',');
	}
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("ismacrofile = ");
	    os.print(ismacrofile);
	    os.println(',');
	}
	{
	    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
	    os.print("isneedparsefile = ");
	    os.print(isneedparsefile);
	    os.println();
	}
	for (int ii = 0; ii < indent; ++ii) os.print(' ');
	os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
	print(os, 0);
    }

    public String toString()
    {
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

};
