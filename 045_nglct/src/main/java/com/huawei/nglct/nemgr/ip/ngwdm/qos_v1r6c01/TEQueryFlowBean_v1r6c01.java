/*
 * Supplies the second-stage query operation names used by the parent flow query for a given board
 * type. If the board type's special attributes enable custom second operations, the configured
 * name list is used as is. Otherwise the flow type and flow action queries are always included,
 * and the board type decides whether monitor-enable and packet-statistics queries are added.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos_v1r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r8c01.TEQueryFlowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：<br>
 * 该类主要是为 WDMIP 单板的查询流信息功能做支撑
 * 
 */
public class TEQueryFlowBean_v1r6c01 extends TEQueryFlowBean {
    @Override
    public ArrayList getSecondOperNameList(int boardType) {
    	ArrayList secondOperNameList = new ArrayList();
    	if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_ETH_QOS", "QUERYFLOWMGR_SUPPORT_CUSTOMOPERATION_ATSECOND")) {
    		List<String> opers = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType,
    				"TE_FUNC_CFG_ETH_QOS", "QUERYFLOWMGR_SUPPORT_CUSTOMOPERATION_ATSECOND");
    		secondOperNameList.addAll(opers);
    	}else {
    		// 通用命令
			secondOperNameList.add("NSCMD_ETHN_GET_FLOWTYPE");
			secondOperNameList.add("NSCMD_ETHN_GET_FLOW_ACTION");
			// For example, type 2109 yields five names, 1557 yields four, and 927 keeps only the
			// two common ones. Any unlisted type logs an info message and also keeps just the two
			// common names.
			switch (boardType) {
				// 不支持流性能检测
				case 927:
				break;
				case 1557:
				case 2217:
				case 2292:
					// 支持流性能检测
					secondOperNameList.add("NSCMD_ETHN_GET_FLOWPKTSTAT_EN_WBID");
					secondOperNameList.add("NSCMD_ETHN_GET_FLOWPKTSTAT_CNT_WBID");
				break;
				case 2109:
				case 2110:
				case 2272:
				case 3005:
					// 支持流查询Enable
					secondOperNameList.add("NSCMD_ETHN_GET_FLOWMONENABLE_EX1");
					// 支持流性能检测
					secondOperNameList.add("NSCMD_ETHN_GET_FLOWPKTSTAT_EN_WBID");
					secondOperNameList.add("NSCMD_ETHN_GET_FLOWPKTSTAT_CNT_WBID");
				break;
				default:
					TELogFactory.getNormalLogger().info("TEQueryFlowBean.performBussinessProcess() boardType:" + boardType + " not found!");
				break;
			}
		}
		return secondOperNameList;
    }
}
