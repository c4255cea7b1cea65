package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.Arrays;
import java.util.List;

public class TEFCSAlmthRowDataProcessor implements WdmInterfaceRowDataProcessorIF {

    /**
     * Row parameter that must be present and non-empty for the row to be processed; it also
     * decides whether the detection parameters may be removed.
     */
    String attributeName;
    
    public TEFCSAlmthRowDataProcessor(String attributeName){
        this.attributeName = attributeName;
    }
    
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {

        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam(attributeName) 
                || null == rowParams.getParam(attributeName).getValue() || "".equals(rowParams.getParam(attributeName).getValue())) {
            return;
        }
        
        // The slot id is parsed to look up the board type in this slot of the NE.
        String slotidStr = rowParams.getParam("slotid").getValue();
        int slotID = Integer.parseInt(slotidStr);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        
        // Boards without service type support are left untouched.
        if(TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, "W32PORT_ATTR_ST_SERVICETYPE")) {
            Param[] params = rowParams.getParam();
            Param portParam = Datainterface.getParam(params, "port");
            if (null != portParam) {
                filterFCSAlmth(rowParams, attributeName, neid);
            }
        }
    }
    
    /**
     * Removes the percent and absolute detection, threshold and period parameters together, so the
     * row shows none of them.
     */
    private void removeDetectenAttrib(RowParams rowParams) {
        rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_PERCENT_DETECTEN"));
        rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_PERCENT_SD_ALMTH"));
        rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_PERCENT_EXC_ALMTH"));
        rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_ABSOLUTE_DETECTEN"));
        rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_ABSOLUTE_SD_ALMTH"));
        rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_ABSOLUTE_EXC_ALMTH"));
        rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_ABSOLUTE_PERIOD"));
    }
    
    private void filterFCSAlmth(RowParams rowParams, String attributeName, int neid) {
        if(isHighVersionVRPNE(neid)) {
            // Defaults used when the row has no slot or port parameter.
            int slotID = 0xFF;
            int portID = 0xFF;
            Param rparam = null;
            rparam = rowParams.getParam("slotid");
            if(rparam != null)
                slotID = Integer.valueOf(rparam.getValue());
            
            rparam = rowParams.getParam("port");
            if(rparam != null)
                portID = Integer.valueOf(rparam.getValue());
            
            // Builds the port address from the NE, slot and port, with the other two fields fixed,
            // for the service type query.
            TETransPort port = new TETransPort(neid, 0, slotID, 0xFF, portID);
            String serviceType = TEServiceCenter.getOTNPathMOService()
                    .getPathDynAttr(port, "W32PORT_ATTR_ST_SERVICETYPE",
                            1);
            // Service types 257 through 265 keep the detection parameters; a null service type
            // also keeps them.
            List<String> otuServiceTypeList = Arrays.asList("257", "258", "259", "260", "261", "262", "263", "264", "265");
            // 不在范围内-不显示
            if (null != serviceType && !otuServiceTypeList.contains(serviceType) &&
                    (attributeName.equalsIgnoreCase("W32PORT_ATTR_PERCENT_DETECTEN") || attributeName.equalsIgnoreCase("W32PORT_ATTR_ABSOLUTE_DETECTEN"))) {
                removeDetectenAttrib(rowParams);
            }
        }else {
            // On NEs below that version, or whose version does not have that form, the detection
            // parameters are removed whenever the attribute is a DETECTEN one.
            if (attributeName.equalsIgnoreCase("W32PORT_ATTR_PERCENT_DETECTEN") || attributeName.equalsIgnoreCase("W32PORT_ATTR_ABSOLUTE_DETECTEN")) {
                removeDetectenAttrib(rowParams);
            }
        }
    }
    
    /**
     * 判断是否为5.111.5.30及以上版本的VRP网元
     */
    private boolean isHighVersionVRPNE(int neid) {
          //NE全局版本设备
          TENE neObj = TENEListMgr.getInstance().getNE(neid);
          String neVersion = neObj.getHostVersion();
          if(null == neVersion) {
              return false;
          }
          String[] neVersionArr = neVersion.split("\\.");        
          if(4 == neVersionArr.length && (5 == Integer.valueOf(neVersionArr[0]) && 111 == Integer.valueOf(neVersionArr[1]))
                  && (Integer.valueOf(neVersionArr[2]) > 5 || ((Integer.valueOf(neVersionArr[2]) == 5 && Integer.valueOf(neVersionArr[3]) >= 30)))) {
              return true;
          }
          else {
              return false;
          }
    }


}
