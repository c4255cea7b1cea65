/*
 * Handles a page request for the general-config attributes of a single board. It reads `slotid`
 * and `boardType` from the first input row and checks that the NE holds a board of that type in
 * that slot. It then collects the attributes that the board's model supports for the NE type and
 * display version. `convertToOutPutData` turns them into one output row per attribute. Each call
 * replaces the shared `outputData` field, which is what the call returns.
 */
package com.huawei.trans.gnlcfg.tl1;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlVar;
import com.huawei.trans.gnlcfg.frame.attrdes.XMLEquipmentInfo;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TE通用配置中属性业务处理类，主要用来填装返回给页面的属性信息
 */
public class TETL1GenCfgAttrBean implements TENEMgrInterface {
    /**
     * 输出数据
     */
    protected Datainterface outputData = null;

    /**
     * 日志实例
     */
    private Logger log = LoggerFactory.getLogger(TETL1GenCfgAttrBean.class);

    /**
     * Rejects the request with an error-message result when either parameter is missing,
     * non-numeric or below 1, or when the slot's board type differs. For example, slotid "3" with
     * boardType "0" fails the `boardType < 1` test and returns the error before any attribute
     * lookup.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        // 保存单板支持的属性列表
        ArrayList<TEGenCfgAttribute> supportAttrList = new ArrayList<TEGenCfgAttribute>();
        // Holds only the requested board; the same list is later passed to the range lookup for
        // each attribute.
        Vector<TEBoard> boardList = new Vector<TEBoard>();
        // 获取网元对象
        TENE neObj = TENEListUtils.getNEObj(neid);
        // With no NE object, the current `outputData` field is returned as it stands and no error
        // message is built.
        if (null == neObj) {
            log.error("NE object not exist!");
            return outputData;
        }          
        // 得到网元类型和网元版本
        int neType = neObj.getNEType();
        String neVersion = neObj.getShowNEVersion();

        log.debug("Get Support GenCfg AttrList,The neType="+neType+" neVersion="+neVersion);

        final XMLEquipmentInfo equipInfo = new XMLEquipmentInfo();
        equipInfo.m_neID = neid;
        // Converts the NE type into the device type used by the access and range lookups through
        // `equipInfo`.
        equipInfo.m_neType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        // 去掉网元版本中的"."
        equipInfo.m_neVer = Integer.parseInt(neVersion.replace(".", ""));
        TEBoard boardObj = null;
        TEGenCfgModel genCfgModel = null;

        // Both parameters come from row 0 of the input, so the request must carry at least one
        // row.
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "boardType");
        int slotid = 0;
        int boardType = 0;
        // Both parameters must be present. A non-numeric value in either one resets both to 0, so
        // the range check below rejects it.
        if (null != slotidParam && boardTypeParam != null)
        {
            try{
            slotid = Integer.parseInt(slotidParam.getValue());
            boardType = Integer.parseInt(boardTypeParam.getValue());
            }catch(NumberFormatException e){
                slotid = 0;
                boardType = 0;
            }            
        }
        // Zero here covers absent parameters, failed parsing and explicit zero or negative input
        // alike.
        if(slotid <1 || boardType <1)
        {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
            return outputData;    
        }
        
        TEBoard board =neObj.getBoard(slotid);
        // Only the board type installed in the slot is compared, so a request naming the wrong
        // type for an occupied slot gets the same error as an empty slot.
        if(board == null || (board.getBoardType()!=boardType))
        {
            if(board == null)
            {
                log.debug("Board is Null.");
            }else
            {
                log.debug("boardType = "+board.getBoardType());
            }
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
            return outputData;
        }
        // Slot and board type are recorded only after validation, for use by the per-attribute
        // access check.
        equipInfo.m_slotID = slotid;
        equipInfo.m_cpType = boardType;
        boardList.add(board);

        // 单个单板模型支持的属性列表
        ArrayList<TEGenCfgAttribute> supportAttrLis = null;
        // Counts null boards in the list; with the single validated board it stays 0.
        int count = 0;
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            // 这里只获取一个单板，所以这里只循环一次
            boardObj = boardList.get(i);
            // 1.得到单板对象
            if (null != boardObj) {
                // 从该单板对象去单板模型对象实例
                genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
                // A board type with no model contributes no attributes, and the call still ends in
                // a success result with no rows.
                if (null != genCfgModel) {
                    // 得到该单板的所有属性列表对象
                    supportAttrLis = genCfgModel.getSupportAttrList(neType, neVersion);
                    if (null == supportAttrLis || supportAttrLis.isEmpty()) {
                        continue;
                    }
                    supportAttrList.addAll(supportAttrLis);
                }
            } else {
                count++;
            }
        }
        if (count >= 1) {
            log.error("board object not exist! Count=={}", count);
        }
        /**          
         * 2.将属性信息封装到RowParams行类型中
         */
        convertToOutPutData(supportAttrList, boardList, equipInfo);
        return outputData;
    }
    
    /**
     * 创建界面数据对象
     * 
     * @param supportAttrList 设备支持的属性列表 
     * @param boardList 单板列表
     * @param equipInfo 设备信息
     */
    public void convertToOutPutData(ArrayList<TEGenCfgAttribute> supportAttrList
            , Vector<TEBoard> boardList, final XMLEquipmentInfo equipInfo) {
        // The result is marked as success (error code 0) before any row is built, so a null list
        // returns success with no business params.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));
        if (null == supportAttrList) {
            return;
        }

        final TEGnlVar varInstance = TEGnlVar.getInstance();
        final TEGnlAttrMgr gnlAttrMgr = TEGnlAttrMgr.getInstance();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        TEGenCfgAttribute genCfgAttrObj = null;

        String attrId = null;
        String attrAccess = null;
        ArrayList<Integer> domain_list = null;
        Param param = null;
        final Set<String> attrSet = new HashSet<String>();
        int len = supportAttrList.size();
        for (int i = 0; i < len; i++) {
            // 1.构造行数据
            rowparams = new RowParams();
            // 2.构造单个行数据
            genCfgAttrObj = supportAttrList.get(i);
            attrId = genCfgAttrObj.getAttrId();
            // Only ids that map to a value other than -1 or 0 get the access check; an access
            // value of 2 drops the attribute entirely.
            int attrIntId = varInstance.getGnlVar(attrId);
            if (attrIntId != -1 && attrIntId != 0) {
                int attrAcc = gnlAttrMgr.getAttrAccess(attrIntId, equipInfo);
                if (2 == attrAcc) {
                    continue;
                }
            }
            // Duplicates are removed by attrId, keeping the first occurrence. An attribute dropped
            // by the access check is never recorded in the set.
            if (attrSet.contains(attrId)) {
                continue;
            }
            attrSet.add(attrId);
            attrAccess = genCfgAttrObj.getAccType();
            
            //添加域列表属性
            domain_list = genCfgAttrObj.getDomainList();
            

            // 构造参数，添加到行数据中
            rowparams.addParam("attrId", attrId);
            rowparams.addParam("attrAccess", attrAccess);
            // The domains become options of a parameter whose value is empty; for example, domains
            // [1, 3] give options "1" and "3".
            param = new Param("domain_list", "");
            if(null!=domain_list)
            {
                int size = domain_list.size();
                for(int index=0;index<size;index++)
                {
                    param.addOption(new Option(domain_list.get(index).toString()));
                }
            }            
            rowparams.addParam(param);
            //属性取值范围
            
            rowparams.addParam("attrRange", TEGnlAttrRangeMgr.getInstance().getAttrRangeJSON(equipInfo.m_neID, attrId, boardList));
            
            

            
            // The min/max pair is added only when a minimum exists; the maximum is copied as
            // returned, even if it is absent.
            if(null != genCfgAttrObj.getMinvalue())
            {                
                param = new Param("minValue", genCfgAttrObj.getMinvalue());
                rowparams.addParam(param);
                
                param = new Param("maxValue", genCfgAttrObj.getMaxvalue());
                rowparams.addParam(param);
                
            }
            rowparams.addParam(param);
            
            //将每一行数据添加到一个相应的列数据中
            bussinessParams.addRowParams(rowparams);
            
            // DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK的属性需要手工添加一个DWDMTL1_ATTRPORT_SWITCHSTATE属性
                    
            if (attrId.equalsIgnoreCase("DWDMTL1_ATTRPORT_ADVANCED_LOOPBACK")) {
                // Adds a second row right after the loopback row, cloned from it but with attrId
                // set to the switch-state id, so it carries the same access, domains and range.
                RowParams newRowParams = (RowParams)rowparams.clone();
                newRowParams.getParam("attrId").setValue("DWDMTL1_ATTRPORT_SWITCHSTATE");
                bussinessParams.addRowParams(newRowParams);
            }
        }
        
        // 3.将行数据列数据相加，形成BusinessParams
        outputData.setBussinessParams(bussinessParams);
    }

    /**
     * No operation log is recorded for this query.
     */
    @Override
        public boolean isNeedOperationlog() {
            return false;
        }

}
