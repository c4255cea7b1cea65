/*
 * For the slot named in inputData's first row, gathers the ports of that board that carry any of
 * the requested attributes and reports, for each port, its fbtype, grade and path values.
 * performBussinessProcess reads the slot and board type. getPortAttrList collects port attributes
 * for each comma-separated attribute ID. getPortFBMap groups them by port. constuctOutput writes
 * one row per port. getPortAttrList reads the inherited inputData field, so that field must be
 * assigned before it is called.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEOtnAvailableResObject;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 查询OTN可用资源Bean
 * 
 * 
 */
public class TEOTNGetAvailableResBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // The first row must hold a numeric "slotid"; Integer.parseInt throws
        // NumberFormatException otherwise.
        int slotid = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                slotid);

        Set<TEGenCfgPortAttribute> portAttrList = getPortAttrList(neid, slotid,
                boardType);

        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        // getPortFBMap returns a TreeMap, so rows come out in ascending port order.
        Map<Integer, TEOtnAvailableResObject> portfbMap = getPortFBMap(portAttrList);
        constuctOutput(slotid, boardType, portfbMap, outputData);

        return outputData;
    }

    private Datainterface constuctOutput(int slotid, int boardType,
            Map<Integer, TEOtnAvailableResObject> portfbMap,
            Datainterface outputData) {
        Set<Map.Entry<Integer, TEOtnAvailableResObject>> entryset = portfbMap
                .entrySet();
        Iterator<Map.Entry<Integer, TEOtnAvailableResObject>> iterator = entryset
                .iterator();
        Map.Entry<Integer, TEOtnAvailableResObject> entry = null;
        RowParams rParams = null;
        Param param = null;
        TEOtnAvailableResObject available = null;
        while (iterator.hasNext()) {
            entry = iterator.next();
            available = entry.getValue();
            rParams = new RowParams();
            param = new Param("port", String.valueOf(available.getPort()));
            rParams.addParam(param);
            param = new Param("portname", TEConfigurationDataMgr.getInstance()
                    .getPortName(neid, slotid, boardType, available.getPort()));
            rParams.addParam(param);

            // fbtype and grade are taken from elements 0 and 1, so getAvailableGradeStr must
            // return at least two elements.
            String[] fbtypes = available.getAvailableGradeStr();
            param = new Param("fbtype", fbtypes[0]);
            rParams.addParam(param);
            param = new Param("grade", fbtypes[1]);
            rParams.addParam(param);

            param = new Param("gradepath", available.getAvailableGradePathStr());
            rParams.addParam(param);

            outputData.getBussinessParams().addRowParams(rParams);
        }

        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(
                boardType);
        // The flag goes only on the first row, and only when the board's model defines
        // W32PORT_ATTR_OTN_ODUTSMODE. The row-count check keeps getRowParams(0) from being called
        // when there are no rows.
        if (null != genCfgModel
                && null != genCfgModel.getAttrFromId("W32PORT_ATTR_OTN_ODUTSMODE")
                && outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams temp = outputData.getBussinessParams().getRowParams(0);
            param = new Param("isSupportODUTsModeFlag", "true");
            temp.addParam(param);
        }
        return outputData;
    }

    private Set<TEGenCfgPortAttribute> getPortAttrList(int neid, int slotid,
            int boardType) {
        // A HashSet merges port attributes that are equal under TEGenCfgPortAttribute's equals,
        // even when they come from different attribute IDs.
        Set<TEGenCfgPortAttribute> portAttrList = new HashSet<TEGenCfgPortAttribute>();
        // attrNames is split on commas, e.g. "A,B" gives lookups for "A" and "B". IDs unknown to
        // the model, or with no port list, are skipped.
        String attrNames = inputData.getBussinessParams().getRowParams(0)
                .getParam("attrNames").getValue();

        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(
                boardType);
        // Without a model for the board type the set stays empty and the output has no rows.
        if (genCfgModel != null) {
            String[] attrArray = attrNames.split(",");
            TEGenCfgAttribute gencfgattr = null;
            for (int i = 0, len = attrArray.length; i < len; i++) {
                gencfgattr = genCfgModel.getAttrFromId(attrArray[i]);
                if (gencfgattr != null && gencfgattr.getPortList() != null) {
                    portAttrList.addAll(gencfgattr.getPortList());
                }
            }
        }

        return portAttrList;
    }

    private Map<Integer, TEOtnAvailableResObject> getPortFBMap(
            Set<TEGenCfgPortAttribute> portAttrList) {
        Map<Integer, TEOtnAvailableResObject> portFbMap = new TreeMap<Integer, TEOtnAvailableResObject>();
        Iterator<TEGenCfgPortAttribute> iterator = portAttrList.iterator();
        TEOtnAvailableResObject avalibleList = null;
        TEGenCfgPortAttribute portAttr = null;

        while (iterator.hasNext()) {
            portAttr = iterator.next();

            avalibleList = portFbMap.get(portAttr
                    .getPort());
            // The first attribute seen for a port creates its object; later ones add more
            // fbtype/path pairs to it. Example: two attributes on port 1 and one on port 3 give
            // keys 1 and 3, with two pairs under 1. HashSet iteration order is unspecified, so the
            // order of pairs within a port is not fixed.
            if (avalibleList == null) {
                avalibleList = new TEOtnAvailableResObject(portAttr.getPort());
                portFbMap.put(portAttr.getPort(), avalibleList);
            }

            avalibleList.addFbPath(portAttr.getFbtype(), portAttr.getPath());
        }
        return portFbMap;
    }

}
