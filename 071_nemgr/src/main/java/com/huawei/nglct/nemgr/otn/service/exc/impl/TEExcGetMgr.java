/*
 * Answers a paged cross-connection query for one network element: request row parameters become an
 * optional data filter and page filter, records are read through TEOTNExcMo either in full or by
 * sample, and the result is handed to TEExcMgrUtil for paging and folding. performBussinessProcess
 * sets the neID field before the query, and fillMoOperator reads that field when it builds the
 * sample records, so it must run first. The output field survives between calls, and its error
 * message decides whether the next result receives one. DataFilter and PageFilter are plain
 * holders parsed from the request, where -1 in a filter field means no filtering.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 跨查询业务信息
 */
public class TEExcGetMgr implements TENEMgrInterface {

    /**
     * Set by performBussinessProcess on each call and read by fillMoOperator for the sample
     * records, so a direct call to doPagesExcGet uses whatever value the last call left here.
     */
    protected int neID;
    /**
     * Holds the previous call's result; doPagesExcGet reads its error message before the new
     * result replaces it.
     */
    private Datainterface output = new Datainterface();

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neID = neid;
        // old 数据
        RowParams rp = inputData.getBussinessParams().getRowParams()[0];
        // Only the first request row is used; passing output in lets the previous result's error
        // code decide whether the new result gets an error message.
        output = doPagesExcGet(output, neid, rp);
        return output;
    }

    /**
     * Builds a fresh result from rp; oldopt is read only for its error message, and the neID
     * argument is used for the full read while sample reads rely on the neID field.
     */
    public Datainterface doPagesExcGet(Datainterface oldopt, int neID, RowParams rp) {

        Datainterface opt = new Datainterface();
        DataFilter df = this.getDataFilter(rp);
        List<TEWDMEXC> excList = new ArrayList<TEWDMEXC>();
        List<String> queryParam = new ArrayList<String>();
        // Without a data filter both lists stay empty, which leads to the full read below.
        if (df != null) {
            // 能过滤的过滤，不能过滤的后续自己过滤
            this.fillMoOperator(df, excList, queryParam);
        }
        Result<List<TEWDMEXC>> ret;
        // 条件为null,查询全部
        if (queryParam.isEmpty()) {
            ret = TEOTNExcMo.getInstance().getAll(neID);
        } else {
            // devID is appended only when at least one criterion was set, so the sample match also
            // compares that field; for example activestat=1 with every other filter at -1 gives
            // the field list [activeState, devID].
            queryParam.add("devID");
            ret = TEOTNExcMo.getInstance().getAllBySample(excList, queryParam);
        }
        // The new result gets an error message, converted from the query's error code, only when
        // the previous output had none or carried code "0"; otherwise it keeps its default.
        if (oldopt.getErrorMessage() == null
            || (oldopt.getErrorMessage() != null && oldopt.getErrorMessage().getErrorcode().equals(String.valueOf(0)))) {
            int strErr = ret.getErrcode();
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(strErr);
            opt.setErrorMessage(bigErr);
        }
        if (ret.isSucess()) {
            // IDs the front end has not yet expanded, passed on to the paging helpers.
            Set<Integer> noneedFoldXCID = new HashSet<Integer>();
            if (rp.getParam("arrayForNotFold") != null) { // 解析 前端尚未展开的
                // Values are dash-separated and empty pieces are skipped, so "-3-7--12" yields {3,
                // 7, 12}; a non-numeric piece makes Integer.parseInt throw NumberFormatException.
                String[] xcidArray = rp.getParam("arrayForNotFold").getValue().split("-");
                for (String xcid : xcidArray) {
                    if (!xcid.equals("")) {
                        noneedFoldXCID.add(Integer.parseInt(xcid));
                    }
                }
            }

            // Null when the request has no currentTopPage; that null is passed on to the helpers
            // as is.
            PageFilter pf = this.getPageFilter(rp);
            // Level -2 is never sent to the store by fillMoOperator; records are instead dropped
            // here after the read.
            if (df != null && df.getLevelFilter() == -2) {
                List<TEWDMEXC> anyLev = new ArrayList<TEWDMEXC>();
                for (TEWDMEXC exc : ret.getResultObj()) {
                    // Nine listed level values are excluded; every other level passes.
                    if (exc.getXCLevel() != 0x101 && exc.getXCLevel() != 0x201 && exc.getXCLevel() != 0x210
                        && exc.getXCLevel() != 0x211 && exc.getXCLevel() != 0x212 && exc.getXCLevel() != 0x213
                        && exc.getXCLevel() != 0x215 && exc.getXCLevel() != 0x214 && exc.getXCLevel() != 0x216) {
                        anyLev.add(exc);
                    }
                }
                // 隔离数据 在此去重
                if (rp.getParam("caller") != null && rp.getParam("caller").getValue()
                    .equals("com.huawei.nglct.nemgr.otn.flayer.exc.TEV8QueryExcAndSncpServiceHandler")) {
                    // Only a caller value exactly equal to that handler's class name takes the
                    // no-fold path; any other or absent caller gets the folding variant.
                    TEExcMgrUtil.appendFromExcListFiltedNoFold(opt, pf, noneedFoldXCID, anyLev);
                } else {
                    TEExcMgrUtil.appendFromExcListFilted(opt, pf, noneedFoldXCID, anyLev);
                }
            } else {
                if (rp.getParam("caller") != null && rp.getParam("caller").getValue()
                    .equals("com.huawei.nglct.nemgr.otn.flayer.exc.TEV8QueryExcAndSncpServiceHandler")) {
                    // 子层交叉--子层查询 通道保护数据时不需要进行折叠处理。
                    TEExcMgrUtil.appendFromExcListFiltedNoFold(opt, pf, noneedFoldXCID, ret.getResultObj());
                } else {
                    // 隔离数据 在此去重
                    TEExcMgrUtil.appendFromExcListFilted(opt, pf, noneedFoldXCID, ret.getResultObj());
                }
            }
        }
        // If the read failed, opt carries only the error message, if one was set, and no rows.
        return opt;
    }

    /**
     * Fills two sample records with the same criteria and adds each criterion's field name to
     * queryParam, in the order level, source slot, source port, sink slot, sink port, active
     * state. Both samples are built from the neID field, not from a parameter.
     */
    public void fillMoOperator(DataFilter df, List<TEWDMEXC> excList, List<String> queryParam) {

        TEWDMEXC forwardExc = new TEWDMEXC(this.neID);

        TEWDMEXC backwardExc = new TEWDMEXC(this.neID);

        // 跨层级过滤，在这里难以实现，要从EMS层过滤
        if (df.getLevelFilter() != -1 && df.getLevelFilter() != -2) {
            // Only levels other than -1 and -2 reach the store query; -2 is handled after the
            // read.
            forwardExc.setXCLevel(df.getLevelFilter());
            backwardExc.setXCLevel(df.getLevelFilter());
            queryParam.add("XCLevel");
        }
        if (df.getSrcSlot() != -1) {
            forwardExc.setSrcSlotID(df.getSrcSlot());
            backwardExc.setSrcSlotID(df.getSrcSlot());
            queryParam.add("srcSlotID");
        }
        if (df.getSrcPort() != -1) {
            forwardExc.setSrcPortID(df.getSrcPort());
            backwardExc.setSrcPortID(df.getSrcPort());
            queryParam.add("srcPortID");
        }
        if (df.getSnkSlot() != -1) {
            forwardExc.setSnkSlotID(df.getSnkSlot());
            backwardExc.setSnkSlotID(df.getSnkSlot());
            queryParam.add("snkSlotID");
        }
        if (df.getSnkPort() != -1) {
            forwardExc.setSnkPortID(df.getSnkPort());
            backwardExc.setSnkPortID(df.getSnkPort());
            queryParam.add("snkPortID");
        }
        if (df.getActivestat() != -1) {
            forwardExc.setActiveState(df.getActivestat());
            backwardExc.setActiveState(df.getActivestat());
            queryParam.add("activeState");
        }

        // Both samples are appended even when no criterion was set; an empty queryParam is what
        // tells the caller to ignore them and read everything.
        excList.add(forwardExc);
        excList.add(backwardExc);
    }

    /**
     * Returns null when rp is null or has no activestat key. Otherwise the other five keys are
     * read unconditionally, so a request with activestat must supply all of them as integers.
     */
    public DataFilter getDataFilter(RowParams rp) {
        DataFilter df = new DataFilter();
        // 参数1：-1表示不过滤
        if (rp != null && rp.getParam("activestat") != null) {
            df.setActivestat(Integer.parseInt(rp.getParam("activestat").getValue()));
            df.setLevelFilter(Integer.parseInt(rp.getParam("levelFilter").getValue()));
            df.setSrcSlot(Integer.parseInt(rp.getParam("srcSlot").getValue()));
            df.setSrcPort(Integer.parseInt(rp.getParam("srcPort").getValue()));
            df.setSnkSlot(Integer.parseInt(rp.getParam("snkSlot").getValue()));
            df.setSnkPort(Integer.parseInt(rp.getParam("snkPort").getValue()));

            return df;
        } else {
            // 参数2，设为null，实际上表示不过滤
            return null;
        }
    }

    /**
     * Returns null when there is no currentTopPage key; otherwise the four paging keys and
     * isRollUp must all be present and numeric.
     */
    public PageFilter getPageFilter(RowParams param) {
        PageFilter pf = new PageFilter();
        if (param != null && param.getParam("currentTopPage") != null) {
            pf.setCurrentTopPage(Integer.parseInt(param.getParam("currentTopPage").getValue()));
            pf.setCurrentPageNum(Integer.parseInt(param.getParam("currentPageNum").getValue()));
            pf.setMaxPages(Integer.parseInt(param.getParam("maxPages").getValue()));
            pf.setDatasPerPage(Integer.parseInt(param.getParam("datasPerPage").getValue()));
            pf.setIsRollUp(Integer.parseInt(param.getParam("isRollUp").getValue()));

            // Sorting is set only when both keys are present; sortflag becomes true only for the
            // exact string "true", so "TRUE" counts as false.
            if (param.getParam("sortflag") != null && param.getParam("sortCol") != null) {
                pf.setSortCol(param.getParam("sortCol").getValue());
                pf.setSortflag(param.getParam("sortflag").getValue().equals("true"));
            }
            return pf;
        } else {
            return null;
        }

    }

    /**
     * Paging and sort settings parsed by getPageFilter and handed to TEExcMgrUtil; sortCol stays
     * null and sortflag false when the request has no sort keys.
     */
    class PageFilter {
        private int currentTopPage;
        private int currentPageNum;
        private int maxPages;
        private int datasPerPage;
        private int isRollUp;

        private String sortCol;
        private boolean sortflag;

        public PageFilter() {
        }

        public String getSortCol() {
            return sortCol;
        }

        public boolean isSortflag() {
            return sortflag;
        }

        public int getCurrentTopPage() {
            return currentTopPage;
        }

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public int getMaxPages() {
            return maxPages;
        }

        public int getDatasPerPage() {
            return datasPerPage;
        }

        public int getIsRollUp() {
            return isRollUp;
        }

        public void setSortCol(String sortCol) {
            this.sortCol = sortCol;
        }

        public void setSortflag(boolean sortflag) {
            this.sortflag = sortflag;
        }

        public void setCurrentTopPage(int currentTopPage) {
            this.currentTopPage = currentTopPage;
        }

        public void setCurrentPageNum(int currentPageNum) {
            this.currentPageNum = currentPageNum;
        }

        public void setMaxPages(int maxPages) {
            this.maxPages = maxPages;
        }

        public void setDatasPerPage(int datasPerPage) {
            this.datasPerPage = datasPerPage;
        }

        public void setIsRollUp(int isRollUp) {
            this.isRollUp = isRollUp;
        }
    }

    /**
     * Filter values parsed by getDataFilter; -1 in any field means that field is not filtered, and
     * levelFilter -2 selects the level exclusion done after the read.
     */
    class DataFilter {
        private int levelFilter;
        private int activestat;
        private int srcSlot;
        private int srcPort;
        private int snkSlot;
        private int snkPort;

        public DataFilter() {
        }

        public int getLevelFilter() {
            return levelFilter;
        }

        public int getActivestat() {
            return activestat;
        }

        public int getSrcSlot() {
            return srcSlot;
        }

        public int getSrcPort() {
            return srcPort;
        }

        public int getSnkSlot() {
            return snkSlot;
        }

        public int getSnkPort() {
            return snkPort;
        }

        public void setLevelFilter(int levelFilter) {
            this.levelFilter = levelFilter;
        }

        public void setActivestat(int activestat) {
            this.activestat = activestat;
        }

        public void setSrcSlot(int srcSlot) {
            this.srcSlot = srcSlot;
        }

        public void setSrcPort(int srcPort) {
            this.srcPort = srcPort;
        }

        public void setSnkSlot(int snkSlot) {
            this.snkSlot = snkSlot;
        }

        public void setSnkPort(int snkPort) {
            this.snkPort = snkPort;
        }
    }
}
