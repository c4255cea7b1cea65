/*
 * Keeps an ordered list of QAsnCompensateWave entries in a raw Vector and moves it through the
 * FStruct encoder and decoder as one sequence-of value. serialize opens the sequence, writes each
 * element in Vector order and closes it with the number it got back. deserialize mirrors this and
 * reads elements until the decoder reports that the sequence has ended. print and toString render
 * the same elements as indented text.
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

/** 要补偿的通道列表 */
public class QAsnCompensateWaveList extends Vector implements FStruct
{
    public QAsnCompensateWaveList()
    {
    }

    /**
     * Copies element references, not the elements, so both lists then hold the same
     * QAsnCompensateWave objects. An element of any other type in arg makes the cast throw
     * ClassCastException.
     */
    public QAsnCompensateWaveList( final QAsnCompensateWaveList arg )
    {
	    QAsnCompensateWave _tmp;
    	Enumeration _enu2 = arg.elements();
    	while ( _enu2.hasMoreElements() ) {
    		_tmp = (QAsnCompensateWave) _enu2.nextElement();
		    addElement( _tmp );
	   }
	}

  	public void serialize(final  Encoder enc)
  		    throws FStruException
	{
	    int seq_of_nr = enc.serializeSequenceOf();
	    QAsnCompensateWave temp;

    		Enumeration _enu0 = elements();
        	while (_enu0.hasMoreElements())
		{
           
	       		temp = (QAsnCompensateWave) _enu0.nextElement();
	            temp.serialize(enc);
		}

	    // Passing the number returned at the start ties this close to that same sequence. An empty
	    // list still makes both calls.
	    enc.finishedBy(seq_of_nr);

	}

	public void deserialize(final Decoder dec)
			throws FStruException
	{
	   int seq_of_nr = dec.deserializeSequenceOf();
	   QAsnCompensateWave tmp;

	        // Decoded elements are appended after any entries the list already holds, so a reused
	        // list keeps its old entries in front.
	        while (!dec.finishedBy(seq_of_nr))
		{
            tmp = new QAsnCompensateWave();
            tmp.deserialize(dec);
			addElement(tmp);
		}
	}

public void print(final PrintStream os, final int indent)
{
	boolean nonePrinted = true;

    os.println( "{ -- SEQUENCE OF --" );
    QAsnCompensateWave temp;
	Enumeration _enu1 = elements();
	while (_enu1.hasMoreElements())
	{
		// A separator comes before every element except the first. With two elements at indent 0
		// the output is the header line, two spaces, the first element and a comma line, then two
		// spaces, the second element, a newline and the closing brace.
		if (!  nonePrinted )
		{
			os.println(',');
		}
        nonePrinted = false;
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
        temp = (QAsnCompensateWave) _enu1.nextElement(); 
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
 * Runs print with indent 0 into an in-memory buffer. close flushes the stream, and the bytes are
 * turned into text with the platform default charset.
 */
public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
    	ps.close();
    	return baos.toString(); 
  }

}   // end class QAsnCompensateWaveList
