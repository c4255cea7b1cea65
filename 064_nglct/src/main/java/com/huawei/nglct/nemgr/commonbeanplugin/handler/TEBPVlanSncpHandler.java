/*
 * Stores the outcome of completed Qx operations on VLAN SNCP protection groups in the local
 * database, keyed by protection group ID with a named slot attribute. handle rejects operations
 * with no output, no fault entry or a non-"0" first fault code. It then maps each pair of command
 * IDs to a query, modify or delete handler over TEWebLCTVLANSNCPMOPO. Two pairs instead update the
 * LinkOAM value of one EVPL inside a TEEtherEVPLContainer through TEBPVlansncpOperModifyImpl,
 * which finds the container by searching its EVPLs for a matching IDNE. processQxOperationToDB
 * forwards to handle, and the read direction is empty.
 */
package com.huawei.nglct.nemgr.commonbeanplugin.handler;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerDeleteImpl;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerIF;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerModifyImpl;
import com.huawei.nglct.explorer.beanplugin.handler.TEBPOperHandlerQueryImpl;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDbMgrInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTVLANSNCPMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Vlan子网连接保护（SNCP）
 */
public class TEBPVlanSncpHandler implements TEBPOperHandlerIF, TENEQxDbMgrInterface {
    @Override
    public TEErrInfoReturn handle(int neID, Operation oper) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        int cmdCode = oper.getCmdid();

        //  如果命令格式不正确，则直接返回error
        if (0 == oper.getOutputCount()) {
            return errRet;
        }

        //  如果命令格式不正确，则直接返回error
        if (0 == oper.getOutputCount()) {
            return errRet;
        }

        //  如果命令格式不正确，则直接返回error
        if (0 == oper.getOutput(0).getFaultCount()) {
            return errRet;
        }
        //  如果命令执行失败，则直接返回error
        if (!"0".equals(oper.getOutput(0).getFault(0).getCode())) {
            return errRet;
        }
        // Command IDs come in pairs, a lower one and a higher one, and both members of a pair
        // build identical handlers.
        if ((31599 == cmdCode)
                || (34235 == cmdCode)) {
            // Reads the working and protection link IDs; only vlansncpID is set as key, so slotid
            // is mapped but does not take part in the key.
            return new TEBPOperHandlerQueryImpl<TEWebLCTVLANSNCPMOPO>(neID, oper, 1) {
                public void fillAttributeInfo() {
                    addAttribute("slotid", "int", "Board", "int", "-1");
                    addAttribute("vlansncpID", "int", "Vlansncpid", "int", "-1");
                    addAttribute("workLinkID", "int", "Mastlinkid", "int", "-1");
                    addAttribute("protectLinkID", "int", "Slvlinkid", "int", "-1");
                    this.setKeyAttribute("vlansncpID");
                    this.setSlotIDName("slotid");
                }
            }.handle(TEWebLCTVLANSNCPMOPO.class);
        } else if ((31597 == cmdCode)
                || (34233 == cmdCode)) {
            // 修改EVPL链路的OAM使能
            return new TEBPVlansncpOperModifyImpl(neID, oper, 1).handle(TEEtherEVPLContainer.class);
        } else if ((31600 == cmdCode)
                || (34236 == cmdCode)) {
            // Delete maps only slotid and vlansncpID, with vlansncpID as the key.
            return new TEBPOperHandlerDeleteImpl<TEWebLCTVLANSNCPMOPO>(neID, oper, 1) {
                public void fillAttributeInfo() {
                    addAttribute("slotid", "int", "Board", "int", "-1");
                    addAttribute("vlansncpID", "int", "Vlansncpid", "int", "-1");
                    this.setKeyAttribute("vlansncpID");
                    this.setSlotIDName("slotid");
                }
            }.handle(TEWebLCTVLANSNCPMOPO.class);
        } else if ((31605 == cmdCode)
                || (34240 == cmdCode)) {
            // Hold-time query, keyed the same way as the other protection group handlers.
            return new TEBPOperHandlerQueryImpl<TEWebLCTVLANSNCPMOPO>(neID, oper, 1) {
                public void fillAttributeInfo() {
                    addAttribute("slotid", "int", "Board", "int", "-1");
                    addAttribute("vlansncpID", "int", "Vlansncpid", "int", "-1");
                    addAttribute("holdTime", "int", "Hotime", "int", "-1");
                    this.setKeyAttribute("vlansncpID");
                    this.setSlotIDName("slotid");
                }
            }.handle(TEWebLCTVLANSNCPMOPO.class);
        } else if ((31596 == cmdCode)
                || (34232 == cmdCode)) {
            // 修改EVPL链路的OAM使能
            return new TEBPVlansncpOperModifyImpl(neID, oper, 1).handle(TEEtherEVPLContainer.class);
        } else if ((31604 == cmdCode)
                || (34239 == cmdCode)) {
            return new TEBPOperHandlerModifyImpl<TEWebLCTVLANSNCPMOPO>(neID, oper, 1) {
                public void fillAttributeInfo() {
                    addAttribute("slotid", "int", "Board", "int", "-1");
                    addAttribute("vlansncpID", "int", "Vlansncpid", "int", "-1");
                    addAttribute("holdTime", "int", "Hotime", "int", "-1");
                    this.setKeyAttribute("vlansncpID");
                    this.setSlotIDName("slotid");
                }
            }.handle(TEWebLCTVLANSNCPMOPO.class);
        } else if ((31602 == cmdCode)
                || (34237 == cmdCode)) {
            // wrtMode and wrtTime are modified together in one operation, and the query at
            // 31603/34238 maps the same two attributes.
            return new TEBPOperHandlerModifyImpl<TEWebLCTVLANSNCPMOPO>(neID, oper, 1) {
                public void fillAttributeInfo() {
                    addAttribute("slotid", "int", "Board", "int", "-1");
                    addAttribute("vlansncpID", "int", "Vlansncpid", "int", "-1");
                    addAttribute("wrtMode", "int", "Wtrmode", "int", "-1");
                    addAttribute("wrtTime", "int", "Wtrtime", "int", "-1");
                    this.setKeyAttribute("vlansncpID");
                    this.setSlotIDName("slotid");
                }
            }.handle(TEWebLCTVLANSNCPMOPO.class);
        } else if ((31603 == cmdCode)
                || (34238 == cmdCode)) {
            return new TEBPOperHandlerQueryImpl<TEWebLCTVLANSNCPMOPO>(neID, oper, 1) {
                public void fillAttributeInfo() {
                    addAttribute("slotid", "int", "Board", "int", "-1");
                    addAttribute("vlansncpID", "int", "Vlansncpid", "int", "-1");
                    addAttribute("wrtMode", "int", "Wtrmode", "int", "-1");
                    addAttribute("wrtTime", "int", "Wtrtime", "int", "-1");
                    this.setKeyAttribute("vlansncpID");
                    this.setSlotIDName("slotid");
                }
            }.handle(TEWebLCTVLANSNCPMOPO.class);
        }
        // Reached for any command ID not listed above, returning the default result.
        return errRet;
    }

    /**
     在容器中查找IDNE等于linkID的evpl，找不到返回null
     */
    public static TEEtherEVPLMOPO getEvplFromContainer(final TEEtherEVPLContainer container, final int linkID) {
        // container and its EVPL list must be non-null or the scan throws NullPointerException;
        // the first EVPL the iterator yields with a matching IDNE wins, so a later duplicate is
        // never returned.
        Set<TEEtherEVPLMOPO> evplMOSet = null;
        Iterator<TEEtherEVPLMOPO> evplMOIter = null;
        TEEtherEVPLMOPO evplMO = null;

        evplMOSet = container.getEVPLList();
        evplMOIter = evplMOSet.iterator();
        while (evplMOIter.hasNext()) {
            evplMO = evplMOIter.next();
            if (TEBPVlanSncpHandler.isEVPLToFind(linkID, evplMO)) {
                return evplMO;
            }
        }
        return null;
    }

    /**
     是否为要查找的evpl
     */
    private static boolean isEVPLToFind(final int linkID, final TEEtherEVPLMOPO evplMO) {
        // Plain int comparison on IDNE; no slot or other field takes part in the match.
        if (evplMO.getIDNE() == linkID) {
            return true;
        }
        return false;
    }

    /**
     *修改EVPL链路OAM使能的处理类
     */
    class TEBPVlansncpOperModifyImpl extends TEBPOperHandlerModifyImpl<TEEtherEVPLContainer> {

        public TEBPVlansncpOperModifyImpl(int neID, Operation operation, int moRootType) {
            // moRootType is passed straight to the parent, and both call sites in handle use 1.
            super(neID, operation, moRootType);
        }

        /**
         填写属性映射信息
         */
        public void fillAttributeInfo() {
            // linkID is the key and maps to IDNE, the value that getCurrentMO and
            // setMOMappingAttrValue search for; slotid is mapped and named as the slot attribute
            // only.
            addAttribute("slotid", "int", "Board", "int", "-1");
            addAttribute("linkID", "int", "IDNE", "int", "-1");
            addAttribute("oamEN", "int", "LinkOAM", "int", "-1");
            this.setKeyAttribute("linkID");
            this.setSlotIDName("slotid");
        }

        /**
         获取当前要操作的Mo
         */
        protected TECommonResult<TEEtherEVPLContainer> getCurrentMO(Map<String, String> attrNameValueMap,
                TECommonResult<List<TEEtherEVPLContainer>> dbResult) {
            TECommonResult<TEEtherEVPLContainer> ret = new TECommonResult<TEEtherEVPLContainer>();
            TEErrInfoReturn errInfoRet = ret.getErrInfoRet();
            List<TEEtherEVPLContainer> containerList = dbResult.getReturnObject();
            // An empty or missing database result fails with result 2 and error code 1090596041,
            // the same pair used when the link is not found, so the two cases look alike to
            // callers.
            if ((null == containerList) || containerList.isEmpty()) {
                errInfoRet.setResult(2);
                ErrInfo errInfo = new ErrInfo();
                errInfo.setObjID(createErrInfoObjID(attrNameValueMap));
                errInfo.setErrorCode(1090596041);
                errInfoRet.getErrList().add(errInfo);
                return ret;
            }

            boolean isFoud = false;
            TEEtherEVPLContainer container = null;
            //试图定位要修改的记录
            int linkID = getLinkIDValue(attrNameValueMap);
            TEEtherEVPLMOPO tempEvplMO = null;
            // Example: linkID "7" parses to 7, and the loop stops at the first container holding
            // an EVPL with IDNE 7; a non-numeric linkID becomes -1 and matches only an EVPL whose
            // IDNE is -1.
            for (TEEtherEVPLContainer tempContainer : containerList) {
                tempEvplMO = TEBPVlanSncpHandler.getEvplFromContainer(tempContainer, linkID);
                if (null != tempEvplMO) {
                    isFoud = true;
                    container = tempContainer;
                    break;
                }
            }

            // Only the container is returned, so setMOMappingAttrValue has to search for the
            // matching EVPL again.
            if (isFoud) {
                ret.setResultObject(container);
            } else {
                errInfoRet.setResult(2);
                ErrInfo errInfo = new ErrInfo();
                errInfo.setObjID(createErrInfoObjID(attrNameValueMap));
                errInfo.setErrorCode(1090596041);
                errInfoRet.getErrList().add(errInfo);
            }
            return ret;
        }

        /**
         设置MO的属性
         */
        @Override
        protected TEErrInfoReturn setMOMappingAttrValue(Map<String, String> attrNameValueMap, TEEtherEVPLContainer mo) {
            TEErrInfoReturn errInfoRet = new TEErrInfoReturn();
            // linkID is parsed here with getAttrValueInt rather than getLinkIDValue, and the
            // lookup is repeated against the container chosen by getCurrentMO.
            int linkID = getAttrValueInt(attrNameValueMap, "linkID");
            TEEtherEVPLMOPO tempEvplMO = TEBPVlanSncpHandler.getEvplFromContainer(mo, linkID);
            if (null == tempEvplMO) {
                errInfoRet.setResult(2);
                ErrInfo errInfo = new ErrInfo();
                errInfo.setObjID(createErrInfoObjID(attrNameValueMap));
                errInfo.setErrorCode(1090596041);
                errInfoRet.getErrList().add(errInfo);
                return errInfoRet;
            }

            int oamEN = getAttrValueInt(attrNameValueMap, "oamEN");
            // Only LinkOAM on the one matched EVPL is written; other EVPLs in the container are
            // left unchanged by this method.
            tempEvplMO.setLinkOAM(oamEN);
            return errInfoRet;
        }

        protected int getLinkIDValue(Map<String, String> attrNameValueMap) {
            // Defaults to -1 when the value is missing or TEStringUtils.isNumber rejects it, so
            // such input never reaches Integer.parseInt.
            int linkID = -1;
            String slotIDStr = attrNameValueMap.get("linkID");
            if (TEStringUtils.isNumber(slotIDStr)) {
                linkID = Integer.parseInt(slotIDStr);
            }
            return linkID;
        }
    }

    /**
     * No data flows back from the database for these commands.
     */
    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // DO NOTHING
    }

    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // Only the NE ID is taken from ne, and the result of handle is dropped.
        handle(ne.getNEID(), oper);
    }

}
