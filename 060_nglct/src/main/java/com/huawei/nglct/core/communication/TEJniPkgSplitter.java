/*
 * Splits one request into per-process sub-requests for multi-package communication, working from a
 * caller-supplied list of NEs given as numbers or as FStructs that carry an NE ID field. The
 * caller sets the message head with setMSGHead before calling getSubRequestlst, which picks a path
 * by list size. An empty list goes to one named process or to all processes, and a single NE goes
 * to its own process. Several NEs are grouped by process, either in parallel (one package per
 * process) or in order (one package per run of adjacent NEs in the same process). The NE list is
 * shared with the caller and is cleared and refilled while packages are built.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.multipkg.IPkgSplitter;
import com.huawei.communicate.multipkg.MultiPkgRequest;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.storage.SuperMap;
import com.huawei.nglct.core.neproxy.TEProxyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class TEJniPkgSplitter implements IPkgSplitter {
    // logger
    private static Logger logger = LoggerFactory.getLogger(TEJniPkgSplitter.class);

    /**
     * The caller's own list, not a copy: getParallelReqlst and getOrderReqlst clear and refill it
     * while building packages, so the caller must not change or reuse it during a split.
     */
    private List neObjList;

    /**
     * Field name that getNEID reads from FStruct elements; a dotted name such as "board.neID"
     * walks nested fields, one segment per level.
     */
    private String neIDName = STARDAND_NEID;

    private int cmdStrategy;

	/**
     * 指定网元号的缺省的变量名
     */
    private static final String STARDAND_NEID = "neID";

	/**
     * 用于neIDName的字段分隔符
     */
    private static final String POINT = ".";

	/**
     * 在一个请求对象中如果存在不同的neID定义，需要id域的计数器
     */
    private int index = 0;

    /**
     * 构造对象设置查询对象索引变量的值
     *
     * @param request 一个对象
     * @param neObjList 网元对象列表,neObjList中的元素为网元号（通常类型是{@link Number}），或者是含有网元号域的对象{@link FStruct}
     * @param neIDName 在同一请求中含有多个网元号时（如单板在网元请求中存在父子关系），指定所对比的是哪一个参数
     */
    public TEJniPkgSplitter(FStruct request, List neObjList, String neIDName, int cmdStrategy) {
        // A null name keeps the default "neID".
        if (null != neIDName) {
            this.neIDName = neIDName;
        }
        this.cmdStrategy = cmdStrategy;
        this.neObjList = neObjList;
    }

    /**
     * 定位信息
     */
    protected Object locateInfo;

    public void setLocateInfo(Object locateInfo) {
        this.locateInfo = locateInfo;
    }

    /**
     * 消息头
     */
    protected MSGHead msgHead;

    /**
     * Must be called before getSubRequestlst, which reads receiverProcID, receiverProcHandle and
     * cmdCode from this head.
     */
    @Override
    public void setMSGHead(MSGHead msgHead) {
        this.msgHead = msgHead;
    }

    /**
     * 生成一个多包通信子请求队列
     *
     * @return 返回生成的多包通信子请求队列
     */
    @Override
    public List<MultiPkgRequest> getSubRequestlst(FStruct request) {
        // A null list marks the request as invalid; the proxy service then returns no handle.
        if (null == neObjList) {
            logger.error("The request isn't a valid neCommand with class = " + request.getClass().getName());
            return null;
        }
        //step1: 分拆请求pkglst[]
        List<MultiPkgRequest> subReqList = null;
        if (neObjList.isEmpty()) {//该请求需要发送给所有进程
            logger.info("The size of the objList is 0, send the request to all the ems with procID->!" + (int) msgHead.receiverProcID);
            subReqList = getALLReqList(msgHead, request);
        } else if (1 == neObjList.size()) {
            subReqList = getOneReq(request);
        } else { //多网元请求按发送策略拆包
            subReqList = dealWithMultiNEReq(msgHead.cmdCode, request);
        }
        return subReqList;
    }

    /**
     * 获得一个网元操作的请求包
     *
     * @param request 请求
     * @return 请求包
     */
    private List<MultiPkgRequest> getOneReq(FStruct request) {
        List<MultiPkgRequest> subReqList = new ArrayList<MultiPkgRequest>();

        // Only the first element is used; if its NE ID can't be read, -1 is passed on to the
        // process lookup as is.
        Object operNE = neObjList.get(0);
        int neID = getNEID(operNE);
        int result = TEJniMultiPkgUtil.addSubRequest(msgHead.cmdCode, neID, request, subReqList);
        // 查询网元所在进程失败
        if (0 != result) {
            logger.error("query EM process failed, cmdCode = " + msgHead.cmdCode + " neID = " + neID);
            return null;
        }
        return subReqList;
    }

    /**
     * 获得发送给所有进程的多包通信请求
     *
     * @param request 请求
     */
    private List<MultiPkgRequest> getALLReqList(MSGHead msgHead, FStruct request) {
        List<MultiPkgRequest> subReqList = new ArrayList<MultiPkgRequest>();
        // 1. 如果指定了接受进程ID,则给指定进程发送.
        if ('\0' != msgHead.receiverProcID) {
            // With an explicit receiver, exactly one package is built for that process and handle.
            ProcessInfo procInfo = new ProcessInfo(Character.valueOf(msgHead.receiverProcID), Character.valueOf(msgHead.receiverProcHandle));
            TEJniMultiPkgUtil.addSubRequest(procInfo, request, subReqList);
        }
        // 2. 没指定接受进程ID,则给所有进程发送.
        else {
            List<ProcessInfo> processes = new ArrayList<ProcessInfo>();
            // With no receiver, one package is built per process reported by TEProxyUtil; if none
            // are reported, the list stays empty.
            TEProxyUtil.getAllProcesses(processes);
            TEJniMultiPkgUtil.addSubRequest(processes, request, subReqList);
        }
        return subReqList;
    }

    /**
     * 多网元请求按发送策略拆包：0为顺序，1、2为并行
     */
    private List<MultiPkgRequest> dealWithMultiNEReq(int cmdcode, FStruct request) {
        List<MultiPkgRequest> subReqList = null;

        switch (cmdStrategy) {
            case 1:
            case 2:
                subReqList = getParallelReqlst(request);
                break;
            case 0:
                subReqList = getOrderReqlst(cmdcode, request);
                break;
            // Any strategy other than 0, 1 or 2 leaves the result null, so the whole split fails.
            default:
                break;
        }

        return subReqList;
    }

    /**
     * 获得一个并行请求，同一进程的网元放在一个请求包中
     *
     * @param request 请求
     * @return 请求包列表
     */
    private List<MultiPkgRequest> getParallelReqlst(FStruct request) {
        List<MultiPkgRequest> subReqList = null;
        // This split fails as a whole: a single NE whose process can't be found makes the map
        // null, and the method then returns null.
        SuperMap<ProcessInfo, Object> proInfoMap = getProcInfoMap();

        if (null == proInfoMap) {
            logger.error("getParallelReqlst() failed when getProcInfoMap()");
            return null;
        }

        subReqList = new ArrayList<MultiPkgRequest>(proInfoMap.size());
        Set<ProcessInfo> keySet = proInfoMap.keySet();
        Iterator<ProcessInfo> iter = keySet.iterator();
        while (iter.hasNext()) {
            // neObjList is refilled with only this process's elements before the request is
            // cloned, so each clone is taken while the shared list holds that group alone; after
            // the loop it still holds the last process's elements.
            neObjList.clear();
            // process info
            ProcessInfo processInfo = iter.next();

            // factor lst
            List<Object> neIDLst = proInfoMap.getValuesByKey(processInfo);
            MultiPkgRequest subReq;
            subReq = new MultiPkgRequest();
            subReq.setProcessInfo(processInfo);

            // construct subReq
            for (int i = 0; i < neIDLst.size(); i++) {
                Object objNE = neIDLst.get(i);
                neObjList.add(objNE);
                subReq.addNEID(getNEID(objNE));
            }

            // 设置多包的消息体
            subReq.setAsnReq(AsnCoder.asnClone(request));

            subReqList.add(subReq);
        }
        return subReqList;
    }

    /**
     * 获得neObjList的克隆，clone()方法可以保证原object里的元素不被改变
     */
    private List cloneNeObjList() {
        // This is a shallow clone, and only these three list types are accepted; any other, such
        // as an unmodifiable or Arrays.asList list, throws IllegalArgumentException.
        if (neObjList instanceof Vector) {
            return (List) ((Vector) neObjList).clone();
        } else if (neObjList instanceof ArrayList) {
            return (List) ((ArrayList) neObjList).clone();
        } else if (neObjList instanceof LinkedList) {
            return (List) ((LinkedList) neObjList).clone();
        } else {
            throw new IllegalArgumentException("neObjList has a not supported type");
        }
    }

    /**
     * 获得一个顺序请求，相邻的同一个进程的网元放在一个请求包中
     *
     * @param cmdCode 命令字
     * @param request 请求
     * @return 请求包列表
     */
    private List<MultiPkgRequest> getOrderReqlst(int cmdCode, FStruct request) {
        // 1. 初始化参数
        List<MultiPkgRequest> subReqList = new ArrayList<MultiPkgRequest>();
        // 2. 克隆列表，防止neObjList被clear影响遍历
        List neObjListExt = (List) cloneNeObjList();
        // 3. 记录已经编码的进程ID计数
        Counter counter = new Counter();
        ProcessInfo cProcInfo = null;
        List<Object> tmplst = new ArrayList<Object>(10);
        // The loop iterates the copy because neObjList is cleared inside it.
        int n = neObjListExt.size();
        for (int i = 0; i < n; i++) {
            Object opNE = neObjListExt.get(i);
            int neID = getNEID(opNE);

            // 获得网元所在进程的进程号
            ProcessInfo processInfo = new ProcessInfo();
            int result = TEProxyUtil.getProcessInfoFromNEID(neID, processInfo);
            // NEs whose process lookup fails are skipped and do not end the current run.
            if (0 == result) {
                //当前进程不为空并且与上一循环的进程号不一致.
                if ((null != cProcInfo) && (!((cProcInfo).equals(processInfo)))) {
                    // A change of process flushes the run collected so far. For example, NEs in
                    // processes A, A, B, A give three packages [A,A], [B], [A] with reserved
                    // values 1, 1, 0, because Counter returns 1 only the first time a process is
                    // seen.
                    neObjList.clear();
                    // 设置reserved值
                    int num = counter.counter(cProcInfo);
                    // The reserved value is set on the process info of the group being flushed.
                    cProcInfo.setReserved((byte) num);
                    // 1.设置对象
                    neObjList.addAll(tmplst);
                    // 2.添加子包
                    TEJniMultiPkgUtil.addSubRequest(cProcInfo, request, subReqList);
                    // 当前进程号的信息已经添加到子请求中.
                    tmplst.clear();
                    neObjList.clear();
                }
                // 加入同一进程的元素
                tmplst.add(opNE);
                // cProcInfo always holds the process of the last accepted NE, which is what the
                // next iteration compares against.
                cProcInfo = processInfo;
            }
        }
        // Flushes the final run, which the loop never closes on its own; if no NE resolved to a
        // process, nothing is added and an empty list is returned.
        if ((null != cProcInfo) && (!tmplst.isEmpty())) {
            neObjList.clear();
            // 设置reserved值
            int num = counter.counter(cProcInfo);
            cProcInfo.setReserved((byte) num);
            // 2.1设置对象
            neObjList.addAll(tmplst);
            // 2.2添加子包
            TEJniMultiPkgUtil.addSubRequest(cProcInfo, request, subReqList);
            // 当前进程号的信息已经添加到子请求中.
            tmplst.clear();
            neObjList.clear();
        }
        // 3.返回子请求
        return subReqList;
    }

    /**
     * 按网元所在进程分组，获得一个SuperMap；有网元查询进程失败时返回null
     */
    private SuperMap<ProcessInfo, Object> getProcInfoMap() {
        //step1:查询每个网元所在进程，存放到一个SuperMap中
        SuperMap<ProcessInfo, Object> proInfoMap = new SuperMap<ProcessInfo, Object>();
        int n = neObjList.size();
        for (int i = 0; i < n; i++) {
            Object opNE = neObjList.get(i);
            //  step2: 查询网元所在进程
            int neID = getNEID(opNE);

            // 获得网元所在进程
            ProcessInfo pinf = new ProcessInfo();
            int result = TEProxyUtil.getProcessInfoFromNEID(neID, pinf);
            if (0 != result) {
                return null;
            }
            // Elements are stored under their process, and getParallelReqlst reads each process's
            // elements back as a list with getValuesByKey.
            proInfoMap.put(pinf, opNE);
        }
        return proInfoMap;
    }

    /**
     * 获得操作对象对应的网元号
     *
     * @param operationObj 操作对象
     * @return 返回网元编号，获取失败时返回-1
     */
    private int getNEID(Object operationObj) {
        // init
        String tempNeID = neIDName;
        int neID = -1;
        // A Number gives its int value directly; any type other than Number or FStruct gives -1.
        if (operationObj instanceof Number) {
            neID = ((Number) operationObj).intValue();
        } else if (operationObj instanceof FStruct) {
            FStruct req = (FStruct) operationObj;
            try {
                // Example with neIDName "board.neID": the first call reads the public field board
                // and moves index from 0 to 1, then the recursive call on that value reads neID,
                // moves index to 2 and returns its number.
                int start = tempNeID.indexOf(POINT);
                // indicates that there be POINT seperated field name
                if (-1 != start) {
                    String array[] = tempNeID.split("\\.");
                    if ((0 != array.length) && (index < array.length)) {
                        tempNeID = array[index];
                        index++;
                    }
                }
                // 获得对应的NeID
                Object neIDObj = req.getClass().getField(tempNeID).get(req);
                // The recursion resolves the field value, which is either the number itself or a
                // nested FStruct for the next name segment.
                neID = getNEID(neIDObj);
            } catch (Exception e) {
                // Any reflection failure, such as a missing or non-public field, is logged and
                // yields -1.
                logger.error("getNEID failed, req = " + req, e);
            } finally {
                // The reset runs after every call so the next top-level lookup starts at the first
                // segment; an inner call's reset only runs after that call has read its own field.
                index = 0;
            }
        }
        return neID;
    }

    /**
     * 按对象计数
     */
    class Counter {
        private Map<Object, Integer> counters;

        /**
         * 构造
         */
        public Counter() {
            counters = new HashMap<Object, Integer>();
        }

        /**
         * 计数器计数
         *
         * @param obj 计数对象
         * @return 首次计数返回1，否则返回0
         */
        public int counter(Object obj) {
            // Returns 1 on the first call for a key and 0 after that; the stored count starts at 0
            // and rises on each repeat, so three calls for A return 1, 0, 0.
            int curCunter = 0;
            if (counters.containsKey(obj)) {
                int conter = (int) counters.get(obj);
                counters.put(obj, ++conter);
            } else {
                counters.put(obj, curCunter++);
            }
            return curCunter;
        }
    }
}
