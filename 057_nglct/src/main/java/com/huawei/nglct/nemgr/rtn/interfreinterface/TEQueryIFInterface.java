/*
 * Runs the IF interface query with port type 11 and then tidies each result row. Every row with
 * params gets the NE type added, the all-work-mode value is trimmed, and a received radio link ID
 * of 0 or 65535 is shown as "/". The overrides also list the error codes and attribute names the
 * base query filters out. They request detailed query logging and expanded operation objects.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * IF 查询.<br>
 * <p>
 */
public class TEQueryIFInterface extends TEGenCfgQueryBean {

    /**
     * 无效Link ID值: 0
     */
    private static final String INVALID_LINKID_1 = "0";

    /**
     * 无效Link ID值: 65535
     */
    private static final String INVALID_LINKID_2 = "65535";

    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        // Set ahead of the base query, as the set bean also does, so the query runs with port type
        // 11.
        subfunc.setPortType(String.valueOf(11));
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int neType = neObj.getNEType();
        // One Param instance is created and the same object is added to every non-empty row.
        Param neTypeParam = new Param("neType", "" + neType);

        RowParams temp = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            temp = outputData.getBussinessParams().getRowParams(i);
            // Rows without params do not receive neType, but they still pass through the checks
            // below.
            if (temp.getParamCount() > 0) {
                temp.addParam(neTypeParam);
            }

            // Only surrounding whitespace is removed; the value is otherwise kept.
            if (null != temp.getParam("W32PORT_ATTR_ALLWORKMODE")) {
                String allMode = temp.getParam("W32PORT_ATTR_ALLWORKMODE").getValue().trim();
                temp.getParam("W32PORT_ATTR_ALLWORKMODE").setValue(allMode);
            }
            if (null != temp.getParam("W32PORT_ATTR_RECRADIOLINKID")) {
                String receivedLinkid =
                        temp.getParam("W32PORT_ATTR_RECRADIOLINKID").getValue().trim();
                // The comparison happens after trimming, so " 65535 " also becomes "/".
                if (INVALID_LINKID_1.equals(receivedLinkid) || INVALID_LINKID_2.equals(receivedLinkid)) {
                    receivedLinkid = "/";
                    temp.getParam("W32PORT_ATTR_RECRADIOLINKID").setValue(receivedLinkid);
                }
            }
        }
    }

    /**
     * Answers true for every attribute ID.
     */
    public boolean isNeedExpandOperObj(String attrId) {
        return true;
    }

    public ArrayList<Integer> getFilterErrorCodeList() {
        // A new list is built on each call; the codes are listed for the base class to filter and
        // are not interpreted here.
        ArrayList<Integer> errs = new ArrayList<Integer>();
        errs.add(38664);
        errs.add(38720);
        errs.add(38722);
        errs.add(38671);
        errs.add(41677);
        errs.add(57936);
        return errs;
    }

    public boolean isNeedQeuryDetailLog() {
        return true;
    }
    
    /**
     * 返回查询结果中需过滤掉的属性列表.<br>
     * 
     */
    public List<String> getFilterAttrList() {
        // Names listed here are filtered out of the query results. That includes
        // W32PORT_ATTR_RECRADIOLINKID, which handleMessage rewrites beforehand.
        List<String> filterAttr = new ArrayList<String>();
        filterAttr.add("slotid");
        filterAttr.add("ethband");
        filterAttr.add("maxe1cap");
        filterAttr.add("W32PORT_ATTR_CAPRPTSLOTID");
        filterAttr.add("W32PORT_ATTR_CAPLINKAGEENABLE");
        filterAttr.add("W32PORT_ATTR_SENDMODID");
        filterAttr.add("W32PORT_ATTR_RECEIVEMODID");
        filterAttr.add("W32PORT_ATTR_ENSUREAMMODE");
        filterAttr.add("W32PORT_ATTR_ALLAMMODE");
        filterAttr.add("W32PORT_ATTR_ACMSENDMODE");
        filterAttr.add("W32PORT_ATTR_ACMRECEIVEMODE");
        filterAttr.add("IFPORT_ATTR_ENSUREE1NUM_RANGE");
        filterAttr.add("IFPORT_ATTR_FULLE1NUM_RANGE");
        filterAttr.add("W32PORT_ATTR_RECRADIOLINKID");
        filterAttr.add("W32PORT_ATTR_ETHCAPACITY");
        return filterAttr;
    }

}
