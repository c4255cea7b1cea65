/*
 * Converts between InstancePara location records and alarm objects. encode decides a query level
 * from the fields set in the para, checked as NE, board, port, then path, looks up the instance
 * type names for that level, and builds one alarm object per type that maps to a positive object
 * type, with the instance string produced by InstanceMgr. decode goes the other way: it decodes
 * the instance string, adds the NE and OneID, the NM path ID from the first non-null path getter,
 * the board type as cptype and the FB type from AlarmFbUtil.getFB. The class is stateless.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.convert;

import com.huawei.core.alarm.overqx.common.AlarmStaticInfo;
import com.huawei.core.alarm.overqx.mo.AlarmBaseMO;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.asnconvert.CommonUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.instance.InstanceMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.IPathGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.impl.PathGetterMgr;
import com.huawei.core.alarm.overqx.service.impl.TEServiceCenter;
import com.huawei.nglct.consts.TEVrpObjectTypeConstants;
import com.huawei.trans.common.util.InstancePara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * instance converter, converts instance paras to alarm object instances and back
 */
public class InstanceConvert
{

    /**
     * Convert para to ObjInstance
     * 
     * @param para instance para
     * @return ObjInstance List
     */
    public static List<AlarmBaseMO> encode(InstancePara para)
    {
        List<AlarmBaseMO> rst = new ArrayList<AlarmBaseMO>();
        List<String> instanceTypeList = getInstanceTypeList(para);
        for (String instanceType : instanceTypeList)
        {
            // Blank type names are skipped before the object type lookup.
            if (instanceType.trim().isEmpty())
            {
                continue;
            }
            AlarmBaseMO temp = new AlarmBaseMO();
            temp.setDevID(para.neID);
            temp.neid = para.neID;
            temp.setObjType((Integer) TEVrpObjectTypeConstants.getAlarmObjTypeMap().get(instanceType));

            // Unknown names give a null object type and are dropped, as are non-positive ones, so
            // the result can be shorter than the type list or empty.
            if (temp.getObjType() == null || temp.getObjType() <= 0)
            {
                continue;
            }

            // Each type gets its own InstancePara built from para, which is what the encoder
            // receives.
            InstancePara tmpPara = new InstancePara(para);
            String instanceName = InstanceMgr.getInstance().encode(temp.getObjType(), tmpPara);
            temp.setObjInstance(instanceName);
            rst.add(temp);
        }
        return rst;
    }

    /**
     * Convert ObjInstance to para
     * 
     * @param mo AlarmBaseMO
     * @return instance para
     */
    public static InstancePara decode(AlarmBaseMO mo)
    {
        // Any exception, including the NullPointerException when decode returns null and
        // para.oneID is set, yields a new empty InstancePara instead of propagating.
        try
        {
            // decode to para
            InstancePara para = InstanceMgr.getInstance().decode(mo.getObjType(), mo.getObjInstance());
            // oneid
            para.oneID = TEServiceCenter.getTEMOService().getOneID(mo.getDevID());
            para.neID = mo.getDevID();

            // All further fields are written to rst, built from para after oneID and neID were set
            // on it.
            InstancePara rst = new InstancePara(para);

            // get nm path id
            int boardType = CommonUtil.getBoardTypeID(rst.neID, rst.subrackID, rst.slotID);
            Integer instanceType = mo.getObjType();
            List<IPathGetter> getters = PathGetterMgr.getInstance().getFbListGeter((String) TEVrpObjectTypeConstants.getAlarmObjTypeMap_i().get(instanceType));
            // Only the first non-null getter sets nmPathID; the loop stops after it.
            for (IPathGetter getter : getters)
            {
                if (getter != null)
                {
                    rst.nmPathID = getter.neToNmPath(para.neID, para.subrackID, para.slotID,
                            (String) TEVrpObjectTypeConstants.getAlarmObjTypeMap_i().get(instanceType), boardType, rst.portID, rst.nePathID);
                    break;
                }
            }

            // calculate cptype and fbtype
            AlarmStaticInfo.getAlarmIDByName(mo.getAlarmName());
            rst.cptype = boardType;
            // The FB type comes from the alarm name and object, so it may be -1 when getFB fails.
            rst.fbtype = AlarmFbUtil.getFB(mo);

            return rst;
        }
        catch (Exception ex)
        {
            return new InstancePara();
        }
    }

    /**
     * get instancetype list by key
     * 
     * @param para instance para
     * 
     * @return instance type list
     */
    public static List<String> getInstanceTypeList(InstancePara para)
    {
        List<String> instanceTypeList = new ArrayList<String>();
        // The tests overlap, so their order decides the level: slotID -1 is an NE query even when
        // a port is set, and slotID 2 with portID -1 is a board query; if no test holds the list
        // stays empty and encode returns no objects.
        if (isNeQuery(para))
        {
            instanceTypeList = getNeInstanceTypeList(para);
        }
        else if (isBoardQuery(para))
        {
            instanceTypeList = getBoardInstanceTypeList(para);
        }
        else if (isPortQuery(para))
        {
            instanceTypeList = getPortInstanceTypeList(para);
        }
        else if (isPathQuery(para))
        {
            instanceTypeList = getPathInstanceTypeList(para);
        }

        return instanceTypeList;
    }

    private static List<String> getPathInstanceTypeList(InstancePara para)
    {
        return ObjConverter.getInstanceTypeListSplit(para.pathtype + "", para.mode, para.fbtype);
    }

    private static boolean isPathQuery(InstancePara para)
    {
        // A path query needs a positive NE path ID or a path type of MS or RS in any letter case.
        if (para.nePathID > 0 || para.pathtype.equalsIgnoreCase("MS") || para.pathtype.equalsIgnoreCase("RS"))
        {
            return true;
        }
        return false;
    }

    private static List<String> getPortInstanceTypeList(InstancePara para)
    {
        return ObjConverter.getInstanceTypeListSplit(para.porttype + "", para.mode, para.fbtype);
    }

    private static boolean isPortQuery(InstancePara para)
    {
        // A port query needs a negative NE path ID, a non-zero port and a path type other than MS
        // or RS; nePathID 0 fails both this and the path test unless pathtype is MS or RS.
        if (para.nePathID < 0 && para.portID != 0 && !para.pathtype.equalsIgnoreCase("MS") && !para.pathtype.equalsIgnoreCase("RS"))
        {
            return true;
        }
        return false;
    }

    private static List<String> getBoardInstanceTypeList(InstancePara para)
    {
        // fbtype 122 maps to one fixed type whatever the mode; otherwise only SDH mode, in any
        // case, yields the two board types, and other modes get an empty list.
        if (para.fbtype == 122)
        {
            return Arrays.asList("EFI");
        }

        if (para.mode.toUpperCase().equals("SDH"))
        {
            return Arrays.asList("NEW_BOARD", "board");
        }

        return new ArrayList<String>();
    }

    private static boolean isBoardQuery(InstancePara para)
    {
        // Slot 0 is excluded, and since the NE test ran first the slot here is never negative.
        if (para.portID < 0 && para.slotID != 0)
        {
            return true;
        }
        return false;
    }

    private static boolean isNeQuery(InstancePara para)
    {
        if (para.slotID < 0)
        {
            return true;
        }
        return false;
    }

    private static List<String> getNeInstanceTypeList(InstancePara para)
    {
        // The NE level always maps to the same single type.
        return Arrays.asList("clksync");
    }

}
