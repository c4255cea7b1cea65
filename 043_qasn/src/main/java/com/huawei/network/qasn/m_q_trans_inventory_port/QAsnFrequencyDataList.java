/*
 * Keeps an ordered list of QAsnFrequencyData entries in a raw Vector and encodes it as a single
 * sequence-of value. Each element serializes itself between the opening call and the matching
 * finishedBy. On decoding, a new element is built and filled for each entry until the decoder
 * reports that the sequence is used up. print nests each element two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFrequencyDataList extends Vector implements FStruct
{
    public QAsnFrequencyDataList()
    {
    }

    /**
     * Shares element objects with arg instead of copying them. An element that is not a
     * QAsnFrequencyData throws ClassCastException at the cast.
     */
    public QAsnFrequencyDataList( final QAsnFrequencyDataList arg )
    {
	    QAsnFrequencyData _tmp;
    	Enumeration _enu2 = arg.elements();
    	while ( _enu2.hasMoreElements() ) {
    		_tmp = (QAsnFrequencyData) _enu2.nextElement();
		    addElement( _tmp );
	   }
	}

  	public void serialize(final  Encoder enc)
  		    throws FStruException
	{
	    int seq_of_nr = enc.serializeSequenceOf();
	    QAsnFrequencyData temp;

    		Enumeration _enu0 = elements();
        	while (_enu0.hasMoreElements())
		{
           
	       		temp = (QAsnFrequencyData) _enu0.nextElement();
	            temp.serialize(enc);
		}

	    // Closes the sequence opened at the start with its number. This pair of calls is made even
	    // when the list is empty.
	    enc.finishedBy(seq_of_nr);

	}

	public void deserialize(final Decoder dec)
			throws FStruException
	{
	   int seq_of_nr = dec.deserializeSequenceOf();
	   QAsnFrequencyData tmp;

	        // New entries are added after whatever the list already contains. deserialize does not
	        // clear the list first.
	        while (!dec.finishedBy(seq_of_nr))
		{
            tmp = new QAsnFrequencyData();
            tmp.deserialize(dec);
			addElement(tmp);
		}
	}

public void print(final PrintStream os, final int indent)
{
	boolean nonePrinted = true;

    os.println( "{ -- SEQUENCE OF --" );
    QAsnFrequencyData temp;
	Enumeration _enu1 = elements();
	while (_enu1.hasMoreElements())
	{
		// The first element gets no leading comma and every later one is preceded by a comma line.
		// An empty list prints only the header line, the indent spaces and the closing brace.
		if (!  nonePrinted )
		{
			os.println(',');
		}
        nonePrinted = false;
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
        temp = (QAsnFrequencyData) _enu1.nextElement(); 
        temp.print( os ,  indent +2);
        if (!_enu1.hasMoreElements()) os.println();

	}
	for (int ii = 0; ii < indent; ii++)
	{
		os.print(' ');
	}
	os.print('}');
}  // end print( PrintStream, int ) method

public void print( final PrintStream os)
{
	print( os, 0 );
}

/**
 * Captures the output of print at indent 0 as a string, decoded with the platform default charset
 * after close flushes the stream.
 */
public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
    	ps.close();
    	return baos.toString(); 
  }

}   // end class QAsnFrequencyDataList
