/*
 * Builds the row for a grouped attribute set. The inherited getAttrDatainterface calls this
 * class's createAttrDataRow once for each entry whose ID matches. That row then collects the
 * values of every attribute named in the group list, not just the matched one. Object-ID columns
 * follow the base class, except that port is written only when the object has a port ID. One
 * overhead-transfer attribute skips grouping and gets a split value instead.
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;

import java.util.ArrayList;
import java.util.Iterator;

public class TENGWDMGencfgAttrDataBuildBeanForGroupAttr extends
        TENGWDMGencfgAttrDataBuildSuperBean {
    
    /**
     * The constructor replaces this empty default with the caller's list, so the list handed to
     * the factory is the one read on every row.
     */
    ArrayList groupAttrList = new ArrayList();
    
    public TENGWDMGencfgAttrDataBuildBeanForGroupAttr(ArrayList groupAttrList,
            TEGenAttrObjectValue attrValue) {
        super(attrValue);
        
        this.groupAttrList = groupAttrList;
    }
    
    @Override
    public RowParams createAttrDataRow(TEGenValue genValue) {
        RowParams rowparams = new RowParams();
        rowparams.addParam("neid",
                String.valueOf(this.genAttrValue.getNEID()));
        if (this.genAttrValue.getObjectID().containSlotID()) {
            rowparams.addParam("slotid",
                    this.genAttrValue.getObjectID().getSlotID());
        }
        if (this.genAttrValue.getObjectID().containPortID()) {
            rowparams.addParam("port",
                    this.genAttrValue.getObjectID().getPortID());
        }
        if (this.genAttrValue.getObjectID().containPathID()) {
            rowparams.addParam("path",
                    this.genAttrValue.getObjectID().getPathID());
        }
        else if (this.genAttrValue.getObjectID().containSlotID()) {
            rowparams.addParam("path", "1");
        }
        if (this.genAttrValue.getObjectID().containWaveNum()) {
            rowparams.addParam("W32WAVE_ATTR_MONWAVENUM",
                    this.genAttrValue.getObjectID().getWaveNum());
        }
        // 特殊处理，针对这一个参数
        if (genValue.getAttrName().equals("W32PORT_ATTR_OTN_OHTRANS")) {
            // Values below 3 go to W32PORT_ATTR_OTN_OHTRANS with overheadtype "2". Other values go
            // to overheadtype, with OHTRANS fixed at "1". For example, "1" gives overheadtype "2"
            // and OHTRANS "1", while "5" gives overheadtype "5" and OHTRANS "1". A non-numeric
            // value makes Integer.valueOf throw NumberFormatException.
            rowparams.addParam(
                    "overheadtype",
                    Integer.valueOf(genValue.getValue()).intValue() < 3 ? "2"
                            : genValue.getValue());
            rowparams
                    .addParam(
                            "W32PORT_ATTR_OTN_OHTRANS",
                            Integer.valueOf(genValue.getValue()).intValue() < 3 ? genValue.getValue()
                                    : "1");
            // Returning here means this attribute's row carries no group columns.
            return rowparams;
        }
        int size = this.groupAttrList.size();
        // Columns follow the group list's order. A name with no matching entry adds nothing, and a
        // name matched by several entries calls addParam once per match.
        for (int i = 0; i < size; i++) {
            String attrName = (String) this.groupAttrList.get(i);
            Iterator genvaluelist = this.genAttrValue.getAttrIDList()
                    .iterator();
            while (genvaluelist.hasNext()) {
                TEGenValue tmpGenValue = (TEGenValue) genvaluelist.next();
                if (tmpGenValue.getAttrName().equals(attrName)) {
                    rowparams.addParam(attrName, tmpGenValue.getValue());
                }
            }
        }
        return rowparams;
    }
    
}
