/*
 * Resolves the FB type of an alarm object, returning -1 when it cannot. getFB first looks up the
 * trap description for the object type and the alarm ID derived from the alarm name, and a
 * non-zero FB type stored there is the answer. Otherwise the FB candidates related to the alarm ID
 * are used: a single candidate is returned as is, and several are matched against the path objects
 * that the path getters report at the object's decoded location. The class holds no state besides
 * its logger.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.convert;

import com.huawei.core.alarm.overqx.common.AlarmStaticInfo;
import com.huawei.core.alarm.overqx.mo.AlarmBaseMO;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.asnconvert.CommonUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.instance.InstanceMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.IPathGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.impl.PathGetterMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.nglct.consts.TEVrpObjectTypeConstants;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.alarm.AlarmDescription;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.trans.common.util.TEPathObj;

import java.util.ArrayList;
import java.util.List;

import gnu.trove.list.array.TIntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmFbUtil
{

    private static final Logger logger = LoggerFactory.getLogger(AlarmFbUtil.class);

    /**
     * get FB from AlarmBaseMO
     * 
     * @param mo AlarmBaseMO
     * @return FB
     */
    public static int getFB(AlarmBaseMO mo)
    {
        // -1 is the failure value: it is returned on every early exit below and when no candidate
        // matches.
        int fb = -1;

        // parameters check
        Integer objType = mo.getObjType();
        if (null == objType)
        {
            logger.error("ALM | AlarmFbUtil::getFB | perform.instancetype is null.");
            return fb;
        }
        // Object type and this alarm ID together form the key of the trap description lookup.
        int aeID = AlarmStaticInfo.getAlarmIDByName(mo.getAlarmName());

        TrapDescItem alarmdesc = TrapDescription.getInstance().getAlarmDescription(objType, aeID);
        if (alarmdesc == null)
        {
            logger.error(String.format("There is no description of object:%d alarm:%d, Discard it.", objType, aeID));
            return fb;
        }

        // A non-zero FB type in the description is returned at once, so the relation list is only
        // consulted when the description leaves it at 0.
        if (alarmdesc.getFbType() != 0)
        {
            return alarmdesc.getFbType();
        }

        // get the first matching FB from the alarm FB relation list
        fb = calculateFBType(mo, aeID);
        if (-1 == fb)
        {
            logger.error("ALM | AlarmFbUtil::getFB | " + mo.getObjType() + "." + mo.getObjInstance() + "." + mo.getAlarmName() + " failed.");
        }

        return fb;
    }

    /**
     * Returns -1 when no relation list exists for the alarm ID; a one-element list, e.g. [5],
     * gives 5 without decoding the instance, and longer lists need a match on the object's
     * location.
     */
    private static int calculateFBType(AlarmBaseMO perfrom, int aeID)

    {
        TIntArrayList fbList = AlarmDescription.getInstance().getFbRelationlist(aeID);
        if (fbList != null)
        {
            if (fbList.size() == 1)
            {
                return fbList.get(0);
            }

            return getFirstFbInMO(fbList, perfrom);
        }

        return -1;
    }

    /**
     * get the first FB of the list that exists on the path of the alarm object
     * 
     * @param fbList candidate FB list
     * @param mo AlarmBaseMO
     * @return FB, -1 if none matches
     */
    private static int getFirstFbInMO(TIntArrayList fbList, AlarmBaseMO mo)

    {
        // Turns the object's instance string into location fields; a null result means the string
        // could not be decoded for this object type.
        InstancePara para = InstanceMgr.getInstance().decode(mo.getObjType(), mo.getObjInstance());
        if (para == null)
        {
            logger.error("para is null");
            return -1;
        }

        int neID = mo.getDevID();
        int subrackID = para.subrackID;
        int slotID = para.slotID;
        int portID = para.portID;
        int subcardID = para.subcardID;
        int pathID = para.nePathID;

        // Every location field must be decoded; nePathID is not checked because -1 there means the
        // object is not on a path, which the matching loop below handles.
        if ((neID == -1) || (subrackID == -1) || (slotID == -1) || (portID == -1) || (subcardID == -1))
        {
            logger.error("ALM | AlarmFbUtil::getFirstFbInMO | decode " + mo.getObjType() + "." + mo.getObjInstance() + "failed.");
            return -1;
        }

        String objType = (String) TEVrpObjectTypeConstants.getAlarmObjTypeMap_i().get(mo.getObjType());

        // get nm path id
        List<IPathGetter> getters = PathGetterMgr.getInstance().getFbListGeter(objType);
        int boardType = CommonUtil.getBoardTypeID(neID, subrackID, slotID);

        // Only the first non-null getter computes the NM path ID; it is stored in para.nmPathID
        // because the matching loop compares paths against it.
        for (IPathGetter getter : getters)
        {
            if (getter != null)
            {
                para.nmPathID = getter.neToNmPath(neID, subrackID, slotID, objType, boardType, portID, para.nePathID);
                break;
            }
        }

        List<TEPathObj> moFbList = new ArrayList<TEPathObj>();
        // Path objects from every non-null getter are merged, so a candidate may match a path
        // reported by any getter.
        for (IPathGetter getter : getters)
        {
            if (getter != null)
            {
                moFbList.addAll(getter.getPathObjList(neID, subrackID, slotID, subcardID, portID));
            }
        }

        // Candidates are tried in list order and each one against all paths, so the earliest
        // matching candidate wins, not the earliest path; a candidate matches when its
        // bidirectional FB type equals the path's FB type.
        for (int i = 0; i < fbList.size(); i++)
        {
            int fbType = fbList.get(i);
            for (TEPathObj path : moFbList)
            {
                if (TEFuncBlockDescription.getInstance().getBidirFBType(fbType) != path.getFbtype())
                {
                    continue;
                }
                else
                {
                    // With no NE path ID any path of the right FB type suffices; otherwise both
                    // IDs must agree, e.g. nePathID 3 and nmPathID 10 only match a path whose
                    // getNePathID is 3 and getPathID is 10.
                    if (pathID == -1)
                    {
                        return fbType;
                    }
                    else if (para.nmPathID == path.getPathID() && para.nePathID == path.getNePathID())
                    {
                        return fbType;
                    }
                }
            }
        }

        return -1;
    }
}
