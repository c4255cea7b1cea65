/*
 * Holds a response made of an int result code, a required list of monitored-object IDs and two
 * optional lists, and converts it to and from an encoded SEQUENCE through the Encoder and Decoder
 * it is given. serialize and deserialize must handle the fields in the same order: result,
 * objIDList, then each optional list only when it is present, each under its own implicit tag. The
 * copy constructor builds new list objects from the source's lists. print writes an indented text
 * dump and calls each list's own print two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

/**
 *  Description of the structure AsnGetATMPfmMonObjRsp 
 */
@Deprecated
public class AsnGetATMPfmMonObjRsp 
    implements net.quarania.fstru.FStruct
{
    
    // -------------------------------------------------------------------
    // The communicated fields .....                                      
    // -------------------------------------------------------------------
    public int result;
    /**
     * Created eagerly because it is required: serialize, deserialize, print and the copy
     * constructor all use it without a null check.
     */
    public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();
    /**
     * Optional: null means absent, so serialize writes nothing for it and print leaves out its
     * name and value.
     */
    public AsnPfmATMMonObjMonitorList objIDMonitorList = null;
    /**
     * Optional in the same way as objIDMonitorList, but carried under the second tag.
     */
    public AsnPfmATMMonObjList eventList = null;
    
    // -------------------------------------------------------------------
    // Construction                                                       
    // -------------------------------------------------------------------
    public AsnGetATMPfmMonObjRsp() {}

    /**
     * arg and arg.objIDList must be non-null because both are dereferenced; a null optional list
     * in arg stays null here.
     */
    public AsnGetATMPfmMonObjRsp(AsnGetATMPfmMonObjRsp arg) {
        result = arg.result;
        objIDList = new AsnPfmMonObjIDList(arg.objIDList);
        // optional members stay absent when absent in the source
        objIDMonitorList = (arg.objIDMonitorList == null) ? null : new AsnPfmATMMonObjMonitorList(arg.objIDMonitorList);
        eventList = (arg.eventList == null) ? null : new AsnPfmATMMonObjList(arg.eventList);
    }
    
    // -------------------------------------------------------------------
    // Macro implementations for encoding / decoding ...                  
    // -------------------------------------------------------------------
    public void serialize(net.quarania.fstru.Encoder enc) 
        throws net.quarania.fstru.FStruException
    {
        // Opens the outer SEQUENCE; the returned number is passed to finishedBy at the end to
        // close it, so every field must be written between the two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        objIDList.serialize(enc);
        if (objIDMonitorList != null) {
            // The implicit tag is set just before the nested serialize so it applies to this list;
            // deserialize checks for the same tag, so the two places must change together.
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
            objIDMonitorList.serialize(enc);
        }
        if (eventList != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
            eventList.serialize(enc);
        }
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(net.quarania.fstru.Decoder dec) 
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Reads in exactly the order serialize wrote: result, objIDList, then the tagged optional
        // lists.
        result = dec.deserializeIntegerAsInt();
        objIDList.deserialize(dec);
        // The list is created and decoded only when isNextOptional returns false for its tag;
        // otherwise the field keeps its current value, which is null on a newly constructed
        // object.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
            objIDMonitorList = new AsnPfmATMMonObjMonitorList();
            // Repeats the tag used by serialize so the nested decode reads this element under it.
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
            objIDMonitorList.deserialize(dec);
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
            eventList = new AsnPfmATMMonObjList();
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
            eventList.deserialize(dec);
        }
        
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Prints a header, then one line per field indented indent+2 spaces, then the closing brace at
     * indent spaces with no newline, so the caller decides what follows.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetATMPfmMonObjRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("result = "); os.print(result);
        os.println(',');
        for (int ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("objIDList = "); objIDList.print(os, indent+2);
        os.println(',');
        // Optional lists are printed only when present.
        if (objIDMonitorList != null) {
            for (int ii=0; ii<(indent+2); ii++) os.print(' ');
            os.print("objIDMonitorList = "); objIDMonitorList.print(os, indent+2);
        }
        os.println(',');
        if (eventList != null) {
            for (int ii=0; ii<(indent+2); ii++) os.print(' ');
            os.print("eventList = "); eventList.print(os, indent+2);
        }
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    // -----------------------------------------------------------------
    // Convenience methods ...                                          
    // -----------------------------------------------------------------
    public void print(java.io.PrintStream os) {
        // Starts the dump at indent zero.
        print(os, 0);
    }
    // -----------------------------------------------------------------
    // End of class                                                     
    // -----------------------------------------------------------------
}
