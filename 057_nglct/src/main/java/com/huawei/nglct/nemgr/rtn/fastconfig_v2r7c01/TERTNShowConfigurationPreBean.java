/*
 * Collects the fast-configuration data stored for one NE in TERTNFastConfigureSingletonBean and
 * returns it as rows of named string parameters in a new Datainterface. Rows are added in a fixed
 * order: NE attributes, protection, one row per board property, then port usage. Each kind except
 * board properties is skipped when the singleton has nothing for the NE. Because rows can be
 * missing, readers should identify a row by its parameter names rather than by its position.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.List;

/**
 * 显示设备数据配置信息
 * 
 */
public class TERTNShowConfigurationPreBean extends TENEExplorerBean {
    /**
     * 端口已使用标志
     */
    private static final String PATH_USED_FLAG = "1";
    
    /**
     * 显示设备数据配置信息
     * 
     * @param neid 网元ID 
     *            
     * @param subFunc 子功能对象
     * @param inputData 该请求携带的业务数据Datainterface
     * @param memeryData 该请求携带的内存数据Datainterface
     * @param user 操作员标识
     * @param ipAddress 操作员的PC地址
     * @return 业务参数中封装配置信息的Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // The business params are set before any rows are added, so when no data exists the result
        // carries an empty BussinessParams rather than none.
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        // Reused as a scratch variable for each parameter built below.
        Param param = null;
        //业务操作数据
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean
                .getInstance();
        // The attribute row mixes values configured in the singleton with the NE's current name,
        // gateway address and real ID from TENEListMgr, which go under the src-prefixed names.
        TERTNNeAttributeInfo neAttrInfo = cfgBean.getNeAttrInfo(neid);
        if (neAttrInfo != null) {
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("baseid", neAttrInfo.getBaseId()));
            rowparams.addParam(new Param("extendid", neAttrInfo.getExtendid()));
            rowparams.addParam(new Param("neip", neAttrInfo.getNeIp()));
            rowparams.addParam(new Param("nename", neAttrInfo.getNeName()));
            rowparams.addParam(new Param("phonenumber", neAttrInfo.getPhoneNumber()));
            rowparams.addParam(new Param("netime", neAttrInfo.getNetime()));
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            rowparams.addParam(new Param("srcNename", neObj.getNEName()));
            rowparams.addParam(new Param("srcNeip", neObj.getNEGWAddress()));
            // The real NE ID is stored as its decimal string, like every other numeric value in
            // the output.
            rowparams.addParam(new Param("srcRealid", String.valueOf(neObj.getRealNEID())));
            output.getBussinessParams().addRowParams(rowparams);
        }
        
        // In the protection row, the numeric mode becomes its decimal string, while the work and
        // protection board strings are passed through unchanged.
        TERTNProtectionInfoBean protectionInfo =  cfgBean.getProtectionInfo(neid);
        if (protectionInfo != null) {
            RowParams rowparams = new RowParams();
            int mode = protectionInfo.getProtectionMode();
            param = new Param("pmode", String.valueOf(mode));
            rowparams.addParam(param);
            String wBoard = protectionInfo.getWorkBoard();
            param = new Param("wboard", wBoard);
            rowparams.addParam(param);
            String pBoard = protectionInfo.getProtectionBoard();
            param = new Param("pboard", pBoard);
            rowparams.addParam(param);    
            output.getBussinessParams().addRowParams(rowparams);
        }
        // Each board property yields its own row, in array order, and an empty array adds no rows.
        TERTNBoardPropertyInfoBean[] boardProperties =  cfgBean.getBoardPropertyInfo(neid);
        if (boardProperties.length > 0) {
            int m = boardProperties.length;
            for (int i = 0; i < m; i++) {
                RowParams rowparams = new RowParams();
                TERTNBoardPropertyInfoBean boardProperty = boardProperties[i];
                String board = boardProperty.getIfBoard();
                param = new Param("ifboard", board);
                rowparams.addParam(param);
                String workMode = boardProperty.getWorkMode();
                param = new Param("workmode", workMode);
                rowparams.addParam(param);
                int linkId = boardProperty.getLinkId();
                param = new Param("linkid", String.valueOf(linkId));
                rowparams.addParam(param);
                int station = boardProperty.getHighLowStation();
                param = new Param("station", String.valueOf(station));
                rowparams.addParam(param);
                String tf = boardProperty.getTransmitFrequency();
                param = new Param("tf", tf);
                rowparams.addParam(param);
                String tr = boardProperty.getTrInterval();
                param = new Param("tr", tr);
                rowparams.addParam(param);
                // String.valueOf on the double keeps a decimal point: 20 gives 20.0 and 23.5 gives
                // 23.5.
                double tp = boardProperty.getTransmitPower();
                param = new Param("tp", String.valueOf(tp));
                rowparams.addParam(param);
                output.getBussinessParams().addRowParams(rowparams);
            }
        }
        TERTNPortfolioInfoBean portfolioInfoBean =  cfgBean.getPortfolioInfo(neid);
        if (portfolioInfoBean != null) {
            RowParams rowparams = null;
            int portfolio = portfolioInfoBean.getPortfolio();
            rowparams = new RowParams();
            param = new Param("portfolio", String.valueOf(portfolio));
            rowparams.addParam(param);
            StringBuffer portListSb = new StringBuffer();
            List details = portfolioInfoBean.getDetails();
            // portSumNum counts every detail entry, whether used or not.
            int size = details.size();
            rowparams.addParam(
                    new Param("portSumNum", String.valueOf(size)));
            // Records the 1-based position of each entry equal to the used flag, so details 1, 0,
            // 1 give 1,3, with a trailing comma.
            for (int i = 0; i < size; i++) {
                if (details.get(i).equals(PATH_USED_FLAG)) {
                    portListSb.append(String.valueOf(i + 1)).append(",");
                }
            }
            String portList = portListSb.toString();
            // Drops the trailing comma, giving 1,3 for the example above, or an empty string when
            // no entry is used.
            param = new Param("portList", portList.equals("") ? 
                "" : portList.substring(0, portList.length() - 1));
            rowparams.addParam(param);
            output.getBussinessParams().addRowParams(rowparams);
        }
        return output;
    }
}
