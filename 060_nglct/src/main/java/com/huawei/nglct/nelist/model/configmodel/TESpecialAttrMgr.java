package com.huawei.nglct.nelist.model.configmodel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardSpecialAttrDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENESpecialAttrDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * 单板、网元特性管理类。判断对应NE版本是否支持指定的特性、获取特性的值。通过解析配置文件，加载xml中配置的特性描述信息.
 *
 */
public class TESpecialAttrMgr {


    /**
     * 构造函数
     */
    private TESpecialAttrMgr() {
    }

    /**
     * 获取类实例
     *
     * @return TESpecialAttrMgr returns the instance.
     */
    public static synchronized TESpecialAttrMgr getInstance() {
        // The instance is created lazily; synchronized keeps concurrent first calls from creating
        // two instances.
        if (null == instance) {
            instance = new TESpecialAttrMgr();
        }
        return instance;
    }

    private static TESpecialAttrMgr instance = null;

    private SDXMLInterpreterMgr sdXMLMgr = SDXMLInterpreterMgr.getInstance();

    /**
     * 获取CP版本特性、属性的描述信息
     *
     * @return boardConfigModel CP版本特性、属性的描述
     */
    private Map<Integer, Map<Integer, List<TEFunctionDescrib>>> getBoardData() {
        // The outer key is the board type and the inner key is the function id, as used by the CP
        // list lookups below.
        return TEBoardSpecialAttrDataMgr.getInstance().getBoardConfigModel();
    }

    /**
     * 获取CP版本特性、属性的描述，判断对应CP版本是否支持该特性、属性
     *
     * @param matchData 匹配数据
     * @param funcID    特性ID
     * @return TEFunctionDescrib 属性描述
     */
    private TEFunctionDescrib getCPFunction(MatchData matchData, int funcID) {
        List<TEFunctionDescrib> funList = TEBoardSpecialAttrDataMgr.getInstance().getFuncDescrib(matchData.getBoardType(),
                funcID);

        if ((funList == null) || funList.isEmpty()) {
            return null;
        }

        return this.getSupportFun(funList, matchData);
    }

    /**
     * 获取NE版本特性、属性的描述，判断对应NE版本是否支持该特性、属性
     *
     * @param matchData 匹配数据
     * @param funcID    特性ID
     * @return TEFunctionDescrib 属性描述
     */
    private TEFunctionDescrib getNEFunction(MatchData matchData, int funcID) {

        List<TEFunctionDescrib> funList = TENESpecialAttrDataMgr.getInstance().getFuncDescrib(matchData.getNeType(), funcID);

        if ((funList != null) && !funList.isEmpty()) {
            return this.getSupportFun(funList, matchData);
        }

        return null;
    }

    /**
     * All matching descriptions are merged into one fresh object, so entries configured more than
     * once for the same function add up. Null means none matched, which is not the same as a match
     * with empty lists.
     */
    private TEFunctionDescrib getSupportFun(List<TEFunctionDescrib> funList, MatchData matchData) {
        TEFunctionDescrib funResult = null;
        if ((funList != null) && !funList.isEmpty()) {
            int len = funList.size();
            for (int i = 0; i < len; i++) {
                TEFunctionDescrib fun = funList.get(i);
                if (this.isSupportFun(fun, matchData)) {
                    // 支持多个相同的功能
                    if (funResult == null) {
                        funResult = new TEFunctionDescrib();
                    }

                    // 属性
                    funResult.getAttrDescripList().addAll(fun.getAttrDescripList(matchData.getNeID(), matchData.getNeVersion()));
                    // 支持的特定属性
                    funResult.getSupportSpecailAttrList()
                            .addAll(fun.getSupportSpecailAttrList(matchData.getNeID(), matchData.getNeVersion()));
                    // 不支持的特定属性
                    funResult.getNotSupportSpecailAttrList()
                            .addAll(fun.getNotSupportSpecailAttrList(matchData.getNeID(), matchData.getNeVersion()));
                }
            }

        }

        return funResult;
    }

    /**
     * A description with no conditions matches every input; otherwise matching any one condition
     * is enough.
     */
    private boolean isSupportFun(TEFunctionDescrib fun, MatchData matchData) {
        if ((fun.getConditions() == null) || fun.getConditions().isEmpty()) {
            return true;
        }

        int length = fun.getConditions().size();
        for (int i = 0; i < length; i++) {
            if (((ConditionInterface) fun.getConditions().get(i)).isMatchCondition(matchData)) {
                // 只要匹配一个条件就OK
                return true;
            }
        }

        return false;
    }

    private String getLogString(int neid, int slotid, String funcID, String attrID) {
        return "neid=" + neid + ";slotid=" + slotid + ";funcID=" + funcID + ";attrID=" + attrID;
    }

    private String getLogString(int neid, String funcID, String attrID) {
        return "neid=" + neid + ";funcID=" + funcID + ";attrID=" + attrID;
    }

    private String getLogStringByBoardType(int boardType, String funcID, String attrID) {
        return "boardType=" + boardType + ";funcID=" + funcID + ";attrID=" + attrID;
    }

    /**
     * 获取CP版本特性、属性的描述
     *
     * @param matchData 匹配数据
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return TESpecialAttrDescrip
     */
    private TESpecialAttrDescrip getCPAttrDescrib(MatchData matchData, int funcID, int attrID) {
        TEFunctionDescrib fun = this.getCPFunction(matchData, funcID);
        TESpecialAttrDescrip attr = null;

        if ((fun != null) && (fun.getAttrDescripList() != null) && !fun.getAttrDescripList().isEmpty()) {
            attr = fun.getAttrDescrip(attrID, matchData.getNeID(), matchData.getNeVersion());
        }

        return attr;
    }

    /**
     * 获取NE版本特性、属性的描述
     *
     * @param matchData 匹配数据
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return TESpecialAttrDescrip
     */
    private TESpecialAttrDescrip getNEAttrDescrib(MatchData matchData, int funcID, String attrID) {
        TEFunctionDescrib fun = this.getNEFunction(matchData, funcID);
        TESpecialAttrDescrip attr = null;

        if ((fun != null) && (fun.getAttrDescripList() != null) && !fun.getAttrDescripList().isEmpty()) {
            // Attribute ids are configured as numbers, so the string id is parsed before the
            // lookup.
            int iAttrID = this.sdXMLMgr.parseInt(attrID);
            attr = fun.getAttrDescrip(iAttrID, matchData.getNeID(), matchData.getNeVersion());
        }
        return attr;
    }

    /**
     * 检测CP是否支持该特性、属性并返回结果
     *
     * @param matchData 匹配数据（boardtype、网元类型、网元版本号）
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return true 支持 false,不支持
     */
    private boolean isCPSupport(MatchData matchData, int funcID, String attrID) {
        TEFunctionDescrib fun = this.getCPFunction(matchData, funcID);
        boolean isSupport = false;

        if ((fun != null) && (fun.getSupportAttrList() != null) && !fun.getSupportAttrList().isEmpty()) {
            // This only checks the board's support list; callers that need the NE veto must check
            // it first.
            isSupport = fun.getSupportAttrList().contains(attrID);
        }

        return isSupport;
    }

    private MatchData constructMatchData(int neid, int slotid) {
        TENE ne = this.getNe(neid);
        MatchData matchData = null;
        if (ne != null) {
            // Board type and shelf type both come from the slot. The NE-only variant below takes
            // the shelf type from the NE and leaves the board type unset.
            int boardType = TEBoardConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            matchData = new MatchData();
            matchData.setNeID(neid);
            matchData.setBoardType(boardType);
            matchData.setNeType(TEGetNEDomainVersion.getInstance().getDevType(ne.getNEType()));
            matchData.setNeVersion(this.getNEVersion(ne));
            matchData.setShelfType(TEBoardUtil.getShelfType(neid, slotid));
        }
        return matchData;
    }

    private MatchData constructMatchData(int neid) {
        TENE ne = this.getNe(neid);
        MatchData matchData = null;
        if (ne != null) {
            matchData = new MatchData();
            matchData.setNeID(neid);
            matchData.setNeType(TEGetNEDomainVersion.getInstance().getDevType(ne.getNEType()));
            matchData.setNeVersion(this.getNEVersion(ne));
            matchData.setShelfType(ne.getShelfType());
        }
        return matchData;
    }

    /**
     * 该网元或集中网管下的跨网元
     *
     * @param neid 网元id
     * @return 网元对象
     */
    private TENE getNe(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        // The inter-NE lookup is tried only in integrated mode and only when the local lookup
        // finds nothing.
        if ((ne == null) && TESysManagerBean.getInstance().isIntegratedStatus()) {
            ne = TENEListMgr.getInstance().getInterNE(neid);
        }
        return ne;
    }

    /**
     * 检测CP是否支持该特性、属性并返回结果
     *
     * @param neid   网元id
     * @param slotid slot id
     * @param funcID 功能id
     * @param attrID 属性id
     * @return true 支持 false,不支持
     */
    public boolean isCPSupport(int neid, int slotid, String funcID, String attrID) {
        // 特殊处理是否是IF单板
        if ("IS_RTN_IF_PORT".equals(funcID) && funcID.equals(attrID)) {
            TENE currentNE = getNe(neid);
            if ((currentNE == null) || (currentNE.getBoard(slotid) == null)) {
                return false;
            }
            int bdType = currentNE.getBoard(slotid).getBoardType();
            return TEConfigurationDataMgr.getInstance().isIFboard(bdType);
        }
        MatchData matchData = this.constructMatchData(neid, slotid);
        boolean isSupport = false;
        if (matchData != null) {
            // An NE-level "not supported" entry overrides any board-level support.
            boolean isNENotSupport = this.isNENotSupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
            if (!isNENotSupport) {
                isSupport = this.isCPSupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
            }
        }

        return isSupport;
    }

    /**
     * 检测CP是否支持该特性、属性并返回结果
     *
     * @param boardType boardType
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return true 支持 false,不支持
     */
    public boolean isCPSupportByType(int boardType, String funcID, String attrID) {
        // The by-type variants match on board type alone. Conditions that depend on NE type,
        // version or id see unset fields.
        MatchData matchData = new MatchData();
        matchData.setBoardType(boardType);
        boolean isSupport = false;
        // matchData is never null here, so this branch always runs.
        if (matchData != null) {
            isSupport = this.isCPSupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
        }

        return isSupport;
    }

    /**
     * 检测CP是否不支持该特性、属性并返回结果
     *
     * @param matchData 匹配数据（boardtype、网元类型、网元版本号）
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return true 不支持 false,支持
     */
    private boolean isCPNotSupport(MatchData matchData, int funcID, String attrID) {
        TEFunctionDescrib fun = this.getCPFunction(matchData, funcID);
        boolean isSupport = false;

        if ((fun != null) && (fun.getNotSupportAttrList() != null) && !fun.getNotSupportAttrList().isEmpty()) {
            isSupport = fun.getNotSupportAttrList().contains(attrID);
        }

        return isSupport;
    }

    /**
     * 检测CP是否不支持该特性、属性并返回结果
     *
     * @param neid   网元id
     * @param slotid slot id
     * @param funcID 特性ID
     * @param attrID 属性ID
     * @return true 不支持 false,支持
     */
    public boolean isCPNotSupport(int neid, int slotid, String funcID, String attrID) {
        MatchData matchData = this.constructMatchData(neid, slotid);
        boolean isSupport = false;
        if (matchData != null) {
            isSupport = this.isCPNotSupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
        }

        return isSupport;
    }

    /**
     * 检测CP是否不支持该特性、属性并返回结果
     *
     * @param boardType board type
     * @param funcID    功能id
     * @param attrID    属性id
     * @return 否支持该特性、属性并返回结果
     */
    public boolean isCPNotSupportByType(int boardType, String funcID, String attrID) {
        MatchData matchData = new MatchData();
        matchData.setBoardType(boardType);
        boolean isSupport = false;
        if (matchData != null) {
            isSupport = this.isCPNotSupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
        }

        return isSupport;
    }

    /**
     * 检测依存的单板是否在该网元中，是则返回true。如果单板为空，表示依存所有单板
     *
     * @param matchData 匹配数据（boardtype、网元类型、网元版本号）
     * @param fun       function对象
     * @param attrID    属性id
     * @return 依存的单板是否在该网元中，是则返回true。如果单板为空，表示依存所有单板
     */
    private boolean isDependExistBdSupport(MatchData matchData, TEFunctionDescrib fun, String attrID) {
        List<TESpecailAttr> tESpecailAttrlist = fun.getSupportSpecailAttrList();
        // Only the first supported group that lists attrID is looked at; the break stops later
        // groups that hold the same attrID from being checked.
        for (TESpecailAttr tESpecailAttr : tESpecailAttrlist) {
            if (tESpecailAttr.getAttrList().contains(attrID)) {
                List<Integer> dependExistBdList = tESpecailAttr.getDependExistBd();
                // An empty or missing board-dependency list means the attribute depends on any
                // board, so it counts as supported.
                if ((dependExistBdList == null) || dependExistBdList.size() == 0) {
                    return true;
                }
                // When the NE id does not resolve to an NE, as on the type-only entry points that
                // do not set an id, the attribute counts as unsupported.
                TENE ne = this.getNe(matchData.getNeID());
                if (ne == null) {
                    return false;
                }
                Vector<TEBoard> boardList = ne.getBoardList();
                for (TEBoard tEBoard : boardList) {
                    Integer boardType = tEBoard.getBoardType();
                    if (dependExistBdList.contains(boardType)) {
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * 检测NE版本是否支持该特性、属性并返回结果
     *
     * @param matchData 匹配数据（boardtype、网元类型、网元版本号）
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return true 支持 false,不支持
     */
    private boolean isNESupport(MatchData matchData, int funcID, String attrID) {
        TEFunctionDescrib fun = this.getNEFunction(matchData, funcID);
        boolean isSupport = false;

        if ((fun != null) && (fun.getSupportAttrList() != null) && !fun.getSupportAttrList().isEmpty()) {
            // The NE must list the attribute as supported and, when a board dependency is
            // configured, hold at least one of those board types.
            isSupport = fun.getSupportAttrList().contains(attrID) && this.isDependExistBdSupport(matchData, fun, attrID);
        }

        return isSupport;
    }

    /**
     * 检测NE版本是否支持该特性、属性并返回结果
     *
     * @param matchData 匹配数据（boardtype、网元类型、网元版本号）
     * @param funcID    特性ID
     * @return true 支持 false,不支持
     */
    public boolean isNESupport(MatchData matchData, int funcID) {
        TEFunctionDescrib fun = this.getNEFunction(matchData, funcID);
        return fun != null;
    }

    /**
     * 检测NE版本是否支持该特性、属性并返回结果
     *
     * @param neid   网元id
     * @param funcID 特性ID
     * @param attrID 属性ID
     * @return true 支持 false,不支持
     */
    public boolean isNESupport(int neid, String funcID, String attrID) {

        // The 56M and IPv6 attributes are hidden by system-wide switches before any per-NE lookup;
        // these checks apply only to this overload.
        if (funcID.equals("ATTR_NE_NOT_SUPPORT_56M") && attrID.equals("ATTR_NOT_SUPPORT_56M")
                && !TESysManagerBean.getInstance().isNoUpper56MVersion()) {
            // 不需要显示56M属性时，的56M属性过滤
            return false;
        }
        if (funcID.equals("TE_FUNC_CFG_NE_ATTRIBUTE") && attrID.equals("ATTR_NE_SUPPORT_IPV6")
                && !TESysManagerBean.getInstance().isIPV6Version()) {
            // 不需要显示IPV6属性时，的IPV6属性过滤
            return false;
        }
        MatchData matchData = this.constructMatchData(neid);
        boolean isSupport = false;
        if (matchData != null) {
            isSupport = this.isNESupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
        }

        return isSupport;
    }

    /**
     * 检测NE版本是否支持该特性、属性并返回结果
     *
     * @param neType 网元类型
     * @param funcID 特性ID
     * @param attrID 属性ID
     * @return true 支持 false,不支持
     */
    public boolean isNESupportByType(int neType, String funcID, String attrID) {
        // Unlike the neid variant, this path skips the 56M and IPv6 filters and the
        // board-dependency lookup needs an NE id, which is never set here.
        MatchData matchData = new MatchData();
        matchData.setNeType(TEGetNEDomainVersion.getInstance().getDevType(neType));
        return this.isNESupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
    }

    /**
     * 检测NE版本是否支持该特性、属性并返回结果。<br> 这里要特殊处理 跟单板数据无关的shelfType
     *
     * @param neid      网元id
     * @param shelfType shelf 类型
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return true 支持 false,不支持
     */
    public boolean isNESupportByShelfType(int neid, int shelfType, String funcID, String attrID) {
        MatchData matchData = this.constructMatchData(neid);
        boolean isSupport = false;
        if (matchData != null) {
            matchData.setShelfType(shelfType);
            isSupport = this.isNESupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
        }

        return isSupport;
    }

    /**
     * 检测NE版本是否不支持该特性、属性并返回结果
     *
     * @param matchData 匹配数据（boardtype、网元类型、网元版本号）
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return true 不支持 false,支持
     */
    private boolean isNENotSupport(MatchData matchData, int funcID, String attrID) {
        TEFunctionDescrib fun = this.getNEFunction(matchData, funcID);
        boolean isSupport = false;

        if ((fun != null) && (fun.getNotSupportAttrList() != null) && !fun.getNotSupportAttrList().isEmpty()) {
            isSupport = fun.getNotSupportAttrList().contains(attrID);
        }

        return isSupport;
    }

    /**
     * 获得该网元特性属性
     *
     * @param neid   网元id
     * @param funcID 特性ID
     * @return 特性描述
     */
    public TEFunctionDescrib getNEFunctionAttrInfo(int neid, String funcID) {
        MatchData matchData = this.constructMatchData(neid);
        if (matchData == null) {
            return null;
        }
        return this.getNEFunction(matchData, this.sdXMLMgr.parseInt(funcID));
    }

    /**
     * 获得该网元特性属性
     *
     * @param neType neType
     * @param funcID 特性ID
     * @return 特性描述
     */
    public TEFunctionDescrib getNEFunctionAttrInfoByType(int neType, String funcID) {
        MatchData matchData = new MatchData();
        matchData.setNeType(TEGetNEDomainVersion.getInstance().getDevType(neType));
        return this.getNEFunction(matchData, this.sdXMLMgr.parseInt(funcID));
    }

    /**
     * 获得该单板特性属性
     *
     * @param neid   网元id
     * @param slotid slot id
     * @param funcID 单板功能id
     * @return TEFunctionDescrib 特定属性
     */
    public TEFunctionDescrib getCPFunctionAttrInfo(int neid, int slotid, String funcID) {
        MatchData matchData = this.constructMatchData(neid, slotid);
        // A null matchData, because the NE is unknown, gives null.
        TEFunctionDescrib fun = this.getCPFunctionAttrInfo(matchData, funcID);
        return fun;
    }

    /**
     * 获得该单板特性属性
     *
     * @param boardType   单板类型
     * @param funcID 单板功能id
     * @return TEFunctionDescrib 特定属性
     */
    public TEFunctionDescrib getCPFunctionAttrInfoByType(int boardType,  String funcID) {
        MatchData matchData = new MatchData();
        matchData.setBoardType(boardType);
        TEFunctionDescrib fun =this.getCPFunctionAttrInfo(matchData, funcID);
        return fun;
    }

    /**
     * 获得该单板特性属性
     *
     * @param matchData 匹配数据
     * @param funcID    功能ID
     * @return TEFunctionDescrib 特定属性
     */
    private TEFunctionDescrib getCPFunctionAttrInfo(MatchData matchData, String funcID) {
        TEFunctionDescrib fun = null;
        if (matchData != null) {
            fun = this.getCPFunction(matchData, this.sdXMLMgr.parseInt(funcID));
        }
        if (fun != null) {
            // The NE-level description only trims the board result. When the NE has no matching
            // description, the board description is returned unchanged.
            TEFunctionDescrib nefun = this.getNEFunction(matchData, this.sdXMLMgr.parseInt(funcID));
            if (nefun != null) {
                TEFunctionDescrib funTmp = new TEFunctionDescrib();
                funTmp.getNotSupportSpecailAttrList().addAll(fun.getNotSupportSpecailAttrList());
                funTmp.getAttrDescripList().addAll(fun.getAttrDescripList());
                // The merged result copies only the not-supported list and the attribute
                // descriptions as they are; each supported group is rebuilt and keeps just the
                // attributes the NE does not mark as unsupported.
                for (Iterator<TESpecailAttr> iterator = fun.getSupportSpecailAttrList().iterator(); iterator.hasNext();) {
                    TESpecailAttr specialAttr = new TESpecailAttr();
                    Set<String> attrList = iterator.next().getAttrList();
                    for (Iterator<String> iterator1 = attrList.iterator(); iterator1.hasNext();) {
                        String attr = iterator1.next();
                        if (!nefun.getNotSupportAttrList().contains(attr)) {
                            specialAttr.getAttrList().add(attr);
                        }
                    }
                    funTmp.getSupportSpecailAttrList().add(specialAttr);
                }
                return funTmp;
            }
        }
        return fun;
    }

    /**
     * 检测NE版本是否不支持该特性、属性并返回结果
     *
     * @param neid   网元id
     * @param funcID 特性ID
     * @param attrID 属性ID
     * @return true 不支持 false,支持
     */
    public boolean isNENotSupport(int neid, String funcID, String attrID) {
        MatchData matchData = this.constructMatchData(neid);
        boolean isSupport = false;
        if (matchData != null) {
            isSupport = this.isNENotSupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
        }

        return isSupport;
    }

    /**
     * 检测NE版本是否不支持该特性、属性并返回结果
     *
     * @param neType 网元类型
     * @param funcID 特性ID
     * @param attrID 属性ID
     * @return true 不支持 false,支持
     */
    public boolean isNENotSupportByType(int neType, String funcID, String attrID) {
        MatchData matchData = new MatchData();
        matchData.setNeType(TEGetNEDomainVersion.getInstance().getDevType(neType));
        return this.isNENotSupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
    }

    /**
     * 检测NE版本是否不支持该特性、属性并返回结果。<br> 这里要特殊处理 跟单板数据无关的shelfType
     *
     * @param neid      网元id
     * @param shelfType shelf 类型
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return true 不支持 false,支持
     */
    public boolean isNENotSupportByShelfType(int neid, int shelfType, String funcID, String attrID) {
        MatchData matchData = this.constructMatchData(neid);
        boolean isSupport = false;
        if (matchData != null) {
            matchData.setShelfType(shelfType);
            isSupport = this.isNENotSupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
        }

        return isSupport;
    }

    /**
     * 获取支持该特定属性的CP列表
     *
     * @param neType    网元配置类型
     * @param neVersion neVersion
     * @param funcID    功能ID
     * @param attrID    属性ID
     * @return List<Integer> CP列表
     */
    private List<Integer> getSupportCPList(int neType, long neVersion, int funcID, String attrID) {
        // The NE type is used as given here, while the string variant below converts it through
        // getDevType; callers must pass an already converted type.
        MatchData matchData = new MatchData();
        matchData.setNeType(neType);
        matchData.setNeVersion(neVersion);
        boolean isNENotSupport = this.isNENotSupport(matchData, funcID, attrID);
        List<Integer> cpList = new ArrayList<Integer>();
        if (!isNENotSupport) {
            // Each key of the board data is a board type. A board is included when its merged
            // description for funcID lists attrID as supported.
            Iterator<Map.Entry<Integer, Map<Integer, List<TEFunctionDescrib>>>> iterator = this.getBoardData().entrySet()
                    .iterator();
            Map.Entry<Integer, Map<Integer, List<TEFunctionDescrib>>> entry = null;
            while (iterator.hasNext()) {
                entry = (iterator.next());
                // A board type without funcID gives null, which getSupportFun treats as no match.
                List<TEFunctionDescrib> funList = entry.getValue().get(funcID);
                TEFunctionDescrib fun = getSupportFun(funList, matchData);
                if ((fun != null) && fun.getSupportAttrList().contains(attrID)) {
                    cpList.add(entry.getKey());
                }
            }
        }

        return cpList;
    }

    /**
     * 获取支持该特定属性的CP信息，为字符串，CP间用逗号分隔
     *
     * @param neType    网元配置类型
     * @param neVersion neVersion
     * @param funcID    功能ID
     * @param attrID    属性ID
     *
     * @return CP信息字符串
     */
    private String getSupportCPStr(int neType, long neVersion, int funcID, String attrID) {
        // The NE type is converted here, so the public caller passes the raw NE type.
        MatchData matchData = new MatchData();
        matchData.setNeType(TEGetNEDomainVersion.getInstance().getDevType(neType));
        matchData.setNeVersion(neVersion);
        boolean isNENotSupport = this.isNENotSupport(matchData, funcID, attrID);
        StringBuilder sbCps = new StringBuilder();
        if (!isNENotSupport) {
            Iterator<Map.Entry<Integer, Map<Integer, List<TEFunctionDescrib>>>> iteratorStr = this.getBoardData().entrySet()
                    .iterator();
            Map.Entry<Integer, Map<Integer, List<TEFunctionDescrib>>> entry = null;
            while (iteratorStr.hasNext()) {
                entry = iteratorStr.next();
                List<TEFunctionDescrib> funList = entry.getValue().get(funcID);
                TEFunctionDescrib fun = getSupportFun(funList, matchData);

                if ((fun != null) && fun.getSupportAttrList().contains(attrID)) {
                    sbCps.append(entry.getKey()).append(',');
                }
            }

        } else {
            // When the NE marks the attribute as not supported, the result is an empty string and
            // an error is logged.
            TELogFactory.getNormalLogger()
                    .error("ne is not support!neType=" + neType + ";neVersion=" + neVersion + ";funcID=" + funcID + ";attrID="
                            + attrID);
        }

        String result = "";
        if (sbCps.length() > 0) {
            // The trailing comma is dropped, so "3,5," becomes "3,5"; no match gives "".
            result = sbCps.substring(0, sbCps.length() - 1);
        }
        return result;
    }

    /**
     * 获取支持该特定属性的CP列表
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return CP列表
     */
    public List<Integer> getSupportCPList(int neid, String funcID, String attrID) {
        TENE ne = getNe(neid);
        List<Integer> cpList = null;
        if (ne != null) {
            cpList = this.getSupportCPList(TEGetNEDomainVersion.getInstance().getDevType(ne.getNEType()), this.getNEVersion(ne),
                    this.sdXMLMgr.parseInt(funcID), attrID);
        } else {
            cpList = new ArrayList<Integer>();
            TELogFactory.getNormalLogger().error("ne is null!" + this.getLogString(neid, funcID, attrID));
        }

        return cpList;
    }

    /**
     * 获取支持该特定属性的slot列表
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return slot 列表
     */
    public List<Integer> getSupportSlotList(int neid, String funcID, String attrID) {
        TENE ne = getNe(neid);

        List<Integer> slotList = new ArrayList<Integer>();
        if (ne != null) {
            // Board types supported for the attribute are mapped to the slots in this NE that hold
            // them. A board type that appears in several slots adds each slot.
            List<Integer> cpList = this.getSupportCPList(neid, funcID, attrID);
            // CP type 集合
            Set<Integer> cpSet = new HashSet<Integer>(cpList);
            Vector boardlist = ne.getBoardList();
            int len = boardlist.size();
            for (int i = 0; i < len; i++) {
                TEBoard board = (TEBoard) boardlist.get(i);
                if (cpSet.contains(board.getBoardType())) {
                    slotList.add(board.getSlotID());
                }
            }

        }

        return slotList;
    }

    /**
     * 获取支持该特定属性的slot信息，为字符串，slot间用逗号分隔
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return slot信息字符串
     */
    public String getSupportSlotStr(int neid, String funcID, String attrID) {
        TENE ne = getNe(neid);
        StringBuilder sb = new StringBuilder();
        if (ne != null) {
            List<Integer> cpList = this.getSupportCPList(neid, funcID, attrID);
            // CP type 集合
            Set<Integer> cpSet = new HashSet<Integer>(cpList);
            Vector boardlist = ne.getBoardList();
            int len = boardlist.size();
            for (int i = 0; i < len; i++) {
                TEBoard board = (TEBoard) boardlist.get(i);
                if (cpSet.contains(board.getBoardType())) {
                    sb.append(board.getSlotID()).append(',');
                }
            }

        }

        String result = "";
        if (sb.length() > 0) {
            // Slots are joined with commas and the trailing one is dropped: slots 2 and 7 give
            // "2,7".
            result = sb.substring(0, sb.length() - 1);
        }

        return result;
    }

    /**
     * 获取支持该特定属性的CP信息，为字符串，CP间用逗号分隔
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return CP信息字符串
     */
    public String getSupportCPStr(int neid, String funcID, String attrID) {
        TENE ne = this.getNe(neid);
        String strCps = "";
        if (ne != null) {
            strCps = this.getSupportCPStr(ne.getNEType(), this.getNEVersion(ne), this.sdXMLMgr.parseInt(funcID), attrID);
        } else {
            TELogFactory.getNormalLogger().error("ne is null!" + this.getLogString(neid, funcID, attrID));
        }

        return strCps;
    }

    /**
     * 获取网元版本,该版本在网元所有CP相同
     *
     * @param ne ne
     * @return the version.
     */
    private long getNEVersion(TENE ne) {

        // The displayed version wins; the host version is used only when the displayed one is null
        // or empty.
        String neVersion = ne.getShowNEVersion();

        if ((neVersion == null) || neVersion.equals("")) {
            neVersion = ne.getHostVersion();
        }

        if ((neVersion == null) || neVersion.equals("")) {
            return -1;
        }

        long version = -1;
        try {
            // Version strings are compared as plain digits: "1.2.3" becomes 123, and anything that
            // still fails to parse, or an empty version, yields -1.
            version = Long.parseLong(neVersion.replace(".", ""));
        } catch (Exception e) {
            version = -1;
        }
        return version;
    }

    /**
     * 获得该单板特性属性
     *
     * @param neid   网元id
     * @param slotid slotid
     * @param funcID 特性ID
     * @param attrID 属性ID
     * @return 如果指定的属性不存在，方法返回null
     */
    public TESpecialAttrDescrip getCPAttrDescrip(int neid, int slotid, String funcID, String attrID) {

        MatchData matchData = this.constructMatchData(neid, slotid);

        if (matchData != null) {
            // The NE "not supported" list is checked first; when it applies, null is returned and
            // only an info message is logged.
            boolean isNENotSupport = this.isNENotSupport(matchData, this.sdXMLMgr.parseInt(funcID), attrID);

            if (!isNENotSupport) {
                // Board attribute ids are parsed to int before the lookup; the NE path parses them
                // inside getNEAttrDescrib.
                return this.getCPAttrDescrib(matchData, this.sdXMLMgr.parseInt(funcID), this.sdXMLMgr.parseInt(attrID));
            } else {
                TELogFactory.getNormalLogger().info("ne is not support!" + this.getLogString(neid, slotid, funcID, attrID));
            }
        }

        return null;
    }

    /**
     * 获得该单板特性属性
     *
     * @param boardType 单板类型
     * @param funcID    特性ID
     * @param attrID    属性ID
     * @return 如果指定的属性不存在，方法返回null
     */
    public TESpecialAttrDescrip getCPAttrDescripByType(int boardType, String funcID, String attrID) {
        MatchData matchData = new MatchData();
        matchData.setBoardType(boardType);
        return this.getCPAttrDescrib(matchData, this.sdXMLMgr.parseInt(funcID), this.sdXMLMgr.parseInt(attrID));
    }

    /**
     * 获得该网元特性属性
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     * @return 特定属性,如果指定的属性不存在，方法返回null
     */
    public TESpecialAttrDescrip getNEAttrDescrip(int neid, String funcID, String attrID) {
        MatchData matchData = this.constructMatchData(neid);

        if (matchData == null) {
            return null;
        }

        return this.getNEAttrDescrib(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
    }

    /**
     * 获得该网元特性属性
     *
     * @param neType neType
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return TESpecialAttrDescrip 特定属性，如果指定的属性不存在，方法返回null
     */
    public TESpecialAttrDescrip getNEAttrDescripByType(int neType, String funcID, String attrID) {
        MatchData matchData = new MatchData();
        matchData.setNeType(TEGetNEDomainVersion.getInstance().getDevType(neType));
        return this.getNEAttrDescrib(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
    }

    /**
     * 获得该网元特性属性。<br> 这里要特殊处理 跟单板数据无关的shelfType
     *
     * @param neid      网元id
     * @param shelfType shelf 类型
     * @param funcID    特性ID
     * @param attrID    属性ID
     *
     * @return TESpecialAttrDescrip 特定属性，如果指定的属性不存在，方法返回null
     */
    public TESpecialAttrDescrip getNEAttrDescripByShelfType(int neid, int shelfType, String funcID, String attrID) {
        MatchData matchData = this.constructMatchData(neid);

        if (matchData == null) {
            return null;
        }

        matchData.setShelfType(shelfType);
        return this.getNEAttrDescrib(matchData, this.sdXMLMgr.parseInt(funcID), attrID);
    }

    /**
     * 获得该网元特性属性的整型值
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return 特定属性值
     */
    public int getNEAttrIntValue(int neid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getNEAttrDescrip(neid, funcID, attrID);
        // -1 is returned when the attribute is missing, so it cannot be told apart from a
        // configured value of -1.
        int result = -1;
        if (attr != null) {
            result = attr.getIntValue();
        } else {
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, funcID, attrID));
        }

        return result;
    }

    /**
     * 获得该网元特性属性的字符串值
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return 特定属性值
     */
    public String getNEAttrValue(int neid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getNEAttrDescrip(neid, funcID, attrID);
        // An empty string is returned when the attribute is missing.
        String result = "";
        if (attr != null) {
            result = attr.getValue();
        } else {
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, funcID, attrID));
        }
        return result;
    }

    /**
     * 获得该网元特性属性的字符串值
     *
     * @param neType neType
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return 特定属性值
     */
    public String getNEAttrValueByType(int neType, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getNEAttrDescripByType(neType, funcID, attrID);
        String result = "";
        if (attr != null) {
            result = attr.getValue();
        } else {
            // The NE type is logged in the neid field of the message.
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neType, funcID, attrID));
        }
        return result;
    }

    /**
     * 获得该单板特性属性的字符串值
     *
     * @param neid   网元id
     * @param slotid slot id
     * @param funcID 功能ID
     * @param attrID 属性ID
     * @return 特定属性
     */
    public String getCPAttrValue(int neid, int slotid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getCPAttrDescrip(neid, slotid, funcID, attrID);
        String result = "";
        if (attr != null) {
            result = attr.getValue();
        } else {
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, slotid, funcID, attrID));
        }

        return result;

    }

    /**
     * 获得该单板特性属性的字符串值
     *
     * @param boardType 单板类型
     * @param funcID    功能ID
     * @param attrID    属性ID
     * @return 特定属性
     */
    public String getCPAttrValueByType(int boardType, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getCPAttrDescripByType(boardType, funcID, attrID);
        String result = "";
        if (attr != null) {
            result = attr.getValue();
        } else {
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogStringByBoardType(boardType, funcID, attrID));
        }

        return result;

    }

    /**
     * 获得该网元特性属性的长整型值
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return 特定属性值
     */
    public long getNEAttrLongValue(int neid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getNEAttrDescrip(neid, funcID, attrID);
        long result = -1;
        if (attr != null) {
            result = attr.getLongValue();
        } else {
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, funcID, attrID));
        }

        return result;
    }

    /**
     * 获得该单板特性属性的长整型值
     *
     * @param neid   网元id
     * @param slotid slot id
     * @param funcID 功能ID
     * @param attrID 属性ID
     * @return 特定属性
     */
    public long getCPAttrLongValue(int neid, int slotid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getCPAttrDescrip(neid, slotid, funcID, attrID);
        long result = -1;

        if (attr != null) {
            result = attr.getLongValue();
        } else {
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, slotid, funcID, attrID));
        }

        return result;
    }

    /**
     * 获得该网元特性属性的浮点值
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return 特定属性值
     */
    public float getNEAttrFloatValue(int neid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getNEAttrDescrip(neid, funcID, attrID);
        // As with the int and long getters, -1 marks a missing attribute.
        float result = -1;
        if (attr != null) {
            result = attr.getFloatValue();
        } else {
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, funcID, attrID));
        }
        return result;

    }

    /**
     * 获得该单板特性属性的浮点值
     *
     * @param neid   网元id
     * @param slotid slot id
     * @param funcID 功能ID
     * @param attrID 属性ID
     * @return 特定属性
     */
    public float getCPAttrFloatValue(int neid, int slotid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = getCPAttrDescrip(neid, slotid, funcID, attrID);
        float result = -1;

        if (attr != null) {
            result = attr.getFloatValue();
        } else {
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, slotid, funcID, attrID));
        }

        return result;
    }

    /**
     * 获取网元特性的list字符串值
     *
     * @param neid   网元id
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return 特定属性值
     */
    public List<String> getNEAttrListValue(int neid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getNEAttrDescrip(neid, funcID, attrID);
        List<String> result = null;
        if (attr != null) {
            result = attr.getListValue();
        } else {
            // A missing attribute gives a new empty list rather than null, so callers can iterate
            // over the result without a check.
            result = new ArrayList<String>();
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, funcID, attrID));
        }

        return result;
    }

    /**
     * 获取网元特性的list字符串值
     *
     * @param neType neType
     * @param funcID 功能ID
     * @param attrID 属性ID
     *
     * @return 特定属性值
     */
    public List<String> getNEAttrListValueByType(int neType, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getNEAttrDescripByType(neType, funcID, attrID);
        List<String> result = null;
        if (attr != null) {
            result = attr.getListValue();
        } else {
            result = new ArrayList<String>();
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neType, funcID, attrID));
        }

        return result;
    }

    /**
     * 获取网元特性的list字符串值。<br> 这里要特殊处理 跟单板数据无关的shelfType
     *
     * @param neid      网元id
     * @param shelfType shelf 类型
     * @param funcID    功能ID
     * @param attrID    属性ID
     * @return 特定属性
     */
    public List<String> getNEAttrListValueByShelfType(int neid, int shelfType, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getNEAttrDescripByShelfType(neid, shelfType, funcID, attrID);
        List<String> result = null;

        if (attr != null) {
            result = attr.getListValue();
        } else {
            result = new ArrayList<String>();
            // The log message leaves out the shelf type that was overridden.
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, funcID, attrID));
        }

        return result;
    }

    /**
     * 获得该单板特性属性的整型值
     *
     * @param neid   网元id
     * @param slotid slot id
     * @param funcID 功能ID
     * @param attrID 属性ID
     * @return 特定属性
     */
    public int getCPAttrIntValue(int neid, int slotid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getCPAttrDescrip(neid, slotid, funcID, attrID);
        int result = -1;

        if (attr != null) {
            result = attr.getIntValue();
        } else {
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, slotid, funcID, attrID));
        }

        return result;
    }

    /**
     * 获取单板特性的list字符串值
     *
     * @param neid   网元id
     * @param slotid slot id
     * @param funcID 功能ID
     * @param attrID 属性ID
     * @return 特定属性
     */
    public List<String> getCPAttrListValue(int neid, int slotid, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getCPAttrDescrip(neid, slotid, funcID, attrID);
        List<String> result = null;

        if (attr != null) {
            result = attr.getListValue();
        } else {
            result = new ArrayList<String>();
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogString(neid, slotid, funcID, attrID));
        }

        return result;
    }

    /**
     * 获取单板特性的list字符串值
     *
     * @param boardType 单板类型
     * @param funcID    功能ID
     * @param attrID    属性ID
     * 
     * @return 特定属性
     */
    public List<String> getCPAttrListValueByType(int boardType, String funcID, String attrID) {
        TESpecialAttrDescrip attr = this.getCPAttrDescripByType(boardType, funcID, attrID);
        List<String> result = null;

        if (attr != null) {
            result = attr.getListValue();
        } else {
            result = new ArrayList<String>();
            TELogFactory.getNormalLogger().error("attr is null!" + this.getLogStringByBoardType(boardType, funcID, attrID));
        }

        return result;
    }

}
