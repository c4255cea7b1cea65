/*
 * Plain data holder pairing a random code with an app info string.
 */
package com.huawei.bsp.biz.rest.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TokenHandShake {
    /**
     * 随机数
     */
    private String randCode;
    /**
     * 字串
     */
    private String appInfo;
}
