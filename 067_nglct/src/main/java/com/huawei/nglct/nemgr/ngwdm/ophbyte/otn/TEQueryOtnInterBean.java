/*
 * Application-layer OTN query that picks a concrete TEAbstractOTNQueryBean from the system mode
 * and the query flag, runs it, and in V8 status annotates the result rows. In integrated status,
 * flag 1 selects TEQueryOtnInfOnIBean and any other flag selects TEGetOtnInfBean; outside
 * integrated status the base class is used. For V8, each row with slotid, port and grade "1208"
 * gets its port's rate code through getPortOxucn. That code maps to a multiplier of 2, 4 or 6,
 * which is added as oxucnNum. Unlisted codes and -1 add nothing.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

/**
 * otn查询接口的 应用层接口实现
 * 
 */
public class TEQueryOtnInterBean extends TEGenCfgQueryBean
{
    
    /**
     * Rate codes as returned by getPortOxucn, grouped in the switch by the multiplier they give;
     * codes not listed here, such as 0, 1 or 8, give no multiplier.
     */
    private static final int BAND_200G_16QAM = 2;
    
    private static final int BAND_200G_QPSK = 3;
    
    private static final int BAND_400G_16QAM = 4;
    
    private static final int BAND_400G_QPSK = 5;
    
    private static final int BAND_200G_8QAM = 6;
    
    private static final int BAND_400G_8QAM = 7;
    
    private static final int BAND_200G_e16QAM = 9;
    
    private static final int BAND_600G_64QAM = 10;
    
    private static final int BAND_200G_16QAM_H = 11;
    
    private static final int BAND_400G_16QAM_H_Dual_Ports = 14;
    
    private static final int BAND_400G_e16QAM_Dual_Ports = 15;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // The bean is chosen from the queryflag in input row 0.
        TEAbstractOTNQueryBean bean = createBean(inputData);
        
        Datainterface outputdata = bean.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        // Outside V8 status the output is returned unchanged.
        if (TESysManagerBean.getInstance().isV8Status())
        {
            if (outputdata.getBussinessParams() != null && outputdata.getBussinessParams().getRowParams() != null)
            {
                for (RowParams row : outputdata.getBussinessParams().getRowParams())
                {
                    // grade is compared as the string "1208", and rows lacking any of slotid, port
                    // or grade are skipped.
                    if (row.getParam("slotid") != null && row.getParam("port") != null
                            && row.getParam("grade") != null && "1208".equals(row.getParam("grade").getValue()))
                    {
                        // Example: rate code 4 gives multiplier 4 and oxucnNum "4"; code 10 gives
                        // "6"; code 3 gives "2".
                        int rateNum = getPortOxucn(neid,
                                Integer.parseInt(row.getParam("slotid").getValue()), Integer.parseInt(row.getParam(
                                        "port").getValue()));
                        if (rateNum != -1)
                        {

                            int multipNum = 0;
                            switch (rateNum)
                            {

                                case BAND_200G_16QAM:
                                case BAND_200G_QPSK:
                                case BAND_200G_8QAM:
                                case BAND_200G_e16QAM:
                                case BAND_200G_16QAM_H:
                                    multipNum = 2;
                                    break;
                                case BAND_400G_16QAM:
                                case BAND_400G_QPSK:
                                case BAND_400G_8QAM:
                                case BAND_400G_16QAM_H_Dual_Ports:
                                case BAND_400G_e16QAM_Dual_Ports:
                                    multipNum = 4;
                                    break;
                                case BAND_600G_64QAM:
                                    multipNum = 6;
                                    break;
                                default:
                                    multipNum = 0;
                                    break;

                            }

                            // A zero multiplier means no oxucnNum param is added.
                            if (multipNum != 0)
                            {
                                row.addParam("oxucnNum", String.valueOf(multipNum));
                            }

                        }
                    }
                }
            }
        }
        return outputdata;
    }
    
    /**
     * 
     * 获取灵活速率端口的速率
     * 
     * @param devID
     * @param slotID
     * @param portID
     * @return int 速率值，获取不到时返回-1
     */
    private int getPortOxucn(int devID, int slotID, int portID)
    {
        // The two capabilities are checked in this order. With absolute-rate support, the parsed
        // config value is the code, but values of 4 or more are reported only for port 1 and other
        // ports get 0; for example, config 4 on port 2 returns 0, which yields no multiplier. With
        // flexrate support, the port's dynamic cPortFlexrate is used, or else the default of the
        // flexrate value range for the board type and port. In all other cases the result is -1.
        if (TESpecialAttrMgr.getInstance().isCPSupport(devID, slotID, "TE_FUNC_CFG_WDM_UNIT",
                "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"))
        {
            int cfgNo = Integer.parseInt(TESpecialAttrMgr.getInstance().getCPAttrValue(devID, slotID,
                    "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"));
            if (cfgNo >= 4)
            {
                return portID == 1 ? cfgNo : 0;
            }
            return cfgNo;
        }
        else if (TESpecialAttrMgr.getInstance().isCPSupport(devID, slotID, "TE_FUNC_CFG_WDM_UNIT",
                "PORT_ATTR_SURPPORT_FLEXRATE"))
        {
            TETransPort tp = new TETransPort(devID, 0, slotID, 255, portID);
            Result<String> ret = tp.getDynamicAttr("cPortFlexrate");
            if (ret.isValid())
            {
                return Integer.parseInt(ret.getResultObj());
            }
            else
            {
                // Fallback used when the dynamic port attribute gives no valid result.
                Result<TETransBoard> tb = TEBoardCacheMgr.getInstance().getBoard(devID, 0, slotID);
                if (tb.isValid())
                {
                    MatchData data = new MatchData();
                    data.setBoardType(((TETransBoard)tb.getResultObj()).getType());
                    data.setPortid(portID);

                    AttrValueRangeConditions condition = TEGnlAttrRangeMgr.getInstance().getAttrValueRageCondition(
                            "PORT_ATTR_SURPPORT_FLEXRATE", data);
                    if (condition != null)
                    {
                        return Integer.parseInt(condition.getDefaultValue());
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 
     * 根据一体化状态和查询标志创建查询bean
     * 
     * @param inputData
     * @return TEAbstractOTNQueryBean
     */
    private TEAbstractOTNQueryBean createBean(Datainterface inputData)
    {
        TEAbstractOTNQueryBean bean = null;
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // A missing flag counts as 1, so integrated status without a queryflag selects
            // TEQueryOtnInfOnIBean.
            if (1 == getQueryFlag(inputData))
            {
                bean = new TEQueryOtnInfOnIBean();
            }
            else
            {
                bean = new TEGetOtnInfBean();
            }
        }
        else
        {
            bean = new TEAbstractOTNQueryBean();
        }
        return bean;
    }
    
    /**
     * 获取查询参数
     * 
     * @param inputData
     * @return
     */
    protected int getQueryFlag(Datainterface inputData)
    {
        // 1 is returned when the input, its business params, its rows or the queryflag param is
        // missing; a non-numeric flag throws NumberFormatException.
        int queryFlag = 1;
        if (null != inputData)
        {
            BussinessParams bussiness = inputData.getBussinessParams();
            String flagStr;
            if ((null != bussiness) && (0 < bussiness.getRowParamsCount()))
            {
                Param param = bussiness.getRowParams(0).getParam("queryflag");
                if (null != param)
                {
                    flagStr = param.getValue();
                    queryFlag = Integer.parseInt(flagStr);
                }
            }
        }
        return queryFlag;
    }
}
