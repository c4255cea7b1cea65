/*
 * Keeps a process-wide table of which threads run which command codes on which managed objects,
 * and refuses a command when another thread holds a conflicting one. lock and unlock both take the
 * monitor of objectBusyStates. They find every stored key whose isMatch accepts the given object,
 * then either check for conflicts and record an entry or remove the caller's entries. Conflicts
 * come from the command groups that loadMutexCmdCodeFile loads into mutexCmdCodeList; with no
 * groups loaded, no command ever conflicts. Each successful lock needs a later unlock with the
 * same command code and thread.
 */
package com.huawei.core.util.funcmutex;

import com.huawei.core.util.collection.NameValuePair;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.xml.XMLFileParserUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * TE对象和命令码互斥工具
 * 
 * 能够实现同一个线程内相同TE对象以相同命令码进行请求处理。
 * 在多个不同线程间，同一个TE对象和指定的命令码进行互斥处理（比如一个命令码进行处理其他的都不能进行处理）
 * 具体互斥的命令码由xml配置文件定义。
 * 
 * 其中的TE对象使用MutexObject，并定义对象特征
 * 
 */
public class FunctionMutexUtil {
    private static final Logger logger = LoggerFactory.getLogger(FunctionMutexUtil.class);

    /**
     * 保存业务互斥报文的数组
     */
    private static Map<MutexObject, List<ThreadUsedCmdCode>> objectBusyStates = new Hashtable<MutexObject, List<ThreadUsedCmdCode>>();

    /**
     * 保存冲突的报文列表
     */
    private static List<MutexCmdCodeBean> mutexCmdCodeList = new Vector<MutexCmdCodeBean>();

    /**
     * 处理上限，超过10万个时不再加锁
     */
    private static final int UNLIMIT_SIZE = 100000;

    /**
     * TE对象忙态处理
     * 
     * @param cmdCode
     *            要处理的命令码
     * @param lockObj
     *            命令要作用到的TE对象
     * @throws LockServiceException
     *             TE对象忙态异常
     */
    public static void lock(final String cmdCode, final MutexObject lockObj) throws LockServiceException {
        // Checking and recording happen under one monitor, so two threads cannot both pass the
        // conflict check before either records its command.
        synchronized (objectBusyStates) {
            long threadID = Thread.currentThread().getId();
            // Beyond 100000 recorded entries in total, the call returns without checking or
            // recording, so the command runs unguarded and nothing is stored for this call.
            if (isExceedProcessLimit()) {
                // 超过处理上限
                return;
            }

            // The stored key's isMatch is applied to lockObj. With PRIORITY_MATCH, pairs are
            // compared position by position over the shorter list. For example, a stored
            // [ne=1,subrack=2,board=3] matches a new [ne=1] but not [ne=1,subrack=2,board=5].
            List<MutexObject> mutexObjList = findMatchMutexObject(lockObj);
            if (!mutexObjList.isEmpty()) {
                // 判断当前对象是否被使用
                for (MutexObject mutexObj : mutexObjList) {
                    List<ThreadUsedCmdCode> cmdCodeList = objectBusyStates.get(mutexObj);
                    if (cmdCodeList != null) {
                        // 当前操作的对象被其他线程操作,那么判断一下冲突组中是否包含，如果包含，抛出忙异常
                        for (ThreadUsedCmdCode threadUsedCmdCode : cmdCodeList) {
                            // Entries of the calling thread are skipped, so one thread may stack
                            // any number of commands on the same object without blocking itself.
                            if (threadUsedCmdCode.getUsingthreadID() != threadID) {
                                // A conflict needs one loaded group that contains both the held
                                // code and the requested code. For example, held A and requested B
                                // conflict only if some group lists both A and B or has a
                                // wildcard.
                                MutexCmdCodeBean cmdCodeBean = isContainMutexCmd(threadUsedCmdCode.getCmdCode(),
                                        cmdCode);
                                if (cmdCodeBean != null) {
                                    String failedInfo = "Device is busy now, for object " + lockObj.toString()
                                            + " and " + threadUsedCmdCode.toString() + " with " + cmdCode;
                                    logger.info("FunctionMutexUtil.lock() " + failedInfo);
                                    // The exception carries the blocking group's error code and a
                                    // message naming the object, the holding entry and the
                                    // requested command.
                                    throw new LockServiceException(cmdCodeBean.getErrorCode(), failedInfo);
                                }
                            }
                        }
                    } else {
                        cmdCodeList = new Vector<ThreadUsedCmdCode>();
                        objectBusyStates.put(mutexObj, cmdCodeList);
                    }
                }
                // 没有冲突，记录当前命令码
                if (objectBusyStates.containsKey(lockObj)) {
                    // 这个对象已经被占用，追加命令码
                    ThreadUsedCmdCode thCmd = new ThreadUsedCmdCode(threadID, cmdCode);
                    // This branch is reached only when lockObj is the same instance already stored
                    // as a key, because containsKey relies on identity equality here; the new
                    // entry is appended beside the existing ones.
                    objectBusyStates.get(lockObj).add(thCmd);
                    logger.info("TEFunctionMutexUtil add cmd[" + thCmd.toString() + "] for " + lockObj.toString());
                } else {
                    // An equal-valued but distinct instance gets a key of its own, which later
                    // matching still links to the other keys through isMatch.
                    addNewMutexObj(cmdCode, lockObj, threadID);
                }
            } else {
                // No stored key matches, so the object is recorded fresh with this single entry.
                addNewMutexObj(cmdCode, lockObj, threadID);
            }
        }
    }

    /**
     * 释放TE对象的互斥锁
     * 
     * @param cmdCode
     *            命令码
     * @param lockObj
     *            TE对象
     */
    public static void unlock(final String cmdCode, final MutexObject lockObj) {
        // From every key matching lockObj, this removes each entry whose command equals cmdCode
        // and whose thread is the caller. For example, unlocking [ne=1] also clears the caller's
        // same-command entries on [ne=1,subrack=2,board=3]. Every such entry goes, so a command
        // locked twice by one thread is released by a single unlock.
        synchronized (objectBusyStates) {
            // findMatchMutexObject returns a separate list of the matching keys, so this loop can
            // remove keys from the map without disturbing its own iteration.
            List<MutexObject> mutexObjList = findMatchMutexObject(lockObj);
            for (MutexObject mutexObj : mutexObjList) {
                List<ThreadUsedCmdCode> cmdCodeList = objectBusyStates.get(mutexObj);
                if (cmdCodeList != null) {
                    Iterator<ThreadUsedCmdCode> threadUsedCmdCodeIT = cmdCodeList.iterator();
                    while (threadUsedCmdCodeIT.hasNext()) {
                        ThreadUsedCmdCode threadUsedCmdCode = threadUsedCmdCodeIT.next();
                        if (threadUsedCmdCode.getCmdCode().equals(cmdCode)
                                && threadUsedCmdCode.getUsingthreadID() == Thread.currentThread().getId()) {
                            threadUsedCmdCodeIT.remove();
                            logger.info("TEFunctionMutexUtil remove cmd[" + threadUsedCmdCode.toString() + "for "
                                    + mutexObj.toString());
                        }
                    }
                }

                // A key whose list has become empty is dropped, so it no longer takes part in
                // matching or in getCacheSize.
                if (objectBusyStates.get(mutexObj).isEmpty()) {
                    objectBusyStates.remove(mutexObj);
                    logger.info("TEFunctionMutexUtil remove for " + mutexObj.toString());
                }
            }
        }
    }

    /**
     * 释放TE对象的互斥锁
     * 
     * @param cmdCode
     *            命令码
     * @param lockObj
     *            TE对象
     * @param threadId
     *            指定的线程ID
     */
    public static void unlock(final String cmdCode, final MutexObject lockObj, final long threadId) {
        // This works like unlock above, but entries are chosen by the given thread ID instead of
        // the caller's, so one thread can release entries recorded by another.
        synchronized (objectBusyStates) {
            List<MutexObject> mutexObjList = findMatchMutexObject(lockObj);
            for (MutexObject mutexObj : mutexObjList) {
                List<ThreadUsedCmdCode> cmdCodeList = objectBusyStates.get(mutexObj);
                if (cmdCodeList != null) {
                    Iterator<ThreadUsedCmdCode> threadUsedCmdCodeIT = cmdCodeList.iterator();
                    while (threadUsedCmdCodeIT.hasNext()) {
                        ThreadUsedCmdCode threadUsedCmdCode = threadUsedCmdCodeIT.next();
                        if (threadUsedCmdCode.getCmdCode().equals(cmdCode)
                                && threadUsedCmdCode.getUsingthreadID() == threadId) {
                            threadUsedCmdCodeIT.remove();
                            logger.info("TEFunctionMutexUtil remove cmd[" + threadUsedCmdCode.toString() + "for "
                                    + mutexObj.toString());
                        }
                    }
                }

                if (objectBusyStates.get(mutexObj).isEmpty()) {
                    objectBusyStates.remove(mutexObj);
                    logger.info("TEFunctionMutexUtil remove for " + mutexObj.toString());
                }
            }
        }
    }

    /**
     * 添加新的互斥锁
     * 
     * @param cmdCode
     *            命令码
     * @param lockObj
     *            TE对象
     * @param threadID
     *            当前使用线程ID
     */
    private static void addNewMutexObj(final String cmdCode, final MutexObject lockObj, final long threadID) {
        // 这个对象没有被占用，需要加入对象列表
        List<ThreadUsedCmdCode> cList = new Vector<ThreadUsedCmdCode>();
        // The caller must hold the objectBusyStates monitor; put creates a new key holding a
        // single entry.
        ThreadUsedCmdCode thCmd = new ThreadUsedCmdCode(threadID, cmdCode);
        cList.add(thCmd);
        objectBusyStates.put(lockObj, cList);
        logger.info("TEFunctionMutexUtil add cmd" + cList.toString() + " for " + lockObj);
    }

    /**
     * Matching keys are gathered into their own list, because iterating the Hashtable key set
     * while lock or unlock put or remove keys would make its fail-fast iterator throw
     * ConcurrentModificationException. The nested synchronized block is reentrant when called from
     * lock or unlock.
     */
    private static List<MutexObject> findMatchMutexObject(final MutexObject lockObj) {
        List<MutexObject> matchObjectList = new Vector<MutexObject>();
        synchronized (objectBusyStates) {
            Set<MutexObject> allkeys = objectBusyStates.keySet();
            Iterator<MutexObject> it = allkeys.iterator();
            while (it.hasNext()) {
                MutexObject temp = it.next();
                if (temp.isMatch(lockObj)) {
                    matchObjectList.add(temp);
                }
            }
        }
        return matchObjectList;
    }

    /**
     * Each element child of the root becomes one MutexCmdCodeBean appended to mutexCmdCodeList.
     * Existing groups are kept, so loading twice without clearMutexCmdCodeList adds every group
     * again. The stream is closed in every case, and a null document or a parser-configuration,
     * SAX or I/O exception yields FAILED.
     */
    public static Result<?> loadMutexCmdCodeFile(final InputStream in) {
        try {
            Document doc = XMLFileParserUtil.parseFile(in);
            if (null == doc) {
                logger.error("Failed to parse inputstream.");
                return Result.FAILED();
            }
            Element root = doc.getDocumentElement();
            NodeList children = root.getChildNodes();
            int size = children.getLength();
            for (int i = 0; i < size; i++) {
                Node aNode = children.item(i);
                // Text and comment nodes between the group elements are skipped.
                if (aNode instanceof Element) {
                    MutexCmdCodeBean mutexObj = new MutexCmdCodeBean((Element) aNode);
                    logger.info("TEFunctionMutexUtil.loadMutexCmdCodeFile: add a mutex group \r\n" + mutexObj.toString());
                    mutexCmdCodeList.add(mutexObj);
                }
            }
            return Result.SUCESS();
        } catch (ParserConfigurationException e) {
            logger.error("", e);
        } catch (SAXException e) {
            logger.error("", e);
        } catch (IOException e) {
            logger.error("", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error("loadMutexCmdCodeFile()", e);
                }
            }
        }
        return Result.FAILED();
    }

    /**
     * 判断两个命令码是否需要进行互斥
     * 
     * @param firstCmdCode
     *            第一个命令码
     * @param secondCmdCode
     *            第二个命令码
     * @return 不互斥返回null，否则返回冲突命令码组定义信息
     */
    private static MutexCmdCodeBean isContainMutexCmd(final String firstCmdCode, final String secondCmdCode) {
        // The order of the two codes does not matter. A wildcard group contains any pair, so it
        // makes every two commands from different threads conflict.
        for (MutexCmdCodeBean cmdBean : mutexCmdCodeList) {
            if (cmdBean.containCmdCode(firstCmdCode) && cmdBean.containCmdCode(secondCmdCode)) {
                return cmdBean;
            }
        }
        return null;
    }

    /**
     * 是否超过了处理上限
     * 
     * @return true:超过上限，false:未超过上限
     */
    public static boolean isExceedProcessLimit() {
        // The test is strictly greater, so exactly 100000 entries still allows locking.
        return getCacheSize() > UNLIMIT_SIZE;
    }

    /**
     * 获取命令码之间的冲突关系
     * 
     * @return 获取冲突对象列表
     */
    public static List<MutexCmdCodeBean> getMutexCmdCodeList() {
        // This returns the shared list itself, so changes made by the caller affect later conflict
        // checks.
        return mutexCmdCodeList;
    }

    /**
     * 清除配置信息
     */
    public static void clearMutexCmdCodeList() {
        mutexCmdCodeList.clear();
    }

    /**
     * 清除锁定情况信息
     */
    public static void clearLockData() {
        // Every recorded entry is dropped, including those of threads still running; their later
        // unlock calls then find nothing to remove.
        synchronized (objectBusyStates) {
            objectBusyStates.clear();
        }
    }

    /**
     * 获取缓存大小信息
     * 
     * @return 缓存数量
     */
    public static int getCacheSize() {
        // Entries are counted, not keys: one object locked by three commands counts as 3.
        synchronized (objectBusyStates) {
            int mapSize = 0;
            Set<Map.Entry<MutexObject, List<ThreadUsedCmdCode>>> allMap = objectBusyStates.entrySet();
            for (Map.Entry<MutexObject, List<ThreadUsedCmdCode>> entry : allMap) {
                List<ThreadUsedCmdCode> cmdList = entry.getValue();
                if (cmdList != null) {
                    mapSize += cmdList.size();
                }
            }
            return mapSize;
        }
    }

    /**
     * 构建单板业务互斥对象
     * 
     * @param neid
     *            网元ID
     * @param subrackid
     *            子架ID
     * @param slotID
     *            槽位ID
     * @return 互斥对象
     */
    public static MutexObject buildBoardMutexObject(final int neid, final int subrackid, final int slotID) {
        // Pairs go from coarsest to finest because priority matching compares by position, so a
        // board object matches its network-element object and any port object under that board.
        List<NameValuePair> keymap = new ArrayList<NameValuePair>();
        keymap.add(new NameValuePair("ne", neid));
        keymap.add(new NameValuePair("subrack", subrackid));
        keymap.add(new NameValuePair("board", slotID));
        MutexObject lockObj = new MutexObject(keymap, MutexObject.PRIORITY_MATCH);
        return lockObj;
    }

    /**
     * 构建网元业务互斥对象
     * 
     * @param neid
     *            网元ID
     * @return 互斥对象
     */
    public static MutexObject buildNeMutexObject(final int neid) {
        // This one-pair object matches every stored object whose first pair is the same ne pair.
        List<NameValuePair> keymap = new ArrayList<NameValuePair>();
        keymap.add(new NameValuePair("ne", neid));
        MutexObject lockObj = new MutexObject(keymap, MutexObject.PRIORITY_MATCH);
        return lockObj;
    }

    /**
     * 构建单板子端口业务互斥对象
     * 
     * @param neid
     *            网元ID
     * @param subrackid
     *            子架ID
     * @param slotID
     *            槽位ID
     * @param portid
     *            端口ID
     * @return 互斥对象
     */
    public static MutexObject buildPortMutexObject(final int neid, final int subrackid, final int slotID,
            final int portid) {
        // This four-pair object matches its board and network-element objects, but not a port on
        // another board.
        List<NameValuePair> keymap = new ArrayList<NameValuePair>();
        keymap.add(new NameValuePair("ne", neid));
        keymap.add(new NameValuePair("subrack", subrackid));
        keymap.add(new NameValuePair("board", slotID));
        keymap.add(new NameValuePair("port", portid));
        MutexObject lockObj = new MutexObject(keymap, MutexObject.PRIORITY_MATCH);
        return lockObj;
    }
}
