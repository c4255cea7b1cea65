/*
 * Reads upload parameters for a list of boards on one NE, spread over several workers. upload cuts
 * boardList into contiguous batches, one per runner, and hands the runners to TEThreadPool. For
 * each board, a runner builds a query that lists the attributes from saveDbAttrs that the board
 * type supports for this NE's type and version. It sends that query through the bean that the
 * subclass returns from getQueryBean. neObj is resolved once in the constructor, and the runners
 * share it with neId, sfid and saveDbAttrs, reading them but never writing them.
 */
package com.huawei.nglct.nemgr.e2e.task.upload;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.threadmanager.TEThreadPool;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public abstract class TEBoardUploadObj {

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 待后台上送参数读取的单板列表
     **/
    private List<TEBoard> boardList = null;

    /**
     * 分配的单板上送参数保存到数据库中
     **/
    private Set<String> saveDbAttrs = null;

    /**
     * 子功能ID
     **/
    private int sfid = 0;

    private int neId = 0;

    /**
     * ne obj
     */
    private TENE neObj = null;

    public TEBoardUploadObj(int neId, int sfid, List<TEBoard> boardList,
            Set<String> saveDbAttrs) {
        this.neId = neId;
        // Resolved once here; if the NE is not found, getSupportAtrrs returns an empty set and
        // every board is skipped.
        this.neObj = TENEListMgr.getInstance().getNE(neId);
        this.sfid = sfid;
        this.boardList = boardList;
        this.saveDbAttrs = saveDbAttrs;
    }

    /**
     * Returns true in every case that completes, whatever happens to individual boards, so callers
     * cannot learn per-board outcomes from the return value.
     */
    public boolean upload(int threadCount) {
        List<Runnable> runnerList = new ArrayList<Runnable>(threadCount);

        TEBoardUploadRunner runner = null;
        // 计算每个线程的任务分配
        int batchNum = (int) (Math.ceil(boardList.size() * 1.0F / threadCount));
        // Exactly threadCount runners are created even when some get no boards; 2 boards over 4
        // threads with batch size 1 leaves runners 2 and 3 empty.
        for (int i = 0; i < threadCount; i++) {
            List<TEBoard> threadBoardList = getThreadBoardList(batchNum, i);
            runner = new TEBoardUploadRunner(threadBoardList);
            runnerList.add(runner);
        }

        // 启动所有线程
        TEThreadPool.getInstance().blockedExecuteRunnerList(runnerList);
        return true;
    }

    /**
     * 
     * @param batchNum
     *            每个批次的单板数量
     * @param threadIndex
     *            第N个线程执行任务
     * @return 每个线程分配的任务，即单板列表
     */
    public List<TEBoard> getThreadBoardList(int batchNum, int threadIndex) {
        List<TEBoard> threadBoardList = new ArrayList<TEBoard>();

        int size = boardList.size();

        int subBeginIndex = threadIndex * batchNum;
        int subEndIndex = threadIndex * batchNum + batchNum;
        // 单板已分配完，该线程无任务
        if (subBeginIndex >= size) {
            return threadBoardList;
        }
        // Clipping keeps subList within bounds for the last, shorter batch.
        if (subEndIndex > size) {
            threadBoardList.addAll(boardList.subList(subBeginIndex, size));
        }
        else {
            threadBoardList.addAll(boardList.subList(subBeginIndex, subEndIndex));
        }

        return threadBoardList;
    }

    /**
     * 获取查询bean
     * 
     * @return 查询bean
     */
    protected abstract TENEMgrInterface getQueryBean(int neId, int sfid);

    /**
     * 单个线程处理分配到的单板上送任务
     */
    class TEBoardUploadRunner extends Thread {

        private List<TEBoard> threadBoardList = new ArrayList<TEBoard>();

        public TEBoardUploadRunner(List<TEBoard> threadBoardList) {
            super();
            this.threadBoardList = threadBoardList;
        }

        public void run() {
            for (TEBoard board : threadBoardList) {

                int boardType = board.getBoardType();
                int slotID = board.getSlotID();

                // A new query bean and sub-function are obtained for every board, not once per
                // runner.
                TENEMgrInterface bean = getQueryBean(neId, sfid);

                // 修缮拼装报文
                SubFunc subFunc = createSubFunc(neId, sfid);

                Datainterface inputData = createDataInterface(neId, slotID,
                        boardType, saveDbAttrs);

                // Skips a board whose first row has no "attrId" param or an empty one, which
                // happens when none of saveDbAttrs is supported for this board type.
                if (inputData.getBussinessParams().getRowParams() == null
                        || inputData.getBussinessParams().getRowParams()[0].getParam("attrId") == null 
                        || "".equals(inputData.getBussinessParams().getRowParams()[0].getParam("attrId").getValue())) {
                    continue;
                }

                e2eLogger.info("begin upLoad the board->" + board.getSlotID() + ", neid->" + neId);

                bean.performBussinessProcess(neId, subFunc, inputData, null, null, null);
                
                e2eLogger.info("end upLoad the board->" + board.getSlotID() + ", neid->" + neId);

            }
        }

        /**
         * 组装单板上送的输入数据
         * 
         * @param neID
         *            网元ID
         */
        private Datainterface createDataInterface(int neID, int slotID,
                int boardType, Set<String> saveDbAttrs) {

            // Builds one row with queryflag "1", neid, slotid and srcObjType, then adds one
            // "attrId" param for each attribute in saveDbAttrs that is also supported; for
            // example, saveDbAttrs {a,b,c} with supported {b,c,d} adds attrId b and c, in
            // saveDbAttrs iteration order.
            Set<String> supportAtrrs = getSupportAtrrs(neID, boardType);

            Datainterface inputData = new Datainterface();
            BussinessParams bussiness = new BussinessParams();
            inputData.setBussinessParams(bussiness);
            RowParams rowparams = new RowParams();
            Param param = new Param("queryflag", "1");
            rowparams.addParam(param);
            param = new Param("neid", String.valueOf(neID));
            rowparams.addParam(param);
            param = new Param("slotid", String.valueOf(slotID));
            rowparams.addParam(param);
            param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
            rowparams.addParam(param);
            // Iterating saveDbAttrs rather than the supported set limits the query to attributes
            // that are both meant for the database and supported.
            Iterator<String> iter = saveDbAttrs.iterator();

            while (iter.hasNext()) {
                String attrID = iter.next();
                if (supportAtrrs.contains(attrID)) {
                    param = new Param("attrId", attrID);
                    rowparams.addParam(param);
                }
            }
            bussiness.addRowParams(rowparams);
            return inputData;
        }

        /**
         * 获取网元支持的属性集合
         */
        private Set<String> getSupportAtrrs(int neID, int boardType) {
            // Collects the attribute IDs that the general-config model for this board type lists
            // as supported for the NE's type and shown version; it returns an empty set when neObj
            // is null, when there is no model, or when the list is null or empty.
            Set<String> supportAttrs = new HashSet<String>();

            if (neObj == null) {
                return supportAttrs;
            }

            int neType = neObj.getNEType();
            String neVersion = neObj.getShowNEVersion();

            TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);

            if (null != genCfgModel) {
                ArrayList<TEGenCfgAttribute> supportAttrList = genCfgModel.getSupportAttrList(neType,
                        neVersion);
                if (null != supportAttrList && !supportAttrList.isEmpty()) {
                    TEGenCfgAttribute genCfgAttribute = null;
                    int size = supportAttrList.size();
                    for (int i = 0; i < size; i++) {
                        genCfgAttribute = supportAttrList.get(i);

                        supportAttrs.add(genCfgAttribute.getAttrId());
                    }
                }
            }
            return supportAttrs;
        }
    }

    /**
     * Logs any exception from the factory and returns null instead of propagating it.
     */
    private SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            e2eLogger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

}
