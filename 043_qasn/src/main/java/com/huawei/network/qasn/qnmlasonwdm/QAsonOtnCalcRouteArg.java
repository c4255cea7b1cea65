/*
 * Holds one route-calculation argument, twelve required fields followed by two optional integers,
 * and converts it to and from the encoder's sequence form. serialize and deserialize visit the
 * fields in the same fixed order, so adding, removing or reordering a field means changing both
 * together. The nested TP and route-constraint members encode themselves in place within that
 * order. int fields are widened to BigInteger on the way out and narrowed back on the way in,
 * while direction, proType and the optional fields stay BigInteger throughout; print lists every
 * field in the same order.
 */
package com.huawei.network.qasn.qnmlasonwdm;

import com.huawei.network.qasn.qnmlasoncommon.QAsonOtnTP;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/* 
OtnCalcRouteArg ::= SEQUENCE {
        serialNumber         INTEGER,--序列号
        trailLevel           INTEGER, --bit12-15:the trail level of the lsp, bit8-11:reserved, bit0-7:the index of the trail of the lsp.
        direction            INTEGER, --bit4-7:direction of the lsp, 	0:unknow,1:bidirectional,2:forward, 3:reverse,
        							--  bit0-3:direction of the lsp, 1:bidirectional,2:forward,3:reverse.
        velocity             INTEGER,--the velocity of lsp.
        trailAdapter         INTEGER,--the adapter of the trail. 
        --0:ITU802.3MAC(sdh), --the MAC adaption of Ethernet-over-SDH,(MAC:Media Access Control)
        --1:LECF(sdh),        --the LECF adaption of Ethernet over SDH (LECF:link capacity adjustment Frame)
        --2:GFP(sdh),         --the GFP adaption of Ethernet over SDH (GFP:generic framing protocol)  
        --3:ITU802.3MAC(mstp),
        --4:OSU(mstp),        --Optical service unit
        --5:GFP(mstp),
        --6:MPLS-TP(mstp),    --Multiprotocol label switching
        --7:HDLC(mstp),
        --8:LECF(mstp),
        --9:FR(mstp),         --Frame-Relay
--10:HDLC(sdh)
        
        srcTP                OtnTP,
        snkTP                OtnTP,
        proType              INTEGER, --BIT_STRING {   --bit0-atthop1,bit1-attdomain,bit2-attnode,bit3-coldstandby
                                              --bit4-1:1preferOca地域保护特征，bit4-2:Preference to prevent Bandwidth restrictions domains?
                                              --bit4-3:1preferSow带宽资源优先 , bit4-4:1trailreroute当光缆中断后业务reroute
                                              --bit4-5:1trailholdoff 光缆中断后的时延

        opticEnable          INTEGER, --optical layer strategies initiative to send LSP, valid for associated LSP,
                                                 --0: Possible; 1:Impossible. 
        includeNodesList         OtnRouteCons, --当DC修改路由时，该列表记录原路由所经过的结点及波长标号
        excludeNodesList         OtnRouteCons, --当DC修改路由时，该列表记录原路由所经过的结点及波长标号
        ovpnID               INTEGER,
        odtukts              INTEGER OPTIONAL, --signalsrc专用,OTUk, ODU1-0-7, ODU2-0-3-1, ODU3-0-2-1,
                                             --OTUk对应eights特征值0, 1,2,3,ODU1对应eights特征值11,12,13,
        serviceType          INTEGER OPTIONAL --signalsrc专用, 0x8: Ethernet 0x9：SDH 0xB: E&S series 0xC:ODUk series

} */
public class QAsonOtnCalcRouteArg implements FStruct
{    
        /**
         * Each int field starts at -1, which is what gets encoded if it is never set; deserialize
         * leaves it at its current value when the decoder returns null.
         */
        public int serialNumber = -1;

        public int trailLevel = -1;

        /**
         * BigInteger fields start null and, unlike the int fields, take the decoder's result as
         * is, null included.
         */
        public BigInteger direction = null;

        public int velocity = -1;

        public int trailAdapter = -1;

        /**
         * srcTP and snkTP are created up front so deserialize can fill them in place.
         */
        public QAsonOtnTP srcTP = new QAsonOtnTP();

        public QAsonOtnTP snkTP = new QAsonOtnTP();

        /**
         * Encoded as an integer as it stands; no bit of it is read anywhere in this class.
         */
        public BigInteger proType = null;

        public int opticEnable = -1;

        /**
         * Both constraint lists are created up front so deserialize can read straight into them.
         */
        public QAsonOtnRouteCons includeNodesList = new QAsonOtnRouteCons();

        public QAsonOtnRouteCons excludeNodesList = new QAsonOtnRouteCons();

        public int ovpnID = -1;

        /**
         * null means absent: serialize writes nothing for it and print skips its line.
         */
        public BigInteger odtukts = null;  /* OPTIONAL */

        public BigInteger serviceType = null;  /* OPTIONAL */

        public QAsonOtnCalcRouteArg()
        {
        }

        /**
         * Nested TP and constraint members are rebuilt through their own copy constructors, while
         * the BigInteger fields share references, which is enough since BigInteger is immutable.
         */
        public QAsonOtnCalcRouteArg(QAsonOtnCalcRouteArg arg)
        {
            serialNumber = arg.serialNumber;
            trailLevel = arg.trailLevel;
            direction = arg.direction;
            velocity = arg.velocity;
            trailAdapter = arg.trailAdapter;
            srcTP = new QAsonOtnTP(arg.srcTP);
            snkTP = new QAsonOtnTP(arg.snkTP);
            proType = arg.proType;
            opticEnable = arg.opticEnable;
            includeNodesList = new QAsonOtnRouteCons(arg.includeNodesList);
            excludeNodesList = new QAsonOtnRouteCons(arg.excludeNodesList);
            ovpnID = arg.ovpnID;
            if (arg.odtukts != null) {
                odtukts = arg.odtukts;
            }
            if (arg.serviceType != null) {
                serviceType = arg.serviceType;
            }
        }


        public void serialize(Encoder enc) throws FStruException
        {
            int seq_nr = enc.serializeSequence();
            // BigInteger.valueOf carries the -1 default through unchanged, so an unset
            // serialNumber goes out as -1.
            enc.serializeInteger(BigInteger.valueOf(serialNumber));
            enc.serializeInteger(BigInteger.valueOf(trailLevel));
            enc.serializeInteger(direction);
            enc.serializeInteger(BigInteger.valueOf(velocity));
            enc.serializeInteger(BigInteger.valueOf(trailAdapter));
            srcTP.serialize(enc);
            snkTP.serialize(enc);
            enc.serializeInteger(proType);
            enc.serializeInteger(BigInteger.valueOf(opticEnable));
            includeNodesList.serialize(enc);
            excludeNodesList.serialize(enc);
            enc.serializeInteger(BigInteger.valueOf(ovpnID));
            // The two optional integers use different tags, built from (2, 0) and (2, 1), so each
            // can be present without the other; these must match the tags checked in deserialize.
            if (odtukts != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeInteger(odtukts);
            }
            if (serviceType != null) {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
                enc.serializeInteger(serviceType);
            }
            enc.finishedBy(seq_nr);        
        }

        public void deserialize(Decoder dec) throws FStruException 
        {
            int seq_nr = dec.deserializeSequence();
            
            // Each int field is read through a temporary so a null result leaves the old value in
            // place; intValue keeps the low 32 bits, so 4294967296 would become 0.
            BigInteger tmpSerialNumber = dec.deserializeInteger();
            if(null != tmpSerialNumber)
            {
                serialNumber = tmpSerialNumber.intValue();
            }
            
            BigInteger tmpTrailLevel = dec.deserializeInteger();
            if(null != tmpTrailLevel)
            {
                trailLevel = tmpTrailLevel.intValue();
            }
            
            // direction is stored without narrowing, so values beyond int range survive a round
            // trip.
            direction = dec.deserializeInteger();
            
            BigInteger tmpVelocity = dec.deserializeInteger();
            if(null != tmpVelocity)
            {
                velocity = tmpVelocity.intValue();
            }
            
            BigInteger tmpTrailAdapter = dec.deserializeInteger();
            if(null != tmpTrailAdapter)
            {
                trailAdapter = tmpTrailAdapter.intValue();
            }
            
            // Nested members decode in the position they were encoded: srcTP before snkTP, then
            // proType.
            srcTP.deserialize(dec);
            snkTP.deserialize(dec);
            proType = dec.deserializeInteger();
            
            BigInteger tmpOpticEnable = dec.deserializeInteger();
            if(null != tmpOpticEnable)
            {
                opticEnable = tmpOpticEnable.intValue();
            }
            
            includeNodesList.deserialize(dec);
            excludeNodesList.deserialize(dec);
            
            BigInteger tmpOvpnID = dec.deserializeInteger();
            if(null != tmpOvpnID)
            {
                ovpnID = tmpOvpnID.intValue();
            }
            
            // Each optional is read only when isNextOptional for its tag is false; the (2, 0)
            // check comes before (2, 1), matching the order serialize writes them.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) 
            {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                odtukts = dec.deserializeInteger();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
            {
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                serviceType = dec.deserializeInteger();
            }
            // finishedBy closes the sequence using the number returned by deserializeSequence at
            // the start.
            dec.finishedBy(seq_nr);
        }

        public void print(PrintStream os, int indent)
        {
            os.println("{ -- SEQUENCE --");
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("serialNumber = ");
            os.print(serialNumber);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("trailLevel = ");
            os.print(trailLevel);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("direction = ");
            // direction and proType are printed through toString, so they need a value before
            // print is called.
            os.print(direction.toString());
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("velocity = ");
            os.print(velocity);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("trailAdapter = ");
            os.print(trailAdapter);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("srcTP = ");
            srcTP.print(os, indent+2);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("snkTP = ");
            snkTP.print(os, indent+2);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("proType = ");
            os.print(proType.toString());
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("opticEnable = ");
            os.print(opticEnable);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("includeNodesList = ");
            includeNodesList.print(os, indent+2);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("excludeNodesList = ");
            excludeNodesList.print(os, indent+2);
            os.println(',');
            
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            os.print("ovpnID = ");
            os.print(ovpnID);
            // The ovpnID line always ends with a comma; at indent 0 with odtukts = 3 and no
            // serviceType the output ends '  odtukts = 3,' followed by '}'.
            os.println(',');
            
            if (odtukts != null) 
            {
                for (int ii=0; ii<indent+2; ++ii) os.print(' ');
                os.print("odtukts = ");
                os.print(odtukts.toString());
                os.println(',');
            }
            if (serviceType != null) 
            {
                for (int ii=0; ii<indent+2; ++ii) os.print(' ');
                os.print("serviceType = ");
                os.print(serviceType.toString());
                os.println();
            }
            
            for (int ii=0; ii<indent; ++ii) os.print(' ');
            os.print('}');
        }

        /**
         * Starts at indent 0; nested members are printed with indent+2 so their fields sit two
         * spaces deeper.
         */
        public void print(PrintStream os)
        {
            print(os, 0);
        }
    
        public java.lang.String toString()
        {
            // Closing the PrintStream flushes it into the buffer, and the bytes become a String in
            // the platform default charset.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            print(ps);
            ps.close();
            return baos.toString();
        }
    
}
