/*
 * Adds to a row a "fecType" parameter listing the FEC values allowed for its port, or removes the
 * row's FEC type when the port's service type does not fit. Rows without a non-empty FECTYPE value
 * are skipped, and processing goes on only when the range manager knows FECTYPE. The board's
 * capabilities then decide whether the port's signal type or its flexible rate is read. Board
 * type, NE version, port, path and that port attribute form the match data used to look up the
 * allowed FEC values.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TEFecTypeRowDataProcessor implements WdmInterfaceRowDataProcessorIF {

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        if (null == rowParams.getParam("W32PORT_ATTR_FECTYPE") 
                || null == rowParams.getParam("W32PORT_ATTR_FECTYPE").getValue() || "".equals(rowParams.getParam("W32PORT_ATTR_FECTYPE").getValue())) {
            return;
        }
        
        // Port, slot and path are parsed as numbers for every row that has a FEC type.
        String portStr = rowParams.getParam("port").getValue();
        String slotidStr = rowParams.getParam("slotid").getValue();
        String pathStr = rowParams.getParam("path").getValue();
        int slotID = Integer.parseInt(slotidStr);
        int portID = Integer.parseInt(portStr);
        int pathID = Integer.parseInt(pathStr);
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

        // 是否支持属性为W32PORT_ATTR_FECTYPE  
        boolean isContain = TEGnlAttrRangeMgr.getInstance().isContainAttrID("W32PORT_ATTR_FECTYPE");

        // 支持FEC的配置
        if (isContain) {
            // 是否支持线路/客户侧切换的端口可拆卸能力
            boolean isCPSupport = TESpecialAttrMgr.getInstance().
                    isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
            // 是否支持灵活速率
            boolean isSupportRateMode = TESpecialAttrMgr.getInstance().
                    isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");

            // Match data carries board type, NE version as returned by getNeVersion cast to int,
            // port and path; the port attribute is added later in filterFectype.
            MatchData data = new MatchData();
            // 匹配单板类型
            data.setBoardType(boardType);
            // 匹配网元版本
            data.setNeVersion((int)getNeVersion(neid));
            data.setPortid(portID);
            data.setPathid(pathID);
            // The port used for the lookup is addressed by the shelf derived from the slot.
            int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
            Param[] params = rowParams.getParam();
            Param portParam = Datainterface.getParam(params, "port");
            if(portParam != null) {
                TETransPort port = new TETransPort(neid, subrackid, slotID, 0xFF, Integer.valueOf(portParam.getValue()));
                // Line/client switching capability takes precedence over flexible rate; a board
                // with neither gets no fecType parameter.
                if (isCPSupport) {
                    filterFectype(data, port, "cSignalType", rowParams);
                } else if (isSupportRateMode) {
                    filterFectype(data, port, "cPortFlexrate", rowParams);
                }
            }
        }
    }
    
    private void filterFectype(MatchData data, TETransPort port, String attrID, RowParams rowParams) {
        // 先获取端口信号类型
        Param[] params = rowParams.getParam();
        Param portParam = Datainterface.getParam(params, "port");
        if(portParam != null) {
            // If the port cannot be found, the method returns before adding any fecType parameter.
            Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(port);
            if(result.isFailed() || result.getResultObj() == null)
                return;
            
            Result<String> res = result.getResultObj().getDynamicAttr(attrID);
            // When the attribute cannot be read, the FEC lookup still runs, just without the port
            // type match.
            if(res.isSucess() && res.getResultObj() != null) {
                int signalType = Integer.valueOf(res.getResultObj());
                // 信号类型为10或8时不按业务类型过滤
                if (attrID.equals("cSignalType") && signalType != 10 && signalType != 8) {
                    // Service type filtering applies only to cSignalType with a signal other than
                    // 8 or 10; a row with no service type parameter then gets no fecType.
                    if (null == rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE")) {
                        return;
                    }
                    String serviceType = rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE").getValue();
                    // Base set of service types allowed a FEC type; signal 24 adds 265 and signals
                    // 37 or 38 add 3350, so under signal 37 service 3350 passes but 265 does not.
                    List<String> otuServiceTypeList = new ArrayList<String>(Arrays.asList("513", "514", "515", "521", "516", "517", "518"));
                    // 信号类型24时增加业务类型265
                    if(signalType == 24) {
                        otuServiceTypeList.add("265");
                    }
                    // 信号类型37、38时增加业务类型3350
                    if(signalType == 37 || signalType == 38) {
                        otuServiceTypeList.add("3350");
                    }
                    // 不在范围内-不显示
                    if (!otuServiceTypeList.contains(serviceType)) {
                        // A service outside the set loses its FEC type, and no fecType list is
                        // added.
                        rowParams.removeParam(rowParams.getParam("W32PORT_ATTR_FECTYPE"));
                        return;
                    }
                }
                // The raw attribute value, signal type or flex rate, is matched under the key
                // "portype".
                data.addMacthParam("portype", res.getResultObj());
            }
        }
        List<Integer> fecType = TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList("W32PORT_ATTR_FECTYPE", data);
        if(fecType != null) {
            String temp = fecType.toString();
            // Turns the list into a comma string: [1, 2, 5] prints as "[1, 2, 5]", and cutting the
            // brackets and dropping spaces leaves "1,2,5".
            rowParams.addParam("fecType", temp.substring(1, temp.length()-1).replaceAll(" ", ""));
        }else {
            // A null range is only logged; the row keeps its FEC type without a fecType list.
            TELogFactory.getNormalLogger().error("Exception:fecType is null !slotid:" + port.getSlotid() + " port:" + port.getPortid());
        }
    }
    
    /**
     * 获取网元版本号
     */
    protected static long getNeVersion(int neID) {
          //NE全局版本设备
          TENE neObj = TENEListMgr.getInstance().getNE(neID);
          String neVersion = neObj.getHostVersion();
          long version =  Long.parseLong(neVersion.replace(".", ""));
          return version;
    }

    
}
