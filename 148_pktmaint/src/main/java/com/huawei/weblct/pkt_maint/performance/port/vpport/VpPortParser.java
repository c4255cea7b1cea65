/*
 * Turns VP interfaces into transport ports. getInstance returns the single instance that is built
 * when the class loads. ConvertPort skips interfaces that are not VP or lack data, and reads
 * subrack, slot, subslot and port from the position string.
 */
package com.huawei.weblct.pkt_maint.performance.port.vpport;

import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.weblct.pkt_maint.performance.port.common.ILogicPortParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VpPortParser implements ILogicPortParser {
	private final Logger logger = LoggerFactory.getLogger(VpPortParser.class);
    /**
     * Because of find, the first four slash-separated digit runs anywhere in the string match, and
     * text around them is ignored.
     */
    private static final Pattern p = Pattern.compile("(\\d+)/(\\d+)/(\\d+)/(\\d+)");
	
	private static final VpPortParser instance = new VpPortParser();
	
	public synchronized static VpPortParser getInstance() {
		return instance;
	}
	
	public List<TETransPort> ConvertPort(Collection<Interface> ifs) {
		
		List<TETransPort> result = new ArrayList<TETransPort>();
		// Null input gives an empty list instead of an exception.
		if(ifs == null)
        {
            return result;
        }
        for(Interface ifm : ifs){
            try
            {
                String ifname;
                String pos;
                int devID;
            	// The type is upper-cased before comparing, so "vp" and "Vp" also count. A missing
            	// type, position or name skips the interface.
            	if(ifm.getIfPhyType() == null||
            		 !ifm.getIfPhyType().toUpperCase().equals("VP") ||
            		 ifm.getIfPosition() == null||
            		 ifm.getIfName() == null) {
            		 continue;
            	}
            	else {
            		ifname = ifm.getIfName();
                    pos = ifm.getIfPosition();
                    devID = ifm.getDevID();
            	}
                // position format: subrack/slot/subslot/port
                Matcher m = p.matcher(pos);
                // A position without four numeric parts, such as "0/3", adds nothing. For example,
                // "0/3/1/2" gives subrack 0, slot 3, subslot 1 and port 2.
                if (m.find()) {
                	int subrackid = Integer.parseInt(m.group(1));
                	int slotid = Integer.parseInt(m.group(2));
                	int subslotid = Integer.parseInt(m.group(3));
                	int portid = Integer.parseInt(m.group(4));
                    TETransPort transPort = new TETransPort(devID, subrackid, slotid,
                            subslotid, portid);
                    transPort.setEntName(ifname);
                    // Every VP port gets the same fixed type code.
                    transPort.setPortType(63213);
                    result.add(transPort);
                } 
                
            }
            catch (Exception ex)
            {
                // Any failure, such as parseInt overflowing on a very long digit run, drops only
                // this interface, and the loop goes on with the next one.
                logger.error("PFM | VpPortParser::ConvertPort | failed.");
            }
        }
        return result;
    }

}
