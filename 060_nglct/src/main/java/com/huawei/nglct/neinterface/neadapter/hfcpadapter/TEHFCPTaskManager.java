/*
 * Queues file-transfer response frame sets and processes them on a background thread. Producers
 * call enResponseQueue, which enqueues under responseMux and wakes the thread. The thread blocks
 * in deResponseQueue, passes each frame set to handleRspFrame and reports the result through
 * TEHFCPHandler.setRet. handleRspFrame attaches the frame set to its mapping entry in
 * TEHFCPFileDataMgr, then dispatches on packet type to a TEHFCPUtil upload or download handler. If
 * the thread dies from an uncaught exception, the handler starts a new one on the same singleton
 * and queue.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.necomm.TEMessageBlock;
import com.huawei.uflight.necomm.TEMessageQueue;

import org.slf4j.Logger;

public class TEHFCPTaskManager
{
    /**
     * Declared before the singleton so that it is already set when the constructor's thread starts
     * logging.
     */
    private static Logger log = TELogFactory.getHFCPFileTransferLogger();

    //静态类对象，与类一同初始化
    private static TEHFCPTaskManager hfcpTaskManager = new TEHFCPTaskManager();

    //用来存放响应报文信息，队列进程处理
    private TEMessageQueue response = new TEMessageQueue();

    //定义响应处理进程
    private Thread responseProcessThread = null;

    /**
     * Monitor shared by enResponseQueue and deResponseQueue; it guards the queue and carries the
     * wait/notify handoff between them.
     */
    private Object responseMux = new Object();

    /**
     * Incremented by startHPCPRspProcessThread before each thread starts, so each thread logs the
     * count as it stood when it was created.
     */
    private static int STARTCOUNT = 0;

    //构造方法
    private TEHFCPTaskManager()
    {
        //创建响应处理进程
        startHPCPRspProcessThread();
    }

    //单例访问点，返回类对象
    public static TEHFCPTaskManager instance()
    {
        return hfcpTaskManager;
    }

    public final void startHPCPRspProcessThread()
    {
        // A new Thread object is made on each call, because a thread that has ended cannot be
        // restarted.
        responseProcessThread = new Thread()
        {
            @Override
            public void run()
            {
                int count = STARTCOUNT;
                log.info("<HFCP> HFCP Task Manager ---- The thread HFCP Response Thread has start! the count is " +
                    count);

                // The loop never exits normally. Any exception thrown inside it, such as a failed
                // cast of the block's object, ends this thread and triggers the replacement
                // handler.
                while (true)
                {
                    //取出队列中的消息块
                    TEMessageBlock msgBlock = deResponseQueue();

                    //取出消息块中的HFCPFrameSet
                    TEHFCPFrameSet frameSet = (TEHFCPFrameSet) msgBlock.getObj();

                    //处理帧集
                    int ret = instance().handleRspFrame(frameSet);

                    //唤醒上传下载进程
                    TEHFCPHandler.instance().setRet(ret);
                }
            }
        };

        //设置响应处理进程名称
        responseProcessThread.setName("HFCPResponseThread");
        //该进程优先级较低
        responseProcessThread.setPriority(Thread.MIN_PRIORITY+1);

        //设置线程异常捕捉器
        responseProcessThread.setUncaughtExceptionHandler(rspThreadExcptionHandler);

        // Incremented before start() so that the new thread sees the updated count.
        STARTCOUNT++;

        //启动响应处理进程
        responseProcessThread.start();
    }

    /**
     *
     * 通过该方获得该进程启动的次数
     *
     */
    public int getCount()
    {
        return STARTCOUNT;
    }

    public void enResponseQueue(TEMessageBlock msgBlock)
    {
        // Enqueue and notify happen under the monitor that the consumer waits on, so a wake-up
        // cannot be lost between its size check and its wait.
        synchronized (responseMux)
        {
            log.info("One message has input in the HFCPResponseThread!");
            //响应队列信息拼装
            response.enqueue(msgBlock);

            //唤醒处理进程
            responseMux.notifyAll();
        }
    }

    /**
     *
     * 获取响应消息队列中的数据块
     *
     */
    public TEMessageBlock deResponseQueue()
    {
        synchronized (responseMux)
        {
            // The loop rechecks the size after every wake-up. A timeout, spurious wake-up or
            // interrupt with an empty queue just waits again, so this returns only with an
            // element.
            while (0 == response.getSize())
            {
                try
                {
                    //带超时的等待
                    responseMux.wait(500000);
                }
                catch (Exception e)
                {
                    log.error("TEHFCPTaskManager.deResponseQueue() fail!", e);
                }
            }

            log.info("<HFCP> HFCP Task Manager ---- One message has output from " +
                "the HFCPResponseThread!");

            return response.dequeue();
        }
    }

    /**
     * 文件传输逻辑入口
     *
     * @param frameSet 响应帧集
     * @return 处理结果
     */
    private int handleRspFrame(TEHFCPFrameSet frameSet)
    {
        log.info("<HFCP> HFCP Task Manager ---- Handle response frame begin!");

        // This value is returned unchanged when the header is not "@SBS" or when addToHFCPMapping
        // finds no entry.
        int ret = 1090744435;

        TEHFCPFrameHead frameHead = frameSet.getFrame().getM_FrameHead();

        if ("@SBS".equals(frameHead.getSzHeader()))
        {
            //包类型
            int packetType =frameHead.getUsPackType();

            //帧序
            int returnIndex = frameSet.getFrameIndex();

            //网元ID
            int neid = frameSet.getNeid();


            // Upload types (81, 67, 71) use the frame index as is. Download types (73, 65, 69) use
            // index minus one, matching addToHFCPMapping with sendType 2. Example: a download
            // frame with index 5 is stored at mapping 4, and its handler receives 4.
            switch (packetType)
            {
                case 81:

                    // 上传类型为1
                    if (0 == addToHFCPMapping(1, frameSet))
                    {

                        // 做单个文件上传结束
                            ret = TEHFCPUtil
                                .doSingleUploadEndRsp(returnIndex,neid);
                    }

                    break;

                case 67:
                    if (0 == addToHFCPMapping(1, frameSet))
                    {
                        // 做单个文件上传开始
                        ret = TEHFCPUtil
                                .doSingleUploadStartRsp(returnIndex,neid);
                    }
                    break;

                case 71:
                    if (0 == addToHFCPMapping(1, frameSet))
                    {
                        // 做单个文件上传数据
                        ret = TEHFCPUtil
                                .doSingleUploadDataRsp(returnIndex,neid);
                    }

                    break;

                case 73:
                    // 下载类型为2
                    if (0 == addToHFCPMapping(2, frameSet))
                    {
                        // 做单个文件下载结束
                        ret = TEHFCPUtil.doSingleDownloadEndRsp(returnIndex - 1 , neid);
                    }
                    break;

                case 65:

                    if (0 == addToHFCPMapping(2, frameSet))
                    {
                        // 做单个文件下载开始
                        ret = TEHFCPUtil
                                .doSingleDownloadStartRsp(returnIndex - 1,neid);
                    }
                    break;

                case 69:
                    if (0 == addToHFCPMapping(2, frameSet))
                    {
                        // 做单个文件下载数据
                        ret = TEHFCPUtil
                                .doSingleDownloadDataRsp(returnIndex - 1,neid);
                    }

                    break;
                // An unrecognised type returns 0 without touching any mapping.
                default:
                    //不能识别的包类型
                    ret = 0;
                    break;
            }
        }

        return ret;
    }

    /**
     * 将响应帧集设置到对应的映射数据中
     * @param sendType 传输类型，2为下载，其余为上传
     * @param rspFrameSet 响应帧集
     * @return 成功返回0，否则返回-1
     */
    private int addToHFCPMapping(int sendType, TEHFCPFrameSet rspFrameSet)
    {
        // The data info is looked up by the frame set's NE id. Without it, or without a mapping at
        // the computed index, this returns -1 and the caller skips its handler.
        TEHFCPDataInfo dataInfo = TEHFCPFileDataMgr.instance()
                .getDataInfo(rspFrameSet.getNeid());

        int index = 0;

        if (2 == sendType)
        {
            index = rspFrameSet.getFrameIndex() - 1;
        }
        else
        {
            index = rspFrameSet.getFrameIndex();
        }
        if (null == dataInfo)
        {
            return -1;
        }
        else
        {
            TEHFCPMappingData hfcpMappingData = dataInfo
                    .getMappingData(index);
            if (null != hfcpMappingData)
            {
                hfcpMappingData.setRspFrameSet(rspFrameSet);

                return 0;
            }
            else
            {
                return -1;
            }
        }

    }

    /**
     * 根据消息块判断是否可以接收数据包。
     *
     * @param msgBolck 消息块
     */
    public boolean isReceive(TEMessageBlock msgBolck)
    {
        // Delegates to TEHFCPFileDataMgr, which holds the per-NE receive flags that
        // setNECanReceive writes.
        boolean canRecieve = TEHFCPFileDataMgr.instance()
                    .canReceive(msgBolck);
        return canRecieve;
    }

    /**
     * 根据NE的信息，设置某个NE能否传输数据包。
     *
     * @param neID
     *            NE的ID
     * @param canReceive
     *            设置是否接受数据包
     */
    public void setNECanReceive(int neID, boolean canReceive)
    {
        TEHFCPFileDataMgr.instance().setNECanReceive(neID, canReceive);
    }

    //响应线程异常处理器，出现异常后重新启动响应线程
    private static class RspThreadExceptionHandler implements Thread.UncaughtExceptionHandler
    {
        /**
         * Restarts processing on the same singleton, so the queue and any messages still in it are
         * kept. A failure that keeps repeating will go on restarting the thread.
         */
        @Override
        public void uncaughtException(Thread t, Throwable e)
        {
            log.error("<HFCP> HFCP Occur An Unknown Exception!",e);

            TEHFCPTaskManager hfcpTask = instance();

            hfcpTask.startHPCPRspProcessThread();
        }
    }

    public Thread getResponseProcessThread()
    {
        return responseProcessThread;
    }

    /**
     * Instance field initializers run before the constructor body, so this handler is set before
     * the constructor starts the first thread, even though it is declared last.
     */
    private Thread.UncaughtExceptionHandler rspThreadExcptionHandler = new RspThreadExceptionHandler();

}
