/*
 * Splits a list of NE ids into chunks of at most 100 and runs a QueryOtnDomainNeSubTask for each
 * chunk in the fork-join pool that runs this task. It then concatenates the chunk results, in
 * chunk order, into one list.
 */
package com.huawei.nglct.nedomain.otn;

import com.huawei.nglct.nedomain.asn.AsnOTNCtrlDomainNeAttrs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RecursiveTask;

class QueryOtnDomainNeMainTask extends RecursiveTask<List<AsnOTNCtrlDomainNeAttrs>> {

    private static final long serialVersionUID = 1L;

    private List<Integer> neidList;

    private static final int packetSize = 100;

    /**
     * 构造函数.
     * @param list Integer
     */
    public QueryOtnDomainNeMainTask(List<Integer> list) {
        this.neidList = list;
    }

    @Override
    protected List<AsnOTNCtrlDomainNeAttrs> compute() {
        List<AsnOTNCtrlDomainNeAttrs> neAttrsList = new ArrayList<>();
        int len = neidList.size();
        // Ceiling division: 250 ids give 2 + 1 = 3 chunks, [0,100), [100,200) and [200,250); 0 ids
        // give no chunks and an empty result.
        int taskSize = len / packetSize + ((len % packetSize) > 0 ? 1 : 0);
        List<QueryOtnDomainNeSubTask> subtaskList = new ArrayList<>(taskSize);
        for (int i = 0; i < taskSize; i++) {
            // 对list截取
            int end = (i + 1) * packetSize;
            List<Integer> subTaskList = neidList.subList(i * packetSize, end > len ? len : end);
            QueryOtnDomainNeSubTask subtask = new QueryOtnDomainNeSubTask(subTaskList);
            // Every chunk is forked before any join so the chunks can run in parallel, and joining
            // in fork order keeps results in input order.
            subtask.fork();
            subtaskList.add(subtask);
        }
        for (QueryOtnDomainNeSubTask subtask : subtaskList) {
            List<AsnOTNCtrlDomainNeAttrs> subneAttrsList = subtask.join();
            neAttrsList.addAll(subneAttrsList);
        }
        return neAttrsList;
    }
}
