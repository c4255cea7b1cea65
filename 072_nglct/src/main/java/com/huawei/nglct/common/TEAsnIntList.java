/*
 * Primitive int list that reads and writes itself as a SEQUENCE OF integers and prints its
 * elements; deserialize appends to existing contents, and serialize writes in index order.
 */
package com.huawei.nglct.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

public class TEAsnIntList        extends  IntArrayList implements  FStruct {
    private static final long serialVersionUID = -3347882769268582296L;

    /** default constructor */
    public TEAsnIntList() {
        super();
    }

    /** copy constructor */
    public TEAsnIntList(TEAsnIntList arg) {
        // The size argument only presizes capacity; the loop then adds each element.
        super(arg.size());
        int size = arg.size();
        for (int i=0; i<size ;++i) {
            add(arg.get(i));
        }
    }

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is tested before each read, so an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)){
			int   value;
			value = dec.deserializeIntegerAsInt();
			this.add(value);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (int  i=0, k=this.size() ; i<k; i++){
			enc.serializeInteger(this.get(i));
		}
		enc.finishedBy(seq_of_nr);
	}

	public void	print(PrintStream os, int indent)
	{
	    // indent is unused; for an empty list only the begin line and end text print, with no
	    // newline after the end.
	    boolean nonePrinted = true;
	    os.println("{TEAsnIntList begin");
	
	    for (int i=0, j=this.size(); i<j; ++i) {
		if (!nonePrinted) os.println(',');
		nonePrinted = false;
		os.print(this.get(i));
		if (i==this.size()-1) os.println();
	    }
	
	    os.print("TEAsnIntList end");
	}

    public void print(PrintStream os) {
	this.print(os, 0);
    }
}
