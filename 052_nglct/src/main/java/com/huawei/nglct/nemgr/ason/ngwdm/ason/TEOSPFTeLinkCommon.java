/*
 * Static helpers that classify TE links by link flag and add a derived linksignaltype part to OCH
 * TE link query outputs. addLinkSignalTypeForOCH walks the operation list and looks only at
 * successful NSCMD_ION_OSPF_GET_OCH_TELINK operations. For each of their outputs it calls
 * isFiberTeLink to choose the value.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEOSPFTeLinkCommon {
    
    /**
     *  链路类型等于1，表示FIU链路
     */
    private static final int LINK_FLAG_FIU = 1;
    
    /**
     *  链路类型等于3，表示光纤层链路
     */
    private static final int LINK_FLAG_MLSHEL = 3;
    
    /**
     *  linksignaltype等于11时，表示linkFlag为光纤层链路产生的光波长链路
     */
    private static final int LINK_SIGNAL_TYPE_OCH = 11;
    
    /**
     *  linksignaltype等于12时，表示linkFlag不是光纤层链路产生的的光波长链路
     */
    private static final int LINK_SIGNAL_TYPE_OMSOTS = 12;
    
    /**
     * 可抑制告警且链路类型既不是FIU链路也不是光纤层链路时返回true。
     */
    public static boolean isAlarmSuppressAndTeLink(boolean isAlmSupress,int linkFlag) {
        // For example, suppressible with linkFlag 2 gives true, while flag 1 or 3 gives false.
        return isAlmSupress
                && LINK_FLAG_FIU != linkFlag && LINK_FLAG_MLSHEL != linkFlag;
    }
    
    /**
     *  判断是否是光纤链路。
     * linkFlag:链路属性 
     */
    public static boolean isFiberTeLink(int linkFlag)
    {
        if( LINK_FLAG_MLSHEL == linkFlag)
        /*    光纤链路相关 */
        {
            return true;
        }
        return false;
    }
    
    /******************************************************************************
    *    功能：判断是否是光纤链路，如果是，增加链路信号类型，添加到查询结果上。
    *    参数：operationList 结果集
    *    说明：linkFlag:链路属性  3表示光纤链路，其他则是非光纤链路
     *          linksignaltype:链路信号类型  规则：如果linkFlag为光纤链路，那么linksignaltype设置为11，否则设置为12
    ******************************************************************************/
    public static void addLinkSignalTypeForOCH(ArrayList operationList) {
        int m = operationList.size();

        for (int i = 0; i < m; i++) {
            Operation oper = (Operation) operationList.get(i);
            if ("NSCMD_ION_OSPF_GET_OCH_TELINK".equals(oper.getName())) {
                // Only the first output's fault code decides success; a failed operation gets no
                // extra part.
                int errorCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 == errorCode) {
                    int n = oper.getOutputCount();
                    // Every output gets a new part: 11 when linkflag is 3, otherwise 12, e.g.
                    // linkflag 1 gives 12.
                    for (int j = 0; j < n; j++) {
                        Part part = new Part();
                        part.setName("linksignaltype");
                        if (isFiberTeLink(Integer.parseInt(oper.getOutput(j).getPart("linkflag").getValue()))) {
                            part.setValue(String.valueOf(LINK_SIGNAL_TYPE_OCH));
                        } else {
                            part.setValue(String.valueOf(LINK_SIGNAL_TYPE_OMSOTS));
                        }
                        oper.getOutput(j).addPart(part);
                    }
                }
            }
        }
    }

}
