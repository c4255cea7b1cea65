/*
 * Converts between the QAsnExPfmMonObj monitor key and InstancePara. encode copies the NE, shelf,
 * slot, subslot and port fields, then takes the path ID from one of three sources. It uses an OTN
 * level path list if one is present; else a chain of location2 to location4 codes when location2
 * exceeds 65536; else the low seven bits of location1. Both chained forms become level:number
 * strings joined by dashes, built with the two static name tables and resolved to a path ID by
 * TEOTNModelShowPathMgr. decode builds the key back from InstancePara and falls back to defaults
 * where lookups fail.
 */
package com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.PortUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AsnExPfmMonObjConvert
{
    /**
     * Maps the level code of each QAsnOTNLevelPath entry to the name used in path strings. A code
     * not listed appends "null".
     */
    private static Map<Integer, String> PATH_TO_LEVEL;
    /**
     * Maps the first three hex digits of a location value to a level name, for example 0x337 to
     * "ODU2".
     */
    private static Map<Integer, String> LOCATION_TO_LEVEL;

    static
    {
        PATH_TO_LEVEL = new HashMap<Integer, String>();
        PATH_TO_LEVEL.put(12288, "Free");
        PATH_TO_LEVEL.put(12290, "OTS");
        PATH_TO_LEVEL.put(12291, "OMS");
        PATH_TO_LEVEL.put(12292, "OCh");
        PATH_TO_LEVEL.put(12294, "OSC");
        PATH_TO_LEVEL.put(12309, "OTU4");
        PATH_TO_LEVEL.put(12310, "OTU3");
        PATH_TO_LEVEL.put(12311, "OTU2");
        PATH_TO_LEVEL.put(12312, "OTU5G");
        PATH_TO_LEVEL.put(12313, "OTU1");
        PATH_TO_LEVEL.put(12325, "ODU4");
        PATH_TO_LEVEL.put(12326, "ODU3");
        PATH_TO_LEVEL.put(12327, "ODU2");
        PATH_TO_LEVEL.put(12328, "ODU5G");
        PATH_TO_LEVEL.put(12329, "ODU1");
        PATH_TO_LEVEL.put(12332, "ODU0");
        PATH_TO_LEVEL.put(12336, "ODUflex");
        PATH_TO_LEVEL.put(12342, "Client");
        PATH_TO_LEVEL.put(12308, "OTUCn");
        PATH_TO_LEVEL.put(12324, "ODUCn");
        PATH_TO_LEVEL.put(35008, "OChM");

        LOCATION_TO_LEVEL = new HashMap<Integer, String>();

        LOCATION_TO_LEVEL.put(0x32d, "OTU4");
        LOCATION_TO_LEVEL.put(0x321, "OTU3");
        LOCATION_TO_LEVEL.put(0x324, "OTU2");
        LOCATION_TO_LEVEL.put(0x327, "OTU5G");
        LOCATION_TO_LEVEL.put(0x32a, "OTU1");

        LOCATION_TO_LEVEL.put(0x346, "ODU4");
        LOCATION_TO_LEVEL.put(0x334, "ODU3");
        LOCATION_TO_LEVEL.put(0x337, "ODU2");
        LOCATION_TO_LEVEL.put(0x33a, "ODU5G");
        LOCATION_TO_LEVEL.put(0x33d, "ODU1");
        LOCATION_TO_LEVEL.put(0x340, "ODU0");
        LOCATION_TO_LEVEL.put(0x349, "ODUflex");
        LOCATION_TO_LEVEL.put(0x330, "OTUCn");
        LOCATION_TO_LEVEL.put(0x34c, "ODUCn");
    }

    public static InstancePara encode(QAsnExPfmMonObj key)
    {
        InstancePara para = new InstancePara();
        para.neID = key.neID;
        // slotID and portID are packed values; BoardUtil and PortUtil split out the slot number,
        // subrack, subcard and port number.
        para.slotID = BoardUtil.getSlotNo(key.slotID);

        // Explicit shelf and subslot fields take precedence over the values derived from slotID
        // and portID.
        if (key.shelfID != null)
        {
            para.subrackID = key.shelfID;
        }
        else
        {
            para.subrackID = BoardUtil.getSubRackID(key.slotID);
        }

        if (key.subSlotID != null)
        {
            para.subcardID = key.subSlotID;
        }
        else
        {
            para.subcardID = PortUtil.getSubCardID(key.portID);
        }

        para.portID = PortUtil.getPortNo(key.portID);
        // Keeps only the low seven bits of location1, so 1283 becomes 3. Either branch below may
        // overwrite this.
        para.nmPathID = key.location1 & 0x7f;

        if (key.location2 != null)
        {
            para.ttpId = key.location2;
        }

        para.fbtype = key.fbType;

        // A non-empty OTN path list wins over location2. Both chained forms reset fbtype to 0, and
        // the location form also sets ttpId to -1.
        if (key.oPathIDList != null && key.oPathIDList.size() > 0)
        {
            para.nmPathID = conertE2EOtnPathIDListToNePath(key.oPathIDList);
            para.fbtype = 0;
        }
        else if (key.location2 != null && key.location2 > 65536)
        {
            para.ttpId = -1;

            para.nmPathID = conertLocationsToNePath(key);
            para.fbtype = 0;
        }

        // Derived last, so nePathID reflects whichever nmPathID was chosen.
        para.nePathID = CommonUtil.nmToNePathID(para.nmPathID);

        return para;
    }

    /**
     * Builds a string such as "OCh:4-ODU2:5" from the unmasked location1 and looks it up. Each
     * location's hex text is split after three digits: the first three pick a LOCATION_TO_LEVEL
     * name, and the rest is read as a decimal number. So location2 0x3370005 gives "ODU2:5".
     * location3 is used only when it is above 65536, and location4 only when location3 was used.
     */
    public static int conertLocationsToNePath(QAsnExPfmMonObj key)
    {
        int path = 0;

        StringBuilder simplePathStr = new StringBuilder();
        simplePathStr.append("OCh").append(":").append(key.location1).append("-");

        String location16 = Integer.toHexString(key.location2);
        int ttpLevel = Integer.parseInt(location16.substring(0, 3), 16);
        simplePathStr.append(LOCATION_TO_LEVEL.get(ttpLevel)).append(":").append(Integer.valueOf(location16.substring(3)));

        if (key.location3 != null && key.location3 > 65536)
        {
            location16 = Integer.toHexString(key.location3);
            ttpLevel = Integer.parseInt(location16.substring(0, 3), 16);
            simplePathStr.append("-").append(LOCATION_TO_LEVEL.get(ttpLevel)).append(":").append(Integer.valueOf(location16.substring(3)));

            if (key.location4 != null && key.location4 > 65536)
            {
                location16 = Integer.toHexString(key.location4);
                ttpLevel = Integer.parseInt(location16.substring(0, 3), 16);
                simplePathStr.append("-").append(LOCATION_TO_LEVEL.get(ttpLevel)).append(":").append(Integer.valueOf(location16.substring(3)));
            }
        }

        path = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(simplePathStr.toString());

        return path;
    }

    public static QAsnExPfmMonObj decode(InstancePara obj)
    {
        QAsnExPfmMonObj key = new QAsnExPfmMonObj();
        key.oneID = 0;
        key.neID = obj.neID;

        if (obj.slotID <= 0)
        {
            key.slotID = 0;
        }
        else
        {
            key.slotID = BoardUtil.getSlotID(obj.subrackID, obj.slotID);
        }

        int boardType = obj.cptype;

        // The board type is looked up only when cptype is -1 and a real slot is given; it is
        // needed to resolve the abstract port ID.
        if ((boardType == -1) && (obj.slotID > 0))
        {
            boardType = BoardUtil.getBoardTypeID(obj.neID, obj.subrackID, obj.slotID);
        }

        if (obj.portID == 0)
            key.portID = 0;
        else
        {
            key.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(obj.neID, boardType, obj.portID);
        }

        // A -1 port lookup falls back to port 1, as a -1 location1 does below.
        if (key.portID == -1)
        {
            key.portID = 1;
        }

        // When there is no management path ID, the NE path ID is sent unmasked.
        if (obj.nmPathID != -1)
            key.location1 = (obj.nmPathID & 0x7f);
        else
        {
            key.location1 = obj.nePathID;
        }

        if (key.location1 == -1)
        {
            key.location1 = 1;
        }

        if (obj.ttpId > 0)
            key.location2 = obj.ttpId;
        else
        {
            key.location2 = 0;
        }
        // This runs last, so for a slot of zero or less the port is 0 even after the lookup above.
        if (obj.slotID <= 0) {
            key.portID = 0;
        }
        key.shelfID = obj.subrackID;

        key.fbType = obj.fbtype;

        return key;
    }

    /**
     * A single entry's path is returned directly, with no lookup. Longer lists become "Level:path"
     * pairs joined by dashes with the trailing dash trimmed, so levels 12291 and 12292 with paths
     * 1 and 2 give "OMS:1-OCh:2". An empty list would make substring throw; encode calls this only
     * for non-empty lists.
     */
    public static int conertE2EOtnPathIDListToNePath(QAsnOTNLevelPathList pathList)
    {
        int path = 0;

        if (pathList.size() == 1) {
            QAsnOTNLevelPath pathUnit = (QAsnOTNLevelPath)pathList.get(0);
            path = pathUnit.path.intValue();

            return path;
        }

        StringBuilder simplePathStr = new StringBuilder();
        Iterator<QAsnOTNLevelPath> iter = pathList.iterator();
        while (iter.hasNext())
        {
            QAsnOTNLevelPath pathUnit = iter.next();
            simplePathStr.append(PATH_TO_LEVEL.get(Integer.valueOf(pathUnit.level))).append(":").append(pathUnit.path.intValue()).append("-");
        }

        String pathStr = simplePathStr.substring(0, simplePathStr.length() - 1);

        path = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(pathStr);

        return path;
    }
}
