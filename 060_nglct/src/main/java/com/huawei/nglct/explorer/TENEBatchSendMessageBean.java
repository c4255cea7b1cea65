/*
 * Sends the inherited operationList, or a given list of operations, to one network element in
 * batches, calling the inherited sendMessage(neid, list) once per batch and pausing between
 * batches. Batches are consecutive slices of the list. The first non-zero return code stops
 * sending, clears the caller's list and is returned. One variant strips existing pass-through
 * start and end commands, sends smaller slices wrapped by TEDataConverter.addTRANSOper, and
 * appends each sent slice's first and last operation back to the list.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * * 说明: 批量发送策略，应用可通过本类对批量指令进行自动分批处理和控制<br>
 * * 使用方法:<br>
 * * 1、向操作链中添加操作，operationList.add(...);<br>
 * * 2、发送接口(1)sendMessageBatch(...)，将操作链分批发送;<br>
 * * 2、发送接口(2)sendMessage(...)，操作个数不超过500时一次发送，否则分批发送
 */

public class TENEBatchSendMessageBean extends TENEExplorerBean
{
    private static final int COM_NUM_EACH_BATCH = 500; // 每500条发一次

    public TENEBatchSendMessageBean()
    {
    }

    /**
     * Exactly 500 operations still go in one call; 501 or more are split into batches.
     */
    public int sendMessage(int neid)
    {
        if (operationList.size() > COM_NUM_EACH_BATCH)
        {
            return sendMessageBatch(neid, operationList);
        }
        else
        {
            return sendMessage(neid, operationList);
        }

    }

    /**
     * 发送操作链中的批量操作，每批500条
     *
     * @param neid
     *            操作链中的网元ID
     * @param operationList
     *            批量指令
     * @return 错误码，整型
     */
    public int sendMessageBatch(int neid, ArrayList operationList)
    {
        return sendMessageBatch(neid, operationList, COM_NUM_EACH_BATCH);
    }

    /**
     * Example: 1203 operations with patchNum 500 give the slices [0,500), [500,1000) and
     * [1000,1203); at i = 3, 1500 is not below 1203 and the loop ends. An empty list sends nothing
     * and returns 0. A 200 ms sleep follows every successful batch, the last one included, and an
     * interrupt is only logged.
     */
    public int sendMessageBatch(int neid, ArrayList operationList, int patchNum)
    {
        int retCode = 0;
        int lenArry = operationList.size();// 总数
        ArrayList operationListPart = new ArrayList();
        int endIndex = 0;
        for (int i = 0; i * patchNum < lenArry; i++)
        {
            endIndex = (i + 1) * patchNum > lenArry ? lenArry : (i + 1) * patchNum;
            operationListPart.clear();
            operationListPart.addAll(operationList.subList(i * patchNum, endIndex));

            retCode = sendMessage(neid, operationListPart);
            if (retCode != 0)
            {
                operationList.clear();
                break;
            }

            // 每批发送后延时200毫秒
            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                TELogFactory.getNormalLogger().error("Thread Sleep Fail!", e);
            }

        }

        return retCode;
    }

    /**
     * 发送操作链中的批量操作，可为每批操作加上透传首尾指令
     *
     * @param neid
     *            操作链中的网元ID
     * @param operationList
     *            批量指令
     * @param patchNum
     *            每批的指令个数
     * @param isNeedTransSurpport
     *            是否需要透传支持
     * @return 错误码，整型
     */
    public int sendMessageBatch(int neid, ArrayList operationList, int patchNum, boolean isNeedTransSurpport)
    {
        // 缩减preTrans的长度
        if (isNeedTransSurpport)
        {
            // Each batch holds two fewer operations: patchNum 500 becomes 498, so 996 operations
            // go as two batches of 498. The list must not be empty, since get(0) is called on it.
            patchNum -= 2;
            /*
             * 去掉原有的第一条透传指令
             */
            Operation opFirst = (Operation) operationList.get(0);
            if (opFirst.getCmdid() == 28726)
            {
                operationList.remove(0);
            }

            /*
             * 去掉原有的最后一条透传指令
             */
            Operation opEnd = (Operation) operationList.get(operationList.size() - 1);
            if (opEnd.getCmdid() == 28728)
            {
                operationList.remove(operationList.size() - 1);
            }
        }

        int retCode = 0;
        int lenArry = operationList.size();// 总数
        ArrayList operationListPart = new ArrayList();
        int endIndex = 0;
        for (int i = 0; i * patchNum < lenArry; i++)
        {
            endIndex = (i + 1) * patchNum > lenArry ? lenArry : (i + 1) * patchNum;
            operationListPart.clear();
            operationListPart.addAll(operationList.subList(i * patchNum, endIndex));

            if (isNeedTransSurpport)
            {
                // subfunc and inputData are inherited fields passed through to addTRANSOper, which
                // changes the slice before it is sent.
                TEDataConverter.addTRANSOper(neid, subfunc, inputData, operationListPart);
            }

            retCode = sendMessage(neid, operationListPart);
            if (retCode != 0)
            {
                operationList.clear();
                break;
            }
            // The first and last operations of the sent slice are appended to operationList.
            // lenArry was read before the loop, so these appended items are never sent in a later
            // batch.
            if (isNeedTransSurpport)
            {
                operationList.add(operationListPart.get(0));
                operationList.add(operationListPart.get(operationListPart.size() - 1));
            }

            // 每批发送后延时2秒
            try
            {
                Thread.sleep(2000);
            }
            catch (InterruptedException e)
            {
                TELogFactory.getNormalLogger().error("Thread Sleep Fail!", e);
            }

        }

        return retCode;
    }

    /**
     * Timeout设置为可设置，value大于20才生效
     * 
     * @param time vlaue > 20今后才能设置成功
     */
    public void setTimeout(int time)
    {
        // Values of 20 or less are ignored, and TIME_OUT keeps its current value.
        if (time > 20)
        {
            TIME_OUT = time;
        }
    }
}
