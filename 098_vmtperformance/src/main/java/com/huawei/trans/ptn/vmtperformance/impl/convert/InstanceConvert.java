/*
 * Turns an instance query into performance-data records and back. encode picks a query level from
 * which location fields are negative or non-zero (NE, then board, port and path, first match
 * wins), looks up the instance type names for that level, and emits one PerformData per non-blank
 * type with its name built by InsManager. decode reverses this: it decodes the name, fills the
 * device ids, resolves the management path id through the first non-null path getter registered
 * for the type, and records board and function block types. Any exception during decode yields a
 * default InstancePara.
 */
package com.huawei.trans.ptn.vmtperformance.impl.convert;

import com.huawei.trans.ptn.vmtperformance.common.TEPfmPathGetterMgr;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.FBUtil;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Converts between instance parameters and performance data.
 *
 */
public class InstanceConvert {
    /**
     * encode.
     *
     * @param para para
     * @return List
     */
    public static List<PerformData> encode(InstancePara para) {

        List<String> instanceTypeList = getInstanceTypeList(para);

        List<PerformData> rst = new ArrayList<PerformData>(instanceTypeList.size());
        for (String instanceType : instanceTypeList) {
            // Blank or whitespace-only type names produce no record, so the result can be shorter
            // than the type list.
            if ("".equals(instanceType.trim())) {
                continue;
            }

            PerformData temp = new PerformData();
            temp.setDevID(para.neID);
            temp.neid = para.neID;

            temp.setInstanceTypeName(instanceType);

            // Each type is encoded from a fresh InstancePara built from para, not from para
            // itself.
            InstancePara tmpPara = new InstancePara(para);
            String instanceName = InsManager.encode(instanceType, tmpPara);

            temp.setInstanceName(instanceName);

            rst.add(temp);
        }
        return rst;
    }

    /**
     * Decode performance data to instance parameters.
     *
     * @param mo mo
     * @return InstancePara
     */
    public static InstancePara decode(PerformData mo) {
        try {
            InstancePara para = InsManager.decode(mo.getInstanceTypeName(), mo.getInstanceName());
            // oneID comes from the MO service lookup by device id; neID is the device id as given.
            para.oneID = TEServiceCenter.getTEMOService().getOneID(mo.getDevID());
            para.neID = mo.getDevID();

            InstancePara rst = new InstancePara(para);

            int boardType = BoardUtil.getBoardTypeID(rst.neID, rst.subrackID, rst.slotID);
            String instanceType = mo.getInstanceTypeName();
            List<IPathGetter> getters = TEPfmPathGetterMgr.getInstance().getFbListGeter(instanceType);
            // Only the first non-null getter is used; with none, nmPathID keeps whatever the
            // decoded parameter held.
            for (IPathGetter getter : getters) {
                if (getter != null) {
                    rst.nmPathID = getter.neToNmPath(rst.neID, rst.subrackID, rst.slotID,
                            instanceType, boardType, rst.portID, rst.nePathID);
                    break;
                }
            }

            rst.cptype = boardType;
            rst.fbtype = FBUtil.getFB(mo);
            return rst;
        } catch (Exception ex) {
            // Any exception, including a NullPointerException from a null decoded parameter or
            // service, returns a default InstancePara instead of propagating.
            return new InstancePara();
        }
    }

    /**
     * getInstanceTypeList.
     *
     * @param para para
     *
     * @return List
     */
    public static List<String> getInstanceTypeList(InstancePara para) {
        List<String> instanceTypeList = new ArrayList<String>();
        // Checks run from widest to narrowest and the first match wins: slotID -1 is an NE query
        // whatever the other fields; slotID 3 with portID -1 is a board query; slotID 3, portID 2,
        // nePathID -1 is a port query; positive slot and port with nePathID 5 is a path query.
        // Other combinations, such as slotID 0 with portID -1 and nePathID 0, match none and
        // return an empty list.
        if (isNeQuery(para)) {
            instanceTypeList = getNeInstanceTypeList(para);
        } else if (isBoardQuery(para)) {
            instanceTypeList = getBoardInstanceTypeList(para);
        } else if (isPortQuery(para)) {
            instanceTypeList = getPortInstanceTypeList(para);
        } else if (isPathQuery(para)) {
            instanceTypeList = getPathInstanceTypeList(para);
        }
        return instanceTypeList;
    }

    private static List<String> getPathInstanceTypeList(InstancePara para) {
        // The path type is turned into a string and combined with mode and fbtype into one lookup
        // key.
        return ObjConverter.getInstanceTypeListSplit(String.valueOf(para.pathtype),
                para.mode, para.fbtype);
    }

    private static boolean isPathQuery(InstancePara para) {
        if ((para.nePathID > 0)) {
            return true;
        } else {
            return false;
        }
    }

    private static List<String> getPortInstanceTypeList(InstancePara para) {
        return ObjConverter.getInstanceTypeListSplit(String.valueOf(para.porttype),
                para.mode, para.fbtype);
    }

    private static boolean isPortQuery(InstancePara para) {
        if ((para.nePathID < 0) && (para.portID != 0)) {
            return true;
        } else {
            return false;
        }
    }

    private static List<String> getBoardInstanceTypeList(InstancePara para) {
        // Only SDH mode, compared case-insensitively, has board instance types; a null mode throws
        // here.
        if ("SDH".equals(para.mode.toUpperCase(Locale.ENGLISH))) {
            return Arrays.asList("new_board", "card-sdh");
        } else {
            return new ArrayList<String>();
        }
    }

    private static boolean isBoardQuery(InstancePara para) {
        if ((para.portID < 0) && (para.slotID != 0)) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isNeQuery(InstancePara para) {
        if (para.slotID < 0) {
            return true;
        } else {
            return false;
        }
    }

    private static List<String> getNeInstanceTypeList(InstancePara para) {
        // Arrays.asList gives a fixed-size list, so callers cannot add to it.
        return Arrays.asList("clksync");
    }
}
