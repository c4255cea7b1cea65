/*
 * Static helpers that report one network element's paths and ports. Path lists of one type come
 * either from a DAO query or from walking the element's boards, their cached ports and each port's
 * paths. Port-keyed maps (display names, user labels, flex rates) and path-keyed service types
 * come from the same board walk or from stored dynamic attributes. Port speeds are derived from
 * board capabilities. Apart from the logger no state is shared, and the methods can be called in
 * any order.
 */
package com.huawei.nglct.nemgr.otn.service.pub.impl;

import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.PayloadTranf;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.impl.cache.TEPortCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.util.convert.TEDataConvertManager;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @info ngLct发布给网管的实现类
 */
public class TETTPInfoProviderImpl {

    private static final Logger logger = LoggerFactory.getLogger(TETTPInfoProviderImpl.class);

    /**
     * @param neID
     *            neID
     * @param fbtypeStr
     *            fbtypeStr
     * @return Collection<TEOTNPathObj>
     * @throws VMFException
     *             VMFException
     */
    public static Collection<TEOTNPathObj> getTTPListByFBStr(int neID, String fbtypeStr) throws VMFException {
        logger.debug("getTTPListByFBStr neID" + neID + ", fbtypeStr" + fbtypeStr);
        // The start time is only used for the elapsed-time debug line at the end.
        long startTime = (new Date()).getTime();
        // The default VMF DAO is fetched with a null context.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<TEOTNPathObj> pathIndexs = new ArrayList<TEOTNPathObj>(1);
        TEOTNPathObj pathObj = new TEOTNPathObj();
        pathObj.setDevID(neID);
        // The type is upper-cased and then matched exactly by the field query, while the cache
        // variant below compares ignoring case; a null fbtypeStr throws NullPointerException here.
        pathObj.setPathObjType(fbtypeStr.toUpperCase());
        pathIndexs.add(pathObj);
        // The one-element collection built above acts as the condition: rows are returned whose
        // devID and pathObjType equal those of the template object.
        Collection<TEOTNPathObj> paths = dao.queryByFields(TEOTNPathObj.class,
                new String[] { "devID", "pathObjType" },
                pathIndexs, false);
        long endTime = (new Date()).getTime();
        logger.debug("getTTPListByFBStr end cost:" + (endTime - startTime));
        return paths;
    }

    /**
     * @param neID
     *            neID
     * @param fbtypeStr
     *            fbtypeStr
     * @return Collection<TEOTNPathObj>
     */
    public static Collection<TEOTNPathObj> getTTPListByFBStrFromCache(int neID, String fbtypeStr) {
        logger.debug("getTTPListByFBStrFromCache neID" + neID + ", fbtypeStr" + fbtypeStr);
        long startTime = (new Date()).getTime();
        Collection<TEOTNPathObj> paths = new ArrayList<TEOTNPathObj>();
        // 获取ne
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            logger.error("ne is null");
            return paths;
        }
        // 获取板卡列表
        Vector<?> bdList = ne.getBoardList();
        if (null == bdList) {
            logger.error("bd is null");
            return paths;
        }
        // 遍历每块板子的端口
        for (Object o : bdList) {
            if (o instanceof TEBoard) {
                TEBoard tb = (TEBoard) o;
                // The port cache is addressed by subrack and by slot within the subrack, so the
                // board's combined slot id is split into both parts first; a failed or empty
                // lookup just skips the board.
                Result<List<TETransPort>> ret = TEPortCacheMgr.getInstance().getPortBySlot(neID,
                        TEBoardUtil.getSubrackIDFromSlot(tb.getSlotID()), TEBoardUtil.getSlotIDFromSlot(tb.getSlotID()));
                if ((ret.isFailed()) || (null == ret.getResultObj())) {
                    // 这个board上找不到ports，继续遍历下一个
                    logger.debug("bd with no ports slot：" + tb.getSlotID());
                    continue;
                }
                // 遍历每个端口上的业务
                for (TETransPort port : ret.getResultObj()) {
                    // Only ports whose subslot id is 255 are used, the same filter the other board
                    // walks apply and the value getPortDymAttrsByNe puts into its keys.
                    if (port.getSubSlotid() != 255) {
                        continue;
                    }
                    // 获取port上的业务列表
                    Result<List<TEOTNPathObj>> pathRet = TEV8PathMgr.getInstance().getAllPathByPort(port, true);
                    if (pathRet.isFailed() || (pathRet.getResultObj() == null)) {
                        logger.debug("pt with no paths slot：" + tb.getSlotID() + " port:" + port.getPortid());
                        continue;
                    }
                    // 遍历后判断其业务类型
                    for (TEOTNPathObj path : pathRet.getResultObj()) {
                        // Matching ignores case, so "odu2" and "ODU2" select the same paths.
                        if (path.getPathObjType().equalsIgnoreCase(fbtypeStr)) {
                            paths.add(path);
                        }
                    }
                }
            }
        }
        long endTime = (new Date()).getTime();
        logger.debug("getTTPListByFBStrFromCache end cost:" + (endTime - startTime));
        return paths;
    }

    /**
     * @param neID
     *            neID
     * @return Map<TETransPort, String>
     */
    public static Map<TETransPort, String> getNEBoardPortsShowNameMap(int neID) {
        logger.debug("getNEBoardPortsShowNameMap neID" + neID);
        long startTime = (new Date()).getTime();
        // Ports map to a display name; a port listed twice keeps the name written last.
        Map<TETransPort, String> nameMap = new HashMap<TETransPort, String>();
        // 获取ne
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            logger.error("ne is null");
            return nameMap;
        }
        Vector<?> bdList = ne.getBoardList();
        if (null == bdList) {
            logger.error("bd is null");
            return nameMap;
        }
        for (Object o : bdList) {
            if (o instanceof TEBoard) {
                TEBoard tb = (TEBoard) o;
                // The shelf name comes from the element and combined slot id, and the board part
                // joins the slot within the subrack to the board name.
                String shelfName = TEBoardUtil.getSubrackNameFromSlot(neID, tb.getSlotID());
                String bdName = TEBoardUtil.getSlotIDFromSlot(tb.getSlotID()) + "-" + tb.getBoardName();
                Result<List<TETransPort>> ret = TEPortCacheMgr.getInstance().getPortBySlot(neID,
                        TEBoardUtil.getSubrackIDFromSlot(tb.getSlotID()), TEBoardUtil.getSlotIDFromSlot(tb.getSlotID()));
                if ((ret.isFailed()) || (ret.getResultObj() == null)) {
                    logger.debug("bd with no ports slot：" + tb.getSlotID());
                    continue;
                }
                for (TETransPort port : ret.getResultObj()) {
                    if (port.getSubSlotid() != 255) {
                        continue;
                    }
                    // The port name is looked up by combined slot id, board type and port id.
                    String ptName = TEConfigurationDataMgr.getInstance().getPortName(neID, tb.getSlotID(),
                            tb.getBoardType(), port.getPortid());
                    // For shelf name "A", slot 3, board name "B" and port name "C", the stored
                    // name is "A-3-B-C".
                    nameMap.put(port, shelfName + "-" + bdName + "-" + ptName);
                }
            }
        }
        long endTime = (new Date()).getTime();
        logger.debug("getNEBoardPortsShowNameMap end cost:" + (endTime - startTime));
        return nameMap;
    }

    /**
     * @param neID
     *            neID
     * @return Map<TETransPort, String>
     */
    public static Map<TETransPort, String> getUserLabesByNe(int neID) {
        // 获取用户标签
        Map<TETransPort, String> maps = getPortDymAttrsByNe(neID, "W32PORT_ATTR_NAME");
        Iterator<Map.Entry<TETransPort, String>> it = maps.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<TETransPort, String> ety = it.next();
            // 根据子框号和槽位号，获取全局槽位号
            int slotID = TEBoardUtil.neToSlotIDNM(ety.getKey().getSubrackid(), ety.getKey().getSlotid());
            TEBoard tb = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
            String ptName = TEPortModelConfigurationDataMgr.getInstance().getPortNameV8Default(neID, slotID,
                    tb.getBoardType(), ety.getKey().getPortid());
            // 与默认端口名相同的不算用户标签
            if (ptName.equals(ety.getValue())) {
                // Removing through the iterator avoids ConcurrentModificationException while the
                // entries are being walked.
                it.remove();
            }
        }
        return maps;
    }

    /**
     * @param neID
     *            neID
     * @param dyattrName
     *            dyattrName
     * @return Map<TETransPort, String>
     */
    private static Map<TETransPort, String> getPortDymAttrsByNe(int neID, String dyattrName) {
        Map<TETransPort, String> attrMap = new HashMap<TETransPort, String>();

        // The template carries only devID and name; the query below matches on exactly those two
        // fields.
        Collection<TEPortAttr> fieldCond = new ArrayList<TEPortAttr>();
        TEPortAttr attrCond = new TEPortAttr();
        attrCond.setDevID(neID);
        attrCond.setName(dyattrName);
        fieldCond.add(attrCond);

        // A fresh transaction context is created for each call.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = new String[] { "devID", "name" };
        try {
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames,
                    fieldCond, false);
            for (TEPortAttr tePortAttr : portAttrs) {
                // Empty and null values are skipped, so callers never see blank entries.
                if ((tePortAttr.getValue() != null) && !"".equals(tePortAttr.getValue())) {
                    // Keys are built with subslot 255 so they line up with the ports the board
                    // walks keep.
                    attrMap.put(new TETransPort(neID, tePortAttr.getChassisID().intValue(),
                            tePortAttr.getSlotID().intValue(), 255, tePortAttr.getPortID().intValue()),
                            tePortAttr.getValue());
                }
            }

        }
        catch (VMFException e) {
            // On a query failure the error is logged and an empty map is returned instead of
            // throwing.
            logger.error("getPortDyAttrsByNe failed! for neid=" + neID, e);
        }
        return attrMap;
    }

    /**
     * @param neID
     *            neID
     * @return Map<TEOTNPathObj, String>
     */
    public static Map<TEOTNPathObj, String> getPathServiceTypeByNe(int neID) {
        // getPathDymAttrsByNe creates a map for every requested name, so the get below returns a
        // map (maybe empty), not null.
        List<String> attrs = new ArrayList<String>();
        attrs.add("W32PORT_ATTR_ST_SERVICETYPE");
        Map<String, Map<TEOTNPathObj, String>> ret = getPathDymAttrsByNe(neID, attrs);
        return ret.get("W32PORT_ATTR_ST_SERVICETYPE");
    }

    /**
     * @param serviceType
     *            以太客户侧业务类型
     * @return speed
     */
    public static String getPortSpeedByServiceType(int serviceType) {
        // The given service type is placed in the conversion record before the lookup.
        PayloadTranf data = new PayloadTranf();
        data.m_NGpayloadtype = serviceType;
        // On success the converted type is read back from the same record and mapped through the
        // "velocity" table; otherwise the result is null.
        if (CfgDataMgr.getInstance().getCurbyNG(data)) {
            return TEDataConvertManager.getInstance().getConvertDate("velocity",
                    String.valueOf(data.m_Currencypayloadtype));
        }
        return null;
    }

    /**
     * @param neID
     *            neID
     * @return flexrate
     */
    public static Map<TETransPort, String> getFlexMapByNe(int neID) {
        // 获取所有支持FLEXRATE端口信息
        Map<TETransPort, String> fullPortFlexrate = getPortDymAttrsByNe(neID, "cPortFlexrate");
        // 转换oxucn
        for (Map.Entry<TETransPort, String> ety : fullPortFlexrate.entrySet()) {
            int oxucnNum = 0;
            // A stored value that is not a number makes parseInt throw NumberFormatException.
            int dbNum = Integer.parseInt(ety.getValue());
            // Mapping: 1 gives 1; 2, 3 and 6 give 2; 4, 5 and 7 give 4; any other value gives 0.
            switch (dbNum) {
                case 1:
                    oxucnNum = 1;
                    break;
                case 2:
                    oxucnNum = 2;
                    break;
                case 3:
                    oxucnNum = 2;
                    break;
                case 4:
                    oxucnNum = 4;
                    break;
                case 5:
                    oxucnNum = 4;
                    break;
                case 6:
                    oxucnNum = 2;
                    break;
                case 7:
                    oxucnNum = 4;
                    break;
                default:
                    oxucnNum = 0;
                    break;

            }
            // Replacing the value of an existing key is not a structural change, so the entry loop
            // goes on normally.
            fullPortFlexrate.put(ety.getKey(), String.valueOf(oxucnNum));
        }
        // 获取所有支持ABsolute端口信息
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            logger.error("ne is null");
            return fullPortFlexrate;
        }
        Vector<?> bdList = ne.getBoardList();
        if (null != bdList) {
            for (Object o : bdList) {
                if (o instanceof TEBoard) {
                    TEBoard tb = (TEBoard) o;
                    // Only boards whose type declares absolute-rate support are considered in this
                    // pass.
                    if (!TESpecialAttrMgr.getInstance().isCPSupportByType(tb.getBoardType(),
                            "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE")) {
                        continue;
                    }
                    // The board's absolute-rate attribute string is stored unchanged, not passed
                    // through the mapping above, and is shared by all of the board's ports.
                    String oxucnAbsolute = TESpecialAttrMgr.getInstance().getCPAttrValueByType(tb.getBoardType(),
                            "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE");
                    Result<List<TETransPort>> ret = TEPortCacheMgr.getInstance().getPortBySlot(neID,
                            TEBoardUtil.getSubrackIDFromSlot(tb.getSlotID()), TEBoardUtil.getSlotIDFromSlot(tb.getSlotID()));
                    if ((ret.isFailed()) || (null == ret.getResultObj())) {
                        logger.debug("bd with no ports slot：" + tb.getSlotID());
                        continue;
                    }
                    for (TETransPort port : ret.getResultObj()) {
                        if (port.getSubSlotid() != 255) {
                            continue;
                        }
                        // This put replaces any flex-rate value already stored for the same port,
                        // so absolute rate wins.
                        fullPortFlexrate.put(new TETransPort(neID, port.getSubrackid(), port.getSlotid(),
                                255, port.getPortid()), oxucnAbsolute);
                    }
                }
            }
        }

        return fullPortFlexrate;
    }

    /**
     * @param port
     *            port
     * @param portFlexRate
     *            portFlexRate
     * @return String
     */
    public static String getPortSpeedForLineMode(TETransPort port, int portFlexRate) {
        // The board is found by the port's element and its combined slot id; the board type then
        // picks one of three branches.
        int neID = port.getDevID();
        int slotID = TEBoardUtil.neToSlotIDNM(port.getSubrackid(), port.getSlotid());
        TEBoard tb = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        int bdtype = tb.getBoardType();
        int oxucnNum = 0;
        // Absolute-rate support is checked first, then flex-rate support, then the plain board
        // speed.
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(bdtype, "TE_FUNC_CFG_WDM_UNIT",
                "PORT_ATTR_SURPPORT_ABSOLUTE_RATE")) {
            // The attribute value is taken as the count directly.
            oxucnNum = Integer.parseInt(TESpecialAttrMgr.getInstance().getCPAttrValueByType(bdtype,
                    "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"));
        }
        else if (TESpecialAttrMgr.getInstance().isCPSupportByType(bdtype, "TE_FUNC_CFG_WDM_UNIT",
                "PORT_ATTR_SURPPORT_FLEXRATE")) {
            // Same mapping as in getFlexMapByNe; unknown values give 0 and so a speed of "0".
            switch (portFlexRate) {
                case 1:
                    oxucnNum = 1;
                    break;
                case 2:
                    oxucnNum = 2;
                    break;
                case 3:
                    oxucnNum = 2;
                    break;
                case 4:
                    oxucnNum = 4;
                    break;
                case 5:
                    oxucnNum = 4;
                    break;
                case 6:
                    oxucnNum = 2;
                    break;
                case 7:
                    oxucnNum = 4;
                    break;
                default:
                    oxucnNum = 0;
                    break;

            }
        }
        else {
            // Boards with neither capability take their port speed level from configuration and
            // convert it through the "velocity" table, returning without the multiplication below.
            int interfacelevel = TEConfigurationDataMgr.getInstance().getBoardPortSpeed(neID, bdtype, port.getPortType());
            return TEDataConvertManager.getInstance().getConvertDate("velocity",
                    String.valueOf(interfacelevel));
        }

        // For example, portFlexRate 3 maps to 2 and returns "200000".
        return String.valueOf(oxucnNum * 100000);
    }

    /**
     * @param neID
     *            neID
     * @param attrs
     *            属性列表
     * @return Map<String, Map<TEOTNPathObj, String>>
     */
    private static Map<String, Map<TEOTNPathObj, String>> getPathDymAttrsByNe(int neID, List<String> attrs) {

        // Only devID is set, so the batch read covers all paths of the element.
        TEOTNPathObj pathObj = new TEOTNPathObj();
        pathObj.setDevID(neID);
        Map<String, Map<TEOTNPathObj, String>> map = new HashMap<String, Map<TEOTNPathObj, String>>();
        // Each requested name gets its own map up front, so every name is present even when
        // nothing is found.
        for (String str : attrs) {
            map.put(str, new HashMap<TEOTNPathObj, String>());
        }
        Result<Collection<DynamicMOIF>> result = pathObj.getBatchDynamicAttr(attrs);
        // If the batch read fails, every map stays empty.
        if (result.isSucess()) {
            Collection<DynamicMOIF> mos = result.getResultObj();
            for (DynamicMOIF mo : mos) {
                // Each returned object is cast to TEOTNPathAttr, and its name picks the map that
                // receives its value.
                TEOTNPathAttr pathAttr = (TEOTNPathAttr) mo;
                String attrName = pathAttr.getName();
                map.get(attrName).put(transToPathKey(pathAttr), pathAttr.getValue());
            }
        }

        return map;
    }

    /**
     * @param pathAttr
     *            将PathAttr 转换成 TEOTNPathObj key
     * @return TEOTNPathObj
     */
    private static TEOTNPathObj transToPathKey(TEOTNPathAttr pathAttr) {
        // Only the five location fields are copied, so the key holds no other path data.
        TEOTNPathObj ret = new TEOTNPathObj();
        ret.setDevID(pathAttr.getDevID());
        ret.setSubrackID(pathAttr.getSubrackID());
        ret.setSlotID(pathAttr.getSlotID());
        ret.setPortID(pathAttr.getPortID());
        ret.setPathID(pathAttr.getPathID());
        return ret;
    }

    /**
     * @param fullObj
     *            将全量key 转换成 TEOTNPathObj key
     * @return TEOTNPathObj
     */
    public static TEOTNPathObj transToPathKey(TEOTNPathObj fullObj) {
        // Builds the same five-field key from a full path object, so callers can look up entries
        // in the maps from getPathServiceTypeByNe.
        TEOTNPathObj ret = new TEOTNPathObj();
        ret.setDevID(fullObj.getDevID());
        ret.setSubrackID(fullObj.getSubrackID());
        ret.setSlotID(fullObj.getSlotID());
        ret.setPortID(fullObj.getPortID());
        ret.setPathID(fullObj.getPathID());
        return ret;
    }

}
