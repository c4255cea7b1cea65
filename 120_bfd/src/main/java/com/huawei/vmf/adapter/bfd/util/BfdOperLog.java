package com.huawei.vmf.adapter.bfd.util;

import com.huawei.commextend.taskmgr.Task;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * @Description 打印操作日志
 */

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BfdOperLog
{

        /**
         * BFDName
         */
        private String bfdName;

        /**
         * 操作员ID
         */
        private int userId;
        /**
         * devid
         */
        private int devID;

        /**
         * 返回码
         */
        private int retCode;

        /**
         * 操作码
         */
        private int cmdID;
        /**
         * task
         */
        private Task task;

}
