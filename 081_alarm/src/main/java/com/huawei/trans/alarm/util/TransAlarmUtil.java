/*
 * Converts numeric alarm codes for severity, suppression and auto-repair into display strings, and
 * suppression strings back into codes, using static maps filled once in the static block. It also
 * finds a port's alarm object type and position text by querying the port service from
 * TEServiceCenter, classifies ports by type and domain, and reads the UI language from the
 * environment. An instance method expands one board slot into parameter objects and groups their
 * encoded instance strings by object type.
 */
package com.huawei.trans.alarm.util;

import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.mo.AlarmBaseMO;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.InstanceConvert;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.InstanceExpand;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.consts.TEVrpObjectTypeConstants;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.trans.alarm.service.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 告警领域通用类
 */
public class TransAlarmUtil
{
    private static final Logger LOGGER = LoggerFactory
            .getLogger(TransAlarmUtil.class);

    // 告警级别转换Map
    private static Map<Integer, String> severityMap = new HashMap<Integer, String>();

    // 告警屏蔽状态转换Map
    private static Map<Integer, String> suppressMap = new HashMap<Integer, String>();

    // 自动修复命令转换Map
    private static Map<Integer, String> autoRepMap = new HashMap<Integer, String>();

    private static Map<String, Integer> iseverityMap = new HashMap<String, Integer>();

    private static Map<String, Integer> isuppressMap = new HashMap<String, Integer>();

    private static Map<String, Integer> iautoRepMap = new HashMap<String, Integer>();
    
    private final static Logger logger = LoggerFactory.getLogger(TransAlarmUtil.class);
    
    static
    {
        // Severity codes 1 to 4 run from Critical to Warning; any other code, including null,
        // makes getSeverityStr return an empty string.
        severityMap.put(1, "Critical");
        severityMap.put(2, "Major");
        severityMap.put(3, "Minor");
        severityMap.put(4, "Warning");
        // suppress
        suppressMap.put(0, "on");
        // In suppression, 0 is "on" and 1 is "off"; isuppressMap holds the reverse, so
        // getSuppressInt("on") gives 0.
        suppressMap.put(1, "off");
        isuppressMap.put("on", 0);
        isuppressMap.put("off", 1);
        // autoRep
        autoRepMap.put(1, "on");
        // Auto-repair uses the opposite polarity to suppression: 1 is "on" and 0 is "off".
        autoRepMap.put(0, "off");
    }
    
    public static String getSeverityStr(Integer i)
    {
        if(severityMap.containsKey(i))
        {
            return severityMap.get(i);
        }
        else
        {
            return "";
        }
    }
    public static String getSuppressStr(Integer i)
    {
        if(suppressMap.containsKey(i))
        {
            return suppressMap.get(i);
        }
        else
        {
            return "";
        }
    }
    public static int getSuppressInt(String i)
    {
        // The lookup is case-sensitive, so "ON" or an unknown string returns -1.
        if(isuppressMap.containsKey(i))
        {
            return isuppressMap.get(i);
        }
        else
        {
            return -1;
        }
    }
    public static String getAutoRepStr(Integer i)
    {
        if(autoRepMap.containsKey(i))
        {
            return autoRepMap.get(i);
        }
        else
        {
            return "";
        }
    }
    
    public static Pair<Integer, String> getPortPostion(int iDevID, int iSlotID, int iPortID) {
		Integer portObjType = 0;
		String portPosition = "";
		// The combined slot value is split into shelf and slot by MultiShelfSlotUtil to build the
		// lookup key; the fourth argument is fixed at 0xFF.
		TETransPort portIdx = new TETransPort(iDevID, MultiShelfSlotUtil.getShelfID(iSlotID),
				MultiShelfSlotUtil.getSlotID(iSlotID), 0xFF, iPortID);
		Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(portIdx);

		// On failure the error is logged and the pair returned is (0, "").
		if (result.isSucess()) {
			portObjType = TransAlarmUtil.getPortObjType(result.getResultObj());

			if (TransAlarmUtil.isEthPort(result.getResultObj())) {
				portPosition = result.getResultObj().getEntName();
			} else {
				// The position keeps the combined slot value as given and only the low 16 bits of
				// the port; slot 3 and port 0x10005 give "board=3,subcard=255,port=5,group=1".
				portPosition = String.format("board=%d,subcard=%d,port=%d,group=1", iSlotID, 255, (iPortID & 0xFFFF));
			}
		} else {
			logger.error("get port error" + result.getErrcode());
		}

		return new Pair<Integer, String>(portObjType, portPosition);
	}
    
    
    public static boolean isEthPort(TETransPort port) {
        // Port type 0x801 counts as Ethernet whatever its domain; otherwise the domain from
        // TEPortDescription decides.
        return (port.getPortType() == 0x801 || TEPortDescription.getInstance().getPortDomain(port.getPortType()) == 4);
    }

    public static boolean isOtnPort(TETransPort port) {
        return (TEPortDescription.getInstance().getPortDomain(port.getPortType()) == 3);
    }

    static Integer getPortObjType(TETransPort port) {
        // Ethernet ports take the "port" entry of the alarm object type map; every other port
        // takes "LASER_GROUP".
        return isEthPort(port)?TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("port"):TEVrpObjectTypeConstants.getAlarmObjTypeMap().get("LASER_GROUP") ;
    }
    
    public static boolean isEn() {
        // True only when OSS_LANG equals "en_us" ignoring case; if the variable is unset, the
        // lookup gives null and the result is false.
        return "en_us".equalsIgnoreCase(System.getenv().get("OSS_LANG"));
    }

	/**
	 * Unlike the rest of the class this is an instance method; it fixes subrack, port, path and
	 * ttp ids at 0 and the mode at "SDH", so only neID and slotID vary.
	 */
	public HashMap<Integer,List<String>> GetAllBoardInstance(int neID, int slotID)
    {
        HashMap<Integer,List<String>> objTypeMap = new HashMap<Integer,List<String>>();
        InstancePara para = new InstancePara();
        para.neID = neID;
        para.slotID = slotID;
        para.subrackID = 0;
        para.portID = 0;
        para.nePathID = 0;
        para.nmPathID = 0;
        para.ttpId = 0;
        para.mode = "SDH";
        
        List<InstancePara> objs = new ArrayList<InstancePara>();
        
        // objs starts empty, so the loop below sees only the parameter objects that expandInsPara
        // adds to it.
        InstanceExpand.expandInsPara(para, objs);
        
        List<AlarmBaseMO> tmpList;
        for (InstancePara obj : objs)
        {
            
            tmpList = InstanceConvert.encode(obj);

            for (AlarmBaseMO mo : tmpList)
            {
                try
                {
                    // Instance strings are appended in the order they are encoded, and duplicates
                    // are kept.
                    if (objTypeMap
                            .containsKey(mo.getObjType()))
                    {
                            objTypeMap.get(mo.getObjType()).add(mo.getObjInstance());
                    }
                    else
                    {
                        List<String> valueList = new ArrayList<String>();
                        valueList.add(mo.getObjInstance());
                        objTypeMap.put(mo.getObjType(),
                                valueList);
                    }
                }
                catch (Exception ex)
                {
                    // A failure on one MO is logged and skipped, and grouping goes on with the
                    // next one.
                    LOGGER.error(ex.toString());
                }
                
            }
        }
        return objTypeMap;
    }
   
}
