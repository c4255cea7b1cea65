/*
 * Turns one object's attribute values into Datainterface rows for a chosen attribute ID.
 * getAttrDatainterface filters the value list by ID and asks createAttrDataRow for each match.
 * Subclasses either override createAttrDataRow, which this loop then picks up, or replace the loop
 * to append grade and level columns. Each row starts with the NE ID and the location columns, then
 * one attribute column.
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;

/**
 * NGWDM构建对象，默认只构建一行数据
 */
public class TENGWDMGencfgAttrDataBuildSuperBean {
    
    /**
     * Shared with subclasses; set once by the constructor and read on every row.
     */
    protected TEGenAttrObjectValue genAttrValue;
    
    public TENGWDMGencfgAttrDataBuildSuperBean(TEGenAttrObjectValue attrValue) {
        super();
        this.genAttrValue = attrValue;
    }
    
    public Datainterface getAttrDatainterface(int attrID) {
        Datainterface data = new Datainterface();
        BussinessParams businessparams = new BussinessParams();
        TEGenValue genValue;
        
        for (int i = 0; i < this.genAttrValue.getAttrIDList().size(); i++) {
            genValue = (TEGenValue) this.genAttrValue.getAttrIDList().get(i);
            
            // 首先根据属性ID确定哪一条记录，其次根据
            // 是否存在属性值，进行某部分处理
            if (genValue.getAttrID() == attrID) {
                // A virtual call, so a subclass's createAttrDataRow override is used here.
                RowParams rowparams = createAttrDataRow(genValue);
                businessparams.addRowParams(rowparams);
            }
            
        }
        data.setBussinessParams(businessparams);
        return data;
    }
    
    /**
     * 构建一行属性数据
     * @return
     */
    public RowParams createAttrDataRow(TEGenValue genValue) {
        RowParams rowparams = new RowParams();
        
        rowparams.addParam("neid", String.valueOf(this.genAttrValue.getNEID()));
        if (this.genAttrValue.getObjectID().containSlotID()) {
            rowparams.addParam("slotid", this.genAttrValue.getObjectID()
                    .getSlotID());
        }
        // Port is written whenever a slot is present, keyed off the slot check rather than a port
        // check.
        if (this.genAttrValue.getObjectID().containSlotID()) {
            rowparams.addParam("port",
                    this.genAttrValue.getObjectID().getPortID());
        }
        if (this.genAttrValue.getObjectID().containPathID()) {
            rowparams.addParam("path",
                    this.genAttrValue.getObjectID().getPathID());
        }
        else if (this.genAttrValue.getObjectID().containSlotID()) {
            // A slot without a path defaults the path to "1"; with neither, no path column is
            // written.
            rowparams.addParam("path", "1");
        }
        if (this.genAttrValue.getObjectID().containWaveNum()) {
            rowparams.addParam("W32WAVE_ATTR_MONWAVENUM",
                    this.genAttrValue.getObjectID().getWaveNum());
        }
        
        String attrName = genValue.getAttrName();
        
        // 特殊属性处理
        if ("W32PORT_ATTR_ST_SERVICETYPE".equals(attrName)
            && TESpecialAttrMgr.getInstance().isCPSupport(
                this.genAttrValue.getNEID(),
                this.genAttrValue.getObjectID().getSlotIDInInt(),
                "TE_FUNC_CFG_PATH_GRAPH",
                "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE")) {
            // For a slot that TESpecialAttrMgr reports as supporting the path-graph port-type
            // handling, the service-type name is swapped before QX conversion.
            attrName = "W32PORT_ATTR_ST_SERVICETYPE_2";
        }
        
        // 属性名称转换为QX名称
        if (null != attrName) {
            attrName = TEGenValue.convertAttrNameToQxName(attrName);
            
            // With a value, the column is the QX name holding that value. Without one, the QX name
            // goes under "attrID" instead. A null name adds no attribute column.
            if (null != genValue.getValue()) {
                rowparams.addParam(attrName, genValue.getValue());
            }
            else {
                rowparams.addParam("attrID", attrName);
            }
        }
        
        return rowparams;
    }
    
}
