/*
 * Hides L3 VPN attributes and sub-tabs that a device does not support, driven by TESpecialAttrMgr
 * lists under the TE_FUNC_CFG_NE_L3ATTR group. Table columns are pruned in place by xpath, custom
 * column info is rebuilt with the xpaths cut out of its attribute strings, and sub-tab IDs are
 * pruned in place by suffix. Each method first checks whether the NE is flagged as lacking support
 * and leaves its input untouched when it is not.
 */
package com.huawei.trans.nglct.impl_qat;

import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.column.ColumnCustomInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.IRefTblColnums;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * client IRefTblColums implements
 * 
 */
public class TETransRefTblColnums implements IRefTblColnums {

    /**
     * refactColnums
     * 
     * @param deviceForm
     *            device
     * @param featureForm
     *            feature
     * @param columns
     *            table columns, unsupported ones are removed
     */
    public void refactColnums(DeviceForm deviceForm, FeatureForm featureForm,
            List<DataTblColumn> columns) {
        removeUnsupportAttr(deviceForm, columns);
    }

    private void removeUnsupportAttr(DeviceForm deviceForm,
            List<DataTblColumn> columns) {
        // getDevId must hold a decimal integer, or Integer.parseInt throws before any column is
        // touched.
        int neID = Integer.parseInt(deviceForm.getDevId());
        if (!TESpecialAttrMgr.getInstance().isNENotSupport(neID,
                                "TE_FUNC_CFG_NE_L3ATTR",
                                "RTNL3VPN_NOTSUPPORT_ATTRXPATH")) {
            return;
        }

        List<String> attrXpaths = TESpecialAttrMgr.getInstance()
                .getNEAttrListValue(neID, "TE_FUNC_CFG_NE_L3ATTR",
                        "RTNL3VPN_NOTSUPPORT_ATTRXPATH");

        // Removing through the iterator rather than the list avoids
        // ConcurrentModificationException during the scan; remaining columns keep their order, and
        // only exact xpath matches are removed.
        Iterator<DataTblColumn> iter = columns.iterator();
        while (iter.hasNext()) {
            DataTblColumn column = iter.next();
            if (attrXpaths.contains(column.getXpath())) {
                iter.remove();
            }
        }
    }

    /**
     * refactCustomColnums
     * 
     * @param deviceForm
     *            device
     * @param featureForm
     *            feature
     * @param columnCustomInfo
     *            custom column info
     * @return ColumnCustomInfo without the unsupported attributes
     */
    public ColumnCustomInfo refactCustomColnums(DeviceForm deviceForm,
            FeatureForm featureForm, ColumnCustomInfo columnCustomInfo) {
        int neID = Integer.parseInt(deviceForm.getDevId());
        if (!TESpecialAttrMgr.getInstance().isNENotSupport(neID,
                                "TE_FUNC_CFG_NE_L3ATTR",
                                "RTNL3VPN_NOTSUPPORT_ATTRXPATH")) {
            return columnCustomInfo;
        }

        String normalAttrs = columnCustomInfo.getNormalAttributes();
        String addAttrs = columnCustomInfo.getAdvanceAttributes();

        List<String> attrXpaths = TESpecialAttrMgr.getInstance()
                .getNEAttrListValue(neID, "TE_FUNC_CFG_NE_L3ATTR",
                        "RTNL3VPN_NOTSUPPORT_ATTRXPATH");
        // replaceAll treats each xpath as a regular expression and deletes every match in both the
        // normal and advanced attribute strings.
        for (String xpath : attrXpaths) {
            normalAttrs = normalAttrs.replaceAll(xpath, "");
            addAttrs = addAttrs.replaceAll(xpath, "");
        }

        // A new ColumnCustomInfo is returned instead of changing the argument; only the two
        // attribute strings differ, while tooltips, types, key and parent attributes are passed
        // through.
        ColumnCustomInfo result = new ColumnCustomInfo(normalAttrs,
                columnCustomInfo.getNormalTooltips(),
                columnCustomInfo.getNormalTypes(), addAttrs,
                columnCustomInfo.getAdvanceTooltips(),
                columnCustomInfo.getAdvanceTypes(),
                columnCustomInfo.getKeyAttributes(),
                columnCustomInfo.getParentAttributes());
        return result;
    }

    public void refactSubTab(DeviceForm deviceForm, FeatureForm featureForm,
            List<String> tabIDs) {
        int neID = Integer.parseInt(deviceForm.getDevId());
        // Sub-tabs use their own RTNL3VPN_NOTSUPPORT_SUBTAB list, separate from the attribute
        // xpath list used for columns.
        if (!TESpecialAttrMgr.getInstance().isNENotSupport(neID,
                "TE_FUNC_CFG_NE_L3ATTR", "RTNL3VPN_NOTSUPPORT_SUBTAB")) {
            return;
        }

        List<String> unspportTabIDs = TESpecialAttrMgr.getInstance()
                .getNEAttrListValue(neID, "TE_FUNC_CFG_NE_L3ATTR",
                        "RTNL3VPN_NOTSUPPORT_SUBTAB");

        Iterator<String> iter = tabIDs.iterator();
        while (iter.hasNext()) {
            String tabID = iter.next();
            for (String tempTabID : unspportTabIDs) {
                // Matching is by suffix: a tab ID "cfg.vpn.tab3" is removed when the list holds
                // "tab3".
                if (tabID.endsWith(tempTabID)) {
                    iter.remove();
                    // break stops after the first match, since a second iter.remove for the same
                    // element would throw IllegalStateException.
                    break;
                }
            }
        }
    }

}
