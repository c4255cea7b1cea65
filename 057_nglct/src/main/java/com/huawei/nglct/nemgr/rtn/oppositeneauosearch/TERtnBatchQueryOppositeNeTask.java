/*
 * Runs as a timer task that, on each tick, asks one network element to start a fiber search on its
 * IF boards and, if at least one board accepts, queries every IF port for its peer and rewrites
 * that element's entries in the shared peer cache. Each run is sequential: first the start
 * command, then a short sleep, then one batched query command. The static phyNeList holds the
 * physical element IDs that have a task; the constructor adds to it and stopTimeTaskofThisNe
 * removes from it. Before any work, run checks whether some element with this physical ID still
 * has log status 1, and cancels the task if none does.
 */
package com.huawei.nglct.nemgr.rtn.oppositeneauosearch;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.Vector;

/**
 * 描述: 周期性批量调用，不采取并行的方法，按顺序进行<br/>
 * 周期性查询网元的邻居关系，网元不再处于登录状态时停止该任务
 */

public class TERtnBatchQueryOppositeNeTask extends TimerTask {
    /**
     * Logical element ID given to the constructor; it is the target of every sendCommand and every
     * port lookup.
     */
    private int neid = -1;
    /**
     * Physical ID from getRealNEID; it is the key kept in phyNeList and removed from the peer
     * cache, and it is compared with every listed element's real ID when deciding whether to stop.
     */
    private int phyneid = -1;
    private TENE currentNE;
    /**
     * Templates only: each board or port gets its own clone, so the inputs set for one command
     * never leak into the template.
     */
    private Operation startFiberSearchOper;
    private Operation queryFiberResultOper;
    /**
     * sendCommand方法超时等待时间
     */
    private static final int TIMEOUT  = 10;
    /**
     * Milliseconds, because it is passed straight to Thread.sleep between the start and query
     * commands.
     */
    private static final int WAIT_TIME = 5;
    /**
     * Static, so every task instance shares it: an ID is added at construction when absent and
     * removed when its task stops.
     */
    private static List<Integer> phyNeList = new ArrayList<Integer>();
    /**
     * 构造函数.
     * @param inputneid 网元逻辑号
     */
    public TERtnBatchQueryOppositeNeTask(int inputneid) {
        this.neid = inputneid;
        currentNE = TENEListMgr.getInstance().getNE(neid);
        phyneid = currentNE.getRealNEID();
        // The physical ID is added only once, so two tasks for logical elements of the same
        // physical element leave a single entry.
        if(!isTimeTaskOfThisNeStarted(inputneid)){
            phyNeList.add(phyneid);
        }
        //初始化beginfiberSearch命令的operation
        startFiberSearchOper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_SET_FIBERSEARCH");
        //初始化querryfibersearch命令的operation
        queryFiberResultOper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_FIBERSEARCH");
    }
    @Override
    public void run() {
        try {
            // Checked at the start of every tick, so a task whose element is no longer logged in
            // cancels itself instead of sending commands.
            if(isNeedStopThisTimeTask()){
                stopTimeTaskofThisNe();
                TELogFactory.getNormalLogger().info("Stop This Ne[" + currentNE.getNEName() + "] Hop AutoSearch Time Task.");
                return;
            }
            this.doBusiness();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("periodic Query Opposite Ne Fail", e);
        }
    }

    /**
     * Gathers the IF board slots, starts the search, and on success replaces this element's cached
     * peers; with no IF boards the start step returns false and only a warning is logged.
     */
    public void doBusiness() {
        Vector<TEBoard> bdList = currentNE.getBoardList();
        List<Integer>  IFBoardList = new ArrayList<Integer>();
        //获取单板槽位集合
        Iterator<TEBoard> iterator = bdList.iterator();
        while (iterator.hasNext()) {
            TEBoard board = (TEBoard) iterator.next();
            int slotid = board.getSlotID();
            int boardtype = board.getBoardType();
            // Only boards whose type the configuration manager classes as IF are kept; the slot
            // IDs become the command inputs.
            if (TEConfigurationDataMgr.getInstance().isIFboard(boardtype)) {
                IFBoardList.add(slotid);
            }
        }
        //发送beginfiberSearch命令
        boolean successFlag = this.sendStartFiberSearchCommond(IFBoardList);
        List<TERtnPeerNeDetailInfor> hopRelationList = null;
        if (successFlag) {
            //休眠WAIT_TIME毫秒后调用querryFiberSearch命令请求对端ne关系
            try {
                Thread.sleep(WAIT_TIME);
            } catch (InterruptedException e) {
                TELogFactory.getNormalLogger().warn("RTN_QueryAllOppositeNe: [" + currentNE.getNEName()
                        + "]: Sleep Exception");
            }
            //获取邻居单板的IF信息列表
            hopRelationList = this.sendQueryFiberCommond(IFBoardList);
            //再将全局邻接cache中该网元对应对端的信息remove，clear更新网元邻居全局cache
            TERtnPeerNeInforCache.getInstance().removeAppointedNe(phyneid);
            // 将查询到的邻居信息add到全局cache中去
            Iterator<TERtnPeerNeDetailInfor> iterator2 = hopRelationList.iterator();
            while (iterator2.hasNext()) {
                TERtnPeerNeDetailInfor hopRelation = iterator2.next();
                // A fresh pair with the same sink and source is stored; the cache's add first
                // removes any equal pair, so repeated runs do not duplicate entries.
                TERtnPeerNeDetailInfor tmpPeerNeInforDetailCache = new TERtnPeerNeDetailInfor(
                        hopRelation.getSnkStruct(), hopRelation.getSrcStruct());
                TERtnPeerNeInforCache.getInstance().add(tmpPeerNeInforDetailCache);
            }
            return;
        } else {
            TELogFactory.getNormalLogger().warn(
                    "Send startFiberSearchCommond Fail.");
        }

    }
    /**
     * 描述: 设置函数发送命令开始搜索邻居关系
     * @return boolean 状态码
     */
    private boolean sendStartFiberSearchCommond(List<Integer> IFBoardList) {
        // Builds one start command per IF slot with port 0; an empty slot list returns false
        // without sending anything.
        List<Operation> operationList = new  ArrayList<Operation>(IFBoardList.size());
        for (Integer integer : IFBoardList) {
            Operation operation = (Operation)startFiberSearchOper.clone();
            operation.getInput().getPart("slotid").setValue(integer.toString());
            operation.getInput().getPart("portid").setValue("0");
            operationList.add(operation);
        }
        if (operationList.isEmpty()) {
            return false;
        }
        //发送该次请求
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIMEOUT);
        //得到输出
        if (0 == result.retCode) {
            Iterator<Operation> iterator = operationList.iterator();
            while (iterator.hasNext()) {
                Operation operation = (Operation) iterator.next();
                // A non-numeric fault code makes parseInt throw, which ends this run through the
                // catch in run.
                int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                if (0 == errorCode) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 描述: 查找邻居关系函数，根据IF板列表得到邻居网元信息列表
     * @return List<TERtnPeerNeDetailInfor> 邻居网元信息列表
     */
    private List<TERtnPeerNeDetailInfor> sendQueryFiberCommond(List<Integer> IFBoardList) {
        // Builds one query per IF port of every IF slot and sends them in a single batch; only
        // operations with fault code 0 whose sink and source differ become entries.
        List<Operation> operationList = new  ArrayList<Operation>();
        //对所有单板的IF端口生成查询命令
        for (Integer integer : IFBoardList) {
           List<Integer> portNoList = this.getIFportList(integer);
           for (Integer portNo : portNoList) {
                Operation operation = (Operation)queryFiberResultOper.clone();
                // The neid input carries the physical ID, while sendCommand itself targets the
                // logical neid.
                operation.getInput().getPart("neid").setValue(String.valueOf(currentNE.getRealNEID()));
                operation.getInput().getPart("slotid").setValue(integer.toString());
                operation.getInput().getPart("portid").setValue(portNo.toString());
                operationList.add(operation);
            }
        }
        //发送该次命令
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIMEOUT);
        //得到输出,并将对应的邻居信息封装传入邻居信息列表中
        List<TERtnPeerNeDetailInfor> returnList = new ArrayList<TERtnPeerNeDetailInfor>();
        TERtnNeSlotPortStruct snkStruct;
        TERtnNeSlotPortStruct srcStruct;
        if (0 == result.retCode) {
            Iterator<Operation> iterator = operationList.iterator();
            while (iterator.hasNext()) {
                Operation operation = (Operation) iterator.next();
                int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                if (0 == errorCode) {
                    snkStruct = setIFInformation(operation, "snk");
                    srcStruct = setIFInformation(operation, "src");
                    // Equality compares element, slot and port, so a port reporting itself as both
                    // sink and source is dropped.
                    if (!(snkStruct.equals(srcStruct))) {
                        // src和snk一样的数据丢弃
                        TERtnPeerNeDetailInfor tmpPeerNeInfor = new TERtnPeerNeDetailInfor(snkStruct, srcStruct);
                        returnList.add(tmpPeerNeInfor);
                    }
                }
            }
        }
        return returnList;
    }
    /**
     * 描述: 根据命令运行结果得到某个端口的src或者snk信息，封装到相应的结构体中
     * @return TERtnNeSlotPortStruct 网元单板端口信息结构体
     */
    private TERtnNeSlotPortStruct setIFInformation(Operation operation, String flag) {
        // The flag prefixes the output part names, e.g. "snk" reads snkneid, snkslotid and
        // snkportid; any other flag yields null.
        if (!"src".equals(flag) & !"snk".equals(flag)) {
            return null;
        }
        int tmpNeId = Integer.parseInt(operation.getOutput(0).getPartValue(flag + "neid"));
        int tmpSlotId = Integer.parseInt(operation.getOutput(0).getPartValue(flag + "slotid"));
        int tmpPortId = Integer.parseInt(operation.getOutput(0).getPartValue(flag + "portid"));
        TERtnNeSlotPortStruct srcStruct = new TERtnNeSlotPortStruct(tmpNeId, tmpSlotId, tmpPortId);
        return srcStruct;
    }
    /**
     * Looks up the element by logical ID, then scans phyNeList for its physical ID and returns
     * true on the first match.
     */
    public static boolean isTimeTaskOfThisNeStarted(int neid){
        boolean isContains = false;
        TENE tmptNE = TENEListMgr.getInstance().getNE(neid);
        int tmpPhyNeID = tmptNE.getRealNEID();
        Iterator<Integer> iterator = phyNeList.iterator();
        while(iterator.hasNext()){
            int phyneid_InList = iterator.next();
            if(phyneid_InList == tmpPhyNeID){
                isContains = true;
                break;
            }
        }
        return isContains;
    } 
    /**
     * Returns true unless some listed element with the same physical ID has log status 1; e.g. two
     * logical elements sharing physical ID 7, one of them logged in, keep the task running.
     */
    private boolean isNeedStopThisTimeTask(){
        boolean isNeedRemove = true;
        TIntArrayList neList = TENEListMgr.getInstance().getNEIDList();
        int size = neList.size();
        for(int i = 0; i < size; i++){
            TENE tmpNE = TENEListMgr.getInstance().getNE(neList.get(i));
            int realNeId = tmpNE.getRealNEID();
            if((phyneid == realNeId)
                    && (tmpNE.getLogStatus() == 1)){
                isNeedRemove = false;
            }
        }
        return isNeedRemove;
    }
    /**
     * Removes every occurrence of this physical ID before cancelling, so a later task for the same
     * element can register again.
     */
    private void stopTimeTaskofThisNe(){
        Iterator<Integer> iterator = phyNeList.iterator();
        while(iterator.hasNext()){
            Integer tmpphyneid = iterator.next();
            if (tmpphyneid == phyneid) {
                iterator.remove();
            }
        }
        cancel();
    }
    /**
     * 描述: 此函数功能是查询指定槽位上两种端口模型的端口号
     * @param slotID 槽位号，输入
     * @return List<Integer> 返回类型为端口号列表
     */
    private List<Integer> getIFportList(int slotID) {
        TEPortModelConfigurationDataMgr instance = TEPortModelConfigurationDataMgr
                .getInstance();
        List<TEPort> portList = instance.getPortList(neid, slotID,
                2817);
        portList.addAll(instance.getPortList(neid, slotID, 1802));
        List<Integer> portNoList = new ArrayList<Integer>(portList.size());
        for (TEPort port : portList) {
            portNoList.add(port.getPortNo());
        }
        return portNoList;
    }
}
