/*
 * Plain data holder pairing an encrypted auth code with an app info string.
 */
package com.huawei.bsp.biz.rest.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TokenAuth {
    /**
     * 密文
     */
    private String authCode;
    /**
     * 字串
     */
    private String appInfo;
}
